/*
 * Collects unrelated helpers, some picked by the mode field and some static: opening files as
 * FileInputStream objects and closing them, creating a wrapped CacheableUrl loader, comparing
 * module versions, reading measurement flags by mode, and stateless conversions for dates,
 * StoredValue JSON, closure banners and password checks. The static methods need no instance; the
 * instance methods share only mode, which is fixed at construction and never changes.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.cedarfair.dorneypark.R;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.la_2;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.ma_2;
import com.google.android.gms.internal.measurement.na_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z8_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

import app.image.a0_2;
import app.image.b0_2;
import app.image.f0_2;
import app.image.k0_2;

import models.StoredValue;

import venue.status.ClosedStatus;
import poi.PoiStatus;
import poi.TemporarilyClosedStatus;
import poi.WeatherClosedStatus;

import s1.e4_2;

import ui.text.IdTextResource;

public final class StreamLoader implements FileResourceOpener, b0_2, hf.o_2, hu.b_2, zu.f0_2 {
    /**
     * Picks which flag zza reads; the other instance methods ignore it.
     */
    public final int mode;

    public StreamLoader(int mode) {
        this.mode = mode;
    }

    /**
     * The second argument is ignored.
     */
    public StreamLoader(int mode, int ignored) {
        this.mode = mode;
    }

    /**
     * Formats with the pattern yyyy-MM-dd HH:mm:ss in the default locale and time zone; null stays
     * null. A fresh formatter per call avoids sharing a SimpleDateFormat, which is not
     * thread-safe.
     */
    public static String formatDate(Date date) {
        if (date != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
        }
        return null;
    }

    /**
     * Null passes through as null, mirroring jsonToStoredValue.
     */
    public static String storedValueToJson(StoredValue value) {
        if (value == null) {
            return null;
        }
        ha0.c_2 jsonFormat = ha0.c_2.d;
        jsonFormat.getClass();
        return jsonFormat.b(StoredValue.Companion.serializer(), value);
    }

    public static StoredValue jsonToStoredValue(String json) {
        if (json == null) {
            return null;
        }
        return (StoredValue) ha0.c_2.d.a(StoredValue.Companion.serializer(), json);
    }

    /**
     * Parses the same pattern as formatDate, so the two round-trip to the second; null gives null.
     * A ParseException on text that does not fit is rethrown as is through sneakyThrow, so callers
     * see it without a throws clause.
     */
    public static Date parseDate(String text) {
        try {
            if (text != null) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
            }
            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null when showBanner is false or the status is none of the three closed kinds;
     * otherwise the matching banner text resource, chosen by equality with the singleton
     * instances.
     */
    public static IdTextResource statusBanner(boolean showBanner, PoiStatus status) {
        IdTextResource banner = null;
        if (!showBanner) {
            return null;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(status, ClosedStatus.INSTANCE)) {
            banner = new IdTextResource(R.string.poi_details_banner_closed, new Object[0]);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(status, TemporarilyClosedStatus.INSTANCE)) {
            banner = new IdTextResource(R.string.poi_details_banner_temp_closed, new Object[0]);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(status, WeatherClosedStatus.INSTANCE)) {
            banner = new IdTextResource(R.string.poi_details_banner_down_due_to_weather, new Object[0]);
        }
        return banner;
    }

    /**
     * Returns null when the password is accepted, otherwise an error resource. Empty text gives
     * the empty-field error; text under 8 characters, such as abc, gives the invalid-format error
     * before the pattern is tried. The pattern is built only from lookaheads that ask for a
     * lowercase letter, an uppercase letter, a digit and one of the listed symbols.
     */
    public static IdTextResource validatePassword(String password) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        IdTextResource error;
        if (password.length() == 0) {
            error = new IdTextResource(R.string.error_pwdField_empty, new Object[0]);
        } else if (password.length() >= 8
                && new j90.i_2("(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])(?=.*[*!#$%&(){|}~:;<=>?@+,./^_`-])").a(password)) {
            error = null;
        } else {
            error = new IdTextResource(R.string.error_pwdField_invalidFormat, new Object[0]);
        }
        return error;
    }

    /**
     * Closes a stream produced by openFile.
     */
    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    /**
     * a receives versions.e and b receives versions.b with true; c is 0 when both are 0, -1 when a
     * is at least b, and 1 otherwise. So a = 3, b = 5 gives 1; a = 5, b = 5 gives -1; a = 0, b = 0
     * gives 0; a = 0, b = 2 gives 1.
     */
    @Override
    public e4_2 d(Context context, String moduleId, hu.a_2 versions) {
        e4_2 result = new e4_2();
        result.a = versions.e(context, moduleId);
        int remoteVersion = versions.b(context, moduleId, true);
        result.b = remoteVersion;
        int localVersion = result.a;
        result.c = localVersion == 0 && remoteVersion == 0 ? 0 : localVersion >= remoteVersion ? -1 : 1;
        return result;
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Wraps the loader registered for CacheableUrl to InputStream in a k0_2 with variant 1, unlike
     * ParcelFileDescriptorLoader.u, which wraps it in HttpUriLoader.
     */
    @Override
    public a0_2 u(f0_2 factory) {
        return new k0_2(factory.a(CacheableUrl.class, InputStream.class), 1);
    }

    /**
     * Throws FileNotFoundException if the file is missing, is a directory or cannot be read; the
     * caller owns the stream and must pass it to close.
     */
    @Override
    public Object openFile(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    // Reads the value of the measurement flag selected by mode.
    @Override
    public Object zza() {
        // Modes 18 to 25 return a Boolean, 27 and any unlisted mode a Long, and 26 and 28 an
        // Integer narrowed from the Long, which wraps for values beyond the int range.
        switch (this.mode) {
            case 18:
                {
                    // The unused local only triggers zu.h0_2's static initialisation before the
                    // flag is read; modes 24 and 25 skip it.
                    List flagDefaults = zu.h0_2.a;
                    ((l8_2) (k8_2) j8_2.b.a.a).getClass();
                    return ((Boolean) l8_2.b.b()).booleanValue();
                }
            case 19:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((na_2) (ma_2) la_2.b.a.a).getClass();
                    return ((Boolean) na_2.a.b()).booleanValue();
                }
            case 20:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((ea_2) ca_2.b.get()).getClass();
                    return ((Boolean) ea_2.g.b()).booleanValue();
                }
            case 21:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((ea_2) ca_2.b.get()).getClass();
                    return ((Boolean) ea_2.d.b()).booleanValue();
                }
            case 22:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((m9_2) k9_2.b.get()).getClass();
                    return ((Boolean) m9_2.a.b()).booleanValue();
                }
            case 23:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((m9_2) k9_2.b.get()).getClass();
                    return ((Boolean) m9_2.c.b()).booleanValue();
                }
            case 24:
                {
                    ((c8_2) (b8_2) a8_2.b.a.a).getClass();
                    return ((Boolean) c8_2.a.b()).booleanValue();
                }
            case 25:
                {
                    ((a9_2) (z8_2) y8_2.b.a.a).getClass();
                    return ((Boolean) a9_2.a.b()).booleanValue();
                }
            case 26:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((w7_2) u7_2.b.get()).getClass();
                    return (int) ((Long) w7_2.p.b()).longValue();
                }
            case 27:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((w7_2) u7_2.b.get()).getClass();
                    return ((Long) w7_2.Q.b()).longValue();
                }
            case 28:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((w7_2) u7_2.b.get()).getClass();
                    return (int) ((Long) w7_2.M.b()).longValue();
                }
            default:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((w7_2) u7_2.b.get()).getClass();
                    return ((Long) w7_2.c0.b()).longValue();
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not,
        // propagates unchanged; the RuntimeException return type only lets callers write throw and
        // is never actually returned.
        throw (T) thrown;
    }
}
