package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Bodies for ComposableSingletonsSettingsScreenKt, under the names its fields pass.
// composableLambdaInstance casts a RowScope body to Function3 by arity, and a composable lambda
// value reads as arity 2 there, so RowScope bodies are wrapped in a plain Function3.
internal fun row(body: @Composable RowScope.() -> Unit): (RowScope, Composer, Int) -> Unit =
    { s, c, f -> (body as ComposableLambda)(s, c, f) }

internal val ComposableSingletonsSettingsScreenKt1 = SettingsScreenLambda1
internal val ComposableSingletonsSettingsScreenKt2 = row { SettingsScreenLambda2(this) }
internal val ComposableSingletonsSettingsScreenKt3 = row(`lambda-11`)
internal val ComposableSingletonsSettingsScreenKt4 = `lambda-12`
internal val ComposableSingletonsSettingsScreenKt5 = `lambda-13`
internal val ComposableSingletonsSettingsScreenKt6 = row(`lambda-14`)
internal val ComposableSingletonsSettingsScreenKt7 = row(`lambda-15`)
internal val ComposableSingletonsSettingsScreenKt8 = row(`lambda-16`)
internal val ComposableSingletonsSettingsScreenKt9 = row(`lambda-17`)
internal val ComposableSingletonsSettingsScreenKt10 = SettingsScreenLambda10
internal val ComposableSingletonsSettingsScreenKt11 = SettingsScreenLambda11
internal val ComposableSingletonsSettingsScreenKt12 = row(SettingsScreenLambda12)
internal val ComposableSingletonsSettingsScreenKt13 = row(SettingsScreenLambda13)
internal val ComposableSingletonsSettingsScreenKt14 = SettingsScreenLambda14
internal val ComposableSingletonsSettingsScreenKt15 = SettingsScreenLambda15
internal val ComposableSingletonsSettingsScreenKt16 = row { SettingsScreenLambda16(this) }
internal val ComposableSingletonsSettingsScreenKt17 = row { SettingsScreenLambda17(this) }
internal val ComposableSingletonsSettingsScreenKt18: @Composable () -> Unit = { SettingsScreenLambda18() }
internal val ComposableSingletonsSettingsScreenKt19: @Composable () -> Unit = { SettingsScreenLambda19() }
internal val ComposableSingletonsSettingsScreenKt20 = row { SettingsScreenLambda20(this) }
internal val ComposableSingletonsSettingsScreenKt21 = row { SettingsScreenLambda21(this) }
internal val ComposableSingletonsSettingsScreenKt22 = row { SettingsScreenLambda22(this) }
internal val ComposableSingletonsSettingsScreenKt23 = row { SettingsScreenLambda23(this) }
internal val ComposableSingletonsSettingsScreenKt24 = row { SettingsScreenLambda24(this) }
internal val ComposableSingletonsSettingsScreenKt25 = row { SettingsScreenLambda25(this) }
internal val ComposableSingletonsSettingsScreenKt26 = row(`lambda-6`)
internal val ComposableSingletonsSettingsScreenKt27 = row(`lambda-7`)
internal val ComposableSingletonsSettingsScreenKt28 = row(`lambda-8`)
internal val ComposableSingletonsSettingsScreenKt29 = row(`lambda-9`)
