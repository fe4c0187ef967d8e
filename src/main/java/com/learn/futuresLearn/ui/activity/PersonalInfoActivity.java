/*
 * Lets the user edit their nickname and avatar, save them to the server, or log out. Stored values
 * are loaded into the form when the screen starts. Picking or taking a photo previews it and
 * uploads it, and only the upload reply sets headUrl. The title bar's right action checks both
 * fields, then sends the avatar, the nickname and an empty bio through the change presenter; on
 * success the same values are written to local storage and the screen closes. Logging out calls
 * the server and clears local user data when that call finishes.
 */
package com.learn.futuresLearn.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.learn.futuresLearn.Constants;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.NoDataResponse;
import com.learn.futuresLearn.bean.UploadResponse;
import com.learn.futuresLearn.contract.ChangeUserInfoContract;
import com.learn.futuresLearn.contract.UploadContract;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.net.RetrofitHelper;
import com.learn.futuresLearn.net.common.ResponseObserver;
import com.learn.futuresLearn.presenter.ChangeUserInfoPresenter;
import com.learn.futuresLearn.presenter.UploadPresenter;
import com.learn.futuresLearn.utils.ContextUtil;
import com.learn.futuresLearn.utils.GlideUtil;
import com.learn.futuresLearn.utils.rxjava.RxSchedulers;
import com.learn.futuresLearn.utils.sp.UserToos;

import java.io.File;
import java.util.HashMap;

public class PersonalInfoActivity extends BaseActivity  implements UploadContract.IUploadView ,
        ChangeUserInfoContract.IChangeUserInfoView{
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.imv_head)
    ImageView imv_head;
    //昵称
    @BindView(R.id.edt_tel)
    EditText edt_tel;
    @BindView(R.id.view_top)
    View view_top;
    /**
     * Starts empty, so submitUserInfo refuses to save until either a stored avatar URL has been
     * loaded or an upload has succeeded. Picking a photo alone does not fill it.
     */
    private String headUrl = "";
    /**
     * Built only from the compressed photo path and handed to the upload.
     */
    private File headFile;
    @InjectPresenter
    UploadPresenter uploadPresenter;
    @InjectPresenter
    ChangeUserInfoPresenter changeUserInfoPresenter;


    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {

        setContentView(R.layout.activity_personal_info);
    }

    @Override
    protected void initView() {
        titleBar.getTitleView().getPaint().setFakeBoldText(true); //加粗字体
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                submitUserInfo();
            }
        });
        loadUserInfo();

    }

    private void loadUserInfo(){
       //昵称
        String nickname = (String) UserToos.get(ContextUtil.getContext(), "nickname", "");
        edt_tel.setText(nickname);


       // 头像
        String headImg = (String) UserToos.get(ContextUtil.getContext(), "headUrl", "");
        // An empty stored URL, for example before any save, shows the bundled default icon as a
        // background instead of loading an image through Glide.
        if (!headImg.equals("")) {
            headUrl = headImg;
            GlideUtil.loadImage(imv_head, headImg);
        } else {
            imv_head.setBackgroundResource(R.mipmap.icon_mine_head);
        }
    }

    @Override
    protected void initData() {


    }

    @OnClick({R.id.rl_headImg, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                showMessageDialog("退出登录", "是否退出登录","退出", "取消");
                break;
            case R.id.rl_headImg:
                showBottomMenu(Constants.PHOTO_MENU_ITEMS);
                break;
        }
    }
    @Override
    public void onMessageOk() {
        super.onMessageOk();
        // bindToLifecycle ties the request to this activity, so it is disposed if the screen is
        // destroyed before the reply arrives.
        RetrofitHelper.getInstance().logout()
                .compose(RxSchedulers.getIoToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<NoDataResponse>(this, "加载中", true) {

                    @Override
                    public void onSuccess(NoDataResponse noDataResponse) {

                    }
                    @Override
                    public void onFinish() {
                        //清空用户数据
                      UserToos.clear(ContextUtil.getContext());

                        PersonalInfoActivity.this.finish();
                    }
                });
    }

    private void submitUserInfo(){
        // Checks run avatar first, then nickname, so only the first failing message is shown.
        if (TextUtils.isEmpty(headUrl)){
            showToast("头像数据不能为空");
            return;
        }
        if (TextUtils.isEmpty(edt_tel.getText())){
            showToast("昵称不能为空");
            return;
        }
        // Bio is always sent as an empty string from this screen.
        updateUserInfo(headUrl,edt_tel.getText().toString(),"");
    }
    private void updateUserInfo(String avatar,String nickName,String bio){
        final HashMap<String, String> map = new HashMap<>();
        map.put("avatar", avatar);
        map.put("nickname", nickName);
        map.put("bio", bio);
        changeUserInfoPresenter.changeUserInfo(true,map);
    }
    //bottom_menu item点击响应
    @Override
    public void onBottomMenuItemClick(String which, int pos) {
        if (pos == 0) {
            // Position 0 opens the album picker with the {1,1} ratio pair; any other position
            // takes a photo with {9,11}.
            selectImage(true, true, true, false, 9, false, new float[]{1,1});
        } else {
            //9:11
            takePhoto(true, true, true, false, new float[]{9,11});
        }
    }

    @Override
    public void onPhotoSelected(Photo photo) {
        super.onPhotoSelected(photo);
        // An empty compressPath skips both the preview and the upload, so the previous avatar and
        // headUrl stay in place.
        if (!TextUtils.isEmpty(photo.compressPath)) {
            headFile = new File(photo.compressPath);
            GlideUtil.loadImage(imv_head, photo.compressPath);
            //上传到服务器
            uploadPresenter.upload(true, headFile);
        }

    }

    @Override
    public void onUploadSuccess(UploadResponse response) {
        // Host and relative URL are joined directly, with no separator added, so the host must
        // supply any slash.
        headUrl= response.getHost() + response.getUrl();
    }

    @Override
    public void onUpdateSuccess() {
        //修改成功
        UserToos.put(ContextUtil.getContext(), "headUrl", headUrl);
        UserToos.put(ContextUtil.getContext(), "nickname", edt_tel.getText().toString());
        finish();
    }
}
