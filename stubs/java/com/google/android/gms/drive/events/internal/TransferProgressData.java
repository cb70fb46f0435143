package com.google.android.gms.drive.events.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.drive.TransferProgressDataCreator;

import com.google.android.gms.drive.DriveId;

/** Stand-in for outside code (file service): one transfer's progress; its fields, parcelled by TransferProgressDataCreator. */
public class TransferProgressData implements Parcelable {
	public static final Parcelable.Creator<TransferProgressData> CREATOR = new TransferProgressDataCreator();

	public final int mVersionCode;
	public final int zzapT;
	public final DriveId zzaoz;
	public final int zzBc;
	public final long zzapW;
	public final long zzapX;

	public TransferProgressData(int versionCode, int type, DriveId driveId, int status, long bytesTransferred, long totalBytes) {
		this.mVersionCode = versionCode;
		this.zzapT = type;
		this.zzaoz = driveId;
		this.zzBc = status;
		this.zzapW = bytesTransferred;
		this.zzapX = totalBytes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		TransferProgressDataCreator.writeData(this, dest, flags);
	}
}
