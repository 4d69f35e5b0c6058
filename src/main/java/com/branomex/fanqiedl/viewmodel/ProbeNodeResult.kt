/*
 * Same probe as the config variant, but keyed by a raw base URL string.
 */
package com.branomex.fanqiedl.viewmodel

internal suspend fun probeNodeResult(model: MainViewModel, baseUrl: String): Result<Long> = runCatching {
    model.container.client.probe(baseUrl, 40000L)
}
