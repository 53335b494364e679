/*
 * Checks that createForCampaign yields a PUSH_CLICKED event whose campaign id reads back
 * unchanged. It also checks that reading the id from an event with empty JSON data throws
 * JSONException instead of returning a default.
 */
package app.core

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import org.json.JSONException
import org.json.JSONObject

class PushClickedEventTest {
    @Test
    fun eventCreatedForCampaignGivesItsCampaignIdBack() {
        val event = PushClickedEvent.createForCampaign("campaign-1")
        assertEquals(EventType.PUSH_CLICKED, event.type)
        assertEquals("campaign-1", PushClickedEvent.getCampaignId(event))
    }

    @Test
    fun eventWithoutCampaignIdThrows() {
        assertFailsWith<JSONException> {
            PushClickedEvent.getCampaignId(BaseEvent(EventType.PUSH_CLICKED, JSONObject()))
        }
    }
}
