package de.ji.schwabe.tebonin.model

import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumConverter

/**
 * Stores a Gender by its id.
 */
class GenderConverter : BaseEnumConverter<Gender>(*Gender.values())
