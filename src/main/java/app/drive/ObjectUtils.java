package app.drive;

import java.util.Arrays;

/** Null-safe equality and hashing for equals and hashCode methods. */
public final class ObjectUtils {
	private ObjectUtils() {
	}

	/** True when both are null or a.equals(b). */
	public static boolean equal(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	/** A hash of the values in order, 0 for null ones. */
	public static int hash(Object... values) {
		return Arrays.hashCode(values);
	}
}
