/*
 * Declares three callbacks that a clean page uses to report completion and to hand both its full
 * and selected ShuffleEntry lists on to the next page.
 */
package clean.callback;

import java.util.ArrayList;

import clean.keystore.ShuffleEntry;

public interface CleanPageCallback {

    void cleanComplete();

    void onTransferCleanPage(ArrayList<ShuffleEntry> shuffleEntries, ArrayList<ShuffleEntry> selectedEntries);

    void onTransferResultPage(ArrayList<ShuffleEntry> shuffleEntries, ArrayList<ShuffleEntry> selectedEntries);
}
