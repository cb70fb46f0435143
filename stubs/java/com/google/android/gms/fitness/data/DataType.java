package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for outside code (fitness service): the kind of a reading; it parcels its own fields. */
public class DataType implements Parcelable {
	public static final Parcelable.Creator<DataType> CREATOR = new Parcelable.Creator<DataType>() {
		@Override
		public DataType createFromParcel(Parcel in) {
			return new DataType(in.readString());
		}

		@Override
		public DataType[] newArray(int size) {
			return new DataType[size];
		}
	};

	private final String name;

	public DataType(String name) {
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
