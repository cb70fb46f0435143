package app.drive;

/**
 * The account the sign-in service resolved, handed to the clients with their scopes. Issue 3 has
 * only the type; issue 4 gives it its members.
 */
public interface ResolvedAccount {
}
