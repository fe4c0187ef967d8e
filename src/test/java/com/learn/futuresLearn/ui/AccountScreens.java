package com.learn.futuresLearn.ui;

import android.app.Activity;
import android.widget.EditText;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.learn.futuresLearn.AppTestCase;
import com.learn.futuresLearn.bean.UserInfoResponse;
import com.learn.futuresLearn.net.RetrofitHelper;

import java.io.File;

/** Steps shared by the account screens' tests. */
abstract class AccountScreens extends AppTestCase {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The album's pick of picture (a PNG from writePicture()), already compressed. */
    static Photo photo(File picture) {
        Photo photo = new Photo(picture.getName(), null, picture.getPath(), 0, 16, 16, picture.length(), "image/png");
        photo.compressPath = picture.getPath();
        return photo;
    }

    /** Logs in on the backend directly. */
    static UserInfoResponse login(String account, String password) {
        return RetrofitHelper.getInstance().login(params("account", account, "password", password)).blockingFirst();
    }
}
