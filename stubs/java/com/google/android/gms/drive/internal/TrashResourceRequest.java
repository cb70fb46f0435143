package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.TrashResourceRequestCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the request that trashes a file; its fields, parcelled by TrashResourceRequestCreator. */
public class TrashResourceRequest implements Parcelable {
	public static final Parcelable.Creator<TrashResourceRequest> CREATOR = new TrashResourceRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaqj;

	public TrashResourceRequest(int versionCode, DriveId driveId) {
		this.mVersionCode = versionCode;
		this.zzaqj = driveId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		TrashResourceRequestCreator.writeToParcel(this, dest, flags);
	}
}
