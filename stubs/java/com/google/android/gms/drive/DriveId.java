package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for outside code (file service): a file's id; it parcels its own fields. */
public class DriveId implements Parcelable {
	public static final Parcelable.Creator<DriveId> CREATOR = new Parcelable.Creator<DriveId>() {
		@Override
		public DriveId createFromParcel(Parcel in) {
			return new DriveId(in.readString());
		}

		@Override
		public DriveId[] newArray(int size) {
			return new DriveId[size];
		}
	};

	private final String resourceId;

	public DriveId(String resourceId) {
		this.resourceId = resourceId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes only the resource id, as a plain string; the service's DriveId writes more
		// fields.
		dest.writeString(resourceId);
	}
}
