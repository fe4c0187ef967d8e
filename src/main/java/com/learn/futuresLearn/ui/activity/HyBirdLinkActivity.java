/*
 * Hosts a web page in an AgentWeb view and lets that page ask for a photo, which is uploaded and
 * its address handed back. initView loads the intent's url into ll_rootView. initData listens on
 * LiveDataBus for "jsFunction" and "interceptRechargeEvent", and below Android Q it requests
 * storage permission before checking H5 apps. A chosen photo flows from onPhotoSelected to
 * uploadFile to callJsUploadResult, which calls the page's JavaScript. Key events and pause,
 * resume and destroy are passed to AgentWeb when it exists.
 */
package com.learn.futuresLearn.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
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
import com.learn.futuresLearn.utils.permissionutil.PermissionListener;
import com.learn.futuresLearn.utils.rxjava.RxSchedulers;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.mpaas.nebula.adapter.api.MpaasNebulaUpdateCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 使用AgentWeb来加载H5
 */
public class HyBirdLinkActivity extends BaseActivity {

    @BindView(R.id.ll_rootView)
    LinearLayout ll_rootView;
    //AgentWeb封装的处理层
    private AgentWeb agentWeb;

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_hy_bird_link);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            String url = bundle.getString("url");
            if (!TextUtils.isEmpty(url)) {
                // agentWeb is created only when the "bundle" extra holds a non-empty url;
                // otherwise it stays null, which the key and lifecycle handlers check. The page
                // reaches TechFinJavaScriptInterface under the JavaScript name "AndroidJs".
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(ll_rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .closeIndicator()
                        .addJavascriptInterface("AndroidJs", new TechFinJavaScriptInterface())
                        .setWebChromeClient(new WebChromeClient())
                        .setWebViewClient(new WebViewClient())
                        .setMainFrameErrorView(R.layout.agentweb_error_page, View.NO_ID)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .setWebLayout(new WebLayout(this))
                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                        .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                        .createAgentWeb()
                        .ready()
                        .go(url);
            }
        }
    }

    @Override
    protected void initData() {
        // Only the value "uploadPic" is acted on; it opens the photo menu, whose choice arrives in
        // onBottomMenuItemClick. Any other value is ignored.
        LiveDataBus.getInstance().with("jsFunction", String.class).observe(this, s -> {
            if (s.equals("uploadPic")) {
                showBottomMenu(Constants.PHOTO_MENU_ITEMS);
            }
        });

        //拦截充值地址
        LiveDataBus.getInstance().with("interceptRechargeEvent", String.class).observe(this, url -> {
            // The intercepted address is handed to whichever app handles ACTION_VIEW for it, not
            // loaded in this web view.
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        // From Android Q on, both the permission request and the app check are skipped; below it,
        // checkAndUpdateApps runs only from onGranted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestPermissions(1001, new PermissionListener() {
                @Override
                public void onGranted(int requestCode, List<String> perms) {
                    checkAndUpdateApps();
                }

                @Override
                public void onDenied(int requestCode, List<String> perms) {
                    showToast("为了更好的体验，请前往应用管理给予软件读写权限");
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void checkAndUpdateApps() {
        // Looks up the H5 app with this id and triggers an update of all apps only when no AppInfo
        // is found.
        AppInfo appInfo = ((H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName())).getAppInfo("10000001");
        if (appInfo == null) {
            MPNebula.updateAllApp(new MpaasNebulaUpdateCallback() {
                @Override
                public void onResult(boolean success, boolean isLimit) {
                }
            });
        }
    }

    @Override
    public void onBottomMenuItemClick(String text, int index) {
        // Index 0 picks from the album through selectImage; any other index goes to takePhoto.
        if (index == 0) {
            selectImage(true, false, false, false, 9, false, new float[]{1, 1});
        } else {
            takePhoto(true, false, false, false, new float[]{9, 11});
        }
    }

    @Override
    public void onPhotoSelected(Photo photo) {
        super.onPhotoSelected(photo);
        // A photo without a compressed path is ignored. Otherwise the upload takes two requests:
        // first the upload URL from RetrofitHelper, then the multipart post to that URL. A null
        // URL response ends the chain.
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
        // The file is sent as a single part named "file" carrying its own file name, through an
        // ApiService built for the returned upload URL.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        ApiProducer.create(ApiService.class, url).upload(body)
                .compose(RxSchedulers.getIoToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<UploadResponse>(this, "加载中", false) {
                    @Override
                    public void onSuccess(UploadResponse uploadResponse) {
                        // The page receives host and path joined as they are; for example, host
                        // "H" and url "/p.jpg" give "H/p.jpg".
                        callJsUploadResult(uploadResponse.getHost() + uploadResponse.getUrl());
                    }
                });
    }

    private void callJsUploadResult(String url) {
        // Calls the page's JavaScript function test with the URL as its only argument.
        agentWeb.getJsAccessEntrace().quickCallJs("test", url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; only when it does not consume it does the activity handle
        // the key.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding lets AgentWeb pause and resume its web view along with the activity.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();//恢复
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            // The web view is torn down after the activity's own onDestroy has run.
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

}
