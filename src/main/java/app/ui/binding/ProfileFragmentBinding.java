/*
 * Binds the profile layout, whose ConstraintLayout root contains three required ConstraintLayout
 * sections and a login image view. inflate creates the layout and passes it to bind, which finds
 * each child by ID and builds the holder only when all four are present. Otherwise it throws,
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotLogin;

  @NonNull
  public final ConstraintLayout clNotLoginContent;

  @NonNull
  public final ConstraintLayout clUserContent;

  /**
   * Despite its tv prefix, this field is an ImageView, so only ImageView methods are available on
   * it, and bind's cast needs an ImageView under tv_login.
   */
  @NonNull
  public final ImageView tvLogin;

  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotLogin,
      @NonNull ConstraintLayout clNotLoginContent,
      @NonNull ConstraintLayout clUserContent, @NonNull ImageView tvLogin) {
    this.rootView = rootView;
    this.clNotLogin = clNotLogin;
    this.clNotLoginContent = clNotLoginContent;
    this.clUserContent = clUserContent;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still applies the parent's layout parameters. Attaching is done
    // explicitly below, so the value passed to bind is always this root.
    View root = inflater.inflate(R.layout.fragment_profile_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out leaves it on the first view that was not
    // found. For example, a missing cl_user_content is reported even if tv_login is also absent.
    missingId: {
      id = R.id.cl_not_login;
      ConstraintLayout clNotLogin = (ConstraintLayout) rootView.findViewById(id);
      if (clNotLogin == null) {
        break missingId;
      }

      id = R.id.cl_not_login_content;
      ConstraintLayout clNotLoginContent = (ConstraintLayout) rootView.findViewById(id);
      if (clNotLoginContent == null) {
        break missingId;
      }

      id = R.id.cl_user_content;
      ConstraintLayout clUserContent = (ConstraintLayout) rootView.findViewById(id);
      if (clUserContent == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ImageView tvLogin = (ImageView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, clNotLogin, clNotLoginContent,
          clUserContent, tvLogin);
    }
    // The integer ID becomes a package:type/entry name for the message, and an unknown ID makes
    // this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
