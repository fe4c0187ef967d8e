/*
 * Declares the password-reset view's success callback, which receives the message text rather than
 * a response object.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;

public interface ResetPswContract {
    interface IResetPswView extends IBaseView {
        /**
         * @param msg the server's message
         */
        void onResetPswSuccess(String msg);
    }
}
