/*
 * Turns a text-field change into an update call that carries the bound node's id and the new URL.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.NodeConfig

internal class NodeUrlChanged(
    private val onUpdate: (String, String) -> Unit,
    private val node: NodeConfig,
) : (String) -> Unit {

    override fun invoke(url: String) {
        onUpdate(node.id, url)
    }
}
