/*
 * Builds the checkout's stored-card pieces (brand icon, card row, expiry and CVC fields,
 * selectable card item), the account confirmation and find-my-parking-spot screens, a favourites
 * card, a message layout, a weighted row, a location permission dialog and an action prompt.
 * Beside them sit non-UI helpers: product UI model mapping, an HTTP client built from a config,
 * the first step of an XML read, camera rotation arithmetic and an image builder. Each composable
 * takes a Composer, which it casts to ComposerImpl, and a changed mask, plus a defaults mask when
 * it has optional parameters. It compares its parameters to decide whether it may skip, opens and
 * closes its layout nodes in strict nesting order, and on exit stores a value built from its
 * arguments in the restart scope's d. Call chains within the file: storedPaymentMethodRow calls
 * cardBrandIcon, findMyParkingSpotScreen calls actionPromptDialog, toProductUiModel calls
 * toUiModel, and parseXml ends in readStartElement.
 */
package app.screens

import a1.b2_2
import a1.f2_2
import a1.z_2

import android.content.Context
import android.graphics.Bitmap
import android.view.Surface

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import aws.smithy.kotlin.runtime.serde.DeserializationException

import bc.u_2

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel
import com.zenvinix.mobile.cedarfair.view.funpix.FunPixViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel

import i1.o1_2
import i1.p1

import i6.f0_2

import java.util.concurrent.TimeUnit

import ka0.o0_2

import kotlin.time.toJavaDuration

import app.ui.h0_2

import app.flow2.v0_2

import androidx.compose.ui.text.TextStyle

import o1.x5_2

import o2.w_2

import app.poidetails.af_2
import app.poidetails.kc_2
import app.poidetails.sb_2
import app.poidetails.ua_2
import app.poidetails.ya_2

import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import s1.k5_2
import s1.l6_2
import s1.ma_2
import s1.n0_2

import t3.r0_2

import t9.w2_2

import u.z1_2

import composables.c0_2
import composables.g0_2

import app.state.t1_2

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.MutableState

import ya.e0_2

abstract class ScreenComposablesMoved {

    /**
     * The class's only abstract member, so every concrete subclass must supply it; none of the
     * companion's helpers calls it.
     */
    abstract fun writeRange(start: Int, end: Int, data: ByteArray)

    companion object {


    // Turns the receiver into a tr.i_2 by mapping its a through toUiModel, then swapping in
    // add-ons built from its b list when that list is not empty.
    @JvmStatic
    fun uj.h_2.toProductUiModel(
        image: Bitmap?,
        imageBaseUrl: String?,
    ): tr.i_2 {
        // The image and imageBaseUrl go to toUiModel unchanged, so the add-ons share no image
        // handling of their own.
        var productUiModel = a.toUiModel(image = image, imageBaseUrl = imageBaseUrl)
        // With an empty b the model keeps whatever addons toUiModel gave it; nothing is cleared
        // here.
        if (b.isNotEmpty()) {
            // copy keeps every other field of the base model. Each add-on takes id from its a,
            // name from b, category from c, chosenDate from d, barcode from e and expiredAt from
            // f; name comes from b and category from c, not in letter order.
            productUiModel = productUiModel.copy(
                addons = b.map { addon ->
                    tr.j_2(
                        id = addon.a,
                        category = addon.c,
                        name = addon.b,
                        chosenDate = addon.d,
                        barcode = addon.e,
                        expiredAt = addon.f
                    )
                }
            )
        }
        // The result is the base model, possibly with its add-ons replaced.
        return productUiModel
    }

    // Maps the receiver's fields one by one into a tr.i_2, deriving three values on the way: the
    // type, the pass type and the media address.
    @JvmStatic
    fun uj.f_2.toUiModel(
        image: Bitmap?,
        imageBaseUrl: String?,
    ): tr.i_2 {
        // tr.b_2.a always receives pkpServiceCode, even when that code is empty.
        val type = tr.b_2.a(pkpServiceCode)
        // The pass type is computed only when beldaVexType is set; a null beldaVexType leaves
        // beldaVexType null in the result.
        val passType = beldaVexType?.let { tr.h_2.a(it) }
        // falls back to an empty url when the media path has no file part
        val mediaUrl = try {
            "https://prod.mobile-backend.example/customer/image?storeCode=$imageBaseUrl&fileName=${
                media.split("/")[1]
            }"
        } catch (e: Exception) {
            ""
        }
        // mediaUrl uses imageBaseUrl as the store code and only the second "/" segment of media as
        // the file name. For example, "photos/x.jpg" gives x.jpg, and "a/b/c.jpg" gives b.
        // firstName goes to customerName and guestID to guestId. iconPainter stays null when no
        // image is passed.
        return tr.i_2(
            id = id,
            category = category,
            barcode = globalBarcodeID,
            type = type,
            name = name,
            status = status,
            expiresAt = expiresAt,
            lastUsedAt = lastUsedAt,
            chosenDate = chosenDate,
            location = location,
            beldaVexType = passType,
            customerName = firstName,
            mediaUrl = mediaUrl,
            customerPhotoUrl = customerPhotoUrl,
            phoneNumber = phoneNumber,
            guestId = guestID,
            needPinCode = needPinCode,
            iconPainter = image?.let { it1 ->
                o2.h_2(it1)
            },
        )
    }


        // The account confirmation screen. Bit 1 of defaults selects the empty Modifier and bit 2
        // resolves the view model from the current owner. The screen reads the model's c and r as
        // states and hands both to s_2.a.
        @JvmStatic
        fun accountConfirmationScreen(
            modifier: androidx.compose.ui.Modifier?,
            viewModel: AccountConfirmationViewModel?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            // The cast means only a ComposerImpl may be passed; any other Composer ends in a
            // ClassCastException.
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            // This key opens the restartable group that endRestartGroup closes at the end. Every
            // path between them must leave the groups balanced.
            composerImpl.startRestartGroup(-2123030652)
            // The changed mask gives each parameter three bits: slot 0 (modifier) at 0xe and slot
            // 1 (view model) at 0x70. Within a slot, 2 means same, 4 means different and 6 means
            // static.
            val defaultModifier = defaults and 1
            var dirty: Int
            if (defaultModifier != 0) {
                // A defaulted modifier is marked static (6), so it is never compared.
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                // When the caller gave no information (slot 0 reads 0), the composer is asked. A
                // changed modifier gives 4, an equal one gives 2.
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val defaultViewModel = defaults and 2
            if (defaultViewModel != 0) {
                // A defaulted view model is marked same (0x10) for the skip test below.
                dirty = dirty or 0x10
            }
            val currentModifier: androidx.compose.ui.Modifier?
            val currentViewModel: AccountConfirmationViewModel?
            if (defaultViewModel == 2 && (dirty and 0x5b) == 18 && composerImpl.skipping) {
                // When skipped, the arguments stay as passed and go into the restart value below.
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
                currentViewModel = viewModel
            } else {
                // startDefaults must pair with endDefaults at the end of this branch, whichever
                // inner path runs.
                composerImpl.startDefaults()
                // With bit 0 of changed set and the defaults still valid, the earlier defaults
                // stand. The arguments pass through as given and no view model is resolved again.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if (defaultViewModel != 0) {
                        // Clearing 0x70 drops the view-model slot to uncertain, because the value
                        // now comes from the owner and not from the caller.
                        dirty = dirty and 0x70.inv()
                    }
                    currentModifier = modifier
                    currentViewModel = viewModel
                } else {
                    // A defaulted modifier becomes the empty Modifier.
                    currentModifier = if (defaultModifier != 0) androidx.compose.ui.Modifier else modifier
                    if (defaultViewModel != 0) {
                        // resolves the view model from the current ViewModelStoreOwner
                        composerImpl.startReplaceableGroup(1890788296)
                        // With no owner the screen cannot build its model, and composition stops
                        // with this IllegalStateException.
                        val owner = f6.b_2.a(composerImpl)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = kotlin.jvm.internal.k_2.n(owner, composerImpl)
                        composerImpl.startReplaceableGroup(1729797275)
                        // Extras come from the owner when it offers a default factory, else
                        // e6.a_2.b is used.
                        val extras = if (owner is HasDefaultViewModelProviderFactory) {
                            owner.defaultViewModelCreationExtras
                        } else {
                            e6.a_2.b
                        }
                        val resolved = t8.g_2.F(AccountConfirmationViewModel::class.java, owner, factory, extras, composerImpl)
                        composerImpl.endReplaceableGroup()
                        composerImpl.endReplaceableGroup()
                        // The cast fails with a ClassCastException if t8.g_2.F returns another
                        // type.
                        currentViewModel = resolved as AccountConfirmationViewModel
                        // The resolved model is marked uncertain for the same reason as above.
                        dirty = dirty and 0x70.inv()
                    } else {
                        currentViewModel = viewModel
                    }
                }
                // Closes the defaults block opened above; the view model is settled from here on.
                composerImpl.endDefaults()
                // The !! throws a NullPointerException when defaults bit 2 is clear and the caller
                // passed null.
                val state = h0_2.t(currentViewModel!!.c, composerImpl)
                // r is read as a second state and cast to rh.e_2 below, so both values must have
                // those types at run time.
                val userActionState = h0_2.t(currentViewModel.r, composerImpl)

                // Only the modifier's slot (dirty and 0xe) is passed on, so s_2.a sees whether the
                // modifier changed but nothing about the states.
                s_2.a(
                    currentModifier,
                    state.value as rh.d_2,
                    userActionState.value as rh.e_2,
                    a8.b_2(currentViewModel, 19),
                    composerImpl,
                    dirty and 0xe,
                    0,
                )
            }
            // endRestartGroup returns null when there is no scope to keep. Otherwise the scope's d
            // gets a ph.a_2 made from the original masks and the values used this time.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = ph.a_2(changed, defaults, 0, currentModifier, currentViewModel)
            }
        }


        // Draws a card brand's icon at 39 and 31 through two d_2 modifier calls, or nothing for an
        // unknown brand. changed comes first in this function's parameter list.
        @JvmStatic
        fun cardBrandIcon(changed: Int, composer: androidx.compose.runtime.Composer, cardBrand: String?) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(774842635)
            // cardBrand is the only parameter, so slot 0 (0xe) is its whole change state.
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(cardBrand)) 4 else 2) or changed else changed
            // Mask 0xb covers bit 0 and the low and high bits of slot 0. The value 2 means the
            // brand reads same and no forced run.
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // lowercase() uses the invariant locale, so "VISA", "Visa" and "visa" all give
                // ic_visa on any device language. A null brand gives null.
                val iconRes = cardBrand?.lowercase()?.let { brand ->
                    when (brand) {
                        "visa" -> R.drawable.ic_visa
                        "mc" -> R.drawable.ic_mastercard
                        "amex" -> R.drawable.ic_amex
                        else -> null
                    }
                }

                // With no icon nothing is composed, so the row keeps no space for it.
                if (iconRes != null) {
                    val modifier = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.d_2.q(
                            androidx.compose.ui.Modifier,
                            39f
                        ),
                        31f
                    )
                    androidx.compose.foundation.a_2.c(
                        fu.a_2.Q(iconRes, composerImpl, 0),
                        null,
                        modifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        440,
                        120,
                    )
                }
            }
            // The d value keeps the brand and the original changed, so a restart draws the same
            // icon.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = gi.k_2(cardBrand, changed, 0)
            }
        }


        // One stored card as a row: its brand icon, u_2.q with 17f, then "card number" text
        // formatted with the last four digits. It never calls skipToGroupEnd, so its body runs on
        // each composition.
        @JvmStatic
        fun storedPaymentMethodRow(method: StoredPaymentMethod, composer: androidx.compose.runtime.Composer, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-1849313144)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val base = androidx.compose.ui.Modifier
            // Vertical centering is taken from androidx.compose.ui.Alignment.CenterVertically, and 48 flags the alignment argument as
            // static.
            val rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composerImpl, 48)
            // The key, locals and materialized modifier are read before the node opens, because
            // the writes below apply them to that node.
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = androidx.compose.ui.materialize(composerImpl, base)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Every node-opening block here first runs this check on the composer's a.
            if (composerImpl.a !is androidx.compose.runtime.Applier) {
                l90.h0_2.w()
            }
            // Inserting creates a new node from the constructor, otherwise the existing node is
            // reused. Nodes open and close in the order of the layout's nesting.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            h_2.I(composerImpl, rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            h_2.I(composerImpl, rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The composite key is written on insertion, or whenever the remembered value differs
            // from the current key.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                a1.a_2.s(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            h_2.I(composerImpl, rowModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // changed 0 means cardBrandIcon compares the brand itself.
            cardBrandIcon(0, composerImpl, method.getBrand())
            u_2.q(17f, composerImpl, 6, 0)
            val lastFour = method.getLastFour()
            // The replaceable group keeps the slot layout stable whether or not the last four
            // digits exist.
            composerImpl.startReplaceableGroup(1347710059)
            // With no last four digits, the row holds only the icon and the u_2.q call.
            if (lastFour != null) {
                val label =
                    af_2.u(
                        R.string.checkout_payment_methods_card_number,
                        arrayOf<Any>(lastFour),
                        composerImpl,
                    )
                composerImpl.startReplaceableGroup(-1338191457)
                // The typography comes from the kc_2.c local, and its k style is used for the
                // label.
                val typography = composerImpl.consume(kc_2.c) as Typography
                composerImpl.endReplaceableGroup()
                ma_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.k, composerImpl, 0, 0, 65534,
                )
            }
            // d4.a_2.y gets false and true here, where expiryAndCvcFields passes true and true.
            val scope = d4.a_2.y(composerImpl, false, true)
            if (scope != null) {
                scope.d = gi.j_2(method, changed, 0)
            }
        }

        // A centred message: an icon, a title, an optional description, then optional content
        // below. Eight parameters take defaults bits 1, 2, 4, 8, 0x10, 0x20, 0x40 and 0x80 in
        // order. Only the modifier, the three test tags and the content get fallback values
        // (Modifier, "", "", "", null).
        @JvmStatic
        fun messageContent(
            modifier: androidx.compose.ui.Modifier?,
            iconRes: Int,
            imageTestTag: String?,
            title: String,
            titleTestTag: String?,
            description: String,
            descriptionTestTag: String?,
            content: kotlin.jvm.functions.Function2?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-1275987765)
            // Slot i of changed sits at bits 3i+1 to 3i+3. So slots 0 to 7 are 0xe, 0x70, 0x380,
            // 0x1c00, 0xe000, 0x70000, 0x380000 and 0x1c00000.
            val defaultModifier = defaults and 1
            var currentModifier = modifier
            var dirty: Int
            if (defaultModifier != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(iconRes)) 32 else 16)
            }
            val defaultImageTag = defaults and 4
            var currentImageTag = imageTestTag
            if (defaultImageTag != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(imageTestTag)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                // For the title (slot 3), a changed value adds 2048 (4 shl 9) and an equal one
                // adds 1024 (2 shl 9).
                dirty = dirty or (if (composerImpl.changed(title)) 2048 else 1024)
            }
            val defaultTitleTag = defaults and 0x10
            var currentTitleTag = titleTestTag
            if (defaultTitleTag != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(titleTestTag)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(description)) 131072 else 65536)
            }
            val defaultDescriptionTag = defaults and 0x40
            var currentDescriptionTag = descriptionTestTag
            if (defaultDescriptionTag != 0) {
                dirty = dirty or 0x180000
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(descriptionTestTag)) 1048576 else 524288)
            }
            val defaultContent = defaults and 0x80
            if (defaultContent != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(content)) 8388608 else 4194304)
            }
            val currentContent: kotlin.jvm.functions.Function2?
            // skips when no parameter changed since the last composition
            if ((dirty and 0x16db6db) == 4793490 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                currentContent = content
            } else {
                // The outer column's modifier is built on the empty Modifier, not the caller's.
                // The caller's modifier goes to the inner column.
                val base = androidx.compose.ui.Modifier
                if (defaultModifier != 0) {
                    currentModifier = base
                }
                if (defaultImageTag != 0) {
                    currentImageTag = ""
                }
                if (defaultTitleTag != 0) {
                    currentTitleTag = ""
                }
                if (defaultDescriptionTag != 0) {
                    currentDescriptionTag = ""
                }
                // A defaulted content becomes null, so nothing is composed after the last spacer.
                currentContent = if (defaultContent != 0) null else content
                val outerModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
                // The outer column is top-arranged and centred horizontally, with 48 as its flags.
                val outerPolicy = z_2.a(verticalArrangement, horizontalAlignment, composerImpl, 48)
                val outerKey = composerImpl.P
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerMaterialized = androidx.compose.ui.materialize(composerImpl, outerModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                // validApplier is computed once and checked again before each nested node.
                val validApplier = composerImpl.a is androidx.compose.runtime.Applier
                if (!validApplier) {
                    l90.h0_2.w()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                h_2.I(composerImpl, outerPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                h_2.I(composerImpl, outerLocals, setLocals)
                val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != outerKey) {
                    a1.a_2.s(outerKey, composerImpl, outerKey, setCompositeKey)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                h_2.I(composerImpl, outerMaterialized, setModifier)
                // The result is always 48: 0x180 shr 3 is 0x30, and any slot-0 value up to 14
                // shifted by 3 leaves only bit 0, which the masks below drop. For example, dirty
                // and 0xe = 4 gives 0x184 shr 3 = 0x30.
                val innerFlags = ((dirty and 0xe) or 0x180) shr 3
                val innerPolicy = z_2.a(
                    verticalArrangement,
                    horizontalAlignment,
                    composerImpl,
                    (innerFlags and 0x70) or (innerFlags and 0xe),
                )
                val innerKey = composerImpl.P
                val innerLocals = composerImpl.currentCompositionLocalMap
                // The caller's (or defaulted) modifier shapes the inner column.
                val innerMaterialized = androidx.compose.ui.materialize(composerImpl, currentModifier)
                if (!validApplier) {
                    l90.h0_2.w()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                h_2.I(composerImpl, innerPolicy, setMeasurePolicy)
                h_2.I(composerImpl, innerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKey) {
                    a1.a_2.s(innerKey, composerImpl, innerKey, setCompositeKey)
                }
                h_2.I(composerImpl, innerMaterialized, setModifier)
                // h0_2.h with 53f comes before the icon; the same call with 22f, 14f and 36f
                // follows the icon, title and inner column.
                h0_2.h(53f, composerImpl, 6, 0)
                // The icon's modifier is d_2.b(base, 0f, 80f, 1), tagged with currentImageTag (""
                // when defaulted).
                val imageModifier = androidx.compose.ui.platform.a_2.k(
                    androidx.compose.foundation.layout.d_2.b(base, 0.0f, 80f, 1),
                    currentImageTag,
                )
                androidx.compose.foundation.a_2.c(
                    fu.a_2.Q(iconRes, composerImpl, (dirty shr 3) and 0xe),
                    null,
                    imageModifier,
                    null,
                    d3.m_2.c,
                    0.0f,
                    null,
                    composerImpl,
                    24632,
                    104,
                )
                h0_2.h(22f, composerImpl, 6, 0)
                val titleModifier = androidx.compose.ui.platform.a_2.k(base, currentTitleTag)
                // The title's base style is the e style of material3's LocalTypography, with its
                // colour replaced by colors.O() from kc_2.a.
                val titleBaseStyle = (composerImpl.consume(androidx.compose.material3.LocalTypography) as Typography).e
                composerImpl.startReplaceableGroup(1723246840)
                val colors = composerImpl.consume(kc_2.a) as rk.b_2
                composerImpl.endReplaceableGroup()
                val titleStyle = TextStyle.b(0, 16777214, colors.O(), 0L, 0L, titleBaseStyle, null, null)
                x5_2.b(
                    title, titleModifier, 0L, 0L, null, null, null, 0L, null, y3.i_2(3), 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, (dirty shr 9) and 0xe, 0, 65020,
                )
                composerImpl.startReplaceableGroup(-641736859)
                // An empty description adds neither the 14f call nor its text. The surrounding
                // group keeps the slots aligned either way.
                if (description.length > 0) {
                    h0_2.h(14f, composerImpl, 6, 0)
                    val descriptionModifier = androidx.compose.ui.platform.a_2.k(base, currentDescriptionTag)
                    composerImpl.startReplaceableGroup(-1338191457)
                    val typography = composerImpl.consume(kc_2.c) as Typography
                    composerImpl.endReplaceableGroup()
                    // The description takes the j style of kc_2.c's typography, not the one the
                    // title starts from.
                    val descriptionStyle = typography.j
                    x5_2.b(
                        description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, y3.i_2(3), 0L, 0,
                        false, 0, 0, null, descriptionStyle, composerImpl, (dirty shr 15) and 0xe, 0, 65020,
                    )
                }
                composerImpl.endReplaceableGroup()
                // Closes the inner column, so the 36f call and the content sit in the outer column
                // below it.
                composerImpl.endNode()
                h0_2.h(36f, composerImpl, 6, 0)
                composerImpl.startReplaceableGroup(-783180317)
                if (currentContent != null) {
                    // (dirty shr 21) and 0xe passes the content's slot 7 bits on.
                    currentContent.invoke(composerImpl, (dirty shr 21) and 0xe)
                }
                composerImpl.endReplaceableGroup()
                // Closes the outer column opened first.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart value holds the defaulted values, such as "" tags and the empty
                // Modifier, together with the original masks.
                scope.d = ck.a_2(
                    currentModifier,
                    iconRes,
                    currentImageTag,
                    title,
                    currentTitleTag,
                    description,
                    currentDescriptionTag,
                    currentContent,
                    changed,
                    defaults,
                )
            }
        }

        // A full-width row, vertically centred, with a weighted box holding content and an
        // optional trailing box sized by trailingSize, 24 when defaulted. Bit 1 of defaults only
        // marks content static; content gets no fallback value.
        @JvmStatic
        fun weightedContainer(
            content: kotlin.jvm.functions.Function2,
            trailingContent: kotlin.jvm.functions.Function2?,
            trailingSize: Float,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-663936099)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(content)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val defaultTrailing = defaults and 2
            var currentTrailing = trailingContent
            if (defaultTrailing != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(trailingContent)) 32 else 16)
            }
            val defaultSize = defaults and 4
            var currentSize = trailingSize
            if (defaultSize != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(trailingSize)) 256 else 128)
            }
            // 0x2db covers bit 0 and slots 0 to 2. 146 = 2 + 16 + 128 means all three read same.
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (defaultTrailing != 0) {
                    currentTrailing = null
                }
                // A defaulted size becomes 24; otherwise the passed size is kept.
                currentSize = if (defaultSize != 0) 24f else currentSize
                val base = androidx.compose.ui.Modifier
                val rowModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
                val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composerImpl, 48)
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = androidx.compose.ui.materialize(composerImpl, rowModifier)
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val validApplier = composerImpl.a is androidx.compose.runtime.Applier
                if (!validApplier) {
                    l90.h0_2.w()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                h_2.I(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                h_2.I(composerImpl, rowLocals, setLocals)
                val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                    a1.a_2.s(rowKey, composerImpl, rowKey, setCompositeKey)
                }
                val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                h_2.I(composerImpl, rowMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
                }
                // The first box gets weight 1 with fill true, so it takes the width the trailing
                // box leaves.
                val weightElement = LayoutWeightElement(yp.c_2.c(1.0f, Float.MAX_VALUE), true)
                val boxAlignment = androidx.compose.ui.Alignment.TopStart
                // Both boxes use TopStart alignment with false as the second argument to a1.s_2.e.
                val boxPolicy = a1.s_2.e(boxAlignment, false)
                val boxKey = composerImpl.P
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxMaterialized = androidx.compose.ui.materialize(composerImpl, weightElement)
                if (!validApplier) {
                    l90.h0_2.w()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                h_2.I(composerImpl, boxPolicy, setMeasurePolicy)
                h_2.I(composerImpl, boxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
                    a1.a_2.s(boxKey, composerImpl, boxKey, setCompositeKey)
                }
                h_2.I(composerImpl, boxMaterialized, setModifier)
                // content receives slot 0 of dirty as its own change bits.
                content.invoke(composerImpl, dirty and 0xe)
                composerImpl.endNode()
                // The replaceable group keeps slots aligned whether or not a trailing box exists.
                composerImpl.startReplaceableGroup(-1760106043)
                if (currentTrailing != null) {
                    // The trailing box is sized by currentSize through d_2.m.
                    val sizeModifier = androidx.compose.foundation.layout.d_2.m(base, currentSize)
                    val trailingPolicy = a1.s_2.e(boxAlignment, false)
                    val trailingKey = composerImpl.P
                    val trailingLocals = composerImpl.currentCompositionLocalMap
                    val trailingMaterialized = androidx.compose.ui.materialize(composerImpl, sizeModifier)
                    if (!validApplier) {
                        l90.h0_2.w()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    h_2.I(composerImpl, trailingPolicy, setMeasurePolicy)
                    h_2.I(composerImpl, trailingLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != trailingKey) {
                        a1.a_2.s(trailingKey, composerImpl, trailingKey, setCompositeKey)
                    }
                    h_2.I(composerImpl, trailingMaterialized, setModifier)
                    // (dirty shr 3) and 0xe passes the trailing content's slot 1 bits on as slot
                    // 0.
                    currentTrailing.invoke(composerImpl, (dirty shr 3) and 0xe)
                    composerImpl.endNode()
                }
                composerImpl.endReplaceableGroup()
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart value keeps currentTrailing and currentSize, so a defaulted size
                // restarts as 24.
                scope.d = bm.h_2(content, currentTrailing, currentSize, changed, defaults)
            }
        }

        // A z3.c_2 of 1.0f and 1.0f on each call.
        @JvmStatic
        fun unitScale(): z3.c_2 {
            return z3.c_2(1.0f, 1.0f)
        }


        // Two equal columns in a full-width row. The left shows the expiration title and a
        // formTextField with the card's "month/year" text, where a missing month or year becomes
        // "". The right shows the CVC title and g0_2.f for the CVC input. No skip check is made.
        @JvmStatic
        fun expiryAndCvcFields(
            cvcState: jm.a_2?,
            paymentMethod: StoredPaymentMethod,
            focusManager: m2.j_2?,
            onCvcChange: kotlin.jvm.functions.Function1?,
            onCvcEvent: kotlin.jvm.functions.Function1?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-692670124)
            val base = androidx.compose.ui.Modifier
            val rowModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
            // The row is top-aligned with flags 0, unlike the centred rows above.
            val rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composerImpl, 0)
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.ui.materialize(composerImpl, rowModifier)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val validApplier = composerImpl.a is androidx.compose.runtime.Applier
            if (!validApplier) {
                l90.h0_2.w()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            h_2.I(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            h_2.I(composerImpl, rowLocals, setLocals)
            val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                a1.a_2.s(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            h_2.I(composerImpl, rowMaterialized, setModifier)
            val rowScope = f2_2.a
            // Both columns use rowScope.a with weight 1.0f and true, so they split the row evenly.
            val expiryModifier = rowScope.a(androidx.compose.foundation.layout.d_2.c(base, 1.0f), 1.0f, true)
            val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
            val columnAlignment = androidx.compose.ui.Alignment.Start
            val expiryPolicy = z_2.a(columnArrangement, columnAlignment, composerImpl, 0)
            val expiryKey = composerImpl.P
            val expiryLocals = composerImpl.currentCompositionLocalMap
            val expiryMaterialized = androidx.compose.ui.materialize(composerImpl, expiryModifier)
            if (!validApplier) {
                l90.h0_2.w()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            h_2.I(composerImpl, expiryPolicy, setMeasurePolicy)
            h_2.I(composerImpl, expiryLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != expiryKey) {
                a1.a_2.s(expiryKey, composerImpl, expiryKey, setCompositeKey)
            }
            h_2.I(composerImpl, expiryMaterialized, setModifier)
            val expirationTitle =
                af_2.t(R.string.checkout_payment_methods_expiration, composerImpl)
            // The expiration and CVC titles both use u_2.y(14) and kc_2.a's i() colour.
            val expirationTitleSize = u_2.y(14)
            com.bumptech.glide.c_2.a(
                null, expirationTitle, kc_2.a(composerImpl).i(), expirationTitleSize, null, null, composerImpl,
                3072, 49,
            )
            val expirationModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
            // The expiry value's text colour is kc_2.a's D(), which differs from the titles' i().
            val expirationTextColor = kc_2.a(composerImpl).D()
            val expiryMonth = paymentMethod.getExpiryMonth()
            val expiryYear = paymentMethod.getExpiryYear()
            // The format string gets the month first, then the year.
            val expirationValue =
                af_2
                    .u(
                        R.string.checkout_payment_methods_expiration_val,
                        arrayOf<Any>(
                            expiryMonth ?: "",
                            expiryYear ?: "",
                        ),
                        composerImpl,
                    )
            formTextField(
                expirationModifier, null, null, 0L, expirationTextColor, 0L, 0L, null, null, null, null, false,
                expirationValue, null, null, null, 0.0f, null, null, null, null, null, null, null, composerImpl,
                6, 48, 0, 16771054,
            )
            // Closes the expiry column before u_2.q with 18f and the CVC column.
            composerImpl.endNode()
            u_2.q(18f, composerImpl, 6, 0)
            val cvcModifier = rowScope.a(androidx.compose.foundation.layout.d_2.c(base, 1.0f), 1.0f, true)
            val cvcPolicy = z_2.a(columnArrangement, columnAlignment, composerImpl, 0)
            val cvcKey = composerImpl.P
            val cvcLocals = composerImpl.currentCompositionLocalMap
            val cvcMaterialized = androidx.compose.ui.materialize(composerImpl, cvcModifier)
            if (!validApplier) {
                l90.h0_2.w()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            h_2.I(composerImpl, cvcPolicy, setMeasurePolicy)
            h_2.I(composerImpl, cvcLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != cvcKey) {
                a1.a_2.s(cvcKey, composerImpl, cvcKey, setCompositeKey)
            }
            h_2.I(composerImpl, cvcMaterialized, setModifier)
            val cvvTitle = af_2.t(R.string.checkout_payment_methods_cvc, composerImpl)
            val cvvTitleSize = u_2.y(14)
            com.bumptech.glide.c_2.a(
                null, cvvTitle, kc_2.a(composerImpl).i(), cvvTitleSize, null, null, composerImpl, 3072, 49,
            )
            // changed's slots 0, 1, 3 and 4 belong to cvcState, paymentMethod, focusManager and
            // onCvcChange; onCvcEvent's slot 5 is never read. Shifting by 3 moves slots 3 and 4
            // down to 2 and 3.
            val shifted = changed shr 3
            // The flags keep cvcState's slot 0 and set 0x40 in g0_2.f's slot 1. They place this
            // function's focusManager and onCvcChange slots in its slots 2 and 3, so
            // paymentMethod's slot is dropped.
            g0_2.f(
                cvcState,
                focusManager,
                onCvcChange,
                onCvcEvent,
                composerImpl,
                (changed and 0xe) or 0x40 or (shifted and 0x380) or (shifted and 0x1c00),
            )
            val scope = d4.a_2.y(composerImpl, true, true)
            if (scope != null) {
                scope.d = gi.i_2(changed, 0, cvcState, paymentMethod, focusManager, onCvcChange, onCvcEvent)
            }
        }

        // One selectable stored card: a control driven by isSelected whose action comes from
        // gi.g_2(onPaymentMethodClick, paymentMethod), next to a rounded card whose content gi.l_2
        // builds from the card and the CVC callbacks. No skip check is made.
        @JvmStatic
        fun paymentMethodItem(
            paymentMethod: StoredPaymentMethod,
            isSelected: Boolean,
            cvcState: jm.a_2?,
            focusManager: m2.j_2,
            onCvcChange: kotlin.jvm.functions.Function1,
            onCvcEvent: kotlin.jvm.functions.Function1?,
            onPaymentMethodClick: kotlin.jvm.functions.Function1,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-689203075)
            val base = androidx.compose.ui.Modifier
            val fillModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
            // The same 10f is the row's first padding argument, the elevation argument and the
            // corner radius, so changing it changes all three.
            val padding = 10f
            val rowModifier = androidx.compose.foundation.layout.a_2.y(fillModifier, padding, 0.0f, 24f, 0.0f, 10)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composerImpl, 48)
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = androidx.compose.ui.materialize(composerImpl, rowModifier)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            if (composerImpl.a !is androidx.compose.runtime.Applier) {
                l90.h0_2.w()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            h_2.I(composerImpl, rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            h_2.I(composerImpl, rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKey = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                a1.a_2.s(rowKey, composerImpl, rowKey, setCompositeKey)
            }
            h_2.I(composerImpl, rowMaterialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            l6_2.a(
                isSelected,
                gi.g_2(onPaymentMethodClick, paymentMethod, 0),
                null,
                false,
                null,
                null,
                composerImpl,
                (changed shr 3) and 0xe,
                60,
            )
            val cardModifier = androidx.compose.foundation.layout.d_2.c(base, 1.0f)
            val elevation = k5_2.f(padding, composerImpl, 62)
            val shape = androidx.compose.foundation.shape.RoundedCornerShape(padding)
            composerImpl.startReplaceableGroup(1723246840)
            // The card's colour comes from colors.R() of the kc_2.a local, as favoriteCard's does.
            val colors = composerImpl.consume(kc_2.a) as rk.b_2
            composerImpl.endReplaceableGroup()
            ul.a_2.d(
                cardModifier,
                shape,
                k5_2.i(colors.R(), composerImpl, 0, 14),
                elevation,
                null,
                d2.b_2.c(
                    -357751833,
                    gi.l_2(paymentMethod, cvcState, focusManager, onCvcChange, onCvcEvent, 0),
                    composerImpl,
                ),
                composerImpl,
                196614,
                16,
            )
            composerImpl.endNode()
            // The restart value holds all seven arguments with changed.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = gi.h_2(
                    paymentMethod,
                    isSelected,
                    cvcState,
                    focusManager,
                    onCvcChange,
                    onCvcEvent,
                    onPaymentMethodClick,
                    changed,
                )
            }
        }

        // A clickable favourites card, full width and 130 through d_2.e. Its test tag carries the
        // index, and its content comes from ei.g_2 with the model and the remove callback.
        @JvmStatic
        fun favoriteCard(
            index: Int,
            favoriteUiModel: kp.a_2,
            onFavoriteClick: kotlin.jvm.functions.Function1,
            onFavoriteRemoveClick: kotlin.jvm.functions.Function1,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(1472610750)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(index)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(favoriteUiModel)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(onFavoriteClick)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changed(onFavoriteRemoveClick)) 2048 else 1024)
            }
            // 0x16db covers bit 0 and slots 0 to 3. 1170 = 2 + 16 + 128 + 1024 means all four read
            // same.
            if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val cardModifier = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier, 1.0f),
                    130f,
                )
                composerImpl.startReplaceableGroup(727342167)
                // The click lambda is rebuilt only when the model's slot reads 32 or the click
                // callback's slot reads 256. index is not part of the key because the lambda does
                // not use it.
                val clickChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
                var rememberedClick = composerImpl.rememberedValue()
                if (clickChanged || rememberedClick === androidx.compose.runtime.Composer.Empty) {
                    rememberedClick = ip.a_2(onFavoriteClick, favoriteUiModel, 0)
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onClick = rememberedClick as kotlin.jvm.functions.Function0
                composerImpl.endReplaceableGroup()
                // For index 2 the tag is "card_favorite_2".
                val clickableModifier = androidx.compose.ui.platform.a_2.k(
                    androidx.compose.foundation.a_2.j(cardModifier, false, null, onClick, 7),
                    "card_favorite_$index",
                )
                val elevation = k5_2.f(4f, composerImpl, 62)
                val shape = androidx.compose.foundation.shape.RoundedCornerShape(10f)
                composerImpl.startReplaceableGroup(1723246840)
                val colors = composerImpl.consume(kc_2.a) as rk.b_2
                composerImpl.endReplaceableGroup()
                ul.a_2.d(
                    clickableModifier,
                    shape,
                    k5_2.i(colors.R(), composerImpl, 0, 14),
                    elevation,
                    null,
                    d2.b_2.c(1606043788, ei.g_2(10, favoriteUiModel, onFavoriteRemoveClick), composerImpl),
                    composerImpl,
                    196608,
                    16,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = xh.d_2(index, favoriteUiModel, onFavoriteClick, onFavoriteRemoveClick, changed)
            }
        }

        // The parking spot screen, which resolves its view model from the current owner and reads
        // the model's c as a wo.r_2 state. It shows the state's parts through helpers chosen by
        // the state's flags d, e, i, h and k.
        @JvmStatic
        fun findMyParkingSpotScreen(composer: androidx.compose.runtime.Composer, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(515359111)
            // With no parameters but changed, the body is skipped only when changed is 0 and the
            // composer allows.
            if (changed == 0 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // resolves the view model from the current ViewModelStoreOwner
                composerImpl.startReplaceableGroup(1890788296)
                val owner = f6.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = kotlin.jvm.internal.k_2.n(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    e6.a_2.b
                }
                val resolved = t8.g_2.F(FindMyParkingSpotViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                val model = resolved as FindMyParkingSpotViewModel
                val uiState = h0_2.t(model.c, composerImpl)
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                // locationProvider is made anew on every composition and goes to wo.q_2. The
                // remembered client below is made once and goes to h_2.f.
                val locationProvider = uu.g_2.a(context)
                composerImpl.startReplaceableGroup(-257528485)
                var rememberedClient = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (rememberedClient === empty) {
                    rememberedClient = uu.g_2.a(context)
                    composerImpl.updateRememberedValue(rememberedClient)
                }
                val locationClient = rememberedClient as uu.b_2?
                composerImpl.endReplaceableGroup()
                // The !! throws a NullPointerException if uu.g_2.a returned null. Because the
                // value is remembered, the same result stands on later compositions.
                locationClient!!
                composerImpl.startReplaceableGroup(-257524948)
                var rememberedFlag = composerImpl.rememberedValue()
                if (rememberedFlag === empty) {
                    // permissionRequested starts false and is kept across recompositions, but only
                    // while this part of the tree stays composed.
                    rememberedFlag = c0_2.A(false, androidx.compose.runtime.structuralEqualityPolicy())
                    composerImpl.updateRememberedValue(rememberedFlag)
                }
                val permissionRequested = rememberedFlag as MutableState
                composerImpl.endReplaceableGroup()
                var rememberedScope = composerImpl.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = t5.j_2.r(androidx.compose.runtime.RecomposeScopeImplKt.m(composerImpl), composerImpl)
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                composerImpl.startReplaceableGroup(-257521861)
                // When the state's d is set, the model's callback and the remembered di.u_2
                // callback, which holds permissionRequested, go to com.bumptech.glide.d_2.h.
                if ((uiState.value as wo.r_2).d) {
                    val onResult = wo.o_2(model, 0)
                    composerImpl.startReplaceableGroup(-257515419)
                    var rememberedCallback = composerImpl.rememberedValue()
                    if (rememberedCallback === empty) {
                        rememberedCallback = di.u_2(permissionRequested, 7)
                        composerImpl.updateRememberedValue(rememberedCallback)
                    }
                    val onPermissionResult = rememberedCallback as kotlin.jvm.functions.Function1
                    composerImpl.endReplaceableGroup()
                    com.bumptech.glide.d_2.h(onResult, onPermissionResult, composerImpl, 48, 0)
                }
                composerImpl.endReplaceableGroup()
                // permissionRequested's current value is the first argument, alongside a wo.q_2
                // built from the model, the fresh provider and the flag.
                androidx.compose.runtime.RecomposeScopeImplKt.f(
                    permissionRequested.value as Boolean,
                    wo.q_2(model, locationProvider, permissionRequested, null),
                    composerImpl,
                )
                composerImpl.startReplaceableGroup(-257506518)
                // When the state's e is set, u9.d0_2.c shows the camera-access text with wo.o_2
                // actions 1 and 2 and true.
                if ((uiState.value as wo.r_2).e) {
                    u9.d0_2.c(
                        R.string.findmyparkingspot_camera_access_dialog,
                        wo.o_2(model, 1),
                        true,
                        wo.o_2(model, 2),
                        composerImpl,
                        384,
                        0,
                    )
                }
                composerImpl.endReplaceableGroup()
                h_2.f(uiState.value as wo.r_2, wo.p_2(model, 0), locationClient, composerImpl, 520)
                composerImpl.startReplaceableGroup(-257489198)
                // t_2.h runs only when both i and h of the state are set.
                if ((uiState.value as wo.r_2).i && (uiState.value as wo.r_2).h) {
                    val onAction = wo.p_2(model, 1)
                    t_2.h(64, composerImpl, uiState.value as wo.r_2, onAction)
                }
                composerImpl.endReplaceableGroup()
                // The prompt shows while k is false, with the model's action 3 first and
                // uh.l_2(context, 3) second.
                if (!(uiState.value as wo.r_2).k) {
                    actionPromptDialog(wo.o_2(model, 3), uh.l_2(context, 3), composerImpl, 0)
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = ci.d_2(changed, 19)
            }
        }


        // A prompt with two actions, built by fu.a_2.f with go.j_2(5) and content from qh.c_2.
        // That content receives secondAction before firstAction.
        @JvmStatic
        fun actionPromptDialog(
            firstAction: kotlin.jvm.functions.Function0,
            secondAction: kotlin.jvm.functions.Function0,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-677290251)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(firstAction)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(secondAction)) 32 else 16)
            }
            // Mask 0x5b with value 18 skips only when both actions read same and bit 0 is clear.
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                fu.a_2.f(
                    go.j_2(5),
                    null,
                    d2.b_2.c(-1418555330, qh.c_2(17, secondAction, firstAction), composerImpl),
                    composerImpl,
                    390,
                    2,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = th.a_2(firstAction, secondAction, changed, 19)
            }
        }

        // Asks for location by showing an info dialog when permissions are missing. The defaults
        // are: showDialog false, a permission state for coarse and fine location from yp.c_2.s,
        // and lk.e_2(23) for onDismiss.
        @JvmStatic
        fun locationPermissionDialog(
            showDialog: Boolean,
            permissionsState: ct.a_2?,
            onDismiss: kotlin.jvm.functions.Function0?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            composerImpl.startRestartGroup(-1529857097)
            var currentShowDialog = showDialog
            var currentPermissions = permissionsState
            var currentOnDismiss = onDismiss
            val defaultShowDialog = defaults and 1
            var dirty: Int
            if (defaultShowDialog != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.changed(showDialog)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                // A defaulted permission state is marked same (16) without comparing, since it is
                // only built in the defaults block below.
                dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changed(permissionsState)) 32 else 16)
            }
            val defaultOnDismiss = defaults and 4
            if (defaultOnDismiss != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.changed(onDismiss)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        // The permission slot is cleared to uncertain when its value comes from
                        // the defaults.
                        dirty = dirty and 0x70.inv()
                    }
                } else {
                    if (defaultShowDialog != 0) {
                        currentShowDialog = false
                    }
                    if ((defaults and 2) != 0) {
                        currentPermissions = yp.c_2.s(
                            composerImpl,
                            ya_2.t(
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION",
                            ),
                        )
                        dirty = dirty and 0x70.inv()
                    }
                    if (defaultOnDismiss != 0) {
                        currentOnDismiss = lk.e_2(23)
                    }
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceableGroup(-856706687)
                // Worked values for slot 1: uncertain (0) gives 0x30 xor 0x30... more exactly, (0
                // xor 0x30) = 48 > 32, so the composer is asked; different (32) counts as changed
                // directly; same (16) and static (48) give 32 and 0, so no check is made.
                val permissionsChanged =
                    (((dirty and 0x70) xor 0x30) > 32 && composerImpl.changed(currentPermissions)) || (dirty and 0x30) == 32
                var rememberedEffect = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (permissionsChanged || rememberedEffect === empty) {
                    // The wn.a_2 value is rebuilt only when the permission state changes, and is
                    // passed with the key Unit to RecomposeScopeImplKt.f.
                    rememberedEffect = wn.a_2(currentPermissions, null)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                val requestEffect = rememberedEffect as kotlin.jvm.functions.Function2
                composerImpl.endReplaceableGroup()
                androidx.compose.runtime.RecomposeScopeImplKt.f(Unit, requestEffect, composerImpl)
                // The cast needs the permission state to be a ct.d_2. The dialog appears only when
                // showDialog holds and the list in its c is not empty.
                if (currentShowDialog &&
                    ((currentPermissions as ct.d_2).c.value as List<*>).isNotEmpty()
                ) {
                    composerImpl.startReplaceableGroup(-856698757)
                    var rememberedVisible = composerImpl.rememberedValue()
                    if (rememberedVisible === empty) {
                        // dialogVisible starts true and is remembered, so its value lasts across
                        // recompositions while this branch stays composed.
                        rememberedVisible = c0_2.A(true, androidx.compose.runtime.structuralEqualityPolicy())
                        composerImpl.updateRememberedValue(rememberedVisible)
                    }
                    val dialogVisible = rememberedVisible as MutableState
                    composerImpl.endReplaceableGroup()
                    if (dialogVisible.value as Boolean) {
                        composerImpl.startReplaceableGroup(-856691123)
                        // The close lambda is rebuilt only when onDismiss's slot reads 256. un.a_2
                        // receives both the dismiss callback and the visibility state.
                        val dismissChanged = (dirty and 0x380) == 256
                        var rememberedClose = composerImpl.rememberedValue()
                        if (dismissChanged || rememberedClose === empty) {
                            rememberedClose = un.a_2(currentOnDismiss, dialogVisible, 1)
                            composerImpl.updateRememberedValue(rememberedClose)
                        }
                        val onClose = rememberedClose as kotlin.jvm.functions.Function0
                        composerImpl.endReplaceableGroup()
                        // Shows ic_info with the no-location-access text and onClose; 220 marks
                        // the unset arguments as defaulted.
                        a_2.a(
                            R.drawable.ic_info,
                            R.string.explore_no_location_access_dialog,
                            null,
                            null,
                            null,
                            onClose,
                            null,
                            null,
                            composerImpl,
                            0,
                            220,
                        )
                    }
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart value keeps the defaulted showDialog, permission state and dismiss
                // callback with the original masks.
                scope.d = kk.h_2(currentShowDialog, currentPermissions, currentOnDismiss, changed, defaults)
            }
        }

        // Builds an f0_2 for the context and passes three k6 values to builder.w's a, in this
        // order. The first, k6.g_2, is built from that same object.
        @JvmStatic
        fun createBuilder(context: Context): f0_2 {
            val builder = f0_2(context)
            val registry = builder.w
            registry.a(k6.g_2(registry))
            builder.w.a(k6.i_2())
            builder.w.a(k6.l_2())
            return builder
        }

        // Builds a ka0.d0_2 from a fresh ka0.c0_2 builder, filled from config in a fixed order.
        // The steps cover the TLS versions and connection specs, durations, pool, request limits,
        // an object built from those, optional protocols, proxy, authenticator, DNS and one added
        // entry in builder.c.
        @JvmStatic
        fun buildHttpClient(config: ya.a0_2, metrics: xa.c_2, pool: pv.e_2?): ka0.d0_2 {
            val builder = ka0.c0_2()
            builder.i = false
            builder.j = false
            // With no minimum in config.i.b, TLS 1.2 is the floor.
            val minTlsVersion = config.i.b ?: ib.l_2.TLS_1_2
            // >= on an enum compares declaration order. For example, a floor of TLS_1_2 keeps
            // TLS_1_2 and TLS_1_3, sorted ascending, and maps each onto the matching o0_2
            // constant.
            val tlsVersions = ib.l_2.values()
                .filter { it >= minTlsVersion }
                .sortedWith(naturalOrder())
                .map { version ->
                    when (version) {
                        ib.l_2.TLS_1_0 -> o0_2.TLS_1_0
                        ib.l_2.TLS_1_1 -> o0_2.TLS_1_1
                        ib.l_2.TLS_1_2 -> o0_2.TLS_1_2
                        ib.l_2.TLS_1_3 -> o0_2.TLS_1_3
                    }
                }
                .toTypedArray()
            val specBuilder = ka0.n_2(ka0.o_2.e)
            specBuilder.f(*tlsVersions)
            // The list holds the spec built from ka0.o_2.e with those versions, followed by
            // ka0.o_2.f.
            val connectionSpecs = ya_2.t(specBuilder.a(), ka0.o_2.f)
            // Whenever a new value differs from the builder's current one, builder.z is set to
            // null before the value is replaced. The same happens for n, o and l below.
            if (connectionSpecs != builder.q) {
                builder.z = null
            }
            builder.q = ma0.h_2.k(connectionSpecs)
            builder.f = false
            val unit = TimeUnit.MILLISECONDS
            // Each duration is converted to whole milliseconds, so 1.5 seconds becomes 1500.
            // config.c goes to u, config.a through builder.b, and config.b to w.
            builder.u = ma0.h_2.b(config.c.toJavaDuration().toMillis(), unit)
            builder.b(config.a.toJavaDuration().toMillis(), unit)
            builder.w = ma0.h_2.b(config.b.toJavaDuration().toMillis(), unit)
            // A caller-supplied pool is used as it is; otherwise a pv.e_2 is made from config.e in
            // milliseconds.
            val connectionPool = pool ?: pv.e_2(config.e.inWholeMilliseconds, unit)
            builder.b = connectionPool
            val dispatcher = ex.a_2()
            val maxRequests = config.f
            // A limit below 1 throws an IllegalArgumentException; for example, 0 gives "max < 1:
            // 0". Each limit is written under the dispatcher's lock and followed by a call to g().
            require(maxRequests >= 1) { "max < 1: $maxRequests" }
            synchronized(dispatcher) {
                dispatcher.a = maxRequests
            }
            dispatcher.g()
            val maxRequestsPerHost = config.l
            require(maxRequestsPerHost >= 1) { "max < 1: $maxRequestsPerHost" }
            synchronized(dispatcher) {
                dispatcher.b = maxRequestsPerHost
            }
            dispatcher.g()
            builder.a = dispatcher
            // builder.e is built from the same pool, config and dispatcher already set, so it must
            // come after them.
            builder.e = z1_2(connectionPool, config, dispatcher, metrics)
            // An empty protocol list in config leaves the builder's protocols untouched. Protocols
            // outside the three mapped values are dropped and not passed on.
            if (config.i.a.isNotEmpty()) {
                val protocols = config.i.a.mapNotNull { protocol ->
                    when (protocol) {
                        wa.a_2.HTTP1_1 -> ka0.f0_2.HTTP_1_1
                        wa.a_2.HTTP2 -> ka0.f0_2.HTTP_2
                        wa.a_2.H2_PRIOR_KNOWLEDGE -> ka0.f0_2.H2_PRIOR_KNOWLEDGE
                        else -> null
                    }
                }
                builder.a(protocols)
            }
            // The proxy selector and the authenticator both come from config.g; DNS comes from
            // config.h.
            val proxySelector = e0_2(config.g)
            if (proxySelector != builder.n) {
                builder.z = null
            }
            builder.n = proxySelector
            val proxyAuthenticator = ya.d0_2(config.g)
            if (proxyAuthenticator != builder.o) {
                builder.z = null
            }
            builder.o = proxyAuthenticator
            val dns = ya.t_2(config.h)
            if (dns != builder.l) {
                builder.z = null
            }
            builder.l = dns
            // The builder is fresh on each call, so ya.q_2.a is added to builder.c exactly once
            // per client.
            builder.c.add(ya.q_2.a)
            return ka0.d0_2(builder)
        }


    // A pc.a_2 dimension gives its own a. Any other dimension gives Float.MIN_VALUE (the smallest
    // positive float) for FILL and Float.MAX_VALUE for FIT.
    @JvmStatic
    fun resolveScaleFactor(dimension: sb_2, scale: pc.g_2): Float {
        return when (dimension) {
            is pc.a_2 -> dimension.a
            else -> when (scale) {
                pc.g_2.FILL -> Float.MIN_VALUE
                pc.g_2.FIT -> Float.MAX_VALUE
            }
        }
    }

    // Keeps only the receiver's a and t, in that order.
    @JvmStatic
    fun t7.p_2.toSummary(): t7.j_2 = t7.j_2(a, t)

    // Reads one token. A text token gives its b, or "" when b is null; no token and an rb.b_2 both
    // give "". Any other token throws a DeserializationException naming it.
    @JvmStatic
    fun readTextContent(reader: w2_2): String {
        return when (val token = reader.k()) {
            is rb.e_2 -> token.b ?: ""
            null -> ""
            is rb.b_2 -> ""
            else -> throw DeserializationException("expected XmlToken.Text element, found $token")
        }
    }

    // Wraps the bytes through j90.q_2.J, x5.c_2 and t7.c_2, and puts an sb.g_2 reader over them.
    // It then moves to the first start tag and hands that tag to readStartElement.
    @JvmStatic
    fun parseXml(payload: ByteArray): w2_2 {
        val rawReader = t7.c_2(x5.c_2(j90.q_2.J(payload)))
        val xmlReader = sb.g_2(rawReader)
        // advance until the first start tag token
        var token = xmlReader.c
        var isStartTag: Boolean
        // The reader's current token c is tested before any advance, so input already on a start
        // tag is not moved past it.
        do {
            isStartTag = token is rb.a_2
            if (!isStartTag) {
                token = xmlReader.a()
            }
        } while (token != null && !isStartTag)
        // Input with no start tag throws an IllegalStateException naming the reader's last token.
        val root = token as rb.a_2?
            ?: throw IllegalStateException("expected start tag: last = ${xmlReader.c}")
        return readStartElement(root, xmlReader)
    }



    /** compares two Int values */
    @JvmStatic
    fun intsEqual(l: Int, r: Int): Boolean { return l == r }

    // Requires the reader to be on a start tag whose b equals start's b, else an
    // IllegalStateException naming both. parseXml meets this because it passes the reader's own
    // current tag.
    @JvmStatic
    fun readStartElement(start: rb.a_2, reader: sb.g_2): w2_2 {
        check(reader.c is rb.a_2) { "expected start tag found ${reader.c}" }
        val last = reader.c as rb.a_2
        check(start.b == last.b) {
            "expected start tag ${start.b} but current reader state is on ${last.b}"
        }
        return w2_2(start, reader)
    }

    // Gives the plain Modifier when t1_2.a() is false. Otherwise it gives a composed modifier with
    // g3.q_2.o and t0.e_2(state, 5).
    @JvmStatic
    fun semanticsIfEnabled(state: v0_2): androidx.compose.ui.Modifier {
        val modifier = androidx.compose.ui.Modifier
        if (!t1_2.a()) {
            return modifier
        }
        val inspectorInfo = t0.e_2(state, 5)
        return androidx.compose.ui.ComposedModifierKt.b(modifier, g3.q_2.o, inspectorInfo)
    }



    // Worked cases: opposite facing with source 90 and destination 270 gives (90 - 270 + 360) %
    // 360 = 180; same facing gives (90 + 270) % 360 = 0. The +360 keeps the difference from going
    // negative, provided both inputs lie in 0 to 359.
    @JvmStatic
    fun getRelativeImageRotation(
        destRotationDegrees: Int,
        sourceRotationDegrees: Int,
        isOppositeFacing: Boolean,
    ): Int {
        val result =
            if (isOppositeFacing) {
                (sourceRotationDegrees - destRotationDegrees + 360) % 360
            } else {
                (sourceRotationDegrees + destRotationDegrees) % 360
            }

        // The message is built and sent only when c70.h0_2.F(3, "CameraOrientationUtil") is true.
        if (c70.h0_2.F(3, "CameraOrientationUtil")) {
            val msg =
                java.lang.String.format(
                    "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                    destRotationDegrees,
                    sourceRotationDegrees,
                    isOppositeFacing,
                    result,
                )
            c70.h0_2.r("CameraOrientationUtil", msg)
        }
        return result
    }

    @JvmStatic
    fun getSurfaceRotationDegrees(
        surfaceRotation: Int,
    ): Int {
        // Surface's four rotation constants map to 0, 90, 180 and 270; for example, ROTATION_90
        // gives 90. Any other value throws an IllegalArgumentException.
        return when (surfaceRotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> {
                throw IllegalArgumentException(
                    "Unsupported surface rotation: $surfaceRotation",
                )
            }
        }
    }

    // Returns a remembered flag that starts false, together with a z0.q_2 value built from the
    // receiver and that flag. The value is passed to RecomposeScopeImplKt.f with the receiver as
    // its key.
    @JvmStatic
    fun z0.l_2.rememberFlagState(composer: androidx.compose.runtime.Composer, changed: Int): MutableState {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        // The flag and the effect are read from consecutive remembered slots with no group around
        // them, so reordering these reads would swap what each slot holds.
        var rememberedState = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (rememberedState === empty) {
            rememberedState = c0_2.A(false, androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(rememberedState)
        }
        val mutableState = rememberedState as MutableState
        // restarts the collecting effect when the source changes
        val sourceChanged = (((changed and 0xe) xor 6) > 4 && composerImpl.changed(this)) || (changed and 6) == 4
        var rememberedEffect = composerImpl.rememberedValue()
        if (sourceChanged || rememberedEffect === empty) {
            rememberedEffect = z0.q_2(this, mutableState, null)
            composerImpl.updateRememberedValue(rememberedEffect)
        }
        androidx.compose.runtime.RecomposeScopeImplKt.f(this, rememberedEffect as kotlin.jvm.functions.Function2, composerImpl)
        return mutableState
    }

    }
}
