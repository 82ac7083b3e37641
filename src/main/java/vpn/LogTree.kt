package vpn

import timber.log.Timber

/** Timber's log tree: messages go to the Android log, tagged with their class. */
class LogTree : Timber.DebugTree()
