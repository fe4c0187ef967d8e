package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.db.entity.QuestionEntity;

import java.util.ArrayList;

public interface CollectContract {
    interface ICollectView extends IBaseView {
        /**
         * Answer to collectQuestion.
         */
        void onCollectSuccess(NoDataResponse noDataResponse);

        /**
         * Answer to updateCollect, with the position it was given.
         */
        void onCollectToggled(int position, NoDataResponse noDataResponse);

        /**
         * Answer to requestQuestions: the paper's questions in order.
         */
        void onQuestionsLoaded(ArrayList<QuestionEntity> questions);
    }
}
