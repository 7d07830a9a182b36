/*
 * Enumerates the parks, each with a short string id and a numeric uid, plus UNKNOWN with an empty
 * id and uid -1. The id builds the drawable name used by getImage. The entrance, map, name and
 * location getters return fixed strings chosen by a switch. NEW_BRAUNFELS and GALVESTON have their
 * own values, and every other constant, UNKNOWN included, falls to the shared default branch.
 */
package app.park;

import android.content.Context;

import com.cedarfair.dorneypark.R;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;

public enum Park {

    CAROWINDS("ca", 30),
    CEDAR_POINT("cp", 1),
    CANADAS_WONDERLAND("cw", 40),
    DORNEY_PARK("dp", 8),
    KINGS_DOMINION("kd", 25),
    MICHIGANS_ADVENTURE("ma", 12),
    GREAT_AMERICA("ga", 35),
    KINGS_ISLAND("ki", 20),
    KNOTTSBERRY_FARM("kb", 4),
    VALLEY_FAIR("vf", 14),
    WORLDS_OF_FUN("wf", 6),
    NEW_BRAUNFELS("nb", 26),
    GALVESTON("gv", 27),

    /**
     * Fallback constant; its empty id makes getImage look up a name with no prefix.
     */
    UNKNOWN("", -1);

    @NotNull
    public static final ParkCompanion Companion = new ParkCompanion();

    @NotNull
    private final String id;

    private final int uid;

    Park(String id, int uid) {
        this.id = id;
        this.uid = uid;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    /**
     * The uid is returned as its decimal text, so DORNEY_PARK gives "8" and UNKNOWN gives "-1".
     */
    @NotNull
    public final String getUid() {
        return String.valueOf(this.uid);
    }

    /**
     * Looks up a drawable named from the id in the app's own package, for example
     * "kd_park_selector_image" for KINGS_DOMINION, and falls back to the logo drawable.
     */
    public final int getImage(@NotNull Context context) {
        Object identifier;
        try {
            identifier = context.getResources().getIdentifier(this.id + "_park_selector_image", "drawable", context.getPackageName());
        } catch (Throwable e) {
            identifier = ResultKt.createFailure(e);
        }

        // A failure becomes null, which then selects the logo below.
        Integer imageId = (Integer) (identifier instanceof Result.Failure ? null : identifier);
        // getIdentifier returns 0 when no drawable exists for this park
        return imageId != null && imageId != 0 ? imageId : R.drawable.logo;
    }

    /**
     * Like the other entrance getters, this returns its value as text, not as a number.
     */
    @NotNull
    public final String getEntranceLat() {
        String value;
        switch (this) {
            case NEW_BRAUNFELS:
                value = "29.713259844705878";
                break;
            case GALVESTON:
                value = "29.270379445940517";
                break;
            default:
                value = "40.57852617259819";
                break;
        }

        return value;
    }

    @NotNull
    public final String getEntranceLong() {
        String value;
        switch (this) {
            case NEW_BRAUNFELS:
                value = "-98.12476146664967";
                break;
            case GALVESTON:
                value = "-94.8517402709996";
                break;
            default:
                value = "-75.53132253359065";
                break;
        }

        return value;
    }

    @NotNull
    public final String getEntranceHeading() {
        String value;
        switch (this) {
            case NEW_BRAUNFELS:
                value = "250";
                break;
            case GALVESTON:
                value = "80";
                break;
            default:
                value = "16.87617011837926";
                break;
        }

        return value;
    }

    /**
     * Stacked case labels give NEW_BRAUNFELS and GALVESTON one shared value in this getter and in
     * getEntranceTilt: both get span "150" and tilt "0.5", while every other park gets "100" for
     * both.
     */
    @NotNull
    public final String getEntranceSpan() {
        String value;
        switch (this) {
            case NEW_BRAUNFELS:
            case GALVESTON:
                value = "150";
                break;
            default:
                value = "100";
                break;
        }

        return value;
    }

    @NotNull
    public final String getEntranceTilt() {
        String value;
        switch (this) {
            case NEW_BRAUNFELS:
            case GALVESTON:
                value = "0.5";
                break;
            default:
                value = "100";
                break;
        }

        return value;
    }

    @NotNull
    public final String getMapId() {
        String value;
        switch (this) {
            case NEW_BRAUNFELS:
                value = "56addcc5-db6a-4055-88e8-4e9614488dc8";
                break;
            case GALVESTON:
                value = "b90649f3-928f-4f1b-8e50-ae68dce3ed2f";
                break;
            default:
                value = "2099f2e9-5a4c-46f1-932b-23a3fed2c0c3";
        }

        return value;
    }

    /**
     * Only NEW_BRAUNFELS and GALVESTON have a name here; every other constant returns an empty
     * string, not null, and getLocation follows the same rule.
     */
    @NotNull
    public final String getParkName() {
        String value;
        switch (this) {
            case NEW_BRAUNFELS:
                value = "New Braunfels";
                break;
            case GALVESTON:
                value = "Galveston";
                break;
            default:
                value = "";
        }

        return value;
    }

    @NotNull
    public final String getLocation() {
        String value;
        switch (this) {
            case NEW_BRAUNFELS:
                value = "New Braunfels, TX";
                break;
            case GALVESTON:
                value = "Galveston, TX";
                break;
            default:
                value = "";
        }

        return value;
    }
}
