/*
 * Stand-in for de.daltalix.lib.IOLSession (daltalix/IVW measurement SDK, not served here): events
 * are dropped, nothing is recorded or sent.
 */
package de.daltalix.lib;

public class IOLSession {
    private IOLSession() {
    }

    public static IOLSession getSessionForType(IOLSessionType type) {
        return new IOLSession();
    }

    public void logEvent(IOLEvent event) {
    }
}
