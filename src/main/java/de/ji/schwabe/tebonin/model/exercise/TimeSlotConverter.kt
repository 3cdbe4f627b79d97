/*
 * Supplies every TimeSlot constant to BaseEnumConverter for single-value property conversion.
 */
package de.ji.schwabe.tebonin.model.exercise

import exercise.TimeSlot
import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumConverter

class TimeSlotConverter : BaseEnumConverter<TimeSlot>(*TimeSlot.values())
