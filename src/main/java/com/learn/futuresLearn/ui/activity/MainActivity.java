/*
 * Hosts four tab fragments under a bottom bar and checks for app updates. initView builds the bar
 * items from three parallel arrays, creates the four fragments and shows the one picked by the
 * stored "pageConfig" index. initData wires tab taps to switchFragment, which hides the current
 * fragment and adds or shows the next, so every tab keeps its state. The presenter's version check
 * lands in onVersionChecked, which can offer an update dialog. Accepting it requests storage
 * permission, downloads the package and installs it. On Android 8 and later the app first obtains
 * the allowance to install packages, and returning from that settings screen with code 1015
 * relaunches the installer.
 */
package com.learn.futuresLearn.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.elvishew.xlog.XLog;
import com.kongzue.dialog.v3.CustomDialog;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.api.ApiDebug;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.UpdateResponse;
import com.learn.futuresLearn.contract.MainContract;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.logic.DownloadApp;
import com.learn.futuresLearn.presenter.MainPresenter;
import com.learn.futuresLearn.ui.fragment.main.ApplyExamFragment;
import com.learn.futuresLearn.ui.fragment.main.HomeFragment;
import com.learn.futuresLearn.ui.fragment.main.MineFragment;
import com.learn.futuresLearn.ui.fragment.main.PracticeFragment;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.NotificationUtil;
import com.learn.futuresLearn.utils.Util;
import com.learn.futuresLearn.utils.custom.bottombar.BottomBarItem;
import com.learn.futuresLearn.utils.custom.bottombar.BottomBarLayout;
import com.learn.futuresLearn.utils.permissionutil.PermissionListener;
import com.learn.futuresLearn.utils.sp.SystemTools;

import java.io.File;
import java.util.List;

public class MainActivity extends BaseActivity implements MainContract.IMainView, DownloadApp.DownloadAppListener {

    @BindView(R.id.bottom_menu)
    BottomBarLayout mBottomBarLayout;
    /**
     * Each tab has one instance, created once in initView and reused by switchFragment, so a tab's
     * views survive switching between tabs.
     */
    private HomeFragment homeFragment;
    private PracticeFragment practiceFragment;
    private ApplyExamFragment applyExamFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    /**
     * This transaction is used only in initView. Tab switches start fresh transactions.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * This is the fragment now visible in fl_content. switchFragment hides it before showing the
     * next one, so it must always match what is on screen.
     */
    private Fragment currentFragment;
    
    /**
     * The three arrays are parallel and indexed by tab position 0 to 3. initView loops over
     * tabTitles.length and createBottomBarItem reads the other two at the same index, so all three
     * must keep the same length and order. Titles are read from resources when the activity object
     * is constructed.
     */
    private final String[] tabTitles = {ContextUtil.getContext().getString(R.string.home),
            ContextUtil.getContext().getString(R.string.practice), ContextUtil.getContext().getString(R.string.apply_exam), ContextUtil.getContext().getString(R.string.my)};
    private final int[] tabIcons = {R.mipmap.icon_home, R.mipmap.icon_practice,
            R.mipmap.icon_apply_exam, R.mipmap.icon_my};
    private final int[] tabSelectedIcons = {R.mipmap.icon_home_p, R.mipmap.icon_practice_p,
            R.mipmap.icon_apply_exam_p, R.mipmap.icon_my_p};
    /**
     * These three views are looked up again each time the update dialog binds its layout.
     */
    private TextView updateContentView;
    private Button skipButton;
    private Button updateButton;
    DownloadApp downloadApp;
    /**
     * onVersionChecked stores this value even when no update dialog is shown. onActivityResult
     * treats null as meaning no update is pending.
     */
    private String downloadUrl;
    @BindView(R.id.view_top)
    View view_top;
    @InjectPresenter
    MainPresenter mainPresenter;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        NotificationUtil.checkNotificationEnabled(this);
        for (int i = 0; i < tabTitles.length; i++) {
            //添加底部bar Item
            BottomBarItem item = createBottomBarItem(i);
            mBottomBarLayout.addItem(item);
        }
        fragmentManager = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        practiceFragment = new PracticeFragment();
        applyExamFragment = new ApplyExamFragment();
        mineFragment = new MineFragment();
        // One stored index picks both the starting fragment and the highlighted bar item, so the
        // two agree. For example, 2 adds ApplyExamFragment and highlights the third item.
        int pageConfig = (int) SystemTools.get(ContextUtil.getContext(), "pageConfig", 0);
        fragmentTransaction = fragmentManager.beginTransaction();
        // Tabs the system restored after a recreation give way to the new ones, so only one shows.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.fl_content) {
                fragmentTransaction.remove(restored);
            }
        }
        switch (pageConfig) {
            case 0:
                currentFragment = homeFragment;
                break;
            case 1:
                currentFragment = practiceFragment;
                break;
            case 2:
                currentFragment = applyExamFragment;
                break;
            case 3:
                currentFragment = mineFragment;
                break;
        }
        fragmentTransaction.add(R.id.fl_content, currentFragment);
        // commitAllowingStateLoss lets the transaction commit even if the activity state has
        // already been saved.
        fragmentTransaction.commitAllowingStateLoss();
        mBottomBarLayout.setCurrentItem(pageConfig);
    }

    /**
     * Every item shares the same text size, normal and selected title colors, and top margin. Only
     * the two icons and the title come from the arrays at this position.
     */
    private BottomBarItem createBottomBarItem(int position) {
        BottomBarItem.Builder builder = new BottomBarItem.Builder(this);
        builder.titleTextSize(10);
        builder.titleNormalColor(R.color.gray_normal);
        builder.titleSelectedColor(R.color.green_btn);
        builder.marginTop(5);
        return builder.create(tabIcons[position], tabSelectedIcons[position], tabTitles[position]);
    }

    @Override
    protected void initData() {
        // The positions here map to the same fragments as the pageConfig switch in initView, so
        // bar index and fragment stay aligned.
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                switch (currentPosition) {
                    case 0:
                        switchFragment(homeFragment);
                        break;
                    case 1:
                        switchFragment(practiceFragment);
                        break;
                    case 2:
                        switchFragment(applyExamFragment);
                        break;
                    case 3:
                        switchFragment(mineFragment);
                        break;
                }
            }
        });
        // Results come back through the view callbacks. onVersionChecked handles the update check.
        mainPresenter.fetchConfig();
        mainPresenter.checkUpdate(false);
    }

    /**
     * Reselecting the current tab does nothing. The first visit to a tab adds it to fl_content,
     * and later visits only show it, so each fragment is added once and the others stay hidden but
     * alive. For example, going from home to practice for the first time hides home and adds
     * practice, and going back hides practice and shows home.
     */
    private void switchFragment(Fragment nextFragment) {
        if (currentFragment != nextFragment) {
            if (!nextFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).add(R.id.fl_content, nextFragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().hide(currentFragment).show(nextFragment).commitAllowingStateLoss();
            }
            // Updating this after the transaction makes the next switch hide the fragment just
            // shown.
            currentFragment = nextFragment;
        }
    }

    @Override
    public void onVersionChecked(UpdateResponse updateResponse) {
        // A null response ends the method early, and downloadUrl stays unchanged.
        if (updateResponse == null)
            return ;
        // The dialog appears only when compareVersion returns -1 for the current version against
        // the new version. Any other result leaves the screen as it is.
        if (Util.compareVersion(updateResponse.getVersion(),updateResponse.getNewversion()) == -1){
            CustomDialog.show(MainActivity.this,
                    R.layout.dialog_update, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            updateContentView = v.findViewById(R.id.txt_update_content);
                            skipButton = v.findViewById(R.id.update_btn_skip);
                            updateButton = v.findViewById(R.id.update_btn_update);
                            skipButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Skip only closes the dialog. downloadUrl is still stored
                                    // below.
                                    dialog.doDismiss();
                                }
                            });
                            updateButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.doDismiss();
                                    // The dialog is dismissed first, and then the permission and
                                    // download flow starts.
                                    startDownload();
                                }
                            });
                        }
                    });
        }
        // The URL is saved whether or not the dialog was shown, because startDownload and
        // onActivityResult read it later.
        downloadUrl = updateResponse.getDownloadurl();
    }

    public void startDownload(){
        // Request code 1001 goes with this listener. The download starts only once write
        // permission for external storage is granted. A denial only shows a toast asking the user
        // to grant it in app settings.
        requestPermissions(1001, new PermissionListener() {
            @Override
            public void onGranted(int requestCode, List<String> grantedList) {
                // A new DownloadApp is created on each grant, with this activity as its listener,
                // so onDownloadSuccess or onDownloadError receive the outcome.
                downloadApp = new DownloadApp(MainActivity.this,MainActivity.this);
                downloadApp.download(downloadUrl);
                showToast("下载中。。");
            }

            @Override
            public void onDenied(int requestCode, List<String> deniedList) {
                showToast("为了更好的体验，请前往应用管理给予软件读写权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDownloadSuccess(String path) {
        // The downloaded path is wrapped in a File and handed straight to installApk.
        File file = new File(path);
        installApk(file);
    }

    @Override
    public void onDownloadError() {
        XLog.tag("MainActivity").e("onDownloadError");
        Toast.makeText(this, "文件更新出错", Toast.LENGTH_LONG).show();
    }

    /**
     * From Android 8 (API 26, O) on, an app needs the allowance to install packages. If it already
     * has it, the installer launches at once. Otherwise the permission helper is asked under code
     * 1015, and a denial opens this app's settings page for it. Older versions launch the
     * installer directly.
     */
    public void installApk(File file){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                launchInstaller(file);
            } else {
                requestPermissions(1015, new PermissionListener() {
                    @Override
                    public void onGranted(int requestCode, List<String> grantedList) {
                        launchInstaller(file);
                    }

                    @Override
                    public void onDenied(int requestCode, List<String> deniedList) {
                        openUnknownSourcesSettings();
                    }
                }, Manifest.permission.REQUEST_INSTALL_PACKAGES);
            }
        }else {
            launchInstaller(file);
        }
    }

    private void openUnknownSourcesSettings(){
        //注意路径必须加上 包名哦
        Uri packageURI = Uri.parse("package:" + getPackageName());
        // The package: URI opens the settings page for this app only. Code 1015 is handled in
        // onActivityResult, so returning from that page can relaunch the installer.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 1015);
    }

    public void launchInstaller(File file) {
            Intent open=new Intent(Intent.ACTION_VIEW);
            open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24

                open.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件

                // The authority passed here is the package name, so FileProvider can only build
                // the URI if a provider is declared with that same authority.
                Uri apkUri = FileProvider.getUriForFile(this, getPackageName(), file);//通过FileProvider创建一个content类型的Uri
                open.setDataAndType(apkUri, "application/vnd.android.package-archive");

            } else {
                open.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            if (getPackageManager().queryIntentActivities(open, 0).size() > 0) {//判断是否有程序能响应这个intent
                startActivity(open);
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ApiDebug.log("onActivityResult", "MainActivity-onActivityResult");
        // Only code 1015 is handled, and only on RESULT_OK. The APK path is rebuilt from
        // Util.getFilePath and Util.getApkFileName rather than taken from onDownloadSuccess. If no
        // download URL was ever stored, the activity finishes instead.
        switch (requestCode) {
            case 1015:
                if (resultCode == Activity.RESULT_OK) {
                    if (downloadUrl != null){
                        String filePath = Util.getFilePath(MainActivity.this, Util.getApkFileName());
                        File file = new File(filePath);
                        launchInstaller(file);
                    }else {
                        finish();
                    }
                }
                break;
        }
    }

}
