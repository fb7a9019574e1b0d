// Backend stand-in (not part of the app): the paths of clerk write-off, pickup order details, group buys, statistics and coupons (issues 13, 14).
package backend;

import java.nio.file.Path;
import java.util.Map;

final class ClerkCountRoutes {

    private ClerkCountRoutes() {
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
    }
}
