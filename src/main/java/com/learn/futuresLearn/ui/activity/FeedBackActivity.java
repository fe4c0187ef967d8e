/*
 * Collects a feedback title, body and optional picture and sends them through FeedbackPresenter.
 * The picture comes from the album or the camera through a bottom menu. It is shown in the
 * add-picture view and uploaded at once, and the returned host plus url is kept in imageUrl and
 * sent as img. This class watches both text fields to grey or green the commit button, while
 * commitFeedback separately checks that neither field is empty before sending.
 */
package com.learn.futuresLearn.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.learn.futuresLearn.Constants;
import com.learn.futuresLearn.R;
import com.learn.futuresLearn.base.BaseActivity;
import com.learn.futuresLearn.bean.UploadResponse;
import com.learn.futuresLearn.contract.FeedbackContract;
import com.learn.futuresLearn.contract.UploadContract;
import com.learn.futuresLearn.inject.InjectPresenter;
import com.learn.futuresLearn.presenter.FeedbackPresenter;
import com.learn.futuresLearn.presenter.UploadPresenter;
import com.learn.futuresLearn.utils.GlideUtil;

import java.io.File;
import java.util.HashMap;

public class FeedBackActivity extends BaseActivity implements UploadContract.IUploadView, FeedbackContract.IFeedbackView, TextWatcher {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.imv_add_pic)
    ImageView imv_add_pic;
    @BindView(R.id.edt_feedback_title)
    EditText edt_feedback_title;
    @BindView(R.id.edt_feedback_content)
    EditText edt_feedback_content;

    @InjectPresenter
    UploadPresenter uploadPresenter;
    @InjectPresenter
    FeedbackPresenter feedbackPresenter;
    private File imageFile;
    /**
     * Empty until an upload succeeds, so feedback sent without a picture carries img as an empty
     * string. Each later upload overwrites it.
     */
    private String imageUrl = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        changeImmersiveStatusBar(view_top);
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initView() {
        title.setText(R.string.feedback);
        edt_feedback_title.addTextChangedListener(this);
        edt_feedback_content.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btn_commit, R.id.imv_add_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:   // 提交反馈
                commitFeedback();
                break;
            case R.id.imv_add_pic:  // 添加图片
                showBottomMenu(Constants.PHOTO_MENU_ITEMS);
                break;
        }
    }

    /**
     * Only emptiness is checked. afterTextChanged changes just the button background and never
     * disables it, so these checks are what stop a blank submission.
     */
    private void commitFeedback() {
        if (TextUtils.isEmpty(edt_feedback_title.getText())) {
            showToast("标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(edt_feedback_content.getText())) {
            showToast("内容不能为空");
            return;
        }

        submitFeedback(edt_feedback_title.getText().toString(), edt_feedback_content.getText().toString(), imageUrl);
    }

    private void submitFeedback(String title, String content, String img) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("img", img);
        feedbackPresenter.feedback(true, params);
    }

    // 底部菜单选择事件
    @Override
    public void onBottomMenuItemClick(String text, int index) {
        // 0 - 相册，其他 - 拍照
        if (0 == index) {
            selectImage(true, false, true, false, 9, false, new float[]{1f, 1f});
        } else {
            takePhoto(true, false, true, false, new float[]{1f, 1f});
        }
    }

    @Override
    public void onPhotoSelected(Photo photoBean) {
        super.onPhotoSelected(photoBean);
        // A pick without a compressed path is ignored, and neither the preview nor imageUrl
        // changes.
        if (!TextUtils.isEmpty(photoBean.compressPath)) {

            imageFile = new File(photoBean.compressPath);
            GlideUtil.loadImage(imv_add_pic, photoBean.compressPath);

            // The upload starts right away, but imageUrl is filled only once onUploadSuccess runs.
            uploadPresenter.upload(true, imageFile);
        }
    }

    @Override
    public void onFeedbackSuccess() {
        showToast("反馈成功");

        finish();
    }

    @Override
    public void onFeedbackError(String msg) {
        showToast(msg);
    }


    @Override
    public void onUploadSuccess(UploadResponse response) {
        // Host and url are joined with no separator, e.g. host "H/" and url "a.png" give
        // "H/a.png".
        imageUrl = response.getHost() + response.getUrl();

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are read instead of the editable passed in, because the same watcher serves
        // the title and the content.
        if (TextUtils.isEmpty(edt_feedback_title.getText()) || TextUtils.isEmpty(edt_feedback_content.getText())) {
            btn_commit.setBackgroundResource(R.drawable.gray_btn);
        } else {
            btn_commit.setBackgroundResource(R.drawable.green_btn);
        }
    }
}
