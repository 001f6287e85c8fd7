// Stand-in for Firebase's Kotlin extensions (firebase-common-ktx): the object the ktx properties hang off.
package com.google.firebase.ktx

object Firebase
