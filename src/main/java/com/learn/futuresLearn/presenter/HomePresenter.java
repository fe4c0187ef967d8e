/*
 * Loads the home screen statistics for the logged-in user and shows them on the view. A refused
 * request both shows the default toast and clears the figures on screen; a network error only
 * shows the toast.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.StatisticsDataResponse;
import com.learn.futuresLearn.contract.HomeContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

public class HomePresenter extends BasePresenter<HomeContract.IHomeView> {

    public void requestStatistics(boolean showLoading) {
        Requests.send(this, RetrofitHelper.getInstance().getStatistics(),
                new ResponseObserver<StatisticsDataResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(StatisticsDataResponse response) {
                        if (isViewAttached()) {
                            // The response is passed as a whole, so the view must read each figure
                            // from it.
                            getView().showStatistics(response);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // super keeps the default toast of the server's message before the view is
                        // cleared.
                        super.onFailure(msg);
                        // Figures of an earlier user must not stay on screen.
                        if (isViewAttached()) {
                            // The view must accept null and show an empty state.
                            getView().showStatistics(null);
                        }
                    }
                });
    }
}
