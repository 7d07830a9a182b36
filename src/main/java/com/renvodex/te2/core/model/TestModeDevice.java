/*
 * Describes a device for JSON exchange through Gson, with the same fields and JSON keys as
 * TestDevice: id, registration code, created and expiry values, venue ids, push token, app and
 * user ids, and library name and version pairs. It has no setter for the library list. Its own
 * code sets that list only in the constructor, so callers add entries through addLibraryInfo or
 * through the list that getLibraryVersions returns.
 */
package com.renvodex.te2.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TestModeDevice {

    @SerializedName("id")
    private String id;

    @SerializedName("registrationCode")
    private String registrationCode;

    @SerializedName("createdOn")
    private long createdOn;

    @SerializedName("expirationDate")
    private long expirationDate;

    /**
     * Null until it is set or deserialized, so callers must allow for it being absent.
     */
    @SerializedName("registeredVenues")
    private List<String> registeredVenues = null;

    @SerializedName("pushDeviceToken")
    private String pushDeviceToken;

    private ArrayList<libraryInfo> libraryVersions;

    /**
     * Public name and version fields. It is a separate type from TestDevice.libraryInfo, so
     * entries cannot be passed between the two classes.
     */
    public static class libraryInfo
    {
        public String name;
        public String versionName;

        public libraryInfo (String _name, String version)
        {
            name = _name;
            versionName = version;
        }
    }

    public TestModeDevice()
    {
        // Gson also uses this no-argument constructor, so a device built from JSON that lacks the
        // library key still ends up with an empty list.
        libraryVersions = new ArrayList<>();
    }

    /**
     * Returns the live list, so changes the caller makes to it change this device.
     */
    public ArrayList<libraryInfo> getLibraryVersions() {
        return libraryVersions;
    }

    public void addLibraryInfo(String appName, String version)
    {
        libraryVersions.add(new libraryInfo(appName, version));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String code) {
        this.registrationCode = code;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public List<String> getRegisteredVenues() {
        return registeredVenues;
    }

    public void setRegisteredVenues(List<String> registeredVenues) {
        this.registeredVenues = registeredVenues;
    }

    public String getPushDeviceToken() {
        return pushDeviceToken;
    }

    public void setPushDeviceToken(String pushDeviceToken) {
        this.pushDeviceToken = pushDeviceToken;
    }

    private String appId;

    private String colorvisionVersion;

    private String appUserId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getColorvisionVersion() {
        return colorvisionVersion;
    }

    public void setColorvisionVersion(String colorvisionVersion) {
        this.colorvisionVersion = colorvisionVersion;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }
}
