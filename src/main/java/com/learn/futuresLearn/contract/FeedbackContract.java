/*
 * Declares the feedback view's two outcomes: success with no data, or failure with a message.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;

public interface FeedbackContract {
    interface IFeedbackView extends IBaseView {
        void onFeedbackSuccess();

        void onFeedbackError(String msg);
    }
}
