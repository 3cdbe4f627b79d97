/*
 * Only two reasons exist. Because code is stored, changing a value would break reading reasons
 * already saved.
 */
package exercise

/**
 * Why a training plan was terminated; [code] is what the preferences store.
 * Written from its callers (also named training/app.model.ResultType); the code gives only the names.
 */
enum class ResultType(val code: Int) {
    TRAINING_SUCCESSFUL(1), NOT_ENOUGH_IMPROVEMENT(2)
}
