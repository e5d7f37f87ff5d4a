/*
 * Single callback that passes an ImageRealm for the implementer to remove.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.db.ImageRealm

interface OnTaskPhotoClickListener {

    fun onTaskPhotoRemoveClick(image: ImageRealm)
}
