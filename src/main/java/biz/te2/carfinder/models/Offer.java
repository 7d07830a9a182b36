/*
 * Model of an offer that Gson fills from JSON. Each scalar field binds to the JSON key of the same
 * name. A nested Barcode holds format and data strings, and linkedPois is a mutable list that
 * callers can append to. Getters return fields as stored, and timestamps stay raw strings.
 */
package biz.te2.carfinder.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Offer extends Message {

    @SerializedName("id")
    protected String id;
    @SerializedName("title")
    protected String title;
    @SerializedName("description")
    protected String description;
    @SerializedName("preRedemptionMessage")
    protected String preRedemptionMessage;
    @SerializedName("postRedemptionMessage")
    protected String postRedemptionMessage;
    @SerializedName("finePrint")
    protected String finePrint;
    @SerializedName("publishTimestamp")
    protected String publishTimestamp;
    @SerializedName("expireTimestamp")
    protected String expireTimestamp;
    /**
     * Stays 0 when the JSON omits the key.
     */
    @SerializedName("timer")
    protected int timer;
    @SerializedName("barcode")
    protected Barcode barcode;

    protected List<String> linkedPois = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPreRedemptionMessage() {
        return preRedemptionMessage;
    }

    public String getPostRedemptionMessage() {
        return postRedemptionMessage;
    }

    public String getFinePrint() {
        return finePrint;
    }

    public String getPublishTimestamp() {
        return publishTimestamp;
    }

    public String getExpireTimestamp() {
        return expireTimestamp;
    }

    public int getTimer() {
        return timer;
    }

    public Barcode getBarcode() {
        return barcode;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing Offer instance.
     */
    public class Barcode {

        @SerializedName("format")
        protected String format;
        @SerializedName("data")
        protected String data;

        public String getFormat() {
            return format;
        }

        public String getData() {
            return data;
        }
    }

    /**
     * Returns the stored list itself, so changes made through it affect this offer.
     */
    public List<String> getLinkedPois() {
        return linkedPois;
    }

    public void addLinkedPoi(String poi) {
        linkedPois.add(poi);
    }

}
