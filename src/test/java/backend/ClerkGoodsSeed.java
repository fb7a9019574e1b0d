package backend;

/** For the clerk goods and subscription tests: puts the stand-in's goods, arrivals and pre-orders back as seeded. */
public final class ClerkGoodsSeed {

    private ClerkGoodsSeed() {
    }

    public static void reseed(BackendServer server) {
        ClerkGoodsRoutes.reseed(server.store());
    }
}
