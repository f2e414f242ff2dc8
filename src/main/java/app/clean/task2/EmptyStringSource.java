package app.clean.task2;

import observable.ObservableTask;

public class EmptyStringSource implements source.FileDeleteWork<String> {

    public EmptyStringSource(CleanPresenter presenter) {
    }

    @Override
    public void subscribe(source.FileSizeEmitter<String> emitter) throws Exception {
        ((ObservableTask.Emitter) emitter).onNext("");
    }
}
