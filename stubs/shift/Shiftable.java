// Stand-in for a value that can be shifted by an offset.
package shift;

public interface Shiftable {
}
