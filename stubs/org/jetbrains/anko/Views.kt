/* Stand-in for Anko commons, written for this project: View.find<T>(id) is findViewById cast to T. */
package org.jetbrains.anko

import android.view.View

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
