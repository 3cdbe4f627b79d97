/*
 * Builds a fixed list of LEVELS rating items that all share one selectedIndex field, and derives
 * the confirm button's enabled flag from that field. The list, its item binding and the selection
 * field are made once per instance. save is the only step here that touches storage.
 */
package selection

import android.graphics.Color
import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.repository.SaveVertigoSeverityRecordsJob
import app.repository.VertigoSeverityRepository
import de.ji.schwabe.tebonin.BR
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord
import kotlinx.coroutines.CoroutineScope
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * The vertigo-severity rating list: one item per level, exactly one of them selected. Confirming
 * stores the selected level as a VertigoSeverityRecord and uploads it (SelectIndexBlock), then
 * tells [callback].
 */
class ExerciseSelectionState(
    @JvmField @StringRes val titleRes: Int,
    @JvmField val repository: VertigoSeverityRepository,
    @JvmField val callback: Callback,
    private val trainingPlanIndex: Long = 0
) {
    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface Callback {
        fun onConfirm()
    }

    @JvmField
    val selectedIndex = ObservableField<Int>()

    /** True once a level is selected: the confirm button is enabled then. */
    @JvmField
    val enabled = ObservableBoolean(false)

    @JvmField
    val message = ObservableInt(R.string.vertigo_severity_rating_message)

    /**
     * Ten items, indexes 0 to 9, labelled "1" to "10"; only the two ends get their own text and
     * icon, and every item is white.
     */
    @JvmField
    val items = ArrayList((0 until LEVELS).map { index ->
        ExerciseOptionItem(
            index, selectedIndex, (index + 1).toString(),
            when (index) {
                0 -> R.string.vertigo_severity_level_lowest
                // LEVELS - 1 is a constant, so it can serve as a when branch; index 9 matches it.
                LEVELS - 1 -> R.string.vertigo_severity_level_highest
                else -> R.string.vertigo_severity_level_between
            },
            when (index) {
                0 -> R.drawable.ic_mood
                LEVELS - 1 -> R.drawable.ic_mood_bad
                else -> null
            },
            Color.WHITE
        )
    })

    @JvmField
    val itemBinding: OnItemBindClass<ExerciseOptionItem> =
        OnItemBindClass<ExerciseOptionItem>().map(ExerciseOptionItem::class.java, BR.viewModel, R.layout.item_complaint_vertigo)

    init {
        // Any set, including null, recomputes enabled, which starts false because no index is
        // selected yet.
        selectedIndex.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                enabled.set(selectedIndex.get() != null)
            }
        })
    }

    /** Stores the level of the item at [index] and uploads it; the record is marked once uploaded. */
    suspend fun save(index: Int, scope: CoroutineScope) {
        // Example: index 3 is stored as level 4; an index outside 0 to 9 throws at the list lookup
        // before anything is stored.
        val record = VertigoSeverityRecord(severityLevel = items[index].level, trainingPlanIndex = trainingPlanIndex)
        // ObjectBox put returns the assigned id, which is written back before the upload job gets
        // the record.
        record.id = repository.vertigoSeverityRecordBox.put(record)
        SaveVertigoSeverityRecordsJob(listOf(record), repository)(scope)
    }

    companion object {
        const val LEVELS = 10
    }
}
