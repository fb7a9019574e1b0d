// Backend stand-in (not part of the app): the paths of clerk solitaire: the rights check, the
// store's solitaire goods pool (list, shelve, delete, add from the goods library or base goods, edit),
// solitaire actions (list, online/offline, details, create, edit, goods to add) with their data (buy
// records, orders, registrations and pickup, goods with remaining stock, browse records, copied texts)
// and the store's solitaire QR image. Seeded from stubs/backend/solitaire.json; every answer is
// computed from these records, and changes show in later reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Store.fill;
import static backend.Store.find;
import static backend.Store.integer;
import static backend.Store.matches;
import static backend.Store.money;
import static backend.Store.pageNum;
import static backend.Store.png;
import static backend.Store.qrPng;
import static backend.Store.resolveTimes;
import static backend.Store.storeNo;
import static backend.Store.str;

final class SolitaireRoutes {

    /** The picture served for the seeded goods and share images: a plain 300x300 PNG. */
    private static final byte[] PICTURE = png(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB));

    private final Store store;
    private final JsonObject auth;
    private final List<JsonObject> library = new ArrayList<>();
    private final List<JsonObject> baseGoods = new ArrayList<>();
    private final List<JsonObject> pool = new ArrayList<>();
    private final List<JsonObject> actions = new ArrayList<>();
    private final List<JsonObject> buys = new ArrayList<>();
    private final List<JsonObject> visits = new ArrayList<>();

    private SolitaireRoutes(Store store, JsonObject seed) {
        this.store = store;
        auth = seed.getAsJsonObject("auth");
        fill(library, seed, "library");
        fill(baseGoods, seed, "baseGoods");
        fill(pool, seed, "pool");
        fill(actions, seed, "actions");
        fill(buys, seed, "buys");
        fill(visits, seed, "visits");
        // a pool record starts as its library goods with the store's own fields over it
        for (JsonObject p : pool) {
            JsonObject lib = find(library, "productNo", str(p, "productNo"));
            for (Map.Entry<String, JsonElement> e : lib.entrySet()) if (!p.has(e.getKey())) p.add(e.getKey(), e.getValue());
        }
        for (List<JsonObject> list : Arrays.asList(library, baseGoods, pool, actions)) {
            for (JsonObject o : list) for (String k : new String[]{"img", "imgs", "shareImgs"}) serveImages(str(o, k));
        }
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
        JsonObject seed;
        try {
            seed = new JsonParser().parse(new String(Files.readAllBytes(dataDir.resolve("solitaire.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/backend/solitaire.json: " + e, e);
        }
        resolveTimes(seed, LocalDateTime.now());
        SolitaireRoutes s = new SolitaireRoutes(store, seed);
        String act = "social/activity/", prod = "app/social/store/product/";

        routes.put(act + "enroll/chains/getAuth", (r, u, t) -> s.permission(u, storeNo(r, u)));
        routes.put(act + "enroll/qrcode", (r, u, t) -> s.qrcode(storeNo(r, u), r.integer("type")));
        // goods pool
        routes.put(prod + "page/store/product", (r, u, t) -> s.call(() -> s.poolPage(r, storeNo(r, u))));
        routes.put(prod + "get", (r, u, t) -> s.call(() -> s.poolDetails(r.integer("id"))));
        routes.put(prod + "edit", (r, u, t) -> s.call(() -> s.savePoolGoods(r, storeNo(r, u))));
        routes.put(prod + "batch/upOrDown", (r, u, t) -> s.call(() -> s.shelve(r, storeNo(r, u))));
        routes.put(prod + "batch/delete", (r, u, t) -> s.call(() -> s.deletePoolGoods(r, storeNo(r, u))));
        routes.put(prod + "updateStock", (r, u, t) -> s.call(() -> s.updateStock(r, storeNo(r, u))));
        routes.put("app/social/product/page", (r, u, t) -> s.call(() -> s.libraryPage(r)));
        routes.put("app/product/list", (r, u, t) -> s.call(() -> s.baseGoodsPage(r)));
        // actions
        routes.put(act + "app/list", (r, u, t) -> s.call(() -> s.actionPage(r, storeNo(r, u))));
        routes.put(act + "app/toggleStatus", (r, u, t) -> s.call(() -> s.toggle(r, storeNo(r, u))));
        routes.put(act + "app/info", (r, u, t) -> s.call(() -> s.actionDetails(s.needAction(r))));
        routes.put(act + "app/query/product", (r, u, t) -> s.call(() -> s.goodsToAdd(r, storeNo(r, u))));
        routes.put(act + "app/add", (r, u, t) -> s.call(() -> s.saveAction(r, u, null)));
        routes.put(act + "app/edit", (r, u, t) -> s.call(() -> s.saveAction(r, u, s.needAction(r))));
        // action data
        routes.put(act + "app/buy/notes", (r, u, t) -> s.call(() -> s.recordPage(r, s.needAction(r), null)));
        routes.put(act + "app/enroll/notes", (r, u, t) -> s.call(() -> s.recordPage(r, s.needAction(r), r.str("param"))));
        routes.put(act + "app/copy/notes", (r, u, t) -> s.call(() -> s.copyText(s.needAction(r), r.integer("type", 0), r.str("param"))));
        routes.put(act + "app/statistics", (r, u, t) -> s.call(() -> s.orderCounts(s.needAction(r))));
        routes.put(act + "app/order/list", (r, u, t) -> s.call(() -> s.orderPage(r, s.needAction(r))));
        routes.put(act + "enroll/statistics", (r, u, t) -> s.call(() -> s.enrollCounts(s.needAction(r))));
        routes.put(act + "enroll/pick", (r, u, t) -> s.call(() -> s.pick(r.integer("enrollId"))));
        routes.put(act + "app/getproduct", (r, u, t) -> s.call(() -> s.productPage(r, s.needAction(r))));
        routes.put(act + "app/visit/statistics", (r, u, t) -> s.call(() -> s.visitCounts(s.needAction(r))));
        routes.put(act + "app/visit", (r, u, t) -> s.call(() -> s.visitPage(r, s.needAction(r))));
    }

    private interface Work {
        JsonElement run();
    }

    /** The records are shared by the server's worker threads. */
    private synchronized JsonElement call(Work work) {
        return work.run();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject page(List<JsonObject> all, Integer pageNum, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? 20 : pageSize, num = pageNum == null || pageNum < 1 ? 1 : pageNum;
        JsonArray content = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) content.add(all.get(i));
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("totalElements", all.size());
        out.addProperty("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("totalPages", (all.size() + size - 1) / size);
        return out;
    }

    /** Image keys become addresses on this server; full addresses stay as they are. */
    private String url(String key) {
        if (key == null || key.isEmpty() || key.contains("://")) return key;
        return Arrays.stream(key.split(",")).map(k -> store.baseUrl + "/download/img/" + k).collect(Collectors.joining(","));
    }

    private void serveImages(String keys) {
        if (keys == null || keys.isEmpty() || keys.contains("://")) return;
        for (String k : keys.split(",")) store.files.put("download/img/" + k, PICTURE);
    }

    // ---------------------------------------------------------------- rights and QR

    private JsonElement permission(JsonObject user, String storeNo) {
        JsonObject rights = auth.has(String.valueOf(storeNo)) ? auth.getAsJsonObject(storeNo) : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("userSocialAble", integer(user, "solitaireAble", 0));
        out.addProperty("socialGroupAuth", integer(rights, "socialGroupAuth", 0));
        out.addProperty("socialGroupStoreAuth", integer(rights, "socialGroupStoreAuth", 0));
        return out;
    }

    /** The address of a QR image of the store's mini-program page: its solitaire list (type 1) or home page. */
    private JsonElement qrcode(String storeNo, Integer type) {
        if (store.store(storeNo) == null) throw new Fail("门店不存在");
        String page = type != null && type == 1 ? "pages/mainPages/actList/main" : "pages/home/main";
        String path = "download/qrcode/" + storeNo + "-" + (type == null ? 0 : type) + ".png";
        store.files.put(path, qrPng(page + "?storeNo=" + storeNo));
        return new JsonPrimitive(store.baseUrl + "/" + path);
    }

    // ---------------------------------------------------------------- goods pool

    private JsonObject goodsRow(JsonObject g) {
        JsonObject out = g.deepCopy();
        for (String k : new String[]{"img", "imgs", "shareImgs"}) if (g.has(k)) out.addProperty(k, url(str(g, k)));
        return out;
    }

    private JsonElement poolPage(Request r, String storeNo) {
        Integer status = r.integer("status");
        String keyword = r.str("productNoOrName");
        List<JsonObject> rows = pool.stream()
                .filter(p -> str(p, "storeNo").equals(storeNo) && (status == null || integer(p, "status", 0) == status)
                        && matches(keyword, p, "productNo", "productName", "socialProductName"))
                .map(this::goodsRow).collect(Collectors.toList());
        return page(rows, pageNum(r), r.integer("pageSize"));
    }

    private JsonObject needPoolGoods(Integer id) {
        for (JsonObject p : pool) if (id != null && integer(p, "id", -1) == id) return p;
        throw new Fail("商品不存在");
    }

    private JsonElement poolDetails(Integer id) {
        JsonObject out = goodsRow(needPoolGoods(id));
        out.addProperty("isShareInfo", str(out, "shareTitle") == null || str(out, "shareTitle").isEmpty());
        out.addProperty("isLimit", integer(out, "limitCount", 0) != 0);
        return out;
    }

    /** edit: a new pool goods (no id) from a library or base goods, or changes to one already in the pool. */
    private JsonElement savePoolGoods(Request r, String storeNo) {
        Integer id = r.integer("id");
        String productNo = r.need("productNo", "商品编号不能为空");
        if (r.str("socialProductName") == null) throw new Fail("商城商品名称不能为空");
        if (r.str("img") == null) throw new Fail("商城列表图不能为空");
        Double price = r.number("mallPrice");
        if (price == null || price <= 0) throw new Fail("销售价不能为空或0");
        JsonObject g;
        if (id == null || id == 0) {
            for (JsonObject p : pool) {
                if (str(p, "storeNo").equals(storeNo) && productNo.equals(str(p, "productNo"))) throw new Fail("该商品已在接龙商品池中");
            }
            if (find(library, "productNo", productNo) == null && find(baseGoods, "productNo", productNo) == null) throw new Fail("商品不存在");
            g = new JsonObject();
            g.addProperty("id", pool.stream().mapToInt(p -> integer(p, "id", 0)).max().orElse(0) + 1);
            g.addProperty("storeNo", storeNo);
            g.addProperty("productNo", productNo);
            g.addProperty("sellCount", 0);
            g.addProperty("createTime", Store.now());
            JsonObject source = find(library, "productNo", productNo) != null ? find(library, "productNo", productNo) : find(baseGoods, "productNo", productNo);
            g.add("unit", source.get("unit"));
            pool.add(g);
        } else {
            g = needPoolGoods(id);
            if (!str(g, "storeNo").equals(storeNo)) throw new Fail("不是本店的接龙商品");
        }
        for (String k : new String[]{"socialProductName", "subTitle", "img", "imgs", "shareTitle", "shareImgs", "detail", "productName", "weight"}) {
            g.addProperty(k, r.str(k) == null ? "" : r.str(k));
        }
        g.addProperty("mallPrice", price);
        g.addProperty("marketPrice", r.number("marketPrice") == null ? 0 : r.number("marketPrice"));
        g.addProperty("limitCount", r.integer("limitCount", 0));
        g.addProperty("sort", r.integer("sort", 0));
        g.addProperty("status", r.integer("status", 1));
        g.addProperty("specType", r.integer("specType", 1));
        g.addProperty("updateTime", Store.now());
        return null;
    }

    /** The pool goods a batch call names: all of the store's goods in the tab (type 2) or the listed ids. */
    private List<JsonObject> selected(Request r, String storeNo) {
        Integer status = r.integer("status");
        int type = r.integer("type", 1);
        Set<String> ids = new LinkedHashSet<>(Arrays.asList(String.valueOf(r.str("ids")).split(",")));
        List<JsonObject> out = pool.stream().filter(p -> str(p, "storeNo").equals(storeNo)
                && (type == 2 ? status == null || integer(p, "status", 0) == status : ids.contains(str(p, "id"))))
                .collect(Collectors.toList());
        if (out.isEmpty()) throw new Fail("请选择商品");
        return out;
    }

    private JsonElement shelve(Request r, String storeNo) {
        Integer to = r.integer("newStatus");
        if (to == null || (to != 0 && to != 1)) throw new Fail("状态不正确");
        for (JsonObject p : selected(r, storeNo)) p.addProperty("status", to);
        return null;
    }

    private JsonElement deletePoolGoods(Request r, String storeNo) {
        List<JsonObject> gone = selected(r, storeNo);
        for (JsonObject p : gone) {
            for (JsonObject a : actions) {
                if (storeNo.equals(str(a, "storeNo")) && !"FINISH".equals(status(a)) && item(a, str(p, "productNo")) != null) {
                    throw new Fail(str(p, "socialProductName") + "正在接龙活动中，不能删除");
                }
            }
        }
        pool.removeAll(gone);
        return null;
    }

    private JsonElement libraryPage(Request r) {
        String exclude = r.str("excludeSocialStoreNo"), keyword = r.str("productNoOrName");
        List<JsonObject> rows = library.stream()
                .filter(g -> (exclude == null || pool.stream().noneMatch(p -> exclude.equals(str(p, "storeNo")) && str(g, "productNo").equals(str(p, "productNo"))))
                        && matches(keyword, g, "productNo", "productName", "socialProductName"))
                .map(this::goodsRow).collect(Collectors.toList());
        return page(rows, pageNum(r), r.integer("pageSize"));
    }

    private JsonElement baseGoodsPage(Request r) {
        String keyword = r.str("productNoOrName");
        List<JsonObject> rows = baseGoods.stream().filter(g -> matches(keyword, g, "productNo", "productName"))
                .map(g -> {
                    JsonObject out = goodsRow(g);
                    out.add("socialProductName", g.get("productName"));
                    return out;
                }).collect(Collectors.toList());
        return page(rows, pageNum(r), r.integer("pageSize"));
    }

    // ---------------------------------------------------------------- actions

    /** OFFLINE when taken offline, otherwise by its times: NOT_START, DOING or FINISH. */
    private static String status(JsonObject a) {
        if (a.has("offline") && a.get("offline").getAsBoolean()) return "OFFLINE";
        String now = Store.now();
        return now.compareTo(str(a, "startTime")) < 0 ? "NOT_START" : now.compareTo(str(a, "endTime")) > 0 ? "FINISH" : "DOING";
    }

    private static String statusName(String status) {
        switch (status) {
            case "NOT_START": return "未开始";
            case "DOING": return "进行中";
            case "FINISH": return "已结束";
            default: return "已下线";
        }
    }

    private JsonObject needAction(Request r) {
        Integer id = r.integer("activityId");
        for (JsonObject a : actions) if (id != null && integer(a, "activityId", -1) == id) return a;
        throw new Fail("活动不存在");
    }

    private static JsonObject item(JsonObject action, String productNo) {
        for (JsonElement e : action.getAsJsonArray("items")) {
            if (productNo != null && productNo.equals(str(e.getAsJsonObject(), "productNo"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The goods behind an action's item: the action's store pool, else the library. */
    private JsonObject goodsOf(JsonObject action, String productNo) {
        for (JsonObject p : pool) if (productNo.equals(str(p, "productNo")) && str(p, "storeNo").equals(str(action, "storeNo"))) return p;
        JsonObject lib = find(library, "productNo", productNo);
        return lib != null ? lib : new JsonObject();
    }

    private JsonElement actionPage(Request r, String storeNo) {
        String status = r.str("status"), level = r.str("activityLevel"), keyword = r.str("activity");
        Integer socialType = r.integer("socialType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : actions) {
            boolean mine = storeNo.equals(str(a, "storeNo")), platform = "PLATFORM".equals(str(a, "activityLevel"));
            if (!(platform ? level == null || level.equals("PLATFORM") : mine && (level == null || level.equals("STORE")))) continue;
            if (status != null && !status.equals(status(a))) continue;
            if (socialType != null && integer(a, "socialType", 0) != socialType) continue;
            if (keyword != null && !str(a, "title").contains(keyword) && !str(a, "activityId").equals(keyword)) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"activityId", "title", "startTime", "endTime", "deliverTime", "activityLevel", "socialType", "shareTitle"}) row.add(k, a.get(k));
            row.addProperty("status", status(a));
            row.addProperty("img", url(str(a, "img")));
            List<String> imgs = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("items")) {
                String img = str(goodsOf(a, str(e.getAsJsonObject(), "productNo")), "img");
                if (img != null && !img.isEmpty()) imgs.add(url(img));
            }
            row.addProperty("firstProductImg", String.join(",", imgs));
            rows.add(row);
        }
        rows.sort((x, y) -> str(y, "startTime").compareTo(str(x, "startTime")));
        return page(rows, pageNum(r), r.integer("pageSize"));
    }

    private JsonElement toggle(Request r, String storeNo) {
        JsonObject a = needAction(r);
        if (!"STORE".equals(str(a, "activityLevel")) || !storeNo.equals(str(a, "storeNo"))) throw new Fail("只能上下线本店的活动");
        String to = r.need("status", "状态不能为空");
        if (to.equals("OFFLINE")) {
            if (status(a).equals("OFFLINE") || status(a).equals("FINISH")) throw new Fail("活动已" + statusName(status(a)) + "，不能下线");
            a.addProperty("offline", true);
        } else if (to.equals("ONLINE")) {
            if (!status(a).equals("OFFLINE")) throw new Fail("活动未下线");
            a.addProperty("offline", false);
        } else {
            throw new Fail("状态不正确");
        }
        return null;
    }

    private JsonElement actionDetails(JsonObject a) {
        JsonObject form = new JsonObject();
        for (String k : new String[]{"activityId", "title", "startTime", "endTime", "deliverTime", "activityLevel", "socialType", "shareTitle"}) form.add(k, a.get(k));
        form.addProperty("activityType", "SOCIAL");
        form.addProperty("img", url(str(a, "img")));
        form.addProperty("status", status(a));
        form.addProperty("statusName", statusName(status(a)));
        JsonArray list = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), g = goodsOf(a, str(i, "productNo"));
            JsonObject row = i.deepCopy();
            for (String k : new String[]{"productName", "socialProductName", "mallPrice", "specType", "weight"}) if (g.has(k)) row.add(k, g.get(k));
            row.addProperty("img", url(str(g, "img")));
            row.add("storeNo", a.get("storeNo"));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("form", form);
        out.add("list", list);
        return out;
    }

    /** query/product: the store's pool goods on sale that an action can take. */
    private JsonElement goodsToAdd(Request r, String storeNo) {
        String keyword = r.str("product");
        List<JsonObject> rows = pool.stream()
                .filter(p -> str(p, "storeNo").equals(storeNo) && integer(p, "status", 0) == 1
                        && matches(keyword, p, "productNo", "productName", "socialProductName"))
                .map(this::goodsRow).collect(Collectors.toList());
        return page(rows, pageNum(r), r.integer("pageSize"));
    }

    /** add (a == null) or edit: the JSON EditSolitaireActionEntity. */
    private JsonElement saveAction(Request r, JsonObject user, JsonObject a) {
        String storeNo = r.str("storeNo") != null ? r.str("storeNo") : str(user, "storeNo");
        String title = r.need("title", "标题不能为空");
        String start = r.need("startTime", "开始时间不能为空"), end = r.need("endTime", "结束时间不能为空"),
                deliver = r.need("deliverTime", "提货时间不能为空");
        if (start.compareTo(end) >= 0) throw new Fail("结束时间要比开始时间大!");
        if (end.compareTo(deliver) >= 0) throw new Fail("提货时间要比结束时间大!");
        if (a == null && end.compareTo(Store.now()) <= 0) throw new Fail("结束时间已过");
        if (a != null) {
            if (!"STORE".equals(str(a, "activityLevel")) || !storeNo.equals(str(a, "storeNo"))) throw new Fail("只能编辑本店的活动");
            if (!status(a).equals("NOT_START") && !status(a).equals("DOING")) throw new Fail("活动" + statusName(status(a)) + "，不能编辑");
        }
        JsonArray in = r.str("items") == null ? new JsonArray() : new JsonParser().parse(r.str("items")).getAsJsonArray();
        if (in.size() == 0) throw new Fail("请添加商品");
        JsonArray items = new JsonArray();
        for (JsonElement e : in) {
            JsonObject i = e.getAsJsonObject();
            String productNo = str(i, "productNo");
            JsonObject g = null;
            for (JsonObject p : pool) if (storeNo.equals(str(p, "storeNo")) && String.valueOf(productNo).equals(str(p, "productNo"))) g = p;
            if (g == null) throw new Fail("商品" + productNo + "不在本店接龙商品池中");
            double price = i.has("price") ? i.get("price").getAsDouble() : 0;
            int stock = i.has("stock") ? (int) i.get("stock").getAsDouble() : 0;
            if (price <= 0 || stock <= 0) throw new Fail("库存或者价格不能为空或0");
            JsonObject old = a == null ? null : item(a, productNo);
            JsonObject row = new JsonObject();
            row.addProperty("productNo", productNo);
            row.addProperty("price", price);
            row.addProperty("stock", stock);
            row.addProperty("initStock", old == null ? stock : integer(old, "initStock", stock) + stock - integer(old, "stock", stock));
            row.addProperty("isValid", a == null ? 1 : integer(i, "isValid", 1));
            items.add(row);
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("activityId", actions.stream().mapToInt(x -> integer(x, "activityId", 0)).max().orElse(1000) + 1);
            a.addProperty("storeNo", storeNo);
            a.addProperty("activityLevel", "STORE");
            a.addProperty("socialType", r.integer("socialType", 1));
            actions.add(a);
        }
        a.addProperty("title", title);
        a.addProperty("startTime", start);
        a.addProperty("endTime", end);
        a.addProperty("deliverTime", deliver);
        a.addProperty("shareTitle", r.str("shareTitle") == null ? "" : r.str("shareTitle"));
        a.addProperty("img", r.str("img") == null ? "" : r.str("img"));
        a.add("items", items);
        return null;
    }

    // ---------------------------------------------------------------- action data

    private List<JsonObject> buysOf(JsonObject a) {
        int id = integer(a, "activityId", 0);
        return buys.stream().filter(b -> integer(b, "activityId", -1) == id).collect(Collectors.toList());
    }

    private static boolean refunded(JsonObject b) {
        return b.has("refund") && b.get("refund").getAsBoolean();
    }

    private double amount(JsonObject a, JsonObject b) {
        double sum = 0;
        for (JsonElement e : b.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), i = item(a, str(p, "productNo"));
            sum += (i == null ? 0 : i.get("price").getAsDouble()) * integer(p, "num", 0);
        }
        return money(sum);
    }

    private JsonObject record(JsonObject a, JsonObject b, int number) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"activityId", "enrollId", "receiverName", "receiverPhone", "status"}) out.add(k, b.get(k));
        out.addProperty("number", String.valueOf(number));
        JsonArray products = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), g = goodsOf(a, str(p, "productNo")), i = item(a, str(p, "productNo"));
            JsonObject row = new JsonObject();
            row.addProperty("productName", str(g, "productName"));
            row.addProperty("image", url(str(g, "img")));
            row.add("num", p.get("num"));
            row.addProperty("price", i == null ? 0 : i.get("price").getAsDouble());
            products.add(row);
        }
        out.add("enrollProductVos", products);
        return out;
    }

    /** buy/notes and enroll/notes: the action's header with its records, numbered in order, filtered by param. */
    private JsonElement recordPage(Request r, JsonObject a, String param) {
        List<JsonObject> all = buysOf(a), rows = new ArrayList<>();
        for (int n = 0; n < all.size(); n++) {
            JsonObject row = record(a, all.get(n), n + 1);
            if (matches(param, row, "receiverName", "receiverPhone", "number")) rows.add(row);
        }
        JsonObject page = page(rows, pageNum(r), r.integer("pageSize"));
        JsonObject out = new JsonObject();
        for (String k : new String[]{"activityId", "title", "startTime", "endTime", "deliverTime"}) out.add(k, a.get(k));
        out.add("socialEnrollAppVOS", page.get("content"));
        out.add("totalElements", page.get("totalElements"));
        out.add("pageNum", page.get("pageNum"));
        return out;
    }

    /** copy/notes: the records as a text to paste: buy records (type 1) or the registration list (type 0). */
    private JsonElement copyText(JsonObject a, int type, String param) {
        StringBuilder text = new StringBuilder("#接龙 " + str(a, "title") + "\n提货时间：" + str(a, "deliverTime") + "\n");
        List<JsonObject> all = buysOf(a);
        for (int n = 0; n < all.size(); n++) {
            JsonObject b = all.get(n);
            if (!matches(param, b, "receiverName", "receiverPhone")) continue;
            text.append(n + 1).append(". ").append(str(b, "receiverName")).append(' ').append(str(b, "receiverPhone"));
            for (JsonElement e : b.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                text.append(' ').append(str(goodsOf(a, str(p, "productNo")), "productName")).append('x').append(str(p, "num"));
            }
            if (type == 0) text.append(integer(b, "status", 1) == 2 ? " 已提货" : " 待提货");
            text.append('\n');
        }
        return new JsonPrimitive(text.toString().trim());
    }

    private JsonElement orderCounts(JsonObject a) {
        List<JsonObject> all = buysOf(a);
        JsonObject out = new JsonObject();
        out.addProperty("orderCount", all.size());
        out.addProperty("buyerCount", all.stream().map(b -> str(b, "receiverPhone")).distinct().count());
        out.addProperty("payment", money(all.stream().filter(b -> !refunded(b)).mapToDouble(b -> amount(a, b)).sum()));
        out.addProperty("refundOrderCount", all.stream().filter(SolitaireRoutes::refunded).count());
        out.addProperty("refundOrderAmout", money(all.stream().filter(SolitaireRoutes::refunded).mapToDouble(b -> amount(a, b)).sum()));
        return out;
    }

    private JsonElement orderPage(Request r, JsonObject a) {
        String keyword = r.str("order");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : buysOf(a)) {
            if (!matches(keyword, b, "orderNo", "receiverName", "receiverPhone")) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"orderNo", "receiverName", "receiverPhone", "placeOrderTime"}) row.add(k, b.get(k));
            int num = 0;
            for (JsonElement e : b.getAsJsonArray("products")) num += integer(e.getAsJsonObject(), "num", 0);
            row.addProperty("num", num);
            row.addProperty("payment", amount(a, b));
            row.addProperty("status", refunded(b) ? 9 : 1);
            row.addProperty("statusName", refunded(b) ? "已退款" : "已支付");
            rows.add(row);
        }
        return page(rows, pageNum(r), r.integer("pageSize"));
    }

    private JsonElement enrollCounts(JsonObject a) {
        List<JsonObject> all = buysOf(a);
        Predicate<JsonObject> picked = b -> integer(b, "status", 1) == 2;
        JsonObject out = new JsonObject();
        out.addProperty("enrollOrderNum", String.valueOf(all.size()));
        out.addProperty("expectSellerAmount", money(all.stream().mapToDouble(b -> amount(a, b)).sum()));
        out.addProperty("realPickNum", String.valueOf(all.stream().filter(picked).count()));
        out.addProperty("realPayAmount", money(all.stream().filter(picked).mapToDouble(b -> amount(a, b)).sum()));
        return out;
    }

    private JsonElement pick(Integer enrollId) {
        JsonObject b = find(buys, "enrollId", String.valueOf(enrollId));
        if (b == null) throw new Fail("报名记录不存在");
        if (integer(b, "status", 1) == 2) throw new Fail("该报名已确认提货");
        b.addProperty("status", 2);
        b.addProperty("pickTime", Store.now());
        return new JsonPrimitive(2);
    }

    private JsonElement productPage(Request r, JsonObject a) {
        String keyword = r.str("param");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), g = goodsOf(a, str(i, "productNo"));
            JsonObject row = new JsonObject();
            row.add("productNo", i.get("productNo"));
            row.add("productName", g.get("productName"));
            row.addProperty("productType", 4);
            row.addProperty("img", url(str(g, "img")));
            row.add("price", i.get("price"));
            row.add("underlinePrice", g.get("marketPrice"));
            int sold = 0;
            for (JsonObject b : buysOf(a)) {
                for (JsonElement p : b.getAsJsonArray("products")) {
                    if (!refunded(b) && str(i, "productNo").equals(str(p.getAsJsonObject(), "productNo"))) sold += integer(p.getAsJsonObject(), "num", 0);
                }
            }
            row.addProperty("sellerCount", sold);
            row.addProperty("remainStock", str(i, "stock"));
            if (matches(keyword, row, "productNo", "productName")) rows.add(row);
        }
        return page(rows, pageNum(r), r.integer("pageSize"));
    }

    /** updateStock: the remaining stock of one goods of an action. */
    private JsonElement updateStock(Request r, String storeNo) {
        JsonObject a = needAction(r);
        if (!storeNo.equals(str(a, "storeNo"))) throw new Fail("只能修改本店活动的库存");
        JsonObject i = item(a, r.str("productNo"));
        if (i == null) throw new Fail("活动中没有该商品");
        Integer stock = r.integer("stock");
        if (stock == null || stock < 0) throw new Fail("库存不能为空");
        i.addProperty("initStock", integer(i, "initStock", 0) + stock - integer(i, "stock", 0));
        i.addProperty("stock", stock);
        return null;
    }

    private JsonElement visitCounts(JsonObject a) {
        int id = integer(a, "activityId", 0);
        List<JsonObject> all = visits.stream().filter(v -> integer(v, "activityId", -1) == id).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.addProperty("visitNum", String.valueOf(all.size()));
        out.addProperty("buyNum", String.valueOf(all.stream().filter(v -> "1".equals(str(v, "isBuy"))).count()));
        return out;
    }

    private JsonElement visitPage(Request r, JsonObject a) {
        int id = integer(a, "activityId", 0);
        String productNo = r.str("productNo");
        List<JsonObject> rows = visits.stream()
                .filter(v -> integer(v, "activityId", -1) == id && (productNo == null || productNo.equals(str(v, "productNo"))))
                .sorted((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")))
                .map(JsonObject::deepCopy).collect(Collectors.toList());
        return page(rows, pageNum(r), r.integer("pageSize"));
    }
}
