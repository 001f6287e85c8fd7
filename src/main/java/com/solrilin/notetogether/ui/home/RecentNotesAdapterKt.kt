/*
 * Constants for the home adapter: the note cap and the two tile view types.
 */
@file:JvmName("RecentNotesAdapterKt")

package com.solrilin.notetogether.ui.home

const val LIMIT_SIZE = 6

const val ITEM_NOTE = 0

const val ITEM_ALL = 1
