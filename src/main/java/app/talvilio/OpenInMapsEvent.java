/*
 * Single shared event value that the maps effect matches against by equality.
 */
package app.talvilio;

public final class OpenInMapsEvent extends SnackbarDelegate {
    public static final OpenInMapsEvent instance = new OpenInMapsEvent();
}
