package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.StringListResponseCreator;

import java.util.List;

/** Stand-in for outside code (file service): the answer carrying a list of strings; its fields, parcelled by StringListResponseCreator. */
public class StringListResponse implements Parcelable {
	public static final Parcelable.Creator<StringListResponse> CREATOR = new StringListResponseCreator();

	private final int versionCode;
	private final List<String> strings;

	public StringListResponse(int versionCode, List<String> strings) {
		this.versionCode = versionCode;
		this.strings = strings;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public List<String> zztx() {
		return strings;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		StringListResponseCreator.writeToParcel(this, dest, flags);
	}
}
