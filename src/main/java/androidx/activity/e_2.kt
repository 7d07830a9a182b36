/*
 * Wraps a captured value and an integer selector in a no-argument function, and runs one of thirty
 * small bodies picked by that selector. The selector is fixed when the object is built, so each
 * instance always runs the same body on the same value. The bodies fall into a few groups:
 * building log messages for credential, role, token, region, signing, clock-skew and endpoint
 * steps; filling config builders; formatting an IPv6 address as text; sending a fixed action to a
 * view model; and plain reads of fields or shared preferences. Action bodies return Unit, case 0
 * returns null, and the rest return the value they build.
 */
package androidx.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.checkout.screens.NavigateToOrderSummaryCoroutine
import app.commerce2.SharedPreferencesTokenStorage
import app.continuation.ConfigSource
import app.continuation.ConfigureBlock
import app.continuation.ProviderSource
import app.continuation.SsoTokenSource
import app.calsario.OnConfirm
import app.engine.EndpointResult
import app.network2.SharedPrefsStore
import app.sellalor.ProfileCredentialsSource
import app.resetpassword.ScreenAction
import aws.sdk.kotlin.runtime.config.imds.EC2MetadataError
import clock.ClockSkew
import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel
import com.zenvinix.mobile.cedarfair.checkout.screens.ordersummary.OrderSummaryViewModel
import com.zenvinix.mobile.cedarfair.tordaren.view.calsario.CalsaRioViewModel
import com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorViewModel
import com.zenvinix.mobile.cedarfair.view.common.components.topbar.CfTopBarViewModel
import compat.ActivityCompat
import config.ConfigBuilder
import config.ConfiguredValue
import container.ContainerCredentials
import container.CredentialsResponse
import coroutines.CoroutineLauncher
import datetime.DateFormat
import dimensions.Dimensions
import endpoint.ResolvedEndpoint
import itemlist.ItemListModel
import net.Ipv4Address
import net.Ipv6Address
import net.Ipv6Run
import notifications.NotificationPermissionRequester
import progress.ProgressDelegate
import progress.ProgressState
import region.RegionSource
import role.AssumedRole
import scroll.ScrollHolder
import signing.CanonicalRequest
import snapshot.SnapshotHolder
import state.EmptyState
import topbar.TopBarCloseAction
import ui.Typography
import ui.WaitTime
import ui.WaitTimeHolder
import telnedor.ui.Retry

/**
 * The opt-in covers the unsigned word comparisons in case 13. If the captured value does not match
 * the type its selector expects, the cast in that branch throws ClassCastException.
 */
@OptIn(ExperimentalUnsignedTypes::class)
class e_2(@JvmField val capturedValue: Any?, @JvmField val selector: Int) : () -> Any? {
    /**
     * Any selector outside 0 to 28 falls to the last branch, which treats the value as the top bar
     * view model.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val target = capturedValue as ComponentActivity
            target.reportFullyDrawn()
            null
        }

        1 -> {
            val cfg = capturedValue as ConfigSource
            val builder = ConfigBuilder()
            // Cases 1 and 3 differ only in the source type and the mode number given to
            // ConfigureBlock. The builder is filled before it is wrapped, so ConfiguredValue sees
            // the configured state.
            ConfigureBlock(cfg, 1).invoke(builder)
            val supplied = ConfiguredValue(builder)
            supplied
        }

        2 -> {
            val response = capturedValue as CredentialsResponse
            // A missing expiration still yields a message, because the safe call makes the
            // template print "null".
            val creds = response as ContainerCredentials
            "obtained credentials from container metadata service; expiration=${creds.expiration?.format(DateFormat.ISO_8601)}"
        }

        3 -> {
            val cfg = capturedValue as ProviderSource
            val builder = ConfigBuilder()
            ConfigureBlock(cfg, 2).invoke(builder)
            val supplied = ConfiguredValue(builder)
            supplied
        }

        4 -> {
            val subject = capturedValue as ProfileCredentialsSource
            // Backticks around the name mark where it starts and ends, so blank or padded names
            // stay visible in logs.
            buildString {
                append("Loading credentials from profile `")
                append(subject.config().name)
                append('`')
            }
        }

        5 -> {
            val subject = capturedValue as AssumedRole
            buildString {
                append("Assuming role `")
                append(subject.roleArn)
                append('`')
            }
        }

        6 -> {
            val subject = capturedValue as SsoTokenSource
            buildString {
                append("Attempting to load token using token provider for sso-session: `")
                append(subject.ssoSession)
                append('`')
            }
        }

        7 -> {
            val err = capturedValue as EC2MetadataError
            "Non retryable IMDS error: statusCode=${err.d}; ${err.message}"
        }

        // The nullable cast lets a missing source through, and the message then reads "from null".
        8 -> {
            "failed to resolve region from ${capturedValue as RegionSource?}"
        }

        9 -> {
            val req = capturedValue as CanonicalRequest
            "Canonical request:\n${req.text}"
        }

        10 -> {
            val config = capturedValue as ClockSkew?
            "applying clock skew ${config} to client"
        }

        11 -> {
            // Returned unchanged: the cast only checks the type, and null passes.
            val err = capturedValue as EndpointResult?
            err
        }

        12 -> {
            val endpoint = capturedValue as ResolvedEndpoint?
            "resolved endpoint: $endpoint"
        }

        13 -> {
            val ip = capturedValue as Ipv6Address
            val prefix = Ipv6Address.IPV4_MAPPED_PREFIX
            val bytes = ip.bytes
            // an IPv4-mapped address starts with the mapped prefix; the rest is the IPv4 address
            val containsMapped = prefix.indices.all { bytes[it] == prefix[it] }
            val embeddedIpv4 = if (containsMapped) Ipv4Address(bytes.sliceArray(prefix.size until bytes.size)) else null

            when {
                // Loopback and the unspecified address get fixed text before any other branch is
                // tried.
                ip == Ipv6Address.LOOPBACK -> "::1"
                ip == Ipv6Address.ANY -> "::"
                embeddedIpv4 != null -> "::ffff:$embeddedIpv4"

                else -> {
                    buildString {
                        var current = Ipv6Run()
                        // best can point to the same object as current, so later zeros in that run
                        // grow best as well. A nonzero word swaps in a fresh run, so best keeps
                        // its length. Because the test is strictly greater, a tie keeps the
                        // earlier run. For words 1,0,0,2,0,0,0,3, best ends at start 4 with length
                        // 3.
                        var best = Ipv6Run()
                        ip.words.forEachIndexed { i, word ->
                            if (word == 0.toUShort()) {
                                if (current.length == 0) current.start = i
                                current.length += 1
                                if (current.length > best.length) {
                                    best = current
                                }
                            } else {
                                current = Ipv6Run()
                            }
                        }

                        // only a run of more than one zero group is compressed to `::`
                        if (best.length > 1) {
                            ip.appendGroups(this, 0 until best.start)
                            append("::")
                            ip.appendGroups(this, (best.start + best.length) until ip.words.size)
                        } else {
                            ip.appendGroups(this, ip.words.indices)
                        }
                    }
                }
            }.let { addr ->
                val scopeId = ip.scopeId
                // The scope id is added after every branch, the fixed loopback and unspecified
                // forms included.
                if (scopeId != null) "$addr%$scopeId" else addr
            }
        }

        14 -> capturedValue

        15 -> {
            val holder = capturedValue as ResetPasswordUpdateViewModel
            holder.actionHandler(ScreenAction.Default)
            Unit
        }

        16 -> {
            // The delegate must really be a ProgressState holding a Number, or a cast throws.
            // Integer progress values become Float.
            val state = capturedValue as ProgressDelegate
            (state as ProgressState).let { uiState -> (uiState.value as Number).toFloat() }
        }

        17 -> {
            val viewModel = capturedValue as OrderSummaryViewModel
            // The navigation runs in the view model's scope, and this call returns Unit at once
            // without waiting for it.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, null, NavigateToOrderSummaryCoroutine(viewModel, null), 3)
            Unit
        }

        18 -> {
            val requester = capturedValue as NotificationPermissionRequester
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
            // request nothing. The result reaches the activity with request code 901. A context
            // that is not an Activity throws at the cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                    requester.context as Activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    901,
                )
            }
            Unit
        }

        // True only when a wait time is present and its duration is not null.
        19 -> {
            ((capturedValue as WaitTimeHolder).store.flow.value as WaitTime?)?.durationMillis != null
        }

        20 -> {
            (capturedValue as ScrollHolder).scrollState.delegate.currentValue
        }

        // Gives the number of items.
        21 -> {
            (capturedValue as ItemListModel).items.size
        }

        22 -> {
            // The cast accepts null, so an absent dimension still produces a state.
            val value = capturedValue as Float?
            Dimensions.createState(value, EmptyState)
        }

        23 -> {
            val typography = capturedValue as Typography
            typography
        }

        24 -> {
            val store = capturedValue as SharedPrefsStore
            // MODE_PRIVATE keeps the file to this app, and the same name returns the same
            // preferences instance on each call.
            store.context.getSharedPreferences("session", Context.MODE_PRIVATE)
        }

        25 -> {
            val storage = capturedValue as SharedPreferencesTokenStorage
            // A separate file name keeps token entries apart from the session file read in case
            // 24.
            storage.context.getSharedPreferences("CTTokenStorage", Context.MODE_PRIVATE)
        }

        26 -> {
            val holder = capturedValue as SnapshotHolder
            holder.snapshot
        }

        27 -> {
            val viewModel = capturedValue as CalsaRioViewModel
            // Each of the last three cases sends one fixed action to its view model and returns
            // Unit.
            viewModel.actionHandler(OnConfirm)
            Unit
        }

        28 -> {
            val model = capturedValue as TelneDorViewModel
            model.actionHandler(Retry)
            Unit
        }

        else -> {
            val model = capturedValue as CfTopBarViewModel
            model.actionHandler(TopBarCloseAction)
            Unit
        }
    }
}
