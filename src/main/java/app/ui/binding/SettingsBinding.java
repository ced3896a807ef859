/*
 * Binds the settings screen layout to an object holding typed, non-null references to its
 * LinearLayout root and thirty-four child views: thirteen ConstraintLayout rows, nine ImageViews
 * and twelve TextViews. The two inflate overloads build the hierarchy and pass its root to bind,
 * which can also be called directly on a view inflated elsewhere. bind checks every ID before
 * constructing anything, so a holder is either complete or never created, and the thrown exception
 * names the first missing ID. Once built, the fields never change, so a caller can keep the holder
 * for as long as the views live.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class SettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers get the concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final ConstraintLayout ageLayout;

  @NonNull
  public final ImageView ageArrow;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView bindPhoneText;

  @NonNull
  public final TextView buyMemberText;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ImageView avatarArrow;

  @NonNull
  public final ImageView avatarPreview;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout deleteAccountLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final ImageView genderArrow;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final ConstraintLayout memberLayout;

  @NonNull
  public final ImageView memberArrow;

  @NonNull
  public final TextView memberStatusText;

  @NonNull
  public final ConstraintLayout nicknameLayout;

  @NonNull
  public final ImageView nicknameArrow;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ImageView phoneArrow;

  @NonNull
  public final TextView phoneStatusText;

  @NonNull
  public final ConstraintLayout pianoLevelLayout;

  @NonNull
  public final ImageView pianoLevelArrow;

  @NonNull
  public final TextView pianoLevelText;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final TextView versionInfoText;

  /**
   * Each parameter is assigned to the field of the same name by position, and many parameters
   * share a type. Swapping two ConstraintLayout or TextView arguments in the call inside bind
   * still compiles but wires rows to the wrong fields. That argument list must therefore follow
   * this parameter order, which differs from the lookup order.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout aboutLayout,
      @NonNull ConstraintLayout ageLayout, @NonNull ImageView ageArrow,
      @NonNull TextView ageText, @NonNull TextView bindPhoneText, @NonNull TextView buyMemberText,
      @NonNull ConstraintLayout avatarLayout, @NonNull ImageView avatarArrow,
      @NonNull ImageView avatarPreview, @NonNull ImageView backButton,
      @NonNull ConstraintLayout deleteAccountLayout, @NonNull ConstraintLayout feedbackLayout,
      @NonNull ConstraintLayout genderLayout, @NonNull ImageView genderArrow,
      @NonNull TextView genderText, @NonNull TextView logoutText,
      @NonNull ConstraintLayout memberLayout, @NonNull ImageView memberArrow,
      @NonNull TextView memberStatusText, @NonNull ConstraintLayout nicknameLayout,
      @NonNull ImageView nicknameArrow, @NonNull TextView nicknameText,
      @NonNull ConstraintLayout phoneLayout, @NonNull ImageView phoneArrow,
      @NonNull TextView phoneStatusText, @NonNull ConstraintLayout pianoLevelLayout,
      @NonNull ImageView pianoLevelArrow, @NonNull TextView pianoLevelText,
      @NonNull ConstraintLayout privacyLayout, @NonNull TextView saveText,
      @NonNull ConstraintLayout termsLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout versionLayout, @NonNull TextView versionInfoText) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.ageLayout = ageLayout;
    this.ageArrow = ageArrow;
    this.ageText = ageText;
    this.bindPhoneText = bindPhoneText;
    this.buyMemberText = buyMemberText;
    this.avatarLayout = avatarLayout;
    this.avatarArrow = avatarArrow;
    this.avatarPreview = avatarPreview;
    this.backButton = backButton;
    this.deleteAccountLayout = deleteAccountLayout;
    this.feedbackLayout = feedbackLayout;
    this.genderLayout = genderLayout;
    this.genderArrow = genderArrow;
    this.genderText = genderText;
    this.logoutText = logoutText;
    this.memberLayout = memberLayout;
    this.memberArrow = memberArrow;
    this.memberStatusText = memberStatusText;
    this.nicknameLayout = nicknameLayout;
    this.nicknameArrow = nicknameArrow;
    this.nicknameText = nicknameText;
    this.phoneLayout = phoneLayout;
    this.phoneArrow = phoneArrow;
    this.phoneStatusText = phoneStatusText;
    this.pianoLevelLayout = pianoLevelLayout;
    this.pianoLevelArrow = pianoLevelArrow;
    this.pianoLevelText = pianoLevelText;
    this.privacyLayout = privacyLayout;
    this.saveText = saveText;
    this.termsLayout = termsLayout;
    this.titleText = titleText;
    this.versionLayout = versionLayout;
    this.versionInfoText = versionInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller's container
    // decides the root's final layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only to derive matching layout params. attachToRoot is
    // false so that the call returns the layout's own root rather than the parent, which is what
    // bind searches and casts.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore requires a non-null parent; the
      // root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in three groups: ConstraintLayouts first, then ImageViews, then TextViews, each
    // sorted by ID name. This order only decides which ID is reported when several are missing,
    // since the first failing check ends the block and later IDs are never looked up.
    missingId: {
      // id is written before each findViewById so that, at a break, it still holds the ID that
      // failed. For example, if every row layout exists but iv_back is absent, the break leaves id
      // equal to R.id.iv_back and the TextView group is skipped entirely.
      id = R.id.cl_about;
      // findViewById searches rootView itself and all its descendants and returns the first view
      // it reaches with this ID, so an ID repeated elsewhere in the tree could be bound instead of
      // the intended row.
      ConstraintLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.cl_age;
      ConstraintLayout ageLayout = rootView.findViewById(id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.cl_avatar;
      ConstraintLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.cl_delete_account;
      ConstraintLayout deleteAccountLayout = rootView.findViewById(id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.cl_gender;
      ConstraintLayout genderLayout = rootView.findViewById(id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ConstraintLayout memberLayout = rootView.findViewById(id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout nicknameLayout = rootView.findViewById(id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.cl_piano_level;
      ConstraintLayout pianoLevelLayout = rootView.findViewById(id);
      if (pianoLevelLayout == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.cl_terms;
      ConstraintLayout termsLayout = rootView.findViewById(id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout versionLayout = rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.iv_age_arrow;
      // The generic findViewById casts the found view to the declared type at assignment. An ID
      // that exists but names a different widget class throws ClassCastException here instead of
      // taking the missing-view path.
      ImageView ageArrow = rootView.findViewById(id);
      if (ageArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar_arrow;
      ImageView avatarArrow = rootView.findViewById(id);
      if (avatarArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar_preview;
      ImageView avatarPreview = rootView.findViewById(id);
      if (avatarPreview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_gender_arrow;
      ImageView genderArrow = rootView.findViewById(id);
      if (genderArrow == null) {
        break missingId;
      }

      id = R.id.iv_member_arrow;
      ImageView memberArrow = rootView.findViewById(id);
      if (memberArrow == null) {
        break missingId;
      }

      id = R.id.iv_nickname_arrow;
      ImageView nicknameArrow = rootView.findViewById(id);
      if (nicknameArrow == null) {
        break missingId;
      }

      id = R.id.iv_phone_arrow;
      ImageView phoneArrow = rootView.findViewById(id);
      if (phoneArrow == null) {
        break missingId;
      }

      id = R.id.iv_piano_level_arrow;
      ImageView pianoLevelArrow = rootView.findViewById(id);
      if (pianoLevelArrow == null) {
        break missingId;
      }

      // The TextView group runs last, so a missing TextView is reported only when all thirteen
      // layouts and nine images were found.
      id = R.id.tv_age;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView bindPhoneText = rootView.findViewById(id);
      if (bindPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_buy_member;
      TextView buyMemberText = rootView.findViewById(id);
      if (buyMemberText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tv_member_status;
      TextView memberStatusText = rootView.findViewById(id);
      if (memberStatusText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_phone_status;
      TextView phoneStatusText = rootView.findViewById(id);
      if (phoneStatusText == null) {
        break missingId;
      }

      id = R.id.tv_piano_level;
      TextView pianoLevelText = rootView.findViewById(id);
      if (pianoLevelText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This is the final check; passing it means all thirty-four lookups succeeded and every
      // constructor argument below is non-null.
      id = R.id.tv_version_info;
      TextView versionInfoText = rootView.findViewById(id);
      if (versionInfoText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, matching the type
      // getRoot returns. A different root type throws ClassCastException, not the missing-view
      // exception.
      return new SettingsBinding((LinearLayout) rootView, aboutLayout, ageLayout, ageArrow, ageText,
          bindPhoneText, buyMemberText, avatarLayout, avatarArrow, avatarPreview, backButton,
          deleteAccountLayout, feedbackLayout, genderLayout, genderArrow, genderText, logoutText,
          memberLayout, memberArrow, memberStatusText, nicknameLayout, nicknameArrow, nicknameText,
          phoneLayout, phoneArrow, phoneStatusText, pianoLevelLayout, pianoLevelArrow,
          pianoLevelText, privacyLayout, saveText, termsLayout, titleText, versionLayout,
          versionInfoText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle an incomplete
    // layout must catch that type; nothing has been constructed by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
