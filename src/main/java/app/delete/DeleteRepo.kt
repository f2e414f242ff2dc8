/*
 * Deletes the user on the server through the login-ensuring call and sets the stored status to 2
 * only on success.
 */
package app.delete

import app.coin.UserPrefs
import app.net4.api
import app.net4.launcherApiEnsureLogin

object DeleteRepo {
    suspend fun delete(): Boolean {
        val bean = launcherApiEnsureLogin {
            api.deleteUser()
        }
        val ok = bean?.ok ?: false
        if (ok) {
            UserPrefs.INSTANCE.status = 2
        }
        return ok
    }
}
