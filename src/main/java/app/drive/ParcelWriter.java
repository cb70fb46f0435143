package app.drive;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the field-tagged parcel layout that the creators read back through
 * com.google.android.gms.common.internal.safeparcel.zza. Every field starts with one int holding
 * its id in the low 16 bits and its size in the high 16 bits; a size of 0xFFFF means the size
 * follows in a second int. An object is a field with id OBJECT_HEADER around its fields.
 */
public class ParcelWriter {
	private static final int OBJECT_HEADER = 0x4F45;

	private static final int LONG_SIZE = 0xFFFF0000;

	/** Opens an object; the returned position goes to finishObjectHeader. */
	public static int beginObjectHeader(Parcel parcel) {
		return beginField(parcel, OBJECT_HEADER);
	}

	/** Closes the object opened at start by writing its size. */
	public static void finishObjectHeader(Parcel parcel, int start) {
		finishField(parcel, start);
	}

	public static void writeInt(Parcel parcel, int id, int value) {
		writeHeader(parcel, id, 4);
		parcel.writeInt(value);
	}

	public static void writeLong(Parcel parcel, int id, long value) {
		writeHeader(parcel, id, 8);
		parcel.writeLong(value);
	}

	public static void writeBoolean(Parcel parcel, int id, boolean value) {
		writeHeader(parcel, id, 4);
		parcel.writeInt(value ? 1 : 0);
	}

	public static void writeFloat(Parcel parcel, int id, float value) {
		writeHeader(parcel, id, 4);
		parcel.writeFloat(value);
	}

	public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeString(value);
		finishField(parcel, start);
	}

	public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeStrongBinder(value);
		finishField(parcel, start);
	}

	public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeBundle(value);
		finishField(parcel, start);
	}

	/** Writes one nested object through its own writeToParcel. */
	public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		value.writeToParcel(parcel, flags);
		finishField(parcel, start);
	}

	/** Writes an array of objects of one type, read back as a typed array. */
	public static <T extends Parcelable> void writeParcelable(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeTypedArray(value, flags);
		finishField(parcel, start);
	}

	/** Writes a list of objects of one type, read back as a typed list. */
	public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> value, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeTypedList(value);
		finishField(parcel, start);
	}

	/** Writes a list of any values Parcel can write, each with its type. */
	public static void writeList(Parcel parcel, int id, List value, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeList(value);
		finishField(parcel, start);
	}

	public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeStringList(value);
		finishField(parcel, start);
	}

	public static void writeIntArray(Parcel parcel, int id, int[] value, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeIntArray(value);
		finishField(parcel, start);
	}

	public static void writeFloatArray(Parcel parcel, int id, float[] value, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeFloatArray(value);
		finishField(parcel, start);
	}

	public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
		if (value == null) {
			writeNullField(parcel, id, writeNull);
			return;
		}
		int start = beginField(parcel, id);
		parcel.writeByteArray(value);
		finishField(parcel, start);
	}

	/** A null value is left out, or written as an empty field when writeNull is set. */
	private static void writeNullField(Parcel parcel, int id, boolean writeNull) {
		if (writeNull) {
			writeHeader(parcel, id, 0);
		}
	}

	private static void writeHeader(Parcel parcel, int id, int size) {
		parcel.writeInt(size << 16 | id);
	}

	/** Writes the header of a field whose size is not known yet; returns where its data starts. */
	private static int beginField(Parcel parcel, int id) {
		parcel.writeInt(LONG_SIZE | id);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	private static void finishField(Parcel parcel, int start) {
		int end = parcel.dataPosition();
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}
}
