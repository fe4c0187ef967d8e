package com.learn.futuresLearn.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One question of a paper. The backend's question lists are read into this class by Gson, so the
 * field names follow the JSON keys (id, question_id, exaid, content, a..d, type, subject, answer,
 * analyze). qid, position, isAnswer and writeAnswer are local: the row key, the order in the
 * paper, whether the user has answered, and what the user answered.
 */
@Entity(tableName = "TestQuestions")
public class QuestionEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @PrimaryKey(autoGenerate = true)
    private long qid;

    private int id;

    private int question_id;

    // Id of the paper (exam) the question belongs to
    private int exaid;

    private int position;

    private String content;

    private String a;

    private String b;

    private String c;

    private String d;

    private int type;

    private int subject;

    // Correct answer, e.g. "AD"
    private String answer;

    private String analyze;

    private boolean isAnswer;

    // The user's answer, in the same form as answer
    private String writeAnswer;

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getExaid() {
        return exaid;
    }

    public void setExaid(int exaid) {
        this.exaid = exaid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyze() {
        return analyze;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    // Sets the answered flag; setAnswer(String) sets the correct answer
    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public String getWriteAnswer() {
        return writeAnswer;
    }

    public void setWriteAnswer(String writeAnswer) {
        this.writeAnswer = writeAnswer;
    }
}
