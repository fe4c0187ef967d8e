package com.learn.futuresLearn.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.learn.futuresLearn.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package with OkHttp to Util.getFilePath(context, Util.getApkFileName()),
 * the same path MainActivity rebuilds later, and reports the result on the main thread.
 */
public class DownloadApp {

    /**
     * Result callbacks, always called on the main thread.
     */
    public interface DownloadAppListener {
        void onDownloadSuccess(String path);

        void onDownloadError();
    }

    private final Context context;
    private final DownloadAppListener listener;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadApp(Context context, DownloadAppListener listener) {
        // The application context is kept so a long download does not hold the activity.
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.listener = listener;
        this.client = new OkHttpClient();
    }

    /**
     * Starts the download on OkHttp's background thread. A null or malformed url is reported as an
     * error.
     */
    public void download(String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            // Request.Builder.url throws on null or malformed urls.
            postError();
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                postError();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        postError();
                        return;
                    }
                    String path = Util.getFilePath(context, Util.getApkFileName());
                    save(response.body(), new File(path));
                    postSuccess(path);
                } catch (IOException e) {
                    postError();
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Writes the body to a temporary file next to the target and renames it when complete, so a
     * broken download never leaves a partial package at the final path.
     */
    private void save(ResponseBody body, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File temp = new File(target.getPath() + ".tmp");
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(temp);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            out.close();
            temp.delete();
            throw e;
        } finally {
            out.close();
            in.close();
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot rename " + temp);
        }
    }

    private void postSuccess(final String path) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloadSuccess(path);
                }
            }
        });
    }

    private void postError() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloadError();
                }
            }
        });
    }
}
