/*
 * Carries an about screen's app name, powered-by and built-by texts plus an int icon value, and
 * makes them Parcelable so they can be passed between Android components, for example in an Intent
 * or Bundle. Setters fill an instance, and writeToParcel and the Parcel constructor move it across
 * in one fixed field order.
 */
package com.renvodex.android.te2.infos.configuration;

import android.os.Parcel;
import android.os.Parcelable;

public class AboutInfoConfig implements Parcelable
{
    private String appName;

    private String poweredBy;

    private String buildBy;

    private int appIcon;

    public AboutInfoConfig()
    {
    }

    public String getPoweredBy()
    {
        return poweredBy;
    }

    public void setPoweredBy(String poweredBy)
    {
        this.poweredBy = poweredBy;
    }

    public String getBuildBy()
    {
        return buildBy;
    }

    public void setBuildBy(String buildBy)
    {
        this.buildBy = buildBy;
    }

    public int getAppIcon()
    {
        return appIcon;
    }

    public void setAppIcon(int appIcon)
    {
        this.appIcon = appIcon;
    }

    public String getAppName()
    {
        return appName;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    /**
     * Must read in the same order writeToParcel writes: three strings, then the int. Reordering
     * either side shifts values into the wrong fields.
     */
    protected AboutInfoConfig(Parcel in)
    {
        appName   = in.readString();
        poweredBy = in.readString();
        buildBy   = in.readString();
        appIcon   = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(appName);
        dest.writeString(poweredBy);
        dest.writeString(buildBy);
        dest.writeInt(appIcon);
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android calls CREATOR to rebuild instances from a Parcel; newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<AboutInfoConfig> CREATOR = new Creator<AboutInfoConfig>()
    {
        @Override
        public AboutInfoConfig createFromParcel(Parcel in)
        {
            return new AboutInfoConfig(in);
        }

        @Override
        public AboutInfoConfig[] newArray(int size)
        {
            return new AboutInfoConfig[size];
        }
    };
}
