/*
 * Builds several Compose UI pieces (a boarding-pass screen, a buy button, a park card with a
 * preview body, a category grid and a flagged list card), plus pointer-input helpers that run a
 * gesture block in a loop. It also parses lines of an indented key/value text format and turns an
 * outgoing payload into bytes. The parsers share state through their arguments: the caller passes
 * in the current section and last entry. An indented line becomes a continuation only when that
 * entry has a value, and a nested entry only when its value is empty, so for a given entry at most
 * one of the two applies.
 */
package app.sellalor

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAny
import com.cedarfair.dorneypark.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

object SellaLor {

    /**
     * Stacks the footer above a second full-size column, so the centered text sits in the space
     * left below the footer; the footer tap calls onClick with Unit.
     */
    @Composable
    fun showBoardingPass(
        onClick: (Unit) -> Unit
    ){

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PoiFooter(
                textLabel = "Boarding pass",
                onClick = {
                    onClick(Unit)
                }
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "Boarding pass",
                )
            }
        }
    }

    @Composable
    fun buyProductsButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        enabled: Boolean
    ) {
        // The test tag is added on top of the caller's modifier, so tests can find the button
        // whatever modifier is passed in.
        IconTextButton(
            icon = painterResource(id = R.drawable.ic_buy_products),
            text = stringResource(id = R.string.home_screen_buy_products),
            onClick = onClick,
            modifier = modifier.testTag("button_buy_products"),
            enabled = enabled
        )
    }

    @Composable
    fun parkCard(
        modifier: Modifier = Modifier,
        isSelected: Boolean,
        name: String,
        parkDescription: String?,
        subtitle: String,
        isOpen: Boolean,
        parkDistance: String?,
        parkHours: String?,
        parkStatus: String?,
        parkStatusColor: Boolean,
        openString: String?,
        closedString: Boolean = false,
        onDetailsClick: () -> Unit,
        onNavigateClick: () -> Unit,
    ) {
        // The navigate action is only offered for the selected card
        val navigateAction: (@Composable () -> Unit)? = if (isSelected) {
            { NavigateButton(onClick = onNavigateClick) }
        } else {
            null
        }
        // Arguments reach poiPreview by position: parkDescription becomes the location line,
        // isOpen decides whether subtitle is shown, and openString appears on the right only while
        // isSelected is true.
        PoiCard(
            modifier = modifier,
            imageUrl = parkStatus,
            content = {
                poiPreview(
                    name,
                    subtitle,
                    parkDescription,
                    isOpen,
                    parkDistance,
                    parkHours,
                    isSelected,
                    openString,
                )
            },
            trailingContent = navigateAction,
            onClick = onDetailsClick,
            highlighted = parkStatusColor,
            compact = closedString,
        )
    }

    @Composable
    fun relatedCategories(
        modifier: Modifier = Modifier,
        heading: String,
        relatedCategories: List<ItemsServer>,
        columns: Int = 2,
        onCategoryClick: (ItemsServer) -> Unit,
    ) {
        Column(
            modifier = modifier
        ) {
            Text(
                text = heading,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headlineSmall.copy(color = AppTheme.colors.headingText),
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Each category is passed as a separate child of CategoryRow, and columns is forwarded
            // to it unchanged, 2 by default; every item reports its own ItemsServer to
            // onCategoryClick.
            CategoryRow(columns = columns) {
                relatedCategories.forEach { category ->
                    RelatedCategoryItem(
                        category = category,
                        onClick = onCategoryClick
                    )
                }
            }
        }
    }

    @Composable
    fun listItemWithFlag(
        modifier: Modifier = Modifier,
        itemName: String? = null,
        sort: Boolean = true,
        onClick: () -> Unit,
        subMenuItem: @Composable () -> Unit,
    ) {
        // The Box lets the flag label overlay the card rather than sit beside it.
        Box(
            modifier = modifier
        ) {
            Card(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable(enabled = sort, onClick = { onClick() }),
                colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
                shape = RoundedCornerShape(10),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            ) {
                subMenuItem()
            }

            // Flag label pinned to the top end corner of the card
            if (itemName != null) {
                FlagLabel(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 24.dp)
                        .testTag("label_new_item_flag"),
                    text = itemName,
                )
            }
        }
    }


    @Composable
    fun poiPreview(
        poiName: String,
        poiCategoryName: String,
        poiLocation: String?,
        locationEnabled: Boolean,
        poiDistance: String?,
        poiWaitTime: String?,
        isWaitTimeShown: Boolean,
        waitTimeDescription: String?,
    ) {
        // The weighted column takes whatever width the right-hand wait-time text leaves over.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
            ) {
                Text(
                    text = poiName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("poi_preview_name"),
                    style = AppTheme.typography.headlineSmall,
                    color = AppTheme.colors.titleText,
                )
                // The 5dp gap after the category line is added only when that line is shown, so
                // there is no double gap when it is hidden.
                VerticalSpacer(5.dp)
                if (locationEnabled) {
                    Text(
                        text = poiCategoryName,
                        style = AppTheme.typography.labelMedium,
                        color = AppTheme.colors.secondaryText,
                    )
                    VerticalSpacer(5.dp)
                }
                // Each optional line is drawn only when its value is non-null.
                poiLocation?.let {
                    Text(
                        text = poiLocation,
                        style = AppTheme.typography.labelMedium,
                        color = AppTheme.colors.secondaryText,
                    )
                }
                poiDistance?.let {
                    Text(
                        stringResource(R.string.explore_list_cabana_type, poiDistance),
                        style = AppTheme.typography.labelMedium,
                        color = AppTheme.colors.secondaryText,
                    )
                }
                poiWaitTime?.let {
                    Text(
                        stringResource(R.string.explore_list_park_section, poiWaitTime),
                        style = AppTheme.typography.labelMedium,
                        color = AppTheme.colors.secondaryText,
                    )
                }
            }
            // Both conditions must hold: a non-null description alone is not shown while
            // isWaitTimeShown is false.
            if (isWaitTimeShown && waitTimeDescription != null) {
                Text(
                    text = waitTimeDescription,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .testTag("poi_preview_distance"),
                    style = AppTheme.typography.labelLarge,
                    color = AppTheme.colors.secondaryText,
                    textAlign = TextAlign.End,
                )
            }
        }
    }

    suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
        // Nothing to wait for when no pointer is currently pressed
        if (!currentEvent.changes.fastAny { it.pressed }) {
            return
        }
        // The Final pass lets other handlers see each event before this loop checks it again. The
        // loop returns on the first event in which no change is pressed.
        do {
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.fastAny { it.pressed })
    }

    /**
     * Runs block once per gesture and then waits until every pointer is lifted, so the next run
     * cannot start in the middle of a press.
     */
    suspend fun PointerInputScope.awaitGestures(block: suspend AwaitPointerEventScope.() -> Unit) {
        // The outer coroutine context is captured because the loop needs to stop once the
        // pointerInput coroutine is cancelled.
        val context = coroutineContext
        awaitPointerEventScope {
            while (context.isActive) {
                block()
                awaitAllPointersUp()
            }
        }
    }

    // An indented line continues the value of the previous entry
    fun parseContinuation(input: InputLine, entry: Entry?): ContinuationLine? {
        // The line is assumed to be non-empty, since first() throws on an empty string.
        val text = input.text
        if (text.first().isWhitespace()) {
            // A line holding only whitespace yields null. Example: "  more text" after an entry
            // whose value is "a" gives ContinuationLine("more text"), but after an entry whose
            // value is empty it gives null.
            if (!text.substring(1).isBlank() && entry != null && entry.value.length != 0) {
                return ContinuationLine(text.trim())
            }
        }
        return null
    }

    fun isMediaStoreUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    /**
     * Only an unindented key/value line can start an entry, and it is rejected with null when no
     * section is open yet.
     */
    fun parseEntry(input: InputLine, section: Section?): Entry? {
        val text = input.text
        if (!text.first().isWhitespace() && isKeyValueLine(text)) {
            if (section == null) {
                return null
            }
            val (key, rawValue) = splitKeyValue(text)
            // Drop trailing " #" and " ;" comments from the value
            val value = rawValue.substringBefore(" #").substringBefore(" ;")
            return Entry(key, value)
        }
        return null
    }

    /**
     * Returns null only for EmptyPayload; byte-array payloads are returned as they are, and
     * channel payloads are read to the end by suspending.
     */
    suspend fun readBytes(payload: OutgoingPayload): ByteArray? = when (payload) {
        is EmptyPayload -> null
        is ByteArrayPayload -> payload.bytes
        is ChannelPayload -> payload.channel.readAll().toBytes()
        is WriterPayload -> {
            // source() is called on the caller's context, and only the conversion to bytes is
            // moved onto the IO dispatcher.
            val source = payload.source()
            withContext(Dispatchers.IO) {
                source.toByteArray()
            }
        }
    }

    // An indented key/value line under an entry without a value
    fun parseNestedEntry(input: InputLine, entry: Entry?): NestedEntry? {
        val text = input.text
        if (text.first().isWhitespace()) {
            val trimmed = text.trimStart()
            // The key/value check runs on the trimmed text, and the entry must have an empty
            // value; an entry with a value is left to parseContinuation.
            if (isKeyValueLine(trimmed) && entry != null && entry.value.length <= 0) {
                // The split is done on the untrimmed text, so the key keeps the line's leading
                // whitespace unless splitKeyValue removes it.
                val (key, value) = splitKeyValue(text)
                return NestedEntry(key, value)
            }
            return null
        }
        return null
    }

}
