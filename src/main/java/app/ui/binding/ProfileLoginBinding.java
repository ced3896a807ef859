/*
 * Wraps the views of R.layout.fragment_profile_login_layout in typed final fields. inflate creates
 * the view tree, and bind looks up each child by id; once all are found, bind passes them with the
 * root to the private constructor. No field is ever null, because bind either returns a complete
 * binding or throws, naming the first id it could not find. The fields are grouped by id prefix
 * into containers, one horizontal scroll view, images, progress views and text views, and are set
 * exactly once per binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.widget.CircleProgressView;
import com.draveria.widget.view.MLImageView;

public final class ProfileLoginBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the view handed to bind, and every other
   * field was found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nine ConstraintLayout fields, clCourse through clSongs, hold containers looked up by id. They
   * share a type with rootView, so only the constructor's argument order keeps them apart.
   */
  @NonNull
  public final ConstraintLayout clCourse;

  @NonNull
  public final ConstraintLayout clGem;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ConstraintLayout clLoginDay;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ConstraintLayout clPractice;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clSongs;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivGem;

  /**
   * ivHead and ivPractice are typed as MLImageView rather than ImageView, so the layout must
   * declare these ids with that class.
   */
  @NonNull
  public final MLImageView ivHead;

  @NonNull
  public final ImageView ivHeadMemberFlag;

  @NonNull
  public final ImageView ivNameMemberFlag;

  @NonNull
  public final MLImageView ivPractice;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipFlag;

  /**
   * pbCourse and pbSongs are typed as CircleProgressView, while pbLevel is typed as ProgressBar.
   */
  @NonNull
  public final CircleProgressView pbCourse;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final CircleProgressView pbSongs;

  /**
   * Nineteen TextView fields follow. Because they share one type, swapping two of them in the
   * constructor call in bind would still compile and bind the wrong text view.
   */
  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvCourseNumAppend;

  @NonNull
  public final TextView tvCourseProgressDesc;

  @NonNull
  public final TextView tvGemNum;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLoginDayDesc;

  @NonNull
  public final TextView tvLoginDayNum;

  @NonNull
  public final TextView tvLoginDayNumAppend;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPracticeSubTitle;

  @NonNull
  public final TextView tvPracticeTitle;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSongsNum;

  @NonNull
  public final TextView tvSongsNumAppend;

  @NonNull
  public final TextView tvSongsProgressDesc;

  @NonNull
  public final TextView tvUserTerms;

  /**
   * Takes the root followed by each child in field order. Only bind calls it, after every lookup
   * has succeeded, so no argument is null.
   */
  private ProfileLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCourse,
      @NonNull ConstraintLayout clGem, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clLevel, @NonNull ConstraintLayout clLoginDay,
      @NonNull ConstraintLayout clMember, @NonNull ConstraintLayout clPractice,
      @NonNull ConstraintLayout clSetting, @NonNull ConstraintLayout clSongs,
      @NonNull HorizontalScrollView hsv, @NonNull ImageView ivGem, @NonNull MLImageView ivHead,
      @NonNull ImageView ivHeadMemberFlag, @NonNull ImageView ivNameMemberFlag,
      @NonNull MLImageView ivPractice, @NonNull ImageView ivSetting, @NonNull ImageView ivVipFlag,
      @NonNull CircleProgressView pbCourse, @NonNull ProgressBar pbLevel,
      @NonNull CircleProgressView pbSongs, @NonNull TextView tvContactUs,
      @NonNull TextView tvCourseNum, @NonNull TextView tvCourseNumAppend,
      @NonNull TextView tvCourseProgressDesc, @NonNull TextView tvGemNum,
      @NonNull TextView tvLevelDesc, @NonNull TextView tvLevelName, @NonNull TextView tvLoginDayDesc,
      @NonNull TextView tvLoginDayNum, @NonNull TextView tvLoginDayNumAppend,
      @NonNull TextView tvMemberName, @NonNull TextView tvName,
      @NonNull TextView tvPracticeSubTitle, @NonNull TextView tvPracticeTitle,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSongsNum,
      @NonNull TextView tvSongsNumAppend, @NonNull TextView tvSongsProgressDesc,
      @NonNull TextView tvUserTerms) {
    // The fields are final, so a binding's views can't be replaced after construction.
    this.rootView = rootView;
    this.clCourse = clCourse;
    this.clGem = clGem;
    this.clHead = clHead;
    this.clLevel = clLevel;
    this.clLoginDay = clLoginDay;
    this.clMember = clMember;
    this.clPractice = clPractice;
    this.clSetting = clSetting;
    this.clSongs = clSongs;
    this.hsv = hsv;
    this.ivGem = ivGem;
    this.ivHead = ivHead;
    this.ivHeadMemberFlag = ivHeadMemberFlag;
    this.ivNameMemberFlag = ivNameMemberFlag;
    this.ivPractice = ivPractice;
    this.ivSetting = ivSetting;
    this.ivVipFlag = ivVipFlag;
    this.pbCourse = pbCourse;
    this.pbLevel = pbLevel;
    this.pbSongs = pbSongs;
    this.tvContactUs = tvContactUs;
    this.tvCourseNum = tvCourseNum;
    this.tvCourseNumAppend = tvCourseNumAppend;
    this.tvCourseProgressDesc = tvCourseProgressDesc;
    this.tvGemNum = tvGemNum;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelName = tvLevelName;
    this.tvLoginDayDesc = tvLoginDayDesc;
    this.tvLoginDayNum = tvLoginDayNum;
    this.tvLoginDayNumAppend = tvLoginDayNumAppend;
    this.tvMemberName = tvMemberName;
    this.tvName = tvName;
    this.tvPracticeSubTitle = tvPracticeSubTitle;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSongsNum = tvSongsNum;
    this.tvSongsNumAppend = tvSongsNumAppend;
    this.tvSongsProgressDesc = tvSongsProgressDesc;
    this.tvUserTerms = tvUserTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was inflated or passed to bind, typed as ConstraintLayout rather
    // than View.
    return rootView;
  }

  @NonNull
  public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent;
    // attaching happens afterwards through addView, and bind still receives that root. With
    // attachToParent true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoginBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read after the block, which is why it is declared
    // outside the block.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      // Lookups run in alphabetical order of the id names and stop at the first miss. If both
      // cl_gem and tv_name were absent, only cl_gem would be reported.
      id = R.id.cl_course;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class throws ClassCastException here instead of reaching the missing-id message.
      ConstraintLayout clCourse = (ConstraintLayout) rootView.findViewById(id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.cl_gem;
      ConstraintLayout clGem = (ConstraintLayout) rootView.findViewById(id);
      if (clGem == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_level;
      ConstraintLayout clLevel = (ConstraintLayout) rootView.findViewById(id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.cl_login_day;
      ConstraintLayout clLoginDay = (ConstraintLayout) rootView.findViewById(id);
      if (clLoginDay == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ConstraintLayout clMember = (ConstraintLayout) rootView.findViewById(id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.cl_practice;
      ConstraintLayout clPractice = (ConstraintLayout) rootView.findViewById(id);
      if (clPractice == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = (ConstraintLayout) rootView.findViewById(id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.cl_songs;
      ConstraintLayout clSongs = (ConstraintLayout) rootView.findViewById(id);
      if (clSongs == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = (HorizontalScrollView) rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_gem;
      ImageView ivGem = (ImageView) rootView.findViewById(id);
      if (ivGem == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MLImageView ivHead = (MLImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_member_flag;
      ImageView ivHeadMemberFlag = (ImageView) rootView.findViewById(id);
      if (ivHeadMemberFlag == null) {
        break missingId;
      }

      id = R.id.iv_name_member_flag;
      ImageView ivNameMemberFlag = (ImageView) rootView.findViewById(id);
      if (ivNameMemberFlag == null) {
        break missingId;
      }

      id = R.id.iv_practice;
      MLImageView ivPractice = (MLImageView) rootView.findViewById(id);
      if (ivPractice == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = (ImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      // iv_vip_flag is a separate id from the two member-flag images above, and all three must
      // exist for the binding to be built.
      id = R.id.iv_vip_flag;
      ImageView ivVipFlag = (ImageView) rootView.findViewById(id);
      if (ivVipFlag == null) {
        break missingId;
      }

      // pb_course and pb_songs are cast to CircleProgressView and pb_level to ProgressBar.
      // Changing a view's class in the layout needs the matching cast and field type here.
      id = R.id.pb_course;
      CircleProgressView pbCourse = (CircleProgressView) rootView.findViewById(id);
      if (pbCourse == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = (ProgressBar) rootView.findViewById(id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.pb_songs;
      CircleProgressView pbSongs = (CircleProgressView) rootView.findViewById(id);
      if (pbSongs == null) {
        break missingId;
      }

      // From here on every lookup is a TextView. Each failure leaves id set to that view's id for
      // the error message.
      id = R.id.tv_contact_us;
      TextView tvContactUs = (TextView) rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_course_num;
      TextView tvCourseNum = (TextView) rootView.findViewById(id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_course_num_append;
      TextView tvCourseNumAppend = (TextView) rootView.findViewById(id);
      if (tvCourseNumAppend == null) {
        break missingId;
      }

      id = R.id.tv_course_progress_desc;
      TextView tvCourseProgressDesc = (TextView) rootView.findViewById(id);
      if (tvCourseProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_gem_num;
      TextView tvGemNum = (TextView) rootView.findViewById(id);
      if (tvGemNum == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = (TextView) rootView.findViewById(id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = (TextView) rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_login_day_desc;
      TextView tvLoginDayDesc = (TextView) rootView.findViewById(id);
      if (tvLoginDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_day_num;
      TextView tvLoginDayNum = (TextView) rootView.findViewById(id);
      if (tvLoginDayNum == null) {
        break missingId;
      }

      id = R.id.tv_login_day_num_append;
      TextView tvLoginDayNumAppend = (TextView) rootView.findViewById(id);
      if (tvLoginDayNumAppend == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = (TextView) rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_practice_sub_title;
      TextView tvPracticeSubTitle = (TextView) rootView.findViewById(id);
      if (tvPracticeSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_practice_title;
      TextView tvPracticeTitle = (TextView) rootView.findViewById(id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_songs_num;
      TextView tvSongsNum = (TextView) rootView.findViewById(id);
      if (tvSongsNum == null) {
        break missingId;
      }

      id = R.id.tv_songs_num_append;
      TextView tvSongsNumAppend = (TextView) rootView.findViewById(id);
      if (tvSongsNumAppend == null) {
        break missingId;
      }

      id = R.id.tv_songs_progress_desc;
      TextView tvSongsProgressDesc = (TextView) rootView.findViewById(id);
      if (tvSongsProgressDesc == null) {
        break missingId;
      }

      // tv_user_terms is the last lookup; once it passes, every required view exists and the
      // binding can be built.
      id = R.id.tv_user_terms;
      TextView tvUserTerms = (TextView) rootView.findViewById(id);
      if (tvUserTerms == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The cast of rootView
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ProfileLoginBinding((ConstraintLayout) rootView, clCourse, clGem, clHead,
          clLevel, clLoginDay, clMember, clPractice, clSetting, clSongs, hsv, ivGem, ivHead,
          ivHeadMemberFlag, ivNameMemberFlag, ivPractice, ivSetting, ivVipFlag, pbCourse, pbLevel,
          pbSongs, tvContactUs, tvCourseNum, tvCourseNumAppend, tvCourseProgressDesc, tvGemNum,
          tvLevelDesc, tvLevelName, tvLoginDayDesc, tvLoginDayNum, tvLoginDayNumAppend,
          tvMemberName, tvName, tvPracticeSubTitle, tvPracticeTitle, tvPrivacyPolicy, tvSongsNum,
          tvSongsNumAppend, tvSongsProgressDesc, tvUserTerms);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // form; for example, a missing tv_name yields a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means inflate and bind never hand out a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
