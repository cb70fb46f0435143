package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for outside code (the services' holder of result rows): only its status code; it
 * parcels its own fields.
 */
public class DataHolder implements Parcelable {
	public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
		@Override
		public DataHolder createFromParcel(Parcel in) {
			return new DataHolder(in.readInt());
		}

		@Override
		public DataHolder[] newArray(int size) {
			return new DataHolder[size];
		}
	};

	private final int statusCode;

	public DataHolder(int statusCode) {
		this.statusCode = statusCode;
	}

	/** Holds no rows, so there is nothing to release. */
	public void close() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(statusCode);
	}
}
