package com.solroto.clean.ui.main.bean;

/**
 * A collected gold-coin bubble, handed to the finish page's coin dialog.
 */
public final class BubbleCollected {
}
