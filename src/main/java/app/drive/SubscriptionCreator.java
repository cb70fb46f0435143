/*
 * Reads and writes Subscription parcels. readFromParcel walks the entries until the position
 * reaches end, keeping 1 as the data source, 2 as the data type, 3 as the long expiry time, 4 as
 * the accuracy mode and 1000 as the version code, then passes them to the Subscription constructor
 * with the version first. write emits the same five numbers between ParcelWriter's begin and
 * finish calls. The Creator overrides delegate to readFromParcel and createArray.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;

public class SubscriptionCreator implements Parcelable.Creator {

    public Subscription readFromParcel(Parcel in) {
        DataType dataType = null;
        int accuracyMode = 0;
        int end = zza.b(in);
        long expiryTime = 0;
        DataSource dataSource = null;
        int versionCode = 0;
        while (in.dataPosition() < end) {
            // Each pass puts the data source and type in these temporaries, and branches that
            // don't read one copy the current value, so after the switch only the matching field
            // has changed.
            DataSource nextDataSource;
            DataType nextDataType;
            int header = zza.a(in);
            switch (zza.a(header)) {
                case 1:
                    nextDataSource = com.google.android.gms.common.internal.safeparcel.zza.a(in, header, DataSource.CREATOR);
                    nextDataType = dataType;
                    break;
                case 2:
                    nextDataType = com.google.android.gms.common.internal.safeparcel.zza.a(in, header, DataType.CREATOR);
                    nextDataSource = dataSource;
                    break;
                case 3:
                    expiryTime = com.google.android.gms.common.internal.safeparcel.zza.a_5(in, header);
                    nextDataType = dataType;
                    nextDataSource = dataSource;
                    break;
                case 4:
                    accuracyMode = com.google.android.gms.common.internal.safeparcel.zza.b(in, header);
                    nextDataType = dataType;
                    nextDataSource = dataSource;
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.zza.b(in, header);
                    nextDataType = dataType;
                    nextDataSource = dataSource;
                    break;
                default:
                    // Any other number goes to a_20, and none of the kept values change.
                    com.google.android.gms.common.internal.safeparcel.zza.a_20(in, header);
                    nextDataType = dataType;
                    nextDataSource = dataSource;
                    break;
            }
            dataSource = nextDataSource;
            dataType = nextDataType;
        }
        // The loop ends once the position is at or past end; only an exact match builds the
        // Subscription, while a position past end throws zza.zza with end in its message.
        if (in.dataPosition() == end) {
            return new Subscription(versionCode, dataSource, dataType, expiryTime, accuracyMode);
        }
        throw new com.google.android.gms.common.internal.safeparcel.zza.zza("Overread allowed size end=" + end, in);
    }

    public Subscription[] createArray(int size) {
        return new Subscription[size];
    }


    public static void write(Subscription value, Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeParcelable(out, 1, value.getDataSource(), flags, false);
        ParcelWriter.writeInt(out, 1000, value.getVersionCode());
        ParcelWriter.writeParcelable(out, 2, value.getDataType(), flags, false);
        // Written under 3, so readFromParcel stores the value of zzux as expiryTime.
        ParcelWriter.writeLong(out, 3, value.zzux());
        ParcelWriter.writeInt(out, 4, value.getAccuracyMode());
        ParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }


}
