/*
 * Declares the login view's success callback, which receives only the nested profile bean, not the
 * whole response.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.UserInfoResponse;

public interface LoginContract {
    interface ILoginView extends IBaseView {
        void onLoginSuccess(UserInfoResponse.UserinfoBean userinfoBean);
    }
}
