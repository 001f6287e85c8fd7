/*
 * Converts Date to and from JSON for Gson. It writes UTC text with milliseconds and reads nulls,
 * numbers, numeric strings or either UTC text form.
 */
package co.solvaza.library.managers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Gson adapter for Date: writes ISO-8601 UTC text; reads that, the same without milliseconds, or
 * a number of milliseconds since the epoch.
 */
class ImprovedDateTypeAdapter : TypeAdapter<Date>() {
    /**
     * Order matters: the first pattern is the write format and is also tried first when reading.
     */
    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")

    /**
     * A new formatter is built per call, so no SimpleDateFormat instance, which is not
     * thread-safe, is shared.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(format(patterns[0]).format(value))
    }

    override fun read(reader: JsonReader): Date? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.NUMBER -> Date(reader.nextLong())
            else -> {
                val text = reader.nextString()
                // A numeric string such as "1500" is read as epoch milliseconds before any pattern
                // is tried.
                text.toLongOrNull()?.let { return Date(it) }
                // When neither pattern parses the text, a ParseException leaves read rather than a
                // null date.
                patterns.firstNotNullOfOrNull { pattern ->
                    try {
                        format(pattern).parse(text)
                    } catch (e: ParseException) {
                        null
                    }
                } ?: throw ParseException("Unparseable date: $text", 0)
            }
        }
    }
}
