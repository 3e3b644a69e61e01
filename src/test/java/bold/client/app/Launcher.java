package bold.client.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of the start: launches the app from the manifest's launcher activity under
 * Robolectric, pumps the main looper, relays the user's steps, prints the screen and saves a PNG.
 * Not matched by surefire's default includes; bin/start runs it:
 *   mvn -q test -Dtest=Launcher -Dlauncher.steps='tap:re-enter; type:ip_et=127.0.0.1:18080; tap:sure'
 * Steps (';' or newline separated): tap:&lt;view id name or visible text&gt;,
 * type:&lt;view id name or hint&gt;=&lt;text&gt;, back, reopen (the user starts the app again), wait:&lt;ms&gt;,
 * screen (print the screen now). After each step the main looper is pumped for launcher.settle ms
 * (default 2000) so that answers from the network arrive.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** activities started for a result: the child, the activity that waits, and its request */
    private final java.util.Map<Activity, Object[]> forResult = new java.util.HashMap<>();
    private Application app;
    private long settleMs;
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private int toastsSeen;
    private int shots;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        settleMs = Long.parseLong(System.getProperty("launcher.settle", "2000"));
        System.out.println("application " + app.getClass().getName());
        connectNetwork();
        launch();
        String steps = System.getProperty("launcher.steps", "");
        for (String step : steps.split("[;\n]")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            run(step);
            settle(settleMs);
        }
        printScreen();
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
    }

    /** The device is on a Wi-Fi network with internet access, as a phone would be. */
    private void connectNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The user taps the app's icon: the manifest's launcher activity starts in a new task. */
    private void launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("no LAUNCHER activity in the manifest of " + app.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        System.out.println("launching " + intent.getComponent().flattenToShortString());
        open(intent);
        settle(settleMs);
    }

    private void run(String step) throws Exception {
        Activity activity = current();
        if (step.equals("back")) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else if (step.equals("reopen")) {
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> c = stack.pop();
                c.get().finish();
                c.pause().stop().destroy();
            }
            launch();
        } else if (step.equals("screen")) {
            printScreen();
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5).trim()));
        } else if (step.startsWith("tap:")) {
            String what = step.substring(4).trim();
            View view = find(what, false);
            View target = view;
            while (target != null && !target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            if (target == null || !target.isClickable()) {
                target = view;
            }
            System.out.println("  tap " + describe(target) + ": " + target.performClick());
        } else if (step.startsWith("type:")) {
            String rest = step.substring(5);
            int eq = rest.indexOf('=');
            if (eq < 0) {
                throw new AssertionError("type:<field>=<text> expected, got " + step);
            }
            View view = find(rest.substring(0, eq).trim(), true);
            if (!(view instanceof EditText)) {
                throw new AssertionError("not a text field: " + describe(view));
            }
            view.requestFocus();
            ((EditText) view).setText(rest.substring(eq + 1));
            System.out.println("  typed into " + describe(view));
        } else {
            throw new AssertionError("unknown step: " + step);
        }
    }

    private Activity current() {
        if (stack.isEmpty()) {
            throw new AssertionError("no activity is showing");
        }
        return stack.peek().get();
    }

    /** Pumps the main looper for ms, following the activities the app starts and finishes. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            // the app's clock moves with the real one, so its delays and debounced clicks behave
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            follow();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        } while (System.currentTimeMillis() < end);
        printToasts();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Activity parent = stack.isEmpty() ? null : stack.peek().get();
            org.robolectric.shadows.ShadowActivity.IntentForResult request =
                    parent == null ? null : shadowOf(parent).getNextStartedActivityForResult();
            open(next);
            if (request != null && !stack.isEmpty()) {
                forResult.put(stack.peek().get(), new Object[]{parent, request.intent});
            }
        }
        // the system's permission dialog: the user allows what the app asks
        if (!stack.isEmpty()) {
            Activity top = stack.peek().get();
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
            if (asked != null && answered.add(asked)) {
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                System.out.println("system permission dialog: allowed " + String.join(", ", asked.requestedPermissions));
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            }
        }
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            ActivityController<? extends Activity> top = stack.peek();
            if (top.get().isFinishing()) {
                stack.pop();
                System.out.println("finished " + top.get().getClass().getName());
                top.pause().stop().destroy();
                Object[] waiting = forResult.remove(top.get());
                if (waiting != null && !stack.isEmpty() && stack.peek().get() == waiting[0]) {
                    shadowOf((Activity) waiting[0]).receiveResult((Intent) waiting[1],
                            shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
                }
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume().visible();
                }
                changed = true;
            }
        }
        // finished activities below the top go without showing again
        List<ActivityController<? extends Activity>> gone = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            if (c != stack.peek() && c.get().isFinishing()) {
                gone.add(c);
            }
        }
        for (ActivityController<? extends Activity> c : gone) {
            stack.remove(c);
            c.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (intent.getComponent() == null) {
            // the system's own screens: the overlay setting is granted as a user there would; others are not here
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) {
                ShadowSettings.setCanDrawOverlays(true);
                System.out.println("system settings: overlay permission granted");
                // the app is behind the system's screen meanwhile, and back when the user leaves it
                if (!stack.isEmpty()) {
                    stack.peek().pause().stop().restart().start().resume();
                }
            } else {
                System.out.println("no activity here for " + intent);
            }
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    ActivityController<? extends Activity> c = stack.pop();
                    c.get().finish();
                    c.pause().stop().destroy();
                }
            }
            if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                stack.peek().pause().stop();
            }
            System.out.println("started " + cls.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
            stack.push(controller);
        } catch (ClassNotFoundException e) {
            System.out.println("cannot start " + intent + ": " + e);
        }
    }

    /** A view of the current screen (activity, then its dialogs) by id name, text or hint. */
    private View find(String what, boolean field) {
        List<View> roots = roots();
        for (View root : roots) {
            View v = byId(root, what);
            if (v != null) {
                return v;
            }
        }
        for (View root : roots) {
            View v = byText(root, what, field);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("nothing on screen named or showing \"" + what + "\"");
    }

    /** The dialog showing over the current activity, if any. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return null;
        }
        Activity owner = dialog.getOwnerActivity();
        android.content.Context context = dialog.getContext();
        while (owner == null && context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                owner = (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return owner == null || owner == current() ? dialog : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    private View byId(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (name.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View v = byId(group.getChildAt(i), name);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private View byText(View view, String text, boolean field) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence shown = field ? tv.getHint() : tv.getText();
            if (shown != null && shown.toString().trim().equalsIgnoreCase(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View v = byText(group.getChildAt(i), text, field);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String describe(View view) {
        String id = idName(view);
        return view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    private void printToasts() {
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            android.widget.Toast toast = toasts.get(i);
            String text = ShadowToast.getTextOfLatestToast();
            View v = toast.getView();
            if (v != null) {
                text = texts(v);
            } else if (i != toasts.size() - 1) {
                text = "(toast)";
            }
            System.out.println("toast: " + text);
        }
        toastsSeen = toasts.size();
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String t = texts(group.getChildAt(i));
                if (!t.isEmpty()) {
                    sb.append(sb.length() == 0 ? "" : " ").append(t);
                }
            }
        }
        return sb.toString();
    }

    private void printScreen() throws Exception {
        Activity activity = current();
        System.out.println("=== screen: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "");
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("=== dialog: " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), "");
        }
        File png = save(activity.getWindow().getDecorView(), "screen-" + (++shots));
        System.out.println("=== png: " + png.getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            line.append(" \"").append(tv.getText()).append('"');
            if (tv.getText().length() == 0 && tv.getHint() != null) {
                line.append(" hint=\"").append(tv.getHint()).append('"');
            }
            if (!tv.isEnabled()) {
                line.append(" (disabled)");
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static File save(View root, String name) throws Exception {
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
