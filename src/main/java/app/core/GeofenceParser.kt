/*
 * Turns a JSON array of geofence objects into BrazeGeofence instances, logging and skipping each
 * entry that is not an object or fails to construct, so one bad entry does not stop the rest.
 */
package app.core

import com.braze.models.BrazeGeofence
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONArray
import org.json.JSONException

object GeofenceParser {
    /**
     * Parses a JSONArray of geofence responses into a List of BrazeGeofence objects.
     */
    @JvmStatic
    fun parseGeofences(geofenceJson: JSONArray): List<BrazeGeofence> {
        val geofenceList = ArrayList<BrazeGeofence>()
        var i = 0
        val size = geofenceJson.length()
        while (i < size) {
            // optJSONObject gives null for a non-object entry, and i advances here so a failed
            // entry still moves on to the next index.
            val geofenceResponse = geofenceJson.optJSONObject(i++)
            try {
                if (geofenceResponse == null) {
                    brazelog(priority = BrazeLogger.Priority.W) {
                        "Received null or blank geofence Json. Not parsing."
                    }
                } else {
                    geofenceList.add(BrazeGeofence(geofenceResponse))
                }
            } catch (jsonException: JSONException) {
                brazelog(BrazeLogger.Priority.W, jsonException) {
                    "Failed to deserialize geofence Json due to JSONException: $geofenceResponse"
                }
            } catch (e: Exception) {
                brazelog(BrazeLogger.Priority.E, e) {
                    "Failed to deserialize geofence Json:$geofenceResponse"
                }
            }
        }
        // Order follows the array, and the list is empty for an empty array or when no entry
        // parses.
        return geofenceList
    }
}
