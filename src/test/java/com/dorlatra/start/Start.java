package com.dorlatra.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlatra.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (not a test): the backend replacement and the app under Robolectric, launched from the manifest's
 * launcher with the app's own Application. After the launch and after each step of -Dsteps (";"-separated:
 * tap:ID or tap:ID#N (N-th view with that id), type:ID=text or type:ID=sms:MOBILE, back, wait:MS) it prints the screen's texts with
 * their view ids and writes the screen as a PNG into -Dshots (default target/start). See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class Start {
    private static final int W = 480, H = 800;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File shots = new File(System.getProperty("shots", "target/start"));
    private CharSequence lastToast;
    private int count;

    @Test
    public void start() throws Exception {
        BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(3000);
        show("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank() || stack.isEmpty()) continue;
            String[] s = step.trim().split(":", 2);
            try {
                switch (s[0]) {
                    case "tap": clickable(find(s[1])).performClick(); break;
                    case "type": ((TextView) find(s[1].split("=", 2)[0])).setText(text(s[1].split("=", 2)[1])); break;
                    case "back": key(roots().get(roots().size() - 1)); break;
                    case "wait": settle(Long.parseLong(s[1])); break;
                    default: throw new AssertionError("unknown step");
                }
            } catch (AssertionError e) {
                System.out.println("\n=== " + step.trim() + ": " + e.getMessage());
                break;
            }
            settle(2000);
            show(step.trim());
        }
    }

    /** "sms:MOBILE" or "sms:MOBILE:SCENE" types the SMS code the backend last sent (login is scene 1). */
    private static String text(String given) {
        String[] p = given.split(":");
        return p[0].equals("sms") ? BackendServer.shared().lastSmsCode(p[1], p.length > 2 ? Integer.parseInt(p[2]) : 1) : given;
    }

    private void open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause();
        stack.add(c);
        c.setup();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper (clock and real time, for the network), starts started activities, drops finished ones. */
    private void settle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) open(next);
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i).pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
                }
            }
        }
    }

    /** Root views of the top activity's windows: the activity's, then its dialogs'. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        View decor = top().getWindow().getDecorView();
        roots.add(decor);
        List<View> all = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                android.view.WindowManagerGlobal.class, "getInstance"), "mViews");
        for (View v : all) {
            Context c = v.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c == top() && v != decor && v.getVisibility() == View.VISIBLE) roots.add(v);
        }
        return roots;
    }

    private View find(String spec) {
        String[] p = spec.split("#");
        int id = top().getResources().getIdentifier(p[0], "id", top().getPackageName());
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), id, found);
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        if (n >= found.size()) throw new AssertionError("no shown view " + spec);
        return found.get(n);
    }

    private void collect(View v, int id, List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static View clickable(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static void key(View root) {
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void show(String step) throws Exception {
        File png = new File(shots, String.format("%02d.png", count++));
        System.out.println("\n=== " + step + " -> " + (stack.isEmpty() ? "(app closed)" : top().getClass().getSimpleName()) + "  " + png);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("  [toast] " + (lastToast = toast));
        if (stack.isEmpty()) return;
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> roots = roots();
        for (View root : roots) {
            if (root != roots.get(0)) {
                System.out.println("  [dialog]");
                canvas.drawColor(0x99000000);
            }
            int w = root == roots.get(0) ? W : Math.min(W, root.getWidth()), h = root == roots.get(0) ? H : Math.min(H, root.getHeight());
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            int gravity = ((WindowManager.LayoutParams) root.getLayoutParams()).gravity;
            canvas.save();
            canvas.translate((W - w) / 2f, (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? H - h : (H - h) / 2f);
            root.draw(canvas);
            canvas.restore();
            print(root);
        }
        shots.mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View v) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().length() > 0 ? t.getText().toString()
                    : v instanceof EditText && t.getHint() != null ? "(" + t.getHint() + ")" : "";
            if (!text.isEmpty()) {
                String id = v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
                System.out.println("  " + id + ": " + text.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
