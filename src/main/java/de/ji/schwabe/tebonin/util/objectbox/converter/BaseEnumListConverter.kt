/*
 * Stores a list of Identifiable enum constants as their ids joined by semicolons, for example ids
 * 1 and 3 as "1;3". It parses such a string back using the constructor's constants.
 */
package de.ji.schwabe.tebonin.util.objectbox.converter

import io.objectbox.converter.PropertyConverter
import identity.Identifiable

open class BaseEnumListConverter<T>(private vararg val values: T) : PropertyConverter<List<T>, String> where T : Enum<T>, T : Identifiable {

    companion object {
        private const val SEPARATOR = ";"
    }

    override fun convertToDatabaseValue(entityProperty: List<T>?): String {
        // A null list is stored as "", which reads back as an empty list rather than null.
        return entityProperty?.joinToString(separator = SEPARATOR, transform = { value ->
            value.id.toString()
        }).orEmpty()
    }

    override fun convertToEntityProperty(databaseValue: String?): List<T> {
        if (databaseValue.isNullOrEmpty()) return emptyList()
        val valuesMapped = values.associateBy { it.id }
        // Ids with no matching constant are dropped, while a non-numeric part makes toInt throw
        // NumberFormatException.
        return databaseValue.split(SEPARATOR).mapNotNull { entryStr ->
            valuesMapped[entryStr.toInt()]
        }
    }
}
