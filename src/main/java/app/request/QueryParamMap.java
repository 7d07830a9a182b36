/*
 * Holds a mutable multimap of query parameters, from TextValue names to lists of values. Storage
 * and every lookup are handed to a delegate map. The class also tracks whether the query was just
 * a "?". parseQuery splits a raw query string into name/value pairs and writes them, grouped by
 * name, into a target map. asReadOnly captures the delegate's built form and the flag together as
 * a ReadOnlyQueryMap.
 */
package app.request;

import kotlin.Pair;

import app.ui.compose2.AppComposables;

import collections.CollectionSizing;

import kotlin.jvm.internal.Intrinsics;

import app.screens2.ComposeScreens;

import sequences.ElementSequence;

import app.sheet.ResultHandler;

import text.Strings;

import valuemap.LinkedValueMap;

import valuemap.MutableValueMap;

import valuemap.ValueMap;

import values.TextFactory;

import values.TextValue;

import app.collections.ListValueMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QueryParamMap implements MutableValueMap {
   public final MutableValueMap delegate;
   /**
    * Not final, because parseQuery resets it on every call; asReadOnly copies its current value.
    */
   public boolean questionMark;
   public final ListValueMap nameIndex;
   public final ListValueMap valueIndex;

   /**
    * The delegate is required to be non-null. The questionMark flag is taken as given.
    */
   public QueryParamMap(MutableValueMap delegate, boolean questionMark) {
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
      this.questionMark = questionMark;
      TextFactory factory = TextFactory.INSTANCE;
      // The two mappings are built from this same instance: nameIndex with the forward key and
      // value lookups, valueIndex with the inverse ones.
      this.nameIndex = AppComposables.createMapping(this, ForwardKeyLookup.INSTANCE, new TextMapper(factory, 0), ForwardValueLookup.INSTANCE, new TextMapper(factory, 1));
      this.valueIndex = AppComposables.createMapping(this, InverseKeyLookup.INSTANCE, new TextMapper(factory, 4), InverseValueLookup.INSTANCE, new TextMapper(factory, 5));
   }

   @Override
   public final Object put(Object key, Object value) {
      // Both casts happen before the null checks, so a wrong type fails with ClassCastException
      // and a null fails the check.
      TextValue name = (TextValue) key;
      List list = (List) value;
      Intrinsics.checkNotNullParameter(name, "key");
      Intrinsics.checkNotNullParameter(list, "value");
      return (List) this.delegate.put(name, list);
   }

   @Override
   public final List putValue(Object key, Object value) {
      // Adds a single value under a key by going through putEntry, unlike put, which replaces the
      // whole list.
      return this.putEntry((TextValue) key, (TextValue) value);
   }

   /**
    * Defaults to a LinkedValueMap over a LinkedHashMap, with the flag off.
    */
   public QueryParamMap() {
      this(new LinkedValueMap(new LinkedHashMap<>()), false);
   }

   public final boolean appendValues(TextValue key, Collection values) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(values, "values");
      return this.delegate.addValues(key, values);
   }

   public final ReadOnlyQueryMap asReadOnly() {
      // The flag is a boolean copied at call time, so later changes to questionMark don't affect
      // the returned map.
      return new ReadOnlyQueryMap(this.delegate.build(), this.questionMark);
   }

   /**
    * Clears this map, but the parsed pairs are written into target, not into this map. For
    * example, "?a=1&b=2&a=3" gives a flag of false, pairs (a,1), (b,2), (a,3), and grouped
    * {a=[1,3], b=[2]}.
    */
   public final void parseQuery(ListValueMap target, String query) {
      this.clear();
      // True only when the whole query is exactly "?"; any query with parameters leaves the flag
      // false.
      this.questionMark = kotlin.jvm.internal.Intrinsics.areEqual(query, "?");
      String dropped = Strings.removePrefix("?", query);
      // Skipping the empty case means that both "" and "?" leave target untouched.
      if (dropped.length() > 0) {
         // Split into name/value pairs, then group the values by name.
         Iterable segments = (Iterable) Strings.split(dropped, new String[]{"&"}, 0, 6);
         ArrayList pairs = new ArrayList<>(CollectionSizing.sizeOrDefault(10, segments));
         for (String segment : (Iterable<String>) segments) {
            List nameValue = Strings.split(segment, new String[]{"="}, 0, 6);
            String name = (String) nameValue.get(0);
            int size = nameValue.size();
            String value;
            // A segment with no '=' counts as a name with the empty value. A segment with two or
            // more '=' signs, such as "a=b=c", splits into three parts and throws.
            if (size != 1) {
               if (size != 2) {
                  throw new IllegalArgumentException("invalid query string segment ".concat(segment));
               }
               value = (String) nameValue.get(1);
            } else {
               value = "";
            }
            pairs.add(new Pair(name, value));
         }

         // The LinkedHashMap keeps names in the order they first appear, and values in the order
         // they were read.
         LinkedHashMap grouped = new LinkedHashMap<>();
         for (Pair pair : (ArrayList<Pair>) pairs) {
            String key = (String) pair.first;
            Object valuesForKey = grouped.get(key);
            if (valuesForKey == null) {
               valuesForKey = new ArrayList<>();
               grouped.put(key, valuesForKey);
            }
            ((List) valuesForKey).add((String) pair.second);
         }

         ComposeScreens.putAllValues(target, grouped);
      }
   }

   @Override
   public final void clear() {
      this.delegate.clear();
   }

   @Override
   public final boolean containsKey(Object key) {
      // A key that is not a TextValue returns false without reaching the delegate; get and remove
      // return null in the same case.
      return key instanceof TextValue ? this.delegate.containsKey(key) : false;
   }

   @Override
   public final boolean containsValue(Object value) {
      // Only values that ResultHandler.isListValue accepts are passed to the delegate; any other
      // value gives false.
      return ResultHandler.isListValue(value) ? this.delegate.containsValue(value) : false;
   }

   public final List putEntry(TextValue key, TextValue value) {
      return this.delegate.putValue(key, value);
   }

   @Override
   public final void appendAll(Map other) {
      Intrinsics.checkNotNullParameter(other, "other");
      this.delegate.appendAll(other);
   }

   @Override
   public final Set entrySet() {
      return this.delegate.entrySet();
   }

   @Override
   public final Object get(Object key) {
      return key instanceof TextValue ? (List)this.delegate.get(key) : null;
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
   public final void putAll(Map from) {
      Intrinsics.checkNotNullParameter(from, "from");
      this.delegate.putAll(from);
   }

   @Override
   public final Object remove(Object key) {
      return key instanceof TextValue ? (List)this.delegate.remove(key) : null;
   }

   @Override
   public final int size() {
      return this.delegate.size();
   }

   @Override
   public final ValueMap build() {
      return this.delegate.build();
   }

   @Override
   public final boolean contains(String name, String value) {
      // The arguments arrive erased; they are passed through as the same objects.
      Object nameText = name;
      Object valueText = value;
      // Only the value is null-checked; the name goes to the delegate as it is.
      Intrinsics.checkNotNullParameter(valueText, "value");
      String nameString = (String) (Object) nameText;
      String valueString = (String) (Object) valueText;
      return this.delegate.contains(nameString, valueString);
   }

   @Override
   public final Collection values() {
      return this.delegate.values();
   }

   @Override
   public final boolean addValues(Object key, Collection values) {
      return this.appendValues((TextValue) key, values);
   }
}
