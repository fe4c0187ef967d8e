package com.learn.futuresLearn.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A paper kept on the device while it is being answered. The id is the server's exam id, so a
 * paper is found again by the exam it belongs to. Times are seconds, as DateUtil.toTimestamp gives.
 */
@Entity(tableName = "TestPaper")
public class TestPaperEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int paperId;

    public String title;

    // Number of questions in the paper
    public int num;

    // Number of questions answered so far
    public int finishNum;

    @ColumnInfo(name = "question_ids")
    public String questionIds;

    public int subject;

    public int type;

    // 1 once the paper has been handed in, 0 before
    public int finish;

    public int createTime;

    public int updateTime;
}
