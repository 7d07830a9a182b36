/*
 * Converts one response model, getValue, to and from a JSON token stream. It works as a value
 * adapter registered with an AdapterProvider. read hands the stream to readModel, which matches
 * each incoming key against names produced at runtime by decode and fills the matching model
 * field. write hands the model to writeModel, which emits the same eight keys in a fixed order and
 * uses writeList for the two list fields. Nested objects and list elements go through adapters
 * fetched from the provider. All instances share the static counters and the static grid data that
 * decode reads.
 */
package com.amazonaws.waf.mobilesdk.a;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.b.WAFToken;
import com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec;
import com.amazonaws.waf.mobilesdk.publicmodel.isTokenNullOrEmpty;
import com.cipher.state.CipherState;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import json.AdapterProvider;
import json.ValueAdapter;

import jsonstream.CheckoutRepository;
import jsonstream.StateHolder;
import jsonstream.TokenWriter;

/**
 * Adapter for getValue objects. It holds no per-object state except the provider, so one instance
 * can serve any number of reads and writes.
 */
public final class values extends ValueAdapter {
    /**
     * decodeFlowCounter and decodeFlowIndex are changed only inside decode. Each update takes a
     * sum modulo 128, so for non-negative sums they stay in 0 to 127. They are static and
     * unsynchronized, so every instance and thread shares them.
     */
    private static int decodeFlowCounter;
    private static int decodeFlowIndex = 1;
    /**
     * Encoded grid width. decode passes it through a reflected helper to get the row length used
     * for every row and column calculation.
     */
    private static char encodedGridWidth = '\u2f67';
    /**
     * Counters updated by read, write, readModel, writeList and writeModel, always as a sum modulo
     * 128. They are shared across all instances without synchronization.
     */
    private static int flowCounter = 1;
    private static int flowIndex;
    /**
     * Encoded character grid. decode translates it into a new array on each call and leaves this
     * static array as it is.
     */
    private static char[] encodedGrid = {};
    /**
     * Supplies the adapters for the nested valueOf object and for the elements of both lists, so
     * nested types are serialized by their own registered adapters.
     */
    private AdapterProvider adapterProvider;

    /**
     * The provider is stored as given and used on every read and write. A null provider fails only
     * when the first nested adapter is requested.
     */
    public values(AdapterProvider adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    /**
     * Reads one JSON object into a fresh getValue. Each key is remembered, and the value that
     * follows it is routed by a small field number. Fields whose keys never appear keep whatever
     * default getValue gives them. The reader must be positioned at the start of an object.
     */
    private getValue readModel(CheckoutRepository reader) {
        getValue value = new getValue();
        reader.beginObject();
        String name = null;
        while (reader.hasNext()) {
            StateHolder token = reader.peek();
            StateHolder nameToken = StateHolder.NAME;
            // Every token starts with field 2, which is the WAFToken string slot. A key branch
            // that matches without assigning a number therefore falls through to that slot.
            int field = 2;
            // A key token only records the name. The loop then continues, so the next iteration
            // handles that key's value.
            if (token == nameToken) {
                name = reader.nextName();
                int flow = flowCounter + 11;
                flowIndex = flow % 128;
                int parity = flow % 2;
                continue;
            }
            // A value is routed only after some key has been seen. name is not cleared after use,
            // so it always refers to the most recent key.
            if (name != null) {
                int flow = flowIndex + 73;
                flowCounter = flow % 128;
                int parity = flow % 2;
                // JSON nulls skip the whole dispatch and are consumed by nextNull below, which
                // leaves the corresponding model field unchanged.
                if (token != StateHolder.NULL) {
                    // Field names are stored encoded and resolved through decode().
                    switch (name.hashCode()) {
                        case -1357712437:
                            {
                                // Each case derives the key length and offset from platform calls
                                // that normally yield small fixed values. For example, a process
                                // id shifted right by 22 is 0 for any pid below 4194304, which
                                // gives a length of 6.
                                int keyLength = 6 - (android.os.Process.myPid() >> 22);
                                byte keyOffset = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 53);
                                Object[] key = new Object[1];
                                decode(keyLength, keyOffset, "", key);
                                if (name.equals(((String) key[0]).intern())) {
                                    int step = flowIndex + 33;
                                    flowCounter = step % 128;
                                    if (step % 2 == 0) {
                                        break;
                                    }
                                    field = 3;
                                    break;
                                }
                                field = -1;
                                break;
                            }
                        case -1326197564:
                            {
                                // Worked example: Color.argb(0, 0, 0, 0) is 0 and
                                // Drawable.resolveOpacity(0, 0) returns 0, so this key is decoded
                                // with length 6 and offset 79. writeModel uses the same pair for
                                // the values field.
                                int keyLength = 6 - Color.argb(0, 0, 0, 0);
                                byte keyOffset = (byte) (79 - Drawable.resolveOpacity(0, 0));
                                Object[] key = new Object[1];
                                decode(keyLength, keyOffset, "", key);
                                // The hash code only narrows the choice. The full equals check
                                // rejects a different key that happens to share the hash, and such
                                // a key becomes field -1 and is skipped.
                                if (name.equals(((String) key[0]).intern())) {
                                    int step = flowCounter + 75;
                                    flowIndex = step % 128;
                                    int stepParity = step % 2;
                                    field = 4;
                                    break;
                                }
                                field = -1;
                                break;
                            }
                        case 166968901:
                            {
                                int keyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                byte keyOffset = (byte) (109
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                Object[] key = new Object[1];
                                decode(keyLength, keyOffset, "", key);
                                if (name.equals(((String) key[0]).intern())) {
                                    field = 6;
                                    break;
                                }
                                field = -1;
                                break;
                            }
                        case 955826371:
                            {
                                int keyLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                byte keyOffset = (byte) ((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 13);
                                Object[] key = new Object[1];
                                decode(keyLength, keyOffset, "", key);
                                if (name.equals(((String) key[0]).intern())) {
                                    field = 7;
                                    break;
                                }
                                field = -1;
                                break;
                            }
                        case 1402633315:
                            {
                                int keyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 9;
                                byte keyOffset = (byte) (66 - View.getDefaultSize(0, 0));
                                Object[] key = new Object[1];
                                decode(keyLength, keyOffset, "", key);
                                if (name.equals(((String) key[0]).intern())) {
                                    field = 0;
                                    break;
                                }
                                field = -1;
                                break;
                            }
                        case 1491946873:
                            {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int keyLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7;
                                byte keyOffset = (byte) (72 - ExpandableListView.getPackedPositionGroup(0L));
                                Object[] key = new Object[1];
                                decode(keyLength, keyOffset, "", key);
                                if (name.equals(((String) key[0]).intern())) {
                                    field = 1;
                                    break;
                                }
                                field = -1;
                                break;
                            }
                        // On a match this branch assigns nothing, so field stays at its initial 2
                        // and the value is stored as the WAFToken string.
                        case 1536908355:
                            {
                                int keyLength = 56 - AndroidCharacter.getMirror('0');
                                byte keyOffset = (byte) (54 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                Object[] key = new Object[1];
                                decode(keyLength, keyOffset, "", key);
                                if (name.equals(((String) key[0]).intern())) {
                                    break;
                                }
                                field = -1;
                                break;
                            }
                        case 2088265419:
                            {
                                int keyLength = 55 - AndroidCharacter.getMirror('0');
                                byte keyOffset = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29);
                                Object[] key = new Object[1];
                                decode(keyLength, keyOffset, "", key);
                                if (!name.equals(((String) key[0]).intern())) {
                                    field = -1;
                                    break;
                                }
                                int step = flowIndex + 51;
                                flowCounter = step % 128;
                                int stepParity = step % 2;
                                field = 5;
                                break;
                            }
                        // Keys whose hash is not listed become field -1, so the value is skipped
                        // and the object can carry keys this model does not know.
                        default:
                            field = -1;
                            break;
                    }
                    // Field numbers map one to one onto model fields. Every branch ends with
                    // continue, so only one value is consumed per pass before the next token is
                    // peeked.
                    switch (field) {
                        case 0:
                            // The nested object is read by whatever adapter the provider has for
                            // that class, which must consume exactly one complete value.
                            value.getValue = (com.amazonaws.waf.mobilesdk.publicmodel.valueOf) adapterProvider.adapterForClass(com.amazonaws.waf.mobilesdk.publicmodel.valueOf.class)
                                    .read(reader);
                            continue;
                        case 1:
                            value.valueOf = reader.nextString();
                            continue;
                        case 2:
                            value.WAFToken = reader.nextString();
                            continue;
                        case 3:
                            value.SDKError = reader.nextString();
                            continue;
                        case 4:
                            value.values = reader.nextString();
                            continue;
                        case 5:
                            // Each occurrence of this key replaces the list with a new ArrayList,
                            // so a repeated key keeps only the last array's elements. An empty
                            // array yields an empty list, not null.
                            reader.beginArray();
                            value.builder = new ArrayList<>();
                            while (reader.hasNext()) {
                                getMaxErrorTokenRefreshDelayMSec item = (getMaxErrorTokenRefreshDelayMSec) adapterProvider.adapterForClass(getMaxErrorTokenRefreshDelayMSec.class)
                                        .read(reader);
                                value.builder.add(item);
                            }
                            reader.endArray();
                            continue;
                        case 6:
                            value.getMaxErrorTokenRefreshDelayMSec = reader.nextString();
                            continue;
                        case 7:
                            // Same pattern as the other list: a fresh list, with elements read by
                            // the provider's adapter for isTokenNullOrEmpty until the array ends.
                            reader.beginArray();
                            value.getTokenRefreshDelaySec = new ArrayList<>();
                            while (reader.hasNext()) {
                                isTokenNullOrEmpty item = (isTokenNullOrEmpty) adapterProvider.adapterForClass(isTokenNullOrEmpty.class)
                                        .read(reader);
                                value.getTokenRefreshDelaySec.add(item);
                            }
                            reader.endArray();
                            continue;
                        default:
                            // skipValue discards the whole value, including a nested object or
                            // array, so the stream stays aligned on the next key.
                            reader.skipValue();
                            continue;
                    }
                }
            }
            // Reached only for a JSON null, or for a value seen before any key. Here nextNull
            // expects a null token.
            reader.nextNull();
        }
        // Consumes the closing brace. The caller's stream is then positioned just after this
        // object.
        reader.endObject();
        return value;
    }

    /**
     * Writes a list as a JSON array, one element at a time, through an adapter obtained from a
     * Gson TypeToken for the element type. The list must not be null, because iterator() is called
     * on it without a check.
     */
    private <T> void writeList(TokenWriter writer, List<T> list) {
        writer.beginArray();
        values self = this;
        // The adapter is looked up once per call and reused for every element.
        ValueAdapter adapter = adapterProvider.adapterForType(new TypeToken<T>() {});
        Iterator<T> iterator = list.iterator();
        int flow = flowCounter + 99;
        flowIndex = flow % 128;
        int parity = flow % 2;
        while (iterator.hasNext()) {
            int step = flowCounter + 35;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                adapter.write(writer, iterator.next());
                throw null;
            }
            adapter.write(writer, iterator.next());
        }
        // An empty list still produces a pair of brackets, an empty JSON array.
        writer.endArray();
    }

    // Decodes an encoded literal with a two-character substitution over a character grid.
    private static void decode(int length, byte offset, String input, Object[] result) {
        // Builds a string of exactly length characters into result[0]. First it translates the
        // grid and width through a reflected helper. Then it maps input characters in pairs by
        // their grid positions, and finally it XORs every character with a fixed mask. Any
        // Throwable is rethrown through rethrow$ so the method needs no throws clause.
        try {
            // A null input stays null here. A positive length would then fail on the first
            // character access.
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            CipherState state = new CipherState();
            // Works on a local copy. The translated grid replaces the reference only inside this
            // call, and encodedGrid itself is never written.
            char[] grid = encodedGrid;
            if (grid != null) {
                int gridLength = grid.length;
                char[] decodedGrid = new char[gridLength];
                for (int position = 0; position < gridLength; position++) {
                    char encoded = grid[position];
                    char charValue;
                    try {
                        Object[] arguments = {(int) encoded};
                        // The reflected Method is cached in a shared map under a fixed integer
                        // key. It is resolved through WAFToken.SDKError and getMethod only when
                        // the map has no entry yet.
                        Map<Integer, Object> cache = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object method = cache.get(344897980);
                        if (method == null) {
                            method = ((Class) WAFToken.SDKError(Gravity.getAbsoluteGravity(0, 0) + 170,
                                    ImageFormat.getBitsPerPixel(0) + 69,
                                    (char) (ExpandableListView.getPackedPositionType(0L) + 39424)))
                                    .getMethod("", int.class);
                            cache.put(344897980, method);
                        }
                        // The helper is static, hence the null receiver. It takes an int and
                        // returns a Character, which is unboxed into this grid slot.
                        charValue = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        // Method.invoke wraps the helper's own exception in an
                        // InvocationTargetException. Rethrowing the cause surfaces the real
                        // failure, and exceptions without a cause are rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedGrid[position] = charValue;
                }
                grid = decodedGrid;
            }
            // The width goes through the same helper and cache key as the grid characters, so
            // after the first lookup this step costs only one map read.
            char encodedWidth = encodedGridWidth;
            char width;
            try {
                Object[] arguments = {(int) encodedWidth};
                Map<Integer, Object> cache = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                // Same key 344897980 as the grid loop. Once either path has stored the Method, the
                // other reuses it.
                Object method = cache.get(344897980);
                if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    method = ((Class) WAFToken.SDKError((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 169, Color.alpha(0) + 68,
                            (char) (39424 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))))
                            .getMethod("", int.class);
                    cache.put(344897980, method);
                }
                width = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Output length comes only from the length argument, not from the input's length. The
            // caller's length must therefore match the input it passes.
            char[] output = new char[length];
            int pairEnd;
            // With an odd length the last character is handled alone by subtracting the offset,
            // and the pairs cover the even prefix. Example: length 7 gives pairEnd 6, pairs (0,1),
            // (2,3), (4,5), and position 6 is handled singly.
            if (length % 2 != 0) {
                pairEnd = length - 1;
                output[pairEnd] = (char) (inputChars[pairEnd] - offset);
            } else {
                pairEnd = length;
            }
            // With pairEnd of 0 (length 0 or 1) there are no pairs, and only the odd tail and the
            // XOR step run.
            if (pairEnd > 1) {
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if (index >= pairEnd) {
                        break;
                    }
                    char first = inputChars[index];
                    state.firstChar = first;
                    char second = inputChars[index + 1];
                    state.secondChar = second;
                    // Two identical characters cannot be placed as a pair in the grid, so each one
                    // is shifted back by the offset on its own.
                    if (first == second) {
                        int flow = decodeFlowCounter + 13;
                        decodeFlowIndex = flow % 128;
                        if (flow % 2 == 0) {
                            output[index] = (char) (first << offset);
                            output[index % 0] = (char) (second + offset);
                        } else {
                            output[index] = (char) (first - offset);
                            index++;
                            output[index] = (char) (second - offset);
                        }
                    } else {
                        // Different characters are placed in the grid. The helper receives the
                        // shared CipherState together with the width, and the code then reads row
                        // and column values from that state.
                        Map<Integer, Object> cache;
                        int locatedColumn;
                        try {
                            // Arguments are placed by index to match the parameter array built
                            // below: state objects in the Object slots and the width in the int
                            // slots.
                            Object[] arguments = new Object[13];
                            arguments[12] = state;
                            arguments[11] = (int) width;
                            arguments[10] = state;
                            arguments[9] = state;
                            arguments[8] = (int) width;
                            arguments[7] = state;
                            arguments[6] = state;
                            arguments[5] = (int) width;
                            arguments[4] = state;
                            arguments[3] = state;
                            arguments[2] = (int) width;
                            arguments[1] = state;
                            arguments[0] = state;
                            cache = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = cache.get(1599604455);
                            if (method == null) {
                                Class helperClass = (Class) WAFToken.SDKError(314 - View.combineMeasuredStates(0, 0),
                                        (android.os.Process.myTid() >> 22) + 52, (char) Color.argb(0, 0, 0, 0));
                                Class[] parameterTypes = new Class[13];
                                parameterTypes[0] = Object.class;
                                parameterTypes[1] = Object.class;
                                Class<Integer> intType = int.class;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = Object.class;
                                parameterTypes[4] = Object.class;
                                parameterTypes[5] = intType;
                                parameterTypes[6] = Object.class;
                                parameterTypes[7] = Object.class;
                                parameterTypes[8] = intType;
                                parameterTypes[9] = Object.class;
                                parameterTypes[10] = Object.class;
                                parameterTypes[11] = intType;
                                parameterTypes[12] = Object.class;
                                method = helperClass.getMethod("", parameterTypes);
                                cache.put(1599604455, method);
                            }
                            // The returned column is compared with the second character's column
                            // to pick one of three mappings.
                            locatedColumn = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Matching columns means the pair lies in one column. A second helper
                        // supplies the first grid index, and the second index is computed directly
                        // as row times width plus column.
                        int secondColumn = state.secondColumn;
                        if (locatedColumn == secondColumn) {
                            int gridIndex;
                            try {
                                Object[] arguments = new Object[11];
                                arguments[10] = state;
                                arguments[9] = (int) width;
                                arguments[8] = state;
                                arguments[7] = (int) width;
                                arguments[6] = (int) width;
                                arguments[5] = state;
                                arguments[4] = state;
                                arguments[3] = (int) width;
                                arguments[2] = (int) width;
                                arguments[1] = state;
                                arguments[0] = state;
                                Object method = cache.get(753166635);
                                if (method == null) {
                                    Class helperClass = (Class) WAFToken.SDKError(View.combineMeasuredStates(0, 0) + 314,
                                            51 - TextUtils.lastIndexOf("", '0'), (char) View.MeasureSpec.getMode(0));
                                    Class[] parameterTypes = new Class[11];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = Object.class;
                                    parameterTypes[6] = intType;
                                    parameterTypes[7] = intType;
                                    parameterTypes[8] = Object.class;
                                    parameterTypes[9] = intType;
                                    parameterTypes[10] = Object.class;
                                    method = helperClass.getMethod("", parameterTypes);
                                    cache.put(753166635, method);
                                }
                                gridIndex = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // A row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3 =
                            // 13.
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            int outputIndex = state.index;
                            output[outputIndex] = grid[gridIndex];
                            output[outputIndex + 1] = grid[secondIndex];
                        } else {
                            // If the columns differ, the rows decide between the same-row mapping
                            // and the rectangle mapping.
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            if (firstRow == secondRow) {
                                int flow = decodeFlowCounter + 59;
                                decodeFlowIndex = flow % 128;
                                int parity = flow % 2;
                                // Same row: both columns move one step left and wrap around, and
                                // the new columns are written back into the state. With width 5,
                                // column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes 2.
                                int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                                int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                int outputIndex = state.index;
                                output[outputIndex] = grid[firstRow * width + firstColumn];
                                output[outputIndex + 1] = grid[secondRow * width + shiftedSecondColumn];
                            } else {
                                // Different row and column: each character takes its own row and
                                // the other character's column, so the two corners of the
                                // rectangle are swapped.
                                int secondIndex = secondRow * width + state.firstColumn;
                                int outputIndex = state.index;
                                output[outputIndex] = grid[firstRow * width + secondColumn];
                                output[outputIndex + 1] = grid[secondIndex];
                                int flow = decodeFlowCounter + 69;
                                decodeFlowIndex = flow % 128;
                                int parity = flow % 2;
                            }
                        }
                    }
                    // Advances past the pair just written. The loop stops once the index reaches
                    // pairEnd, so the odd tail written earlier is never overwritten.
                    state.index += 2;
                }
            }
            // The XOR with the fixed mask applies to every position, including the odd tail, after
            // all pair mapping is done.
            for (int position = 0; position < length; position++) {
                output[position] ^= 0x359a;
            }
            // Callers read result[0] and intern it. The array must have at least one slot.
            result[0] = new String(output);
        } catch (Throwable undeclared$) {
            // rethrow$ never returns. Writing throw here only tells the compiler that this path
            // ends.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes a getValue as one JSON object with eight keys in a fixed order: nested object, four
     * strings, a list, a string, a list. Each key name is decoded anew on every call. The length
     * and offset pairs match those used by readModel, so written objects can be read back.
     */
    private void writeModel(TokenWriter writer, getValue value) {
        int flow = flowIndex + 99;
        flowCounter = flow % 128;
        int parity = flow % 2;
        writer.beginObject();
        // Shifted platform values normally come out as 0, so this key uses length 9 and offset 66,
        // the same pair readModel builds for the nested object field.
        int length = (android.os.Process.myPid() >> 22) + 9;
        byte offset = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 66);
        Object[] key = new Object[1];
        decode(length, offset, "", key);
        // The name is emitted before the provider's adapter writes the value, keeping key and
        // value adjacent in the stream.
        writer.name(((String) key[0]).intern());
        adapterProvider.adapterForClass(com.amazonaws.waf.mobilesdk.publicmodel.valueOf.class).write(writer, value.getValue);
        int length1 = (KeyEvent.getMaxKeyCode() >> 16) + 8;
        byte offset1 = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 72);
        Object[] key1 = new Object[1];
        decode(length1, offset1, "", key1);
        writer.name(((String) key1[0]).intern()).value(value.valueOf);
        int length2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8;
        byte offset2 = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 54);
        Object[] key2 = new Object[1];
        decode(length2, offset2, "", key2);
        writer.name(((String) key2[0]).intern()).value(value.WAFToken);
        // Key repeat delay shifted right by 16 is 0 for any delay below 65536, and Color.alpha(0)
        // is 0, giving length 6 and offset 53. That matches the key readModel maps to SDKError.
        int length3 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
        byte offset3 = (byte) (53 - Color.alpha(0));
        Object[] key3 = new Object[1];
        decode(length3, offset3, "", key3);
        writer.name(((String) key3[0]).intern()).value(value.SDKError);
        // Worked example: resolveOpacity(0, 0) is 0 and Color.green(0) is 0, giving length 6 and
        // offset 79, the pair readModel maps to field 4.
        int length4 = 6 - Drawable.resolveOpacity(0, 0);
        byte offset4 = (byte) (Color.green(0) + 79);
        Object[] key4 = new Object[1];
        decode(length4, offset4, "", key4);
        writer.name(((String) key4[0]).intern()).value(value.values);
        int length5 = TextUtils.lastIndexOf("", '0', 0) + 8;
        byte offset5 = (byte) (TextUtils.getOffsetAfter("", 0) + 29);
        Object[] key5 = new Object[1];
        decode(length5, offset5, "", key5);
        // The list value comes from writeList, which opens and closes its own array. That field
        // must be non-null at this point.
        writer.name(((String) key5[0]).intern());
        writeList(writer, value.builder);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length6 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 15;
        byte offset6 = (byte) (108 - KeyEvent.normalizeMetaState(0));
        Object[] key6 = new Object[1];
        decode(length6, offset6, "", key6);
        writer.name(((String) key6[0]).intern()).value(value.getMaxErrorTokenRefreshDelayMSec);
        int length7 = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte offset7 = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 13);
        Object[] key7 = new Object[1];
        decode(length7, offset7, "", key7);
        writer.name(((String) key7[0]).intern());
        writeList(writer, value.getTokenRefreshDelaySec);
        // Closes the object after the last list. No key is written conditionally, so string fields
        // are always emitted, whatever their values.
        writer.endObject();
        int step = flowIndex + 37;
        flowCounter = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Entry point for deserialization. It delegates fully to readModel and returns its result
     * unchanged.
     */
    @Override
    public final Object read(CheckoutRepository reader) {
        int flow = flowCounter + 43;
        flowIndex = flow % 128;
        int parity = flow % 2;
        // The reader is left positioned just after the object's closing brace.
        getValue value = readModel(reader);
        int step = flowCounter + 69;
        flowIndex = step % 128;
        int stepParity = step % 2;
        return value;
    }

    /**
     * Entry point for serialization. The object must be a getValue, and anything else fails the
     * cast with a ClassCastException.
     */
    @Override
    public final void write(TokenWriter writer, Object o) {
        int flow = flowIndex + 71;
        flowCounter = flow % 128;
        int parity = flow % 2;
        // All writing happens in writeModel. This method only updates the shared counters around
        // the call.
        writeModel(writer, (getValue) o);
        if (parity == 0) {
            throw null;
        }
        int step = flowCounter + 37;
        flowIndex = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Throws any Throwable without declaring it. T is inferred as an unchecked type at the call
     * site, and the cast is erased at runtime, so checked exceptions pass through unchanged. The
     * RuntimeException return type lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
