/*
 * Typed get and set pairs over one key space, each getter taking a default for a missing key, plus
 * one call that wipes everything saved.
 */
package com.solrilin.notetogether.base_lib.data.local

/**
 * The app's key-value settings. getString never returns null: a missing key with a null default
 * reads as "".
 */
interface IStorage {
    fun getString(key: String, defaultValue: String? = ""): String
    /**
     * Accepts null as a value; how a null is stored is left to the implementation.
     */
    fun setString(key: String, value: String?)
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun setBoolean(key: String, value: Boolean)
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun setInt(key: String, value: Int)
    fun getLong(key: String, defaultValue: Long = 0L): Long
    fun setLong(key: String, value: Long)
    fun getFloat(key: String, defaultValue: Float = 0f): Float
    fun setFloat(key: String, value: Float)
    fun clearSavedData()
}
