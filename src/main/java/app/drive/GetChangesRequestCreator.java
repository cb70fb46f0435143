/*
 * Converts GetChangesRequest to and from a Parcel as five numbered fields: version, the
 * ChangeSequenceNumber zzarJ, the int zzarK, the list zzapB and the boolean zzarL. readFromParcel
 * reads until the position reaches end, stores each recognised id in a local, sends unknown ids to
 * zza.a_20, and then calls the five-argument constructor. The Creator overrides forward to
 * readFromParcel and createArray.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.ChangeSequenceNumber;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.internal.GetChangesRequest;

import java.util.ArrayList;

public class GetChangesRequestCreator implements Parcelable.Creator {

    public static void writeToParcel(GetChangesRequest request, Parcel parcel, int flags)
        {
            int headerPosition = ParcelWriter.beginObjectHeader(parcel);
            ParcelWriter.writeInt(parcel, 1, request.mVersionCode);
            ParcelWriter.writeParcelable(parcel, 2, request.zzarJ, flags, false);
            ParcelWriter.writeInt(parcel, 3, request.zzarK);
            // Id 4 is the only list field: it is written with writeParcelableList and read in case
            // 4 through zza.a_18 with DriveSpace.CREATOR.
            ParcelWriter.writeParcelableList(parcel, 4, request.zzapB, false);
            ParcelWriter.writeBoolean(parcel, 5, request.zzarL);
            ParcelWriter.finishObjectHeader(parcel, headerPosition);
        }

        public GetChangesRequest readFromParcel(Parcel parcel)
        {
            boolean includeDeletions = false;
            int end = zza.b(parcel);
            // spaces is a raw ArrayList and stays null when id 4 is absent, so the constructor
            // then receives null rather than an empty list.
            ArrayList spaces = null;
            int maxResults = 0;
            ChangeSequenceNumber sequenceNumber = null;
            int versionCode = 0;

            // Fields may arrive in any order. With only ids 1 and 3 present, the request gets a
            // null sequence number, null spaces and includeDeletions false.
            while (parcel.dataPosition() < end)
                {
                    int header = zza.a(parcel);

                    switch (zza.a(header))
                    {
                        default:
                            zza.a_20(parcel, header);
                            break;
                        case 1:
                            versionCode = zza.b(parcel, header);
                            break;
                        case 2:
                            sequenceNumber = zza.a(parcel, header, ChangeSequenceNumber.CREATOR);
                            break;
                        case 3:
                            maxResults = zza.b(parcel, header);
                            break;
                        case 4:
                            spaces = zza.a_18(parcel, header, DriveSpace.CREATOR);
                            break;
                        case 5:
                            includeDeletions = zza.a_21(parcel, header);
                    }
                }
            if (parcel.dataPosition() != end)
                throw new zza.zza("Overread allowed size end=" + end, parcel);
            return new GetChangesRequest(versionCode, sequenceNumber, maxResults, spaces, includeDeletions);
        }

        public GetChangesRequest[] createArray(int size)
        {
            return new GetChangesRequest[size];
        }

    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
