package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Calendar
import java.util.Date

/**
 * Class for activities, where the user has been active.
 */
@Entity
@Keep
data class UserActivity(
    @Id
    var id: Long = 0,
    val start: Date = Calendar.getInstance().time,
    val end: Date = Calendar.getInstance().time
)
