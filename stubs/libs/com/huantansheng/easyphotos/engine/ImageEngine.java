/*
 * Stand-in for EasyPhotos' ImageEngine: how the picker decodes a picture (used when it crops).
 * Called off the main thread; may block.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageEngine {
    /**
     * Decodes the image at uri scaled down to fit within width x height.
     */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
