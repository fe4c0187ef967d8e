/*
 * Checks TestDao directly through the database singleton, which AppTestCase clears before each
 * test. Questions inserted out of order come back for one paper sorted by position. An update of
 * two entities counts only the one that has a stored row and inserts nothing.
 */
package com.learn.futuresLearn.db.dao;

import static org.junit.Assert.assertEquals;

import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.db.database.TestDataBase;
import com.learn.futuresLearn.db.entity.QuestionEntity;

import org.junit.Test;

import java.util.List;

/** The stored questions of a paper, beyond what the screens reach. */
public class TestDaoTest extends AppTestCase {

    /**
     * Only id, paper and position are set, and every other field keeps its default.
     */
    private static QuestionEntity question(int id, int exaid, int position) {
        QuestionEntity q = new QuestionEntity();
        q.setId(id);
        q.setExaid(exaid);
        q.setPosition(position);
        return q;
    }

    @Test
    public void questionsComeInPaperOrderAndUpdatesCountTheirRows() {
        TestDao dao = TestDataBase.getInstance().getTestDao();
        // The rows are out of position order and one belongs to paper 6, so the query must both
        // filter and sort: paper 5's positions 0, 1, 2 hold ids 10, 20, 30.
        dao.insertQuestions(question(30, 5, 2), question(10, 5, 0), question(99, 6, 1), question(20, 5, 1));
        List<QuestionEntity> paper = dao.getQuestionsByExaid(5);
        assertEquals(3, paper.size());
        assertEquals(10, paper.get(0).getId());
        assertEquals(20, paper.get(1).getId());
        assertEquals(30, paper.get(2).getId());

        QuestionEntity answered = paper.get(1);
        answered.setAnswer(true);
        answered.setWriteAnswer("AC");
        // Question 40 was never inserted, so the count of 1 covers only id 20, and the size of 3
        // shows the update added no row.
        QuestionEntity unknown = question(40, 5, 3);
        unknown.setQid(999);
        assertEquals(1, dao.updateQuestions(answered, unknown));
        assertEquals("AC", dao.getQuestionsByExaid(5).get(1).getWriteAnswer());
        assertEquals(3, dao.getQuestionsByExaid(5).size());
    }
}
