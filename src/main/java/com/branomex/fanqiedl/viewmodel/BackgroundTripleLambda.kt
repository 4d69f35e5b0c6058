/*
 * Packs a background mode and the api and local strings into a Triple, unchanged.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.BackgroundMode

class BackgroundTripleLambda : suspend (BackgroundMode, String, String) -> Triple<BackgroundMode, String, String> {
    override suspend fun invoke(mode: BackgroundMode, api: String, local: String) = Triple(mode, api, local)
}
