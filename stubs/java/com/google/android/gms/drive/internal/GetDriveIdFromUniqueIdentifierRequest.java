package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.GetDriveIdFromUniqueIdentifierRequestCreator;

/** Stand-in for outside code (file service): the request that looks up a file id by its unique identifier; its fields, parcelled by GetDriveIdFromUniqueIdentifierRequestCreator. */
public class GetDriveIdFromUniqueIdentifierRequest implements Parcelable {
	public static final Parcelable.Creator<GetDriveIdFromUniqueIdentifierRequest> CREATOR = new GetDriveIdFromUniqueIdentifierRequestCreator();

	public final int mVersionCode;
	public final String zzaoZ;
	public final boolean zzarM;

	public GetDriveIdFromUniqueIdentifierRequest(int versionCode, String uniqueIdentifier, boolean isInAppFolder) {
		this.mVersionCode = versionCode;
		this.zzaoZ = uniqueIdentifier;
		this.zzarM = isInAppFolder;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		GetDriveIdFromUniqueIdentifierRequestCreator.writeToParcel(this, dest, flags);
	}
}
