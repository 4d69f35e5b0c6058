/*
 * Base for the Compose UI tests. Each instance starts StubServer, puts its address in the
 * fanqie.stub system property and then launches MainActivity through the compose rule. Subclasses
 * drive screens by their visible text, using helpers that poll the semantics tree for up to 10
 * seconds, and they read state from the activity's MainViewModel through vm.
 */
package com.branomex.fanqiedl

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branomex.fanqiedl.viewmodel.MainViewModel
import org.junit.Rule
import org.junit.runner.RunWith
import stubs.StubServer

/** Runs MainActivity in Robolectric with the app's default addresses pointed at the stand-in server. */
@RunWith(AndroidJUnit4::class)
abstract class AppTest {
    /**
     * Declared before rule, so the property and the server settings are in place before the
     * activity launches; the server's release version code is set to this build's own.
     */
    val base: String = StubServer.start().also {
        System.setProperty("fanqie.stub", it)
        StubServer.releaseVersionCode = BuildConfig.VERSION_CODE
        StubServer.apkChunkDelayMs = 0
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A new provider on each read still returns the view model already stored for the activity, so
     * the factory only builds one on the first read.
     */
    val vm: MainViewModel
        get() = ViewModelProvider(rule.activity, MainViewModel.Factory((rule.activity.application as FanqieApp).container))[MainViewModel::class.java]

    fun waitFor(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    fun waitGone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    fun click(text: String) {
        waitFor(text)
        rule.onNodeWithText(text).performClick()
    }

    fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /** Waits until the splash is gone and the search screen shows. */
    fun started() {
        waitGone(rule.activity.getString(R.string.disclaimer))
        waitFor("搜索")
    }
}
