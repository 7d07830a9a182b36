/*
 * Holds one event as an immutable value: identifiers, an EventType, display text, media, location
 * ids, start and end date-times, a times list and an optional MoreInfoButton. The constructor
 * rejects null for fimsId, eventId, type and title and stores everything else as given. copy
 * builds a new Event from an existing one under a bitmask. It takes each field from the source
 * when that field's bit is set and uses null otherwise, except the times list, which falls back to
 * a list the caller passes in. equals, hashCode and toString each cover all nineteen fields, so
 * two events are equal only when every field matches.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.LocalDateTime;

import java.util.List;

/**
 * An event with its park location, dates, times and optional more-info button.
 */
public final class Event {

	/**
	 * Arguments are stored as references without copying, so both lists stay shared with whatever
	 * the caller holds, and later changes to them show through this event's equality and hash.
	 */
	public Event(
		String fimsId,
		String eventId,
		EventType type,
		String title,
		String subtitle,
		String introduction,
		String mobileCopy,
		String mobileImagePath,
		List mediaGallery,
		String fimsParkId,
		String fimsVenueId,
		Integer fimsPoiId,
		String landmark,
		String iconPOI,
		LocalDateTime eventStartDate,
		LocalDateTime eventEndDate,
		String assignmentLocation,
		List times,
		MoreInfoButton moreInfoButton
	) {
		Intrinsics.checkNotNullParameter(fimsId, "fimsId");
		// The failure message names eventId "id", the same label toString prints for it.
		Intrinsics.checkNotNullParameter(eventId, "id");
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(title, "title");
		this.fimsId = fimsId;
		this.eventId = eventId;
		this.type = type;
		this.title = title;
		this.subtitle = subtitle;
		this.introduction = introduction;
		this.mobileCopy = mobileCopy;
		this.mobileImagePath = mobileImagePath;
		this.mediaGallery = mediaGallery;
		this.fimsParkId = fimsParkId;
		this.fimsVenueId = fimsVenueId;
		this.fimsPoiId = fimsPoiId;
		this.landmark = landmark;
		this.iconPOI = iconPOI;
		this.eventStartDate = eventStartDate;
		this.eventEndDate = eventEndDate;
		this.assignmentLocation = assignmentLocation;
		this.times = times;
		this.moreInfoButton = moreInfoButton;

	}

	/**
	 * Only the first four fields are guaranteed non-null after construction; every other field may
	 * be null.
	 */
	public final String fimsId;
	public final String eventId;
	public final EventType type;
	public final String title;
	public final String subtitle;
	public final String introduction;
	public final String mobileCopy;
	public final String mobileImagePath;
	public final List mediaGallery;
	public final String fimsParkId;
	public final String fimsVenueId;
	public final Integer fimsPoiId;
	public final String landmark;
	public final String iconPOI;
	/**
	 * Nothing checks the start date-time against the end date-time, so an end before the start is
	 * accepted as given.
	 */
	public final LocalDateTime eventStartDate;
	public final LocalDateTime eventEndDate;
	public final String assignmentLocation;
	public final List times;
	public final MoreInfoButton moreInfoButton;

	/**
	 * Bit values follow field order, from 1 for fimsId up to 262144 for moreInfoButton. A set bit
	 * copies that field from event. A clear bit leaves the field null, except times, which then
	 * takes eventTimes. For example, mask 393215 (all nineteen bits except 131072) keeps every
	 * field and swaps in eventTimes. Clearing any of bits 1, 2, 4 or 8 passes null for a required
	 * field and fails the constructor's checks.
	 */
	public static Event copy(
			Event event,
			List eventTimes,
			int mask
	) {
		String fimsId = null;
		String eventId = null;
		EventType type = null;
		String title = null;
		String subtitle = null;
		String introduction = null;
		String mobileCopy = null;
		String mobileImagePath = null;
		List mediaGallery = null;
		String fimsParkId = null;
		String fimsVenueId = null;
		Integer fimsPoiId = null;
		String landmark = null;
		String iconPOI = null;
		LocalDateTime eventStartDate = null;
		LocalDateTime eventEndDate = null;
		String assignmentLocation = null;
		List times = null;
		MoreInfoButton eventMoreInfo = null;

		if ((mask & 1) != 0) {
			fimsId = event.fimsId;
		}

		if ((mask & 2) != 0) {
			eventId = event.eventId;
		}

		if ((mask & 4) != 0) {
			type = event.type;
		}

		if ((mask & 8) != 0) {
			title = event.title;
		}

		if ((mask & 16) != 0) {
			subtitle = event.subtitle;
		}

		if ((mask & 32) != 0) {
			introduction = event.introduction;
		}

		if ((mask & 64) != 0) {
			mobileCopy = event.mobileCopy;
		}

		if ((mask & 128) != 0) {
			mobileImagePath = event.mobileImagePath;
		}

		if ((mask & 256) != 0) {
			mediaGallery = event.mediaGallery;
		}

		if ((mask & 512) != 0) {
			fimsParkId = event.fimsParkId;
		}

		if ((mask & 1024) != 0) {
			fimsVenueId = event.fimsVenueId;
		}

		if ((mask & 2048) != 0) {
			fimsPoiId = event.fimsPoiId;
		}

		if ((mask & 4096) != 0) {
			landmark = event.landmark;
		}

		if ((mask & 8192) != 0) {
			iconPOI = event.iconPOI;
		}

		if ((mask & 16384) != 0) {
			eventStartDate = event.eventStartDate;
		}

		if ((mask & 32768) != 0) {
			eventEndDate = event.eventEndDate;
		}

		if ((mask & 65536) != 0) {
			assignmentLocation = event.assignmentLocation;
		}

		if ((mask & 131072) != 0) {
			times = event.times;
		} else {
			// This is the only place eventTimes is read; when bit 131072 is set, eventTimes is
			// ignored.
			times = eventTimes;
		}

		if ((mask & 262144) != 0) {
			eventMoreInfo = event.moreInfoButton;
		}

		return new Event(fimsId, eventId, type, title, subtitle, introduction, mobileCopy, mobileImagePath, mediaGallery, fimsParkId, fimsVenueId, fimsPoiId, landmark, iconPOI, eventStartDate, eventEndDate, assignmentLocation, times, eventMoreInfo);
	}

	/**
	 * Fields are compared in declaration order, and the first mismatch returns false. type is
	 * compared by reference, which is enough for enum constants; the other fields use
	 * null-tolerant equality.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof Event)) {
			return false;
		} else {
			final Event event = (Event) other;

			if (!Intrinsics.areEqual(this.fimsId, event.fimsId)) {
				return false;
			} else if (!Intrinsics.areEqual(this.eventId, event.eventId)) {
				return false;
			} else if (this.type != event.type) {
				return false;
			} else if (!Intrinsics.areEqual(this.title, event.title)) {
				return false;
			} else if (!Intrinsics.areEqual(this.subtitle, event.subtitle)) {
				return false;
			} else if (!Intrinsics.areEqual(this.introduction, event.introduction)) {
				return false;
			} else if (!Intrinsics.areEqual(this.mobileCopy, event.mobileCopy)) {
				return false;
			} else if (!Intrinsics.areEqual(this.mobileImagePath, event.mobileImagePath)) {
				return false;
			} else if (!Intrinsics.areEqual(this.mediaGallery, event.mediaGallery)) {
				return false;
			} else if (!Intrinsics.areEqual(this.fimsParkId, event.fimsParkId)) {
				return false;
			} else if (!Intrinsics.areEqual(this.fimsVenueId, event.fimsVenueId)) {
				return false;
			} else if (!Intrinsics.areEqual(this.fimsPoiId, event.fimsPoiId)) {
				return false;
			} else if (!Intrinsics.areEqual(this.landmark, event.landmark)) {
				return false;
			} else if (!Intrinsics.areEqual(this.iconPOI, event.iconPOI)) {
				return false;
			} else if (!Intrinsics.areEqual(this.eventStartDate, event.eventStartDate)) {
				return false;
			} else if (!Intrinsics.areEqual(this.eventEndDate, event.eventEndDate)) {
				return false;
			} else if (!Intrinsics.areEqual(this.assignmentLocation, event.assignmentLocation)) {
				return false;
			} else if (!Intrinsics.areEqual(this.times, event.times)) {
				return false;
			} else if (!Intrinsics.areEqual(this.moreInfoButton, event.moreInfoButton)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public final int hashCode() {
		// fimsId, eventId, type and title are non-null by construction, so these first steps need
		// no null guards. Each later nullable field adds 0 when it is null.
		int result = this.fimsId.hashCode();
		result = strings.HashUtils.hash(this.eventId, result * 31, 31);
		// An enum's hashCode is its identity hash, so this term, and with it the whole result, can
		// differ between runs of the program even for equal events.
		result = (result + this.type.hashCode()) * 31;
		result = strings.HashUtils.hash(this.title, result, 31);
		int hash = this.subtitle == null ? 0 : this.subtitle.hashCode();
		// From here each step adds the field's hash and then multiplies by 31. For example, a
		// running value of 2 and a subtitle hash of 5 give (2 + 5) * 31 = 217.
		hash = (result + hash) * 31;
		hash = (hash + (this.introduction == null ? 0 : this.introduction.hashCode())) * 31;
		hash = (hash + (this.mobileCopy == null ? 0 : this.mobileCopy.hashCode())) * 31;
		hash = (hash + (this.mobileImagePath == null ? 0 : this.mobileImagePath.hashCode())) * 31;
		hash = (hash + (this.mediaGallery == null ? 0 : this.mediaGallery.hashCode())) * 31;
		hash = (hash + (this.fimsParkId == null ? 0 : this.fimsParkId.hashCode())) * 31;
		hash = (hash + (this.fimsVenueId == null ? 0 : this.fimsVenueId.hashCode())) * 31;
		hash = (hash + (this.fimsPoiId == null ? 0 : this.fimsPoiId.hashCode())) * 31;
		hash = (hash + (this.landmark == null ? 0 : this.landmark.hashCode())) * 31;
		hash = (hash + (this.iconPOI == null ? 0 : this.iconPOI.hashCode())) * 31;
		// The two dates contribute the hash of the date itself.
		hash = (hash + (this.eventStartDate == null ? 0 : this.eventStartDate.hashCode())) * 31;
		hash = (hash + (this.eventEndDate == null ? 0 : this.eventEndDate.hashCode())) * 31;
		hash = (hash + (this.assignmentLocation == null ? 0 : this.assignmentLocation.hashCode())) * 31;
		hash = (hash + (this.times == null ? 0 : this.times.hashCode())) * 31;
		// The last field is added without the multiply by 31, which ends the chain.
		hash += this.moreInfoButton == null ? 0 : this.moreInfoButton.hashCode();
		result = hash;
		return result;
	}

	/**
	 * The eventId prints under the label "id" rather than its field name, so any code parsing
	 * this text relies on that label.
	 */
	@Override
	public final String toString() {
		return "Event(fimsId=" + this.fimsId + ", id=" + this.eventId + ", type=" + this.type + ", title=" + this.title + ", subtitle=" + this.subtitle + ", introduction=" + this.introduction + ", mobileCopy=" + this.mobileCopy + ", mobileImagePath=" + this.mobileImagePath + ", mediaGallery=" + this.mediaGallery + ", fimsParkId=" + this.fimsParkId + ", fimsVenueId=" + this.fimsVenueId + ", fimsPoiId=" + this.fimsPoiId + ", landmark=" + this.landmark + ", iconPOI=" + this.iconPOI + ", eventStartDate=" + this.eventStartDate + ", eventEndDate=" + this.eventEndDate + ", assignmentLocation=" + this.assignmentLocation + ", times=" + this.times + ", moreInfoButton=" + this.moreInfoButton + ')';
	}

}
