package app.clean.task2;

import io.reactivex.ObservableEmitter;

public class EmptyStringSource implements source.FileDeleteWork<String> {

    public EmptyStringSource(CleanPresenter presenter) {
    }

    @Override
    public void subscribe(source.FileSizeEmitter<String> emitter) throws Exception {
        ((ObservableEmitter) emitter).onNext("");
    }
}
