/*
 * Wraps the inflated refs layout, whose root is a RelativeLayout, and exposes twenty-six child
 * views as final fields, including a ScrollView and a ComposeView. The two inflate overloads load
 * R.layout.fragment_refs, may attach it to a parent, and pass the root to bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only when all are found,
 * so no instance has a null field. Otherwise it throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.elsavel.R;

public final class FragmentRefsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout. bind casts its argument to this type
   * after all lookups, so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView allbuttons2;

  @NonNull
  public final LinearLayout code;

  @NonNull
  public final TextView codeHint;

  @NonNull
  public final LinearLayout googlePlaylink;

  /**
   * Looked up under R.id.inform_block. Several fields here (informBlock, refC, refCashCount,
   * refHistoryText, refsContent, userRefCode) use underscore ids that differ from the field names,
   * so renaming one of these fields does not change which view bind finds.
   */
  @NonNull
  public final TextView informBlock;

  @NonNull
  public final LinearLayout link;

  @NonNull
  public final TextView linkViews;

  @NonNull
  public final LinearLayout mainRefPanel;

  @NonNull
  public final LinearLayout refAd;

  @NonNull
  public final TextView refC;

  @NonNull
  public final TextView refCashCount;

  @NonNull
  public final LinearLayout refHistory;

  @NonNull
  public final TextView refHistoryText;

  @NonNull
  public final ImageView refProfile1;

  @NonNull
  public final ImageView refProfile2;

  @NonNull
  public final ImageView refProfile3;

  @NonNull
  public final LinearLayout refsContent;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView socialShareHint;

  @NonNull
  public final TextView textView4;

  /**
   * Typed as ComposeView, so the view with this id must be that class or a subclass. bind only
   * finds it; nothing here sets its content.
   */
  @NonNull
  public final ComposeView topByRefsCompose;

  @NonNull
  public final LinearLayout userFriend;

  @NonNull
  public final ImageView userFriendIcon;

  @NonNull
  public final TextView userFriendName;

  @NonNull
  public final ImageView userFriendOnline;

  @NonNull
  public final TextView userRefCode;

  /**
   * Receives views from bind in field order, each already checked to be non-null. A new view needs
   * a field, a parameter, an assignment and a lookup in bind, all kept in the same order.
   */
  private FragmentRefsBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView allbuttons2,
      @NonNull LinearLayout code, @NonNull TextView codeHint,
      @NonNull LinearLayout googlePlaylink, @NonNull TextView informBlock,
      @NonNull LinearLayout link, @NonNull TextView linkViews,
      @NonNull LinearLayout mainRefPanel, @NonNull LinearLayout refAd, @NonNull TextView refC,
      @NonNull TextView refCashCount, @NonNull LinearLayout refHistory,
      @NonNull TextView refHistoryText, @NonNull ImageView refProfile1,
      @NonNull ImageView refProfile2, @NonNull ImageView refProfile3,
      @NonNull LinearLayout refsContent, @NonNull LinearLayout share,
      @NonNull TextView socialShareHint, @NonNull TextView textView4,
      @NonNull ComposeView topByRefsCompose, @NonNull LinearLayout userFriend,
      @NonNull ImageView userFriendIcon, @NonNull TextView userFriendName,
      @NonNull ImageView userFriendOnline, @NonNull TextView userRefCode) {
    this.rootView = rootView;
    this.allbuttons2 = allbuttons2;
    this.code = code;
    this.codeHint = codeHint;
    this.googlePlaylink = googlePlaylink;
    this.informBlock = informBlock;
    this.link = link;
    this.linkViews = linkViews;
    this.mainRefPanel = mainRefPanel;
    this.refAd = refAd;
    this.refC = refC;
    this.refCashCount = refCashCount;
    this.refHistory = refHistory;
    this.refHistoryText = refHistoryText;
    this.refProfile1 = refProfile1;
    this.refProfile2 = refProfile2;
    this.refProfile3 = refProfile3;
    this.refsContent = refsContent;
    this.share = share;
    this.socialShareHint = socialShareHint;
    this.textView4 = textView4;
    this.topByRefsCompose = topByRefsCompose;
    this.userFriend = userFriend;
    this.userFriendIcon = userFriendIcon;
    this.userFriendName = userFriendName;
    this.userFriendOnline = userFriendOnline;
    this.userRefCode = userRefCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching, so the root layout attributes of the
   * layout file do not become layout params.
   */
  @NonNull
  public static FragmentRefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentRefsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not the parent. The parent, if
    // any, only supplies layout params, and the view is added by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_refs, parent, false);
    // The add happens before bind, so a root missing a required child is already inside parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run top to bottom, and the first miss leaves the block with id still set. For
    // example, with allbuttons2 present and code missing, the error names R.id.code and no later
    // id is checked.
    missingId: {
      id = R.id.allbuttons2;
      // The generic lookup is cast to ScrollView at assignment, so a view with this id of another
      // class throws ClassCastException rather than being reported as missing.
      ScrollView allbuttons2 = ViewBindings.findChildViewById(rootView, id);
      if (allbuttons2 == null) {
        break missingId;
      }

      id = R.id.code;
      LinearLayout code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeHint;
      TextView codeHint = ViewBindings.findChildViewById(rootView, id);
      if (codeHint == null) {
        break missingId;
      }

      id = R.id.googlePlaylink;
      LinearLayout googlePlaylink = ViewBindings.findChildViewById(rootView, id);
      if (googlePlaylink == null) {
        break missingId;
      }

      id = R.id.inform_block;
      TextView informBlock = ViewBindings.findChildViewById(rootView, id);
      if (informBlock == null) {
        break missingId;
      }

      id = R.id.link;
      LinearLayout link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linkViews;
      TextView linkViews = ViewBindings.findChildViewById(rootView, id);
      if (linkViews == null) {
        break missingId;
      }

      id = R.id.mainRefPanel;
      LinearLayout mainRefPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainRefPanel == null) {
        break missingId;
      }

      id = R.id.refAd;
      LinearLayout refAd = ViewBindings.findChildViewById(rootView, id);
      if (refAd == null) {
        break missingId;
      }

      id = R.id.ref_c;
      TextView refC = ViewBindings.findChildViewById(rootView, id);
      if (refC == null) {
        break missingId;
      }

      id = R.id.ref_cash_count;
      TextView refCashCount = ViewBindings.findChildViewById(rootView, id);
      if (refCashCount == null) {
        break missingId;
      }

      id = R.id.refHistory;
      LinearLayout refHistory = ViewBindings.findChildViewById(rootView, id);
      if (refHistory == null) {
        break missingId;
      }

      id = R.id.ref_history_text;
      TextView refHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (refHistoryText == null) {
        break missingId;
      }

      id = R.id.refProfile1;
      ImageView refProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (refProfile1 == null) {
        break missingId;
      }

      id = R.id.refProfile2;
      ImageView refProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (refProfile2 == null) {
        break missingId;
      }

      id = R.id.refProfile3;
      ImageView refProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (refProfile3 == null) {
        break missingId;
      }

      id = R.id.refs_content;
      LinearLayout refsContent = ViewBindings.findChildViewById(rootView, id);
      if (refsContent == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.socialShareHint;
      TextView socialShareHint = ViewBindings.findChildViewById(rootView, id);
      if (socialShareHint == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.topByRefsCompose;
      ComposeView topByRefsCompose = ViewBindings.findChildViewById(rootView, id);
      if (topByRefsCompose == null) {
        break missingId;
      }

      id = R.id.userFriend;
      LinearLayout userFriend = ViewBindings.findChildViewById(rootView, id);
      if (userFriend == null) {
        break missingId;
      }

      id = R.id.userFriendIcon;
      ImageView userFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (userFriendIcon == null) {
        break missingId;
      }

      id = R.id.userFriendName;
      TextView userFriendName = ViewBindings.findChildViewById(rootView, id);
      if (userFriendName == null) {
        break missingId;
      }

      id = R.id.userFriendOnline;
      ImageView userFriendOnline = ViewBindings.findChildViewById(rootView, id);
      if (userFriendOnline == null) {
        break missingId;
      }

      id = R.id.user_ref_code;
      TextView userRefCode = ViewBindings.findChildViewById(rootView, id);
      if (userRefCode == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups returned non-null, and the root cast happens
      // only at this point.
      return new FragmentRefsBinding((RelativeLayout) rootView, allbuttons2, code, codeHint,
          googlePlaylink, informBlock, link, linkViews, mainRefPanel, refAd, refC, refCashCount,
          refHistory, refHistoryText, refProfile1, refProfile2, refProfile3, refsContent, share,
          socialShareHint, textView4, topByRefsCompose, userFriend, userFriendIcon, userFriendName,
          userFriendOnline, userRefCode);
    }
    // Converts the numeric id of the first missing view into its resource name for the message. If
    // these resources do not know the id, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
