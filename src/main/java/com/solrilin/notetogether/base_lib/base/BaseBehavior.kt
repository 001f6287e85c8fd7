/*
 * A sealed set of UI behaviors: a loading toggle, an open base for feature behaviors, and an error
 * snackbar with a default message.
 */
package com.solrilin.notetogether.base_lib.base

import androidx.annotation.StringRes
import com.solrilin.notetogether.base_lib.R

sealed class BaseBehavior {
    data class LoadingState(val isShow: Boolean) : BaseBehavior() {

    }
    open class FeatureBehavior : BaseBehavior()

    data class ErrorSnackBar(@StringRes val msg: Int = R.string.error_common) : BaseBehavior()
}
