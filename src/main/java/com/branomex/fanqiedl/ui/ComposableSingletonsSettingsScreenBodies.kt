/*
 * Collects the composable bodies that SettingsScreen reaches through
 * ComposableSingletonsSettingsScreenKt, one internal val for each label or icon. Bodies with no
 * receiver are passed on as they are. RowScope lambda values go straight into row. The objects
 * whose invoke takes a RowScope are called from a row lambda that passes its own receiver along.
 */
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

/**
 * SettingsBackIcon already has the plain no-receiver composable type, so it needs no wrapping. The
 * same holds for the other label values below that are assigned directly.
 */
internal val SettingsBackIconBody = SettingsBackIcon
/**
 * AddDownloadSourceLabel is called with the row receiver as its argument. The cast inside row
 * throws ClassCastException for any body that is not a ComposableLambda at run time, which covers
 * this wrapper lambda and the values passed straight in.
 */
internal val AddDownloadSourceLabelBody = row { AddDownloadSourceLabel(this) }
internal val ResetMirrorsLabelBody = row(ResetMirrorsLabel)
internal val NameFieldLabelBody = NameFieldLabel
internal val UrlTemplateFieldLabelBody = UrlTemplateFieldLabel
internal val SaveSourceLabelBody = row(SaveSourceLabel)
internal val CancelSourceLabelBody = row(CancelSourceLabel)
internal val YesLabelBody = row(YesLabel)
internal val NoLabelBody = row(NoLabel)
internal val HiddenFeatureTitleBody = HiddenFeatureTitle
internal val HiddenFeatureQueryTextBody = HiddenFeatureQueryText
internal val RefreshBackgroundLabelBody = row(RefreshBackgroundLabel)
internal val R18CancelLabelBody = row(R18CancelLabel)
internal val R18DialogTitleBody = R18DialogTitle
internal val R18DialogNoticeBody = R18DialogNotice
internal val SaveNodeLabelBody = row { SaveNodeLabel(this) }
internal val CancelNodeEditLabelBody = row { CancelNodeEditLabel(this) }
/**
 * MoveUpIcon and MoveDownIcon are objects with a no-argument invoke, so they are wrapped in a
 * plain composable lambda instead of going through row.
 */
internal val MoveUpIconBody: @Composable () -> Unit = { MoveUpIcon() }
internal val MoveDownIconBody: @Composable () -> Unit = { MoveDownIcon() }
internal val SaveBackgroundLabelBody = row { SaveBackgroundLabel(this) }
internal val DeleteBackgroundLabelBody = row { DeleteBackgroundLabel(this) }
internal val CancelBackgroundEditLabelBody = row { CancelBackgroundEditLabel(this) }
internal val SaveChangedNodeLabelBody = row { SaveChangedNodeLabel(this) }
internal val TestNodeLabelBody = row { TestNodeLabel(this) }
internal val ResetNodesLabelBody = row { ResetNodesLabel(this) }
internal val AddLabelBody = row(AddLabel)
internal val BatteryOptimizationLabelBody = row(BatteryOptimizationLabel)
internal val OpenRepositoryLabelBody = row(OpenRepositoryLabel)
internal val DeleteLabelBody = row(DeleteLabel)
