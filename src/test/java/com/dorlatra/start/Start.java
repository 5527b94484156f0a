/*
 * Runs the app interactively under Robolectric instead of testing it. stack holds one
 * ActivityController per open activity in launch order, and its last entry is the top activity
 * that each step acts on. open receives every started intent: it runs the ones aimed at this app,
 * brings a singleTask activity back to the front, and parks intents for other apps in others until
 * allow or pick answers them. settle advances the main looper in 100 ms slices, feeds newly
 * started intents to open, and destroys finished activities, resuming whichever activity becomes
 * the top. show and print capture the top activity and its dialog windows after each step, and a
 * step failing with an AssertionError ends the run after printing the reason.
 */
package com.dorlatra.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorlatra.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The start (not a test): the backend replacement and the app under Robolectric, launched from the manifest's
 * launcher with the app's own Application. After the launch and after each step of -Dsteps (";"-separated:
 * tap:ID, tap:ID#N (N-th view with that id) or tap:ID>C (its child C), type:ID=text or type:ID=sms:MOBILE, back, wait:MS, allow, pick:FILE) it prints the
 * screen's texts with their view ids and writes the screen as a PNG into -Dshots (default target/start). The phone has shared
 * storage; intents for other apps are printed and wait for an answer: allow grants a permission request, pick:FILE answers
 * the image chooser or the camera with that picture. A singleTask activity already open comes to the front. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class Start {
    /**
     * 320dp by 533dp at hdpi (1.5 px per dp) gives 480 by 800 px, the screen size of the
     * qualifiers.
     */
    private static final int W = 480, H = 800;

    /**
     * Activities run in launch order; the last entry is the top one that find, roots and back act
     * on.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Requests to other apps not yet answered, each with the activity that made it. */
    private final List<Map.Entry<Activity, Intent>> others = new ArrayList<>();
    /**
     * Holds the short form of the latest intent for another app; show prints it once and then
     * clears it.
     */
    private String otherApp;
    private final File shots = new File(System.getProperty("shots", "target/start"));
    /**
     * Lets show print each toast only once, the first time it is the latest.
     */
    private Toast lastToast;
    /**
     * Numbers the screenshots 00.png, 01.png and so on, in the order show is called.
     */
    private int count;

    @Test
    public void start() throws Exception {
        BackendServer.shared();
        // Adds an external "sdcard" directory, so the app finds shared storage.
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent goes through open like any other started intent.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(3000);
        show("start");
        // An empty -Dsteps splits into one blank step, which is skipped; once the app has closed,
        // every remaining step is skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank() || stack.isEmpty()) continue;
            // The split stops at the first colon, so "type:et_code=sms:13900000000" yields "type"
            // and "et_code=sms:13900000000".
            String[] s = step.trim().split(":", 2);
            try {
                switch (s[0]) {
                    case "tap": clickable(find(s[1])).performClick(); break;
                    // Splits at the first "=": "et_phone=139" gives the id et_phone, and text()
                    // then resolves "139".
                    case "type": ((TextView) find(s[1].split("=", 2)[0])).setText(text(s[1].split("=", 2)[1])); break;
                    // The back key goes to the last root, which is the topmost dialog if one is
                    // shown and the activity's decor view otherwise.
                    case "back": key(roots().get(roots().size() - 1)); break;
                    case "wait": settle(Long.parseLong(s[1])); break;
                    case "allow": allow(); break;
                    case "pick": pick(new File(s[1])); break;
                    default: throw new AssertionError("unknown step");
                }
            } catch (AssertionError e) {
                System.out.println("\n=== " + step.trim() + ": " + e.getMessage());
                break;
            }
            // Each step gets two simulated seconds to settle before the screen is captured.
            settle(2000);
            show(step.trim());
        }
    }

    /** "sms:MOBILE" or "sms:MOBILE:SCENE" types the SMS code the backend last sent (login is scene 1). */
    private static String text(String given) {
        // "sms:139:2" looks up the code sent to 139 for scene 2, and "sms:139" uses scene 1; any
        // text whose first ":"-part is not "sms" is typed unchanged.
        String[] p = given.split(":");
        return p[0].equals("sms") ? BackendServer.shared().lastSmsCode(p[1], p.length > 2 ? Integer.parseInt(p[2]) : 1) : given;
    }

    /** Grants what the pending permission request asks, as a user tapping "allow" on the system's screen. */
    private void allow() {
        // The permission request has no component in this app, so open parked it in others
        // together with the activity that asked.
        Map.Entry<Activity, Intent> request = other("android.content.pm.action.REQUEST_PERMISSIONS");
        String[] names = request.getValue().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // new int[n] is all zeros, which is PackageManager.PERMISSION_GRANTED, so every requested
        // permission reads as granted.
        answer(request, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
    }

    /** Answers the pending image chooser with the file as a gallery's content:// address, or the pending camera with its picture. */
    private void pick(File file) throws Exception {
        if (!file.isFile()) throw new AssertionError("no file " + file);
        // Takes the newest pending chooser or camera request, whichever came last.
        Map.Entry<Activity, Intent> request = other(Intent.ACTION_GET_CONTENT, MediaStore.ACTION_IMAGE_CAPTURE);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getValue().getAction())) {
            // The camera is answered with a Bitmap decoded from the file and placed in the "data"
            // extra.
            answer(request, new Intent().putExtra("data", BitmapFactory.decodeFile(file.getPath())));
            return;
        }
        // The file is copied into the requesting activity's cache dir so FileProvider can serve
        // it; the authority is the package name, so the manifest's provider must use that
        // authority and cover this directory, or getUriForFile throws.
        File copy = new File(request.getKey().getCacheDir(), "gallery_" + file.getName());
        Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        answer(request, new Intent().setData(FileProvider.getUriForFile(request.getKey(), request.getKey().getPackageName(), copy)));
    }

    private Map.Entry<Activity, Intent> other(String... actions) {
        // The search runs newest first, and the match is removed so that each request is answered
        // only once.
        for (int i = others.size() - 1; i >= 0; i--) {
            if (Arrays.asList(actions).contains(others.get(i).getValue().getAction())) return others.remove(i);
        }
        throw new AssertionError("no pending " + String.join(" or ", actions));
    }

    private static void answer(Map.Entry<Activity, Intent> request, Intent result) {
        // Robolectric matches the answered intent to the request code it was started with and
        // delivers RESULT_OK to the requester's onActivityResult.
        shadowOf(request.getKey()).receiveResult(request.getValue(), Activity.RESULT_OK, result);
    }

    private void open(Intent intent) throws ClassNotFoundException, PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // An intent with no component, including an implicit one within this app, or with another
        // package's component is never run; it is recorded against the current top activity.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            others.add(new AbstractMap.SimpleEntry<>(top(), intent));
            otherApp = intent.toShortString(false, true, true, false);
            return;
        }
        // For a singleTask target already on the stack, every activity above it is destroyed and
        // it receives onNewIntent; with Main, Detail, Login open, opening Main destroys Login and
        // then Detail.
        if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    while (stack.size() > i + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
                    stack.get(i).newIntent(intent).resume();
                    return;
                }
            }
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        // The old top is paused before the new activity starts, unless it is already finishing, in
        // which case settle destroys it later.
        if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause();
        stack.add(c);
        c.setup();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper (clock and real time, for the network), starts started activities, drops finished ones. */
    private void settle(long ms) throws Exception {
        // The time runs in 100 ms slices, so 2000 gives 20 and 150 gives 2; each slice also sleeps
        // 40 ms of real time so network threads can answer.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(40);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) open(next);
            // The walk runs backwards so removals don't shift entries not yet checked, and the new
            // top is resumed only when the top itself was removed.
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
        // The decor view comes first, so roots.get(0) is always the activity's own window.
        View decor = top().getWindow().getDecorView();
        roots.add(decor);
        // WindowManagerGlobal keeps every window's root view in its private mViews list, which is
        // read here by reflection.
        List<View> all = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                android.view.WindowManagerGlobal.class, "getInstance"), "mViews");
        for (View v : all) {
            Context c = v.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c == top() && v != decor && v.getVisibility() == View.VISIBLE) roots.add(v);
        }
        return roots;
    }

    /** ID, ID#N (the N-th shown view with that id) or either with >C (its child C). */
    private View find(String spec) {
        // "grid#1>0" gives the id name grid, n = 1 and child 0, which is the first child of the
        // second shown view with id grid; an unknown name gives id 0, which no view matches.
        String[] c = spec.split(">");
        String[] p = c[0].split("#");
        int id = top().getResources().getIdentifier(p[0], "id", top().getPackageName());
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        // Roots are walked last first, so views in the topmost dialog come before the activity's
        // own and index 0 prefers the dialog.
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), id, found);
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 0;
        if (n >= found.size()) throw new AssertionError("no shown view " + spec);
        // With >C the found view must be a ViewGroup, and a child index out of range gives null.
        return c.length > 1 ? ((ViewGroup) found.get(n)).getChildAt(Integer.parseInt(c[1])) : found.get(n);
    }

    private void collect(View v, int id, List<View> out) {
        // Hidden subtrees are skipped, so #N counts only views on screen.
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static View clickable(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static void key(View root) {
        // Both the down and the up event go to the same root, so that window sees one complete
        // back press.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void show(String step) throws Exception {
        File png = new File(shots, String.format("%02d.png", count++));
        System.out.println("\n=== " + step + " -> " + (stack.isEmpty() ? "(app closed)" : top().getClass().getSimpleName()) + "  " + png);
        Toast toast = ShadowToast.getLatestToast();
        // A toast is printed only when it is a different object from the one seen at the previous
        // show.
        if (toast != null && toast != lastToast) System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        lastToast = toast;
        if (otherApp != null) System.out.println("  [other app] " + otherApp);
        otherApp = null;
        // When the app has closed, only the header line is printed and no image is written.
        if (stack.isEmpty()) return;
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> roots = roots();
        for (View root : roots) {
            if (root != roots.get(0)) {
                System.out.println("  [dialog]");
                // Before each dialog, everything drawn so far is dimmed with black at alpha 0x99,
                // about 60 percent.
                canvas.drawColor(0x99000000);
            }
            // The activity fills 480 by 800; a dialog keeps its own size capped to the screen, so
            // a 400 by 300 centred dialog is drawn at (40, 250), or at y 500 with bottom gravity.
            int w = root == roots.get(0) ? W : Math.min(W, root.getWidth()), h = root == roots.get(0) ? H : Math.min(H, root.getHeight());
            // Each root is measured and laid out at exactly this size right before it is drawn, so
            // the picture matches the size used for placing it.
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

    /** Prints the shown texts under v with their view ids (the library example uses it too). */
    public static void print(View v) {
        // Views that are not shown, or that are fully clipped off screen, are skipped along with
        // their children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty EditText prints its hint in parentheses, and any other empty text prints
            // nothing.
            String text = t.getText().length() > 0 ? t.getText().toString()
                    : v instanceof EditText && t.getHint() != null ? "(" + t.getHint() + ")" : "";
            if (!text.isEmpty()) {
                // A view without an id prints "-" in place of its resource entry name.
                String id = v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
                // Newlines become spaces, so each view prints on a single line.
                System.out.println("  " + id + ": " + text.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
