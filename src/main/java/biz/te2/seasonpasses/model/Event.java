/*
 * Describes an event, on top of ShowData, with a list of keyed detail records and a map id and
 * version taken from a nested map object. Details load lazily from the Detail table by event_id,
 * and the named getters look up fixed detail ids, returning "" when the detail is absent. save
 * writes the event row first, then points each detail back at this event and saves it.
 */
package biz.te2.seasonpasses.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class Event extends ShowData {

    @SerializedName("details")
    List<Detail> details;

    @SerializedName("map")
    Map map;

    String mapId;

    int mapVersion;

    public List<Detail> getDetails() {
        if (details == null) {
            details = SQLite.select()
                    .from(Detail.class)
                    .where(Detail_Table.event_id.is(id))
                    .queryList();
        }
        return details;
    }

    /**
     * Loads details on first use, then scans them in order. With duplicate ids the first match
     * wins. A detail whose own id is null throws a NullPointerException, because equals is called
     * on it.
     */
    public Detail getDetailById(String id) {
        if (details == null) {
            details = getDetails();
            if (details == null) return null;
        }
        for (Detail detail : details) {
            if (detail.getId().equals(id))
                return detail;
        }
        return null;
    }

    public String getModuleSetId() {
        Detail detail = getDetailById("eventModuleSetId");
        if (detail != null)
            return detail.getDescription();
        return "";
    }

    public String getMenuBackgroundImage() {
        Detail detail = getDetailById("navBackgroundImages");
        return detail != null ? detail.getImage() : "";
    }

    public String getMenuItemImage() {
        Detail detail = getDetailById(Detail.Id.NAV_ITEM_LOGOS.getKey());
        return detail != null ? detail.getImage() : "";
    }

    public String getVelvoVoId() {
        Detail detail = getDetailById("eventVelvoVoId");
        if (detail != null)
            return detail.getDescription();
        return "";
    }

    public String getMapId() { return mapId; }

    public int getMapVersion() { return mapVersion; }

    @Override
    public boolean save() {
        // Flattens the nested map into plain fields so they can be stored as columns. With no map,
        // values loaded earlier from the database are kept.
        if (map != null) {
            mapId = map.getMapId();
            mapVersion = map.getVersion();
        }
        boolean saved = super.save();

        if (details != null) {
            for (Detail detail : details) {
                // Setting the owner before each save gives the detail row this event as its
                // foreign key.
                detail.setEvent(this);
                // The non-short-circuit &= still saves every remaining detail after one save
                // fails.
                saved &= detail.save();
            }
        }
        // Returns true only if every save reported success.
        return saved;
    }

    /**
     * Matches the JSON shape of the "map" object. Only its two values are copied onto the event.
     */
    protected class Map {
        @SerializedName("id")
        private String mapId;

        @SerializedName("version")
        private int version;

        public String getMapId() { return mapId; }

        public int getVersion() { return version; }
    }
}
