/*
 * Sends collect requests and paper question requests for the collection screen, handing each
 * successful result to the attached view. Both collect methods use the same backend call; they
 * differ only in which view callback gets the answer and whether a list position is carried along.
 * Refusals and errors fall through to ResponseObserver's default toasts.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.bean.QuestionListResponse;
import com.learn.futuresLearn.contract.CollectContract;
import com.learn.futuresLearn.db.entity.QuestionEntity;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.util.ArrayList;
import java.util.Map;

public class CollectPresenter extends BasePresenter<CollectContract.ICollectView> {

    /**
     * Collects (type 1) or un-collects (type 2) the question "questionid".
     */
    public void collectQuestion(boolean showLoading, Map<String, String> params) {
        // The params map is sent as given, so the caller must fill the type and question id the
        // server expects.
        Requests.send(this, RetrofitHelper.getInstance().collect(params),
                new ResponseObserver<NoDataResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(NoDataResponse response) {
                        if (isViewAttached()) {
                            getView().onCollectSuccess(response);
                        }
                    }
                });
    }

    /**
     * The same request as collectQuestion, answered with the list position it was given.
     */
    public void updateCollect(boolean showLoading, final int position, Map<String, String> params) {
        // The position is captured when the request starts, so the reply reaches the list row that
        // was tapped even if the user scrolls meanwhile.
        Requests.send(this, RetrofitHelper.getInstance().collect(params),
                new ResponseObserver<NoDataResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(NoDataResponse response) {
                        if (isViewAttached()) {
                            getView().onCollectToggled(position, response);
                        }
                    }
                });
    }

    /**
     * The questions of paper "exaid".
     */
    public void requestQuestions(boolean showLoading, Map<String, String> params) {
        Requests.send(this, RetrofitHelper.getInstance().getQuestions(params),
                new ResponseObserver<QuestionListResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(QuestionListResponse response) {
                        if (isViewAttached()) {
                            // A response without a list becomes an empty list, so the view never
                            // has to handle null.
                            ArrayList<QuestionEntity> list = response.getList();
                            getView().onQuestionsLoaded(list != null ? list : new ArrayList<QuestionEntity>());
                        }
                    }
                });
    }
}
