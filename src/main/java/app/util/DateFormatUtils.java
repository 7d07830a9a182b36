package app.util;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.LocalDateTime;

/**
 * Formats an event's date-time (a UTC time, as the content service sends it) in a zone with a pattern such as
 * "MMMM d, yyyy".
 */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    public static String formatDate(LocalDateTime dateTime, String pattern, String zoneId) {
        return ConvertersKt.toJavaLocalDateTime(dateTime).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.of(zoneId))
                .format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()));
    }
}
