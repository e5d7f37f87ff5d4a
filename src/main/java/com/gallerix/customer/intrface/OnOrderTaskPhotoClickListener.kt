/*
 * Callback that passes a TaskRealm and an ImageRealm together in one call.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.db.TaskRealm

interface OnOrderTaskPhotoClickListener {

    fun onOrderTaskPhotoClick(task: TaskRealm, image: ImageRealm)
}
