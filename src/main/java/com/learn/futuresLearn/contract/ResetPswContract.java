package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;

import java.util.Map;

public interface ResetPswContract {
    interface IResetPswView extends IBaseView {
        /**
         * @param msg the server's message
         */
        void onResetPswSuccess(String msg);
    }

    interface IResetPswPresenter {
        void resetPsw(boolean showLoading, Map<String, String> params);
    }
}
