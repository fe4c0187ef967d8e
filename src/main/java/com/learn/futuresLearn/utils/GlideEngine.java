package com.learn.futuresLearn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The photo picker's image engine: decodes pictures with Glide. One shared instance.
 */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Blocks until Glide has decoded the picture, scaled down (never up) to fit within
     * width x height. Must not run on the main thread.
     */
    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        return Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(uri)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .submit(width, height)
                .get();
    }
}
