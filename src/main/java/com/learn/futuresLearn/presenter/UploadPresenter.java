package com.learn.futuresLearn.presenter;

import com.learn.futuresLearn.base.BasePresenter;
import com.learn.futuresLearn.bean.UploadResponse;
import com.learn.futuresLearn.bean.UploadUrlResponse;
import com.learn.futuresLearn.contract.UploadContract;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<UploadContract.IUploadView> {

    /**
     * Asks for the upload address, then posts the file there as the multipart part "file".
     */
    public void upload(boolean showLoading, File file) {
        // The part is built once, before any request, and the flatMap function captures it. OkHttp
        // reads the file's bytes only when the upload body is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Observable<UploadResponse> request = RetrofitHelper.getInstance().getUploadUrl()
                .flatMap(new Function<UploadUrlResponse, ObservableSource<UploadResponse>>() {
                    @Override
                    public ObservableSource<UploadResponse> apply(UploadUrlResponse urlResponse) {
                        String url = urlResponse.getUrl();
                        if (!urlResponse.isSuccess() || url == null || url.trim().isEmpty()) {
                            // The refusal is passed on, so its message reaches the user.
                            UploadResponse refused = new UploadResponse();
                            // A successful reply with a blank url gets code 500 and a fixed
                            // message. A refused reply keeps the server's code and message, so
                            // code 401 stays 401.
                            refused.setCode(urlResponse.isSuccess() ? 500 : urlResponse.getCode());
                            refused.setMsg(urlResponse.isSuccess() ? "上传地址无效" : urlResponse.getMsg());
                            return Observable.just(refused);
                        }
                        return RetrofitHelper.getInstance().upload(url.trim(), part);
                    }
                });

        Requests.send(this, request, new ResponseObserver<UploadResponse>(this, showLoading) {
            @Override
            public void onSuccess(UploadResponse response) {
                if (isViewAttached()) {
                    getView().onUploadSuccess(response);
                }
            }
        });
    }
}
