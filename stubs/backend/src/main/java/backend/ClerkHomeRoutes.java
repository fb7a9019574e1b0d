// Backend stand-in (not part of the app): the paths of clerk home, stores, staff and riders, printer, work orders, sharing the store (issue 11).
package backend;

import java.nio.file.Path;
import java.util.Map;

final class ClerkHomeRoutes {

    private ClerkHomeRoutes() {
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
    }
}
