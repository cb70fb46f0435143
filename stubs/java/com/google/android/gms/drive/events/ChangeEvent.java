package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.ChangeEventCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): the event of a changed file; its fields, parcelled by ChangeEventCreator. */
public class ChangeEvent implements Parcelable {
	public static final Parcelable.Creator<ChangeEvent> CREATOR = new ChangeEventCreator();

	public final int mVersionCode;
	public final DriveId zzaoz;
	public final int zzapx;

	public ChangeEvent(int versionCode, DriveId driveId, int changeFlags) {
		this.mVersionCode = versionCode;
		this.zzaoz = driveId;
		this.zzapx = changeFlags;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ChangeEventCreator.writeEvent(this, dest, flags);
	}
}
