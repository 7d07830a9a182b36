/*
 * Concrete value class returned by AnalyticsEvent.create, with final fields and comparison by
 * value. equals accepts any AnalyticsEvent through its getters, and hashCode mixes the same three
 * fields, so equal events hash alike.
 */
package com.renvodex.te2.core;

final class AutoValue_AnalyticsEvent extends AnalyticsEvent {

  private final String eventKey;
  private final AnalyticsEventType eventType;
  private final AnalyticsPayload payload;

  AutoValue_AnalyticsEvent(
      String eventKey,
      AnalyticsEventType eventType,
      AnalyticsPayload payload) {
    if (eventKey == null) {
      throw new NullPointerException("Null eventKey");
    }
    this.eventKey = eventKey;
    if (eventType == null) {
      throw new NullPointerException("Null eventType");
    }
    this.eventType = eventType;
    // The payload is not checked for null. equals treats null as its own value, and hashCode
    // hashes it as 0.
    this.payload = payload;
  }

  @Override
  public String getEventKey() {
    return eventKey;
  }

  @Override
  public AnalyticsEventType getEventType() {
    return eventType;
  }

  @Override
  public AnalyticsPayload getPayload() {
    return payload;
  }

  @Override
  public String toString() {
    return "AnalyticsEvent{"
        + "eventKey=" + eventKey + ", "
        + "eventType=" + eventType + ", "
        + "payload=" + payload
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnalyticsEvent) {
      AnalyticsEvent that = (AnalyticsEvent) o;
      // Key and type can never be null after construction, so only the payload needs the
      // null-aware comparison.
      return (this.eventKey.equals(that.getEventKey()))
           && (this.eventType.equals(that.getEventType()))
           && (this.payload == null ? that.getPayload() == null : this.payload.equals(that.getPayload()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so field order
    // changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.eventKey.hashCode();
    h *= 1000003;
    h ^= this.eventType.hashCode();
    h *= 1000003;
    h ^= (payload == null) ? 0 : this.payload.hashCode();
    return h;
  }

}
