/*
 * ObjectBox entity holding one diagnosis flag; an id of 0 marks an object not yet stored.
 */
package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Keep
@Entity
class DiagnosisEntity(
    @Id
    var id : Long = 0,
    val diagnosisFlag: DiagnosisFlag = DiagnosisFlag.BENIGN_VERTIGO_LEFT
) {

}
