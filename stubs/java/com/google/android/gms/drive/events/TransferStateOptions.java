package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.TransferStateOptionsCreator;

import com.google.android.gms.drive.DriveSpace;

import java.util.List;

/** Stand-in for outside code (file service): the options of a transfer-state listener; its fields, parcelled by TransferStateOptionsCreator. */
public class TransferStateOptions implements Parcelable {
	public static final Parcelable.Creator<TransferStateOptions> CREATOR = new TransferStateOptionsCreator();

	public final int mVersionCode;
	public final List<DriveSpace> zzapB;

	public TransferStateOptions(int versionCode, List<DriveSpace> spaces) {
		this.mVersionCode = versionCode;
		this.zzapB = spaces;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		TransferStateOptionsCreator.writeOptions(this, dest, flags);
	}
}
