/*
 * Stand-in for de.daltalix.lib.IOLViewEvent (daltalix/IVW measurement SDK, not served here).
 */
package de.daltalix.lib;

public class IOLViewEvent extends IOLEvent {
    public enum IOLViewEventType { Appeared, Refreshed, Disappeared }

    private final IOLViewEventType mType;
    private final String mCategory;
    private final String mComment;

    public IOLViewEvent(IOLViewEventType type, String category, String comment) {
        mType = type;
        mCategory = category;
        mComment = comment;
    }

    public IOLViewEventType getType() {
        return mType;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getComment() {
        return mComment;
    }
}
