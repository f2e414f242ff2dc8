package app.net4

import app.login.LoginRepo
import app.net.ApiClient
import app.ext.orZero
import com.spring.work2.net.Res

/**
 * The client is built on first access to api, not when the file loads.
 */
private val apiLazy = lazy {
    // The system property "packet.api.base" points the client at a local replacement server.
    ApiClient.create(System.getProperty("packet.api.base", "https://packet-api.example/")!!, AuthApi::class.java)
}

internal val api: AuthApi get() = apiLazy.value

/**
 * Runs [block] once login is ensured; on a 401 response the device is registered again and
 * [block] is retried. Any failure yields null.
 */
suspend fun <T> launcherApiEnsureLogin(block: suspend () -> Res<T>): T? = runCatching {
    if (LoginRepo.ensureLogin()) {
        var resp = block()
        // A missing code becomes zero, and 401 is matched as text, so any code containing those
        // digits re-registers.
        if (resp.code.orZero().toString().contains("401")) {
            val register = LoginRepo.registerDevice()
            if (register != null) {
                // Retried once only; a failed registration keeps the first response.
                resp = block()
            }
        }
        resp.data
    } else {
        null
    }

}.getOrNull()
