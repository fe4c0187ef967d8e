/*
 * Shows the H5 page /www/index.html inside ll_content, using an H5Page created by H5Service, and
 * lets that page ask for a photo that is uploaded and returned to it. openPage builds the page and
 * stores it in h5Page, which callJsUploadResult and onKeyDown then use. A "uploadPic" message
 * opens the photo menu. onPhotoSelected fetches an upload URL, uploadFile posts the file, and the
 * resulting address goes to the page's test function. Back steps through the page history and
 * otherwise ends the app through exitApp.
 */
package com.learn.futuresLearn.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.learn.futuresLearn.Constants;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.api.ApiService;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.UploadResponse;
import com.learn.futuresLearn.bean.UploadUrlResponse;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ApiProducer;
import com.learn.futuresLearn.net.common.ResponseObserver;
import com.learn.futuresLearn.plug.TechFinJavaScriptInterface;
import com.learn.futuresLearn.utils.LiveDataBus;
import com.learn.futuresLearn.utils.rxjava.RxSchedulers;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HybirdActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Set only by openPage when H5Service is found; callJsUploadResult and onKeyDown need it to be
     * set.
     */
    private H5Page h5Page;

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_hybird);
    }

    @Override
    protected void initView() {
        // The path points into the H5 package, not to a web address; the page is opened before the
        // observers below are registered.
        openPage("/www/index.html");

        // Only "uploadPic" shows the photo menu; other jsFunction values are ignored.
        LiveDataBus.getInstance().with("jsFunction", String.class).observe(this, s -> {
            if (s.equals("uploadPic")) {
                showBottomMenu(Constants.PHOTO_MENU_ITEMS);
            }
        });

        //拦截充值地址
        LiveDataBus.getInstance().with("interceptRechargeEvent", String.class).observe(this, url -> {
            // Recharge addresses raised by the page leave this screen and open in whichever app
            // handles ACTION_VIEW for them.
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBottomMenuItemClick(String text, int index) {
        // Index 0 picks from the album; any other index uses the camera.
        if (index == 0) {
            selectImage(true, false, false, false, 9, false, new float[]{1, 1});
        } else {
            takePhoto(true, false, false, false, new float[]{9, 11});
        }
    }

    @Override
    public void onPhotoSelected(Photo photo) {
        super.onPhotoSelected(photo);
        // Nothing is uploaded without a compressed path; otherwise the upload URL is fetched
        // first, and uploadFile runs only when that response is non-null.
        if (!TextUtils.isEmpty(photo.compressPath)) {
            File file = new File(photo.compressPath);

            //获取上传地址
            RetrofitHelper.getInstance().getUploadUrl()
                    .compose(RxSchedulers.getIoToMainTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ResponseObserver<UploadUrlResponse>(this, "加载中", false) {
                        @Override
                        public void onSuccess(UploadUrlResponse uploadResponse) {
                            if (uploadResponse != null)
                                uploadFile(uploadResponse.getUrl(), file);
                        }
                    });
        }
    }

    private void uploadFile(String url, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ApiProducer.create(ApiService.class, url).upload(body)
                .compose(RxSchedulers.getIoToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<UploadResponse>(this, "加载中", false) {
                    @Override
                    public void onSuccess(UploadResponse uploadResponse) {
                        callJsUploadResult(uploadResponse.getHost() + uploadResponse.getUrl());
                    }
                });
    }

    /**
     * For a URL such as a"b, JSONObject.quote gives "a\"b", so the quote cannot end the JavaScript
     * string early and test receives the URL unchanged.
     */
    private void callJsUploadResult(String url) {
        //以转义后的字符串字面量传给JS
        h5Page.getWebView().loadUrl("javascript:test(" + JSONObject.quote(url) + ")");
    }

    /*
     * 打开H5界面
     * */
    public void openPage(String path) {
        // An empty or null path opens nothing and leaves h5Page unchanged.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // The service comes from the launcher's micro-application context; when it is missing, no
        // page is created and ll_content stays empty.
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        // The app id selects which H5 app the page belongs to, and url is the entry page within
        // it.
        params.putString("appId", "10000001");
        params.putString("url", path);  //h5包内项目入口页面
        bundle.setParams(params);
        if (h5Service != null) {
            h5Page = h5Service.createPage(HybirdActivity.this, bundle);
            View view = h5Page.getContentView();
            ViewGroup.LayoutParams layout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layout_params);
            // The page's view fills ll_content, and the JavaScript bridge is added under the name
            // "AndroidJs" once the page exists.
            ll_content.addView(view);
            h5Page.getWebView().addJavascriptInterface(new TechFinJavaScriptInterface(), "AndroidJs");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back in the page history. At the first page it calls exitApp, which
        // ends the process, so in that case the super call below is never reached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (h5Page.getWebView().canGoBack()) {
                h5Page.getWebView().goBack();
                return true;
            } else {
                exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitApp() {
        // Kills each process in the returned list whose pid differs from this one, then kills its
        // own process and calls System.exit(0).
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processes) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
