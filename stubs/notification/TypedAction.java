// Stand-in for the work-database helper TypedWrapper(WorkDatabase) makes (nothing reads it back).
package notification;

public final class TypedAction {
    public TypedAction(Object value, int kind) {
    }
}
