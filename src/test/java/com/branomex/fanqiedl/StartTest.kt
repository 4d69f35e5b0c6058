/*
 * Checks that the splash tagline shows first, then after started() the example query and a
 * background URL under the stub's /bg/image path appear.
 */
package com.branomex.fanqiedl

import androidx.compose.ui.test.onNodeWithText
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun splashGivesWayToTheSearchScreenOverTheBackground() {
        rule.onNodeWithText(rule.activity.getString(R.string.app_tagline)).assertExists()
        started()
        rule.onNodeWithText(rule.activity.getString(R.string.example_query)).assertExists()
        rule.waitUntil(10_000) { vm.ui.value.backgroundDisplayUrl.startsWith("$base/bg/image") }
    }
}
