/*
 * Item decoration that gives every item the same pixel insets, whatever its position.
 */
package com.evnovo.lib_basic.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Fixed spacing in pixels around every item.
 */
class SpaceItemDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    /** The same space on all four sides. */
    constructor(space: Int) : this(space, space, space, space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The offsets apply to each item, so neighbouring spaces add up: right 10 on one item and
        // left 10 on the next leave 20 between them.
        outRect.set(left, top, right, bottom)
    }
}
