/*
 * Switches to the main dispatcher to pass the header image to App, suspending the caller until
 * that finishes.
 */
package com.ralderel.fragments.rollerFragment

import android.graphics.drawable.BitmapDrawable
import com.ralderel.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setHeaderImageCoroutine(headerImage: BitmapDrawable) = withContext(Dispatchers.Main) {
    App.setHeaderImage(headerImage)
}
