/*
 * Groups stateless static helpers. Many append an OID or string to a StringBuilder, register the
 * result with a Bouncy Castle ConfigurableProvider, and return a new builder for the next entry;
 * the builder passed in keeps the finished text. Others read ASN.1 octet strings, build message
 * strings from exceptions, OIDs or tags, do small int or float arithmetic, register XMSS^MT
 * parameters, wrap a ServiceFactory in DoubleCheck, or read and create Compose color state.
 * Several registration helpers use a parameter named like a key as the value, or the reverse, so
 * check each call against the addAlgorithm argument order.
 */
package app.di;

import colorstate.ColorStates;

import java.io.IOException;
import java.util.HashMap;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.bouncycastle.util.Arrays;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.State;

public abstract class ProviderHelper {
   /**
    * The builder's text plus the OID becomes the registered key, and key is the value. For
    * example, "Alg.Alias.Signature." plus 1.2.3 registers "Alg.Alias.Signature.1.2.3".
    */
   public static void addAlgorithmEntry(StringBuilder sb, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String key) {
      sb.append(oid);
      provider.addAlgorithm(sb.toString(), key);
   }

   /**
    * Returns a clone, so the caller may change the bytes without touching the parsed sequence. An
    * index outside the sequence fails in getObjectAt.
    */
   public static byte[] getOctetStringClone(ASN1Sequence seq, int index) {
      return Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(index)).getOctets());
   }

   /**
    * The returned builder is new and starts with appendPrefix; sb still holds the key just
    * registered.
    */
   public static StringBuilder addAlgorithmAndStartNew(StringBuilder sb, ASN1ObjectIdentifier alg, ConfigurableProvider provider, String key, String appendPrefix) {
      sb.append(alg);
      provider.addAlgorithm(sb.toString(), key);
      return (new StringBuilder()).append(appendPrefix);
   }

   /**
    * Unlike getOctetStringClone, no clone is made here.
    */
   public static byte[] getOctets2(ASN1Sequence seq, int index) {
      return ASN1OctetString.getInstance(seq.getObjectAt(index)).getOctets();
   }

   /**
    * Math.round rounds halves upward. For a=1.2, b=0.05 and scale=2 the sum times scale is 2.5,
    * giving 3; -2.5 would give -2.
    */
   public static int roundScaledSum(float a, float b, float scale) {
      return Math.round((a + b) * scale);
   }

   /**
    * The sum wraps on int overflow before rotating. For 1+2+5=8 and a shift of 4 the result is
    * 128, and bits rotated past the top return at the bottom.
    */
   public static int rotateLeftSum(int a, int b, int c, int shift) {
      return Integer.rotateLeft(a + b + c, shift);
   }

   /**
    * Built the same way as FeatureComponent's providers, but from ServiceFactory: one instance per
    * returned provider, created on first get().
    */
   public static Provider createProvider(AppComponent appComponent, int kind) {
      return DoubleCheck.provider(new ServiceFactory(appComponent, kind));
   }

   /**
    * State is remembered inside the group still open, then that group is closed before the value
    * is read, so the call must come at the end of the matching group.
    */
   public static Object readValue(long color, Composer composer, boolean trackerState) {
      State state = ColorStates.remember(color, composer);
      // The composer's end(isNode) of the current group, in its public forms.
      if (trackerState) {
         composer.endNode();
      } else {
         composer.endReplaceableGroup();
      }
      return state.getValue();
   }

   /**
    * A null message is appended as the text "null".
    */
   public static String appendMessage(IOException e, StringBuilder sb) {
      sb.append(e.getMessage());
      return sb.toString();
   }

   /**
    * toString() includes the exception's class name, unlike appendMessage.
    */
   public static String appendExceptionString(Exception e, StringBuilder sb) {
      sb.append(e.toString());
      return sb.toString();
   }

   public static String concatException(String prefix, IOException e) {
      return (new StringBuilder(prefix)).append(e).toString();
   }

   public static String concatIdentifier(String prefix, ASN1ObjectIdentifier oid) {
      return (new StringBuilder(prefix)).append(oid).toString();
   }

   /**
    * For example, "A." with OID 1.2 and ".B" gives "A.1.2.B".
    */
   public static String concatIdentifierSuffix(String prefix, ASN1ObjectIdentifier oid, String suffix) {
      return (new StringBuilder(prefix)).append(oid).append(suffix).toString();
   }

   public static String appendSequenceSize(ASN1Sequence seq, StringBuilder sb) {
      sb.append(seq.size());
      return sb.toString();
   }

   public static String appendTagNumber(ASN1TaggedObject tagged, StringBuilder sb) {
      sb.append(tagged.getTagNo());
      return sb.toString();
   }

   /**
    * Uses the fully qualified class name of the parameters object; a null prefix throws.
    */
   public static String concatClassName(CipherParameters params, String prefix) {
      return prefix.concat(params.getClass().getName());
   }

   /**
    * The registration and the returned string are unrelated; the string is simply prefix followed
    * by suffix.
    */
   public static String addAlgorithmAndConcat(ConfigurableProvider provider, String key, String value, String prefix, String suffix) {
      provider.addAlgorithm(key, value);
      return prefix + suffix;
   }

   /**
    * The parameter named keySuffix is the registered key. The builder text plus alg plus keyPrefix
    * is the value, and sb keeps that text.
    */
   public static StringBuilder addAlgorithmAndReset(StringBuilder sb, String alg, String keyPrefix, ConfigurableProvider provider, String keySuffix) {
      sb.append(alg);
      sb.append(keyPrefix);
      provider.addAlgorithm(keySuffix, sb.toString());
      return new StringBuilder();
   }

   /**
    * keyA is the key and the builder text is the value; the new builder starts with keyB.
    */
   public static StringBuilder addAlgorithmAndRestart(StringBuilder sb, String appendPrefix, ConfigurableProvider provider, String keyA, String keyB) {
      sb.append(appendPrefix);
      provider.addAlgorithm(keyA, sb.toString());
      return (new StringBuilder()).append(keyB);
   }

   /**
    * Uses the three-argument addAlgorithm that also takes an OID; the value is the builder's text
    * after appending.
    */
   public static StringBuilder addOidAlgorithm(StringBuilder sb, String appendPrefix, ConfigurableProvider provider, String key, ASN1ObjectIdentifier oid) {
      sb.append(appendPrefix);
      provider.addAlgorithm(key, oid, sb.toString());
      return new StringBuilder();
   }

   /**
    * Same effect as addAlgorithmAndStartNew; only the way the next builder is seeded differs.
    */
   public static StringBuilder addAlgorithmAndWrap(StringBuilder sb, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String key, String appendPrefix) {
      sb.append(oid);
      provider.addAlgorithm(sb.toString(), key);
      return new StringBuilder(appendPrefix);
   }

   public static StringBuilder addAlgorithmWithPrefix(ConfigurableProvider provider, String id, String name, String keySuffix) {
      provider.addAlgorithm(id, name);
      return new StringBuilder(keySuffix);
   }

   public static StringBuilder addOidAlgorithmWithPrefix(ConfigurableProvider provider, String id, ASN1ObjectIdentifier oid, String value, String prefix) {
      provider.addAlgorithm(id, oid, value);
      return (new StringBuilder()).append(prefix);
   }

   /**
    * intern() returns a shared canonical instance for equal OIDs; a malformed string is rejected
    * by the constructor.
    */
   public static ASN1ObjectIdentifier oidFromString(String oidString) {
      return (new ASN1ObjectIdentifier(oidString)).intern();
   }

   /**
    * Computes a² + b + c in the field of the elements.
    */
   public static ECFieldElement squareAddAll(ECFieldElement a, ECFieldElement b, ECFieldElement c) {
      return a.square().add(b).add(c);
   }

   /**
    * Creates new color state with the given mutation policy, unlike readValue, which remembers it
    * across recompositions.
    */
   public static MutableState readEntry(long color, SnapshotMutationPolicy state) {
      return ColorStates.create(color, state);
   }

   public static void putXmssParameters(int height, int layers, ASN1ObjectIdentifier oid, HashMap map, Integer key) {
      // A second call with the same key replaces the earlier parameters in the map.
      map.put(key, new XMSSMTParameters(height, layers, oid));
   }

   public static void addAlgorithmConcatOid(String prefix, String suffix, ConfigurableProvider provider, String key, ASN1ObjectIdentifier oid) {
      provider.addAlgorithm(key, oid, prefix + suffix);
   }

   /**
    * keyPrefix is the registered key and the value is sb+algorithm+keySuffix; the appended text
    * stays in sb.
    */
   public static void appendAndAddAlgorithm(StringBuilder sb, String algorithm, String keySuffix, ConfigurableProvider provider, String keyPrefix) {
      sb.append(algorithm);
      sb.append(keySuffix);
      provider.addAlgorithm(keyPrefix, sb.toString());
   }

   public static void appendAndAddAlgorithmSimple(StringBuilder sb, String appendPrefix, ConfigurableProvider provider, String key) {
      sb.append(appendPrefix);
      provider.addAlgorithm(key, sb.toString());
   }
}
