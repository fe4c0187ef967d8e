package com.learn.futuresLearn.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.db.entity.TestPaperEntity;

import java.util.List;

/**
 * Papers and their questions kept on the device. Implemented by TestDao_Impl.
 */
@Dao
public interface TestDao {

    @Insert
    void insertTestPapers(TestPaperEntity... testPaperEntities);

    @Insert
    void insertQuestions(QuestionEntity... testQuestionsEntities);

    @Update
    void updateTestPapers(TestPaperEntity... testPaperEntities);

    // Returns the number of rows changed
    @Update
    int updateQuestions(QuestionEntity... testQuestionsEntities);

    @Query("SELECT * FROM TestPaper WHERE finish = :finish AND subject = :subject")
    List<TestPaperEntity> queryTestPapersByFinishAndSubject(int subject, int finish);

    // Null when no paper has that id
    @Query("SELECT * FROM TestPaper WHERE id = :exaid")
    TestPaperEntity getTestPaperById(int exaid);

    @Query("SELECT * FROM TestQuestions WHERE exaid = :exaid ORDER BY position ASC")
    List<QuestionEntity> getQuestionsByExaid(int exaid);
}
