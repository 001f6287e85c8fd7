/*
 * Optional hooks to reload, check, store, clear and fetch a DeletionItem; each default does
 * nothing or returns false or null.
 */
package com.solrilin.notetogether.ui.survey

import com.solrilin.notetogether.base_lib.data.local.entry.DeletionItem

interface AccountDeletionBehavior {
    fun reloadAccountDeletion() = Unit

    fun isAccountDeletion() = false

    fun storedDeletionItem(data: DeletionItem?) = Unit

    fun clearStoredDeletionItem() = Unit

    fun fetchDeletionItem(): DeletionItem? = null
}
