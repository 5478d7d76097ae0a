// Stand-in for Reword (dev.b3nedikt.reword:reword, not served by any registry): the ViewPump interceptor
// that gives each inflated TextView (buttons and edit texts too) the text and hint its layout attributes
// name as string resources, read through the view's Resources (with Restring, the stored strings).
package dev.b3nedikt.reword

import android.widget.TextView
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object RewordInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view as? TextView ?: return result
        val attrs = result.attrs ?: return result
        for (i in 0 until attrs.attributeCount) {
            val id = attrs.getAttributeResourceValue(i, 0)
            if (id == 0) continue
            when (attrs.getAttributeName(i)) {
                "text" -> view.text = view.resources.getText(id)
                "hint" -> view.hint = view.resources.getText(id)
            }
        }
        return result
    }
}
