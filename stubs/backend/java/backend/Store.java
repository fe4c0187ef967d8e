/*
 * Part of the stand-in for the app's backend (see BackendServer): one server's users, papers,
 * records, collections and the logic of every request.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One server's in-memory state (users, tokens, generated papers, results, collections, wrong
 * questions, feedback, version settings) and the logic of every JSON request. Each public-to-package
 * method is one request: it takes the request's parameters and the token header and returns the
 * response fields after "code" and "msg". Refusals throw ApiException. All methods are synchronized.
 */
final class Store {

    /** A refusal: answered as {"code": code, "msg": message}. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // Bounds, so one server cannot grow without limit
    private static final int MAX_USERS = 10000;
    private static final int MAX_TOKENS = 20000;
    private static final int MAX_GENERATED = 5000;
    private static final int MAX_FEEDBACK = 1000;
    private static final int MAX_PAGE_SIZE = 100;
    private static final int MAX_PAPER_SIZE = 200;

    private static final class User {
        int id;
        String mobile, salt, hash, nickname, avatar = "", bio = "";
        final Map<Integer, Result> results = new LinkedHashMap<>();   // by paper id
        final LinkedList<Integer> collects = new LinkedList<>();       // question ids, newest first
        final LinkedList<Integer> wrongs = new LinkedList<>();         // question ids, newest first
    }

    /** One user's hand-in of one paper; it is also the practice record. */
    private static final class Result {
        int recordId;
        Bank.Paper paper;
        int[] card;     // per question: 1 right, 2 wrong, 0 unanswered
        int right;
        int score;
        long createTime, finishTime;
    }

    static final class Feedback {
        final String title, content, img;

        Feedback(String title, String content, String img) {
            this.title = title;
            this.content = content;
            this.img = img;
        }
    }

    private final Bank bank = Bank.get();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<String, User>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, User> eldest) {
            return size() > MAX_TOKENS;
        }
    };
    private final Map<Integer, Bank.Paper> papers = new LinkedHashMap<>();
    private final List<Bank.Paper> generated = new ArrayList<>();   // oldest first
    private final List<Feedback> feedback = new ArrayList<>();
    private int nextUserId = 1;
    private int nextPaperId = 1000;
    private int nextRecordId = 1;

    // Settings a test or run may change
    private String status = "normal";
    private int isMain = 0;
    private int pageConfig = 0;
    private String latestVersion = "1.0.0";
    private int latestVersionCode = 1;
    private String updateContent = "";

    Store() {
        for (Bank.Paper p : bank.papers) {
            papers.put(p.id, p);
        }
    }

    // ---- settings ----

    synchronized void setMode(String status, int isMain) {
        this.status = status;
        this.isMain = isMain;
    }

    synchronized void setPageConfig(int pageConfig) {
        this.pageConfig = pageConfig;
    }

    synchronized void setLatestVersion(String versionName, int versionCode, String content) {
        this.latestVersion = versionName;
        this.latestVersionCode = versionCode;
        this.updateContent = content;
    }

    synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- index ----

    synchronized Map<String, Object> verinfo() {
        Map<String, Object> r = ok("ok");
        r.put("status", status);
        r.put("is_main", isMain);
        return r;
    }

    synchronized Map<String, Object> config() {
        Map<String, Object> r = ok("ok");
        r.put("pageConfig", pageConfig);
        return r;
    }

    synchronized Map<String, Object> update(Map<String, String> p, String host) {
        String version = str(p, "version");
        Map<String, Object> r = ok("ok");
        r.put("version", version.isEmpty() ? "1.0.0" : version);
        r.put("newversion", latestVersion);
        r.put("versioncode", latestVersionCode);
        r.put("downloadurl", host + BackendServer.APK_PATH);
        r.put("content", updateContent);
        return r;
    }

    // ---- users ----

    synchronized Map<String, Object> login(Map<String, String> p) {
        String account = str(p, "account");
        String password = str(p, "password");
        if (account.isEmpty() || password.isEmpty()) {
            throw new ApiException(400, "账号和密码不能为空");
        }
        User u = usersByMobile.get(account);
        if (u == null) {
            throw new ApiException(400, "账号不存在");
        }
        if (!hash(u.salt, password).equals(u.hash)) {
            throw new ApiException(400, "密码错误");
        }
        return userInfo(ok("登录成功"), u, newToken(u));
    }

    synchronized Map<String, Object> register(Map<String, String> p) {
        String mobile = str(p, "mobile");
        String password = str(p, "password");
        if (mobile.isEmpty() || password.isEmpty()) {
            throw new ApiException(400, "手机号和密码不能为空");
        }
        if (usersByMobile.containsKey(mobile)) {
            throw new ApiException(400, "该手机号已注册");
        }
        if (usersByMobile.size() >= MAX_USERS) {
            throw new ApiException(400, "注册用户已满");
        }
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.nickname = mask(mobile);
        setPassword(u, password);
        usersByMobile.put(mobile, u);
        return userInfo(ok("注册成功"), u, newToken(u));
    }

    synchronized Map<String, Object> resetpwd(Map<String, String> p) {
        String account = str(p, "account");
        String password = str(p, "newpassword");
        String confirm = str(p, "confirmpassword");
        if (account.isEmpty() || password.isEmpty() || confirm.isEmpty() || str(p, "captcha").isEmpty()) {
            throw new ApiException(400, "请填写完整信息");
        }
        User u = usersByMobile.get(account);
        if (u == null) {
            throw new ApiException(400, "账号不存在");
        }
        if (!password.equals(confirm)) {
            throw new ApiException(400, "两次密码不一致");
        }
        setPassword(u, password);
        return ok("密码重置成功");
    }

    synchronized Map<String, Object> profile(String token, Map<String, String> p) {
        User u = user(token);
        // An absent field keeps its value; an empty nickname keeps the old one too
        if (p.get("avatar") != null) {
            u.avatar = str(p, "avatar");
        }
        if (!str(p, "nickname").isEmpty()) {
            u.nickname = str(p, "nickname");
        }
        if (p.get("bio") != null) {
            u.bio = str(p, "bio");
        }
        return userInfo(ok("修改成功"), u, token);
    }

    synchronized Map<String, Object> logout(String token) {
        if (token != null) {
            tokens.remove(token);
        }
        return ok("退出成功");
    }

    // ---- papers and questions ----

    synchronized Map<String, Object> examList(String token, Map<String, String> p) {
        User u = user(token);
        int subject = subject(p);
        List<List<Map<String, Object>>> byType = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            byType.add(new ArrayList<Map<String, Object>>());
        }
        for (int i = generated.size() - 1; i >= 0; i--) {
            Bank.Paper g = generated.get(i);
            if (g.owner == u.id && g.subject == subject) {
                byType.get(g.type - 1).add(paperJson(u, g));
            }
        }
        for (Bank.Paper s : bank.papers) {
            if (s.subject == subject) {
                byType.get(s.type - 1).add(paperJson(u, s));
            }
        }
        Map<String, Object> r = ok("ok");
        r.put("exercise", byType.get(0));
        r.put("real", byType.get(1));
        r.put("imitate", byType.get(2));
        return r;
    }

    synchronized Map<String, Object> random(String token, Map<String, String> p) {
        user(token);
        List<Bank.Question> list = bank.subject(subject(p));
        if (list.isEmpty()) {
            throw new ApiException(404, "题库为空");
        }
        Map<String, Object> r = ok("ok");
        r.putAll(questionJson(list.get(random.nextInt(list.size()))));
        return r;
    }

    synchronized Map<String, Object> generate(String token, Map<String, String> p) {
        User u = user(token);
        int subject = subject(p);
        int num = intParam(p, "num");
        if (num <= 0) {
            throw new ApiException(400, "题目数量必须大于0");
        }
        boolean[] wanted = new boolean[4];
        for (String t : str(p, "type").split(",")) {
            t = t.trim();
            if (t.equals("1") || t.equals("2") || t.equals("3")) {
                wanted[Integer.parseInt(t)] = true;
            }
        }
        List<Integer> pool = new ArrayList<>();
        for (Bank.Question q : bank.subject(subject)) {
            if (wanted[q.type]) {
                pool.add(q.id);
            }
        }
        if (pool.isEmpty()) {
            throw new ApiException(400, "题库中没有所选类型的题目");
        }
        if (generated.size() >= MAX_GENERATED) {
            throw new ApiException(400, "组卷数量已达上限");
        }
        Collections.shuffle(pool, random);
        Bank.Paper g = new Bank.Paper();
        g.id = nextPaperId++;
        g.type = 3;
        g.subject = subject;
        g.owner = u.id;
        g.createTime = now();
        g.title = "组卷练习 " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(g.createTime * 1000));
        g.questionIds = new ArrayList<>(pool.subList(0, Math.min(Math.min(num, MAX_PAPER_SIZE), pool.size())));
        generated.add(g);
        papers.put(g.id, g);
        Map<String, Object> r = ok("组卷成功");
        r.put("exa_id", g.id);
        return r;
    }

    synchronized Map<String, Object> questions(String token, Map<String, String> p) {
        Bank.Paper paper = paper(user(token), p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int qid : paper.questionIds) {
            list.add(questionJson(bank.questions.get(qid)));
        }
        Map<String, Object> r = ok("ok");
        r.put("list", list);
        return r;
    }

    synchronized Map<String, Object> handpaper(String token, Map<String, String> p) {
        User u = user(token);
        Bank.Paper paper = paper(u, p);
        JsonObject given;
        try {
            JsonElement e = JsonParser.parseString(str(p, "answer"));
            if (!e.isJsonObject()) {
                throw new JsonParseException("not an object");
            }
            given = e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiException(400, "答案格式错误");
        }
        int n = paper.questionIds.size();
        int[] card = new int[n];
        int right = 0;
        for (int i = 0; i < n; i++) {
            int qid = paper.questionIds.get(i);
            JsonElement a = given.get(String.valueOf(qid));
            String answer = a == null || !a.isJsonPrimitive() ? "" : letters(a.getAsString());
            if (answer.isEmpty()) {
                card[i] = 0;
            } else if (answer.equals(letters(bank.questions.get(qid).answer))) {
                card[i] = 1;
                right++;
            } else {
                card[i] = 2;
            }
            if (card[i] != 1) {
                u.wrongs.remove(Integer.valueOf(qid));
                u.wrongs.addFirst(qid);
            }
        }
        long now = now();
        Result res = u.results.get(paper.id);
        if (res == null) {
            res = new Result();
            res.recordId = nextRecordId++;
            res.paper = paper;
            res.createTime = paper.owner != 0 ? paper.createTime : now;
            u.results.put(paper.id, res);
        }
        res.card = card;
        res.right = right;
        res.score = n == 0 ? 0 : Math.round(100f * right / n);
        res.finishTime = now;
        Map<String, Object> r = ok("交卷成功");
        r.put("score", res.score);
        r.put("right", right);
        r.put("wrong", n - right);
        r.put("finish", 1);
        return r;
    }

    synchronized Map<String, Object> card(String token, Map<String, String> p) {
        User u = user(token);
        Bank.Paper paper = paper(u, p);
        Result res = u.results.get(paper.id);
        if (res == null) {
            throw new ApiException(400, "试卷尚未提交");
        }
        int n = res.card.length;
        Map<String, Object> r = ok("ok");
        r.put("right", res.right);
        r.put("wrong", n - res.right);
        r.put("rate", rate(res.right, n));
        r.put("score", res.score);
        r.put("card", res.card);
        return r;
    }

    synchronized Map<String, Object> records(String token, Map<String, String> p) {
        User u = user(token);
        int subject = subject(p);
        int page = intParam(p, "page");
        int size = size(p);
        if (page < 1) {
            throw new ApiException(400, "页码必须从1开始");
        }
        List<Result> list = new ArrayList<>();
        for (Result res : u.results.values()) {
            if (res.paper.subject == subject) {
                list.add(res);
            }
        }
        // Newest finish first; the later record first within the same second
        Collections.sort(list, (x, y) -> x.finishTime != y.finishTime
                ? Long.compare(y.finishTime, x.finishTime) : Integer.compare(y.recordId, x.recordId));
        List<Map<String, Object>> out = new ArrayList<>();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(list.size(), from + size); i++) {
            Result res = list.get((int) i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", res.recordId);
            m.put("examId", res.paper.id);
            m.put("title", res.paper.title);
            m.put("num", res.paper.questionIds.size());
            m.put("score", res.score);
            m.put("createTime", res.createTime);
            m.put("finishTime", res.finishTime);
            out.add(m);
        }
        Map<String, Object> r = ok("ok");
        r.put("total", list.size());
        r.put("page", page);
        r.put("size", size);
        r.put("list", out);
        return r;
    }

    synchronized Map<String, Object> collects(String token, Map<String, String> p) {
        return questionPage(user(token).collects, p);
    }

    synchronized Map<String, Object> wrongs(String token, Map<String, String> p) {
        return questionPage(user(token).wrongs, p);
    }

    synchronized Map<String, Object> collect(String token, Map<String, String> p) {
        User u = user(token);
        int qid = intParam(p, "questionid");
        int type = intParam(p, "type");
        if (!bank.questions.containsKey(qid)) {
            throw new ApiException(404, "题目不存在");
        }
        if (type != 1 && type != 2) {
            throw new ApiException(400, "参数错误: type");
        }
        u.collects.remove(Integer.valueOf(qid));
        if (type == 1) {
            u.collects.addFirst(qid);
            return ok("收藏成功");
        }
        return ok("取消收藏成功");
    }

    synchronized Map<String, Object> delwrong(String token, Map<String, String> p) {
        User u = user(token);
        u.wrongs.remove(Integer.valueOf(intParam(p, "questionid")));
        return ok("删除成功");
    }

    synchronized Map<String, Object> statistics(String token) {
        User u = user(token);
        int[] count = new int[9];
        int[] right = new int[9];
        long scoreSum = 0;
        for (Result res : u.results.values()) {
            int row = (res.paper.subject - 1) * 3 + (res.paper.type - 1);
            if (row >= 0 && row < 9) {
                count[row] += res.card.length;
                right[row] += res.right;
            }
            scoreSum += res.score;
        }
        List<List<String>> info = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            List<String> row = new ArrayList<>();
            row.add(String.valueOf(count[i]));
            row.add(rate(right[i], count[i]));
            info.add(row);
        }
        Map<String, Object> r = ok("ok");
        r.put("score", u.results.isEmpty() ? 0 : Math.round((float) scoreSum / u.results.size()));
        r.put("info", info);
        return r;
    }

    synchronized Map<String, Object> addFeedback(String token, Map<String, String> p) {
        user(token);
        String title = str(p, "title");
        String content = str(p, "content");
        if (title.isEmpty() || content.isEmpty()) {
            throw new ApiException(400, "标题和内容不能为空");
        }
        if (feedback.size() >= MAX_FEEDBACK) {
            throw new ApiException(400, "反馈数量已达上限");
        }
        feedback.add(new Feedback(title, content, str(p, "img")));
        return ok("反馈成功");
    }

    // ---- helpers ----

    static Map<String, Object> envelope(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private static Map<String, Object> ok(String msg) {
        return envelope(200, msg);
    }

    private User user(String token) {
        User u = token == null ? null : tokens.get(token);
        if (u == null) {
            throw new ApiException(401, "请先登录");
        }
        return u;
    }

    private String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = hex(b);
        tokens.put(token, u);
        return token;
    }

    private void setPassword(User u, String password) {
        byte[] b = new byte[8];
        random.nextBytes(b);
        u.salt = hex(b);
        u.hash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** 13800000000 → 138****0000; short numbers are shown as they are. */
    private static String mask(String mobile) {
        if (mobile.length() < 8) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private static Map<String, Object> userInfo(Map<String, Object> r, User u, String token) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", u.id);
        info.put("username", u.mobile);
        info.put("nickname", u.nickname);
        info.put("mobile", u.mobile);
        info.put("avatar", u.avatar);
        info.put("bio", u.bio);
        info.put("token", token);
        r.put("userinfo", info);
        return r;
    }

    /** The paper named by exaid, if it is shared or this user's own. */
    private Bank.Paper paper(User u, Map<String, String> p) {
        Bank.Paper paper = papers.get(intParam(p, "exaid"));
        if (paper == null || (paper.owner != 0 && paper.owner != u.id)) {
            throw new ApiException(404, "试卷不存在");
        }
        return paper;
    }

    private Map<String, Object> paperJson(User u, Bank.Paper paper) {
        Result res = u.results.get(paper.id);
        StringBuilder ids = new StringBuilder();
        for (int qid : paper.questionIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(qid);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", paper.id);
        m.put("title", paper.title);
        m.put("num", paper.questionIds.size());
        m.put("finish", res == null ? 0 : 1);
        m.put("question_ids", ids.toString());
        m.put("subject", paper.subject);
        m.put("type", paper.type);
        m.put("score", res == null ? 0 : res.score);
        return m;
    }

    private static Map<String, Object> questionJson(Bank.Question q) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", q.id);
        m.put("question_id", q.id);
        m.put("content", q.content);
        m.put("a", q.a);
        m.put("b", q.b);
        m.put("c", q.c);
        m.put("d", q.d);
        m.put("type", q.type);
        m.put("subject", q.subject);
        m.put("answer", q.answer);
        m.put("analyze", q.analyze);
        return m;
    }

    /** Pages a newest-first id list of one subject by lastid, size and direction. */
    private Map<String, Object> questionPage(List<Integer> ids, Map<String, String> p) {
        int subject = subject(p);
        int lastid = intParam(p, "lastid");
        int size = size(p);
        String direction = str(p, "direction");
        if (!direction.equals("next") && !direction.equals("prev")) {
            throw new ApiException(400, "参数错误: direction");
        }
        List<Integer> list = new ArrayList<>();
        for (int qid : ids) {
            if (bank.questions.get(qid).subject == subject) {
                list.add(qid);
            }
        }
        int from = 0, to = 0;
        int at = lastid == 0 ? -1 : list.indexOf(lastid);
        if (direction.equals("next") && (lastid == 0 || at >= 0)) {
            from = at + 1;
            to = Math.min(list.size(), from + size);
        } else if (direction.equals("prev") && at >= 0) {
            from = Math.max(0, at - size);
            to = at;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int qid : list.subList(from, to)) {
            out.add(questionJson(bank.questions.get(qid)));
        }
        Map<String, Object> r = ok("ok");
        r.put("list", out);
        return r;
    }

    /** Option letters A..D of an answer, upper case, sorted, each once: "db" → "BD". */
    private static String letters(String answer) {
        StringBuilder sb = new StringBuilder();
        String up = answer.toUpperCase(Locale.ROOT);
        for (char c = 'A'; c <= 'D'; c++) {
            if (up.indexOf(c) >= 0) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String rate(int right, int count) {
        return (count == 0 ? 0 : Math.round(100f * right / count)) + "%";
    }

    private int subject(Map<String, String> p) {
        int subject = intParam(p, "subject");
        if (!bank.bySubject.containsKey(subject)) {
            throw new ApiException(400, "科目不存在");
        }
        return subject;
    }

    private static int size(Map<String, String> p) {
        int size = intParam(p, "size");
        if (size < 1) {
            throw new ApiException(400, "参数错误: size");
        }
        return Math.min(size, MAX_PAGE_SIZE);
    }

    private static String str(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    private static int intParam(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(str(p, name));
        } catch (NumberFormatException e) {
            throw new ApiException(400, "参数错误: " + name);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
