/*
 * Drives the profile tab from LoginManager: initView binds the layout, sets the fixed texts and
 * wires each entry, and refreshPanel switches between the logged-out and logged-in views and fills
 * in the user and the last song. The fragment is a login callback from initView until
 * onDestroyView, which also drops the binding; onResume removes and re-adds it. The first entry of
 * HistoryFragment's history is the song shown in the recent card and the one the continue action
 * opens.
 */
package app.profile.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.draveria.android.app.AppActivity;
import com.draveria.android.app.AppFragment;
import com.draveria.android.model.SongsModel;
import com.draveria.android.ui.activity.AboutActivity;
import com.draveria.android.ui.activity.CollectionAndHistoryActivity;
import com.draveria.android.ui.activity.PrivacyAndTermsActivity;
import com.draveria.android.ui.activity.SettingsActivity;
import com.zalsavo.miaoyinyue.R;

import java.util.List;

import app.cache.LoginManager;
import app.image.glide.ImageLoader;
import app.ui.binding.ProfileVerticalBinding;
import app.ui.fragment.collection.HistoryFragment;
import app.ui.fragment.collection.SongOpener;

/**
 * The profile tab. Logged out it shows the not-login panel with a login button; logged in it shows
 * the avatar, name, member badge and the song opened last. The panel is refreshed on every resume
 * and when a login is reported.
 */
public final class ProfileVerticalFragment extends AppFragment<AppActivity> implements LoginManager.ILoginCallBack {

    public static final Companion Companion = new Companion();

    /**
     * Set in initView, null after onDestroyView; refreshPanel and onLoginSuccess skip their work
     * while it is null, as a login can be reported after the view is gone.
     */
    private ProfileVerticalBinding binding;

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final ProfileVerticalFragment newInstance() {
            return new ProfileVerticalFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_vertical_layout;
    }

    @Override
    protected void initView() {
        binding = ProfileVerticalBinding.bind(requireView());
        binding.tvTitle.setText("我的");
        binding.ivSettings.setText("设置");
        binding.tvCommonFunctions.setText("常用功能");
        binding.tvRecentTitle.setText("最近学习");
        binding.tvContinue.setText("继续学习");

        binding.ivLogin.setOnClickListener(v -> openLogin());
        binding.clNotLogin.setOnClickListener(v -> openLogin());
        // Logged in, the upgrade button opens payment; otherwise it opens login first.
        binding.ivUpgrade.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            // Null once the fragment is detached; a click then is ignored.
            if (activity == null) {
                return;
            }
            if (LoginManager.INSTANCE.hasLogin()) {
                SongOpener.openPayment(activity);
            } else {
                SongOpener.openLogin(activity);
            }
        });
        binding.llCollection.setOnClickListener(v -> CollectionAndHistoryActivity.Companion.start(requireContext()));
        binding.llPrivacy.setOnClickListener(v -> PrivacyAndTermsActivity.Companion.start(requireContext()));
        binding.ivSettings.setOnClickListener(v -> SettingsActivity.Companion.start(requireContext()));
        binding.llService.setOnClickListener(v -> AboutActivity.Companion.start(requireContext()));
        binding.llComplaint.setOnClickListener(v -> AboutActivity.Companion.start(requireContext()));
        // One listener for both the continue text and the recent card; with an empty history it
        // does nothing, and refreshPanel hides both then.
        View.OnClickListener continueSong = v -> {
            List<SongsModel> history = HistoryFragment.Companion.getHistory();
            FragmentActivity activity = getActivity();
            if (activity != null && !history.isEmpty()) {
                SongOpener.open(activity, history.get(0));
            }
        };
        binding.tvContinue.setOnClickListener(continueSong);
        binding.cvRecentLearning.setOnClickListener(continueSong);

        LoginManager.INSTANCE.addLoginCallBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loginOut() drops every callback, so register again (once) for the next login.
        LoginManager.INSTANCE.removeLoginCallBack(this);
        LoginManager.INSTANCE.addLoginCallBack(this);
        // Run on every resume so login state or history changed on another screen shows here.
        refreshPanel();
    }

    @Override
    public void onLoginSuccess() {
        if (binding != null) {
            refreshPanel();
        }
    }

    private void openLogin() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SongOpener.openLogin(activity);
        }
    }

    private void refreshPanel() {
        if (binding == null) {
            return;
        }
        LoginManager loginManager = LoginManager.INSTANCE;
        boolean login = loginManager.hasLogin();

        // The two visibility values are opposites, so only one of the login panel and the user
        // card shows.
        int notLoginVisibility = login ? View.GONE : View.VISIBLE;
        binding.clNotLogin.setVisibility(notLoginVisibility);
        binding.clNotLoginContent.setVisibility(notLoginVisibility);
        binding.ivLogin.setVisibility(notLoginVisibility);

        int loginVisibility = login ? View.VISIBLE : View.GONE;
        binding.cvUserInfo.setVisibility(loginVisibility);
        binding.ivAvatar.setVisibility(loginVisibility);
        binding.tvUserName.setVisibility(loginVisibility);
        binding.tvMemberBadge.setVisibility(loginVisibility);

        if (login) {
            // The label falls back to the login phone, then to a placeholder, so it is not blank
            // while logged in.
            String name = loginManager.getName();
            if (TextUtils.isEmpty(name)) {
                name = loginManager.getLoginPhone();
            }
            binding.tvUserName.setText(TextUtils.isEmpty(name) ? "未设置昵称" : name);
            String head = loginManager.getHead();
            if (!TextUtils.isEmpty(head)) {
                ImageLoader.with(requireContext()).load(head).into(binding.ivAvatar);
            } else {
                // Without an avatar URL the image is cleared, so a previous user's picture is not
                // left showing.
                binding.ivAvatar.setImageDrawable(null);
            }
            binding.tvMemberBadge.setText(loginManager.isVipUser() ? "会员" : "非会员");
        } else {
            // Logging out blanks the fields too, so nothing of the last user remains in the hidden
            // views.
            binding.tvUserName.setText("");
            binding.ivAvatar.setImageDrawable(null);
            binding.tvMemberBadge.setText("");
        }

        List<SongsModel> history = HistoryFragment.Companion.getHistory();
        // The recent card needs both a login and at least one history entry; a logged-out user
        // with history sees none.
        boolean hasRecent = login && !history.isEmpty();
        int recentVisibility = hasRecent ? View.VISIBLE : View.GONE;
        binding.cvRecentLearning.setVisibility(recentVisibility);
        binding.tvRecentTitle.setVisibility(recentVisibility);
        binding.tvCourseName.setVisibility(recentVisibility);
        binding.tvCourseSubtitle.setVisibility(recentVisibility);
        binding.tvContinue.setVisibility(recentVisibility);
        if (hasRecent) {
            SongsModel last = history.get(0);
            binding.tvCourseName.setText(last.getSongName() == null ? "" : last.getSongName());
            // The subtitle prefers the author and falls back to the group name; a null name or
            // subtitle shows as empty text.
            String subtitle = !TextUtils.isEmpty(last.getSongAuthor()) ? last.getSongAuthor() : last.getSongGroupName();
            binding.tvCourseSubtitle.setText(subtitle == null ? "" : subtitle);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the binding is dropped, so no callback refreshes a view that is
        // going away.
        LoginManager.INSTANCE.removeLoginCallBack(this);
        binding = null;
        super.onDestroyView();
    }
}
