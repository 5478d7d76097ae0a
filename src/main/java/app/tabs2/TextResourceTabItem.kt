/*
 * A TabItem holding an optional string resource id that ResourceTabLayout uses as tab text.
 */
package app.tabs2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabItem

@SuppressLint("ViewConstructor")
class TextResourceTabItem(context: Context, attrs: AttributeSet?, val textResourceId: Int?) : TabItem(context, attrs)
