package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.TransferStateEventCreator;

import com.google.android.gms.drive.events.internal.TransferProgressData;

import java.util.List;

/** Stand-in for outside code (file service): the event of the state of the pending transfers; its fields, parcelled by TransferStateEventCreator. */
public class TransferStateEvent implements Parcelable {
	public static final Parcelable.Creator<TransferStateEvent> CREATOR = new TransferStateEventCreator();

	public final int mVersionCode;
	public final String zzVa;
	public final List<TransferProgressData> zzapU;

	public TransferStateEvent(int versionCode, String accountName, List<TransferProgressData> progressList) {
		this.mVersionCode = versionCode;
		this.zzVa = accountName;
		this.zzapU = progressList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		TransferStateEventCreator.writeEvent(this, dest, flags);
	}
}
