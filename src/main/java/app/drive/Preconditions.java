/*
 * Static guards that return the checked reference or throw the standard exception for the failure:
 * NullPointerException for null, IllegalStateException for a false state, IllegalArgumentException
 * for a false argument.
 */
package app.drive;

/**
 * Argument and state checks. A message template takes its arguments in the order of its %s.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * String.valueOf turns a null message into the text null instead of throwing a second
     * exception.
     */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * The template is formatted only when the check fails; String.format ignores arguments beyond
     * the template's %s.
     */
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }
}
