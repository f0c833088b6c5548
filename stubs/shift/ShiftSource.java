// Stand-in for the owner of a shift applied to values.
package shift;

public interface ShiftSource {
    int shift();
}
