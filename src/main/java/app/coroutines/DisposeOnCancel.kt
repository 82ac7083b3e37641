package app.coroutines

import kotlinx.coroutines.DisposableHandle

/** Completion handler that disposes [handle] (the armed timer) once the job completes. */
class DisposeOnCancel(private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}
