/*
 * Gives a view's size minus its padding on both sides.
 */
package app.ui2

import android.view.View

fun getInnerHeight(view: View)
    = view.height - (view.paddingTop + view.paddingBottom)

/**
 * Start plus end padding gives the same sum in either layout direction.
 */
fun getInnerWidth(view: View)
    = view.width - (view.paddingStart + view.paddingEnd)
