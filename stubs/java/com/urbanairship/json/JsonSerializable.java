package com.urbanairship.json;

/** Stand-in of Airship's JSON-writable type (no registry serves Airship). */
public interface JsonSerializable {
    JsonValue toJsonValue();
}
