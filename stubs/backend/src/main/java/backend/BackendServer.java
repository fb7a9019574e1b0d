/*
 * Backend stand-in (not part of the app): a loopback HTTP server that answers the app's Api.java
 * paths with the JSON the app reads, SimpleResponse {code, success, message, data}: code "0" on
 * success, another code with a message on a refusal, "40013" with the bad-token message when the
 * accessToken is missing or unknown; "success" is true on a success and false on a refusal. The work
 * is done by Store, seeded from stubs/backend/data.json.
 *
 * Start in-process with BackendServer.start(0) (any free port) and read baseUrl(); or run
 * `java backend.BackendServer [port] [data.json]`.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One API path: the parsed request and the session's user (null on public paths) to the data. */
    interface Route {
        JsonElement run(Request r, JsonObject user, String token);
    }

    /** Paths answered without a session (the GET of delivery returns and the WMS gateway's JSON carry no token). */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "horseman/sendAuthCode", "horseman/login", "horseman/loginByPwd", "horseman/findPwdByCode", "home/app/check",
            "dadaPeiSong/getPeisongReturn", "wmsapi/wms_gateway.aspx"));

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService workers;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(int port, Store store, Path dataDir) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        workers = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.createContext("/", this::handle);
        store.baseUrl = baseUrl();
        addRoutes();
        // each area of the clerk app keeps its paths (and any data file of its own) in a class of its own
        ClerkHomeRoutes.add(routes, store, dataDir);
        ClerkOrderRoutes.add(routes, store, dataDir);
        ClerkCountRoutes.add(routes, store, dataDir);
        ClerkGoodsRoutes.add(routes, store, dataDir);
        SolitaireRoutes.add(routes, store, dataDir);
    }

    /** Starts the server on loopback; port 0 takes any free port. Data from the default data.json. */
    public static BackendServer start(int port) throws IOException {
        return start(port, defaultDataFile());
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        Store store = new Store(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        BackendServer server = new BackendServer(port, store, dataFile.toAbsolutePath().getParent());
        server.http.start();
        System.out.println("[backend] stand-in listening on " + server.baseUrl() + " (data " + dataFile + ")");
        return server;
    }

    /** System property backend.data, else stubs/backend/data.json in the working directory or above it. */
    static Path defaultDataFile() {
        String configured = System.getProperty("backend.data");
        if (configured != null) return Paths.get(configured);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/backend/data.json");
            if (f.isFile()) return f.toPath();
        }
        throw new IllegalStateException("stubs/backend/data.json not found; set -Dbackend.data=<file>");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        if (args.length > 1) start(port, Paths.get(args[1]));
        else start(port);
    }

    // ---------------------------------------------------------------- API for tests and the launcher

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to the phone (as the SMS would bring it), or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** Texts received by upError (home/app/check), oldest first. */
    public List<String> crashReports() {
        return store.crashReports();
    }

    /** Points received by systemuserlocation/add: userId, userName, longitude, latitude, orderNo, createTime. */
    public List<JsonObject> gpsPoints() {
        return store.gpsPoints();
    }

    /** A new session token for the user with this phone (as a login would issue). */
    public String tokenFor(String phone) {
        JsonObject user = store.userByPhone(phone);
        if (user == null) throw new IllegalArgumentException("no user " + phone);
        return store.issueToken(user);
    }

    /** The user with this phone as UserInfoBean JSON with a new session token, as the app stores it after login. */
    public String userJson(String phone) {
        return GSON.toJson(store.userInfo(store.userByPhone(phone), tokenFor(phone)));
    }

    /** A copy of the stored order (fields of data.json plus its track under "logs"), or null. */
    public JsonObject order(String orderNo) {
        JsonObject o = store.order(orderNo);
        return o == null ? null : o.deepCopy();
    }

    /** A copy of the stored user (password and stores included), or null. */
    public JsonObject user(String phone) {
        JsonObject u = store.userByPhone(phone);
        return u == null ? null : u.deepCopy();
    }

    /** Adds a version (type 1) whose package is served under /download/rider-VERSION.apk. */
    public void publishVersion(String version, int forceUpdate, String... notes) {
        store.publishVersion(version, forceUpdate, notes);
    }

    public void withdrawVersion(String version) {
        store.withdrawVersion(version);
    }

    /** A push message to the user with this phone, as the server stores it before pushing it (order type 1). */
    public void pushMessage(String phone, String title, String content, String orderNo) {
        store.addMessage(Store.integer(store.userByPhone(phone), "id", 0), title, content, orderNo);
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // start, login, account
        routes.put("horseman/sendAuthCode", (r, u, t) -> {
            store.sendCode(r.str("phone"), r.integer("type", 1));
            return null;
        });
        routes.put("horseman/login", (r, u, t) -> store.loginByCode(r.str("phone"), r.str("authCode")));
        routes.put("horseman/loginByPwd", (r, u, t) -> store.loginByPassword(r.str("phone"), r.str("pwd")));
        routes.put("horseman/findPwdByCode", (r, u, t) -> {
            store.resetPassword(r.str("phone"), r.str("newPwd"), r.str("code"));
            return null;
        });
        routes.put("horseman/logout", (r, u, t) -> {
            store.logout(t);
            return null;
        });
        Route self = (r, u, t) -> store.userInfo(u, t);
        routes.put("horseman/get", self);
        routes.put("horseman/findByHorseman", self);
        routes.put("systemuser/updatePassword", (r, u, t) -> {
            store.changePassword(u, r.integer("id"), r.str("newPwd"), r.str("oldPwd"));
            return null;
        });
        routes.put("horseman/update", (r, u, t) -> {
            store.updateUser(u, r);
            return null;
        });
        routes.put("horseman/switchStore", (r, u, t) -> store.switchStore(u, t, r.str("storeNo")));
        routes.put("horseman/findAllStore", (r, u, t) ->
                store.storePage(u, r.str("searchInfo"), r.integer("pageNum", 1), r.integer("pageSize", 20)));
        routes.put("app/appupdate/getversion_new", (r, u, t) ->
                store.checkVersion(r.str("realVersion"), r.str("ignoreVersion"), r.integer("type", 1)));
        routes.put("app/appupdate/getversionInfo", (r, u, t) -> store.versionInfo(r.str("version"), r.integer("type", 1)));

        // background: crash texts, GPS points
        routes.put("home/app/check", (r, u, t) -> {
            store.addCrashReport(r.str("bean"));
            return null;
        });
        routes.put("systemuserlocation/add", (r, u, t) -> {
            store.addGpsPoint(u, r.number("longitude"), r.number("latitude"), r.str("orderNo"));
            return null;
        });

        // rider and rider leader
        routes.put("delivery/findDeliveryOrders", (r, u, t) -> store.deliveryOrders(u, r));
        routes.put("delivery/countHeadman", (r, u, t) -> store.headmanCounts(u, r.integer("horsemanId"), r.str("storeNo")));
        routes.put("delivery/countCourier", (r, u, t) -> store.courierCounts(r.integer("courierId"), r.integer("today")));
        routes.put("horseman/findDeliveryDetailByHorseman", (r, u, t) -> store.courierCounts(r.integer("horsemanId"), 1));
        routes.put("horsemanandorder/findOrderDetailByOrderNo", (r, u, t) -> store.orderDetails(r.need("orderNo", "订单号不能为空")));
        routes.put("horsemanandorder/findRefundOrderDetail", (r, u, t) -> store.refundItems(r.need("orderNo", "订单号不能为空")));
        routes.put("order/orderdistribute", (r, u, t) -> store.logistics(r.need("orderNo", "订单号不能为空")));
        routes.put("app/order/lackstock", (r, u, t) -> {
            store.lackStock(u, r.integer("id"), r.integer("handleType"), r.integer("stock"));
            return null;
        });
        routes.put("app/order/getUnPickupOrderNum", (r, u, t) ->
                new JsonPrimitive(store.unpickedCount(r.str("storeNo") != null ? r.str("storeNo") : Store.str(u, "storeNo"))));
        for (String action : store.actionNames()) {
            routes.put(action, (r, u, t) -> {
                store.act(action, u, r);
                return null;
            });
        }
        routes.put("horsemanpushmessage/findList", (r, u, t) -> store.messagesFor(r.integer("horsemanId", Store.integer(u, "id", 0))));
        routes.put("pushmessage/findUptoDateMsg", (r, u, t) -> store.latestMessageFor(r.integer("horsemanId", Store.integer(u, "id", 0))));
        routes.put("horseman/getUserStore", (r, u, t) -> store.userStores(u, r.str("searchInfo")));
        routes.put("horseman/getHorseman", (r, u, t) -> store.riders(u, r.integer("status"), r.str("searchInfo")));
        routes.put("horseman/changeHorsemanStatus", (r, u, t) -> {
            store.changeRider(u, r.integer("id"), r.integer("status"), r.integer("isStop"), r.str("storeNo"));
            return null;
        });
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = "?";
        JsonObject reply = new JsonObject();
        int httpStatus = 200;
        try {
            // The raw target, not URI.getPath(): "//api/v1/…" would otherwise be read as host "api".
            String target = exchange.getRequestURI().toString().replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", "");
            int q = target.indexOf('?');
            Request r = new Request(exchange.getRequestMethod(), q < 0 ? target : target.substring(0, q),
                    q < 0 ? null : target.substring(q + 1), exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody());
            path = r.path + " " + GSON.toJson(r.toJson());
            if (r.path.startsWith("download/")) {
                byte[] file = store.packageBytes(r.path);
                if (file != null) {
                    exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                    send(exchange, 200, file);
                    System.out.println("[backend] " + r.method + " /" + r.path + " -> " + file.length + " bytes");
                    return;
                }
            }
            Route route = routes.get(r.path);
            if (route == null) {
                httpStatus = 404;
                throw new Fail("404", "no such path in the backend stand-in: /" + r.path);
            }
            String token = r.str("accessToken");
            JsonObject user = null;
            if (!PUBLIC.contains(r.path)) {
                user = store.userByToken(token);
                if (user == null) throw Fail.badToken();
            }
            JsonElement data = route.run(r, user, token);
            reply.addProperty("code", "0");
            reply.addProperty("success", true);
            reply.addProperty("message", "操作成功");
            if (data != null) reply.add("data", data);
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("success", false);
            reply.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpStatus = 500;
            reply.addProperty("code", "500");
            reply.addProperty("success", false);
            reply.addProperty("message", "backend stand-in error: " + e);
        }
        if (path.length() > 300) path = path.substring(0, 300) + "…";
        System.out.println("[backend] " + path + " -> " + reply.get("code").getAsString()
                + (reply.has("message") && !"0".equals(reply.get("code").getAsString()) ? " " + reply.get("message").getAsString() : ""));
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(exchange, httpStatus, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
