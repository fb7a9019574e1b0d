// Backend stand-in (not part of the app): the paths of clerk goods, sharing and subscription:
// the store's goods (categories, search by tab, category and keyword, shelve and unshelve one or in batch,
// stock and price, the dynamic-stock defaults, default spec, batch stock), group-buy goods with their sold-out
// check and share poster QR, arrival confirmation and its history, and pre-orders (the store's right, active
// and finished activities, an activity's goods with what the store booked, placing or changing the order, the
// store's orders). Seeded from stubs/backend/clerk-goods.json; every answer is computed from these records,
// and changes show in later reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Store.fill;
import static backend.Store.integer;
import static backend.Store.matches;
import static backend.Store.pageNum;
import static backend.Store.qrPng;
import static backend.Store.resolveTimes;
import static backend.Store.solidPng;
import static backend.Store.storeNo;
import static backend.Store.str;

final class ClerkGoodsRoutes {

    /** The routes of each running server, so that a test can put the records back as seeded. */
    private static final Map<Store, ClerkGoodsRoutes> LIVE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Path seedFile;
    private JsonArray categories;
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> groupGoods = new ArrayList<>();
    private final List<JsonObject> arrivals = new ArrayList<>();
    private final Set<String> bookAuth = new HashSet<>();
    private final List<JsonObject> activities = new ArrayList<>();
    private final List<JsonObject> books = new ArrayList<>();
    /** How many deliveries were marked not arrived since the start, latest first in the record. */
    private int marks;

    private ClerkGoodsRoutes(Store store, Path seedFile) {
        this.store = store;
        this.seedFile = seedFile;
        load();
    }

    /** (Re)reads the records from the seed file. */
    private void load() {
        JsonObject seed;
        try {
            seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/backend/clerk-goods.json: " + e, e);
        }
        resolveTimes(seed, LocalDateTime.now());
        categories = seed.getAsJsonArray("categories");
        for (List<JsonObject> records : Arrays.asList(goods, groupGoods, arrivals, activities, books)) records.clear();
        fill(goods, seed, "goods");
        fill(groupGoods, seed, "groupGoods");
        fill(arrivals, seed, "arrivals");
        bookAuth.clear();
        for (JsonElement e : seed.getAsJsonArray("bookAuth")) bookAuth.add(e.getAsString());
        fill(activities, seed, "activities");
        fill(books, seed, "books");
    }

    /** Puts the records of the server with this store back as seeded (for tests). */
    static void reseed(Store store) {
        ClerkGoodsRoutes g = LIVE.get(store);
        if (g != null) g.call(() -> {
            g.load();
            return null;
        });
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
        ClerkGoodsRoutes g = new ClerkGoodsRoutes(store, dataDir.resolve("clerk-goods.json"));
        LIVE.put(store, g);

        // store goods
        routes.put("app/common/bigcategory", (r, u, t) -> g.categories.deepCopy());
        routes.put("app/product/search", (r, u, t) -> g.call(() -> g.search(r, storeNo(r, u))));
        routes.put("app/product/upperOrLower", (r, u, t) -> g.call(() -> g.shelveOne(r, storeNo(r, u))));
        routes.put("app/product/batchUpperOrLower", (r, u, t) -> g.call(() -> g.shelveBatch(r, u, storeNo(r, u))));
        routes.put("app/product/updateStockOrPrice", (r, u, t) -> g.call(() -> g.stockOrPrice(r, u, storeNo(r, u))));
        routes.put("dynamicstock/default/price/stock", (r, u, t) -> g.call(() -> g.defaults(r, storeNo(r, u))));
        routes.put("app/product/updateUseSpec", (r, u, t) -> g.call(() -> g.useSpec(r, storeNo(r, u))));
        routes.put("app/product/batchUpdateStock", (r, u, t) -> g.call(() -> g.batchStock(r, storeNo(r, u))));
        // group-buy goods and sharing
        routes.put("app/product/getForProduct", (r, u, t) -> g.call(() -> g.groupPage(r)));
        routes.put("app/product/soldOut", (r, u, t) -> g.call(() -> g.soldOut(r)));
        routes.put("qrCode/getProductDetailCode", (r, u, t) -> g.call(() -> g.posterCode(r, storeNo(r, u))));
        // arrival confirmation
        routes.put("app/stockconfirm/findall", (r, u, t) -> g.call(() -> g.arrivalPage(r, storeNo(r, u))));
        routes.put("app/stockconfirm/updatenoarrival", (r, u, t) -> g.call(() -> g.markNotArrived(r, u)));
        routes.put("app/stockconfirm/unarrivalrecord", (r, u, t) -> g.call(() -> g.notArrivedPage(r, storeNo(r, u))));
        // pre-orders
        routes.put("app/book/activity/checkAuth", (r, u, t) -> g.call(() -> g.bookRight(storeNo(r, u))));
        routes.put("app/book/activity/list", (r, u, t) -> g.call(() -> g.activityPage(r, storeNo(r, u))));
        routes.put("app/book/activity/detail", (r, u, t) -> g.call(() -> g.activityDetails(g.needActivity(r), storeNo(r, u))));
        routes.put("app/book/order/save", (r, u, t) -> g.call(() -> g.saveBooks(r, storeNo(r, u))));
        routes.put("app/book/order/list", (r, u, t) -> g.call(() -> g.orderedPage(r, storeNo(r, u))));

        for (List<JsonObject> list : Arrays.asList(g.goods, g.groupGoods, g.arrivals)) {
            for (JsonObject o : list) {
                for (String k : new String[]{"picUrl", "img", "popularizeImgs", "shareImg", "productImageUrl"}) g.serveImages(str(o, k));
            }
        }
        for (JsonObject a : g.activities) for (JsonElement p : a.getAsJsonArray("products")) g.serveImages(str(p.getAsJsonObject(), "img"));
    }

    private interface Work {
        JsonElement run();
    }

    /** The records are shared by the server's worker threads. */
    private synchronized JsonElement call(Work work) {
        return work.run();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(o);
        return out;
    }

    /** Image keys become addresses on this server; full addresses stay as they are. */
    private String url(String keys) {
        if (keys == null || keys.isEmpty() || keys.contains("://")) return keys;
        return Arrays.stream(keys.split(",")).map(k -> store.baseUrl + "/download/goods/" + k).collect(Collectors.joining(","));
    }

    /** Each key is served as a 300x300 PNG of its own colour. */
    private void serveImages(String keys) {
        if (keys == null || keys.isEmpty() || keys.contains("://")) return;
        for (String k : keys.split(",")) store.files.put("download/goods/" + k, solidPng(k, 300));
    }

    private static int count(Request r, String field, String name) {
        Integer v = r.integer(field);
        if (v == null) throw new Fail(name + "不能为空");
        if (v < 0) throw new Fail(name + "不能小于0");
        return v;
    }

    // ---------------------------------------------------------------- store goods

    private List<JsonObject> storeGoods(String storeNo) {
        return goods.stream().filter(o -> String.valueOf(storeNo).equals(str(o, "storeNo"))).collect(Collectors.toList());
    }

    /** The filters of the goods tabs: sellOut 1 in stock, 2 sold out; productState; category; name/number/barcode. */
    private static Predicate<JsonObject> filter(Integer sellOut, Integer productState, String categoryId, String keyword) {
        return o -> (sellOut == null || sellOut == 0 || (sellOut == 1) == (integer(o, "surplusCountOfOnLine", 0) > 0))
                && (productState == null || integer(o, "productState", 0) == productState)
                && (categoryId == null || categoryId.equals(str(o, "bigCategoryId")))
                && matches(keyword, o, "productName", "productNo", "skuNo");
    }

    private Predicate<JsonObject> filter(Request r) {
        return filter(r.integer("sellOut"), r.integer("productState"), r.str("bigCategoryId"), r.str("multiParam"));
    }

    /** A goods row as SearchGoodList.ListBean reads it. */
    private JsonObject goodsRow(JsonObject o) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "productNo", "skuNo", "productName", "productState", "unitPrice", "surplusCountOfOnLine", "items"}) {
            if (o.has(k)) out.add(k, o.get(k).deepCopy());
        }
        out.addProperty("picUrl", url(str(o, "picUrl")));
        out.addProperty("price", o.get("unitPrice").getAsDouble());
        out.addProperty("stock", integer(o, "surplusCountOfOnLine", 0));
        return out;
    }

    private JsonElement search(Request r, String storeNo) {
        List<JsonObject> all = storeGoods(storeNo).stream().filter(filter(r)).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        out.add("list", array(Store.page(all, pageNum(r), r.integer("pageSize", 20)).stream().map(this::goodsRow).collect(Collectors.toList())));
        out.addProperty("total", all.size());
        return out;
    }

    private JsonObject needGoods(String storeNo, String key, String value) {
        if (value == null) throw new Fail("商品编号不能为空");
        for (JsonObject o : storeGoods(storeNo)) if (value.equals(str(o, key))) return o;
        throw new Fail("商品不存在");
    }

    private static int shelfAction(Request r) {
        Integer action = r.integer("upperOrLower");
        if (action == null || (action != 0 && action != 1)) throw new Fail("上下架状态不正确");
        return action;
    }

    private static void shelve(JsonObject o, int action) {
        if (integer(o, "productState", 0) == -1) throw new Fail(str(o, "productName") + "未在电商平台上架");
        o.addProperty("productState", action);
    }

    /** upperOrLower: one goods by skuNo (and productNo) on (1) or off (0) the shelf. */
    private JsonElement shelveOne(Request r, String storeNo) {
        JsonObject o = needGoods(storeNo, "skuNo", r.need("skuNo", "商品编号不能为空"));
        if (r.str("productNo") != null && !r.str("productNo").equals(str(o, "productNo"))) throw new Fail("商品不存在");
        shelve(o, shelfAction(r));
        return null;
    }

    /** batchUpperOrLower: the listed skuNos, or every goods under the filters; shop managers only. */
    private JsonElement shelveBatch(Request r, JsonObject u, String storeNo) {
        int role = integer(u, "role", 0);
        if (role != 2 && role != 14) throw new Fail("没有批量上下架的权限");
        int action = shelfAction(r);
        List<JsonObject> chosen;
        if (r.str("skuNos") != null) {
            chosen = new ArrayList<>();
            for (String sku : r.str("skuNos").split(",")) chosen.add(needGoods(storeNo, "skuNo", sku.trim()));
        } else {
            chosen = storeGoods(storeNo).stream().filter(filter(r)).filter(o -> integer(o, "productState", 0) != -1)
                    .collect(Collectors.toList());
        }
        if (chosen.isEmpty()) throw new Fail("没有可操作的商品");
        for (JsonObject o : chosen) shelve(o, action);
        return null;
    }

    private JsonObject needStockRecord(String storeNo, Integer id) {
        if (id == null) throw new Fail("该商品今日没有订购");
        for (JsonObject o : storeGoods(storeNo)) if (integer(o, "id", -1) == id) return o;
        throw new Fail("商品不存在");
    }

    /** updateStockOrPrice: the online stock of a stock record, and its price (regional managers only). */
    private JsonElement stockOrPrice(Request r, JsonObject u, String storeNo) {
        JsonObject o = needStockRecord(storeNo, r.integer("id"));
        Double price = r.number("price");
        if (r.str("stock") == null && price == null) throw new Fail("库存不能为空");
        if (price != null && integer(u, "role", 0) != 14) throw new Fail("没有修改价格的权限");
        if (price != null && price <= 0) throw new Fail("价格必须大于0");
        if (r.str("stock") != null) o.addProperty("surplusCountOfOnLine", count(r, "stock", "库存"));
        if (price != null) o.addProperty("unitPrice", price);
        return goodsRow(o);
    }

    /** dynamicstock/default/price/stock: the goods' default stock and price. */
    private JsonElement defaults(Request r, String storeNo) {
        JsonObject o = needGoods(storeNo, "productNo", r.str("productNo"));
        JsonObject out = goodsRow(o);
        out.addProperty("stock", integer(o, "defaultStock", 0));
        out.addProperty("price", o.get("defaultPrice").getAsDouble());
        return out;
    }

    /** updateUseSpec: the spec sold by default. */
    private JsonElement useSpec(Request r, String storeNo) {
        JsonObject o = needGoods(storeNo, "productNo", r.str("productNo"));
        String code = r.need("useSkuCode", "请选择规格");
        boolean found = false;
        for (JsonElement e : o.getAsJsonArray("items")) found |= code.equals(str(e.getAsJsonObject(), "code"));
        if (!found) throw new Fail("规格不存在");
        for (JsonElement e : o.getAsJsonArray("items")) {
            e.getAsJsonObject().addProperty("isDefault", code.equals(str(e.getAsJsonObject(), "code")) ? 1 : 0);
        }
        return goodsRow(o);
    }

    /** batchUpdateStock: one stock for the listed stock records, or for every goods under the filters. */
    private JsonElement batchStock(Request r, String storeNo) {
        int stock = count(r, "stock", "库存");
        List<JsonObject> chosen = new ArrayList<>();
        if (r.str("ids") != null) {
            for (String id : r.str("ids").split(",")) chosen.add(needStockRecord(storeNo, Integer.valueOf(id.trim())));
        } else {
            chosen = storeGoods(storeNo).stream().filter(filter(r)).filter(o -> integer(o, "id", -1) != -1).collect(Collectors.toList());
        }
        if (chosen.isEmpty()) throw new Fail("没有可操作的商品");
        for (JsonObject o : chosen) o.addProperty("surplusCountOfOnLine", stock);
        return null;
    }

    // ---------------------------------------------------------------- group-buy goods and sharing

    private JsonObject groupRow(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.remove("type");
        out.remove("stock");
        for (String k : new String[]{"img", "popularizeImgs", "shareImg"}) if (o.has(k)) out.addProperty(k, url(str(o, k)));
        return out;
    }

    /** getForProduct: goods of one type (1 next day, 0 presale, 3 pin-tuan) by name, as {page:{content}}. */
    private JsonElement groupPage(Request r) {
        Integer type = r.integer("type");
        String name = r.str("productName");
        List<JsonObject> all = groupGoods.stream()
                .filter(o -> (type == null || integer(o, "type", -1) == type) && matches(name, o, "productName", "productNo"))
                .collect(Collectors.toList());
        JsonObject page = new JsonObject();
        page.add("content", array(Store.page(all, pageNum(r), r.integer("pageSize", 20)).stream().map(this::groupRow).collect(Collectors.toList())));
        page.addProperty("totalElements", all.size());
        JsonObject out = new JsonObject();
        out.add("page", page);
        return out;
    }

    private JsonObject needGroupGoods(Request r) {
        String productNo = r.need("productNo", "商品编号不能为空");
        for (JsonObject o : groupGoods) {
            if (productNo.equals(str(o, "productNo"))
                    && (r.integer("activityId") == null || integer(o, "activityId", -1) == r.integer("activityId"))) return o;
        }
        throw new Fail("商品不存在");
    }

    /** soldOut: true when the group-buy goods has no stock left. */
    private JsonElement soldOut(Request r) {
        return new JsonPrimitive(integer(needGroupGoods(r), "stock", 0) <= 0);
    }

    /** getProductDetailCode: a QR image of the goods' mini-program page for the store, as {url}. */
    private JsonElement posterCode(Request r, String storeNo) {
        JsonObject o = needGroupGoods(r);
        String page = "pages/mainPages/groupProduct/main?storeNo=" + storeNo + "&activityId=" + str(o, "activityId")
                + "&productNo=" + str(o, "productNo") + "&productType=" + r.integer("type", integer(o, "productType", 0));
        String path = "download/goods/qr-" + storeNo + "-" + str(o, "productNo") + ".png";
        store.files.put(path, qrPng(page));
        JsonObject out = new JsonObject();
        out.addProperty("url", store.baseUrl + "/" + path);
        return out;
    }

    // ---------------------------------------------------------------- arrival confirmation

    private List<JsonObject> storeArrivals(String storeNo, String categoryId, String keyword) {
        return arrivals.stream().filter(o -> String.valueOf(storeNo).equals(str(o, "storeNo"))
                && (categoryId == null || categoryId.equals(str(o, "bigCategoryId")))
                && matches(keyword, o, "productName", "productNo")).collect(Collectors.toList());
    }

    private JsonObject arrivalRow(JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("id", integer(o, "id", 0));
        out.addProperty("productName", str(o, "productName"));
        out.addProperty("productImageUrl", url(str(o, "productImageUrl")));
        out.addProperty("price", o.get("price").getAsDouble());
        out.addProperty("noArrival", o.get("noArrival").getAsBoolean());
        return out;
    }

    /** findall: the goods delivered to the store, by category and name, those marked not arrived flagged. */
    private JsonElement arrivalPage(Request r, String storeNo) {
        List<JsonObject> all = storeArrivals(storeNo, r.str("bigCategoryId"), r.str("multiParam"));
        JsonObject out = new JsonObject();
        out.add("list", array(Store.page(all, pageNum(r), r.integer("pageSize", 20)).stream().map(this::arrivalRow).collect(Collectors.toList())));
        out.addProperty("total", all.size());
        return out;
    }

    /** updatenoarrival: marks the listed deliveries (ids joined by commas) as not arrived. */
    private JsonElement markNotArrived(Request r, JsonObject u) {
        String ids = r.need("id", "请选择未到货的商品");
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject found = null;
            for (JsonObject o : arrivals) {
                if (String.valueOf(integer(o, "id", -1)).equals(id.trim()) && String.valueOf(str(u, "storeNo")).equals(str(o, "storeNo"))) found = o;
            }
            if (found == null) throw new Fail("到货记录不存在");
            if (found.get("noArrival").getAsBoolean()) throw new Fail(str(found, "productName") + "已标记为未到货");
            chosen.add(found);
        }
        for (JsonObject o : chosen) {
            o.addProperty("noArrival", true);
            o.addProperty("operateTime", Store.now());
            o.addProperty("operator", str(u, "userName"));
            o.addProperty("markSeq", ++marks);
        }
        return null;
    }

    /** unarrivalrecord: the deliveries marked not arrived, latest marked first, by name. */
    private JsonElement notArrivedPage(Request r, String storeNo) {
        List<JsonObject> all = storeArrivals(storeNo, null, r.str("multiParam")).stream()
                .filter(o -> o.get("noArrival").getAsBoolean())
                .sorted((a, b) -> integer(a, "markSeq", 0) != integer(b, "markSeq", 0) ? integer(b, "markSeq", 0) - integer(a, "markSeq", 0)
                        : str(b, "operateTime").compareTo(str(a, "operateTime"))).collect(Collectors.toList());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Store.page(all, pageNum(r), r.integer("pageSize", 20))) {
            JsonObject row = new JsonObject();
            row.addProperty("productName", str(o, "productName"));
            row.addProperty("productImageUrl", url(str(o, "productImageUrl")));
            row.addProperty("remark", "未到货" + (o.has("operator") ? "（" + str(o, "operator") + "确认）" : ""));
            row.addProperty("operateTime", str(o, "operateTime"));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("content", array(rows));
        out.addProperty("totalElements", all.size());
        return out;
    }

    // ---------------------------------------------------------------- pre-orders

    private JsonElement bookRight(String storeNo) {
        if (!bookAuth.contains(storeNo)) throw new Fail("该门店未开通订购业务");
        return new JsonPrimitive(true);
    }

    private static boolean doing(JsonObject a) {
        return str(a, "bookDate").compareTo(LocalDate.now().toString()) >= 0;
    }

    private JsonObject activityRow(JsonObject a) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"activityId", "activityName", "deliveryDate", "bookDate", "bookStartTime", "bookEndTime"}) out.add(k, a.get(k));
        return out;
    }

    private static JsonObject page(List<JsonObject> rows, int total) {
        JsonObject out = new JsonObject();
        out.add("content", array(rows));
        out.addProperty("totalElements", total);
        return out;
    }

    /** activity/list: DOING (booking still open) or FINISHED activities, latest first. */
    private JsonElement activityPage(Request r, String storeNo) {
        bookRight(storeNo);
        String status = r.need("statusParam", "状态不能为空");
        if (!status.equals("DOING") && !status.equals("FINISHED")) throw new Fail("状态不正确");
        List<JsonObject> all = activities.stream().filter(a -> doing(a) == status.equals("DOING"))
                .sorted((a, b) -> str(b, "bookDate").compareTo(str(a, "bookDate"))).collect(Collectors.toList());
        List<JsonObject> rows = Store.page(all, pageNum(r), r.integer("pageSize", 20)).stream().map(this::activityRow).collect(Collectors.toList());
        return page(rows, all.size());
    }

    private JsonObject needActivity(Request r) {
        Integer id = r.integer("activityId");
        for (JsonObject a : activities) if (id != null && integer(a, "activityId", -1) == id) return a;
        throw new Fail("活动不存在");
    }

    private JsonObject book(String storeNo, JsonObject a, String productNo) {
        for (JsonObject b : books) {
            if (String.valueOf(storeNo).equals(str(b, "storeNo")) && integer(b, "activityId", -1) == integer(a, "activityId", 0)
                    && productNo.equals(str(b, "productNo"))) return b;
        }
        return null;
    }

    /** What the goods has left for this store: its stock less what other stores booked and got given. */
    private int surplus(JsonObject a, JsonObject p, String storeNo) {
        int taken = 0;
        for (JsonObject b : books) {
            if (!String.valueOf(storeNo).equals(str(b, "storeNo")) && integer(b, "activityId", -1) == integer(a, "activityId", 0)
                    && str(p, "productNo").equals(str(b, "productNo"))) taken += integer(b, "bookNum", 0) + integer(b, "giveNum", 0);
        }
        return integer(p, "stock", 0) - taken;
    }

    private boolean booked(JsonObject a, String storeNo) {
        for (JsonElement e : a.getAsJsonArray("products")) {
            JsonObject b = book(storeNo, a, str(e.getAsJsonObject(), "productNo"));
            if (b != null && integer(b, "bookNum", 0) > 0) return true;
        }
        return false;
    }

    /** activity/detail: the activity, its goods with what the store booked, and whether it may order (1) or change (2). */
    private JsonElement activityDetails(JsonObject a, String storeNo) {
        JsonObject out = activityRow(a);
        JsonArray details = new JsonArray();
        int bookNum = 0, giveNum = 0;
        double amount = 0;
        for (JsonElement e : a.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            for (String k : new String[]{"productNo", "productName", "price", "isBuyGive", "buyFullNum", "giveNum", "limitNum", "isDelete"}) d.add(k, p.get(k));
            d.addProperty("img", url(str(p, "img")));
            JsonObject b = book(storeNo, a, str(p, "productNo"));
            int booked = b == null ? 0 : integer(b, "bookNum", 0), given = b == null ? 0 : integer(b, "giveNum", 0);
            d.addProperty("bookNum", booked);
            d.addProperty("givenNum", given);
            d.addProperty("surplusStock", surplus(a, p, storeNo));
            details.add(d);
            bookNum += booked;
            giveNum += given;
            amount += booked * p.get("price").getAsDouble();
        }
        out.addProperty("bookNum", bookNum);
        out.addProperty("giveNum", giveNum);
        out.addProperty("bookAmount", Math.round(amount * 100) / 100.0);
        out.addProperty("buyBtnType", !doing(a) ? 0 : booked(a, storeNo) ? 2 : 1);
        out.add("detailVOS", details);
        return out;
    }

    /** order/save: the store's booked count of each goods (books JSON [{productNo, bookNum, giveNum}]); gifts are recomputed. */
    private JsonElement saveBooks(Request r, String storeNo) {
        bookRight(storeNo);
        JsonObject a = needActivity(r);
        if (!doing(a)) throw new Fail("活动已结束，不能订购");
        JsonArray lines;
        try {
            lines = new JsonParser().parse(r.need("books", "请选择订购商品")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("订购商品格式不正确");
        }
        List<Object[]> changes = new ArrayList<>();
        int total = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String productNo = str(line, "productNo");
            JsonObject p = null;
            for (JsonElement q : a.getAsJsonArray("products")) if (String.valueOf(productNo).equals(str(q.getAsJsonObject(), "productNo"))) p = q.getAsJsonObject();
            if (p == null || integer(p, "isDelete", 0) == 1) throw new Fail("商品" + productNo + "不在活动中");
            int bookNum = integer(line, "bookNum", 0);
            if (bookNum < 0) throw new Fail("订购数量不能小于0");
            int full = Math.max(1, integer(p, "buyFullNum", 1));
            if (integer(p, "isBuyGive", 0) == 1 && bookNum % full != 0) throw new Fail(str(p, "productName") + "须按" + full + "的倍数订购");
            int give = integer(p, "isBuyGive", 0) == 1 ? bookNum / full * integer(p, "giveNum", 0) : 0;
            if (integer(p, "limitNum", 0) != 0 && bookNum > integer(p, "limitNum", 0)) throw new Fail(str(p, "productName") + "超出限购数量");
            if (bookNum + give > surplus(a, p, storeNo)) throw new Fail(str(p, "productName") + "库存不足");
            changes.add(new Object[]{productNo, bookNum, give});
            total += bookNum;
        }
        if (total == 0 && !booked(a, storeNo)) throw new Fail("请选择订购商品");
        for (Object[] c : changes) {
            JsonObject b = book(storeNo, a, (String) c[0]);
            if (b == null) {
                b = new JsonObject();
                b.addProperty("storeNo", storeNo);
                b.addProperty("activityId", integer(a, "activityId", 0));
                b.addProperty("productNo", (String) c[0]);
                books.add(b);
            }
            b.addProperty("bookNum", (Integer) c[1]);
            b.addProperty("giveNum", (Integer) c[2]);
        }
        return null;
    }

    /** order/list: the activities the store has booked, by name and booking date, latest first. */
    private JsonElement orderedPage(Request r, String storeNo) {
        String name = r.str("activityName"), date = r.str("bookDate");
        List<JsonObject> all = activities.stream().filter(a -> booked(a, storeNo) && matches(name, a, "activityName")
                && (date == null || date.equals(str(a, "bookDate"))))
                .sorted((a, b) -> str(b, "bookDate").compareTo(str(a, "bookDate"))).collect(Collectors.toList());
        List<JsonObject> rows = Store.page(all, pageNum(r), r.integer("pageSize", 20)).stream().map(this::activityRow).collect(Collectors.toList());
        return page(rows, all.size());
    }
}
