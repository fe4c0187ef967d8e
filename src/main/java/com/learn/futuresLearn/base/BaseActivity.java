/*
 * Base screen that wires each subclass activity into shared app services in onCreate and releases
 * them in onDestroy. onCreate runs initParams, registers with AppManager, binds views, styles the
 * status bar and adds the foreground/background callback. It then creates a presenter for each
 * @InjectPresenter field, applies global dialog styling, and only then calls initView and
 * initData, followed by EventBus registration when the class carries @BindEventBus. Permission
 * requests, dialogs, bottom menus and photo picking are offered as helpers that report back
 * through overridable empty hooks such as onPhotoSelected, onMessageOk and onBottomMenuItemClick.
 * All permission requests share the single permissionListener field, so a newer request replaces
 * the listener of an earlier pending one.
 */
package com.learn.futuresLearn.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.inject.BindEventBus;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.utils.AppManager;
import com.learn.futuresLearn.utils.AppMonitor;
import com.learn.futuresLearn.utils.GlideEngine;
import com.learn.futuresLearn.utils.LubanCompressEngine;
import com.learn.futuresLearn.utils.ToastUtil;
import com.learn.futuresLearn.utils.permissionutil.PermissionListener;
import com.learn.futuresLearn.utils.permissionutil.PermissionUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses must implement initParams, initView and initData; the empty-bodied public hooks only
 * need overriding when a screen uses the matching helper.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView, CustomAdapt, IApplicationDialogView, IApplicationSelectListeren {

    /**
     * Filled in onCreate with each injected presenter. onDestroy detaches them and then sets the
     * field to null, so it cannot be used after destruction.
     */
    private List<BasePresenter> presenters;
    /**
     * Holds the listener from the most recent requestPermissions call; onRequestPermissionsResult
     * forwards results only to this one listener.
     */
    private PermissionListener permissionListener = null;

    /**
     * Relays app-level foreground and background changes from AppMonitor to the two hooks below.
     * It is added in onCreate and removed in onDestroy, so a destroyed activity is no longer
     * called.
     */
    private AppMonitor.Callback monitorCallback = new AppMonitor.Callback() {
        @Override
        public void onStateChanged() {
        }

        @Override
        public void onForeground() {
            onAppForeground();
        }

        @Override
        public void onBackground() {
            onAppBackground();
        }
    };


    /**
     * Empty hook run when AppMonitor reports the app came to the foreground; every live activity
     * built on this class receives it.
     */
    public void onAppForeground(){

    }

    /**
     * Empty hook run when AppMonitor reports the app went to the background; every live activity
     * receives it.
     */
    public void onAppBackground(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before views are bound and before presenters are injected, so it must not use bound
        // views or @InjectPresenter fields.
        initParams(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initImmersionBar();
        AppMonitor.getInstance().addCallback(monitorCallback);

        presenters = new ArrayList<>();
        // getDeclaredFields returns only fields declared by the concrete subclass, so
        // @InjectPresenter fields inherited from an intermediate base class are not injected.
        Field[] fields = getClass().getDeclaredFields();
        Log.d("============","bindPresenter: " + getClass().getName());
        // 为带 @InjectPresenter 注解的字段创建并注入 Presenter
        for (Field field : fields) {
            InjectPresenter injectPresenter = field.getAnnotation(InjectPresenter.class);
            if (injectPresenter != null) {
                try {
                    // The field's declared type is instantiated through its no-argument
                    // constructor. If that type is not a BasePresenter, the cast on the new
                    // instance throws ClassCastException, which is rethrown as a RuntimeException.
                    // Access or instantiation failures are only printed, and the field stays null
                    // and is not tracked.
                    Class<? extends BasePresenter> clazz = (Class<? extends BasePresenter>) field.getType();
                    BasePresenter mInjectPresenter = clazz.newInstance();
                    // The view is attached and an RxLifecycle transformer from bindToLifecycle is
                    // passed in before the field is set, so the presenter is ready by the time
                    // initView and initData run.
                    mInjectPresenter.attachView(this);
                    mInjectPresenter.bindLifecycle(bindToLifecycle());
                    // Needed so that private presenter fields can be written.
                    field.setAccessible(true);
                    field.set(this, mInjectPresenter);

                    presenters.add(mInjectPresenter);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    throw new RuntimeException("SubClass must extends Class:BasePresenter");
                }
            }
        }
        // DialogSettings fields are static, so every activity creation re-applies this app-wide
        // style. It runs before initView and initData so that dialogs shown there use it.
        initDialogSettings();
        initView();
        initData();

        // Registration happens after initData. EventBus throws if the annotated class has no
        // @Subscribe methods.
        if(getClass().isAnnotationPresent(BindEventBus.class)){
            EventBus.getDefault().register(this);
        }
    }

    protected abstract void initParams(@Nullable Bundle savedInstanceState);

    /**
     * Default status-bar style with a dark font, applied once in onCreate after binding;
     * subclasses can override it to change or skip it.
     */
    protected void initImmersionBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true)// 状态栏字体是深色
                .flymeOSStatusBarFontColor(R.color.colorText33)
                .init();
    }

    protected abstract void  initView();

    protected abstract void initData();

    public void showToast(String msg){
        ToastUtil.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching each presenter stops it from referencing the destroyed activity.
        for(BasePresenter presenter : presenters){
            presenter.detachView();
        }
        presenters.clear();
        presenters = null;

        if(getClass().isAnnotationPresent(BindEventBus.class)){
            // This clears sticky events from the whole default bus, not only those this activity
            // received, so other screens lose them too.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }

        AppManager.getInstance().removeActivity(this);
        AppMonitor.getInstance().removeCallback(monitorCallback);
    }

    /**
     * The listener is stored before the check. If every permission is already held, onGranted is
     * called synchronously with the full list and no system dialog appears. Otherwise the result
     * arrives later through onRequestPermissionsResult.
     */
    public void requestPermissions(int requestCode, @NonNull PermissionListener permissionListener, @NonNull String... permissions){

        this.permissionListener = permissionListener;

        if(PermissionUtil.hasPermissions(this, permissions)){
            List<String> grantList = new ArrayList<>();
            Collections.addAll(grantList, permissions);
            permissionListener.onGranted(requestCode,grantList);
        }else{
            PermissionUtil.requestPermissions(
                    this,
                    requestCode,
                     permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results from requests not made through requestPermissions, which leave the listener
        // null, are ignored.
        if(permissionListener != null){
            PermissionUtil.onRequestPermissionsResult(requestCode,
                    permissions,
                    grantResults,
                    permissionListener
                    );
        }
    }

    /**
     * The bundle is nested under the extra key "bundle", not merged into the intent. A requestCode
     * of -1 means a plain start; any other value is used as the request code.
     */
    public void jumpTo(Class<? extends Activity> activity, Bundle bundle, int requestCode){
        Intent intent = new Intent();
        if(bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        intent.setClass(this,activity);
        if(requestCode == -1){
            startActivity(intent);
        }else{
            startActivityForResult(intent,requestCode);
        }
    }

    /**
     * 修改沉浸式状态栏
     * @param view 沉浸式状态栏顶部View
     */
    public void changeImmersiveStatusBar(View view){
        ImmersionBar.with(this)
                .statusBarView(view)
                .init();
    }

    /**
     * Takes a View so it can serve as a click handler; it finishes the activity without setting a
     * result.
     */
    public void onBackClick(View v){
        finish();
    }

    /**
     * A type of 0 selects a LinearLayoutManager and ignores spanCount. Any other type selects a
     * GridLayoutManager with spanCount spans along the given orientation, for example type 1,
     * spanCount 3 and VERTICAL give three columns.
     */
    public void setupRecyclerView(int type , int spanCount, int orientation, RecyclerView recyclerView) {
        if(type == 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setOrientation(orientation);
            recyclerView.setLayoutManager(layoutManager);
        }else{
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,spanCount);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            gridLayoutManager.setOrientation(orientation);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // Fixed size lets RecyclerView skip re-measuring itself on adapter changes. With nested
        // scrolling disabled, the list does not pass nested scroll events to a scrolling parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 屏幕适配以设计稿的宽度还是高度为基准
     */
    @Override
    public boolean isBaseOnWidth() {
        // With false, AutoSize scales by screen height, so together with the 667 below, a view 667
        // units tall fills the screen's height.
        return false;
    }

    /**
     * 设计稿尺寸
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    //弹窗样式提供
    private void initDialogSettings() {
        //全局通用默认配置
        DialogSettings.init();
        // These are static fields, so the values apply to every dialog in the app, including those
        // opened from other screens.
        DialogSettings.modalDialog = true;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.tipTheme = DialogSettings.THEME.DARK;
        DialogSettings.DEBUGMODE = false;
        DialogSettings.isUseBlur = false;//模糊特效
        DialogSettings.autoShowInputKeyboard = true;//inputDialog 获取焦点后自动弹出软键盘

        DialogSettings.titleTextInfo = new TextInfo().setFontSize(14).setBold(true).setFontColor(Color.parseColor("#333333"));
        DialogSettings.contentTextInfo = new TextInfo().setFontSize(13).setBold(false).setFontColor(Color.parseColor("#333333"));
        DialogSettings.buttonTextInfo = new TextInfo().setFontSize(15).setBold(false).setFontColor(Color.parseColor("#4795ED"));
        DialogSettings.menuTextInfo = new TextInfo().setFontSize(15).setBold(false).setFontColor(Color.parseColor("#4795ED"));
    }

    @Override
    public void showLoading(String message) {
        // The back-press handler closes the dialog with TipDialog.dismiss, the same call that
        // hideLoading uses.
        WaitDialog.show(this, message)
                .setOnBackClickListener(new OnBackClickListener() {
                    @Override
                    public boolean onBackClick() {
                        TipDialog.dismiss();
                        return false;
                    }
                });
    }

    @Override
    public void hideLoading() {
        // Passes 500 to TipDialog.dismiss instead of dismissing immediately, as the back handler
        // does.
        TipDialog.dismiss(500);
    }

    /**
     * Only the OK button gets a listener, and it calls the onMessageOk hook.
     */
    public void showMessageDialog(@Nullable String title, @Nullable String content, @Nullable String okText, @Nullable String cancelText){
        MessageDialog.show(this, title, content, okText,cancelText)
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        onMessageOk();
                        return false;
                    }
                });
    }

    public void onMessageOk(){

    }

    /**
     * Tapping an item calls onBottomMenuItemClick with the item's text and index; the cancel
     * button is styled grey.
     */
    public void showBottomMenu(String[] menus){
        BottomMenu.show(this, menus,new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    onBottomMenuItemClick(text, index);
                }
            }).setCancelButtonTextInfo(new TextInfo().setFontSize(15).setBold(false).setFontColor(Color.parseColor("#999999")));
    }

    public void onBottomMenuItemClick(String text, int index){

    }

    /**
     * Reached through BottomMenuSelectListener, not through showBottomMenu.
     */
    public void onBottomMenuItemSelected(String text, int index){

    }

    /**
     * Uses request code 1002 for CAMERA and opens the camera only once permission is granted.
     * aspectRatioArr needs at least two entries, otherwise setAspectRatio throws. The result
     * always arrives through onPhotoSelected.
     */
    public void takePhoto(boolean shouldReturnSinglePhoto,
                          boolean isCrop,
                          boolean isCircleCrop,
                          boolean isFreeCrop,
                          float[] aspectRatioArr){
        this.requestPermissions(1002, new PermissionListener() {
            @Override
            public void onGranted(int requestCode, List<String> grantedPermissionList) {
                startCameraPhoto(shouldReturnSinglePhoto,isCrop,isCircleCrop,isFreeCrop,aspectRatioArr);
            }

            @Override
            public void onDenied(int requestCode, List<String> deniedPermissionList) {
                showToast("为了更好的体验，请前往应用管理给予软件拍照权限");
            }
        },Manifest.permission.CAMERA);

    }

    public void selectImage(boolean shouldReturnSinglePhoto,
                            boolean isCrop,
                            boolean isCircleCrop,
                            boolean isMultiple,
                            int maxCount,
                            boolean isFreeCrop,
                            float[] aspectRatioArr){
        // On Android 10 and later the album opens without asking for permissions. Below that, read
        // and write external storage permissions are requested with code 1001 first.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            openAlbum(shouldReturnSinglePhoto,isCrop,isCircleCrop,isMultiple,maxCount,isFreeCrop,aspectRatioArr);
        }else {
            this.requestPermissions(1001, new PermissionListener() {
                @Override
                public void onGranted(int requestCode, List<String> grantedPermissionList) {
                    openAlbum(shouldReturnSinglePhoto,isCrop,isCircleCrop,isMultiple,maxCount,isFreeCrop,aspectRatioArr);
                }

                @Override
                public void onDenied(int requestCode, List<String> deniedPermissionList) {
                    showToast("为了更好的体验，请前往应用管理给予软件读写权限");
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void openAlbum(boolean shouldReturnSinglePhoto,
                           boolean isCrop,
                           boolean isCircleCrop,
                           boolean isMultiple,
                           int maxCount,
                           boolean isFreeCrop,
                           float[] aspectRatioArr){
        AlbumBuilder builder = EasyPhotos.createAlbum(this, false, GlideEngine.getInstance());
        // maxCount is applied only in multiple mode; otherwise the library's default count stays.
        if(isMultiple){
            builder.setCount(maxCount);
        }
        builder.setCapture("IMAGE");
        builder.enableSingleCheckedBack(shouldReturnSinglePhoto);
        builder.isCompress(true);
        builder.setCompressEngine(LubanCompressEngine.getInstance());
        builder.isCrop(isCrop);
        builder.setCompressionQuality(90);
        builder.setCircleDimmedLayer(isCircleCrop);
        builder.setShowCropFrame(true);
        builder.setShowCropGrid(true);
        builder.setFreeStyleCropEnabled(isFreeCrop);
        // Applied even when isCrop is false. For example, {1f, 1f} requests a square crop, and an
        // array shorter than two throws here.
        builder.setAspectRatio(aspectRatioArr[0],aspectRatioArr[1]);
        builder.start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> paths, boolean isOriginal) {
                // A null or empty result triggers no hook. In multiple mode the whole list goes to
                // onPhotosSelected; otherwise only the first photo goes to onPhotoSelected.
                if(resultPhotos != null && resultPhotos.size() > 0) {
                    if (isMultiple){
                        onPhotosSelected(resultPhotos);
                    }else {
                        onPhotoSelected(resultPhotos.get(0));
                    }
                }
            }
        });
    }

    /**
     * Same setup as openAlbum without the count, and the result is always a single photo passed to
     * onPhotoSelected.
     */
    private void startCameraPhoto(boolean shouldReturnSinglePhoto,
                                  boolean isCrop,
                                  boolean isCircleCrop,
                                  boolean isFreeCrop,
                                  float[] aspectRatioArr){
        AlbumBuilder builder = EasyPhotos.createCamera(this);
        builder.setCapture("IMAGE");
        builder.enableSingleCheckedBack(shouldReturnSinglePhoto);
        builder.isCompress(true);
        builder.setCompressEngine(LubanCompressEngine.getInstance());
        builder.isCrop(isCrop);
        builder.setCompressionQuality(90);
        builder.setCircleDimmedLayer(isCircleCrop);
        builder.setShowCropFrame(true);
        builder.setShowCropGrid(true);
        builder.setFreeStyleCropEnabled(isFreeCrop);
        builder.setAspectRatio(aspectRatioArr[0],aspectRatioArr[1]);
        builder.start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> paths, boolean isOriginal) {
                if(resultPhotos != null && resultPhotos.size() > 0) {
                    onPhotoSelected(resultPhotos.get(0));
                }
            }
        });
    }

    /**
     * Receives the whole result list when selectImage was called with isMultiple true.
     */
    public void onPhotosSelected(ArrayList<Photo> photos){

    }

    /**
     * Receives the first photo from the camera, or from the album in single mode.
     */
    public void onPhotoSelected(Photo photo){

    }

    /**
     * Reached through TimeSelectListener with the picked date and view.
     */
    public void onTimeSelected(Date date, View v){

    }

    /**
     * Reached through OptionsSelectListener, which passes only the first-column index.
     */
    public void onOptionsSelected(int options1){

    }
}
