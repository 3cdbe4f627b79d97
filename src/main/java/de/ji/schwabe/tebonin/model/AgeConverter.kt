package de.ji.schwabe.tebonin.model

import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumConverter

/**
 * Stores a Age by its id.
 */
class AgeConverter : BaseEnumConverter<Age>(*Age.values())
