/*
 * Builds a screen in code inside the shared layout's main_content container: a title, a list of
 * installed apps and an OK button. The app list is loaded on an io thread. On OK, the selection
 * table is rewritten from the checked apps and the screen finishes. loadGames and getDatabase are
 * static and share the single Room database kept in AppHolder.database. saveSelection reads
 * isSelect from the beans in mApps, the same list handed to the adapter, so checks made in the
 * list reach the save.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.room.AppDataBase;
import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.clean.ui.main.bean.GameSelectEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.injection.ActivityNavigator;
import app.state.AppHolder;
import base.LifecycleBase;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Choosing the games to accelerate: the installed apps, the chosen ones kept in the GameSelect table.
 */
public class GameListActivity extends BaseMvpActivity<LifecycleBase> {

    public RecyclerView mRecyclerView;
    /**
     * Starts empty and is replaced by the loaded list; saveSelection walks whatever list is here
     * when OK is pressed.
     */
    public List<AppInfoBean> mApps = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openGameList(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.h12_choose_games);
        mRecyclerView = new RecyclerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> saveSelection());
        column.addView(title);
        // A height of 0 with weight 1 makes the list take all the height left between the title
        // and the button.
        column.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(save);
        content.addView(column);
        Context context = getApplicationContext();
        // The query runs on an io thread and the result is delivered on the main thread. Until it
        // arrives the RecyclerView has no adapter, which saveSelection checks for.
        Observable.fromCallable(() -> loadGames(context, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apps -> {
                    mApps = apps;
                    mRecyclerView.setAdapter(new GameListAdapter(mApps, true));
                }, Throwable::printStackTrace);
    }

    private void saveSelection() {
        // OK pressed before the list loaded: the screen closes without touching the table, so the
        // stored selection is kept as it was.
        if (mRecyclerView.getAdapter() == null) {
            finish();
            return;
        }
        List<GameSelectEntity> selected = new ArrayList<>();
        for (int i = 0; i < mApps.size(); i++) {
            if (mApps.get(i).isSelect) {
                // The id is the app's index in the current list, so ids are renumbered on every
                // save; with apps A, B, C and only B and C checked, the rows are (1, B) and (2,
                // C).
                selected.add(new GameSelectEntity(i, mApps.get(i).name));
            }
        }
        Context context = getApplicationContext();
        // deleteAll runs before insert, so the table ends up holding only this save's picks; with
        // nothing checked it is left empty. The screen finishes only when both calls succeed; on
        // an error the stack trace is printed and the screen stays open.
        Completable.fromAction(() -> {
                    getDatabase(context).gameSelectDao().deleteAll();
                    getDatabase(context).gameSelectDao().insert(selected);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finish, Throwable::printStackTrace);
    }

    // The app's database, opened on first use.
    public static synchronized AppDataBase getDatabase(Context context) {
        // The method is static synchronized, so concurrent first calls from io threads build the
        // database only once.
        if (AppHolder.database == null) {
            // With a destructive fallback, a schema version change that has no migration makes
            // Room drop and recreate the tables, which loses the stored selection.
            AppHolder.database = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "clean_app.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return AppHolder.database;
    }

    // The installed apps, each marked if chosen as a game; with onlySelected just the chosen ones.
    public static List<AppInfoBean> loadGames(Context context, boolean onlySelected) {
        // Chosen apps are matched by display name, not package, so two installed apps sharing a
        // name are both marked when either was saved.
        Set<String> chosen = new HashSet<>();
        for (GameSelectEntity entity : getDatabase(context).gameSelectDao().getAll()) {
            chosen.add(entity.getAppName());
        }
        List<AppInfoBean> games = new ArrayList<>();
        for (AppInfoBean bean : SoftManageActivity.loadApps(context)) {
            // isSelect is overwritten on every bean, so a mark left over from an earlier list
            // never carries through.
            bean.isSelect = chosen.contains(bean.name);
            // With onlySelected false every app is kept; with true, only apps whose name is in the
            // table.
            if (!onlySelected || bean.isSelect) {
                games.add(bean);
            }
        }
        return games;
    }
}
