// Stand-in for the part of Anko that this app uses (Anko is not served): a View's background colour.
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.view.View

/**
 * Anko's getter throws, but this one returns the ColorDrawable's colour, or 0 otherwise.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)
