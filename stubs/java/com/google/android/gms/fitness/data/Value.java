/*
 * Holds a reading's format, set flag and payload slots, all fixed at construction with no setters,
 * unlike Play services' Value, which setters such as setFloat change in place; ValueCreator
 * parcels it both ways.
 */
package com.google.android.gms.fitness.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.drive.ValueCreator;

/** Stand-in for outside code (fitness service): one field value of a reading; its fields, parcelled by ValueCreator. */
public class Value implements Parcelable {
	public static final Parcelable.Creator<Value> CREATOR = new ValueCreator();

	private final int versionCode;
	private final int format;
	private final boolean set;
	private final float floatValue;
	private final String stringValue;
	private final Bundle mapValue;
	private final int[] intArrayValue;
	private final float[] floatArrayValue;
	private final byte[] blob;

	public Value(int versionCode, int format, boolean set, float floatValue, String stringValue, Bundle mapValue, int[] intArrayValue, float[] floatArrayValue, byte[] blob) {
		this.versionCode = versionCode;
		this.format = format;
		this.set = set;
		this.floatValue = floatValue;
		this.stringValue = stringValue;
		this.mapValue = mapValue;
		this.intArrayValue = intArrayValue;
		this.floatArrayValue = floatArrayValue;
		this.blob = blob;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public int getFormat() {
		return format;
	}

	public boolean isSet() {
		return set;
	}

	public float zzuv() {
		return floatValue;
	}

	public String zzuA() {
		return stringValue;
	}

	public Bundle zzuB() {
		return mapValue;
	}

	public int[] zzuC() {
		return intArrayValue;
	}

	public float[] zzuD() {
		return floatArrayValue;
	}

	public byte[] zzuE() {
		return blob;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ValueCreator.write(this, dest, flags);
	}
}
