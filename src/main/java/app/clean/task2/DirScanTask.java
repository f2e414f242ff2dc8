package app.clean.task2;

import rxcore.Emitter;
import rxcore.FileDeleteSource;

public class DirScanTask implements FileDeleteSource<String> {
    public final FileManagerModel presenter;
    public final String rootPath;

    public DirScanTask(FileManagerModel presenter, String rootPath) {
        this.presenter = presenter;
        this.rootPath = rootPath;
    }

    @Override
    public void subscribe(Emitter<String> e) throws Exception {
        presenter.scanDir(rootPath);
        e.onNext("");
        e.onComplete();
    }
}
