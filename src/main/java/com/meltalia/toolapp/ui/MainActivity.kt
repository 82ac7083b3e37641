/*
 * Main screen that binds to a Shadowsocks background service, copies the service state into
 * VpnController.state and runs the connect and disconnect flow with a looping progress animation
 * and an elapsed-time display. A toggle first goes through the toggleNet contract. When that
 * succeeds, connectNet or disconnectNet sets a pending flag, starts the animation and launches the
 * work. The service's stateChanged callback later clears both flags through updateResultUI. When a
 * request made here finishes, a full-screen ad is shown, and its callback sets popupTrigger, whose
 * observer opens ResultActivity. If the activity pauses in the middle of a request, the screen is
 * put back to the state it was in before.
 */
package com.meltalia.toolapp.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.nativead.NativeAd
import com.meltalia.toolapp.R
import ads.AdUtils
import ads.AnalyticsHelper
import ads.ServerActivityContract
import ads.ServerSettings
import ads.ServerUtils
import ads.ViewUtilsKt
import app.callbacks.BackClickListener
import app.callbacks.ConfirmClickListener
import app.callbacks.MainClickListener
import app.AppState
import app.callbacks.DisconnectNetJob
import app.callbacks.MainConnectNetTask
import app.callbacks.NativeAdJob
import app.callbacks.ProgressAnimListener
import base.BaseActivity
import contract.ToggleNetContract
import databinding.MainBinding
import app.store.AlbumStore
import vpn.VpnController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), ShadowsocksConnection.Callback{
    /**
     * Assigned in initViews, so launching either launcher before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectServer: ActivityResultLauncher<Void?>
    lateinit var toggleNet: ActivityResultLauncher<Void?>
    override val binding: MainBinding by lazy { MainBinding.inflate(layoutInflater) }
    /**
     * Set by connectNet and cleared only by updateResultUI; while either flag is true,
     * chooseServer ignores clicks and stateChanged treats Connected or Stopped as the result of
     * this screen's request.
     */
    @JvmField var connectPending: Boolean = false
    @JvmField var disconnectPending: Boolean = false

    private var pauseJob: Job? = null
    private var resultUiJob: Job? = null
    private var timerAnimator: ValueAnimator? = null
    private var stoppedPending: Boolean = false
    private var isPaused = false
    var nativeAd: NativeAd? = null
    private var resumeJob: Job? = null

    /**
     * Zero means no toggle has happened yet, so the first toggle is never debounced.
     */
    private var lastToggleTime: Long = 0
    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Connected in initViews and disconnected in onDestroy; its callbacks come back to this
     * activity through stateChanged and onServiceConnected.
     */
    private var serviceConnection: ShadowsocksConnection = ShadowsocksConnection(true)

    /**
     * LiveData delivers its latest value again when the observer becomes active, so the observer
     * resets the value to false before opening ResultActivity; otherwise the screen could open
     * twice.
     */
    private val popupTrigger = MutableLiveData<Boolean>()

    override fun initViews() {
        // Connecting first lets onServiceConnected report the current service state before the
        // user can interact.
        serviceConnection.connect(this, this)
        // The returned server ID is not used; the display is re-read from ServerUtils instead.
        selectServer = registerForActivityResult(ServerActivityContract()) { newServerID ->
            refreshServerInfo()
        }
        toggleNet = registerForActivityResult(ToggleNetContract()) { connectionEstablished ->
            if (connectionEstablished) {
                // The direction is chosen from the mirrored state, so any state other than
                // Connected leads to a connect.
                if (VpnController.state == BaseService.State.Connected) disconnectNet() else connectNet()
            }
        }
        ViewUtilsKt.setRoundCorners(binding.browser, 12)
        ViewUtilsKt.setRoundCorners(binding.server, 12)

        popupTrigger.observe(this) { show ->
            if (show) {
                popupTrigger.value = false
                startActivity(Intent(this, ResultActivity::class.java))
            }
        }

        // Example: the state is Stopped, currentPoint is "1" and the referrer contains neither
        // substring, so no popup is shown; with currentPoint "0", any referrer qualifies.
        val isPopupEligible = VpnController.state != BaseService.State.Connected && (
                (AnalyticsHelper.currentPoint == "0") ||
                        (AnalyticsHelper.currentPoint == "1" &&
                                (ServerSettings.instance.referrer.contains("facebook") ||
                                        ServerSettings.instance.referrer.contains("fn4a")))
                )

        if (isPopupEligible) {
            AnalyticsHelper.setPoint("Popup_show")
            val popupView = LayoutInflater.from(this).inflate(R.layout.layout_connect_server_dialog, null, false)
            val dialog = AlertDialog.Builder(this).setView(popupView).create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            // Neither an outside touch nor back closes the dialog, so only the two button
            // listeners can dismiss it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            popupView.findViewById<AppCompatTextView>(R.id.sure_btn).setOnClickListener(ConfirmClickListener(dialog,this ))
            popupView.findViewById<AppCompatTextView>(R.id.tv_close).setOnClickListener(BackClickListener(dialog))
            dialog.show()
        }

    }

    /** Runs MainConnectNetTask with the connecting animation on. */
    fun connectNet() {
        // The flag is set before the task starts, so a state callback that arrives while the task
        // runs is counted as the result of this request.
        connectPending = true
        startConnectingAnim()
        lifecycleScope.launch { MainConnectNetTask(this@MainActivity).invokeSuspend() }
    }

    /** Runs DisconnectNetJob with the connecting animation on. */
    fun disconnectNet() {
        disconnectPending = true
        startConnectingAnim()
        lifecycleScope.launch { DisconnectNetJob.run() }
    }

    private fun startConnectingAnim() {
        // The previous animator is cancelled so that two animators never drive the same progress
        // listener.
        timerAnimator?.cancel()
        // Loops from 0 to 1 every 1500 ms until updateResultUI cancels it.
        timerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(ProgressAnimListener(this@MainActivity))
            start()
        }
    }

    fun chooseServer() {
        if (connectPending || disconnectPending) return
        selectServer.launch(null)
    }
    fun toggleConnection() {
        val currentTime = System.currentTimeMillis()
        val lastTime = lastToggleTime
        // Example: lastTime is 10000 and currentTime is 11200, a gap of 1200, which is at most
        // 1500, so the toggle is ignored; at 11600 the toggle goes through. A gap of exactly 1500
        // is also ignored.
        if (lastTime != 0L && currentTime - lastTime <= 1500) return

        lastToggleTime = currentTime
        AppState.getInstance().resumeFlag = false
        toggleNet.launch(null)
    }

    fun updateResultUI(isConnected: Boolean) {
        connectPending = false
        disconnectPending = false
        // The old timer loop is cancelled before a new one may start, so two loops never write to
        // binding.time.
        resultUiJob?.cancel()
        timerAnimator?.cancel()
        if (isConnected) {
            binding.anim.progress = 1f
            binding.time.visibility = View.VISIBLE
            resultUiJob = lifecycleScope.launch {
                    // connectTime is read once, so a later change only shows after updateResultUI
                    // runs again; the loop ends only when resultUiJob is cancelled or the
                    // lifecycle scope ends.
                    val startTime = ServerSettings.instance.connectTime
                    while (true) {
                        ViewUtilsKt.setElapsedTime(binding.time, startTime)
                        delay(1000)
                    }
            }
        } else {
            binding.anim.progress = 0f
            binding.time.visibility = View.GONE
        }
    }
    fun refreshServerInfo() {
        val serverData = ServerUtils.instance.getSelectedServer()
        binding.serverIcon.setImageResource(ServerUtils.instance.getFlagResId(serverData.code))
        binding.serverName.text = serverData.city
    }

    override fun stateChanged(state: BaseService.State, profileName : String?, msg : String?) {
        // The state is stored before branching so that toggles and onNewIntent see the new value.
        VpnController.state = state
        when (state) {
            BaseService.State.Connected-> {
                // Only a connect started here records the time and copies selectServer into
                // connectServer; a Connected reported at startup just shows the timer from the
                // connectTime already stored.
                if (connectPending) {
                    AnalyticsHelper.setPoint("Connect_Click_suc")
                    ServerSettings.instance.connectTime = System.currentTimeMillis()
                    ServerSettings.instance.connectServer = ServerSettings.instance.selectServer
                    resetPopupState()
                }
                updateResultUI(true)
            }
            BaseService.State.Stopped -> {
                // A Stopped while connecting is a failed connect; an ad is shown after both a
                // failed connect and a finished disconnect.
                if (connectPending) {
                    stoppedPending=true
                    resetPopupState()
                } else if (disconnectPending) {
                    resetPopupState()
                }
                updateResultUI(false)
            }
            else -> {}
        }
    }
    fun resetPopupState() {
        AdUtils.showFullScreenAd(this,"pc"){
            popupTrigger.value = true
        }
    }
    override fun onServiceConnected(service: IShadowsocksService) {
        // The state is reported as a change so that the screen matches a service that was already
        // running when the activity started.
        val currentState = try {
            // service.state is used as an index into the State values. Only a RemoteException is
            // mapped to Stopped.
            BaseService.State.values()[service.state]
        } catch (e: RemoteException) {
            BaseService.State.Stopped
        }

        stateChanged(currentState, null, null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The extra can only start a connection, never stop one, and it still goes through the
        // toggle debounce.
        if (intent?.getBooleanExtra("browser", false)==true) {
            if(VpnController.state!=BaseService.State.Connected){
                toggleConnection()
            }

        }
    }
    override fun onPause() {
        super.onPause()
        if (isPaused) return
        isPaused = false
        pauseJob?.cancel()
        // A connect cut short by the pause shows as disconnected; a cut-short disconnect puts the
        // server choice back to connectServer and shows as connected. Because updateResultUI
        // clears the flags, a later callback for that request shows no ad.
        if (connectPending) {
            updateResultUI(false)
        } else if (disconnectPending) {
            ServerSettings.instance.selectServer=ServerSettings.instance.connectServer
            updateResultUI(true)
            refreshServerInfo()
        }
    }
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The WebView is created only when AlbumStore holds none, so each resume does not
            // replace it.
            if (AlbumStore.getWebView() == null) AlbumStore.create()
        }
        refreshServerInfo()

        // A new native ad job starts only if none is running and nativeAd is null.
        if (resumeJob?.isActive != true && nativeAd == null) {
            // Runs on the IO dispatcher; keeping the job lets a second resume during loading see
            // that it is still active.
            resumeJob = lifecycleScope.launch(Dispatchers.IO) {
                NativeAdJob.run(this@MainActivity)
            }
        }
    }
    override fun setListeners() {
        // Each view gets its own integer index so that MainClickListener can tell the six click
        // sources apart.
        binding.settings.setOnClickListener(MainClickListener(this,0))
        binding.server.setOnClickListener(MainClickListener(this,1))
        binding.serverIcon.setOnClickListener(MainClickListener(this,2))
        binding.serverName.setOnClickListener(MainClickListener(this,3))
        binding.browser.setOnClickListener(MainClickListener(this,4))
        binding.anim.setOnClickListener(MainClickListener(this,5))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the service binding and any loaded native ad.
        serviceConnection.disconnect(this)
        nativeAd?.destroy()
    }
}
