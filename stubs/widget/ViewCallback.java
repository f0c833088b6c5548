// Stand-in for a library view-callback role of TypedWrapper; none of its members is called.
package widget;

public interface ViewCallback {
}
