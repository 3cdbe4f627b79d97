/*
 * Models the outcome of a maintenance check as a sealed hierarchy whose base class only stores
 * four values: string resource IDs for title, message and button, and an optional Intent that
 * views a store listing through a market URI. Each subclass differs only in the defaults it passes
 * up. MaintenanceBreak adds a second sealed level, so an exhaustive when must cover ActiveBreak,
 * ScheduledBreak, EndedBreak, Unavailable, NoMaintenance and UpdateRequired. Several defaults use
 * 0, which is not a valid Android resource ID, so a display must check for 0 before resolving
 * text.
 */
package app.maintenance

import android.content.Intent
import android.net.Uri
import de.ji.schwabe.tebonin.R

/**
 * Repräsentiert das Ergebnis einer Wartungsprüfung.
 *
 * @property titleRes Titel der Anzeige.
 * @property messageRes Nachricht der Anzeige.
 * @property buttonRes Text des Button.
 * @property intent Verknüpfte Aktion (z.B. Update).
 */
sealed class MaintenanceResult(
    val titleRes: Int = R.string.no_connection_title,
    val messageRes: Int = R.string.no_connection_message,
    val buttonRes: Int = 0,
    val intent: Intent? = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("market://details?id=com.example.schwindelAppCH"))
) {
    /**
     * Die App ist aktuell nicht verfügbar.
     */
    class Unavailable(
        titleRes: Int = R.string.no_connection_title,
        messageRes: Int = R.string.no_connection_message,
        buttonRes: Int = 0,
        intent: Intent? = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.example.schwindelAppCH"))
    ): MaintenanceResult(titleRes, messageRes, buttonRes, intent)

    /**
     * Keine Wartung aktiv.
     */
    class NoMaintenance(
        titleRes: Int = 0,
        messageRes: Int = 0,
        buttonRes: Int = 0,
        intent: Intent? = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.example.schwindelAppCH"))
    ): MaintenanceResult(titleRes, messageRes, buttonRes, intent) {
        /**
         * DEFAULT is built once, when the companion is first initialized, and every caller shares
         * it, so its Intent is shared too; changing flags or extras on it alters every later use.
         * Unavailable and UpdateRequired have no DEFAULT and build a fresh Intent on each
         * construction.
         */
        companion object {
            val DEFAULT = NoMaintenance()
        }
    }

    /**
     * Update der App erforderlich.
     */
    class UpdateRequired(
        titleRes: Int = R.string.update_required_title,
        messageRes: Int = R.string.update_required_message,
        buttonRes: Int = R.string.update_required_button,
        intent: Intent? = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.example.schwindelAppCH"))
    ): MaintenanceResult(titleRes, messageRes, buttonRes, intent)

    /**
     * Die App befindet sich in einem Wartungszeitraum.
     */
    sealed class MaintenanceBreak(
        titleRes: Int = R.string.update_required_title,
        messageRes: Int = R.string.update_required_message,
        buttonRes: Int = R.string.update_required_button,
        intent: Intent? = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.example.schwindelAppCH"))
    ): MaintenanceResult(titleRes, messageRes, buttonRes, intent) {
        /**
         * Wartung ist aktiv.
         */
        class ActiveBreak(
            titleRes: Int = 0,
            messageRes: Int = 0,
            buttonRes: Int = 0,
            intent: Intent? = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.schwindelAppCH"))
        ): MaintenanceBreak(titleRes, messageRes, buttonRes, intent) {
            companion object {
                /**
                 * All three resource IDs default to 0 here, yet the store Intent is still set, so
                 * a non-null intent does not mean there is text to show.
                 */
                val DEFAULT = ActiveBreak()
            }
        }

        /**
         * Wartung ist geplant.
         */
        class ScheduledBreak(
            titleRes: Int = R.string.no_connection_title,
            messageRes: Int = R.string.no_connection_message,
            buttonRes: Int = 0,
            intent: Intent? = null
        ): MaintenanceBreak(titleRes, messageRes, buttonRes, intent) {
            companion object {
                /**
                 * This is the only variant whose default intent is null, so a button action must
                 * handle a missing Intent. Its texts reuse the no-connection strings that
                 * Unavailable uses.
                 */
                val DEFAULT = ScheduledBreak()
            }
        }

        /**
         * Wartung ist abgeschlossen.
         */
        class EndedBreak(
            titleRes: Int = R.string.update_required_title,
            messageRes: Int = R.string.update_required_message,
            buttonRes: Int = R.string.update_required_button,
            intent: Intent? = Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.schwindelAppCH"))
        ): MaintenanceBreak(titleRes, messageRes, buttonRes, intent) {
            companion object {
                /**
                 * Reuses the update-required title, message and button together with the store
                 * Intent, so apart from its type it carries the same values as the defaults of
                 * UpdateRequired.
                 */
                val DEFAULT = EndedBreak()
            }
        }
    }
}
