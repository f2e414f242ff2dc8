/*
 * Observable source with two modes chosen by type. Type 0 runs a CleanManager junk scan and
 * ignores its progress events. Any other value asks AppUtils for 20 random user apps from the
 * view's context. Either way it emits a single list and does not complete.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.Objects;

import app.config4.ActivityHolder;
import app.util2.AppUtils;
import app.util2.CleanManager;

import io.reactivex.ObservableEmitter;

public final class JunkInfoSubscriber implements io.reactivex.ObservableOnSubscribe {
    public final int type;
    public final AnimationPresenter presenter;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.type) {
            case 0:
                AnimationPresenter animationPresenter = this.presenter;
                // Throws before any scan starts if no presenter was given.
                Objects.requireNonNull(animationPresenter);
                CleanManager cleanSweeper = new CleanManager();
                cleanSweeper.listener = new HardwareInfoCallback(animationPresenter);
                ArrayList<FirstJunkInfo> junkList = cleanSweeper.getJunkList();
                ((ObservableEmitter) emitter).onNext(junkList);
                return;
            default:
                // This branch needs the presenter's view to be a PhoneCleanActivity.
                ArrayList<FirstJunkInfo> randomUserApps = AppUtils.getRandomUserApps(((PhoneCleanActivity) (ActivityHolder) this.presenter.view).getBaseContext(), 20);
                ((ObservableEmitter) emitter).onNext(randomUserApps);
                return;
        }
    }

    public JunkInfoSubscriber(AnimationPresenter animationPresenter, int i) {
        this.type = i;
        this.presenter = animationPresenter;
    }
}
