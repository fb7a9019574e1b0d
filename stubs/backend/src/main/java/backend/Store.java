/*
 * Backend stand-in (not part of the app): the in-memory store behind BackendServer, seeded from
 * stubs/backend/data.json. Records are kept as JSON objects whose field names are those of the app's
 * beans, and every answer is computed from them: logins and SMS codes, sessions, lists filtered and
 * paged by the request, counters, order state changes (table "actions" in data.json), versions and
 * uploads. All methods are synchronized; the server calls them from its worker threads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Loads the seed JSON into in-memory lists at construction time. During loading it rewrites
 * relative time markers against the clock and expands each order template that has a repeat count
 * into numbered copies. Later calls read and change those lists, so any change lasts only while
 * the process runs. Rejected requests end in a thrown Fail that carries the message meant for the
 * user.
 */
public class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /** The seed's longest past offset from "@now", in seconds. */
    private static final long PAST_SPAN = 3 * 3600;
    private static final Pattern TODAY = Pattern.compile("@today(?:([+-]\\d+))? (\\d{1,2}):(\\d{2})");
    private static final Pattern NOW = Pattern.compile("@now(?:([+-]\\d+)([mhd]))?");
    /** An SMS code is valid this long. */
    static final long CODE_TTL_MILLIS = 5 * 60 * 1000;

    private final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> stores = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> versions = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<String> crashReports = new ArrayList<>();
    private final List<JsonObject> gpsPoints = new ArrayList<>();
    /** Other files served under download/ by path (images an area's routes hand out). */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private final Random random = new SecureRandom();
    private int nextId = 100000;
    String baseUrl = "";

    Store(String json) {
        seed = new JsonParser().parse(json).getAsJsonObject();
        resolveTimes(seed, LocalDateTime.now());
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("stores")) stores.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("versions")) versions.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("id", ++nextId);
            messages.add(m);
        }
        int orderId = 0;
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject template = e.getAsJsonObject();
            int repeat = template.has("repeat") ? template.remove("repeat").getAsInt() : 0;
            for (int i = 1; i <= Math.max(1, repeat); i++) {
                JsonObject o = template.deepCopy();
                if (repeat > 0) o.addProperty("orderNo", str(o, "orderNo") + String.format("-%02d", i));
                o.addProperty("orderId", ++orderId);
                int num = 0;
                for (JsonElement d : o.getAsJsonArray("details")) {
                    JsonObject item = d.getAsJsonObject();
                    item.addProperty("id", ++nextId);
                    item.addProperty("oid", str(o, "orderNo") + "-" + item.get("id").getAsInt());
                    if (!item.has("refundStatus")) item.addProperty("refundStatus", 0);
                    num += integer(item, "num", 1);
                }
                o.addProperty("productNum", num);
                o.add("logs", new JsonArray());
                seedLogs(o);
                orders.add(o);
            }
        }
    }

    // ---------------------------------------------------------------- times

    /** Replaces every "@today…"/"@now…"/"@day…" string in the seed with a time or date relative to now. */
    static void resolveTimes(JsonElement element, LocalDateTime now) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("@")) {
                    e.setValue(new JsonPrimitive(resolveTime(v.getAsString(), now)));
                } else {
                    resolveTimes(v, now);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement v : element.getAsJsonArray()) resolveTimes(v, now);
        }
    }

    static String resolveTime(String value, LocalDateTime now) {
        if (value.startsWith("@day")) {
            return now.toLocalDate().plusDays(Long.parseLong(value.substring(4))).toString();
        }
        Matcher m = TODAY.matcher(value);
        if (m.matches()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
            return now.toLocalDate().plusDays(days)
                    .atTime(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))).format(TIME);
        }
        m = NOW.matcher(value);
        if (m.matches()) {
            long n = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
            Duration d = m.group(2) == null ? Duration.ZERO
                    : m.group(2).equals("m") ? Duration.ofMinutes(n) : m.group(2).equals("h") ? Duration.ofHours(n) : Duration.ofDays(n);
            // in the seed's first three hours after midnight, past offsets shrink alike (order and sign kept),
            // so that what the seed places a while ago is still today, as the date filters expect
            long sinceMidnight = Duration.between(now.toLocalDate().atStartOfDay(), now).getSeconds();
            if (d.isNegative() && sinceMidnight < PAST_SPAN) d = d.multipliedBy(sinceMidnight).dividedBy(PAST_SPAN);
            return now.plus(d).withNano(0).format(TIME);
        }
        return value;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return now().substring(0, 10);
    }

    private static long minutesBetween(String from, String to) {
        return Duration.between(LocalDateTime.parse(from, TIME), LocalDateTime.parse(to, TIME)).toMinutes();
    }

    // ---------------------------------------------------------------- json helpers

    /** The store a request is about: its own storeNo field, else the user's store. */
    static String storeNo(Request r, JsonObject u) {
        return r.str("storeNo") != null ? r.str("storeNo") : str(u, "storeNo");
    }

    /** True when no keyword is given or one of the fields contains it. */
    static boolean matches(String keyword, JsonObject o, String... keys) {
        if (keyword == null) return true;
        for (String k : keys) if (str(o, k) != null && str(o, k).contains(keyword)) return true;
        return false;
    }

    static int pageNum(Request r) {
        return r.integer("pageNum") != null ? r.integer("pageNum") : r.integer("pageNo", 1);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Adds the seed's records under key to the list. */
    static void fill(List<JsonObject> to, JsonObject seed, String key) {
        for (JsonElement e : seed.getAsJsonArray(key)) to.add(e.getAsJsonObject());
    }

    /** The first record whose key holds the value, or null. */
    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    /** The colour of the one-colour picture served for a key. */
    public static int keyColor(String key) {
        return new Color(key.hashCode() | 0x404040).getRGB();
    }

    /** A size x size PNG in the key's colour. */
    static byte[] solidPng(String key, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) image.setRGB(x, y, keyColor(key));
        return png(image);
    }

    /** A 300x300 PNG of the QR code of the text, black on white. */
    static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            return png(image);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static int integer(JsonObject o, String key, int fallback) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? fallback : v.getAsInt();
    }

    private static boolean has(JsonObject o, String key) {
        return str(o, key) != null && !str(o, key).isEmpty();
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
        return to;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageSize);
        return pageSize <= 0 || from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + pageSize));
    }

    // ---------------------------------------------------------------- users and sessions

    synchronized JsonObject user(int id) {
        for (JsonObject u : users) if (integer(u, "id", -1) == id) return u;
        return null;
    }

    synchronized JsonObject userByPhone(String phone) {
        return find(users, "telPhone", phone);
    }

    synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    synchronized JsonObject store(String storeNo) {
        return find(stores, "storeNo", storeNo);
    }

    synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, integer(user, "id", 0));
        return token;
    }

    private String roleDesc(int role) {
        JsonObject roles = seed.getAsJsonObject("roles");
        return roles.has(String.valueOf(role)) ? roles.get(String.valueOf(role)).getAsString() : "店员";
    }

    /** The user as the app's UserInfoBean reads it, with the session's token. */
    synchronized JsonObject userInfo(JsonObject user, String token) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("stores");
        JsonObject store = store(str(user, "storeNo"));
        out.addProperty("storeName", store == null ? "" : str(store, "storeName"));
        out.addProperty("roleDesc", roleDesc(integer(user, "role", 0)));
        out.addProperty("statusDesc", integer(user, "status", 0) == 1 ? "开工中" : "休息中");
        out.addProperty("accessToken", token);
        return out;
    }

    /** A rider as RiderInfoBean reads it, with its order counts. */
    private JsonObject riderInfo(JsonObject rider) {
        JsonObject out = userInfo(rider, null);
        out.remove("accessToken");
        int id = integer(rider, "id", 0);
        List<JsonObject> own = select(o -> integer(o, "horsemanId", 0) == id);
        List<JsonObject> done = own.stream().filter(o -> isDone(o)).collect(Collectors.toList());
        out.addProperty("taskNum", (int) own.stream().filter(o -> isActive(o)).count());
        out.addProperty("taskNumHis", done.size());
        out.addProperty("todayOrderNum", (int) done.stream().filter(o -> str(o, "orderTime").startsWith(today())).count());
        out.addProperty("historyOrderNum", done.size());
        return out;
    }

    private JsonObject needUser(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) throw new Fail("请输入正确的手机号");
        JsonObject user = userByPhone(phone);
        if (user == null) throw new Fail("该手机号未注册");
        return user;
    }

    private JsonObject login(JsonObject user) {
        if (integer(user, "isStop", 0) == 1) throw new Fail("账号已停用，请联系管理员");
        return userInfo(user, issueToken(user));
    }

    // ---------------------------------------------------------------- SMS codes

    synchronized void sendCode(String phone, int type) {
        if (phone == null || !PHONE.matcher(phone).matches()) throw new Fail("请输入正确的手机号");
        if (type == 2) needUser(phone);
        String code = String.format("%04d", random.nextInt(10000));
        pendingCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastCodes.put(phone, code);
        // The code is only printed to standard output and kept in lastCodes; nothing is sent to
        // the phone, so a client or test has to read the code from the console or from
        // lastSmsCode.
        System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code + "，5分钟内有效");
    }

    private void checkCode(String phone, String code) {
        String[] sent = pendingCodes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_TTL_MILLIS) {
            throw new Fail("验证码错误或已过期");
        }
        pendingCodes.remove(phone);
    }

    synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    // ---------------------------------------------------------------- account operations

    synchronized JsonObject loginByCode(String phone, String code) {
        JsonObject user = needUser(phone);
        checkCode(phone, code);
        return login(user);
    }

    synchronized JsonObject loginByPassword(String phone, String password) {
        JsonObject user = needUser(phone);
        if (password == null || !password.equals(str(user, "password"))) throw new Fail("账号或密码错误");
        return login(user);
    }

    synchronized void resetPassword(String phone, String newPwd, String code) {
        JsonObject user = needUser(phone);
        if (newPwd == null || newPwd.length() < 6) throw new Fail("密码长度不能少于6位");
        checkCode(phone, code);
        user.addProperty("password", newPwd);
    }

    synchronized void changePassword(JsonObject user, Integer id, String newPwd, String oldPwd) {
        JsonObject target = id == null ? user : user(id);
        if (target == null || target != user) throw new Fail("只能修改自己的密码");
        if (oldPwd == null || !oldPwd.equals(str(target, "password"))) throw new Fail("原密码错误");
        if (newPwd == null || newPwd.length() < 6) throw new Fail("密码长度不能少于6位");
        target.addProperty("password", newPwd);
    }

    synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** horseman/update: a new phone (with the code sent to it) and/or the work status. */
    synchronized void updateUser(JsonObject user, Request r) {
        String phone = r.str("phone");
        Integer status = r.integer("status");
        if (phone == null && status == null) throw new Fail("没有要修改的内容");
        if (phone != null) {
            if (!PHONE.matcher(phone).matches()) throw new Fail("请输入正确的手机号");
            JsonObject other = userByPhone(phone);
            if (other != null && other != user) throw new Fail("该手机号已被使用");
            checkCode(phone, r.str("authCode"));
            user.addProperty("telPhone", phone);
        }
        if (status != null) {
            if (status != 0 && status != 1) throw new Fail("状态不正确");
            user.addProperty("status", status);
        }
    }

    private boolean mayUseStore(JsonObject user, String storeNo) {
        JsonArray own = user.getAsJsonArray("stores");
        return own == null || own.contains(new JsonPrimitive(storeNo));
    }

    synchronized JsonObject switchStore(JsonObject user, String token, String storeNo) {
        if (storeNo == null || store(storeNo) == null) throw new Fail("门店不存在");
        if (!mayUseStore(user, storeNo)) throw new Fail("没有该门店的权限");
        user.addProperty("storeNo", storeNo);
        return userInfo(user, token);
    }

    private static boolean storeMatches(JsonObject s, String keyword) {
        return keyword == null || contains(str(s, "storeName"), keyword) || contains(str(s, "storeNo"), keyword)
                || contains(str(s, "addressDetail"), keyword);
    }

    /** horseman/findAllStore: a page {list,total,pageNum,pageSize,pages} of the stores the user may use. */
    synchronized JsonObject storePage(JsonObject user, String keyword, int pageNum, int pageSize) {
        List<JsonObject> all = stores.stream()
                .filter(s -> mayUseStore(user, str(s, "storeNo")) && storeMatches(s, keyword)).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject s : page(all, pageNum, pageSize)) list.add(s.deepCopy());
        out.add("list", list);
        out.addProperty("total", all.size());
        out.addProperty("pageNum", pageNum);
        out.addProperty("pageSize", pageSize);
        out.addProperty("pages", pageSize <= 0 ? 1 : (all.size() + pageSize - 1) / pageSize);
        return out;
    }

    /** horseman/getUserStore: the user's own stores, by keyword. */
    synchronized JsonArray userStores(JsonObject user, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonObject s : stores) {
            if (mayUseStore(user, str(s, "storeNo")) && storeMatches(s, keyword)) out.add(s.deepCopy());
        }
        return out;
    }

    /** horseman/getHorseman: riders of the leader's current store, by work status and keyword. */
    synchronized JsonArray riders(JsonObject leader, Integer status, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            if (integer(u, "role", 0) != 4 || !String.valueOf(str(leader, "storeNo")).equals(str(u, "storeNo"))) continue;
            if (status != null && integer(u, "status", 0) != status) continue;
            if (keyword != null && !contains(str(u, "userName"), keyword) && !contains(str(u, "telPhone"), keyword)) continue;
            out.add(riderInfo(u));
        }
        return out;
    }

    /** horseman/changeHorsemanStatus: work/rest, enabled/disabled and store of one rider. */
    synchronized void changeRider(JsonObject leader, Integer id, Integer status, Integer isStop, String storeNo) {
        JsonObject rider = id == null ? null : user(id);
        if (rider == null || integer(rider, "role", 0) != 4) throw new Fail("骑手不存在");
        if (!mayUseStore(leader, str(rider, "storeNo"))) throw new Fail("没有该骑手所在门店的权限");
        if (storeNo != null) {
            if (store(storeNo) == null) throw new Fail("门店不存在");
            if (!mayUseStore(leader, storeNo)) throw new Fail("没有该门店的权限");
            rider.addProperty("storeNo", storeNo);
        }
        if (status != null) rider.addProperty("status", status);
        if (isStop != null) rider.addProperty("isStop", isStop);
    }

    // ---------------------------------------------------------------- orders

    private List<JsonObject> select(Predicate<JsonObject> filter) {
        return orders.stream().filter(filter).collect(Collectors.toList());
    }

    synchronized JsonObject order(String orderNo) {
        return find(orders, "orderNo", orderNo);
    }

    private JsonObject needOrder(String orderNo) {
        JsonObject o = order(orderNo);
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    private static int status(JsonObject o) {
        return integer(o, "deliveryStatus", 0);
    }

    private static boolean isActive(JsonObject o) {
        int s = status(o);
        return s == 6 || s == 7 || s == 12;
    }

    private static boolean isDone(JsonObject o) {
        return status(o) == 8 || status(o) == 14;
    }

    private String statusName(int status) {
        JsonObject names = seed.getAsJsonObject("statusNames");
        return names.has(String.valueOf(status)) ? names.get(String.valueOf(status)).getAsString() : String.valueOf(status);
    }

    /** Delivered time when delivered, otherwise the deadline. */
    private static String shownDeliveryTime(JsonObject o) {
        return has(o, "deliveryTime") ? str(o, "deliveryTime") : str(o, "deliveryEndTime");
    }

    private static Double distanceKm(JsonObject store, JsonObject o) {
        if (store == null || !o.has("latitude") || !store.has("latitude")) return null;
        double lat1 = Math.toRadians(store.get("latitude").getAsDouble()), lat2 = Math.toRadians(o.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(o.get("longitude").getAsDouble() - store.get("longitude").getAsDouble());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    /** One row as TaskBean.ListBean reads it. */
    private JsonObject listItem(JsonObject o, long serverSeconds) {
        JsonObject out = copy(o, "buyerName", "buyerPhone", "cancelTime", "deliveryAddress", "deliveryDesc", "deliveryEndTime",
                "deliveryStatus", "exceptionDes", "horsemanConsignTime", "horsemanId", "latitude", "longitude", "orderDesc",
                "orderId", "orderNo", "orderTime", "payMoney", "productNum", "storeNo");
        int status = status(o);
        out.addProperty("deliveryStatusName", statusName(status));
        out.addProperty("orderStatus", status);
        out.addProperty("deliveryType", integer(o, "deliveryType", 1));
        out.addProperty("deliveryTypeDesc", has(o, "deliveryTypeDesc") ? str(o, "deliveryTypeDesc") : "骑手配送");
        out.addProperty("deliveryTime", shownDeliveryTime(o));
        out.addProperty("currentTimestamp", String.valueOf(serverSeconds));
        JsonObject store = store(str(o, "storeNo"));
        out.addProperty("storeName", store == null ? "" : str(store, "storeName"));
        Double distance = distanceKm(store, o);
        if (distance != null) out.addProperty("distance", distance);
        JsonObject rider = user(integer(o, "horsemanId", 0));
        if (rider != null) {
            out.addProperty("horseman", str(rider, "userName"));
            out.addProperty("horsemanPhone", str(rider, "telPhone"));
        }
        StringBuilder goods = new StringBuilder();
        for (JsonElement d : o.getAsJsonArray("details")) {
            JsonObject item = d.getAsJsonObject();
            goods.append(goods.length() == 0 ? "" : "，").append(str(item, "outerProductName")).append("x").append(integer(item, "num", 1));
        }
        out.addProperty("detailList", goods.toString());
        if (isDone(o) && has(o, "horsemanConsignTime")) {
            out.addProperty("transferTime", String.valueOf(minutesBetween(str(o, "horsemanConsignTime"), str(o, "deliveryTime"))));
        }
        if (status == 14) out.addProperty("overTime", (int) minutesBetween(str(o, "deliveryEndTime"), str(o, "deliveryTime")));
        return out;
    }

    /** Order no, buyer's name, phone or address, or the rider's name (the leader's search box names them). */
    private boolean matchesKeyword(JsonObject o, String keyword) {
        JsonObject rider = user(integer(o, "horsemanId", 0));
        return keyword == null || contains(str(o, "orderNo"), keyword) || contains(str(o, "buyerName"), keyword)
                || contains(str(o, "buyerPhone"), keyword) || contains(str(o, "deliveryAddress"), keyword)
                || rider != null && contains(str(rider, "userName"), keyword);
    }

    /**
     * delivery/findDeliveryOrders → TaskBean: the orders of the store (type 0) or of the rider himself
     * (type 1) placed on the date and matching the keyword; counts per status over that scope, the
     * list filtered by status and paged.
     */
    synchronized JsonObject deliveryOrders(JsonObject user, Request r) {
        Integer status = r.integer("status");
        int type = r.integer("type", 0);
        String picked = r.str("date");
        // a picked day may come unpadded ("2019-3-7"); the server reads it as a date
        String date = picked != null && picked.matches("\\d{4}-\\d{1,2}-\\d{1,2}")
                ? java.time.LocalDate.parse(picked, DateTimeFormatter.ofPattern("yyyy-M-d")).toString() : picked;
        String keyword = r.str("keyWord");
        String storeNo = r.str("storeNo") != null ? r.str("storeNo") : str(user, "storeNo");
        int userId = integer(user, "id", 0);
        List<JsonObject> scope = select(o -> (storeNo == null || storeNo.isEmpty() || storeNo.equals(str(o, "storeNo")))
                && (type != 1 || integer(o, "horsemanId", 0) == userId)
                && (date == null || str(o, "orderTime").startsWith(date))
                && matchesKeyword(o, keyword));
        JsonObject count = new JsonObject();
        count.addProperty("unallotCount", count(scope, 0, 1, 2));
        count.addProperty("untacked", count(scope, 6));
        count.addProperty("deliveryIng", count(scope, 7, 12));
        count.addProperty("normalCount", count(scope, 8));
        count.addProperty("overtimeCount", count(scope, 14));
        count.addProperty("refundCancelCount", count(scope, 9));
        count.addProperty("cancelCount", count(scope, 10));
        List<JsonObject> rows = scope.stream()
                .filter(o -> status == null || status(o) == status || (status == 7 && status(o) == 12))
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "orderTime")).reversed()
                        .thenComparing(o -> str(o, "orderNo")))
                .collect(Collectors.toList());
        long seconds = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonObject o : page(rows, r.integer("pageNum", 1), r.integer("pageSize", 20))) list.add(listItem(o, seconds));
        JsonObject out = new JsonObject();
        out.add("count", count);
        out.addProperty("currentTimestamp", seconds);
        out.add("list", list);
        return out;
    }

    private static int count(Collection<JsonObject> scope, int... statuses) {
        int n = 0;
        for (JsonObject o : scope) for (int s : statuses) if (status(o) == s) n++;
        return n;
    }

    /** All counters of RiderManagerBean over a set of orders. */
    private static JsonObject counters(List<JsonObject> scope) {
        JsonObject out = new JsonObject();
        out.addProperty("total", scope.size());
        out.addProperty("unpick", count(scope, 0, 1, 2));
        out.addProperty("waitQuantity", count(scope, 0, 1, 2));
        out.addProperty("untake", count(scope, 6));
        out.addProperty("delivering", count(scope, 7, 12));
        out.addProperty("deliveryingQuantity", count(scope, 7, 12));
        out.addProperty("success", count(scope, 8, 14));
        out.addProperty("finish", count(scope, 8, 14));
        out.addProperty("deliveryedQuantity", count(scope, 8, 14));
        out.addProperty("normal", count(scope, 8));
        out.addProperty("normalQuantity", count(scope, 8));
        out.addProperty("overTime", count(scope, 14));
        out.addProperty("timeOut", count(scope, 14));
        out.addProperty("overtimeQuantity", count(scope, 14));
        out.addProperty("refund", count(scope, 9));
        out.addProperty("refundQuantity", count(scope, 9));
        out.addProperty("cancel", count(scope, 10));
        out.addProperty("cancleQuantity", count(scope, 10));
        return out;
    }

    /**
     * delivery/countHeadman: today's counters of the store (total, unpick, untake, delivering,
     * success, cancel = cancelled + refunded) with the rider's own today's finish/normal/overTime/refund.
     */
    synchronized JsonObject headmanCounts(JsonObject user, Integer horsemanId, String storeNo) {
        String store = storeNo != null ? storeNo : str(user, "storeNo");
        int rider = horsemanId != null ? horsemanId : integer(user, "id", 0);
        String day = today();
        JsonObject out = counters(select(o -> String.valueOf(store).equals(str(o, "storeNo")) && str(o, "orderTime").startsWith(day)));
        out.addProperty("cancel", out.get("cancel").getAsInt() + out.get("refund").getAsInt());
        JsonObject own = counters(select(o -> integer(o, "horsemanId", 0) == rider && str(o, "orderTime").startsWith(day)));
        for (String k : new String[]{"finish", "normal", "overTime", "refund"}) out.add(k, own.get(k));
        JsonObject s = store(store);
        out.addProperty("storeNo", store);
        out.addProperty("storeName", s == null ? "" : str(s, "storeName"));
        return out;
    }

    /** delivery/countCourier: one rider's counters (today == 1: today's only) and last GPS position. */
    synchronized JsonObject courierCounts(Integer courierId, Integer today) {
        JsonObject rider = courierId == null ? null : user(courierId);
        if (rider == null) throw new Fail("骑手不存在");
        String day = today();
        JsonObject out = counters(select(o -> integer(o, "horsemanId", 0) == courierId
                && (today == null || today != 1 || str(o, "orderTime").startsWith(day))));
        out.addProperty("horsemanId", String.valueOf(courierId));
        out.addProperty("horseman", str(rider, "userName"));
        out.addProperty("telPhone", str(rider, "telPhone"));
        out.addProperty("storeNo", str(rider, "storeNo"));
        for (int i = gpsPoints.size() - 1; i >= 0; i--) {
            JsonObject p = gpsPoints.get(i);
            if (integer(p, "userId", -1) == courierId) {
                out.addProperty("latitude", str(p, "latitude"));
                out.addProperty("longitude", str(p, "longitude"));
                break;
            }
        }
        // none uploaded since the server started: the position on record (data.json)
        if (!out.has("latitude") && rider.has("latitude")) {
            out.addProperty("latitude", str(rider, "latitude"));
            out.addProperty("longitude", str(rider, "longitude"));
        }
        return out;
    }

    private JsonObject detailItem(JsonObject o, JsonObject d) {
        JsonObject out = copy(d, "id", "oid", "num", "price", "picPath", "refundStatus", "lackStockStatus", "propertiesName");
        double payment = integer(d, "num", 1) * d.get("price").getAsDouble();
        out.addProperty("itemId", integer(d, "id", 0));
        out.addProperty("tid", str(o, "orderNo"));
        out.addProperty("title", str(d, "outerProductName"));
        out.addProperty("outerProductName", str(d, "outerProductName"));
        out.addProperty("payment", payment);
        out.addProperty("totalFee", payment);
        int refund = integer(d, "refundStatus", 0);
        out.addProperty("status", refund == 0 ? "未退款" : refund == 1 ? "退款中" : "已退款");
        return out;
    }

    /** horsemanandorder/findOrderDetailByOrderNo → TaskDetailsBean. */
    synchronized JsonObject orderDetails(String orderNo) {
        JsonObject o = needOrder(orderNo);
        int status = status(o);
        JsonObject out = new JsonObject();
        out.addProperty("id", integer(o, "orderId", 0));
        out.addProperty("tid", str(o, "orderNo"));
        out.addProperty("status", statusName(status));
        out.addProperty("deliveryStatus", status);
        out.addProperty("deliveryStatusName", statusName(status));
        out.add("totalFee", o.get("payMoney"));
        out.add("payment", o.get("payMoney"));
        out.addProperty("expressFee", 0);
        out.addProperty("expressType", "骑手配送");
        out.addProperty("payType", "微信支付");
        out.addProperty("channel", "小程序");
        out.add("num", o.get("productNum"));
        out.add("nickName", o.get("buyerName"));
        out.add("receiverName", o.get("buyerName"));
        out.add("receiverPhone", o.get("buyerPhone"));
        out.add("receiverAddress", o.get("deliveryAddress"));
        out.addProperty("lat", str(o, "latitude"));
        out.addProperty("lon", str(o, "longitude"));
        out.add("placeOrderTime", o.get("orderTime"));
        out.add("payTime", o.get("orderTime"));
        out.add("createTime", o.get("orderTime"));
        out.add("deliveryEndTime", o.get("deliveryEndTime"));
        for (String k : new String[]{"horsemanConsignTime", "consignTime", "deliveryStartTime"}) out.add(k, o.get("horsemanConsignTime"));
        if (isDone(o)) {
            out.add("signTime", o.get("deliveryTime"));
            out.add("successTime", o.get("deliveryTime"));
        }
        for (String k : new String[]{"sellerMsg", "remark", "horsemanSentRemark"}) if (o.has(k)) out.add(k, o.get(k));
        out.addProperty("isPresale", integer(o, "isPresale", 0));
        if (o.has("exceptionDes") && status == 12) out.add("deliveryErrorMsg", o.get("exceptionDes"));
        int sort = status == 0 ? 0 : status == 1 ? 1 : 2;
        out.addProperty("sortStatus", sort);
        out.addProperty("sortStatusName", sort == 0 ? "待拣货" : sort == 1 ? "拣货中" : "已拣货");
        JsonObject store = store(str(o, "storeNo"));
        if (store != null) {
            out.addProperty("storeId", integer(store, "id", 0));
            out.add("storeName", store.get("storeName"));
            out.addProperty("storeAddress", str(store, "address") + str(store, "addressDetail"));
            out.add("storeMobile", store.get("phoneNumber"));
        }
        JsonObject rider = user(integer(o, "horsemanId", 0));
        if (rider != null) {
            out.add("courierName", rider.get("userName"));
            out.add("courierPhone", rider.get("telPhone"));
        }
        JsonArray details = new JsonArray();
        boolean refund = false;
        for (JsonElement d : o.getAsJsonArray("details")) {
            details.add(detailItem(o, d.getAsJsonObject()));
            refund |= integer(d.getAsJsonObject(), "refundStatus", 0) != 0;
        }
        out.addProperty("refundState", refund ? 1 : 0);
        out.add("details", details);
        return out;
    }

    /** horsemanandorder/findRefundOrderDetail: the order's items that are refunded or being refunded. */
    synchronized JsonArray refundItems(String orderNo) {
        JsonObject o = needOrder(orderNo);
        JsonArray out = new JsonArray();
        for (JsonElement d : o.getAsJsonArray("details")) {
            if (integer(d.getAsJsonObject(), "refundStatus", 0) != 0) out.add(detailItem(o, d.getAsJsonObject()));
        }
        return out;
    }

    /** order/orderdistribute: the order's track, oldest first. */
    synchronized JsonArray logistics(String orderNo) {
        return needOrder(orderNo).getAsJsonArray("logs").deepCopy();
    }

    private void seedLogs(JsonObject o) {
        addLog(o, str(o, "orderTime"), "用户下单", null, 0);
        if (status(o) >= 6 && status(o) != 9 && status(o) != 10) addLog(o, str(o, "orderTime"), "拣货完成", null, 6);
        if (has(o, "horsemanConsignTime")) addLog(o, str(o, "horsemanConsignTime"), "骑手已取货", user(integer(o, "horsemanId", 0)), 7);
        if (status(o) == 12) addLog(o, now(), "骑手上报配送异常", user(integer(o, "horsemanId", 0)), 12);
        if (isDone(o)) addLog(o, str(o, "deliveryTime"), "骑手确认送达", user(integer(o, "horsemanId", 0)), status(o));
        if (has(o, "cancelTime")) addLog(o, str(o, "cancelTime"), "订单取消", null, status(o));
    }

    private void addLog(JsonObject o, String time, String text, JsonObject by, int status) {
        JsonObject log = new JsonObject();
        log.addProperty("abbreviation", text);
        log.addProperty("createTime", time);
        log.addProperty("orderNo", str(o, "orderNo"));
        log.addProperty("status", status);
        log.addProperty("statusName", statusName(status));
        log.addProperty("isArrival", isDone(o) && status == status(o));
        if (by != null) {
            log.addProperty("userId", integer(by, "id", 0));
            log.addProperty("userName", str(by, "userName"));
            log.addProperty("roleName", roleDesc(integer(by, "role", 0)));
        }
        o.getAsJsonArray("logs").add(log);
    }

    /** The order action names listed under "actions" in data.json. */
    synchronized List<String> actionNames() {
        return new ArrayList<>(seed.getAsJsonObject("actions").keySet());
    }

    /**
     * Applies one action of data.json's "actions" table to the order named by orderNo: checks the
     * current status ("from"), assigns the rider ("assign"), stamps times ("now"), copies request
     * fields ("copy"), sets the exception reason ("reasonField"), moves to "to" (or "toIfLate" past
     * the deadline), logs it on the track and notifies the store's leaders ("notify").
     */
    synchronized void act(String name, JsonObject user, Request r) {
        JsonObject def = seed.getAsJsonObject("actions").getAsJsonObject(name);
        JsonObject o = needOrder(r.need("orderNo", "订单号不能为空"));
        int current = status(o);
        if (!def.getAsJsonArray("from").contains(new JsonPrimitive(current))) {
            throw new Fail("订单当前状态为" + statusName(current) + "，不能执行该操作");
        }
        int me = integer(user, "id", 0);
        int rider = integer(o, "horsemanId", 0);
        if (integer(user, "role", 0) == 4 && rider != 0 && rider != me) throw new Fail("该订单已由其他骑手配送");
        if (def.has("assign")) o.addProperty("horsemanId", me);
        String now = now();
        if (def.has("reasonField")) {
            Integer reason = r.integer(def.get("reasonField").getAsString());
            JsonObject reasons = seed.getAsJsonObject("exceptionReasons");
            if (reason == null || !reasons.has(String.valueOf(reason))) throw new Fail("请选择异常原因");
            o.add("exceptionDes", reasons.get(String.valueOf(reason)));
        }
        if (def.has("now")) for (JsonElement field : def.getAsJsonArray("now")) o.addProperty(field.getAsString(), now);
        if (def.has("copy")) {
            for (Map.Entry<String, JsonElement> e : def.getAsJsonObject("copy").entrySet()) {
                if (r.str(e.getKey()) != null) o.addProperty(e.getValue().getAsString(), r.str(e.getKey()));
            }
        }
        boolean late = has(o, "deliveryEndTime") && now.compareTo(str(o, "deliveryEndTime")) > 0;
        int to = late && def.has("toIfLate") ? def.get("toIfLate").getAsInt() : def.get("to").getAsInt();
        o.addProperty("deliveryStatus", to);
        addLog(o, now, def.get("log").getAsString(), user, to);
        if (def.has("notify")) {
            String text = def.get("notify").getAsString().replace("{orderNo}", str(o, "orderNo"))
                    .replace("{exceptionDes}", String.valueOf(str(o, "exceptionDes")));
            for (JsonObject u : users) {
                if (integer(u, "role", 0) == 8 && str(o, "storeNo").equals(str(u, "storeNo"))) {
                    addMessage(integer(u, "id", 0), def.get("log").getAsString(), text, str(o, "orderNo"));
                }
            }
        }
    }

    /** app/order/lackstock: marks one order item as out of stock (handleType) with the stock left. */
    synchronized void lackStock(JsonObject user, Integer itemId, Integer handleType, Integer stock) {
        for (JsonObject o : orders) {
            for (JsonElement d : o.getAsJsonArray("details")) {
                JsonObject item = d.getAsJsonObject();
                if (itemId != null && integer(item, "id", -1) == itemId) {
                    if (handleType == null) throw new Fail("请选择缺货处理方式");
                    item.addProperty("lackStockStatus", handleType);
                    if (stock != null) item.addProperty("stock", stock);
                    addLog(o, now(), "缺货处理：" + str(item, "outerProductName"), user, status(o));
                    return;
                }
            }
        }
        throw new Fail("商品不存在");
    }

    synchronized int unpickedCount(String storeNo) {
        return count(select(o -> String.valueOf(storeNo).equals(str(o, "storeNo"))), 0, 1, 2);
    }

    // ---------------------------------------------------------------- messages

    synchronized void addMessage(int userId, String title, String content, String orderNo) {
        JsonObject m = new JsonObject();
        m.addProperty("id", ++nextId);
        m.addProperty("pushUserId", userId);
        m.addProperty("msgTitle", title);
        m.addProperty("msgContent", content);
        if (orderNo != null) m.addProperty("orderNo", orderNo);
        m.addProperty("orderType", 1);
        m.addProperty("createTime", now());
        messages.add(m);
    }

    /** The user's messages, newest first. */
    synchronized JsonArray messagesFor(int userId) {
        JsonArray out = new JsonArray();
        messages.stream().filter(m -> integer(m, "pushUserId", -1) == userId)
                .sorted(Comparator.comparing((JsonObject m) -> str(m, "createTime")).thenComparing(m -> integer(m, "id", 0)).reversed())
                .forEach(m -> out.add(m.deepCopy()));
        return out;
    }

    synchronized JsonElement latestMessageFor(int userId) {
        JsonArray all = messagesFor(userId);
        return all.size() == 0 ? JsonNull.INSTANCE : all.get(0);
    }

    // ---------------------------------------------------------------- versions

    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private JsonObject latestVersion(int type) {
        JsonObject latest = null;
        for (JsonObject v : versions) {
            if (integer(v, "type", 1) == type && (latest == null || compareVersions(str(v, "version"), str(latest, "version")) > 0)) latest = v;
        }
        return latest;
    }

    private JsonObject versionBean(JsonObject v, boolean prompt) {
        JsonObject out = v.deepCopy();
        out.addProperty("packageUrl", baseUrl + str(v, "packageUrl"));
        out.addProperty("promptUpdate", prompt ? 1 : 0);
        return out;
    }

    /**
     * app/appupdate/getversion_new: the newest version; promptUpdate 1 when it is newer than the
     * installed one and either forced or not the one the user chose to skip.
     */
    synchronized JsonObject checkVersion(String installed, String ignored, int type) {
        JsonObject latest = latestVersion(type);
        if (latest == null) throw new Fail("没有版本信息");
        boolean newer = compareVersions(str(latest, "version"), installed) > 0;
        boolean prompt = newer && (integer(latest, "forceUpdate", 0) == 1 || !str(latest, "version").equals(ignored));
        return versionBean(latest, prompt);
    }

    /** app/appupdate/getversionInfo: the newest version; promptUpdate 1 unless it is the given one. */
    synchronized JsonObject versionInfo(String version, int type) {
        JsonObject latest = latestVersion(type);
        if (latest == null) throw new Fail("没有版本信息");
        return versionBean(latest, !str(latest, "version").equals(version));
    }

    synchronized void publishVersion(String version, int forceUpdate, String... notes) {
        JsonObject v = new JsonObject();
        v.addProperty("type", 1);
        v.addProperty("version", version);
        v.addProperty("forceUpdate", forceUpdate);
        JsonArray list = new JsonArray();
        for (String n : notes) list.add(n);
        v.add("descriptionList", list);
        v.addProperty("packageUrl", "/download/rider-" + version + ".apk");
        v.addProperty("createTime", now());
        versions.add(v);
    }

    synchronized void withdrawVersion(String version) {
        versions.removeIf(v -> version.equals(str(v, "version")));
    }

    /** The package file for a download path of a listed version (a small zip), or null. */
    synchronized byte[] packageBytes(String path) throws IOException {
        if (files.containsKey(path)) return files.get(path);
        for (JsonObject v : versions) {
            if (Request.normalize(str(v, "packageUrl")).equals(path)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The served package is a zip holding one short text entry, not an installable
                // application package, so a downloaded update cannot actually be installed.
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("stand-in.txt"));
                    zip.write(("Backend stand-in package, version " + str(v, "version") + "\n").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return bytes.toByteArray();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- uploads

    synchronized void addCrashReport(String text) {
        if (text == null) throw new Fail("内容不能为空");
        crashReports.add(text);
    }

    synchronized void addGpsPoint(JsonObject user, Double longitude, Double latitude, String orderNo) {
        if (longitude == null || latitude == null) throw new Fail("定位信息不能为空");
        JsonObject p = new JsonObject();
        p.addProperty("userId", integer(user, "id", 0));
        p.addProperty("userName", str(user, "userName"));
        p.addProperty("longitude", longitude);
        p.addProperty("latitude", latitude);
        if (orderNo != null) p.addProperty("orderNo", orderNo);
        p.addProperty("createTime", now());
        gpsPoints.add(p);
    }

    synchronized List<String> crashReports() {
        return new ArrayList<>(crashReports);
    }

    synchronized List<JsonObject> gpsPoints() {
        List<JsonObject> out = new ArrayList<>();
        for (Iterator<JsonObject> it = gpsPoints.iterator(); it.hasNext(); ) out.add(it.next().deepCopy());
        return out;
    }
}
