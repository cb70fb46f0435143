package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.AddEventListenerRequestCreator;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.ChangesAvailableOptions;
import com.google.android.gms.drive.events.TransferProgressOptions;
import com.google.android.gms.drive.events.TransferStateOptions;

/** Stand-in for outside code (file service): the request that registers an event listener on a file; its fields, parcelled by AddEventListenerRequestCreator. */
public class AddEventListenerRequest implements Parcelable {
	public static final Parcelable.Creator<AddEventListenerRequest> CREATOR = new AddEventListenerRequestCreator();

	public final int mVersionCode;
	public final DriveId zzaoz;
	public final int zzanf;
	public final ChangesAvailableOptions zzapy;
	public final TransferStateOptions zzapY;
	public final TransferProgressOptions zzapZ;

	public AddEventListenerRequest(int versionCode, DriveId driveId, int eventType, ChangesAvailableOptions changesAvailableOptions, TransferStateOptions transferStateOptions, TransferProgressOptions transferProgressOptions) {
		this.mVersionCode = versionCode;
		this.zzaoz = driveId;
		this.zzanf = eventType;
		this.zzapy = changesAvailableOptions;
		this.zzapY = transferStateOptions;
		this.zzapZ = transferProgressOptions;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		AddEventListenerRequestCreator.writeToParcel(this, dest, flags);
	}
}
