// Stand-in for the options builder AuthOptions reads: two values, first and second.
package notification;

public final class ValueHolder {
    public final int kind;
    public Object first;
    public Object second;

    public ValueHolder(int kind, boolean flag) {
        this.kind = kind;
    }
}
