/*
 * Stores one exercise progress record in ObjectBox, saving the diagnosis as an Int through
 * DiagnosisConverter.
 */
package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep
import de.ji.schwabe.tebonin.model.DiagnosisConverter
import de.ji.schwabe.tebonin.model.DiagnosisFlag
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Calendar
import java.util.Date

@Keep
@Entity
data class ExerciseProgress(
    @Id
    var id: Long = 0,
    val numExercisesDone: Int = 0,
    val numExercisesToDo: Int = 0,
    val date: Date = Calendar.getInstance().time,
    @Convert(converter = DiagnosisConverter::class, dbType = Int::class)
    val diagnosis: DiagnosisFlag = DiagnosisFlag.ACUTE_VERTIGO,
    val startDateOfLastExerciseSession : Date? = null,
) {
    val progress: Int
        get() {
            // Float division, then truncation toward zero: 3 of 7 gives 42.857, then 42; with zero
            // to do, 0 done gives 0 and more done gives Int.MAX_VALUE.
            return ((numExercisesDone.toFloat() / numExercisesToDo) * 100).toInt()
        }
}
