/*
 * Delivers a loaded app list to the clean activity. Both modes close the loading dialog and pass
 * the list on: type 0 to getAccessListBelow, and any other value to getAccessListAbove22. When the
 * presenter holds no view, the list is dropped without error.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

import java.util.ArrayList;

import app.config4.ActivityHolder;

import base.LifecycleBase;

public final class JunkListConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final AnimationPresenter presenter;

    @Override
    public final void accept(Object obj) {
        ArrayList accessList;
        switch (this.type) {
            case 0:
                LifecycleBase owner = presenter;
                // The emitted object must be an ArrayList, or the cast throws ClassCastException.
                accessList = (ArrayList) obj;
                ActivityHolder view = (ActivityHolder) owner.view;
                // A null view skips both calls; a non-null view is assumed to be a
                // PhoneCleanActivity.
                if (view != null) {
                    ((PhoneCleanActivity) view).cancelLoadingDialog();
                    ((PhoneCleanActivity) (ActivityHolder) owner.view).getAccessListBelow(accessList);
                }
                return;
            default:
                LifecycleBase owner2 = presenter;
                accessList = (ArrayList) obj;
                ActivityHolder view2 = (ActivityHolder) owner2.view;
                if (view2 != null) {
                    ((PhoneCleanActivity) view2).cancelLoadingDialog();
                    ((PhoneCleanActivity) (ActivityHolder) owner2.view).getAccessListAbove22(accessList);
                }
                return;
        }
    }

    public JunkListConsumer(AnimationPresenter animationPresenter, int i) {
        this.type = i;
        this.presenter = animationPresenter;
    }
}
