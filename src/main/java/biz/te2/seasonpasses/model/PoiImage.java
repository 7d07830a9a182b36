/*
 * Describes one image for a point of interest. Gson fills height, width, resolution and src from
 * JSON; callers set id and poiId. DBFlow stores it as a row, and Parcelable lets Android
 * components pass it to each other. The parcel constructor reads the fields in the same order
 * writeToParcel writes them: id, poiId, height, width, resolution, src. Changing either order
 * without the other scrambles the fields.
 */
package biz.te2.seasonpasses.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class PoiImage extends BaseModel implements Parcelable {

    String id;
    String poiId;

    @SerializedName("height")
    int height;

    @SerializedName("width")
    int width;

    @SerializedName("resolution")
    String resolution;

    @SerializedName("src")
    String src;

    public String getPoiId() { return poiId; }

    public int getHeight() { return height; }

    public int getWidth() { return width; }

    public String getResolution() {
        return resolution;
    }

    public String getSrc() {
        return src;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<PoiImage> CREATOR = new Parcelable.Creator<PoiImage>() {
        @Override
        public PoiImage createFromParcel(Parcel in) {
            return new PoiImage(in);
        }

        @Override
        public PoiImage[] newArray(int size) {
            return new PoiImage[size];
        }
    };

    /**
     * The table adapter's newInstance needs this no-argument constructor.
     */
    public PoiImage() {}

    private PoiImage(Parcel in) {
        this.id = in.readString();
        this.poiId = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
        this.resolution = in.readString();
        this.src = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero marks the parcel as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(poiId);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeString(resolution);
        dest.writeString(src);
    }
}
