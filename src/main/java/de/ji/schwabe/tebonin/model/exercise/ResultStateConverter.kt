/*
 * Supplies every ResultState constant to BaseEnumConverter for single-value property conversion.
 */
package de.ji.schwabe.tebonin.model.exercise

import exercise.ResultState
import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumConverter

class ResultStateConverter : BaseEnumConverter<ResultState>(*ResultState.values())
