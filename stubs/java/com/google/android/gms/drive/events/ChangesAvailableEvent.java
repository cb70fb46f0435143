package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.ChangesAvailableEventCreator;

/** Stand-in for outside code (file service): the event that new changes can be fetched; its fields, parcelled by ChangesAvailableEventCreator. */
public class ChangesAvailableEvent implements Parcelable {
	public static final Parcelable.Creator<ChangesAvailableEvent> CREATOR = new ChangesAvailableEventCreator();

	public final int mVersionCode;
	public final String zzVa;
	public final ChangesAvailableOptions zzapy;

	public ChangesAvailableEvent(int versionCode, String accountName, ChangesAvailableOptions options) {
		this.mVersionCode = versionCode;
		this.zzVa = accountName;
		this.zzapy = options;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ChangesAvailableEventCreator.writeEvent(this, dest, flags);
	}
}
