package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;

import java.util.Map;

public interface FeedbackContract {
    interface IFeedbackView extends IBaseView {
        void onFeedbackSuccess();

        void onFeedbackError(String msg);
    }

    interface IFeedbackPresenter {
        void feedback(boolean showLoading, Map<String, String> params);
    }
}
