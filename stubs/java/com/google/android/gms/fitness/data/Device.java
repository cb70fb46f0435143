package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for outside code (fitness service): the device a reading comes from; it parcels its own fields. */
public class Device implements Parcelable {
	public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
		@Override
		public Device createFromParcel(Parcel in) {
			return new Device(in.readString(), in.readString());
		}

		@Override
		public Device[] newArray(int size) {
			return new Device[size];
		}
	};

	private final String manufacturer;
	private final String model;

	public Device(String manufacturer, String model) {
		this.manufacturer = manufacturer;
		this.model = model;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(manufacturer);
		dest.writeString(model);
	}
}
