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
            
            return (trainingResult.exerciseBlocks.firstOrNull { it.type == kind }
                ?.action(trainingResult)
                ?: return defaultBlock)
        }
    }

    /**
     * The next vision block after [lastBlock] (the body the default branch of
     * BlockTransitionHandler holds, where it had been inlined). Dispatch is by ordinal; the result passed
     * in is not read, the latest stored result decides whether REGULAR_TRAINING was completed.
     */
    fun visionExercises(lastBlock: ExerciseBlock, unusedResult: TrainingResult): ExerciseBlock? =
        when (lastBlock.ordinal) {
            0 -> ExerciseBlock.VISION_DIFFICULTY_FIRST_BLOCK
            1 -> ExerciseBlock.VISION_DIFFICULTY_TWO_SECOND_BLOCK
            2 -> if (trainingResultProvider.getLatestTrainingResult()?.isBlockCompleted(ExerciseBlock.REGULAR_TRAINING) == true)
                ExerciseBlock.SEVERITY else ExerciseBlock.REGULAR_TRAINING
            17 -> ExerciseBlock.SEVERITY
            else -> ExerciseBlock.REGULAR_TRAINING
        }

    /** The code gives only this name; no body is left in the tree, so the default standing block is kept. */
    fun standingExercises(lastBlock: ExerciseBlock, trainingResult: TrainingResult): ExerciseBlock? = null

    /**
     * The next walking block (the body the default branch of ResultTransitionHandler holds): a
     * block is repeated until completed, then the EG_DIRECTION chain moves on (ordinals 8 to 13;
     * after CIRCLE it returns to DOWN). Any other ordinal gives null.
     */
    fun walkingExercises(lastBlock: ExerciseBlock, trainingResult: TrainingResult): ExerciseBlock? {
        val (block, next) = when (lastBlock.ordinal) {
            8 -> ExerciseBlock.EG_DIRECTION_UPWARD to ExerciseBlock.EG_DIRECTION_RIGHT
            9 -> ExerciseBlock.EG_DIRECTION_RIGHT to ExerciseBlock.EG_DIRECTION_DOWN
            10 -> ExerciseBlock.EG_DIRECTION_DOWN to ExerciseBlock.EG_DIRECTION_LEFT
            11 -> ExerciseBlock.EG_DIRECTION_LEFT to ExerciseBlock.EG_DIRECTION_DIAGONAL
            12 -> ExerciseBlock.EG_DIRECTION_DIAGONAL to ExerciseBlock.EG_DIRECTION_CIRCLE
            13 -> ExerciseBlock.EG_DIRECTION_CIRCLE to ExerciseBlock.EG_DIRECTION_DOWN
            else -> return null
        }
        return if (trainingResult.isBlockCompleted(block)) next else block
    }
}
