/*
 * Stores and loads test papers and their questions in SQLite through Room, implementing TestDao
 * with explicit SQL and bindings. The constructor builds statement adapters that each pair a SQL
 * string with a bind method copying entity fields into numbered placeholders. The write methods
 * run the insert and update adapters inside a transaction on the shared RoomDatabase. The read
 * methods bind their arguments into a pooled RoomSQLiteQuery, walk the Cursor, and rebuild
 * entities column by column, then close the cursor and release the query in a finally block. Every
 * public method calls assertNotSuspendingTransaction before touching the database.
 */
package com.learn.futuresLearn.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.db.entity.TestPaperEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDao_Impl implements TestDao {
  // The single database handle shared by all adapters and methods; the adapters compile their
  // statements against it and the write methods open their transactions on it.
  private final RoomDatabase __db;

  // One adapter serves a whole vararg batch, because bind is called once per entity on the same
  // compiled statement.
  private final EntityInsertionAdapter<TestPaperEntity> __insertionAdapterOfTestPaperEntity;

  private final EntityInsertionAdapter<QuestionEntity> __insertionAdapterOfQuestionEntity;

  // Used by updateTestPapers; it finds the row by the entity's own paperId, bound again as the
  // last placeholder.
  private final EntityDeletionOrUpdateAdapter<TestPaperEntity> __updateAdapterOfTestPaperEntity;

  private final EntityDeletionOrUpdateAdapter<QuestionEntity> __updateAdapterOfQuestionEntity;

  public TestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestPaperEntity = new EntityInsertionAdapter<TestPaperEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a paperId of 0 as NULL, and SQLite assigns a fresh key when the id
        // column is an integer primary key. A nonzero id is inserted as given. OR ABORT makes a
        // duplicate id throw rather than replace the existing row.
        return "INSERT OR ABORT INTO `TestPaper` (`id`,`title`,`num`,`finishNum`,`question_ids`,`subject`,`type`,`finish`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestPaperEntity value) {
        // Placeholder numbers follow the column list in the INSERT string: 1 is id, 2 is title,
        // and so on up to 10 for updateTime. Reordering one side without the other would put
        // values in the wrong columns.
        stmt.bindLong(1, value.paperId);
        // Strings that may be null go through bindNull, because the framework's bindString rejects
        // null. title and questionIds are the only paper fields checked this way.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        stmt.bindLong(3, value.num);
        stmt.bindLong(4, value.finishNum);
        if (value.questionIds == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.questionIds);
        }
        stmt.bindLong(6, value.subject);
        stmt.bindLong(7, value.type);
        stmt.bindLong(8, value.finish);
        stmt.bindLong(9, value.createTime);
        stmt.bindLong(10, value.updateTime);
      }
    };
    this.__insertionAdapterOfQuestionEntity = new EntityInsertionAdapter<QuestionEntity>(__db) {
      @Override
      public String createQuery() {
        // The same nullif scheme applies to qid. A question with qid 0 gets a key picked by
        // SQLite, and OR ABORT makes a duplicate qid throw. The statement has sixteen columns and
        // sixteen placeholders.
        return "INSERT OR ABORT INTO `TestQuestions` (`qid`,`id`,`question_id`,`exaid`,`position`,`content`,`a`,`b`,`c`,`d`,`type`,`subject`,`answer`,`analyze`,`isAnswer`,`writeAnswer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionEntity value) {
        // Placeholder 1 is qid, the column that the delete and update statements match on. id,
        // question_id and exaid are plain values, and exaid is the column getQuestionsByExaid
        // filters on.
        stmt.bindLong(1, value.getQid());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getQuestion_id());
        stmt.bindLong(4, value.getExaid());
        stmt.bindLong(5, value.getPosition());
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getA() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getA());
        }
        if (value.getB() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getB());
        }
        if (value.getC() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getC());
        }
        if (value.getD() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getD());
        }
        stmt.bindLong(11, value.getType());
        stmt.bindLong(12, value.getSubject());
        if (value.getAnswer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAnswer());
        }
        if (value.getAnalyze() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAnalyze());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. getQuestionsByExaid turns
        // it back into a boolean with a nonzero test.
        _tmp = value.isAnswer() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getWriteAnswer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWriteAnswer());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<TestPaperEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TestPaper` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestPaperEntity value) {
        stmt.bindLong(1, value.paperId);
      }
    };
    new EntityDeletionOrUpdateAdapter<QuestionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TestQuestions` WHERE `qid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionEntity value) {
        stmt.bindLong(1, value.getQid());
      }
    };
    this.__updateAdapterOfTestPaperEntity = new EntityDeletionOrUpdateAdapter<TestPaperEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, id included, and the eleventh placeholder in the
        // WHERE clause selects the row to change.
        return "UPDATE OR ABORT `TestPaper` SET `id` = ?,`title` = ?,`num` = ?,`finishNum` = ?,`question_ids` = ?,`subject` = ?,`type` = ?,`finish` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestPaperEntity value) {
        stmt.bindLong(1, value.paperId);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        stmt.bindLong(3, value.num);
        stmt.bindLong(4, value.finishNum);
        if (value.questionIds == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.questionIds);
        }
        stmt.bindLong(6, value.subject);
        stmt.bindLong(7, value.type);
        stmt.bindLong(8, value.finish);
        stmt.bindLong(9, value.createTime);
        stmt.bindLong(10, value.updateTime);
        // The same paperId fills both the SET id and the WHERE id placeholders, so the matched row
        // keeps its id. An entity whose id matches no row changes nothing and raises no error.
        stmt.bindLong(11, value.paperId);
      }
    };
    this.__updateAdapterOfQuestionEntity = new EntityDeletionOrUpdateAdapter<QuestionEntity>(__db) {
      @Override
      public String createQuery() {
        // This is the update counterpart of the question insert: sixteen SET placeholders in
        // insert order, plus a seventeenth for the WHERE qid.
        return "UPDATE OR ABORT `TestQuestions` SET `qid` = ?,`id` = ?,`question_id` = ?,`exaid` = ?,`position` = ?,`content` = ?,`a` = ?,`b` = ?,`c` = ?,`d` = ?,`type` = ?,`subject` = ?,`answer` = ?,`analyze` = ?,`isAnswer` = ?,`writeAnswer` = ? WHERE `qid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionEntity value) {
        stmt.bindLong(1, value.getQid());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getQuestion_id());
        stmt.bindLong(4, value.getExaid());
        stmt.bindLong(5, value.getPosition());
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getA() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getA());
        }
        if (value.getB() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getB());
        }
        if (value.getC() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getC());
        }
        if (value.getD() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getD());
        }
        stmt.bindLong(11, value.getType());
        stmt.bindLong(12, value.getSubject());
        if (value.getAnswer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAnswer());
        }
        if (value.getAnalyze() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAnalyze());
        }
        final int _tmp;
        _tmp = value.isAnswer() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getWriteAnswer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWriteAnswer());
        }
        // The qid written into SET is the same one used to find the row, so only the row with this
        // qid changes and its key stays the same.
        stmt.bindLong(17, value.getQid());
      }
    };
  }

  @Override
  public void insertTestPapers(TestPaperEntity... testPaperEntities) {
    // This throws if the thread is inside a suspending Room transaction, where this blocking call
    // may not run.
    __db.assertNotSuspendingTransaction();
    // The whole vararg batch shares one transaction. If any insert aborts, the exception skips
    // setTransactionSuccessful, and endTransaction in finally rolls back every row this call
    // inserted. An empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestPaperEntity.insert(testPaperEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertQuestions(QuestionEntity... testQuestionsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the same all-or-nothing batch as insertTestPapers: one duplicate qid rolls back
      // every question passed in this call.
      __insertionAdapterOfQuestionEntity.insert(testQuestionsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTestPapers(TestPaperEntity... testPaperEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed, and that number is dropped here. Unlike
      // updateQuestions, the caller cannot tell whether any paper matched.
      __updateAdapterOfTestPaperEntity.handleMultiple(testPaperEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateQuestions(QuestionEntity... testQuestionsEntities) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total is the sum of rows changed by each entity's UPDATE. For example, three questions
      // whose qids exist for two of them give 2.
      _total += __updateAdapterOfQuestionEntity.handleMultiple(testQuestionsEntities);
      __db.setTransactionSuccessful();
      // The value is returned from inside try, so the finally block still runs endTransaction
      // afterwards, and it commits because success was already marked.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TestPaperEntity> queryTestPapersByFinishAndSubject(int subject, int finish) {
    // Placeholders are bound in SQL order, not parameter order: finish goes to 1 and subject to 2,
    // although the method takes subject first.
    final String _sql = "SELECT * FROM TestPaper WHERE finish = ? AND subject = ?";
    // acquire takes a query from Room's pool sized for two arguments. It must be handed back with
    // release, which the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, finish);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subject);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied before being returned, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so SELECT * works regardless
      // of column order in the table, and a missing column throws instead of reading the wrong
      // slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfFinishNum = CursorUtil.getColumnIndexOrThrow(_cursor, "finishNum");
      final int _cursorIndexOfQuestionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "question_ids");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The list capacity is preset from the row count. With no match the loop never runs and an
      // empty list is returned, never null.
      final List<TestPaperEntity> _result = new ArrayList<TestPaperEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TestPaperEntity _item;
        _item = new TestPaperEntity();
        _item.paperId = _cursor.getInt(_cursorIndexOfId);
        // getString returns null for a NULL column, so title and questionIds can come back null
        // even though their binds accept null.
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.num = _cursor.getInt(_cursorIndexOfNum);
        _item.finishNum = _cursor.getInt(_cursorIndexOfFinishNum);
        _item.questionIds = _cursor.getString(_cursorIndexOfQuestionIds);
        _item.subject = _cursor.getInt(_cursorIndexOfSubject);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.createTime = _cursor.getInt(_cursorIndexOfCreateTime);
        _item.updateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, so the pooled object is never
      // reused while rows are still being read.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TestPaperEntity getTestPaperById(int exaid) {
    final String _sql = "SELECT * FROM TestPaper WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exaid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfFinishNum = CursorUtil.getColumnIndexOrThrow(_cursor, "finishNum");
      final int _cursorIndexOfQuestionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "question_ids");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final TestPaperEntity _result;
      // Only the first row is read and any further rows are ignored. When no paper has this id the
      // method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new TestPaperEntity();
        _result.paperId = _cursor.getInt(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.num = _cursor.getInt(_cursorIndexOfNum);
        _result.finishNum = _cursor.getInt(_cursorIndexOfFinishNum);
        _result.questionIds = _cursor.getString(_cursorIndexOfQuestionIds);
        _result.subject = _cursor.getInt(_cursorIndexOfSubject);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        _result.createTime = _cursor.getInt(_cursorIndexOfCreateTime);
        _result.updateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuestionEntity> getQuestionsByExaid(int exaid) {
    // Questions come back sorted by position, ascending. Rows that share a position have no
    // defined order between them.
    final String _sql = "SELECT * FROM TestQuestions WHERE exaid = ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exaid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
      final int _cursorIndexOfExaid = CursorUtil.getColumnIndexOrThrow(_cursor, "exaid");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfA = CursorUtil.getColumnIndexOrThrow(_cursor, "a");
      final int _cursorIndexOfB = CursorUtil.getColumnIndexOrThrow(_cursor, "b");
      final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
      final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfAnalyze = CursorUtil.getColumnIndexOrThrow(_cursor, "analyze");
      final int _cursorIndexOfIsAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnswer");
      final int _cursorIndexOfWriteAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "writeAnswer");
      final List<QuestionEntity> _result = new ArrayList<QuestionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuestionEntity _item;
        _item = new QuestionEntity();
        final long _tmpQid;
        // qid is read with getLong into a long, while the other numeric columns of a question use
        // getInt.
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        _item.setQid(_tmpQid);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpQuestion_id;
        _tmpQuestion_id = _cursor.getInt(_cursorIndexOfQuestionId);
        _item.setQuestion_id(_tmpQuestion_id);
        final int _tmpExaid;
        _tmpExaid = _cursor.getInt(_cursorIndexOfExaid);
        _item.setExaid(_tmpExaid);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpA;
        _tmpA = _cursor.getString(_cursorIndexOfA);
        _item.setA(_tmpA);
        final String _tmpB;
        _tmpB = _cursor.getString(_cursorIndexOfB);
        _item.setB(_tmpB);
        final String _tmpC;
        _tmpC = _cursor.getString(_cursorIndexOfC);
        _item.setC(_tmpC);
        final String _tmpD;
        _tmpD = _cursor.getString(_cursorIndexOfD);
        _item.setD(_tmpD);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpSubject;
        _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpAnalyze;
        _tmpAnalyze = _cursor.getString(_cursorIndexOfAnalyze);
        _item.setAnalyze(_tmpAnalyze);
        final boolean _tmpIsAnswer;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAnswer);
        // Any nonzero stored value counts as true, so the 1 written by the insert and update binds
        // reads back as true and 0 as false.
        _tmpIsAnswer = _tmp != 0;
        // This call passes a boolean, so it resolves to the boolean setAnswer overload for the
        // flag; the call above with a String stores the answer text instead.
        _item.setAnswer(_tmpIsAnswer);
        final String _tmpWriteAnswer;
        _tmpWriteAnswer = _cursor.getString(_cursorIndexOfWriteAnswer);
        _item.setWriteAnswer(_tmpWriteAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
