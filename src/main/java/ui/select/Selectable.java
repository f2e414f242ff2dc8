package ui.select;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Tab-style selection contract: read or set the selected position and register item-selected
 * listeners.
 */
public interface Selectable {
    int getSelected();
    void setSelect(int pos);
    void addListener(OnTabItemSelectedListener listener);
}
