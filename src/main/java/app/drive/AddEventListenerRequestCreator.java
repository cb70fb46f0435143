/*
 * Converts AddEventListenerRequest objects to and from a Parcel as numbered fields. writeToParcel
 * writes ids 1 to 6 between ParcelWriter.beginObjectHeader and finishObjectHeader. readFromParcel
 * reads up to end, keeps each id it recognises in a local and then calls the six-argument
 * constructor. Both sides must use the same number for each field: writer id 2 carries zzaoz,
 * which the reader stores in driveId and passes second to the constructor. createFromParcel and
 * newArray only forward to readFromParcel and createArray.
 */
package app.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.ChangesAvailableOptions;
import com.google.android.gms.drive.events.TransferProgressOptions;
import com.google.android.gms.drive.events.TransferStateOptions;
import com.google.android.gms.drive.internal.AddEventListenerRequest;

public class AddEventListenerRequestCreator implements Parcelable.Creator {

        public static void writeToParcel(AddEventListenerRequest request, Parcel parcel, int flags)
        {
            // headerPosition must reach finishObjectHeader unchanged, after every field has been written.
            int headerPosition = ParcelWriter.beginObjectHeader(parcel);
            // These ids must stay in step with the cases in readFromParcel; renumbering one side
            // alone sends the value to a different local or to zza.a_20.
            ParcelWriter.writeInt(parcel, 1, request.mVersionCode);
            ParcelWriter.writeParcelable(parcel, 2, request.zzaoz, flags, false);
            ParcelWriter.writeInt(parcel, 3, request.zzanf);
            ParcelWriter.writeParcelable(parcel, 4, request.zzapy, flags, false);
            ParcelWriter.writeParcelable(parcel, 5, request.zzapY, flags, false);
            ParcelWriter.writeParcelable(parcel, 6, request.zzapZ, flags, false);
            ParcelWriter.finishObjectHeader(parcel, headerPosition);
        }

        public AddEventListenerRequest readFromParcel(Parcel parcel)
        {
            // Ids absent from the parcel keep these starting values: a parcel holding only ids 1
            // and 2 yields eventType 0 and null for all three option objects.
            int versionCode = 0;
            int eventType = 0;
            int end = zza.b(parcel);
            ChangesAvailableOptions changesAvailableOptions = null;
            DriveId driveId = null;
            TransferStateOptions transferStateOptions = null;
            TransferProgressOptions transferProgressOptions = null;

            // Fields may arrive in any order, and a repeated id keeps its last value. Reading
            // stops once the position is no longer below end, and the check after the loop throws
            // if a field carried it past end.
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
                        driveId = zza.a(parcel, header, DriveId.CREATOR);
                        break;
                    case 3:
                        eventType = zza.b(parcel, header);
                        break;
                    case 4:
                        changesAvailableOptions = zza.a(parcel, header, ChangesAvailableOptions.CREATOR);
                        break;
                    case 5:
                        transferStateOptions = zza.a(parcel, header, TransferStateOptions.CREATOR);
                        break;
                    // Case 6 is last and has no break; any case added after it needs one here.
                    case 6:
                        transferProgressOptions = zza.a(parcel, header, TransferProgressOptions.CREATOR);
                }
            }
            if (parcel.dataPosition() != end)
                throw new zza.zza("Overread allowed size end=" + end, parcel);
            return new AddEventListenerRequest(versionCode, driveId, eventType, changesAvailableOptions, transferStateOptions, transferProgressOptions);
        }

        public AddEventListenerRequest[] createArray(int size)
        {
            return new AddEventListenerRequest[size];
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
