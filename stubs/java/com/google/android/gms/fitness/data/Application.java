package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for outside code (fitness service): the app a reading comes from; it parcels its own fields. */
public class Application implements Parcelable {
	public static final Parcelable.Creator<Application> CREATOR = new Parcelable.Creator<Application>() {
		@Override
		public Application createFromParcel(Parcel in) {
			return new Application(in.readString());
		}

		@Override
		public Application[] newArray(int size) {
			return new Application[size];
		}
	};

	private final String packageName;

	public Application(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
	}
}
