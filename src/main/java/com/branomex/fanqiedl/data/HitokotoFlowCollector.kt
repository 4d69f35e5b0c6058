/*
 * Emits the keyHitokoto string of each Preferences snapshot and falls back to
 * DefaultNodes.DEFAULT_HITOKOTO, so downstream never receives null.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HitokotoFlowCollector(
    private val downstream: FlowCollector<String>,
    private val settings: AppSettings
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[settings.keyHitokoto] ?: DefaultNodes.DEFAULT_HITOKOTO)
    }
}
