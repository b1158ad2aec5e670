/*
 * Extension helpers for view visibility, image loading, dialogs, display metrics and install
 * checks, used across the presentation layer. Each function stands alone and none keeps state. The
 * image loaders depend on the GlideApp API that Glide generates from CricketGlideModule.
 */
package com.jalnotix.cricketworldcup.presentation.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.support.annotation.DrawableRes
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.utils.glide.GlideApp

@SuppressLint("RestrictedApi")
fun BottomNavigationView.disableShiftMode() {
    // Assumes the bottom bar's first child is its menu view.
    val menuView = getChildAt(0) as BottomNavigationMenuView
    try {
        // Turns shifting off through the private mShiftingMode field by reflection. If the field
        // is absent, the NoSuchFieldException below is swallowed and the bar keeps its default
        // behaviour.
        val shiftingMode = menuView.javaClass.getDeclaredField("mShiftingMode")
        shiftingMode.isAccessible = true
        shiftingMode.setBoolean(menuView, false)
        shiftingMode.isAccessible = false
        for (i in 0 until menuView.childCount) {
            val item = menuView.getChildAt(i) as BottomNavigationItemView
            item.setShiftingMode(false)
            // set once again checked value, so view will be updated

            item.setChecked(item.itemData.isChecked)
        }
    } catch (e: NoSuchFieldException) {
    } catch (e: IllegalStateException) {
    }

}


fun Activity.getDisplayMetrics() = DisplayMetrics().also {
    windowManager.defaultDisplay.getMetrics(it)
}

fun ImageView.loadImage(url: String, @DrawableRes placeholder: Int = R.mipmap.ic_launcher) {
    GlideApp.with(this)
            .load(url)
            .centerCrop()
            .placeholder(placeholder)
            .into(this)
}

/**
 * Unlike loadImage, no cropping is applied, and dontAnimate shows the loaded image without a
 * transition.
 */
fun ImageView.loadRoundImage(url: String, @DrawableRes placeholder: Int = R.mipmap.ic_launcher_round) {
    GlideApp.with(this)
            .load(url)
            .dontAnimate()
            .placeholder(placeholder)
            .into(this)
}


fun View.show() {visibility = View.VISIBLE}
/**
 * GONE frees the view's layout space, while makeInvisible hides the content but keeps the space.
 */
fun View.hide() {visibility = View.GONE}
fun View.makeInvisible() {visibility = View.INVISIBLE}

fun Context.showDialog(
        title: String,
        message: String,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?) {
    val builder = AlertDialog.Builder(this, R.style.ThemeDialogShowDialog)
    builder.setTitle(title)
    builder.setMessage(message)
    // A button is added only when its text is non-null and non-empty and its listener is non-null.
    // For example, positiveText "OK" with a null listener gives no positive button, and if both
    // checks fail the dialog has no buttons at all.
    positiveText?.let { if (it.isNotEmpty() && positiveListener != null) builder.setPositiveButton(positiveText) { dialog, which -> positiveListener.onClick(dialog, which) } }
    negativeText?.let { if (it.isNotEmpty() && negativeListener != null) builder.setNegativeButton(negativeText) { dialog, which -> negativeListener.onClick(dialog, which) } }
    builder.create().show()
}

fun Context.isInstalledFromStore(): Boolean = try {
    // No recorded installer gives a null or empty name and so false; any exception thrown while
    // asking also gives false.
    !TextUtils.isEmpty(packageManager?.getInstallerPackageName(packageName))
} catch (t: Throwable) {
    false
}
