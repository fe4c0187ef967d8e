package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.RandomResponse;

import java.util.Map;

public interface PracticeContract {
    interface IPracticeView extends IBaseView {
        void onExamListSuccess(ExamListResponse examListResponse);

        void onRandomExamSuccess(RandomResponse randomResponse);
    }

    interface IPracticePresenter {
        void queryExamList(boolean showLoading, Map<String, String> params);

        void queryExamRandom(boolean showLoading, Map<String, String> params);
    }
}
