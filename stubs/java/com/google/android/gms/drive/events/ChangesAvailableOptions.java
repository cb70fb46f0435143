/*
 * Keeps the constructor's four values in public final fields and hands parcelling to
 * ChangesAvailableOptionsCreator.writeOptions.
 */
package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.ChangesAvailableOptionsCreator;

import com.google.android.gms.drive.DriveSpace;

import java.util.List;

/** Stand-in for outside code (file service): the options of a changes-available listener; its fields, parcelled by ChangesAvailableOptionsCreator. */
public class ChangesAvailableOptions implements Parcelable {
	public static final Parcelable.Creator<ChangesAvailableOptions> CREATOR = new ChangesAvailableOptionsCreator();

	public final int mVersionCode;
	public final int zzapz;
	public final boolean zzapA;
	public final List<DriveSpace> zzapB;

	public ChangesAvailableOptions(int versionCode, int changesSizeLimit, boolean repeats, List<DriveSpace> spaces) {
		this.mVersionCode = versionCode;
		this.zzapz = changesSizeLimit;
		this.zzapA = repeats;
		this.zzapB = spaces;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ChangesAvailableOptionsCreator.writeOptions(this, dest, flags);
	}
}
