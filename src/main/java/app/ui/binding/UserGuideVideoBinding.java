/*
 * Binds the guide-video screen: a FrameLayout root with a top bar holding the title and back
 * image, a progress bar, a SurfaceView and a VideoView. Both inflate overloads pass the freshly
 * inflated root to bind. bind looks up six ids in turn and throws naming the first one absent. The
 * holder only stores references; it starts no playback and sets no content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定：activity_user_guide_video（引导视频页）。
 *  rl_top_bar 内含标题 tv_title 与返回 iv_back；另有 progress_bar、surface_view、video_view。
 */
public final class UserGuideVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView videoView;

  private UserGuideVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout topBar,
      @NonNull SurfaceView surfaceView, @NonNull TextView title, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.surfaceView = surfaceView;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuideVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // rl_top_bar is checked after iv_back even though it contains it, so if the top bar and its
      // children are all gone, iv_back is the id reported.
      id = R.id.rl_top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check: a root of another type passes all six lookups and
      // then fails with ClassCastException.
      return new UserGuideVideoBinding((FrameLayout) rootView, back, progressBar, topBar,
          surfaceView, title, videoView);
    }
    // id is still the last id tried, for example R.id.video_view when only the VideoView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
