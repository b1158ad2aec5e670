/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. The RecyclerView
 * passes each touch to onInterceptTouchEvent. That method feeds the touch to a GestureDetector
 * only when a child lies under it and a listener is set. When a single tap completes, the detector
 * returns true, so the item is reported and the event is consumed. Long presses come through the
 * detector's onLongPress, which looks up the child under the press on its own.
 */
package com.jalnotix.cricketworldcup.presentation.utils

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class RecyclerItemClickListener(context: Context, recyclerView: RecyclerView, private val listener: OnItemClickListener?) : RecyclerView.OnItemTouchListener {

    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Returning true makes gestureDetector.onTouchEvent report the ACTION_UP that ends
                // a tap, and that is what triggers onItemClick in onInterceptTouchEvent.
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                val child = recyclerView.findChildViewUnder(e.x, e.y)
                if (child != null && listener != null) {
                    listener.onItemLongPress(child, recyclerView.getChildAdapterPosition(child))
                }
            }
        })
    }

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, view.getChildAdapterPosition(childView))
            return true
        }
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    interface OnItemClickListener {

        fun onItemClick(view: View, position: Int)

        fun onItemLongPress(view: View, position: Int)
    }
}
