/*
 * Holds the settings screen's fixed composable bodies as pre-built lambda objects, created once
 * when the object is first initialized, so every read during composition gets the same object.
 * Each field wraps a body value with composableLambdaInstance, passing its own integer key and
 * tracked set to false, then casts the result to the function shape its slot needs. Fields typed
 * Function2 take only the Composer and the changed-flags Int, while those typed Function3 also
 * take a RowScope receiver. Because the fields are plain mutable statics rather than Compose
 * state, a reassignment is seen by later reads but does not itself trigger recomposition.
 */
package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The suppression covers the casts below. At runtime only the Function2 or Function3 interface is
 * checked, not the Composer, Int or RowScope type arguments, so a wrong argument type would not be
 * caught at the cast.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsSettingsScreenKt {
    /**
     * Each field holds one shared composable lambda instance, so callers reuse the same object on
     * every recomposition instead of allocating a new one.
     */
    @JvmField
    var settingsBackIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -1702586483, /* tracked= */ false, SettingsBackIconBody) as Function2<Composer, Int, Unit>

    /**
     * The RowScope receiver lets this value be passed where a slot expects RowScope.() -> Unit
     * content, as Material button content does. The key is how composition tells this lambda's
     * group apart, and each key in this object is distinct.
     */
    @JvmField
    var refreshBackgroundLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 788833379, /* tracked= */ false, RefreshBackgroundLabelBody) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This field has the same shape and flags as the one above it. Only its key and its body value
     * differ, and that pattern holds for every Function3 field that follows.
     */
    @JvmField
    var saveChangedNodeLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 41624798, /* tracked= */ false, SaveChangedNodeLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var testNodeLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -6036047, /* tracked= */ false, TestNodeLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var resetNodesLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 182906226, /* tracked= */ false, ResetNodesLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var addLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 508361603, /* tracked= */ false, AddLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var batteryOptimizationLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1891398649, /* tracked= */ false, BatteryOptimizationLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var openRepositoryLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 371848499, /* tracked= */ false, OpenRepositoryLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var deleteLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 981696302, /* tracked= */ false, DeleteLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var addDownloadSourceLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 599000315, /* tracked= */ false, AddDownloadSourceLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var resetMirrorsLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1742690852, /* tracked= */ false, ResetMirrorsLabelBody) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This field has no receiver, so its shape fits a slot that takes a plain composable () ->
     * Unit, such as a text field label. It cannot be passed where RowScope content is required.
     */
    @JvmField
    var nameFieldLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -421033528, /* tracked= */ false, NameFieldLabelBody) as Function2<Composer, Int, Unit>

    @JvmField
    var urlTemplateFieldLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -162854223, /* tracked= */ false, UrlTemplateFieldLabelBody) as Function2<Composer, Int, Unit>

    @JvmField
    var saveSourceLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 871131297, /* tracked= */ false, SaveSourceLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var cancelSourceLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1179786890, /* tracked= */ false, CancelSourceLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var yesLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -1958910004, /* tracked= */ false, YesLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var noLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -971817718, /* tracked= */ false, NoLabelBody) as Function3<RowScope, Composer, Int, Unit>

    /**
     * With tracked set to false, the instance does not record its calling scopes for later
     * invalidation. Callers are refreshed only when they recompose for their own reasons.
     */
    @JvmField
    var hiddenFeatureTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -660392539, /* tracked= */ false, HiddenFeatureTitleBody) as Function2<Composer, Int, Unit>

    @JvmField
    var hiddenFeatureQueryText: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1980637252, /* tracked= */ false, HiddenFeatureQueryTextBody) as Function2<Composer, Int, Unit>

    @JvmField
    var r18CancelLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 513409259, /* tracked= */ false, R18CancelLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var r18DialogTitle: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -1460767630, /* tracked= */ false, R18DialogTitleBody) as Function2<Composer, Int, Unit>

    @JvmField
    var r18DialogNotice: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ 930739571, /* tracked= */ false, R18DialogNoticeBody) as Function2<Composer, Int, Unit>

    @JvmField
    var saveNodeLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 787913507, /* tracked= */ false, SaveNodeLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var cancelNodeEditLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 530361050, /* tracked= */ false, CancelNodeEditLabelBody) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Icon slots like this one take the same no-receiver shape as the field labels. The large
     * integer key serves only as an identity and carries no other meaning.
     */
    @JvmField
    var moveUpIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -494788506, /* tracked= */ false, MoveUpIconBody) as Function2<Composer, Int, Unit>

    @JvmField
    var moveDownIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1791798109, /* tracked= */ false, MoveDownIconBody) as Function2<Composer, Int, Unit>

    @JvmField
    var saveBackgroundLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1553860962, /* tracked= */ false, SaveBackgroundLabelBody) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var deleteBackgroundLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -143932263, /* tracked= */ false, DeleteBackgroundLabelBody) as Function3<RowScope, Composer, Int, Unit>

    /**
     * A new entry needs a fresh key that no other field uses. Its declared type must also match
     * the slot it is passed to, or the call site will not compile.
     */
    @JvmField
    var cancelBackgroundEditLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -257542758, /* tracked= */ false, CancelBackgroundEditLabelBody) as Function3<RowScope, Composer, Int, Unit>
}
