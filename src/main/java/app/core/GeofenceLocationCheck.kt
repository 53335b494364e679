package app.core

/**
 * Check of a device location against a geofence.
 */
interface GeofenceLocationCheck {
    /** Whether this check is active. */
    val isEnabled: Boolean

    /** Whether [location] falls inside the intended geofence. */
    fun isWithinBounds(location: DeviceLocation): Boolean
}
