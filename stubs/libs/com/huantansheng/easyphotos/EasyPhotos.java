/*
 * Stand-in for EasyPhotos' entry point. There is no album or camera screen here: createAlbum(...)
 * gives an album builder that picks the newest pictures from the device's pictures folders,
 * createCamera(...) a camera builder that stands in for the camera by returning the newest
 * picture. See AlbumBuilder.
 */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    private EasyPhotos() {
    }

    /**
     * Album builder. isShowCamera would add a camera entry to the album screen, which this
     * stand-in does not have. imageEngine decodes pictures for cropping (null: BitmapFactory).
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false, imageEngine);
    }

    /**
     * Camera builder: always one picture, the newest one.
     */
    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true, null);
    }
}
