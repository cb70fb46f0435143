package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.FetchThumbnailRequestCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the request for a file's thumbnail; its fields, parcelled by FetchThumbnailRequestCreator. */
public class FetchThumbnailRequest implements Parcelable {
	public static final Parcelable.Creator<FetchThumbnailRequest> CREATOR = new FetchThumbnailRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaqj;

	public FetchThumbnailRequest(int versionCode, DriveId driveId) {
		this.mVersionCode = versionCode;
		this.zzaqj = driveId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		FetchThumbnailRequestCreator.writeToParcel(this, dest, flags);
	}
}
