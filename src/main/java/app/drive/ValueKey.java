package app.drive;

public class ValueKey {
	private String name;
	private int value;
	private boolean enabled;

	/**
	 * Returns the enabled flag.
	 */
	public boolean isEnabled() {
		return this.enabled;
	}

	/** Returns the name. */
	public String getName() {
		return this.name;
	}

	/** Returns the value. */
	public int getCount() {
		return this.value;
	}

	/**
	 * Returns whether this object is equal to another. Objects are equal if they have the same
	 * class, and if they have the same name, value, and enabled flag.
	 *
	 * @param o The object to compare to.
	 * @return Whether this object is equal to another.
	 */
	@Override
	public boolean equals(Object o) {
		// The class must match exactly, so a subclass instance never equals a ValueKey. Null is
		// rejected before the identity check.
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		if (o == this) {
			return true;
		}

		ValueKey other = (ValueKey) o;
		return ObjectUtils.equal(this.name, other.name)
				&& this.value == other.value
				&& this.enabled == other.enabled;
	}

	/**
	 * Returns a hash code for the object, which must be the same if {@link #equals} returns
	 * true.
	 *
	 * @return A hash code for this object.
	 */
	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal keys always get equal hash
		// codes.
		return ObjectUtils.hash(this.name, this.value, this.enabled);
	}
}
