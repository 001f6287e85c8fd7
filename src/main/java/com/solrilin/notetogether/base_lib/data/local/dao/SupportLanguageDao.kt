/*
 * Room access to the supported-language table, mixing RxJava Maybe and Single reads with blocking
 * calls. The default "from" and "to" lookups put fixed language values into Kotlin default
 * arguments, so callers can leave those arguments out.
 */
package com.solrilin.notetogether.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solrilin.notetogether.base_lib.data.local.entry.SupportLanguage
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface SupportLanguageDao {
    @Query("SELECT * FROM table_lang_support")
    fun getAllLang(): Maybe<List<SupportLanguage>>

    /**
     * In SQLite, == means equality, so this matches model exactly.
     */
    @Query("SELECT * FROM table_lang_support WHERE model == :supportBy")
    fun getLangSupportBy(supportBy: String): Single<List<SupportLanguage>>

    @Query("SELECT * FROM table_lang_support WHERE idLang = :id")
    fun getLangById(id: Int): SupportLanguage

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLang(list: List<SupportLanguage>)

    /**
     * LIMIT 1 means the emitted list holds at most one match for the title, code and country
     * triple.
     */
    @Query("SELECT * FROM table_lang_support WHERE title = :langName AND prefixLang = :langCode AND countryName = :countryName LIMIT 1")
    fun getDefaultFromLang(langName: String = "English", langCode: String = "en", countryName: String = "United States"): Maybe<List<SupportLanguage>>

    @Query("SELECT * FROM table_lang_support WHERE title = :langName AND prefixLang = :langCode AND countryName = :countryName LIMIT 1")
    fun getDefaultToLang(langName: String = "Vietnamese", langCode: String = "vi", countryName: String = "Vietnam"): Maybe<List<SupportLanguage>>
}
