/*
 * Holds the data of one point of interest as a value object. The main constructor fails on a null
 * fimsId, uid, name or subtitle and stores every argument as given. The defaulting constructor
 * first replaces a few trailing arguments according to two bit masks and then delegates to the
 * main one. equals, hashCode and toString each walk all fields in the main constructor's parameter
 * order, so two instances are equal only when every field matches, with lists compared by their
 * own equals. Most fields are final, but showsTime and operatingHours can be reassigned, and both
 * feed equality and hashing.
 */
package app.poi2;

import kotlin.jvm.internal.Intrinsics;
import app.database.models.ShowType;

import java.util.List;

public final class Poi {

    /**
     * The raw lists age, audience, dietary, events, fastLanes, foodType, media, parkModes and
     * seating are never checked for null. equals compares each with Intrinsics.areEqual, so a null
     * list and an empty list count as different.
     */
    public final List age;

    public final List audience;
    /**
     * Nullable; the defaulting constructor forces it to null whenever mask0 is negative, since a
     * negative int always has its top bit set.
     */
    public final PoiIdName cabanaType;

    /**
     * Not checked for null; equals compares it by reference, which for PoiCategory enum constants
     * matches comparing values, and hashCode adds 0 when it is null.
     */
    public final PoiCategory category;

    public final List dietary;
    public final String description;

    public final List events;

    public final List fastLanes;

    /**
     * Compared first in equals, so two instances with different fimsId values are told apart
     * before any other field is read.
     */
    public final String fimsId;

    public final List foodType;
    /**
     * Nullable and compared with Intrinsics.areEqual, so its own equals decides whether two POIs
     * match on it.
     */
    public final PoiHeight heightRequirement;

    public final String iconPOI;

    public final String image;
    /**
     * Primitive flags such as this one have no null state and are compared with != in equals.
     */
    public final boolean isAcceptDiningPlan;
    public final boolean isMobileOrderEligible;
    public final boolean isTastingLocation;

    /**
     * Nullable, unlike name and subtitle; toString prints a null landmark as "null" and hashCode
     * adds 0 for it.
     */
    public final String landmark;

    public final PoiLocation location;

    public final String menu;

    public final List media;

    public final String name;

    /**
     * Not final, so it can be reassigned after construction. Because equals and hashCode both read
     * it, reassigning it on an instance already stored in a hash-based set or map changes that
     * instance's hash.
     */
    public List operatingHours;
    public final List parkModes;
    public final PoiIdName parkSection;
    /**
     * Primitive int, so equals compares it with != and no null case exists; the defaulting
     * constructor never alters it.
     */
    public final int poiId;

    public final List seating;

    /**
     * Reassignable like operatingHours, with the same effect on equals and hashCode.
     */
    public List showsTime;

    public final ShowType showType;

    public final String subtitle;

    /**
     * equals compares it by reference, unlike type, location and heightRequirement, which go
     * through Intrinsics.areEqual.
     */
    public final PoiIntensity thrillLevel;

    public final PoiType type;

    public final String uid;

    /**
     * Boxed, so it has three states: equals treats null as different from Boolean.FALSE, and
     * hashCode gives null 0 where FALSE gives 1237 and TRUE gives 1231.
     */
    public final Boolean waterRide;

    /**
     * Defaulting constructor: bits 26 to 31 of mask0 replace showsTime, operatingHours, parkModes, parkSection and
     * cabanaType with null, and bit 0 of mask1 sets isMobileOrderEligible to false. The bit values
     * are powers of two, with 67108864 being 1 << 26 and Integer.MIN_VALUE being 1 << 31. Bit 28
     * has no effect, so isTastingLocation is always passed through.
     */
    public Poi(String fimsId, String uid, String name, String landmark, int poiId, String subtitle, PoiCategory poiCategory, PoiLocation poiLocation, PoiType poiType, String description, Boolean waterRide, PoiHeight heightRequirement, PoiIntensity poiIntensity, List dietary, List seating, List audience, ShowType showType, List fastLanes, List events, List age, String image, String iconPOI, List media, String menu, boolean isAcceptDiningPlan, List foodType, List showsTime, List operatingHours, boolean isTastingLocation, List parkModes, PoiIdName parkSection, PoiIdName cabanaType, boolean isMobileOrderEligible, int mask0, int mask1) {
        // Only the five named arguments are masked; every other argument, including poiId and
        // isAcceptDiningPlan, passes through unchanged. For example, mask0 = 201326592 (67108864 +
        // 134217728) with mask1 = 0 nulls showsTime and operatingHours and keeps parkModes,
        // parkSection, cabanaType and isMobileOrderEligible. mask1 = 1 makes isMobileOrderEligible
        // false even when true was passed.
        this(fimsId, uid, name, landmark, poiId, subtitle, poiCategory, poiLocation, poiType, description, waterRide, heightRequirement, poiIntensity, dietary, seating, audience, showType, fastLanes, events, age, image, iconPOI, media, menu, isAcceptDiningPlan, foodType, (mask0 & 67108864) != 0 ? null : showsTime, (mask0 & 134217728) != 0 ? null : operatingHours, isTastingLocation, (mask0 & 536870912) != 0 ? null : parkModes, (mask0 & 1073741824) != 0 ? null : parkSection, (mask0 & Integer.MIN_VALUE) != 0 ? null : cabanaType, (mask1 & 1) != 0 ? false : isMobileOrderEligible);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here without a separate
        // check.
        if (!(other instanceof Poi)) {
            return false;
        }
        Poi poi = (Poi) other;
        String otherFimsId = poi.fimsId;
        // Intrinsics.areEqual returns true for two nulls, false when only one side is null, and
        // otherwise calls equals on this side's value.
        if (!Intrinsics.areEqual(this.fimsId, otherFimsId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, poi.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, poi.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.landmark, poi.landmark)) {
            return false;
        }
        if (this.poiId != poi.poiId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, poi.subtitle)) {
            return false;
        }
        // Reference comparison; for PoiCategory constants this matches value equality, and two
        // null categories count as equal.
        if (this.category != poi.category) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, poi.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, poi.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, poi.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waterRide, poi.waterRide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heightRequirement, poi.heightRequirement)) {
            return false;
        }
        if (this.thrillLevel != poi.thrillLevel) {
            return false;
        }
        // Under the List contract, two lists are equal only with the same size and equal elements
        // in the same order, so a reordered list makes two POIs unequal.
        if (!Intrinsics.areEqual(this.dietary, poi.dietary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seating, poi.seating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audience, poi.audience)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showType, poi.showType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fastLanes, poi.fastLanes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.events, poi.events)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.age, poi.age)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, poi.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconPOI, poi.iconPOI)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, poi.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menu, poi.menu)) {
            return false;
        }
        if (this.isAcceptDiningPlan != poi.isAcceptDiningPlan) {
            return false;
        }
        if (!Intrinsics.areEqual(this.foodType, poi.foodType)) {
            return false;
        }
        // Reads the current showsTime and operatingHours, so an instance equal to another can stop
        // being equal after either field is reassigned.
        if (!Intrinsics.areEqual(this.showsTime, poi.showsTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operatingHours, poi.operatingHours)) {
            return false;
        }
        if (this.isTastingLocation != poi.isTastingLocation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parkModes, poi.parkModes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parkSection, poi.parkSection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cabanaType, poi.cabanaType)) {
            return false;
        }
        return this.isMobileOrderEligible == poi.isMobileOrderEligible;
    }

    @Override
    public final int hashCode() {
        // fimsId, uid, name and subtitle are dereferenced without a null guard because the main
        // constructor rejects null for them. location is not checked by the constructor, so a
        // null location contributes 0.
        int hashCode = this.fimsId.hashCode() * 31;
        // Each following step folds the next field into the running total in the order equals
        // compares them. The fields hashed inline add 0 when null instead of throwing.
        int c = strings.HashUtils.hash(this.uid, hashCode, 31);
        int c2 = strings.HashUtils.hash(this.name, c, 31);
        String str = this.landmark;
        int a = strings.HashUtils.hash(this.poiId, (c2 + (str == null ? 0 : str.hashCode())) * 31, 31);
        int c3 = strings.HashUtils.hash(this.subtitle, a, 31);
        PoiCategory poiCategory = this.category;
        int hashCode2 = (c3 + (poiCategory == null ? 0 : poiCategory.hashCode())) * 31;
        PoiLocation poiLocation = this.location;
        int hashCode3 = ((poiLocation == null ? 0 : poiLocation.hashCode()) + hashCode2) * 31;
        PoiType poiType = this.type;
        int hashCode4 = (hashCode3 + (poiType == null ? 0 : poiType.hashCode())) * 31;
        String str2 = this.description;
        int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.waterRide;
        int hashCode6 = (hashCode5 + (bool == null ? 0 : bool.hashCode())) * 31;
        PoiHeight waitTime = this.heightRequirement;
        int hashCode7 = (hashCode6 + (waitTime == null ? 0 : waitTime.hashCode())) * 31;
        PoiIntensity poiIntensity = this.thrillLevel;
        int hashCode8 = (hashCode7 + (poiIntensity == null ? 0 : poiIntensity.hashCode())) * 31;
        List list = this.dietary;
        int hashCode9 = (hashCode8 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.seating;
        int hashCode10 = (hashCode9 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.audience;
        int hashCode11 = (hashCode10 + (list3 == null ? 0 : list3.hashCode())) * 31;
        ShowType showType2 = this.showType;
        int hashCode12 = (hashCode11 + (showType2 == null ? 0 : showType2.hashCode())) * 31;
        int b = strings.HashUtils.hash(this.fastLanes, hashCode12, 31);
        List list4 = this.events;
        int hashCode13 = (b + (list4 == null ? 0 : list4.hashCode())) * 31;
        List list5 = this.age;
        int hashCode14 = (hashCode13 + (list5 == null ? 0 : list5.hashCode())) * 31;
        String str3 = this.image;
        int hashCode15 = (hashCode14 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.iconPOI;
        int hashCode16 = (hashCode15 + (str4 == null ? 0 : str4.hashCode())) * 31;
        List list6 = this.media;
        int hashCode17 = (hashCode16 + (list6 == null ? 0 : list6.hashCode())) * 31;
        String str5 = this.menu;
        int hashCode18 = (hashCode17 + (str5 == null ? 0 : str5.hashCode())) * 31;
        int d = strings.HashUtils.hash(this.isAcceptDiningPlan, hashCode18, 31);
        List list7 = this.foodType;
        int hashCode19 = (d + (list7 == null ? 0 : list7.hashCode())) * 31;
        List list8 = this.showsTime;
        int hashCode20 = (hashCode19 + (list8 == null ? 0 : list8.hashCode())) * 31;
        List list9 = this.operatingHours;
        int hashCode21 = (hashCode20 + (list9 == null ? 0 : list9.hashCode())) * 31;
        int d2 = strings.HashUtils.hash(this.isTastingLocation, hashCode21, 31);
        List list10 = this.parkModes;
        int hashCode22 = (d2 + (list10 == null ? 0 : list10.hashCode())) * 31;
        PoiIdName poiIdName = this.parkSection;
        int hashCode23 = (hashCode22 + (poiIdName == null ? 0 : poiIdName.hashCode())) * 31;
        PoiIdName poiIdName2 = this.cabanaType;
        // The last field is added after the final multiply rather than being multiplied again.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two instances that differ
        // only in this flag hash 6 apart.
        return Boolean.hashCode(this.isMobileOrderEligible) + ((hashCode23 + (poiIdName2 != null ? poiIdName2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Every field is read into a local and appended as name=value pairs in constructor order;
        // StringBuilder.append prints a null reference as "null".
        String str = this.fimsId;
        String str2 = this.uid;
        String str3 = this.name;
        String str4 = this.landmark;
        int i = this.poiId;
        String str5 = this.subtitle;
        PoiCategory poiCategory = this.category;
        PoiLocation poiLocation = this.location;
        PoiType poiType = this.type;
        String str6 = this.description;
        Boolean bool = this.waterRide;
        PoiHeight waitTime = this.heightRequirement;
        PoiIntensity poiIntensity = this.thrillLevel;
        List list = this.dietary;
        List list2 = this.seating;
        List list3 = this.audience;
        ShowType showType2 = this.showType;
        List list4 = this.fastLanes;
        List list5 = this.events;
        List list6 = this.age;
        String str7 = this.image;
        String str8 = this.iconPOI;
        List list7 = this.media;
        String str9 = this.menu;
        boolean z = this.isAcceptDiningPlan;
        List list8 = this.foodType;
        List list9 = this.showsTime;
        List list10 = this.operatingHours;
        boolean z2 = this.isTastingLocation;
        List list11 = this.parkModes;
        PoiIdName poiIdName = this.parkSection;
        PoiIdName poiIdName2 = this.cabanaType;
        boolean z3 = this.isMobileOrderEligible;
        StringBuilder b = new StringBuilder("Poi(fimsId=");
        b.append(str);
        b.append(", uid=");
        b.append(str2);
        b.append(", name=");
        b.append(str3);
        b.append(", landmark=");
        b.append(str4);
        b.append(", poiId=");
        b.append(i);
        b.append(", subtitle=");
        b.append(str5);
        b.append(", category=");
        b.append(poiCategory);
        b.append(", location=");
        b.append(poiLocation);
        b.append(", type=");
        b.append(poiType);
        b.append(", description=");
        b.append(str6);
        b.append(", waterRide=");
        b.append(bool);
        b.append(", heightRequirement=");
        b.append(waitTime);
        b.append(", thrillLevel=");
        b.append(poiIntensity);
        b.append(", dietary=");
        b.append(list);
        b.append(", seating=");
        b.append(list2);
        b.append(", audience=");
        b.append(list3);
        b.append(", showType=");
        b.append(showType2);
        b.append(", fastLanes=");
        b.append(list4);
        b.append(", events=");
        b.append(list5);
        b.append(", age=");
        b.append(list6);
        b.append(", image=");
        b.append(str7);
        b.append(", iconPOI=");
        b.append(str8);
        b.append(", media=");
        b.append(list7);
        b.append(", menu=");
        b.append(str9);
        b.append(", isAcceptDiningPlan=");
        b.append(z);
        b.append(", foodType=");
        b.append(list8);
        b.append(", showsTime=");
        b.append(list9);
        b.append(", operatingHours=");
        b.append(list10);
        b.append(", isTastingLocation=");
        b.append(z2);
        b.append(", parkModes=");
        b.append(list11);
        b.append(", parkSection=");
        b.append(poiIdName);
        b.append(", cabanaType=");
        b.append(poiIdName2);
        b.append(", isMobileOrderEligible=");
        return strings.HashUtils.appendField(b, z3, ")");
    }

    /**
     * Checks fimsId, uid, name and subtitle in that order before assigning anything, so a null
     * among them fails the call without producing an instance. All other references, lists
     * included, are stored as given, so the instance shares the caller's list objects rather than
     * copies.
     */
    public Poi(String fimsId, String uid, String name, String landmark, int poiId, String subtitle, PoiCategory poiCategory, PoiLocation poiLocation, PoiType poiType, String description, Boolean waterRide, PoiHeight heightRequirement, PoiIntensity poiIntensity, List dietary, List seating, List audience, ShowType showType, List fastLanes, List events, List age, String image, String iconPOI, List media, String menu, boolean isAcceptDiningPlan, List foodType, List showsTime, List operatingHours, boolean isTastingLocation, List parkModes, PoiIdName parkSection, PoiIdName cabanaType, boolean isMobileOrderEligible) {
        Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.fimsId = fimsId;
        this.uid = uid;
        this.name = name;
        this.landmark = landmark;
        this.poiId = poiId;
        this.subtitle = subtitle;
        this.category = poiCategory;
        this.location = poiLocation;
        this.type = poiType;
        this.description = description;
        this.waterRide = waterRide;
        this.heightRequirement = heightRequirement;
        this.thrillLevel = poiIntensity;
        this.dietary = dietary;
        this.seating = seating;
        this.audience = audience;
        this.showType = showType;
        this.fastLanes = fastLanes;
        this.events = events;
        this.age = age;
        this.image = image;
        this.iconPOI = iconPOI;
        this.media = media;
        this.menu = menu;
        this.isAcceptDiningPlan = isAcceptDiningPlan;
        this.foodType = foodType;
        this.showsTime = showsTime;
        this.operatingHours = operatingHours;
        this.isTastingLocation = isTastingLocation;
        this.parkModes = parkModes;
        this.parkSection = parkSection;
        this.cabanaType = cabanaType;
        this.isMobileOrderEligible = isMobileOrderEligible;
    }
}
