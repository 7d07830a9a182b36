/*
 * Builds the URL of an address dataset file and downloads it as a list of AddressItem. The
 * constructor computes the URL from an Environment base URL, a DatasetType, a locale and an
 * optional path segment, and passes it to BaseRequest. call() then fetches the body as a JSON
 * array, logs it, and deserializes the elements.
 */
package app.address;

import com.adyen.checkout.card.api.model.AddressItem;

import kotlin.jvm.internal.Intrinsics;

import app.engine.ParkComposables;

import app.poidetails.AppLog;

import app.defaults.TopBarEmptyAction;

import app.text.CharsetConstants;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.network.BaseRequest;
import app.network.Environment;

import org.json.JSONArray;
import org.json.JSONException;

public final class AddressDatasetRequest extends BaseRequest {
    public AddressDatasetRequest(Environment environment, DatasetType dataType, String localeString, String pathSegment) {
        super(buildUrl(environment, dataType, localeString, pathSegment));
    }

    /**
     * For ordinal 0 the path is base + "datasets/" + pathParam + "/", finished by
     * HashUtils.appendField with the locale and ".json". For ordinal 1 the pathSegment is inserted
     * before the locale, so pathParam "p", segment "s" and locale "en" give base +
     * "datasets/p/s/en.json". Any other ordinal throws NoWhenBranchMatchedException. The base URL
     * text is appended as is, so it needs a trailing slash. pathSegment is not null-checked and is
     * only read for ordinal 1.
     */
    private static String buildUrl(Environment environment, DatasetType dataType, String localeString, String pathSegment) {
        String str3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environment, "environment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataType, "dataType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localeString, "localeString");
        String str4 = DatasetLogTags.TAG;
        int ordinal = dataType.ordinal();
        URL url = environment.baseUrl;
        if (ordinal != 0) {
            if (ordinal == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append(url.toString());
                sb.append("datasets/");
                sb.append(dataType.getPathParam());
                sb.append('/');
                sb.append(pathSegment);
                sb.append('/');
                sb.append(localeString);
                sb.append(".json");
                return sb.toString();
            }
            throw new NoWhenBranchMatchedException();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(url.toString());
        sb2.append("datasets/");
        sb2.append(dataType.getPathParam());
        sb2.append('/');
        str3 = strings.HashUtils.appendField(sb2, localeString, ".json");
        return str3;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        String str = DatasetLogTags.TAG;
        AppLog.log(str, "call - ".concat(String.valueOf(this.url)));
        JSONArray jSONArray = new JSONArray(new String(fetchBytes(BaseRequest.RESPONSE_FORMAT), CharsetConstants.DEFAULT));
        String str2;
        try {
            // The four-space indented form is only used for the log. If it fails, the placeholder
            // text is logged and the request still goes on to deserialize.
            str2 = jSONArray.toString(4);
            kotlin.jvm.internal.Intrinsics.checkNotNull(str2, "{\n        toString(INDENTATION_SPACES)\n    }");
        } catch (JSONException unused) {
            str2 = "PARSING_ERROR";
        }
        AppLog.log(str, "response: ".concat(String.valueOf(str2)));
        AddressItem.Companion.getClass();
        List deserializeList = ParkComposables.deserializeList(jSONArray, AddressItem.SERIALIZER);
        // A null result is replaced by TopBarEmptyAction.INSTANCE rather than a list, so callers
        // must handle both result types.
        return deserializeList == null ? TopBarEmptyAction.INSTANCE : deserializeList;
    }
}
