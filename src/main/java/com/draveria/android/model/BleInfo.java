package com.draveria.android.model;

import androidx.annotation.Keep;

/**
 * A Bluetooth device found by a nearby scan, in the shape of the scan JSON (name, id, signal).
 */
@Keep
public class BleInfo {

    private String name;
    /** MAC address. */
    private String id;
    /** RSSI. */
    private int signal;

    public BleInfo() {
    }

    public BleInfo(String name, String id, int signal) {
        this.name = name;
        this.id = id;
        this.signal = signal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    @Override
    public String toString() {
        return "BleInfo{name='" + name + '\'' + ", id='" + id + '\'' + ", signal=" + signal + '}';
    }
}
