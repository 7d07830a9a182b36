package app.experiment;

import app.snackbar.SnackbarController;

import poidetails.SnackbarMessage;

import ui.text.IdTextResource;

/**
 * R8's outlined helpers that several packages call under this name: a snackbar message
 * with a string resource, and the closing steps of generated toString and log texts.
 */
public final class BoolHashUtils {
    private BoolHashUtils() {
    }

    public static void showMessage(int resourceId, Object[] formatArgs, SnackbarController snackbarController, SnackbarMessage message) {
        SnackbarController.show(snackbarController, message, new IdTextResource(resourceId, formatArgs));
    }

    public static void showSnackbar(int resourceId, Object[] formatArgs, SnackbarController snackbarController, SnackbarMessage message) {
        showMessage(resourceId, formatArgs, snackbarController, message);
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String formatError(Exception error, StringBuilder builder) {
        builder.append(error);
        return builder.toString();
    }
}
