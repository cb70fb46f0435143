package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for outside code (file service): a named storage space; it parcels its own fields. */
public class DriveSpace implements Parcelable {
	public static final Parcelable.Creator<DriveSpace> CREATOR = new Parcelable.Creator<DriveSpace>() {
		@Override
		public DriveSpace createFromParcel(Parcel in) {
			return new DriveSpace(in.readString());
		}

		@Override
		public DriveSpace[] newArray(int size) {
			return new DriveSpace[size];
		}
	};

	private final String name;

	public DriveSpace(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
	}
}
