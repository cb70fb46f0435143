/*
 * Holds fields only; the service's CompletionEvent also has getters, content streams, dismiss and
 * snooze, which this stub lacks.
 */
package com.google.android.gms.drive.events;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.drive.CompletionEventCreator;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import java.util.List;

/** Stand-in for outside code (file service): the event that an upload finished; its fields, parcelled by CompletionEventCreator. */
public class CompletionEvent implements Parcelable {
	public static final Parcelable.Creator<CompletionEvent> CREATOR = new CompletionEventCreator();

	public final int mVersionCode;
	public final DriveId zzaoz;
	public final String zzVa;
	public final ParcelFileDescriptor zzapD;
	public final ParcelFileDescriptor zzapE;
	public final MetadataBundle zzapF;
	public final List<String> zzapG;
	public final int zzBc;
	public final IBinder zzapH;

	public CompletionEvent(int versionCode, DriveId driveId, String accountName, ParcelFileDescriptor baseDescriptor, ParcelFileDescriptor modifiedDescriptor, MetadataBundle modifiedMetadata, List<String> trackingTags, int status, IBinder releaseCallback) {
		this.mVersionCode = versionCode;
		this.zzaoz = driveId;
		this.zzVa = accountName;
		this.zzapD = baseDescriptor;
		this.zzapE = modifiedDescriptor;
		this.zzapF = modifiedMetadata;
		this.zzapG = trackingTags;
		this.zzBc = status;
		this.zzapH = releaseCallback;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		CompletionEventCreator.writeEvent(this, dest, flags);
	}
}
