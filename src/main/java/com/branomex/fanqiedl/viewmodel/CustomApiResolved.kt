/*
 * Passes the custom API URL to the container's JSON resolver and returns its string.
 */
package com.branomex.fanqiedl.viewmodel

internal suspend fun customApiResolved(model: MainViewModel, apiUrl: String): String = model.container.jsonResolver.resolve(apiUrl)
