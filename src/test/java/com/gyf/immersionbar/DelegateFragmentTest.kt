/*
 * Checks that DelegateFragment drops its delegate once the hosting activity, and so the fragment,
 * is destroyed.
 */
package com.gyf.immersionbar

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelegateFragmentTest {
    @Test
    fun theDelegateIsDroppedWhenTheFragmentIsDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = DelegateFragment()
        fragment.delegate = ImmersionDelegate(controller.get())
        // commitNow attaches the headless fragment immediately, so destroy runs it through its
        // full lifecycle.
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "bar").commitNow()
        assertNotNull(fragment.delegate)
        controller.destroy()
        assertNull(fragment.delegate)
    }
}
