/*
 * Holds one subject's papers, split into three lists that each default to empty. Each getter
 * returns a fresh empty list in place of null, so callers can iterate without checks. A paper's
 * finish flag tells handed-in papers from open ones.
 */
package com.learn.futuresLearn.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The papers of one subject: chapter practice, past papers and mock exams.
 */
public class ExamListResponse extends BaseResponse {
    /**
     * These start empty. A response that sets one of them to null is still covered by the getters
     * below.
     */
    private List<Examexercise> exercise = new ArrayList<>();
    private List<Examexercise> real = new ArrayList<>();
    private List<Examexercise> imitate = new ArrayList<>();

    public List<Examexercise> getExercise() {
        // On null, each call returns a new list. Anything a caller adds to it is lost, not stored
        // in the response.
        return exercise != null ? exercise : new ArrayList<Examexercise>();
    }

    public List<Examexercise> getReal() {
        return real != null ? real : new ArrayList<Examexercise>();
    }

    public List<Examexercise> getImitate() {
        return imitate != null ? imitate : new ArrayList<Examexercise>();
    }

    /**
     * One paper; finish is 1 once the user has handed it in.
     */
    public static class Examexercise {
        private int id;
        private String title;
        private int num;
        /**
         * Is 1 once the paper is handed in. Other values mean it is still open.
         */
        private int finish;
        /**
         * Kept as the raw string from the response, with no parsing here.
         */
        private String question_ids;
        private int subject;
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getFinish() {
            return finish;
        }

        public String getQuestion_ids() {
            return question_ids;
        }

        public int getSubject() {
            return subject;
        }

        public int getType() {
            return type;
        }
    }
}
