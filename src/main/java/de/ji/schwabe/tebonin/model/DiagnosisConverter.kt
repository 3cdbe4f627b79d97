package de.ji.schwabe.tebonin.model

import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumConverter

/**
 * Stores a DiagnosisFlag by its id.
 */
class DiagnosisConverter : BaseEnumConverter<DiagnosisFlag>(*DiagnosisFlag.values())
