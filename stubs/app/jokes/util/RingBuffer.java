// Stand-in for kotlin's RingBuffer (private in kotlin-stdlib): size elements of buffer, from startIndex, wrapping at capacity.
package app.jokes.util;

public final class RingBuffer {
    public final Object[] buffer;
    public final int capacity;
    public int startIndex;
    public int size;

    public RingBuffer(Object[] buffer, int startIndex, int size) {
        this.buffer = buffer;
        this.capacity = buffer.length;
        this.startIndex = startIndex;
        this.size = size;
    }

    public int size() {
        return size;
    }
}
