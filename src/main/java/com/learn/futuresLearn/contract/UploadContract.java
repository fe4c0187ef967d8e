package com.learn.futuresLearn.contract;

import com.learn.futuresLearn.base.IBaseView;
import com.learn.futuresLearn.bean.UploadResponse;

import java.io.File;

public interface UploadContract {
    interface IUploadView extends IBaseView {
        void onUploadSuccess(UploadResponse response);
    }

    interface IUploadPresenter {
        void upload(boolean showLoading, File file);
    }
}
