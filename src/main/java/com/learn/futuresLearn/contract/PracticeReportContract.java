package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.AnswerCardBean;

import java.util.Map;

public interface PracticeReportContract {
    interface IPracticeReportView extends IBaseView {
        void showAnswerCard(AnswerCardBean answerCardBean);
    }

    interface IPracticeReportPresenter {
        void getAnswerCard(boolean showLoading, Map<String, String> params);
    }
}
