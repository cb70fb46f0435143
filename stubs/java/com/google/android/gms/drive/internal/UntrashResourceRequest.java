package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.UntrashResourceRequestCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the request that restores a trashed file; its fields, parcelled by UntrashResourceRequestCreator. */
public class UntrashResourceRequest implements Parcelable {
	public static final Parcelable.Creator<UntrashResourceRequest> CREATOR = new UntrashResourceRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaqj;

	public UntrashResourceRequest(int versionCode, DriveId driveId) {
		this.mVersionCode = versionCode;
		this.zzaqj = driveId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		UntrashResourceRequestCreator.writeToParcel(this, dest, flags);
	}
}
