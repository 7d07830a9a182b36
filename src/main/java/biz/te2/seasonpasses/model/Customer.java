/*
 * Customer record attached to one season pass through beldaVexId, filled from JSON by Gson and
 * stored as a row by Customer_Table. The JSON images list has no column, so save copies the first
 * image's src into imageSource before writing. getImage returns the first listed image while the
 * list is present, or else rebuilds one from the stored imageSource, as happens after a row is
 * read back.
 */
package biz.te2.seasonpasses.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.List;

public class Customer extends BaseModel implements Serializable {

    long id;

    long beldaVexId;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName(value = "phone")
    private String phone;

    /**
     * Has no JSON name. It is set either by save from the first image or by Customer_Table from
     * the imageSource column.
     */
    private String imageSource;

    @SerializedName("images")
    private List<Image> images;

    BeldaVex beldaVex;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getImageSource() {
        return imageSource;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    /**
     * For JSON images [{"src":"a"}] this returns that first image. For a customer loaded from the
     * table, images is null, so a new Image wrapping imageSource is returned, and its source may
     * itself be null.
     */
    public Image getImage() {
        if (images != null && images.size() > 0)
            return images.get(0);
        return new Image(imageSource);
    }

    public BeldaVex getBeldaVex() {
        return beldaVex;
    }

    public void setBeldaVex(BeldaVex beldaVex) {
        this.beldaVex = beldaVex;
    }

    public long getBeldaVexId() {
        return beldaVexId;
    }

    public void setBeldaVexId(long beldaVexId) {
        this.beldaVexId = beldaVexId;
    }

    @Override
    public boolean save() {
        // The copy must happen before super.save, because the table binds imageSource through
        // getImageSource when the row is written.
        if (images != null && images.size() > 0)
            setImageSource(images.get(0).getSource());
        super.save();
        return true;
    }

    @Override
    public String toString() {
        // A missing name prints as "null", for example "Ann null".
        return firstName + " " + lastName;
    }

    /**
     * Holds one JSON image entry. Only its src field is read, as source.
     */
    private class Image {
        @SerializedName("src")
        private String source;

        public Image(String src) {
            source = src;
        }

        public String getSource() {
            return source;
        }

        @Override
        public String toString() {
            return "Image{" +
                    "source='" + source + '\'' +
                    '}';
        }
    }
}
