/*
 * Returns whatever string the container's r18 resolver produces; it takes no input.
 */
package com.branomex.fanqiedl.viewmodel

internal suspend fun r18Resolved(model: MainViewModel): String = model.container.r18Resolver.resolve()
