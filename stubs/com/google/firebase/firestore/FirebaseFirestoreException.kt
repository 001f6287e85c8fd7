// Small working replacement for Cloud Firestore: the error a failed read or write reports.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

/**
 * Has no error code here, unlike Firestore's, which also takes a Code.
 */
class FirebaseFirestoreException(detailMessage: String) : FirebaseException(detailMessage)
