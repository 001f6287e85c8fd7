/*
 * Exposes the default Firestore instance through a view model, so screens holding it reach one
 * shared database handle.
 */
package com.solrilin.notetogether.viewmodel

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.solrilin.notetogether.base_lib.base.BaseViewModel

class NoteViewModel : BaseViewModel() {
  val db: FirebaseFirestore = Firebase.firestore
}
