/*
 * Training outcomes whose ids are stored through Identifiable, so each id must stay fixed once
 * written.
 */
package exercise

import identity.Identifiable

/**
 * How a training ended. Written from its callers (also named training/app.training/app.model/model.ResultState);
 * the code gives only the names, the ids are chosen here.
 */
enum class ResultState(override val id: Int) : Identifiable {
    COMPLETED(1), ABORTED(2), SKIPPED(3)
}
