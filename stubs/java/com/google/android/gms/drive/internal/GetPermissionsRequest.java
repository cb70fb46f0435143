package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.GetPermissionsRequestCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the request for a file's permissions; its fields, parcelled by GetPermissionsRequestCreator. */
public class GetPermissionsRequest implements Parcelable {
	public static final Parcelable.Creator<GetPermissionsRequest> CREATOR = new GetPermissionsRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaoz;

	public GetPermissionsRequest(int versionCode, DriveId driveId) {
		this.mVersionCode = versionCode;
		this.zzaoz = driveId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		GetPermissionsRequestCreator.writeToParcel(this, dest, flags);
	}
}
