/*
 * Keeps a version, a DataHolder, a flag and a status in public final fields;
 * QueryResultEventParcelableCreator.writeEvent parcels them.
 */
package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.QueryResultEventParcelableCreator;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for outside code (file service): the event carrying a query's result rows; its fields, parcelled by QueryResultEventParcelableCreator. */
public class QueryResultEventParcelable implements Parcelable {
	public static final Parcelable.Creator<QueryResultEventParcelable> CREATOR = new QueryResultEventParcelableCreator();

	public final int mVersionCode;
	public final DataHolder zzahi;
	public final boolean zzapQ;
	public final int zzapR;

	public QueryResultEventParcelable(int versionCode, DataHolder dataHolder, boolean statusChanged, int status) {
		this.mVersionCode = versionCode;
		this.zzahi = dataHolder;
		this.zzapQ = statusChanged;
		this.zzapR = status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		QueryResultEventParcelableCreator.writeEvent(this, dest, flags);
	}
}
