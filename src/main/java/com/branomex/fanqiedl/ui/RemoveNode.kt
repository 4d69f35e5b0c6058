/*
 * Removes one node by passing its bound id to the removal callback.
 */
package com.branomex.fanqiedl.ui

import com.branomex.fanqiedl.data.NodeConfig

internal class RemoveNode(
    private val onRemove: (String) -> Unit,
    private val node: NodeConfig,
) : () -> Unit {

    override fun invoke() {
        onRemove(node.id)
    }
}
