// Backend stand-in (not part of the app): the paths of clerk solitaire (issue 16).
package backend;

import java.nio.file.Path;
import java.util.Map;

final class SolitaireRoutes {

    private SolitaireRoutes() {
    }

    static void add(Map<String, BackendServer.Route> routes, Store store, Path dataDir) {
    }
}
