/*
 * Stores the SDK's authentication token in SharedPreferences across restarts, as a JSON string
 * plus a separate expiry time in epoch milliseconds. setToken either writes both keys or removes
 * both. getToken returns null unless both are present, then parses the JSON and recomputes the
 * token's seconds-to-expiry from the stored timestamp and the current UTC clock. The preferences
 * and the ObjectMapper are obtained through getValue on q_2 holders created in the constructor and
 * the field initializer.
 */
package app.commerce2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.e_2;

import com.fasterxml.jackson.databind.ObjectMapper;

import i60.q_2;

import io.vrap.rmf.base.client.AuthenticationToken;
import io.vrap.rmf.base.client.oauth2.TokenStorage;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDateTime;

import app.poidetails.h1_2;

import w90.h_2;
import w90.j_2;
import w90.u_2;

import app.ui.details.ServiceProvider;

/**
 * Token storage using SharedPreferences for persistence across app restarts.
 */
public final class SharedPreferencesTokenStorage implements TokenStorage {

    public final Context context;
    public final q_2 preferences;
    public final q_2 objectMapper = h1_2.D(new ServiceProvider(3));

    public SharedPreferencesTokenStorage(Context context) {
        this.context = context;
        this.preferences = h1_2.D(new e_2(this, 25));
    }

    @Override
    public AuthenticationToken getToken() {
        SharedPreferences prefs = (SharedPreferences) preferences.getValue();
        String tokenJson = prefs.getString("ct_anonymous_token", null);
        long expiresAt = prefs.getLong("ct_token_expires_at", -1L);

        // A missing JSON string, or the default -1 expiry, means nothing was stored. A stored 0
        // passes this check and is handled below by setting expiresIn to 0.
        if (tokenJson == null || expiresAt < 0) {
            return null;
        }

        try {
            ObjectMapper mapper = (ObjectMapper) objectMapper.getValue();
            // A parse failure throws and is caught at the end, so getToken returns null rather
            // than failing.
            AuthenticationToken token = mapper.readValue(tokenJson, AuthenticationToken.class);

            // Reconstruct expiration date from stored timestamp
            if (expiresAt > 0) {
                h_2 tz = u_2.b;
                LocalDateTime expirationDate = h1_2.R(
                        new j_2(Instant.ofEpochMilli(expiresAt)),
                        tz
                ).a;
                LocalDateTime now = h1_2.R(
                        new j_2(Clock.systemUTC().instant()),
                        tz
                ).a;
                // The remaining time is the stored expiry minus the current time, both in epoch
                // milliseconds through the same Q(...).b() conversion setToken uses, divided by
                // 1000 with truncation. For example, an expiry of 1,000,090,500 and a current time
                // of 1,000,000,000 give 90 seconds. An expiry that is not after now gives 0.
                long secondsUntilExpiry = expirationDate.isAfter(now)
                        ? (expiresAt - h1_2.Q(
                                new w90.q_2(now), tz
                        ).b()) / 1000
                        : 0;
                token.setExpiresIn(secondsUntilExpiry);
            } else {
                token.setExpiresIn(0);
            }

            nh.c_2 logger = eb0.b_2.a;
            logger.i("FenraVik.Storage");
            logger.a("getToken: is expired -> " + token.isExpired());

            return token;
        } catch (Exception e) {
            // Any failure while parsing or converting times goes to the logger's c method, and the
            // caller sees no token.
            eb0.b_2.a.c(e);
            return null;
        }
    }

    @Override
    public void setToken(AuthenticationToken token) {
        nh.c_2 logger = eb0.b_2.a;
        logger.i("FenraVik.Storage");
        // Only whether a token was passed is logged, never its contents.
        logger.a("setToken: " + (token != null ? "<redacted>" : null));

        SharedPreferences prefs = (SharedPreferences) preferences.getValue();
        SharedPreferences.Editor editor = prefs.edit();

        // Null clears both keys, so getToken's both-present check finds nothing afterwards. Each
        // removal is applied separately on the same editor.
        if (token == null) {
            editor.remove("ct_anonymous_token").apply();
            editor.remove("ct_token_expires_at").apply();
        } else {
            try {
                ObjectMapper mapper = (ObjectMapper) objectMapper.getValue();
                String tokenJson = mapper.writeValueAsString(token);

                // Store expiration as epoch milliseconds
                h_2 tz = u_2.b;
                // The token's expiry instant is passed through the same zone conversions as in
                // getToken and reduced to epoch milliseconds, which is the format getToken reads
                // back.
                long expiresAtMs = h1_2.Q(
                        h1_2.R(
                                new j_2(token.getExpiresInZonedDateTime().toInstant()),
                                tz
                        ),
                        tz
                ).b();

                // Both values are saved together in one synchronous commit. If serialization or
                // time conversion throws before this point, nothing is written and the previously
                // stored values remain.
                editor.putString("ct_anonymous_token", tokenJson);
                editor.putLong("ct_token_expires_at", expiresAtMs);
                editor.commit();
            } catch (Exception e) {
                eb0.b_2.a.c(e);
            }
        }
    }
}
