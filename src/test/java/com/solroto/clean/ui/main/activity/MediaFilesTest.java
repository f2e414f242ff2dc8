/*
 * Robolectric tests that install an in-memory media provider under the media store's authority,
 * write real files into the public directories, record them as rows, then open the file home
 * screen and follow its entries into the video, big-file and image lists. setUp must run before
 * anything else: it attaches providers, enables clicks and installs the provider, and each test
 * then fills the provider through add before building the home activity, which queries the store
 * as it starts. Lists load off the main thread, so the tests poll with idleUntil, which sleeps and
 * drains the main looper in turns.
 */
package com.solroto.clean.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.ui.main.bean.VideoInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

// The file manager's media lists, opened from the files screen's entries, over a test media store.
@RunWith(RobolectricTestRunner.class)
public class MediaFilesTest {

    // The media store for the test: one SQLite table per media type (images, video, audio), one row per test file.
    // Queries and deletes go to SQLite as the code writes them, so SQLite accepts or refuses them.
    public static class MediaProvider extends ContentProvider {
        /**
         * Created in onCreate and kept only in memory, so every provider instance, and so every
         * test, starts with empty tables.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes SQLite open an in-memory database, which is gone once the provider
            // is.
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"images", "video", "audio"}) {
                // The column names match MediaStore's _id, _data, _size and date_modified, so
                // projections and sort orders written against MediaStore resolve here.
                db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, date_modified INTEGER)");
            }
            return true;
        }

        /**
         * Records a file already on disk as one row in the table the URI names; the row's size and
         * time are read from the file, so create the file first.
         */
        void add(Uri uri, File file) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DATA, file.getPath());
            row.put(MediaStore.MediaColumns.SIZE, file.length());
            // File times are milliseconds and the column holds seconds: 1_600_000_000_000 ms is
            // stored as 1_600_000_000.
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
            db.insert(table(uri), null, row);
        }

        private static String table(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Selection, arguments and sort order are handed to SQLite unchanged; no grouping is
            // applied.
            return db.query(table(uri), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Returns the number of rows SQLite removed, which is zero when the selection matches
            // nothing.
            return db.delete(table(uri), selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Inserts through the resolver are not stored; tests add rows with add instead.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MediaProvider media;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        testing.Host.attachProviders();
        // The field is static, so it is set before each test in case an earlier test left it off.
        app.click.SafeClickListener.clickEnabled = true;
        // Registers the provider under the "media" authority, so the app's resolver queries and
        // deletes reach it; the returned instance is the one tests call add on.
        media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes size zero bytes, so File.length equals size, then sets the modification time in
     * milliseconds. mkdirs makes sure the public directory exists before the write.
     */
    private File mediaFile(String dir, String name, int size, long modified) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Gives up after 200 rounds of 20 ms, about four seconds, without failing; the assertion that
     * follows reports a condition that never came true. The sleep lets background threads work and
     * the idle runs whatever they posted to the main thread.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920, so the RecyclerView binds view
     * holders; before that findViewHolderForAdapterPosition has nothing to return.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void videoListDeletesTheCheckedVideo() throws Exception {
        // Same modification time for both videos, so they fall under one day row.
        File beach = mediaFile(Environment.DIRECTORY_MOVIES, "beach.mp4", 3000, 1_600_000_000_000L);
        File party = mediaFile(Environment.DIRECTORY_MOVIES, "party.mp4", 5000, 1_600_000_000_000L);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, beach);
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, party);
        FileHomeActivity home = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        // 3000 + 5000 = 8000 bytes, formatted by the platform for the home's locale, is what the
        // video size label should read once the home's query has returned.
        String total = Formatter.formatFileSize(home, 8000);
        idleUntil(() -> total.equals(home.tvVideoSize.getText().toString()));
        assertEquals(total, home.tvVideoSize.getText().toString());

        home.findViewById(R.id.id_7f090a3a).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanVideoManageActivity.class.getName(), next.getComponent().getClassName());
        CleanVideoManageActivity videos = Robolectric.buildActivity(CleanVideoManageActivity.class, next).setup().get();
        idleUntil(() -> videos.mAdapter.getItemCount() > 0);
        // one day row (its format is hidden), then the day's videos
        assertEquals(3, videos.mAdapter.mList.size());
        assertEquals(beach.getPath(), videos.mAdapter.mList.get(1).path);
        assertEquals(party.getPath(), videos.mAdapter.mList.get(2).path);
        // Nothing is checked yet, so deleting is off.
        assertTrue(!videos.mBtnDel.isEnabled());

        layout(videos.mRecyclerView);
        // Position 1 is beach, the first video after the day row.
        videos.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check).performClick();
        videos.mBtnDel.performClick();
        // After the delete the list holds the day row and party only, so two items.
        idleUntil(() -> videos.mAdapter.getItemCount() == 2);
        // The file itself is removed from disk, not only its row in the list.
        assertTrue(!beach.exists());
        assertTrue(party.exists());
        VideoInfoBean left = videos.mAdapter.mList.get(1);
        assertEquals(party.getPath(), left.path);
    }

    @Test
    public void bigFileEntryOpensTheBigFilesWithNoListAsTheScanAddressIsHidden() throws Exception {
        FileHomeActivity home = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        home.findViewById(R.id.big_files).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanBigFileActivity.class.getName(), next.getComponent().getClassName());
        CleanBigFileActivity big = Robolectric.buildActivity(CleanBigFileActivity.class, next).setup().get();
        // No item ever arrives, so this waits the full four seconds before the empty list is
        // asserted.
        idleUntil(() -> big.mAdapter.getItemCount() > 0);
        assertEquals(0, big.mAdapter.getItemCount());
        // With an empty list there is nothing to clean, so the button stays off.
        assertTrue(!big.mBtnClean.isEnabled());
    }

    @Test
    public void imageAreaListsTheImagesNewestFirst() throws Exception {
        File older = mediaFile(Environment.DIRECTORY_PICTURES, "older.jpg", 2000, 1_600_000_000_000L);
        // Newer by 100_000_000_000 ms, so it must come first in the list.
        File newer = mediaFile(Environment.DIRECTORY_PICTURES, "newer.jpg", 4000, 1_700_000_000_000L);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, older);
        media.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newer);
        FileHomeActivity home = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        // the area is clickable once the home's own image query has answered
        idleUntil(home.viewImagearea::hasOnClickListeners);
        home.viewImagearea.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, next).setup().get();
        idleUntil(() -> images.mAdapter.getItemCount() > 0);
        assertEquals(2, images.mAdapter.mList.size());
        FileEntity first = images.mAdapter.mList.get(0);
        assertEquals(newer.getPath(), first.getPath());
        // The size is kept as the plain byte count in text, not formatted.
        assertEquals("4000", first.size);
        assertEquals(older.getPath(), images.mAdapter.mList.get(1).getPath());
    }
}
