package poidetails;

/**
 * A message that the snackbar controller shows: default, success, error or link message.
 */
public abstract class SnackbarMessage {
}
