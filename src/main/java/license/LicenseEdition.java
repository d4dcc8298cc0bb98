package license;

/**
 * Maps the app's 1-based codes to 0-based indexes for switches: the edition (1 standard, 2 Plus,
 * 3 ElroRix) and, with the same numbers, FilterManager.classify's result (1 blocked, 2 phishing,
 * 3 allowed).
 */
public final class LicenseEdition {

    private LicenseEdition() {
    }

    /** 1 to 3 give 0 to 2; any other value gives -1, which no caller's switch handles. */
    public static int ordinal(int code) {
        return code >= 1 && code <= 3 ? code - 1 : -1;
    }
}
