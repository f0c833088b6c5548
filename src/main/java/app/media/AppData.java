package app.media;

import java.util.ArrayList;
import java.util.List;

/**
 * Values the screens share for the life of the process. The splash screen fills limit, iapList,
 * storiesList and phoneEmail from the preferences, and apiUrl (the server address) and savePath
 * (the app's files folder); the login fills the user fields.
 */
public final class AppData {
    // Prank calls left, saved as LIMIT_PHONE.
    public static int limit;
    public static int mode;
    public static int appCode = 1;
    public static List iapList = new ArrayList();
    public static List storiesList = new ArrayList();
    public static String phoneEmail;
    public static String name;
    public static String avatar;
    public static String inviteCode;
    public static String firebaseToken;
    public static String deviceId;
    public static String latitude;
    public static String longitude;
    public static String savedEmail;
    public static String savedAccountId;
    public static String savePath;
    public static String apiUrl;
}
