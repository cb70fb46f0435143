/*
 * Holds two nanosecond times, parcelled as two longs that CREATOR reads back in the same order.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for outside code (fitness service): one point of a data set; it parcels its own fields. */
public class RawDataPoint implements Parcelable {
	public static final Parcelable.Creator<RawDataPoint> CREATOR = new Parcelable.Creator<RawDataPoint>() {
		@Override
		public RawDataPoint createFromParcel(Parcel in) {
			return new RawDataPoint(in.readLong(), in.readLong());
		}

		@Override
		public RawDataPoint[] newArray(int size) {
			return new RawDataPoint[size];
		}
	};

	private final long timestampNanos;
	private final long startTimeNanos;

	public RawDataPoint(long timestampNanos, long startTimeNanos) {
		this.timestampNanos = timestampNanos;
		this.startTimeNanos = startTimeNanos;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(timestampNanos);
		dest.writeLong(startTimeNanos);
	}
}
