/*
 * Wraps an inflated profile menu layout so callers can reach its views through typed final fields.
 * Either inflate overload inflates the layout and then passes the root to bind. bind looks up
 * eighteen child views by ID and only builds an instance when all of them are found. Otherwise it
 * throws, so a binding that exists never holds a null view. Each instance is immutable and simply
 * keeps the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * Instances come only from bind, through the private constructor, so each public field is set
 * exactly once to a view found under the root.
 */
public final class ProfileMenuBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object as rootLayout, because bind passes the one root
   * view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of the root, so callers can use it as a ConstraintLayout without going through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clMenuAbout;

  @NonNull
  public final ConstraintLayout clMenuClosePush;

  @NonNull
  public final ConstraintLayout clMenuFeedback;

  @NonNull
  public final ConstraintLayout clMenuLogout;

  @NonNull
  public final ConstraintLayout clMenuProfile;

  @NonNull
  public final ConstraintLayout clMenuSignOut;

  @NonNull
  public final ImageView ivMenuAbout;

  @NonNull
  public final ImageView ivMenuClosePush;

  @NonNull
  public final ImageView ivMenuFeedback;

  @NonNull
  public final ImageView ivMenuLoginout;

  @NonNull
  public final ImageView ivMenuProfile;

  @NonNull
  public final ImageView ivMenuSignOut;

  @NonNull
  public final TextView tvMenuAbout;

  @NonNull
  public final TextView tvMenuClosePush;

  @NonNull
  public final TextView tvMenuFeedback;

  @NonNull
  public final TextView tvMenuLogout;

  @NonNull
  public final TextView tvMenuProfile;

  @NonNull
  public final TextView tvMenuSignOut;

  /**
   * Private so no caller can supply nulls or views from another tree. bind is the only way to
   * build an instance.
   */
  private ProfileMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clMenuAbout,
      @NonNull ConstraintLayout clMenuClosePush, @NonNull ConstraintLayout clMenuFeedback,
      @NonNull ConstraintLayout clMenuLogout, @NonNull ConstraintLayout clMenuProfile,
      @NonNull ConstraintLayout clMenuSignOut, @NonNull ImageView ivMenuAbout,
      @NonNull ImageView ivMenuClosePush, @NonNull ImageView ivMenuFeedback,
      @NonNull ImageView ivMenuLoginout, @NonNull ImageView ivMenuProfile,
      @NonNull ImageView ivMenuSignOut, @NonNull TextView tvMenuAbout,
      @NonNull TextView tvMenuClosePush, @NonNull TextView tvMenuFeedback,
      @NonNull TextView tvMenuLogout, @NonNull TextView tvMenuProfile,
      @NonNull TextView tvMenuSignOut) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.clMenuAbout = clMenuAbout;
    this.clMenuClosePush = clMenuClosePush;
    this.clMenuFeedback = clMenuFeedback;
    this.clMenuLogout = clMenuLogout;
    this.clMenuProfile = clMenuProfile;
    this.clMenuSignOut = clMenuSignOut;
    this.ivMenuAbout = ivMenuAbout;
    this.ivMenuClosePush = ivMenuClosePush;
    this.ivMenuFeedback = ivMenuFeedback;
    this.ivMenuLoginout = ivMenuLoginout;
    this.ivMenuProfile = ivMenuProfile;
    this.ivMenuSignOut = ivMenuSignOut;
    this.tvMenuAbout = tvMenuAbout;
    this.tvMenuClosePush = tvMenuClosePush;
    this.tvMenuFeedback = tvMenuFeedback;
    this.tvMenuLogout = tvMenuLogout;
    this.tvMenuProfile = tvMenuProfile;
    this.tvMenuSignOut = tvMenuSignOut;
  }

  /**
   * Returns the layout root, the view to attach to a parent or hand to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from. The caller attaches the returned root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater returns the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_profile_menu_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast throws ClassCastException unless the root is a ConstraintLayout. Every later
      // lookup searches only under this root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: the six row containers, then the six icons, then the six
      // labels. When several views are missing, the first one in this order is the one reported.
      id = R.id.cl_menu_about;
      ConstraintLayout clMenuAbout = (ConstraintLayout) rootView.findViewById(id);
      if (clMenuAbout == null) {
        break missingId;
      }

      id = R.id.cl_menu_close_push;
      ConstraintLayout clMenuClosePush = (ConstraintLayout) rootView.findViewById(id);
      if (clMenuClosePush == null) {
        break missingId;
      }

      id = R.id.cl_menu_feedback;
      ConstraintLayout clMenuFeedback = (ConstraintLayout) rootView.findViewById(id);
      if (clMenuFeedback == null) {
        break missingId;
      }

      id = R.id.cl_menu_logout;
      ConstraintLayout clMenuLogout = (ConstraintLayout) rootView.findViewById(id);
      if (clMenuLogout == null) {
        break missingId;
      }

      id = R.id.cl_menu_profile;
      ConstraintLayout clMenuProfile = (ConstraintLayout) rootView.findViewById(id);
      if (clMenuProfile == null) {
        break missingId;
      }

      id = R.id.cl_menu_sign_out;
      ConstraintLayout clMenuSignOut = (ConstraintLayout) rootView.findViewById(id);
      if (clMenuSignOut == null) {
        break missingId;
      }

      id = R.id.iv_menu_about;
      ImageView ivMenuAbout = (ImageView) rootView.findViewById(id);
      if (ivMenuAbout == null) {
        break missingId;
      }

      id = R.id.iv_menu_close_push;
      ImageView ivMenuClosePush = (ImageView) rootView.findViewById(id);
      if (ivMenuClosePush == null) {
        break missingId;
      }

      id = R.id.iv_menu_feedback;
      ImageView ivMenuFeedback = (ImageView) rootView.findViewById(id);
      if (ivMenuFeedback == null) {
        break missingId;
      }

      id = R.id.iv_menu_loginout;
      ImageView ivMenuLoginout = (ImageView) rootView.findViewById(id);
      if (ivMenuLoginout == null) {
        break missingId;
      }

      id = R.id.iv_menu_profile;
      ImageView ivMenuProfile = (ImageView) rootView.findViewById(id);
      if (ivMenuProfile == null) {
        break missingId;
      }

      id = R.id.iv_menu_sign_out;
      ImageView ivMenuSignOut = (ImageView) rootView.findViewById(id);
      if (ivMenuSignOut == null) {
        break missingId;
      }

      id = R.id.tv_menu_about;
      TextView tvMenuAbout = (TextView) rootView.findViewById(id);
      if (tvMenuAbout == null) {
        break missingId;
      }

      id = R.id.tv_menu_close_push;
      TextView tvMenuClosePush = (TextView) rootView.findViewById(id);
      if (tvMenuClosePush == null) {
        break missingId;
      }

      id = R.id.tv_menu_feedback;
      TextView tvMenuFeedback = (TextView) rootView.findViewById(id);
      if (tvMenuFeedback == null) {
        break missingId;
      }

      id = R.id.tv_menu_logout;
      TextView tvMenuLogout = (TextView) rootView.findViewById(id);
      if (tvMenuLogout == null) {
        break missingId;
      }

      id = R.id.tv_menu_profile;
      TextView tvMenuProfile = (TextView) rootView.findViewById(id);
      if (tvMenuProfile == null) {
        break missingId;
      }

      id = R.id.tv_menu_sign_out;
      TextView tvMenuSignOut = (TextView) rootView.findViewById(id);
      if (tvMenuSignOut == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views. The root cast repeats the
      // one done for rootLayout.
      return new ProfileMenuBinding((ConstraintLayout) rootView, rootLayout, clMenuAbout,
          clMenuClosePush, clMenuFeedback, clMenuLogout, clMenuProfile, clMenuSignOut, ivMenuAbout,
          ivMenuClosePush, ivMenuFeedback, ivMenuLoginout, ivMenuProfile, ivMenuSignOut,
          tvMenuAbout, tvMenuClosePush, tvMenuFeedback, tvMenuLogout, tvMenuProfile, tvMenuSignOut);
    }
    // After a break, id still holds the last ID that was looked up, which is the one that failed.
    // For example, if cl_menu_feedback is absent, the about and close-push lookups succeed, id is
    // left at R.id.cl_menu_feedback, and the message names that resource. getResourceName throws
    // if the ID does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // later failure at the point where a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
