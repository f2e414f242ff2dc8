package ad.callback;

/**
 * Owner of the rotation, shine position and text scale animations of a RadiusTextView
 * (RadiusTextView.RadiusRotateListener): AnimatorDispatcher and PositionAnimatorUpdater write the animated
 * values into its view.
 */
public interface RadiusAnimTarget {
}
