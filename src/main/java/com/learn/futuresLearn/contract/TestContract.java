/*
 * Gathers one success callback for each tested endpoint in a single view interface. Calls that
 * return only code and msg give a NoDataResponse, collected and wrong questions share the
 * MyCollectBean page, generation gives the new paper's id, and a paper's questions arrive as a
 * bare list.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.AnswerCardBean;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.MyCollectBean;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.bean.RandomResponse;
import com.learn.futuresLearn.db.entity.QuestionEntity;

import java.util.ArrayList;

/**
 * The API test screen's callbacks.
 */
public interface TestContract {
    interface ITestView extends IBaseView {
        void queryDeleteWordSuc(NoDataResponse noDataResponse);

        /**
         * Wrong questions come in the same page bean as collected ones, so both are read through
         * getList.
         */
        void queryWrongExerciseSuc(MyCollectBean myCollectBean);

        void queryCollectSuc(NoDataResponse noDataResponse);

        void queryMyCollectSuc(MyCollectBean myCollectBean);

        void queryGenerateSuc(Integer exa_id);

        void queryExamListSuc(ExamListResponse examListResponse);

        void queryExamRandomSuc(RandomResponse randomResponse);

        void queryExamQuestionListSuc(ArrayList<QuestionEntity> response);

        void queryExamFinishSuc(NoDataResponse noDataResponse);

        void queryAnswerCardSuc(AnswerCardBean answerCardBean);
    }
}
