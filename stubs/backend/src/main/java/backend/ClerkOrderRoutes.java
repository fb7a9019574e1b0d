// Backend stand-in (not part of the app): the paths of clerk orders, picking, delivery and refunds.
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
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Store.money;
import static backend.Store.resolveTimes;
import static backend.Store.storeNo;

/**
 * The clerk's orders of stubs/backend/clerk-orders.json: delivery (isDelivery 1) and pickup (isDelivery 0)
 * orders and their refunds, kept apart from Store's rider orders. Lists are filtered and paged from the
 * request, and every action changes the records so later reads show it. The rider paths the clerk screens
 * share (pickingOrder, completePicking, appStoreCancel, lackstock, orderdistribute) are wrapped: a clerk
 * order is handled here, any other goes on to Store's answer.
 */
final class ClerkOrderRoutes {

    /** The records of the last server started, for other route classes. */
    private static ClerkOrderRoutes current;

    private final Store store;
    private final JsonObject seed;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> refunds = new ArrayList<>();
    private int nextRefund = 6000;

    private ClerkOrderRoutes(Store store, JsonObject seed) {
        this.store = store;
        this.seed = seed;
        resolveTimes(seed, LocalDateTime.now());
        int id = 0;
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject template = e.getAsJsonObject();
            int repeat = template.has("repeat") ? template.remove("repeat").getAsInt() : 0;
            for (int i = 1; i <= Math.max(1, repeat); i++) {
                JsonObject o = template.deepCopy();
                if (repeat > 0) {
                    o.addProperty("orderNo", Store.str(o, "orderNo") + String.format("-%02d", i));
                    for (JsonElement d : o.getAsJsonArray("details")) {
                        JsonObject line = d.getAsJsonObject();
                        line.addProperty("id", Store.integer(line, "id", 0) * 100 + i);
                    }
                }
                o.addProperty("id", ++id);
                o.add("logs", new JsonArray());
                log(o, Store.str(o, "placeOrderTime"), "用户下单", null);
                if (Store.integer(o, "sortStatus", 0) == 2) log(o, Store.str(o, "placeOrderTime"), "分拣完成", null);
                if (o.has("successTime")) log(o, Store.str(o, "successTime"), Store.integer(o, "isDelivery", 1) == 1 ? "订单已送达" : "用户已提货", null);
                orders.add(o);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("refunds")) refunds.add(e.getAsJsonObject());
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
        ClerkOrderRoutes c;
        try {
            c = new ClerkOrderRoutes(store, new JsonParser().parse(new String(Files.readAllBytes(dataDir.resolve("clerk-orders.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("clerk-orders.json not readable in " + dataDir, e);
        }
        current = c;

        // lists, details, printing
        routes.put("app/order/page", (r, u, t) -> c.page(u, r));
        routes.put("app/order/detail", (r, u, t) -> c.detail(c.need(r, u)));
        routes.put("app/order/getUnPickupOrderNum", (r, u, t) -> new JsonPrimitive(c.unpicked(storeNo(r, u)).size()));
        routes.put("app/order/batchPrintOrder", (r, u, t) -> c.batchPrint(u, storeNo(r, u)));
        routes.put("app/order/printOrder", (r, u, t) -> c.print(u, c.need(r, u)));

        // picking
        c.wrap(routes, "app/order/pickingOrder", (r, u, t) -> c.startPicking(u, c.need(r, u)));
        routes.put("app/order/pickingCheck", (r, u, t) -> c.checkPicking(u, c.need(r, u)));
        c.wrap(routes, "app/order/completePicking", (r, u, t) -> c.completePicking(u, c.need(r, u)));
        routes.put("delivery/selftake", (r, u, t) -> c.selfTake(u, c.need(r, u)));
        BackendServer.Route riderLack = routes.get("app/order/lackstock");
        routes.put("app/order/lackstock", (r, u, t) -> c.line(r.integer("id")) != null
                ? c.lackStock(u, r.integer("id"), r.integer("handleType"), r.integer("stock")) : riderLack.run(r, u, t));

        // delivery
        routes.put("delivery/app/find/store/delivery/config", (r, u, t) -> c.deliveryConfig(storeNo(r, u)));
        routes.put("horseman/app/findWorkingByStoreNo", (r, u, t) -> c.workingRiders(storeNo(r, u)));
        routes.put("delivery/app/createOrderBySelf", (r, u, t) -> c.assign(u, c.need(r, u), r.integer("type"), r.integer("userId")));
        c.wrap(routes, "delivery/appStoreCancel", (r, u, t) -> c.cancelDelivery(u, c.need(r, u)));
        c.wrap(routes, "order/orderdistribute", (r, u, t) -> c.need(r, u).getAsJsonArray("logs").deepCopy());
        routes.put("dadaPeiSong/app/order/confirm/goods", (r, u, t) -> c.confirmReturn(u, c.need(r, u)));
        routes.put("delivery/selfPickUp", (r, u, t) -> c.selfPickUp(u, c.need(r, u)));
        routes.put("app/order/appWriteOffOrder", (r, u, t) -> c.writeOff(u, c.need(r, u)));

        // refunds
        routes.put("app/order/checkCanRefund", (r, u, t) -> c.refundGoods(c.need(r, u)));
        routes.put("app/order/storeRefund", (r, u, t) -> c.storeRefund(u, c.need(r, u), r.str("refundMode"), r.str("refunds")));
        routes.put("app/order/refund/detail", (r, u, t) -> c.refundDetail(u, c.needRefund(r, u)));
        routes.put("social/app/order/refundDetail", (r, u, t) -> c.refundDetail(u, c.needRefund(r, u)));
        routes.put("app/order/shopAssistandDealRefund", (r, u, t) -> c.audit(u, c.needRefund(r, u), r.integer("agree"), r.str("remark")));

        // a customer-service write-off request (work order type 7) marks the pickup order as applied
        BackendServer.Route workOrder = routes.get("serv/workorder/add");
        if (workOrder != null) {
            routes.put("serv/workorder/add", (r, u, t) -> {
                JsonElement out = workOrder.run(r, u, t);
                c.markApplied(r.integer("type"), r.str("orderNo"));
                return out;
            });
        }
    }

    /** All clerk orders (live records). */
    static synchronized List<JsonObject> orders() {
        return current.orders;
    }

    /** The clerk order with this number (live record), or null. */
    static synchronized JsonObject order(String orderNo) {
        return current.find(orderNo);
    }

    // ---------------------------------------------------------------- helpers

    private void wrap(Map<String, BackendServer.Route> routes, String path, BackendServer.Route mine) {
        BackendServer.Route rider = routes.get(path);
        routes.put(path, (r, u, t) -> find(r.str("orderNo")) != null || rider == null ? mine.run(r, u, t) : rider.run(r, u, t));
    }

    private static int userId(JsonObject u) {
        return Store.integer(u, "id", 0);
    }

    private String name(String table, int code) {
        JsonObject names = seed.getAsJsonObject(table);
        return names.has(String.valueOf(code)) ? names.get(String.valueOf(code)).getAsString() : "";
    }

    private static boolean delivery(JsonObject o) {
        return Store.integer(o, "isDelivery", 1) == 1;
    }

    private static int status(JsonObject o) {
        return Store.integer(o, "status", 0);
    }

    private static Integer deliveryStatus(JsonObject o) {
        return o.has("deliveryStatus") && !o.get("deliveryStatus").isJsonNull() ? o.get("deliveryStatus").getAsInt() : null;
    }

    private static String day(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    private synchronized JsonObject find(String orderNo) {
        return Store.find(orders, "orderNo", orderNo);
    }

    /** The order named by orderNo, refused when unknown or of a store the user may not use. */
    private synchronized JsonObject need(Request r, JsonObject u) {
        JsonObject o = find(r.need("orderNo", "订单号不能为空"));
        if (o == null) throw new Fail("订单不存在");
        JsonArray own = u.getAsJsonArray("stores");
        String storeNo = Store.str(o, "storeNo");
        if (!storeNo.equals(Store.str(u, "storeNo")) && (own == null || !own.contains(new JsonPrimitive(storeNo)))) {
            throw new Fail("不是本门店的订单");
        }
        return o;
    }

    private synchronized JsonObject needRefund(Request r, JsonObject u) {
        String refundId = r.need("refundId", "退款单号不能为空");
        for (JsonObject f : refunds) {
            if (refundId.equals(Store.str(f, "refundId"))) return f;
        }
        throw new Fail("退款单不存在");
    }

    private synchronized JsonObject line(Integer id) {
        if (id == null) return null;
        for (JsonObject o : orders) {
            for (JsonElement d : o.getAsJsonArray("details")) {
                if (Store.integer(d.getAsJsonObject(), "id", -1) == id) return d.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject orderOfLine(JsonObject line) {
        for (JsonObject o : orders) if (o.getAsJsonArray("details").contains(line)) return o;
        return null;
    }

    private void log(JsonObject o, String time, String text, JsonObject by) {
        JsonObject log = new JsonObject();
        log.addProperty("abbreviation", text);
        log.addProperty("createTime", time);
        log.addProperty("orderNo", Store.str(o, "orderNo"));
        Integer ds = deliveryStatus(o);
        log.addProperty("status", ds == null ? status(o) : ds);
        log.addProperty("statusName", ds == null ? statusName(o) : name("deliveryStatusNames", ds));
        log.addProperty("isArrival", ds != null && (ds == 8 || ds == 14 || ds == 4));
        if (by != null) {
            log.addProperty("userId", userId(by));
            log.addProperty("userName", Store.str(by, "userName"));
            log.addProperty("roleName", Store.integer(by, "role", 0) == 4 ? "骑手" : "店员");
        }
        o.getAsJsonArray("logs").add(log);
    }

    private String statusName(JsonObject o) {
        JsonObject names = seed.getAsJsonObject("statusNames").getAsJsonObject(delivery(o) ? "delivery" : "pickup");
        return names.has(String.valueOf(status(o))) ? names.get(String.valueOf(status(o))).getAsString() : "";
    }

    private static double unitPrice(JsonObject line) {
        return line.get("productUnitPrice").getAsDouble();
    }

    private static int count(JsonObject line) {
        return Store.integer(line, "productSaleCount", 1);
    }

    /** Refund items of one order line: refunds of the given statuses only. */
    private List<JsonObject> refundItems(JsonObject line, int... statuses) {
        List<JsonObject> out = new ArrayList<>();
        int id = Store.integer(line, "id", -1);
        for (JsonObject f : refunds) {
            int s = Store.integer(f, "refundStatus", 0);
            boolean wanted = false;
            for (int w : statuses) wanted |= s == w;
            if (!wanted) continue;
            for (JsonElement i : f.getAsJsonArray("items")) {
                if (Store.integer(i.getAsJsonObject(), "detailId", -2) == id) out.add(i.getAsJsonObject());
            }
        }
        return out;
    }

    private int refundedCount(JsonObject line) {
        return refundItems(line, 5).stream().mapToInt(i -> Store.integer(i, "num", 0)).sum();
    }

    private double refundedFee(JsonObject line) {
        return refundItems(line, 5).stream().mapToDouble(i -> i.get("refundFee").getAsDouble()).sum();
    }

    private boolean inRefund(JsonObject line) {
        return !refundItems(line, 3).isEmpty();
    }

    private double linePayment(JsonObject line) {
        return money(count(line) * unitPrice(line));
    }

    private int limitCount(JsonObject line) {
        return Math.max(0, count(line) - refundedCount(line) - refundItems(line, 3).stream().mapToInt(i -> Store.integer(i, "num", 0)).sum());
    }

    private double limitFee(JsonObject line) {
        return money(Math.max(0, linePayment(line) - refundedFee(line)
                - refundItems(line, 3).stream().mapToDouble(i -> i.get("refundFee").getAsDouble()).sum()));
    }

    /** 0 none, 1 being refunded, 2 refunded (in part or in full). */
    private int lineRefundStatus(JsonObject line) {
        return inRefund(line) ? 1 : refundedFee(line) > 0 ? 2 : 0;
    }

    private double goodsTotal(JsonObject o) {
        double sum = 0;
        for (JsonElement d : o.getAsJsonArray("details")) sum += linePayment(d.getAsJsonObject());
        return money(sum);
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    private double payment(JsonObject o) {
        return money(goodsTotal(o) + num(o, "expressFee") - num(o, "productDiscount") - num(o, "couponDiscount")
                - num(o, "activityDiscount") - num(o, "thirdPayDiscount"));
    }

    private static int pieces(JsonObject o) {
        int n = 0;
        for (JsonElement d : o.getAsJsonArray("details")) n += count(d.getAsJsonObject());
        return n;
    }

    private boolean refundable(JsonObject o) {
        for (JsonElement d : o.getAsJsonArray("details")) if (limitFee(d.getAsJsonObject()) > 0) return true;
        return false;
    }

    private static boolean mayRefund(JsonObject u) {
        return Store.integer(u, "refundAble", 0) == 1 || Store.integer(u, "role", 0) == 14;
    }

    private boolean hasPendingRefund(JsonObject o) {
        for (JsonElement d : o.getAsJsonArray("details")) if (inRefund(d.getAsJsonObject())) return true;
        return false;
    }

    // ---------------------------------------------------------------- lists

    /** One row as OrderBean.ContentBean reads it. */
    private JsonObject row(JsonObject o, JsonObject u) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"orderNo", "isDelivery", "platform", "dayseq", "status", "sortStatus", "deliveryStatus", "expressType",
                "receiverName", "receiverPhone", "receiverAddress", "buyerName", "placeOrderTime", "deliveryEndTime", "payType", "payTypeName",
                "orderType", "productDiscount", "couponDiscount", "activityDiscount", "showVerifyBtn"}) {
            if (o.has(k)) out.add(k, o.get(k));
        }
        out.addProperty("id", Store.integer(o, "id", 0));
        out.addProperty("orderTime", Store.str(o, "placeOrderTime"));
        out.addProperty("platformName", name("platformNames", Store.integer(o, "platform", 0)));
        out.addProperty("statusName", statusName(o));
        out.addProperty("sortBy", Store.integer(o, "sortBy", 0));
        if (o.has("sortStatus")) out.addProperty("sortStatusName", name("sortStatusNames", Store.integer(o, "sortStatus", 0)));
        Integer ds = deliveryStatus(o);
        if (ds != null) out.addProperty("deliveryStatusName", name("deliveryStatusNames", ds));
        out.addProperty("deliveryType", Store.integer(o, "deliveryType", 0));
        out.addProperty("deliveryTypeName", deliveryTypeName(o));
        if (o.has("orderType")) out.addProperty("orderTypeName", name("orderTypeNames", Store.integer(o, "orderType", 0)));
        out.addProperty("num", pieces(o));
        out.addProperty("totalCount", pieces(o));
        out.addProperty("totalPrice", goodsTotal(o));
        out.addProperty("totalFee", goodsTotal(o));
        out.addProperty("payment", payment(o));
        out.addProperty("expressFee", String.valueOf(num(o, "expressFee")));
        out.addProperty("isApplyWriteOff", Store.integer(o, "isApplyWriteOff", 0));
        out.addProperty("showRefundBtn", o.has("showRefundBtn") && o.get("showRefundBtn").getAsBoolean() && mayRefund(u) && refundable(o)
                && status(o) != 0 && status(o) != 6);
        JsonArray details = new JsonArray();
        JsonArray images = new JsonArray();
        for (JsonElement d : o.getAsJsonArray("details")) {
            JsonObject line = d.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("orderNo", Store.str(o, "orderNo"));
            item.addProperty("picPath", Store.str(line, "productImage"));
            item.addProperty("productNo", "SP" + Store.integer(line, "id", 0));
            details.add(item);
            images.add(Store.str(line, "productImage"));
        }
        out.add("details", details);
        out.add("productImageList", images);
        return out;
    }

    private String deliveryTypeName(JsonObject o) {
        if (!delivery(o)) return "到店自提";
        Integer ds = deliveryStatus(o);
        if (ds != null && (ds == 3 || ds == 4)) return "到店自提";
        return o.has("deliveryType") ? name("deliveryTypes", Store.integer(o, "deliveryType", 0)) : "同城配送";
    }

    /** A refund row: the order's row with the refund's fields. */
    private JsonObject refundRow(JsonObject f, JsonObject o, JsonObject u) {
        JsonObject out = row(o, u);
        int status = Store.integer(f, "refundStatus", 3);
        out.addProperty("refundId", Store.str(f, "refundId"));
        out.addProperty("refundStatus", status);
        out.addProperty("refundStatusDesc", name("refundStatusNames", status));
        out.addProperty("refundState", 1);
        int pieces = 0;
        double fee = 0;
        for (JsonElement i : f.getAsJsonArray("items")) {
            pieces += Store.integer(i.getAsJsonObject(), "num", 0);
            fee += i.getAsJsonObject().get("refundFee").getAsDouble();
        }
        out.addProperty("refundNum", pieces);
        out.addProperty("refundFee", money(fee));
        out.addProperty("applyTime", Store.str(f, "applyTime"));
        if (f.has("refundSuccessTime")) out.addProperty("refundSuccessTime", Store.str(f, "refundSuccessTime"));
        out.addProperty("showCheckBtn", status == 3 && mayRefund(u));
        out.addProperty("showRefundBtn", false);
        return out;
    }

    private static boolean matchesParam(JsonObject o, String param) {
        return param == null || String.valueOf(Store.str(o, "orderNo")).contains(param)
                || String.valueOf(Store.str(o, "receiverPhone")).contains(param);
    }

    private static boolean matchesPlatform(JsonObject o, String platform) {
        if (platform == null) return true;
        int p = Store.integer(o, "platform", 0);
        switch (platform) {
            case "SOCIAL":
                return p == 1 || p == 2;
            case "YOUZAN":
                return p == 4 || p == 5;
            case "MINPRO":
                return p == 1;
            case "WECHAT":
                return p == 2;
            case "ALIPAY":
                return p == 3;
            case "MEITUAN":
                return p == 6;
            case "JINGDONG":
                return p == 7;
            case "ELEME":
                return p == 8;
            default:
                throw new Fail("不支持的渠道" + platform);
        }
    }

    private static boolean matchesStatus(JsonObject o, String statusParam) {
        if (statusParam == null) return true;
        int s = status(o);
        int sort = Store.integer(o, "sortStatus", 0);
        switch (statusParam) {
            case "WAIT_SORT":
                return delivery(o) && s == 2 && (sort == 0 || sort == 1);
            case "DOING":
                return delivery(o) && (s == 2 || s == 3) && sort == 2;
            case "FINISHED":
                return delivery(o) && (s == 5 || s == 6);
            case "WAIT_PICKUP":
                return !delivery(o) && s == 2;
            case "PICK_UPPED":
                return !delivery(o) && s == 5;
            case "CLOSED":
                return !delivery(o) && s == 6;
            default:
                throw new Fail("不支持的订单状态" + statusParam);
        }
    }

    /**
     * app/order/page → OrderBean: the store's orders (type 1) or refunds (type 2, or the refund tabs) of the
     * delivery kind, status tab, day, channel, order type, goods kind and phone/order number asked, newest
     * first, one page.
     */
    private synchronized JsonObject page(JsonObject u, Request r) {
        String storeNo = storeNo(r, u);
        Integer isDelivery = r.integer("isDelivery");
        String statusParam = r.str("statusParam");
        String date = r.str("startTime");
        String platform = r.str("platform");
        String param = r.str("param");
        Integer orderType = r.integer("orderType");
        String goods = r.str("isContainHome");
        boolean refundTab = "REFUNDING".equals(statusParam) || "REFUNDED".equals(statusParam);
        Predicate<JsonObject> orderFilter = o -> String.valueOf(storeNo).equals(Store.str(o, "storeNo"))
                && (isDelivery == null || Store.integer(o, "isDelivery", 1) == isDelivery)
                && matchesPlatform(o, platform)
                && (orderType == null || (o.has("orderType") && Store.integer(o, "orderType", -1) == orderType))
                && (goods == null || (o.has("containStoreGoods") && o.get("containStoreGoods").getAsBoolean() == "TOHOME".equals(goods)));
        List<JsonObject> rows = new ArrayList<>();
        if (r.integer("type", 1) == 2 || refundTab) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject f : refunds) {
                JsonObject o = find(Store.str(f, "orderNo"));
                int s = Store.integer(f, "refundStatus", 3);
                if (o == null || !orderFilter.test(o)) continue;
                if ("REFUNDING".equals(statusParam) && s != 3 || "REFUNDED".equals(statusParam) && s != 5) continue;
                if (param != null && !matchesParam(o, param) && !String.valueOf(Store.str(f, "refundId")).contains(param)) continue;
                String shownDay = "REFUNDED".equals(statusParam) ? day(Store.str(f, "refundSuccessTime")) : day(Store.str(f, "applyTime"));
                if (date != null && !date.equals(shownDay)) continue;
                hits.add(f);
            }
            hits.sort(Comparator.comparing((JsonObject f) -> String.valueOf(Store.str(f, "applyTime"))).reversed());
            for (JsonObject f : hits) rows.add(refundRow(f, find(Store.str(f, "orderNo")), u));
        } else {
            List<JsonObject> hits = orders.stream()
                    .filter(orderFilter)
                    .filter(o -> matchesStatus(o, statusParam) && matchesParam(o, param)
                            && (date == null || date.equals(day(Store.str(o, "deliveryEndTime")))))
                    .sorted(Comparator.comparing((JsonObject o) -> Store.str(o, "placeOrderTime")).reversed()
                            .thenComparing(o -> Store.str(o, "orderNo")))
                    .collect(Collectors.toList());
            for (JsonObject o : hits) rows.add(row(o, u));
        }
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = r.integer("pageSize", 10);
        JsonArray content = new JsonArray();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) content.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add("content", content);
        out.addProperty("totalElements", rows.size());
        out.addProperty("totalPages", pageSize <= 0 ? 1 : (rows.size() + pageSize - 1) / pageSize);
        out.addProperty("number", pageNum - 1);
        out.addProperty("size", pageSize);
        out.addProperty("numberOfElements", content.size());
        out.addProperty("first", pageNum == 1);
        out.addProperty("last", from + pageSize >= rows.size());
        return out;
    }

    /** The store's pickup orders to be collected today. */
    private synchronized List<JsonObject> unpicked(String storeNo) {
        String today = Store.today();
        return orders.stream().filter(o -> !delivery(o) && status(o) == 2 && String.valueOf(storeNo).equals(Store.str(o, "storeNo"))
                && today.equals(day(Store.str(o, "deliveryEndTime")))).collect(Collectors.toList());
    }

    private synchronized JsonElement batchPrint(JsonObject u, String storeNo) {
        List<JsonObject> todo = unpicked(storeNo);
        if (todo.isEmpty()) throw new Fail("暂无可打印的订单");
        for (JsonObject o : todo) print(u, o);
        return null;
    }

    private synchronized JsonElement print(JsonObject u, JsonObject o) {
        if (status(o) == 0) throw new Fail("未付款的订单不能打印");
        o.addProperty("printCount", Store.integer(o, "printCount", 0) + 1);
        log(o, Store.now(), "打印小票", u);
        return null;
    }

    // ---------------------------------------------------------------- details

    private JsonObject detailLine(JsonObject o, JsonObject line) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.integer(line, "id", 0));
        out.addProperty("orderNo", Store.str(o, "orderNo"));
        out.addProperty("productName", Store.str(line, "productName"));
        out.addProperty("productImage", Store.str(line, "productImage"));
        out.addProperty("productSaleCount", count(line));
        out.addProperty("productUnitPrice", unitPrice(line));
        out.addProperty("platformPrice", unitPrice(line));
        int refundStatus = lineRefundStatus(line);
        out.addProperty("refundStatus", refundStatus);
        out.addProperty("refundStatusName", refundStatus == 0 ? "" : refundStatus == 1 ? "退款中" : "退款完成");
        if (line.has("lackStockStatus")) out.add("lackStockStatus", line.get("lackStockStatus"));
        JsonArray gifts = new JsonArray();
        if (line.has("presentList")) {
            for (JsonElement g : line.getAsJsonArray("presentList")) {
                JsonObject gift = detailLine(o, g.getAsJsonObject());
                gift.addProperty("productUnitPrice", (int) unitPrice(g.getAsJsonObject()));
                gifts.add(gift);
            }
        }
        out.add("presentList", gifts);
        JsonArray refundList = new JsonArray();
        for (JsonObject f : refunds) {
            for (JsonElement i : f.getAsJsonArray("items")) {
                if (Store.integer(i.getAsJsonObject(), "detailId", -2) != Store.integer(line, "id", -1)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("num", Store.integer(i.getAsJsonObject(), "num", 0));
                item.add("refundFee", i.getAsJsonObject().get("refundFee"));
                item.addProperty("refundId", Store.str(f, "refundId"));
                item.addProperty("refundStatus", Store.integer(f, "refundStatus", 3));
                item.addProperty("refundStatusName", name("refundStatusNames", Store.integer(f, "refundStatus", 3)));
                item.addProperty("refundType", Store.str(f, "refundType"));
                refundList.add(item);
            }
        }
        out.add("orderRefundDetailList", refundList);
        return out;
    }

    /**
     * app/order/detail: one order with the fields of OrderGoodsBean (picking, order details),
     * OrderCenterDetailsBean (delivery order details) and ToStoreOrderDetailsBean (pickup order details).
     */
    private synchronized JsonObject detail(JsonObject o) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"orderNo", "buyerName", "buyerRemark", "payTime", "platform", "status", "sortStatus", "deliveryStatus",
                "expressType", "payType", "payTypeName", "deliveryStartTime", "deliveryEndTime", "successTime", "deliveryErrorMsg",
                "productDiscount", "couponDiscount", "activityDiscount", "thirdPayDiscount", "showBarCode", "showPrintBtn", "showVerifyBtn", "dayseq"}) {
            if (o.has(k)) out.add(k, o.get(k));
        }
        int status = status(o);
        out.addProperty("id", Store.integer(o, "id", 0));
        out.addProperty("orderTime", Store.str(o, "placeOrderTime"));
        out.addProperty("reciverName", Store.str(o, "receiverName"));
        out.addProperty("reciverPhone", Store.str(o, "receiverPhone"));
        out.addProperty("reciverAddress", Store.str(o, "receiverAddress"));
        out.addProperty("statusName", statusName(o));
        out.addProperty("platformName", name("platformNames", Store.integer(o, "platform", 0)));
        out.addProperty("channel", Store.integer(o, "platform", 0));
        out.addProperty("channelName", name("platformNames", Store.integer(o, "platform", 0)));
        int orderType = Store.integer(o, "orderType", 0);
        out.addProperty("orderTypeNew", orderType);
        out.addProperty("orderType", name("orderTypeNames", orderType));
        if (o.has("sortStatus")) out.addProperty("sortStatusName", name("sortStatusNames", Store.integer(o, "sortStatus", 0)));
        Integer ds = deliveryStatus(o);
        if (ds != null) out.addProperty("deliveryStatusName", name("deliveryStatusNames", ds));
        out.addProperty("deliveryType", Store.integer(o, "deliveryType", 0));
        out.addProperty("deliveryTypeName", deliveryTypeName(o));
        boolean selfTake = !delivery(o) || ds != null && (ds == 3 || ds == 4);
        out.addProperty("horsemanDeliveryType", selfTake ? 5 : 1);
        out.addProperty("horsemanDeliveryTypeName", selfTake ? "到店自提" : "商家配送");
        out.addProperty("expressTypeName", Store.integer(o, "expressType", 1) == 2 ? "同城配送/到店自提" : "同城配送");
        out.addProperty("expressFee", (int) num(o, "expressFee"));
        out.addProperty("deliveryFee", num(o, "expressFee"));
        out.addProperty("num", pieces(o));
        out.addProperty("totalPrice", goodsTotal(o));
        double discount = money(num(o, "productDiscount") + num(o, "couponDiscount") + num(o, "activityDiscount") + num(o, "thirdPayDiscount"));
        out.addProperty("discount", discount);
        out.addProperty("payment", payment(o));
        out.addProperty("dadaPeisongReturn", Store.integer(o, "dadaPeisongReturn", -1));
        out.addProperty("isApplyWriteOff", Store.integer(o, "isApplyWriteOff", 0));
        out.addProperty("showRefundBtn", o.has("showRefundBtn") && o.get("showRefundBtn").getAsBoolean() && refundable(o) && status != 0 && status != 6);
        out.addProperty("printCount", Store.integer(o, "printCount", 0));
        boolean refunded = false;
        for (JsonElement d : o.getAsJsonArray("details")) refunded |= lineRefundStatus(d.getAsJsonObject()) != 0;
        out.addProperty("refundStatue", refunded ? 1 : 0);
        out.addProperty("refundStatueName", refunded ? "有退款" : "无退款");
        JsonObject shop = store.store(Store.str(o, "storeNo"));
        if (shop != null) {
            out.addProperty("storeName", Store.str(shop, "storeName"));
            out.addProperty("storePhone", Store.str(shop, "phoneNumber"));
            out.addProperty("storeAddress", Store.str(shop, "address") + Store.str(shop, "addressDetail"));
        }
        JsonObject rider = o.has("courierId") ? store.user(Store.integer(o, "courierId", 0)) : null;
        if (rider != null) {
            out.addProperty("courierName", Store.str(rider, "userName"));
            out.addProperty("courierPhone", Store.str(rider, "telPhone"));
        }
        JsonArray details = new JsonArray();
        for (JsonElement d : o.getAsJsonArray("details")) details.add(detailLine(o, d.getAsJsonObject()));
        out.add("details", details);
        return out;
    }

    // ---------------------------------------------------------------- picking

    private synchronized JsonElement startPicking(JsonObject u, JsonObject o) {
        if (!delivery(o) || status(o) != 2 || Store.integer(o, "sortStatus", 0) != 0) throw new Fail("该订单不是待分拣状态");
        o.addProperty("sortStatus", 1);
        o.addProperty("sortBy", userId(u));
        log(o, Store.now(), "开始分拣", u);
        return null;
    }

    private synchronized JsonElement checkPicking(JsonObject u, JsonObject o) {
        if (Store.integer(o, "sortStatus", 0) != 1) throw new Fail("该订单不是分拣中状态");
        if (Store.integer(o, "sortBy", 0) != userId(u)) throw new Fail("该订单正在由其他店员分拣");
        return null;
    }

    private synchronized JsonElement completePicking(JsonObject u, JsonObject o) {
        int sort = Store.integer(o, "sortStatus", 0);
        if (!delivery(o) || status(o) != 2 || sort == 2) throw new Fail("该订单不在分拣中");
        if (sort == 1 && Store.integer(o, "sortBy", 0) != userId(u)) throw new Fail("该订单正在由其他店员分拣");
        o.addProperty("sortStatus", 2);
        o.addProperty("status", 3);
        o.addProperty("deliveryStatus", 2);
        log(o, Store.now(), "分拣完成，等待骑手接单", u);
        return null;
    }

    private synchronized JsonElement selfTake(JsonObject u, JsonObject o) {
        if (Store.integer(o, "expressType", 1) != 2) throw new Fail("该订单不支持到店自提");
        if (!delivery(o) || status(o) != 2 || Store.integer(o, "sortStatus", 0) == 2) throw new Fail("该订单不在分拣中");
        o.addProperty("sortStatus", 2);
        o.addProperty("status", 3);
        o.addProperty("deliveryStatus", 3);
        log(o, Store.now(), "分拣完成，等待用户到店自提", u);
        return null;
    }

    private synchronized JsonElement lackStock(JsonObject u, Integer id, Integer handleType, Integer stock) {
        JsonObject line = line(id);
        JsonObject o = orderOfLine(line);
        if (handleType == null || handleType < 1 || handleType > 3) throw new Fail("请选择缺货处理方式");
        if (handleType != 1 && (stock == null || stock < 1)) throw new Fail("请输入数量");
        if (stock != null && stock > count(line)) throw new Fail("数量不能大于购买数量");
        line.addProperty("lackStockStatus", handleType);
        if (stock != null) line.addProperty("lackStockNum", stock);
        log(o, Store.now(), (handleType == 1 ? "缺货：" : handleType == 2 ? "换货：" : "缺货退款：") + Store.str(line, "productName"), u);
        return null;
    }

    // ---------------------------------------------------------------- delivery

    private synchronized JsonElement deliveryConfig(String storeNo) {
        JsonObject config = seed.getAsJsonObject("deliveryConfig").getAsJsonObject(String.valueOf(storeNo));
        if (config == null) throw new Fail("门店未配置配送方式");
        JsonObject out = config.deepCopy();
        JsonObject shop = store.store(storeNo);
        out.addProperty("id", shop == null ? 0 : Store.integer(shop, "id", 0));
        out.addProperty("storeNo", storeNo);
        return out;
    }

    private List<JsonObject> riders(String storeNo) {
        synchronized (store) {
            return store.users.stream().filter(x -> Store.integer(x, "role", 0) == 4 && String.valueOf(storeNo).equals(Store.str(x, "storeNo"))
                    && Store.integer(x, "status", 0) == 1 && Store.integer(x, "isStop", 0) == 0).collect(Collectors.toList());
        }
    }

    private synchronized JsonArray workingRiders(String storeNo) {
        JsonArray out = new JsonArray();
        for (JsonObject x : riders(storeNo)) {
            JsonObject rider = new JsonObject();
            rider.addProperty("id", Store.integer(x, "id", 0));
            rider.addProperty("userName", Store.str(x, "userName"));
            out.add(rider);
        }
        return out;
    }

    /** delivery/app/createOrderBySelf: type 0 an own rider (userId), 1 Meituan, 2 Dianwoda, 4 Dada, 6 Fengniao. */
    private synchronized JsonElement assign(JsonObject u, JsonObject o, Integer type, Integer riderId) {
        Integer ds = deliveryStatus(o);
        if (!delivery(o) || Store.integer(o, "sortStatus", 0) != 2 || ds == null || !(ds == 2 || ds == 6 || ds == 9 || ds == 10 || ds == 12)) {
            throw new Fail("订单当前状态不能指派配送");
        }
        if (type == null || !seed.getAsJsonObject("deliveryTypes").has(String.valueOf(type))) throw new Fail("请选择配送方式");
        if (Store.integer(o, "platform", 0) == 7 && type != 0) throw new Fail("京东订单只能由自营骑手配送");
        JsonObject rider = null;
        if (type == 0) {
            for (JsonObject x : riders(Store.str(o, "storeNo"))) if (riderId != null && Store.integer(x, "id", -1) == riderId) rider = x;
            if (rider == null) throw new Fail("请选择派送骑手");
            o.addProperty("courierId", riderId);
            o.addProperty("deliveryStatus", 6);
        } else {
            o.remove("courierId");
            o.addProperty("deliveryStatus", 2);
        }
        o.addProperty("deliveryType", type);
        log(o, Store.now(), "指派给" + (rider != null ? "骑手" + Store.str(rider, "userName") : name("deliveryTypes", type)), u);
        return null;
    }

    private synchronized JsonElement cancelDelivery(JsonObject u, JsonObject o) {
        Integer ds = deliveryStatus(o);
        if (!delivery(o) || ds == null || !(ds == 2 || ds == 5 || ds == 6)) throw new Fail("订单当前状态不能取消配送");
        if (Store.integer(u, "role", 0) != 14) throw new Fail("没有取消配送的权限");
        o.addProperty("deliveryStatus", 10);
        o.remove("courierId");
        log(o, Store.now(), "门店取消配送", u);
        return null;
    }

    private synchronized JsonElement confirmReturn(JsonObject u, JsonObject o) {
        if (Store.integer(o, "dadaPeisongReturn", -1) != 0) throw new Fail("没有待确认返还的货物");
        o.addProperty("dadaPeisongReturn", 1);
        log(o, Store.now(), "门店确认货物已返还", u);
        return null;
    }

    private synchronized JsonElement selfPickUp(JsonObject u, JsonObject o) {
        if (!Integer.valueOf(3).equals(deliveryStatus(o))) throw new Fail("该订单不是待自提状态");
        o.addProperty("deliveryStatus", 4);
        o.addProperty("status", 5);
        o.addProperty("successTime", Store.now());
        log(o, Store.now(), "用户已到店提货", u);
        return null;
    }

    private synchronized JsonElement writeOff(JsonObject u, JsonObject o) {
        if (delivery(o) || status(o) != 2) throw new Fail("订单当前状态不能核销");
        if (hasPendingRefund(o)) throw new Fail("订单有退款申请，请先处理退款");
        o.addProperty("status", 5);
        o.addProperty("successTime", Store.now());
        o.addProperty("writeOffTime", Store.now());
        o.addProperty("writeMan", Store.str(u, "userName"));
        log(o, Store.now(), "店员核销，用户已提货", u);
        return null;
    }

    private synchronized void markApplied(Integer type, String orderNo) {
        JsonObject o = find(orderNo);
        if (o != null && type != null && type == 7) o.addProperty("isApplyWriteOff", 1);
    }

    // ---------------------------------------------------------------- refunds

    /** app/order/checkCanRefund → CanRefundGoodBean: every goods line with what may still be refunded. */
    private synchronized JsonObject refundGoods(JsonObject o) {
        if (status(o) == 0 || status(o) == 6) throw new Fail("订单当前状态不能退款");
        JsonArray list = new JsonArray();
        for (JsonElement d : o.getAsJsonArray("details")) {
            JsonObject line = d.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("detailNo", String.valueOf(Store.integer(line, "id", 0)));
            item.addProperty("productName", Store.str(line, "productName"));
            item.addProperty("img", Store.str(line, "productImage"));
            item.addProperty("limitCount", limitCount(line));
            item.addProperty("limitRefundFee", limitFee(line));
            item.addProperty("realPaymentPrice", unitPrice(line));
            item.addProperty("inRefund", inRefund(line));
            item.addProperty("fullRefunded", !inRefund(line) && limitFee(line) <= 0);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("selectRefundFreight", false);
        return out;
    }

    /** app/order/storeRefund: the merchant refunds pieces (NUMBER) or amounts (AMOUNT) of goods lines at once. */
    private synchronized JsonElement storeRefund(JsonObject u, JsonObject o, String mode, String json) {
        if (!mayRefund(u)) throw new Fail("您没有退款权限，请联系店长");
        if (status(o) == 0 || status(o) == 6) throw new Fail("订单当前状态不能退款");
        if (!"NUMBER".equals(mode) && !"AMOUNT".equals(mode)) throw new Fail("请选择退款方式");
        JsonArray asked = json == null ? new JsonArray() : new JsonParser().parse(json).getAsJsonArray();
        if (asked.size() == 0) throw new Fail("请选择退款商品");
        JsonArray items = new JsonArray();
        for (JsonElement e : asked) {
            JsonObject a = e.getAsJsonObject();
            JsonObject line = null;
            for (JsonElement d : o.getAsJsonArray("details")) {
                if (String.valueOf(Store.integer(d.getAsJsonObject(), "id", 0)).equals(Store.str(a, "detailNo"))) line = d.getAsJsonObject();
            }
            if (line == null) throw new Fail("退款商品不属于该订单");
            if (inRefund(line)) throw new Fail("有商品正在退款中，请先处理完退款订单再申请");
            JsonObject item = new JsonObject();
            item.addProperty("detailId", Store.integer(line, "id", 0));
            if ("NUMBER".equals(mode)) {
                int n = Store.integer(a, "refundCount", 0);
                if (n < 1 || n > limitCount(line)) throw new Fail(Store.str(line, "productName") + "最多可退" + limitCount(line) + "件");
                item.addProperty("num", n);
                item.addProperty("refundFee", money(Math.min(n * unitPrice(line), limitFee(line))));
            } else {
                double fee = a.has("refundAmount") ? a.get("refundAmount").getAsDouble() : 0;
                if (fee <= 0 || fee > limitFee(line) + 0.001) throw new Fail(Store.str(line, "productName") + "最多可退￥" + limitFee(line));
                item.addProperty("num", 0);
                item.addProperty("refundFee", money(fee));
            }
            items.add(item);
        }
        JsonObject f = new JsonObject();
        String now = Store.now();
        f.addProperty("refundId", "R" + (++nextRefund));
        f.addProperty("orderNo", Store.str(o, "orderNo"));
        f.addProperty("refundStatus", 5);
        f.addProperty("refundType", "商家主动退款");
        f.addProperty("reason", 0);
        f.addProperty("reasonMsg", "商家主动退款");
        f.addProperty("descs", "NUMBER".equals(mode) ? "按件数退款" : "按金额退款");
        f.addProperty("applyTime", now);
        f.addProperty("dealTime", now);
        f.addProperty("refundSuccessTime", now);
        f.addProperty("dealBy", userId(u));
        f.add("items", items);
        refunds.add(f);
        log(o, now, "商家主动退款" + f.get("refundId").getAsString(), u);
        return null;
    }

    /** app/order/refund/detail and social/app/order/refundDetail: {order, refundOrder, showCheckBtn}. */
    private synchronized JsonObject refundDetail(JsonObject u, JsonObject f) {
        JsonObject o = find(Store.str(f, "orderNo"));
        JsonObject order = new JsonObject();
        for (String k : new String[]{"orderNo", "isDelivery", "platform", "status", "sortStatus", "receiverName", "receiverPhone", "receiverAddress",
                "buyerName", "placeOrderTime", "payTime", "deliveryStartTime", "deliveryEndTime", "payType", "payTypeName", "orderType", "storeNo"}) {
            if (o.has(k)) order.add(k, o.get(k));
        }
        order.addProperty("id", Store.integer(o, "id", 0));
        order.addProperty("dayseq", Integer.parseInt(Store.str(o, "dayseq")));
        order.addProperty("statusName", statusName(o));
        order.addProperty("platformName", name("platformNames", Store.integer(o, "platform", 0)));
        order.addProperty("buyerMobile", Store.str(o, "receiverPhone"));
        order.addProperty("num", pieces(o));
        order.addProperty("totalFee", goodsTotal(o));
        order.addProperty("payment", payment(o));
        order.addProperty("expressFee", num(o, "expressFee"));
        JsonObject shop = store.store(Store.str(o, "storeNo"));
        if (shop != null) order.addProperty("storeName", Store.str(shop, "storeName"));

        JsonObject refund = new JsonObject();
        for (String k : new String[]{"refundId", "orderNo", "refundStatus", "applyTime", "dealTime", "reason", "reasonMsg", "descs", "imagesVoucher"}) {
            if (f.has(k)) refund.add(k, f.get(k));
        }
        int status = Store.integer(f, "refundStatus", 3);
        refund.addProperty("refundStatusName", name("refundStatusNames", status));
        refund.addProperty("orderId", Store.integer(o, "id", 0));
        refund.addProperty("platform", Store.integer(o, "platform", 0));
        refund.addProperty("platformName", name("platformNames", Store.integer(o, "platform", 0)));
        refund.addProperty("receiverName", Store.str(o, "receiverName"));
        refund.addProperty("placeOrderTime", Store.str(o, "placeOrderTime"));
        refund.addProperty("storeNo", Store.str(o, "storeNo"));
        refund.addProperty("payment", payment(o));
        JsonArray details = new JsonArray();
        int pieces = 0;
        double fee = 0;
        double total = 0;
        for (JsonElement e : f.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject line = line(Store.integer(i, "detailId", -1));
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.integer(line, "id", 0));
            item.addProperty("orderDetailId", Store.integer(line, "id", 0));
            item.addProperty("orderDetailNo", String.valueOf(Store.integer(line, "id", 0)));
            item.addProperty("orderNo", Store.str(o, "orderNo"));
            item.addProperty("refundId", Store.str(f, "refundId"));
            item.addProperty("title", Store.str(line, "productName"));
            item.addProperty("picPath", Store.str(line, "productImage"));
            item.addProperty("price", unitPrice(line));
            item.addProperty("platformPrice", unitPrice(line));
            item.addProperty("num", Store.integer(i, "num", 0));
            item.add("refundFee", i.get("refundFee"));
            item.addProperty("payment", linePayment(line));
            item.addProperty("totalFee", linePayment(line));
            item.addProperty("refundStatus", status);
            item.addProperty("refundStatusName", name("refundStatusNames", status));
            details.add(item);
            pieces += Store.integer(i, "num", 0);
            fee += i.get("refundFee").getAsDouble();
            total += linePayment(line);
        }
        refund.add("details", details);
        refund.addProperty("num", pieces);
        refund.addProperty("refundFee", money(fee));
        refund.addProperty("totalFee", money(total));

        JsonObject out = new JsonObject();
        out.add("order", order);
        out.add("refundOrder", refund);
        out.addProperty("showCheckBtn", status == 3 && mayRefund(u));
        return out;
    }

    /** app/order/shopAssistandDealRefund: agree 1 refunds the applied goods, agree 0 rejects with a reason. */
    private synchronized JsonElement audit(JsonObject u, JsonObject f, Integer agree, String remark) {
        if (!mayRefund(u)) throw new Fail("您没有退款审核权限，请联系店长");
        if (Store.integer(f, "refundStatus", 0) != 3) throw new Fail("该退款申请已处理");
        if (agree == null || (agree != 0 && agree != 1)) throw new Fail("请选择审核结果");
        if (agree == 0 && (remark == null || remark.trim().isEmpty())) throw new Fail("请填写拒绝原因");
        String now = Store.now();
        f.addProperty("refundStatus", agree == 1 ? 5 : 4);
        f.addProperty("dealTime", now);
        f.addProperty("dealBy", userId(u));
        if (agree == 1) f.addProperty("refundSuccessTime", now);
        else f.addProperty("rejectReason", remark);
        JsonObject o = find(Store.str(f, "orderNo"));
        log(o, now, (agree == 1 ? "同意退款" : "拒绝退款：" + remark) + Store.str(f, "refundId"), u);
        return null;
    }
}
