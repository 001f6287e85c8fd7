/*
 * Lets code outside Koin injection obtain the IStorage that Koin provides lazily.
 */
package com.solrilin.notetogether.service

import com.solrilin.notetogether.base_lib.data.local.IStorage
import org.koin.core.KoinComponent
import org.koin.core.inject

class KoinInstanceHolder : KoinComponent {
    val value: IStorage by inject()
}
