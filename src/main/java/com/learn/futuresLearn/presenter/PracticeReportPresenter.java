/*
 * Fetches the answer card for a practice report and hands it to the attached view. The request
 * goes through Requests.send, so it runs on the io thread and reports back on the main thread.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.AnswerCardBean;
import com.learn.futuresLearn.contract.PracticeReportContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.util.Map;

public class PracticeReportPresenter extends BasePresenter<PracticeReportContract.IPracticeReportView> {

    public void getAnswerCard(boolean showLoading, Map<String, String> params) {
        Requests.send(this, RetrofitHelper.getInstance().getAnswerCard(params),
                new ResponseObserver<AnswerCardBean>(this, showLoading) {
                    @Override
                    public void onSuccess(AnswerCardBean response) {
                        // The view may have been detached before the reply arrives, so it is
                        // checked before each use.
                        if (isViewAttached()) {
                            getView().showAnswerCard(response);
                        }
                    }
                });
    }
}
