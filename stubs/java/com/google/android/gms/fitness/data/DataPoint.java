/*
 * Holds every field as final, set once by its public constructor; the library's DataPoint is
 * instead built with DataPoint.create and filled through setters such as setTimestamp, which this
 * stub lacks.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.DataPointCreator;

/** Stand-in for outside code (fitness service): one reading of a data source; its fields, parcelled by DataPointCreator. */
public class DataPoint implements Parcelable {
	public static final Parcelable.Creator<DataPoint> CREATOR = new DataPointCreator();

	private final int versionCode;
	private final DataSource dataSource;
	private final long timestampNanos;
	private final long startTimeNanos;
	private final Value[] values;
	private final DataSource originalDataSource;
	private final long rawTimestamp;
	private final long insertionTimeMillis;

	public DataPoint(int versionCode, DataSource dataSource, long timestampNanos, long startTimeNanos, Value[] values, DataSource originalDataSource, long rawTimestamp, long insertionTimeMillis) {
		this.versionCode = versionCode;
		this.dataSource = dataSource;
		this.timestampNanos = timestampNanos;
		this.startTimeNanos = startTimeNanos;
		this.values = values;
		this.originalDataSource = originalDataSource;
		this.rawTimestamp = rawTimestamp;
		this.insertionTimeMillis = insertionTimeMillis;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public long getTimestampNanos() {
		return timestampNanos;
	}

	public long zzuj() {
		return startTimeNanos;
	}

	public Value[] zzuf() {
		return values;
	}

	public DataSource getOriginalDataSource() {
		return originalDataSource;
	}

	public long zzug() {
		return rawTimestamp;
	}

	public long zzuh() {
		return insertionTimeMillis;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		DataPointCreator.writeDataPoint(this, dest, flags);
	}
}
