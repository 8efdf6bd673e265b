/*
 * Binds the fragment_order layout, whose root is a MotionLayout, to final fields for a hint panel
 * with its text and hide button, two further text views, and a RecyclerView. The inflate overloads
 * build the tree and call bind. bind resolves six child ids in a fixed order, uses the root itself
 * for orderFragmentMotionLayout, and constructs the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.dordanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dordanix.R;

/**
 * Every field is final and set only through bind, so all of them are non-null once an instance
 * exists.
 */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Button hideOrderHint;

  @NonNull
  public final TextView moreAboutWithdrawal;

  @NonNull
  public final TextView orderFragmentBalanceText;

  /**
   * The same object as rootView: bind casts the root into this field instead of looking it up, so
   * this field and getRoot return one view.
   */
  @NonNull
  public final MotionLayout orderFragmentMotionLayout;

  @NonNull
  public final LinearLayout orderHint;

  @NonNull
  public final TextView orderHintText;

  @NonNull
  public final RecyclerView payList;

  /**
   * Private, so bind is the only way to create an instance; rootView and orderFragmentMotionLayout
   * receive the same object.
   */
  private FragmentOrderBinding(@NonNull MotionLayout rootView, @NonNull Button hideOrderHint,
      @NonNull TextView moreAboutWithdrawal, @NonNull TextView orderFragmentBalanceText,
      @NonNull MotionLayout orderFragmentMotionLayout, @NonNull LinearLayout orderHint,
      @NonNull TextView orderHintText, @NonNull RecyclerView payList) {
    this.rootView = rootView;
    this.hideOrderHint = hideOrderHint;
    this.moreAboutWithdrawal = moreAboutWithdrawal;
    this.orderFragmentBalanceText = orderFragmentBalanceText;
    this.orderFragmentMotionLayout = orderFragmentMotionLayout;
    this.orderHint = orderHint;
    this.orderHintText = orderHintText;
    this.payList = payList;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the layout_ attributes on the MotionLayout root
    // tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the MotionLayout root that bind casts; a
    // non-null parent is still passed so the root gets layout params that match it.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // A true flag with a null parent fails at addView; the root is added before bind, so it stays
    // attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a MotionLayout that holds the six ids below as descendants.
   */
  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hideOrderHint;
      Button hideOrderHint = ViewBindings.findChildViewById(rootView, id);
      if (hideOrderHint == null) {
        break missingId;
      }

      id = R.id.moreAboutWithdrawal;
      TextView moreAboutWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutWithdrawal == null) {
        break missingId;
      }

      id = R.id.orderFragmentBalanceText;
      TextView orderFragmentBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (orderFragmentBalanceText == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only below
      // the view it is given. This step cannot fail, so id is not updated and no null check
      // follows; a root that is not a MotionLayout throws ClassCastException here instead.
      MotionLayout orderFragmentMotionLayout = (MotionLayout) rootView;

      id = R.id.orderHint;
      LinearLayout orderHint = ViewBindings.findChildViewById(rootView, id);
      if (orderHint == null) {
        break missingId;
      }

      id = R.id.orderHintText;
      TextView orderHintText = ViewBindings.findChildViewById(rootView, id);
      if (orderHintText == null) {
        break missingId;
      }

      id = R.id.payList;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      return new FragmentOrderBinding((MotionLayout) rootView, hideOrderHint, moreAboutWithdrawal,
          orderFragmentBalanceText, orderFragmentMotionLayout, orderHint, orderHintText, payList);
    }
    // Reached only through a break; id holds the last id assigned, which is the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
