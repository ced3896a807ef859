/*
 * Wraps the player widget layout: a VideoView with a seek bar, time and title labels, a lock and
 * control button, a Lottie animation and a message card, all held under a FrameLayout root.
 * inflate builds the layout and hands its root to bind, which resolves the thirteen children by ID
 * in declaration order. A holder is created only when every lookup succeeds; otherwise bind throws
 * with the name of the first missing ID. Callers reach the widgets through the public final fields
 * and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalsavo.miaoyinyue.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.draveria.widget.view.PlayButton;
import com.draveria.widget.view.SmartTextView;

public final class PlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvPlayerViewMessage;

  /**
   * Typed as the library's PlayButton rather than a plain ImageView, so the layout must declare
   * that class under iv_player_view_control or the cast in bind fails.
   */
  @NonNull
  public final PlayButton ivPlayerViewControl;

  @NonNull
  public final AppCompatImageView ivPlayerViewLeft;

  @NonNull
  public final ShapeImageView ivPlayerViewLock;

  @NonNull
  public final LottieAnimationView lavPlayerViewLottie;

  @NonNull
  public final ShapeLinearLayout llPlayerViewBottom;

  /**
   * Despite the ll prefix, this field is a ShapeFrameLayout, not a LinearLayout, and the cast in
   * bind relies on that type.
   */
  @NonNull
  public final ShapeFrameLayout llPlayerViewTop;

  @NonNull
  public final AppCompatSeekBar sbPlayerViewProgress;

  @NonNull
  public final SmartTextView tvPlayerViewMessage;

  @NonNull
  public final AppCompatTextView tvPlayerViewPlayTime;

  @NonNull
  public final AppCompatTextView tvPlayerViewTitle;

  @NonNull
  public final AppCompatTextView tvPlayerViewTotalTime;

  @NonNull
  public final VideoView vvPlayerViewVideo;

  private PlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvPlayerViewMessage,
      @NonNull PlayButton ivPlayerViewControl,
      @NonNull AppCompatImageView ivPlayerViewLeft,
      @NonNull ShapeImageView ivPlayerViewLock,
      @NonNull LottieAnimationView lavPlayerViewLottie,
      @NonNull ShapeLinearLayout llPlayerViewBottom,
      @NonNull ShapeFrameLayout llPlayerViewTop,
      @NonNull AppCompatSeekBar sbPlayerViewProgress,
      @NonNull SmartTextView tvPlayerViewMessage,
      @NonNull AppCompatTextView tvPlayerViewPlayTime,
      @NonNull AppCompatTextView tvPlayerViewTitle,
      @NonNull AppCompatTextView tvPlayerViewTotalTime,
      @NonNull VideoView vvPlayerViewVideo) {
    this.rootView = rootView;
    this.cvPlayerViewMessage = cvPlayerViewMessage;
    this.ivPlayerViewControl = ivPlayerViewControl;
    this.ivPlayerViewLeft = ivPlayerViewLeft;
    this.ivPlayerViewLock = ivPlayerViewLock;
    this.lavPlayerViewLottie = lavPlayerViewLottie;
    this.llPlayerViewBottom = llPlayerViewBottom;
    this.llPlayerViewTop = llPlayerViewTop;
    this.sbPlayerViewProgress = sbPlayerViewProgress;
    this.tvPlayerViewMessage = tvPlayerViewMessage;
    this.tvPlayerViewPlayTime = tvPlayerViewPlayTime;
    this.tvPlayerViewTitle = tvPlayerViewTitle;
    this.tvPlayerViewTotalTime = tvPlayerViewTotalTime;
    this.vvPlayerViewVideo = vvPlayerViewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are dropped and the view comes
    // back detached. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and attaching is done explicitly below. This way bind
    // always receives the inflated root itself rather than the parent, which inflate would return
    // if it attached.
    View root = inflater.inflate(R.layout.widget_player_view, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and a null parent then throws NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so whichever check breaks out leaves id set to that
    // view's ID. If the first eight views are found but tv_player_view_message is not, the
    // exception names tv_player_view_message.
    missingId: {
      id = R.id.cv_player_view_message;
      CardView cvPlayerViewMessage = (CardView) rootView.findViewById(id);
      if (cvPlayerViewMessage == null) {
        break missingId;
      }

      id = R.id.iv_player_view_control;
      // Each cast must match the widget class declared in the layout. A mismatch throws
      // ClassCastException at this point rather than the missing-view NullPointerException.
      PlayButton ivPlayerViewControl = (PlayButton) rootView.findViewById(id);
      if (ivPlayerViewControl == null) {
        break missingId;
      }

      id = R.id.iv_player_view_left;
      AppCompatImageView ivPlayerViewLeft = (AppCompatImageView) rootView.findViewById(id);
      if (ivPlayerViewLeft == null) {
        break missingId;
      }

      id = R.id.iv_player_view_lock;
      ShapeImageView ivPlayerViewLock = (ShapeImageView) rootView.findViewById(id);
      if (ivPlayerViewLock == null) {
        break missingId;
      }

      id = R.id.lav_player_view_lottie;
      LottieAnimationView lavPlayerViewLottie = (LottieAnimationView) rootView.findViewById(id);
      if (lavPlayerViewLottie == null) {
        break missingId;
      }

      id = R.id.ll_player_view_bottom;
      ShapeLinearLayout llPlayerViewBottom = (ShapeLinearLayout) rootView.findViewById(id);
      if (llPlayerViewBottom == null) {
        break missingId;
      }

      id = R.id.ll_player_view_top;
      ShapeFrameLayout llPlayerViewTop = (ShapeFrameLayout) rootView.findViewById(id);
      if (llPlayerViewTop == null) {
        break missingId;
      }

      id = R.id.sb_player_view_progress;
      AppCompatSeekBar sbPlayerViewProgress = (AppCompatSeekBar) rootView.findViewById(id);
      if (sbPlayerViewProgress == null) {
        break missingId;
      }

      id = R.id.tv_player_view_message;
      SmartTextView tvPlayerViewMessage = (SmartTextView) rootView.findViewById(id);
      if (tvPlayerViewMessage == null) {
        break missingId;
      }

      id = R.id.tv_player_view_play_time;
      AppCompatTextView tvPlayerViewPlayTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvPlayerViewPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_player_view_title;
      AppCompatTextView tvPlayerViewTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvPlayerViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_player_view_total_time;
      AppCompatTextView tvPlayerViewTotalTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvPlayerViewTotalTime == null) {
        break missingId;
      }

      id = R.id.vv_player_view_video;
      // Last of the thirteen lookups. Passing this check means every field will be non-null, as
      // the NonNull annotations promise.
      VideoView vvPlayerViewVideo = (VideoView) rootView.findViewById(id);
      if (vvPlayerViewVideo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all children are found, so a root of the
      // wrong type fails with ClassCastException and not the missing-view message.
      return new PlayerViewBinding((FrameLayout) rootView, cvPlayerViewMessage, ivPlayerViewControl,
          ivPlayerViewLeft, ivPlayerViewLock, lavPlayerViewLottie, llPlayerViewBottom,
          llPlayerViewTop, sbPlayerViewProgress, tvPlayerViewMessage, tvPlayerViewPlayTime,
          tvPlayerViewTitle, tvPlayerViewTotalTime, vvPlayerViewVideo);
    }
    // Converts the numeric ID into its resource name for the error text. This lookup itself throws
    // Resources.NotFoundException if the ID does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
