/*
 * Implements Logger by passing every message unchanged to Logcat.d.
 */
package app.di

import app.util.Logcat
import app.util.Logger

class LogcatLogger : Logger {
  override fun log(message: String) { Logcat.d(message) }
}
