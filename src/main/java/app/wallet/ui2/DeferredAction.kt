/*
 * A single no-argument callback whose kind number picks one of ten behaviors. Each behavior reads
 * its inputs from the untyped slots first, second and third, and invoke casts them to the types
 * that branch needs. Callers must put matching values in the right slots, or the cast throws when
 * invoke runs. The behaviors are: clearing a focused form field, submitting a ticket, applying a
 * picked date, applying a slider step, pausing a player, choosing a dropdown item, selecting a
 * month, confirming a park, acting on the current pager page, or opening pass details. The
 * secondary constructors reorder their arguments into the primary slots.
 */
package app.wallet.ui2

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.checkout.compose.CfDropDownItem
import app.calendar.SelectMonthEvent
import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel
import app.checkout.screens.TicketSubmitEvent
import app.park.Park
import app.ticket.WalletViewState
import kotlin.jvm.internal.Ref
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import o00.PlayerHandle
import s00.PlayerBridge
import app.tickets2.CategoryFilter
import app.tickets2.Ticket
import app.ui.forms.ContextCallback
import app.ticketdetail.state.PageActionEvent
import java.time.LocalDate

/**
 * Deferred UI action shared by several screens; [kind] selects which captured
 * values are used and what is done with them.
 */
class DeferredAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : () -> Unit {

    /**
     * Takes the function as its third parameter but stores it in first, so callers list second and
     * third before it.
     */
    constructor(second: Any?, third: Any?, first: Function1<*, *>, kind: Int) : this(first, second, third, kind)

    /**
     * Player form: fixes kind to 4 and stores onProgress in first, the player reference in second
     * and the progress state in third, matching what branch 4 reads.
     */
    constructor(
        player: Ref.ObjectRef<PlayerHandle?>,
        onProgress: (Float) -> Unit,
        currentSecond: MutableState<Float?>,
    ) : this(onProgress, player, currentSecond, 4)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    override fun invoke() {
        when (kind) {
            0 -> {
                val onFocusChange = first as (Boolean) -> Unit
                val onBirthDay = second as (SignUpFormField) -> Unit
                val focusedTextKey = third as MutableState<String>
                onFocusChange(false)
                // The birthday field is passed on only when the focused key is "BirthDay". The key
                // is cleared in every case, so a repeated call reports unfocus again but not the
                // birthday.
                if (focusedTextKey.value == "BirthDay") {
                    onBirthDay(SignUpFormField.BirthDay)
                }
                focusedTextKey.value = ""
            }
            1 -> {
                val submitAction = first as (TicketSubmitEvent) -> Unit
                val ticket = second as Ticket
                val context = third as Context
                submitAction(TicketSubmitEvent(ticket, ContextCallback(context, 1)))
            }
            2 -> {
                val datePickerState = second as DatePickerState
                val dismiss = third as () -> Unit
                val onDatePickerChange = first as (kotlinx.datetime.LocalDate) -> Unit
                // selectedDateMillis is null when nothing is picked; then no date is reported, but
                // the picker is still dismissed.
                val selectedMillis = datePickerState.selectedDateMillis
                if (selectedMillis != null) {
                    // The millis are read as a UTC calendar date, e.g. 0 becomes 1970-01-01.
                    onDatePickerChange(
                        Instant.fromEpochMilliseconds(selectedMillis).toLocalDateTime(TimeZone.UTC).date
                    )
                }
                dismiss()
            }
            3 -> {
                val onValueChange = first as (Any?, Boolean) -> Unit
                val values = second as List<*>
                val sliderValueRaw = third as MutableFloatState
                // The slider float is truncated to a list index, e.g. 2.7 selects values[2]; the
                // chosen value is reported with true as the second argument.
                onValueChange(values[sliderValueRaw.floatValue.toInt()], true)
            }
            4 -> {
                val player = second as Ref.ObjectRef<PlayerHandle?>
                val onProgress = first as (Float) -> Unit
                val currentSecond = third as MutableState<Float?>
                val playerHandle = player.element
                // The player reference may still be empty; then pausing is skipped, but progress
                // is still reported.
                if (playerHandle != null) {
                    // Pausing works by calling the bridge's "pauseVideo" function on its view.
                    val playerBridge = playerHandle as PlayerBridge
                    playerBridge.callFunction(playerBridge.view, "pauseVideo")
                }
                // A null current second is reported as 0.
                onProgress(currentSecond.value ?: 0f)
            }
            5 -> {
                val onItemSelected = first as (Any?) -> Unit
                val item = second as CfDropDownItem
                val expanded = third as MutableState<Boolean>
                onItemSelected(item.key)
                // The dropdown is collapsed only after the key has been reported.
                expanded.value = false
            }
            6 -> {
                val action = first as (SelectMonthEvent) -> Unit
                val date = second as LocalDate
                val isMonthSelectorVisible = third as MutableState<Boolean>
                action(SelectMonthEvent(date))
                isMonthSelectorVisible.value = false
            }
            7 -> {
                val afterSelection = second as (() -> Unit)?
                val selectedPark = third as MutableState<Park?>
                val onParkSelected = first as (Park) -> Unit
                val park = selectedPark.value
                // With no park chosen nothing is reported, but afterSelection still runs if it was
                // given.
                if (park != null) {
                    onParkSelected(park)
                }
                afterSelection?.invoke()
            }
            8 -> {
                val action = first as (PageActionEvent) -> Unit
                val pagerState = second as PagerState
                val context = third as Context
                // The page is read when the action fires, so it reflects the page showing at that
                // moment.
                val page = pagerState.currentPage
                action(PageActionEvent(page, ContextCallback(context, 5)))
            }
            else -> {
                val model = first as PassesAndTicketsViewModel
                val selectedFilterType = second as CategoryFilter
                val parentState = third as WalletViewState
                // Any kind other than 0–8 lands here; both boolean flags are passed as false.
                model.openPassDetails(selectedFilterType, parentState.barcode, false, false)
            }
        }
    }
}
