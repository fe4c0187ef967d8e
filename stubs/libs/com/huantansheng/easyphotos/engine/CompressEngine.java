/*
 * Stand-in for EasyPhotos' CompressEngine: compresses the picked photos (each one's cropPath when
 * set, else its path), sets each photo's compressPath, then calls the callback once.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface CompressEngine {

    void compress(Context context, ArrayList<Photo> photos, Callback callback);

    interface Callback {
        void onSuccess();

        void onFailure(Throwable error);
    }
}
