/*
 * Stand-in for de.daltalix.lib.IOLSessionType (daltalix/IVW measurement SDK, not served here).
 */
package de.daltalix.lib;

public enum IOLSessionType { SZM, OEWA }
