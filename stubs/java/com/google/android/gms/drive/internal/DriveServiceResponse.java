package com.google.android.gms.drive.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.drive.DriveServiceResponseCreator;

/** Stand-in for outside code (file service): the service's answer carrying a binder; its fields, parcelled by DriveServiceResponseCreator. */
public class DriveServiceResponse implements Parcelable {
	public static final Parcelable.Creator<DriveServiceResponse> CREATOR = new DriveServiceResponseCreator();

	public final int mVersionCode;
	public final IBinder zzarB;

	public DriveServiceResponse(int versionCode, IBinder binder) {
		this.mVersionCode = versionCode;
		this.zzarB = binder;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		DriveServiceResponseCreator.writeToParcel(this, dest, flags);
	}
}
