package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.UserInfoResponse;

import java.util.Map;

public interface LoginContract {
    interface ILoginView extends IBaseView {
        void onLoginSuccess(UserInfoResponse.UserinfoBean userinfoBean);
    }

    interface ILoginPresenter {
        void login(boolean showLoading, Map<String, String> params);
    }
}
