package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.GetChangesRequestCreator;

import com.google.android.gms.drive.ChangeSequenceNumber;
import com.google.android.gms.drive.DriveSpace;

import java.util.List;

/** Stand-in for outside code (file service): the request for the changes after a sequence number; its fields, parcelled by GetChangesRequestCreator. */
public class GetChangesRequest implements Parcelable {
	public static final Parcelable.Creator<GetChangesRequest> CREATOR = new GetChangesRequestCreator();

	public final int mVersionCode;
	public final ChangeSequenceNumber zzarJ;
	public final int zzarK;
	public final List<DriveSpace> zzapB;
	public final boolean zzarL;

	public GetChangesRequest(int versionCode, ChangeSequenceNumber sequenceNumber, int maxResults, List<DriveSpace> spaces, boolean includeDeletions) {
		this.mVersionCode = versionCode;
		this.zzarJ = sequenceNumber;
		this.zzarK = maxResults;
		this.zzapB = spaces;
		this.zzarL = includeDeletions;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		GetChangesRequestCreator.writeToParcel(this, dest, flags);
	}
}
