// Stand-in for the options builder AuthOptions reads: two values, first and second.
package notification;

public final class ValueHolder {
    public Object first;
    public Object second;

    public ValueHolder(int kind, boolean flag) {
    }
}
