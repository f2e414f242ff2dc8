package adcore;

// The ad layer's actions: a step (an SDK init, showing a loaded ad) run when the ad layer calls it.
public class AdManager {

    public interface Action {
        void execute();
    }
}
