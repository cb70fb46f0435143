/*
 * Fixes its list of points at construction; the library's DataSet is made with DataSet.create and
 * grows through add, which this stub lacks.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.DataSetCreator;

import java.util.List;

/** Stand-in for outside code (fitness service): the raw points of one data source; its fields, parcelled by DataSetCreator. */
public class DataSet implements Parcelable {
	public static final Parcelable.Creator<DataSet> CREATOR = new DataSetCreator();

	private final int versionCode;
	private final DataSource dataSource;
	private final DataType dataType;
	private final List<RawDataPoint> points;
	private final List<DataSource> uniqueDataSources;
	private final boolean serverHasMoreData;

	public DataSet(int versionCode, DataSource dataSource, DataType dataType, List<RawDataPoint> points, List<DataSource> uniqueDataSources, boolean serverHasMoreData) {
		this.versionCode = versionCode;
		this.dataSource = dataSource;
		this.dataType = dataType;
		this.points = points;
		this.uniqueDataSources = uniqueDataSources;
		this.serverHasMoreData = serverHasMoreData;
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

	public List<RawDataPoint> zzuk() {
		return points;
	}

	public List<DataSource> zzul() {
		return uniqueDataSources;
	}

	public boolean zzuc() {
		return serverHasMoreData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		DataSetCreator.writeDataSet(this, dest, flags);
	}
}
