package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for outside code (file service): the position in the change log; it parcels its own fields. */
public class ChangeSequenceNumber implements Parcelable {
	public static final Parcelable.Creator<ChangeSequenceNumber> CREATOR = new Parcelable.Creator<ChangeSequenceNumber>() {
		@Override
		public ChangeSequenceNumber createFromParcel(Parcel in) {
			return new ChangeSequenceNumber(in.readLong());
		}

		@Override
		public ChangeSequenceNumber[] newArray(int size) {
			return new ChangeSequenceNumber[size];
		}
	};

	private final long sequenceNumber;

	public ChangeSequenceNumber(long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(sequenceNumber);
	}
}
