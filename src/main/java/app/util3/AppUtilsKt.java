/*
 * Collects unrelated static helpers in one class: cursor column lookup, adjusting a text range
 * after a deletion, five Compose UI functions, route registration for a navigation graph, turning
 * an HTTP request back into a builder, and decoding of the protocol-buffers wire format. All the
 * Compose functions except WalletPerksSection follow one pattern. They open a restart group, fold
 * each argument's change state into a dirty bitmask, and skip the body when nothing changed;
 * otherwise they resolve defaults, emit layout nodes and register a restart object carrying the
 * resolved arguments. The wire-format readers take a byte array and a position and return the
 * position just past what they consumed. Results go through a shared registers object: 32-bit
 * values in registers.a, 64-bit values in registers.b and objects in registers.c, while
 * registers.d rises and falls around nested parses. A caller must therefore read a result before
 * the next decode call overwrites it.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Log;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import anim.ColorAnimations;

import callbacks.CallbackFactory;

import collections.ArrayJoins;
import collections.CollectionSizes;
import collections.ListCopies;

import com.cedarfair.dorneypark.R;
import com.google.android.gms.internal.measurement.c6_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.internal.measurement.x5_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.internal.measurement.zzmm;

import composables.LinkTexts;
import composables.PoiFooterKt;

import app.ui.compose2.AppComposables;

import composeext.ComposeExtensions;

import composehelpers.BooleanHolder;
import composehelpers.ComposeSupport;

import decay.DecayAnimationSpec;

import dialog.DialogProperties;

import dispatch.ClickableCardRestart;
import dispatch.DecayAnimations;

import dropdown.DropdownOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import gestures.DefaultFlingBehavior;
import gestures.FlingBehavior;

import graphics.Color;
import graphics.ColorValue;

import helpers.LambdaFactory;

import http.BuilderBackedRequest;
import http.HttpRequest;
import http.HttpRequestBuilder;
import http.RealHttpRequest;

import httpparts.HeadersBuilder;
import httpparts.HttpBody;
import httpparts.TrailersBuilder;

import interaction.InteractionSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import refs.ComposableLambdas;

import layout.Arrangements;
import layout.BoxLayout;
import layout.BoxMeasurePolicy;
import layout.ColumnMeasurePolicy;
import layout.ContentPadding;
import layout.HorizontalArrangement;
import layout.Layout2;
import layout.NodeUpdater;
import androidx.compose.foundation.layout.PaddingValues;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.VerticalArrangement;
import layout.VerticalArrangementImpl;

import lazy.ListConfig;
import lazy.ListLayoutProvider;
import lazy.ListRestart;
import lazy.ListState;
import lazy.ListStates;

import lazylayout.LazyContentFactory;

import lists.LazyLists;

import marker.EmptyMarker;

import androidx.compose.material3.ButtonColors;
import material.ContentColors;
import material.Dimens;
import material.InteractiveSize;
import material.ShapeTokens;
import material.TextComposable;

import menu.MenuButtons;

import metrics.MetricRecorder;
import metrics.NoopRecorder;

import navcompose.DialogDestination;
import navcompose.DialogNavigator;

import navigation.NamedArgument;
import navigation.NavDestination;
import navigation.NavGraphBuilder;
import navigation.NavigatorProvider;

import androidx.compose.ui.node.ComposeUiNode;

import pager.PagerState;
import pager.PagerStates;

import pagerview.Pagers;

import pages.PageCount;

import pathutil.PathBuilder;

import perks.PerkPage;

import platform.AppLocals;
import platform.PlatformHandler;
import platform.ViewConfiguration;

import poi.ViewMenuRestart;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;
import app.poidetails.MathKt;

import providers.LocalProviders;

import ranges.FloatRanges;

import reflect.KotlinClasses;

import request.PaymentSubmitter;
import request.QueryParameters;
import request.QueryParametersBuilder;
import request.Url;
import request.UrlBuilder;
import request.UserInfo;
import request.UserInfoBuilder;

import restart.IndexedRestart;

import ripple.Ripples;

import routes.DialogContent;
import routes.Route;
import routes.RouteContent;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.ComposerConstants;
import runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;

import semantics.Role;

import shared.SharedState;

import source.Source;

import storage.Store;

import styles.LinkStyles;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextStyle;

import textrange.TextRanges;

import tokens.ButtonTokens;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import ui.ModifierMaterializer;
import ui.VerticalAlignment;

import unit.Density;
import unit.LayoutDirection;

import values.Attributes;
import values.ValuesCopier;
import values.ValuesMap;

import wallet.PassOwner;

import walletui.WalletSectionRestart;

import wrapping.WrappedSource;

public abstract class AppUtilsKt {
	public static SharedState sharedHolder;

	/**
	 * Tries the name as given first, then the same name wrapped in backticks, so a column reported
	 * as `id` still matches a lookup for id. Returns -1 when neither form exists.
	 */
	public static final int findColumnIndex(Cursor cursor, String name) {
		Intrinsics.checkNotNullParameter(cursor, "c");
		int at = cursor.getColumnIndex(name);
		// Cursor.getColumnIndex reports a missing column as -1, so every attempt is accepted only
		// when it is zero or greater.
		if (at >= 0) {
			return at;
		}
		int index = cursor.getColumnIndex("`" + name + "`");
		if (index >= 0) {
			return index;
		}
		return -1;
	}

	/**
	 * Same lookup as findColumnIndex, but a miss becomes an IllegalArgumentException that lists
	 * the cursor's actual columns, which makes a schema mismatch visible in the message.
	 */
	public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
		Intrinsics.checkNotNullParameter(cursor, "c");
		int index = findColumnIndex(cursor, name);
		if (index >= 0) {
			return index;
		}
		String available;
		// Collecting the names is best-effort. Any exception thrown while reading them is logged
		// at debug level and replaced by the word unknown, so the caller gets the
		// IllegalArgumentException below instead of the secondary failure.
		try {
			String[] columnNames = cursor.getColumnNames();
			Intrinsics.checkNotNullExpressionValue(columnNames, "c.columnNames");
			available = ArrayJoins.joinToString(columnNames, null, null, null, null, 63);
		}
		catch (Exception e) {
			Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
			available = "unknown";
		}
		throw new IllegalArgumentException(com.fenravik.api.models.approval_flow.a_2.f("column '", name, "' does not exist. Available columns: ", available));
	}

	// Shifts or trims a packed range to account for a removed packed range.
	public static final long intersectPackedRanges(long range, long removed) {
		// Works on plain start and end offsets and repacks them at the end. The removed range is
		// treated as already gone, so every returned offset refers to the text after the deletion.
		int start = TextRange.start(range);
		int end = TextRange.end(range);
		int removedLength;
		// Half-open overlap test: true only when the two ranges share at least one position.
		// Ranges that merely touch, such as range [2,4) and removed [4,6), fail it and fall to the
		// shift check further down.
		if (TextRange.start(removed) < TextRange.end(range) && TextRange.start(range) < TextRange.end(removed)) {
			if (TextRange.start(removed) <= TextRange.start(range) && TextRange.end(range) <= TextRange.end(removed)) {
				// The removal swallows the whole range, so the range collapses to an empty range
				// at the removal start. Example: range [3,5) with removed [2,6) gives [2,2).
				start = TextRange.start(removed);
				end = start;
			}
			else if (TextRange.start(range) <= TextRange.start(removed) && TextRange.end(removed) <= TextRange.end(range)) {
				// The removal lies inside the range: the start stays and the end moves left by the
				// removed length. Example: range [2,10) with removed [4,6) gives [2,8).
				removedLength = TextRange.length(removed);
				end -= removedLength;
			}
			else {
				// Partial overlap, where exactly one end of the removal sticks out of the range.
				// Inside an overlap, start >= end(removed) cannot hold, so the choice rests on
				// whether the removal begins after the range start.
				int removedStart = TextRange.start(removed);
				if (start >= TextRange.end(removed) || removedStart > start) {
					// The removal covers the tail, so the range is cut off at the removal start.
					// Example: range [2,6) with removed [4,8) gives [2,4).
					end = TextRange.start(removed);
				}
				else {
					// The removal covers the head. The start moves to the removal start and the
					// end moves left by the full removed length. Example: range [5,10) with
					// removed [3,7) gives [3,6).
					start = TextRange.start(removed);
					removedLength = TextRange.length(removed);
					end -= removedLength;
				}
			}
		}
		else if (end > TextRange.start(removed)) {
			// No overlap, and the range ends after the removal starts, so the range lies wholly
			// past the removed text and both ends shift left. Example: range [5,10) with removed
			// [2,4) gives [3,8). A range before the removal, such as [2,4) with removed [6,8),
			// matches neither branch and comes back unchanged.
			start -= TextRange.length(removed);
			removedLength = TextRange.length(removed);
			end -= removedLength;
		}
		return TextRanges.pack(start, end);
	}

	/**
	 * Emits a centered Box with minimum interactive size, ButtonTokens size and shape, an animated
	 * container color, a ripple and click handling, and renders content under an animated
	 * LocalContentColor. Bits in defaults: onClick 1, modifier 2, enabled 4, colors 8,
	 * interactionSource 0x10, content 0x20. In changed, each argument owns a three-bit slot,
	 * starting at 0xe and moving left three bits per argument.
	 */
	public static final void ClickableCard(Function0 onClick, Modifier modifier, boolean enabled, ButtonColors colors,
			InteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		Intrinsics.checkNotNullParameter(content, "content");
		androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
		// The restart group lets the runtime re-run just this function. It is closed by
		// endRestartGroup below on both the skip path and the full path.
		composerImpl.startRestartGroup(-1142896114);
		int dirty;
		// Slot values: 2 marks an argument as known unchanged, 4 as known changed and 6 as static.
		// A defaulted argument is recorded as 6, and a slot the caller left at 0 is settled by
		// asking the composer.
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		}
		else if ((changed & 0xe) == 0) {
			dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}
		int modifierDefault = defaults & 2;
		Modifier actualModifier;
		if (modifierDefault != 0) {
			dirty |= 0x30;
			actualModifier = modifier;
		}
		else if ((changed & 0x70) == 0) {
			actualModifier = modifier;
			dirty |= composerImpl.changed(modifier) ? 32 : 16;
		}
		else {
			actualModifier = modifier;
		}
		int enabledDefault = defaults & 4;
		if (enabledDefault != 0) {
			dirty |= 0x180;
		}
		else if ((changed & 0x380) == 0) {
			dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
		}
		ButtonColors actualColors;
		// A defaulted colors argument is recorded as unchanged (1024) rather than static. Its slot
		// 0x1c00 is cleared again once the default is resolved, in both defaults branches below.
		if ((changed & 0x1c00) == 0) {
			int colorsFlag;
			if ((defaults & 8) == 0) {
				actualColors = colors;
				if (composerImpl.changed(colors)) {
					colorsFlag = 2048;
				}
				else {
					colorsFlag = 1024;
				}
			}
			else {
				actualColors = colors;
				colorsFlag = 1024;
			}
			dirty |= colorsFlag;
		}
		else {
			actualColors = colors;
		}
		int interactionSourceDefault = defaults & 0x10;
		InteractionSource actualInteractionSource;
		if (interactionSourceDefault != 0) {
			dirty |= 0x6000;
			actualInteractionSource = interactionSource;
		}
		else if ((0xe000 & changed) == 0) {
			actualInteractionSource = interactionSource;
			dirty |= composerImpl.changed(interactionSource) ? 16384 : 8192;
		}
		else {
			actualInteractionSource = interactionSource;
		}
		int contentFlag;
		if ((defaults & 0x20) != 0) {
			contentFlag = 196608;
			dirty |= contentFlag;
		}
		else if ((0x70000 & changed) == 0) {
			contentFlag = composerImpl.changedInstance(content) ? 131072 : 65536;
			dirty |= contentFlag;
		}
		// Skip test. The mask keeps bit 0 plus the low and high bit of each of the six slots.
		// 74898 is 0x12492, the unchanged value 2 in every slot (2, 0x10, 0x80, 0x400, 0x2000,
		// 0x10000). The body is left out only when all six read as unchanged, no forced call is
		// flagged, and the composer allows skipping.
		if ((0x5b6db & dirty) == 74898 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
		}
		else {
			// When bit 0 of changed is set and stored defaults are still valid, the earlier
			// defaults are kept and only the colors slot is cleared. Otherwise each missing
			// argument is computed fresh.
			composerImpl.startDefaults();
			if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
				composerImpl.skipToGroupEnd();
				if ((defaults & 8) != 0) {
					dirty &= ~0x1c00;
				}
			}
			else {
				if (modifierDefault != 0) {
					actualModifier = androidx.compose.ui.Modifier.Companion.instance;
				}
				if (enabledDefault != 0) {
					enabled = true;
				}
				if ((defaults & 8) != 0) {
					actualColors = Dimens.defaultColors(0L, 0L, composerImpl, 15);
					dirty &= ~0x1c00;
				}
				if (interactionSourceDefault != 0) {
					// The default interaction source is remembered, so one instance survives
					// recompositions. It is created only while the remembered slot still holds the
					// empty marker.
					composerImpl.startReplaceableGroup(-492369756);
					Object remembered = composerImpl.rememberedValue();
					Object source = remembered == ComposerConstants.empty ? ComposeSupport.rememberInteractionSource(composerImpl) : remembered;
					composerImpl.endReplaceableGroup();
					actualInteractionSource = (InteractionSource) source;
				}
			}
			composerImpl.endDefaults();
			Modifier minimumSized = InteractiveSize.minimumSize(actualModifier);
			float size = ButtonTokens.size;
			Modifier clipped = androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.d_2.m(minimumSized, size),
					ShapeTokens.toShape(ButtonTokens.shape, composerImpl));
			// Dereferences colors, so a null value fails here with NullPointerException before any
			// node is emitted.
			actualColors.getClass();
			composerImpl.startReplaceableGroup(1876083926);
			// The container color animates toward the enabled or disabled container color. The
			// ripple gets half of ButtonTokens.size, and enabled, the role and onClick are passed
			// along with the interaction source.
			Modifier clickableModifier = androidx.compose.foundation.a_2.i(androidx.compose.foundation.a_2.e(clipped,
					((Color) ColorAnimations.animateColor(enabled ? actualColors.containerColor : actualColors.disabledContainerColor, composerImpl, false)).value, ColorValue.defaultShape), actualInteractionSource,
					Ripples.rememberRipple(false, size / 2, 0L, composerImpl, 54, 4), enabled, new Role(0), onClick, 8);
			Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
			composerImpl.startReplaceableGroup(733328855);
			BoxMeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(center, false, composerImpl, 6);
			composerImpl.startReplaceableGroup(-1323940314);
			Density density = (Density) composerImpl.consume(AppLocals.density);
			LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(AppLocals.layoutDirection);
			ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.consume(AppLocals.viewConfiguration);
			androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
			kotlin.jvm.functions.Function0 factory = ComposeUiNode.constructor;
			androidx.compose.runtime.internal.ComposableLambda materializedContent = androidx.compose.ui.layout.a_2.j(clickableModifier);
			// Emitting needs the composer's applier to be an Applier. Otherwise invalidApplier is
			// called, and throw null raises NullPointerException if that call returns.
			if (!(composerImpl.getApplier() instanceof Applier)) {
				AppComposables.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			// While inserting, a new node is built from ComposeUiNode.constructor; on
			// recomposition the node already in the slot table is reused. The measure policy,
			// density and layout direction are then pushed into it.
			if (composerImpl.getInserting()) {
				composerImpl.createNode(factory);
			}
			else {
				composerImpl.useNode();
			}
			composerImpl.reusing = false;
			ComposeExtensions.set(composerImpl, measurePolicy, ComposeUiNode.setMeasurePolicy);
			ComposeExtensions.set(composerImpl, density, ComposeUiNode.setDensity);
			ComposeExtensions.set(composerImpl, layoutDirection, ComposeUiNode.setLayoutDirection);
			ComposeSupport.invokeMaterialized(0, materializedContent, ComposeSupport.skippableUpdater(composerImpl, viewConfiguration, ComposeUiNode.setViewConfiguration, composerImpl), composerImpl, 2058660585);
			composerImpl.startReplaceableGroup(613133646);
			// The content color animates on its own, separately from the container color, and
			// reaches content through LocalContentColor.
			long targetColor = enabled ? actualColors.contentColor : actualColors.disabledContentColor;
			ProvidedValue[] providedValues = new ProvidedValue[1];
			long contentColor = ((Color) ColorAnimations.animateColor(targetColor, composerImpl, false)).value;
			providedValues[0] = ContentColors.localContentColor.provides(new Color(contentColor));
			// The content slot sits at 0x70000 in dirty. Shifting right by 12 and masking with
			// 0x70 moves it into the second slot of provide, so a changed value of 0x20000 arrives
			// as 0x20.
			LocalProviders.provide(providedValues, content, composerImpl, dirty >> 12 & 0x70 | 8);
			com.fenravik.api.models.approval_flow.a_2.w(composerImpl, false, true, false, false);
		}
		// When the runtime returns a scope, the restart object stores the resolved modifier,
		// enabled flag, colors and interaction source together with the caller's original changed
		// and defaults, so a restart replays the same call.
		androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new ClickableCardRestart(onClick, actualModifier, enabled, actualColors, actualInteractionSource, content, changed, defaults));
		}
	}

	/**
	 * Wraps LazyLists.lazyList. It resolves ten arguments, remembers a layout provider built from
	 * listConfig, padding and horizontal arrangement, and forwards everything with a remapped flag
	 * word. Bits in defaults: listConfig 1, modifier 2, state 4, padding 8, reverseLayout 0x10,
	 * vertical 0x20, horizontal 0x40, fling 0x80, userScrollEnabled 0x100, content 0x200.
	 */
	public static final void BottomSheetPanel(ListConfig listConfig, Modifier modifier, ListState state, ContentPadding contentPadding,
			boolean reverseLayout, VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement,
			FlingBehavior flingBehavior, boolean userScrollEnabled, kotlin.jvm.functions.Function0 content, Composer composer, int changed, int defaults) {
		androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
		composerImpl.startRestartGroup(1485410512);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		}
		else if ((changed & 6) == 0) {
			dirty = (composerImpl.changed(listConfig) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}
		int modifierDefault = defaults & 2;
		if (modifierDefault != 0) {
			dirty |= 0x30;
		}
		else if ((changed & 0x30) == 0) {
			dirty |= composerImpl.changed(modifier) ? 32 : 16;
		}
		ListState actualState;
		if ((changed & 0x180) == 0) {
			int stateFlag;
			if ((defaults & 4) == 0) {
				actualState = state;
				if (composerImpl.changed(state)) {
					stateFlag = 256;
				}
				else {
					stateFlag = 128;
				}
			}
			else {
				actualState = state;
				stateFlag = 128;
			}
			dirty |= stateFlag;
		}
		else {
			actualState = state;
		}
		int paddingDefault = defaults & 8;
		ContentPadding actualPadding;
		if (paddingDefault != 0) {
			dirty |= 0xc00;
			actualPadding = contentPadding;
		}
		else if ((changed & 0xc00) == 0) {
			actualPadding = contentPadding;
			dirty |= composerImpl.changed(contentPadding) ? 2048 : 1024;
		}
		else {
			actualPadding = contentPadding;
		}
		int reverseDefault = defaults & 0x10;
		if (reverseDefault != 0) {
			dirty |= 0x6000;
		}
		else if ((changed & 0x6000) == 0) {
			dirty |= composerImpl.changedBoolean(reverseLayout) ? 16384 : 8192;
		}
		VerticalArrangement actualVertical;
		if ((changed & 0x30000) == 0) {
			actualVertical = verticalArrangement;
			dirty |= (defaults & 0x20) == 0 && composerImpl.changed(verticalArrangement) ? 131072 : 65536;
		}
		else {
			actualVertical = verticalArrangement;
		}
		int horizontalDefault = defaults & 0x40;
		HorizontalArrangement actualHorizontal;
		if (horizontalDefault != 0) {
			dirty |= 0x180000;
			actualHorizontal = horizontalArrangement;
		}
		else {
			actualHorizontal = horizontalArrangement;
			if ((changed & 0x180000) == 0) {
				dirty |= composerImpl.changed(horizontalArrangement) ? 1048576 : 524288;
			}
		}
		if ((changed & 0xc00000) == 0) {
			dirty |= (defaults & 0x80) == 0 && composerImpl.changed(flingBehavior) ? 8388608 : 4194304;
		}
		int scrollDefault = defaults & 0x100;
		if (scrollDefault != 0) {
			dirty |= 0x6000000;
		}
		else if ((changed & 0x6000000) == 0) {
			dirty |= composerImpl.changedBoolean(userScrollEnabled) ? 67108864 : 33554432;
		}
		if ((defaults & 0x200) != 0) {
			dirty |= 0x30000000;
		}
		else if ((changed & 0x30000000) == 0) {
			dirty |= composerImpl.changedInstance(content) ? 536870912 : 268435456;
		}
		Modifier actualModifier;
		FlingBehavior actualFling;
		// Ten slots. 306783378 is 0x12492492, the unchanged value 2 in each slot from 0x2 up to
		// 0x10000000. The mask also keeps bit 0, so a call flagged in that bit does not skip.
		if ((dirty & 0x12492493) == 306783378 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
			actualModifier = modifier;
			actualFling = flingBehavior;
		}
		else {
			composerImpl.startDefaults();
			EmptyMarker empty = ComposerConstants.empty;
			// Reusing stored defaults: the slots of a defaulted state, vertical arrangement and
			// fling are cleared. The mask 0xfe3fffff clears exactly the fling slot 0x1c00000.
			if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
				composerImpl.skipToGroupEnd();
				if ((defaults & 4) != 0) {
					dirty &= ~0x380;
				}
				if ((defaults & 0x20) != 0) {
					dirty &= ~0x70000;
				}
				actualModifier = modifier;
				actualState = state;
				actualFling = flingBehavior;
				dirty = (defaults & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
			}
			else {
				if (modifierDefault != 0) {
					actualModifier = androidx.compose.ui.Modifier.Companion.instance;
				}
				else {
					actualModifier = modifier;
				}
				if ((defaults & 4) != 0) {
					actualState = ListStates.rememberListState(0, composerImpl, 3);
					dirty &= ~0x380;
				}
				else {
					actualState = state;
				}
				if (paddingDefault != 0) {
					float zero = 0;
					// The default padding is zero on all four sides.
					actualPadding = new PaddingValues(zero, zero, zero, zero);
				}
				if (reverseDefault != 0) {
					// reverseLayout is resolved before the vertical arrangement because that
					// default depends on it.
					reverseLayout = false;
				}
				if ((defaults & 0x20) != 0) {
					// The default vertical arrangement is Arrangements.top when the list is not
					// reversed and Arrangements.bottom when it is.
					actualVertical = !reverseLayout ? Arrangements.top : Arrangements.bottom;
					dirty &= ~0x70000;
				}
				if (horizontalDefault != 0) {
					actualHorizontal = Arrangements.start;
				}
				if ((defaults & 0x80) != 0) {
					// The default fling behavior is remembered. It is rebuilt only when the decay
					// spec from rememberDecay changes or nothing has been remembered yet.
					DecayAnimationSpec decay = DecayAnimations.rememberDecay(composerImpl);
					boolean decayChanged = composerImpl.changed(decay);
					Object rememberedFling = composerImpl.rememberedValue();
					if (decayChanged || rememberedFling == empty) {
						rememberedFling = new DefaultFlingBehavior(decay);
						composerImpl.updateRememberedValue(rememberedFling);
					}
					actualFling = (DefaultFlingBehavior) rememberedFling;
					dirty &= 0xfe3fffff;
				}
				else {
					actualFling = flingBehavior;
				}
				if (scrollDefault != 0) {
					userScrollEnabled = true;
				}
			}
			composerImpl.endDefaults();
			// keyFlags collects three slots into positions 0xe, 0x70 and 0x380. listConfig comes
			// from dirty & 0xe, the horizontal arrangement from slot 0x380000 shifted right by 15,
			// and padding from slot 0x1c00 shifted right by 3.
			int shifted = dirty >> 3;
			int keyFlags = shifted & 0x380 | (dirty & 0xe | dirty >> 15 & 0x70);
			// For each key, XOR with the static pattern exceeds the changed value only when the
			// slot is still unknown (or carries its high bit). In that case composer.changed
			// decides. A slot reading exactly the changed value counts at once. Any one of the
			// three keys invalidates the remembered provider.
			int configChanged = (keyFlags & 0xe ^ 6) > 4 && composerImpl.changed(listConfig) || (keyFlags & 6) == 4 ? 1 : 0;
			int invalid = ((keyFlags & 0x70 ^ 0x30) > 32 && composerImpl.changed(actualHorizontal) || (keyFlags & 0x30) == 32 ? 1 : 0) | configChanged
					| ((keyFlags & 0x380 ^ 0x180) > 256 && composerImpl.changed(actualPadding) || (keyFlags & 0x180) == 256 ? 1 : 0);
			Object rememberedProvider = composerImpl.rememberedValue();
			if (invalid != 0 || rememberedProvider == empty) {
				// The provider captures padding, listConfig and horizontal arrangement, so it is
				// rebuilt whenever one of them changes and reused across recompositions otherwise.
				rememberedProvider = new ListLayoutProvider(new LazyContentFactory(actualPadding, listConfig, actualHorizontal, 1));
				composerImpl.updateRememberedValue(rememberedProvider);
			}
			ListLayoutProvider layoutProvider = (ListLayoutProvider) rememberedProvider;
			int shiftedLeft = dirty << 9;
			// Remaps slots to lazyList's argument order. dirty >> 3 moves modifier, state, fling
			// and userScrollEnabled into the first, second, seventh and eighth slots. Padding
			// (0x1c00) and reverseLayout (0xe000) keep their places. dirty << 9 moves the vertical
			// and horizontal arrangement into the ninth and tenth slots. 0x30000 marks the
			// constant true in sixth place as static, and content moves into the first slot of the
			// second flag word.
			LazyLists.lazyList(actualModifier, actualState, layoutProvider, actualPadding, reverseLayout, true, actualFling, userScrollEnabled, actualVertical, actualHorizontal, content, composerImpl,
					shifted & 0xe | 0x30000 | shifted & 0x70 | dirty & 0x1c00 | 0xe000 & dirty | 0x380000 & shifted | 0x1c00000 & shifted
					| 0xe000000 & shiftedLeft | shiftedLeft & 0x70000000, dirty >> 27 & 0xe, 0);
		}
		androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new ListRestart(listConfig, actualModifier, actualState, actualPadding, reverseLayout, actualVertical, actualHorizontal, actualFling, userScrollEnabled, content, changed, defaults));
		}
	}

	/**
	 * Shows a menu button with the ic_ice_cream drawable, the poi_details_view_menu string and
	 * sublabel, calling onClick. The dirty slots do not follow the Java parameter order: modifier
	 * 0xe, sublabel 0x70, enabled 0x380 and onClick 0x1c00, matching defaults bits 1, 2, 4 and 8.
	 */
	public static final void ViewMenuButton(int changed, int defaults, Composer composer, Modifier modifier, String sublabel, Function0 onClick, boolean enabled) {
		Intrinsics.checkNotNullParameter(sublabel, "sublabel");
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
		composerImpl.startRestartGroup(-1442880191);
		int modifierDefault = defaults & 1;
		int dirty;
		Modifier actualModifier;
		if (modifierDefault != 0) {
			dirty = changed | 6;
			actualModifier = modifier;
		}
		else if ((changed & 0xe) == 0) {
			actualModifier = modifier;
			dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
		}
		else {
			actualModifier = modifier;
			dirty = changed;
		}
		if ((defaults & 2) != 0) {
			dirty |= 0x30;
		}
		else if ((changed & 0x70) == 0) {
			dirty |= composerImpl.changed(sublabel) ? 32 : 16;
		}
		if ((defaults & 4) != 0) {
			dirty |= 0x180;
		}
		else if ((changed & 0x380) == 0) {
			dirty |= composerImpl.changedBoolean(enabled) ? 256 : 128;
		}
		if ((defaults & 8) != 0) {
			dirty |= 0xc00;
		}
		else if ((changed & 0x1c00) == 0) {
			dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
		}
		// 1170 is 0x492, the unchanged value 2 in each of the four slots 0xe, 0x70, 0x380 and
		// 0x1c00.
		if ((dirty & 0x16db) == 1170 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
		}
		else {
			if (modifierDefault != 0) {
				actualModifier = androidx.compose.ui.Modifier.Companion.instance;
			}
			PlatformHandler platformHandler = (PlatformHandler) composerImpl.consume(AppLocals.platformHandler);
			Modifier taggedModifier = androidx.compose.ui.platform.a_2.k(actualModifier, "view_menu_button");
			// Flag remap: sublabel shifts from 0x70 into menuButton's third slot 0x380, and
			// onClick stays at 0x1c00 as the fourth argument. enabled shifts left 12 bits, from
			// 0x380 to 0x380000, the seventh slot.
			MenuButtons.menuButton(MenuButtons.painter(R.drawable.ic_ice_cream, composerImpl, 0), AppScreens.string(R.string.poi_details_view_menu, composerImpl), sublabel, onClick, taggedModifier,
					null, enabled, composerImpl, dirty << 3 & 0x380 | 8 | dirty & 0x1c00 | dirty << 12 & 0x380000, 32);
		}
		androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			// The restart keeps the resolved modifier but the original defaults, so a replay
			// resolves the default modifier again to the same companion instance.
			scope.updateScope(new ViewMenuRestart(actualModifier, sublabel, enabled, onClick, changed, defaults));
		}
	}

	/**
	 * Emits two nested columns. The outer one aligns children to the top and centers them
	 * horizontally; it holds a Privacy Policy footer link that calls onNavigate through a
	 * remembered click lambda. The inner one centers its child both ways and shows the same words
	 * as plain text.
	 */
	public static final void PrivacyPolicyFooter(kotlin.jvm.functions.Function0 onNavigate, Composer composer, int changed) {
		androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
		composerImpl.startRestartGroup(-1970408449);
		int dirty;
		if ((changed & 0xe) == 0) {
			dirty = (composerImpl.changedInstance(onNavigate) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}
		// Single slot. The mask 0xb keeps bit 0 plus the low and high bits of the onNavigate slot,
		// and 2 means unchanged.
		if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
			composerImpl.skipToGroupEnd();
		}
		else {
			FillElement fill = androidx.compose.foundation.layout.d_2.c;
			VerticalAlignment centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
			ColumnMeasurePolicy columnPolicy = Layout2.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48);
			// Node setup runs in a fixed order. The measure policy, compound key hash, current
			// locals and materialized modifier are computed first; the node is then created or
			// reused, and each value is pushed into it before any child is emitted.
			int keyHash = composerImpl.getCompoundKeyHash();
			CompositionContext localMap = composerImpl.currentLocalMap();
			Modifier materialized = ModifierMaterializer.materialize(composerImpl, fill);
			androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
			kotlin.jvm.functions.Function0 factory = ComposeUiNode.constructor;
			boolean validApplier = composerImpl.getApplier() instanceof Applier;
			if (!validApplier) {
				AppComposables.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(factory);
			}
			else {
				composerImpl.useNode();
			}
			kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
			ComposeExtensions.set(composerImpl, columnPolicy, setMeasurePolicy);
			kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.setLocalMap;
			ComposeExtensions.set(composerImpl, localMap, setLocalMap);
			kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.setCompositeKeyHash;
			// The composite key hash is written when the node is new or when the remembered value
			// differs from the current hash.
			if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
				NodeUpdater.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
			}
			kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.setModifier;
			ComposeExtensions.set(composerImpl, materialized, setModifier);
			composerImpl.startReplaceableGroup(1704496801);
			// Only a known-changed onNavigate (slot value 4) forces a new click lambda. dirty has
			// already folded in changedInstance, so no further composer call is needed here.
			int callbackChanged = (dirty & 0xe) == 4 ? 1 : 0;
			Object remembered = composerImpl.rememberedValue();
			Function0 onClick = (Function0) (callbackChanged != 0 || remembered == ComposerConstants.empty ? LambdaFactory.clickLambda(16, onNavigate, composerImpl) : remembered);
			composerImpl.endReplaceableGroup();
			PoiFooterKt.footerLink(null, "Privacy Policy", null, null, onClick, composerImpl, 48, 13);
			// The inner column is started before the outer one is closed, so it becomes the outer
			// column's second child, after the footer link.
			ColumnMeasurePolicy centeredPolicy = Layout2.columnMeasurePolicy(Arrangements.center, centerHorizontally, composerImpl, 54);
			int innerKeyHash = composerImpl.getCompoundKeyHash();
			CompositionContext innerLocalMap = composerImpl.currentLocalMap();
			Modifier innerMaterialized = ModifierMaterializer.materialize(composerImpl, fill);
			if (!validApplier) {
				AppComposables.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(factory);
			}
			else {
				composerImpl.useNode();
			}
			ComposeExtensions.set(composerImpl, centeredPolicy, setMeasurePolicy);
			ComposeExtensions.set(composerImpl, innerLocalMap, setLocalMap);
			if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerKeyHash)) {
				NodeUpdater.setCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
			}
			ComposeExtensions.set(composerImpl, innerMaterialized, setModifier);
			TextComposable.text("Privacy Policy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
					6, 0, 131070);
			// The two endNode calls close the inner column first and then the outer one; swapping
			// or dropping one would unbalance the node tree.
			composerImpl.endNode();
			composerImpl.endNode();
		}
		androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new IndexedRestart(onNavigate, changed, 9));
		}
	}

	/**
	 * Shows a column holding a header row with the wallet-perks title and link, a pass-owner
	 * dropdown when there are several owners, and a horizontal pager of perk pages. With an empty
	 * owners list it emits nothing but still registers its restart. No dirty word or skip test
	 * exists here, so the body runs on every call.
	 */
	public static final void WalletPerksSection(Modifier modifier, kotlin.jvm.functions.Function0 onAction, List owners, String selectedPass, List items, String zoneId,
			Composer composer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(owners, "owners");
		Intrinsics.checkNotNullParameter(selectedPass, "selectedPass");
		Intrinsics.checkNotNullParameter(zoneId, "zoneId");
		androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
		composerImpl.startRestartGroup(-1051990675);
		androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion.instance;
		Modifier actualModifier;
		// Only defaults bit 1, for modifier, is honored; every other argument must be supplied.
		if ((defaults & 1) != 0) {
			actualModifier = companion;
		}
		else {
			actualModifier = modifier;
		}
		// An empty owner list skips every node, including the call after the column.
		if (!((Collection) owners).isEmpty()) {
			// The pager state is remembered before the column opens and is handed to the pager at
			// the end of the column.
			PagerState pagerState = PagerStates.rememberPagerState(new PageCount(1, items), composerImpl, 6, 2);
			VerticalAlignment centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
			VerticalArrangementImpl top = Arrangements.top;
			int columnFlags = (changed & 0xe | 0x180) >> 3;
			ColumnMeasurePolicy columnPolicy = Layout2.columnMeasurePolicy(top, centerHorizontally, composerImpl, columnFlags & 0x70 | columnFlags & 0xe);
			int keyHash = composerImpl.getCompoundKeyHash();
			CompositionContext localMap = composerImpl.currentLocalMap();
			Modifier materialized = ModifierMaterializer.materialize(composerImpl, actualModifier);
			androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
			kotlin.jvm.functions.Function0 factory = ComposeUiNode.constructor;
			boolean validApplier = composerImpl.getApplier() instanceof Applier;
			Object selectedOwner = null;
			if (!validApplier) {
				AppComposables.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(factory);
			}
			else {
				composerImpl.useNode();
			}
			kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
			ComposeExtensions.set(composerImpl, columnPolicy, setMeasurePolicy);
			kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.setLocalMap;
			ComposeExtensions.set(composerImpl, localMap, setLocalMap);
			kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.setCompositeKeyHash;
			if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
				NodeUpdater.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
			}
			kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.setModifier;
			ComposeExtensions.set(composerImpl, materialized, setModifier);
			Modifier rowModifier = androidx.compose.foundation.layout.a_2.w(companion, 24, 0.0F, 2);
			RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composerImpl, 0);
			int rowKeyHash = composerImpl.getCompoundKeyHash();
			CompositionContext rowLocalMap = composerImpl.currentLocalMap();
			Modifier rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
			if (!validApplier) {
				AppComposables.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(factory);
			}
			else {
				composerImpl.useNode();
			}
			ComposeExtensions.set(composerImpl, rowPolicy, setMeasurePolicy);
			ComposeExtensions.set(composerImpl, rowLocalMap, setLocalMap);
			if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
				NodeUpdater.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
			}
			ComposeExtensions.set(composerImpl, rowMaterialized, setModifier);
			Modifier titleModifier = androidx.compose.ui.platform.a_2.k(companion, "label_wallet_list");
			TextStyle bodyStyle = AppTheme.typography(composerImpl).body;
			TextStyle titleStyle = TextStyle.copy(0, 16777214, AppTheme.colors(composerImpl).textColor(), 0L, 0L, bodyStyle, null, null);
			TextComposable.text(AppScreens.string(R.string.home_screen_walletPerks_list_title, composerImpl), titleModifier, 0L, 0L, null, null, null, 0L, null,
					null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65532);
			if (!(1.0F > 0.0)) {
				String message = LambdaFactory.concat("invalid weight ", 1.0F, "; must be greater than zero");
				throw new IllegalArgumentException(message.toString());
			}
			androidx.compose.foundation.layout.a_2.g(new LayoutWeightElement(FloatRanges.coerceAtMost(1.0F, Float.MAX_VALUE), true),
					composerImpl);
			Modifier linkModifier = androidx.compose.ui.platform.a_2.k(companion, "link_my_passes");
			String linkLabel = AppScreens.string(R.string.home_screen_walletPerks_list_link, composerImpl);
			TextStyle linkBaseStyle = LinkStyles.linkStyle(AppTheme.typography(composerImpl));
			TextStyle linkStyle = TextStyle.copy(0, 16777214, AppTheme.colors(composerImpl).textColor(), 0L, 0L, linkBaseStyle, null, null);
			composerImpl.startReplaceableGroup(-2069463073);
			// onAction is the second parameter, so its state is in slot 0x70 of the caller's
			// changed, read directly because no dirty word exists. An unknown slot asks
			// composer.changed, and a slot reading 32 (changed) counts at once.
			int actionFlags = changed & 0x70 ^ 0x30;
			int actionChanged = actionFlags > 32 && composerImpl.changed(onAction) || (changed & 0x30) == 32 ? 1 : 0;
			Object rememberedAction = composerImpl.rememberedValue();
			EmptyMarker empty = ComposerConstants.empty;
			// The link callback is remembered and rebuilt only when onAction changes by the test
			// above.
			Function0 onLinkClick = (Function0) (actionChanged != 0 || rememberedAction == empty ? CallbackFactory.action(26, onAction, composerImpl) : rememberedAction);
			composerImpl.endReplaceableGroup();
			LinkTexts.linkText(linkModifier, linkLabel, onLinkClick, 0L, null, null, linkStyle, null, null, composerImpl, 6, 440);
			composerImpl.endNode();
			composerImpl.startReplaceableGroup(-1421840932);
			// The dropdown appears only for two or more owners; a single owner gets just the title
			// row and the pager.
			if (owners.size() > 1) {
				androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(companion, 20), composerImpl);
				Modifier dropdownBase = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.layout.d_2.c(companion,
						1.0F), 72, 0.0F, 2);
				String selectedName = "";
				Modifier dropdownModifier = androidx.compose.ui.platform.a_2.k(dropdownBase, "");
				Iterable ownerList = (Iterable) owners;
				// Picks the first owner whose passId equals selectedPass. areEqual compares nulls
				// without throwing. If nothing matches, or the match has a null name, selectedName
				// keeps its initial value.
				for (Object owner : ownerList) {
					if (Intrinsics.areEqual(((PassOwner) owner).passId, selectedPass)) {
						selectedOwner = owner;
						break;
					}
				}
				PassOwner selected = (PassOwner) selectedOwner;
				if (selected != null) {
					String ownerName = selected.name;
					if (ownerName != null) {
						selectedName = ownerName;
					}
				}
				// Builds one option per owner in list order, each carrying that owner's passId and
				// name.
				ArrayList options = new ArrayList<>(CollectionSizes.sizeOrDefault(10, ownerList));
				for (PassOwner passOwner : (Iterable<PassOwner>) ownerList) {
					options.add(new DropdownOption(passOwner.passId, passOwner.name, false, 12));
				}
				composerImpl.startReplaceableGroup(-1421827651);
				// The selection callback repeats the same change test on onAction. Its own
				// replaceable group keeps its remembered slot apart from the link callback's.
				int selectionChanged = actionFlags > 32 && composerImpl.changed(onAction) || (changed & 0x30) == 32 ? 1 : 0;
				Object rememberedSelection = composerImpl.rememberedValue();
				kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) (selectionChanged != 0 || rememberedSelection == empty ? CallbackFactory.selection(12, onAction, composerImpl) : rememberedSelection);
				composerImpl.endReplaceableGroup();
				ComposeExtensions.dropdown(dropdownModifier, selectedName, null, options, onSelect, composerImpl, 4102, 4);
			}
			composerImpl.endReplaceableGroup();
			androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(companion, 16), composerImpl);
			// The pager content is a remembered composable lambda over a PerkPage built from
			// items, zoneId and onAction.
			Pagers.horizontalPager(pagerState, null, null, null, 0, 0.0F, null, null, false, false, null, null, null,
					ComposableLambdas.rememberLambda(1591263962, new PerkPage(items, zoneId, onAction, 1), composerImpl), composerImpl, 0, 3072, 8190);
			// Closes the column, so the call that follows runs outside it.
			composerImpl.endNode();
			androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.e(companion, 40), composerImpl);
		}
		androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new WalletSectionRestart(actualModifier, onAction, owners, selectedPass, items, zoneId, changed, defaults));
		}
	}

	/**
	 * Casting to NoopRecorder means any other recorder type fails with ClassCastException. After
	 * the attributes null check, nothing else happens.
	 */
	public static void recordMetric(MetricRecorder recorder, long value, Attributes attributes) {
		((NoopRecorder) recorder).getClass();
		Intrinsics.checkNotNullParameter(attributes, "attributes");
	}

	/**
	 * Registers route as a destination through MathKt.composable with its path and arguments.
	 * content is wrapped in a RouteContent built with 0, inside a restartable composable lambda.
	 */
	public static final void composableRoute(NavGraphBuilder builder, Route route, androidx.compose.runtime.internal.ComposableLambda content) {
		Intrinsics.checkNotNullParameter(builder, "<this>");
		Intrinsics.checkNotNullParameter(content, "content");
		String path = route.route();
		List arguments = route.getArguments();
		RouteContent routeContent = new RouteContent(content, 0);
		Object lambdas = ComposableLambdas.instance;
		MathKt.composable(builder, path, arguments, new androidx.compose.runtime.internal.ComposableLambdaImpl(-808347894, true, routeContent));
	}

	/**
	 * Like composableRoute, but registers through ComposeExtensions.destination and also passes
	 * the route's deep links. content is wrapped in a RouteContent built with 1, and action is
	 * null-checked up front.
	 */
	public static final void actionDestination(NavGraphBuilder builder, Route action, androidx.compose.runtime.internal.ComposableLambda content) {
		Intrinsics.checkNotNullParameter(builder, "<this>");
		Intrinsics.checkNotNullParameter(action, "action");
		Intrinsics.checkNotNullParameter(content, "content");
		String path = action.route();
		List arguments = action.getArguments();
		action.transition();
		action.transition();
		action.transition();
		action.transition();
		List deepLinks = action.deepLinks();
		RouteContent routeContent = new RouteContent(content, 1);
		Object lambdas = ComposableLambdas.instance;
		ComposeExtensions.destination(builder, path, arguments, deepLinks, new androidx.compose.runtime.internal.ComposableLambdaImpl(1403106663, true, routeContent));
	}

	/**
	 * Same flow as actionDestination, except that RouteContent is built with 2 and the lambda key
	 * differs. route has no explicit check, so a null route fails at route.route().
	 */
	public static final void contentDestination(NavGraphBuilder builder, Route route, androidx.compose.runtime.internal.ComposableLambda content) {
		Intrinsics.checkNotNullParameter(builder, "<this>");
		Intrinsics.checkNotNullParameter(content, "content");
		String path = route.route();
		List arguments = route.getArguments();
		route.transition();
		route.transition();
		route.transition();
		route.transition();
		List deepLinks = route.deepLinks();
		RouteContent routeContent = new RouteContent(content, 2);
		Object lambdas = ComposableLambdas.instance;
		ComposeExtensions.destination(builder, path, arguments, deepLinks, new androidx.compose.runtime.internal.ComposableLambdaImpl(-1119108060, true, routeContent));
	}

	/**
	 * Returns a new holder set to true on each call, so separate callers never share one.
	 */
	public static final BooleanHolder enabledHolder() {
		return new BooleanHolder(true);
	}

	/**
	 * Builds the dialog destination directly. It looks up the navigator registered under
	 * DialogNavigator's Kotlin class in the builder's provider, creates a DialogDestination with
	 * dialogProperties and the wrapped content, sets the route, adds each argument by name in list
	 * order, and appends the result to builder.destinations.
	 */
	public static final void dialogRoute(NavGraphBuilder builder, Route route, DialogProperties dialogProperties, androidx.compose.runtime.internal.ComposableLambda content) {
		Intrinsics.checkNotNullParameter(builder, "<this>");
		Intrinsics.checkNotNullParameter(dialogProperties, "dialogProperties");
		Intrinsics.checkNotNullParameter(content, "content");
		String path = route.route();
		List arguments = route.getArguments();
		DialogContent dialogContent = new DialogContent(0, content);
		Object lambdas = ComposableLambdas.instance;
		androidx.compose.runtime.internal.ComposableLambda wrappedContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-500660004, true, dialogContent);
		NavigatorProvider provider = builder.provider;
		provider.getClass();
		DialogNavigator navigator = (DialogNavigator) provider.getNavigator(KotlinClasses.kotlinClass(DialogNavigator.class));
		NavDestination destination = new DialogDestination(navigator, dialogProperties, wrappedContent);
		destination.setRoute(path);
		for (NamedArgument argument : (List<NamedArgument>) arguments) {
			destination.addArgument(argument.name, argument.argument);
		}
		builder.destinations.add(destination);
	}

	/**
	 * Wraps a Source in WrappedSource unless it already is one, so repeated calls never stack
	 * wrappers. In that case the argument itself is returned.
	 */
	public static final Store wrapSource(Source source) {
		return !((Object) source instanceof WrappedSource) ? new WrappedSource(source) : source;
	}

	/**
	 * Reads two composition locals and returns the Resources of the second one, which must hold a
	 * Context. The first read's value is discarded, but consuming a CompositionLocal still
	 * subscribes the caller, so it recomposes and fetches Resources again when that local changes.
	 */
	public static final Resources resources(Composer composer) {
		CompositionLocal configurationLocal = AndroidCompositionLocals_androidKt.a;
		androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
		composerImpl.consume(configurationLocal);
		return ((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b)).getResources();
	}

	/**
	 * Turns a request back into a builder. A BuilderBackedRequest hands out its own builder field,
	 * so edits to the result also change that request; it must be flagged mutable. A
	 * RealHttpRequest is copied field by field into a new builder. Any other HttpRequest type
	 * throws NoWhenBranchMatchedException.
	 */
	public static final HttpRequestBuilder toBuilder(HttpRequest request) {
		Intrinsics.checkNotNullParameter(request, "<this>");
		HttpRequestBuilder builder;
		if (request instanceof BuilderBackedRequest) {
			BuilderBackedRequest backedRequest = (BuilderBackedRequest) request;
			// An immutable builder-backed request is refused with IllegalStateException rather
			// than exposing its builder.
			if (!backedRequest.mutable) {
				throw new IllegalStateException("This is an immutable HttpRequest that should not be converted to a builder"
						.toString());
			}
			builder = backedRequest.builder;
		}
		else {
			if (!(request instanceof RealHttpRequest)) {
				throw new NoWhenBranchMatchedException();
			}
			// The new builder is filled in a fixed order: method, headers, URL parts, body, then
			// trailing headers.
			builder = new HttpRequestBuilder();
			RealHttpRequest realRequest = (RealHttpRequest) request;
			builder.setMethod(realRequest.method);
			HeadersBuilder headersBuilder = builder.headers;
			headersBuilder.getClass();
			ValuesMap requestHeaders = realRequest.headers;
			Intrinsics.checkNotNullParameter(requestHeaders, "valuesMap");
			// Each header entry is passed through ValuesCopier into the builder's headers, and
			// trailing headers later go through the same route.
			requestHeaders.forEach(new ValuesCopier(headersBuilder, 0));
			Url url = realRequest.url;
			Intrinsics.checkNotNullParameter(url, "value");
			UrlBuilder urlBuilder = builder.url;
			urlBuilder.getClass();
			// Scheme, host, port and fragment are assigned directly. Path, query parameters and
			// user info go through their own sub-builders.
			urlBuilder.scheme = url.scheme;
			urlBuilder.host = url.host;
			urlBuilder.port = url.port;
			// The path segments replace whatever the sub-builder held rather than appending to it,
			// and trailingSlash is copied alongside them.
			PathBuilder pathBuilder = urlBuilder.path;
			pathBuilder.getClass();
			PaymentSubmitter path = url.path;
			Intrinsics.checkNotNullParameter(path, "other");
			((List) pathBuilder.segments).clear();
			((List) pathBuilder.segments).addAll((Collection) path.segments);
			pathBuilder.trailingSlash = path.trailingSlash;
			QueryParametersBuilder parametersBuilder = urlBuilder.parameters;
			parametersBuilder.getClass();
			QueryParameters parameters = url.parameters;
			Intrinsics.checkNotNullParameter(parameters, "other");
			// Parameters are cleared first. Each key then gets its value list through
			// ListCopies.toMutableList, and forceQuery is copied last.
			parametersBuilder.clear();
			for (Map.Entry entry : (Set<Map.Entry>) parameters.entries.entrySet()) {
				parametersBuilder.put(entry.getKey(), ListCopies.toMutableList((Collection) (List) entry.getValue()));
			}
			parametersBuilder.forceQuery = parameters.forceQuery;
			UserInfoBuilder userInfoBuilder = urlBuilder.userInfo;
			userInfoBuilder.getClass();
			UserInfo userInfo = url.userInfo;
			Intrinsics.checkNotNullParameter(userInfo, "other");
			userInfoBuilder.userName = userInfo.userName;
			userInfoBuilder.password = userInfo.password;
			urlBuilder.fragment = url.fragment;
			HttpBody body = realRequest.body;
			Intrinsics.checkNotNullParameter(body, "<set-?>");
			builder.body = body;
			TrailersBuilder trailersBuilder = builder.trailingHeaders;
			trailersBuilder.getClass();
			ValuesMap requestTrailers = realRequest.trailingHeaders;
			Intrinsics.checkNotNullParameter(requestTrailers, "valuesMap");
			requestTrailers.forEach(new ValuesCopier(trailersBuilder, 0));
		}
		return builder;
	}

	/**
	 * Reads a varint length followed by that many bytes, stores the bytes in registers.c and
	 * returns the position after them. Example: a length byte 03 at position 0 followed by three
	 * bytes gives offset 1 and length 3, and the method returns 4.
	 */
	public static int readBytes(final byte[] array, final int position, final e5_2 registers) throws zzmm {
		final int offset = readVarint32(array, position, registers);
		final int length = registers.a;
		// A length read as negative, which an over-long varint can produce, is rejected before any
		// bounds arithmetic.
		if (length < 0) {
			throw new zzmm("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
		}
		if (length <= array.length - offset) {
			// A zero length stores k5_2.b instead of calling k5_2.o, and the position stays just
			// past the length.
			if (length == 0) {
				registers.c = com.google.android.gms.internal.measurement.k5_2.b;
				return offset;
			}
			registers.c = com.google.android.gms.internal.measurement.k5_2.o(offset, length, array);
			return offset + length;
		}
		else {
			throw new zzmm("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
		}
	}

	/**
	 * Little-endian fixed32: the byte at position is the lowest. Example: 01 02 03 04 yields
	 * 0x04030201. Each byte is masked with 0xFF so a negative Java byte does not sign-extend over
	 * the higher bytes. Four bytes must be readable from position.
	 */
	public static int readLittleEndian32(final int position, final byte[] array) {
		return (array[position] & 0xFF) | (array[position + 1] & 0xFF) << 8 | (array[position + 2] & 0xFF) << 16 | (array[position + 3] & 0xFF) << 24;
	}

	/**
	 * Eight-byte version of the above. Masking with 0xFFL makes every shift run in long
	 * arithmetic, so shifts of 32 to 56 keep their bits.
	 */
	public static long readLittleEndian64(final int position, final byte[] array) {
		return (array[position] & 0xFFL) | (array[position + 1] & 0xFFL) << 8 | (array[position + 2] & 0xFFL) << 16 | (array[position + 3] & 0xFFL) << 24 | (array[position + 4] & 0xFFL) << 32 | (array[position + 5] & 0xFFL) << 40 | (array[position + 6] & 0xFFL) << 48 | (array[position + 7] & 0xFFL) << 56;
	}

	/**
	 * Packed repeated int field: a varint byte count, then varints until that many bytes are used,
	 * each appended to the list. Example: count 03 followed by 96 01 05 yields 150 (0x16 | 1 << 7)
	 * and 5, ending exactly at start + 3.
	 */
	public static int readPackedVarint32(final byte[] array, final int position, final c6_2 list, final e5_2 registers) throws zzmm {
		final x5_2 intList = (x5_2) list;
		final int start = readVarint32(array, position, registers);
		final int end = registers.a + start;
		int offset = start;
		while (offset < end) {
			offset = readVarint32(array, offset, registers);
			intList.n(registers.a);
		}
		// The last varint must end exactly at end. One that runs past it leaves offset above end
		// and raises the truncation error.
		if (offset == end) {
			return offset;
		}
		throw new zzmm("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
	}

	/**
	 * Fast path: a non-negative Java byte has its high bit clear, so it is a complete one-byte
	 * varint from 0 to 127, stored as is.
	 */
	public static int readVarint32(final byte[] array, final int position, final e5_2 registers) {
		final int next = position + 1;
		final byte first = array[position];
		if (first >= 0) {
			registers.a = first;
			return next;
		}
		return readVarint32Slow(first, array, next, registers);
	}

	/**
	 * Each further byte adds 7 bits, lowest bits first. Example: AC 02 gives 0x2C | 2 << 7 = 300.
	 * firstByte arrives as a negative int, so masking with 0x7F drops both the continuation bit
	 * and the sign extension. A terminating byte is non-negative and is shifted unmasked.
	 */
	public static int readVarint32Slow(final int firstByte, final byte[] array, final int position, final e5_2 registers) {
		final byte second = array[position];
		final int afterSecond = position + 1;
		final int low = firstByte & 0x7F;
		if (second >= 0) {
			registers.a = low | second << 7;
			return afterSecond;
		}
		final int twoBytes = low | (second & 0x7F) << 7;
		final int afterThird = position + 2;
		final byte third = array[afterSecond];
		if (third >= 0) {
			registers.a = twoBytes | third << 14;
			return afterThird;
		}
		final int threeBytes = twoBytes | (third & 0x7F) << 14;
		final int afterFourth = position + 3;
		final byte fourth = array[afterThird];
		if (fourth >= 0) {
			registers.a = threeBytes | fourth << 21;
			return afterFourth;
		}
		final int fourBytes = threeBytes | (fourth & 0x7F) << 21;
		int cursor = position + 4;
		final byte fifth = array[afterFourth];
		// The bits of the fifth byte above bit 3 shift past 32 bits and are lost. This is how
		// values written as ten bytes, such as negative ints, come out as their low 32 bits.
		if (fifth >= 0) {
			registers.a = fourBytes | fifth << 28;
			return cursor;
		}
		final int value = fourBytes | (fifth & 0x7F) << 28;
		int next;
		// Skip the remaining continuation bytes; only the low 32 bits are kept.
		while (true) {
			next = cursor + 1;
			if (array[cursor] >= 0) {
				break;
			}
			cursor = next;
		}
		registers.a = value;
		return next;
	}

	/**
	 * 64-bit version, storing into registers.b. After the second byte it loops, adding 7 bits per
	 * byte at shifts 14, 21 and so on, until a byte with its high bit clear; cursor ends just past
	 * that byte.
	 */
	public static int readVarint64(final byte[] array, final int position, final e5_2 registers) {
		long firstByte = array[position];
		int next = position + 1;
		if (firstByte >= 0L) {
			registers.b = firstByte;
			return next;
		}
		int cursor = position + 2;
		byte current = array[next];
		long value = firstByte & 0x7FL | (long) (current & 0x7F) << 7;
		int shift = 7;
		while (current < 0) {
			current = array[cursor];
			shift += 7;
			value |= (long) (current & 0x7F) << shift;
			cursor++;
		}
		registers.b = value;
		return cursor;
	}

	/**
	 * Non-packed repeated int field. position is just past the first tag, so the first value is
	 * read at once. While before limit, each following tag is read, and its value is appended if
	 * the tag equals tag. On a different tag it returns the position before that tag so the caller
	 * reads it as the next field. Example: tag 8 with input 01 08 02 10 appends 1 and 2 and stops
	 * at 10.
	 */
	public static int readRepeatedVarint32(final int tag, final byte[] array, int position, final int limit, final c6_2 list, final e5_2 registers) {
		final x5_2 intList = (x5_2) list;
		position = readVarint32(array, position, registers);
		intList.n(registers.a);
		while (position < limit) {
			final int next = readVarint32(array, position, registers);
			if (tag != registers.a) {
				return position;
			}
			position = readVarint32(array, next, registers);
			intList.n(registers.a);
		}
		return position;
	}

	/**
	 * Takes a new message from schema.g(), fills it through parseMessageWithDepth, then calls
	 * schema.a on it and leaves it in registers.c.
	 */
	public static int parseMessage(final z6_2 schema, final byte[] array, final int position, final int limit, final int endGroup, final e5_2 registers) throws zzmm {
		final w5_2 message = schema.g();
		final int end = parseMessageWithDepth(message, schema, array, position, limit, endGroup, registers);
		schema.a(message);
		registers.c = message;
		return end;
	}

	public static int parseMessageWithDepth(final Object message, final z6_2 schema, final byte[] array, final int position, final int limit, final int endGroup, final e5_2 registers) throws zzmm {
		final s6_2 messageSchema = (s6_2) schema;
		// registers.d is one nesting counter shared by every nested parse. It rises on entry and
		// falls on return, and reaching 100 stops parsing, so at most 99 levels can be open.
		// Example: entering with d at 98 makes it 99 and parsing goes on; entering with 99 throws.
		if (++registers.d >= 100) {
			throw new zzmm("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
		}
		// schema must be an s6_2, or the cast above throws ClassCastException before the depth
		// counter moves.
		final int end = messageSchema.t(message, array, position, limit, endGroup, registers);
		--registers.d;
		registers.c = message;
		return end;
	}

	/**
	 * Reads a varint length and parses exactly that many following bytes into the given message
	 * through schema.i, returning the end. A one-byte length is handled inline. A negative first
	 * byte means more length bytes follow, and readVarint32Slow continues from it.
	 */
	public static int parseLengthPrefixedMessage(final Object message, final z6_2 schema, final byte[] array, final int position, final int limit, final e5_2 registers) throws zzmm {
		int offset = position + 1;
		int length = array[position];
		if (length < 0) {
			offset = readVarint32Slow(length, array, offset, registers);
			length = registers.a;
		}
		// Negative lengths and lengths that run past limit are both rejected as truncated input.
		// Example: limit 10, offset 2 and length 9 fail, since only 8 bytes remain.
		if (length < 0 || length > limit - offset) {
			throw new zzmm("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
		}
		if (++registers.d >= 100) {
			throw new zzmm("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
		}
		final int end = length + offset;
		schema.i(message, array, offset, end, registers);
		--registers.d;
		registers.c = message;
		return end;
	}

	/**
	 * Repeated message field. The first element starts at position, with its tag already consumed,
	 * and later elements are accepted only while the next tag equals tag. On a different tag the
	 * loop stops with offset still at that tag, leaving it to the caller. Each element is a new
	 * message from schema.g(), passed to schema.a and appended to list.
	 */
	public static int parseRepeatedMessage(final z6_2 schema, final int tag, final byte[] array, final int position, final int limit, final c6_2 list, final e5_2 registers) throws zzmm {
		final w5_2 message = schema.g();
		int offset = parseLengthPrefixedMessage(message, schema, array, position, limit, registers);
		schema.a(message);
		registers.c = message;
		list.add(message);
		while (offset < limit) {
			final int next = readVarint32(array, offset, registers);
			if (tag != registers.a) {
				break;
			}
			final w5_2 nextMessage = schema.g();
			offset = parseLengthPrefixedMessage(nextMessage, schema, array, next, limit, registers);
			schema.a(nextMessage);
			registers.c = nextMessage;
			list.add(nextMessage);
		}
		return offset;
	}

	/**
	 * Records a field the schema does not handle into unknownFields under its full tag and returns
	 * the position after it. The low three bits of tag are the protocol-buffers wire type and the
	 * rest is the field number, which must not be zero.
	 */
	public static int skipField(final int tag, final byte[] array, final int position, final int limit, final com.google.android.gms.internal.measurement.d7_2 unknownFields, final e5_2 registers) throws zzmm {
		if (tag >>> 3 == 0) {
			throw new zzmm("Protocol message contained an invalid tag (zero).");
		}
		final int wireType = tag & 0x7;
		if (wireType == 0) {
			// Wire type 0 is a varint, decoded as 64 bits so that values above the int range are
			// kept whole.
			final int end = readVarint64(array, position, registers);
			unknownFields.c(tag, registers.b);
			return end;
		}
		if (wireType != 1) {
			if (wireType != 2) {
				if (wireType != 3) {
					// Wire type 5 is four little-endian bytes. Wire types 4, 6 and 7 reach the
					// exception.
					if (wireType != 5) {
						throw new zzmm("Protocol message contained an invalid tag (zero).");
					}
					unknownFields.c(tag, readLittleEndian32(position, array));
					return position + 4;
				}
				else {
					// Wire type 3 opens a group that ends at the same field number with wire type
					// 4; clearing the low three bits and setting 4 gives that end tag. Example:
					// tag 0x1B (field 3, type 3) has end tag 0x1C. Nested fields are skipped
					// recursively into a fresh set, sharing the depth counter.
					final int endTag = (tag & 0xFFFFFFF8) | 0x4;
					final com.google.android.gms.internal.measurement.d7_2 group = com.google.android.gms.internal.measurement.d7_2.b();
					if (++registers.d >= 100) {
						throw new zzmm("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
					}
					int offset = position;
					int groupTag = 0;
					while (offset < limit) {
						offset = readVarint32(array, offset, registers);
						groupTag = registers.a;
						if (groupTag == endTag) {
							break;
						}
						offset = skipField(groupTag, array, offset, limit, group, registers);
					}
					--registers.d;
					// Success needs the end tag to be seen within limit. Running out of input
					// without it raises the failed-to-parse exception, and only on success is the
					// group recorded under the opening tag.
					if (offset <= limit && groupTag == endTag) {
						unknownFields.c(tag, group);
						return offset;
					}
					throw new zzmm("Failed to parse the message.");
				}
			}
			else {
				// Wire type 2 is a varint length followed by that many bytes, stored as readBytes
				// does and bounded by array.length.
				final int offset = readVarint32(array, position, registers);
				final int length = registers.a;
				if (length < 0) {
					throw new zzmm("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
				}
				if (length <= array.length - offset) {
					if (length == 0) {
						unknownFields.c(tag, com.google.android.gms.internal.measurement.k5_2.b);
					}
					else {
						unknownFields.c(tag, com.google.android.gms.internal.measurement.k5_2.o(offset, length, array));
					}
					return offset + length;
				}
				throw new zzmm("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
			}
		}
		else {
			// Wire type 1 is eight little-endian bytes, and the position advances by exactly 8.
			unknownFields.c(tag, readLittleEndian64(position, array));
			return position + 8;
		}
	}
}
