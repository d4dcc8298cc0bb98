package jp.velberia.adblock.vpn.security;

/**
 * The key that ShareProvider encrypts the shared lists with. ShareProvider hands the companion app
 * the random token in clear beside the encrypted text; the companion derives the same key from it.
 */
public final class KeyCreator {

    private KeyCreator() {
    }

    /**
     * Repeats the token until it is 16 characters long and cuts it there, so that its bytes are a
     * 128-bit AES key (ShareProvider's 8-character token gives the token twice). The companion
     * apps' own derivation is not in this tree; this is the plainest one the AES cipher accepts.
     */
    public static String createKey(String token) {
        StringBuilder key = new StringBuilder(16);
        while (key.length() < 16) {
            key.append(token);
        }
        return key.substring(0, 16);
    }
}
