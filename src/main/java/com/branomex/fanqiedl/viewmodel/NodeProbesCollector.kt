/*
 * Replaces nodes with each emitted list and prunes nodeProbes to the keys that are still node ids.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.NodeConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class NodeProbesCollector(private val viewModel: MainViewModel) : FlowCollector<List<NodeConfig>> {
    override suspend fun emit(value: List<NodeConfig>) {
        viewModel._ui.update { state ->
            val validIds = value.map { it.id }.toSet()
            // With nodes a and b and probes stored for a and c, only a's probe remains.
            state.copy(
                nodes = value,
                nodeProbes = state.nodeProbes.filterKeys { it in validIds }
            )
        }
    }
}
