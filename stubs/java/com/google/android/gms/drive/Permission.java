package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for outside code (file service): one account's role on a file; it parcels its own fields. */
public class Permission implements Parcelable {
	public static final Parcelable.Creator<Permission> CREATOR = new Parcelable.Creator<Permission>() {
		@Override
		public Permission createFromParcel(Parcel in) {
			return new Permission(in.readString(), in.readInt());
		}

		@Override
		public Permission[] newArray(int size) {
			return new Permission[size];
		}
	};

	private final String accountIdentifier;
	private final int role;

	public Permission(String accountIdentifier, int role) {
		this.accountIdentifier = accountIdentifier;
		this.role = role;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes only these two fields, plainly; the service's Permission parcels more, in tagged
		// fields.
		dest.writeString(accountIdentifier);
		dest.writeInt(role);
	}
}
