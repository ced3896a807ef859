package app.profile.mine;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

@Metadata(d1 = {"\0\u0017\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016\u00a8\u0006\u0006"}, d2 = {"com/draveria/android/ui/fragment/mine/ProfileFragment$setViewShowState$1", "Landroid/animation/AnimatorListenerAdapter;", "onAnimationEnd", "", "animation", "Landroid/animation/Animator;", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
    public final View view;

    public HideViewOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NotNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.view.setVisibility(View.GONE);
    }
}
