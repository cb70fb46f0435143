/*
 * Stores whatever zztF returns for the given bundle. EMPTY is built the same way from
 * MetadataBundle.zztE().
 */
package app.drive;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/**
 * Wraps a {@link MetadataBundle}.
 */
public final class MetadataHolder {
	public static final MetadataHolder EMPTY = new MetadataHolder(MetadataBundle.zztE());
	private final MetadataBundle bundle;

	public MetadataHolder(MetadataBundle metadataBundle) {
		this.bundle = metadataBundle.zztF();
	}
}
