package app.repository

import io.objectbox.Box
import app.preferences.MaintenancePreferences
import de.ji.schwabe.tebonin.model.api.ExerciseProgress
import kotlinx.coroutines.CoroutineScope

class ExerciseProgressRepository(
    val exerciseProgressBox: Box<ExerciseProgress>,
    val diagnosisRepository: DiagnosisRepository,
    val networkRepository: NetworkRepository,
    val flagStore: MaintenancePreferences,
)

/**
 * Each call builds a fresh SendProgressCoroutine. The uploads run in a supervisor scope of their
 * own, so a failed one does not cancel the given scope.
 */
suspend fun ExerciseProgressRepository.sendProgressData(coroutineScope: CoroutineScope) {
   SendProgressCoroutine(this).sendProgressData(coroutineScope)
}
