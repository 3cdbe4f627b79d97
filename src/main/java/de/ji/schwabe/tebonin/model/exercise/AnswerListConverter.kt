/*
 * Hands every Feedback constant, imported as Answer, to BaseEnumListConverter so lists of answers
 * can be converted.
 */
package de.ji.schwabe.tebonin.model.exercise

import de.ji.schwabe.tebonin.model.Feedback as Answer
import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumListConverter

class AnswerListConverter :
    BaseEnumListConverter<Answer>(*Answer.values())
