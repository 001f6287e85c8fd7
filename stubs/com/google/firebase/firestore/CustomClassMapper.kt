// Small working replacement for Cloud Firestore: maps objects to stored fields and back, with Firestore's bean rules.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.concurrent.ConcurrentHashMap

/**
 * Annotations such as Exclude, PropertyName and DocumentId are not read here, and Date, Timestamp
 * or GeoPoint values are mapped as plain beans; Firestore's mapper honours the annotations and
 * stores those types as Firestore values.
 */
internal object CustomClassMapper {
    /**
     * The stored form of a value: whole numbers become Long, decimals Double, enums their name,
     * lists ArrayList, maps LinkedHashMap, and any other object a map of its bean properties.
     */
    fun encode(value: Any?): Any? = when (value) {
        // A map key that is not a String fails with ClassCastException, and any Collection, a Set
        // too, becomes a list; Firestore's mapper rejects both.
        null, is String, is Boolean, is FieldValue -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Float, is Double -> (value as Number).toDouble()
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to encode(it.value) }
        is Collection<*> -> value.mapTo(ArrayList()) { encode(it) }
        is Enum<*> -> value.name
        else -> bean(value.javaClass).let { bean ->
            bean.getters.mapValuesTo(LinkedHashMap<String, Any?>()) { encode(it.value.invoke(value)) } +
                bean.publicFields.mapValues { encode(it.value.get(value)) }
        }
    }

    fun <T> toObject(fields: Map<String, Any?>, valueType: Class<T>): T = valueType.cast(convert(fields, valueType))

    private fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        return when (type) {
            is WildcardType -> convert(value, type.upperBounds[0])
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                when {
                    List::class.java.isAssignableFrom(raw) ->
                        (value as List<*>).mapTo(ArrayList()) { convert(it, type.actualTypeArguments[0]) }
                    Map::class.java.isAssignableFrom(raw) ->
                        (value as Map<*, *>).entries.associateTo(HashMap()) { it.key to convert(it.value, type.actualTypeArguments[1]) }
                    else -> convert(value, raw)
                }
            }
            is Class<*> -> convertToClass(value, type)
            else -> encode(value)
        }
    }

    private fun convertToClass(value: Any, cls: Class<*>): Any? = when {
        cls == Any::class.java || List::class.java.isAssignableFrom(cls) || Map::class.java.isAssignableFrom(cls) -> encode(value)
        cls == String::class.java -> value as? String ?: fail(value, cls)
        cls == Boolean::class.javaObjectType || cls == Boolean::class.javaPrimitiveType -> value as? Boolean ?: fail(value, cls)
        // Numbers are narrowed without a range check, so a Long beyond Int range is cut down;
        // Firestore throws for values out of range.
        cls == Int::class.javaObjectType || cls == Int::class.javaPrimitiveType -> (value as? Number ?: fail(value, cls)).toInt()
        cls == Long::class.javaObjectType || cls == Long::class.javaPrimitiveType -> (value as? Number ?: fail(value, cls)).toLong()
        cls == Double::class.javaObjectType || cls == Double::class.javaPrimitiveType -> (value as? Number ?: fail(value, cls)).toDouble()
        cls == Float::class.javaObjectType || cls == Float::class.javaPrimitiveType -> (value as? Number ?: fail(value, cls)).toFloat()
        cls.isEnum -> cls.enumConstants.firstOrNull { (it as Enum<*>).name == value }
            ?: throw RuntimeException("Could not find enum value of ${cls.name} for value $value")
        value is Map<*, *> -> {
            val bean = bean(cls)
            val obj = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            for ((key, fieldValue) in value) {
                val setter = bean.setters[key]
                val field = bean.fields[key]
                // A stored field without a matching setter or field is left out, as Firestore does.
                if (setter != null) setter.invoke(obj, convert(fieldValue, setter.genericParameterTypes[0]))
                else field?.set(obj, convert(fieldValue, field.genericType))
            }
            obj
        }
        else -> fail(value, cls)
    }

    private fun fail(value: Any, cls: Class<*>): Nothing =
        throw RuntimeException("Failed to convert value of type ${value.javaClass.name} to ${cls.name}")

    private class Bean(cls: Class<*>) {
        val getters = LinkedHashMap<String, Method>()
        val publicFields = LinkedHashMap<String, Field>()
        val setters = HashMap<String, Method>()
        val fields = HashMap<String, Field>()

        init {
            // Properties come from public getters (getX / isX -> "x") and public fields; setters
            // and private fields are then used only for those properties.
            for (m in cls.methods) {
                if ((m.name.startsWith("get") || m.name.startsWith("is")) && m.declaringClass != Any::class.java &&
                    !Modifier.isStatic(m.modifiers) && m.returnType != Void.TYPE && m.parameterCount == 0
                ) getters.putIfAbsent(propertyName(m.name), m)
            }
            for (f in cls.fields) {
                if (!Modifier.isStatic(f.modifiers) && !Modifier.isTransient(f.modifiers)) publicFields[f.name] = f
            }
            val known = getters.keys + publicFields.keys
            var c: Class<*>? = cls
            while (c != null && c != Any::class.java) {
                for (m in c.declaredMethods) {
                    val name = if (m.name.startsWith("set")) propertyName(m.name) else continue
                    if (name in known && name !in setters && !Modifier.isStatic(m.modifiers) &&
                        m.returnType == Void.TYPE && m.parameterCount == 1
                    ) setters[name] = m.apply { isAccessible = true }
                }
                for (f in c.declaredFields) {
                    if (f.name in known && f.name !in fields && !Modifier.isStatic(f.modifiers)) {
                        fields[f.name] = f.apply { isAccessible = true }
                    }
                }
                c = c.superclass
            }
        }

        /** getURL -> "url", getUserID -> "userID", isDeleted -> "deleted". */
        private fun propertyName(methodName: String): String {
            val rest = methodName.removePrefix(if (methodName.startsWith("is")) "is" else methodName.take(3))
            val upper = rest.takeWhile { it.isUpperCase() }.length
            return rest.take(upper).lowercase() + rest.drop(upper)
        }
    }

    private val beans = ConcurrentHashMap<Class<*>, Bean>()

    private fun bean(cls: Class<*>): Bean = beans.getOrPut(cls) { Bean(cls) }
}
