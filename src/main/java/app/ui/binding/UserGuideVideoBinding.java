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

import OOO0.OOOo.O0OOOO;
import OOO0.OOOo.O0OOO0;
import OOO0.oOOo.OO0OO00;

/**
 * 视图绑定：activity_user_guide_video（引导视频页）。
 *  rl_top_bar 内含标题 tv_title 与返回 iv_back；另有 progress_bar、surface_view、video_view。
 */
public final class UserGuideVideoBinding implements OO0OO00 {
  @O0OOOO
  private final FrameLayout rootView;

  @O0OOOO
  public final ImageView back;

  @O0OOOO
  public final ProgressBar progressBar;

  @O0OOOO
  public final RelativeLayout topBar;

  @O0OOOO
  public final SurfaceView surfaceView;

  @O0OOOO
  public final TextView title;

  @O0OOOO
  public final VideoView videoView;

  /**
   * Private; bind is the only caller and passes only views it found, so no field is ever null.
   */
  private UserGuideVideoBinding(@O0OOOO FrameLayout rootView, @O0OOOO ImageView back,
      @O0OOOO ProgressBar progressBar, @O0OOOO RelativeLayout topBar,
      @O0OOOO SurfaceView surfaceView, @O0OOOO TextView title, @O0OOOO VideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.surfaceView = surfaceView;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @O0OOOO
  public FrameLayout OOOO() {
    return rootView;
  }

  @O0OOOO
  public static UserGuideVideoBinding inflate(@O0OOOO LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout's own root, not parent, for bind; parent
   * only supplies layout params. If attachToParent is true, parent must be non-null.
   */
  @O0OOOO
  public static UserGuideVideoBinding inflate(@O0OOOO LayoutInflater inflater,
      @O0OOO0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O0OOOO
  public static UserGuideVideoBinding bind(@O0OOOO View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the failed lookup. Checks run in alphabetical order of resource
    // name, so with several views missing the alphabetically first one is named.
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

      // The root cast runs after all lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when every child exists.
      return new UserGuideVideoBinding((FrameLayout) rootView, back, progressBar, topBar,
          surfaceView, title, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
