package biz.te2.seasonpasses.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Barcode row tied to one season pass by beldaVexId; format and data are filled from JSON
 * through Gson.
 */
public class Barcode extends BaseModel implements Serializable {

    /**
     * Zero until the database assigns the autoincrement key on first insert.
     */
    long id;

    long beldaVexId;

    @SerializedName("format")
    String format;

    @SerializedName("data")
    String data;

    /**
     * Not persisted; the table adapter writes only the id, not this reference.
     */
    BeldaVex beldaVex;

    public String getFormat() {
        return this.format;
    }

    public String getData() {
        return this.data;
    }


    public BeldaVex getBeldaVex() {
        return beldaVex;
    }

    public long getBeldaVexId() {
        return beldaVexId;
    }

    public void setBeldaVexId(long beldaVexId) {
        this.beldaVexId = beldaVexId;
    }

    public void setBeldaVex(BeldaVex beldaVex) {
        this.beldaVex = beldaVex;
    }
}
