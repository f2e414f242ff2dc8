package com.ixnovik.privacy.ui;

/**
 * Second privacy consent dialog, shown after the first was refused: the same dialog with its own
 * text; refusing again ends the start.
 */
public class SecondDialogFragment extends FirstDialogFragment {
}
