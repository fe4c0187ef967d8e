package com.learn.futuresLearn.db.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.learn.futuresLearn.db.dao.TestDao;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.db.entity.TestPaperEntity;
import com.learn.futuresLearn.utils.ContextUtil;

/**
 * The app's local database of papers and questions. Room finds TestDataBase_Impl by name.
 */
@Database(entities = {TestPaperEntity.class, QuestionEntity.class}, version = 1, exportSchema = false)
public abstract class TestDataBase extends RoomDatabase {

    private static final String DB_NAME = "futures_learn_test.db";

    private static volatile TestDataBase instance;

    public static TestDataBase getInstance() {
        if (instance == null) {
            synchronized (TestDataBase.class) {
                if (instance == null) {
                    // Screens query the DAO from the main thread (list binds, LiveData observers),
                    // so main-thread queries are allowed.
                    instance = Room.databaseBuilder(ContextUtil.getContext(), TestDataBase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract TestDao getTestDao();
}
