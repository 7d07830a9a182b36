/*
 * Turns a named attribute value into a timestamped set change or remove change.
 */
package channel;

import json.JsonList;
import json.JsonValue;
import json.Numbers;
import util.TimestampFormat;

public final class AttributeEdit {

    public final String name;
    public final Object value;

    public AttributeEdit(String str, Object obj) {
        this.name = str;
        this.value = obj;
    }

    /**
     * A null value yields a remove change with no value. Otherwise the value is wrapped and yields
     * a set change. It throws IllegalArgumentException when the wrapper reports null or holds a
     * JsonList, a JsonValue or a Boolean. Both paths format j with TimestampFormat for the
     * change's time.
     */
    public final AttributeChange toChange(long j) {
        String str = this.name;
        Object obj = this.value;
        if (obj != null) {
            Numbers numbers = Numbers.wrap(obj);
            if (!numbers.isNull()) {
                Object wrapped = numbers.value;
                // lists, maps and booleans are not valid attribute values
                if (!(wrapped instanceof JsonList) && !(wrapped instanceof JsonValue) && !(wrapped instanceof Boolean)) {
                    return new AttributeChange(numbers, "set", str, TimestampFormat.format(j));
                }
            }
            throw new IllegalArgumentException("Invalid attribute value: " + numbers);
        }
        return new AttributeChange(null, "remove", str, TimestampFormat.format(j));
    }
}
