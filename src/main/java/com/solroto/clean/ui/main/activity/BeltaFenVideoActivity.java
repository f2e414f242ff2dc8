package com.solroto.clean.ui.main.activity;

import androidx.fragment.app.Fragment;

import com.solroto.clean.ui.main.fragment.QQVideoFragment;

/**
 * The QQ-type messaging app's videos: the pictures' screen with the video list as its page.
 */
public class BeltaFenVideoActivity extends BeltaFenImgActivity {

    @Override
    public Fragment page() {
        return new QQVideoFragment();
    }
}
