/*
 * Parses one form element from JSON into element info, a required flag, a content description and
 * visibility settings. It exposes the element as a list node whose sole item is a child wrapping
 * the element's view. Both identifier and type come from the parsed element info, and any parse
 * step can abort construction with JsonException.
 */
package app.forms;

import com.urbanairship.json.JsonException;

import layout.ComponentType;

import java.util.List;

import app.poidetails.SharedHelpers;
import app.poidetails.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;
import json.JsonData;
import visibility.VisibilityConfig;

public final class FormItemInfo extends ListFormInfo implements IdentifiableInfo {
    public final FormElementInfo elementInfo;
    public final ValidatableInfo validatableInfo;
    public final AccessibleInfo accessibleInfo;
    public final VisibilityConfig visibilityInfo;
    public final List children;

    public FormItemInfo(JsonData json) throws JsonException {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        this.elementInfo = new FormElementInfo(json);
        this.validatableInfo = SharedHelpers.parseRequiredFlag(json);
        this.accessibleInfo = SharedHelpers.parseContentDescription(json);
        this.visibilityInfo = VisibilityConfig.fromJson(json);
        // Built after elementInfo so its view is already parsed; the list always holds exactly one
        // entry, and getItems returns this same list.
        this.children = ArrayUtils.listOfOne(new ChildInfo(this.elementInfo.view));
    }

    @Override
    public final List getItems() {
        return this.children;
    }

    @Override
    public final String getIdentifier() {
        return this.elementInfo.identity._identifier;
    }

    @Override
    public final ComponentType getType() {
        return this.elementInfo.properties.getType();
    }
}
