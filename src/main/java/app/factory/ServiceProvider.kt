package app.factory

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.di.ApplicationHolder
import app.di.Provider
import substitution.TypeSubstitutionHelper
import util.buffer.Buffer2

class ServiceProvider(
    val holder: ApplicationHolder,
    val index: Int
) : Provider {

    // The index chooses which dependency this provider creates
    override fun get(): Any? {
        // Index 0 builds a new ItemBaseBinding on every call. Index 1 returns the alarm service,
        // and any other index, negative included, returns the notification service.
        return when (index) {
            0 -> {
                val context = holder.application as android.content.Context
                ItemBaseBinding(
                    context,
                    Buffer2(15),
                    TypeSubstitutionHelper()
                )
            }
            1 -> (holder.application as Application).getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager
            else -> (holder.application as Application).getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }
}
