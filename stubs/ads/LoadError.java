// Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load.
package ads;

public class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
