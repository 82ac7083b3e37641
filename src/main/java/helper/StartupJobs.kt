package helper

import ads.InstallReferrerListener
import ads.ServerDataInitializer
import app.AppState
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The start-up jobs: fill the server lists, and save the install referrer. */
object StartupJobs {
    @Suppress("UNCHECKED_CAST")
    fun start() {
        // Main.immediate runs the initializer at once on the main thread, so the lists are full
        // before any screen reads them.
        GlobalScope.launch(Dispatchers.Main.immediate, block = ServerDataInitializer(null) as suspend CoroutineScope.() -> Unit)
        val client = InstallReferrerClient.newBuilder(AppState.getContext()).build()
        client.startConnection(InstallReferrerListener(client))
    }
}
