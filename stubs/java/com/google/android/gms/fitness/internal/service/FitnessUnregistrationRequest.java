package com.google.android.gms.fitness.internal.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.UnregistrationRequestCreator;

import com.google.android.gms.fitness.data.DataSource;

/** Stand-in for outside code (fitness service): the request that stops listening to a data source; its fields, parcelled by UnregistrationRequestCreator. */
public class FitnessUnregistrationRequest implements Parcelable {
	public static final Parcelable.Creator<FitnessUnregistrationRequest> CREATOR = new UnregistrationRequestCreator();

	private final int versionCode;
	private final DataSource dataSource;

	public FitnessUnregistrationRequest(int versionCode, DataSource dataSource) {
		this.versionCode = versionCode;
		this.dataSource = dataSource;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		UnregistrationRequestCreator.write(this, dest, flags);
	}
}
