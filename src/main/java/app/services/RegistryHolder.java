/*
 * Holds the single ServiceRegistry, created when this class is initialized.
 */
package app.services;

public abstract class RegistryHolder {
   public static final ServiceRegistry INSTANCE = new ServiceRegistry();
}
