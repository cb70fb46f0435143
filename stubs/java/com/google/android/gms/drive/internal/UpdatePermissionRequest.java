package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.UpdatePermissionRequestCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the request that changes a permission on a file; its fields, parcelled by UpdatePermissionRequestCreator. */
public class UpdatePermissionRequest implements Parcelable {
	public static final Parcelable.Creator<UpdatePermissionRequest> CREATOR = new UpdatePermissionRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaoz;
	public final String zzapk;
	public final int zzasE;
	public final boolean zzaqd;
	public final String zzaoV;

	public UpdatePermissionRequest(int versionCode, DriveId driveId, String accountIdentifier, int role, boolean sendNotification, String trackingTag) {
		this.mVersionCode = versionCode;
		this.zzaoz = driveId;
		this.zzapk = accountIdentifier;
		this.zzasE = role;
		this.zzaqd = sendNotification;
		this.zzaoV = trackingTag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		UpdatePermissionRequestCreator.writeToParcel(this, dest, flags);
	}
}
