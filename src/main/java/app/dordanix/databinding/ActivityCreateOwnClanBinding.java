/*
 * Binds the activity_create_own_clan layout to fields for its ConstraintLayout root and thirteen
 * descendants: the name and description TextInputLayouts with their rule texts, the picture
 * preview, picRules and attach button, the send and back buttons, the creation ScrollView, a
 * loading screen with its progress indicator and text, and the clanCreationFail image. The root is
 * exposed twice, as getRoot() and as main. inflate creates the view tree, and bind resolves every
 * child by id, throwing a NullPointerException that names the first one it cannot find.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCreateOwnClanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attachPicButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clanCreationFail;

  @NonNull
  public final ScrollView creationScreen;

  @NonNull
  public final TextInputLayout descriptionInput;

  @NonNull
  public final CircularProgressIndicator loadingProgress;

  @NonNull
  public final LinearLayout loadingScreen;

  @NonNull
  public final TextView loadingText;

  /**
   * main is not looked up; bind sets it to the root cast to ConstraintLayout, so main and
   * getRoot() refer to the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nameAndDescriptionRules;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final ImageView picPreview;

  @NonNull
  public final TextView picRules;

  @NonNull
  public final Button sendClanDataButton;

  /**
   * Each field takes its argument unchanged; bind passes rootView twice, once as rootView and once
   * as main.
   */
  private ActivityCreateOwnClanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button attachPicButton, @NonNull ImageView backButton,
      @NonNull ImageView clanCreationFail, @NonNull ScrollView creationScreen,
      @NonNull TextInputLayout descriptionInput,
      @NonNull CircularProgressIndicator loadingProgress,
      @NonNull LinearLayout loadingScreen, @NonNull TextView loadingText,
      @NonNull ConstraintLayout main, @NonNull TextView nameAndDescriptionRules,
      @NonNull TextInputLayout nameInput, @NonNull ImageView picPreview,
      @NonNull TextView picRules, @NonNull Button sendClanDataButton) {
    this.rootView = rootView;
    this.attachPicButton = attachPicButton;
    this.backButton = backButton;
    this.clanCreationFail = clanCreationFail;
    this.creationScreen = creationScreen;
    this.descriptionInput = descriptionInput;
    this.loadingProgress = loadingProgress;
    this.loadingScreen = loadingScreen;
    this.loadingText = loadingText;
    this.main = main;
    this.nameAndDescriptionRules = nameAndDescriptionRules;
    this.nameInput = nameInput;
    this.picPreview = picPreview;
    this.picRules = picRules;
    this.sendClanDataButton = sendClanDataButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOwnClanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOwnClanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; the one-argument inflate passes
    // null and false, so it yields a detached tree.
    View root = inflater.inflate(R.layout.activity_create_own_clan, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOwnClanBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the order the fields are declared, and each null result breaks
    // out with id left on that field's id; for example, if only loadingText and picRules are
    // absent, the checks stop at loadingText and the message names it.
    missingId: {
      id = R.id.attachPicButton;
      Button attachPicButton = ViewBindings.findChildViewById(rootView, id);
      if (attachPicButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clanCreationFail;
      ImageView clanCreationFail = ViewBindings.findChildViewById(rootView, id);
      if (clanCreationFail == null) {
        break missingId;
      }

      id = R.id.creationScreen;
      ScrollView creationScreen = ViewBindings.findChildViewById(rootView, id);
      if (creationScreen == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      TextInputLayout descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loadingScreen;
      LinearLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // main needs no lookup because it is the root; this cast leaves id untouched, and a root
      // that is not a ConstraintLayout throws ClassCastException here, after the first eight views
      // have already been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nameAndDescriptionRules;
      TextView nameAndDescriptionRules = ViewBindings.findChildViewById(rootView, id);
      if (nameAndDescriptionRules == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.picPreview;
      ImageView picPreview = ViewBindings.findChildViewById(rootView, id);
      if (picPreview == null) {
        break missingId;
      }

      id = R.id.picRules;
      TextView picRules = ViewBindings.findChildViewById(rootView, id);
      if (picRules == null) {
        break missingId;
      }

      // sendClanDataButton is the last check, so reaching the return means all thirteen
      // descendants were found.
      id = R.id.sendClanDataButton;
      Button sendClanDataButton = ViewBindings.findChildViewById(rootView, id);
      if (sendClanDataButton == null) {
        break missingId;
      }

      return new ActivityCreateOwnClanBinding((ConstraintLayout) rootView, attachPicButton,
          backButton, clanCreationFail, creationScreen, descriptionInput, loadingProgress,
          loadingScreen, loadingText, main, nameAndDescriptionRules, nameInput, picPreview, picRules,
          sendClanDataButton);
    }
    // id holds the first missing view's id; getResourceName gives its package:type/entry name,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
