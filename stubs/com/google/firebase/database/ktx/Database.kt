// Stands in for firebase-database-ktx (not served).
package com.google.firebase.database.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

fun Firebase.database(app: FirebaseApp): FirebaseDatabase = FirebaseDatabase.getInstance(app)

inline fun <reified T> DataSnapshot.getValue(): T? = getValue(T::class.java)
