/*
 * Reporting event for a submitted form, holding its form data, its form info and an attribute map.
 */
package reporting;

import base.BaseEvent;
import core.FormInfo;
import layoutdata.FormData;
import mapformat.MapSuffix;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FormResult extends BaseEvent {
    public final FormData formData;
    public final FormInfo formInfo;
    public final Map attributes;

    /**
     * The map is stored as passed, in a field typed as a plain Map.
     */
    public FormResult(FormData formData, FormInfo formInfo, LinkedHashMap linkedHashMap) {
        super();
        this.formData = formData;
        this.formInfo = formInfo;
        this.attributes = linkedHashMap;
    }

    /**
     * Uses the prefix FormResult{ with no ReportingEvent. prefix. The attributes map and the
     * closing brace go to MapSuffix.append, whose result is returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FormResult{formData=");
        sb.append(this.formData);
        sb.append(", formInfo=");
        sb.append(this.formInfo);
        sb.append(", attributes=");
        return MapSuffix.append(sb, this.attributes, '}');
    }
}
