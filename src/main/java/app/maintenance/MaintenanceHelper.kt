package app.maintenance

import app.info.BasicAppInformation
import app.preferences.MaintenancePreferences
import app.repository.NetworkRepository
import app.support.MultilingualCountriesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilfsklasse zur Prüfung des Maintenance-Status der Anwendung.
 *
 * Die Prüfung wird über einen Netzwerk-Call (`api.checkAppVersion`) durchgeführt
 * und je nach Ergebnis wird ein passender [MaintenanceResult]-Typ zurückgegeben.
 *
 * @property api Netzwerk-Repository zum Aufruf der Version-Check-Schnittstelle.
 */
class MaintenanceHelper(
    private val api: NetworkRepository,
    countriesHelper: MultilingualCountriesHelper,
    private val settings: MaintenancePreferences
) {
    // Standardzustand
    private var state: MaintenanceResult = MaintenanceResult.MaintenanceBreak.ActiveBreak.DEFAULT

    // Region, die als Parameter an den Server geschickt wird
    private val region: String = "switzerland"

    // Hardcoded App-Version, die als Parameter an den Server geschickt wird
    private val version: String = "3.1.6-ch"

    /**
     * Prüft, ob aktuell eine Verfügbarkeits- bzw. Wartungsphase der App vorliegt.
     *
     * Diese Methode führt eine asynchrone Anfrage an die Backend-API durch,
     * um den Update-/Verfügbarkeitsstatus abzufragen. Basierend auf dem Ergebnis
     * wird ein [MaintenanceResult] erzeugt.
     *
     * Falls kein Internet vorhanden ist oder die API-Anfrage fehlschlägt, wird abhängig
     * von den gespeicherten Einstellungen eine [MaintenanceResult.MaintenanceBreak] zurückgegeben.
     *
     * @return [MaintenanceResult] mit dem aktuellen Status der App (z.B. [NoMaintenance], [UpdateRequired], [ActiveBreak], [ScheduledBreak], [Unavailable]).
     */
    suspend fun checkForMaintenanceBreak(): MaintenanceResult {
        // Region and version always come from the fixed fields above, not from countriesHelper or
        // settings. Every check sends the same pair.
        val app = BasicAppInformation(
            country = region,
            version = version
        )
        // Exceptions from the request and from evaluating the response both land in the catch
        // block below. They get the same fallback as a missing connection.
        try {
            // Hintergrund-Call, da Netzwerk nicht im Main-Dispatcher ausgeführt werden darf!
            val result = withContext(Dispatchers.IO) {
                api.checkAppVersion(app)
            }

            // Abarbeitung des Ergebnisses innerhalb der try-Umgebung, damit andere Exceptions hier ggf. gefangen werden.
            if (result.isSuccessful) {
                // Any 2xx status counts as "no maintenance". The response body is never read.
                return MaintenanceResult.NoMaintenance.DEFAULT
            }
            // Only 426 and 423 map to fixed results. Every other failed status falls back to the
            // stored preference flags, exactly like a network error.
            return when (result.code()) {
                426 -> {
                    // A new instance each time, so each result carries its own Intent rather than
                    // a shared one.
                    MaintenanceResult.UpdateRequired()
                }
                423 -> {
                    MaintenanceResult.Unavailable()
                }
                else -> {
                    // Order matters: isUpdateRequired is checked first, so when both flags are
                    // true the result is ScheduledBreak.
                    if (settings.isUpdateRequired()) MaintenanceResult.MaintenanceBreak.ScheduledBreak.DEFAULT
                    else if (settings.isMaintenance()) MaintenanceResult.MaintenanceBreak.EndedBreak.DEFAULT
                    else MaintenanceResult.MaintenanceBreak.ActiveBreak.DEFAULT
                }
            }

        } catch (exp: Exception) {
            // Only this fixed text is logged. The exception itself and its cause are dropped.
            Timber.e("Call for maintenance break failed, maybe there is no internet!")
            return when {
                // Same flag order as the else branch above. Both places must be kept in step, or
                // online and offline failures will map differently.
                settings.isUpdateRequired() -> MaintenanceResult.MaintenanceBreak.ScheduledBreak.DEFAULT
                settings.isMaintenance() -> MaintenanceResult.MaintenanceBreak.EndedBreak.DEFAULT
                else -> MaintenanceResult.MaintenanceBreak.ActiveBreak.DEFAULT
            }
        }
    }
}
