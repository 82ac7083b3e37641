package app.store

/**
 * The browser's callback for AlbumStore.checkState: the page moves in place, and the web view's
 * controller callbacks bring the title and progress up to date, so nothing more is done here.
 */
object ResetAction : (Boolean) -> Unit {
    override fun invoke(moved: Boolean) = Unit
}
