package com.branomex.fanqiedl.data

/** The hidden R18 background source: its image API resolved to one image URL. */
class R18Resolver(private val jsonResolver: JsonResolver) {
    /**
     * Resolves the fixed R18_API address through jsonResolver, and its errors propagate unchanged.
     */
    suspend fun resolve(): String = jsonResolver.resolve(DefaultNodes.R18_API)
}
