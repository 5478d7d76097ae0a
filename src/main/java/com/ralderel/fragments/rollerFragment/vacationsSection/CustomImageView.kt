package com.ralderel.fragments.rollerFragment.vacationsSection

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view of the vacations section (layout vacations_view): the section's background
 * picture, loaded by VacationsView with Picasso.
 */
class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
