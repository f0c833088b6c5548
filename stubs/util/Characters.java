// Stand-in for Glide's Util character table (private there), read when a key pool is made.
package util;

public final class Characters {
    public static final char[] table = "0123456789abcdef".toCharArray();
}
