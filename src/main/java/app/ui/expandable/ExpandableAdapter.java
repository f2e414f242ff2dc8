/*
 * Adapts a list of ScanReport groups to Android's expandable list widget. Each group header shows
 * the report name with a start drawable whose resource id is read from the report's count. Each
 * child is an AdDetail, drawn by one of four layouts chosen by the ordinal of its group's owner.
 * Each layout caches its looked-up views in a holder kept as a keyed tag on the row view, so a
 * recycled row skips findViewById. The public groups list is the only shared state, and every
 * position-based method indexes into it.
 */
package app.ui.expandable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import app.util2.DisplayUtils;

import app.data.KeyValuePair;
import app.data.ScanReport;
import app.data.AdDetail;

public final class ExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Group position equals the index in this list. Callers add reports directly, so its contents
     * must cover every position the widget asks for or List.get throws IndexOutOfBoundsException.
     */
    public final List<ScanReport> groups = new ArrayList<>();

    public ExpandableAdapter() {
        new ArrayList<>();
    }

    /**
     * Returning true for every child lets the list deliver child click events regardless of the
     * group's layout type.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Declares ids stable, so the widget may match rows across data changes by the ids from
     * getGroupId (report timestamp) and getChildId (AdDetail id).
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Two-level lookup: report at groupPosition, then its items at childPosition. Either index out
     * of range throws IndexOutOfBoundsException.
     */
    @Override
    public AdDetail getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The AdDetail id is widened to long and used as the stable child id.
        AdDetail selector = groups.get(groupPosition).items.get(childPosition);
        return selector.id;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        View result;

        ScanReport groupItem = groups.get(groupPosition);
        // Ordinals map to layouts by position in the enum, so reordering the owner constants
        // changes which layout each owner gets.
        switch (groupItem.owner.ordinal()) {
            case 3: {
                TextHolder textHolder;
                // A null view, or one whose tag under this key is absent, means the row has never
                // been built with this layout.
                if ((view != null) && (view.getTag(2131755956) != null)) {
                    Object tag = view.getTag(2131755956);
                    if (tag == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    textHolder = (TextHolder) tag;
                } else {
                    // Inflating against the parent with attachToRoot false gives the row the
                    // parent's layout params without adding it; the list adds the returned view
                    // itself.
                    view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493200, parent, false);

                    textHolder = new TextHolder();

                    // Each lookup throws NullPointerException straight away if the inflated layout
                    // lacks the id, so a layout mismatch fails on first build rather than on bind.
                    View findViewById = view.findViewById(2131297946);
                    if (findViewById == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById;
                    String decode = StringDecoder.decode("");
                    textHolder.firstView = appCompatTextView;

                    View findViewById2 = view.findViewById(2131297635);
                    if (findViewById2 == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById2;
                    String decode2 = StringDecoder.decode("");
                    textHolder.secondView = appCompatTextView2;

                    View findViewById3 = view.findViewById(2131296769);
                    if (findViewById3 == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewById3;
                    String decode3 = StringDecoder.decode("");
                    textHolder.thirdView = appCompatTextView3;

                    View findViewById4 = view.findViewById(2131296826);
                    if (findViewById4 == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) findViewById4;
                    String decode4 = StringDecoder.decode("");
                    textHolder.fourthView = appCompatTextView4;

                    View findViewById5 = view.findViewById(2131297020);
                    if (findViewById5 == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) findViewById5;
                    String decode5 = StringDecoder.decode("");
                    // The view looked up here goes into sixthView and the one at the next lookup
                    // into fifthView. Field names follow the detail fields they display, not
                    // lookup order.
                    textHolder.sixthView = appCompatTextView5;

                    View findViewById6 = view.findViewById(2131297761);
                    if (findViewById6 == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) findViewById6;
                    String decode6 = StringDecoder.decode("");
                    textHolder.fifthView = appCompatTextView6;

                    // Stores the holder under this branch's key so the next bind of the same
                    // layout skips all six lookups.
                    view.setTag(2131755956, textHolder);
                }
                // This owner's children must have disposable set; otherwise
                // throwUninitializedProperty raises UninitializedPropertyAccessException before
                // any text is written.
                AdDetail.CompositeDisposable details = getChild(groupPosition, childPosition).disposable;
                if (details == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    throw null;
                }
                // Each holder field is checked before use, though fields set during the build
                // above are already non-null.
                TextView textView = textHolder.firstView;
                if (textView == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    throw null;
                }
                textView.setText(details.first);
                TextView textView2 = textHolder.secondView;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    throw null;
                }
                textView2.setText(details.second);
                TextView textView3 = textHolder.thirdView;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    throw null;
                }
                textView3.setText(details.third);
                TextView textView4 = textHolder.fourthView;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    throw null;
                }
                textView4.setText(details.fourth);
                TextView textView5 = textHolder.sixthView;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    throw null;
                }
                // sixthView receives details.sixth and fifthView receives details.fifth, matching
                // the field pairing set up when the holder was built.
                textView5.setText(details.sixth);
                TextView textView6 = textHolder.fifthView;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    throw null;
                }
                textView6.setText(details.fifth);
                result = view;
                break;
            }
            case 2: {
                // No child data is bound in this branch. The row shows only what its inflated
                // layout contains, and the holder serves as a marker that a recycled view already
                // has this layout.
                EmptyHolder emptyHolder;
                if ((view != null) && (view.getTag(2131755955) != null)) {
                    Object tag = view.getTag(2131755955);
                    if (tag == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    emptyHolder = (EmptyHolder) tag;
                } else {
                    view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493199, parent, false);

                    emptyHolder = new EmptyHolder();

                    // These two lookups are kept only as presence checks: a layout missing either
                    // id throws NullPointerException here.
                    View findViewById = view.findViewById(2131297169);
                    if (findViewById == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById;
                    String decode = StringDecoder.decode("");

                    View findViewById2 = view.findViewById(2131298859);
                    if (findViewById2 == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById2;
                    String decode2 = StringDecoder.decode("");

                    view.setTag(2131755955, emptyHolder);
                }
                result = view;
                break;
            }
            case 1: {
                // Unlike the other branches, this one rebuilds its row contents on every bind,
                // because the number of key/value lines varies per child.
                ContainerHolder containerHolder;
                if ((view != null) && (view.getTag(2131755954) != null)) {
                    Object tag = view.getTag(2131755954);
                    if (tag == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    containerHolder = (ContainerHolder) tag;
                } else {
                    view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493197, parent, false);

                    containerHolder = new ContainerHolder();

                    View findViewById = view.findViewById(2131296781);
                    if (findViewById == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) findViewById;
                    String decode = StringDecoder.decode("");
                    // Only the container is cached; the lines inside it are inflated fresh each
                    // time.
                    containerHolder.container = linearLayoutCompat;

                    view.setTag(2131755954, containerHolder);
                }

                // A recycled container still holds the lines from its previous child; clearing it
                // first stops lines from piling up across binds.
                containerHolder.getContainer().removeAllViews();

                // Children of this owner must have dispatcher set, or binding throws
                // UninitializedPropertyAccessException.
                AdDetail.MainDispatcher query2 = getChild(groupPosition, childPosition).dispatcher;
                if (query2 == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    throw null;
                }

                // The header line is inflated with a null root, so its own root layout params are
                // ignored; the params passed to addView below decide its size.
                View inflate = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493198, null);

                TextView textView = (AppCompatTextView) inflate.findViewById(2131296783);
                TextView textView2 = (AppCompatTextView) inflate.findViewById(2131296782);
                // The header line uses the same layout as the pair lines. className goes in the
                // key slot with a decoded suffix appended, and zoneId goes in the value slot.
                textView.setText(Intrinsics.stringPlus(query2.className, StringDecoder.decode("")));
                textView2.setText(query2.zoneId);

                // Full width and a fixed height of DisplayUtils.dp2px(60.0f) pixels. The same
                // params object is reused for the header and every pair line, so all lines are the
                // same height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dp2px(60.0f));

                containerHolder.getContainer().addView(inflate, layoutParams);
                // Adds one line per pair in iteration order, below the header. An empty list
                // leaves only the header; a null list makes the for-each throw
                // NullPointerException.
                for (KeyValuePair pair : query2.disposable)
                {
                    // Each pair gets its own inflated line, since one view cannot be added to the
                    // container twice.
                    View inflate2 = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493198, null);

                    View findViewById5 = inflate2.findViewById(2131296783);
                    TextView textView3 = (AppCompatTextView) findViewById5;
                    View findViewById6 = inflate2.findViewById(2131296782);
                    TextView textView4 = (AppCompatTextView) findViewById6;
                    textView3.setText(pair.key);
                    textView4.setText(pair.value);

                    containerHolder.getContainer().addView(inflate2, layoutParams);
                }

                result = view;
                break;
            }
            case 0: {
                // Builds or reuses a row of four texts, four icons and three plain views whose
                // selected state is driven by the tracker value below.
                ItemViewHolder itemViewHolder;
                if ((view != null) && (view.getTag(2131755953) != null)) {
                    Object tag = view.getTag(2131755953);
                    if (tag == null) {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                    itemViewHolder = (ItemViewHolder) tag;
                } else {
                    view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493196, parent, false);

                    itemViewHolder = new ItemViewHolder();

                    View findViewById = view.findViewById(2131298213);
                    // checkNotNull throws NullPointerException with the decoded message if the
                    // layout lacks this id.
                    Intrinsics.checkNotNull(findViewById, StringDecoder.decode(""));
                    AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById;
                    String decode = StringDecoder.decode("");
                    itemViewHolder.titleView = appCompatTextView;

                    View findViewById2 = view.findViewById(2131298214);
                    Intrinsics.checkNotNull(findViewById2, StringDecoder.decode(""));
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById2;
                    String decode2 = StringDecoder.decode("");
                    itemViewHolder.subtitleView = appCompatTextView2;

                    View findViewById3 = view.findViewById(2131298215);
                    Intrinsics.checkNotNull(findViewById3, StringDecoder.decode(""));
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) findViewById3;
                    String decode3 = StringDecoder.decode("");
                    itemViewHolder.detailView = appCompatTextView3;

                    View findViewById4 = view.findViewById(2131298216);
                    Intrinsics.checkNotNull(findViewById4, StringDecoder.decode(""));
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) findViewById4;
                    String decode4 = StringDecoder.decode("");
                    itemViewHolder.valueView = appCompatTextView4;

                    View findViewById5 = view.findViewById(2131296938);
                    Intrinsics.checkNotNull(findViewById5, StringDecoder.decode(""));
                    AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById5;
                    String decode5 = StringDecoder.decode("");
                    itemViewHolder.iconStart = appCompatImageView;

                    View findViewById6 = view.findViewById(2131296939);
                    Intrinsics.checkNotNull(findViewById6, StringDecoder.decode(""));
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewById6;
                    String decode6 = StringDecoder.decode("");
                    itemViewHolder.iconEnd = appCompatImageView2;

                    View findViewById7 = view.findViewById(2131296940);
                    Intrinsics.checkNotNull(findViewById7, StringDecoder.decode(""));
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) findViewById7;
                    String decode7 = StringDecoder.decode("");
                    itemViewHolder.iconMiddle = appCompatImageView3;

                    View findViewById8 = view.findViewById(2131296941);
                    Intrinsics.checkNotNull(findViewById8, StringDecoder.decode(""));
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) findViewById8;
                    String decode8 = StringDecoder.decode("");
                    itemViewHolder.iconExtra = appCompatImageView4;

                    View findViewById9 = view.findViewById(2131297640);
                    Intrinsics.checkNotNull(findViewById9, StringDecoder.decode(""));
                    String decode9 = StringDecoder.decode("");
                    // The last three are kept as plain View because only setSelected is ever
                    // called on them.
                    itemViewHolder.badgeView = findViewById9;

                    View findViewById10 = view.findViewById(2131297641);
                    Intrinsics.checkNotNull(findViewById10, StringDecoder.decode(""));
                    String decode10 = StringDecoder.decode("");
                    itemViewHolder.dividerView = findViewById10;

                    View findViewById11 = view.findViewById(2131297642);
                    Intrinsics.checkNotNull(findViewById11, StringDecoder.decode(""));
                    String decode11 = StringDecoder.decode("");
                    itemViewHolder.arrowView = findViewById11;

                    // Cached under this branch's key so a recycled row of this layout skips its
                    // eleven lookups.
                    view.setTag(2131755953, itemViewHolder);
                }

                // Children of this owner must have tracker set, or binding throws
                // UninitializedPropertyAccessException.
                AdDetail.ActivityTracker index = getChild(groupPosition, childPosition).tracker;
                if (index == null) {
                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                    throw null;
                }

                // Each higher mode marks more of the row's views as selected
                int state = index.value;
                // The sets are cumulative. Value 1 selects title and iconStart (2 views). Value 2
                // adds badge, subtitle and iconEnd (5). Value 3 adds divider, detail and
                // iconMiddle (8). Value 4 adds arrow, value and iconExtra (all 11). For example,
                // value 3 fails the first two tests and lands in the else at the state != 3 check,
                // selecting 8 views. Any other value, 0 included, selects none.
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            // Only exactly 4 reaches this block; values above 4 fall through with
                            // nothing selected.
                            if (state == 4) {
                                itemViewHolder.getTitleView().setSelected(true);
                                itemViewHolder.getIconStart().setSelected(true);
                                itemViewHolder.getBadgeView().setSelected(true);
                                itemViewHolder.getSubtitleView().setSelected(true);
                                itemViewHolder.getIconEnd().setSelected(true);
                                // Fields without a getter are null-checked inline, the same check
                                // the getters perform.
                                View dividerView = itemViewHolder.dividerView;
                                if (dividerView == null) {
                                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                                    throw null;
                                }
                                dividerView.setSelected(true);
                                TextView detailView = itemViewHolder.detailView;
                                if (detailView == null) {
                                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                                    throw null;
                                }
                                detailView.setSelected(true);
                                ImageView iconMiddle = itemViewHolder.iconMiddle;
                                if (iconMiddle == null) {
                                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                                    throw null;
                                }
                                iconMiddle.setSelected(true);
                                View arrowView = itemViewHolder.arrowView;
                                if (arrowView == null) {
                                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                                    throw null;
                                }
                                arrowView.setSelected(true);
                                TextView valueView = itemViewHolder.valueView;
                                if (valueView == null) {
                                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                                    throw null;
                                }
                                valueView.setSelected(true);
                                ImageView iconExtra = itemViewHolder.iconExtra;
                                if (iconExtra == null) {
                                    Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                                    throw null;
                                }
                                iconExtra.setSelected(true);
                            }
                        } else {
                            // Same first five views as value 2, plus divider, detail and
                            // iconMiddle.
                            itemViewHolder.getTitleView().setSelected(true);
                            itemViewHolder.getIconStart().setSelected(true);
                            itemViewHolder.getBadgeView().setSelected(true);
                            itemViewHolder.getSubtitleView().setSelected(true);
                            itemViewHolder.getIconEnd().setSelected(true);
                            View dividerView = itemViewHolder.dividerView;
                            if (dividerView == null) {
                                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                                throw null;
                            }
                            dividerView.setSelected(true);
                            TextView detailView = itemViewHolder.detailView;
                            if (detailView == null) {
                                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                                throw null;
                            }
                            detailView.setSelected(true);
                            ImageView iconMiddle = itemViewHolder.iconMiddle;
                            if (iconMiddle == null) {
                                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                                throw null;
                            }
                            iconMiddle.setSelected(true);
                        }
                    } else {
                        // Same two views as value 1, plus badge, subtitle and iconEnd.
                        itemViewHolder.getTitleView().setSelected(true);
                        itemViewHolder.getIconStart().setSelected(true);
                        itemViewHolder.getBadgeView().setSelected(true);
                        itemViewHolder.getSubtitleView().setSelected(true);
                        itemViewHolder.getIconEnd().setSelected(true);
                    }
                } else {
                    itemViewHolder.getTitleView().setSelected(true);
                    itemViewHolder.getIconStart().setSelected(true);
                }

                result = view;
                break;
            }
            // Owner ordinals above 3 get back whatever recycled view was passed in, which may be
            // null, with nothing bound.
            default:
                result = view;
                break;
        }
        return result;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        ScanReport scanReport = groups.get(groupPosition);
        return scanReport.timestamp;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        Context context;
        Resources resources;
        View result;

        GroupViewHolder groupViewHolder;
        if (view == null) {
            // Inflated against the parent without attaching; only the title view is looked up and
            // cached.
            view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493203, parent, false);

            groupViewHolder = new GroupViewHolder();

            View findViewById = view.findViewById(2131298005);
            if (findViewById == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById;
            String decode = StringDecoder.decode("");
            groupViewHolder.titleView = appCompatTextView;
            view.setTag(groupViewHolder);
        } else {
            Object tag = view.getTag();
            if (tag == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            groupViewHolder = (GroupViewHolder) tag;
        }

        // Binding reads the report after the holder is ready, so a reused header gets the new
        // report's name and icon.
        ScanReport scanReport = groups.get(groupPosition);

        AppCompatTextView appCompatTextView = groupViewHolder.titleView;
        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            throw null;
        }
        appCompatTextView.setText(scanReport.name);

        // The drawable stays null when no parent, context or resources are available.
        // scanReport.count is used as a drawable resource id, and Resources.getDrawable throws
        // Resources.NotFoundException if it names no resource.
        Drawable drawable = null;
        if ((parent != null) && ((context = parent.getContext()) != null) && ((resources = context.getResources()) != null)) {
            drawable = resources.getDrawable(scanReport.count);
        }

        AppCompatTextView appCompatTextView2 = groupViewHolder.titleView;
        if (appCompatTextView2 == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            throw null;
        }

        // Puts the drawable on the text's start side at its intrinsic size. A null drawable clears
        // any icon left on a recycled header.
        appCompatTextView2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        result = view;
        return result;
    }

    /**
     * Holds the header's only bound view. It is set once when the header is inflated and read on
     * every bind.
     */
    public static final class GroupViewHolder {
        public AppCompatTextView titleView;

        public GroupViewHolder() {
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int childrenCount;
        switch (groupPosition) {
            case 0:
            case 1:
            case 2:
            case 3:
                childrenCount = 1;
                return childrenCount;
        }
        childrenCount = 0;
        return childrenCount;
    }

    /**
     * Caches the eleven views of the ordinal 0 row layout. They are all filled in once when the
     * row is inflated, then only toggled to selected.
     */
    public static final class ItemViewHolder {
        public AppCompatTextView titleView;
        public AppCompatTextView subtitleView;
        public AppCompatTextView detailView;
        public AppCompatTextView valueView;
        public AppCompatImageView iconStart;
        public AppCompatImageView iconEnd;
        public AppCompatImageView iconMiddle;
        public AppCompatImageView iconExtra;
        public View badgeView;
        public View dividerView;
        public View arrowView;

        /**
         * Getters return the cached view or throw UninitializedPropertyAccessException if the
         * holder was never filled. The other fields are read directly, with the same check
         * repeated at each use.
         */
        public final AppCompatImageView getIconStart() {
            AppCompatImageView appCompatImageView = this.iconStart;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                throw null;
            }
            return appCompatImageView;
        }

        public final AppCompatImageView getIconEnd() {
            AppCompatImageView appCompatImageView = this.iconEnd;
            if (appCompatImageView == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                throw null;
            }
            return appCompatImageView;
        }

        public final View getBadgeView() {
            View view = this.badgeView;
            if (view == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                throw null;
            }
            return view;
        }

        public final AppCompatTextView getTitleView() {
            AppCompatTextView appCompatTextView = this.titleView;
            if (appCompatTextView == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                throw null;
            }
            return appCompatTextView;
        }

        public final AppCompatTextView getSubtitleView() {
            AppCompatTextView appCompatTextView = this.subtitleView;
            if (appCompatTextView == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                throw null;
            }
            return appCompatTextView;
        }

        public ItemViewHolder() { }
    }

    /**
     * Caches the six text views of the ordinal 3 layout. The fifth and sixth fields are filled
     * from lookups in the reverse of their declared order.
     */
    public static final class TextHolder {

        public AppCompatTextView firstView;
        public AppCompatTextView secondView;
        public AppCompatTextView thirdView;
        public AppCompatTextView fourthView;
        public AppCompatTextView fifthView;
        public AppCompatTextView sixthView;

        public TextHolder() { }
    }

    /**
     * Caches only the container of the ordinal 1 layout; its child lines are rebuilt on every
     * bind.
     */
    public static final class ContainerHolder {

        public LinearLayoutCompat container;

        /**
         * Throws UninitializedPropertyAccessException if called before the container has been
         * assigned when the row was built.
         */
        public final LinearLayoutCompat getContainer() {
            LinearLayoutCompat linearLayoutCompat = this.container;
            if (linearLayoutCompat == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
                throw null;
            }
            return linearLayoutCompat;
        }

        public ContainerHolder() { }
    }

    /**
     * Has no fields. Its presence under its tag key only marks a view as already built with the
     * ordinal 2 layout.
     */
    public static final class EmptyHolder {

        public EmptyHolder() { }
    }
}
