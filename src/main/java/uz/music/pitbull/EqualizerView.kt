/*
 * Draws three bars whose heights, stored as fractions in levels, are read by onDraw and written by
 * one repeating animator per bar. animateBars starts the animators. pauseBars freezes them where
 * they are. initViews cancels them and redraws every bar at REST.
 */
package uz.music.pitbull

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Three bars that bounce while the selected track plays. Heights are fractions of the view's height.
 */
class EqualizerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Each value stays between REST and 1, because every animator runs over exactly that range.
     */
    private val levels = FloatArray(3) { REST }
    private val animators = mutableListOf<ValueAnimator>()
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.primary) }

    /** Stops any animation and sets every bar back to its resting height. */
    fun initViews() {
        animators.forEach { it.cancel() }
        animators.clear()
        levels.fill(REST)
        invalidate()
    }

    fun animateBars() {
        for (i in levels.indices) animators += ValueAnimator.ofFloat(REST, 1f).apply {
            // Bar 0 takes 300 ms per sweep, bar 1 takes 450 ms and bar 2 takes 600 ms, so the bars
            // drift out of step. REVERSE makes each bar run from 0.2 up to 1 and back down, again
            // and again.
            duration = 300L + 150L * i
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                levels[i] = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Freezes the bars at their current heights. */
    fun pauseBars() {
        animators.forEach { it.pause() }
    }

    override fun onDraw(canvas: Canvas) {
        // For example, with a width of 90 each bar gets 30 px. Bar 1 is drawn from x 32 to 58,
        // leaving a 2 px gap on each side. At level 0.2 and a height of 100, the bar's top is at
        // 80, so it rises 20 px from the bottom.
        val barWidth = width / levels.size.toFloat()
        levels.forEachIndexed { i, level ->
            canvas.drawRect(i * barWidth + 2, height * (1 - level), (i + 1) * barWidth - 2, height.toFloat(), paint)
        }
    }

    private companion object {
        const val REST = 0.2f
    }
}
