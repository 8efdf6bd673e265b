/*
 * Holds typed references to the views of the activity_global_chat layout. inflate builds the view
 * tree and hands its root to bind, which looks up 25 required children by id, one after another.
 * bind constructs the binding only when every lookup succeeds; the first absent id ends the search
 * and is reported in a NullPointerException. The root must be a ConstraintLayout, and all fields
 * are final, so a binding stays tied to the one tree it was made from. Callers read the public
 * fields directly and take getRoot as the view to show.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

public final class ActivityGlobalChatBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerLayout;

  @NonNull
  public final TextView answerPreviewName;

  @NonNull
  public final TextView answerPreviewText;

  @NonNull
  public final Button attachToGlobalChat;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView chatPic;

  @NonNull
  public final Button confirmRules;

  @NonNull
  public final EditText globalChatMessageField;

  @NonNull
  public final RecyclerView globalChatMessageList;

  @NonNull
  public final LinearLayout globalChatProfile;

  @NonNull
  public final TextView inWorkText;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout openImage;

  @NonNull
  public final ImageView openImageContainer;

  @NonNull
  public final ImageView replyClose;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final ImageView returnFromGlobalChat;

  @NonNull
  public final ImageView returnToGlobalChatFromOpenImage;

  @NonNull
  public final ImageView returnToGlobalChatFromRules;

  @NonNull
  public final ConstraintLayout rulesScreen;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final ImageView scrollToBottomChat;

  @NonNull
  public final Button sendMessageToGlobalChat;

  @NonNull
  public final LinearLayout topBarOfOpenImage;

  @NonNull
  public final LinearLayout topBarOfRules;

  private ActivityGlobalChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerLayout, @NonNull TextView answerPreviewName,
      @NonNull TextView answerPreviewText, @NonNull Button attachToGlobalChat,
      @NonNull TextView chatName, @NonNull ImageView chatPic, @NonNull Button confirmRules,
      @NonNull EditText globalChatMessageField, @NonNull RecyclerView globalChatMessageList,
      @NonNull LinearLayout globalChatProfile, @NonNull TextView inWorkText,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout openImage,
      @NonNull ImageView openImageContainer, @NonNull ImageView replyClose,
      @NonNull ImageView replyImage, @NonNull ImageView returnFromGlobalChat,
      @NonNull ImageView returnToGlobalChatFromOpenImage,
      @NonNull ImageView returnToGlobalChatFromRules, @NonNull ConstraintLayout rulesScreen,
      @NonNull TextView rulesText, @NonNull ImageView scrollToBottomChat,
      @NonNull Button sendMessageToGlobalChat, @NonNull LinearLayout topBarOfOpenImage,
      @NonNull LinearLayout topBarOfRules) {
    // Each argument is stored under its own name. Many neighbours share a type, such as
    // answerPreviewName and answerPreviewText, so the argument order in bind's final call must
    // match this list, because a swap would still compile.
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.answerPreviewName = answerPreviewName;
    this.answerPreviewText = answerPreviewText;
    this.attachToGlobalChat = attachToGlobalChat;
    this.chatName = chatName;
    this.chatPic = chatPic;
    this.confirmRules = confirmRules;
    this.globalChatMessageField = globalChatMessageField;
    this.globalChatMessageList = globalChatMessageList;
    this.globalChatProfile = globalChatProfile;
    this.inWorkText = inWorkText;
    this.linearLayout4 = linearLayout4;
    this.openImage = openImage;
    this.openImageContainer = openImageContainer;
    this.replyClose = replyClose;
    this.replyImage = replyImage;
    this.returnFromGlobalChat = returnFromGlobalChat;
    this.returnToGlobalChatFromOpenImage = returnToGlobalChatFromOpenImage;
    this.returnToGlobalChatFromRules = returnToGlobalChatFromRules;
    this.rulesScreen = rulesScreen;
    this.rulesText = rulesText;
    this.scrollToBottomChat = scrollToBottomChat;
    this.sendMessageToGlobalChat = sendMessageToGlobalChat;
    this.topBarOfOpenImage = topBarOfOpenImage;
    this.topBarOfRules = topBarOfRules;
  }

  /**
   * Returns the exact view that was passed to bind, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are created from the root element's layout_
   * attributes; use the three-argument form when a parent is available.
   */
  @NonNull
  public static ActivityGlobalChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view; attaching is left to the flag below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_global_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one made by inflate; rootView must
   * be the layout's own root, since it is cast to ConstraintLayout at the end.
   */
  @NonNull
  public static ActivityGlobalChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // break missingId jumps past the return to the code after this block. The label shares its
    // name with the String declared there, which Java allows because labels live in their own
    // namespace.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // The lookups run in field order, so if both chatPic and rulesText are absent, the error
      // names chatPic.
      id = R.id.answerLayout;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but of another class throws ClassCastException rather than
      // giving null.
      ConstraintLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answerPreviewName;
      TextView answerPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (answerPreviewName == null) {
        break missingId;
      }

      id = R.id.answerPreviewText;
      TextView answerPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (answerPreviewText == null) {
        break missingId;
      }

      id = R.id.attachToGlobalChat;
      Button attachToGlobalChat = ViewBindings.findChildViewById(rootView, id);
      if (attachToGlobalChat == null) {
        break missingId;
      }

      id = R.id.chatName;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.chatPic;
      ImageView chatPic = ViewBindings.findChildViewById(rootView, id);
      if (chatPic == null) {
        break missingId;
      }

      id = R.id.confirmRules;
      Button confirmRules = ViewBindings.findChildViewById(rootView, id);
      if (confirmRules == null) {
        break missingId;
      }

      id = R.id.globalChatMessageField;
      EditText globalChatMessageField = ViewBindings.findChildViewById(rootView, id);
      if (globalChatMessageField == null) {
        break missingId;
      }

      id = R.id.globalChatMessageList;
      // A null here aborts the whole bind like any other lookup; the layout has no optional view,
      // and each of the 25 is required.
      RecyclerView globalChatMessageList = ViewBindings.findChildViewById(rootView, id);
      if (globalChatMessageList == null) {
        break missingId;
      }

      id = R.id.globalChatProfile;
      LinearLayout globalChatProfile = ViewBindings.findChildViewById(rootView, id);
      if (globalChatProfile == null) {
        break missingId;
      }

      id = R.id.inWorkText;
      TextView inWorkText = ViewBindings.findChildViewById(rootView, id);
      if (inWorkText == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.openImage;
      ConstraintLayout openImage = ViewBindings.findChildViewById(rootView, id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.openImageContainer;
      ImageView openImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (openImageContainer == null) {
        break missingId;
      }

      id = R.id.replyClose;
      ImageView replyClose = ViewBindings.findChildViewById(rootView, id);
      if (replyClose == null) {
        break missingId;
      }

      id = R.id.replyImage;
      ImageView replyImage = ViewBindings.findChildViewById(rootView, id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.returnFromGlobalChat;
      ImageView returnFromGlobalChat = ViewBindings.findChildViewById(rootView, id);
      if (returnFromGlobalChat == null) {
        break missingId;
      }

      id = R.id.returnToGlobalChatFromOpenImage;
      ImageView returnToGlobalChatFromOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (returnToGlobalChatFromOpenImage == null) {
        break missingId;
      }

      id = R.id.returnToGlobalChatFromRules;
      ImageView returnToGlobalChatFromRules = ViewBindings.findChildViewById(rootView, id);
      if (returnToGlobalChatFromRules == null) {
        break missingId;
      }

      id = R.id.rulesScreen;
      ConstraintLayout rulesScreen = ViewBindings.findChildViewById(rootView, id);
      if (rulesScreen == null) {
        break missingId;
      }

      id = R.id.rulesText;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.scrollToBottomChat;
      ImageView scrollToBottomChat = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottomChat == null) {
        break missingId;
      }

      id = R.id.sendMessageToGlobalChat;
      Button sendMessageToGlobalChat = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageToGlobalChat == null) {
        break missingId;
      }

      id = R.id.topBarOfOpenImage;
      LinearLayout topBarOfOpenImage = ViewBindings.findChildViewById(rootView, id);
      if (topBarOfOpenImage == null) {
        break missingId;
      }

      // Last of the 25 checks; reaching the return below means the view for every field was found.
      id = R.id.topBarOfRules;
      LinearLayout topBarOfRules = ViewBindings.findChildViewById(rootView, id);
      if (topBarOfRules == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all 25 lookups succeed, so a root
      // of another class fails with ClassCastException instead of the missing-id message.
      return new ActivityGlobalChatBinding((ConstraintLayout) rootView, answerLayout,
          answerPreviewName, answerPreviewText, attachToGlobalChat, chatName, chatPic, confirmRules,
          globalChatMessageField, globalChatMessageList, globalChatProfile, inWorkText,
          linearLayout4, openImage, openImageContainer, replyClose, replyImage, returnFromGlobalChat,
          returnToGlobalChatFromOpenImage, returnToGlobalChatFromRules, rulesScreen, rulesText,
          scrollToBottomChat, sendMessageToGlobalChat, topBarOfOpenImage, topBarOfRules);
    }
    // Gives the "package:type/entry" form, such as "app.dordanix:id/chatName" when chatName is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id, so it tells which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
