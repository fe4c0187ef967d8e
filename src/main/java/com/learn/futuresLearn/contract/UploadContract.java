/*
 * Declares the upload view's success callback, receiving host and url that together give the
 * stored file's address.
 */
package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.UploadResponse;

public interface UploadContract {
    interface IUploadView extends IBaseView {
        void onUploadSuccess(UploadResponse response);
    }
}
