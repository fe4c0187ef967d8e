/*
 * Loads the practice history lists: finished papers, collected questions and wrong questions, and
 * deletes wrong questions. The subject id is parsed from the params before sending and passed back
 * with the result, so the view can route each answer to the right subject's list. Collected and
 * wrong questions share one paging path that decides, from "lastid", whether the answer replaces
 * the list or extends it.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.ExerciserRecordResponse;
import com.learn.futuresLearn.bean.MyCollectBean;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.contract.PracticeHistoryContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.util.Map;

import io.reactivex.Observable;

public class PracticeHistoryPresenter extends BasePresenter<PracticeHistoryContract.IPracticeHistoryView> {

    /**
     * Finished papers of "subject", paged by "page" and "size".
     */
    public void getExerciseRecords(boolean showLoading, Map<String, String> params) {
        // Parsed before the request is sent: a missing or non-numeric "subject" throws
        // NumberFormatException here and nothing is sent.
        final int subject = Integer.parseInt(params.get("subject"));
        Requests.send(this, RetrofitHelper.getInstance().getExerciseRecords(params),
                new ResponseObserver<ExerciserRecordResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(ExerciserRecordResponse response) {
                        if (isViewAttached()) {
                            getView().showRecords(subject, response);
                        }
                    }
                });
    }

    /**
     * Collected questions of "subject", paged by "lastid", "size" and "direction".
     */
    public void getCollectRecords(boolean showLoading, Map<String, String> params) {
        // Both question lists use the same paging and view callbacks, so the view cannot tell a
        // collected page from a wrong page except by which request it made.
        sendQuestionPage(RetrofitHelper.getInstance().getCollectList(params), showLoading, params);
    }

    /**
     * Wrong questions of "subject", paged like the collected ones.
     */
    public void getErrorRecords(boolean showLoading, Map<String, String> params) {
        sendQuestionPage(RetrofitHelper.getInstance().getWrongList(params), showLoading, params);
    }

    /**
     * Removes question "questionid" from the user's wrong questions.
     */
    public void deleteRecord(final int position, boolean showLoading, Map<String, String> params) {
        // The position is captured now, so the view removes the row that was tapped once the
        // server confirms.
        Requests.send(this, RetrofitHelper.getInstance().deleteWrong(params),
                new ResponseObserver<NoDataResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(NoDataResponse response) {
                        if (isViewAttached()) {
                            getView().onDeleteSuccess(position, response);
                        }
                    }
                });
    }

    /**
     * A first page (lastid 0 or none) goes to showCollectData, a further one to showCollectUpdate.
     */
    private void sendQuestionPage(Observable<MyCollectBean> request, boolean showLoading, Map<String, String> params) {
        // Decided before sending, from the params of this request, so a late answer is still
        // routed by the page it asked for.
        final boolean firstPage = isFirstPage(params.get("lastid"));
        // As in getExerciseRecords, a missing or non-numeric "subject" throws before the request
        // is sent.
        final int subject = Integer.parseInt(params.get("subject"));
        Requests.send(this, request, new ResponseObserver<MyCollectBean>(this, showLoading) {
            @Override
            public void onSuccess(MyCollectBean response) {
                if (isViewAttached()) {
                    if (firstPage) {
                        getView().showCollectData(subject, response);
                    } else {
                        getView().showCollectUpdate(subject, response);
                    }
                }
            }
        });
    }

    /**
     * A missing, blank, unparsable or non-positive "lastid" counts as a first page: null, "", " ",
     * "abc", "0" and "-1" give true, while " 12 " is trimmed to 12 and gives false.
     */
    private static boolean isFirstPage(String lastId) {
        if (lastId == null || lastId.trim().isEmpty()) {
            return true;
        }
        try {
            return Integer.parseInt(lastId.trim()) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
