package filescan;

import java.util.ArrayList;
import java.util.List;

import app.clean.handler.CleanTaskHandler;
import io.reactivex.Observable;

// Collects the files of the chat app's account folders under a root folder.
public class FolderScanPresenter {
    public final String rootPath;
    public final List<String> files = new ArrayList<>();

    public FolderScanPresenter(String rootPath) {
        this.rootPath = rootPath;
    }

    public void addFile(String path) {
        files.add(path);
    }

    public Observable<Object> scan() {
        files.clear();
        return Observable.create(new CleanTaskHandler(this));
    }
}
