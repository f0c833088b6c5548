package util;

import android.util.Patterns;

public final class AppUtils {

    /** True for null and for blank text. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** A server value as shown: JSON null (read as "null") becomes "", other text is trimmed. */
    public static String cleanString(String str) {
        return str == null || str.equals("null") ? "" : str.trim();
    }

    public static boolean isEmailValid(String str) {
        return str != null && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }
}
