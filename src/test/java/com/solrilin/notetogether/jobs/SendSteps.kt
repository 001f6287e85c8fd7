package com.solrilin.notetogether.jobs

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.AppRun
import com.solrilin.notetogether.R
import com.solrilin.notetogether.await
import com.solrilin.notetogether.base_lib.data.repository.ResponseHandler
import com.solrilin.notetogether.viewmodel.GroupViewModel
import com.solrilin.notetogether.viewmodel.UserViewModel

/** Steps the note-sending jobs share: a partner group, finding a shown dialog, picking the partner, confirming. */
object SendSteps {
    /** Ben signed up earlier; Anna is signed in and linked to him as partners. Returns Anna's uid and the group id. */
    fun signedInWithPartner(): Pair<String, String> {
        val ben = FirebaseAuth.getInstance().signInAnonymously().result.user!!
        UserViewModel().apply { addUserToFireStore(ben, "", false, "Ben") }
            .addUserResponse.await { it is ResponseHandler.Success }
        val anna = FirebaseAuth.getInstance().signInAnonymously().result.user!!
        UserViewModel().apply { addUserToFireStore(anna, "", false, "Anna") }
            .addUserResponse.await { it is ResponseHandler.Success }
        GroupViewModel().apply { linkToAnotherUser(anna.uid, ben.uid, true, "link", null) }
            .updateRelationshipResponse.await { it is ResponseHandler.Success }
        val group = Firebase.firestore.collection("groups").get().result.documents.single()
        return anna.uid to group.id
    }

    /** The fragment of this class shown anywhere in the activity (dialogs, tabs, pages). */
    fun <T : Fragment> AppRun.shown(type: Class<T>): T {
        var found: T? = null
        waitUntil(type.simpleName) {
            found = find(activity.supportFragmentManager, type)
            found != null
        }
        step()
        return found!!
    }

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        manager.fragments.forEach { fragment ->
            if (type.isInstance(fragment) && fragment.view != null &&
                (fragment !is DialogFragment || fragment.dialog?.isShowing != false)
            ) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** Lays out a list the host has not measured and taps its first row. */
    fun AppRun.tapFirstRow(list: RecyclerView, rowView: Int = R.id.rootView) {
        waitUntil("a row in the list") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        tap(row.findViewById(rowView) ?: row)
    }

    /** The send confirmation a free user sees: "keep normal" in the HD offer, or "sure". */
    fun AppRun.confirmSend() {
        var dialog: DialogFragment? = null
        waitUntil("the send confirmation") {
            dialog = listOf("ConfirmHdPhotoDialog", "ConfirmSendNoteDialog").firstNotNullOfOrNull {
                activity.supportFragmentManager.findFragmentByTag(it) as DialogFragment?
            }?.takeIf { it.view != null }
            dialog != null
        }
        step()
        tap(dialog!!.requireView().findViewById(if (dialog!!.tag == "ConfirmSendNoteDialog") R.id.tvSure else R.id.tvKeepNormal))
    }
}
