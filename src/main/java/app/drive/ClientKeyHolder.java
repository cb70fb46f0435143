/*
 * Empty key type for service adapters, with no state and identity equality.
 */
package app.drive;

public final class ClientKeyHolder<C extends ServiceAdapter> {
    public ClientKeyHolder() {
    }

}
