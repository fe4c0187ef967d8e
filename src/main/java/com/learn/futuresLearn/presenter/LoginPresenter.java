/*
 * Sends the login form and, when the server answers with user data, gives that data to the view;
 * refusals and errors fall back to the default toasts.
 */
package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.contract.LoginContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> {

    public void login(boolean showLoading, Map<String, String> params) {
        Requests.send(this, RetrofitHelper.getInstance().login(params),
                new ResponseObserver<UserInfoResponse>(this, showLoading) {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        // A success code without user info is handled like a transport error: the
                        // network error toast is shown and the view never hears of a login.
                        if (response.getUserinfo() == null) {
                            onException();
                        } else if (isViewAttached()) {
                            getView().onLoginSuccess(response.getUserinfo());
                        }
                    }
                });
    }
}
