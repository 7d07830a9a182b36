package operatinghours2;

import org.jetbrains.annotations.NotNull;

public final class AssignmentHourCompanion {

  /**
   * Returns the shared singleton rather than creating a new serializer on each call.
   */
  public final @NotNull da0.b_2 serializer() {
    return AssignmentHourSerializer.INSTANCE;
  }
}
