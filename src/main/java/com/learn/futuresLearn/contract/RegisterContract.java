/*
 * Declares the register view's success callback; like login, it gets only the nested UserinfoBean
 * with the token.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.UserInfoResponse;

public interface RegisterContract {
    interface IRegisterView extends IBaseView {
        void queryRegisterSuc(UserInfoResponse.UserinfoBean userinfo);
    }
}
