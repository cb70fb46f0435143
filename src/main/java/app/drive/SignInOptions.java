package app.drive;

/**
 * Options of the sign-in API. DEFAULT is used when the sign-in API was not added.
 */
public final class SignInOptions implements ApiOptionsAll {
    public static final SignInOptions DEFAULT = new SignInOptions();

    private SignInOptions() {
    }
}
