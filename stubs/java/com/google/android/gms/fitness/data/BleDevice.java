package com.google.android.gms.fitness.data;

/** Stand-in for outside code (fitness service): a Bluetooth LE device found by a scan; our code only names the type. */
public class BleDevice {
}
