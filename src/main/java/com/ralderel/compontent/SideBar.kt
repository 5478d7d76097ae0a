/*
 * Draws a vertical strip of the letters supplied through setUp and highlights the one under the
 * user's finger. It reports that letter to a listener and moves a bubble view beside it. setUp
 * must run first with a non-null list and style, because drawing and touch handling dereference
 * them with !!. onMeasure sets the row spacing that both onDraw and onTouchEvent use, so drawn
 * rows and touch positions share one scale.
 */
package com.ralderel.compontent

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.fragments.employeeListFragment.CircleView
import com.ralderel.model.Style

class SideBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnLetterChangedListener {
        fun onLetterChanged(selectedItem: String)
    }

    private var listener: OnLetterChangedListener? = null
    private var recyclerView: RecyclerView? = null
    private var letters: CharArray? = null
    private var selectedLetter: Char? = null
    private var letterList: MutableList<Char>? = null
    private var itemHeight = 40
    private var letterCount = 0
    private var bubbleView: CircleView? = null
    private var style: Style? = null

    init {
        initLetters()
    }

    private fun initLetters() {
        letters = charArrayOf(
            'A', 'B', 'C', 'D', 'E', 'F', 'G',
            'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U',
            'V', 'W', 'X', 'Y', 'Z'
        )
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setUp(recyclerView: RecyclerView?, listener: OnLetterChangedListener?, list: MutableList<Char>?, bubbleView: CircleView?, style: Style?) {
        this.recyclerView = recyclerView
        this.listener = listener
        this.letterList = list
        this.letterCount = list?.size ?: 0
        // Integer division of the full screen height by the letter count; the next onMeasure
        // overwrites this value.
        itemHeight = (Resources.getSystem().displayMetrics.heightPixels / letterCount)
        this.bubbleView = bubbleView
        this.style = style
    }

    override fun onDraw(canvas: Canvas) {
        val paint = Paint().apply {
            color = this@SideBar.style!!.getColorForLayout(this@SideBar.style!!.paragraphFontColor)
            textSize = 36f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }
        val xPos = (measuredWidth / 2).toFloat()
        for (i in letterList!!.indices) {
            // Only the letter equal to selectedLetter gets the active colour; with no selection
            // every letter uses the paragraph colour.
            val colorName = if (selectedLetter != null && letterList!![i] == selectedLetter) style!!.activeElementsColor else style!!.paragraphFontColor
            paint.color = style!!.getColorForLayout(colorName)
            // The baseline of row i is 100 + i*itemHeight*1.6 + itemHeight, truncated to whole
            // pixels, so rows sit 1.6 itemHeight apart below a fixed 100-pixel offset.
            canvas.drawText(letterList!![i].toString(), xPos, (100 + i * itemHeight * 1.6 + itemHeight).toInt().toFloat(), paint)
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        try {
            // Half of each letter's share of the height: 26 letters in 1040 pixels gives 1040/52 =
            // 20. Any exception is caught, so measuring completes and itemHeight keeps its old
            // value.
            itemHeight = measuredHeight / (letterCount * 2)
            bubbleView!!.postInvalidate()
        } catch (ex: Exception) {
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        val yPos = event.y.toInt()
        // Map the touch position back to a letter index using the spacing from onDraw
        var index = ((yPos - 100) / itemHeight / 1.6).toInt()
        // Clamping lets touches above the first row or below the last still pick a letter.
        if (index >= letterList!!.size) {
            index = letterList!!.size - 1
        } else if (index < 0) {
            index = 0
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            bubbleView!!.visibility = View.VISIBLE
        }
        if (event.action == MotionEvent.ACTION_UP) {
            bubbleView!!.visibility = View.INVISIBLE
        }
        // The selection changes only on down and move. Exceptions from a missing listener or
        // bubble are caught, so the touch is still consumed.
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            try {
                listener!!.onLetterChanged(letterList!![index].toString())
                selectedLetter = letterList!![index]
                postInvalidate()
                bubbleView!!.text = selectedLetter
                bubbleView!!.style = style
                for (i in letterList!!.indices) {
                    if (selectedLetter != null && letterList!![i] == selectedLetter) { //set position of the bubble
                        // Same step and offset as onDraw: letter 3 with itemHeight 20 gives
                        // 100+3*20*1.6+20 = 216.
                        bubbleView!!.y = (100 + i * itemHeight * 1.6 + itemHeight).toFloat()
                    }
                }
                bubbleView!!.postInvalidate()
            } catch (ex: Exception) {
            }
        }
        // Returning true claims the whole gesture, so move and up events keep arriving here.
        return true
    }
}
