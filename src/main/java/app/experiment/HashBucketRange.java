/*
 * Pairs a minimum and a maximum hash bucket and serializes them as a JSON map.
 */
package app.experiment;

import app.builders.MapBuilder;
import app.json.JsonSerializable;
import app.json.JsonValue;
import app.json.Numbers;
import kotlin.jvm.internal.Intrinsics;

public final class HashBucketRange implements JsonSerializable {
    public final long maxHashBucket;
    public final long minHashBucket;

    /**
     * Arguments come in the order min, then max; the constructor does not compare them.
     */
    public HashBucketRange(long min, long max) {
        this.minHashBucket = min;
        this.maxHashBucket = max;
    }

    @Override
    public final Numbers toJsonValue() {
        MapBuilder builder = JsonValue.newBuilder();
        // put takes the value first and the key second, writing the keys min_hash_bucket and
        // max_hash_bucket.
        builder.put(this.minHashBucket, "min_hash_bucket");
        builder.put(this.maxHashBucket, "max_hash_bucket");
        Numbers json = Numbers.wrap(builder.build());
        Intrinsics.checkNotNullExpressionValue(json, "toJsonValue(...)");
        return json;
    }
}
