package com.ralderel.fragments.briviZo

import android.view.View
import app.util.DateUtils
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.FragmentBriviZoProgressBinding
import java.util.Date
import java.util.TimerTask

/**
 * One tick of the progress screen's countdown, run on the UI thread: shows the time left until the
 * game's end date (UTC, converted to local time). Once the end has passed it hides the text, stops
 * the timer and, the first time only, opens the end screen with the game marked as lost.
 */
class LeftTimeRunnable(
    private val fragment: BriviZoProgressFragment,
    private val binding: FragmentBriviZoProgressBinding,
    private val task: TimerTask
) : Runnable {

    override fun run() {
        val gameInfo = fragment.gameInfo ?: return
        val endGameDate = gameInfo.endGameDate ?: return
        val context = fragment.context ?: return
        val now = Date()
        val end = DateUtils.parseDateTime(DateUtils.convertUtcToLocal(endGameDate))
        // Hours are not wrapped at 24.
        val diff = end.time - now.time
        val seconds = diff / 1000 % 60
        val minutes = diff / 60000 % 60
        val hours = diff / 3600000
        binding.tvTimeLeft.text = context.getString(
            R.string.collect_game_left,
            context.getString(R.string.hhmmss, hours, minutes, seconds)
        )
        if (now.time > end.time) {
            binding.tvTimeLeft.visibility = View.GONE
            task.cancel()
            if (!fragment.isGameEndShow) {
                fragment.isGameEndShow = true
                gameInfo.gameStatus = 4
                val gameStyle = binding.gameStyle ?: return
                val gameAccountId = fragment.gameAccountId ?: return
                (fragment.activity as? MainActivity)?.addContent(
                    BriviZoEndFragment.newInstance(
                        2,
                        context.getString(R.string.collect_game_end),
                        gameAccountId,
                        gameInfo,
                        gameStyle
                    )
                )
            }
        }
    }
}
