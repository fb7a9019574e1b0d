// Backend stand-in (not part of the app): the paths of clerk orders, picking, delivery and refunds (issue 12).
package backend;

import java.nio.file.Path;
import java.util.Map;

final class ClerkOrderRoutes {

    private ClerkOrderRoutes() {
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
    }
}
