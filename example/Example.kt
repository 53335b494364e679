/*
 * Runs a short demo of several library pieces in order. It parses three geofence JSON objects and
 * prints the ids it keeps, then builds a push-clicked event and reads its campaign id back. It
 * then installs a reporter on the shared scope and runs one failing and one succeeding task.
 * Finally it compares two identically filled key metadata objects, checks that the holder returns
 * one object, and ends the process with status 0.
 */
package example

import app.core.DefaultInstanceHolder
import app.core.ExceptionReporter
import app.core.GeofenceParser
import app.core.LimitedParallelismScope
import app.core.PushClickedEvent
import kotlin.system.exitProcess
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import openpgp.PublicKeyMetadata
import org.json.JSONArray

fun main() {
    // The office entry has no radius, the kind of incomplete entry the parser test expects to be
    // dropped.
    val geofences = JSONArray(
        """[
            {"id": "home", "latitude": 52.52, "longitude": 13.40, "radius": 100},
            {"id": "office", "latitude": 48.85, "longitude": 2.35},
            {"id": "gym", "latitude": 40.71, "longitude": -74.00, "radius": 50}
        ]"""
    )
    println("Geofence ids: " + GeofenceParser.parseGeofences(geofences).map { it.id })

    val event = PushClickedEvent.createForCampaign("campaign-42")
    println("Campaign id: " + PushClickedEvent.getCampaignId(event))

    // The reporter is set before the tasks launch so that the first task's failure reaches it,
    // along with the throwable's class.
    LimitedParallelismScope.exceptionReporter = ExceptionReporter { throwable, throwableClass ->
        println("Reported ${throwableClass.simpleName}: $throwable")
    }
    runBlocking {
        // joinAll waits for both jobs; the second task should still print even though its sibling
        // failed.
        listOf(
            LimitedParallelismScope.launch { throw IllegalStateException("first task failed") },
            LimitedParallelismScope.launch { println("Second task ran") },
        ).joinAll()
    }

    // Each call builds a new object, so the equality check compares two distinct instances with
    // equal fields.
    fun metadata() = PublicKeyMetadata().apply {
        setKeyID("FEDCBA9876543210")
        setCreationTime("2026-01-31")
        setIsSubKey(true)
    }
    val first = metadata()
    println(first)
    println("Equal to a second with the same values: " + (first == metadata()))

    println("DefaultInstanceHolder.instance is one object: " +
        (DefaultInstanceHolder.instance === DefaultInstanceHolder.instance))
    exitProcess(0)
}
