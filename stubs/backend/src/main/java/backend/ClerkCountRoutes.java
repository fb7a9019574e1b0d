// Backend stand-in (not part of the app): the paths of clerk write-off, pickup order details, group buys, statistics
// and coupons: a customer's pickup orders by QR code or pick code, sorted into those that can be
// written off now and those that cannot (too early, overdue, refunding, another store), writing off one or all of a
// type; Eleme orders by their second number; the group-buy order list, its details, refunds and their review, print
// and write-off requests; group-buy sales by type, date and keyword; business and store reports, gross details,
// transactions by platform, presale goods and refunds, all computed from the orders; coupon activities by status
// and name, and their QR code image. Seeded from stubs/backend/clerk-count.json; changes show in later reads.
// Paths other areas also answer (app/order/detail, appWriteOffOrder, checkCanRefund, storeRefund, printOrder,
// social/app/order/refundDetail, shopAssistandDealRefund, serv/workorder/add) are answered here for these records and handed on otherwise.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Store.fill;
import static backend.Store.find;
import static backend.Store.integer;
import static backend.Store.matches;
import static backend.Store.qrPng;
import static backend.Store.resolveTimes;
import static backend.Store.solidPng;
import static backend.Store.storeNo;
import static backend.Store.str;

final class ClerkCountRoutes {

    /** Pickup order states. */
    static final int WAITING = 2, TAKEN = 5, CLOSED = 6;
    /** Refund states: 3 waits for the store's review, 1 is being refunded, 2 is settled (agreed or refused). */
    static final int REFUND_REVIEW = 3, REFUNDING = 1, REFUND_SETTLED = 2;

    private final Store store;
    private final JsonObject statusNames;
    private final JsonObject orderTypeNames;
    private final List<JsonObject> customers = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> refunds = new ArrayList<>();
    private final List<JsonObject> eleme = new ArrayList<>();
    private final List<JsonObject> groupBuy = new ArrayList<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    /** Work orders asked for on these orders (serv/workorder/add). */
    private final List<JsonObject> workOrders = new ArrayList<>();
    private int nextRefund = 9100;

    private ClerkCountRoutes(Store store, JsonObject seed) {
        this.store = store;
        statusNames = seed.getAsJsonObject("statusNames");
        orderTypeNames = seed.getAsJsonObject("orderTypeNames");
        fill(customers, seed, "customers");
        fill(orders, seed, "orders");
        fill(refunds, seed, "refunds");
        fill(eleme, seed, "elemeOrders");
        fill(groupBuy, seed, "groupBuy");
        fill(coupons, seed, "coupons");
        int id = 700;
        for (JsonObject o : orders) {
            for (JsonElement d : o.getAsJsonArray("details")) d.getAsJsonObject().addProperty("id", ++id);
        }
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
        JsonObject seed;
        try {
            seed = new JsonParser().parse(new String(Files.readAllBytes(dataDir.resolve("clerk-count.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/backend/clerk-count.json: " + e, e);
        }
        resolveTimes(seed, LocalDateTime.now());
        ClerkCountRoutes c = new ClerkCountRoutes(store, seed);

        // write-off
        routes.put("app/order/scanQRCode", (r, u, t) -> c.call(() -> c.writeOffInfo(c.customer("userId", r.need("userId", "二维码无效")), storeNo(r, u))));
        routes.put("app/order/pickCode", (r, u, t) -> c.call(() -> c.writeOffInfo(c.customer("pickCode", r.need("code", "请输入提货码")), storeNo(r, u))));
        routes.put("app/order/writeOffUserOrder", (r, u, t) -> c.call(() -> c.writeOffOrders(r, storeNo(r, u))));
        routes.put("app/order/getWriteOffOrderElemeOrder", (r, u, t) -> c.call(() -> c.elemeOrder(r, storeNo(r, u))));
        c.share(routes, "app/order/appWriteOffOrder", "orderNo", no -> c.order(no) != null || c.elemeByNo(no) != null,
                (r, u, t) -> c.writeOffOne(r.str("orderNo"), u));
        // pickup orders and their details
        routes.put("social/app/order/list", (r, u, t) -> c.call(() -> c.orderPage(r, u, storeNo(r, u))));
        c.share(routes, "app/order/detail", "orderNo", no -> c.order(no) != null, (r, u, t) -> c.details(c.order(r.str("orderNo")), u));
        c.share(routes, "social/app/order/refundDetail", "refundId", no -> c.refund(no) != null, (r, u, t) -> c.refundDetails(c.refund(r.str("refundId")), u));
        c.share(routes, "app/order/shopAssistandDealRefund", "refundId", no -> c.refund(no) != null, (r, u, t) -> c.review(r, u));
        c.share(routes, "app/order/checkCanRefund", "orderNo", no -> c.order(no) != null, (r, u, t) -> c.refundable(c.order(r.str("orderNo"))));
        c.share(routes, "app/order/storeRefund", "orderNo", no -> c.order(no) != null, (r, u, t) -> c.storeRefund(r, u));
        c.share(routes, "app/order/printOrder", "orderNo", no -> c.order(no) != null, (r, u, t) -> c.print(c.order(r.str("orderNo"))));
        c.share(routes, "serv/workorder/add", "orderNo", no -> c.order(no) != null, (r, u, t) -> c.workOrder(r, u));
        // group-buy sales
        routes.put("social/activity/stock/list", (r, u, t) -> c.call(() -> c.groupBuyPage(r, storeNo(r, u))));
        // statistics
        routes.put("order/statistics/app/data/analysis", (r, u, t) -> c.call(() -> c.analysis(r, storeNo(r, u))));
        routes.put("order/statistics/app/data/analysis/gross", (r, u, t) -> c.call(() -> c.gross(r, storeNo(r, u))));
        routes.put("order/statistics/app", (r, u, t) -> c.call(() -> c.transactions(r, storeNo(r, u))));
        routes.put("order/statistics/presell", (r, u, t) -> c.call(() -> c.presell(r, storeNo(r, u))));
        routes.put("order/statistics/refund", (r, u, t) -> c.call(() -> c.refundCount(r, storeNo(r, u))));
        // coupons
        routes.put("app/coupon/couponCenter", (r, u, t) -> c.call(() -> c.couponPage(r, storeNo(r, u))));
        routes.put("app/coupon/qrcode", (r, u, t) -> c.call(() -> c.couponCode(r, storeNo(r, u))));

        for (JsonObject g : c.groupBuy) c.serveImage("download/groupbuy/" + str(g, "img"));
        for (JsonObject o : c.orders) {
            for (JsonElement d : o.getAsJsonArray("details")) c.serveImage(c.goodsImage(str(d.getAsJsonObject(), "productNo")));
        }
        for (JsonObject f : c.refunds) {
            if (f.has("voucher")) for (JsonElement v : f.getAsJsonArray("voucher")) c.serveImage("download/refund/" + v.getAsString());
        }
    }

    private interface Work {
        JsonElement run();
    }

    /** The records are shared by the server's worker threads. */
    private synchronized JsonElement call(Work work) {
        return work.run();
    }

    /**
     * A path another area answers too: requests whose key names one of these records are answered here, the rest
     * go to the route registered before (or are refused when there is none).
     */
    private void share(Map<String, BackendServer.Route> routes, String path, String key, Predicate<String> mine,
                       BackendServer.Route route) {
        BackendServer.Route before = routes.get(path);
        routes.put(path, (r, u, t) -> {
            boolean own;
            synchronized (this) {
                own = r.str(key) != null && mine.test(r.str(key));
            }
            if (own) return call(() -> route.run(r, u, t));
            if (before != null) return before.run(r, u, t);
            throw new Fail(key.equals("refundId") ? "退款单不存在" : "订单不存在");
        });
    }

    // ---------------------------------------------------------------- helpers

    private static double num(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? 0 : v.getAsDouble();
    }

    private static double money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String date(String time) {
        return time == null || time.length() < 10 ? null : time.substring(0, 10);
    }

    private static List<JsonObject> pageOf(List<JsonObject> all, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize, from = (Math.max(pageNum, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject page(List<JsonObject> all, List<JsonObject> rows, int pageNum, int pageSize) {
        JsonArray content = new JsonArray();
        for (JsonObject o : rows) content.add(o);
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("totalElements", all.size());
        out.addProperty("size", pageSize);
        out.addProperty("number", pageNum - 1);
        out.addProperty("numberOfElements", rows.size());
        out.addProperty("first", pageNum <= 1);
        out.addProperty("last", pageNum * pageSize >= all.size());
        out.addProperty("totalPages", pageSize <= 0 ? 1 : (all.size() + pageSize - 1) / pageSize);
        return out;
    }

    private void serveImage(String path) {
        store.files.put(path, solidPng(path, 240));
    }

    /** The picture of a goods, served as download/groupbuy/g-<productNo>.png. */
    private String goodsImage(String productNo) {
        return "download/groupbuy/g-" + productNo.toLowerCase() + ".png";
    }

    private String url(String path) {
        return store.baseUrl + "/" + path;
    }

    // ---------------------------------------------------------------- records

    private JsonObject customer(String key, String value) {
        JsonObject c = find(customers, key, value);
        if (c != null) return c;
        throw new Fail(key.equals("pickCode") ? "提货码不存在" : "未查询到该用户，请确认二维码");
    }

    private JsonObject customerOf(JsonObject order) {
        return find(customers, "userId", str(order, "userId"));
    }

    JsonObject order(String orderNo) {
        return find(orders, "orderNo", orderNo);
    }

    private JsonObject needOrder(String orderNo) {
        if (orderNo == null) throw new Fail("订单号不能为空");
        JsonObject o = order(orderNo);
        if (o == null) throw new Fail("订单" + orderNo + "不存在");
        return o;
    }

    private JsonObject elemeByNo(String orderNo) {
        return find(eleme, "orderNo", orderNo);
    }

    JsonObject refund(String refundId) {
        return find(refunds, "refundId", refundId);
    }

    private JsonObject needRefund(String refundId) {
        if (refundId == null) throw new Fail("退款单号不能为空");
        JsonObject f = refund(refundId);
        if (f == null) throw new Fail("退款单不存在");
        return f;
    }

    private List<JsonObject> refundsOf(JsonObject order) {
        return refunds.stream().filter(f -> str(f, "orderNo").equals(str(order, "orderNo"))).collect(Collectors.toList());
    }

    /** Refunds that are asked for or paid (not refused). */
    private static boolean counts(JsonObject f) {
        return integer(f, "status", 0) != REFUND_SETTLED || f.get("agreed").getAsBoolean();
    }

    private boolean refunding(JsonObject order) {
        return refundsOf(order).stream().anyMatch(f -> integer(f, "status", 0) != REFUND_SETTLED);
    }

    private JsonObject detail(JsonObject order, String productNo) {
        for (JsonElement d : order.getAsJsonArray("details")) {
            if (str(d.getAsJsonObject(), "productNo").equals(productNo)) return d.getAsJsonObject();
        }
        return null;
    }

    private static double goodsTotal(JsonObject order) {
        double total = 0;
        for (JsonElement d : order.getAsJsonArray("details")) total += num(d.getAsJsonObject(), "price") * integer(d.getAsJsonObject(), "num", 1);
        return money(total);
    }

    private static double discount(JsonObject order) {
        return money(num(order, "productDiscount") + num(order, "couponDiscount") + num(order, "activityDiscount") + num(order, "thirdPayDiscount"));
    }

    private static double payment(JsonObject order) {
        return money(goodsTotal(order) - discount(order));
    }

    private static double cost(JsonObject order) {
        double total = 0;
        for (JsonElement d : order.getAsJsonArray("details")) total += num(d.getAsJsonObject(), "cost") * integer(d.getAsJsonObject(), "num", 1);
        return total;
    }

    /** What an item of a refund is worth: its share of the order's payment. */
    private double refundFee(JsonObject order, JsonArray items) {
        double total = goodsTotal(order), fee = 0;
        for (JsonElement e : items) {
            JsonObject d = detail(order, str(e.getAsJsonObject(), "productNo"));
            if (d != null) fee += num(d, "price") * integer(e.getAsJsonObject(), "num", 1);
        }
        return total == 0 ? 0 : money(fee / total * payment(order));
    }

    private static int pieces(JsonArray items) {
        int n = 0;
        for (JsonElement e : items) n += integer(e.getAsJsonObject(), "num", 1);
        return n;
    }

    private String statusName(JsonObject order) {
        String s = String.valueOf(integer(order, "status", 0));
        return statusNames.has(s) ? statusNames.get(s).getAsString() : "";
    }

    private String typeName(JsonObject order) {
        String s = String.valueOf(integer(order, "orderType", 0));
        return orderTypeNames.has(s) ? orderTypeNames.get(s).getAsString() : str(order, "platformName");
    }

    private static String refundStatusName(JsonObject f) {
        switch (integer(f, "status", 0)) {
            case REFUND_REVIEW: return "待审核";
            case REFUNDING: return "退款中";
            default: return f.get("agreed").getAsBoolean() ? "已退款" : "已拒绝";
        }
    }

    /** "12-15 00:00~23:59": the pickup window as the write-off screens show it. */
    private static String window(JsonObject order) {
        String from = str(order, "deliveryStartTime"), to = str(order, "deliveryEndTime");
        if (from == null || to == null) return "";
        return from.substring(5, 16) + "~" + (date(from).equals(date(to)) ? to.substring(11, 16) : to.substring(5, 16));
    }

    // ---------------------------------------------------------------- write-off

    /** One pickup order as CheckOrderInfoBean.OrderListBean reads it. */
    private JsonObject writeOffRow(JsonObject o) {
        JsonObject c = customerOf(o);
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", str(o, "orderNo"));
        out.addProperty("orderType", integer(o, "orderType", 0));
        out.addProperty("orderTypeDesc", typeName(o));
        out.addProperty("payment", payment(o));
        out.addProperty("deliveryTimeStr", window(o));
        out.addProperty("deliveryEndTime", str(o, "deliveryEndTime"));
        out.addProperty("buyerName", c == null ? null : str(c, "name"));
        out.addProperty("receiverName", c == null ? null : str(c, "name"));
        out.addProperty("mobile", c == null ? null : str(c, "phone"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject(), g = new JsonObject();
            g.addProperty("productNo", str(d, "productNo"));
            g.addProperty("productName", str(d, "productName"));
            g.addProperty("num", integer(d, "num", 1));
            g.addProperty("price", num(d, "price"));
            g.addProperty("isPresent", integer(d, "isPresent", 0));
            g.addProperty("isNextDayToHome", integer(d, "isNextDayToHome", 0));
            goods.add(g);
        }
        out.add("detailVOS", goods);
        return out;
    }

    /** Why a waiting order cannot be written off at this store now, as the list it goes to; "orderList" if it can. */
    private String writeOffList(JsonObject o, String storeNo) {
        String now = Store.now();
        if (!str(o, "storeNo").equals(storeNo)) return "storeList";
        if (refunding(o)) return "refundList";
        if (now.compareTo(str(o, "deliveryStartTime")) < 0) return "belongList";
        if (now.compareTo(str(o, "deliveryEndTime")) > 0) return "overTimeList";
        return "orderList";
    }

    /** scanQRCode / pickCode: the customer's orders waiting for pickup, sorted by whether they can be written off. */
    private JsonElement writeOffInfo(JsonObject customer, String storeNo) {
        JsonObject out = new JsonObject();
        out.addProperty("receiverName", str(customer, "name"));
        out.addProperty("buyerName", str(customer, "name"));
        out.addProperty("mobile", str(customer, "phone"));
        for (String list : new String[]{"orderList", "belongList", "overTimeList", "refundList", "storeList"}) out.add(list, new JsonArray());
        for (JsonObject o : orders) {
            if (str(customer, "userId").equals(str(o, "userId")) && integer(o, "status", 0) == WAITING) {
                out.getAsJsonArray(writeOffList(o, storeNo)).add(writeOffRow(o));
            }
        }
        return out;
    }

    private void takeAway(JsonObject o) {
        o.addProperty("status", TAKEN);
        o.addProperty("successTime", Store.now());
    }

    /** writeOffUserOrder: the listed orders (comma separated), each of the given type when one is given. */
    private JsonElement writeOffOrders(Request r, String storeNo) {
        String list = r.need("orderNos", "请选择要核销的订单");
        Integer type = r.integer("orderType");
        List<JsonObject> chosen = new ArrayList<>();
        for (String no : list.split(",")) {
            if (no.trim().isEmpty()) continue;
            JsonObject o = needOrder(no.trim());
            if (integer(o, "status", 0) != WAITING) throw new Fail("订单" + no.trim() + "已" + statusName(o) + "，不能核销");
            String why = writeOffList(o, storeNo);
            if (why.equals("storeList")) throw new Fail("订单" + no.trim() + "的自提点非当前门店");
            if (why.equals("refundList")) throw new Fail("订单" + no.trim() + "正在退款中");
            if (why.equals("belongList")) throw new Fail("订单" + no.trim() + "尚未到提货时间");
            if (why.equals("overTimeList")) throw new Fail("订单" + no.trim() + "已超过提货时间");
            if (type != null && integer(o, "orderType", 0) != type) throw new Fail("订单" + no.trim() + "不是所选类型");
            chosen.add(o);
        }
        if (chosen.isEmpty()) throw new Fail("请选择要核销的订单");
        for (JsonObject o : chosen) takeAway(o);
        return null;
    }

    /** getWriteOffOrderElemeOrder: an Eleme order of this store by its second number. */
    private JsonElement elemeOrder(Request r, String storeNo) {
        String no = r.need("secondaryOrderNo", "订单号不能为空");
        for (JsonObject o : eleme) {
            if (no.equals(str(o, "secondaryOrderNo")) || no.equals(str(o, "orderNo"))) {
                if (!str(o, "storeNo").equals(storeNo)) throw new Fail("该订单不属于当前门店");
                return elemeBean(o);
            }
        }
        throw new Fail("未查询到该饿了么订单");
    }

    private static JsonObject elemeBean(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.addProperty("buyerName", str(o, "receiverName"));
        out.addProperty("orderType", "ELEME");
        out.addProperty("orderTypeDesc", "饿了么");
        out.addProperty("orderTypeStr", "饿了么自提");
        double total = 0;
        for (JsonElement d : o.getAsJsonArray("detailVOS")) total += num(d.getAsJsonObject(), "price") * integer(d.getAsJsonObject(), "num", 1);
        out.addProperty("payment", money(total));
        out.addProperty("deliveryTimeStr", window(o));
        out.addProperty("statusStr", integer(o, "status", 0) == WAITING ? "待核销" : "已核销");
        return out;
    }

    /** appWriteOffOrder for these records: a pickup order (at its store, not refunding) or an Eleme order. */
    private JsonElement writeOffOne(String orderNo, JsonObject user) {
        JsonObject e = elemeByNo(orderNo);
        if (e != null) {
            if (!str(e, "storeNo").equals(str(user, "storeNo"))) throw new Fail("该订单不属于当前门店");
            if (integer(e, "status", 0) != WAITING) throw new Fail("该订单已核销");
            e.addProperty("status", TAKEN);
            return null;
        }
        JsonObject o = needOrder(orderNo);
        if (integer(o, "status", 0) != WAITING) throw new Fail("订单已" + statusName(o) + "，不能核销");
        if (!str(o, "storeNo").equals(str(user, "storeNo"))) throw new Fail("订单的自提点非当前门店");
        if (refunding(o)) throw new Fail("订单正在退款中，请处理后方可核销");
        takeAway(o);
        return null;
    }

    // ---------------------------------------------------------------- pickup orders

    private boolean canRefund(JsonObject order, JsonObject user) {
        return integer(user, "refundAble", 0) == 1 && integer(order, "status", 0) != CLOSED
                && refundable(order).getAsJsonArray("list").size() > 0;
    }

    /** A pickup order as OrderBean.ContentBean reads it. */
    private JsonObject orderRow(JsonObject o, JsonObject user) {
        JsonObject c = customerOf(o);
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", str(o, "orderNo"));
        out.addProperty("isDelivery", 0);
        out.addProperty("orderType", integer(o, "orderType", 0));
        out.addProperty("orderTypeName", typeName(o));
        out.addProperty("receiverName", c == null ? null : str(c, "name"));
        out.addProperty("receiverPhone", c == null ? null : str(c, "phone"));
        out.addProperty("buyerName", c == null ? null : str(c, "name"));
        out.addProperty("placeOrderTime", str(o, "placeOrderTime"));
        out.addProperty("orderTime", str(o, "placeOrderTime"));
        out.addProperty("deliveryEndTime", str(o, "deliveryEndTime"));
        int n = 0;
        JsonArray images = new JsonArray();
        for (JsonElement d : o.getAsJsonArray("details")) {
            n += integer(d.getAsJsonObject(), "num", 1);
            images.add(url(goodsImage(str(d.getAsJsonObject(), "productNo"))));
        }
        out.addProperty("num", n);
        out.add("productImageList", images);
        out.addProperty("totalPrice", goodsTotal(o));
        out.addProperty("payment", payment(o));
        out.addProperty("status", integer(o, "status", 0));
        out.addProperty("statusName", statusName(o));
        out.addProperty("isApplyWriteOff", integer(o, "isApplyWriteOff", 0));
        out.addProperty("showVerifyBtn", integer(o, "status", 0) == WAITING && !refunding(o));
        out.addProperty("showRefundBtn", canRefund(o, user));
        return out;
    }

    /** A refund as a row of the refund tabs: the refund number stands in the order number's place. */
    private JsonObject refundRow(JsonObject f) {
        JsonObject o = order(str(f, "orderNo"));
        JsonObject out = orderRow(o, new JsonObject());
        out.addProperty("orderNo", str(f, "refundId"));
        out.addProperty("refundId", str(f, "refundId"));
        out.addProperty("refundStatus", integer(f, "status", 0));
        out.addProperty("refundStatusDesc", refundStatusName(f));
        out.addProperty("placeOrderTime", str(f, "applyTime"));
        out.addProperty("applyTime", str(f, "applyTime"));
        out.addProperty("num", pieces(f.getAsJsonArray("items")));
        out.addProperty("totalFee", fee(f));
        out.addProperty("refundFee", fee(f));
        out.addProperty("showCheckBtn", integer(f, "status", 0) == REFUND_REVIEW);
        out.addProperty("showVerifyBtn", false);
        out.addProperty("showRefundBtn", false);
        return out;
    }

    private boolean hasGoods(JsonObject order, String name) {
        if (name == null) return true;
        for (JsonElement d : order.getAsJsonArray("details")) if (matches(name, d.getAsJsonObject(), "productName", "productNo")) return true;
        return false;
    }

    /**
     * social/app/order/list: the store's pickup orders by state (2 waiting, 5 taken, 6 closed), pickup date, goods
     * name and a phone, name or order number; or, with refundStatus, its refunds (3 to review, 1 refunding, 2
     * settled).
     */
    private JsonElement orderPage(Request r, JsonObject user, String storeNo) {
        Integer state = r.integer("orderStatus"), refundState = r.integer("refundStatus");
        String day = r.str("orderDate") == null ? null : day(r.str("orderDate")).toString();
        String keyword = r.str("searchParam"), goods = r.str("productName");
        int pageNum = r.integer("pageNum", 1), pageSize = r.integer("pageSize", 20);
        List<JsonObject> all = new ArrayList<>();
        if (refundState != null) {
            for (JsonObject f : refunds) {
                JsonObject o = order(str(f, "orderNo"));
                if (integer(f, "status", 0) == refundState && isPickup(o) && str(o, "storeNo").equals(storeNo)
                        && (day == null || day.equals(date(str(o, "deliveryStartTime"))))) {
                    all.add(refundRow(f));
                }
            }
            all.sort(Comparator.comparing((JsonObject f) -> str(f, "applyTime")).reversed());
        } else {
            for (JsonObject o : orders) {
                JsonObject c = customerOf(o);
                boolean found = keyword == null || matches(keyword, o, "orderNo")
                        || (c != null && matches(keyword, c, "phone", "name"));
                if (isPickup(o) && str(o, "storeNo").equals(storeNo) && (state == null || integer(o, "status", 0) == state)
                        && (day == null || day.equals(date(str(o, "deliveryStartTime")))) && found && hasGoods(o, goods)) {
                    all.add(orderRow(o, user));
                }
            }
            all.sort(Comparator.comparing((JsonObject o) -> str(o, "placeOrderTime")).reversed());
        }
        return page(all, pageOf(all, pageNum, pageSize), pageNum, pageSize);
    }

    private static boolean isPickup(JsonObject o) {
        return o.has("userId");
    }

    /** The order's refunds of one of its goods, as OrderRefundDetailList reads them. */
    private JsonArray refundItems(JsonObject order, String productNo) {
        JsonArray out = new JsonArray();
        for (JsonObject f : refundsOf(order)) {
            for (JsonElement e : f.getAsJsonArray("items")) {
                if (!str(e.getAsJsonObject(), "productNo").equals(productNo)) continue;
                JsonArray one = new JsonArray();
                one.add(e);
                JsonObject item = new JsonObject();
                item.addProperty("refundId", str(f, "refundId"));
                item.addProperty("num", integer(e.getAsJsonObject(), "num", 1));
                item.addProperty("refundType", str(f, "refundType"));
                item.addProperty("refundStatus", integer(f, "status", 0));
                item.addProperty("refundStatusName", refundStatusName(f));
                item.addProperty("refundFee", f.getAsJsonArray("items").size() == 1 ? fee(f) : refundFee(order, one));
                out.add(item);
            }
        }
        return out;
    }

    /**
     * app/order/detail for these records: one answer for the beans that read it (ToStoreOrderDetailsBean for a
     * pickup order, OrderGoodsBean for the order details screen).
     */
    private JsonElement details(JsonObject o, JsonObject user) {
        JsonObject c = customerOf(o);
        JsonObject s = store.store(str(o, "storeNo"));
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", str(o, "orderNo"));
        out.addProperty("orderType", typeName(o));
        out.addProperty("orderTypeNew", integer(o, "orderType", 0));
        out.addProperty("status", integer(o, "status", 0));
        out.addProperty("statusName", statusName(o));
        out.addProperty("platformName", str(o, "platformName"));
        out.addProperty("buyerName", c == null ? null : str(c, "name"));
        out.addProperty("reciverName", c == null ? "顾客" : str(c, "name"));
        out.addProperty("reciverPhone", c == null ? "" : str(c, "phone"));
        out.addProperty("reciverAddress", o.has("reciverAddress") ? str(o, "reciverAddress") : s == null ? "" : str(s, "addressDetail"));
        out.addProperty("buyerRemark", str(o, "buyerRemark"));
        out.addProperty("storeName", s == null ? "" : str(s, "storeName"));
        out.addProperty("storePhone", s == null ? "" : str(s, "phoneNumber"));
        out.addProperty("storeAddress", s == null ? "" : str(s, "addressDetail"));
        out.addProperty("orderTime", str(o, "placeOrderTime"));
        out.addProperty("payTime", str(o, "placeOrderTime"));
        out.addProperty("deliveryStartTime", str(o, "deliveryStartTime"));
        out.addProperty("deliveryEndTime", str(o, "deliveryEndTime"));
        out.addProperty("successTime", str(o, "successTime"));
        out.addProperty("payTypeName", str(o, "payTypeName"));
        out.addProperty("totalPrice", goodsTotal(o));
        out.addProperty("discount", discount(o));
        out.addProperty("payment", payment(o));
        for (String k : new String[]{"productDiscount", "couponDiscount", "activityDiscount", "thirdPayDiscount"}) out.addProperty(k, num(o, k));
        out.addProperty("deliveryType", isPickup(o) ? 0 : 1);
        out.addProperty("deliveryTypeName", isPickup(o) ? "到店自提" : "配送到家");
        out.addProperty("isApplyWriteOff", integer(o, "isApplyWriteOff", 0));
        out.addProperty("showVerifyBtn", integer(o, "status", 0) == WAITING && !refunding(o));
        out.addProperty("showRefundBtn", canRefund(o, user));
        out.addProperty("showPrintBtn", true);
        boolean anyRefund = false;
        JsonArray details = new JsonArray(), presents = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject(), g = new JsonObject();
            g.addProperty("id", integer(d, "id", 0));
            g.addProperty("orderNo", str(o, "orderNo"));
            g.addProperty("productName", str(d, "productName"));
            g.addProperty("productImage", url(goodsImage(str(d, "productNo"))));
            g.addProperty("platformPrice", num(d, "price"));
            g.addProperty("productUnitPrice", num(d, "price"));
            g.addProperty("productSaleCount", integer(d, "num", 1));
            JsonArray items = refundItems(o, str(d, "productNo"));
            JsonObject last = items.size() == 0 ? null : items.get(items.size() - 1).getAsJsonObject();
            g.addProperty("refundStatus", last == null ? 0 : integer(last, "refundStatus", 0));
            g.addProperty("refundStatusName", last == null ? null : str(last, "refundStatusName"));
            g.add("orderRefundDetailList", items);
            anyRefund |= last != null;
            (integer(d, "isPresent", 0) == 1 ? presents : details).add(g);
        }
        // gifts are listed under the first goods
        if (details.size() > 0) details.get(0).getAsJsonObject().add("presentList", presents);
        out.add("details", details);
        out.addProperty("refundStatue", anyRefund ? 1 : 0);
        return out;
    }

    /** social/app/order/refundDetail: a refund with its order, as ToStoreRefundDetailsBean reads them. */
    private JsonElement refundDetails(JsonObject f, JsonObject user) {
        JsonObject o = order(str(f, "orderNo"));
        JsonObject c = customerOf(o);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", str(o, "orderNo"));
        order.addProperty("receiverName", c == null ? "顾客" : str(c, "name"));
        order.addProperty("receiverPhone", c == null ? "" : str(c, "phone"));
        order.addProperty("status", integer(o, "status", 0));
        order.addProperty("statusName", statusName(o));
        order.addProperty("deliveryStartTime", str(o, "deliveryStartTime"));
        order.addProperty("deliveryEndTime", str(o, "deliveryEndTime"));
        order.addProperty("payTypeName", str(o, "payTypeName"));
        order.addProperty("placeOrderTime", str(o, "placeOrderTime"));
        order.addProperty("payment", payment(o));
        order.addProperty("totalFee", goodsTotal(o));
        order.addProperty("storeNo", str(o, "storeNo"));
        JsonArray items = f.getAsJsonArray("items");
        JsonObject back = new JsonObject();
        back.addProperty("refundId", str(f, "refundId"));
        back.addProperty("orderNo", str(o, "orderNo"));
        back.addProperty("refundStatus", integer(f, "status", 0));
        back.addProperty("refundStatusName", refundStatusName(f));
        back.addProperty("applyTime", str(f, "applyTime"));
        back.addProperty("dealTime", str(f, "dealTime"));
        back.addProperty("reasonMsg", str(f, "reasonMsg"));
        back.addProperty("descs", str(f, "descs"));
        back.addProperty("num", pieces(items));
        back.addProperty("refundFee", fee(f));
        back.addProperty("totalFee", fee(f));
        List<String> voucher = new ArrayList<>();
        if (f.has("voucher")) for (JsonElement v : f.getAsJsonArray("voucher")) voucher.add(url("download/refund/" + v.getAsString()));
        back.addProperty("imagesVoucher", String.join(",", voucher));
        JsonArray goods = new JsonArray();
        for (JsonElement e : items) {
            JsonObject d = detail(o, str(e.getAsJsonObject(), "productNo"));
            JsonObject g = new JsonObject();
            g.addProperty("title", d == null ? str(e.getAsJsonObject(), "productNo") : str(d, "productName"));
            g.addProperty("productNo", str(e.getAsJsonObject(), "productNo"));
            g.addProperty("picPath", url(goodsImage(str(e.getAsJsonObject(), "productNo"))));
            g.addProperty("platformPrice", d == null ? 0 : num(d, "price"));
            g.addProperty("num", integer(e.getAsJsonObject(), "num", 1));
            goods.add(g);
        }
        back.add("details", goods);
        JsonObject out = new JsonObject();
        out.add("order", order);
        out.add("refundOrder", back);
        out.addProperty("showCheckBtn", integer(f, "status", 0) == REFUND_REVIEW && integer(user, "refundAble", 0) == 1);
        return out;
    }

    /** shopAssistandDealRefund for these refunds: agree (1) or refuse (0, with a reason) a refund under review. */
    private JsonElement review(Request r, JsonObject user) {
        JsonObject f = needRefund(r.str("refundId"));
        if (integer(f, "status", 0) != REFUND_REVIEW) throw new Fail("该退款申请已处理");
        if (integer(user, "refundAble", 0) != 1) throw new Fail("您没有退款审核权限");
        Integer agree = r.integer("agree");
        if (agree == null || (agree != 0 && agree != 1)) throw new Fail("请选择是否同意退款");
        if (agree == 0 && r.str("remark") == null) throw new Fail("请输入拒绝原因");
        f.addProperty("status", REFUND_SETTLED);
        f.addProperty("agreed", agree == 1);
        f.addProperty("dealTime", Store.now());
        if (agree == 0) f.addProperty("remark", r.str("remark"));
        JsonObject o = order(str(f, "orderNo"));
        if (agree == 1 && refundable(o).getAsJsonArray("list").size() == 0 && !refunding(o)) o.addProperty("status", CLOSED);
        return null;
    }

    /** How many of a goods line are refunded or being refunded. */
    private int refundedCount(JsonObject order, String productNo) {
        int n = 0;
        for (JsonObject f : refundsOf(order)) {
            if (!counts(f)) continue;
            for (JsonElement e : f.getAsJsonArray("items")) {
                if (str(e.getAsJsonObject(), "productNo").equals(productNo)) n += integer(e.getAsJsonObject(), "num", 1);
            }
        }
        return n;
    }

    /** checkCanRefund for these orders: the goods lines with what is left to refund, as CanRefundGoodBean reads them. */
    private JsonObject refundable(JsonObject o) {
        JsonArray list = new JsonArray();
        double total = goodsTotal(o), pay = payment(o);
        for (JsonElement e : o.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            if (integer(d, "isPresent", 0) == 1) continue;
            int left = integer(d, "num", 1) - refundedCount(o, str(d, "productNo"));
            double unit = total == 0 ? 0 : money(num(d, "price") / total * pay);
            boolean inRefund = refundsOf(o).stream().anyMatch(f -> integer(f, "status", 0) != REFUND_SETTLED
                    && f.getAsJsonArray("items").toString().contains("\"" + str(d, "productNo") + "\""));
            if (left <= 0 && !inRefund) continue;
            JsonObject g = new JsonObject();
            g.addProperty("detailNo", str(d, "productNo"));
            g.addProperty("productName", str(d, "productName"));
            g.addProperty("img", url(goodsImage(str(d, "productNo"))));
            g.addProperty("limitCount", Math.max(left, 0));
            g.addProperty("realPaymentPrice", unit);
            g.addProperty("limitRefundFee", money(unit * Math.max(left, 0)));
            g.addProperty("inRefund", inRefund);
            g.addProperty("fullRefunded", left <= 0);
            list.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("selectRefundFreight", false);
        return out;
    }

    /**
     * storeRefund for these orders: a refund the store makes itself, by quantity or by amount, of some goods,
     * or with refundAll=true of every line that can still be refunded.
     */
    private JsonElement storeRefund(Request r, JsonObject user) {
        JsonObject o = needOrder(r.str("orderNo"));
        if (integer(user, "refundAble", 0) != 1) throw new Fail("您没有退款权限");
        if (integer(o, "status", 0) == CLOSED) throw new Fail("订单已关闭");
        boolean whole = "true".equals(r.str("refundAll"));
        String mode = whole ? "NUMBER" : r.str("refundMode");
        if (!"NUMBER".equals(mode) && !"AMOUNT".equals(mode)) throw new Fail("退款方式不正确");
        JsonObject can = refundable(o);
        JsonArray asked = new JsonArray();
        if (whole) {   // every line not being refunded, with all that is left of it
            for (JsonElement l : can.getAsJsonArray("list")) {
                JsonObject line = l.getAsJsonObject();
                if (line.get("inRefund").getAsBoolean()) continue;   // a line listed and not in refund has some left
                JsonObject a = new JsonObject();
                a.addProperty("detailNo", str(line, "detailNo"));
                a.addProperty("refundCount", integer(line, "limitCount", 0));
                asked.add(a);
            }
            if (asked.size() == 0) throw new Fail("该订单没有可退款的商品");
        } else try {
            asked = new JsonParser().parse(r.need("refunds", "请选择退款商品")).getAsJsonArray();
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail("退款商品格式不正确");
        }
        JsonArray items = new JsonArray();
        double fee = 0;
        for (JsonElement e : asked) {
            JsonObject a = e.getAsJsonObject();
            String no = str(a, "detailNo");
            JsonObject line = null;
            for (JsonElement l : can.getAsJsonArray("list")) if (str(l.getAsJsonObject(), "detailNo").equals(no)) line = l.getAsJsonObject();
            if (line == null) throw new Fail("商品" + no + "不可退款");
            if (line.get("inRefund").getAsBoolean()) throw new Fail(str(line, "productName") + "正在退款中");
            int count = "NUMBER".equals(mode) ? integer(a, "refundCount", 0) : integer(line, "limitCount", 0);
            double amount = "AMOUNT".equals(mode) ? num(a, "refundAmount") : money(count * num(line, "realPaymentPrice"));
            if (count <= 0 || count > integer(line, "limitCount", 0)) throw new Fail(str(line, "productName") + "的退款数量不正确");
            if (amount <= 0 || amount > num(line, "limitRefundFee") + 0.001) throw new Fail(str(line, "productName") + "的退款金额不正确");
            JsonObject item = new JsonObject();
            item.addProperty("productNo", no);
            item.addProperty("num", count);
            items.add(item);
            fee += amount;
        }
        if (items.size() == 0) throw new Fail("请选择退款商品");
        JsonObject f = new JsonObject();
        f.addProperty("refundId", "TK" + (++nextRefund));
        f.addProperty("orderNo", str(o, "orderNo"));
        f.addProperty("status", REFUNDING);
        f.addProperty("agreed", true);
        f.addProperty("refundType", "商家主动退款");
        f.addProperty("applyTime", Store.now());
        f.addProperty("reasonMsg", "商家主动退款");
        f.addProperty("descs", "");
        f.addProperty("fee", money(fee));
        f.add("items", items);
        refunds.add(f);
        return null;
    }

    /** printOrder for these orders: one more printed copy. */
    private JsonElement print(JsonObject o) {
        o.addProperty("printCount", integer(o, "printCount", 0) + 1);
        return null;
    }

    /** serv/workorder/add for these orders; type 7 asks customer service to write the order off. */
    private JsonElement workOrder(Request r, JsonObject user) {
        JsonObject o = needOrder(r.str("orderNo"));
        Integer type = r.integer("type");
        String content = r.need("content", "请输入申请内容");
        if (type == null) throw new Fail("工单类型不能为空");
        if (type == 7) {
            if (integer(o, "status", 0) != WAITING) throw new Fail("订单已" + statusName(o) + "，无需核销");
            if (integer(o, "isApplyWriteOff", 0) == 1) throw new Fail("已申请客服核销，请耐心等待");
            o.addProperty("isApplyWriteOff", 1);
        }
        JsonObject w = new JsonObject();
        w.addProperty("orderNo", str(o, "orderNo"));
        w.addProperty("type", type);
        w.addProperty("content", content);
        w.addProperty("storeNo", str(o, "storeNo"));
        w.addProperty("createBy", integer(user, "id", 0));
        w.addProperty("createTime", Store.now());
        workOrders.add(w);
        return null;
    }

    // ---------------------------------------------------------------- group-buy sales

    /** The product type a group-buy row shows: 2 store solitaire, 0 e-commerce group buy, 1 next day. */
    private static int productType(int type) {
        return type == 2 ? 2 : type == 1 ? 1 : 0;
    }

    /**
     * social/activity/stock/list: the store's group-buy goods of a type (1 next day, 0 presale, 4 solitaire, 5 group
     * price, 2 store solitaire), either still on sale (status 1) or picked up on a day (deliverTime), by name or
     * number; sorted by pickup day so the screen can group them.
     */
    private JsonElement groupBuyPage(Request r, String storeNo) {
        Integer type = r.integer("type"), status = r.integer("status");
        String day = r.str("deliverTime") == null ? null : day(r.str("deliverTime")).toString(), keyword = r.str("searchKey");
        if ((status == null || status != 1) && day == null) throw new Fail("请选择提货日期");
        boolean onSale = status != null && status == 1;
        String now = Store.now();
        List<JsonObject> all = groupBuy.stream()
                .filter(g -> str(g, "storeNo").equals(storeNo))
                .filter(g -> type == null || integer(g, "type", -1) == type)
                .filter(g -> onSale ? now.compareTo(str(g, "endTime")) < 0 : day.equals(str(g, "deliverTime")))
                .filter(g -> matches(keyword, g, "productName", "productNo"))
                .sorted(Comparator.comparing((JsonObject g) -> str(g, "deliverTime")).thenComparing(g -> str(g, "productNo")))
                .collect(Collectors.toList());
        int pageNum = r.integer("pageNum", 1), pageSize = r.integer("pageSize", 20);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : pageOf(all, pageNum, pageSize)) {
            JsonObject row = new JsonObject();
            row.addProperty("productNo", str(g, "productNo"));
            row.addProperty("productName", str(g, "productName"));
            row.addProperty("productType", productType(integer(g, "type", 1)));
            row.addProperty("img", url("download/groupbuy/" + str(g, "img")));
            row.addProperty("price", num(g, "price"));
            row.addProperty("saleNum", integer(g, "saleNum", 0));
            row.addProperty("deliverTime", str(g, "deliverTime"));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("page", page(all, rows, pageNum, pageSize));
        return out;
    }

    // ---------------------------------------------------------------- statistics

    /**
     * The days of a range: 1 today, 2 yesterday, 3 the last 7 days, 4 the last 30 days, 5 startDate to endDate.
     */
    private static LocalDate[] range(Request r) {
        LocalDate today = LocalDate.now();
        Integer range = r.integer("range");
        if (range == null) throw new Fail("请选择统计时间");
        switch (range) {
            case 1: return new LocalDate[]{today, today};
            case 2: return new LocalDate[]{today.minusDays(1), today.minusDays(1)};
            case 3: return new LocalDate[]{today.minusDays(6), today};
            case 4: return new LocalDate[]{today.minusDays(29), today};
            case 5:
                if (r.str("startDate") == null || r.str("endDate") == null) throw new Fail("请选择开始日期和结束日期");
                LocalDate from = day(r.str("startDate")), to = day(r.str("endDate"));
                if (to.isBefore(from)) throw new Fail("结束日期不能早于开始日期");
                return new LocalDate[]{from, to};
            default:
                throw new Fail("统计时间不正确");
        }
    }

    /** A date as the app sends it: "2026-12-05", "2026-12-5" (the month view's form) or with a time after it. */
    private static LocalDate day(String text) {
        String[] p = text.trim().split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new Fail("日期格式不正确");
        }
    }

    private static boolean within(String time, LocalDate[] days) {
        if (time == null) return false;
        LocalDate d = LocalDate.parse(date(time));
        return !d.isBefore(days[0]) && !d.isAfter(days[1]);
    }

    /** The store's paid orders placed in the range; the store report (type 2) leaves out the till's sales. */
    private List<JsonObject> sales(String storeNo, LocalDate[] days, boolean online) {
        return orders.stream().filter(o -> str(o, "storeNo").equals(storeNo) && within(str(o, "placeOrderTime"), days))
                .filter(o -> !online || !"OFFLINE".equals(str(o, "channel"))).collect(Collectors.toList());
    }

    /** The store's refunds asked for or paid in the range (refused ones left out). */
    private List<JsonObject> refundsIn(String storeNo, LocalDate[] days, Predicate<JsonObject> orderFilter) {
        return refunds.stream().filter(ClerkCountRoutes::counts).filter(f -> within(str(f, "applyTime"), days))
                .filter(f -> {
                    JsonObject o = order(str(f, "orderNo"));
                    return o != null && str(o, "storeNo").equals(storeNo) && orderFilter.test(o);
                }).collect(Collectors.toList());
    }

    private double fee(JsonObject f) {
        return f.has("fee") ? num(f, "fee") : refundFee(order(str(f, "orderNo")), f.getAsJsonArray("items"));
    }

    private JsonObject channelSums(List<JsonObject> sales) {
        JsonObject out = new JsonObject();
        out.addProperty("totalAmount", money(sales.stream().mapToDouble(ClerkCountRoutes::goodsTotal).sum()));
        out.addProperty("orderCount", sales.size());
        out.addProperty("discountAmount", money(sales.stream().mapToDouble(ClerkCountRoutes::discount).sum()));
        out.addProperty("storeServiceCharge", money(sales.stream().mapToDouble(o -> num(o, "storeServiceCharge")).sum()));
        return out;
    }

    /** order/statistics/app/data/analysis: the business (type 1) or store (type 2) report of a range, by channel. */
    private JsonElement analysis(Request r, String storeNo) {
        LocalDate[] days = range(r);
        boolean online = r.integer("type", 1) == 2;
        List<JsonObject> sales = sales(storeNo, days, online);
        List<JsonObject> back = refundsIn(storeNo, days, o -> !online || !"OFFLINE".equals(str(o, "channel")));
        JsonObject summary = channelSums(sales);
        summary.remove("storeServiceCharge");
        summary.addProperty("refundCount", back.size());
        summary.addProperty("refundAmount", money(back.stream().mapToDouble(this::fee).sum()));
        summary.addProperty("averageAmount", sales.isEmpty() ? 0 : money(num(summary, "totalAmount") / sales.size()));
        JsonObject out = new JsonObject();
        out.add("summary", summary);
        for (String[] c : new String[][]{{"retailers", "RETAILERS"}, {"home", "HOME"}, {"store", "STORE"}}) {
            out.add(c[0], channelSums(sales.stream().filter(o -> c[1].equals(str(o, "channel"))).collect(Collectors.toList())));
        }
        out.addProperty("startDate", days[0].toString());
        out.addProperty("endDate", days[1].toString());
        return out;
    }

    /** …/analysis/gross: the gross profit (payment less cost) of each day of the range, of one channel or all. */
    private JsonElement gross(Request r, String storeNo) {
        LocalDate[] days = range(r);
        String channel = r.str("storeOrderType");
        if (channel != null && !channel.matches("STORE|HOME|RETAILERS")) throw new Fail("订单类型不正确");
        Map<String, Double> byDay = new TreeMap<>();
        for (JsonObject o : sales(storeNo, days, r.integer("type", 1) == 2)) {
            if (channel != null && !channel.equals(str(o, "channel"))) continue;
            byDay.merge(date(str(o, "placeOrderTime")), payment(o) - cost(o), Double::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : byDay.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("date", e.getKey());
            row.addProperty("amount", String.format("%.2f", e.getValue()));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("startDate", days[0].toString());
        out.addProperty("endDate", days[1].toString());
        out.addProperty("range", r.integer("range"));
        return out;
    }

    /**
     * Sales of the orders placed in the range: goods total (expected), less what was refunded of those orders
     * (sales), paid; refunds are those asked for in the range.
     */
    private JsonObject transactionSums(List<JsonObject> sales, List<JsonObject> back) {
        JsonObject out = new JsonObject();
        double expect = sales.stream().mapToDouble(ClerkCountRoutes::goodsTotal).sum();
        double refunded = back.stream().mapToDouble(this::fee).sum();
        double returned = sales.stream().flatMap(o -> refundsOf(o).stream()).filter(ClerkCountRoutes::counts).mapToDouble(this::fee).sum();
        double pay = sales.stream().mapToDouble(ClerkCountRoutes::payment).sum();
        out.addProperty("expectTotalAmount", money(expect));
        out.addProperty("totalAmount", money(expect - returned));
        out.addProperty("payAmount", money(pay));
        out.addProperty("discountAmount", money(sales.stream().mapToDouble(ClerkCountRoutes::discount).sum()));
        out.addProperty("refundAmount", money(refunded));
        out.addProperty("refundCount", back.size());
        out.addProperty("orderCount", sales.size());
        out.addProperty("deliveryCount", (int) sales.stream().filter(o -> "HOME".equals(str(o, "channel"))).count());
        out.addProperty("payRate", expect == 0 ? 0 : money(pay / expect));
        out.addProperty("refundRate", pay == 0 ? 0 : money(refunded / pay));
        return out;
    }

    /** order/statistics/app: the store's transactions of a range, in total and by platform. */
    private JsonElement transactions(Request r, String storeNo) {
        LocalDate[] days = range(r);
        List<JsonObject> sales = sales(storeNo, days, false);
        JsonObject out = new JsonObject();
        out.add("summary", transactionSums(sales, refundsIn(storeNo, days, o -> true)));
        Map<String, List<JsonObject>> byPlatform = new LinkedHashMap<>();
        for (JsonObject o : sales) byPlatform.computeIfAbsent(str(o, "platformName"), k -> new ArrayList<>()).add(o);
        JsonArray detail = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byPlatform.entrySet()) {
            JsonObject row = transactionSums(e.getValue(), refundsIn(storeNo, days, o -> e.getKey().equals(str(o, "platformName"))));
            row.addProperty("platformName", e.getKey());
            detail.add(row);
        }
        out.add("detail", detail);
        return out;
    }

    /** order/statistics/presell: the goods of the store's pickup orders to be picked up on a day (today if none). */
    private JsonElement presell(Request r, String storeNo) {
        String day = r.str("date") == null ? Store.today() : day(r.str("date")).toString();
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            if (!isPickup(o) || !str(o, "storeNo").equals(storeNo) || integer(o, "status", 0) == CLOSED
                    || !day.equals(date(str(o, "deliveryStartTime")))) continue;
            for (JsonElement e : o.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                if (integer(d, "isPresent", 0) == 1) continue;
                JsonObject g = goods.computeIfAbsent(str(d, "productNo"), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("itemId", k);
                    n.addProperty("itemName", str(d, "productName"));
                    n.addProperty("cnt", 0);
                    n.addProperty("deliveryDate", day);
                    n.addProperty("pic", url(goodsImage(k)));
                    return n;
                });
                g.addProperty("cnt", integer(g, "cnt", 0) + integer(d, "num", 1) - refundedCount(o, str(d, "productNo")));
            }
        }
        JsonArray out = new JsonArray();
        goods.values().stream().filter(g -> integer(g, "cnt", 0) > 0)
                .sorted(Comparator.comparing((JsonObject g) -> integer(g, "cnt", 0)).reversed()).forEach(out::add);
        return out;
    }

    /** order/statistics/refund: the store's refunds of a day (today if none) and those before it. */
    private JsonElement refundCount(Request r, String storeNo) {
        LocalDate day = r.str("date") == null ? LocalDate.now() : day(r.str("date"));
        List<JsonObject> today = refundsIn(storeNo, new LocalDate[]{day, day}, o -> true);
        List<JsonObject> before = refundsIn(storeNo, new LocalDate[]{LocalDate.of(2000, 1, 1), day.minusDays(1)}, o -> true);
        Function<List<JsonObject>, JsonObject> part = list -> {
            JsonArray rows = new JsonArray();
            list.stream().sorted(Comparator.comparing((JsonObject f) -> str(f, "applyTime")).reversed()).forEach(f -> {
                JsonObject row = new JsonObject();
                row.addProperty("orderNo", str(f, "orderNo"));
                row.addProperty("orderTime", str(f, "applyTime"));
                row.addProperty("refundAmount", fee(f));
                row.addProperty("storeNo", storeNo);
                rows.add(row);
            });
            JsonObject p = new JsonObject();
            p.addProperty("refund", money(list.stream().mapToDouble(this::fee).sum()));
            p.add("list", rows);
            return p;
        };
        JsonObject out = new JsonObject();
        out.add("today", part.apply(today));
        out.add("history", part.apply(before));
        out.addProperty("totalRefund", money(num(out.getAsJsonObject("today"), "refund") + num(out.getAsJsonObject("history"), "refund")));
        return out;
    }

    // ---------------------------------------------------------------- coupons

    private static String couponStatus(JsonObject a) {
        String now = Store.now();
        return now.compareTo(str(a, "startTime")) < 0 ? "NOT_STARTED" : now.compareTo(str(a, "endTime")) > 0 ? "COMPLETE" : "ONGOING";
    }

    private static boolean forStore(JsonObject a, String storeNo) {
        return !a.has("storeNos") || a.getAsJsonArray("storeNos").contains(new JsonPrimitive(storeNo));
    }

    /** app/coupon/couponCenter: the store's coupon activities of a status (ONGOING, NOT_STARTED, COMPLETE) by name. */
    private JsonElement couponPage(Request r, String storeNo) {
        String status = r.str("activityStatus"), name = r.str("activityName");
        if (status != null && !status.matches("ONGOING|NOT_STARTED|COMPLETE")) throw new Fail("活动状态不正确");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : coupons) {
            if (!forStore(a, storeNo) || (status != null && !status.equals(couponStatus(a))) || !matches(name, a, "activityName")) continue;
            JsonObject row = a.deepCopy();
            row.remove("storeNos");
            row.addProperty("activityStatus", couponStatus(a));
            all.add(row);
        }
        all.sort(Comparator.comparing((JsonObject a) -> str(a, "startTime")).reversed());
        int pageNum = r.integer("pageNum", 1), pageSize = r.integer("pageSize", 10);
        return page(all, pageOf(all, pageNum, pageSize), pageNum, pageSize);
    }

    /** app/coupon/qrcode: the address of a QR code image that opens the activity's coupons in the mini program. */
    private JsonElement couponCode(Request r, String storeNo) {
        Integer id = r.integer("activityId");
        if (id == null) throw new Fail("活动不存在");
        JsonObject a = null;
        for (JsonObject c : coupons) if (integer(c, "id", -1) == id && forStore(c, storeNo)) a = c;
        if (a == null) throw new Fail("活动不存在");
        if ("COMPLETE".equals(couponStatus(a))) throw new Fail("活动已结束");
        int left = 0;
        for (JsonElement e : a.getAsJsonArray("couponList")) left += (int) num(e.getAsJsonObject(), "remainingStock");
        if (left == 0) throw new Fail("该优惠券已被领完~");
        String path = "download/coupon/qr-" + id + "-" + storeNo + ".png";
        if (!store.files.containsKey(path)) {
            store.files.put(path, qrPng("pages/subPages/scanGetCoupon/main?scene=s%3D" + storeNo + "%26scanId%3D" + id));
        }
        JsonObject out = new JsonObject();
        out.addProperty("qrcode", url(path));
        return out;
    }
}
