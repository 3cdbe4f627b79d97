/*
 * Holds the ObjectBox box of UserActivity records as its only, private, state.
 */
package app.repository

import de.ji.schwabe.tebonin.model.UserActivity
import io.objectbox.Box

class UserActivityRepository(
    private val userActivityBox: Box<UserActivity>
) {
}
