/*
 * ObjectBox entity holding one severity rating with its creation time, plan index and an upload
 * flag that starts as false.
 */
package de.ji.schwabe.tebonin.repository

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Calendar
import java.util.Date

@Entity
data class VertigoSeverityRecord(
    @Id
    var id: Long = 0,
    val severityLevel: Int = 1,
    val creationDate: Date = Calendar.getInstance().time,
    val trainingPlanIndex:Long = 0,
    val wasUploaded:Boolean = false
)
