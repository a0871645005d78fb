/*
 * Test helpers that find and drive what is on screen. Windows are read from the platform's window
 * list by reflection, and Compose roots are found in their view trees. The semantics nodes of
 * those roots are searched by text, toggle state or slider action, then acted on through their
 * semantics actions. Every read or action calls idle, so the fake clock and Compose frames move
 * before a test looks. launchHome repoints Compose's dispatcher before anything composes, closeAll
 * must follow each test so no composition outlives it, and waitUntil covers work on other threads
 * that idle alone cannot finish.
 */
package io.peltelin.noscope

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.peltelin.noscope.ui.HomeActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Reads and works what the program shows, as a person would, through Compose's semantics of every
 * window on screen; and draws a screen to a PNG.
 */
object Screens {
    /**
     * The application Robolectric built for the current test, cast to the program's own class;
     * Robolectric makes a new one for each test, so it is looked up on every access.
     */
    val app: NoScopeApp get() = RuntimeEnvironment.getApplication() as NoScopeApp

    /**
     * Compose's main dispatcher is made once a JVM and keeps the first test's Choreographer, which
     * Robolectric replaces for each test: point it at this test's, and let it post again.
     */
    private fun freshCompose() {
        // The private fields are set by reflection, so their names must match Compose's private
        // field names, or getDeclaredField throws NoSuchFieldException.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        val choreographer = Choreographer.getInstance()
        fun set(target: Any, name: String, value: Any) =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
        set((dispatcher as AndroidUiDispatcher).frameClock, "choreographer", choreographer)
    }

    /** The HomeActivity last started, to move it to the background. */
    lateinit var home: ActivityController<HomeActivity>
    /**
     * Every controller that launchHome made in the current test, kept for closeAll.
     */
    private val started = mutableListOf<ActivityController<HomeActivity>>()

    /**
     * Closes the activities a test started, so that no composition of theirs keeps running on
     * Compose's dispatcher, which the next test shares.
     */
    fun closeAll() {
        // Activities that are already destroyed are skipped; the rest go through pause, stop and
        // destroy in the order the lifecycle requires.
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
        // Runs what the teardown posted before the next test begins.
        idle()
    }

    /** Starts HomeActivity as the launcher does. */
    fun launchHome(): HomeActivity {
        // Must come before the activity is built, so its first composition posts to this test's
        // Choreographer.
        freshCompose()
        // The package's launcher intent; the !! fails the test if no launcher activity is
        // declared.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup drives the activity through create, start and resume until it is visible.
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        started += home
        idle()
        return home.get()
    }

    /** The view model the home screen uses (the activity's, from the graph). */
    fun <T : ViewModel> viewModel(activity: HomeActivity, type: Class<T>): T = ViewModelProvider(activity)[type]

    /** Every window on screen: the activity's, its dialogs' and the overlay service's. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        // WindowManagerGlobal is a hidden framework class, so it is reached by name; its mViews
        // list holds the root view of each window that has been added.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        // Copied, so windows added or removed later do not change a list the caller already holds.
        return ArrayList(views.get(global) as List<View>)
    }

    /** The Compose views of every window on screen. */
    fun composeViews(): List<View> {
        val roots = mutableListOf<View>()
        fun walk(view: View) {
            // A Compose root is collected and still walked, so any roots nested inside it are
            // found too.
            if (view is RootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach(::walk)
        return roots
    }

    /** The semantics nodes of every window, each window's apart. */
    private fun windowNodes(): List<List<SemanticsNode>> {
        // Idles first, so the nodes reflect the latest frame.
        idle()
        return composeViews().map { it as RootForTest }.map { root ->
            val out = mutableListOf<SemanticsNode>()
            fun collect(node: SemanticsNode) {
                out += node
                node.children.forEach(::collect)
            }
            // The unmerged tree keeps text inside a clickable row as its own node; action then
            // walks up to the row to find its click.
            collect(root.semanticsOwner.unmergedRootSemanticsNode)
            out
        }
    }

    fun nodes(): List<SemanticsNode> = windowNodes().flatten()

    /**
     * Both plain and editable texts, in tree order; node uses them in its failure message.
     */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Lets the main thread and Compose's frames run for 100 ms. Task by task, as a running
     * animation would keep Robolectric's idleFor from returning.
     */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Runs tasks up to 100 ms ahead on Robolectric's clock: an uptime of 1000 gives an end of
        // 1100, so a task due at 1040 runs and one due at 1104 waits.
        val end = SystemClock.uptimeMillis() + 100
        var tasks = 0
        // The 2000-task cap ends a loop in which work keeps reposting itself for the same moment.
        while (tasks++ < 2000) {
            val next = looper.nextScheduledTaskTime.toMillis()
            // 0 means nothing is queued, so the loop stops.
            if (next == 0L || next > end) break
            looper.runOneTask()
        }
        // Whatever ran, the clock ends exactly at end, so delays measured against it always see
        // the full 100 ms pass.
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
    }

    /** Waits for the app's background work (DataStore writes and reads). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // Uses wall-clock time, not SystemClock, because Robolectric's clock moves only when idle
        // advances it, while the background work runs on real threads.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            // fail throws, which ends the loop and the test.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            // The sleep gives those threads time to run between checks.
            Thread.sleep(10)
        }
    }

    /**
     * Text and EditableText must equal the string exactly; ContentDescription matches when any one
     * of its descriptions equals it.
     */
    fun hasText(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text) ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == text

    /**
     * On a miss, the error lists every text on screen.
     */
    fun node(text: String): SemanticsNode =
        all(text).firstOrNull() ?: throw AssertionError("no \"$text\" in ${texts()}")

    /** The nodes with the text, top to bottom. */
    fun all(text: String): List<SemanticsNode> = nodes().filter { hasText(it, text) }.sortedBy { it.boundsInRoot.top }

    /** The node's action, or its nearest ancestor's. */
    fun <T : Function<Boolean>> action(node: SemanticsNode, key: SemanticsPropertyKey<AccessibilityAction<T>>): T {
        // Walks from the node up through its parents, because a clickable or editable container
        // often holds the action while the text sits in a child node.
        var current: SemanticsNode? = node
        while (current != null) {
            current.config.getOrNull(key)?.action?.let { return it }
            current = current.parent
        }
        // Reached only when no node on the path up to the root has the action.
        throw AssertionError("no ${key.name} on $node")
    }

    fun click(node: SemanticsNode) {
        // The action's Boolean result is ignored; idle then lets the click's effects run.
        action(node, SemanticsActions.OnClick).invoke()
        idle()
    }

    fun click(text: String) = click(node(text))

    fun setText(node: SemanticsNode, text: String) {
        action(node, SemanticsActions.SetText).invoke(AnnotatedString(text))
        idle()
    }

    /** The switch on the row of the label, in the label's window. */
    fun switchBeside(label: String): SemanticsNode {
        // Only the first window showing the label is searched, so a switch in another window can
        // never match.
        val window = windowNodes().first { nodes -> nodes.any { hasText(it, label) } }
        val row = window.first { hasText(it, label) }.boundsInRoot
        // A switch belongs to the row when its centre lies between the label's top and bottom; for
        // example, a label spanning 400 to 460 takes a switch centred at 430. The first such
        // toggleable node wins.
        return window.first {
            it.config.getOrNull(SemanticsProperties.ToggleableState) != null &&
                it.boundsInRoot.center.y in row.top..row.bottom
        }
    }

    /** The sliders on screen, top to bottom. */
    fun sliders(): List<SemanticsNode> =
        nodes().filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }.sortedBy { it.boundsInRoot.top }

    fun slide(node: SemanticsNode, value: Float) {
        action(node, SemanticsActions.SetProgress).invoke(value)
        idle()
    }

    /** What the activity's window shows (graphics mode NATIVE). */
    fun bitmap(activity: Activity): Bitmap {
        // Idles first so the latest frame is drawn; real pixels also need the test class to set
        // NATIVE graphics mode.
        idle()
        return draw(activity.window.decorView)
    }

    /** Draws the view as a screen would, into a new bitmap. */
    fun draw(view: View): Bitmap {
        // Uses the view's laid-out size; a view not yet laid out has a width or height of 0, and
        // createBitmap then throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun png(activity: Activity, name: String): File {
        val bitmap = bitmap(activity)
        // The path is relative to the working directory, and an existing file with this name is
        // overwritten.
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect; use closes the stream
        // afterwards.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
