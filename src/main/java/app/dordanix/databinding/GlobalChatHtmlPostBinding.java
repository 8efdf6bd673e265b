/*
 * Binds the global_chat_html_post layout to typed fields for one post. It holds a LinearLayout
 * root and seven required children: an inner LinearLayout, three ImageViews and three TextViews.
 * inflate builds the tree, and bind walks the ids in field order, keeping the current id in a
 * local so the first absent one can be named in a NullPointerException. Instances come only from
 * bind and keep one fixed tree.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class GlobalChatHtmlPostBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, the class that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout globalChatPostMessageLay;

  @NonNull
  public final ImageView messageGlobalPostImage;

  @NonNull
  public final TextView messageGlobalPostName;

  @NonNull
  public final ImageView messageGlobalPostPic;

  @NonNull
  public final ImageView messageGlobalPostPremiumStar;

  @NonNull
  public final TextView messageGlobalPostSendTime;

  @NonNull
  public final TextView messageGlobalPostText;

  /**
   * Three parameters are ImageViews and three are TextViews, so swapping two of the same type
   * would still compile; bind must pass them in exactly this order.
   */
  private GlobalChatHtmlPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout globalChatPostMessageLay, @NonNull ImageView messageGlobalPostImage,
      @NonNull TextView messageGlobalPostName, @NonNull ImageView messageGlobalPostPic,
      @NonNull ImageView messageGlobalPostPremiumStar,
      @NonNull TextView messageGlobalPostSendTime, @NonNull TextView messageGlobalPostText) {
    this.rootView = rootView;
    this.globalChatPostMessageLay = globalChatPostMessageLay;
    this.messageGlobalPostImage = messageGlobalPostImage;
    this.messageGlobalPostName = messageGlobalPostName;
    this.messageGlobalPostPic = messageGlobalPostPic;
    this.messageGlobalPostPremiumStar = messageGlobalPostPremiumStar;
    this.messageGlobalPostSendTime = messageGlobalPostSendTime;
    this.messageGlobalPostText = messageGlobalPostText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalChatHtmlPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalChatHtmlPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back unattached but with layout params made for
    // parent; with true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.global_chat_html_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalChatHtmlPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the failing one: if the
      // first three views are found and messageGlobalPostPic is not, it holds
      // R.id.messageGlobalPostPic.
      id = R.id.globalChatPostMessageLay;
      LinearLayout globalChatPostMessageLay = ViewBindings.findChildViewById(rootView, id);
      if (globalChatPostMessageLay == null) {
        break missingId;
      }

      id = R.id.messageGlobalPostImage;
      ImageView messageGlobalPostImage = ViewBindings.findChildViewById(rootView, id);
      if (messageGlobalPostImage == null) {
        break missingId;
      }

      id = R.id.messageGlobalPostName;
      TextView messageGlobalPostName = ViewBindings.findChildViewById(rootView, id);
      if (messageGlobalPostName == null) {
        break missingId;
      }

      id = R.id.messageGlobalPostPic;
      ImageView messageGlobalPostPic = ViewBindings.findChildViewById(rootView, id);
      if (messageGlobalPostPic == null) {
        break missingId;
      }

      id = R.id.messageGlobalPostPremiumStar;
      ImageView messageGlobalPostPremiumStar = ViewBindings.findChildViewById(rootView, id);
      if (messageGlobalPostPremiumStar == null) {
        break missingId;
      }

      id = R.id.messageGlobalPostSendTime;
      TextView messageGlobalPostSendTime = ViewBindings.findChildViewById(rootView, id);
      if (messageGlobalPostSendTime == null) {
        break missingId;
      }

      id = R.id.messageGlobalPostText;
      TextView messageGlobalPostText = ViewBindings.findChildViewById(rootView, id);
      if (messageGlobalPostText == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the root's LinearLayout cast comes last, so a
      // root of another class throws ClassCastException instead of the missing-id exception.
      return new GlobalChatHtmlPostBinding((LinearLayout) rootView, globalChatPostMessageLay,
          messageGlobalPostImage, messageGlobalPostName, messageGlobalPostPic,
          messageGlobalPostPremiumStar, messageGlobalPostSendTime, messageGlobalPostText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent view rather than its integer id,
    // so the layout can be checked by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
