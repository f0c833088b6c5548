package holders;

/** Holds the prank whose call is showing (a MyPrank). */
public final class PrankHolder {
    public Object prank;
}
