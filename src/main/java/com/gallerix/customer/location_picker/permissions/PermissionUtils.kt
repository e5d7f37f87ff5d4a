/*
 * Checks and requests location access, treating the fine and coarse permissions as one set.
 */
package com.gallerix.customer.location_picker.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * The same array drives both the check and the request, so the two always cover the same
     * permissions.
     */
    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Either precision is enough, since a coarse fix still centres the picker near the user.
     */
    fun isLocationPermissionGranted(context: Context): Boolean =
        LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun requestLocationPermission(activity: Activity, requestCode: Int) {
        // The outcome arrives later in the activity's onRequestPermissionsResult under
        // requestCode, which the caller must match.
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, requestCode)
    }
}
