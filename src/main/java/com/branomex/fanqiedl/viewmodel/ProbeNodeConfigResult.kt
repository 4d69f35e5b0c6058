/*
 * Probes the config's baseUrl with a fixed 40000L argument, turning any thrown exception into a
 * failed Result.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.NodeConfig

internal suspend fun probeNodeConfigResult(model: MainViewModel, config: NodeConfig): Result<Long> = runCatching {
    model.container.client.probe(config.baseUrl, 40000L)
}
