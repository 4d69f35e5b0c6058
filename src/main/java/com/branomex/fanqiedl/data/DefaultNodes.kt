package com.branomex.fanqiedl.data

/**
 * Built-in addresses. Each is https://<name>.example, or <fanqie.stub>/<name> while the JVM
 * property fanqie.stub names a stand-in server.
 */
object DefaultNodes {
    private fun address(name: String) = System.getProperty("fanqie.stub")?.let { "$it/$name" } ?: "https://$name.example"

    val NODES get() = listOf(NodeConfig("node1", address("node1"), "节点一"), NodeConfig("node2", address("node2"), "节点二"))
    val DEFAULT_MIRRORS get() = listOf(DownloadSource("mirror1", "镜像一", address("mirror") + "/{url}"))
    val DOWNLOAD_SOURCES get() = listOf(DownloadSource("direct", "直连", "{url}"))
    val DEFAULT_HITOKOTO get() = address("hitokoto") + "/"
    val DEFAULT_BACKGROUND_API get() = address("bg") + "/image"
    val R18_API get() = address("r18") + "/api"
    val RELEASE_URL get() = address("release") + "/latest"
    const val HITOKOTO_FALLBACK = "书山有路勤为径，学海无涯苦作舟。"

    /** Trims, adds https:// when no scheme is given and drops trailing slashes. */
    fun normalizeBaseUrl(url: String): String {
        val t = url.trim()
        return (if ("://" in t) t else "https://$t").trimEnd('/')
    }
}
