/*
 * Submits user feedback and reports both outcomes to the view: success, or an error message for a
 * refusal or a network failure, instead of the default toast.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.contract.FeedbackContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.util.Map;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.IFeedbackView> {

    public void feedback(boolean showLoading, Map<String, String> params) {
        Requests.send(this, RetrofitHelper.getInstance().feedback(params),
                new ResponseObserver<NoDataResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(NoDataResponse response) {
                        // Only the callback is made; clearing the form or leaving the screen is up
                        // to the view.
                        if (isViewAttached()) {
                            getView().onFeedbackSuccess();
                        }
                    }

                    // Overriding without super suppresses the default toast, so the server's
                    // message (or the "请求失败(code)" fallback built in onNext) reaches the view
                    // alone.
                    @Override
                    public void onFailure(String msg) {
                        if (isViewAttached()) {
                            getView().onFeedbackError(msg);
                        }
                    }

                    @Override
                    public void onException() {
                        // A transport or parse error gives the view the shared network error text,
                        // so it shows one message path for both failures.
                        if (isViewAttached()) {
                            getView().onFeedbackError(NETWORK_ERROR);
                        }
                    }
                });
    }
}
