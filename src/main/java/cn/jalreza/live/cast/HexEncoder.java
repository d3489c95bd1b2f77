package cn.jalreza.live.cast;

import java.io.UnsupportedEncodingException;

/**
 * Hex text of bytes: cache keys are md5 digests in hex, and a source 1 room reply carries its
 * server list as hex of UTF-8 JSON text.
 */
public class HexEncoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] bytes) {
        char[] text = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first. The mask drops the sign bits that the shift copies in for bytes
            // above 0x7f, so byte 0xA5 gives "a5".
            text[i * 2] = DIGITS[(bytes[i] >> 4) & 0xf];
            text[i * 2 + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(text);
    }

    /**
     * The UTF-8 text of the hex digits, or null when the text is not hex.
     */
    public static String decode(String hex) {
        // An odd length cannot form whole bytes, so "abc" returns null.
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            // Any character that is not a hex digit makes the whole result null, not just that
            // byte.
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
