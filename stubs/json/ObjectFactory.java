// Stand-in for Gson's ObjectConstructor: makes a new instance.
package json;

public interface ObjectFactory {
    Object construct();
}
