package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.CheckResourceIdsExistRequestCreator;

import java.util.List;

/** Stand-in for outside code (file service): the request that asks which resource ids exist; its fields, parcelled by CheckResourceIdsExistRequestCreator. */
public class CheckResourceIdsExistRequest implements Parcelable {
	public static final Parcelable.Creator<CheckResourceIdsExistRequest> CREATOR = new CheckResourceIdsExistRequestCreator();

	private final int versionCode;
	private final List<String> resourceIds;

	public CheckResourceIdsExistRequest(int versionCode, List<String> resourceIds) {
		this.versionCode = versionCode;
		this.resourceIds = resourceIds;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public List<String> zztc() {
		return resourceIds;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		CheckResourceIdsExistRequestCreator.writeToParcel(this, dest, flags);
	}
}
