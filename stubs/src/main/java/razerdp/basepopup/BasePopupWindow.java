/* Stand-in for BasePopupWindow (razerdp BasePopup): a full-window android.widget.PopupWindow that
 * shows the content view at its gravity over a tinted background, plays the show/dismiss
 * animations, closes on an outside touch or back press unless told not to, and calls its listeners. */
package razerdp.basepopup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BasePopupWindow {

    public enum Priority { LOW }

    public static abstract class OnDismissListener implements PopupWindow.OnDismissListener {
        public OnDismissListener() {
        }

        public abstract void onDismiss();
    }

    public interface OnPopupWindowShowListener {
        void onShowing();
    }

    private final Context context;
    private View contentView;
    private Window window;
    private int popupGravity = Gravity.CENTER;
    private int backgroundColor = Color.parseColor("#8f000000");
    private boolean backPressEnable = true;
    private boolean outSideDismiss = true;
    private boolean keyboardAdaptive;
    private Priority priority;
    private Animation showAnimation;
    private Animation dismissAnimation;
    private OnDismissListener onDismissListener;
    private OnPopupWindowShowListener onPopupWindowShowListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BasePopupWindow(Context context) {
        this.context = TopActivity.of(context);
    }

    public Context getContext() {
        return context;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public void setContentView(int layoutResID) {
        setContentView(createPopupById(layoutResID));
    }

    /**
     * Package-private here, so only code in this package, such as QuickPopupBuilder, can hand in a
     * view; the library's setContentView(View) is public.
     */
    void setContentView(View view) {
        contentView = view;
        onViewCreated(view);
    }

    public void onViewCreated(View contentView) {
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.<T>findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        popupGravity = gravity;
        return this;
    }

    /**
     * Package-private here and reached only through QuickPopupBuilder's config; the library's
     * setBackgroundColor is public.
     */
    BasePopupWindow setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /**
     * Package-private here and reached only through QuickPopupBuilder's config; the library's
     * setBackPressEnable is public.
     */
    BasePopupWindow setBackPressEnable(boolean enable) {
        backPressEnable = enable;
        return this;
    }

    /**
     * Package-private here and reached only through QuickPopupBuilder's config; the library's
     * setOutSideDismiss is public.
     */
    BasePopupWindow setOutSideDismiss(boolean dismiss) {
        outSideDismiss = dismiss;
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation animation) {
        showAnimation = animation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation animation) {
        dismissAnimation = animation;
        return this;
    }

    public BasePopupWindow setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public boolean isKeyboardAdaptive() {
        return keyboardAdaptive;
    }

    public BasePopupWindow setKeyboardAdaptive(boolean adaptive) {
        keyboardAdaptive = adaptive;
        if (window != null) {
            window.setSoftInputMode(softInputMode());
            if (window.isShowing()) window.update();
        }
        return this;
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public BasePopupWindow setOnPopupWindowShowListener(OnPopupWindowShowListener listener) {
        onPopupWindowShowListener = listener;
        return this;
    }

    private boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void showPopupWindow() {
        showPopupWindow(null);
    }

    public void showPopupWindow(final View anchor) {
        if (contentView == null || isShowing() || !(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (activity.isFinishing()) return;
        final View parent = anchor != null ? anchor : activity.getWindow().getDecorView();
        if (parent.getWindowToken() == null) {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    showPopupWindow(anchor);
                }
            });
            return;
        }
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        FrameLayout.LayoutParams lp = params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int gravity = anchor != null
                ? Gravity.TOP | (popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK) : popupGravity;
        lp.gravity = gravity == 0 ? Gravity.CENTER : gravity;
        root.addView(contentView, lp);
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
                Rect hit = new Rect();
                contentView.getHitRect(hit);
                if (!hit.contains((int) event.getX(), (int) event.getY()) && outSideDismiss) {
                    dismiss();
                }
                return true;
            }
        });

        window = new Window(root);
        window.setSoftInputMode(softInputMode());
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) onDismissListener.onDismiss();
            }
        });
        if (anchor != null) {
            window.showAsDropDown(anchor);
        } else {
            window.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
        if (showAnimation != null) contentView.startAnimation(showAnimation);
        if (onPopupWindowShowListener != null) onPopupWindowShowListener.onShowing();
    }

    public void dismiss() {
        if (!isShowing()) return;
        if (dismissAnimation == null) {
            window.dismissNow();
            return;
        }
        final Window closing = window;
        contentView.startAnimation(dismissAnimation);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closing.dismissNow();
            }
        }, dismissAnimation.getDuration());
    }

    private int softInputMode() {
        return keyboardAdaptive ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    /** The PopupWindow itself; a back press reaches dismiss() here and is ignored when disabled. */
    private class Window extends PopupWindow {
        private boolean closing;

        Window(View root) {
            super(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setClippingEnabled(false);
        }

        void dismissNow() {
            closing = true;
            dismiss();
        }

        @Override
        public void dismiss() {
            if (closing || backPressEnable) super.dismiss();
        }
    }

    /** The Activity a popup shows in: the given one, or for an application context the resumed one
     * (until a resume is seen in this Application, the last Activity that made a popup). */
    static final class TopActivity implements Application.ActivityLifecycleCallbacks {
        private static TopActivity tracker;
        private Application app;
        private Activity resumed;

        static Context of(Context context) {
            Context c = context;
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                Context base = ((ContextWrapper) c).getBaseContext();
                if (base == null || base == c) break;
                c = base;
            }
            if (c instanceof Activity) {
                track(((Activity) c).getApplication());
                if (tracker != null && tracker.resumed == null) tracker.resumed = (Activity) c;
                return c;
            }
            if (context == null) return null;
            if (context.getApplicationContext() instanceof Application) {
                track((Application) context.getApplicationContext());
            }
            if (tracker == null) return context;
            Activity top = tracker.resumed != null ? tracker.resumed : fromActivityThread();
            return top != null ? top : context;
        }

        private static void track(Application app) {
            if (app != null && (tracker == null || tracker.app != app)) {
                tracker = new TopActivity();
                tracker.app = app;
                app.registerActivityLifecycleCallbacks(tracker);
            }
        }

        /** Before tracking started: the framework's record of a running, not paused activity. */
        private static Activity fromActivityThread() {
            try {
                Object thread = android.app.ActivityThread.currentActivityThread();
                java.lang.reflect.Field f = thread.getClass().getDeclaredField("mActivities");
                f.setAccessible(true);
                Activity found = null;
                for (Object record : ((java.util.Map<?, ?>) f.get(thread)).values()) {
                    java.lang.reflect.Field a = record.getClass().getDeclaredField("activity");
                    java.lang.reflect.Field p = record.getClass().getDeclaredField("paused");
                    a.setAccessible(true);
                    p.setAccessible(true);
                    Activity activity = (Activity) a.get(record);
                    if (activity != null && !activity.isFinishing() && !p.getBoolean(record)) found = activity;
                }
                return found;
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (resumed == activity) resumed = null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
