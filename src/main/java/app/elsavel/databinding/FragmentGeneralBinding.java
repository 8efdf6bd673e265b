/*
 * Holds typed references to the views of the fragment_general layout, so callers reach them
 * without their own findViewById calls and casts. Either inflate overload builds the view tree
 * from R.layout.fragment_general, may add it to a parent, and hands the root to bind. bind
 * resolves each required child id in a fixed order and only then calls the private constructor,
 * which stores the root and the children in final fields. A binding therefore never exists with a
 * missing child: the first absent id aborts bind with a NullPointerException naming that id.
 * getRoot returns the same root that bind received.
 */
package app.elsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The public child
 * fields are final and assigned once in the constructor, so a binding keeps pointing at the views
 * of the one tree it was built from.
 */
public final class FragmentGeneralBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as RelativeLayout because bind casts the view it receives
     * to that class; it is private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adBonus;

    @NonNull
    public final ImageView adBonusStatus;

    @NonNull
    public final TextView adBonusText;

    @NonNull
    public final LinearLayout adgate;

    @NonNull
    public final TextView adgateBonus;

    @NonNull
    public final TextView adgateHint;

    @NonNull
    public final LinearLayout admantum;

    @NonNull
    public final TextView admantumBonus;

    @NonNull
    public final TextView admantumHint;

    /**
     * A ScrollView, which accepts only one direct child, so anything added at runtime belongs
     * inside that child.
     */
    @NonNull
    public final ScrollView allbuttons;

    /**
     * Bound from R.id.balance_count; the field name differs from the resource name, and a
     * missing-view error reports the resource name.
     */
    @NonNull
    public final TextView balanceCount;

    @NonNull
    public final TextView balanceCountDefault;

    @NonNull
    public final TextView balanceOrangeIcon;

    /**
     * Bound from R.id.balancePlit_general, with the underscore part folded into camel case in the
     * field name.
     */
    @NonNull
    public final LinearLayout balancePlitGeneral;

    @NonNull
    public final LinearLayout calnovex;

    @NonNull
    public final TextView calnovexBonus;

    @NonNull
    public final TextView calnovexHint;

    @NonNull
    public final TextView bonusTitle;

    @NonNull
    public final LinearLayout cashout;

    @NonNull
    public final LinearLayout cpx;

    @NonNull
    public final TextView cpxBonus;

    @NonNull
    public final TextView cpxHint;

    @NonNull
    public final TextView dailyTargetCompletedText;

    @NonNull
    public final LinearLayout dailyTargetLay;

    @NonNull
    public final ImageView dailyTargetPic;

    /**
     * A Material LinearProgressIndicator rather than a plain ProgressBar, so callers set its
     * progress through that class's API.
     */
    @NonNull
    public final LinearProgressIndicator dailyTargetProgressBar;

    @NonNull
    public final TextView dailyTargetRewardText;

    @NonNull
    public final TextView dailyTargetText;

    /**
     * Bound from R.id.earn_content, another case where the resource name and the field name
     * differ.
     */
    @NonNull
    public final LinearLayout earnContent;

    @NonNull
    public final ShimmerFrameLayout generalFragmentShimmer;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final LinearLayout megaseo;

    @NonNull
    public final TextView megaseoBonus;

    @NonNull
    public final TextView megaseoHint;

    @NonNull
    public final LinearLayout mylead;

    @NonNull
    public final TextView myleadBonus;

    @NonNull
    public final TextView myleadHint;

    /**
     * A ComposeView, so its content is set from Compose code rather than coming from child views
     * in the layout file.
     */
    @NonNull
    public final ComposeView newsComposePart;

    @NonNull
    public final LinearLayout pollfish;

    @NonNull
    public final TextView pollfishBonus;

    @NonNull
    public final TextView pollfishHint;

    @NonNull
    public final LinearLayout smoozi;

    @NonNull
    public final TextView smooziBonus;

    @NonNull
    public final TextView smooziHint;

    /**
     * Found like the other children by searching below rootView, so it is a descendant of the
     * RelativeLayout root and never the root itself.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final LinearLayout unityads;

    @NonNull
    public final TextView unityadsBonus;

    @NonNull
    public final LinearLayout updateLay;

    @NonNull
    public final ImageView updatePic;

    @NonNull
    public final TextView videoHint;

    @NonNull
    public final TextView videoIsLoadedText;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup returned non-null. Arguments are matched by position, and many parameters share the
     * TextView or LinearLayout type, so swapping two of them in the call would still compile but
     * attach each field to the wrong view.
     */
    private FragmentGeneralBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout adBonus,
        @NonNull ImageView adBonusStatus,
        @NonNull TextView adBonusText,
        @NonNull LinearLayout adgate,
        @NonNull TextView adgateBonus,
        @NonNull TextView adgateHint,
        @NonNull LinearLayout admantum,
        @NonNull TextView admantumBonus,
        @NonNull TextView admantumHint,
        @NonNull ScrollView allbuttons,
        @NonNull TextView balanceCount,
        @NonNull TextView balanceCountDefault,
        @NonNull TextView balanceOrangeIcon,
        @NonNull LinearLayout balancePlitGeneral,
        @NonNull LinearLayout calnovex,
        @NonNull TextView calnovexBonus,
        @NonNull TextView calnovexHint,
        @NonNull TextView bonusTitle,
        @NonNull LinearLayout cashout,
        @NonNull LinearLayout cpx,
        @NonNull TextView cpxBonus,
        @NonNull TextView cpxHint,
        @NonNull TextView dailyTargetCompletedText,
        @NonNull LinearLayout dailyTargetLay,
        @NonNull ImageView dailyTargetPic,
        @NonNull LinearProgressIndicator dailyTargetProgressBar,
        @NonNull TextView dailyTargetRewardText,
        @NonNull TextView dailyTargetText,
        @NonNull LinearLayout earnContent,
        @NonNull ShimmerFrameLayout generalFragmentShimmer,
        @NonNull ImageView imageView3,
        @NonNull LinearLayout line1,
        @NonNull LinearLayout megaseo,
        @NonNull TextView megaseoBonus,
        @NonNull TextView megaseoHint,
        @NonNull LinearLayout mylead,
        @NonNull TextView myleadBonus,
        @NonNull TextView myleadHint,
        @NonNull ComposeView newsComposePart,
        @NonNull LinearLayout pollfish,
        @NonNull TextView pollfishBonus,
        @NonNull TextView pollfishHint,
        @NonNull LinearLayout smoozi,
        @NonNull TextView smooziBonus,
        @NonNull TextView smooziHint,
        @NonNull SwipeRefreshLayout swipeToRefresh,
        @NonNull LinearLayout unityads,
        @NonNull TextView unityadsBonus,
        @NonNull LinearLayout updateLay,
        @NonNull ImageView updatePic,
        @NonNull TextView videoHint,
        @NonNull TextView videoIsLoadedText
    ) {
        // Plain field stores only; no view is configured, measured or attached here.
        this.rootView = rootView;
        this.adBonus = adBonus;
        this.adBonusStatus = adBonusStatus;
        this.adBonusText = adBonusText;
        this.adgate = adgate;
        this.adgateBonus = adgateBonus;
        this.adgateHint = adgateHint;
        this.admantum = admantum;
        this.admantumBonus = admantumBonus;
        this.admantumHint = admantumHint;
        this.allbuttons = allbuttons;
        this.balanceCount = balanceCount;
        this.balanceCountDefault = balanceCountDefault;
        this.balanceOrangeIcon = balanceOrangeIcon;
        this.balancePlitGeneral = balancePlitGeneral;
        this.calnovex = calnovex;
        this.calnovexBonus = calnovexBonus;
        this.calnovexHint = calnovexHint;
        this.bonusTitle = bonusTitle;
        this.cashout = cashout;
        this.cpx = cpx;
        this.cpxBonus = cpxBonus;
        this.cpxHint = cpxHint;
        this.dailyTargetCompletedText = dailyTargetCompletedText;
        this.dailyTargetLay = dailyTargetLay;
        this.dailyTargetPic = dailyTargetPic;
        this.dailyTargetProgressBar = dailyTargetProgressBar;
        this.dailyTargetRewardText = dailyTargetRewardText;
        this.dailyTargetText = dailyTargetText;
        this.earnContent = earnContent;
        this.generalFragmentShimmer = generalFragmentShimmer;
        this.imageView3 = imageView3;
        this.line1 = line1;
        this.megaseo = megaseo;
        this.megaseoBonus = megaseoBonus;
        this.megaseoHint = megaseoHint;
        this.mylead = mylead;
        this.myleadBonus = myleadBonus;
        this.myleadHint = myleadHint;
        this.newsComposePart = newsComposePart;
        this.pollfish = pollfish;
        this.pollfishBonus = pollfishBonus;
        this.pollfishHint = pollfishHint;
        this.smoozi = smoozi;
        this.smooziBonus = smooziBonus;
        this.smooziHint = smooziHint;
        this.swipeToRefresh = swipeToRefresh;
        this.unityads = unityads;
        this.unityadsBonus = unityadsBonus;
        this.updateLay = updateLay;
        this.updatePic = updatePic;
        this.videoHint = videoHint;
        this.videoIsLoadedText = videoIsLoadedText;
    }

    /**
     * Returns the root passed to bind, narrowed from the interface's View return type to
     * RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root element's layout params from the layout file are not
     * applied and the new tree is left unattached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type while still returning the layout's own root, so bind always receives that
        // root and not the parent.
        View root = inflater.inflate(R.layout.fragment_general, parent, false);
        // The root is added after inflation, so the parent receives it with the layout params the
        // inflater created for it.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws because a required child is absent, the root has already been added to
        // parent whenever attachToParent was true.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere from this layout; that view must be a
     * RelativeLayout and hold every required id among its descendants.
     */
    @NonNull
    public static FragmentGeneralBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found ends the lookup with its id.
        int id;
        // The labeled block acts as a single exit: any break skips the constructor call and falls
        // through to the error code after the block, while full success returns from inside it.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed; if several views are missing, only the first one in this order is reported.
            id = R.id.adBonus;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and its generic return type takes its class from the variable, so a view of
            // another class under this id fails with ClassCastException here instead of returning
            // null.
            LinearLayout adBonus = ViewBindings.findChildViewById(rootView, id);
            if (adBonus == null) {
                break missingId;
            }

            id = R.id.adBonusStatus;
            ImageView adBonusStatus = ViewBindings.findChildViewById(rootView, id);
            if (adBonusStatus == null) {
                break missingId;
            }

            id = R.id.adBonusText;
            TextView adBonusText = ViewBindings.findChildViewById(rootView, id);
            if (adBonusText == null) {
                break missingId;
            }

            id = R.id.adgate;
            LinearLayout adgate = ViewBindings.findChildViewById(rootView, id);
            if (adgate == null) {
                break missingId;
            }

            id = R.id.adgateBonus;
            TextView adgateBonus = ViewBindings.findChildViewById(rootView, id);
            if (adgateBonus == null) {
                break missingId;
            }

            id = R.id.adgateHint;
            TextView adgateHint = ViewBindings.findChildViewById(rootView, id);
            if (adgateHint == null) {
                break missingId;
            }

            id = R.id.admantum;
            LinearLayout admantum = ViewBindings.findChildViewById(rootView, id);
            if (admantum == null) {
                break missingId;
            }

            id = R.id.admantumBonus;
            TextView admantumBonus = ViewBindings.findChildViewById(rootView, id);
            if (admantumBonus == null) {
                break missingId;
            }

            id = R.id.admantumHint;
            TextView admantumHint = ViewBindings.findChildViewById(rootView, id);
            if (admantumHint == null) {
                break missingId;
            }

            id = R.id.allbuttons;
            ScrollView allbuttons = ViewBindings.findChildViewById(rootView, id);
            if (allbuttons == null) {
                break missingId;
            }

            // The resource name here is balance_count, so a missing-view message for it names
            // balance_count, not balanceCount.
            id = R.id.balance_count;
            TextView balanceCount = ViewBindings.findChildViewById(rootView, id);
            if (balanceCount == null) {
                break missingId;
            }

            id = R.id.balanceCountDefault;
            TextView balanceCountDefault = ViewBindings.findChildViewById(rootView, id);
            if (balanceCountDefault == null) {
                break missingId;
            }

            id = R.id.balanceOrangeIcon;
            TextView balanceOrangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (balanceOrangeIcon == null) {
                break missingId;
            }

            id = R.id.balancePlit_general;
            LinearLayout balancePlitGeneral = ViewBindings.findChildViewById(rootView, id);
            if (balancePlitGeneral == null) {
                break missingId;
            }

            id = R.id.calnovex;
            LinearLayout calnovex = ViewBindings.findChildViewById(rootView, id);
            if (calnovex == null) {
                break missingId;
            }

            id = R.id.calnovexBonus;
            TextView calnovexBonus = ViewBindings.findChildViewById(rootView, id);
            if (calnovexBonus == null) {
                break missingId;
            }

            id = R.id.calnovexHint;
            TextView calnovexHint = ViewBindings.findChildViewById(rootView, id);
            if (calnovexHint == null) {
                break missingId;
            }

            // bonusTitle is checked after the calnovex views, not in alphabetical order; this
            // order decides which missing id gets reported.
            id = R.id.bonusTitle;
            TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
            if (bonusTitle == null) {
                break missingId;
            }

            id = R.id.cashout;
            LinearLayout cashout = ViewBindings.findChildViewById(rootView, id);
            if (cashout == null) {
                break missingId;
            }

            id = R.id.cpx;
            LinearLayout cpx = ViewBindings.findChildViewById(rootView, id);
            if (cpx == null) {
                break missingId;
            }

            id = R.id.cpxBonus;
            TextView cpxBonus = ViewBindings.findChildViewById(rootView, id);
            if (cpxBonus == null) {
                break missingId;
            }

            id = R.id.cpxHint;
            TextView cpxHint = ViewBindings.findChildViewById(rootView, id);
            if (cpxHint == null) {
                break missingId;
            }

            id = R.id.dailyTargetCompletedText;
            TextView dailyTargetCompletedText = ViewBindings.findChildViewById(rootView, id);
            if (dailyTargetCompletedText == null) {
                break missingId;
            }

            id = R.id.dailyTargetLay;
            LinearLayout dailyTargetLay = ViewBindings.findChildViewById(rootView, id);
            if (dailyTargetLay == null) {
                break missingId;
            }

            id = R.id.dailyTargetPic;
            ImageView dailyTargetPic = ViewBindings.findChildViewById(rootView, id);
            if (dailyTargetPic == null) {
                break missingId;
            }

            id = R.id.dailyTargetProgressBar;
            LinearProgressIndicator dailyTargetProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (dailyTargetProgressBar == null) {
                break missingId;
            }

            id = R.id.dailyTargetRewardText;
            TextView dailyTargetRewardText = ViewBindings.findChildViewById(rootView, id);
            if (dailyTargetRewardText == null) {
                break missingId;
            }

            id = R.id.dailyTargetText;
            TextView dailyTargetText = ViewBindings.findChildViewById(rootView, id);
            if (dailyTargetText == null) {
                break missingId;
            }

            id = R.id.earn_content;
            LinearLayout earnContent = ViewBindings.findChildViewById(rootView, id);
            if (earnContent == null) {
                break missingId;
            }

            // The shimmer container is required just like the plain views, so a layout without it
            // cannot be bound at all.
            id = R.id.generalFragmentShimmer;
            ShimmerFrameLayout generalFragmentShimmer = ViewBindings.findChildViewById(rootView, id);
            if (generalFragmentShimmer == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.line1;
            LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.megaseo;
            LinearLayout megaseo = ViewBindings.findChildViewById(rootView, id);
            if (megaseo == null) {
                break missingId;
            }

            id = R.id.megaseoBonus;
            TextView megaseoBonus = ViewBindings.findChildViewById(rootView, id);
            if (megaseoBonus == null) {
                break missingId;
            }

            id = R.id.megaseoHint;
            TextView megaseoHint = ViewBindings.findChildViewById(rootView, id);
            if (megaseoHint == null) {
                break missingId;
            }

            id = R.id.mylead;
            LinearLayout mylead = ViewBindings.findChildViewById(rootView, id);
            if (mylead == null) {
                break missingId;
            }

            id = R.id.myleadBonus;
            TextView myleadBonus = ViewBindings.findChildViewById(rootView, id);
            if (myleadBonus == null) {
                break missingId;
            }

            id = R.id.myleadHint;
            TextView myleadHint = ViewBindings.findChildViewById(rootView, id);
            if (myleadHint == null) {
                break missingId;
            }

            id = R.id.newsComposePart;
            ComposeView newsComposePart = ViewBindings.findChildViewById(rootView, id);
            if (newsComposePart == null) {
                break missingId;
            }

            id = R.id.pollfish;
            LinearLayout pollfish = ViewBindings.findChildViewById(rootView, id);
            if (pollfish == null) {
                break missingId;
            }

            id = R.id.pollfishBonus;
            TextView pollfishBonus = ViewBindings.findChildViewById(rootView, id);
            if (pollfishBonus == null) {
                break missingId;
            }

            id = R.id.pollfishHint;
            TextView pollfishHint = ViewBindings.findChildViewById(rootView, id);
            if (pollfishHint == null) {
                break missingId;
            }

            id = R.id.smoozi;
            LinearLayout smoozi = ViewBindings.findChildViewById(rootView, id);
            if (smoozi == null) {
                break missingId;
            }

            id = R.id.smooziBonus;
            TextView smooziBonus = ViewBindings.findChildViewById(rootView, id);
            if (smooziBonus == null) {
                break missingId;
            }

            id = R.id.smooziHint;
            TextView smooziHint = ViewBindings.findChildViewById(rootView, id);
            if (smooziHint == null) {
                break missingId;
            }

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.unityads;
            LinearLayout unityads = ViewBindings.findChildViewById(rootView, id);
            if (unityads == null) {
                break missingId;
            }

            id = R.id.unityadsBonus;
            TextView unityadsBonus = ViewBindings.findChildViewById(rootView, id);
            if (unityadsBonus == null) {
                break missingId;
            }

            id = R.id.updateLay;
            LinearLayout updateLay = ViewBindings.findChildViewById(rootView, id);
            if (updateLay == null) {
                break missingId;
            }

            id = R.id.updatePic;
            ImageView updatePic = ViewBindings.findChildViewById(rootView, id);
            if (updatePic == null) {
                break missingId;
            }

            id = R.id.videoHint;
            TextView videoHint = ViewBindings.findChildViewById(rootView, id);
            if (videoHint == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every required view was found.
            id = R.id.videoIsLoadedText;
            TextView videoIsLoadedText = ViewBindings.findChildViewById(rootView, id);
            if (videoIsLoadedText == null) {
                break missingId;
            }

            // The cast needs the root element of fragment_general to be a RelativeLayout; any
            // other root type throws ClassCastException here, after all children were already
            // found.
            return new FragmentGeneralBinding((RelativeLayout) rootView, adBonus, adBonusStatus, adBonusText, adgate,
                    adgateBonus, adgateHint, admantum, admantumBonus, admantumHint, allbuttons, balanceCount,
                    balanceCountDefault, balanceOrangeIcon, balancePlitGeneral, calnovex, calnovexBonus, calnovexHint,
                    bonusTitle, cashout, cpx, cpxBonus, cpxHint, dailyTargetCompletedText, dailyTargetLay,
                    dailyTargetPic, dailyTargetProgressBar, dailyTargetRewardText, dailyTargetText, earnContent,
                    generalFragmentShimmer, imageView3, line1, megaseo, megaseoBonus, megaseoHint, mylead, myleadBonus,
                    myleadHint, newsComposePart, pollfish, pollfishBonus, pollfishHint, smoozi, smooziBonus, smooziHint,
                    swipeToRefresh, unityads, unityadsBonus, updateLay, updatePic, videoHint, videoIsLoadedText);
        }
        // getResourceName turns the numeric id back into its full resource name, so a missing
        // adgate view yields a name of the form package:id/adgate in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so callers never receive a partly bound instance
        // and the message points at the absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
