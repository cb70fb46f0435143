/*
 * Converts a CompletionEvent to and from a Parcel as its Parcelable.Creator. writeEvent lays out
 * nine numbered fields in one object header: the version code, a DriveId, a string, two
 * ParcelFileDescriptors, a MetadataBundle, a string list, an int and an IBinder. readEvent
 * restores each field by number, and the two methods must agree on both the numbers and the kinds
 * of value for the event to survive the round trip.
 */
package app.drive;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import java.util.ArrayList;

public class CompletionEventCreator implements Parcelable.Creator<CompletionEvent> {
	public CompletionEventCreator() {
	}

	public static void writeEvent(CompletionEvent event, Parcel parcel, int flags) {
		int objectHeader = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, event.mVersionCode);
		ParcelWriter.writeParcelable(parcel, 2, event.zzaoz, flags, false);
		ParcelWriter.writeString(parcel, 3, event.zzVa, false);
		ParcelWriter.writeParcelable(parcel, 4, event.zzapD, flags, false);
		ParcelWriter.writeParcelable(parcel, 5, event.zzapE, flags, false);
		ParcelWriter.writeParcelable(parcel, 6, event.zzapF, flags, false);
		ParcelWriter.writeStringList(parcel, 7, event.zzapG, false);
		ParcelWriter.writeInt(parcel, 8, event.zzBc);
		ParcelWriter.writeIBinder(parcel, 9, event.zzapH, false);
		ParcelWriter.finishObjectHeader(parcel, objectHeader);
	}

	public CompletionEvent readEvent(Parcel parcel) {
		int status = 0;
		IBinder binder = null;
		int end = zza.b(parcel);
		ArrayList<String> trackingTags = null;
		MetadataBundle metadataBundle = null;
		ParcelFileDescriptor modifiedDescriptor = null;
		ParcelFileDescriptor baseDescriptor = null;
		String accountName = null;
		DriveId driveId = null;
		int versionCode = 0;

		// Any field missing from the parcel leaves its local at the starting value: 0 for
		// versionCode and status, null for the rest.
		while (parcel.dataPosition() < end) {
			int header = zza.a(parcel);
			switch (zza.a(header)) {
				case 1:
					versionCode = zza.b(parcel, header);
					break;
				case 2:
					driveId = zza.a(parcel, header, DriveId.CREATOR);
					break;
				case 3:
					accountName = zza.a_14(parcel, header);
					break;
				case 4:
					// Fields 4 and 5 share the ParcelFileDescriptor type, so only their numbers
					// keep baseDescriptor and modifiedDescriptor apart.
					baseDescriptor = zza.a(parcel, header,
							ParcelFileDescriptor.CREATOR);
					break;
				case 5:
					modifiedDescriptor = zza.a(parcel, header,
							ParcelFileDescriptor.CREATOR);
					break;
				case 6:
					metadataBundle = zza.a(parcel, header, MetadataBundle.CREATOR);
					break;
				case 7:
					trackingTags = zza.b_2(parcel, header);
					break;
				case 8:
					status = zza.b(parcel, header);
					break;
				case 9:
					binder = zza.a_7(parcel, header);
					break;
				default:
					zza.a_20(parcel, header);
			}
		}

		// An overrun past end throws rather than building an event from a misaligned read.
		if (parcel.dataPosition() != end) {
			throw new zza$zza("Overread allowed size end=" + end, parcel);
		} else {
			// The arguments follow field numbers 1 to 9, not the order in which the locals are
			// declared.
			return new CompletionEvent(versionCode, driveId, accountName, baseDescriptor, modifiedDescriptor, metadataBundle, trackingTags, status, binder);
		}
	}

	public CompletionEvent[] newEventArray(int size) {
		return new CompletionEvent[size];
	}

	@Override
	public CompletionEvent createFromParcel(Parcel parcel) {
		return this.readEvent(parcel);
	}

	@Override
	public CompletionEvent[] newArray(int size) {
		return this.newEventArray(size);
	}
}
