package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.FileUploadPreferencesImplCreator;

/** Stand-in for outside code (file service): the upload preferences; its fields, parcelled by FileUploadPreferencesImplCreator. */
public class FileUploadPreferencesImpl implements Parcelable {
	public static final Parcelable.Creator<FileUploadPreferencesImpl> CREATOR = new FileUploadPreferencesImplCreator();

	public final int mVersionCode;
	public final int zzarG;
	public final int zzarH;
	public final boolean zzarI;

	public FileUploadPreferencesImpl(int versionCode, int networkType, int batteryUsage, boolean roamingAllowed) {
		this.mVersionCode = versionCode;
		this.zzarG = networkType;
		this.zzarH = batteryUsage;
		this.zzarI = roamingAllowed;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		FileUploadPreferencesImplCreator.writeToParcel(this, dest, flags);
	}
}
