/*
 * Carries one page of practice records for PracticeHistoryAdapter. The list getter never returns
 * null. Each record pairs its own id with the examId of its paper. The adapter uses examId to find
 * the paper saved on the device, shows num as the total in "done/num" and formats the two times.
 */
package com.learn.futuresLearn.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of practice records (handed-in papers), newest first.
 */
public class ExerciserRecordResponse extends BaseResponse {
    /**
     * Starts empty. The getter below also turns null into a fresh empty list, which changes
     * nothing stored here.
     */
    private List<ExerciserRecord> list = new ArrayList<>();

    public List<ExerciserRecord> getList() {
        return list != null ? list : new ArrayList<ExerciserRecord>();
    }

    /**
     * A record: id of the record, examId of the paper, times in unix seconds.
     */
    public static class ExerciserRecord {
        private int id;
        /**
         * Used as the key for the paper saved on the device. When no paper is saved there, the row
         * shows 0 answered.
         */
        private int examId;
        private String title;
        /**
         * Is the total in the unfinished row's progress, e.g. 3 answered of 20 shows "3/20".
         */
        private int num;
        private int score;
        /**
         * Holds whole seconds. formatTime widens the value to long before multiplying by 1000, so
         * 1,000,000 seconds becomes 1,000,000,000 ms with no int overflow. A value of 0 or less
         * shows as empty text.
         */
        private int createTime;
        /**
         * Shown only for finished records. The same 0-means-empty rule applies.
         */
        private int finishTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getScore() {
            return score;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(int finishTime) {
            this.finishTime = finishTime;
        }
    }
}
