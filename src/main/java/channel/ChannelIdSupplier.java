/*
 * Holds a string and a mode code and serves two roles. As a response parser it yields the held
 * channel id on HTTP 200. As a supplier it passes the string to one of two JsonUtils helpers,
 * picked by mode.
 */
package channel;

import http.ResponseParser;
import io.vrap.rmf.base.client.utils.json.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class ChannelIdSupplier implements ResponseParser, JsonUtils.SupplierThrowingIOException {
    public final int mode;
    public final String value;

    public ChannelIdSupplier(String str, int i) {
        this.mode = i;
        this.value = str;
    }

    @Override
    public final Object parseResponse(int i, String str, LinkedHashMap linkedHashMap) {
        String channelId = this.value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelId, "$channelId");
        // Any status other than 200, including other 2xx codes, gives null; the body and headers
        // are not read.
        if (i != 200) {
            return null;
        }
        return channelId;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 3:
                return JsonUtils.k(this.value);
            default:
                return JsonUtils.d(this.value);
        }
    }
}
