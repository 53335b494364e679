/*
 * Holds an event type and JSON payload fixed at construction, exposing them through the BrazeEvent
 * properties.
 */
package app.core

import org.json.JSONObject

open class BaseEvent(eventType: EventType, eventData: JSONObject) : BrazeEvent {
    override val type: EventType = eventType
    override val data: JSONObject = eventData
}
