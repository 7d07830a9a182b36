/*
 * Holds a venue lookup response as Gson reads it from JSON. The top level carries the venue and an
 * insideLocation flag, and the nested Venue, Hours, Location and Center classes mirror the nested
 * JSON objects. Fields are filled only by Gson through their @SerializedName keys and exposed
 * read-only through getters, so a key missing from the JSON leaves objects and strings null and
 * numbers and booleans at 0 or false.
 */
package biz.te2.seasonpasses.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class VenueInfo {

    @SerializedName("venue")
    private Venue venue;

    @SerializedName("insideLocation")
    private boolean insideLocation;

    public Venue getVenue() {
        return venue;
    }

    public boolean isInsideLocation() {
        return insideLocation;
    }


    /**
     * The area is a center point plus an integer radius; units is kept as the raw string, and
     * nothing here converts the radius by it.
     */
    public class Location {

        @SerializedName("center")
        private Center center;

        @SerializedName("radius")
        private int radius;

        @SerializedName("units")
        private String units;

        public Center getCenter() {
            return center;
        }

        public int getRadius() {
            return radius;
        }

        public String getUnits() {
            return units;
        }

        public class Center {

            @SerializedName("lat")
            private double lat;

            @SerializedName("lon")
            private double lon;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }
    }

    public class Venue {

        @SerializedName("id")
        private String id;

        /**
         * Keys and values both stay plain strings exactly as they appear in the JSON object.
         */
        @SerializedName("messages")
        private Map<String, String> messages;

        @SerializedName("gmtOffset")
        private int gmtOffset;

        @SerializedName("hours")
        private Hours hours;

        @SerializedName("name")
        private String name;

        @SerializedName("brandId")
        private String brandId;

        @SerializedName("details")
        private List<Detail> details;

        @SerializedName("timeZone")
        private String timeZone;

        /**
         * Declared as List<Object>, so Gson builds each element from the shape of its JSON value,
         * such as maps for objects, strings for text and doubles for numbers.
         */
        @SerializedName("images")
        private List<Object> images;

        @SerializedName("location")
        private Location location;

        public String getId() {
            return id;
        }

        public Map<String, String> getMessages() {
            return messages;
        }

        public int getGmtOffset() {
            return gmtOffset;
        }

        public Hours getHours() {
            return hours;
        }

        public String getName() {
            return name;
        }

        public String getBrandId() {
            return brandId;
        }

        public List<Detail> getDetails() {
            return details;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public List<Object> getImages() {
            return images;
        }

        public Location getLocation() {
            return location;
        }

        public class Hours {

            @SerializedName("isOpen")
            private boolean isOpen;

            /**
             * The JSON keys are "open" and "close"; both times stay as the strings received,
             * without parsing.
             */
            @SerializedName("open")
            private String openTime;

            @SerializedName("close")
            private String closeTime;

            public boolean isOpen() {
                return isOpen;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getCloseTime() {
                return closeTime;
            }
        }
    }
}
