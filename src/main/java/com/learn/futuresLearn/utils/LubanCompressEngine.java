package com.learn.futuresLearn.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.huantansheng.easyphotos.engine.CompressEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * The photo picker's compress engine: compresses each photo (its crop when there is one) with
 * Luban into the app's cache dir and sets its compressPath. Files under 100 KB are kept as they
 * are. One shared instance.
 */
public class LubanCompressEngine implements CompressEngine {

    private static final LubanCompressEngine INSTANCE = new LubanCompressEngine();

    private LubanCompressEngine() {
    }

    public static LubanCompressEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Runs on the calling thread, or on a new thread when called on the main thread. The
     * callback gets onSuccess once every photo is compressed, or onFailure at the first error.
     */
    @Override
    public void compress(final Context context, final ArrayList<Photo> photos, final Callback callback) {
        Runnable work = new Runnable() {
            @Override
            public void run() {
                try {
                    compressAll(context.getApplicationContext(), photos);
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(work, "luban-compress").start();
        } else {
            work.run();
        }
    }

    private void compressAll(Context context, List<Photo> photos) throws IOException {
        File dir = new File(context.getCacheDir(), "luban");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        for (Photo photo : photos) {
            String source = TextUtils.isEmpty(photo.cropPath) ? photo.path : photo.cropPath;
            List<File> out = Luban.with(context)
                    .load(new File(source))
                    .ignoreBy(100)
                    .setFocusAlpha(source.toLowerCase().endsWith(".png"))
                    .setTargetDir(dir.getAbsolutePath())
                    .get();
            if (out == null || out.isEmpty() || out.get(0) == null) {
                throw new IOException("Luban gave no file for " + source);
            }
            photo.compressPath = out.get(0).getAbsolutePath();
        }
    }
}
