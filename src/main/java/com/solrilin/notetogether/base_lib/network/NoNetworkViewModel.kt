/*
 * Empty BaseViewModel subclass that NoNetworkActivity obtains through viewModels().
 */
package com.solrilin.notetogether.base_lib.network

import com.solrilin.notetogether.base_lib.base.BaseViewModel

class NoNetworkViewModel : BaseViewModel() {

}
