/*
 * Turns a numeric type code into an event code and passes it to EventDispatcher together with the
 * new binder. The binder can also hold a SettingsMarker target, which is set after construction.
 */
package app.cleanup.menu;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import app.util2.SettingsMarker;

public final class MenuItemBinder {
    public SettingsMarker target;

    /**
     * The id string is only null-checked and is not stored. typeCase picks the event code: 1 to 8
     * and 101 to 109 have mappings, and each branch returns right after dispatching. For example,
     * typeCase 101 sends event 1.
     */
    public MenuItemBinder(String id, int typeCase) {
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(""));
        switch (typeCase) {
            case 1:
                EventDispatcher.sendEvent(5, this);
                return;
            case 2:
                EventDispatcher.sendEvent(0, this);
                return;
            case 3:
                EventDispatcher.sendEvent(15, this);
                return;
            case 4:
                EventDispatcher.sendEvent(12, this);
                return;
            case 5:
                EventDispatcher.sendEvent(17, this);
                return;
            case 6:
                EventDispatcher.sendEvent(6, this);
                return;
            case 7:
                EventDispatcher.sendEvent(10, this);
                return;
            case 8:
                EventDispatcher.sendEvent(9, this);
                return;
            case 101:
                EventDispatcher.sendEvent(1, this);
                return;
            case 102:
                EventDispatcher.sendEvent(11, this);
                return;
            // Code 103 and every code without its own case fall through to event 7. This includes
            // 9, 105 and negative values.
            case 103:
            default:
                EventDispatcher.sendEvent(7, this);
                return;
            case 104:
                EventDispatcher.sendEvent(13, this);
                return;
            case 106:
                EventDispatcher.sendEvent(16, this);
                return;
            case 107:
                EventDispatcher.sendEvent(2, this);
                return;
            case 108:
                EventDispatcher.sendEvent(4, this);
                return;
            case 109:
                EventDispatcher.sendEvent(3, this);
                return;
        }
    }

    /**
     * Replaces any earlier target. No null check is done, so passing null clears it.
     */
    public final void setTarget(SettingsMarker target) {
        StringDecoder.decode("");
        this.target = target;
    }
}
