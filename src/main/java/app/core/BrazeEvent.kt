/*
 * Contract for an event: its kind from EventType and its payload as a JSON object.
 */
package app.core

import org.json.JSONObject

interface BrazeEvent {
    val type: EventType
    val data: JSONObject
}
