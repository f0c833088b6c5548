/*
 * Iterates read-only over a RingBuffer's elements, starting at its startIndex and wrapping modulo
 * its capacity. hasNext reads one element ahead into nextValue and records that in state, and next
 * hands over that value and resets state so the next hasNext reads again.
 */
package app.jokes.util;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RingBufferIterator implements Iterator, KMappedMarker {
    public final RingBuffer buffer;
    public Object nextValue;
    public int remaining;
    public int nextIndex;

    public State state;

    public RingBufferIterator(RingBuffer buffer) {
        this.buffer = buffer;
        this.state = State.NotReady;
        // remaining is taken once from size(), so the iterator yields exactly that many elements.
        remaining = buffer.size();
        nextIndex = buffer.startIndex;
    }

    @Override
    public final boolean hasNext() {
        State current = this.state;
        if (current == State.Failed) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int ordinal = current.ordinal();
        boolean result = true;
        // Ordinal 0 answers true and ordinal 2 answers false without reading; only other states
        // fetch the next element.
        if (ordinal != 0) {
            if (ordinal != 2) {
                // Reads the next element, wrapping around at the end of the buffer.
                this.state = State.Failed;
                int left = this.remaining;
                if (left == 0) {
                    this.state = State.Done;
                } else {
                    int index = this.nextIndex;
                    nextValue = buffer.buffer[index];
                    this.state = State.Ready;
                    // With capacity 4 and startIndex 3, indexes 3, 0 and 1 are read in turn.
                    this.nextIndex = (index + 1) % buffer.capacity;
                    left--;
                    this.remaining = left;
                }
                if (this.state == State.Ready) {
                    return result;
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = State.NotReady;
        return nextValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
