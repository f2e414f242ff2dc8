package ads.entity;

/**
 * What became of one click on an own ad: how its target is downloaded or opened, and whether it was handled.
 */
public class ClickTrace {
    public int downloadType;
    public boolean handled;
}
