/*
 * Reads and writes Value parcels made of a format int (1), a set flag (2), a float (3), a string
 * (4), a Bundle (5), int, float and byte arrays (6 to 8) and a version code (1000). readFromParcel
 * fills one local per number until the position reaches end, then passes them to the Value
 * constructor with the version first. write emits the same numbers and takes fields 3 to 8 from
 * the zzu accessors.
 */
package app.drive;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.fitness.data.Value;

public class ValueCreator implements Parcelable.Creator {

    public Value readFromParcel(Parcel in) {
        String stringValue = null;
        int versionCode = 0;
        byte[] byteValues = null;
        int end = zza.b(in);
        float floatValue = 0;
        float[] floatValues = null;
        int[] intValues = null;
        Bundle bundle = null;
        boolean isSet = false;
        int format = 0;
        // The switch is keyed by number, so write's order (1, 1000, 2, and so on) still reads back
        // correctly, and a repeated number keeps its last value.
        while (in.dataPosition() < end) {
            int header = zza.a(in);
            switch (zza.a(header)) {
                case 1:
                    format = zza.b(in, header);
                    break;
                case 2:
                    isSet = zza.a_21(in, header);
                    break;
                case 3:
                    floatValue = zza.a_3(in, header);
                    break;
                case 4:
                    stringValue = zza.a_14(in, header);
                    break;
                case 5:
                    bundle = zza.a_6(in, header);
                    break;
                case 6:
                    intValues = zza.a_25(in, header);
                    break;
                case 7:
                    floatValues = zza.a_24(in, header);
                    break;
                case 8:
                    byteValues = zza.a_22(in, header);
                    break;
                case 1000:
                    versionCode = zza.b(in, header);
                    break;
                default:
                    zza.a_20(in, header);
                    break;
            }
        }
        if (in.dataPosition() == end) {
            // Any number never seen keeps its starting value: 0 for format, version and the float,
            // false for isSet, and null for the string, bundle and arrays.
            return new Value(versionCode, format, isSet, floatValue, stringValue, bundle, intValues, floatValues, byteValues);
        }
        // Reached when the last entry ends past end; the message carries end.
        throw new zza.zza("Overread allowed size end=" + end, in);
    }

    public Value[] createArray(int size) {
        return new Value[size];
    }

    public static void write(Value value, Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, value.getFormat());
        ParcelWriter.writeInt(out, 1000, value.getVersionCode());
        ParcelWriter.writeBoolean(out, 2, value.isSet());
        // zzuv is written under 3, the number that readFromParcel stores as floatValue.
        ParcelWriter.writeFloat(out, 3, value.zzuv());
        ParcelWriter.writeString(out, 4, value.zzuA(), false);
        ParcelWriter.writeBundle(out, 5, value.zzuB(), false);
        ParcelWriter.writeIntArray(out, 6, value.zzuC(), false);
        ParcelWriter.writeFloatArray(out, 7, value.zzuD(), false);
        ParcelWriter.writeByteArray(out, 8, value.zzuE(), false);
        ParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }


    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
