package com.zentetor.timetable.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

/**
 * Extension function to check if the specified permissions are all granted.
 *
 * @param permissionArray Array of permission strings to check.
 * @return True if all permissions are granted; false otherwise.
 */
fun Context?.checkPermissions(permissionArray: Array<String>): Boolean {
    // A null context counts as not granted.
    if (this == null) return false
    // An empty array returns true.
    permissionArray.forEach {
        if (ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * Extension function to determine if a permission request dialog should be displayed to the user.
 *
 * @param permissionArray Array of permission strings to check.
 * @return True if no permission requires showing a rationale; false otherwise.
 */
fun Activity?.shouldShowRequestPermissionDialog(permissionArray: Array<String>): Boolean {
    // A null activity reports false, as does any permission that needs a rationale.
    if (this == null) return false
    for(permission in permissionArray) {
        if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            return false
        }
    }
    // Also true for an empty array.
    return true
}
