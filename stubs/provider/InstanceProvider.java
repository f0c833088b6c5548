// Stand-in for a provider of an instance (javax.inject.Provider's role).
package provider;

public interface InstanceProvider {
    Object get();
}
