package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;

import java.util.Map;

public interface ChangeUserInfoContract {
    interface IChangeUserInfoView extends IBaseView {
        void onUpdateSuccess();
    }

    interface IChangeUserInfoPresenter {
        void changeUserInfo(boolean showLoading, Map<String, String> params);
    }
}
