/*
 * Carries a page of questions in list; getList never returns null, giving a new empty list when
 * the field is null.
 */
package com.learn.futuresLearn.bean;

import com.learn.futuresLearn.db.entity.QuestionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of collected or wrong questions.
 */
public class MyCollectBean extends BaseResponse {
    private List<QuestionEntity> list = new ArrayList<>();

    public List<QuestionEntity> getList() {
        return list != null ? list : new ArrayList<QuestionEntity>();
    }
}
