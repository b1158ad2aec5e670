/*
 * Registers the app's Glide module so that GlideApp is generated for image loading.
 */
package com.jalnotix.cricketworldcup.presentation.utils.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CricketGlideModule : AppGlideModule()
