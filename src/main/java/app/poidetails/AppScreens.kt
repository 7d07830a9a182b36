/*
 * Compose screens and helpers used around the app. The form, card and button draw UI and report
 * every user event back through callbacks such as submitAction, so all form state is owned by the
 * caller. The plain helpers work on a Room/SQLite database, on the platform's home directory, and
 * on coroutine tracing context around a file load. The string helpers read resources through
 * localResources or the Android Context and must run inside composition. The only mutable state
 * shared across calls is instanceCache, which getLoggingClient creates under instanceCacheLock on
 * first use and reuses afterwards.
 */
package app.poidetails

import actions.IconActionButton
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import buttons.PrimaryButton
import buttons.TextLink
import cache.InstanceCache
import cards.AppCard
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.privacypolicy.PrivacyPolicyViewModel
import demographics.DemographicInfoAction
import demographics.DemographicInfoState
import events.EventCarousel
import events.EventItem
import eventslanding.EventsLandingAction
import eventslanding.EventsLandingState
import fields.PasswordTextField
import files.FileLoader
import items.ItemCardContent
import items.ItemModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import logging.AppLog
import org.koin.androidx.compose.koinViewModel
import platform.JvmPlatform
import platform.OsFamily
import platform.Platform
import prefs.PreferenceKey
import resetpassword.ResetPasswordAction
import resetpassword.ResetPasswordState
import saveable.StateSaver
import shows.ShowItem
import spacing.VerticalSpacer
import spans.recordException
import spans.setAttribute
import telemetry.telemetryOf
import theme.linkStyle
import toolbar.AppTopBar
import tracecontext.ParentContextElement
import tracescope.TraceScopeElement
import tracescope.TraceScopes
import tracing.Span
import tracing.SpanContextElement
import tracing.SpanStatus
import ui.PrivacyPolicyScreen
import ui.localResources
import widgets.AppTextField
import widgets.BirthdayPickerDialog

@JvmField
var instanceCache: InstanceCache? = null

/**
 * Monitor that guards the null check and creation of instanceCache, so two concurrent callers
 * cannot each build their own cache.
 */
private val instanceCacheLock = Any()

/**
 * Emits no UI, for places where a composable slot has to be filled with nothing.
 */
@Composable
fun BlankContent() {
}

/**
 * Stateless form: each edit, focus loss, picker open or close and submit goes to submitAction, and
 * the caller passes the updated state back in. The only thing the form remembers itself is which
 * field last had focus.
 */
@Composable
fun CalsaRioForm(state: DemographicInfoState, submitAction: (DemographicInfoAction) -> Unit) {
    val focusManager = LocalFocusManager.current
    // Attached only to the first-name field, so the effect below moves the cursor there when the
    // form first appears.
    val focusRequester = remember { FocusRequester() }
    // Key of the field that last received focus
    val focusedField = remember { mutableStateOf("") }
    // Keyed on Unit, so it runs once when the form enters composition and not on each
    // recomposition. By then the focusRequester modifier on the first-name field is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    val firstName = state.firstName
    val lastName = state.lastName
    val birthday = state.birthday
    // Restarts whenever one of the three validity flags changes, and clears focus (closing the
    // keyboard) once all three are valid. Example: with first name and birthday already valid,
    // typing the last character that makes the last name valid drops focus immediately.
    LaunchedEffect(firstName.isValid, lastName.isValid, birthday.isValid) {
        if (state.firstName.isValid && state.lastName.isValid && state.birthday.isValid) {
            focusManager.clearFocus()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(31.dp))
        com.bumptech.glide.c_2.b(
            Modifier.testTag("label_demographic_heading"),
            R.string.season_pass_upgrade_demographic_info_title,
            fontSize = 26.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(14.dp))
        MaterialText(
            text = getStringRes(R.string.season_pass_upgrade_demographic_info_description),
            modifier = Modifier.testTag("label_demographic_instructions"),
            style = appTypography().bodyMedium.copy(textAlign = TextAlign.Center)
        )
        Spacer(Modifier.height(30.dp))
        AppTextField(
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Records this field as the one holding focus. A later unfocused event
                        // from this field is then reported, while unfocused events for a field the
                        // user never entered are ignored.
                        focusedField.value = "firstName"
                    } else if (focusedField.value == "firstName") {
                        // onFocusChanged also delivers an unfocused state when the field is first
                        // attached. Matching focusedField keeps that initial event from being sent
                        // as FirstNameFocusLost.
                        submitAction(DemographicInfoAction.FirstNameFocusLost)
                    }
                },
            label = R.string.signUp_name_label,
            backgroundColor = appColors().inputBackground,
            error = firstName.error?.asString(),
            onValueChange = { submitAction(DemographicInfoAction.FirstNameChanged(it)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            value = firstName.value,
            labelTestTag = "label_input_first_name",
            inputTestTag = "input_first_name",
            errorTestTag = "error_input_first_name"
        )
        Spacer(Modifier.height(24.dp))
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        focusedField.value = "lastName"
                    } else if (focusedField.value == "lastName") {
                        // Same rule as the first-name field: LastNameFocusLost is only sent if
                        // this field was the last one focused.
                        submitAction(DemographicInfoAction.LastNameFocusLost)
                    }
                },
            label = R.string.signUp_lastName_label,
            backgroundColor = appColors().inputBackground,
            error = lastName.error?.asString(),
            onValueChange = { submitAction(DemographicInfoAction.LastNameChanged(it)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            value = lastName.value,
            labelTestTag = "label_input_last_name",
            inputTestTag = "input_last_name",
            errorTestTag = "error_input_last_name"
        )
        Spacer(Modifier.height(24.dp))
        // Shows the stored date as month/day/year, for example 2001-03-09 becomes "03/09/2001". It
        // is an empty string while no birthday has been chosen.
        val birthdayText = birthday.value?.toJavaLocalDate()?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) ?: ""
        // The birthday cannot be typed: onValueChange ignores input. The only way to change the
        // value is tapping, which marks the field focused and asks the caller to open the picker.
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        focusedField.value = "birthday"
                    } else if (focusedField.value == "birthday") {
                        // Sent only while focusedField still says "birthday". The picker callbacks
                        // below reset that marker first, so closing the picker does not count as
                        // leaving the field.
                        submitAction(DemographicInfoAction.BirthdayFocusLost)
                    }
                },
            label = R.string.signUp_birthday_label,
            placeholder = R.string.signUp_birthday_hint,
            backgroundColor = appColors().inputBackground,
            error = birthday.error?.asString(),
            onValueChange = {},
            value = birthdayText,
            trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
            onClick = {
                focusedField.value = "birthday"
                submitAction(DemographicInfoAction.OpenBirthdayPicker)
            },
            labelTestTag = "label_input_birthday",
            inputTestTag = "input_birthday",
            errorTestTag = "error_input_birthday"
        )
        // The dialog is shown purely from state.showBirthdayPicker. Whether it opens or closes is
        // decided by the caller reacting to OpenBirthdayPicker, BirthdayChanged and
        // CloseBirthdayPicker.
        if (state.showBirthdayPicker) {
            // Both callbacks set focusedField to "" before clearing focus, so the resulting focus
            // change does not match "birthday" and no BirthdayFocusLost follows. isDateSelectable
            // returns true for every date, so the dialog applies no restriction itself.
            BirthdayPickerDialog(
                onDateSelected = { date ->
                    submitAction(DemographicInfoAction.BirthdayChanged(date))
                    focusedField.value = ""
                    focusManager.clearFocus()
                },
                onDismiss = {
                    focusedField.value = ""
                    focusManager.clearFocus()
                    submitAction(DemographicInfoAction.CloseBirthdayPicker)
                },
                isDateSelectable = { true }
            )
        }
        // Recomputed only when one of the three field objects differs from the previous
        // composition. The result is the same validity rule the focus-clearing effect uses.
        val isConfirmEnabled = remember(firstName, lastName, birthday) {
            firstName.isValid && lastName.isValid && birthday.isValid
        }
        Spacer(Modifier.size(40.dp))
        // Submit can only be triggered once all three fields report valid, because the button
        // stays disabled otherwise.
        PrimaryButton(
            text = getStringRes(R.string.confirm),
            modifier = Modifier.fillMaxWidth().testTag("button_confirm"),
            onClick = { submitAction(DemographicInfoAction.Submit) },
            enabled = isConfirmEnabled
        )
        Spacer(Modifier.size(64.dp))
    }
}

/**
 * Fixed-size tappable card. The test tag is the prefix joined with the index, for example "saved_"
 * and 3 give "saved_3", so the prefix must differ between lists that appear on the same screen.
 */
@Composable
fun ItemCard(index: Int, model: ItemModel, onClick: () -> Unit, onRemove: () -> Unit, testTagPrefix: String) {
    AppCard(
        modifier = Modifier
            .width(175.dp)
            .height(216.dp)
            .background(LocalAppColors.current.cardBackground, RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .testTag(testTagPrefix + index),
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // onRemove goes to the card content, while a tap anywhere on the card runs onClick.
        ItemCardContent(model, onRemove)
    }
}

@Composable
fun WalkTimeNavigateButton(
    modifier: Modifier = Modifier,
    walkTime: Duration = Duration.ZERO,
    onNavigate: () -> Unit,
    enabled: Boolean,
) {
    val icon = painterResource(R.drawable.ic_navigate)
    val title = getStringRes(R.string.poi_details_navigate)
    // Whole minutes are truncated, not rounded: 90 seconds shows as 1 minute and 59 seconds as 0.
    // The same number serves as the plural quantity and as the format argument.
    val walkMinutes = walkTime.toLong(DurationUnit.MINUTES).toInt()
    IconActionButton(
        icon = icon,
        title = title,
        subtitle = localResources().getQuantityString(R.plurals.poi_details_walk_time, walkMinutes, walkMinutes),
        onClick = onNavigate,
        modifier = modifier.testTag("button_navigate"),
        enabled = enabled
    )
}

/**
 * Removes every trigger whose name begins with room_fts_content_sync_ and leaves all other
 * triggers in place.
 */
fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
    // Names are collected into a list first, so the sqlite_master cursor is fully read and closed
    // before any DROP statement changes the schema.
    val existingTriggers = buildList {
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }
    existingTriggers.forEach { triggerName ->
        if (triggerName.startsWith("room_fts_content_sync_")) {
            // IF EXISTS makes a name that is already gone a no-op instead of an error.
            db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

fun isSameValue(first: Int, second: Int): Boolean = first == second

/**
 * Maps an id to its localized string through the Context resources. Any id not listed falls
 * through to the else branch, which returns an empty string.
 */
@Composable
fun resolveContentDescription(id: Int): String {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val resources = context.resources

    return when (id) {
        s1.j8_2.b -> resources.getString(R.string.navigation_menu)
        s1.j8_2.c -> resources.getString(R.string.close_drawer)
        s1.j8_2.d -> resources.getString(R.string.close_sheet)
        s1.j8_2.e -> resources.getString(R.string.default_error_message)
        s1.j8_2.f -> resources.getString(R.string.dropdown_menu)
        s1.j8_2.g -> resources.getString(R.string.range_start)
        s1.j8_2.h -> resources.getString(R.string.range_end)
        s1.j8_2.i -> resources.getString(R.string.dialog)
        s1.j8_2.j -> resources.getString(R.string.expanded)
        s1.j8_2.k -> resources.getString(R.string.collapsed)
        s1.j8_2.l -> resources.getString(R.string.snackbar_dismiss)
        s1.j8_2.m -> resources.getString(R.string.search_bar_search)
        s1.j8_2.n -> resources.getString(R.string.suggestions_available)
        s1.j8_2.o -> resources.getString(R.string.date_picker_title)
        s1.j8_2.p -> resources.getString(R.string.date_picker_headline)
        s1.j8_2.q -> resources.getString(R.string.date_picker_year_picker_pane_title)
        s1.j8_2.r -> resources.getString(R.string.date_picker_switch_to_year_selection)
        s1.j8_2.s -> resources.getString(R.string.date_picker_switch_to_day_selection)
        s1.j8_2.t -> resources.getString(R.string.date_picker_switch_to_next_month)
        s1.j8_2.u -> resources.getString(R.string.date_picker_switch_to_previous_month)
        s1.j8_2.v -> resources.getString(R.string.date_picker_navigate_to_year_description)
        s1.j8_2.w -> resources.getString(R.string.date_picker_headline_description)
        s1.j8_2.x -> resources.getString(R.string.date_picker_no_selection_description)
        s1.j8_2.y -> resources.getString(R.string.date_picker_today_description)
        s1.j8_2.z -> resources.getString(R.string.date_picker_scroll_to_later_years)
        s1.j8_2.A -> resources.getString(R.string.date_picker_scroll_to_earlier_years)
        s1.j8_2.B -> resources.getString(R.string.date_input_title)
        s1.j8_2.C -> resources.getString(R.string.date_input_headline)
        s1.j8_2.D -> resources.getString(R.string.date_input_label)
        s1.j8_2.E -> resources.getString(R.string.date_input_headline_description)
        s1.j8_2.F -> resources.getString(R.string.date_input_no_input_description)
        s1.j8_2.G -> resources.getString(R.string.date_input_invalid_not_allowed)
        s1.j8_2.H -> resources.getString(R.string.date_input_invalid_for_pattern)
        s1.j8_2.I -> resources.getString(R.string.date_input_invalid_year_range)
        s1.j8_2.J -> resources.getString(R.string.date_picker_switch_to_calendar_mode)
        s1.j8_2.K -> resources.getString(R.string.date_picker_switch_to_input_mode)
        s1.j8_2.L -> resources.getString(R.string.date_range_picker_title)
        s1.j8_2.M -> resources.getString(R.string.date_range_picker_start_headline)
        s1.j8_2.N -> resources.getString(R.string.date_range_picker_end_headline)
        s1.j8_2.O -> resources.getString(R.string.date_range_picker_scroll_to_next_month)
        s1.j8_2.P -> resources.getString(R.string.date_range_picker_scroll_to_previous_month)
        s1.j8_2.Q -> resources.getString(R.string.date_range_picker_day_in_range)
        s1.j8_2.R -> resources.getString(R.string.date_range_input_title)
        s1.j8_2.S -> resources.getString(R.string.date_range_input_invalid_range_input)
        s1.j8_2.T -> resources.getString(R.string.m3c_bottom_sheet_pane_title)
        s1.j8_2.U -> resources.getString(R.string.bottom_sheet_drag_handle_description)
        s1.j8_2.V -> resources.getString(R.string.bottom_sheet_collapse_description)
        s1.j8_2.W -> resources.getString(R.string.bottom_sheet_dismiss_description)
        s1.j8_2.X -> resources.getString(R.string.bottom_sheet_expand_description)
        s1.j8_2.Y -> resources.getString(R.string.tooltip_long_press_label)
        s1.j8_2.Z -> resources.getString(R.string.time_picker_am)
        s1.j8_2.a0 -> resources.getString(R.string.time_picker_pm)
        s1.j8_2.b0 -> resources.getString(R.string.time_picker_period_toggle_description)
        s1.j8_2.d0 -> resources.getString(R.string.time_picker_minute_selection)
        s1.j8_2.c0 -> resources.getString(R.string.time_picker_hour_selection)
        s1.j8_2.e0 -> resources.getString(R.string.time_picker_hour_suffix)
        s1.j8_2.g0 -> resources.getString(R.string.time_picker_minute_suffix)
        s1.j8_2.f0 -> resources.getString(R.string.time_picker_hour_24h_suffix)
        s1.j8_2.h0 -> resources.getString(R.string.time_picker_hour)
        s1.j8_2.i0 -> resources.getString(R.string.time_picker_minute)
        s1.j8_2.j0 -> resources.getString(R.string.time_picker_hour_text_field)
        s1.j8_2.k0 -> resources.getString(R.string.time_picker_minute_text_field)
        s1.j8_2.l0 -> resources.getString(R.string.tooltip_pane_description)
        else -> ""
    }
}

/**
 * Returns the span carried by a SpanContextElement in this context, or null when the context has
 * no such element.
 */
fun CoroutineContext.currentSpan(): Span? = this[SpanContextElement.Key]?.span

/**
 * Adapts a two-argument save function and a restore function into a StateSaver. The scope and
 * value are passed through unchanged.
 */
fun listStateSaver(restore: (Any?) -> Any?, save: (Any?, Any?) -> Any?): StateSaver =
    StateSaver(restore) { scope, value -> save(scope, value) }

/**
 * Runs loader.load inside a coroutine context that carries a span element and a trace scope, and
 * returns whatever the loader returns. On failure it marks the span and rethrows the same
 * exception.
 */
suspend fun loadWithSpan(platform: Platform, path: String, loader: FileLoader): Any? {
    var parentContext: CoroutineContext = EmptyCoroutineContext
    telemetryOf(coroutineContext).tracer()
    // Throws straight away if the calling coroutine is already cancelled, before any context is
    // built or the loader is called.
    coroutineContext.ensureActive()
    val span = Span.Invalid
    try {
        // ROOT is chosen only when a parent context with a span context is present. Otherwise any
        // TraceScopeElement already in the caller's context is carried over, and if none exists,
        // parentContext stays empty.
        val traceScope = if (coroutineContext[ParentContextElement.Key]?.parent?.spanContext() != null) {
            TraceScopes.ROOT
        } else {
            null
        }
        if (traceScope != null) {
            parentContext = TraceScopeElement(traceScope)
        } else {
            coroutineContext[TraceScopeElement.Key]?.let { parentContext = it }
        }
        // The span element and the chosen scope are added on top of the caller's context for the
        // duration of the load only.
        return withContext(SpanContextElement(span) + parentContext) {
            loader.load(platform, path)
        }
    } catch (e: Exception) {
        // Cancellation is only tagged with an attribute, while every other exception sets ERROR
        // status and is recorded. In both cases the exception is rethrown, so callers still see
        // it.
        if (e is CancellationException) {
            span.setAttribute("cancelled", true)
        } else {
            span.setStatus(SpanStatus.ERROR)
            span.recordException(e)
        }
        throw e
    }
}

// Replaces a leading '~' with the user's home directory
fun expandHomePath(platform: Platform, path: String): String {
    // The tilde check ignores surrounding whitespace, and any path not starting with '~' is
    // returned as given.
    if (!path.trim().toString().startsWith('~')) {
        return path
    }
    // Throws ClassCastException when the platform is not a JvmPlatform, which is why the tilde
    // check comes first: other paths never reach this cast.
    val jvmPlatform = platform as JvmPlatform
    // On Windows or an unknown OS the lookup order is HOME, then USERPROFILE, then HOMEDRIVE
    // joined with HOMEPATH (only if both are set), then the user.home system property. Other
    // systems try HOME and then user.home.
    val home = when (jvmPlatform.osInfo().family) {
        OsFamily.Unknown, OsFamily.Windows ->
            jvmPlatform.getenv("HOME")
                ?: jvmPlatform.getenv("USERPROFILE")
                ?: run {
                    val homeDrive = jvmPlatform.getenv("HOMEDRIVE")
                    val homePath = jvmPlatform.getenv("HOMEPATH")
                    if (homeDrive != null && homePath != null) homeDrive + homePath else null
                }
                ?: System.getProperty("user.home")
        else -> jvmPlatform.getenv("HOME") ?: System.getProperty("user.home")
    } ?: throw IllegalStateException("Unable to determine user home directory")
    // Keeps everything after the tilde. Example: with HOME set to /home/ana, "~/maps" becomes
    // "/home/ana/maps" and "~" alone becomes "/home/ana".
    return home + path.substring(1)
}

// Copies the rows into memory when the cursor window cannot hold all of them
fun runQuery(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor {
    // Without maybeCopy, or for a cursor that is not windowed, the query cursor is returned
    // unchanged.
    val cursor = db.query(sqLiteQuery, null)
    if (maybeCopy && cursor is AbstractWindowedCursor) {
        val rowsInCursor = cursor.count
        // A cursor with no window is treated as if its window held every row, so no copy is made.
        val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else rowsInCursor
        // Example: 5000 rows against a window holding 2000 means the rows do not fit, so they are
        // copied.
        if (rowsInWindow < rowsInCursor) {
            // use closes the original cursor once the copy is built, so the caller owns and must
            // close only the returned MatrixCursor.
            return cursor.use { c ->
                val copy = MatrixCursor(c.columnNames, c.count)
                while (c.moveToNext()) {
                    val row = arrayOfNulls<Any?>(c.columnCount)
                    val columnCount = c.columnCount
                    for (index in 0 until columnCount) {
                        // Each cell keeps its SQLite storage type: integers become Long, floats
                        // Double, text String and blobs ByteArray. Any other type code throws.
                        row[index] = when (c.getType(index)) {
                            Cursor.FIELD_TYPE_NULL -> null
                            Cursor.FIELD_TYPE_INTEGER -> c.getLong(index)
                            Cursor.FIELD_TYPE_FLOAT -> c.getDouble(index)
                            Cursor.FIELD_TYPE_STRING -> c.getString(index)
                            Cursor.FIELD_TYPE_BLOB -> c.getBlob(index)
                            else -> throw IllegalStateException()
                        }
                    }
                    copy.addRow(row)
                }
                copy
            }
        }
    }
    return cursor
}

fun stringKey(name: String): PreferenceKey = PreferenceKey(name)

/**
 * Looks up a plain string through localResources. It must be called from composition.
 */
@Composable
fun getStringRes(id: Int): String {
    return localResources().getString(id)
}

@Composable
fun getFormattedString(id: Int, vararg args: Any): String {
    return localResources().getString(id, *args)
}

@Synchronized
fun getLoggingClient(name: String): LoggingClient {
    // Both required options are always set, so the missing-options branch is never taken
    val setFlags = (0 or 1 or 2).toByte()
    if (setFlags.toInt() == 3) {
        val options = LoggingOptions(name, true, 1)
        synchronized(instanceCacheLock) {
            // Lazy creation inside the lock. Each later call reuses the cache built by the first
            // call.
            if (instanceCache == null) {
                instanceCache = InstanceCache(1)
            }
            // The cached entry is cast to LoggingClient, so an object of any other type stored
            // under these options would throw ClassCastException here.
            return instanceCache!!.get(options) as LoggingClient
        }
    }
    val missing = StringBuilder()
    if ((setFlags.toInt() and 1) == 0) {
        missing.append(" enableFirelog")
    }
    if ((setFlags.toInt() and 2) == 0) {
        missing.append(" firelogEventType")
    }
    throw IllegalStateException("Missing required properties:" + missing.toString())
}
