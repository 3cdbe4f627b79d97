/*
 * Keeps the user data and the current diagnosis entity in object boxes and exposes diagnosis
 * access through DiagnosisRepository. It also offers a flow of the stored diagnosis flag. A box
 * query flow feeds DiagnosisEntityListFlow, which drops empty results, and DiagnosisFlagFlow then
 * emits the flag of the first entity in each remaining result.
 */
package app.repository

import app.store.SetStore
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.DiagnosisEntity
import de.ji.schwabe.tebonin.model.DiagnosisFlag
import de.ji.schwabe.tebonin.model.UserData
import io.objectbox.Box
import io.objectbox.kotlin.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInformationRepository(
    userDataBox: Box<UserData>,
    diagnosisBox: Box<DiagnosisEntity>
) : DiagnosisRepository {

    var userData by SetStore(userDataBox)
    /**
     * Reads and writes of the stored diagnosis entity go through SetStore on the diagnosis box.
     */
    private var diagnosisEntity by SetStore(diagnosisBox)

    /**
     * An empty box emits nothing, so null reaches collectors only when the first entity's flag is
     * null.
     */
    val diagnosisFlagFlow =
        DiagnosisFlagFlow(DiagnosisEntityListFlow(diagnosisBox.query().build().flow()))

    // Passes on only the query results that contain at least one entity.
    class DiagnosisEntityListFlow(private val flow: Flow<List<DiagnosisEntity>>) :
        Flow<List<DiagnosisEntity>> {
        override suspend fun collect(collector: FlowCollector<List<DiagnosisEntity>>) {
            flow.collect(NonEmptyListCollector(collector))
        }

        class NonEmptyListCollector<T : List<Any>>(private val collector: FlowCollector<T>) :
            FlowCollector<T> {
            override suspend fun emit(value: T) {
                if (value.isNotEmpty()) {
                    collector.emit(value)
                }
            }

        }

    }

    override fun getDiagnosis(): Diagnosis {
        // Throws an IllegalStateException with no message when no diagnosis is stored.
        return getLatestDiagnosis() ?: throw IllegalStateException()
    }

    override fun getLatestDiagnosis(): Diagnosis? {
        return diagnosisEntity?.diagnosisFlag?.toDiagnosis()
    }

    override fun setDiagnosis(diagnosis: Diagnosis?) {
        // A null diagnosis assigns null, and a non-null one is wrapped in a new entity that holds
        // only its flag.
        diagnosisEntity = diagnosis?.let { DiagnosisEntity(diagnosisFlag = it.diagnosisFlag) }
    }

    // Maps each query result to the flag of its first entity.
    class DiagnosisFlagFlow(private val flow: DiagnosisEntityListFlow) : Flow<DiagnosisFlag?> {
        override suspend fun collect(collector: FlowCollector<DiagnosisFlag?>) {
            flow.collect(DiagnosisFlagCollector(collector))
        }

        class DiagnosisFlagCollector<T>(private val collector: FlowCollector<DiagnosisFlag?>) :
            FlowCollector<T> {
            override suspend fun emit(value: T) {
                // first() depends on the upstream empty-list filter. If a list has several
                // entities, only the first one's flag is emitted.
                val first: DiagnosisEntity = (value as List<DiagnosisEntity>).first()
                collector.emit(first.diagnosisFlag)
            }
        }
    }

}
