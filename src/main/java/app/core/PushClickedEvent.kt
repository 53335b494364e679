/*
 * Builds push-clicked events that store a campaign id under "cid" and reads that id back.
 */
package app.core

import org.json.JSONObject

class PushClickedEvent private constructor(
    eventType: EventType,
    eventData: JSONObject,
) : BaseEvent(eventType, eventData) {
    companion object Factory {
        @JvmStatic
        fun createForCampaign(campaignId: String): PushClickedEvent {
            val data = JSONObject()
            data.put("cid", campaignId)
            return PushClickedEvent(EventType.PUSH_CLICKED, data)
        }

        @JvmStatic
        fun getCampaignId(event: BrazeEvent): String {
           // getString throws JSONException when "cid" is absent.
           return event.data.getString("cid")
        }
    }
}
