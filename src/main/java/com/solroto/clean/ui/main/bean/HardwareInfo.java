/*
 * Holds one reading of device state as plain values: battery level and CPU details as text, and
 * charging and radio states as booleans. There is no logic; each getter returns what its setter
 * stored.
 */
package com.solroto.clean.ui.main.bean;

// Device state read for the cooling screen: battery, radios and CPU.
public class HardwareInfo {
    /**
     * Kept as text, so no unit or range is enforced; it is null until set.
     */
    private String batteryLevel;
    private boolean charge;
    private boolean bluetoothOpen;
    private boolean gpsOpen;
    private boolean wifiOpen;
    /**
     * cpuType, cpuCore and cpuLoad are free text; their format is whatever the producer wrote.
     */
    private String cpuType;
    private String cpuCore;
    private String cpuLoad;

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Booleans default to false, so an unset reading looks like "off" or "not charging".
     */
    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public boolean isBluetoothOpen() {
        return bluetoothOpen;
    }

    public void setBluetoothOpen(boolean bluetoothOpen) {
        this.bluetoothOpen = bluetoothOpen;
    }

    public boolean isGPSOpen() {
        return gpsOpen;
    }

    public void setGPSOpen(boolean gpsOpen) {
        this.gpsOpen = gpsOpen;
    }

    public boolean isWiFiOpen() {
        return wifiOpen;
    }

    public void setWiFiOpen(boolean wifiOpen) {
        this.wifiOpen = wifiOpen;
    }

    public String getCPUType() {
        return cpuType;
    }

    public void setCPUType(String cpuType) {
        this.cpuType = cpuType;
    }

    public String getCPUCore() {
        return cpuCore;
    }

    public void setCPUCore(String cpuCore) {
        this.cpuCore = cpuCore;
    }

    public String getCPULoad() {
        return cpuLoad;
    }

    public void setCPULoad(String cpuLoad) {
        this.cpuLoad = cpuLoad;
    }
}
