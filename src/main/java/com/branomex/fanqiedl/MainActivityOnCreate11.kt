package com.branomex.fanqiedl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.branomex.fanqiedl.viewmodel.MainUiState

/** Reads and writes of the activity content's states. */
internal object MainActivityOnCreate11 {
    fun invokeLambda0(state: State<MainUiState>): MainUiState = state.value

    fun invokeLambda3(state: State<Boolean>): Boolean = state.value

    fun invokeLambda7(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
