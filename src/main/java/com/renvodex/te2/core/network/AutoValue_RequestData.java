/*
 * Immutable value form of RequestData holding the base URL, the optional encoded credentials and
 * the headers map. The constructor rejects a null baseUrl or headersMap. equals and hashCode
 * compare field by field against any RequestData, which RetrofitApiBuilder relies on to detect
 * conflicting registrations. toString hides the credential value.
 */
package com.renvodex.te2.core.network;

import java.util.Map;
import java.util.Objects;

final class AutoValue_RequestData extends RequestData {
  private final String baseUrl;

  @Redacted
  private final String encodedCredentials;

  private final Map<String, String> headersMap;

  AutoValue_RequestData(
      String baseUrl,
      @Redacted String encodedCredentials,
      Map<String, String> headersMap) {
    Objects.requireNonNull(baseUrl, "Null baseUrl");
    this.baseUrl = baseUrl;
    // May be null when no username and password pair was given.
    this.encodedCredentials = encodedCredentials;
    Objects.requireNonNull(headersMap, "Null headersMap");
    this.headersMap = headersMap;
  }

  @Override
  String baseUrl() {
    return baseUrl;
  }

  @Redacted
  @Override
  String encodedCredentials() {
    return encodedCredentials;
  }

  @Override
  Map<String, String> headersMap() {
    return headersMap;
  }

  @Override
  public String toString() {
    // Non-null credentials print as a fixed mask, so logging this object does not expose them.
    return "RequestData{"
        + "baseUrl=" + baseUrl
        + ", encodedCredentials=" + ((encodedCredentials == null) ? "null" : "██")
        + ", headersMap=" + headersMap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any RequestData with equal values matches. The headers
    // compare by Map.equals, which checks content and ignores order.
    if (o instanceof RequestData) {
      RequestData that = (RequestData) o;
      return (this.baseUrl.equals(that.baseUrl()))
           && ((this.encodedCredentials == null) ? (that.encodedCredentials() == null) : this.encodedCredentials.equals(that.encodedCredentials()))
           && (this.headersMap.equals(that.headersMap()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field. Null credentials contribute 0, which keeps
    // hashCode consistent with the null rule in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= baseUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (encodedCredentials == null) ? 0 : encodedCredentials.hashCode();
    h$ *= 1000003;
    h$ ^= headersMap.hashCode();
    return h$;
  }
}
