/*
 * Room type converters that store string lists as JSON text and BigDecimal as its exact decimal
 * string, so values round-trip without precision loss. A null list is saved as the text "null",
 * and each call builds its own Gson.
 */
package com.solrilin.notetogether.base_lib.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

class Converters {
    @TypeConverter
    fun restoreList(listOfString: String): List<String> {
        return Gson().fromJson(listOfString, object : TypeToken<List<String>>() {}.type)
    }
    
    @TypeConverter
    fun saveList(listOfString: List<String>?): String {
        return Gson().toJson(listOfString)
    }
    
    @TypeConverter
    fun fromBigDecimal(value: BigDecimal): String {
        return value.toString()
    }
    
    @TypeConverter
    fun toBigDecimal(value: String): BigDecimal {
        return BigDecimal(value)
    }
}
