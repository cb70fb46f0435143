package app.drive;

import android.accounts.Account;

/**
 * The account the sign-in service resolved, handed to the clients with their scopes and saved as
 * the default account when sign-in asks for it.
 */
public interface ResolvedAccount {
    Account getAccount();
}
