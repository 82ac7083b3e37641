package app.coroutines

/** A task queued on a [ManagedEventLoop]; running it runs its block once. */
class DelayedTask<T>(private val block: () -> T) : Runnable {
    override fun run() {
        block()
    }
}
