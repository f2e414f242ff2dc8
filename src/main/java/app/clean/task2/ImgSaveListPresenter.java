package app.clean.task2;

// Presenter of the saved-image list: scans the saved-image folder into day groups and deletes, as the chat-image
// list's presenter does.
public class ImgSaveListPresenter extends FileScanPresenter {
}
