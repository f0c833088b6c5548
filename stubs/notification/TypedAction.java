// Stand-in for the work-database helper TypedWrapper(WorkDatabase) makes: a value with its kind.
package notification;

public final class TypedAction {
    public final Object value;
    public final int kind;

    public TypedAction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
