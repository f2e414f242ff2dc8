package app.clean.task2;

import observable.ObservableTask;

public class EmptyStringSubscriber implements source.FileDeleteWork<String> {

    public EmptyStringSubscriber(ActionPresenter presenter) {
    }

    @Override
    public void subscribe(source.FileSizeEmitter<String> emitter) throws Exception {
        ((ObservableTask.Emitter) emitter).onNext("");
    }
}
