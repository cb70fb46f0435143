package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.CancelPendingActionsRequestCreator;

import java.util.List;

/** Stand-in for outside code (file service): the request that cancels pending actions by tag; its fields, parcelled by CancelPendingActionsRequestCreator. */
public class CancelPendingActionsRequest implements Parcelable {
	public static final Parcelable.Creator<CancelPendingActionsRequest> CREATOR = new CancelPendingActionsRequestCreator();

	public final int mVersionCode;
	public final List<String> zzapG;

	public CancelPendingActionsRequest(int versionCode, List<String> trackingTags) {
		this.mVersionCode = versionCode;
		this.zzapG = trackingTags;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		CancelPendingActionsRequestCreator.writeToParcel(this, dest, flags);
	}
}
