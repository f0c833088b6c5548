// Stand-in for an androidx view-tree owner (as ViewTreeLifecycleOwner sets on a view): the object a view's tag carries.
package tree;

public interface ViewTreeOwner {
}
