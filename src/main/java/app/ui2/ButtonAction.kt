/*
 * Pairs text with a callback; data-class equality compares the lambda by reference.
 */
package app.ui2

data class ButtonAction(val text: String, val action: () -> Unit)
