/*
 * Implements IStorage by passing each typed get or set to one SharedPreferences file, opened once
 * when the object is built. Each setter opens its own editor and calls apply, so the new value is
 * readable at once but reaches disk later. clearSavedData removes every key in that file.
 */
package com.solrilin.notetogether.base_lib.data.local

import android.content.Context

/**
 * IStorage over one private SharedPreferences file.
 */
class SharedPreferencesStorage(context: Context) : IStorage {
    private val prefs = context.getSharedPreferences("note_together_prefs", Context.MODE_PRIVATE)

    /**
     * A missing key with a null default, or a stored null, comes back as an empty string, never
     * null.
     */
    override fun getString(key: String, defaultValue: String?): String = prefs.getString(key, defaultValue) ?: ""
    override fun setString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    override fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
    override fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    override fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)
    override fun setInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    override fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    override fun setLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    override fun getFloat(key: String, defaultValue: Float) = prefs.getFloat(key, defaultValue)
    override fun setFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()
    override fun clearSavedData() = prefs.edit().clear().apply()
}
