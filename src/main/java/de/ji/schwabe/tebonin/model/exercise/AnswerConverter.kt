/*
 * Hands every Feedback constant, imported here as Answer, to BaseEnumConverter for single-property
 * conversion.
 */
package de.ji.schwabe.tebonin.model.exercise

import de.ji.schwabe.tebonin.model.Feedback as Answer
import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumConverter

class AnswerConverter :
    BaseEnumConverter<Answer>(*Answer.values())
