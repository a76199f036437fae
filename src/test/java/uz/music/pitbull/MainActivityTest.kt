/*
 * Robolectric tests that launch MainActivity through its launcher intent and drive it by tapping
 * rows. Each test checks the shared player's data source, its play state and each row's highlight.
 * ShadowMediaPlayer gives every track 5000 ms, and the ads stub closes an ad as soon as it is
 * shown. That is why tests idle the main looper to move time forward. The companion's fields
 * persist between tests, so launch resets them first.
 */
package uz.music.pitbull

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.InterstitialAd
import org.jetbrains.anko.backgroundColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView
    private val player get() = MainActivity.player!!

    @Before
    fun launch() {
        MainActivity.countAdClick = 0
        MainActivity.playAfterAd = false
        // Every track reports a duration of 5000 ms and a preparation delay of 0 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        // An asset's data source is named by its offset in the app's package, the same on each opening.
        DataSource.setFileDescriptorTransform { _, offset -> "asset at $offset" }
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Checks that the launcher entry opens MainActivity.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The content view's only child is the RecyclerView that onCreate passed to
        // setContentView.
        list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        idle()
    }

    /**
     * idleFor advances the paused main looper by millis. With 0 it runs only the tasks already
     * due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The !! fails if that row has not been laid out and bound.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tap(position: Int) {
        row(position).findViewById<View>(R.id.rel).performClick()
        idle()
    }

    private fun assertSelected(position: Int, selected: Boolean) {
        val visibility = row(position).findViewById<View>(R.id.equalizerView).visibility
        // A selected row shows the equalizer on a primary10percent background. Any other row hides
        // the equalizer and has a transparent background.
        val colour = if (selected) R.color.primary10percent else android.R.color.transparent
        assertEquals(if (selected) View.VISIBLE else View.INVISIBLE, visibility)
        assertEquals(ContextCompat.getColor(activity, colour), row(position).findViewById<View>(R.id.cv).backgroundColor)
    }

    private fun assertPlaying(path: String) {
        // The expected source is built from the same asset, so both sides get the same "asset at
        // offset" name from the transform.
        val expected = activity.assets.openFd(path).use { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }
        assertEquals(expected, shadowOf(player).dataSource)
        assertTrue(player.isPlaying)
    }

    @Test
    fun launchShowsTheTrackList() {
        assertEquals(31, list.adapter!!.itemCount)
        val first = row(0)
        assertEquals("Hotel", first.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Pitbull", first.findViewById<TextView>(R.id.tvArtistItem).text.toString())
        assertEquals("03:57", first.findViewById<TextView>(R.id.tvDurationItem).text.toString())
        assertSelected(0, true)
        // Only the first row hides viewTop.
        assertEquals(View.GONE, first.findViewById<View>(R.id.viewTop).visibility)
        assertSelected(1, false)
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.viewTop).visibility)
    }

    @Test
    fun tapPlaysTheRowsTrackAndMovesTheHighlight() {
        tap(2)
        assertPlaying("dragonfly.mp3")
        assertSelected(2, true)
        assertSelected(0, false)
    }

    @Test
    fun everyTrackFileOpensFromTheAssets() {
        val tracks = audios()
        assertEquals(31, tracks.size)
        tracks.forEach { activity.assets.openFd(it.path).close() }
    }

    @Test
    fun secondTapShowsTheAdAndPlaybackGoesOnWhereItStopped() {
        tap(2)
        // After 1000 ms the track is about 1000 ms in. The tap on row 5 shows the ad, the stub
        // closes it at once, and onAdClosed restarts the same track.
        idle(1000)
        val stoppedAt = player.currentPosition
        tap(5)
        assertTrue(MainActivity.playAfterAd)
        assertPlaying("dragonfly.mp3")
        // A restarted track would read near 0. Reading at least stoppedAt shows the player
        // continued from where it was.
        assertTrue("resumed, not restarted", player.currentPosition >= stoppedAt)
        assertSelected(2, true)
        assertSelected(5, false)
        // onAdClosed requested a new ad, and the stub marks it loaded.
        assertTrue("next ad requested", MainActivity.mInterstitialAd.isLoaded)
    }

    @Test
    fun secondTapAfterTheTrackEndedShowsTheAdAndStaysStopped() {
        tap(2)
        // 6000 ms is past the 5000 ms duration, so the track has finished.
        idle(6000)
        tap(5)
        assertFalse(MainActivity.playAfterAd)
        assertFalse(player.isPlaying)
        assertSelected(2, true)
        assertSelected(5, false)
    }

    @Test
    fun secondTapWithNoAdLoadedSelectsTheRow() {
        // A fresh ad has never been requested, so isLoaded is false.
        MainActivity.mInterstitialAd = InterstitialAd(activity)
        tap(2)
        tap(5)
        // Row 5's track is both_die_right_now.mp3.
        assertPlaying("both_die_right_now.mp3")
        assertSelected(5, true)
        assertSelected(2, false)
    }
}
