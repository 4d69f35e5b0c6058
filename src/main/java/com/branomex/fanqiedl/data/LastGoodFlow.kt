/*
 * Exposes the keyLastGood setting as a nullable String Flow; collecting it collects the
 * preferences source through LastGoodFlowCollector, with one emission per snapshot.
 */
package com.branomex.fanqiedl.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastGoodFlow(
    private val source: Flow<Preferences>,
    private val settings: AppSettings
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(
            LastGoodFlowCollector(collector, settings)
        )
    }
}
