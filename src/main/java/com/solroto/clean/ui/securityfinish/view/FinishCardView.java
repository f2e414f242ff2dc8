/*
 * A card-style LinearLayout that inflates its own layout into itself when constructed, looks up
 * six child views once and keeps them in public fields. Callers fill the card through the setters.
 * Each setter forwards its value to one of those cached children: plain strings for the title,
 * button and image label, styled SpannableString values for the two subtitles, and a drawable
 * resource id for the image.
 */
package com.solroto.clean.ui.securityfinish.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.beizi.ad.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

public final class FinishCardView extends LinearLayout {
    /**
     * The child lookups in the constructor run against this root, and the cached child fields are
     * set only there, so replacing it through setMView does not re-point them.
     */
    public View mView;
    public AppCompatTextView titleView;
    public AppCompatTextView buttonText;
    public AppCompatImageView imageView;
    public AppCompatTextView imageLabel;
    public AppCompatTextView subTitle1;
    public AppCompatTextView subTitle2;

    /**
     * Both arguments are null-checked before any view work, so creating the view in code needs a
     * non-null AttributeSet.
     */
    public FinishCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(attrs, StringDecoder.decode(""));
        // attachToRoot is true, so the layout's children become children of this view and inflate
        // returns this view itself.
        View view = LayoutInflater.from(context).inflate(2131493187, this, true);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        mView = view;
        // Each lookup is checked non-null and then cast. A layout without one of these ids, or
        // with a child of another type, makes construction throw instead of leaving a null field.
        View foundTitle = mView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(foundTitle, StringDecoder.decode(""));
        titleView = (AppCompatTextView)foundTitle;
        View foundImage = mView.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(foundImage, StringDecoder.decode(""));
        imageView = (AppCompatImageView)foundImage;
        View foundImageLabel = mView.findViewById(2131296984);
        Intrinsics.checkNotNullExpressionValue(foundImageLabel, StringDecoder.decode(""));
        imageLabel = (AppCompatTextView)foundImageLabel;
        View foundSubTitle1 = mView.findViewById(2131298222);
        Intrinsics.checkNotNullExpressionValue(foundSubTitle1, StringDecoder.decode(""));
        subTitle1 = (AppCompatTextView)foundSubTitle1;
        View foundSubTitle2 = mView.findViewById(2131298223);
        Intrinsics.checkNotNullExpressionValue(foundSubTitle2, StringDecoder.decode(""));
        subTitle2 = (AppCompatTextView)foundSubTitle2;
        View foundButton = mView.findViewById(2131296650);
        Intrinsics.checkNotNullExpressionValue(foundButton, StringDecoder.decode(""));
        buttonText = (AppCompatTextView)foundButton;
    }

    public final View getMView() {
        return this.mView;
    }

    public final void setButtonText(final String buttonText) {
        // A null argument throws NullPointerException before the child text view is touched; the
        // other String and SpannableString setters behave the same way.
        Intrinsics.checkNotNullParameter(buttonText, StringDecoder.decode(""));
        this.buttonText.setText(buttonText);
    }

    /**
     * Takes a drawable resource id and passes it straight to setImageResource; as a primitive int
     * it needs no null check.
     */
    public final void setImage(final int imageResource) {
        this.imageView.setImageResource(imageResource);
    }

    public final void setImageLabel(final String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        this.imageLabel.setText(text);
    }

    public final void setLeftTitle(final String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        this.titleView.setText(text);
    }

    public final void setMView(final View mView) {
        Intrinsics.checkNotNullParameter(mView, StringDecoder.decode(""));
        this.mView = mView;
    }

    /**
     * A SpannableString keeps spans such as colour or size runs, so the subtitles can style parts
     * of their text, which the plain String setters cannot.
     */
    public final void setSubTitle1(final SpannableString text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        this.subTitle1.setText(text);
    }

    public final void setSubTitle2(final SpannableString text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));
        this.subTitle2.setText(text);
    }
}
