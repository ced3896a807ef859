package app.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@Metadata(d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010$\n\u0002\u0010\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002JA\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2&\u0010\u000b\u001a\"\u0012\u0018\u0012\u0016\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\n\u0012\u0006\u0012\u0004\u0018\u00010\n0\u000e0\r\u0012\u0004\u0012\u00020\u000f0\f\u00f8\u0001\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0010"}, d2 = {"Lcom/draveria/android/utils/AliPay;", "", "()V", "payLock", "Ljava/util/concurrent/atomic/AtomicBoolean;", "startPay", "", "activity", "Landroid/app/Activity;", "orderInfo", "", "onResult", "Lkotlin/Function1;", "Lkotlin/Result;", "", "", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class AliPayHelper {
    @NotNull
    public static final AliPayHelper INSTANCE = new AliPayHelper();
    @NotNull
    private static final AtomicBoolean payLock = new AtomicBoolean(false);
    
    private AliPayHelper() {
        super();
    }
    
    public static final AtomicBoolean getPayLock() {
        return payLock;
    }
    
    public final boolean startPay(@NotNull final Activity activity, @NotNull final String orderInfo, @NotNull final AliPayAction onResult) {
        // Only one payment may run at a time.
        if (payLock.getAndSet(true)) {
            onResult.onFailed();
            return false;
        }
        // The payment call blocks, so it runs on a new, started thread.
        ThreadsKt.thread(true, false, null, null, -1, new PayAction(activity, orderInfo, onResult));
        return true;
    }
    
    @Metadata(d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
    public static final class PayAction extends Lambda implements Function0 {
        public final Activity activity;
        public final String orderInfo;
        public final AliPayAction onResult;
        
        public PayAction(final Activity activity, final String orderInfo, final AliPayAction onResult) {
            super(0);
            this.activity = activity;
            this.orderInfo = orderInfo;
            this.onResult = onResult;
        }
        
        @Override()
        public Object invoke() {
            runPay();
            return Unit.INSTANCE;
        }
        
        public final void runPay() {
            try {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Timber.i("ali pay result: " + result);
                // resultStatus 9000 is success, 8000 and 6004 are still being processed, 6001 is a
                // cancel by the user; anything else is a failure.
                String status = result == null ? null : result.get("resultStatus");
                if ("9000".equals(status)) {
                    onResult.onSuccess();
                } else if ("8000".equals(status) || "6004".equals(status)) {
                    onResult.onPending();
                } else if ("6001".equals(status)) {
                    onResult.onCancelled();
                } else {
                    onResult.onFailed();
                }
            } catch (Throwable e) {
                onResult.onFailed();
            } finally {
                getPayLock().set(false);
            }
        }
    }

    /** The outcome of a payment, reported on the payment thread. */
    public interface AliPayAction {
        void onSuccess();

        void onPending();

        void onFailed();

        void onCancelled();
    }
}
