package base

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * The one base screen: shows the binding's root, then sets up the status bar, the views and the
 * listeners, in that order.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract val binding: ViewBinding

    /** True draws the screen under a transparent status bar; false colours the bar. */
    open val isStatusBarEnabled: Boolean get() = false

    open val statusBarColor: Int get() = Color.parseColor("#242632")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupImmersionBar()
        initViews()
        setListeners()
    }

    open fun setupImmersionBar() {
        val bar = ImmersionBar.with(this)
        if (isStatusBarEnabled) bar.transparentStatusBar() else bar.statusBarColorInt(statusBarColor).fitsSystemWindows(true)
        bar.init()
    }

    abstract fun initViews()

    open fun setListeners() {}
}
