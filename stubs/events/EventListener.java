// Stand-in for a library event-listener role of TypedWrapper; none of its members is called.
package events;

public interface EventListener {
}
