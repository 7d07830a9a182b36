/*
 * Chooses a serialization adapter for a requested type by testing its raw class against the known
 * record types in a fixed order. It returns a new adapter for the first match, or null when the
 * factory does not handle the type. isAssignableFrom also matches subclasses, so the order settles
 * overlaps: a type that is both a ValueRecord and a ChallengeRecord gets the ValueRecord adapter.
 */
package com.amazonaws.waf.mobilesdk.serialization;

import com.amazonaws.waf.mobilesdk.challenge.ChallengeRecord;
import com.amazonaws.waf.mobilesdk.publicmodel.CompositeRecordAdapter;
import com.amazonaws.waf.mobilesdk.publicmodel.ConfigurationEntry;
import com.amazonaws.waf.mobilesdk.publicmodel.ConfigurationEntryAdapter;
import com.amazonaws.waf.mobilesdk.publicmodel.SimpleRecord;
import com.amazonaws.waf.mobilesdk.publicmodel.SimpleRecordAdapter;
import com.amazonaws.waf.mobilesdk.publicmodel.ValueRecord;
import com.amazonaws.waf.mobilesdk.publicmodel.ValueRecordAdapter;
import com.google.gson.reflect.TypeToken;

import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;

public final class AdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter create(Gson gson, TypeToken<T> typeToken) {
        // The raw class drops generic arguments, so a parameterised type is matched by its erased
        // class alone.
        Class rawType = typeToken.getRawType();
        if (ValueRecord.class.isAssignableFrom(rawType)) {
            return new ValueRecordAdapter();
        }
        if (ChallengeRecord.class.isAssignableFrom(rawType)) {
            return new com.amazonaws.waf.mobilesdk.challenge.ChallengeRecordAdapter(gson);
        }
        if (com.amazonaws.waf.mobilesdk.publicmodel.CompositeRecord.class.isAssignableFrom(rawType)) {
            return new CompositeRecordAdapter(gson);
        }
        if (ConfigurationEntry.class.isAssignableFrom(rawType)) {
            return new ConfigurationEntryAdapter();
        }
        // SimpleRecord is tested last, so any type matching an earlier check never reaches this
        // one.
        return SimpleRecord.class.isAssignableFrom(rawType) ? new SimpleRecordAdapter() : null;
    }
}
