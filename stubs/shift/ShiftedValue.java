// Stand-in for a value moved by an offset.
package shift;

public class ShiftedValue implements Shiftable {
    public final int offset;
    public final Shiftable value;

    public ShiftedValue(int offset, Shiftable value) {
        this.offset = offset;
        this.value = value;
    }
}
