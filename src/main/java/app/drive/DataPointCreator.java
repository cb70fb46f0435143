/*
 * Converts DataPoint objects to and from a Parcel as fields tagged with numeric ids.
 * writeDataPoint wraps its field writes in an object header. parseDataPoint takes an end position
 * from zza.b(source) and reads field headers until dataPosition reaches it, storing each value by
 * id; ids it does not list go to zza.a_20. A read that stops past the end throws. The
 * Parcelable.Creator overrides only delegate to the typed parse and array methods, so writer and
 * parser must keep the same id for each field.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Value;

public class DataPointCreator implements Parcelable.Creator {
  /**
   * Ids, not write order, tie each value to its variable in parseDataPoint: version code is
   * written second under id 1000 and is still read into versionCode.
   */
  public static void writeDataPoint(DataPoint value, Parcel dest, int flags) {
    // The header opened here is closed by finishObjectHeader below, so every field write must sit
    // between the two calls.
    int begin = ParcelWriter.beginObjectHeader(dest);

    ParcelWriter.writeParcelable(dest, 1, value.getDataSource(), flags, false);
    ParcelWriter.writeInt(dest, 1000, value.getVersionCode());
    ParcelWriter.writeLong(dest, 3, value.getTimestampNanos());
    ParcelWriter.writeLong(dest, 4, value.zzuj());
    ParcelWriter.writeParcelable(dest, 5, value.zzuf(), flags, false);
    ParcelWriter.writeParcelable(dest, 6, value.getOriginalDataSource(), flags, false);
    ParcelWriter.writeLong(dest, 7, value.zzug());
    ParcelWriter.writeLong(dest, 8, value.zzuh());

    ParcelWriter.finishObjectHeader(dest, begin);
  }

  public DataPoint parseDataPoint(Parcel source) {
    // Any id missing from the parcel leaves its default below: 0 for the numbers and null for both
    // data sources and the values array.
    int end = zza.b(source);
    int versionCode = 0;
    DataSource dataSource = null;
    long timestampNanos = 0L;
    long startTimeNanos = 0L;
    Value[] values = null;
    DataSource originalDataSource = null;
    long rawTimestamp = 0L;
    long insertionTimeMillis = 0L;

    while (source.dataPosition() < end) {
      int header = zza.a(source);

      switch (zza.a(header)) {
        case 1: {
          dataSource = zza.a(source, header, DataSource.CREATOR);
          break;
        }

        case 3: {
          timestampNanos = zza.a_5(source, header);
          break;
        }

        case 4: {
          startTimeNanos = zza.a_5(source, header);
          break;
        }

        case 5: {
          values = zza.a_28(source, header, Value.CREATOR);

          break;
        }

        case 6: {
          originalDataSource = zza.a(source, header, DataSource.CREATOR);

          break;
        }

        case 7: {
          rawTimestamp = zza.a_5(source, header);

          break;
        }

        case 8: {
          insertionTimeMillis = zza.a_5(source, header);

          break;
        }

        case 1000: {
          versionCode = zza.b(source, header);
          break;
        }

        default: {
          // An unlisted id does not throw here, so a parcel carrying extra fields can still reach
          // the end check.
          zza.a_20(source, header);
          break;
        }
      }
    }

    // The loop exits once the position is at or past end, so landing beyond it means a field
    // overran the object's size, and the parse throws instead of returning a partly read point.
    if (source.dataPosition() != end) {
      throw new zza$zza("Overread allowed size end=" + end, source);
    }
    return (new DataPoint(versionCode, dataSource, timestampNanos, startTimeNanos, values, originalDataSource, rawTimestamp, insertionTimeMillis));
  }

  /**
   * new DataPoint[size] has every slot null, and a negative size throws
   * NegativeArraySizeException.
   */
  public DataPoint[] newDataPointArray(int size) {
    return new DataPoint[size];
  }

  @Override
  public Object createFromParcel(Parcel source) {
    return parseDataPoint(source);
  }

  @Override
  public Object[] newArray(int i) {
    return newDataPointArray(i);
  }
}
