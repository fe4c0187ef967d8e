/*
 * Declares the callback that receives the update info, with newest version and download url, after
 * the version check.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.UpdateResponse;

public interface MainContract {
    interface IMainView extends IBaseView {
        void onVersionChecked(UpdateResponse updateResponse);
    }
}
