package com.ralderel.services

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * This target posts the notification after the bitmap loads or fails to load. It uses id 0, the same id as the path
 * without an image.
 */
class NotificationImageTarget(
        private val builder: NotificationCompat.Builder,
        private val notificationManager: NotificationManager) :
        CustomTarget<Bitmap>() {

    /**
     * The loaded bitmap becomes the large icon and also goes into the BigPictureStyle.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
        builder.setStyle(NotificationCompat
                          .BigPictureStyle()
                          .bigPicture(resource)
        )

        notificationManager.notify(0,
                                   builder.build())
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        notificationManager.notify(0,
                                   builder.build())
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
