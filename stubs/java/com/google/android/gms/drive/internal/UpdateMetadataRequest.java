package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.UpdateMetadataRequestCreator;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

/** Stand-in for outside code (file service): the request that changes a file's metadata; its fields, parcelled by UpdateMetadataRequestCreator. */
public class UpdateMetadataRequest implements Parcelable {
	public static final Parcelable.Creator<UpdateMetadataRequest> CREATOR = new UpdateMetadataRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaqj;
	public final MetadataBundle zzaqk;

	public UpdateMetadataRequest(int versionCode, DriveId driveId, MetadataBundle metadata) {
		this.mVersionCode = versionCode;
		this.zzaqj = driveId;
		this.zzaqk = metadata;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		UpdateMetadataRequestCreator.writeToParcel(this, dest, flags);
	}
}
