/*
 * Abstract callback: one method per found device, one when scanning stops.
 */
package app.drive;

import com.google.android.gms.fitness.data.BleDevice;

public abstract class BleScanCallback {

    public abstract void onDeviceFound(BleDevice device);

    public abstract void onScanStopped();
}
