/*
 * Holds seven fields set once in the constructor; writeToParcel and CREATOR both hand parcelling
 * to DataSourceCreator.
 */
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.DataSourceCreator;

/** Stand-in for outside code (fitness service): where readings come from; its fields, parcelled by DataSourceCreator. */
public class DataSource implements Parcelable {
	public static final Parcelable.Creator<DataSource> CREATOR = new DataSourceCreator();

	private final int versionCode;
	private final DataType dataType;
	private final String name;
	private final int type;
	private final Device device;
	private final Application application;
	private final String streamName;

	public DataSource(int versionCode, DataType dataType, String name, int type, Device device, Application application, String streamName) {
		this.versionCode = versionCode;
		this.dataType = dataType;
		this.name = name;
		this.type = type;
		this.device = device;
		this.application = application;
		this.streamName = streamName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public DataType getDataType() {
		return dataType;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public Device getDevice() {
		return device;
	}

	public Application zzum() {
		return application;
	}

	public String getStreamName() {
		return streamName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		DataSourceCreator.writeDataSource(this, dest, flags);
	}
}
