/*
 * Collects unrelated helpers: Compose screens for an empty wallet and a pass lookup form, a
 * wrapper that hosts a Google Pay button view, JSON and HTTP header parsing, tag cleanup,
 * coroutine delay and context helpers, Kotlin reflection helpers for inline classes, a buffered
 * short writer and set utilities. The functions share no state, so each can be called on its own
 * and in any order. The only chains of calls are within groups: unboxReceiverIfInline uses
 * expectedReceiverTypeOf, inlineClassOfType and findUnboxMethod; delayDuration goes through
 * delayMillis and delayOf; parseHeaderValues uses addHeaderParam and trimmedSubstring.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.poidetails

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cedarfair.dorneypark.R
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.urbanairship.UALog
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import io.ktor.utils.io.core.InsufficientSpaceException
import io.ktor.utils.io.core.Output
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.calls.BoundCaller
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.calls.InlineClassAwareCaller
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.resolve.isGetterOfUnderlyingPropertyOfInlineClass
import kotlin.reflect.jvm.internal.impl.resolve.isInlineClass
import kotlin.reflect.jvm.internal.impl.resolve.isInlineClassType
import kotlin.reflect.jvm.internal.impl.resolve.isUnderlyingPropertyOfInlineClass
import kotlin.reflect.jvm.internal.impl.resolve.substitutedUnderlyingType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.toJavaClass
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.flowScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.toJavaLocalDate

/**
 * Hosts a classic PayButton view in Compose, built from the given theme, type, radius and
 * allowed-payment-methods string.
 */
@Composable
fun GooglePayButton(
    onClick: () -> Unit,
    allowedPaymentMethods: String,
    modifier: Modifier = Modifier,
    theme: ButtonTheme = ButtonTheme.Dark,
    type: ButtonType = ButtonType.Buy,
    radius: Dp = 100.dp,
) {
    // The view factory is remembered, keyed on every input including onClick, so a new factory
    // lambda is built only when one of them changes.
    val factory = remember(theme, type, radius, allowedPaymentMethods, onClick) {
        { context: Context ->
            PayButton(context).apply {
                // The corner radius passes the raw Dp number truncated to Int, so 100.dp gives 100
                // and 12.5.dp gives 12; allowedPaymentMethods is handed to the builder unchanged.
                initialize(
                    ButtonOptions.newBuilder()
                        .setButtonTheme(theme.value)
                        .setButtonType(type.value)
                        .setCornerRadius(radius.value.toInt())
                        .setAllowedPaymentMethods(allowedPaymentMethods)
                        .build()
                )
                // The listener calls the onClick captured when this factory was built.
                setOnClickListener { onClick() }
            }
        }
    }
    // AndroidView calls the factory with a Context to create the PayButton.
    AndroidView(
        factory = factory,
        modifier = modifier,
    )
}

/**
 * Converts a JSON object of string arrays into a map of string sets, for example {"a":["x",1,"y"]}
 * gives {a={x,y}}; a JSON null, a non-object or an object with no entries all give null.
 */
fun JsonValue.parseStringSetMap(): HashMap<String, HashSet<String>>? =
    if (isNull) {
        // A JSON null is handled up front and never reaches the map building.
        null
    } else {
        hashMapOf<String, HashSet<String>>().apply {
            // A value that is not a JsonMap leaves the map empty, which the takeUnless below turns
            // into null.
            if (value is JsonMap) {
                for ((key, value) in optMap()) {
                    put(key, hashSetOf<String>().apply {
                        for (stringValue in value.optList()) {
                            // Only list elements whose value is a String are kept, so numbers,
                            // booleans and nested objects are silently skipped; each key is still
                            // added even if its set ends up empty.
                            if (stringValue.value is String) {
                                add(stringValue.optString())
                            }
                        }
                    })
                }
            }
        }.takeUnless { it.isEmpty() } // if stringSetMap is empty, return null instead
    }

/**
 * Shows an image, a title, a body text and two full-width buttons, centered on a secondary
 * background; the buttons report AddPass or PurchasePass through onAction and do nothing by
 * default.
 */
@Composable
fun PerksEmptyContent(
  modifier: Modifier = Modifier,
  onAction: (PerksEmptyAction) -> Unit = {},
) {
  // Arrangement.Center centers the whole group vertically within whatever height the caller's
  // modifier gives.
  Column(
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = modifier
      .background(AirlockTheme.colors.backgroundSecondary)
      .padding(horizontal = 24.dp),
  ) {
    Image(
      painter = painterResource(R.drawable.ic_wallet_empty),
      contentDescription = null,
      modifier = Modifier
        .size(80.dp),
    )
    androidx.compose.material.Text(
      text = stringResource(R.string.wallet_perksEmpty_title),
      color = AirlockTheme.colors.metal,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.headlineMedium,
    )
    VSpace(16.dp)
    androidx.compose.material.Text(
      text = stringResource(R.string.wallet_perksEmpty_body),
      color = AirlockTheme.colors.metalDark,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium,
    )
    VSpace(40.dp)
    // The test tags on both buttons are the handles UI tests use to find them.
    AirlockPrimaryButton(
      R.string.wallet_perks_addPass,
      onClick = { onAction(PerksEmptyAction.AddPass) },
      modifier = Modifier
        .fillMaxWidth()
        .testTag("button_add_pass"),
    )
    VSpace(16.dp)
    AirlockSecondaryButton(
      text = stringResource(R.string.wallet_perks_purchasePass),
      onClick = { onAction(PerksEmptyAction.PurchasePass) },
      modifier = Modifier
        .fillMaxWidth()
        .testTag("button_purchase_pass")
    )
    VSpace(16.dp)
  }
}

/**
 * Renders the retry form for pass lookup: a read-only birthdate field that opens a picker, first
 * and last name fields, and a submit button that shows a spinner while state.isLoading is true;
 * every user event goes out through submitAction.
 */
@Composable
fun PassLookupContent(
  modifier: Modifier = Modifier,
  state: LookupState,
  submitAction: (PassLookupAction) -> Unit
) {
  val focus = LocalFocusManager.current
  // Local text handed along with PickBirthdate; any of the three fields gaining focus resets it to
  // empty.
  val mutableBirthdate = remember { mutableStateOf("")  }
  // A tap anywhere on the column clears focus, which makes the focused field lose focus and send
  // Validate.
  Column(
    modifier = modifier
      // tapping outside the fields clears the focus
      .pointerInput(Unit) { detectTapGestures { focus.clearFocus() } }
      .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Image(
      painterResource(R.drawable.ic_alert),
      null,
    )
    VSpace(8.dp)
    HeadlineText(
      text = "No Season Pass matches found",
    )
    VSpace(8.dp)
    Text(
      text = "Let\u2019s try a different way!",
      style = AirlockTheme.typography.paragraphSmall.copy(
        color = AirlockTheme.colors.metalDark,
      )
    )
    VSpace(24.dp)
    // The birthdate is shown as MM/dd/yyyy, so a LocalDate of 2001-03-07 displays as "03/07/2001"
    // and a null date shows an empty field; onValueChange ignores typing, and a click clears focus
    // before asking for the picker.
    FullWidthFormTextField(
      modifier = Modifier
        .fillMaxWidth()
        .onFocusChanged {
          // Losing focus sends Validate, so validation runs when the user leaves a field rather
          // than on every keystroke.
          if (it.isFocused) {
            mutableBirthdate.value = ""
          } else {
            submitAction(PassLookupAction.Validate)
          }
        },
      labelRes = R.string.wallet_passLookup_birthdateForm_label,
      hintRes = R.string.wallet_passLookup_birthdateForm_hint,
      backgroundColor = AirlockTheme.colors.formFieldBackground,
      value = state.birthdate.value?.toJavaLocalDate()?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        ?: "",
      errorState = state.birthdate.error?.getStringResourceMessage(),
      onValueChange = {},
      trailingIcon = { CalendarIcon() },
      onClick = {
        focus.clearFocus()
        submitAction(PassLookupAction.PickBirthdate(mutableBirthdate.value))
      },
      testTag = "label_input_birthday",
      labelTestTag = "input_birthday",
      errorTestTag = "error_input_birthday",
    )
    VSpace(24.dp)
    // Each keystroke is sent as FirstNameChanged, and the field shows state.firstName, so the text
    // changes only once the state holder updates it; ImeAction.Next goes with this field.
    FullWidthFormTextField(
      modifier = Modifier
        .fillMaxWidth()
        .onFocusChanged {
          if (it.isFocused) {
            mutableBirthdate.value = ""
          } else {
            submitAction(PassLookupAction.Validate)
          }
        },
      backgroundColor = AirlockTheme.colors.formFieldBackground,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
      value = state.firstName.value,
      errorState = state.firstName.error?.getStringResourceMessage(),
      labelRes = R.string.wallet_passLookup_firstNameForm_label,
      onValueChange = { submitAction(PassLookupAction.FirstNameChanged(it)) },
    )
    VSpace(24.dp)
    // Same pattern for the last name, with ImeAction.Done since it is the final field before
    // submit.
    FullWidthFormTextField(
      modifier = Modifier
        .fillMaxWidth()
        .onFocusChanged {
          if (it.isFocused) {
            mutableBirthdate.value = ""
          } else {
            submitAction(PassLookupAction.Validate)
          }
        },
      backgroundColor = AirlockTheme.colors.formFieldBackground,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
      value = state.lastName.value,
      errorState = state.lastName.error?.getStringResourceMessage(),
      labelRes = R.string.wallet_passLookup_lastNameForm_label,
      onValueChange = { submitAction(PassLookupAction.LastNameChanged(it)) },
    )
    VSpace(24.dp)
    // The spinning button wraps the submit button and switches to its loading look from
    // state.isLoading.
    AirlockSpinningButton(
      modifier = Modifier
        .fillMaxWidth(),
      isLoading = state.isLoading,
    ) {
      PassLookupSubmitButton(submitAction)
    }
    VSpace(24.dp)
  }
}

/**
 * Suspends with a continuation that is never resumed, so the call can end only by cancellation,
 * which throws CancellationException.
 */
suspend fun suspendForever(): Nothing {
    suspendCancellableCoroutine<Nothing> { }
}

/**
 * Returns the receiver unboxed when the callable expects an inline-class receiver, by invoking
 * that class's unbox-impl reflectively; otherwise it returns the receiver unchanged.
 */
fun unboxReceiverIfInline(receiver: Any?, descriptor: CallableMemberDescriptor): Any? {
    // For the inline class's own underlying property the receiver is passed through without
    // unboxing.
    if (descriptor is PropertyDescriptor && descriptor.isUnderlyingPropertyOfInlineClass()) {
        return receiver
    }
    // Without an expected receiver type, or when that type is not an inline class, the receiver
    // goes through as is.
    val expectedType = expectedReceiverTypeOf(descriptor) ?: return receiver
    val inlineClass = inlineClassOfType(expectedType) ?: return receiver
    return findUnboxMethod(inlineClass, descriptor).invoke(receiver)
}

/**
 * Runs collectCombined inside flowScope, so any child work it starts stays scoped to this call.
 */
suspend fun <R, T> combineFlows(
    collector: FlowCollector<R>,
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
) {
    flowScope {
        collectCombined(collector, flows, arrayFactory, transform)
    }
}

/**
 * Wraps a reflective caller in InlineClassAwareCaller when inline-class values cross the call
 * boundary, and otherwise returns the same caller.
 */
fun <M : Member?> wrapInlineClassAwareCaller(
    caller: Caller<M>,
    descriptor: FunctionDescriptor,
    isDefault: Boolean,
): Caller<M> {
    // Four cases trigger wrapping: the getter of an inline class's underlying property, any
    // parameter of inline-class type, an inline-class return type, or an inline-class receiver.
    // The receiver case applies only when the caller is not a BoundCaller, whose receiver is
    // already bound.
    val needsInlineAwareCaller = descriptor.isGetterOfUnderlyingPropertyOfInlineClass() ||
        descriptor.valueParameters.any { it.type.isInlineClassType() } ||
        descriptor.returnType?.isInlineClassType() == true ||
        caller !is BoundCaller && expectedReceiverTypeOf(descriptor)?.isInlineClassType() == true
    return if (needsInlineAwareCaller) InlineClassAwareCaller(caller, descriptor, isDefault) else caller
}

suspend fun delayMillis(timeMillis: Long) {
    // Zero or negative times return at once without suspending, so no cancellation check happens
    // on this path.
    if (timeMillis <= 0L) return
    return suspendCancellableCoroutine { continuation ->
        // Long.MAX_VALUE means waiting until cancelled
        if (timeMillis < Long.MAX_VALUE) {
            // The resume is scheduled on the Delay found in the coroutine's own context; for
            // Long.MAX_VALUE nothing is scheduled and only cancellation ends the wait.
            delayOf(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }
}

/**
 * Converts a Duration to milliseconds for delayMillis. Zero and negative durations map to 0 and
 * return at once.
 */
suspend fun delayDuration(duration: Duration) {
    // rounds up to whole milliseconds
    delayMillis(
        when (duration.isPositive()) {
            // Adding 999_999 ns before truncating rounds up: 1.5 ms becomes 2_499_999 ns, or 2 ms,
            // and 1 ns becomes 1 ms; an infinite duration stays infinite and maps to
            // Long.MAX_VALUE, so the wait lasts until cancelled.
            true -> (duration + 999_999L.nanoseconds).inWholeMilliseconds
            false -> 0L
        }
    )
}

/**
 * Uses the context's dispatcher as the timer when it implements Delay, and falls back to
 * DefaultDelay otherwise.
 */
fun delayOf(context: CoroutineContext): Delay =
    context[ContinuationInterceptor] as? Delay ?: DefaultDelay

/**
 * Picks the receiver type a call needs. An extension receiver wins. With no dispatch receiver the
 * result is null. A constructor uses its dispatch receiver's type. Any other member uses the
 * default type of its containing class, or null if that is not a class.
 */
fun expectedReceiverTypeOf(descriptor: CallableMemberDescriptor): KotlinType? {
    val extensionReceiver = descriptor.extensionReceiverParameter
    val dispatchReceiver = descriptor.dispatchReceiverParameter
    return when {
        extensionReceiver != null -> extensionReceiver.type
        dispatchReceiver == null -> null
        descriptor is ConstructorDescriptor -> dispatchReceiver.type
        else -> (descriptor.containingDeclaration as? ClassDescriptor)?.defaultType
    }
}

/**
 * Looks up the declared no-argument method named unbox-impl; if it is missing, the
 * NoSuchMethodException becomes a KotlinReflectionInternalError that names the class and the
 * descriptor.
 */
fun findUnboxMethod(inlineClass: Class<*>, descriptor: CallableMemberDescriptor): Method =
    try {
        inlineClass.getDeclaredMethod("unbox-impl")
    } catch (e: NoSuchMethodException) {
        throw KotlinReflectionInternalError("No unbox method found in inline class: $inlineClass (calling $descriptor)")
    }

/**
 * True for flexible types, such as platform types from Java, after unwrapping.
 */
fun isFlexibleType(type: KotlinType): Boolean = type.unwrap() is FlexibleType

/**
 * For a flexible type this returns its lower bound, so a platform String! gives non-null String; a
 * simple type is returned as is.
 */
fun lowerBoundOf(type: KotlinType): SimpleType =
    when (val unwrapped = type.unwrap()) {
        is FlexibleType -> unwrapped.lowerBound
        is SimpleType -> unwrapped
    }

/**
 * Builds a new set of trimmed tags, dropping nulls and any tag that is empty or longer than 127
 * characters after trimming; duplicates that differ only in surrounding whitespace merge into one.
 */
fun normalizeTags(tags: Set<String?>): HashSet<String> {
    val normalized = HashSet<String>()
    for (tag in tags) {
        if (tag == null) {
            UALog.d("Null tag was removed from set.")
            continue
        }
        val trimmed = tag.trim()
        // The length check runs on the trimmed text, so "  vip  " is kept as "vip", while a tag
        // that trims to 128 characters is logged as an error and dropped.
        if (trimmed.isNotEmpty() && trimmed.length <= 127) {
            normalized.add(trimmed)
            continue
        }
        UALog.e("Tag with zero or greater than max length was removed from set: %s", trimmed)
    }
    return normalized
}

/**
 * Splits a header string into comma-separated values with semicolon parameters; for example
 * "text/html; q=0.5, a" gives [text/html with q=0.5, a with no parameters]. Null or empty text
 * gives an empty list.
 */
fun parseHeaderValues(text: String?): List<HeaderValue> {
    var result: List<HeaderValue> = emptyList()
    if (text != null) {
        // The result list and each parameter list are created lazily, so values without parameters
        // and empty input allocate nothing.
        val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValue>() }
        var start = 0
        // Each pass of this outer loop parses one comma-separated item, starting at start.
        while (start <= text.lastIndex) {
            val parameters = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValueParam>() }
            var valueEnd: Int? = null
            var position = start
            item@ while (position <= text.lastIndex) {
                when (text[position]) {
                    ',' -> break@item
                    ';' -> {
                        // The first semicolon marks the end of the item's main value; later
                        // semicolons only begin more parameters.
                        if (valueEnd == null) {
                            valueEnd = position
                        }
                        position++
                        val nameStart = position
                        var index = nameStart
                        while (true) {
                            // A parameter name that runs to the end of the text is added with an
                            // empty value, as in "a;flag".
                            if (index > text.lastIndex) {
                                addHeaderParam(parameters, text, nameStart, index, "")
                                break
                            }
                            val ch = text[index]
                            if (ch == '=') {
                                val valueStart = index + 1
                                val parsed: Pair<Int, String>
                                // An '=' at the very end of the text gives an empty value.
                                if (text.length == valueStart) {
                                    parsed = Pair(valueStart, "")
                                } else if (text[valueStart] != '"') {
                                    // An unquoted value runs up to the next ';' or ',' and is
                                    // trimmed; in the example above, "q= 0.5," yields "0.5" and
                                    // position stops on the comma.
                                    var valueIndex = valueStart
                                    while (valueIndex <= text.lastIndex) {
                                        val valueChar = text[valueIndex]
                                        if (valueChar == ';' || valueChar == ',') break
                                        valueIndex++
                                    }
                                    parsed = Pair(valueIndex, trimmedSubstring(valueStart, valueIndex, text))
                                } else {
                                    // quoted value, backslash escapes the next character
                                    var valueIndex = index + 2
                                    val builder = StringBuilder()
                                    var quoted: Pair<Int, String>? = null
                                    while (valueIndex <= text.lastIndex) {
                                        val valueChar = text[valueIndex]
                                        // A closing quote ends the value only when followed by
                                        // optional spaces and then the end of the text or ';';
                                        // otherwise the quote is kept as a literal character.
                                        if (valueChar == '"') {
                                            var next = valueIndex + 1
                                            while (next < text.length && text[next] == ' ') {
                                                next++
                                            }
                                            if (next == text.length || text[next] == ';') {
                                                quoted = Pair(valueIndex + 1, builder.toString())
                                                break
                                            }
                                        }
                                        // A backslash copies the following character literally and
                                        // skips both, but only while it sits far enough from the
                                        // end of the text.
                                        if (valueChar == '\\' && valueIndex < text.lastIndex - 2) {
                                            builder.append(text[valueIndex + 1])
                                            valueIndex += 2
                                            continue
                                        }
                                        builder.append(valueChar)
                                        valueIndex++
                                    }
                                    // If no closing quote qualified, the value keeps its leading
                                    // quote plus everything collected, and position is the end of
                                    // the text.
                                    parsed = quoted ?: Pair(valueIndex, "\"" + builder.toString())
                                }
                                addHeaderParam(parameters, text, nameStart, index, parsed.second)
                                position = parsed.first
                                // Resuming the item loop at the value's end lets the next ';' or
                                // ',' be handled there.
                                continue@item
                            }
                            if (ch == ';' || ch == ',') {
                                addHeaderParam(parameters, text, nameStart, index, "")
                                break
                            }
                            index++
                        }
                        position = index
                    }
                    else -> position++
                }
            }
            // With no semicolon, the main value runs to where scanning stopped, so in the example
            // the trailing " a" becomes "a".
            items.value.add(
                HeaderValue(
                    trimmedSubstring(start, valueEnd ?: position, text),
                    if (parameters.isInitialized()) parameters.value else emptyList()
                )
            )
            // Skips the comma that ended this item; at the end of the text, start stays past
            // lastIndex so the outer loop stops.
            start = if (position <= text.lastIndex) position + 1 else position
        }
        if (items.isInitialized()) {
            result = items.value
        }
    }
    return result
}

fun addHeaderParam(
    parameters: Lazy<ArrayList<HeaderValueParam>>,
    text: String,
    start: Int,
    end: Int,
    value: String,
) {
    // The name is trimmed, and a blank name such as in "a; =x" adds no parameter at all.
    val name = trimmedSubstring(start, end, text)
    if (name.isEmpty()) {
        return
    }
    parameters.value.add(HeaderValueParam(name, value))
}

/**
 * Adds each element of context onto base, replacing any element of base with the same key; an
 * empty context returns base itself.
 */
fun plusContext(base: CoroutineContext, context: CoroutineContext): CoroutineContext =
    if (context === EmptyCoroutineContext) {
        base
    } else {
        context.fold(base) { accumulated, element ->
            val removed = accumulated.minusKey(element.key)
            // When removing the key empties the accumulated context, the element stands alone
            // instead of being wrapped with an empty context.
            if (removed === EmptyCoroutineContext) element else CombinedContext(removed, element)
        }
    }

fun trimmedSubstring(start: Int, end: Int, text: String): String = text.substring(start, end).trim()

/**
 * Gives the Java class when a value of this type travels as the inline class's unboxed form, and
 * null otherwise.
 */
fun inlineClassOfType(type: KotlinType): Class<*>? {
    val inlineClass = inlineClassOfDescriptor(type.constructor.declarationDescriptor) ?: return null
    // A non-null inline type always qualifies.
    if (!TypeUtils.isNullableType(type)) {
        return inlineClass
    }
    val underlyingType = type.substitutedUnderlyingType() ?: return null
    // A nullable inline type qualifies only when its underlying type is non-null and not
    // primitive, so a nullable class over String returns the class while a nullable class over Int
    // returns null.
    return if (!TypeUtils.isNullableType(underlyingType) && !KotlinBuiltIns.isPrimitiveType(underlyingType)) {
        inlineClass
    } else {
        null
    }
}

/**
 * Returns null for anything that is not an inline class descriptor, and throws
 * KotlinReflectionInternalError if the descriptor has no loadable Java class.
 */
fun inlineClassOfDescriptor(descriptor: DeclarationDescriptor?): Class<*>? {
    if (descriptor !is ClassDescriptor || !descriptor.isInlineClass()) {
        return null
    }
    return descriptor.toJavaClass()
        ?: throw KotlinReflectionInternalError(
            "Class object for the class " + descriptor.name + " cannot be found (classId=" + descriptor.classId + ")"
        )
}

/**
 * For a flexible type this returns its upper bound, so a platform String! gives String?; a simple
 * type is returned as is.
 */
fun upperBoundOf(type: KotlinType): SimpleType =
    when (val unwrapped = type.unwrap()) {
        is FlexibleType -> unwrapped.upperBound
        is SimpleType -> unwrapped
    }

/**
 * Writes a two-byte short into the output's current tail chunk. When that chunk has enough room,
 * tailPosition is bumped first and the short is stored at the old index; otherwise a fresh head
 * buffer of at least two bytes is prepared.
 */
fun writeShortValue(output: Output, value: Short) {
    val index = output.tailPosition
    if (output.tailEndExclusive - index > 2) {
        output.tailPosition = index + 2
        output.tailMemory.buffer.putShort(index, value)
    } else {
        val buffer = output.prepareWriteHead(2)
        val writePosition = buffer.writePosition
        val space = buffer.limit - writePosition
        // InsufficientSpaceException is thrown if the prepared buffer still cannot hold two bytes.
        if (space < 2) {
            throw InsufficientSpaceException("short integer", 2, space)
        }
        buffer.memory.buffer.putShort(writePosition, value)
        // The write is committed to the buffer and then reported to the output with
        // afterHeadWrite, in that order.
        buffer.commitWritten(2)
        output.afterHeadWrite()
    }
}

/**
 * Sums element hash codes, counting null as 0, so {1, 2} of Ints gives 3; overflow wraps, and the
 * order of iteration does not change the sum.
 */
fun setHashCode(set: Set<*>): Int {
    var hashCode = 0
    for (element in set) {
        hashCode += element?.hashCode() ?: 0
    }
    return hashCode
}

/**
 * Two sets are equal when they have the same size and one contains all of the other's elements;
 * the same instance short-circuits to true.
 */
fun setEquals(other: Any?, set: Set<*>): Boolean {
    if (set === other) {
        return true
    }
    if (other is Set<*>) {
        // NullPointerException or ClassCastException from containsAll is treated as not equal
        // rather than passed on.
        try {
            if (set.size == other.size && set.containsAll(other)) {
                return true
            }
        } catch (ignored: NullPointerException) {
        } catch (ignored: ClassCastException) {
        }
    }
    return false
}

/**
 * Removes from set every element found in collection, and returns true if anything was removed.
 */
fun removeAllFromSet(collection: Collection<*>, set: MutableSet<*>): Boolean {
    var elements = collection
    if (elements is Multiset<*>) {
        // A Multiset is replaced by its elementSet() view, which can then take the set-based path
        // below.
        elements = elements.elementSet()
    }
    var changed = false
    // iterate the smaller side when both are sets
    if (elements is Set<*> && elements.size > set.size) {
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            if (elements.contains(iterator.next())) {
                iterator.remove()
                changed = true
            }
        }
        return changed
    }
    for (element in elements) {
        // Uses a non-short-circuit or so that every element is still removed after the first
        // success.
        changed = changed or set.remove(element)
    }
    return changed
}
