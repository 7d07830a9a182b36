/*
 * Gathers many small, unrelated behaviours behind one class, chosen by the mode field: opening
 * files as ParcelFileDescriptor objects and handing their descriptors to MediaExtractor and
 * MediaMetadataRetriever, creating the http and https loader, turning entity lists into JSON and
 * back, reading measurement flags, a delayed snap for animations, and phone-number validation. No
 * method changes the object's state, and mode, fixed at construction, is the only value the
 * instance methods share. Callers must build it with the mode that matches the method they call,
 * since 6 and 7 switch the JSON entity type and 19 to 28 pick the flag.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.telephony.PhoneNumberUtils;
import android.util.Patterns;

import com.cedarfair.dorneypark.R;
import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.ja_2;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.ka_2;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.n9_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.o9_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.w9_2;
import com.google.android.gms.internal.measurement.x9_2;
import com.google.android.gms.internal.measurement.y9_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.image.a0_2;
import app.image.b0_2;
import app.image.f0_2;

import entries.SerializableEntry;

import form.field.TextFormFieldState;

import models.AppDatabase;
import models.AppDatabase2;

import app.poidetails.jd_2;

import s1.e4_2;

import ui.text.IdTextResource;

import u0.h2_2;

public final class ParcelFileDescriptorLoader implements FileResourceOpener, b0_2, df.b0_2, hf.g_2, pf.c_2, hu.b_2, zu.f0_2, mz.n_2, h2_2 {
    // Selects the behaviour of the shared methods; also serves as the snap delay in milliseconds.
    public final int mode;

    public ParcelFileDescriptorLoader(int mode) {
        this.mode = mode;
    }

    /**
     * The second argument is ignored; only mode is kept.
     */
    public ParcelFileDescriptorLoader(int mode, int ignored) {
        this.mode = mode;
    }

    /**
     * The owner argument is ignored; only mode is kept.
     */
    public ParcelFileDescriptorLoader(c70.d_2 owner, int mode) {
        this.mode = mode;
    }

    /**
     * Returns the entered text with an error resource, or with a null error when the number is
     * accepted. Empty text yields the empty-field error; otherwise the text is converted to E.164
     * as a US number, and a failed conversion (null) or a result that fails the platform phone
     * pattern yields the invalid-format error. The original text, not the converted one, is kept
     * in the state.
     */
    public static TextFormFieldState validatePhoneNumber(String phoneNumber) {
        IdTextResource error;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        if (phoneNumber.length() == 0) {
            error = new IdTextResource(R.string.error_genericField_empty, new Object[0]);
        } else {
            String e164Number = PhoneNumberUtils.formatNumberToE164(phoneNumber, "US");
            if (e164Number == null || !Patterns.PHONE.matcher(e164Number).matches()) {
                error = new IdTextResource(R.string.update_account_info_phone_invalid_format, new Object[0]);
            } else {
                error = null;
            }
        }
        return new TextFormFieldState(phoneNumber, error);
    }

    /**
     * On a thread without a looper myLooper() is null, so this reports false there.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Fills only b and c: b gets the value from versions.b with false, and c is 1 when that value
     * is non-zero and 0 otherwise, so 4 gives c = 1 and 0 gives c = 0.
     */
    @Override
    public e4_2 d(Context context, String moduleId, hu.a_2 versions) {
        e4_2 result = new e4_2();
        int remoteVersion = versions.b(context, moduleId, false);
        result.b = remoteVersion;
        result.c = remoteVersion != 0 ? 1 : 0;
        return result;
    }

    /**
     * Empties the given list in place; anything other than a List makes the cast throw
     * ClassCastException.
     */
    @Override
    public void e(Object list) {
        ((List) list).clear();
    }

    /**
     * Closes a descriptor produced by openFile.
     */
    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Hands over the raw file descriptor; the ParcelFileDescriptor is not closed here, that is the
     * separate close step.
     */
    @Override
    public void k(MediaExtractor mediaExtractor, Object data) throws IOException {
        mediaExtractor.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
    }

    /**
     * Builds the loader registered for CacheableUrl to InputStream and wraps it, so http and https
     * Uris are converted before reaching it.
     */
    @Override
    public a0_2 u(f0_2 factory) {
        return new HttpUriLoader(factory.a(CacheableUrl.class, InputStream.class));
    }

    /**
     * Mode 0 gives an empty insertion-ordered LinkedHashMap; every other mode gives an empty
     * ArrayList.
     */
    @Override
    public Object p() {
        switch (this.mode) {
            case 0:
                return new LinkedHashMap<>();
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public void h(Activity activity) {
    }

    /**
     * Throws FileNotFoundException when the file cannot be opened; the flag value goes to
     * ParcelFileDescriptor.open unchanged.
     */
    @Override
    public Object openFile(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public int j() {
        return 0;
    }

    // Snaps from the initial value to the target once the delay has elapsed.
    @Override
    public u0.t_2 n(long playTimeNanos, u0.t_2 initialValue, u0.t_2 targetValue, u0.t_2 initialVelocity) {
        // For mode 300 the threshold is 300 * 1000000 = 300,000,000 ns, so at 299 ms the initial
        // value comes back and from 300 ms on the target; mode 0 returns the target at once.
        return playTimeNanos < this.mode * 1000000L ? initialValue : targetValue;
    }

    /**
     * Velocity passes through unchanged whatever the play time.
     */
    @Override
    public u0.t_2 l(long playTimeNanos, u0.t_2 initialValue, u0.t_2 targetValue, u0.t_2 initialVelocity) {
        return initialVelocity;
    }

    /**
     * Same descriptor handoff as k, here for metadata reads.
     */
    @Override
    public void m(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
    }

    /**
     * Mode 6 encodes a list of AppDatabase and mode 7 of AppDatabase2, each returning null for a
     * null list; any other mode encodes SerializableEntry values and throws on a null list through
     * the Kotlin parameter check.
     */
    public String listToJson(List list) {
        String json = null;
        switch (this.mode) {
            case 6:
                if (list != null) {
                    ha0.c_2 jsonFormat = ha0.c_2.d;
                    // The getClass() call does nothing beyond dereferencing the shared format.
                    jsonFormat.getClass();
                    return jsonFormat.b(new ga0.d_2(AppDatabase.Companion.serializer(), 0), list);
                }
                break;
            case 7:
                if (list != null) {
                    ha0.c_2 listFormat = ha0.c_2.d;
                    listFormat.getClass();
                    return listFormat.b(new ga0.d_2(AppDatabase2.Companion.serializer(), 0), list);
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "value");
                ha0.c_2 entryFormat = ha0.c_2.d;
                entryFormat.getClass();
                json = entryFormat.b(new ga0.d_2(SerializableEntry.Companion.serializer(), 0), list);
                break;
        }
        return json;
    }

    // Reads the value of the measurement flag selected by mode.
    @Override
    public Object zza() {
        // Modes 19 to 23 and 25 return a Boolean, 24, 27 and any unlisted mode a Long, and 26 and
        // 28 an Integer narrowed from the Long, so a value above Integer.MAX_VALUE would wrap.
        switch (this.mode) {
            case 19:
                {
                    // The local is unused; reading zu.h0_2.a triggers that class's static
                    // initialisation before the flag is read.
                    List flagDefaults = zu.h0_2.a;
                    ((ka_2) (ja_2) ia_2.b.a.a).getClass();
                    return ((Boolean) ka_2.a.b()).booleanValue();
                }
            case 20:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((y9_2) (x9_2) w9_2.b.a.a).getClass();
                    return ((Boolean) y9_2.a.b()).booleanValue();
                }
            case 21:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((ea_2) ca_2.b.get()).getClass();
                    return ((Boolean) ea_2.f.b()).booleanValue();
                }
            case 22:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((m9_2) k9_2.b.get()).getClass();
                    return ((Boolean) m9_2.f.b()).booleanValue();
                }
            case 23:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((p9_2) (o9_2) n9_2.b.a.a).getClass();
                    return ((Boolean) p9_2.a.b()).booleanValue();
                }
            case 24:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((w7_2) u7_2.b.get()).getClass();
                    return ((Long) w7_2.a.b()).longValue();
                }
            case 25:
                {
                    ((q7_2) (p7_2) o7_2.b.a.a).getClass();
                    return ((Boolean) q7_2.b.b()).booleanValue();
                }
            case 26:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((w7_2) u7_2.b.get()).getClass();
                    return (int) ((Long) w7_2.n0.b()).longValue();
                }
            case 27:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((w7_2) u7_2.b.get()).getClass();
                    return ((Long) w7_2.b.b()).longValue();
                }
            case 28:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((w7_2) u7_2.b.get()).getClass();
                    return (int) ((Long) w7_2.H.b()).longValue();
                }
            default:
                {
                    List flagDefaults = zu.h0_2.a;
                    ((w7_2) u7_2.b.get()).getClass();
                    return ((Long) w7_2.y.b()).longValue();
                }
        }
    }

    /**
     * Inverse of listToJson for the same mode: 6 and 7 decode AppDatabase and AppDatabase2 lists
     * and return null for null text, while other modes decode SerializableEntry lists and throw on
     * null text.
     */
    public List jsonToList(String json) {
        switch (this.mode) {
            case 6:
                if (json != null) {
                    return (List) ha0.c_2.d.a(jd_2.a(AppDatabase.Companion.serializer()), json);
                }
                return null;
            case 7:
                if (json != null) {
                    return (List) ha0.c_2.d.a(jd_2.a(AppDatabase2.Companion.serializer()), json);
                }
                return null;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "value");
                return (List) ha0.c_2.d.a(jd_2.a(SerializableEntry.Companion.serializer()), json);
        }
    }

    @Override
    public int i() {
        // The mode itself is reported, so mode 300 reports 300.
        return this.mode;
    }
}
