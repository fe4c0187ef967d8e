/*
 * Stands in for the app's backend (which is not part of this repository), for tests and local
 * runs. It serves the HTTP API the app calls, with real logic on its own data: users and tokens,
 * the question bank of class path resource backend/questions.json, papers, answer checking,
 * records, collections, wrong questions, statistics, uploads and feedback. Loopback only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A running stand-in backend. Each started server has its own in-memory state and its own temp
 * directory for uploads, removed by stop().
 */
public final class BackendServer {

    static final String APK_PATH = "uploads/app.apk";
    private static final String UPLOAD_PATH = "api/common/upload";
    private static final int MAX_BODY = 16 * 1024 * 1024;
    private static final int MAX_UPLOADS = 1000;
    private static final Pattern HOST = Pattern.compile("[A-Za-z0-9.\\-]+(:[0-9]{1,5})?|\\[[0-9A-Fa-f:.]+\\](:[0-9]{1,5})?");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store = new Store();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ThreadPoolExecutor pool;
    private final Path uploadDir;
    private int uploads;

    private BackendServer(int port) throws IOException {
        uploadDir = Files.createTempDirectory("backend-uploads").toRealPath();
        writeApk(uploadDir.resolve("app.apk"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pool = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(100), r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }, new ThreadPoolExecutor.CallerRunsPolicy());
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a fresh server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL, e.g. "http://127.0.0.1:8089/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The directory holding uploaded files (and the update package app.apk). */
    public File uploadDir() {
        return uploadDir.toFile();
    }

    /** What api/index/verinfo answers: status ("normal" or "hidden") and is_main (0 or 1). */
    public void setMode(String status, int isMain) {
        store.setMode(status, isMain);
    }

    /** The start tab api/index/config answers (0..3). */
    public void setPageConfig(int pageConfig) {
        store.setPageConfig(pageConfig);
    }

    /** The latest version api/index/update offers, with its description. */
    public void setLatestVersion(String versionName, int versionCode, String content) {
        store.setLatestVersion(versionName, versionCode, content);
    }

    /** Feedback received so far: each entry is {title, content, img}. */
    public List<String[]> feedback() {
        List<String[]> out = new ArrayList<>();
        for (Store.Feedback f : store.feedback()) {
            out.add(new String[]{f.title, f.content, f.img});
        }
        return out;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // best effort: the temp directory may already be gone
        }
    }

    /** Runs a server until killed: port from args[0], default 8089. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in running at " + s.url());
        Thread.currentThread().join();
    }

    // ---- requests ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if (path.startsWith("uploads/") && (method.equals("GET") || method.equals("HEAD"))) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = header(ex, "Content-Type").toLowerCase(Locale.ROOT);
            byte[] body = method.equals("POST") ? readBody(ex) : new byte[0];
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String host = host(ex);
            Map<String, Object> reply;
            if (path.equals(UPLOAD_PATH) || path.equals(UPLOAD_PATH + "/")) {
                reply = upload(header(ex, "Content-Type"), body, host);
            } else {
                reply = dispatch(path, params, ex.getRequestHeaders().getFirst("token"), host);
            }
            if (reply == null) {
                send(ex, 404, Store.envelope(404, "not found: /" + path));
            } else {
                send(ex, 200, reply);
            }
        } catch (Store.ApiException e) {
            send(ex, 200, Store.envelope(e.code, e.getMessage()));
        } catch (TooLarge e) {
            send(ex, 413, Store.envelope(413, "请求内容过大"));
        } catch (RuntimeException e) {
            send(ex, 500, Store.envelope(500, "服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    /** The JSON requests; null for an unknown path. */
    private Map<String, Object> dispatch(String path, Map<String, String> p, String token, String host) {
        switch (path) {
            case "api/index/verinfo": return store.verinfo();
            case "api/index/config": return store.config();
            case "api/index/update": return store.update(p, host);
            case "api/user/login": return store.login(p);
            case "api/user/register": return store.register(p);
            case "api/user/resetpwd": return store.resetpwd(p);
            case "api/user/profile": return store.profile(token, p);
            case "api/user/logout": return store.logout(token);
            case "api/exam/list": return store.examList(token, p);
            case "api/exam/random": return store.random(token, p);
            case "api/exam/generate": return store.generate(token, p);
            case "api/exam/questions": return store.questions(token, p);
            case "api/exam/handpaper": return store.handpaper(token, p);
            case "api/exam/card": return store.card(token, p);
            case "api/exam/records": return store.records(token, p);
            case "api/exam/collects": return store.collects(token, p);
            case "api/exam/wrongs": return store.wrongs(token, p);
            case "api/exam/collect": return store.collect(token, p);
            case "api/exam/delwrong": return store.delwrong(token, p);
            case "api/exam/statistics": return store.statistics(token);
            case "api/feedback/add": return store.addFeedback(token, p);
            case "api/common/uploadurl": {
                Map<String, Object> r = Store.envelope(200, "ok");
                r.put("url", host + UPLOAD_PATH + "/");
                return r;
            }
            default: return null;
        }
    }

    /** Stores the multipart part named "file" under uploads/yyyyMMdd/. */
    private Map<String, Object> upload(String contentType, byte[] body, String host) throws IOException {
        Matcher m = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(contentType);
        if (!contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !m.find()) {
            throw new Store.ApiException(400, "没有上传文件");
        }
        Part file = findFilePart(body, m.group(1) != null ? m.group(1) : m.group(2));
        if (file == null) {
            throw new Store.ApiException(400, "没有上传文件");
        }
        Matcher e = Pattern.compile("\\.([A-Za-z0-9]{1,8})$").matcher(file.filename);
        String ext = e.find() ? "." + e.group(1).toLowerCase(Locale.ROOT) : "";
        byte[] name = new byte[6];
        String url;
        synchronized (this) {
            if (uploads >= MAX_UPLOADS) {
                throw new Store.ApiException(400, "上传文件过多");
            }
            uploads++;
            random.nextBytes(name);
            url = "uploads/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + '/'
                    + Store.hex(name) + ext;
        }
        Path target = uploadDir.resolve(url.substring("uploads/".length()));
        Files.createDirectories(target.getParent());
        Files.write(target, Arrays.copyOfRange(body, file.start, file.end));
        Map<String, Object> r = Store.envelope(200, "上传成功");
        r.put("host", host);
        r.put("url", url);
        return r;
    }

    private static final class Part {
        String filename;
        int start, end;
    }

    /** The first part named "file" of a multipart body, or null. */
    private static Part findFilePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length;
            if (headersStart + 2 > body.length || (body[headersStart] == '-' && body[headersStart + 1] == '-')) {
                return null;   // closing delimiter
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) {
                return null;
            }
            int end = indexOf(body, next, headersEnd + 4);
            if (end < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher disposition = Pattern.compile("(?im)^content-disposition:(.*)$").matcher(headers);
            if (disposition.find()) {
                String d = disposition.group(1);
                Matcher name = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"").matcher(d);
                Matcher filename = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(d);
                if (name.find() && name.group(1).equals("file")) {
                    Part part = new Part();
                    part.filename = filename.find() ? filename.group(1) : "";
                    part.start = headersEnd + 4;
                    part.end = end;
                    return part;
                }
            }
            at = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path file = uploadDir.resolve(URLDecoder.decode(path.substring("uploads/".length()), "UTF-8")).normalize();
        if (!file.startsWith(uploadDir) || !Files.isRegularFile(file)) {
            send(ex, 404, Store.envelope(404, "not found: /" + path));
            return;
        }
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".webp") ? "image/webp"
                : name.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- plumbing ----

    private static final class TooLarge extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buf)) > 0; ) {
                if (out.size() + n > MAX_BODY) {
                    throw new TooLarge();
                }
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    /** Adds the pairs of a URL-encoded string (query or form body) to params. */
    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | UnsupportedEncodingException e) {
                throw new Store.ApiException(400, "参数编码错误");
            }
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** "http://HOST/" from the request's Host header, else this server's own URL. */
    private String host(HttpExchange ex) {
        String h = header(ex, "Host");
        return HOST.matcher(h).matches() ? "http://" + h + "/" : url();
    }

    private void send(HttpExchange ex, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small zip standing for the update package offered by api/index/update. */
    private static void writeApk(Path target) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(target))) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Update package of the backend stand-in.\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
    }
}
