/*
 * Holds one content detail (an id, label, description, parent id and list of images) that Gson
 * fills from JSON, DBFlow stores through Detail_Table and Android passes between components as a
 * Parcelable. The image URL shown for it is derived from the images list by matching the device
 * density. That URL is cached in imageSource and recomputed on each save, so the stored column
 * follows the images. The text getters turn null into an empty string, and the table adapter
 * writes through those getters. The nested Id enum maps string keys to named constants and falls
 * back to UNKNOWN.
 */
package biz.te2.seasonpasses.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import biz.te2.seasonpasses.utils.DisplayHelper;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class Detail extends BaseModel implements Parcelable {
    @SerializedName("id")
    private String id;
    /**
     * Auto-increment primary key that the table adapter writes back after insert; it stays at the
     * default 0 until saved, and the adapter's exists check treats 0 as not stored.
     */
    long dbId;
    /**
     * Persisted only as the event_id foreign-key column and not written to the parcel, so an
     * unparcelled Detail has no event.
     */
    Event event;

    /**
     * Unlike id, label and description, this has no null-to-empty getter, so it can be stored and
     * parcelled as null.
     */
    @SerializedName("parent_id")
    private String parentId;

    /**
     * Cached image URL, where null means not yet computed; it is a table column but is not in the
     * JSON mapping or the parcel, so after unparcelling getImage rebuilds it from images on first
     * call.
     */
    String imageSource;
    @SerializedName("label")
    private String label;
    @SerializedName("description")
    private String description;

    /**
     * Not a table column: the adapter neither writes nor reads it, so a Detail loaded from the
     * database has null images and relies on the stored imageSource.
     */
    @SerializedName("images")
    private List<PoiImage> images;

    public Detail() {
    }

    /**
     * Returns an empty string in place of null so callers and the adapter's bindings never get a
     * null id; getLabel and getDescription follow the same rule.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Keeps parentId equal to the event's id; event must be non-null because its id is read at
     * once.
     */
    public void setEvent(Event event) {
        this.event = event;
        this.parentId = event.getId();
    }

    // Picks the image matching the device density, falling back to the last one
    private String getImageSource() {
        // With no images there is nothing to choose from, so null is returned; getImage then
        // leaves its cache null and tries again on the next call.
        if (images == null) {
            return null;
        }
        // The density string comes from the application context that FlowManager holds and is
        // compared with each image's resolution.
        final String res = DisplayHelper.getDeviceDensity(FlowManager.getContext());
        String image = "";
        // The loop does not stop at a match, so when several images share the device density the
        // last one wins; for example resolutions [a, b, a] with density a yield the third image's
        // src.
        for (final PoiImage poiImage : images) {
            if (poiImage.getResolution().equals(res)) {
                image = poiImage.getSrc();
            }
        }
        // No match, or a match whose src is empty, falls back to the last image in the list; an
        // empty list leaves the empty string, which getImage then caches.
        if (TextUtils.isEmpty(image) && !images.isEmpty()) {
            image = images.get(images.size() - 1).getSrc();
        }
        return image;
    }

    public void setImageSource(String src) {
        this.imageSource = src;
    }

    /**
     * Fills the cache on first use; a value set through setImageSource or loaded from the table is
     * returned unchanged and is not recomputed here.
     */
    public String getImage() {
        if (imageSource == null) {
            imageSource = getImageSource();
        }
        return imageSource;
    }

    @Override
    public boolean save() {
        // The cached URL is recomputed before each save so the stored column reflects the current
        // images and density; if images is null the cached value is kept.
        if (images != null) {
            imageSource = getImageSource();
        }
        // Reports whatever super.save() returned.
        return super.save();
    }

    // start Parcelable region
    protected Detail(final Parcel in) {
        // The read order must match writeToParcel exactly: id, label, description, images, then
        // dbId and parentId.
        this.id = in.readString();
        this.label = in.readString();
        this.description = in.readString();
        // createTypedArrayList pairs with writeTypedList on the writing side, and a null list
        // written there comes back as null.
        this.images = in.createTypedArrayList(PoiImage.CREATOR);
        // event and imageSource are not read, so they stay null and getImage recomputes the URL
        // from images.
        this.dbId = in.readLong();
        this.parentId = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static field to rebuild Detail objects and
     * arrays of them.
     */
    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel source) {
            return new Detail(source);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This write order is the contract for the protected Parcel constructor; a new field must
        // be added at the same position in both.
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.description);
        dest.writeTypedList(this.images);
        dest.writeLong(this.dbId);
        dest.writeString(this.parentId);
    }

    // end Parcelable region

    public enum Id {
        /**
         * Each constant wraps a string key; fromKey scans in declaration order, so the order of
         * constants decides which one a shared key resolves to.
         */
        PASS_TYPE_BENEFITS_GOLD("textAnnualPass-GOLD-15m"),
        PASS_TYPE_BENEFITS_PLATINUM("textAnnualPass-PLATINUM-15m"),
        PASS_TYPE_BENEFITS_REGULAR("textAnnualPass-REGULAR-15m"),
        PASS_TYPE_BENEFITS_WATERPARK("textAnnualPass-WATER_PARK-15m"),
        PASS_TYPE_BENEFITS_GENERIC("textAnnualPass-GENERIC-15m"),

        // Not pre-defined pass types
        PASS_TYPE_BENEFITS_PASS1("textAnnualPass-PASS1-15m"),
        PASS_TYPE_BENEFITS_PASS2("textAnnualPass-PASS2-15m"),
        PASS_TYPE_BENEFITS_PASS3("textAnnualPass-PASS3-15m"),
        PASS_TYPE_BENEFITS_PASS4("textAnnualPass-PASS4-15m"),
        PASS_TYPE_BENEFITS_PASS5("textAnnualPass-PASS5-15m"),
        PASS_TYPE_BENEFITS_PASS6("textAnnualPass-PASS6-15m"),
        PASS_TYPE_BENEFITS_PASS7("textAnnualPass-PASS7-15m"),
        PASS_TYPE_BENEFITS_PASS8("textAnnualPass-PASS8-15m"),
        PASS_TYPE_BENEFITS_PASS9("textAnnualPass-PASS9-15m"),
        PASS_TYPE_BENEFITS_PASS10("textAnnualPass-PASS10-15m"),

        // Start Pass Type Display Names
        PASS_TYPE_DISPLAY_NAME_GOLD("textAnnualPass-GOLD-15m"),
        PASS_TYPE_DISPLAY_NAME_PLATINUM("textAnnualPass-PLATINUM-15m"),
        PASS_TYPE_DISPLAY_NAME_REGULAR("textAnnualPass-REGULAR-15m"),
        PASS_TYPE_DISPLAY_NAME_WATERPARK("textAnnualPass-WATER_PARK-15m"),
        PASS_TYPE_DISPLAY_NAME_GENERIC("textAnnualPass-GENERIC-15m"),

        // Not pre-defined pass types
        PASS_TYPE_DISPLAY_NAME_PASS1("textAnnualPass-PASS1-15m"),
        PASS_TYPE_DISPLAY_NAME_PASS2("textAnnualPass-PASS2-15m"),
        PASS_TYPE_DISPLAY_NAME_PASS3("textAnnualPass-PASS3-15m"),
        PASS_TYPE_DISPLAY_NAME_PASS4("textAnnualPass-PASS4-15m"),
        PASS_TYPE_DISPLAY_NAME_PASS5("textAnnualPass-PASS5-15m"),
        PASS_TYPE_DISPLAY_NAME_PASS6("textAnnualPass-PASS6-15m"),
        PASS_TYPE_DISPLAY_NAME_PASS7("textAnnualPass-PASS7-15m"),
        PASS_TYPE_DISPLAY_NAME_PASS8("textAnnualPass-PASS8-15m"),
        PASS_TYPE_DISPLAY_NAME_PASS9("textAnnualPass-PASS9-15m"),
        PASS_TYPE_DISPLAY_NAME_PASS10("textAnnualPass-PASS10-15m"),
        // end Pass Type Display Names

        PASS_IMAGE_PLATINUM("backgroundPassImage-PLATINUM"),
        PASS_IMAGE_GOLD("backgroundPassImage-GOLD"),
        PASS_IMAGE_REGULAR("backgroundPassImage-REGULAR"),
        PASS_IMAGE_GENERIC("backgroundPassImage-GENERIC"),

        // Start not pre-defined pass types
        PASS_IMAGE_PASS1("backgroundPassImage-PASS1"),
        PASS_IMAGE_PASS2("backgroundPassImage-PASS2"),
        PASS_IMAGE_PASS3("backgroundPassImage-PASS3"),
        PASS_IMAGE_PASS4("backgroundPassImage-PASS4"),
        PASS_IMAGE_PASS5("backgroundPassImage-PASS5"),
        PASS_IMAGE_PASS6("backgroundPassImage-PASS6"),
        PASS_IMAGE_PASS7("backgroundPassImage-PASS7"),
        PASS_IMAGE_PASS8("backgroundPassImage-PASS8"),
        PASS_IMAGE_PASS9("backgroundPassImage-PASS9"),
        PASS_IMAGE_PASS10("backgroundPassImage-PASS10"),
        // end Not pre-defined pass types

        // Start Hero Pass Images
        HERO_PASS_IMAGE_PLATINUM("heroPassImage-PLATINUM"),
        HERO_PASS_IMAGE_GOLD("heroPassImage-GOLD"),
        HERO_PASS_IMAGE_REGULAR("heroPassImage-REGULAR"),
        HERO_PASS_IMAGE_GENERIC("heroPassImage-GENERIC"),

        // Start not pre-defined pass types
        HERO_PASS_IMAGE_PASS1("heroPassImage-PASS1"),
        HERO_PASS_IMAGE_PASS2("heroPassImage-PASS2"),
        HERO_PASS_IMAGE_PASS3("heroPassImage-PASS3"),
        HERO_PASS_IMAGE_PASS4("heroPassImage-PASS4"),
        HERO_PASS_IMAGE_PASS5("heroPassImage-PASS5"),
        HERO_PASS_IMAGE_PASS6("heroPassImage-PASS6"),
        HERO_PASS_IMAGE_PASS7("heroPassImage-PASS7"),
        HERO_PASS_IMAGE_PASS8("heroPassImage-PASS8"),
        HERO_PASS_IMAGE_PASS9("heroPassImage-PASS9"),
        HERO_PASS_IMAGE_PASS10("heroPassImage-PASS10"),
        // end not pre-defined pass types

        // Start Photos
        FUN_PIX_LOGO("myPhotos-funpixLogo"),
        PHOTOS_LOGIN_BACKGROUND("myPhotos-background"),
        // end Photos

        // Start Membership
        PASS_TOP_IMAGE_URL_STRING_GOLD("topPassImage-GOLD"),
        PLATINUM_PASS_TOP_IMAGE_URL_STRING("topPassImage-PLATINUM"),
        REGULAR_PASS_TOP_IMAGE_URL_STRING("topPassImage-REGULAR"),
        GENERIC_PASS_TOP_IMAGE_URL_STRING("topPassImage-GENERIC"),

        // start not pre-defined pass types
        PASS_TOP_IMAGE_URL_STRING_PASS1("topPassImage-PASS1"),
        PASS_TOP_IMAGE_URL_STRING_PASS2("topPassImage-PASS2"),
        PASS_TOP_IMAGE_URL_STRING_PASS3("topPassImage-PASS3"),
        PASS_TOP_IMAGE_URL_STRING_PASS4("topPassImage-PASS4"),
        PASS_TOP_IMAGE_URL_STRING_PASS5("topPassImage-PASS5"),
        PASS_TOP_IMAGE_URL_STRING_PASS6("topPassImage-PASS6"),
        PASS_TOP_IMAGE_URL_STRING_PASS7("topPassImage-PASS7"),
        PASS_TOP_IMAGE_URL_STRING_PASS8("topPassImage-PASS8"),
        PASS_TOP_IMAGE_URL_STRING_PASS9("topPassImage-PASS9"),
        PASS_TOP_IMAGE_URL_STRING_PASS10("topPassImage-PASS10"),
        // end not pre-defined pass types

        QUICK_CODE_IMAGE_URL_STRING("quickCodeImage"),
        SIGN_UP_IMAGE_URL_STRING("signUpImage"),

        // start bottom pass images
        PASS_BOTTOM_IMAGE_URL_STRING_GOLD("bottomPassImage-GOLD"),
        PASS_BOTTOM_IMAGE_URL_STRING_PLATINUM("bottomPassImage-PLATINUM"),
        PASS_BOTTOM_IMAGE_URL_STRING_REGULAR("bottomPassImage-REGULAR"),
        PASS_BOTTOM_IMAGE_URL_STRING_GENERIC("bottomPassImage-GENERIC"),

        // start not pre-defined pass types
        PASS_BOTTOM_IMAGE_URL_STRING_PASS1("bottomPassImage-PASS1"),
        PASS_BOTTOM_IMAGE_URL_STRING_PASS2("bottomPassImage-PASS2"),
        PASS_BOTTOM_IMAGE_URL_STRING_PASS3("bottomPassImage-PASS3"),
        PASS_BOTTOM_IMAGE_URL_STRING_PASS4("bottomPassImage-PASS4"),
        PASS_BOTTOM_IMAGE_URL_STRING_PASS5("bottomPassImage-PASS5"),
        PASS_BOTTOM_IMAGE_URL_STRING_PASS6("bottomPassImage-PASS6"),
        PASS_BOTTOM_IMAGE_URL_STRING_PASS7("bottomPassImage-PASS7"),
        PASS_BOTTOM_IMAGE_URL_STRING_PASS8("bottomPassImage-PASS8"),
        PASS_BOTTOM_IMAGE_URL_STRING_PASS9("bottomPassImage-PASS9"),
        PASS_BOTTOM_IMAGE_URL_STRING_PASS10("bottomPassImage-PASS10"),
        // end not pre-defined pass types

        // end bottom pass images

        PASSES_ADD_COACH_IMAGE_URL_STRING("passesAddCoach"),
        PASS_ENLARGE_COACH_IMAGE_URL_STRING("passEnlargeCoach"),
        PASS_INFO_COACH_IMAGE_URL_STRING("passInfoCoach"),
        PASSES_BARCODE_BUTTON_IMAGE_URL_STRING("passesBarcodeButton"),
        PASSES_CHECK_OFF_IMAGE_URL_STRING("passesCheckOff"),
        PASSES_CHECK_ON_IMAGE_URL_STRING("passesCheckOn"),
        PASSES_CONFIRM_CHECK_IMAGE_URL_STRING("passesConfirmCheck"),
        PASS_INFO_ICON_IMAGE_URL_STRING("passInfoIcon"),
        PASSES_INFO_ICON_WHITE_IMAGE_URL_STRING("passesInfoIconWhite"),
        PASSES_IN_APP_PASS_LOGO_IMAGE_URL_STRING("passesInAppPassLogo"),
        PASSES_NEW_BANNER_IMAGE_URL_STRING("passesNewBanner"),
        PASSES_NO_PASS_ICON_IMAGE_URL_STRING("passesNoPassIcon"),
        PASSES_BACKGROUND_IMAGE_URL_STRING("passesBackground"),
        PASSES_PHOTO_PLACEHOLDER_IMAGE_URL_STRING("passesPhotoPlaceholder"),
        PASSES_PLUS_ICON_IMAGE_URL_STRING("passesPlusIcon"),
        PASSES_TRASH_ICON_IMAGE_URL_STRING("passesTrashIcon"),
        SIGN_UP_BACKGROUND_IMAGE_URL_STRING("signUpBackground"),
        SIGN_UP_EMAIL_BUTTON_IMAGE_URL_STRING("signUpEmailButton"),
        SIGN_UP_FACEBOOK_BUTTON_IMAGE_URL_STRING("signUpFacebookButton"),
        SIGN_UP_LOGO_IMAGE_URL_STRING("signUpLogo"),
        SIGN_UP_SUCCESS_IMAGE_URL_STRING("signUpSuccessImage"),
        // end Membership


        // start Carousel
        TUTORIAL_CAR_FINDER_IMAGE_URL_STRING("tutorialCarFinder"),
        TUTORIAL_RIDE_WAIT_TIMES_IMAGE_URL_STRING("tutorialRideWaitTimes"),
        TUTORIAL_SPECIAL_OFFERS_IMAGE_URL_STRING("tutorialSpecialOffers"),
        // end Carousel


        // Interactive Map

        TUTORIAL_MAP_HOW_TO_IMAGE_URL_STRING("tutorialMapHowTo"),
        TUTORIAL_WAYFINDING_IMAGE_URL_STRING("tutorialWayfinding"),
        MAP_LIST_ICON_IMAGE_URL_STRING("mapListIcon"),
        MAP_MY_LOCATION_ICON_IMAGE_URL_STRING("mapMyLocationIcon"),
        MAP_PIN_ICON_IMAGE_URL_STRING("mapPinIcon"),
        MAP_BLURRED_BACKGROUND_IMAGE_URL_STRING("mapBlurredBackground"),
        // end Interactive Map

        HAUNT_LIST_BACKGROUND_IMAGE_URL_STRING("hauntListBackground"),
        GUEST_SERVICES_IMAGE_URL_STRING("guestServicesImage"),
        PLAN_MY_TRIP_IMAGE_URL_STRING("planMyTripImage"),
        BUY_TICKETS_IMAGE_URL_STRING("buyTicketsImage"),
        PLACES_TO_STAY_IMAGE_URL_STRING("placesToStayImage"),
        CAR_FINDER_POI_ICON_IMAGE_URL_STRING("carFinderPoiIcon"),
        GO_HERE_ICON("poiDetailGoHereLabel"),
        NAV_ITEM_LOGOS("navItemLogos"),
        PRODUCT_LIST_BACKGROUND_IMAGE("productListBackgroundImages"),
        HOME_PAGE_AD("homePageAd"),
        /**
         * Result of fromKey for any key that matches no other constant.
         */
        UNKNOWN("");

        private String key;

        Id(String key) {
            this.key = key;
        }

        /**
         * Linear search over all constants on each call; a null key matches nothing because
         * equals(null) is false, so it yields UNKNOWN.
         */
        public static Id fromKey(String key) {
            for (final Id id : Id.values()) {
                if (id.getKey().equals(key)) {
                    return id;
                }
            }
            return UNKNOWN;
        }

        public String getKey() {
            return key;
        }
    }
}
