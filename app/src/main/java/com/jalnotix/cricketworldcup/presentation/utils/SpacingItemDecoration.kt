/*
 * Gives every RecyclerView item the same inset on all four sides. For example, with space 8 each
 * item gets 8 px on every side, so neighbouring items sit 16 px apart.
 */
package com.jalnotix.cricketworldcup.presentation.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Puts space pixels around every item.
 */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
