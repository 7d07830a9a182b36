package app.events;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

/**
 * The declaration order sets ordinal() and the order of getEntries(). Reordering the constants
 * changes both.
 */
public enum EventType {
   ENTERTAINMENT,
   SPECIAL_EVENTS,
   UNKNOWN;

   @NotNull
   public static final Companion Companion = new Companion();
   /**
    * Built once from values(), so getEntries() returns the same shared entries object on every
    * call.
    */
   @NotNull
   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   /** The enum's companion object; it declares no members of its own. */
   public static final class Companion {
   }
}
