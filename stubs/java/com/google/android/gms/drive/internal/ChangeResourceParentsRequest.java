package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.ChangeResourceParentsRequestCreator;

import com.google.android.gms.drive.DriveId;

import java.util.List;

/** Stand-in for outside code (file service): the request that adds and removes parents of a file; its fields, parcelled by ChangeResourceParentsRequestCreator. */
public class ChangeResourceParentsRequest implements Parcelable {
	public static final Parcelable.Creator<ChangeResourceParentsRequest> CREATOR = new ChangeResourceParentsRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaqf;
	public final List<DriveId> zzaqg;
	public final List<DriveId> zzaqh;

	public ChangeResourceParentsRequest(int versionCode, DriveId driveId, List<DriveId> parentsToAdd, List<DriveId> parentsToRemove) {
		this.mVersionCode = versionCode;
		this.zzaqf = driveId;
		this.zzaqg = parentsToAdd;
		this.zzaqh = parentsToRemove;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ChangeResourceParentsRequestCreator.writeToParcel(this, dest, flags);
	}
}
