package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.UserInfoResponse;

import java.util.Map;

public interface RegisterContract {
    interface IRegisterView extends IBaseView {
        void queryRegisterSuc(UserInfoResponse.UserinfoBean userinfo);
    }

    interface IRegisterPresenter {
        void register(boolean showLoading, Map<String, String> params);
    }
}
