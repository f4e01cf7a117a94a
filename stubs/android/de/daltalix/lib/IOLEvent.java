/*
 * Stand-in for de.daltalix.lib.IOLEvent (daltalix/IVW measurement SDK, not served here).
 */
package de.daltalix.lib;

public abstract class IOLEvent {
}
