// Stand-in for Google Analytics measurement's consent encoding: one character per consent.
package measurement;

public final class ConsentCodes {
    public static ConsentValue fromCode(char code) {
        switch (code) {
            case '+':
                return ConsentValue.POLICY;
            case '0':
                return ConsentValue.DENIED;
            case '1':
                return ConsentValue.GRANTED;
            default:
                return ConsentValue.UNINITIALIZED;
        }
    }
}
