/*
 * Sends the user's changed profile fields and tells the view when the server accepts them; a
 * refusal or network error is shown as a toast by the default ResponseObserver handling.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.contract.ChangeUserInfoContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.util.Map;

public class ChangeUserInfoPresenter extends BasePresenter<ChangeUserInfoContract.IChangeUserInfoView> {

    public void changeUserInfo(boolean showLoading, Map<String, String> params) {
        Requests.send(this, RetrofitHelper.getInstance().changeUserInfo(params),
                new ResponseObserver<NoDataResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(NoDataResponse response) {
                        // The view may have been detached while the request ran, so it is checked
                        // before every callback.
                        if (isViewAttached()) {
                            getView().onUpdateSuccess();
                        }
                    }
                });
    }
}
