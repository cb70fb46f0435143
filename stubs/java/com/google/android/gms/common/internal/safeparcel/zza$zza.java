package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * Stand-in for the parcel reader's overread exception: thrown when a parcel does not hold the
 * fields its headers promise. This top-level class is the spelling that files import as zza$zza;
 * the reader zza inherits Spelling, so zza.zza names the same exception (a subclass of this one).
 */
public class zza$zza extends RuntimeException {
	public zza$zza(String message, Parcel parcel) {
		super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
	}

	/** Gives zza its member type zza. */
	public interface Spelling {
		class zza extends zza$zza {
			public zza(String message, Parcel parcel) {
				super(message, parcel);
			}
		}
	}
}
