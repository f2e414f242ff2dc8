/*
 * Binds the views of the mad_native_ad_item2 layout to typed fields, so ad-rendering code can
 * reach the card, close controls, countdown text, logo, image areas, description, install button
 * and title without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind resolves each child id in turn and either constructs the binding or throws with the
 * resource name of the first id it could not find. The root view must be a RelativeLayout because
 * bind casts it to one.
 */
package com.solroto.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.solroto.adsdk.R;

import app.util.StringDecoder;

public final class MadNativeAdItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView countDownView;

  @NonNull
  public final FrameLayout expressLayout;

  /**
   * Typed as the AnyThink native image view, so if the view with this id is a plain ImageView,
   * bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ATNativeImageView logoView;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  @NonNull
  public final TextView nativeAdTitle;

  private MadNativeAdItem2Binding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout closeLayout, @NonNull ImageView closeView,
      @NonNull TextView countDownView, @NonNull FrameLayout expressLayout,
      @NonNull ATNativeImageView logoView, @NonNull FrameLayout nativeAdContentImageArea,
      @NonNull TextView nativeAdDesc, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView nativeAdInstallBtn, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.card = card;
    this.closeLayout = closeLayout;
    this.closeView = closeView;
    this.countDownView = countDownView;
    this.expressLayout = expressLayout;
    this.logoView = logoView;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MadNativeAdItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MadNativeAdItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the inflater returns the layout root itself rather than the parent.
    // Attaching is done by hand below. Passing parent still lets the inflater build matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.mad_native_ad_item2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each expected descendant of rootView by id, in the same order as the fields are
   * declared. The root view is the caller's and is not copied.
   */
  @NonNull
  public static MadNativeAdItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves id holding the id of the view that
    // was not found. Every later lookup is then skipped.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.countDownView;
      TextView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.expressLayout;
      FrameLayout expressLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressLayout == null) {
        break missingId;
      }

      id = R.id.logoView;
      ATNativeImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.native_ad_content_image_area;
      FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new MadNativeAdItem2Binding((RelativeLayout) rootView, card, closeLayout, closeView,
          countDownView, expressLayout, logoView, nativeAdContentImageArea, nativeAdDesc,
          nativeAdImage, nativeAdInstallBtn, nativeAdTitle);
    }
    // Turns the failing numeric id into its full resource name so the exception message identifies
    // the missing view. For example, if native_ad_title is absent, the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
