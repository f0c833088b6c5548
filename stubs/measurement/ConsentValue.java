// Stand-in for Google Analytics measurement's consent value.
package measurement;

public enum ConsentValue {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
