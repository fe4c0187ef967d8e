/*
 * Supplies Room with the concrete database: the open helper that creates, validates and opens the
 * two tables, the invalidation tracker over them, the wipe of both tables, and the lazily made
 * DAO. Room calls createOpenHelper when TestDataBase builds the database. The delegate creates the
 * tables and the master-table row on a new file, and on later opens Room checks that the stored
 * identity hash and the live schema match what is declared here. onOpen keeps the database handle
 * and starts the tracker before any registered callbacks run.
 */
package com.learn.futuresLearn.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomMasterTable;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.learn.futuresLearn.db.dao.TestDao;
import com.learn.futuresLearn.db.dao.TestDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written by hand in the form room-compiler 2.2.5 generates. The tables hold exactly the columns
 * TestDao_Impl reads and writes. The identity hash is the MD5 of the two CREATE TABLE statements:
 * change it together with the schema (and the version).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDataBase_Impl extends TestDataBase {
  // Written into the master table on creation and compared on each open; RoomOpenHelper gets it
  // twice, as identity and as legacy hash, so a file carrying a different hash fails to open
  // instead of being read with the wrong schema.
  private static final String IDENTITY_HASH = "bdf01e3048d2eab2e460e0dfdd62048d";

  // Volatile so the unlocked first check in getTestDao sees a DAO fully built by another thread.
  private volatile TestDao _testDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version and must equal the version in TestDataBase's @Database;
    // after raising it, an older file opens only if a migration for that step is registered on the
    // builder.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and types must agree one to one with the TestPaper map in onValidateSchema and
        // with TestPaperEntity, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestPaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `num` INTEGER NOT NULL, `finishNum` INTEGER NOT NULL, `question_ids` TEXT, `subject` INTEGER NOT NULL, `type` INTEGER NOT NULL, `finish` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        // qid is the only key; id, question_id and exaid are plain columns with no unique index,
        // so the same question can be stored once for each paper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestQuestions` (`qid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `exaid` INTEGER NOT NULL, `position` INTEGER NOT NULL, `content` TEXT, `a` TEXT, `b` TEXT, `c` TEXT, `d` TEXT, `type` INTEGER NOT NULL, `subject` INTEGER NOT NULL, `answer` TEXT, `analyze` TEXT, `isAnswer` INTEGER NOT NULL, `writeAnswer` TEXT)");
        // The master table and its row with IDENTITY_HASH are written in the same creation pass,
        // so a new file already carries the hash that later opens check.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the schema is rebuilt instead of migrated: both tables are dropped, then each
        // registered callback hears of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `TestPaper`");
        _db.execSQL("DROP TABLE IF EXISTS `TestQuestions`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs each callback registered on the builder once, after the tables exist on a new file;
        // mCallbacks is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first, then the invalidation tracker is set up on it, then user
        // callbacks run, so they see a fully prepared database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before any migration; this schema has no FTS tables, so
        // there are none to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, as there are no FTS triggers or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the tables found on disk with the ones TestDao_Impl expects.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is name, type, not-null flag, primary-key position (1 for the key, 0
        // otherwise), default value and origin; the not-null flags mirror the NOT NULL clauses of
        // the CREATE statement, so primitive fields are true and String fields false.
        final HashMap<String, TableInfo.Column> _columnsTestPaper = new HashMap<String, TableInfo.Column>(10);
        _columnsTestPaper.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPaper.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPaper.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPaper.put("finishNum", new TableInfo.Column("finishNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPaper.put("question_ids", new TableInfo.Column("question_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPaper.put("subject", new TableInfo.Column("subject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPaper.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPaper.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPaper.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPaper.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestPaper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestPaper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestPaper = new TableInfo("TestPaper", _columnsTestPaper, _foreignKeysTestPaper, _indicesTestPaper);
        // TableInfo.read takes the live columns, keys and indices from SQLite, and equals compares
        // them with the expected map, so any renamed, retyped or missing column fails validation.
        final TableInfo _existingTestPaper = TableInfo.read(_db, "TestPaper");
        if (! _infoTestPaper.equals(_existingTestPaper)) {
          // A failed result makes opening fail with this message, which lists the expected and the
          // found table side by side.
          return new RoomOpenHelper.ValidationResult(false, "TestPaper(com.learn.futuresLearn.db.entity.TestPaperEntity).\n"
                  + " Expected:\n" + _infoTestPaper + "\n"
                  + " Found:\n" + _existingTestPaper);
        }
        // Sized 16 for the sixteen TestQuestions columns, as 10 matches TestPaper's ten.
        final HashMap<String, TableInfo.Column> _columnsTestQuestions = new HashMap<String, TableInfo.Column>(16);
        _columnsTestQuestions.put("qid", new TableInfo.Column("qid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("exaid", new TableInfo.Column("exaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("a", new TableInfo.Column("a", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("b", new TableInfo.Column("b", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("c", new TableInfo.Column("c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("d", new TableInfo.Column("d", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("subject", new TableInfo.Column("subject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("analyze", new TableInfo.Column("analyze", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("isAnswer", new TableInfo.Column("isAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestQuestions.put("writeAnswer", new TableInfo.Column("writeAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestQuestions = new TableInfo("TestQuestions", _columnsTestQuestions, _foreignKeysTestQuestions, _indicesTestQuestions);
        final TableInfo _existingTestQuestions = TableInfo.read(_db, "TestQuestions");
        if (! _infoTestQuestions.equals(_existingTestQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "TestQuestions(com.learn.futuresLearn.db.entity.QuestionEntity).\n"
                  + " Expected:\n" + _infoTestQuestions + "\n"
                  + " Found:\n" + _existingTestQuestions);
        }
        // Both tables match their expected form, so the open goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Puts the delegate in a configuration with the builder's context and file name, then lets the
    // configured factory make the helper Room will use for every connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; the tracker watches
    // only the two named tables, and a new table must be added to this list for its changes to
    // reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TestPaper", "TestQuestions");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which
    // TestDataBase's builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `TestPaper`");
      _db.execSQL("DELETE FROM `TestQuestions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending changes into the main
      // file; VACUUM, which SQLite refuses inside a transaction, shrinks the file only when no
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TestDao getTestDao() {
    // Double-checked creation: the fast path skips the lock once the DAO exists, and the second
    // check under the lock makes sure only one TestDao_Impl is built.
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDao_Impl(this);
        }
        return _testDao;
      }
    }
  }
}
