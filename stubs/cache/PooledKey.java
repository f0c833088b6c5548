// Stand-in for a pooled key of Glide's key pools: the key and its value, cleared when the key goes back to the pool.
package cache;

public class PooledKey {
    public Object key;
    public Object value;
}
