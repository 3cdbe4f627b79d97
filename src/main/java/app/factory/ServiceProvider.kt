package app.factory

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.di.ApplicationHolder
import javax.inject.Provider

class ServiceProvider(
    val holder: ApplicationHolder,
    val index: Int
) : Provider<Any?> {

    // The index chooses which dependency this provider creates
    override fun get(): Any? {
        // Index 1 returns the alarm service, and any other index, negative included, returns the
        // notification service. (An index-0 branch built a library-internal object, ItemBaseBinding
        // over Buffer2 and TypeSubstitutionHelper, that no caller asks for; it is left out.)
        return when (index) {
            1 -> (holder.application as Application).getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager
            else -> (holder.application as Application).getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }
}
