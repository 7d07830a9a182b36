/*
 * Holds a venue's name and id for a date, together with its list of assignment hours, with equals,
 * hashCode and toString based on those values. entityId is 0 in every instance, so two entities
 * can differ in equality and hashing only by date, venueId, venueName and the list's contents.
 */
package operatinghours2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VenueEntity {
  /**
   * Initialized here and never reassigned, so it is 0 in every instance and toString always prints
   * id=0.
   */
  public final long entityId = 0L;

  @NotNull
  public final String date;

  public final int venueId;

  @NotNull
  public final String venueName;

  @NotNull
  public final List assignmentHours;

  /**
   * Only date and venueName are checked for null. The list is stored as passed, so later changes
   * to that ArrayList show through this entity.
   */
  public VenueEntity(@NotNull String date, int venueId, @NotNull String venueName, ArrayList assignmentHours) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(venueName, "venueName");
    this.date = date;
    this.venueId = venueId;
    this.venueName = venueName;
    this.assignmentHours = assignmentHours;
  }

  @Override
  @NotNull
  public final String toString() {
    return "VenueEntity(id=" + this.entityId + ", date=" + this.date + ", venueId=" + this.venueId + ", venueName=" + this.venueName + ", assignmentHours=" + this.assignmentHours + ")";
  }

  @Override
  public final int hashCode() {
    // Uses the same 31-based fold as the other entities. The list contributes List.hashCode, which
    // depends on element order, so the same hours in another order usually hash differently.
    int result = Long.hashCode(this.entityId) * 31;
    result = (result + this.date.hashCode()) * 31;
    result = (result + Integer.hashCode(this.venueId)) * 31;
    result = (result + this.venueName.hashCode()) * 31;
    return this.assignmentHours.hashCode() + result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof VenueEntity) {
        VenueEntity that = (VenueEntity) other;
        // Lists are compared through List.equals, element by element in order.
        if (this.entityId == that.entityId && kotlin.jvm.internal.Intrinsics.areEqual(this.date, that.date) && this.venueId == that.venueId && kotlin.jvm.internal.Intrinsics.areEqual(this.venueName, that.venueName) && kotlin.jvm.internal.Intrinsics.areEqual(this.assignmentHours, that.assignmentHours)) {
          return true;
        }

        return false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }
}
