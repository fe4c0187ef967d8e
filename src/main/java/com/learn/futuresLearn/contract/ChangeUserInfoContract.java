/*
 * Declares the view callback for a successful user-info update, carrying no data.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;

public interface ChangeUserInfoContract {
    interface IChangeUserInfoView extends IBaseView {
        void onUpdateSuccess();
    }
}
