/*
 * Robolectric tests of TaggedHolder as a cross-process lock, a Base64 holder, a CREATE TABLE
 * builder and a tokenizer, plus the share listener's chooser intent.
 */
package app.ads

import android.content.Intent
import android.util.Base64OutputStream
import h6.pb1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import z9.b_2

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theCrossProcessLockIsHeldUntilReleased() {
        val lock = TaggedHolder.acquireCrossProcessLock(context, "ads.lock")
        assertNotNull(lock)
        // While the first lock is held, a second attempt on the same name returns null rather than
        // blocking.
        assertNull(TaggedHolder.acquireCrossProcessLock(context, "ads.lock"))
        lock!!.releaseLock()
        // After release the name can be locked again. This lock is released at once so nothing
        // outlives the test.
        TaggedHolder.acquireCrossProcessLock(context, "ads.lock")!!.releaseLock()
    }

    @Test
    fun theBase64HolderEncodesWhatIsWritten() {
        val holder = TaggedHolder(5)
        (holder.secondary as Base64OutputStream).write(byteArrayOf(-5, -1, 0x41))
        // Three bytes make exactly four Base64 characters, so no padding appears.
        assertEquals("-_9B", holder.toString())
    }

    @Test
    fun createTableTextCoversColumnsAndCompositeKeys() {
        val holder = TaggedHolder(0)
        holder.primary = "t"
        holder.secondary = listOf(b_2("a", "INTEGER", null, true, true, true), b_2("b", "TEXT", null, false, false, false),
            b_2("", "", arrayOf("a", "b"), false, false, false))
        // Clauses follow the list order, joined by commas with no spaces, and the entry with an
        // empty name and a name array becomes the composite key clause.
        assertEquals("CREATE TABLE IF NOT EXISTS t(a INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,b TEXT,PRIMARY KEY (a,b))", holder.buildCreateTableSql())
    }

    @Test
    fun theTokenizerSplitsAtTheSeparator() {
        val commas = TaggedHolder.wrapWith(object : pb1() {
            override fun a(c: Char) = c == ','
        })
        // Adjacent separators give an empty token and the leading space is kept, so nothing is
        // dropped or trimmed.
        assertEquals(listOf("a", "", " b"), commas.tokenize("a,, b").toList())
    }

    @Test
    fun shareOffersTheTextThroughTheChooser() {
        ShareClickListener(ShareDialogHost(context), "look").onClick(null, 0)
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("look", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
