package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.StreamContentsRequestCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the request that streams a file's contents; its fields, parcelled by StreamContentsRequestCreator. */
public class StreamContentsRequest implements Parcelable {
	public static final Parcelable.Creator<StreamContentsRequest> CREATOR = new StreamContentsRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaqj;

	public StreamContentsRequest(int versionCode, DriveId driveId) {
		this.mVersionCode = versionCode;
		this.zzaqj = driveId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		StreamContentsRequestCreator.writeToParcel(this, dest, flags);
	}
}
