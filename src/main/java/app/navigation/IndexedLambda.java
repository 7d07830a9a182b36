/*
 * Packs many small one-argument lambdas into one Function1 class, and the index given at
 * construction selects which body invoke runs. Cases 0 to 12 configure string navigation arguments
 * for the route classes; the others build Compose modifiers, configure Ktor client plugins or
 * kotlinx JSON, or unbox and return constants. Each body casts its argument to the type it
 * expects, so an instance must be handed only to the API matching its index.
 */
package app.navigation;

import java.time.LocalDate;

import app.auth2.ApiCallDurationLogger;
import app.auth2.ApiCallLogger;

public final class IndexedLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed for the object's life; an index outside 0 to 28 lands in the default branch.
     */
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    // The index picks which of the bundled lambda bodies runs.
    @Override
    public final Object invoke(Object argument) {
        // Read once before the switch so every navigation case sets the same string type and every
        // no-result case returns the same Unit singleton.
        androidx.navigation.NavType stringType = androidx.navigation.NavType.StringType;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                // Backs WalletRoute's "pass"; unlike cases 1 to 12 it sets an empty default, so a
                // route may omit that argument.
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                builder.setDefaultValue("");
                return unit;
            }
            // Cases 1 to 12 set the string type and give no default; 3 and 4 (the lookup's optional e-mail and
            // birthdate) are nullable, so the lookup opens without them.
            case 1: {
                // Case 1 backs WalletDetailsRoute's ticketId and case 2 its ticketType; neither is
                // nullable or defaulted, so both must be present in the path.
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            case 2: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            case 3: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                builder.setNullable(true);
                return unit;
            }
            case 4: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                builder.setNullable(true);
                return unit;
            }
            case 5: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            case 6: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            case 7: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            case 8: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            case 9: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            case 10: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            case 11: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            case 12: {
                androidx.navigation.NavArgumentBuilder builder = (androidx.navigation.NavArgumentBuilder) argument;
                builder.setType(stringType);
                return unit;
            }
            // Ignores its argument and returns Unit, as cases 25, 26, 28 and the default branch
            // also do.
            case 13:
                return unit;
            case 14: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) argument;
                // Cases 14 and 15 are identical: the modifier goes to that helper with -1.0f and
                // 1.0f, and its result is returned.
                return androidx.compose.ui.draw.a_2.i(modifier, -1.0f, 1.0f);
            }
            case 15: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) argument;
                return androidx.compose.ui.draw.a_2.i(modifier, -1.0f, 1.0f);
            }
            case 16:
                ((Long) argument).longValue();
                return Boolean.TRUE;
            case 17: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) argument;
                // Returns what that helper builds from the modifier with 60, 0.0f and 2.
                return androidx.compose.foundation.layout.a_2.w(modifier, 60, 0.0f, 2);
            }
            case 18:
                ((Float) argument).floatValue();
                return unit;
            // Logging config: sets the logger instance and the level INFO.
            case 19: {
                io.ktor.client.plugins.logging.Logging.Config loggingConfig = (io.ktor.client.plugins.logging.Logging.Config) argument;
                loggingConfig.setLogger(ApiCallLogger.INSTANCE);
                loggingConfig.setLevel(io.ktor.client.plugins.logging.LogLevel.INFO);
                return unit;
            }
            case 20: {
                io.ktor.client.plugins.compression.ContentEncoding.Config pluginConfig = (io.ktor.client.plugins.compression.ContentEncoding.Config) argument;
                // Registers gzip first, then deflate, each with a null quality, so neither is sent
                // with a weight among the accepted encodings.
                pluginConfig.customEncoder(io.ktor.client.plugins.compression.GZipEncoder.INSTANCE, null);
                pluginConfig.customEncoder(io.ktor.client.plugins.compression.DeflateEncoder.INSTANCE, null);
                return unit;
            }
            case 21: {
                io.ktor.client.plugins.observer.ResponseObserver.Config clientConfig = (io.ktor.client.plugins.observer.ResponseObserver.Config) argument;
                // Every response the client receives is passed to a new ApiCallDurationLogger
                // built with 2 and null.
                clientConfig.onResponse(new ApiCallDurationLogger(2, null));
                return unit;
            }
            case 22:
                // Answers TRUE for any argument, null included.
                return Boolean.TRUE;
            case 23: {
                kotlinx.serialization.json.JsonBuilder jsonConfig = (kotlinx.serialization.json.JsonBuilder) argument;
                // Output is indented, and lenient parsing accepts relaxed input such as unquoted
                // strings.
                jsonConfig.setPrettyPrint(true);
                jsonConfig.setLenient(true);
                // Null properties are left out when encoding and absent nullable fields decode as
                // null; unknown keys are skipped instead of throwing.
                jsonConfig.setExplicitNulls(false);
                jsonConfig.setIgnoreUnknownKeys(true);
                return unit;
            }
            case 24:
                ((Boolean) argument).booleanValue();
                return unit;
            case 25:
                return unit;
            case 26:
                return unit;
            case 27: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) argument;
                // RoundedCornerShape with an Int takes a percentage, so corners round at 5 percent
                // of the size; the shape and o2.w_2.d go to that helper along with the modifier.
                return androidx.compose.foundation.a_2.e(modifier, o2.w_2.d, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(5));
            }
            case 28:
                return unit;
            // Unknown indices return Unit without touching the argument, so a wrong index does not
            // throw.
            default:
                return unit;
        }
    }
}
