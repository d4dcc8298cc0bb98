package jp.velberia.adblock.db;

import java.util.ArrayList;
import java.util.List;

/**
 * DaoManager outlives each test's application, so each test opens its own database. Earlier tests'
 * databases stay reachable: finalized after Robolectric closed them, they would close a descriptor
 * number that a later test's tun device may have reused ("Bad file descriptor").
 */
public final class TestDatabase {

    private static final List<DaoManager> EARLIER = new ArrayList<>();

    private TestDatabase() {
    }

    /** Opens this test's database. */
    public static void open() {
        drop();
        DaoManager.init();
    }

    /** Leaves no database behind for the next test. */
    public static void drop() {
        if (DaoManager.instance != null) {
            EARLIER.add(DaoManager.instance);
        }
        DaoManager.instance = null;
    }
}
