package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.GetPermissionsResponseCreator;

import com.google.android.gms.drive.Permission;

import java.util.List;

/** Stand-in for outside code (file service): the answer listing a file's permissions; its fields, parcelled by GetPermissionsResponseCreator. */
public class GetPermissionsResponse implements Parcelable {
	public static final Parcelable.Creator<GetPermissionsResponse> CREATOR = new GetPermissionsResponseCreator();

	public final int mVersionCode;
	public final List<Permission> zzarO;
	public final int zzzw;

	public GetPermissionsResponse(int versionCode, List<Permission> permissions, int statusCode) {
		this.mVersionCode = versionCode;
		this.zzarO = permissions;
		this.zzzw = statusCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		GetPermissionsResponseCreator.writeToParcel(this, dest, flags);
	}
}
