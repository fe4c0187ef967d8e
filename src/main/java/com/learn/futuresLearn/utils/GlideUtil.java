package com.learn.futuresLearn.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a network url or a local file path into an ImageView.
 */
public class GlideUtil {
    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}
