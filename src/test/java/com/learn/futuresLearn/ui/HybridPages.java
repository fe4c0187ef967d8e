package com.learn.futuresLearn.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.learn.futuresLearn.plug.TechFinJavaScriptInterface;
import com.learn.futuresLearn.utils.ContextUtil;

import org.json.JSONArray;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Shared steps of the web screens' tests. */
final class HybridPages {
    private HybridPages() {
    }

    /** Installs the offline package 10000001 as MPNebula would; returns its entry page. */
    static File installOfflinePackage() throws Exception {
        File page = new File(ContextUtil.getContext().getFilesDir(), "nebula/10000001/www/index.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html><body>home</body></html>".getBytes(StandardCharsets.UTF_8));
        return page;
    }

    /** A small real PNG in the app's pictures folder, where the album picks from. */
    static File writePicture() throws Exception {
        File file = new File(ContextUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xFF0000);
        ImageIO.write(image, "png", file);
        return file;
    }

    static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static WebView webViewIn(View root) {
        WebView webView = (WebView) find(root, v -> v instanceof WebView);
        assertNotNull("no WebView", webView);
        return webView;
    }

    /** The page calls AndroidJs.jsFunction("uploadPic"); the photo menu opens and item is chosen. */
    static void choosePhoto(WebView webView, String item) {
        ((TechFinJavaScriptInterface) shadowOf(webView).getJavascriptInterface("AndroidJs")).jsFunction("uploadPic");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue("photo menu not shown", menu != null && menu.isShowing());
        assertNotNull(text(menu.getWindow().getDecorView(), "从相册选择"));
        text(menu.getWindow().getDecorView(), item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** script is the page call test("<url>"); url must be the backend's stored copy of picture. */
    static void assertUploadedSent(String script, File picture, BackendServer backend) throws Exception {
        Matcher call = Pattern.compile("test\\((.*)\\)").matcher(script);
        assertTrue(script, call.matches());
        // the argument as the page's JS reads it
        String url = new JSONArray("[" + call.group(1) + "]").getString(0);
        assertTrue(url, url.startsWith(backend.url() + "uploads/"));
        File stored = new File(backend.uploadDir(), url.substring((backend.url() + "uploads/").length()));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(stored.toPath()));
    }
}
