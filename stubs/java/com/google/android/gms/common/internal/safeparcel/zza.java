package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the parcel reader: reads the field-tagged layout that app.drive.ParcelWriter
 * writes. A field header int holds the id in its low 16 bits and the size in its high 16 bits, or
 * 0xFFFF there with the size in the next int. Each read leaves the parcel at the end of its field
 * and throws the overread exception (zza$zza) when a field reaches past the parcel's data.
 * Inside this class the simple name zza is the inherited exception type.
 */
public class zza implements zza$zza.Spelling {
	private static final int OBJECT_HEADER = 0x4F45;

	/** Reads an object header and returns the position where the object ends. */
	public static int b(Parcel parcel) {
		int header = a(parcel);
		int size = fieldSize(parcel, header);
		int start = parcel.dataPosition();
		if (a(header) != OBJECT_HEADER) {
			throw new zza$zza("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
		}
		return start + size;
	}

	/** Reads a field header. */
	public static int a(Parcel parcel) {
		return parcel.readInt();
	}

	/** The field id of a header. */
	public static int a(int header) {
		return header & 0xFFFF;
	}

	/** Skips a field. */
	public static void a_20(Parcel parcel, int header) {
		int size = fieldSize(parcel, header);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	public static int b(Parcel parcel, int header) {
		fixedSize(parcel, header, 4);
		return parcel.readInt();
	}

	public static boolean a_21(Parcel parcel, int header) {
		fixedSize(parcel, header, 4);
		return parcel.readInt() != 0;
	}

	public static long a_5(Parcel parcel, int header) {
		fixedSize(parcel, header, 8);
		return parcel.readLong();
	}

	public static float a_3(Parcel parcel, int header) {
		fixedSize(parcel, header, 4);
		return parcel.readFloat();
	}

	public static String a_14(Parcel parcel, int header) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		String value = parcel.readString();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static IBinder a_7(Parcel parcel, int header) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		IBinder value = parcel.readStrongBinder();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static Bundle a_6(Parcel parcel, int header) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		Bundle value = parcel.readBundle();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static int[] a_25(Parcel parcel, int header) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		int[] value = parcel.createIntArray();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static float[] a_24(Parcel parcel, int header) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		float[] value = parcel.createFloatArray();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static byte[] a_22(Parcel parcel, int header) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		byte[] value = parcel.createByteArray();
		parcel.setDataPosition(start + size);
		return value;
	}

	public static ArrayList<String> b_2(Parcel parcel, int header) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		ArrayList<String> value = parcel.createStringArrayList();
		parcel.setDataPosition(start + size);
		return value;
	}

	/** Reads one nested object with its creator. */
	public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		T value = creator.createFromParcel(parcel);
		parcel.setDataPosition(start + size);
		return value;
	}

	/** Reads a list of objects of one type. */
	public static <T> ArrayList<T> a_18(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		ArrayList<T> value = parcel.createTypedArrayList(creator);
		parcel.setDataPosition(start + size);
		return value;
	}

	/** Reads an array of objects of one type. */
	public static <T> T[] a_28(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		T[] value = parcel.createTypedArray(creator);
		parcel.setDataPosition(start + size);
		return value;
	}

	/** Reads a list of typed values into list. */
	public static void a(Parcel parcel, int header, List list, ClassLoader loader) {
		int size = fieldSize(parcel, header);
		if (size == 0) {
			return;
		}
		int start = parcel.dataPosition();
		parcel.readList(list, loader);
		parcel.setDataPosition(start + size);
	}

	/** Reads the size of a field whose header was just read, checking it lies inside the data. */
	private static int fieldSize(Parcel parcel, int header) {
		int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
		int start = parcel.dataPosition();
		if (size < 0 || start + size > parcel.dataSize()) {
			throw new zza$zza("Field of size " + size + " at " + start + " runs past the data", parcel);
		}
		return size;
	}

	private static void fixedSize(Parcel parcel, int header, int expected) {
		int size = fieldSize(parcel, header);
		if (size != expected) {
			throw new zza$zza("Expected size " + expected + " got " + size, parcel);
		}
	}
}
