/*
 * Snackbar message holding a list of links and optional text to show in bold. SnackbarContent's
 * default kind passes both to LinkSnackbar, and equality covers both fields.
 */
package app.snackbar;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import poidetails.SnackbarMessage;

public final class LinkMessage extends SnackbarMessage {
  public final List links;
  public final String textToBold;

  public LinkMessage(List links, String textToBold) {
    this.links = links;
    this.textToBold = textToBold;
  }

  public final String toString() {
    return "Link(links=" + this.links + ", textToBold=" + this.textToBold + ")";
  }

  public final int hashCode() {
    // Computed as 31 times the links hash plus the text's hash, using 0 for null text; links must
    // be non-null here.
    int result = this.links.hashCode() * 31;
    String textToBold = this.textToBold;
    return result + (textToBold == null ? 0 : textToBold.hashCode());
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof LinkMessage)) {
      return false;
    } else {
      LinkMessage that = (LinkMessage)other;
      if (!Intrinsics.areEqual(this.links, that.links)) {
        return false;
      } else if (!Intrinsics.areEqual(this.textToBold, that.textToBold)) {
        return false;
      } else {
        return true;
      }
    }
  }
}
