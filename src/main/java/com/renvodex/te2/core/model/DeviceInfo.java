/*
 * Holds a device's manufacturer, model and OS version as strings that start null. The class reads
 * nothing from the device itself, so callers must fill each field through its setter.
 */
package com.renvodex.te2.core.model;

/**
 * The device's make, model and OS, sent with device events.
 */
public class DeviceInfo {
    private String manufacturer;
    private String model;
    private String osVersion;

    public DeviceInfo() {
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
