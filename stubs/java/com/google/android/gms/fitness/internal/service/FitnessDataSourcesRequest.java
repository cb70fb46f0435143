package com.google.android.gms.fitness.internal.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.DataSourcesRequestCreator;

import com.google.android.gms.fitness.data.DataType;

import java.util.List;

/** Stand-in for outside code (fitness service): the request for the data sources of some data types; its fields, parcelled by DataSourcesRequestCreator. */
public class FitnessDataSourcesRequest implements Parcelable {
	public static final Parcelable.Creator<FitnessDataSourcesRequest> CREATOR = new DataSourcesRequestCreator();

	private final int versionCode;
	private final List<DataType> dataTypes;

	public FitnessDataSourcesRequest(int versionCode, List<DataType> dataTypes) {
		this.versionCode = versionCode;
		this.dataTypes = dataTypes;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public List<DataType> getDataTypes() {
		return dataTypes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		DataSourcesRequestCreator.write(this, dest, flags);
	}
}
