// Stand-in for a value that no offset moves.
package shift;

public class FixedShiftable implements Shiftable {
}
