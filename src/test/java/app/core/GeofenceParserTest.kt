/*
 * Checks that parseGeofences keeps valid geofence objects in input order and skips entries that
 * are not objects or that lack a required field.
 */
package app.core

import kotlin.test.Test
import kotlin.test.assertEquals
import org.json.JSONArray

class GeofenceParserTest {
    @Test
    fun keepsGoodGeofencesInOrderAndDropsTheRest() {
        // Two good entries are mixed with a bare number and an object missing latitude; only first
        // and second should survive, in that order.
        val json = JSONArray(
            """[
                {"id": "first", "latitude": 1.0, "longitude": 2.0, "radius": 50},
                7,
                {"id": "second", "latitude": 3.0, "longitude": 4.0, "radius": 100},
                {"id": "no-latitude", "longitude": 5.0, "radius": 10}
            ]"""
        )
        assertEquals(listOf("first", "second"), GeofenceParser.parseGeofences(json).map { it.id })
    }
}
