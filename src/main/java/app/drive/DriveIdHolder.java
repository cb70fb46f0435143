package app.drive;

import com.google.android.gms.drive.DriveId;

/**
 * Implements EventMarker and keeps the DriveId given at construction in a final field that
 * subclasses can read.
 */
public class DriveIdHolder implements EventMarker {

    public DriveIdHolder(DriveId id) {
        driveId = id;
    }

    protected final DriveId driveId;
}
