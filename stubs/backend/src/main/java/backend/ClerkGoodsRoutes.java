// Backend stand-in (not part of the app): the paths of clerk goods, sharing and subscription (issues 15, 17).
package backend;

import java.nio.file.Path;
import java.util.Map;

final class ClerkGoodsRoutes {

    private ClerkGoodsRoutes() {
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
    }
}
