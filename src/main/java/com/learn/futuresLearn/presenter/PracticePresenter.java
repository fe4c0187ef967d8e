/*
 * Loads the practice screen's data: the list of exam papers and a random set of questions, each
 * handed to the view on success. Refusals and network errors are left to ResponseObserver's
 * default toasts. The params maps are sent as given, so the view builds them with whatever the
 * server expects.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.ExamListResponse;
import com.learn.futuresLearn.bean.RandomResponse;
import com.learn.futuresLearn.contract.PracticeContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.util.Map;

public class PracticePresenter extends BasePresenter<PracticeContract.IPracticeView> {

    public void queryExamList(boolean showLoading, Map<String, String> params) {
        Requests.send(this, RetrofitHelper.getInstance().getExamList(params),
                new ResponseObserver<ExamListResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(ExamListResponse response) {
                        if (isViewAttached()) {
                            // The whole response is forwarded; the view reads the list from it and
                            // must handle an empty one.
                            getView().onExamListSuccess(response);
                        }
                    }
                });
    }

    public void queryExamRandom(boolean showLoading, Map<String, String> params) {
        // Uses the same pattern as the exam list with a different endpoint, so the two requests
        // may run at the same time and each dialog is hidden by its own observer.
        Requests.send(this, RetrofitHelper.getInstance().getRandomQuestion(params),
                new ResponseObserver<RandomResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(RandomResponse response) {
                        if (isViewAttached()) {
                            // Only called while the view is attached; a response that arrives
                            // after the screen closes is dropped.
                            getView().onRandomExamSuccess(response);
                        }
                    }
                });
    }
}
