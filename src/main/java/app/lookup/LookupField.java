/*
 * Names the four fields of the lookup form; getEntries returns them in declaration order, built
 * once from values().
 */
package app.lookup;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum LookupField {
  Email,
  BirthDay,
  FirstName,
  LastName;

  private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }
}
