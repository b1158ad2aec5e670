package com.jalnotix.cricketworldcup.presentation.utils.glide

import com.bumptech.glide.annotation.GlideModule
import com.jalnotix.cricketworldcup.presentation.utils.a.AppGlideModule

/**
 * Lets Glide generate the GlideRequests API used by the image loaders.
 */
@GlideModule
class CricketGlideModule : AppGlideModule()
