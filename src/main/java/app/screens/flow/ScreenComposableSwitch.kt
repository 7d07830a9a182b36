/*
 * Stores the arguments of one composable call so the call can be replayed later: each instance is
 * itself a (Composer, Int) -> Unit, and invoke picks the target from kind and casts the two stored
 * values back to the types that target takes. The secondary constructors only reorder their
 * arguments into the primary one, and one of them fixes kind at 9. Each branch ORs 1 into one of
 * the two integers and passes it through updateChangedFlags, while the other integer is passed
 * through unchanged. Which integer is treated this way, and where each value lands, differs
 * between branches, so the values a caller stores must match the kind it passes.
 */
package app.screens.flow

import accountui.AccountConfirmationScreens
import accountui.ShoppingCartScreens
import analytics.ScreenName
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cardmodel.CardModel
import cardmodel.TileModel
import cartmodel.ShoppingCart
import com.zenvinix.mobile.cedarfair.account.screens.confirmationAccount.AccountConfirmationViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.forgotPassword.ForgotPasswordViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.passwordUpdated.PasswordUpdatedViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordVerification.ResetPasswordVerificationViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import com.zenvinix.mobile.cedarfair.auth.screens.signUp.SignUpViewModel
import com.zenvinix.mobile.cedarfair.wallet.add.example.AddPassHowToExampleViewModel
import com.zenvinix.mobile.cedarfair.wallet.error.ErrorStateViewModel
import com.zenvinix.mobile.cedarfair.wallet.root.pages.perks.PassPerksViewModel
import eventmodel.Event
import eventmodel.Show
import eventui.EventComposables
import java.util.Date
import layoutui.ScreenLayouts
import navigationscope.IconScope
import navigationui.NavigationComposables
import passwordui.PasswordUpdatedScreens
import perkmodel.Perk
import perkui.PerkComposables
import app.poi2.PoiHeight
import poimodel.PoiInfo
import poimodel.Seating
import showmodel.ShowSchedule
import showui.ShowComposables
import signinui.SignInScreens
import signupui.SignUpScreens
import ui.text.TextResource
import textui.TextComposables
import walletui.AddPassHowToExampleScreens
import walletui.ErrorStateScreens
import walletui.PassPerksScreens
import walletui.PoiComposables
import walletui.TextSections

/**
 * Recompose lambda shared by several composables; [kind] selects which one is invoked again
 * with the captured values.
 */
public class ScreenComposableSwitch(
    public val firstInt: Int,
    public val secondInt: Int,
    public val kind: Int,
    public val firstValue: Any?,
    public val secondValue: Any?
) : (Composer, Int) -> Unit {

    /**
     * Stores a () -> Unit as secondValue; kind comes last here but third in the primary
     * constructor, so positional calls must follow this order.
     */
    public constructor(
        firstInt: Int,
        firstValue: Any?,
        secondValue: () -> Unit,
        secondInt: Int,
        kind: Int
    ) : this(firstInt, secondInt, kind, firstValue, secondValue)

    /**
     * Fixes kind at 9: scope becomes firstValue and onIconClick becomes secondValue, so invoke
     * later calls CfSimplifiedTopNavigationIcon with firstInt as a plain argument and flags
     * derived from secondInt.
     */
    public constructor(
        scope: IconScope,
        firstInt: Int,
        onIconClick: () -> Unit,
        secondInt: Int
    ) : this(firstInt, secondInt, 9, scope, onIconClick)

    /**
     * Takes the payload before the Modifier and swaps them, so modifier is stored as firstValue
     * and the payload as secondValue, which is where the Modifier-taking branches cast them from.
     */
    public constructor(
        secondValue: Any?,
        modifier: Modifier,
        firstInt: Int,
        secondInt: Int,
        kind: Int
    ) : this(firstInt, secondInt, kind, modifier, secondValue)

    /**
     * The changed argument supplied by the composer is never read; each branch rebuilds its flags
     * from firstInt or secondInt. A stored value whose runtime type does not fit the kind's casts
     * makes invoke throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 9, 16, 17, 20 and 21 pass firstInt as an ordinary argument and derive flags from
        // secondInt; every other kind derives flags from firstInt and passes secondInt last. For
        // example, firstInt = 6 in kind 0 gives 6 or 1 = 7 before updateChangedFlags.
        when (kind) {
            // Kinds 1 to 5, 22 and 24 all take a Modifier first and a view model second, each with
            // its own view model type.
            0 -> AccountConfirmationScreens.AccountConfirmationScreen(
                firstValue as Modifier,
                secondValue as AccountConfirmationViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            1 -> com.bumptech.glide.c_2.c(
                firstValue as Modifier,
                secondValue as ForgotPasswordViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            2 -> PasswordUpdatedScreens.PasswordUpdatedScreen(
                firstValue as Modifier,
                secondValue as PasswordUpdatedViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            3 -> kotlin.jvm.internal.k_2.b(
                firstValue as Modifier,
                secondValue as ResetPasswordVerificationViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            4 -> SignInScreens.SignInScreen(
                firstValue as Modifier,
                secondValue as SignInViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            5 -> SignUpScreens.SignUpScreen(
                firstValue as Modifier,
                secondValue as SignUpViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            6 -> ShoppingCartScreens.ShoppingCartSection(
                firstValue as Modifier,
                secondValue as ShoppingCart,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            // Kinds 7 and 10 store a composable lambda as secondValue, cast back to
            // Function2<Composer, Int, Unit>; kind 7 expects a ScreenName, not a Modifier, as
            // firstValue.
            7 -> ScreenLayouts.TrackedScreen(
                firstValue as ScreenName,
                secondValue as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            8 -> TextComposables.StyledText(
                firstValue as Modifier,
                secondValue as TextResource,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            // Reached through the IconScope constructor; firstInt is passed as a plain argument
            // and only secondInt is ORed with 1.
            9 -> NavigationComposables.CfSimplifiedTopNavigationIcon(
                firstValue as IconScope,
                firstInt,
                secondValue as () -> Unit,
                composer,
                updateChangedFlags(secondInt or 1)
            )
            10 -> ScreenLayouts.ContentContainer(
                firstValue as Modifier,
                secondValue as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            11 -> {
                // Kinds 11 and 14 still store the Modifier as firstValue, but their target takes
                // the data first and the Modifier second, so both casts go into locals before the
                // call.
                val seating = secondValue as Seating
                val modifier = firstValue as Modifier
                SignInScreens.SeatingSection(
                    seating,
                    modifier,
                    composer,
                    updateChangedFlags(firstInt or 1),
                    secondInt
                )
            }
            12 -> PoiComposables.PoiHeightSection(
                firstValue as Modifier,
                secondValue as PoiHeight,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            13 -> PoiComposables.PoiInfoSection(
                firstValue as Modifier,
                secondValue as PoiInfo,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            14 -> {
                val schedule = secondValue as ShowSchedule
                val modifier = firstValue as Modifier
                ShowComposables.ShowCard(
                    schedule,
                    modifier,
                    composer,
                    updateChangedFlags(firstInt or 1),
                    secondInt
                )
            }
            15 -> ShowComposables.NextShowTime(
                firstValue as Modifier,
                secondValue as Date,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            // Kinds 16, 17, 20 and 21 pair a model object in firstValue with a () -> Unit in
            // secondValue, the shape the first secondary constructor produces.
            16 -> NavigationComposables.CardItem(
                firstInt,
                firstValue as CardModel,
                secondValue as () -> Unit,
                composer,
                updateChangedFlags(secondInt or 1)
            )
            17 -> EventComposables.TileItem(
                firstInt,
                firstValue as TileModel,
                secondValue as () -> Unit,
                composer,
                updateChangedFlags(secondInt or 1)
            )
            // Kind 18 stores a () -> Unit as firstValue and a Function1<Any?, Unit> as
            // secondValue; both casts are unchecked and rely on the suppression on invoke.
            18 -> com.bumptech.glide.d_2.h(
                firstValue as () -> Unit,
                secondValue as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            19 -> TextSections.TextSection(
                firstValue as Modifier,
                secondValue as String,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            20 -> EventComposables.EventItem(
                firstInt,
                firstValue as Event,
                secondValue as () -> Unit,
                composer,
                updateChangedFlags(secondInt or 1)
            )
            // Needs a Show as firstValue; flags come from secondInt, as in the other
            // model-plus-lambda kinds.
            21 -> kotlin.jvm.internal.k_2.d(
                firstInt,
                firstValue as Show,
                secondValue as () -> Unit,
                composer,
                updateChangedFlags(secondInt or 1)
            )
            22 -> AddPassHowToExampleScreens.AddPassHowToExampleScreen(
                firstValue as Modifier,
                secondValue as AddPassHowToExampleViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            // Kind 23 carries a Perk model in secondValue, not a view model.
            23 -> PerkComposables.PerkDetails(
                firstValue as Modifier,
                secondValue as Perk,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            // Any kind not matched, including negative values and anything past 24, falls through
            // to the PassPerksScreen branch. That branch reverses the usual order: the view model
            // is firstValue and a String is secondValue.
            24 -> ErrorStateScreens.ErrorStateScreen(
                firstValue as Modifier,
                secondValue as ErrorStateViewModel,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
            else -> PassPerksScreens.PassPerksScreen(
                firstValue as PassPerksViewModel,
                secondValue as String,
                composer,
                updateChangedFlags(firstInt or 1),
                secondInt
            )
        }
    }
}
