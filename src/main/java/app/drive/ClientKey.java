/*
 * Key with no fields; equals is not overridden, so lookups match by identity.
 */
package app.drive;

public final class ClientKey<C extends ApiClient> {
    public ClientKey() {
    }
}
