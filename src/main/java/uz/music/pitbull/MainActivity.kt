/*
 * Shows the track list in a RecyclerView and plays the chosen asset through one MediaPlayer kept
 * in the companion. The companion's fields are static, so they outlive any single activity
 * instance. The interstitial reloads every time it closes. It also resumes the player and marks
 * the held row as playing, but only if playAfterAd is set.
 */
package uz.music.pitbull

import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class MainActivity : Activity(), MyAdapter.OnItemSelectListener {

    private val list = audios()
    private lateinit var adapter: MyAdapter

    /** The row whose track the player holds. */
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because onSelect, pause and onAdClosed all dereference player with !!.
        player = MediaPlayer()
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Reloading at once means an ad is ready for the next show.
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                if (playAfterAd) {
                    player!!.start()
                    adapter.itemPlayPause(position, true)
                }
            }
        }
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        adapter = MyAdapter(list, this)
        adapter.setItemSelectListener(this)
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        setContentView(recyclerView)
    }

    /** Plays the row's track from its start; the file is the app's asset named by Audio.path. */
    override fun onSelect(position: Int) {
        this.position = position
        // reset puts the player back in its idle state. setDataSource only works in that state, so
        // without this the second track would fail.
        player!!.reset()
        // openFd gives the track's offset and length inside the app package. use closes the
        // descriptor once the player has read it.
        assets.openFd(list[position].path).use {
            player!!.setDataSource(it.fileDescriptor, it.startOffset, it.length)
        }
        // prepare is synchronous, so start can follow straight after it.
        player!!.prepare()
        player!!.start()
        adapter.itemChange(position)
        adapter.itemPlayPause(position, true)
    }

    fun pause() {
        player!!.pause()
        adapter.itemPlayPause(position, false)
    }

    companion object {
        var countAdClick = 0
        lateinit var mInterstitialAd: InterstitialAd
        var playAfterAd = false
        var player: MediaPlayer? = null
    }
}
