// Stand-in for the options builder AuthOptions reads: whether it is enabled, and the account name.
package notification;

public final class ValueHolder {
    public Object enabled;
    public Object accountName;

    public ValueHolder(int kind, boolean flag) {
    }
}
