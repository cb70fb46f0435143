package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.TransferProgressEventCreator;

import com.google.android.gms.drive.events.internal.TransferProgressData;

/** Stand-in for outside code (file service): the event of a transfer's progress; its fields, parcelled by TransferProgressEventCreator. */
public class TransferProgressEvent implements Parcelable {
	public static final Parcelable.Creator<TransferProgressEvent> CREATOR = new TransferProgressEventCreator();

	public final int mVersionCode;
	public final TransferProgressData zzapS;

	public TransferProgressEvent(int versionCode, TransferProgressData progressData) {
		this.mVersionCode = versionCode;
		this.zzapS = progressData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		TransferProgressEventCreator.writeEvent(this, dest, flags);
	}
}
