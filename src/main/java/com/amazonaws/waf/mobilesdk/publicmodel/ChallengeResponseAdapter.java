/*
 * Converts ChallengeResponse objects to and from a streamed object form, as a BaseAdapter that
 * works with an AdapterLookup. read hands the stream to readChallenge, which matches each property
 * name against keys rebuilt at run time by decode and fills the response's package-private fields.
 * write hands off to writeChallenge, which emits four keys built the same way, in a fixed order.
 * The nested Challenge is handled in both directions by whatever adapter the lookup returns for
 * that class. decode rebuilds each key from static tables and seeds, calling helper methods found
 * by reflection and cached in ReflectionSupport.methodCache.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import binding.AdapterLookup;
import binding.BaseAdapter;

import com.amazonaws.waf.mobilesdk.runtime.ReflectionSupport;
import com.decoder.state.DecodeState;

import stream.CheckoutRepository;
import stream.RecordWriter;
import stream.StateHolder;

public final class ChallengeResponseAdapter extends BaseAdapter {
   /**
    * Supplies the adapter for the nested Challenge value when reading and writing; the constructor
    * sets it once.
    */
   private AdapterLookup adapters;
   /**
    * Static counters, each set to (other counter + constant) % 128, so they stay in 0..127; their
    * parity selects some branches, and because they are static every instance and thread shares
    * them.
    */
   private static int opCounterB = 1;
   private static int opCounterA = 0;
   /**
    * Seeds used by decode: seedA goes to helper m for the length, seedB for the table position and
    * seedC to helper r; seedA and seedB are also XORed with a long constant to offset lengths and
    * indices.
    */
   private static int seedC = 1523122724;
   /**
    * Cursor counters used only by decode, kept in 0..127 the same way; their parity picks branches
    * in the table loops.
    */
   private static int cursorA = 0;
   private static int cursorB = 1;
   private static int seedA = -1500445339;
   private static int seedB = 856364786;
   /**
    * Encoded data read by decode, which takes one character per entry while walking backwards from
    * a start index derived from indexKey and the length.
    */
   private static byte[] byteTable = new byte[]{-65, -70, 74, -70, 65, 76, -70, 70, 126, 113, -128, 107, -125, 124, 121, -122, 126, 109, 107, 125, 13, 110, 98, 97, 113, 97, 120, 127, 97, 125, 4, -54, -44, -44, 14, 15, -41, 71, 71, 71, 71};
   /**
    * Read by decode in place of byteTable whenever byteTable is null; it starts as null.
    */
   private static short[] shortTable = null;

   public ChallengeResponseAdapter(AdapterLookup adapters) {
      this.adapters = adapters;
   }

   /**
    * Reads exactly one object, between beginObject and endObject, so the reader must be positioned
    * at an object start. Unknown names have their values skipped. A null value, or a value with no
    * name before it, goes to nextNull and leaves that field at its default (null or 0).
    */
   private ChallengeResponse readChallenge(CheckoutRepository reader) {
      ChallengeResponse response = new ChallengeResponse();
      reader.beginObject();
      // Holds the most recent property name; it is not cleared after a value and only changes when
      // the next NAME token arrives.
      String name = null;
      while (reader.hasNext()) {
         StateHolder token = reader.peek();
         // A NAME token only records the key; the loop continues so that the next pass handles the
         // value with that key.
         if (token == StateHolder.NAME) {
            name = reader.nextName();
            continue;
         }
         if (name != null) {
            int check = opCounterA + 15;
            opCounterB = check % 128;
            if (check % 2 == 0) {
               StateHolder arrayToken = StateHolder.BEGIN_ARRAY;
               throw null;
            }
            if (token != StateHolder.NULL) {
               // field starts at 0, the Challenge slot, so a branch that breaks without assigning
               // it sends the value to the nested Challenge adapter.
               int field = 0;
               // Dispatches first on the name's hash, then confirms with equals against the
               // decoded key, because different strings can share a hash code; a hash hit whose
               // text differs gives -1.
               switch (name.hashCode()) {
                  case 603197846: {
                     // Each decode argument is a fixed base constant offset by an Android call on
                     // zero or empty inputs; every case passes its own set, and writeChallenge
                     // builds the keys it writes the same way.
                     byte mask = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 14);
                     long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                     int lengthKey = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 19;
                     short shift = (short) (-50 - View.combineMeasuredStates(0, 0));
                     int builderKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 61339904;
                     float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     int indexKey = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1785064540;
                     Object[] decoded = new Object[1];
                     decode(mask, lengthKey, shift, builderKey, indexKey, decoded);
                     // A match on this key selects field 2, which reads the value as a challenge
                     // type string.
                     if (name.equals(((String) decoded[0]).intern())) {
                        int counter = opCounterB + 97;
                        int next = opCounterA = counter % 128;
                        int parity = counter % 2;
                        int nextCounter = next + 39;
                        opCounterB = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                        field = 2;
                        break;
                     }
                     field = -1;
                     break;
                  }
                  case 1402633315: {
                     byte mask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7);
                     int lengthKey = View.MeasureSpec.getMode(0) - 25;
                     short shift = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1);
                     int builderKey = 61339904 - View.MeasureSpec.getMode(0);
                     long uptime = SystemClock.uptimeMillis();
                     int indexKey = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1785064522;
                     Object[] decoded = new Object[1];
                     decode(mask, lengthKey, shift, builderKey, indexKey, decoded);
                     // A match here breaks with field still at 0, so the value is read as a nested
                     // Challenge.
                     if (name.equals(((String) decoded[0]).intern())) {
                        break;
                     }
                     field = -1;
                     break;
                  }
                  case 1536908355: {
                     byte mask = (byte) (TextUtils.getTrimmedLength("") - 96);
                     int lengthKey = -26 - ExpandableListView.getPackedPositionGroup(0L);
                     short shift = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 21);
                     int builderKey = MotionEvent.axisFromString("") + 61339905;
                     int indexKey = TextUtils.getOffsetBefore("", 0) + 1785064553;
                     Object[] decoded = new Object[1];
                     decode(mask, lengthKey, shift, builderKey, indexKey, decoded);
                     // A match selects field 3, which reads the value as the token string.
                     if (name.equals(((String) decoded[0]).intern())) {
                        field = 3;
                        break;
                     }
                     field = -1;
                     break;
                  }
                  case 1829500859: {
                     byte mask = (byte) (View.MeasureSpec.getSize(0) + 63);
                     int lengthKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 24;
                     short shift = (short) (View.getDefaultSize(0, 0) + 1);
                     int builderKey = 61339905 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                     int indexKey = Gravity.getAbsoluteGravity(0, 0) + 1785064531;
                     Object[] decoded = new Object[1];
                     decode(mask, lengthKey, shift, builderKey, indexKey, decoded);
                     // A match here is the path to field 1, which reads the value with nextInt as
                     // the version.
                     if (name.equals(((String) decoded[0]).intern())) {
                        int counter = opCounterA + 107;
                        opCounterB = counter % 128;
                        if (counter % 2 == 0) {
                           break;
                        }
                        field = 1;
                        break;
                     }
                     field = -1;
                     break;
                  }
                  // A name whose hash matches none of the four keys gets -1, so its value is
                  // skipped.
                  default:
                     field = -1;
                     break;
               }

               // Each case consumes exactly one value and continues the loop; skipValue in the
               // default case keeps the reader aligned on the next name.
               switch (field) {
                  case 0:
                     // The nested object is parsed by the adapter that the lookup returns for
                     // Challenge, which must consume the whole value.
                     response.challenge = (Challenge) this.adapters.getAdapter(Challenge.class).read(reader);
                     continue;
                  case 1:
                     response.version = reader.nextInt();
                     continue;
                  case 2: {
                     // fromString maps the text to the enum; the counter update after it does not
                     // change the result.
                     response.challengeType = WAFConfiguration.ChallengeType.fromString(reader.nextString());
                     int counter = opCounterA + 31;
                     opCounterB = counter % 128;
                     int parity = counter % 2;
                     continue;
                  }
                  case 3:
                     response.token = reader.nextString();
                     continue;
                  default:
                     reader.skipValue();
                     continue;
               }
            }
         }
         // Reached for a null value or a value with no name before it; nextNull consumes it and
         // the field keeps its default.
         reader.nextNull();
      }
      // Closes the object opened above, leaving the reader just past it for the caller.
      reader.endObject();
      return response;
   }

   /**
    * Writes one object with four entries in a fixed order: the challenge through the Challenge
    * adapter, the version as a number, the challenge type through toString, then the token as a
    * string. Each key is rebuilt by decode just before its writer.name call. challengeType must
    * not be null, since toString is called on it.
    */
   private void writeChallenge(RecordWriter writer, ChallengeResponse response) {
      int counter = opCounterB + 79;
      opCounterA = counter % 128;
      int parity = counter % 2;
      writer.beginObject();

      // Each sign test (x > 0 ? 1 : x == 0 ? 0 : -1) maps its value to -1, 0 or 1; for example a
      // length of 0.0 gives 0, which then offsets the base constant beside it.
      float pointLength = PointF.length(0.0F, 0.0F);
      byte challengeMask = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 7);
      float complexFloat = TypedValue.complexToFloat(0);
      int challengeLengthKey = (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) - 25;
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      short challengeShift = (short) (1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
      int challengeBuilderKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 61339904;
      int challengeIndexKey = 1785064522 - TextUtils.indexOf("", '0', 0);
      Object[] challengeName = new Object[1];
      decode(challengeMask, challengeLengthKey, challengeShift, challengeBuilderKey, challengeIndexKey, challengeName);
      writer.name(((String) challengeName[0]).intern());
      // The nested adapter writes its value directly after the key, so it must write exactly one
      // value.
      this.adapters.getAdapter(Challenge.class).write(writer, response.challenge);

      byte versionMask = (byte) (63 - TextUtils.indexOf("", "", 0, 0));
      int versionLengthKey = -24 - (ViewConfiguration.getTapTimeout() >> 16);
      short versionShift = (short) (1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
      float versionFloat = TypedValue.complexToFloat(0);
      int versionBuilderKey = 61339905 - (versionFloat > 0.0F ? 1 : versionFloat == 0.0F ? 0 : -1);
      int versionIndexKey = ExpandableListView.getPackedPositionGroup(0L) + 1785064531;
      Object[] versionName = new Object[1];
      decode(versionMask, versionLengthKey, versionShift, versionBuilderKey, versionIndexKey, versionName);
      // The version is written as a number, which matches the nextInt call in readChallenge.
      writer.name(((String) versionName[0]).intern()).numberValue(response.version);

      byte typeMask = (byte) (13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
      int typeLengthKey = TextUtils.lastIndexOf("", '0') - 19;
      long uptime = SystemClock.uptimeMillis();
      short typeShift = (short) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 51);
      int typeBuilderKey = Color.rgb(0, 0, 0) + 78117120;
      int typeIndexKey = View.combineMeasuredStates(0, 0) + 1785064540;
      Object[] typeName = new Object[1];
      decode(typeMask, typeLengthKey, typeShift, typeBuilderKey, typeIndexKey, typeName);
      // toString output is written here, and readChallenge parses it with fromString, so the type
      // survives a round trip only if fromString accepts what toString returns.
      writer.name(((String) typeName[0]).intern()).stringValue(response.challengeType.toString());

      byte tokenMask = (byte) (View.resolveSize(0, 0) - 96);
      int tokenLengthKey = -27 - TextUtils.lastIndexOf("", '0', 0);
      short tokenShift = (short) (20 - android.os.Process.getGidForName(""));
      int tokenBuilderKey = 61339904 - View.MeasureSpec.getMode(0);
      int tokenIndexKey = 1785064552 - ImageFormat.getBitsPerPixel(0);
      Object[] tokenName = new Object[1];
      decode(tokenMask, tokenLengthKey, tokenShift, tokenBuilderKey, tokenIndexKey, tokenName);
      writer.name(((String) tokenName[0]).intern()).stringValue(response.token);

      // Closes the object begun at the top; the counter update after it does not change the
      // output.
      writer.endObject();
      int endCounter = opCounterA + 79;
      opCounterB = endCounter % 128;
      int endParity = endCounter % 2;
   }

   /**
    * Delegates to readChallenge and returns the ChallengeResponse as an Object; the counter
    * updates around the call only move the static counters.
    */
   @Override
   public final Object read(CheckoutRepository reader) {
      int counter = opCounterA + 61;
      opCounterB = counter % 128;
      int parity = counter % 2;
      ChallengeResponse response = this.readChallenge(reader);
      int endCounter = opCounterA + 21;
      opCounterB = endCounter % 128;
      int endParity = endCounter % 2;
      return response;
   }

   /**
    * The cast to ChallengeResponse makes a value of any other type fail with ClassCastException
    * before anything is written.
    */
   @Override
   public final void write(RecordWriter writer, Object value) {
      int counter = opCounterB + 113;
      opCounterA = counter % 128;
      int parity = counter % 2;
      this.writeChallenge(writer, (ChallengeResponse) value);
      if (parity != 0) {
         int trap = 50 / 0;
      }
      int endCounter = opCounterA + 119;
      opCounterB = endCounter % 128;
      int endParity = endCounter % 2;
   }

   // Rebuilds an encoded string from the static tables and stores it in out[0];
   // helper methods are looked up reflectively and cached by key.
   private static void decode(byte mask, int lengthKey, short shift, int builderKey, int indexKey, Object[] out) {
      // Any throwable from the steps below, checked or not, is rethrown unchanged through
      // sneakyThrow, so callers see the original exception without a wrapper.
      try {
         // state carries the running index, the current and previous characters and the count
         // through the loop and into helper r.
         DecodeState state = new DecodeState();
         StringBuilder result = new StringBuilder();
         int seed = seedA;
         int length;
         // length comes from helper m called with (lengthKey, seedA); the Method is looked up once
         // under key 758770702 and reused from methodCache after that.
         try {
            Object[] args = new Object[2];
            args[1] = seed;
            args[0] = lengthKey;
            Map<Integer, Object> cache = ReflectionSupport.methodCache;
            Object method = cache.get(758770702);
            if (method == null) {
               Class helper = (Class) ReflectionSupport.loadClass(314 - KeyEvent.getDeadChar(0, 0),
                     52 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                     (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
               Class[] types = new Class[2];
               types[1] = types[0] = int.class;
               method = helper.getMethod("m", types);
               cache.put(758770702, method);
            }
            length = (Integer) ((Method) method).invoke(null, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }

         int useTable;
         // A length of -1 means the length is read from the tables below instead; useTable also
         // adds 1 to the start index later.
         if (length == -1) {
            useTable = 1;
         } else {
            useTable = 0;
         }

         if (useTable != 0) {
            // Builds a copy of byteTable by passing each byte to helper s, whose Method is cached
            // under -750921231, and storing the result at the same index.
            byte[] table = byteTable;
            if (table != null) {
               int tableLength = table.length;
               byte[] decoded = new byte[tableLength];
               int i = 0;
               while (i < tableLength) {
                  int counter = cursorA + 89;
                  cursorB = counter % 128;
                  if (counter % 2 == 0) {
                     byte value = table[i];
                     byte decodedByte;
                     try {
                        Object[] args = {(int) value};
                        Map<Integer, Object> cache = ReflectionSupport.methodCache;
                        Object method = cache.get(-750921231);
                        if (method == null) {
                           method = ((Class) ReflectionSupport.loadClass(TextUtils.indexOf("", '0', 0) + 315,
                                 52 - TextUtils.indexOf("", "", 0, 0),
                                 (char) TextUtils.indexOf("", ""))).getMethod("s", int.class);
                           cache.put(-750921231, method);
                        }
                        decodedByte = (Byte) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     decoded[i] = decodedByte;
                     i %= 0;
                  } else {
                     byte value = table[i];
                     byte decodedByte;
                     try {
                        Object[] args = {(int) value};
                        Map<Integer, Object> cache = ReflectionSupport.methodCache;
                        Object method = cache.get(-750921231);
                        if (method == null) {
                           float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                           method = ((Class) ReflectionSupport.loadClass(314
                                 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                 52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                 (char) View.MeasureSpec.getSize(0))).getMethod("s", int.class);
                           cache.put(-750921231, method);
                        }
                        decodedByte = (Byte) ((Method) method).invoke(null, args);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     decoded[i] = decodedByte;
                     i++;
                  }
                  int next = cursorB + 3;
                  cursorA = next % 128;
                  int nextParity = next % 2;
               }
               // The local table now refers to the copy; only whether it is null is tested next.
               table = decoded;
            }

            // With a table present, the length is the byteTable entry at the position helper m
            // returns for (indexKey, seedB), XORed with the long constant and offset by seedA
            // XORed with it; otherwise shortTable is read at indexKey plus the XORed seedB.
            if (table != null) {
               byte[] source = byteTable;
               int seedValue = seedB;
               int position;
               try {
                  Object[] args = new Object[2];
                  args[1] = seedValue;
                  args[0] = indexKey;
                  Map<Integer, Object> cache = ReflectionSupport.methodCache;
                  Object method = cache.get(758770702);
                  if (method == null) {
                     Class helper = (Class) ReflectionSupport.loadClass(314 - Color.green(0),
                           52 - (android.os.Process.myTid() >> 22), (char) Drawable.resolveOpacity(0, 0));
                     Class[] types = new Class[2];
                     types[1] = types[0] = int.class;
                     method = helper.getMethod("m", types);
                     cache.put(758770702, method);
                  }
                  position = (Integer) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               // The (int) casts keep the low 32 bits of each XOR, and the byte cast keeps the low
               // 8 bits of the sum, so this length lies in -128..127.
               length = (byte) ((byte) (int) (source[position] ^ 0xab788888a6910547L)
                     + (int) (seedA ^ 0xab788888a6910547L));
            } else {
               // Here the short cast keeps the low 16 bits instead, so the length lies in
               // -32768..32767.
               length = (short) ((short) (int) (shortTable[indexKey
                     + (int) (seedB ^ 0xab788888a6910547L)] ^ 0xab788888a6910547L)
                     + (int) (seedA ^ 0xab788888a6910547L));
            }
         }

         // With a length of zero or less nothing is appended, and out[0] becomes the empty string.
         if (length > 0) {
            // Start is indexKey + length - 2 plus the XORed seedB, and one more when the length
            // came from the tables. The loop reads length - 1 entries going down from there; for
            // example, a start of 40 with length 5 reads indices 40, 39, 38 and 37.
            int start = indexKey + length - 2 + (int) (seedB ^ 0xab788888a6910547L);
            int extra;
            if (useTable != 0) {
               int counter = cursorB + 57;
               cursorA = counter % 128;
               int parity = counter % 2;
               extra = 1;
            } else {
               extra = 0;
            }
            state.index = start + extra;
            // The first character comes from helper r, called with state, builderKey, seedC and
            // the result builder and cached under -1446163839; r returns the builder that
            // state.current is appended to.
            int seedValue = seedC;
            Object target;
            try {
               Object[] args = new Object[4];
               args[3] = result;
               args[2] = seedValue;
               args[1] = builderKey;
               args[0] = state;
               Map<Integer, Object> cache = ReflectionSupport.methodCache;
               Object method = cache.get(-1446163839);
               if (method == null) {
                  int classKey = 420 - View.MeasureSpec.getMode(0);
                  int memberKey = ExpandableListView.getPackedPositionGroup(0L) + 59;
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  Class helper = (Class) ReflectionSupport.loadClass(classKey, memberKey,
                        (char) (37160 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)));
                  Class[] types = new Class[4];
                  types[0] = Object.class;
                  types[2] = types[1] = int.class;
                  types[3] = Object.class;
                  method = helper.getMethod("r", types);
                  cache.put(-1446163839, method);
               }
               target = ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            ((StringBuilder) target).append(state.current);
            // previous is seeded with the first character, because each later character is built
            // as an offset from the one before.
            state.previous = state.current;

            // A copy of byteTable is built by XOR with the long constant; only whether the table
            // exists matters next, because the loop below XORs byteTable entries itself.
            byte[] table = byteTable;
            if (table != null) {
               int counter = cursorA + 75;
               cursorB = counter % 128;
               int tableLength;
               byte[] decoded;
               int i;
               if (counter % 2 == 0) {
                  tableLength = table.length;
                  decoded = new byte[tableLength];
                  i = 1;
               } else {
                  tableLength = table.length;
                  decoded = new byte[tableLength];
                  i = 0;
               }
               for (; i < tableLength; i++) {
                  decoded[i] = (byte) (int) (table[i] ^ 0xab788888a6910547L);
               }
               table = decoded;
            }

            // hasTable picks the source for the loop: 1 means byteTable and 0 means shortTable.
            int hasTable = table != null ? 1 : 0;
            state.count = 1;
            // count starts at 1 to account for the character already appended, so length
            // characters are produced in total.
            while (state.count < length) {
               if ((hasTable ^ 1) != 1) {
                  byte value = (byte) (int) (byteTable[state.index--] ^ 0xab788888a6910547L);
                  // Each character is previous + ((entry + shift) ^ mask) after the entry is
                  // unmasked, and the sum is cast back to byte first, so it wraps within
                  // -128..127. For example, a previous of 100, an unmasked entry of 5, a shift of
                  // 2 and a mask of 1 give 100 + (7 ^ 1) = 106.
                  state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
               } else {
                  short value = (short) (int) (shortTable[state.index--] ^ 0xab788888a6910547L);
                  // The same step works on shortTable, with the sum wrapping as a short.
                  state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
               }
               result.append(state.current);
               state.previous = state.current;
               state.count++;
            }
         }

         // Callers read the string from out[0] and intern it before comparing or writing it.
         out[0] = result.toString();
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw only tells the compiler that the method ends
         // here.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Rethrows any Throwable without declaring it: the cast to T is unchecked and erased, so the
    * original object propagates unchanged, and the RuntimeException return type lets callers write
    * throw sneakyThrow(x).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
