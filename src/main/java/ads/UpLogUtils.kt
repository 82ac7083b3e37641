package ads

import kotlinx.coroutines.Job

/** The start-log upload, kept so that only one runs at a time. */
object UpLogUtils {
    @JvmField
    var uploadJob: Job? = null

    const val START_LOG_URL = "https://api.meltalia.example/v1/start"
}
