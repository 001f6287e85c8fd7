/*
 * Counts the misses the partner sent this user today and refreshes every MissWidget with that
 * count. Each broadcast takes a wake lock and reads this user's id and the partner's info from
 * storage. It then queries Firestore asynchronously, sums the matching values, and stores the
 * total under RECEIVED_MISSES. Every path then calls updateMissWidget, which broadcasts the widget
 * update and releases the lock.
 */
package com.solrilin.notetogether.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.solrilin.notetogether.base_lib.data.local.IStorage
import com.solrilin.notetogether.base_lib.data.local.entry.Misses
import com.solrilin.notetogether.base_lib.data.local.entry.UserInfo
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.Calendar

class MissService : BroadcastReceiver() {

    // Resolved from Koin on first use: a host may create the receiver before the app starts Koin
    val pref: IStorage by lazy {
        object : KoinComponent {
            val value: IStorage by inject()
        }.value
    }
    private val db: FirebaseFirestore = Firebase.firestore

    override fun onReceive(context: Context, intent: Intent) {
        WakeLocker.acquire(context)
        val myID = pref.getString("senderID")

        // With no stored partner, no query runs and the widget refreshes while RECEIVED_MISSES
        // stays unchanged.
        val partnerInfo = Gson().fromJson(pref.getString("PARTNER_INFO"), UserInfo::class.java)
        if (partnerInfo != null) {
            val calendar = Calendar.getInstance()
            // Sets the cutoff to today at 00:00:01 local time, keeping the current milliseconds.
            // For example, 15:42:10.250 becomes 00:00:01.250.
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 1
            val task = db.collection("misses")
                .whereEqualTo("receiverID", myID)
                .whereEqualTo("senderID", partnerInfo.userID)
                .whereGreaterThan("createdTime", calendar.timeInMillis / 1000)
                .orderBy("createdTime", Query.Direction.DESCENDING)
                .get()
            // Runs after onReceive has returned, so the wake lock stays held until
            // updateMissWidget releases it.
            task.addOnSuccessListener { querySnapshot: QuerySnapshot ->
                Timber.d("Widget set to update 1!")
                var missCount = 0
                for (documentSnapshot in querySnapshot.documents) {
                    try {
                        val data = documentSnapshot.toObject(Misses::class.java)
                        if (data != null){
                            missCount += data.value
                        }
                    } catch (exception: Exception) {
                        // A document that cannot be mapped adds nothing to the sum, and the loop
                        // goes on.
                        updateMissWidget(context)
                    }
                }

                // Overwrites the stored total; an empty result stores 0.
                pref.setInt("RECEIVED_MISSES", missCount)
                updateMissWidget(context)
            }.addOnFailureListener {
                updateMissWidget(context)
            }
        } else {
            Timber.d("Widget set to update 0!")
            updateMissWidget(context)
        }
    }

    /**
     * Targets every MissWidget instance by id, and marks the update as counted through
     * EXTRA_COUNTED.
     */
    private fun updateMissWidget(context: Context) {
        val widgetUpdateIntent = Intent(context, MissWidget::class.java)
        widgetUpdateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        widgetUpdateIntent.putExtra(MissWidget.EXTRA_COUNTED, true)
        widgetUpdateIntent.putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_IDS,
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, MissWidget::class.java))
        )
        context.sendBroadcast(widgetUpdateIntent)

        // Pairs with the acquire at the start of onReceive.
        WakeLocker.release()
    }

}
