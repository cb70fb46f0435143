package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.UnsubscribeResourceRequestCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the request that ends a file subscription; its fields, parcelled by UnsubscribeResourceRequestCreator. */
public class UnsubscribeResourceRequest implements Parcelable {
	public static final Parcelable.Creator<UnsubscribeResourceRequest> CREATOR = new UnsubscribeResourceRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaqj;

	public UnsubscribeResourceRequest(int versionCode, DriveId driveId) {
		this.mVersionCode = versionCode;
		this.zzaqj = driveId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		UnsubscribeResourceRequestCreator.writeToParcel(this, dest, flags);
	}
}
