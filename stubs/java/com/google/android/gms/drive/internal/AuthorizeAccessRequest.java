package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.AuthorizeAccessRequestCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the request that authorizes an app's access to a file; its fields, parcelled by AuthorizeAccessRequestCreator. */
public class AuthorizeAccessRequest implements Parcelable {
	public static final Parcelable.Creator<AuthorizeAccessRequest> CREATOR = new AuthorizeAccessRequestCreator();

	public final int mVersionCode;
	public final long zzaqe;
	public final DriveId zzaoz;

	public AuthorizeAccessRequest(int versionCode, long appId, DriveId driveId) {
		this.mVersionCode = versionCode;
		this.zzaqe = appId;
		this.zzaoz = driveId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		AuthorizeAccessRequestCreator.writeToParcel(this, dest, flags);
	}
}
