/*
 * Maps a stored EventEntity to the domain Event field by field. Along the way it puts a fixed base
 * address in front of the image paths, turns the type string into an EventType, parses the start
 * and end dates in the given zone, and turns the comma-separated times string into a sorted list
 * of dates. An absent gallery, date or more-info button maps to null, while absent times give an
 * empty list and an absent icon gives an empty string.
 */
package app.mapping;

import app.database.models.MediaGalleryEntity;
import app.database.models.MoreInfoButtonEntity;
import app.dates.DateExtensionsKt;
import app.util.DateFormatsKt;
import app.events.EventType;
import app.events.Event;
import app.events.MoreInfoButton;
import app.events3.EventEntity;
import app.poidetails.MediaGalleryMappingKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlinx.datetime.LocalDateTime;
import java.util.TimeZone;

public abstract class EventMapper {

    // Detects an am/pm marker in a time string
    public static final Regex amPmRegex;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:SSSZ", Locale.US);
        // (?i) makes the match case-insensitive. The lookbehind rejects a letter right before the
        // marker, so "2:00pm" and "2 PM" match but "spam" does not, and \\b rejects a letter right
        // after it.
        amPmRegex = new Regex("(?i)(?<![a-z])(?:am|pm)\\b");
    }

    /**
     * Converts a stored event into the domain Event; zoneId is used to resolve the start and end
     * timestamps.
     */
    public static final Event toEvent(EventEntity eventEntity,
                                      String zoneId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventEntity, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zoneId, "zoneId");

        String fimsId = eventEntity.fimsId;
        String uuid = eventEntity.uuid;
        String typeName = eventEntity.type;

        // Exact, case-sensitive match: "Entertainment" and "SpecialEvents" map to their types, and
        // null or any other text, such as "entertainment", gives UNKNOWN.
        EventType type = kotlin.jvm.internal.Intrinsics.areEqual(typeName, "Entertainment") ? EventType.ENTERTAINMENT :
                kotlin.jvm.internal.Intrinsics.areEqual(typeName, "SpecialEvents") ? EventType.SPECIAL_EVENTS : EventType.UNKNOWN;

        String title = eventEntity.title;
        String subtitle = eventEntity.subtitle;
        String introduction = eventEntity.introduction;
        String mobileCopy = eventEntity.mobileCopy;
        String mobileImageUrl = "https://cdn.media.example/binaries/" + eventEntity.mobileImagePath;
        List galleryEntities = eventEntity.mediaGallery;
        List mediaGallery = null;
        if (galleryEntities != null) {
            // The list is sized up front from the gallery's size, and each entry is mapped in
            // order with toMediaItem.
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(galleryEntities, 10));
            for (Iterator it = galleryEntities.iterator(); it.hasNext(); ) {
                list.add(MediaGalleryMappingKt.toMediaItem((MediaGalleryEntity) it.next()));
            }
            mediaGallery = list;
        }
        String fimsParkId = eventEntity.fimsParkId;
        String fimsVenueId = eventEntity.fimsVenueId;
        Integer fimsPoiId = eventEntity.fimsPoiId;
        String landmark = eventEntity.landmark;
        String iconPOI = eventEntity.iconPOI;
        String iconUrl = iconPOI != null ? "https://cdn.media.example/binaries/".concat(iconPOI) : "";
        String startDate = eventEntity.eventStartDate;
        // Dates are parsed only when present, using zoneId; the times below use the device's
        // default zone instead.
        LocalDateTime formattedStartDate = startDate != null ? DateExtensionsKt.parseDateTime(startDate, zoneId) : null;
        String endDate = eventEntity.eventEndDate;
        LocalDateTime formattedEndDate = endDate != null ? DateExtensionsKt.parseDateTime(endDate, zoneId) : null;
        String assignmentLocation = eventEntity.assignmentLocation;
        String timesRaw = eventEntity.times;
        // Splits on every comma with no trimming, so "14:30, 2:00pm" yields "14:30" and " 2:00pm",
        // keeping the leading space.
        List timeStrings = timesRaw != null
                ? StringsKt.split(timesRaw, new String[]{","}, false, 0) : null;
        List times;
        if (timeStrings != null) {
            ArrayList parsedList = new ArrayList();
            for (Iterator it = timeStrings.iterator(); it.hasNext(); ) {
                String time = (String) it.next();
                // The lower-cased text is used only for the marker test; the original text is what
                // gets parsed. For "2:00pm", the replace gives "2:00 pm" for the "hh:mm a"
                // pattern, while "14:30" has no marker and uses "HH:mm".
                String lowerCaseTime = time.toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCaseTime, "toLowerCase(...)");
                // Entries with am or pm, also right after the minutes as in "2:00pm", are parsed as
                // 12-hour and the rest as 24-hour; an entry that fails to parse is dropped silently.
                Date parsedDate = amPmRegex.containsMatchIn(lowerCaseTime)
                        ? DateFormatsKt.toDate(time.replaceFirst("(?i)(?<=\\d)(am|pm)", " $1"), "hh:mm a", TimeZone.getDefault())
                        : DateFormatsKt.toDate(time, "HH:mm", TimeZone.getDefault());
                if (parsedDate != null) {
                    parsedList.add(parsedDate);
                }
            }
            // Sorted ascending by Date after failed entries are dropped, so "14:30,2:00pm" comes
            // out as 2:00 pm, then 14:30.
            times = CollectionsKt.sorted(parsedList);
        } else {
            times = kotlin.collections.EmptyList.INSTANCE;
        }
        MoreInfoButtonEntity moreInfo = eventEntity.moreInfoButton;
        MoreInfoButton moreInfoButton = moreInfo != null
                ? new MoreInfoButton(moreInfo.title, moreInfo.url) : null;

        return new Event(fimsId, uuid, type, title, subtitle, introduction, mobileCopy, mobileImageUrl,
                mediaGallery, fimsParkId, fimsVenueId, fimsPoiId, landmark, iconUrl,
                formattedStartDate, formattedEndDate, assignmentLocation, times, moreInfoButton);
    }
}
