package ui.select;

import listener.SelectListener;

public interface Selectable {
    int getSelected();
    void setSelect(int pos);
    void addListener(SelectListener listener);
}
