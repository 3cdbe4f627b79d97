/*
 * Chooses where a fragment's view model is stored: the activity, the fragment, or a navigation
 * graph.
 */
package app.helper

import de.ji.schwabe.tebonin.R

sealed class ViewModelScope {
    object ActivityScope : ViewModelScope()
    object FragmentScope : ViewModelScope()
    data class GraphScope(val graphId: Int = R.id.nav_graph_main) : ViewModelScope()
}
