/*
 * Renders several Jetpack Compose layouts from one Function2 object, with the integer kind
 * choosing what to draw: a card details column with optional title and subtitle, a change e-mail
 * form, an add pass or ticket screen with a lookup section, a card with an image over a box, and a
 * ticket detail pager. The five Object fields hold each variant's inputs and are cast to the
 * expected types only inside the chosen branch, so a kind that does not match its inputs fails
 * with ClassCastException during composition. Compose calls invoke with a Composer and a changed
 * mask; invoke forwards to render, which dispatches on kind. Each branch builds its layout nodes
 * by hand with start, create-or-use and end node calls and keeps every replaceable group paired.
 * Most event callbacks are remembered in the slot table and rebuilt only when onEvent changes.
 */
package app.ui.components3;

import a1.a0_2;
import a1.b2_2;
import a1.d2_2;
import a1.f2_2;
import a1.h_2;
import a1.k1_2;
import a1.z_2;

import a3.g0_2;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cedarfair.dorneypark.R;

import d3.r0_2;

import e1.n0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode.Companion;
import f3.l_2;

import g3.a2_2;

import h2.g_2;

import i1.o1_2;
import i1.p1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import app.ui.compose2.h0_2;

import androidx.compose.ui.text.TextStyle;

import o2.f0_2;
import o2.w_2;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import s1.h6_2;
import s1.j6_2;
import s1.ma_2;

import composables.c0_2;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.addpass.AddPassOrTicketState;
import app.addpass.ClearFocusOnTap;
import app.addpass.ComposableSingletons;

import app.changemail.ChangeMailEventHandler;
import app.changemail.ChangeMailState;

import app.checkout.screens.ResultCallback;
import app.checkout.screens.StateUpdateLambda;

import app.coroutine.FormFieldState;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;
import app.poidetails.Dividers;
import app.poidetails.PoiDetailsKt;

import app.resetpassword.ClearFocusHandler;
import app.resetpassword.TicketActionContent;

import app.screens.ActionButtons;
import app.screens.ScreenComposables;

import app.theme.AppColors;
import app.theme.TextStyles;

import app.ticketdetail.state.TicketDetailState;
import app.ticketdetail.ui.TicketPageContent;

import app.tickets2.CategoryFilter;
import app.tickets2.PerksStatus;
import app.tickets2.Ticket;

import composables.MainScreensKt;
import app.ui.actions.PagerIndicator;
import app.ui.fields.InfoIconContent;
import app.ui.images.CardImage;

import app.upcomingevents.ViewActionLambda;

import app.wallet.ui2.BirthdayFieldActions;

import ui.text.TextResource;

/**
 * Each instance is a fixed bundle of up to five inputs plus a kind selector. Through the Function2
 * interface Compose can call it as a composable taking a Composer and a changed int, so the same
 * class can be passed wherever such a content slot is expected.
 */
public final class WalletComposables implements Function2 {
   /**
    * Selects the branch in render: 0 card details, 1 change e-mail form, 2 add pass or ticket
    * screen, 3 card with image, and any other value the ticket detail screen. It is set once in
    * the constructor.
    */
   public final int kind;
   /**
    * First input, whose type depends on kind: the footer Function2 for 0, ChangeMailState for 1,
    * the caller Modifier for 2, the box content Function2 for 3, and the caller Modifier for the
    * ticket detail branch.
    */
   public final Object first;
   /**
    * Second input: the title string for 0, the m2.r_2 value attached to the new e-mail or number
    * field modifier for 1 and 2, the image text for 3, and the n0_2 pager state for the ticket
    * detail branch.
    */
   public final Object second;
   /**
    * Third input: the subtitle string for 0, onEvent for 1, AddPassOrTicketState for 2, the bottom
    * content Function3 for 3, and TicketDetailState for the ticket detail branch.
    */
   public final Object third;
   /**
    * Fourth input: the string paired with the title modifier for 0, a MutableState captured by the
    * focus callback for 1, onEvent for 2, the card label Function4 for 3, and onEvent for the
    * ticket detail branch.
    */
   public final Object fourth;
   /**
    * Fifth input: the string paired with the subtitle modifier for 0, the m2.j_2 value used by the
    * submit handler for 1, the number change Function1 for 2, the f0_2 image value for 3, and the
    * Context for the ticket detail branch.
    */
   public final Object fifth;

   /**
    * General constructor for every kind. Kind is the last argument while the five inputs come
    * first in field order, and nothing here checks that the inputs match what the chosen branch
    * later casts them to.
    */
   public WalletComposables(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Typed constructor for the card with image layout. It always sets kind 3 and stores its
    * arguments out of parameter order: the first parameter goes into third, the second into first,
    * the third into fourth and the fourth into second. That way each value lands in the slot that
    * case 3 of render reads.
    */
   public WalletComposables(Function3 third, Function2 first, Function4 fourth, String second, f0_2 fifth) {
      this.kind = 3;
      this.third = third;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.fifth = fifth;
   }

   // Column with an optional title and subtitle, followed by the footer content.
   private final void drawCardDetails(androidx.compose.runtime.Composer composer, int changed) {
      // Nests two column nodes. The outer one is start-aligned and holds the padded, centered
      // inner column and then the footer, so the footer sits below the texts and outside the inner
      // padding. If the composer is skipping for this changed mask, the method returns after
      // skipToGroupEnd. That return must come before any node or group is started, or the groups
      // would be left unbalanced.
      if ((changed & 0xb) == 2) {
         ComposerImpl skipping = (ComposerImpl) composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return;
         }
      }
      // These casts fail if the instance was built for another kind. Title and subtitle must be
      // non-null, because length() is called on both below.
      Function2 footer = (Function2) this.first;
      String title = (String) this.second;
      String subtitle = (String) this.third;
      String titleTag = (String) this.fourth;
      String subtitleTag = (String) this.fifth;
      androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
      h_2 top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
      // Outer column policy: children are stacked from the top and aligned to the start edge, with
      // 0 passed as the last argument, where the inner column passes 48.
      a0_2 outerPolicy = z_2.a(top, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // The current composite key is read before the node starts. Further down it is compared with
      // the remembered value so that the key setter runs only when needed.
      int outerKey = composerImpl.P;
      CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier outerModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
      l_2.z0.getClass();
      Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
      // The applier check is computed once and reused for the inner node. If the applier is of
      // another type, h0_2.w() runs and then throw null raises a NullPointerException should that
      // call return, so composition cannot continue past this point.
      boolean validApplier = composerImpl.getApplier() instanceof androidx.compose.runtime.Applier;
      if (!validApplier) {
         h0_2.w();
         throw null;
      }
      // A fresh node is built from the factory only while the composer is inserting, as on the
      // first composition of this spot. On recomposition the existing node is reused and the
      // setters below update it in place.
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
         composerImpl.createNode(nodeFactory);
      } else {
         composerImpl.useNode();
      }
      // The setters from ComposeUiNode.Companion are fetched once and each is handed to aa.h_2.I
      // with its value in a fixed order: measure policy, resolved locals, composite key hash,
      // modifier. The inner node repeats the same order with the same setter objects.
      kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
      aa.h_2.I(composer, outerPolicy, setMeasurePolicy);
      kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      aa.h_2.I(composer, outerLocals, setLocals);
      kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The key setter runs only when inserting or when the remembered value differs from
      // outerKey. On the first composition it always runs; on a later pass whose remembered value
      // equals outerKey it is skipped.
      if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), outerKey)) {
         a1.a_2.s(outerKey, composerImpl, outerKey, setCompositeKey);
      }
      kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
      aa.h_2.I(composer, outerModifier, setModifier);
      // The inner column modifier starts from the plain Modifier, not from a caller modifier, with
      // 1.0F and then 24 for the horizontal value. This method takes no modifier, so callers
      // cannot resize the card details from outside.
      androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.layout.d_2.c(modifier, 1.0F), 24,
            0.0F, 2);
      // Unlike the outer start-aligned column, the inner policy centers children horizontally. The
      // title and subtitle are therefore centered, while the footer follows the outer alignment.
      a0_2 innerPolicy = z_2.a(top, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
      int innerKey = composerImpl.P;
      CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier innerModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
      if (!validApplier) {
         h0_2.w();
         throw null;
      }
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
         composerImpl.createNode(nodeFactory);
      } else {
         composerImpl.useNode();
      }
      aa.h_2.I(composer, innerPolicy, setMeasurePolicy);
      aa.h_2.I(composer, innerLocals, setLocals);
      if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), innerKey)) {
         a1.a_2.s(innerKey, composerImpl, innerKey, setCompositeKey);
      }
      aa.h_2.I(composer, innerModifier, setModifier);
      // An empty title is treated like a missing one. For "" the whole title block, including the
      // 40 element before it, is left out, but the 14 element after the group is still emitted.
      if (title.length() <= 0) {
         title = null;
      }
      // The group wraps the optional title so that switching between shown and hidden keeps the
      // slot table aligned for the calls that follow. Start and end stay paired even when the if
      // body does not run.
      composerImpl.startReplaceableGroup(1584925551);
      if (title != null) {
         androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(modifier, 40), composer);
         androidx.compose.ui.Modifier titleModifier = androidx.compose.ui.platform.a_2.k(modifier, titleTag);
         androidx.compose.runtime.ProvidableCompositionLocal localTypography = androidx.compose.material3.TypographyKt.getLocalTypography();
         TextStyle titleBase = ((Typography) composerImpl.consume(localTypography)).getHeadlineSmall();
         composerImpl.startReplaceableGroup(1723246840);
         // AppTheme.LocalAppColors is read directly and must be initialised before composition. If
         // it is null, an UninitializedPropertyAccessException naming LocalAppColors is thrown.
         ProvidableCompositionLocal localAppColors = AppTheme.LocalAppColors;
         if (localAppColors == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
         }
         AppColors colors = (AppColors) composerImpl.consume(localAppColors);
         composerImpl.endReplaceableGroup();
         // The title style is derived from the Material3 headlineSmall style read from
         // LocalTypography and combined with the theme's primary text color.
         TextStyle titleStyle = TextStyle.b(0, 16777214, colors.primaryText(), 0L, 0L, titleBase, null, null);
         ma_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, new y3.i_2(3), 0L, 0, false, 0, 0, null, titleStyle,
               composer, 0, 0, 65020);
      }
      composerImpl.endReplaceableGroup();
      androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(modifier, 14), composer);
      // The subtitle follows the same rule: an empty string skips the subtitle block, while the 14
      // element emitted just above stays in place.
      if (subtitle.length() <= 0) {
         subtitle = null;
      }
      composerImpl.startReplaceableGroup(1584944192);
      if (subtitle != null) {
         androidx.compose.ui.Modifier subtitleModifier = androidx.compose.ui.platform.a_2.k(modifier, subtitleTag);
         androidx.compose.runtime.ProvidableCompositionLocal localTypography = androidx.compose.material3.TypographyKt.getLocalTypography();
         // The subtitle uses Material3 bodyMedium as its base and the same primary text color as
         // the title. It passes the same y3.i_2(3) value and the same trailing arguments to
         // ma_2.b.
         TextStyle subtitleBase = ((Typography) composerImpl.consume(localTypography)).getBodyMedium();
         composerImpl.startReplaceableGroup(1723246840);
         ProvidableCompositionLocal localAppColors = AppTheme.LocalAppColors;
         if (localAppColors == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
         }
         AppColors colors = (AppColors) composerImpl.consume(localAppColors);
         composerImpl.endReplaceableGroup();
         TextStyle subtitleStyle = TextStyle.b(0, 16777214, colors.primaryText(), 0L, 0L, subtitleBase, null, null);
         ma_2.b(subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, new y3.i_2(3), 0L, 0, false, 0, 0, null,
               subtitleStyle, composer, 0, 0, 65020);
      }
      composerImpl.endReplaceableGroup();
      // This closes the inner column. Because footer is invoked afterwards, its content becomes a
      // child of the outer column and is neither padded nor centered by the inner one.
      composerImpl.endNode();
      footer.invoke(composer, 0);
      // Closes the outer column that was opened first in this method, so the two endNode calls
      // match the two startReusableNode calls.
      composerImpl.endNode();
   }

   // Change e-mail form: current address, new address and the submit button or a progress indicator.
   private final void drawEmailFields(androidx.compose.runtime.Composer composer, int changed) {
      if ((changed & 0xb) == 2) {
         ComposerImpl skipping = (ComposerImpl) composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return;
         }
      }
      // The form uses a single column node, closed by the final endNode. The MutableState from
      // fourth is captured only by the focus callback, and the m2.j_2 value from fifth only by the
      // submit handler.
      androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
      // The value 24 serves both as the horizontal value of the column modifier and as the size of
      // the three elements placed around the fields.
      float spacing = 24;
      androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.w(modifier, spacing, 0.0F, 2);
      g_2 centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
      ChangeMailState state = (ChangeMailState) this.first;
      m2.r_2 focusRequester = (m2.r_2) this.second;
      kotlin.jvm.functions.Function1 onEvent = (kotlin.jvm.functions.Function1) this.third;
      MutableState focusState = (MutableState) this.fourth;
      m2.j_2 focusManager = (m2.j_2) this.fifth;
      a0_2 columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
      ComposerImpl composerImpl = (ComposerImpl) composer;
      int compositeKey = composerImpl.P;
      CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
      l_2.z0.getClass();
      Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
      if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
         h0_2.w();
         throw null;
      }
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
         composerImpl.createNode(nodeFactory);
      } else {
         composerImpl.useNode();
      }
      aa.h_2.I(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
      aa.h_2.I(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
      if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKey)) {
         a1.a_2.s(compositeKey, composerImpl, compositeKey, setCompositeKey);
      }
      aa.h_2.I(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
      androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(modifier, spacing), composer);
      // The current address field is full width, carries the input_old_mail identifier and shows
      // state.currentEmail in the readOnlyText color.
      androidx.compose.ui.Modifier currentEmailModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.platform.a_2.k(modifier,
            "input_old_mail"), 1.0F);
      String currentEmail = state.currentEmail;
      composerImpl.startReplaceableGroup(1723246840);
      ProvidableCompositionLocal localAppColors = AppTheme.LocalAppColors;
      if (localAppColors == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
         throw null;
      }
      AppColors colors = (AppColors) composerImpl.consume(localAppColors);
      composerImpl.endReplaceableGroup();
      long readOnlyColor = colors.readOnlyText();
      // ChangeMailEventHandler(0) is passed as the change handler for the current address. Unlike
      // the new address field, this field gets no error text, keyboard options or keyboard
      // actions.
      ScreenComposables.formTextField(currentEmailModifier, R.string.change_mail_current_email, null, readOnlyColor, 0L, 0L, 0L,
            null, new ChangeMailEventHandler(0), null, null, false, currentEmail, null, null, null, 0.0F, null, null, null, null,
            null, null, null, composer, 100663302, 48, 0, 16770804);
      androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(modifier, spacing), composer);
      // The new address modifier chains the input_email identifier, full width and the m2.r_2
      // value from second. The focus change callback is then added on top of this chain.
      androidx.compose.ui.Modifier newEmailModifier = androidx.compose.ui.focus.a_2.k(androidx.compose.foundation.layout.d_2.c(
            androidx.compose.ui.platform.a_2.k(modifier, "input_email"), 1.0F), focusRequester);
      // This is the remember pattern used throughout the class. The cached callback is reused only
      // when onEvent is unchanged and a value was remembered. Otherwise a helper that receives
      // composerImpl builds a new one, so a new callback appears only on the first pass or after
      // onEvent changes.
      composerImpl.startReplaceableGroup(938129036);
      boolean focusHandlerChanged = composerImpl.changed(onEvent);
      Object cachedFocusHandler = composerImpl.rememberedValue();
      // Composer.Companion.getEmpty() is the marker that rememberedValue returns for a slot
      // holding nothing yet. Comparing by identity with it detects that the slot has not been
      // filled.
      cy.e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      kotlin.jvm.functions.Function1 onFocusChanged = (kotlin.jvm.functions.Function1) (focusHandlerChanged || cachedFocusHandler == empty
            ? com.fenravik.api.models.approval_flow.a_2.j(16, focusState, onEvent, composerImpl) : cachedFocusHandler);
      composerImpl.endReplaceableGroup();
      androidx.compose.ui.Modifier focusedModifier = androidx.compose.ui.focus.a_2.v(newEmailModifier, onFocusChanged);
      String newEmail = state.newEmail;
      composerImpl.startReplaceableGroup(1723246840);
      ProvidableCompositionLocal inputColors = AppTheme.LocalAppColors;
      if (inputColors == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
         throw null;
      }
      AppColors fieldColors = (AppColors) composerImpl.consume(inputColors);
      composerImpl.endReplaceableGroup();
      long inputColor = fieldColors.inputText();
      p1 keyboardOptions = new p1(0, null, 6, 7, 115);
      composerImpl.startReplaceableGroup(938154841);
      boolean doneHandlerChanged = composerImpl.changed(onEvent);
      Object cachedDoneHandler = composerImpl.rememberedValue();
      kotlin.jvm.functions.Function1 onDone = (kotlin.jvm.functions.Function1) (doneHandlerChanged || cachedDoneHandler == empty ? d4.a_2.b(28, onEvent, composerImpl)
            : cachedDoneHandler);
      composerImpl.endReplaceableGroup();
      o1_2 keyboardActions = new o1_2(onDone, null, 62);
      // The error text is resolved through PoiDetailsKt.resolve only when state.newEmailError is
      // non-null; a null resource leaves the field without error text. The group keeps the resolve
      // call's slots separate from the surrounding ones.
      composerImpl.startReplaceableGroup(938159132);
      TextResource newEmailError = state.newEmailError;
      String errorText = newEmailError != null ? PoiDetailsKt.resolve(newEmailError, composer) : null;
      composerImpl.endReplaceableGroup();
      Integer newEmailLabel = R.string.change_mail_new_email;
      composerImpl.startReplaceableGroup(938142656);
      boolean changeHandlerChanged = composerImpl.changed(onEvent);
      Object cachedChangeHandler = composerImpl.rememberedValue();
      kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) (changeHandlerChanged || cachedChangeHandler == empty
            ? d4.a_2.b(29, onEvent, composerImpl) : cachedChangeHandler);
      composerImpl.endReplaceableGroup();
      ScreenComposables.formTextField(focusedModifier, newEmailLabel, null, inputColor, 0L, 0L, 0L, errorText, onValueChange,
            keyboardOptions, keyboardActions, false, newEmail, null, null, null, 0.0F, null, null, null, null, null, null, null,
            composer, 805306368, 0, 0, 16771188);
      androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(modifier, spacing), composer);
      // While state.isLoading is true, the j6_2.a element takes the place of the submit button.
      // Each branch has its own group key, so switching between them replaces the content instead
      // of reusing slots.
      if (state.isLoading) {
         composerImpl.startReplaceableGroup(-981720395);
         j6_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
         composerImpl.endReplaceableGroup();
      } else {
         composerImpl.startReplaceableGroup(-981646615);
         androidx.compose.ui.Modifier submitModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F);
         // The button label comes from R.string.change_mail_submit and fills the full width. A
         // click runs ClearFocusHandler with the m2.j_2 value, onEvent and mode 1, built anew on
         // each composition.
         MainScreensKt.primaryButton(AppScreens.getStringRes(R.string.change_mail_submit, composer), submitModifier, 0L, 0L,
               new ClearFocusHandler(focusManager, onEvent, 1), null, false, composer, 48, 108);
         composerImpl.endReplaceableGroup();
      }
      // A trailing 32 element follows the button or the loading element, and then the column
      // closes.
      androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(modifier, 32), composer);
      composerImpl.endNode();
   }

   /**
    * This is the single entry point for all variants. It reads each field once into a local and
    * dispatches on kind. Kinds 0 and 1 go to private helpers and the rest are written inline. The
    * values prepared before the switch (alignments, the empty marker, the structural policy, the
    * value 6) are shared by the inline branches.
    */
   public final void render(androidx.compose.runtime.Composer composer, int changed) {
      cy.e_2 empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      g_2 centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
      // The value 6 is passed as the changed argument to cardLabel and bottomContent in case 3.
      Integer changedBits = 6;
      h2.h_2 centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
      g_2 start = androidx.compose.ui.Alignment.Companion.getStart();
      // The mutable states created in case 2 and in the ticket detail branch use structural
      // equality, so setting a value equal to the current one does not count as a change.
      SnapshotMutationPolicy structuralPolicy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
      androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
      int variant = kind;
      Object fifthValue = fifth;
      Object fourthValue = fourth;
      Object thirdValue = third;
      Object secondValue = second;
      Object firstValue = first;
      // Any kind other than 0 to 3 falls through to the ticket detail layout, so an unknown kind
      // produces no error of its own, only possible cast failures.
      switch (variant) {
         case 0:
            drawCardDetails(composer, changed);
            return;
         case 1:
            drawEmailFields(composer, changed);
            return;
         case 2:
            {
               if ((changed & 0xb) == 2) {
                  ComposerImpl skipping = (ComposerImpl) composer;
                  if (skipping.getSkipping()) {
                     skipping.skipToGroupEnd();
                     return;
                  }
               }
               // Add pass or ticket screen: a scrolling column holding a heading row with the scan
               // button, an intro, the number field with an info link, a divider, a lookup section
               // with birthday and e-mail fields in a nested column, and a submit button. The
               // outer chain starts from the caller modifier, and the lookup column later starts
               // again from that bare caller modifier.
               androidx.compose.ui.Modifier screenModifier = (androidx.compose.ui.Modifier) firstValue;
               androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.d_2.c(screenModifier, 1.0F);
               float spacing = 24;
               androidx.compose.ui.Modifier scrollModifier = androidx.compose.foundation.a_2.r(androidx.compose.foundation.layout.a_2.w(fullWidth,
                     spacing, 0.0F, 2), androidx.compose.foundation.a_2.o(composer));
               m2.r_2 focusRequester = (m2.r_2) secondValue;
               AddPassOrTicketState state = (AddPassOrTicketState) thirdValue;
               kotlin.jvm.functions.Function1 onEvent = (kotlin.jvm.functions.Function1) fourthValue;
               // onNumberChange is passed to the field as given, not wrapped in a remembered
               // callback like the other handlers.
               kotlin.jvm.functions.Function1 onNumberChange = (kotlin.jvm.functions.Function1) fifthValue;
               h_2 top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
               a0_2 columnPolicy = z_2.a(top, centerHorizontally, composer, 48);
               ComposerImpl composerImpl = (ComposerImpl) composer;
               int columnKey = composerImpl.P;
               CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
               l_2.z0.getClass();
               Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
               // validApplier is checked again before each nested node, the heading row and the
               // lookup column, and each failure path throws before a node is started.
               boolean validApplier = composerImpl.getApplier() instanceof androidx.compose.runtime.Applier;
               if (!validApplier) {
                  h0_2.w();
                  throw null;
               }
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }
               kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
               aa.h_2.I(composer, columnPolicy, setMeasurePolicy);
               kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
               aa.h_2.I(composer, columnLocals, setLocals);
               kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnKey)) {
                  a1.a_2.s(columnKey, composerImpl, columnKey, setCompositeKey);
               }
               kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
               aa.h_2.I(composer, columnModifier, setModifier);
               bc.u_2.g(32, composer, 6, 0);
               // The heading row places its children as a group in the center of the row and
               // centers them vertically.
               d2_2 rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), centerVertically, composer, 54);
               int rowKey = composerImpl.P;
               CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
               if (!validApplier) {
                  h0_2.w();
                  throw null;
               }
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }
               aa.h_2.I(composer, rowPolicy, setMeasurePolicy);
               aa.h_2.I(composer, rowLocals, setLocals);
               if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), rowKey)) {
                  a1.a_2.s(rowKey, composerImpl, rowKey, setCompositeKey);
               }
               aa.h_2.I(composer, rowModifier, setModifier);
               androidx.compose.ui.Modifier headingModifier = androidx.compose.ui.platform.a_2.k(modifier, "label_add_heading");
               String heading = AppScreens.getStringRes(R.string.wallet_add_pass_or_ticket_title, composer);
               androidx.compose.runtime.ProvidableCompositionLocal localTypography = androidx.compose.material3.TypographyKt.getLocalTypography();
               TextStyle headingBase = ((Typography) composerImpl.consume(localTypography)).getHeadlineSmall();
               ma_2.b(heading, headingModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                     TextStyle.b(0, 16777214, AppTheme.colors(composer).primaryText(), 0L, 0L, headingBase, null, null), composer,
                     48, 0, 65532);
               // This is the guard for the row weight. Since 1.0F is greater than zero, the check
               // passes and no exception is built. A weight of zero or less would raise
               // IllegalArgumentException with the weight in its message.
               if (!(1.0F > 0.0)) {
                  String message = i1.l_2.i("invalid weight ", 1.0F, "; must be greater than zero");
                  throw new IllegalArgumentException(message.toString());
               }
               // A LayoutWeightElement with fill set to true sits between the heading and the scan
               // button, taking the free row space between them.
               androidx.compose.foundation.layout.a_2.g(new LayoutWeightElement(yp.c_2.c(1.0F, Float.MAX_VALUE), true),
                     composer);
               androidx.compose.ui.Modifier scanModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.q(modifier, 67),
                     "button_scan");
               String scanLabel = AppScreens.getStringRes(R.string.wallet_add_pass_or_ticket_scan_button, composer);
               // Scan is disabled while state.isLoading is true. Its click callback is remembered
               // and rebuilt only when onEvent changes.
               boolean scanEnabled = !state.isLoading;
               composerImpl.startReplaceableGroup(1160309893);
               boolean scanHandlerChanged = composerImpl.changed(onEvent);
               Object cachedScanHandler = composerImpl.rememberedValue();
               if (scanHandlerChanged || cachedScanHandler == empty) {
                  cachedScanHandler = i1.l_2.x(20, onEvent, composerImpl);
               }
               kotlin.jvm.functions.Function0 onScan = (kotlin.jvm.functions.Function0) cachedScanHandler;
               composerImpl.endReplaceableGroup();
               MainScreensKt.secondaryButton(scanLabel, scanModifier, 0L, 0L, onScan, null, scanEnabled, composer, 48, 44);
               // This closes the heading row, so the intro and the fields that follow are children
               // of the scrolling column again.
               composerImpl.endNode();
               bc.u_2.g(15, composer, 6, 0);
               androidx.compose.ui.Modifier introModifier = androidx.compose.ui.platform.a_2.k(modifier, "label_add_intro");
               String intro = AppScreens.getStringRes(R.string.wallet_add_pass_or_ticket_description, composer);
               TextStyle introStyle = AppTheme.typography(composer).bodyText;
               ma_2.b(intro, introModifier, w_2.b, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, introStyle,
                     composer, 432, 0, 65528);
               bc.u_2.g(21, composer, 6, 0);
               androidx.compose.ui.Modifier numberModifier = androidx.compose.ui.focus.a_2.k(modifier, focusRequester);
               long numberColor = AppTheme.colors(composer).inputText();
               String number = state.number;
               boolean loading = state.isLoading;
               // The number field is enabled only when the screen is neither loading nor
               // number-locked. For example, isLoading false with numberLocked true disables it,
               // and isLoading true disables it whatever the lock says.
               boolean numberEnabled = !loading && !state.numberLocked;
               p1 numberKeyboard = new p1(0, null, 1, 7, 115);
               composerImpl.startReplaceableGroup(-1714588340);
               boolean numberDoneChanged = composerImpl.changed(onEvent);
               Object cachedNumberDone = composerImpl.rememberedValue();
               kotlin.jvm.functions.Function1 onNumberDone = (kotlin.jvm.functions.Function1) (numberDoneChanged || cachedNumberDone == empty
                     ? i1.l_2.w(19, onEvent, composerImpl) : cachedNumberDone);
               composerImpl.endReplaceableGroup();
               o1_2 numberActions = new o1_2(onNumberDone, null, 62);
               String numberError = state.numberError;
               // The number field gets the input_item_number and error_item_number_required
               // identifiers, the remembered done action and onNumberChange. numberError is passed
               // as a plain string, while the TextResource errors elsewhere go through resolve.
               ScreenComposables.formTextField(numberModifier, R.string.wallet_add_pass_or_ticket_number_label, null,
                     numberColor, 0L, 0L, 0L, numberError, onNumberChange, numberKeyboard, numberActions, numberEnabled, number,
                     null, null, null, 0.0F, null, null, "input_item_number", "error_item_number_required", null, null, null,
                     composer, 805306368, 805306368, 6, 15196276);
               bc.u_2.g(8, composer, 6, 0);
               // The info link is aligned to the start of the column while its siblings are
               // centered. Its callback is remembered against onEvent.
               androidx.compose.ui.Modifier infoLinkModifier = androidx.compose.ui.platform.a_2.k(new HorizontalAlignElement(start), "link_info");
               String numberHint = AppScreens.getStringRes(R.string.wallet_add_pass_or_ticket_number_hint, composer);
               TextStyle linkBase = TextStyles.linkStyle(AppTheme.typography(composer));
               TextStyle linkStyle = TextStyle.b(0, 16777214, AppTheme.colors(composer).linkText(), 0L, 0L, linkBase, null, null);
               composerImpl.startReplaceableGroup(-1714569842);
               boolean infoHandlerChanged = composerImpl.changed(onEvent);
               Object cachedInfoHandler = composerImpl.rememberedValue();
               kotlin.jvm.functions.Function0 onInfo = (kotlin.jvm.functions.Function0) (infoHandlerChanged || cachedInfoHandler == empty
                     ? i1.l_2.x(21, onEvent, composerImpl) : cachedInfoHandler);
               composerImpl.endReplaceableGroup();
               c0_2.b(infoLinkModifier, numberHint, onInfo, 0L, null, null, linkStyle, null, null, composer, 0, 440);
               bc.u_2.g(35, composer, 6, 0);
               // The divider and the elements around it separate the number entry from the lookup
               // section that follows.
               Dividers.divider(null, composer, 0, 1);
               bc.u_2.g(25, composer, 6, 0);
               HorizontalAlignElement lookupTitleAlign = new HorizontalAlignElement(start);
               String lookupTitle = AppScreens.getStringRes(R.string.wallet_season_pass_lookup_title, composer);
               TextStyle lookupTitleBase = ((Typography) composerImpl.consume(localTypography)).getHeadlineSmall();
               ma_2.b(lookupTitle, lookupTitleAlign, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                     TextStyle.b(0, 16777214, AppTheme.colors(composer).primaryText(), 0L, 0L, lookupTitleBase, null, null),
                     composer, 0, 0, 65532);
               bc.u_2.g(16, composer, 6, 0);
               // The m2.j_2 value comes from the a2_2.g composition local. The tap handler and the
               // birthday field actions both use it.
               m2.j_2 focusManager = (m2.j_2) composerImpl.consume(a2_2.g);
               composerImpl.startReplaceableGroup(-1714549518);
               // focusedField starts as an empty string and is remembered without a key, so it
               // survives recompositions and nothing here resets it. Both the birthday and the
               // e-mail focus callbacks receive it.
               Object cachedFocusedField = composerImpl.rememberedValue();
               if (cachedFocusedField == empty) {
                  cachedFocusedField = c0_2.A("", structuralPolicy);
                  composerImpl.updateRememberedValue(cachedFocusedField);
               }
               MutableState focusedField = (MutableState) cachedFocusedField;
               composerImpl.endReplaceableGroup();
               // Tapping outside the lookup fields clears the focus.
               androidx.compose.ui.Modifier lookupInput = g0_2.a(screenModifier, kotlin.Unit.INSTANCE, new ClearFocusOnTap(focusManager, null));
               // The lookup column uses the same top arrangement and horizontal centering as the
               // outer column. Its modifier, however, is built from screenModifier plus the tap
               // handler, so the caller's modifier is applied again to this inner column.
               a0_2 lookupPolicy = z_2.a(top, centerHorizontally, composer, 48);
               int lookupKey = composerImpl.P;
               CompositionLocalMap lookupLocals = composerImpl.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier lookupModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, lookupInput);
               if (!validApplier) {
                  h0_2.w();
                  throw null;
               }
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }
               aa.h_2.I(composer, lookupPolicy, setMeasurePolicy);
               aa.h_2.I(composer, lookupLocals, setLocals);
               if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), lookupKey)) {
                  a1.a_2.s(lookupKey, composerImpl, lookupKey, setCompositeKey);
               }
               aa.h_2.I(composer, lookupModifier, setModifier);
               androidx.compose.ui.Modifier birthdayWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F);
               // The birthday focus callback captures focusedField and onEvent but is rebuilt only
               // when onEvent changes. Because focusedField is remembered once, the captured state
               // stays the same object.
               composerImpl.startReplaceableGroup(1160409905);
               boolean birthdayFocusChanged = composerImpl.changed(onEvent);
               Object cachedBirthdayFocus = composerImpl.rememberedValue();
               kotlin.jvm.functions.Function1 onBirthdayFocus = (kotlin.jvm.functions.Function1) (birthdayFocusChanged || cachedBirthdayFocus == empty
                     ? com.fenravik.api.models.approval_flow.a_2.j(22, focusedField, onEvent, composerImpl)
                     : cachedBirthdayFocus);
               composerImpl.endReplaceableGroup();
               androidx.compose.ui.Modifier birthdayModifier = androidx.compose.ui.focus.a_2.v(birthdayWidth, onBirthdayFocus);
               long birthdayColor = AppTheme.colors(composer).inputText();
               FormFieldState birthday = state.birthday;
               w90.m_2 birthdayValue = (w90.m_2) birthday.value;
               LocalDate birthdayDate;
               String birthdayText;
               // Any null in the chain (the field value, its date, or the formatted text) leaves
               // the field showing an empty string. Otherwise the date appears as a two-digit
               // month, a two-digit day and a four-digit year separated by slashes.
               if (birthdayValue == null || (birthdayDate = birthdayValue.a) == null
                     || (birthdayText = birthdayDate.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))) == null) {
                  birthdayText = "";
               }
               boolean lookupLocked = state.lookupLocked;
               // The birthday and e-mail fields share the same enabled rule: the lookup is not
               // locked and the screen is not loading.
               boolean birthdayEnabled = !lookupLocked && !loading;
               // When the lookup is locked, null is passed instead of BirthdayFieldActions, so the
               // birthday field has no extra actions attached while it is disabled.
               BirthdayFieldActions birthdayActions = lookupLocked ? null
                     : new BirthdayFieldActions(focusManager, onEvent, focusedField, 3);
               composerImpl.startReplaceableGroup(1160467324);
               TextResource birthdayError = birthday.error;
               String birthdayErrorText = birthdayError == null ? null : PoiDetailsKt.resolve(birthdayError, composer);
               composerImpl.endReplaceableGroup();
               Integer birthdayLabel = R.string.wallet_passLookup_birthdateForm_label;
               Integer birthdayHint = R.string.wallet_passLookup_birthdateForm_hint;
               // Birthday edits go to a fixed ChangeMailEventHandler(4) rather than to onEvent.
               // The leading icon is the shared ComposableSingletons.birthdayFieldIcon.
               ChangeMailEventHandler birthdayChange = new ChangeMailEventHandler(4);
               androidx.compose.runtime.internal.ComposableLambdaImpl birthdayIcon = ComposableSingletons.birthdayFieldIcon;
               // noError is reused below as the null fallback for the e-mail error text.
               String noError = null;
               // The birthday field passes three identifiers, label_input_birthday, input_birthday
               // and error_input_birthday, alongside the formatted text and the resolved error.
               ScreenComposables.formTextField(birthdayModifier, birthdayLabel, birthdayHint, birthdayColor, 0L, 0L, 0L,
                     birthdayErrorText, birthdayChange, null, null, birthdayEnabled, birthdayText, birthdayIcon, null, null,
                     0.0F, birthdayActions, "label_input_birthday", "input_birthday", "error_input_birthday", null, null,
                     null, composer, 100663296, 905972736, 6, 14796400);
               l7.h0_2.h(spacing, composer, 6, 0);
               composerImpl.startReplaceableGroup(1160472562);
               // The h6_2 instance is created once and remembered without a key. The same instance
               // goes, together with the scope, into the e-mail field's trailing content.
               Object cachedSnackbarHost = composerImpl.rememberedValue();
               if (cachedSnackbarHost == empty) {
                  cachedSnackbarHost = new h6_2();
                  composerImpl.updateRememberedValue(cachedSnackbarHost);
               }
               h6_2 snackbarHost = (h6_2) cachedSnackbarHost;
               composerImpl.endReplaceableGroup();
               // The coroutine scope comes from the next slot. Only when that slot is empty is a
               // new holder built from the composer, and its scope field is read in both cases.
               Object cachedScope = composerImpl.rememberedValue();
               kotlinx.coroutines.CoroutineScope scope = ((androidx.compose.runtime.SnapshotStateKt) (cachedScope == empty ? t5.j_2.r(RecomposeScopeImplKt.m(composer), composerImpl)
                     : cachedScope)).a;
               androidx.compose.ui.Modifier emailWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F);
               composerImpl.startReplaceableGroup(1160480840);
               boolean emailFocusChanged = composerImpl.changed(onEvent);
               Object cachedEmailFocus = composerImpl.rememberedValue();
               kotlin.jvm.functions.Function1 onEmailFocus = (kotlin.jvm.functions.Function1) (emailFocusChanged || cachedEmailFocus == empty
                     ? com.fenravik.api.models.approval_flow.a_2.j(23, focusedField, onEvent, composerImpl)
                     : cachedEmailFocus);
               composerImpl.endReplaceableGroup();
               androidx.compose.ui.Modifier emailModifier = androidx.compose.ui.focus.a_2.v(emailWidth, onEmailFocus);
               long emailColor = AppTheme.colors(composer).inputText();
               p1 emailKeyboard = new p1(0, null, 6, 6, 115);
               FormFieldState email = state.email;
               // FormFieldState.value is cast to String for the e-mail and to w90.m_2 for the
               // birthday, so each FormFieldState must hold the matching type.
               String emailValue = (String) email.value;
               composerImpl.startReplaceableGroup(1160572988);
               TextResource emailError = email.error;
               String emailErrorText = emailError != null ? PoiDetailsKt.resolve(emailError, composer) : noError;
               composerImpl.endReplaceableGroup();
               boolean emailEnabled = !lookupLocked && !loading;
               Integer emailLabel = R.string.wallet_passLookup_emailForm_label;
               composerImpl.startReplaceableGroup(1160574539);
               boolean emailChangeChanged = composerImpl.changed(onEvent);
               Object cachedEmailChange = composerImpl.rememberedValue();
               // This is the same remember rule written the other way round: the cached handler is
               // kept when onEvent is unchanged and a value exists; otherwise it is rebuilt.
               kotlin.jvm.functions.Function1 onEmailChange = (kotlin.jvm.functions.Function1) (!emailChangeChanged && cachedEmailChange != empty ? cachedEmailChange
                     : i1.l_2.w(20, onEvent, composerImpl));
               composerImpl.endReplaceableGroup();
               // The e-mail field gets trailing content made with
               // ComposableLambdaKt.composableLambda under a fixed key, wrapping
               // InfoIconContent(20, snackbarHost, scope). Keyboard actions are null here, unlike
               // for the number field.
               ScreenComposables.formTextField(emailModifier, emailLabel, null, emailColor, 0L, 0L, 0L, emailErrorText,
                     onEmailChange, emailKeyboard, null, emailEnabled, emailValue, null,
                     androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(-816117529, new InfoIconContent(20, snackbarHost, scope), composer), null, 0.0F, null, null,
                     null, null, null, null, null, composer, 805306368, 24576, 0, 16753780);
               // This closes the lookup column, so the submit button is placed back in the
               // scrolling column.
               composerImpl.endNode();
               bc.u_2.g(spacing, composer, 6, 0);
               androidx.compose.ui.Modifier submitModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.c(modifier,
                     1.0F), "button_submit");
               String submitLabel = AppScreens.getStringRes(R.string.wallet_add_pass_or_ticket_number_submit_button, composer);
               // Submit is disabled only while loading; a locked lookup or a locked number field
               // does not disable it.
               boolean submitEnabled = !loading;
               composerImpl.startReplaceableGroup(-1714344984);
               boolean submitHandlerChanged = composerImpl.changed(onEvent);
               Object cachedSubmitHandler = composerImpl.rememberedValue();
               kotlin.jvm.functions.Function0 onSubmit = (kotlin.jvm.functions.Function0) (submitHandlerChanged || cachedSubmitHandler == empty
                     ? i1.l_2.x(22, onEvent, composerImpl) : cachedSubmitHandler);
               composerImpl.endReplaceableGroup();
               MainScreensKt.primaryButton(submitLabel, submitModifier, 0L, 0L, onSubmit, null, submitEnabled, composer, 48, 44);
               bc.u_2.g(40, composer, 6, 0);
               // Closes the scrolling column opened at the start of this branch, which matches its
               // three startReusableNode calls with three endNode calls.
               composerImpl.endNode();
               return;
            }
         case 3:
            {
               if ((changed & 0xb) == 2) {
                  ComposerImpl skipping = (ComposerImpl) composer;
                  if (skipping.getSkipping()) {
                     skipping.skipToGroupEnd();
                     return;
                  }
               }
               // Card with image: a start-aligned column holds a box containing boxContent and a
               // row with the label and the image, followed by a 24 element and bottomContent. The
               // row is opened inside the box, so the two are drawn in the same area.
               Function3 bottomContent = (Function3) thirdValue;
               Function2 boxContent = (Function2) firstValue;
               Function4 cardLabel = (Function4) fourthValue;
               String imageText = (String) secondValue;
               f0_2 imagePainter = (f0_2) fifthValue;
               a0_2 columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
               ComposerImpl composerImpl = (ComposerImpl) composer;
               int columnKey = composerImpl.P;
               CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
               l_2.z0.getClass();
               Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
               boolean validApplier = composerImpl.getApplier() instanceof androidx.compose.runtime.Applier;
               if (!validApplier) {
                  h0_2.w();
                  throw null;
               }
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }
               kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
               aa.h_2.I(composer, columnPolicy, setMeasurePolicy);
               kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
               aa.h_2.I(composer, columnLocals, setLocals);
               kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnKey)) {
                  a1.a_2.s(columnKey, composerImpl, columnKey, setCompositeKey);
               }
               kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
               aa.h_2.I(composer, columnModifier, setModifier);
               // The column scope singleton is kept for bottomContent. bottomContent is a
               // Function3 that receives this scope, the composer and the changed value.
               a1.c0_2 columnScope = a1.c0_2.a;
               androidx.compose.ui.Modifier boxInput = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.p(modifier,
                     k1_2.Min), 1.0F);
               // The box policy places its children at the top-start corner, with false passed as
               // the second argument.
               r0_2 boxPolicy = a1.s_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
               int boxKey = composerImpl.P;
               CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxInput);
               if (!validApplier) {
                  h0_2.w();
                  throw null;
               }
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }
               aa.h_2.I(composer, boxPolicy, setMeasurePolicy);
               aa.h_2.I(composer, boxLocals, setLocals);
               if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxKey)) {
                  a1.a_2.s(boxKey, composerImpl, boxKey, setCompositeKey);
               }
               aa.h_2.I(composer, boxModifier, setModifier);
               // boxContent is emitted first inside the box, so it comes before the row that
               // follows, which is also a child of the box.
               boxContent.invoke(composer, 0);
               androidx.compose.ui.Modifier rowWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F);
               float rowPadding = 16;
               androidx.compose.ui.Modifier rowInput = androidx.compose.foundation.layout.a_2.w(rowWidth, rowPadding, 0.0F, 2);
               // The row is arranged from the start and centered vertically. Its modifier is full
               // width, with 16 as the horizontal value.
               d2_2 rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
               int rowKey = composerImpl.P;
               CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowInput);
               if (!validApplier) {
                  h0_2.w();
                  throw null;
               }
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }
               aa.h_2.I(composer, rowPolicy, setMeasurePolicy);
               aa.h_2.I(composer, rowLocals, setLocals);
               if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), rowKey)) {
                  a1.a_2.s(rowKey, composerImpl, rowKey, setCompositeKey);
               }
               aa.h_2.I(composer, rowModifier, setModifier);
               f2_2 rowScope = f2_2.a;
               // cardLabel is a Function4 called with the row scope, a modifier and the composer.
               // Its modifier is built through rowScope.a with 1.0F and true, then rowPadding in
               // one slot, then the label_card identifier.
               cardLabel.d(rowScope, androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.y(rowScope.a(
                     modifier, 1.0F, true), 0.0F, 0.0F, rowPadding, 0.0F, 11), "label_card"), composer, changedBits);
               // The image gets imageText and imagePainter and is given the fixed values 145 and
               // 160 plus 60 in a later slot. It follows the label in the row.
               CardImage.cardImage(androidx.compose.foundation.layout.a_2.s(androidx.compose.foundation.layout.d_2.e(
                     androidx.compose.foundation.layout.d_2.q(modifier, 145), 160), 0.0F, 60, 1), imageText, imagePainter,
                     composer, 518, 0);
               // The first endNode closes the row and the second closes the box. This order must
               // hold because the row was opened inside the box.
               composerImpl.endNode();
               composerImpl.endNode();
               androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(modifier, 24), composer);
               // bottomContent is a child of the outer column placed after the 24 element. It is
               // called with the column scope and the value 6.
               bottomContent.invoke(columnScope, composer, changedBits);
               composerImpl.endNode();
               return;
            }
         default:
            {
               if ((changed & 0xb) == 2) {
                  ComposerImpl skipping = (ComposerImpl) composer;
                  if (skipping.getSkipping()) {
                     skipping.skipToGroupEnd();
                     return;
                  }
               }
               // Ticket detail: the caller modifier is combined through l with d_2.c, then a
               // centered column holds the pager indicator, the pager, an activation or action
               // button, a terms link and an optional upgrade button.
               androidx.compose.ui.Modifier screenModifier = ((androidx.compose.ui.Modifier) firstValue).l(androidx.compose.foundation.layout.d_2.c);
               n0_2 pagerState = (n0_2) secondValue;
               TicketDetailState state = (TicketDetailState) thirdValue;
               kotlin.jvm.functions.Function1 onEvent = (kotlin.jvm.functions.Function1) fourthValue;
               Context context = (Context) fifthValue;
               a0_2 columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
               ComposerImpl composerImpl = (ComposerImpl) composer;
               int columnKey = composerImpl.P;
               CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, screenModifier);
               l_2.z0.getClass();
               Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
               if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                  h0_2.w();
                  throw null;
               }
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }
               aa.h_2.I(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
               aa.h_2.I(composer, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
               kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), columnKey)) {
                  a1.a_2.s(columnKey, composerImpl, columnKey, setCompositeKey);
               }
               aa.h_2.I(composer, columnModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
               composerImpl.startReplaceableGroup(-1995129670);
               // The pager indicator, tagged button_pass_page, appears only when pagerState.l()
               // returns more than 1. Its group keeps the later slots aligned whether or not it is
               // drawn.
               if (pagerState.l() > 1) {
                  PagerIndicator.pagerIndicator(pagerState, "button_pass_page", composer, 48, 0);
               }
               composerImpl.endReplaceableGroup();
               float smallSpacing = 16;
               l7.h0_2.h(smallSpacing, composer, 6, 0);
               float largeSpacing = 24;
               // The pages are drawn by TicketPageContent(5, state, onEvent), wrapped in a
               // composable lambda with a fixed key. The pager also gets 24 through a_2.d and Top
               // alignment.
               e0.g_2.j(pagerState, null, androidx.compose.foundation.layout.a_2.d(largeSpacing, 0.0F, 2), null, 0, 8,
                     androidx.compose.ui.Alignment.Companion.getTop(), null, false, false, null, null, null,
                     androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(1144570043, new TicketPageContent(5, state, onEvent), composer), composer, 1769856, 3072, 8090);
               boolean activationEnabled = state.activationEnabled;
               List tickets = state.tickets;
               CategoryFilter category = state.category;
               Ticket currentTicket;
               Context linkContext;
               kotlin.jvm.functions.Function1 upgradeHandler;
               // The activation button appears only when activation is enabled, the category is
               // SEASON_PASS, a ticket exists at pagerState.j() in state.tickets, and that ticket
               // is not yet activated. Because && short-circuits, the ticket lookup and assignment
               // run only after the first two checks pass. An already activated ticket sends
               // control to the else branch.
               if (activationEnabled && category == CategoryFilter.SEASON_PASS
                     && (currentTicket = (Ticket) j60.u_2.r0(pagerState.j(), tickets)) != null && !currentTicket.isActivated) {
                  composerImpl.startReplaceableGroup(-1717830501);
                  androidx.compose.ui.Modifier activateModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.w(
                        androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(modifier, 1.0F),
                              0.0F, largeSpacing, 0.0F, 0.0F, 13), largeSpacing, 0.0F, 2), "button_activate_pass");
                  composerImpl.startReplaceableGroup(-1995065634);
                  boolean activateHandlerChanged = composerImpl.changed(onEvent);
                  Object cachedActivateHandler = composerImpl.rememberedValue();
                  if (activateHandlerChanged || cachedActivateHandler == empty) {
                     cachedActivateHandler = i1.l_2.x(25, onEvent, composerImpl);
                  }
                  kotlin.jvm.functions.Function0 onActivate = (kotlin.jvm.functions.Function0) cachedActivateHandler;
                  composerImpl.endReplaceableGroup();
                  // The button fills the width, is tagged button_activate_pass, and its click
                  // callback is rebuilt only when onEvent changes.
                  MainScreensKt.primaryButtonFromRes(R.string.wallet_ticketDetail_beldaVex_activate, activateModifier, 0L,
                        0L, onActivate, null, false, composer, 48, 108);
                  composerImpl.endReplaceableGroup();
                  // Both branches set linkContext to context and upgradeHandler to onEvent, so the
                  // terms link and the upgrade button below use the same values whichever branch
                  // ran.
                  linkContext = context;
                  upgradeHandler = onEvent;
               } else {
                  composerImpl.startReplaceableGroup(-1717285707);
                  composerImpl.startReplaceableGroup(-1995059425);
                  // actionReady starts false and is remembered without a key. Once the listener
                  // sets it to true, it stays true for this position in the composition.
                  Object cachedReady = composerImpl.rememberedValue();
                  if (cachedReady == empty) {
                     cachedReady = c0_2.A(Boolean.FALSE, structuralPolicy);
                     composerImpl.updateRememberedValue(cachedReady);
                  }
                  MutableState actionReady = (MutableState) cachedReady;
                  composerImpl.endReplaceableGroup();
                  // A new readyTask is built from the context every time this branch composes, and
                  // the remembered listener is attached to it each time.
                  fv.q_2 readyTask = new mu.f_2(linkContext = context, 1).d();
                  composerImpl.startReplaceableGroup(-1995051497);
                  // The listener is created once, as a ResultCallback around a StateUpdateLambda
                  // that writes into actionReady. It is stored with updateRememberedValue before
                  // it is used.
                  Object cachedListener = composerImpl.rememberedValue();
                  if (cachedListener == empty) {
                     StateUpdateLambda updateReady = new StateUpdateLambda(actionReady, 9);
                     ResultCallback callback = new ResultCallback(4, updateReady);
                     composerImpl.updateRememberedValue(callback);
                     cachedListener = callback;
                  }
                  fv.e_2 readyListener = (fv.e_2) cachedListener;
                  composerImpl.endReplaceableGroup();
                  readyTask.m(readyListener);
                  // The action button needs three things: no warnings, actionReady true, and the
                  // ticket at state.currentIndex() having status Valid. This index comes from
                  // state, whereas the activation check used pagerState.j().
                  if (state.warnings.isEmpty() && (Boolean) actionReady.getValue()) {
                     Ticket selectedTicket = (Ticket) j60.u_2.r0(state.currentIndex(), tickets);
                     if ((selectedTicket != null ? selectedTicket.status : null) == PerksStatus.Valid) {
                        // actionButton receives state.actionData, 36 and a TicketActionContent
                        // lambda holding onEvent, pagerState and the context. The assignment
                        // inside that constructor call also sets upgradeHandler.
                        ActionButtons.actionButton(androidx.compose.foundation.layout.a_2.y(modifier, 0.0F, largeSpacing, 0.0F,
                              0.0F, 13), state.actionData, 36, 0.0F, 0.0F,
                              androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(-1949995830, new TicketActionContent(upgradeHandler = onEvent, pagerState, linkContext,
                                    9), composer), composer, 196998, 24);
                     } else {
                        upgradeHandler = onEvent;
                     }
                  } else {
                     upgradeHandler = onEvent;
                  }
                  composerImpl.endReplaceableGroup();
               }
               // The see terms link is always shown and tagged link_see_terms. It opens through
               // ViewActionLambda(10, linkContext, state).
               MainScreensKt.textLink(R.string.see_terms, 48, 12, 0L, composer,
                     androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.w(modifier, 0.0F, smallSpacing,
                           1), "link_see_terms"), new ViewActionLambda(10, linkContext, state), false);
               composerImpl.startReplaceableGroup(-1994964571);
               // The upgrade button appears only for EXTRAS, SEASON_PASS or DAILY_TICKETS. For any
               // other category only the empty group is emitted.
               if (pu.ya_2.t(new CategoryFilter[]{CategoryFilter.EXTRAS, CategoryFilter.SEASON_PASS,
                     CategoryFilter.DAILY_TICKETS}).contains(category)) {
                  androidx.compose.ui.Modifier upgradeModifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.a_2.w(
                        androidx.compose.foundation.layout.a_2.y(androidx.compose.foundation.layout.d_2.c(modifier, 1.0F),
                              0.0F, 0.0F, 0.0F, largeSpacing, 7), largeSpacing, 0.0F, 2), "button_explore_upgrades");
                  int upgradeLabel;
                  // EXTRAS uses the extras upgrade text, while DAILY_TICKETS and SEASON_PASS share
                  // one upgrade text.
                  switch (category) {
                     case EXTRAS:
                        upgradeLabel = R.string.wallet_ticketDetail_extras_upgrade;
                        break;
                     case DAILY_TICKETS:
                     case SEASON_PASS:
                        upgradeLabel = R.string.wallet_ticketDetail_beldaVex_upgrade;
                        break;
                     default:
                        upgradeLabel = -1;
                        break;
                  }
                  composerImpl.startReplaceableGroup(-1994935285);
                  // The callback is keyed on upgradeHandler, which holds onEvent on every path
                  // above, so it is rebuilt exactly when onEvent changes.
                  boolean upgradeHandlerChanged = composerImpl.changed(upgradeHandler);
                  Object cachedUpgradeHandler = composerImpl.rememberedValue();
                  kotlin.jvm.functions.Function0 onUpgrade = (kotlin.jvm.functions.Function0) (upgradeHandlerChanged || cachedUpgradeHandler == empty
                        ? i1.l_2.x(26, upgradeHandler, composerImpl) : cachedUpgradeHandler);
                  composerImpl.endReplaceableGroup();
                  MainScreensKt.primaryButtonFromRes(upgradeLabel, upgradeModifier, 0L, 0L, onUpgrade, null, false, composer,
                        48, 108);
               }
               composerImpl.endReplaceableGroup();
               // Closes the single column of this branch, after the group that wraps the optional
               // upgrade button has been closed.
               composerImpl.endNode();
               return;
            }
      }
   }

   /**
    * Compose calls this bridge with boxed arguments. changed arrives as a Number and is unboxed to
    * an int before render is called, and Unit is returned as the Function2 result. A first
    * argument that is not a Composer fails the cast.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      this.render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
      return kotlin.Unit.INSTANCE;
   }
}
