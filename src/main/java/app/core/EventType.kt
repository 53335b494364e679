/*
 * Event kinds; PUSH_CLICKED is the only constant.
 */
package app.core

enum class EventType {
    PUSH_CLICKED,
}
