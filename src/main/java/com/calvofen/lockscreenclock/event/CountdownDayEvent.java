/*
 * No state at all; receivers react to the event type itself.
 */
package com.calvofen.lockscreenclock.event;

public class CountdownDayEvent {
}
