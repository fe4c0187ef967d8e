/*
 * Wraps a paper's question list; getList hands back the field as it is, so it is null unless the
 * list was set.
 */
package com.learn.futuresLearn.bean;

import com.learn.futuresLearn.db.entity.QuestionEntity;

import java.util.ArrayList;

/**
 * A paper's questions in paper order.
 */
public class QuestionListResponse extends BaseResponse {
    private ArrayList<QuestionEntity> list;

    public ArrayList<QuestionEntity> getList() {
        return list;
    }
}
