/*
 * Stand-in for EasyPhotos' AlbumBuilder, with the setters the app calls:
 *   setCount(count)                  how many photos to return (album only; default 1)
 *   setCapture(type)                 file type to accept: "IMAGE" or "VIDEO" (default "IMAGE")
 *   enableSingleCheckedBack(single)  return a single photo whatever setCount says
 *   isCompress(useCompress)          compress the result through the CompressEngine
 *   setCompressEngine(engine)        the CompressEngine
 *   isCrop(crop)                     crop each picture (images only)
 *   setCompressionQuality(quality)   JPEG quality (0-100) of cropped pictures
 *   setCircleDimmedLayer(circleCrop) crop to a circle (centred square, transparent corners, PNG)
 *   setShowCropFrame(showFrame), setShowCropGrid(showGrid)  crop-screen frame and grid; ignored,
 *                                    there is no crop screen here
 *   setFreeStyleCropEnabled(freeCrop) free crop: the user would draw the frame, so the whole
 *                                    picture is kept
 *   setAspectRatio(x, y)             aspect ratio of the crop (ignored by circle and free crop)
 *   start(callback)                  starts the pick
 * The pick runs off the main thread: it lists the image files under
 * Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES) and the app's
 * getExternalFilesDir(DIRECTORY_PICTURES) (sub-folders too, hidden ones skipped), newest first,
 * takes the first count, crops them into the app's cache dir when asked, compresses them through
 * the CompressEngine when asked, and hands them to SelectCallback.onResult on the main thread. With
 * no pictures the list is empty.
 */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.CompressEngine;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Runs a photo pick with no screen at all. start spawns a thread that calls pick, which walks both
 * picture folders down to MAX_DEPTH levels below each root, drops files already seen by canonical
 * path, sorts newest first (ties by path) and keeps the first count, or just one in camera or
 * single mode. cropAll then crops when crop is set, and the CompressEngine runs when compression
 * is on, an engine is set and the list is not empty. deliver hands the photos and their original
 * paths to the callback on the main thread.
 */
public class AlbumBuilder {

    private static final String TAG = "EasyPhotos";
    private static final int MAX_DEPTH = 4;
    private static final int MAX_DECODE_SIDE = 2048;

    private final Activity activity;
    private final boolean camera;
    private final ImageEngine imageEngine;

    private int count = 1;
    private String capture = "IMAGE";
    private boolean single;
    private boolean useCompress;
    private CompressEngine compressEngine;
    private boolean crop;
    private int quality = 90;
    private boolean circleCrop;
    private boolean freeCrop;
    private float aspectX = 1f;
    private float aspectY = 1f;

    public AlbumBuilder(Activity activity, boolean camera, ImageEngine imageEngine) {
        this.activity = activity;
        this.camera = camera;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    public AlbumBuilder setCapture(String capture) {
        if (capture != null) {
            this.capture = capture;
        }
        return this;
    }

    public AlbumBuilder enableSingleCheckedBack(boolean single) {
        this.single = single;
        return this;
    }

    public AlbumBuilder isCompress(boolean useCompress) {
        this.useCompress = useCompress;
        return this;
    }

    public AlbumBuilder setCompressEngine(CompressEngine compressEngine) {
        this.compressEngine = compressEngine;
        return this;
    }

    public AlbumBuilder isCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public AlbumBuilder setCompressionQuality(int quality) {
        this.quality = Math.max(0, Math.min(100, quality));
        return this;
    }

    public AlbumBuilder setCircleDimmedLayer(boolean circleCrop) {
        this.circleCrop = circleCrop;
        return this;
    }

    public AlbumBuilder setShowCropFrame(boolean showCropFrame) {
        return this;
    }

    public AlbumBuilder setShowCropGrid(boolean showCropGrid) {
        return this;
    }

    public AlbumBuilder setFreeStyleCropEnabled(boolean freeCrop) {
        this.freeCrop = freeCrop;
        return this;
    }

    public AlbumBuilder setAspectRatio(float aspectX, float aspectY) {
        if (aspectX > 0 && aspectY > 0) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
        }
        return this;
    }

    /**
     * Starts the pick; the result reaches callback on the main thread.
     */
    public void start(final SelectCallback callback) {
        final Context context = activity.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        // EasyPhotos opens its album or camera screen and waits for the user to choose. Here no
        // user step takes place: the choice is made on this new thread, and the callback is posted
        // as soon as listing, cropping and compression finish.
        new Thread(() -> {
            final ArrayList<Photo> photos = pick(context);
            if (crop) {
                cropAll(context, photos);
            }
            if (photos.isEmpty() || !useCompress || compressEngine == null) {
                deliver(main, callback, photos, useCompress && !photos.isEmpty());
                return;
            }
            compressEngine.compress(context, photos, new CompressEngine.Callback() {
                @Override
                public void onSuccess() {
                    deliver(main, callback, photos, false);
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.w(TAG, "compression failed", error);
                    deliver(main, callback, photos, true);
                }
            });
        }, "EasyPhotos-pick").start();
    }

    private static void deliver(Handler main, final SelectCallback callback, final ArrayList<Photo> photos, final boolean isOriginal) {
        final ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.path);
        }
        main.post(() -> {
            if (callback != null) {
                callback.onResult(photos, paths, isOriginal);
            }
        });
    }

    // ---- picking ----

    private ArrayList<Photo> pick(Context context) {
        List<File> files = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        List<File> roots = new ArrayList<>();
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        roots.add(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        for (File root : roots) {
            collect(root, 0, files, seen);
        }
        Collections.sort(files, (a, b) -> {
            int byTime = Long.compare(b.lastModified(), a.lastModified());
            return byTime != 0 ? byTime : a.getPath().compareTo(b.getPath());
        });
        int limit = (camera || single) ? 1 : count;
        ArrayList<Photo> photos = new ArrayList<>();
        for (File file : files) {
            if (photos.size() >= limit) {
                break;
            }
            photos.add(toPhoto(file));
        }
        return photos;
    }

    private void collect(File dir, int depth, List<File> out, Set<String> seen) {
        if (dir == null || depth > MAX_DEPTH) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, depth + 1, out, seen);
            } else if (child.isFile() && child.length() > 0 && accepts(mimeType(child.getName()))) {
                String key;
                try {
                    key = child.getCanonicalPath();
                } catch (IOException e) {
                    key = child.getAbsolutePath();
                }
                if (seen.add(key)) {
                    out.add(child);
                }
            }
        }
    }

    private boolean accepts(String mime) {
        if (mime == null) {
            return false;
        }
        return mime.startsWith(capture.toLowerCase(Locale.ROOT) + "/");
    }

    private static Photo toPhoto(File file) {
        String mime = mimeType(file.getName());
        int width = 0;
        int height = 0;
        if (mime != null && mime.startsWith("image/")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            width = Math.max(0, bounds.outWidth);
            height = Math.max(0, bounds.outHeight);
        }
        return new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath(), file.lastModified(),
                width, height, file.length(), mime);
    }

    private static final List<String> IMAGE_EXT = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif");
    private static final List<String> VIDEO_EXT = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (IMAGE_EXT.contains(ext)) {
            return "image/" + (ext.equals("jpg") ? "jpeg" : ext);
        }
        if (VIDEO_EXT.contains(ext)) {
            return ext.equals("3gp") ? "video/3gpp" : ext.equals("mov") ? "video/quicktime" : ext.equals("mkv") ? "video/x-matroska" : "video/" + ext;
        }
        return null;
    }

    // ---- cropping ----

    private void cropAll(Context context, List<Photo> photos) {
        File dir = new File(context.getCacheDir(), "easyphotos");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        for (int k = 0; k < photos.size(); k++) {
            Photo photo = photos.get(k);
            if (photo.type == null || !photo.type.startsWith("image/")) {
                continue;
            }
            try {
                Bitmap source = decode(context, photo);
                if (source == null) {
                    continue;
                }
                Bitmap cropped = cropBitmap(source);
                File out = new File(dir, "crop_" + System.currentTimeMillis() + "_" + k + (circleCrop ? ".png" : ".jpg"));
                try (OutputStream os = new FileOutputStream(out)) {
                    cropped.compress(circleCrop ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, os);
                }
                photo.cropPath = out.getAbsolutePath();
            } catch (Exception e) {
                Log.w(TAG, "crop failed for " + photo.path, e);
            }
        }
    }

    private Bitmap decode(Context context, Photo photo) {
        if (imageEngine != null) {
            try {
                Bitmap bitmap = imageEngine.getCacheBitmap(context, photo.uri, MAX_DECODE_SIDE, MAX_DECODE_SIDE);
                if (bitmap != null) {
                    return bitmap;
                }
            } catch (Exception e) {
                Log.w(TAG, "image engine could not decode " + photo.path, e);
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (Math.max(photo.width, photo.height) / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(photo.path, options);
    }

    private Bitmap cropBitmap(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (circleCrop) {
            int side = Math.min(w, h);
            Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            int left = (w - side) / 2;
            int top = (h - side) / 2;
            canvas.drawBitmap(source, new Rect(left, top, left + side, top + side), new Rect(0, 0, side, side), paint);
            return out;
        }
        if (freeCrop) {
            return source;
        }
        // Largest centred frame with the asked aspect ratio.
        int cw = w;
        int ch = Math.round(w * aspectY / aspectX);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * aspectX / aspectY);
        }
        cw = Math.max(1, Math.min(cw, w));
        ch = Math.max(1, Math.min(ch, h));
        return Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
