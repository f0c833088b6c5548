// Stand-in for a library view-action role of TypedWrapper; none of its members is called.
package widget;

public interface ViewAction {
}
