/*
 * Declares a view model that adds nothing to what BaseViewModel inherits.
 */
package com.solrilin.notetogether.viewmodel

import com.solrilin.notetogether.base_lib.base.BaseViewModel

class MainViewModel() : BaseViewModel() {
}
