package com.branomex.fanqiedl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The casts below are unchecked because the generic parameters of the function types are erased at
 * run time, so a wrong arity or receiver shows up only when the lambda is called.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsSettingsScreenKt {
    /**
     * Each field holds one shared composable lambda instance, so callers reuse the same object on
     * every recomposition instead of allocating a new one. The field numbers do not line up with
     * the class suffixes (lambda_10 wraps ComposableSingletonsSettingsScreenKt2). Match a field to
     * its body by the class it passes, not by its number.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -1702586483, /* tracked= */ false, ComposableSingletonsSettingsScreenKt1) as Function2<Composer, Int, Unit>

    /**
     * Function3 with a RowScope receiver fits only slots that supply a RowScope. It cannot be
     * passed where a Function2 without a receiver is expected.
     */
    @JvmField
    var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 788833379, /* tracked= */ false, ComposableSingletonsSettingsScreenKt12) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 41624798, /* tracked= */ false, ComposableSingletonsSettingsScreenKt23) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -6036047, /* tracked= */ false, ComposableSingletonsSettingsScreenKt24) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_5: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 182906226, /* tracked= */ false, ComposableSingletonsSettingsScreenKt25) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 508361603, /* tracked= */ false, ComposableSingletonsSettingsScreenKt26) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_7: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1891398649, /* tracked= */ false, ComposableSingletonsSettingsScreenKt27) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_8: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 371848499, /* tracked= */ false, ComposableSingletonsSettingsScreenKt28) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_9: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 981696302, /* tracked= */ false, ComposableSingletonsSettingsScreenKt29) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_10: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 599000315, /* tracked= */ false, ComposableSingletonsSettingsScreenKt2) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_11: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1742690852, /* tracked= */ false, ComposableSingletonsSettingsScreenKt3) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is a Function2 taking only a Composer and flags. It suits slots that provide no
     * receiver scope.
     */
    @JvmField
    var lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -421033528, /* tracked= */ false, ComposableSingletonsSettingsScreenKt4) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -162854223, /* tracked= */ false, ComposableSingletonsSettingsScreenKt5) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_14: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 871131297, /* tracked= */ false, ComposableSingletonsSettingsScreenKt6) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_15: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1179786890, /* tracked= */ false, ComposableSingletonsSettingsScreenKt7) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_16: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -1958910004, /* tracked= */ false, ComposableSingletonsSettingsScreenKt8) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_17: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -971817718, /* tracked= */ false, ComposableSingletonsSettingsScreenKt9) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -660392539, /* tracked= */ false, ComposableSingletonsSettingsScreenKt10) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1980637252, /* tracked= */ false, ComposableSingletonsSettingsScreenKt11) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_20: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 513409259, /* tracked= */ false, ComposableSingletonsSettingsScreenKt13) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_21: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -1460767630, /* tracked= */ false, ComposableSingletonsSettingsScreenKt14) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ 930739571, /* tracked= */ false, ComposableSingletonsSettingsScreenKt15) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_23: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 787913507, /* tracked= */ false, ComposableSingletonsSettingsScreenKt16) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_24: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 530361050, /* tracked= */ false, ComposableSingletonsSettingsScreenKt17) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_25: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ -494788506, /* tracked= */ false, ComposableSingletonsSettingsScreenKt18) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_26: Function2<Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1791798109, /* tracked= */ false, ComposableSingletonsSettingsScreenKt19) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_27: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ 1553860962, /* tracked= */ false, ComposableSingletonsSettingsScreenKt20) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_28: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -143932263, /* tracked= */ false, ComposableSingletonsSettingsScreenKt21) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda_29: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(/* key= */ -257542758, /* tracked= */ false, ComposableSingletonsSettingsScreenKt22) as Function3<RowScope, Composer, Int, Unit>
}
