/*
 * Counts rapid taps on the version entry to reveal a hidden feature. Each tap records its time in
 * lastTapTime and increments versionTapCount, resetting the count when more than a second has
 * passed since the previous tap. From the tenth tap on, it either reports that the feature is
 * already enabled, by raising a flag and bumping toastTick, or opens the query dialog.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import com.branomex.fanqiedl.viewmodel.MainUiState

private fun readLastTapTime(state: MutableLongState): Long = state.longValue
private fun writeLastTapTime(state: MutableLongState, value: Long) {
    state.longValue = value
}

private fun readVersionTapCount(state: MutableIntState): Int = state.intValue
private fun writeVersionTapCount(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun readToastTick(state: MutableIntState): Int = state.intValue
private fun writeToastTick(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun writeShowHiddenAlreadyEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun writeShowHiddenFeatureQuery(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal class VersionTapHandler(
    private val state: MainUiState,
    private val lastTapTime: androidx.compose.runtime.MutableLongState,
    private val versionTapCount: androidx.compose.runtime.MutableIntState,
    private val showHiddenAlreadyEnabled: androidx.compose.runtime.MutableState<Boolean>,
    private val toastTick: androidx.compose.runtime.MutableIntState,
    private val showHiddenFeatureQuery: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        val now = System.currentTimeMillis()
        // The gap is measured from the previous tap, not the first: taps at 0, 900 and 1800 ms
        // keep counting, but a 1001 ms pause restarts the count at 1.
        if (now - readLastTapTime(lastTapTime) > 1000L) {
            writeVersionTapCount(versionTapCount, 0)
        }
        writeLastTapTime(lastTapTime, now)
        writeVersionTapCount(versionTapCount, readVersionTapCount(versionTapCount) + 1)

        if (readVersionTapCount(versionTapCount) >= 10) {
            if (state.r18HiddenEnabled) {
                writeShowHiddenAlreadyEnabled(showHiddenAlreadyEnabled, true)
                // Incrementing toastTick lets observers react to a repeated toast even when the
                // flag is already true.
                writeToastTick(toastTick, readToastTick(toastTick) + 1)
            } else {
                writeShowHiddenFeatureQuery(showHiddenFeatureQuery, true)
            }
        }
    }
}
