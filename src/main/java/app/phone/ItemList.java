/*
 * An ArrayList with raw element type that adds no members.
 */
package app.phone;

import java.util.ArrayList;

public final class ItemList extends ArrayList {}
