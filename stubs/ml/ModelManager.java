// Stand-in for Facebook's ModelManager object: parseModelTask checks it against the crash shield.
package ml;

public final class ModelManager {
    public static final ModelManager INSTANCE = new ModelManager();
}
