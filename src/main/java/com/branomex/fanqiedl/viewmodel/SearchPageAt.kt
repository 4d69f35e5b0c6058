/*
 * Requests the following search page, reusing the state's last query and next offset.
 */
package com.branomex.fanqiedl.viewmodel

import com.branomex.fanqiedl.data.SearchPage

internal suspend fun searchPageAt(model: MainViewModel, s: MainUiState): SearchPage = model.container.client.search(
    s.lastSearchQuery,
    s.searchNextOffset
)
