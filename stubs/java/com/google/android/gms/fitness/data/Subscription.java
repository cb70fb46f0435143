/*
 * Holds five fields set once in the constructor; writeToParcel and CREATOR both hand parcelling to
 * SubscriptionCreator.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.SubscriptionCreator;

/** Stand-in for outside code (fitness service): a recording subscription; its fields, parcelled by SubscriptionCreator. */
public class Subscription implements Parcelable {
	public static final Parcelable.Creator<Subscription> CREATOR = new SubscriptionCreator();

	private final int versionCode;
	private final DataSource dataSource;
	private final DataType dataType;
	private final long samplingIntervalMicros;
	private final int accuracyMode;

	public Subscription(int versionCode, DataSource dataSource, DataType dataType, long samplingIntervalMicros, int accuracyMode) {
		this.versionCode = versionCode;
		this.dataSource = dataSource;
		this.dataType = dataType;
		this.samplingIntervalMicros = samplingIntervalMicros;
		this.accuracyMode = accuracyMode;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public DataType getDataType() {
		return dataType;
	}

	public long zzux() {
		return samplingIntervalMicros;
	}

	public int getAccuracyMode() {
		return accuracyMode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		SubscriptionCreator.write(this, dest, flags);
	}
}
