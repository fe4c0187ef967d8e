/*
 * Sends the registration form and passes the returned user info to the view. Other outcomes are
 * left to ResponseObserver's default handlers, which show a toast through the view.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.contract.RegisterContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.IRegisterView> {

    public void register(boolean showLoading, Map<String, String> params) {
        Requests.send(this, RetrofitHelper.getInstance().register(params),
                new ResponseObserver<UserInfoResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        // A reply that carries no user info is reported like a network error, so
                        // the view is never handed a null user.
                        if (response.getUserinfo() == null) {
                            onException();
                        } else if (isViewAttached()) {
                            getView().queryRegisterSuc(response.getUserinfo());
                        }
                    }
                });
    }
}
