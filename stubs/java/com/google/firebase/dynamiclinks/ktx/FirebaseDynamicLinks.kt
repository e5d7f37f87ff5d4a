// Stand-in for the firebase-dynamic-links ktx extension (Firebase.dynamicLinks), which is not
// served by the registry. Firebase itself is the real object from firebase-common.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
