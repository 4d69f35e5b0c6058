/*
 * Gets hitokoto text for the URL through the container's fetchOrFallback call.
 */
package com.branomex.fanqiedl.viewmodel

internal suspend fun hitokotoText(model: MainViewModel, url: String): String = model.container.hitokoto.fetchOrFallback(url)
