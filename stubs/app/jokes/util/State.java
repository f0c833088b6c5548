// Stand-in for the state of kotlin's AbstractIterator (private in kotlin-stdlib); RingBufferIterator uses the order.
package app.jokes.util;

public enum State {
    Ready, NotReady, Done, Failed
}
