// Stand-in for the outside SDK's geofence model: reads a geofence's id, centre and radius from its JSON.
package com.braze.models

import org.json.JSONObject

class BrazeGeofence(json: JSONObject) {
    val id: String = json.getString("id")
    val latitude: Double = json.getDouble("latitude")
    val longitude: Double = json.getDouble("longitude")
    val radius: Double = json.getDouble("radius")
}
