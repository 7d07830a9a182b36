/*
 * Receives WAF token results and discards both the token and the error, reading only a static
 * count before returning.
 */
package app.di;

import com.amazonaws.waf.mobilesdk.publicmodel.SDKError;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken;
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback;
import com.zenvinix.mobile.cedarfair.CedarFairApplication;

public final class WafTokenCallback implements WAFTokenResultCallback {
   @Override
   public final void onTokenResult(WAFToken token, SDKError error) {
      int count = CedarFairApplication.defaultCount;
   }
}
