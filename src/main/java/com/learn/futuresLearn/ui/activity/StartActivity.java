/*
 * Shows a fullscreen splash while it fetches version info and updates offline packages, then picks
 * the next screen. A one-second Timer and the network callbacks share the volatile dataReady flag:
 * the request sets it on any outcome, and the timer leaves once at least two ticks have passed and
 * the flag is set. The stored "is_main" value then chooses between the hybrid web screens and the
 * native path. On the native path, the saved "islogin" flag selects MainActivity or LoginActivity.
 */
package com.learn.futuresLearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.elvishew.xlog.XLog;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.VerInfoResponse;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.rxjava.RxSchedulers;
import com.learn.futuresLearn.utils.sp.SystemTools;
import com.learn.futuresLearn.utils.sp.UserToos;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.mpaas.nebula.adapter.api.MpaasNebulaUpdateCallback;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseActivity {
    /**
     * Set to null after cancelling, so the timer task and onDestroy do not cancel it a second
     * time.
     */
    private Timer splashTimer;
    /**
     * Written from the request callbacks and read on the Timer's own thread, hence volatile.
     */
    private volatile boolean dataReady;
    /**
     * Touched only by the timer task, which adds 1000 on each tick.
     */
    private int elapsedMillis = 0;

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
    }

    @Override
    protected void initView() {
        splashTimer = new Timer();
        // The first run has no delay; later runs follow every 1000 ms.
        splashTimer.schedule(new SplashTimerTask(), 0, 1000);

        //版本和模式信息
        RetrofitHelper.getInstance()
                .getVerInfo()
                .compose(RxSchedulers.getIoToMainTransformer())
                .subscribe(new ResponseObserver<VerInfoResponse>(StartActivity.this) {
                    @Override
                    public void onSuccess(VerInfoResponse resultEntity) {
                        // A "hidden" status forces is_main to 0, so the native screens are used
                        // whatever getIs_main returns.
                        if ("hidden".equals(resultEntity.getStatus())) {
                            SystemTools.put(ContextUtil.getContext(), "is_main", 0);
                        } else {
                            SystemTools.put(ContextUtil.getContext(), "is_main", resultEntity.getIs_main());
                        }
                        // dataReady is also set on failure, exception and finish, so a failed
                        // request still lets the splash move on.
                        dataReady = true;
                    }

                    @Override
                    public void onFailure(String failMsg) {
                        dataReady = true;
                    }

                    @Override
                    public void onException() {
                        dataReady = true;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dataReady = true;
                    }
                });
    }

    @Override
    protected void initData() {
        //更新所有离线包
        MPNebula.updateAllApp(new MpaasNebulaUpdateCallback() {
            @Override
            public void onResult(boolean success, boolean forceSync) {
                XLog.d("start-->" + (success ? "更新成功" : "更新失败"));
            }
        });
    }

    private class SplashTimerTask extends TimerTask {
        @Override
        public void run() {
            // The first tick runs at once and makes elapsedMillis 1000, which fails the > 1000
            // test. The earliest exit is therefore the second tick, about one second in, and later
            // ticks retry until dataReady is true.
            elapsedMillis += 1000;
            if ((elapsedMillis > 1000) & dataReady) {
                if (splashTimer != null) {
                    splashTimer.cancel();
                    splashTimer = null;
                }

                // Defaults to 0 when nothing is stored, for example when the request failed on
                // first launch, which leads to the native path.
                if ((int) SystemTools.get(ContextUtil.getContext(), "is_main", 0) == 1) {
                    H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
                    AppInfo appInfo = h5AppProvider.getAppInfo("10000001");
                    // If the provider returns info for that app id, HybirdActivity is opened;
                    // otherwise HyBirdLinkActivity receives a fallback url in the nested "bundle"
                    // extra.
                    if (appInfo != null) {
                        startActivity(new Intent(StartActivity.this, HybirdActivity.class));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", " https://mcube-prod.oss-cn-hangzhou.aliyuncs.com/YOUR_MPAAS_APP_ID-default/10000001/1.0.0.0_android/nebula/fallback/www/index.html");
                        Intent intent = new Intent(StartActivity.this, HyBirdLinkActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                } else {
                    if ( (boolean) UserToos.get(ContextUtil.getContext(), "islogin", false)) {
                        jumpTo(MainActivity.class, null, -1);
                    } else {
                        jumpTo(LoginActivity.class, null, -1);
                    }
                }


                // Every branch above ends here, so the splash finishes and back navigation does
                // not return to it.
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer if the activity is destroyed before it decides, so no further ticks
        // run.
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
    }
}
