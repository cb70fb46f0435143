package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for outside code (file service): a file's metadata values kept in a Bundle; it parcels
 * its own fields.
 */
public class MetadataBundle implements Parcelable {
	public static final Parcelable.Creator<MetadataBundle> CREATOR = new Parcelable.Creator<MetadataBundle>() {
		@Override
		public MetadataBundle createFromParcel(Parcel in) {
			return new MetadataBundle(in.readBundle(MetadataBundle.class.getClassLoader()));
		}

		@Override
		public MetadataBundle[] newArray(int size) {
			return new MetadataBundle[size];
		}
	};

	private final Bundle values;

	public MetadataBundle(Bundle values) {
		this.values = values;
	}

	/** An empty bundle. */
	public static MetadataBundle zztE() {
		return new MetadataBundle(new Bundle());
	}

	/** A copy of this bundle. */
	public MetadataBundle zztF() {
		return new MetadataBundle(new Bundle(values));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeBundle(values);
	}
}
