/*
 * Binds the Audio list into RecyclerView rows and marks one row with a tinted card and an
 * equalizer. The host calls itemChange to move that mark and itemPlayPause to animate or pause the
 * bars. Both trigger notifyItemChanged, so onBindViewHolder redraws the affected rows. Row taps go
 * to the registered listener, except that every second tap shows a loaded interstitial instead.
 */
package uz.music.pitbull

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.siyamed.shapeimageview.RoundedImageView
import org.jetbrains.anko.backgroundColor
import uz.music.pitbull.MainActivity.Companion.countAdClick
import uz.music.pitbull.MainActivity.Companion.mInterstitialAd
import uz.music.pitbull.MainActivity.Companion.playAfterAd
import uz.music.pitbull.MainActivity.Companion.player

class MyAdapter(
    private val listItemMusics: List<Audio>,
    private val mContext: Context
) : RecyclerView.Adapter<MyAdapter.ViewHolder>() {

    /**
     * This is the index of the highlighted row; it starts at 0, so the first song is marked before
     * any selection.
     */
    private var lastSelectedPosition = 0

    /**
     * This single flag serves whichever row is highlighted: true keeps its equalizer animating,
     * and false pauses it.
     */
    private var play: Boolean = false

    interface OnItemSelectListener {
        fun onSelect(position: Int)
    }

    private var listener: OnItemSelectListener? = null
    fun setItemSelectListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_songs, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val audio = listItemMusics[position]
        holder.txtTitle.text = audio.title
        holder.txtArtist.text = audio.artist
        holder.tvDuration.text = audio.time
        if (position == lastSelectedPosition) {
            holder.equalizer.visibility = View.VISIBLE
            if (play) {
                holder.equalizer.initViews()
                holder.equalizer.animateBars()
            } else {
                holder.equalizer.initViews()
                holder.equalizer.animateBars()
                // When play is false, the bars are started and pauseBars is posted 20 ms later
                // through a Handler on the binding thread's looper.
                Handler().postDelayed({ holder.equalizer.pauseBars() }, 20)

            }
            holder.cv.backgroundColor = ContextCompat.getColor(mContext, R.color.primary10percent)
        } else {
            // initViews also runs on rows that are not selected, because recycled holders may
            // carry a previously animated equalizer.
            holder.equalizer.initViews()
            holder.equalizer.visibility = View.INVISIBLE
            holder.cv.backgroundColor =
                ContextCompat.getColor(mContext, android.R.color.transparent)
        }
        holder.img.setImageResource(audio.img)
        // The top divider view is hidden only on the first row.
        holder.viewTop.visibility= if (position==0) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = listItemMusics.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txtTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var txtArtist: TextView = itemView.findViewById(R.id.tvArtistItem)
        var rel: RelativeLayout = itemView.findViewById(R.id.rel)
        var img: RoundedImageView = itemView.findViewById(R.id.im)
        var cv: CardView = itemView.findViewById(R.id.cv)
        var equalizer: EqualizerView = itemView.findViewById(R.id.equalizerView)
        var tvDuration: TextView = itemView.findViewById(R.id.tvDurationItem)
        var viewTop: View = itemView.findViewById(R.id.viewTop)
        init {
            rel.setOnClickListener {
                // Every second click shows the loaded interstitial instead of selecting the item
                countAdClick++
                if (mInterstitialAd.isLoaded && countAdClick%2==0)
                {
                    // Pausing goes through MainActivity.pause, so mContext must be a MainActivity.
                    // playAfterAd records whether audio was playing when the ad interrupted it.
                    if (player!!.isPlaying) {
                        (mContext as MainActivity).pause()
                        playAfterAd=true

                    }
                    else playAfterAd=false

                    mInterstitialAd.show()
                }
                else  listener?.onSelect(adapterPosition)
            }
        }
    }

    fun itemPlayPause(pos:Int, play:Boolean){
        this.play=play
        notifyItemChanged(pos)

    }

    /**
     * Both the old and the new rows are redrawn, so the old row drops its highlight; if pos equals
     * the last position, the same row is notified twice.
     */
    fun itemChange(pos: Int) {
        val last=lastSelectedPosition
        this.lastSelectedPosition = pos
        notifyItemChanged(last)
        notifyItemChanged(lastSelectedPosition)
    }

    companion object{
        internal var id=0
    }
}
