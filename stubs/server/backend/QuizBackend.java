// Stand-in for the app's backend, which can't be reached here: a small HTTP server on 127.0.0.1 that
// answers the question-bank, customer and order paths the app posts to, working on in-memory state
// loaded from banks.json beside it. It checks the sign that DoParams adds and writes SMS codes to its log.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Bank home score: the percentage (integer, rounded down) of right answers among the user's answered
 * questions of that bank (chapters and exams), "0" when none is answered. Exam score (comput):
 * right * 100 / total questions of the exam.
 */
public class QuizBackend {

    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "banks.json");

    /** One user's (or one guest token's) question-bank state. */
    private static class State {
        final Map<String, String> answers = new HashMap<>();      // question id -> result_item
        final Map<String, String> lastNo = new HashMap<>();       // chapter id -> last answered no
        final Set<String> favorites = new LinkedHashSet<>();
        final Set<String> wrong = new LinkedHashSet<>();
        final Map<String, String> notes = new HashMap<>();
    }

    private final JSONObject data;
    private final Map<String, JSONObject> nodes = new LinkedHashMap<>(); // every id -> its object
    private final Map<String, String> kinds = new HashMap<>();            // id -> type/bank/chapter/exam/question
    private final Map<String, String> parents = new HashMap<>();          // id -> the id that holds it
    private final Map<String, JSONObject> plans = new LinkedHashMap<>();

    private final Map<String, State> states = new HashMap<>();            // user_token -> state
    private final Map<String, String> codes = new HashMap<>();            // telephone -> last code sent
    private final Map<String, JSONObject> usersByPhone = new HashMap<>();
    private final Map<String, JSONObject> usersByToken = new HashMap<>();
    private final Map<String, String> limitDates = new HashMap<>();       // user id -> VIP end date
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, Function<Map<String, String>, JSONObject>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int userSeq, orderSeq;

    private HttpServer server;
    private ExecutorService executor;

    public QuizBackend() throws IOException {
        this(DEFAULT_DATA);
    }

    public QuizBackend(Path dataFile) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), Feature.OrderedField);
        for (JSONObject type : objects(data, "types")) {
            index(type, "type", null);
            for (JSONObject bank : objects(type, "banks")) {
                index(bank, "bank", type.getString("id"));
                for (String kind : new String[]{"chapter", "exam"}) {
                    for (JSONObject holder : objects(bank, kind + "s")) {
                        index(holder, kind, bank.getString("id"));
                        for (JSONObject q : objects(holder, "questions")) index(q, "question", holder.getString("id"));
                    }
                }
            }
        }
        for (JSONObject plan : objects(data, "vip_plans")) plans.put(plan.getString("id"), plan);

        routes.put("question_bank/get_type", p -> getType());
        routes.put("question_bank/bank_home", this::bankHome);
        routes.put("question_bank/exam_list", this::examList);
        routes.put("question_bank/open_chapter", this::openChapter);
        routes.put("question_bank/training", p -> record(p, true));
        routes.put("question_bank/open_exam", this::openExam);
        routes.put("question_bank/answer", p -> record(p, false));
        routes.put("question_bank/comput", this::comput);
        routes.put("question_bank/answer_card", this::answerCard);
        routes.put("question_bank/add_favorite", p -> favorite(p, true));
        routes.put("question_bank/remove_favorite", p -> favorite(p, false));
        routes.put("question_bank/favorite_list", p -> list(p, "favorite"));
        routes.put("question_bank/err_list", p -> list(p, "wrong"));
        routes.put("question_bank/note_list", p -> list(p, "note"));
        routes.put("question_bank/delete_wrong", this::deleteWrong);
        routes.put("question_bank/add_note", this::addNote);
        routes.put("customer/getidentifying", this::getIdentifying);
        routes.put("customer/login", this::login);
        routes.put("customer/vip_list", this::vipList);
        routes.put("customer/buy_vip", this::buyVip);
        routes.put("order/wxpay_android_pay", this::wxpay);
    }

    // ---------------------------------------------------------------- server

    public synchronized QuizBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "quiz-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** The last SMS code sent to that number (null if none), as the log shows it. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /**
     * For tests, in place of the payment notice: marks the order paid and extends its user's
     * membership by the plan's months. False for an unknown or already paid order.
     */
    public synchronized boolean payOrder(String orderNo) {
        JSONObject order = orders.get(orderNo);
        if (order == null || "1".equals(order.getString("status"))) return false;
        order.put("status", "1");
        String userId = order.getString("user_id");
        Calendar cal = Calendar.getInstance();
        try {
            String current = limitDates.get(userId);
            if (current != null && day().parse(current).after(cal.getTime())) cal.setTime(day().parse(current));
        } catch (java.text.ParseException ignored) {
        }
        cal.add(Calendar.MONTH, plans.get(order.getString("vid")).getIntValue("month"));
        limitDates.put(userId, day().format(cal.getTime()));
        for (JSONObject user : usersByPhone.values()) {
            if (user.getString("id").equals(userId)) user.put("vip", "1");
        }
        return true;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Function<Map<String, String>, JSONObject> route = routes.get(path);
            if (route == null) {
                send(ex, 404, fail("接口不存在"));
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, fail("请使用POST请求"));
                return;
            }
            Map<String, String> params = parseForm(readAll(ex.getRequestBody()));
            String sign = params.get("sign");
            if (sign == null || !params.containsKey("timestamp") || !sign.equals(sign(params))) {
                send(ex, 200, fail("签名错误"));
                return;
            }
            send(ex, 200, route.apply(params));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, fail("服务器错误"));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    /**
     * The sign the app computes: MD5 (lowercase hex, UTF-8) of "k1=v1&k2=v2..." over every param but
     * "sign", keys in ascending order, followed directly by the user_token param ("" when absent).
     */
    public static String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        String token = params.get("user_token");
        return md5(text + (token == null ? "" : token));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- data helpers

    private static List<JSONObject> objects(JSONObject holder, String key) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = holder.getJSONArray(key);
        if (array != null) for (int i = 0; i < array.size(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    private void index(JSONObject node, String kind, String parent) {
        String id = node.getString("id");
        if (nodes.put(id, node) != null) throw new IllegalArgumentException("重复的id: " + id);
        kinds.put(id, kind);
        if (parent != null) parents.put(id, parent);
    }

    private boolean is(String id, String... wanted) {
        String kind = id == null ? null : kinds.get(id);
        for (String w : wanted) if (w.equals(kind)) return true;
        return false;
    }

    /** The question ids under an id, in order: a chapter's or exam's own, or all of a bank's or type's. */
    private List<String> questionsOf(String id) {
        List<String> ids = new ArrayList<>();
        for (String qid : nodes.keySet()) { // nodes keeps data order
            if (!is(qid, "question")) continue;
            for (String up = qid; up != null; up = parents.get(up)) {
                if (up.equals(id)) {
                    ids.add(qid);
                    break;
                }
            }
        }
        return ids;
    }

    private String noOf(String qid) {
        return String.valueOf(questionsOf(parents.get(qid)).indexOf(qid) + 1);
    }

    private State state(Map<String, String> p) {
        String token = p.get("user_token");
        return states.computeIfAbsent(token == null ? "" : token, k -> new State());
    }

    private static String sorted(String answer) {
        char[] letters = answer == null ? new char[0] : answer.trim().toUpperCase().toCharArray();
        java.util.Arrays.sort(letters);
        return new String(letters);
    }

    private boolean isRight(String qid, String answer) {
        return sorted(answer).equals(sorted(nodes.get(qid).getString("true_item")));
    }

    private JSONObject question(State s, String qid, String no) {
        JSONObject q = nodes.get(qid);
        JSONObject o = new JSONObject(true);
        o.put("question_id", qid);
        o.put("no", no == null || no.isEmpty() ? noOf(qid) : no);
        for (String key : new String[]{"name", "cate", "item_a", "item_b", "item_c", "item_d", "true_item"}) {
            o.put(key, q.getString(key));
        }
        String answer = s.answers.get(qid);
        o.put("result_item", answer == null ? "" : answer);
        o.put("study", answer == null ? "0" : "1");
        o.put("favorite", s.favorites.contains(qid) ? "1" : "0");
        o.put("knowledge", q.getString("knowledge"));
        String note = s.notes.get(qid);
        o.put("content", note == null ? "" : note);
        return o;
    }

    private JSONArray questions(State s, List<String> ids) {
        JSONArray list = new JSONArray();
        for (String qid : ids) list.add(question(s, qid, null));
        return list;
    }

    private static JSONObject answer(boolean result, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("result", result);
        o.put("status", result ? 1 : 0);
        o.put("message", message);
        o.put("data", data == null ? new JSONObject() : data);
        return o;
    }

    private static JSONObject ok(String message, Object data) {
        return answer(true, message, data);
    }

    private static JSONObject fail(String message) {
        return answer(false, message, null);
    }

    private static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    private static SimpleDateFormat day() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- question bank

    private JSONObject getType() {
        JSONArray types = new JSONArray();
        for (JSONObject type : objects(data, "types")) {
            JSONArray banks = new JSONArray();
            for (JSONObject bank : objects(type, "banks")) banks.add(obj("id", bank.getString("id"), "name", bank.getString("name")));
            JSONArray group = new JSONArray();
            group.add(obj("id", type.getString("id"), "name", type.getString("name"), "list", banks));
            types.add(group);
        }
        return ok("获取成功", types);
    }

    private JSONObject bankHome(Map<String, String> p) {
        String id = p.get("id");
        if (!is(id, "bank")) return fail("题库不存在");
        State s = state(p);
        List<String> ids = questionsOf(id);
        int answered = 0, right = 0, wrong = 0, favorite = 0, note = 0;
        for (String qid : ids) {
            String answer = s.answers.get(qid);
            if (answer != null) {
                answered++;
                if (isRight(qid, answer)) right++;
            }
            if (s.wrong.contains(qid)) wrong++;
            if (s.favorites.contains(qid)) favorite++;
            if (s.notes.containsKey(qid)) note++;
        }
        JSONObject bank = obj("id", id, "name", nodes.get(id).getString("name"),
                "question_bank_type_id", parents.get(id),
                "score", String.valueOf(answered == 0 ? 0 : right * 100 / answered),
                "wrong", String.valueOf(wrong), "favorite", String.valueOf(favorite), "note", String.valueOf(note));
        JSONArray chapters = new JSONArray();
        for (JSONObject chapter : objects(nodes.get(id), "chapters")) {
            String cid = chapter.getString("id");
            chapters.add(obj("id", cid, "name", chapter.getString("name"), "total", String.valueOf(questionsOf(cid).size())));
        }
        return ok("获取成功", obj("bank", bank, "chapter_list", chapters));
    }

    private JSONObject examList(Map<String, String> p) {
        String id = p.get("id");
        if (!is(id, "bank", "type")) return fail("题库不存在");
        JSONArray exams = new JSONArray();
        for (String eid : nodes.keySet()) {
            if (is(eid, "exam") && (parents.get(eid).equals(id) || parents.get(parents.get(eid)).equals(id))) {
                exams.add(obj("id", eid, "name", nodes.get(eid).getString("name"), "total", String.valueOf(questionsOf(eid).size())));
            }
        }
        return ok("获取成功", exams);
    }

    private JSONObject openChapter(Map<String, String> p) {
        String id = p.get("id");
        if (!is(id, "chapter")) return fail("章节不存在");
        State s = state(p);
        String last = s.lastNo.get(id);
        return ok("获取成功", obj("last_question_no", last == null ? "0" : last, "question_list", questions(s, questionsOf(id))));
    }

    private JSONObject openExam(Map<String, String> p) {
        String id = p.get("id");
        if (!is(id, "exam")) return fail("试卷不存在");
        return ok("获取成功", questions(state(p), questionsOf(id)));
    }

    /** training (practice) and answer (exam): records the answer and sends the question back updated. */
    private JSONObject record(Map<String, String> p, boolean training) {
        String id = p.get("id");
        if (!is(id, "question")) return fail("题目不存在");
        String answer = p.get("result_item");
        if (answer == null || answer.trim().isEmpty()) return fail("请选择答案");
        State s = state(p);
        s.answers.put(id, sorted(answer));
        if (is(parents.get(id), "chapter")) s.lastNo.put(parents.get(id), noOf(id));
        if (training && !isRight(id, answer)) s.wrong.add(id);
        return ok("答题成功", obj("res", question(s, id, p.get("no"))));
    }

    private JSONObject comput(Map<String, String> p) {
        String id = p.get("id");
        if (!is(id, "exam")) return fail("试卷不存在");
        State s = state(p);
        List<String> ids = questionsOf(id);
        int study = 0, right = 0;
        for (String qid : ids) {
            String answer = s.answers.get(qid);
            if (answer == null) continue;
            study++;
            if (isRight(qid, answer)) right++;
        }
        return ok("计算成功", obj("total", String.valueOf(ids.size()), "study", String.valueOf(study),
                "right", String.valueOf(right), "wrong", String.valueOf(study - right),
                "score", String.valueOf(ids.isEmpty() ? 0 : right * 100 / ids.size())));
    }

    private JSONObject answerCard(Map<String, String> p) {
        String id = p.get("id");
        if (!is(id, "chapter", "exam", "bank", "type")) return fail("答题卡不存在");
        State s = state(p);
        JSONArray cells = new JSONArray();
        List<String> ids = questionsOf(id);
        for (int i = 0; i < ids.size(); i++) {
            cells.add(obj("question_id", ids.get(i), "no", String.valueOf(i + 1),
                    "answered", s.answers.containsKey(ids.get(i)) ? "1" : "0"));
        }
        return ok("获取成功", cells);
    }

    private JSONObject favorite(Map<String, String> p, boolean add) {
        String id = p.get("id");
        if (!is(id, "question")) return fail("题目不存在");
        Set<String> favorites = state(p).favorites;
        if (add) {
            favorites.add(id);
            return ok("收藏成功", null);
        }
        return favorites.remove(id) ? ok("已取消收藏", null) : fail("该题未收藏");
    }

    /** favorite_list, err_list, note_list: the user's questions of one type, in data order. */
    private JSONObject list(Map<String, String> p, String which) {
        String id = p.get("id");
        if (!is(id, "type")) return fail("题库类型不存在");
        State s = state(p);
        List<String> ids = new ArrayList<>();
        for (String qid : questionsOf(id)) {
            if (which.equals("favorite") ? s.favorites.contains(qid)
                    : which.equals("wrong") ? s.wrong.contains(qid) : s.notes.containsKey(qid)) ids.add(qid);
        }
        return ok("获取成功", questions(s, ids));
    }

    private JSONObject deleteWrong(Map<String, String> p) {
        String id = p.get("id");
        if (!is(id, "question")) return fail("题目不存在");
        return state(p).wrong.remove(id) ? ok("删除成功", null) : fail("该题不在错题本中");
    }

    private JSONObject addNote(Map<String, String> p) {
        String id = p.get("id");
        if (!is(id, "question")) return fail("题目不存在");
        String content = p.get("content") == null ? "" : p.get("content").trim();
        if (content.isEmpty()) return fail("笔记内容不能为空");
        state(p).notes.put(id, content);
        return ok("笔记保存成功", null);
    }

    // ---------------------------------------------------------------- customer and order

    private JSONObject getIdentifying(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[QuizBackend] 短信验证码 " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private JSONObject login(Map<String, String> p) {
        String phone = p.get("telephone"), code = p.get("code");
        if (phone == null || code == null || !code.equals(codes.get(phone))) return fail("验证码错误");
        codes.remove(phone);
        JSONObject user = usersByPhone.get(phone);
        String time = now();
        if (user == null) {
            String token = UUID.randomUUID().toString().replace("-", "");
            user = obj("id", "u" + (++userSeq), "name", "用户" + phone.substring(7), "telephone", phone,
                    "wx_openid", "", "qq_account", "", "vip", "0", "user_token", token, "udid", "",
                    "birthday", "", "sex", "", "created", time, "modified", time, "image", "", "confirm", "0");
            usersByPhone.put(phone, user);
            usersByToken.put(token, user);
        }
        for (String key : new String[]{"name", "image", "wx_openid", "qq_account"}) {
            String value = p.get(key);
            if (value != null && !value.isEmpty()) user.put(key, value);
        }
        user.put("modified", time);
        return ok("登录成功", obj("user", user.clone()));
    }

    private JSONObject vipList(Map<String, String> p) {
        JSONObject user = usersByToken.get(p.get("user_token"));
        if (user == null) return fail("请先登录");
        String limit = limitDates.get(user.getString("id"));
        JSONArray list = new JSONArray();
        list.addAll(plans.values());
        return ok("获取成功", obj("user", obj("telephone", user.getString("telephone"), "image", user.getString("image"),
                "limit_date", limit == null ? "" : limit), "list", list));
    }

    private JSONObject buyVip(Map<String, String> p) {
        JSONObject user = usersByToken.get(p.get("user_token"));
        if (user == null) return fail("请先登录");
        JSONObject plan = plans.get(p.get("vid"));
        if (plan == null) return fail("套餐不存在");
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq);
        JSONObject order = obj("order_no", orderNo, "vid", plan.getString("id"), "name", plan.getString("name"),
                "price", plan.getString("price"), "user_id", user.getString("id"), "status", "0", "created", now());
        orders.put(orderNo, order);
        return ok("订单创建成功", obj("order_no", orderNo, "detail", obj("Order", order.clone())));
    }

    private JSONObject wxpay(Map<String, String> p) {
        JSONObject user = usersByToken.get(p.get("user_token"));
        if (user == null) return fail("请先登录");
        JSONObject order = orders.get(p.get("ono"));
        if (order == null || !order.getString("user_id").equals(user.getString("id"))) return fail("订单不存在");
        if ("1".equals(order.getString("status"))) return fail("订单已支付");
        JSONObject merchant = data.getJSONObject("wxpay");
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", merchant.getString("appid"));
        fields.put("partnerid", merchant.getString("partnerid"));
        fields.put("prepayid", "wx" + md5("prepay" + order.getString("order_no")).substring(0, 28));
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        JSONObject pay = new JSONObject(true);
        pay.putAll(fields);
        pay.put("sign", md5(text + "key=" + merchant.getString("key")).toUpperCase());
        return ok("获取成功", pay);
    }

    /** Starts the stand-in on the port given (default 8765), with an optional data file, and prints its url. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        QuizBackend backend = new QuizBackend(args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA).start(port);
        System.out.println("QuizBackend listening on " + backend.url());
        Thread.currentThread().join();
    }
}
