package app.clean.fragments;

import com.solroto.clean.ui.main.fragment.ToolFragment;

import o0O000O.OooOOOO_2;
import o0O000O.OooOo00_2;

import o0O000o.o00Ooo_2;

public final class ToolFragmentCallback implements OooOo00_2, o00Ooo_2 {
    public final ToolFragment fragment;

    public ToolFragmentCallback(ToolFragment toolFragment, int i) {
        this.fragment = toolFragment;
    }

    @Override
    public void OooO0OO(OooOOOO_2 emitter) {
        ToolFragment.emitData(this.fragment, emitter);
    }

    @Override
    public void accept(Object value) {
        ToolFragment.onStringsReceived(this.fragment, (String[]) value);
    }
}
