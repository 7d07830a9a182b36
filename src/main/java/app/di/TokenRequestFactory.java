/*
 * Builds a WafTokenRequest from a URL and the caller's WAF provider objects, then adds the client
 * config and client name taken from the application component reached through
 * ServiceFactory.module. Each call makes a new request and reads both providers again at that
 * moment.
 */
package app.di;

import app.poidetails.PoiDetailsWafProvider;

import client.ClientConfig;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;

import waf.WafTokenRequest;

public final class TokenRequestFactory {
   public final ServiceFactory component;

   public TokenRequestFactory(ServiceFactory component) {
      this.component = component;
   }

   public final WafTokenRequest createTokenRequest(String url, PoiDetailsWafProvider poiDetailsWafProvider, WAFTokenProvider wafTokenProvider) {
      AppComponent appComponent = this.component.module;
      WafTokenRequest request = new WafTokenRequest();
      request.url = url;
      request.wafProvider = poiDetailsWafProvider;
      request.tokenProvider = wafTokenProvider;
      // Read at call time, so the request carries whatever the providers return now, not a value
      // captured when the factory was made.
      request.clientConfig = (ClientConfig)appComponent.clientConfigProvider.get();
      request.clientName = (String)appComponent.clientNameProvider.get();
      return request;
   }
}
