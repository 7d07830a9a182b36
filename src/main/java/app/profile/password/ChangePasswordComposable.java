/*
 * Restarts one of fourteen composables, chosen by a fixed id, for Compose recomposition. It passes
 * along the changed flags captured when the object was built. The Composer comes in as the first
 * argument of invoke. The second argument is unboxed and otherwise ignored. Every branch returns
 * Unit.
 */
package app.profile.password;

import app.poidetails.AccountSection;

import app.poidetails.ErrorScreen;

import app.poidetails.ListSection;

import app.mapper.Mappers;

import app.poidetails.PasswordFields;

import app.poidetails.PaymentSection;

import app.poidetails.ProfileSections;

import app.poidetails.ShareSection;

import app.poidetails.WalletScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import screens.SettingsScreen;

import sections.PassSection;

import settings.Settings;

import app.poidetails.UtilKt;

/**
 * Acts as a restart block: invoking it redraws the composable its id names with the same captured
 * flags.
 */
public final class ChangePasswordComposable implements Function2 {
    public final int id;
    /**
     * Flags from the original composable call, reused on every restart.
     */
    public final int changed;

    /**
     * The arguments come in the order changed, then id, unlike the field order. Swapping them
     * would select the wrong composable.
     */
    public ChangePasswordComposable(int changed, int id) {
        this.id = id;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        int changed = this.changed;
        switch (id) {
            case 0:
                // Each branch sets the lowest bit of the captured flags and passes the result
                // through Compose's updateChangedFlags before calling the composable again.
                WalletScreens.VerificationError(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                ErrorScreen.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                SettingsScreen.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 3:
                PasswordFields.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 4:
                PassSection.Header(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 5:
                ListSection.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 6:
                Mappers.SearchScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 7:
                AccountSection.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 8:
                ErrorScreen.PassContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 9:
                PaymentSection.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 10:
                UtilKt.TermsAndConditionsContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 11:
                Settings.PhoneSectionContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 12:
                ProfileSections.Footer(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            // Covers id 13 and any other id not matched above.
            default:
                ShareSection.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
