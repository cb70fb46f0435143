package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.GetMetadataRequestCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the request for a file's metadata; its fields, parcelled by GetMetadataRequestCreator. */
public class GetMetadataRequest implements Parcelable {
	public static final Parcelable.Creator<GetMetadataRequest> CREATOR = new GetMetadataRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaqj;
	public final boolean zzarN;

	public GetMetadataRequest(int versionCode, DriveId driveId, boolean forceOnline) {
		this.mVersionCode = versionCode;
		this.zzaqj = driveId;
		this.zzarN = forceOnline;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		GetMetadataRequestCreator.writeToParcel(this, dest, flags);
	}
}
