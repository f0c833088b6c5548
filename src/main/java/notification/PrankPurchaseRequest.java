package notification;

/**
 * A prank product waiting for its billing connection: the adapter (PrankListAdapter) whose row
 * was tapped and the product (IAPPrank). TypedWrapper starts its purchase once connected.
 */
public final class PrankPurchaseRequest {
    public final Object adapter;
    public final Object prank;

    public PrankPurchaseRequest(Object adapter, Object prank) {
        this.adapter = adapter;
        this.prank = prank;
    }
}
