package app.stateful;

/**
 * A screen that shows one of its data states: loading, the data, or an error message.
 */
public interface StatefulScreen {

    void showDataLoading();

    void showDataView();

    void showErrorView(String message);
}
