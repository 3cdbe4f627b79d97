/*
 * Stores an Identifiable enum as its integer id and resolves ids back against the constants passed
 * to the constructor.
 */
package de.ji.schwabe.tebonin.util.objectbox.converter

import io.objectbox.converter.PropertyConverter
import identity.Identifiable

open class BaseEnumConverter<T>(private vararg val values: T) : PropertyConverter<T, Int> where T : Enum<T>, T : Identifiable {

    override fun convertToEntityProperty(databaseValue: Int?): T? {
        if (databaseValue == null)
            return null
        // An id matching no listed constant throws NoSuchElementException.
        return values.first { it.id == databaseValue }
    }

    override fun convertToDatabaseValue(entityProperty: T?): Int {
        // A null property is stored as the first constant's id, so it reads back as that constant.
        return entityProperty?.id ?: values.first().id
    }
}
