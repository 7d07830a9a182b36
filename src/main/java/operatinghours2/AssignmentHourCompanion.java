/*
 * Returns the shared AssignmentHourSerializer instance for AssignmentHour.
 */
package operatinghours2;

import org.jetbrains.annotations.NotNull;

public final class AssignmentHourCompanion {

  public final @NotNull kotlinx.serialization.KSerializer serializer() {
    return AssignmentHourSerializer.INSTANCE;
  }
}
