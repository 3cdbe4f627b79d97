/*
 * A callable for dialog buttons whose invoke does nothing, whatever the id.
 */
package app.ui

/**
 * The OK button's action of the bindings' info dialogs (DialogAction(1)): nothing beyond the
 * dialog closing itself. The id is the variant the code passes.
 */
class DialogAction(private val id: Int) : () -> Unit {
    override fun invoke() {}
}
