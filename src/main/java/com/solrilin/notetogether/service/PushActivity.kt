package com.solrilin.notetogether.service

import android.content.Intent
import android.os.Bundle
import co.solvaza.library.BUNDLE_DATA
import co.solvaza.library.extension.toJson
import co.solvaza.library.views.base.CommonBaseActivity
import com.google.gson.JsonObject
import com.solrilin.notetogether.databinding.ActivityPushBinding
import com.solrilin.notetogether.ui.main.MainActivity
import timber.log.Timber

/**
 * The purpose of this activity is to open the app when the user taps a push notification.
 */
class PushActivity : CommonBaseActivity<ActivityPushBinding>(ActivityPushBinding::class.java) {

    override fun setupView(savedInstanceState: Bundle?) {
        // Retrieve push data from intent extras
        val data = intent?.getStringExtra(BUNDLE_DATA)

        // Without a ready-made payload, every non-null extra is put into a JSON object of strings,
        // so MainActivity gets one format.
        val extraData =
            if (data.isNullOrEmpty()) {
                val body = JsonObject()
                intent?.extras?.let {
                    it.keySet().forEach { key ->
                        val value = it.get(key) ?: return@forEach
                        try {
                            body.addProperty(key, value.toString())
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
                body.toJson()
            } else {
                data
            }

        // Create an intent to open the home activity
        val pushIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with NEW_TASK brings the main screen to the front and drops screens above it.
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        pushIntent.putExtra(BUNDLE_DATA, extraData)
        // Start home activity
        startActivity(pushIntent)
        // Finishes at once so this screen never stays in the back stack.
        finish()
    }
}
