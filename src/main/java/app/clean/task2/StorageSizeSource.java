/*
 * Reads external free and total space as strings and emits them once as [free, total]; it never
 * calls onComplete, so subscribers get one item and no completion.
 */
package app.clean.task2;

import app.util2.FileUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class StorageSizeSource implements ObservableOnSubscribe<String[]> {

    public StorageSizeSource(CacheSizeCalculator activity) {
    }

    @Override
    public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
        String[] mMemory = new String[]{FileUtils.getExternalFreeSpace(), FileUtils.getExternalTotalSpace()};
        emitter.onNext(mMemory);
    }
}
