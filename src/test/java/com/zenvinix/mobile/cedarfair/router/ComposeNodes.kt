package com.zenvinix.mobile.cedarfair.router

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.InsetsSource
import android.view.InsetsState
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

// The from-start tests' shared reading of program A's screens: its Compose semantics nodes, their texts, taps and typing.

/**
 * Starts MainActivity (after [chooseParkBeforeStart], where the test needs a park) with a nav host the test can read: its
 * content, set before the window shows, is the only one composed (a launch link is opened there).
 */
fun startWithNavHost(intent: Intent? = null, block: (MainActivity, NavHostController) -> Unit) {
    Robolectric.buildActivity(MainActivity::class.java, intent).create().use { controller ->
        val activity = controller.get()
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        activity.setContent { MainContent(activity, navController) }
        controller.start().visible()
        shadowOf(Looper.getMainLooper()).idle()
        block(activity, navController)
    }
}

fun findRoot(view: View): RootForTest? {
    if (view is RootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
    return null
}

fun Activity.nodes(merged: Boolean = false): List<SemanticsNode> =
    findRoot(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

/** The nodes of the dialog shown last (a dialog is a window of its own). */
fun dialogNodes(merged: Boolean = true): List<SemanticsNode> =
    findRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

fun Activity.texts(merged: Boolean = false): List<String> = nodes(merged).mapNotNull { it.text() }

fun Activity.node(tag: String): SemanticsNode = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

fun Activity.click(text: String) = nodes().first { it.text() == text }.config[SemanticsActions.OnClick].action!!.invoke()

fun Activity.hasTag(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

/** Taps the node tagged [tag] and runs one frame. */
fun Activity.tap(tag: String) {
    node(tag).config[SemanticsActions.OnClick].action!!.invoke()
    step()
}

/** Taps the merged node (a button with its label) whose text is [text]. */
fun Activity.tapText(text: String) = nodes(merged = true).first { it.text() == text }.config[SemanticsActions.OnClick].action!!.invoke()

private fun Activity.field(tag: String) = generateSequence(listOf(node(tag))) { level -> level.flatMap { it.children }.ifEmpty { null } }
    .flatten().first { SemanticsActions.SetText in it.config }

/** Types [text] into the editable field at or under the node tagged [tag]. */
fun Activity.type(text: String, tag: String) {
    val field = field(tag)
    if (field.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty()) field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    step()
}

/** Sets the text of the field at or under the node tagged [tag] without focusing it (a focused field's blinking cursor keeps the looper busy). */
fun Activity.fill(tag: String, text: String) {
    field(tag).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    step()
}

/** One frame: the clock moves on 20 ms and the looper runs what is due. */
fun step() {
    ShadowSystemClock.advanceBy(Duration.ofMillis(20))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs frames until [condition] holds ([seconds] at most, for a loaded machine). */
fun awaitMain(seconds: Long = 30, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < deadline) {
        step()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Runs frames until [expected] is among the screen's texts (30 s at most) and returns the texts. */
fun Activity.awaitText(expected: String): List<String> {
    var texts = emptyList<String>()
    val deadline = System.currentTimeMillis() + 30_000
    while (texts.none { expected in it } && System.currentTimeMillis() < deadline) {
        step()
        Thread.sleep(20)
        texts = texts()
    }
    return texts
}

fun awaitRoute(navController: NavHostController, route: String) {
    awaitMain { navController.currentDestination?.route == route }
    repeat(60) { step() }
}

/** The window's insets as the system gives them when the soft keyboard opens or closes, then a layout pass. */
fun MainActivity.keyboard(visible: Boolean) {
    val root = window.decorView
    val controller = root.viewRootImpl.insetsController
    val state = InsetsState(controller.state, true)
    state.getOrCreateSource(InsetsSource.ID_IME, WindowInsets.Type.ime())
        .setFrame(0, root.height / 2, root.width, root.height).setVisible(visible)
    controller.onStateChanged(state)
    root.requestLayout()
    repeat(5) { step() }
}
