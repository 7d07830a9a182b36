/*
 * Node info parsed from JSON whose component type comes from a TypeInfo built in the constructor;
 * a parse failure surfaces as JsonException.
 */
package app.forms;

import com.urbanairship.json.JsonException;

import layout.ComponentType;

import app.poidetails.NodeInfo;
import kotlin.jvm.internal.Intrinsics;
import json.JsonData;

public final class TextInfo extends NodeInfo {
    public final TypeInfo typeInfo;

    public TextInfo(JsonData json) throws JsonException {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        this.typeInfo = new TypeInfo(json);
    }

    @Override
    public final ComponentType getType() {
        // Returns the type parsed at construction, so each instance reports whatever type its JSON
        // declared.
        return this.typeInfo.type;
    }
}
