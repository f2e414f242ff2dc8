package loading;

/**
 * Where LoadingView keeps its indicator: CENTER_IN_SCROLL centres it in the part of the view that is
 * on screen, so it stays visible when the view sits inside scrolling content.
 */
public enum CenterMode {
    CENTER_IN_SCROLL
}
