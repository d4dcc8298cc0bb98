/*
 * Plays one YouTube video in a fragment with its own controls laid over an embedded IFrame player.
 * The video comes either from the host activity or from a shared link that is parsed into an id.
 * onViewCreated loads the video, binds the views, initializes the player and binds the playback
 * service, and onStart checks the gates, asks for notification permission and applies a layout.
 * Clicks, the seek bar and the background switch drive the player; when f_2.y holds and the
 * service is connected, mute and pause state are also sent to the remote service. The layout
 * methods move views between a portrait card and an immersive full-screen form, and
 * scheduleHideControls hides the controls after three seconds.
 */
package app.youtube.history

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.compat.widget.AppEventReceiver
import app.fishing.DialogClickListener
import asynctasks.DialogErrorTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.search.n_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui.youtube.YoutubeService
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
import jp.velberia.adblock.view.AnimationCardView
import jp.wasabeef.glide.transformations.BlurTransformation
import app.support.ColorIds
import app.support.DimenIds
import jp.velberia.adblock.R
import app.support.DrawableIds
import app.support.RemoteStateCallback
import service.PlayerServiceConnection
import video.YoutubeVideo
import youtube.player.PlayerUiListener

/**
 * The fragment is itself the click, switch and seek-bar listener, so onClick, onCheckedChanged and
 * onStopTrackingTouch serve many views. The lateinit views are bound only in onViewCreated, after
 * a video is found. onStart and onStop return early when videoInfo is null, so they never touch
 * unbound views.
 */
class YoutubeFragment : Fragment(), OnClickListener, OnCheckedChangeListener, OnSeekBarChangeListener {
    lateinit var toolbar: Toolbar
    lateinit var backImage: ImageView
    /**
     * Only used for shorts: onClick flips it and applyFullscreenLayout reads it, and loadVideo
     * resets it to false for each new video.
     */
    @JvmField
    var fullscreenFlag: Boolean = false
    lateinit var titleLayout: LinearLayout
    lateinit var backgroundSwitch: SwitchCompat
    lateinit var playSpeedText: TextView
    lateinit var fullscreenButton: ImageView
    lateinit var progressBar: AppCompatSeekBar
    lateinit var progressText: TextView
    lateinit var timeText: TextView
    lateinit var playerView: YouTubePlayerView
    lateinit var videoLayout: RelativeLayout
    lateinit var pipButton: ImageView
    lateinit var playImage: ImageView
    lateinit var loopButton: ImageView
    lateinit var voiceButton: ImageView
    lateinit var bottomLayout: RelativeLayout
    lateinit var titleText: TextView
    lateinit var loopLandButton: ImageView
    lateinit var voiceLandButton: ImageView
    lateinit var playImageLand: ImageView
    lateinit var landLayout: LinearLayout
    lateinit var naviLayout: LinearLayout
    lateinit var bottomNavigation: BottomNavigationView
    /**
     * Stays null after loadVideo when neither the activity nor a shared link supplied a playable
     * id.
     */
    @JvmField
    var videoInfo: YoutubeVideo? = null
    /**
     * Not assigned in this class; each use here either checks it for null or asserts it with !!.
     */
    @JvmField
    var player: YouTubePlayer? = null
    /**
     * Its target is read as the current play state; while it is null, togglePlay does nothing and
     * updateBackgroundService sends pause as false.
     */
    var playerStateListener: PlayerUiListener? = null
    /**
     * Remote service interface; calls to it are skipped while it is null, and onDestroyView clears
     * it on unbind.
     */
    var playbackService: RemoteStateCallback? = null
    /**
     * Index into the seven speeds 0 to 6, shared by playbackRate and getSpeedLabelRes; 2 is normal
     * speed.
     */
    @JvmField
    var playbackIndex: Int = 2
    /**
     * Position and length in seconds, the unit seekTo takes; rewind and fastForward step from
     * these values and clamp to them.
     */
    var currentPosition: Float = 0f
    var duration: Float = 0f
    var loopEnabled: Boolean = false
    /**
     * True means unmuted; the service receives the inverse as its mute flag, and a refresh in
     * onHiddenChanged forces it back to true.
     */
    var soundOn: Boolean = true
    /**
     * Created in onCreate with the no-argument constructor, so it posts to the looper of the
     * thread running onCreate, the main thread for a fragment.
     */
    lateinit var handler: Handler
    /**
     * Holds the auto-hide tasks scheduled by scheduleHideControls; every task except the newest
     * has its pending flag cleared.
     */
    @JvmField
    val hideTasks: MutableList<AutoHideTask> = mutableListOf()
    /**
     * Mirrors the last value passed to setControlsVisible.
     */
    @JvmField
    var controlsVisible: Boolean = true
    /**
     * applyPortraitLayout treats this like landscape, and onConfigurationChanged skips its
     * re-layout while it is set.
     */
    var inPictureInPicture: Boolean = false
    lateinit var likeButton: ImageView
    lateinit var likeLandButton: ImageView
    val tasks: MutableList<String> = mutableListOf()
    /**
     * Speed picker, non-null while it is open; onClick and setControlsVisible dismiss it and set
     * it back to null, so the next tap on the speed label builds a fresh one.
     */
    @JvmField
    var popupWindow: PopupWindow? = null
    /**
     * Set from the link form or from a "1&" id prefix; it picks applyFullscreenLayout over
     * applyPortraitLayout in onStart and locks the screen to portrait.
     */
    @JvmField
    var isShort: Boolean = false
    /**
     * The shared link passed to BrowserActivity when no id can be taken from it.
     */
    var browserUrl: String = ""
    val serviceConnection = PlayerServiceConnection(this, 1)
    val playerListener = PlayerUiListener(this)
    val broadcastReceiver = AppEventReceiver(this, 7)
    /**
     * Guards unbindService, so onDestroyView unbinds only once and only after onViewCreated has
     * bound the service.
     */
    private var serviceBound: Boolean = false


    /**
     * Picks one of two layouts by c_2.a_3; both layouts must hold every id that onViewCreated
     * looks up, since the lookups fill lateinit fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            when (com.bumptech.glide.c_2.a_3) {
                3 -> R.layout.fragment_youtube_elrorix
                else -> R.layout.fragment_youtube
            },
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it sets videoInfo and isShort, which the title, the like icons, the
        // thumbnail and the player cueing below all read.
        loadVideo()
        // A link that is no video went to the browser, or the share held no link, and the screen is
        // closing: nothing to show.
        if (videoInfo == null) return
        toolbar = view.findViewById(R.id.toolbar)
        (requireActivity() as YoutubeTaskActivity).setSupportActionBar(toolbar)
        val actionBar: ActionBar? = (requireActivity() as YoutubeTaskActivity).getSupportActionBar()
        actionBar?.let {
            it.setTitle(R.string.youtube_title)
            it.show()
            it.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener(PlayerClickListener(this, 1))
        }

        titleLayout = view.findViewById(R.id.title_layout)
        backgroundSwitch = view.findViewById(R.id.background_switch)
        // The switch starts from f_2.y, the same call that gates every service update in this
        // class. The listener is attached after setChecked, so this first setting does not run
        // onCheckedChanged.
        backgroundSwitch.setChecked(com.bumptech.glide.f_2.y(requireActivity()))
        backgroundSwitch.setOnCheckedChangeListener(this)

        playSpeedText = view.findViewById(R.id.play_speed)
        // The label follows playbackIndex, which starts at 2.
        playSpeedText.setText(getSpeedLabelRes())
        playSpeedText.setOnClickListener(this)

        fullscreenButton = view.findViewById(R.id.fullscreen)
        fullscreenButton.setOnClickListener(this)

        loopLandButton = view.findViewById(R.id.loop_land)
        voiceLandButton = view.findViewById(R.id.voice_land)
        loopLandButton.setOnClickListener(this)
        voiceLandButton.setOnClickListener(this)

        backImage = view.findViewById(R.id.back_image)

        progressBar = view.findViewById(R.id.video_progress)
        progressBar.setOnSeekBarChangeListener(this)
        // When the value is 3, the elrorix layout is in use and the thumb and play icon get its
        // colors.
        if (com.bumptech.glide.c_2.a_3 == 3) {
            progressBar.thumb.setTintList(ColorStateList.valueOf(requireActivity().getColor(ColorIds.elrorix_blue3)))
        }

        progressText = view.findViewById(R.id.progress_text)
        timeText = view.findViewById(R.id.time_text)

        playerView = view.findViewById(R.id.youtube_player_view)
        // The player's own background-playback setting takes the same f_2.y value;
        // onCheckedChanged changes it later.
        playerView.enableBackgroundPlayback(com.bumptech.glide.f_2.y(requireActivity()))
        // Observing the fragment lifecycle lets the library pause on stop, unless background
        // playback is enabled, and release the player when the lifecycle is destroyed.
        lifecycle.addObserver(playerView)
        // replace the player's own overlay with the custom progress layout
        // The library keeps only the player frame's first child (the web view) and inflates the
        // layout into the frame, which it returns, so the lookup below searches the whole frame.
        val progressView = playerView.inflateCustomPlayerUi(R.layout.youtube_progress)
        videoLayout = progressView.findViewById(R.id.video_layout)
        // Touches on the overlay's video layout go through a GestureDetector built for this
        // fragment.
        val detector = GestureDetector(requireActivity(), com.google.android.material.bottomsheet.q_2(this, 1))
        videoLayout.setOnTouchListener(n_2(detector, 2))

        pipButton = view.findViewById(R.id.pip)
        pipButton.setOnClickListener(this)

        val playButton: AnimationCardView = view.findViewById(R.id.play_button)
        // The round play button's background follows the same c_2.a_3 value as the layout choice.
        playButton.setBackgroundResource(when (com.bumptech.glide.c_2.a_3) {
            3 -> DrawableIds.elrorix_bg_circle
            else -> DrawableIds.bg_circle
        })
        playButton.setOnClickListener(this)

        playImage = view.findViewById(R.id.play_image)
        if (com.bumptech.glide.c_2.a_3 == 3) {
            playImage.setImageTintList(ColorStateList.valueOf(requireActivity().getColor(ColorIds.black)))
        }

        view.findViewById<View>(R.id.back_15).setOnClickListener(this)
        view.findViewById<View>(R.id.forward_15).setOnClickListener(this)
        loopButton = view.findViewById(R.id.loop)
        voiceButton = view.findViewById(R.id.voice)
        loopButton.setOnClickListener(this)
        voiceButton.setOnClickListener(this)

        bottomLayout = view.findViewById(R.id.bottom_layout)

        titleText = view.findViewById(R.id.title)
        // TextUtils.isEmpty also covers null, so a missing title keeps whatever text the layout
        // defines.
        if (!TextUtils.isEmpty(videoInfo!!.title)) {
            titleText.setText(videoInfo!!.title)
        }

        landLayout = view.findViewById(R.id.land_layout)
        playImageLand = view.findViewById(R.id.play_image_land)
        playImageLand.setOnClickListener(this)
        view.findViewById<View>(R.id.back_15_land).setOnClickListener(this)
        view.findViewById<View>(R.id.forward_15_land).setOnClickListener(this)

        naviLayout = view.findViewById(R.id.navi_layout)
        bottomNavigation = view.findViewById(R.id.elrorix_navi)
        // Removes the Material indicator drawn behind the selected navigation item.
        bottomNavigation.setItemActiveIndicatorEnabled(false)
        // When c_2.a_3 is 3, the material bottom navigation is used and naviLayout is hidden;
        // otherwise it is the reverse. The layout methods repeat this choice whenever they show
        // navigation.
        when (com.bumptech.glide.c_2.a_3) {
            3 -> {
                naviLayout.setVisibility(GONE)
                bottomNavigation.setOnItemSelectedListener(com.google.android.material.search.l_2(this, 2))
            }
            else -> {
                bottomNavigation.setVisibility(GONE)
            }
        }
        view.findViewById<View>(R.id.history_navi).setOnClickListener(this)
        view.findViewById<View>(R.id.like_navi).setOnClickListener(this)

        likeButton = view.findViewById(R.id.like)
        likeButton.setOnClickListener(this)
        likeLandButton = view.findViewById(R.id.like_land)
        likeLandButton.setOnClickListener(this)
        // Runs after both like views are bound, because it sets images on both.
        updateLikeIcons()

        val optionsBuilder = IFramePlayerOptions.Builder()
        optionsBuilder.origin("https://app-origin.example")
        // controls(0) turns off the IFrame's own controls, so only the custom overlay and buttons
        // steer playback.
        optionsBuilder.controls(0)
        val playerOptions = optionsBuilder.build()
        // the player view is initialized manually with the options above
        if (playerView.enableAutomaticInitialization) {
            throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false")
        }
        // Passing true asks the library to watch network connectivity for the player.
        playerView.initialize(playerListener, true, playerOptions)
        // When a player already exists, the new video is cued at once; otherwise nothing is cued
        // here.
        if (player != null) {
            cueVideo()
        }
        loadThumbnail()

        // The intent's action is the interface's class name and its component is YoutubeService;
        // BIND_AUTO_CREATE creates the service if it is not running.
        val intent = Intent(RemoteStateCallback::class.java.name)
        intent.setClass(requireActivity(), YoutubeService::class.java)
        requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        // Set right after bindService, so onDestroyView pairs it with exactly one unbindService.
        serviceBound = true
        // With f_2.y true, the service is also started, with its notification requested.
        if (com.bumptech.glide.f_2.y(requireActivity())) {
            updateBackgroundService(true)
        }
    }

    /**
     * Two f_2 gates can finish the activity before anything else runs: D false closes it silently,
     * and V false shows a hint first. onHiddenChanged also calls this method directly.
     */
    override fun onStart() {
        super.onStart()
        if (!com.bumptech.glide.f_2.D(requireActivity())) {
            requireActivity().finish()
            return
        }
        if (!com.bumptech.glide.f_2.V(requireActivity())) {
            Toast.makeText(requireActivity(), R.string.youtube_off_hint, Toast.LENGTH_LONG).show()
            requireActivity().finish()
            return
        }
        // Protects the views that onViewCreated left unbound when no video was found.
        if (videoInfo == null) return
        // From API 33, posting notifications needs a runtime permission. Without it, a rationale
        // dialog or a request with code 1001 runs instead of starting the service; with it, the
        // service starts when f_2.y holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requireActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    com.bumptech.glide.d_2.N(requireActivity(), getString(R.string.notification_permission_hint),
                        DialogClickListener(this, 8)
                    )
                } else {
                    // The code 1001 must match the check in onRequestPermissionsResult.
                    requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1001)
                }
            } else {
                if (com.bumptech.glide.f_2.y(requireActivity())) {
                    updateBackgroundService(true)
                }
            }
        }
        // Shorts use the card or full-screen form chosen by fullscreenFlag; other videos use the
        // form chosen by orientation.
        if (isShort) {
            applyFullscreenLayout()
        } else {
            applyPortraitLayout()
        }
    }

    /**
     * playerView was given f_2.y as its background-playback setting. When that value is false, the
     * icons are reset to play as the screen stops; when it is true, they keep their state.
     */
    override fun onStop() {
        super.onStop()
        if (videoInfo == null) return
        if (!com.bumptech.glide.f_2.y(requireActivity())) {
            playImage.setImageResource(R.drawable.play)
            playImageLand.setImageResource(R.drawable.play)
        }
    }

    /**
     * Pairs with the bind in onViewCreated; clearing playbackService makes every later service
     * call skip.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (serviceBound) {
            requireActivity().unbindService(serviceConnection)
            serviceBound = false
            playbackService = null
        }
    }

    /**
     * Pairs with the registration in onCreate, so the receiver spans the fragment's whole lifetime
     * rather than its view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(broadcastReceiver)
    }

    /**
     * Runs before the view exists: it registers the receiver that onDestroy releases and creates
     * the handler that scheduleHideControls posts to.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val intentFilter = IntentFilter()
        intentFilter.addAction("jp.velberia.adblock.youtube.back_15")
        intentFilter.addAction("jp.velberia.adblock.youtube.forward_15")
        intentFilter.addAction("jp.velberia.adblock.youtube.pause")
        intentFilter.addAction("jp.velberia.adblock.youtube.mute")
        // From API 33, registerReceiver takes an export flag; RECEIVER_EXPORTED lets broadcasts
        // sent from outside this app reach the receiver too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(broadcastReceiver, intentFilter)
        }
        handler = Handler()
        com.bumptech.glide.f_2.Z(requireActivity(), 1, null)
    }

    /**
     * Outside PiP, a configuration change re-runs applyPortraitLayout, which picks the landscape
     * or portrait form by itself, and in landscape the auto-hide timer starts. While in PiP, the
     * layout is left to onPictureInPictureModeChanged.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        if (!inPictureInPicture) {
            applyPortraitLayout()
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                scheduleHideControls()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Stored before applyPortraitLayout runs, because that method reads it: entering PiP
        // selects the full-screen form and then hides the controls, and leaving PiP lays the
        // screen out by orientation again.
        inPictureInPicture = isInPictureInPictureMode
        applyPortraitLayout()
        if (inPictureInPicture) {
            setControlsVisible(false)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 1001 with the first result granted starts the service; an empty result array,
        // which a cancelled request yields, does nothing.
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (com.bumptech.glide.f_2.y(requireActivity())) {
                updateBackgroundService(true)
            }
        }
    }

    /**
     * Hiding reuses onStop and pauses the player. Showing reuses onStart and, when the activity
     * set needsRefresh, reloads the video from the activity and resets the progress, icons, mute
     * state and speed. The flag is cleared before the reload, so one refresh is used once.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onStop()
            if (player != null) {
                player!!.pause()
            }
            return
        }
        onStart()
        val youtubeTaskActivity = requireActivity() as YoutubeTaskActivity
        val taskRefresh: Boolean = youtubeTaskActivity.needsRefresh
        if (taskRefresh) {
            youtubeTaskActivity.needsRefresh = false
        }
        if (taskRefresh) {
            progressBar.setProgress(0)
            loadVideo()
            cueVideo()
            loadThumbnail()
            playImage.setImageResource(R.drawable.pause)
            playImageLand.setImageResource(R.drawable.pause)
            // A muted player is unmuted for the new video, and both voice icons go back to on.
            if (!soundOn) {
                soundOn = true
                voiceButton.setImageResource(R.drawable.voice_on)
                voiceLandButton.setImageResource(R.drawable.voice_on)
                player!!.unMute()
            }
            // This runs only when the speed is not 1x. The index becomes 2 first, so the
            // playbackRate getter then yields RATE_1, and that is what the player receives.
            // Example: index 5 (1.75x) becomes 2, and RATE_1 is sent.
            if (playbackRate != PlaybackRate.RATE_1) {
                playbackIndex = 2
                playSpeedText.setText(getSpeedLabelRes())
                player!!.setPlaybackRate(playbackRate)
            }
        }
    }

    /**
     * Dispatches by view id. After the branch, every view except pip restarts the hide timer when
     * the screen is in landscape or a short is in full screen.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.play_speed) {
            // A tap opens the popup when none is open and player exists; otherwise it closes and
            // forgets the popup. All seven rows share one PlayerClickListener.
            if (popupWindow == null) {
                if (player != null) {
                    val contentView = layoutInflater.inflate(R.layout.item_play_speed_select, null)
                    val listener: OnClickListener = PlayerClickListener(this, 0)
                    contentView.findViewById<View>(R.id.speed_1).setOnClickListener(listener)
                    contentView.findViewById<View>(R.id.speed_2).setOnClickListener(listener)
                    contentView.findViewById<View>(R.id.speed_3).setOnClickListener(listener)
                    contentView.findViewById<View>(R.id.speed_4).setOnClickListener(listener)
                    contentView.findViewById<View>(R.id.speed_5).setOnClickListener(listener)
                    contentView.findViewById<View>(R.id.speed_6).setOnClickListener(listener)
                    contentView.findViewById<View>(R.id.speed_7).setOnClickListener(listener)
                    // Wraps its content and is anchored below the speed label by showAsDropDown.
                    popupWindow = PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    popupWindow!!.showAsDropDown(playSpeedText)
                }
            } else {
                popupWindow!!.dismiss()
                popupWindow = null
            }
        } else if (view.id == R.id.fullscreen) {
            // Shorts switch the in-fragment full-screen form without rotating. Other videos ask
            // the activity for the other orientation; any non-portrait state counts as landscape,
            // so it requests portrait.
            if (isShort) {
                fullscreenFlag = !fullscreenFlag
                applyFullscreenLayout()
            } else {
                requireActivity().requestedOrientation =
                    if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } else if (view.id == R.id.play_button || view.id == R.id.play_image_land) {
            togglePlay()
        } else if (view.id == R.id.back_15 || view.id == R.id.back_15_land) {
            rewind()
        } else if (view.id == R.id.forward_15 || view.id == R.id.forward_15_land) {
            fastForward()
        } else if (view.id == R.id.loop || view.id == R.id.loop_land) {
            // Loop state lives here only as loopEnabled and the two loop icons.
            loopEnabled = !loopEnabled
            if (loopEnabled) {
                loopButton.setImageResource(R.drawable.loop_on)
                loopLandButton.setImageResource(R.drawable.loop_on)
            } else {
                loopButton.setImageResource(R.drawable.loop_off)
                loopLandButton.setImageResource(R.drawable.loop_off)
            }
        } else if (view.id == R.id.voice || view.id == R.id.voice_land) {
            toggleVoice()
        } else if (view.id == R.id.pip) {
            // enterPictureInPictureMode with params exists from API 26, so on older versions the
            // tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            }
        } else if (view.id == R.id.history_navi) {
            (requireActivity() as YoutubeTaskActivity).showList(true, true)
        } else if (view.id == R.id.like_navi) {
            (requireActivity() as YoutubeTaskActivity).showList(false, true)
        } else if (view.id == R.id.like || view.id == R.id.like_land) {
            // Both like buttons are disabled before LikeUpdateTask is queued on the application
            // executor, so they take no taps while it is pending; nothing in this method enables
            // them again.
            likeButton.setEnabled(false)
            likeLandButton.setEnabled(false)
            MainApplication.instance.executor.execute(LikeUpdateTask(this, 0))
        }
        // Orientation is read from the application's resources. pip is excluded, so entering PiP
        // does not schedule a hide.
        if (view.id != R.id.pip &&
                (MainApplication.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ||
                (isShort && fullscreenFlag))) {
            scheduleHideControls()
        }
    }

    /**
     * Turning the switch on without notification permission on API 33+ is refused: the switch is
     * set back to off and a hint is shown. That setChecked(false) calls this method again with
     * false, so the else branch runs too: it stores false, sends show_notification false to the
     * service and shows the off toast.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (isChecked && requireActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backgroundSwitch.setChecked(false)
            Toast.makeText(requireActivity(), R.string.notification_permission_hint, Toast.LENGTH_SHORT).show()
        } else {
            // The value is saved under background_play in block_sp with apply, which writes
            // asynchronously; the player and the service are then updated to match.
            requireActivity().getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("background_play", isChecked).apply()
            playerView.enableBackgroundPlayback(isChecked)
            updateBackgroundService(isChecked)
            var showText: String
            val toast: Toast?
            if (isChecked) {
                showText = getString(R.string.youtube_background_play_on)
            } else {
                showText = getString(R.string.youtube_background_play_off)
            }
            toast = Toast.makeText(requireActivity(), showText, Toast.LENGTH_SHORT)
            // The toast shows at the top of the screen.
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.show()
        }
    }


    /**
     * Takes the video from the activity when it has one; otherwise it parses EXTRA_TEXT from the
     * launch extras into an id. The possible outcomes are: videoInfo is set and isShort decided;
     * the browser opens when the link yields no id; or the activity finishes when there is no
     * link. Null extras leave videoInfo null without finishing.
     */
    fun loadVideo() {
        videoInfo = (requireActivity() as YoutubeTaskActivity).video
        if (videoInfo == null) {
            val extras = (requireActivity() as YoutubeTaskActivity).extras
            if (extras != null) {
                var text: String? = extras.getString(Intent.EXTRA_TEXT)
                // The link is everything from the first "http" onward, so leading words of a
                // shared message are dropped; text without "http" gives an empty link.
                val sharedUrl = if (text != null && text.indexOf("http") >= 0) text.substring(text.indexOf("http")) else ""
                // A share with no link has nothing to play, and the screen closes.
                if (TextUtils.isEmpty(sharedUrl)) {
                    requireActivity().finish()
                    return
                }
                if (!TextUtils.isEmpty(sharedUrl)) {
                    // [0]: live link, [1]: shorts link
                    val linkFlags = booleanArrayOf(false, false)
                    // text is reset to empty, so a link matching none of the known forms leaves it
                    // empty and goes to the browser below.
                    text = ""
                    // Short-link form: the 17-character prefix is dropped and the id ends at the
                    // first '?'. Example: the prefix followed by abc?si=x gives abc.
                    if (sharedUrl.startsWith("https://youtu.be/")) {
                        var substring: String = sharedUrl.substring(17)
                        val indexOf: Int = substring.indexOf("?")
                        if (indexOf >= 0) {
                            substring = substring.substring(0, indexOf)
                        }
                        text = substring
                    } else if (sharedUrl.startsWith("https://youtube.com/watch?") || sharedUrl.startsWith("https://m.youtube.com/watch?") || sharedUrl.startsWith("https://music.youtube.com/watch?")) {
                        if (sharedUrl.startsWith("https://youtube.com/watch?")) {
                            text = sharedUrl.substring(26)
                        } else {
                            text = sharedUrl.substring(28)
                        }
                        val indexOf: Int = text.indexOf("v=")
                        if (indexOf >= 0) {
                            val idBuilder = StringBuilder()
                            var i: Int = indexOf + 2
                            while (i != text.length) {
                                val ch: Char = text.get(i)
                                if (ch == '&') {
                                    break
                                }
                                idBuilder.append(ch)
                                i++
                            }
                            text = idBuilder.toString()
                        }
                    } else {
                        // Live and shorts forms, with or without www: prefixes of 25, 29, 27 and
                        // 31 characters are cut and the id runs to the first '?'. Example: a
                        // shorts prefix followed by abc?feature=x gives abc and sets linkFlags[1].
                        // Any other link keeps text empty.
                        if (!sharedUrl.startsWith("https://youtube.com/live/") && !sharedUrl.startsWith("https://www.youtube.com/live/") && !sharedUrl.startsWith("https://youtube.com/shorts/") && !sharedUrl.startsWith("https://www.youtube.com/shorts/")) {
                        } else {
                            if (sharedUrl.startsWith("https://youtube.com/live/")) {
                                linkFlags[0] = true
                                text = sharedUrl.substring(25)
                            } else if (sharedUrl.startsWith("https://www.youtube.com/live/")) {
                                linkFlags[0] = true
                                text = sharedUrl.substring(29)
                            } else if (sharedUrl.startsWith("https://youtube.com/shorts/")) {
                                linkFlags[1] = true
                                text = sharedUrl.substring(27)
                            } else if (sharedUrl.startsWith("https://www.youtube.com/shorts/")) {
                                linkFlags[1] = true
                                text = sharedUrl.substring(31)
                            }
                            val idBuilder = java.lang.StringBuilder()
                            var index = 0
                            while (true) {
                                if (index == text!!.length) {
                                    break
                                }
                                val ch: Char = text.get(index)
                                if (ch == '?') {
                                    break
                                }
                                idBuilder.append(ch)
                                index++
                            }
                            text = idBuilder.toString()
                        }
                    }
                    // An empty id means no known form matched, or a matching form had nothing
                    // after its prefix. The link then opens in BrowserActivity with "new" set to
                    // true, and this screen closes.
                    if (TextUtils.isEmpty(text)) {
                        browserUrl = sharedUrl
                        val intent = Intent(requireActivity(), BrowserActivity::class.java)
                        intent.putExtra("url", browserUrl)
                        intent.putExtra("new", true)
                        startActivity(intent)
                        requireActivity().finish()
                        return
                    }
                    // Shorts lock the screen to portrait; other videos leave the orientation
                    // unspecified, so the system decides.
                    isShort = linkFlags[1]
                    fullscreenFlag = false
                    requireActivity().setRequestedOrientation(if (isShort) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    // In this branch videoInfo is still null, so a fresh record is always built
                    // here: not liked, not deleted and stamped with the current time.
                    if (videoInfo == null) {
                        videoInfo = YoutubeVideo()
                        // shorts are stored with a "1&" prefix
                        if (isShort) {
                            videoInfo!!.youtubeId = "1&" + text
                        } else {
                            videoInfo!!.youtubeId = text!!
                        }
                        videoInfo!!.isLike = false
                        videoInfo!!.isDeleted = false
                        videoInfo!!.timestamp = java.lang.System.currentTimeMillis()
                    }
                    // Live links skip DialogErrorTask; every other parsed id is queued to it with
                    // the original link on the application executor.
                    if (!linkFlags[0]) {
                        MainApplication.instance.executor.execute(
                            DialogErrorTask(
                                this,
                                text,
                                sharedUrl,
                                18
                            )
                        )
                    }
                }
            }
        } else {
            videoInfo!!.videoId
            // For a video supplied by the activity, the timestamp is refreshed and DialogErrorTask
            // is queued with its youtubeId and no link.
            videoInfo!!.timestamp = java.lang.System.currentTimeMillis()
            MainApplication.instance.executor.execute(
                DialogErrorTask(
                    this,
                    videoInfo!!.youtubeId,
                    null,
                    18
                )
            )
            // Shorts are recognised by the part before the first '&' being exactly "1". Example:
            // 1&abc has '&' at index 1, so the prefix is 1 and it is a short; abc has no '&';
            // 12&abc has the prefix 12 and is not a short.
            val indexOf: Int = videoInfo!!.youtubeId.indexOf("&")
            isShort = indexOf >= 0 && videoInfo!!.youtubeId.substring(0, indexOf) == "1"
            fullscreenFlag = false
            requireActivity().requestedOrientation =
                if (isShort) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // When f_2.y holds and the service is bound, the service is told the new videoId; a
        // RemoteException is only printed, so the screen still loads.
        if (com.bumptech.glide.f_2.y(requireActivity()) && playbackService != null) {
            try {
                playbackService!!.setSourceName(videoInfo!!.videoId)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Works only in portrait, where backImage is visible. The maxresdefault image for videoId is
     * blurred with radius 25 after scaling it down by a sampling of 8, then center-cropped to fill
     * backImage.
     */
    fun loadThumbnail() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            val requestManager = Glide.with(this)
            val url = "https://img.youtube.com/vi/" + videoInfo!!.videoId + "/maxresdefault.jpg"
            val requestBuilder = requestManager.load(url)
            val transformation = MultiTransformation(BlurTransformation(25, 8), CenterCrop())
            requestBuilder.apply(RequestOptions().transform(transformation)).into(backImage)
        }
    }

    /**
     * Both calls start at 0 seconds: loadVideo plays at once and is used only when the fragment is
     * resumed, and otherwise cueVideo prepares the video without playing. player and videoInfo
     * must both be set.
     */
    fun cueVideo() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) player!!.loadVideo(videoInfo!!.videoId, 0.0f) else player!!.cueVideo(videoInfo!!.videoId, 0.0f)
    }

    /**
     * Index 0 to 6 maps to 0.25, 0.5, 1, 1.25, 1.5, 1.75 and 2; index 2 and any value outside 0 to
     * 6 fall through to 1x.
     */
    val playbackRate: PlaybackRate
        get() {
        return when (playbackIndex) {
            0 -> PlaybackRate.RATE_0_25
            1 -> PlaybackRate.RATE_0_5
            3 -> PlaybackRate.RATE_1_25
            4 -> PlaybackRate.RATE_1_5
            5 -> PlaybackRate.RATE_1_75
            6 -> PlaybackRate.RATE_2
            else -> PlaybackRate.RATE_1
        }
    }

    /**
     * Maps the same seven indexes to the labels shown in playSpeedText; outside 0 to 6 it returns
     * 0 rather than a resource id.
     */
    fun getSpeedLabelRes(): Int {
        return when (playbackIndex) {
            0 -> R.string.youtube_play_speed_1
            1 -> R.string.youtube_play_speed_2
            2 -> R.string.youtube_play_speed_3
            3 -> R.string.youtube_play_speed_4
            4 -> R.string.youtube_play_speed_5
            5 -> R.string.youtube_play_speed_6
            6 -> R.string.youtube_play_speed_7
            else -> 0
        }
    }

    /**
     * Seeks 15 seconds back from currentPosition, never below 0. Example: at 10 s the target of -5
     * becomes 0; at 40 s it is 25. Nothing happens while player is null.
     */
    fun rewind() {
        if (player != null) {
            var stream: Float = currentPosition - 15.0f
            if (stream < 0.0f) {
                stream = 0.0f
            }
            val webPlayer = player!!
            // seeks to the given second
            webPlayer.seekTo(stream)
        }
    }

    /**
     * Seeks 15 seconds ahead, capped at duration. Example: at 95 s of 100, the target of 110
     * becomes 100. While duration is still 0, every jump seeks to 0.
     */
    fun fastForward() {
        if (player != null) {
            var stream: Float = currentPosition + 15.0f
            if (stream > duration) {
                stream = duration
            }
            val webPlayer = player!!
            webPlayer.seekTo(stream)
        }
    }

    /**
     * Flips soundOn, updates both voice icons and mutes or unmutes the player, which must already
     * exist. When f_2.y holds and the service is bound, the service gets the muted state, which is
     * the inverse of soundOn.
     */
    fun toggleVoice() {
        soundOn = !soundOn
        if (soundOn) {
            voiceButton.setImageResource(R.drawable.voice_on)
            voiceLandButton.setImageResource(R.drawable.voice_on)
            val webPlayer = player!!
            // command 2 unmutes the player
            webPlayer.unMute()
        } else {
            voiceButton.setImageResource(R.drawable.voice_off)
            voiceLandButton.setImageResource(R.drawable.voice_off)
            val webPlayer = player!!
            // command 1 mutes the player
            webPlayer.mute()
        }
        if (com.bumptech.glide.f_2.y(requireActivity()) && playbackService != null) {
            try {
                playbackService!!.setMuted(!soundOn)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing until playerStateListener exists. Its target decides the action: PLAYING
     * pauses, and any other state plays. Both icon sets change at once instead of waiting for a
     * state callback. The service then receives target != PLAYING, read from the listener at that
     * moment.
     */
    fun togglePlay() {
        if (playerStateListener != null) {
            if (playerStateListener!!.target == PlayerState.PLAYING) {
                val webPlayer = player!!
                // command 0 pauses playback
                webPlayer.pause()
                playImage.setImageResource(R.drawable.play)
                playImageLand.setImageResource(R.drawable.play)
            } else {
                val webPlayer = player!!
                // command 3 resumes playback
                webPlayer.play()
                playImage.setImageResource(R.drawable.pause)
                playImageLand.setImageResource(R.drawable.pause)
            }
            if (com.bumptech.glide.f_2.y(requireActivity()) && playbackService != null) {
                try {
                    playbackService!!.setLooping(playerStateListener!!.target != PlayerState.PLAYING)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Used for shorts. With fullscreenFlag true, the player fills its parent (height -1,
     * MATCH_PARENT) with no margins, the progress row moves to the bottom and the control row is
     * centered vertically. addRule with -1 sets a boolean rule to RelativeLayout.TRUE.
     */
    fun applyFullscreenLayout() {
        var params = playerView.layoutParams as RelativeLayout.LayoutParams
        // In this branch the toolbar, landLayout and the side buttons keep their current
        // visibility; only the title and the navigation are hidden.
        if (fullscreenFlag) {
            params.setMargins(0, 0, 0, 0)
            params.height = -1
            params.removeRule(RelativeLayout.BELOW)
            playerView.setLayoutParams(params)
            var progressParams = progressBar.layoutParams as RelativeLayout.LayoutParams
            progressParams.removeRule(RelativeLayout.BELOW)
            progressParams.addRule(RelativeLayout.ABOVE, R.id.progress_text)
            progressBar.setLayoutParams(progressParams)
            var progressTextParams = progressText.layoutParams as RelativeLayout.LayoutParams
            progressTextParams.removeRule(RelativeLayout.BELOW)
            progressTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            progressText.setLayoutParams(progressTextParams)
            var timeTextParams = timeText.layoutParams as RelativeLayout.LayoutParams
            timeTextParams.removeRule(RelativeLayout.BELOW)
            timeTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            timeText.setLayoutParams(timeTextParams)
            var bottomParams = bottomLayout.layoutParams as RelativeLayout.LayoutParams
            bottomParams.removeRule(RelativeLayout.BELOW)
            bottomParams.removeRule(RelativeLayout.ABOVE)
            bottomParams.addRule(RelativeLayout.CENTER_VERTICAL, -1)
            bottomParams.height = -2
            bottomLayout.setLayoutParams(bottomParams)
            titleText.setVisibility(GONE)
            naviLayout.setVisibility(GONE)
            bottomNavigation.setVisibility(GONE)
        } else {
            // The card form uses margins of two material_design_unit on the sides and one unit at
            // the top and bottom. Example: a unit of 8 px gives 16 px on the sides and 8 px at the
            // top and bottom; height -2 is WRAP_CONTENT.
            var dimen = resources.getDimensionPixelSize(DimenIds.material_design_unit) * 2
            params.setMargins(dimen, dimen / 2, dimen, dimen / 2)
            params.height = -2
            params.addRule(RelativeLayout.BELOW, R.id.toolbar)
            playerView.setLayoutParams(params)
            fullscreenButton.setImageResource(R.drawable.youtube_full)
            loopLandButton.setVisibility(GONE)
            voiceLandButton.setVisibility(GONE)
            var progressParams = progressBar.layoutParams as RelativeLayout.LayoutParams
            progressParams.addRule(RelativeLayout.BELOW, R.id.title)
            progressParams.removeRule(RelativeLayout.ABOVE)
            progressBar.setLayoutParams(progressParams)
            var progressTextParams = progressText.layoutParams as RelativeLayout.LayoutParams
            progressTextParams.addRule(RelativeLayout.BELOW, R.id.video_progress)
            progressTextParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            progressText.setLayoutParams(progressTextParams)
            var timeTextParams = timeText.layoutParams as RelativeLayout.LayoutParams
            timeTextParams.addRule(RelativeLayout.BELOW, R.id.video_progress)
            timeTextParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            timeText.setLayoutParams(timeTextParams)
            var bottomParams = bottomLayout.layoutParams as RelativeLayout.LayoutParams
            bottomParams.addRule(RelativeLayout.BELOW, R.id.progress_text)
            bottomParams.addRule(RelativeLayout.ABOVE, R.id.navi_layout)
            bottomParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            bottomParams.height = -1
            bottomLayout.setLayoutParams(bottomParams)
            landLayout.setVisibility(GONE)
            videoLayout.setBackgroundColor(requireActivity().getColor(ColorIds.transparent))
            toolbar.setVisibility(VISIBLE)
            progressBar.setVisibility(VISIBLE)
            progressText.setVisibility(VISIBLE)
            timeText.setVisibility(VISIBLE)
            titleLayout.setVisibility(VISIBLE)
            titleText.setVisibility(VISIBLE)
            // When c_2.a_3 is 3, the material navigation shows; otherwise naviLayout shows unless
            // f_2.I returns true.
            when (com.bumptech.glide.c_2.a_3) {
                3 -> bottomNavigation.setVisibility(VISIBLE)
                else -> naviLayout.setVisibility(if (com.bumptech.glide.f_2.I(requireActivity())) GONE else VISIBLE)
            }
            likeLandButton.setVisibility(GONE)
        }
    }

    /**
     * Picks between two forms: immersive full screen when the screen is not portrait or PiP is on,
     * and the card form in portrait. Each form sets every view it touches, so the method can run
     * again after any change. The PiP button is hidden below API 26 or without the PiP feature,
     * and nothing here makes it visible again.
     */
    fun applyPortraitLayout() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            pipButton.setVisibility(GONE)
        }
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT || inPictureInPicture) {
            // The fullscreen and hide-navigation flags hide the status and navigation bars.
            // landLayout takes the place of bottomLayout, and the overlay gets the transparent_3
            // color.
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            backImage.setVisibility(GONE)
            var params = playerView.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = -1
            params.removeRule(RelativeLayout.BELOW)
            playerView.setLayoutParams(params)
            fullscreenButton.setImageResource(R.drawable.small_screen)
            loopLandButton.setVisibility(VISIBLE)
            voiceLandButton.setVisibility(VISIBLE)
            var progressParams = progressBar.layoutParams as RelativeLayout.LayoutParams
            progressParams.removeRule(RelativeLayout.BELOW)
            progressParams.addRule(RelativeLayout.ABOVE, R.id.progress_text)
            progressBar.setLayoutParams(progressParams)
            var progressTextParams = progressText.layoutParams as RelativeLayout.LayoutParams
            progressTextParams.removeRule(RelativeLayout.BELOW)
            progressTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            progressText.setLayoutParams(progressTextParams)
            var timeTextParams = timeText.layoutParams as RelativeLayout.LayoutParams
            timeTextParams.removeRule(RelativeLayout.BELOW)
            timeTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            timeText.setLayoutParams(timeTextParams)
            bottomLayout.setVisibility(GONE)
            landLayout.setVisibility(VISIBLE)
            videoLayout.setBackgroundColor(requireActivity().getColor(ColorIds.transparent_3))
            titleText.setVisibility(GONE)
            naviLayout.setVisibility(GONE)
            bottomNavigation.setVisibility(GONE)
            likeLandButton.setVisibility(VISIBLE)
            return
        }
        // Portrait brings back the system bars and the blurred thumbnail, with the same card
        // margins as the non-full-screen branch of applyFullscreenLayout.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
        backImage.setVisibility(VISIBLE)
        var params = playerView.layoutParams as RelativeLayout.LayoutParams
        var dimen = resources.getDimensionPixelSize(DimenIds.material_design_unit) * 2
        params.setMargins(dimen, dimen / 2, dimen, dimen / 2)
        params.height = -2
        params.addRule(RelativeLayout.BELOW, R.id.toolbar)
        playerView.setLayoutParams(params)
        fullscreenButton.setImageResource(R.drawable.youtube_full)
        loopLandButton.setVisibility(GONE)
        voiceLandButton.setVisibility(GONE)
        var progressParams = progressBar.layoutParams as RelativeLayout.LayoutParams
        progressParams.addRule(RelativeLayout.BELOW, R.id.title)
        progressParams.removeRule(RelativeLayout.ABOVE)
        progressBar.setLayoutParams(progressParams)
        var progressTextParams = progressText.layoutParams as RelativeLayout.LayoutParams
        progressTextParams.addRule(RelativeLayout.BELOW, R.id.video_progress)
        progressTextParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        progressText.setLayoutParams(progressTextParams)
        var timeTextParams = timeText.layoutParams as RelativeLayout.LayoutParams
        timeTextParams.addRule(RelativeLayout.BELOW, R.id.video_progress)
        timeTextParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        timeText.setLayoutParams(timeTextParams)
        bottomLayout.setVisibility(VISIBLE)
        landLayout.setVisibility(GONE)
        videoLayout.setBackgroundColor(requireActivity().getColor(ColorIds.transparent))
        toolbar.setVisibility(VISIBLE)
        progressBar.setVisibility(VISIBLE)
        progressText.setVisibility(VISIBLE)
        timeText.setVisibility(VISIBLE)
        titleLayout.setVisibility(VISIBLE)
        titleText.setVisibility(VISIBLE)
        when (com.bumptech.glide.c_2.a_3) {
            3 -> bottomNavigation.setVisibility(VISIBLE)
            else -> naviLayout.setVisibility(if (com.bumptech.glide.f_2.I(requireActivity())) GONE else VISIBLE)
        }
        likeLandButton.setVisibility(GONE)
    }

    /**
     * Shorts toggle bottomLayout along with the other controls; other videos toggle landLayout
     * instead. Hiding also dismisses the speed popup, and for other videos it reapplies the
     * immersive flags; showing does not bring the system bars back.
     */
    fun setControlsVisible(visible: Boolean) {
        controlsVisible = visible
        if (isShort) {
            if (visible) {
                videoLayout.setBackgroundColor(requireActivity().getColor(ColorIds.transparent_3))
                toolbar.setVisibility(VISIBLE)
                titleLayout.setVisibility(VISIBLE)
                progressBar.setVisibility(VISIBLE)
                progressText.setVisibility(VISIBLE)
                timeText.setVisibility(VISIBLE)
                bottomLayout.setVisibility(VISIBLE)
            } else {
                videoLayout.setBackgroundColor(requireActivity().getColor(ColorIds.transparent))
                toolbar.setVisibility(GONE)
                titleLayout.setVisibility(GONE)
                progressBar.setVisibility(GONE)
                progressText.setVisibility(GONE)
                timeText.setVisibility(GONE)
                bottomLayout.setVisibility(GONE)
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                    popupWindow = null
                }
            }
        } else if (visible) {
            videoLayout.setBackgroundColor(requireActivity().getColor(ColorIds.transparent_3))
            toolbar.setVisibility(VISIBLE)
            titleLayout.setVisibility(VISIBLE)
            landLayout.setVisibility(VISIBLE)
            progressBar.setVisibility(VISIBLE)
            progressText.setVisibility(VISIBLE)
            timeText.setVisibility(VISIBLE)
        } else {
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            videoLayout.setBackgroundColor(requireActivity().getColor(ColorIds.transparent))
            toolbar.setVisibility(GONE)
            titleLayout.setVisibility(GONE)
            landLayout.setVisibility(GONE)
            progressBar.setVisibility(GONE)
            progressText.setVisibility(GONE)
            timeText.setVisibility(GONE)
            if (popupWindow != null) {
                popupWindow!!.dismiss()
                popupWindow = null
            }
        }
    }

    /**
     * Each call supersedes earlier ones by clearing their pending flag, then posts the new
     * AutoHideTask on handler with a 3000 ms delay. Example: taps at 0 s and 2 s leave only the
     * second task pending, due at 5 s. This method only ever adds to the list.
     */
    fun scheduleHideControls() {
        val autoHideTask = AutoHideTask(this)
        // only the newest task may still hide the controls
        for (pendingTask in hideTasks) {
            pendingTask.pending = false
        }
        hideTasks.add(autoHideTask)
        handler.postDelayed(autoHideTask, 3000)
    }


    /**
     * Progress changes need no action here; seeking waits until the touch ends.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Progress is read as hundredths of a second, because seekTo takes seconds: a progress of 4250
     * seeks to 42.5 s. Only the release of the thumb seeks, so dragging alone does not move
     * playback.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (player != null) {
            val webPlayer = player!!
            webPlayer.seekTo(progressBar.progress.toFloat() / 100.0f)
        }
    }

    /**
     * Sends the service an intent with the notification switch, mute as the inverse of soundOn,
     * pause and the videoId as image. pause is true only when playerStateListener exists and its
     * target is not PLAYING. Enabling on API 26+ uses startForegroundService, which obliges the
     * service to call startForeground soon after. Disabling uses startService, so the same service
     * receives show_notification as false.
     */
    fun updateBackgroundService(enable: Boolean) {
        var intent = Intent(requireActivity(), YoutubeService::class.java)
        intent.putExtra("show_notification", enable)
        intent.putExtra("mute", !soundOn)
        intent.putExtra("pause", playerStateListener != null && playerStateListener!!.target != PlayerState.PLAYING)
        intent.putExtra("image", videoInfo!!.videoId)
        if (enable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().startForegroundService(intent)
        } else {
            requireActivity().startService(intent)
        }
    }

    /**
     * Reflects videoInfo.isLike on both like views, which need videoInfo to be set; the landscape
     * view has its own drawables.
     */
    fun updateLikeIcons() {
        if (videoInfo!!.isLike) {
            likeButton.setImageResource(R.drawable.like_on)
            likeLandButton.setImageResource(R.drawable.like_on_land)
        } else {
            likeButton.setImageResource(R.drawable.like_off)
            likeLandButton.setImageResource(R.drawable.like_off_land)
        }
    }
}
