/*
 * Holds one assignment's description and its from and to times as three non-null strings, with
 * equals, hashCode and toString based on those values. The three-string constructor is for direct
 * use and rejects null arguments. The mask constructor is the one AssignmentHourSerializer calls
 * after decoding; it stores the strings it is given once the mask shows all three fields were
 * read. Companion hands out that serializer.
 */
package operatinghours2;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AssignmentHour {
  @NotNull
  public static final AssignmentHourCompanion Companion = new AssignmentHourCompanion();
  @NotNull
  public final String assignmentDescription;
  @NotNull
  public final String timeFrom;
  @NotNull
  public final String timeTo;

  public AssignmentHour(@NotNull String assignmentDescription, @NotNull String timeFrom, @NotNull String timeTo) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentDescription, "assignmentDescription");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeFrom, "timeFrom");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeTo, "timeTo");
    this.assignmentDescription = assignmentDescription;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
  }

  /**
   * Bit 1 marks assignmentDescription, bit 2 timeFrom and bit 4 timeTo, in the serializer's
   * element order, and only a mask with all three bits set, 7, passes. For example, seen = 3
   * leaves bit 4 clear, so the missing-field exception is raised for timeTo.
   */
  public AssignmentHour(int seen, String assignmentDescription, String timeFrom, String timeTo) {
    // all three fields are required; a missing one is reported before construction continues
    if (7 != (seen & 7)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 7, AssignmentHourSerializer.descriptor);
      throw null;
    }
    this.assignmentDescription = assignmentDescription;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
  }

  @Override
  @NotNull
  public final String toString() {
    return "AssignmentHour(assignmentDescription=" + this.assignmentDescription + ", timeFrom=" + this.timeFrom + ", timeTo=" + this.timeTo + ")";
  }

  /**
   * Folds the three strings in field order with multiplier 31, h = (d * 31 + f) * 31 + t, so
   * objects that equals treats as equal hash alike.
   */
  @Override
  public final int hashCode() {
    int result = this.assignmentDescription.hashCode();
    result = result * 31;
    result = (result + this.timeFrom.hashCode()) * 31;
    return result + this.timeTo.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AssignmentHour) {
        AssignmentHour that = (AssignmentHour)other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.assignmentDescription, that.assignmentDescription) && kotlin.jvm.internal.Intrinsics.areEqual(this.timeFrom, that.timeFrom) && kotlin.jvm.internal.Intrinsics.areEqual(this.timeTo, that.timeTo)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
