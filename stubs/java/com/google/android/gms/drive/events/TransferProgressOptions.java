package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.TransferProgressOptionsCreator;

/** Stand-in for outside code (file service): the options of a transfer-progress listener; its fields, parcelled by TransferProgressOptionsCreator. */
public class TransferProgressOptions implements Parcelable {
	public static final Parcelable.Creator<TransferProgressOptions> CREATOR = new TransferProgressOptionsCreator();

	public final int mVersionCode;
	public final int zzapT;

	public TransferProgressOptions(int versionCode, int type) {
		this.mVersionCode = versionCode;
		this.zzapT = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		TransferProgressOptionsCreator.writeOptions(this, dest, flags);
	}
}
