// Backend stand-in (not part of the app): the paths of clerk home, stores, staff and riders, printer, work orders, sharing the store.
// Seeded from stubs/backend/clerk-home.json (printers, address reviews, work orders, study articles, logistics runs,
// WMS deliveries, and staff and messages added to data.json's users and messages). The home's counts are those the
// order center shows (app/order/page of the clerk orders) and its sales those of the business report
// (order/statistics/app/data/analysis), asked of those paths. Every answer is computed from the request, and changes
// show in later reads.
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

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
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

import javax.imageio.ImageIO;

import static backend.Store.fill;
import static backend.Store.integer;
import static backend.Store.resolveTimes;
import static backend.Store.storeNo;
import static backend.Store.str;

final class ClerkHomeRoutes {

    private static final String[] WORK_STATUS = {"", "待处理", "处理中", "已处理"};

    private final Store store;
    private final JsonObject workTypes;
    private final List<JsonObject> printers = new ArrayList<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final List<JsonObject> workOrders = new ArrayList<>();
    private final List<JsonObject> logistics = new ArrayList<>();
    private final List<JsonObject> inspections = new ArrayList<>();
    private final JsonArray studyArticles;
    private int nextId = 1;

    private ClerkHomeRoutes(Store store, JsonObject seed) {
        this.store = store;
        resolveTimes(seed, LocalDateTime.now());
        workTypes = seed.getAsJsonObject("workTypes");
        studyArticles = seed.getAsJsonArray("studyArticles");
        fill(printers, seed, "printers");
        fill(reviews, seed, "reviews");
        fill(logistics, seed, "logistics");
        fill(inspections, seed, "inspections");
        fill(workOrders, seed, "workOrders");
        workOrders.forEach(this::workOrder);
        synchronized (store) {
            fill(store.users, seed, "staff");
            fill(store.messages, seed, "messages");
        }
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
        JsonObject seed;
        try {
            seed = new JsonParser().parse(new String(Files.readAllBytes(dataDir.resolve("clerk-home.json")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubs/backend/clerk-home.json: " + e, e);
        }
        ClerkHomeRoutes h = new ClerkHomeRoutes(store, seed);
        // home dashboard
        routes.put("order/statistics/app/order/count", (r, u, t) -> h.orderCount(routes, u, t, storeNo(r, u)));
        routes.put("order/statistics/app/data/analysisDetail", (r, u, t) -> ask(routes, "order/statistics/app/data/analysis", u, t,
                "storeNo", storeNo(r, u), "type", String.valueOf(r.integer("type", 1)), "range", String.valueOf(r.integer("range", 1))));
        routes.put("order/statistics/app/data/analysis/study/article", (r, u, t) -> h.studyArticles.deepCopy());
        routes.put("dadaPeiSong/getPeisongReturn", (r, u, t) -> h.deliveryErrors(r.need("storeNo", "门店编号不能为空")));
        routes.put("store/printer/get/store/printer", (r, u, t) -> h.printer(storeNo(r, u)));
        routes.put("client/qrcode/getPoster", (r, u, t) -> h.poster(storeNo(r, u)));
        // store location and contact
        routes.put("app/store/getinfo", (r, u, t) -> h.needStore(storeNo(r, u)).deepCopy());
        routes.put("app/store/storeaddress/review/get", (r, u, t) -> h.lastReview(storeNo(r, u)));
        routes.put("app/store/update", (r, u, t) -> h.moveStore(storeNo(r, u), r.number("longitude"), r.number("latitude")));
        // staff and riders
        routes.put("horseman/getStaffs", (r, u, t) -> h.staffPage(storeNo(r, u), r.str("param"), r.integer("pageNo", 1), r.integer("pageSize", 20)));
        routes.put("horseman/findById", (r, u, t) -> h.staffDetails(h.needStaff(u, r.integer("id"))));
        routes.put("horseman/addStaff", (r, u, t) -> h.saveStaff(u, r, null));
        routes.put("horseman/staff/edit", (r, u, t) -> h.saveStaff(u, r, h.needStaff(u, r.integer("id"))));
        routes.put("horseman/deleteStaff", (r, u, t) -> h.changeStaff(h.needStaff(u, r.integer("id")), r.integer("isStopOrDelete", 0), r.integer("isStop")));
        routes.put("horseman/findHorsemanByStoreNo", (r, u, t) -> {
            JsonObject scope = new JsonObject();
            scope.addProperty("storeNo", storeNo(r, u));
            return store.riders(scope, null, r.str("keyword"));
        });
        // work orders
        routes.put("serv/workorder/list", (r, u, t) -> h.workOrderPage(storeNo(r, u), r.integer("status", 1), r.integer("pageNo", 1), r.integer("pageSize", 20)));
        routes.put("serv/workorder/isProcessing", (r, u, t) -> h.isProcessing(r.need("orderNo", "订单号不能为空"), r.integer("type")));
        routes.put("serv/workorder/add", (r, u, t) -> h.addWorkOrder(u, r.need("orderNo", "订单号不能为空"), r.integer("type"), r.str("content")));
        routes.put("serv/workorder/type8/add", (r, u, t) -> h.addWorkOrder(u, null, 8, r.need("content", "请输入申请内容")));
        // logistics runs and the WMS gateway's goods check
        routes.put("app/logistics/showInfo", (r, u, t) -> h.logistics(storeNo(r, u)));
        routes.put("wmsapi/wms_gateway.aspx", (r, u, t) -> h.inspect(r.str("method"), r.need("code", "请扫描配送单号"), r.str("storeNo")));
    }

    private JsonObject needStore(String storeNo) {
        JsonObject s = store.store(storeNo);
        if (s == null) throw new Fail("门店不存在");
        return s;
    }

    private synchronized List<JsonObject> select(List<JsonObject> from, Predicate<JsonObject> filter) {
        return from.stream().filter(filter).collect(Collectors.toList());
    }

    /** The answer of another path of this server to a request with these fields, as the user. */
    private static JsonElement ask(Map<String, BackendServer.Route> routes, String path, JsonObject user, String token, String... fields) {
        BackendServer.Route route = routes.get(path);
        if (route == null) throw new Fail("404", "no such path in the backend stand-in: /" + path);
        StringBuilder query = new StringBuilder();
        try {
            for (int i = 0; i < fields.length; i += 2) {
                query.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            return route.run(new Request("POST", path, query.toString(), null, new ByteArrayInputStream(new byte[0])), user, token);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- home dashboard

    /** OrderCountInfoBean: the order center's delivery orders to pick, pickup orders to collect, refunds asked; open work orders. */
    private JsonObject orderCount(Map<String, BackendServer.Route> routes, JsonObject user, String token, String storeNo) {
        needStore(storeNo);
        JsonObject out = new JsonObject();
        String[][] tabs = {{"deliveryCount", "1", "1", "WAIT_SORT"}, {"orderCount", "1", "0", "WAIT_PICKUP"}, {"refundingCount", "2", "", "REFUNDING"}};
        for (String[] tab : tabs) {
            JsonElement page = ask(routes, "app/order/page", user, token, "storeNo", storeNo, "type", tab[1], "isDelivery", tab[2],
                    "statusParam", tab[3], "pageNum", "1", "pageSize", "1");
            out.add(tab[0], page.getAsJsonObject().get("totalElements"));
        }
        out.addProperty("waitWorkorder", select(workOrders, w -> storeNo.equals(str(w, "storeNo")) && integer(w, "status", 1) == 1).size());
        return out;
    }

    /** The store's clerk orders whose delivery went wrong (配送异常). */
    private JsonArray deliveryErrors(String storeNo) {
        JsonArray out = new JsonArray();
        for (JsonObject o : select(ClerkOrderRoutes.orders(), o -> storeNo.equals(str(o, "storeNo")) && integer(o, "deliveryStatus", 0) == 12)) {
            JsonObject row = new JsonObject();
            row.add("orderNo", o.get("orderNo"));
            out.add(row);
        }
        return out;
    }

    /** The store's cloud printer record, or no data when none is bound. */
    private JsonElement printer(String storeNo) {
        needStore(storeNo);
        List<JsonObject> own = select(printers, p -> storeNo.equals(str(p, "storeNo")));
        return own.isEmpty() ? JsonNull.INSTANCE : own.get(0).deepCopy();
    }

    /** The address of the store's poster: a QR image of the store's mini-program home page, served by this server. */
    private JsonElement poster(String storeNo) {
        needStore(storeNo);
        String path = "download/poster/" + storeNo + ".png";
        try {
            BitMatrix m = new QRCodeWriter().encode("pages/home/main?storeNo=" + storeNo, BarcodeFormat.QR_CODE, 360, 360);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight() + 120, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, y < 120 ? 0xFF2FB36E : m.get(x, y - 120) ? 0xFF000000 : 0xFFFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            store.files.put(path, png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return new JsonPrimitive(store.baseUrl + "/" + path);
    }

    // ---------------------------------------------------------------- store location

    /** The store's last location change request (status 0 pending, 1 approved, 2 rejected), or no data. */
    private synchronized JsonElement lastReview(String storeNo) {
        for (int i = reviews.size() - 1; i >= 0; i--) {
            if (storeNo.equals(str(reviews.get(i), "storeNo"))) return reviews.get(i).deepCopy();
        }
        return JsonNull.INSTANCE;
    }

    /** app/store/update: a new location goes to review; refused while an earlier one is pending. */
    private synchronized JsonElement moveStore(String storeNo, Double longitude, Double latitude) {
        JsonObject s = needStore(storeNo);
        if (longitude == null || latitude == null) throw new Fail("请选择门店位置");
        JsonElement last = lastReview(storeNo);
        if (last.isJsonObject() && integer(last.getAsJsonObject(), "status", 1) == 0) throw new Fail("门店位置正在审核中，请勿重复提交");
        JsonObject review = new JsonObject();
        review.addProperty("storeNo", storeNo);
        review.add("storeName", s.get("storeName"));
        review.addProperty("longitude", longitude);
        review.addProperty("latitude", latitude);
        review.addProperty("status", 0);
        review.addProperty("createTime", Store.now());
        reviews.add(review);
        return null;
    }

    // ---------------------------------------------------------------- staff

    private static boolean isStaff(JsonObject u) {
        int role = integer(u, "role", 0);
        return role == 2 || role == 3;
    }

    /** A user of the manager's own store (the managed staff and riders); role 3 manages nobody. */
    private JsonObject needStaff(JsonObject manager, Integer id) {
        if (integer(manager, "role", 0) == 3) throw new Fail("没有权限");
        JsonObject u = id == null ? null : store.user(id);
        if (u == null || !String.valueOf(str(manager, "storeNo")).equals(str(u, "storeNo"))) throw new Fail("员工不存在");
        return u;
    }

    /** StoreStaffBean: status 1 enabled, 0 disabled (the account's isStop the other way round). */
    private static JsonObject staffRow(JsonObject u) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "userName", "telPhone", "storeNo", "writeOffClerk", "refundAble", "solitaireAble"}) {
            if (u.has(k)) out.add(k, u.get(k));
        }
        out.addProperty("type", integer(u, "role", 3));
        out.addProperty("status", integer(u, "isStop", 0) == 1 ? 0 : 1);
        return out;
    }

    private JsonArray staffPage(String storeNo, String keyword, int pageNo, int pageSize) {
        List<JsonObject> all;
        synchronized (store) {
            all = store.users.stream().filter(u -> isStaff(u) && storeNo.equals(str(u, "storeNo"))
                    && (keyword == null || String.valueOf(str(u, "userName")).contains(keyword) || String.valueOf(str(u, "telPhone")).contains(keyword)))
                    .collect(Collectors.toList());
        }
        JsonArray out = new JsonArray();
        int from = (Math.max(pageNo, 1) - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) out.add(staffRow(all.get(i)));
        return out;
    }

    private static JsonObject staffDetails(JsonObject u) {
        JsonObject out = staffRow(u);
        out.addProperty("status", String.valueOf(out.get("status").getAsInt()));
        return out;
    }

    /** horseman/addStaff (staff null) or horseman/staff/edit: checked like the server would, then stored. */
    private JsonElement saveStaff(JsonObject manager, Request r, JsonObject staff) {
        if (integer(manager, "role", 0) == 3) throw new Fail("没有权限");
        String name = r.need("userName", "员工姓名不能为空");
        String phone = r.str("telPhone");
        if (phone == null || !Store.PHONE.matcher(phone).matches()) throw new Fail("请输入正确的手机号");
        int role = r.integer("role", 0);
        if (role < 2 || role > 4) throw new Fail("请选择员工角色");
        if (role == 2 && integer(manager, "role", 0) == 2) throw new Fail("店长不能设置店长");
        synchronized (store) {
            JsonObject other = store.userByPhone(phone);
            if (other != null && other != staff) throw new Fail("该手机号已被使用");
            if (staff == null) {
                staff = new JsonObject();
                staff.addProperty("id", store.users.stream().mapToInt(u -> integer(u, "id", 0)).max().orElse(0) + 1);
                staff.addProperty("password", "123456");
                staff.addProperty("storeNo", str(manager, "storeNo"));
                staff.addProperty("status", 0);
                staff.addProperty("isStop", 0);
                store.users.add(staff);
            }
            staff.addProperty("userName", name);
            staff.addProperty("telPhone", phone);
            staff.addProperty("role", role);
            for (String k : new String[]{"writeOffClerk", "refundAble", "solitaireAble"}) staff.addProperty(k, role == 4 ? 0 : r.integer(k, 0));
        }
        return null;
    }

    /** horseman/deleteStaff: isStopOrDelete 1 deletes; 0 sets the status sent in isStop (1 enabled, 0 disabled). */
    private JsonElement changeStaff(JsonObject staff, int delete, Integer status) {
        synchronized (store) {
            if (delete == 1) {
                store.users.remove(staff);
            } else {
                if (status == null || (status != 0 && status != 1)) throw new Fail("状态不正确");
                staff.addProperty("isStop", status == 1 ? 0 : 1);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- work orders

    private JsonObject workOrder(JsonObject w) {
        w.addProperty("id", nextId++);
        w.addProperty("typeName", workTypes.has(str(w, "type")) ? workTypes.get(str(w, "type")).getAsString() : "其他");
        w.addProperty("statusName", WORK_STATUS[integer(w, "status", 1)]);
        return w;
    }

    /** WorkHandleBean: one page of the store's work orders in a status, newest first, with the badge counts. */
    private JsonObject workOrderPage(String storeNo, int status, int pageNo, int pageSize) {
        List<JsonObject> own = select(workOrders, w -> storeNo.equals(str(w, "storeNo")));
        List<JsonObject> rows = own.stream().filter(w -> integer(w, "status", 1) == status)
                .sorted(Comparator.comparing((JsonObject w) -> str(w, "createTime")).reversed()).collect(Collectors.toList());
        JsonArray content = new JsonArray();
        int from = (Math.max(pageNo, 1) - 1) * pageSize;
        for (int i = from; i < Math.min(rows.size(), from + pageSize); i++) content.add(rows.get(i).deepCopy());
        JsonObject page = new JsonObject();
        page.add("content", content);
        JsonObject out = new JsonObject();
        out.add("page", page);
        out.addProperty("unprocessCount", own.stream().filter(w -> integer(w, "status", 1) == 1).count());
        out.addProperty("processingCount", own.stream().filter(w -> integer(w, "status", 1) == 2).count());
        return out;
    }

    private JsonObject openWorkOrder(String orderNo, Integer type) {
        List<JsonObject> open = select(workOrders, w -> orderNo.equals(str(w, "orderNo")) && type != null
                && integer(w, "type", 0) == type && integer(w, "status", 1) != 3);
        return open.isEmpty() ? null : open.get(0);
    }

    /** serv/workorder/isProcessing: code "1" when a new request of this type may be made for the order. */
    private JsonObject isProcessing(String orderNo, Integer type) {
        if (type == null || !workTypes.has(String.valueOf(type))) throw new Fail("工单类型不正确");
        JsonObject out = new JsonObject();
        boolean open = openWorkOrder(orderNo, type) != null;
        out.addProperty("code", open ? "0" : "1");
        out.addProperty("message", open ? "该订单已有" + workTypes.get(String.valueOf(type)).getAsString() + "工单在处理中" : "可以申请");
        return out;
    }

    private synchronized JsonElement addWorkOrder(JsonObject user, String orderNo, Integer type, String content) {
        if (type == null || !workTypes.has(String.valueOf(type))) throw new Fail("工单类型不正确");
        if (orderNo != null && openWorkOrder(orderNo, type) != null) throw new Fail("该订单已有处理中的工单，请勿重复申请");
        if (content == null && type != 6) throw new Fail("请输入申请内容");
        JsonObject w = new JsonObject();
        w.addProperty("storeNo", str(user, "storeNo"));
        if (orderNo != null) w.addProperty("orderNo", orderNo);
        w.addProperty("type", type);
        w.addProperty("status", 1);
        w.add("createName", user.get("userName"));
        if (content != null) w.addProperty("content", content);
        w.addProperty("createTime", Store.now());
        workOrders.add(workOrder(w));
        return null;
    }

    // ---------------------------------------------------------------- logistics and WMS

    private JsonObject logistics(String storeNo) {
        JsonObject s = needStore(storeNo);
        JsonObject out = new JsonObject();
        out.addProperty("latitude", str(s, "latitude"));
        out.addProperty("longitude", str(s, "longitude"));
        JsonArray runs = new JsonArray();
        for (JsonObject run : select(logistics, l -> storeNo.equals(str(l, "storeNo")))) runs.add(run.deepCopy());
        out.add("logistics", runs);
        return out;
    }

    /** The WMS gateway's scanInspection: the goods of the store's delivery with this code. */
    private JsonArray inspect(String method, String code, String storeNo) {
        if (!"scanInspection".equals(method)) throw new Fail("未知的方法");
        for (JsonObject d : select(inspections, i -> code.equals(str(i, "code")))) {
            if (!String.valueOf(storeNo).equals(str(d, "storeNo"))) throw new Fail("该配送单不属于本门店");
            return d.getAsJsonArray("goods").deepCopy();
        }
        throw new Fail("未找到配送单" + code);
    }
}
