/*
 * Builds a static screen of three text rows, each of which starts an activity when tapped. The
 * listeners are attached in onActivityCreated, after the layout has been inflated. The rate row
 * opens this app's store listing through a market URI and falls back to a web store page when
 * nothing can handle that URI. The privacy and terms rows open ActivityNewsDetail with a page URL
 * stored under the same extra key.
 */
package com.jalnotix.cricketworldcup.presentation.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnotix.cricketworldcup.R
import com.jalnotix.cricketworldcup.presentation.core.ActivityNewsDetail

class MoreFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.tvRateApp)
            .setOnClickListener {
                // The app's own package name identifies which store listing to open.
                val uri = Uri.parse("market://details?id=" + context?.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store activity out of the back stack once the user leaves
                // it. NEW_DOCUMENT together with MULTIPLE_TASK opens it as its own task, separate
                // from this app's task.
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
                // Only ActivityNotFoundException is caught. The fallback intent carries no flags,
                // and a failure to start it is not caught here.
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: open the store page in a browser
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context?.packageName)
                        )
                    )
                }
            }

        requireView().findViewById<AppCompatTextView>(R.id.tvPrivacyPolicy)
            .setOnClickListener {
                // The page URL is passed under the "extra_name" key, the same key the terms row
                // uses.
                val url = "http://developer.example/cricket2019/privacy_policy.html"
                startActivity(
                    Intent(activity, ActivityNewsDetail::class.java)
                        .putExtra("extra_name", url)
                )
            }

        requireView().findViewById<AppCompatTextView>(R.id.tvTermsOfService)
            .setOnClickListener {
                val url = "http://developer.example/cricket2019/terms_of_use.html"
                startActivity(
                    Intent(activity, ActivityNewsDetail::class.java)
                        .putExtra("extra_name", url)
                )
            }
    }

}
