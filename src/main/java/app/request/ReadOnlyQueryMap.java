/*
 * Wraps a built value map and a question-mark flag as a read-only query parameter map. Every
 * mutating Map method throws UnsupportedOperationException. Reads are forwarded to the delegate,
 * with type guards on keys and values. Equality and hashing depend on both the delegate and the
 * flag, and toString renders the query through QueryFormatter.
 */
package app.request;

import format.QueryFormatter;

import kotlin.jvm.internal.Intrinsics;

import sequences.ElementSequence;

import valuemap.ValueMap;

import values.TextValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ReadOnlyQueryMap implements ValueMap {
   public static final int $stable = 0;
   public final ValueMap delegate;
   /**
    * Copied from the source map when the view is created; together with the delegate it decides
    * equality and the output of toString.
    */
   public final boolean questionMark;

   static {
      // Creates an empty map and converts it when the class loads, and discards the result.
      new QueryParamMap().asReadOnly();
   }

   @Override
   public final Object remove(Object key) {
      // Every mutator, including clear, compute, merge and the put and replace variants, throws
      // instead of touching the delegate.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object replace(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean remove(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean replace(Object key, Object oldValue, Object newValue) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public ReadOnlyQueryMap(ValueMap delegate, boolean questionMark) {
      this.delegate = delegate;
      this.questionMark = questionMark;
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object compute(Object key, BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object computeIfAbsent(Object key, Function function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object computeIfPresent(Object key, BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean containsKey(Object key) {
      return key instanceof TextValue ? this.delegate.containsKey(key) : false;
   }

   @Override
   public final boolean containsValue(Object value) {
      // Values that are not a List give false without reaching the delegate.
      return value instanceof List ? this.delegate.containsValue(value) : false;
   }

   @Override
   public final Set entrySet() {
      return this.delegate.entrySet();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ReadOnlyQueryMap.class == other.getClass()) {
         ReadOnlyQueryMap that = (ReadOnlyQueryMap)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.delegate, that.delegate)) {
            return false;
         }
         // Two maps with equal contents but different flags are not equal.
         return this.questionMark == that.questionMark;
      } else {
         return false;
      }
   }

   @Override
   public final Object get(Object key) {
      return key instanceof TextValue ? (List)this.delegate.get(key) : null;
   }

   @Override
   public final int hashCode() {
      // For example, a delegate hash of 7 gives 7 times 31, which is 217, plus Boolean.hashCode of
      // the flag: 1231 for true or 1237 for false.
      int delegateHash = this.delegate.hashCode() * 31;
      return Boolean.hashCode(this.questionMark) + delegateHash;
   }

   @Override
   public final boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   @Override
   public final Set keySet() {
      return this.delegate.keySet();
   }

   @Override
   public final ElementSequence entrySequence() {
      return this.delegate.entrySequence();
   }

   @Override
   public final Object merge(Object key, Object value, BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object put(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void putAll(Map map) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object putIfAbsent(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void replaceAll(BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return this.delegate.size();
   }

   @Override
   public final String toString() {
      // The flag is passed with the entries, so the formatter sees both the parameters and whether
      // the query was just a "?".
      return QueryFormatter.format(this.delegate.entrySequence(), this.questionMark);
   }

   @Override
   public final Collection values() {
      return this.delegate.values();
   }
}
