package app.diagnosis2

import exercise.ExerciseType as BlockKind
import exercise.ExerciseBlock
import app.repository.DiagnosisRepository
import app.repository.TrainingHistory
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import javax.inject.Inject

class TrainingResultSelector
@Inject constructor(
    val diagnosisRepository: DiagnosisRepository,
    val trainingResultProvider: TrainingHistory)
{
    companion object
    {
        // Returns defaultBlock if the time frame changed, there is no result, no block of the kind
        // exists, or the action returns null. Only the first block of the kind is used.
        fun selectTrainingResult(
            kind: BlockKind,
            defaultBlock: ExerciseBlock,
            trainingResult: TrainingResult?,
            timeFrameChanged: Boolean,
            action: ExerciseBlock.(TrainingResult) -> ExerciseBlock?): ExerciseBlock
        {
            if (timeFrameChanged || trainingResult == null) return defaultBlock
            
            return (trainingResult.exerciseBlocks.firstOrNull { it.kind == kind }
                ?.action(trainingResult)
                ?: return defaultBlock)
        }
    }
}
