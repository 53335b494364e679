package app.core

/**
 * A device's location.
 */
class DeviceLocation(val latitude: Double, val longitude: Double)
