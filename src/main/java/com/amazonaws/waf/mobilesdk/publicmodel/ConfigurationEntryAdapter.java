/*
 * Converts ConfigurationEntry objects to and from a JSON object, working as a streaming
 * TypeAdapter. read hands the reader to readEntry, which walks the object's names and routes each
 * value into the entry's type, enabled or scope field; write hands the entry to writeEntry, which
 * emits those same three fields in that order. Field names are not kept as literals: decode
 * rebuilds each one on every use from a static character table, and applies per-character
 * transforms found by reflection and cached in a shared method map. The static counters change on
 * every call and are shared by all instances without any locking.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.shared.state.IndexHolder;

import java.lang.reflect.Method;
import java.util.Map;

import json.TypeAdapter;

import jsonstream.JsonReader;
import jsonstream.JsonToken;
import jsonstream.JsonWriter;

public final class ConfigurationEntryAdapter extends TypeAdapter {
    // Counters driving the obfuscated control-flow branches.
    private static int decodeCounter;
    private static int decodeCounterMod = 1;
    private static int parseCounterMod = 1;
    private static int parseCounter;
    /**
     * Character table that decode reads from; decode first maps every character, then copies a
     * slice that starts at params[0] and is params[1] long.
     */
    private static char[] encodedChars = {};

    /**
     * Reads one JSON object into a new ConfigurationEntry; the reader must sit at the object's
     * opening brace. The last name read is kept and applies to the value that follows it, so names
     * and values are handled on alternate loop passes. Values for unrecognised names are skipped,
     * and a JSON null leaves that field as the new entry had it.
     */
    private static ConfigurationEntry readEntry(JsonReader reader) {
        ConfigurationEntry entry = new ConfigurationEntry();
        reader.beginObject();
        String name = null;
        while (reader.hasNext()) {
            int counter = parseCounter + 49;
            parseCounterMod = counter % 128;
            int parity = counter % 2;
            JsonToken token = reader.peek();
            // A name token only records the key and moves on, so the next pass reads its value.
            if (token == JsonToken.NAME) {
                int nameCounter = parseCounterMod + 5;
                parseCounter = nameCounter % 128;
                if (nameCounter % 2 != 0) {
                    reader.nextName();
                    throw null;
                }
                name = reader.nextName();
                continue;
            }
            if (name != null && token != JsonToken.NULL) {
                // The hash code picks a candidate field cheaply, and the equals check against the
                // decoded name confirms it, because different strings can share a hash code. field
                // starts at 0, so a match in the first branch keeps 0.
                int hashCode = name.hashCode();
                int field = 0;
                if (hashCode != 3373707) {
                    if (hashCode != 3594628) {
                        if (hashCode == 111972721) {
                            int[] params = {};
                            Object[] out = new Object[1];
                            decode("", true, params, out);
                            if (name.equals(((String) out[0]).intern())) {
                                int fieldCounter = parseCounter + 67;
                                parseCounterMod = fieldCounter % 128;
                                if (fieldCounter % 2 != 0) {
                                    field = 1;
                                }
                            } else {
                                field = -1;
                            }
                        } else {
                            field = -1;
                        }
                    } else {
                        int[] params = {};
                        Object[] out = new Object[1];
                        decode("", true, params, out);
                        if (name.equals(((String) out[0]).intern())) {
                            field = 2;
                        } else {
                            field = -1;
                        }
                    }
                } else {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decode("", true, params, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int fieldCounter = parseCounterMod + 23;
                        parseCounter = fieldCounter % 128;
                        int fieldParity = fieldCounter % 2;
                    } else {
                        field = -1;
                    }
                }
                // Mapping: 0 parses type, 1 parses a boolean into enabled, 2 parses scope, and -1
                // skips the value so unknown keys do not stop the parse.
                if (field != 0) {
                    if (field != 1) {
                        if (field != 2) {
                            reader.skipValue();
                            continue;
                        }
                        // fromString turns the raw text into an EntryScope; whatever it does with
                        // unknown text decides the stored scope.
                        entry.scope = WAFConfiguration.EntryScope.fromString(reader.nextString());
                        continue;
                    }
                    entry.enabled = reader.nextBoolean();
                    continue;
                }
                entry.type = WAFConfiguration.EntryType.fromString(reader.nextString());
                continue;
            }
            // Reached for a JSON null under a known or unknown name; consuming it keeps the reader
            // in step with the object.
            reader.nextNull();
        }
        reader.endObject();
        return entry;
    }

    // Rebuilds a string from the character table using reflectively loaded transforms.
    private static void decode(String flags, boolean reverse, int[] params, Object[] out) {
        // Steps run in a fixed order: map the table, copy the slice, optionally chain-transform by
        // flags, rotate, reverse, then subtract the offset. Any failure, including checked
        // exceptions from getBytes or reflection, ends up in rethrow.
        try {
            // A byte of 1 at a position picks one chained transform for that character and any
            // other byte picks the other; when flags is null, bytes is null and the chained step
            // is skipped.
            byte[] bytes = (byte[]) (flags != null ? flags.getBytes("") : flags);
            IndexHolder holder = new IndexHolder();
            // params must hold at least four entries: slice start, slice length, offset and
            // rotation. start plus length must lie within the table, or arraycopy throws.
            int start = params[0];
            int length = params[1];
            int offset = params[2];
            int rotation = params[3];
            char[] source = ConfigurationEntryAdapter.encodedChars;
            // Each table character passes through a one-argument reflective method. The Method is
            // looked up once, stored under a fixed key in the shared cache, and reused by later
            // calls.
            if (source != null) {
                int counter = decodeCounter + 27;
                decodeCounterMod = counter % 128;
                int parity = counter % 2;
                int sourceLength = source.length;
                char[] mapped = new char[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    char value = source[i];
                    char charValue;
                    try {
                        Object[] args = {(int) value};
                        Map<Integer, Object> map = com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.methodCache;
                        Object method = map.get(-752380990);
                        if (method == null) {
                            method = ((Class) com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 314, 52 - View.MeasureSpec.getSize(0), (char) TextUtils.indexOf("", "")))
                                    .getMethod("", int.class);
                            map.put(-752380990, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the target in an invocation
                        // exception; rethrowing the cause passes on the target's own exception
                        // instead.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = charValue;
                }
                source = mapped;
            }
            // Only the chosen slice goes through the later steps; the rest of the table is never
            // used for this string.
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                holder.index = 0;
                char previous = '\0';
                // Each output character depends on the character decoded just before it, which
                // starts as '\0', so the positions must be handled in order.
                while (true) {
                    int position = holder.index;
                    if (position < length) {
                        if (bytes[position] == 1) {
                            int counter = decodeCounter + 105;
                            decodeCounterMod = counter % 128;
                            if (counter % 2 == 0) {
                                char current = chars[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map<Integer, Object> map = com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.methodCache;
                                    Object method = map.get(1491205858);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class type = (Class) com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.loadClass((elapsedRealtime
                                                < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 365,
                                                TextUtils.indexOf("", '0') + 55,
                                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 58814));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = type.getMethod("", types);
                                        map.put(1491205858, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                decoded[position] = charValue;
                                throw null;
                            }
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> map = com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.methodCache;
                                Object method = map.get(1491205858);
                                if (method == null) {
                                    Class type = (Class) com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.loadClass(366
                                            - Color.alpha(0), 53 - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (58814 - (android.os.Process.myTid() >> 22)));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod("", types);
                                    map.put(1491205858, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map<Integer, Object> map = com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.methodCache;
                                Object method = map.get(-275538702);
                                if (method == null) {
                                    Class type = (Class) com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 170, 68 - KeyEvent.getDeadChar(0, 0),
                                            (char) ((android.os.Process.myPid() >> 22) + 39424));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod("", types);
                                    map.put(-275538702, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = charValue;
                        }
                        // The newly decoded character becomes the previous value for the next
                        // position.
                        previous = decoded[holder.index];
                        try {
                            // Nothing else in this loop changes holder.index, so this reflective
                            // call must move it forward for the loop to reach length and finish.
                            Object[] args = {holder, holder};
                            Map<Integer, Object> map = com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.methodCache;
                            Object method = map.get(2115613236);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) com.amazonaws.waf.mobilesdk.runtime.ReflectionCache.loadClass((zoomControlsTimeout < 0L
                                        ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 419,
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 59,
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 37159)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(2115613236, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Once every position is done, the chained result replaces the copied slice.
                    chars = decoded;
                    break;
                }
            }
            int index;
            // Rotates left by rotation places. Example with length 5 and rotation 2: "abcde" gives
            // split 3, so "ab" moves to positions 3 and 4 and "cde" to positions 0 to 2, leaving
            // "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                index = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                index = 0;
            }
            // Builds a mirrored copy, reversed[i] = chars[length - 1 - i], so "abc" becomes "cba".
            // Every caller in this class passes true.
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    holder.index = index;
                    index = holder.index;
                    if (index >= length) {
                        break;
                    }
                    int counter = decodeCounter + 9;
                    decodeCounterMod = counter % 128;
                    int parity = counter % 2;
                    reversed[index] = chars[length - index - 1];
                    index++;
                }
                chars = reversed;
            }
            // Shifts every character down by the offset, which is params[2]; for example 'd' (100)
            // with offset 3 becomes 'a' (97). char arithmetic wraps modulo 65536, so values below
            // the offset wrap to high code points.
            if (offset > 0) {
                int counter = decodeCounter + 53;
                decodeCounterMod = counter % 128;
                int parity = counter % 2;
                int i = 0;
                while (true) {
                    holder.index = i;
                    i = holder.index;
                    if (i >= length) {
                        break;
                    }
                    chars[i] -= params[2];
                    i++;
                }
            }
            // Callers intern the result, so repeated decodes of the same name compare as one
            // string instance.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes the entry as a JSON object with three names in a fixed order: type, enabled, scope.
     * Each name is rebuilt by decode. type and scope are written through toString, so both must be
     * non-null or a NullPointerException is raised part way through the object.
     */
    private static void writeEntry(JsonWriter writer, ConfigurationEntry entry) {
        int counter = parseCounter + 49;
        parseCounterMod = counter % 128;
        int parity = counter % 2;
        writer.beginObject();
        int[] params = {};
        Object[] out = new Object[1];
        decode("", true, params, out);
        writer.name(((String) out[0]).intern()).value(entry.type.toString());
        int[] params1 = {};
        Object[] out1 = new Object[1];
        decode("", true, params1, out1);
        writer.name(((String) out1[0]).intern()).value(entry.enabled);
        int[] params2 = {};
        Object[] out2 = new Object[1];
        decode("", true, params2, out2);
        writer.name(((String) out2[0]).intern()).value(entry.scope.toString());
        writer.endObject();
        int exitCounter = parseCounter + 17;
        parseCounterMod = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Passes the reader to readEntry and returns the entry as a plain Object, as the untyped
     * TypeAdapter signature requires.
     */
    @Override
    public final Object read(JsonReader reader) {
        int counter = parseCounter + 67;
        parseCounterMod = counter % 128;
        int parity = counter % 2;
        ConfigurationEntry entry = readEntry(reader);
        if (parity == 0) {
            int unused = 36 / 0;
        }
        return entry;
    }

    /**
     * Casts value to ConfigurationEntry before writing, so passing any other type raises
     * ClassCastException before any output is written.
     */
    @Override
    public final void write(JsonWriter writer, Object value) {
        int counter = parseCounter + 43;
        parseCounterMod = counter % 128;
        int parity = counter % 2;
        writeEntry(writer, (ConfigurationEntry) value);
        if (parity == 0) {
            throw null;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
