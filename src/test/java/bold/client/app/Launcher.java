/*
 * Drives the app as a user would, inside one Robolectric test. start() builds the device (network,
 * album, storage, microphone), launches the launcher activity, runs each step of launcher.steps
 * and pumps the main looper after each one. Activities live in a stack of controllers that open,
 * toFront and follow keep in step with what the app starts and finishes, including results and
 * permission requests. Steps reach their views through find, which searches added windows, the
 * current dialog and then the activity. Output is text on standard out plus one PNG per printed
 * screen.
 */
package bold.client.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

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
 * Steps (';' or newline separated): tap:&lt;view id name or visible text&gt; (a disabled view ignores it),
 * longpress:&lt;view&gt;, hold:&lt;view&gt;=&lt;ms&gt; (press and hold, then let go),
 * draw:&lt;view&gt;=&lt;cells&gt; (a stroke through cells 1-9 of a 3x3 grid over the view, row by row),
 * type:&lt;view id name or hint&gt;=&lt;text&gt; (the cursor after the text), ime:&lt;field&gt; (the keyboard's
 * action key), link:&lt;text&gt; (a link inside a text), qrpicture:&lt;text&gt; (a picture of that QR code is
 * added to the album), back, reopen (the user starts the app again), wait:&lt;ms&gt;, screen (print the
 * screen now). A view is named name#n for the n-th of several with one id name or text (top to bottom,
 * then left to right). After each step the main looper is pumped for launcher.settle ms (default 2000)
 * so that answers from the network arrive.
 * The device: an album (MediaStore) with three pictures, a short video and a text file, made here as
 * placeholders; a microphone that records silence as long as held; windows added through the
 * WindowManager printed and tappable (toast windows printed as toasts); singleTask, singleInstance and
 * reordered activities brought to the front; started and stopped services and WebViews' urls printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {Launcher.Microphone.class, Launcher.Retriever.class})
public class Launcher {

    // Controllers of the live activities, topmost first: push and peek work at the head.
    // current(), roots() and follow() all read the head, so whatever stands there is treated as
    // the showing activity.
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** activities started for a result: the child, the activity that waits, and its request */
    private final java.util.Map<Activity, Object[]> forResult = new java.util.HashMap<>();
    // The application Robolectric built from the manifest. Every system service and shadow the
    // host touches is reached through it.
    private Application app;
    private long settleMs;
    // How many of the app's shown toasts are already printed. printToasts starts after them, so
    // each toast is printed once.
    private int toastsSeen;
    private DeviceMedia media;
    // Counts qrpicture steps and numbers their files qr-1.png, qr-2.png and so on.
    private int qrPictures;
    // Toast windows already printed. They are held weakly, so the set does not keep removed
    // windows alive.
    private final java.util.Set<View> toastWindows = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    // Numbers the screenshots screen-1.png, screen-2.png, one per printScreen call.
    private int shots;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // launcher.settle gives how many real milliseconds the looper is pumped after each step. A
        // value that is not a number fails the run with NumberFormatException before anything
        // starts.
        settleMs = Long.parseLong(System.getProperty("launcher.settle", "2000"));
        System.out.println("application " + app.getClass().getName());
        // The network and the album are set up before launch, so the first screen already finds
        // them.
        connectNetwork();
        deviceMedia();
        // the speaker plays any source: an AAC (ADTS) file as long as its frames last, anything else a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(playLength(source), 0));
        launch();
        String steps = System.getProperty("launcher.steps", "");
        // Steps are split on ';' or a newline, so a step's own text cannot contain either, and
        // blank pieces are skipped. Example: 'tap:a; ; wait:500' runs two steps.
        for (String step : steps.split("[;\n]")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            try {
                run(step);
            } catch (AssertionError e) {
                // the user sees the screen on which the step could not be done
                printScreen();
                throw e;
            }
            // Each step is followed by the same settle, so network answers and delayed UI work can
            // arrive before the next step looks for its view.
            settle(settleMs);
        }
        printScreen();
        // Each activity left is taken through pause, stop and destroy, so its teardown runs before
        // the media provider's database is closed.
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        media.shutdown();
    }

    /** The device is on a Wi-Fi network with internet access, as a phone would be. */
    private void connectNetwork() {
        // The capabilities are registered on the active network, so code that checks
        // NET_CAPABILITY_INTERNET or the Wi-Fi transport sees a connected phone.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * The device's album and files, made here as plain placeholders: three pictures (one solid colour
     * each), a short video (its length and frame known to the media retriever) and a text file.
     */
    private void deviceMedia() throws Exception {
        // The provider is registered under MediaStore's authority, so the app's ContentResolver
        // calls on MediaStore uris reach DeviceMedia.
        media = Robolectric.buildContentProvider(DeviceMedia.class).create(MediaStore.AUTHORITY).get();
        int[] colours = {0xffd04040, 0xff40a050, 0xff4060d0};
        for (int i = 0; i < colours.length; i++) {
            // Each picture is 480 by 640 and is saved through picture(), which also writes its
            // media row.
            Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colours[i]);
            picture(picture, "picture-" + (i + 1) + ".jpg");
        }
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        // The repeated 24-byte line, written 200 times, gives a 4800-byte file.
        File video = new File(movies, "clip-1.mp4");
        // pickers pass over files under 1 KB
        java.nio.file.Files.write(video.toPath(), "placeholder video, 3 s\n".repeat(200).getBytes());
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff806020);
        // Metadata and frame 0 are registered under this exact path. Retriever maps byte-identical
        // copies back to it, so copies get the same answers.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, frame);
        // The row's width, height and 3000 ms duration match what the retriever reports for the
        // file.
        media.add(video, "video/mp4", 320, 240, 3000);
        Retriever.video = video;
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        File notes = new File(downloads, "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "A text file on the device.\n".getBytes());
        // text/plain is neither image, video nor audio, so add() inserts this row through the
        // generic files uri, with media_type 0 and no size or length.
        media.add(notes, "text/plain", 0, 0, 0);
        System.out.println("device media: 3 pictures, a video and a file");
        // the device's storage (StatFs): 16 GB, 8 GB of it free, mounted
        ShadowStatFs.registerStats("/", 4 << 20, 2 << 20, 2 << 20);
        // The external storage is reported as mounted, so code that checks the storage state
        // before saving goes on.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A picture saved in the camera's album, listed first. */
    private File picture(Bitmap bitmap, String name) throws Exception {
        // Files go to DCIM/Camera. add() records relative_path 'Camera/', and insert's rising
        // dates make each new picture the newest row.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        File file = new File(camera, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // A name ending in .png is saved as PNG with a matching mime type; any other name is
            // saved as JPEG at quality 90.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        media.add(file, name.endsWith(".png") ? "image/png" : "image/jpeg", bitmap.getWidth(), bitmap.getHeight(), 0);
        return file;
    }

    /** The user taps the app's icon: the manifest's launcher activity starts in a new task. */
    private void launch() throws Exception {
        // The package manager resolves the manifest's MAIN/LAUNCHER activity. Without one, nothing
        // can start and the run fails at once.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("no LAUNCHER activity in the manifest of " + app.getPackageName());
        }
        // NEW_TASK, as a tap on the home screen icon starts the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        System.out.println("launching " + intent.getComponent().flattenToShortString());
        open(intent);
        settle(settleMs);
    }

    // Handles one step by its prefix. A step matching none throws AssertionError, which start()
    // turns into a printed screen and a failed run. Only reopen runs without a current activity,
    // because current() throws on an empty stack.
    private void run(String step) throws Exception {
        // the user can start the app again once it has closed
        Activity activity = step.equals("reopen") ? null : current();
        if (step.equals("back")) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else if (step.equals("reopen")) {
            // Each activity is finished and destroyed first, so the launcher activity starts again
            // on an empty stack.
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
            // The tap goes to the nearest clickable ancestor, because a text or image inside a
            // clickable row does not take the click itself. The value printed is what performClick
            // returned.
            View target = handler(find(step.substring(4).trim(), false), false);
            // a disabled view takes the touch and does nothing, as on a device
            System.out.println("  tap " + describe(target) + ": "
                    + (target.isEnabled() ? target.performClick() : "disabled, nothing happens"));
        } else if (step.startsWith("longpress:")) {
            View target = handler(find(step.substring(10).trim(), false), true);
            System.out.println("  long-press " + describe(target));
            // The hold lasts the long-press timeout plus 300 ms, so the view's long-press callback
            // fires while the finger is down.
            stroke(target, new float[][]{{0.5f, 0.5f}}, ViewConfiguration.getLongPressTimeout() + 300);
        } else if (step.startsWith("hold:")) {
            // split takes the last '=', so 'hold:send=1500' gives the view 'send' and 1500 ms.
            String[] what = split(step.substring(5), "hold:<view>=<ms>");
            View target = find(what[0], false);
            System.out.println("  hold " + describe(target) + " for " + what[1] + " ms");
            stroke(target, new float[][]{{0.5f, 0.5f}}, Long.parseLong(what[1]));
        } else if (step.startsWith("draw:")) {
            String[] what = split(step.substring(5), "draw:<view>=<cells 1-9>");
            View target = find(what[0], false);
            float[][] points = new float[what[1].length()][];
            for (int i = 0; i < points.length; i++) {
                int cell = what[1].charAt(i) - '1';
                // Any character outside 1-9, including 0, fails the step.
                if (cell < 0 || cell > 8) {
                    throw new AssertionError("cells 1-9 of a 3x3 grid expected, got " + what[1]);
                }
                // Each digit gives the centre of its grid cell as fractions of the view's size:
                // cell 1 is (1/6, 1/6), cell 5 is (3/6, 3/6) and cell 9 is (5/6, 5/6).
                points[i] = new float[]{(cell % 3 * 2 + 1) / 6f, (cell / 3 * 2 + 1) / 6f};
            }
            System.out.println("  draw " + what[1] + " on " + describe(target));
            // holdMs 0 still pumps the looper once, because settle is a do-while, before the
            // finger starts to move.
            stroke(target, points, 0);
        } else if (step.startsWith("ime:")) {
            View view = find(step.substring(4).trim(), true);
            if (!(view instanceof TextView)) {
                throw new AssertionError("not a text field: " + describe(view));
            }
            // Only the action bits of imeOptions count. A field with no action set is sent
            // IME_ACTION_DONE.
            int action = ((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
            action = action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action;
            System.out.println("  keyboard action " + action + " on " + describe(view));
            ((TextView) view).onEditorAction(action);
        } else if (step.startsWith("link:")) {
            String text = step.substring(5).trim();
            // Roots are searched in find's order, and the first span whose text matches is clicked
            // with its TextView as the view.
            for (View root : roots()) {
                Object[] link = link(root, text);
                if (link != null) {
                    System.out.println("  link \"" + text + "\" in " + describe((View) link[0]));
                    ((android.text.style.ClickableSpan) link[1]).onClick((View) link[0]);
                    return;
                }
            }
            throw new AssertionError("no link \"" + text + "\" in a text on screen");
        } else if (step.startsWith("qrpicture:")) {
            String text = step.substring(10).trim();
            // The text is encoded as a 480 by 480 QR matrix. Each set module becomes a black pixel
            // and the rest white, and picture() adds the result to the album as a PNG.
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 480, 480);
            Bitmap qr = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    qr.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
            System.out.println("  album: " + picture(qr, "qr-" + (++qrPictures) + ".png").getName() + " (QR code of \"" + text + "\")");
        } else if (step.startsWith("type:")) {
            // type: splits at the first '=', unlike hold and draw, so the typed text may itself
            // contain '=': 'type:key=a=b' types 'a=b' into the field named key.
            String rest = step.substring(5);
            int eq = rest.indexOf('=');
            if (eq < 0) {
                throw new AssertionError("type:<field>=<text> expected, got " + step);
            }
            View view = find(rest.substring(0, eq).trim(), true);
            if (!(view instanceof EditText)) {
                throw new AssertionError("not a text field: " + describe(view));
            }
            // Focus comes first, as a user's tap into the field would give it, then the text is
            // set and the cursor is moved to its end.
            view.requestFocus();
            ((EditText) view).setText(rest.substring(eq + 1));
            // the cursor stands after the typed text, as typing leaves it
            ((EditText) view).setSelection(((EditText) view).length());
            System.out.println("  typed into " + describe(view));
        } else {
            throw new AssertionError("unknown step: " + step);
        }
    }

    /** The view that takes a tap (or a long press) on view: it or its nearest clickable ancestor. */
    private static View handler(View view, boolean longPress) {
        // Walks up while the view cannot take the gesture. If no ancestor can take it either, the
        // view found is returned unchanged, so the tap still reaches it.
        View target = view;
        while (target != null && !(longPress ? target.isLongClickable() : target.isClickable())
                && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target == null || !(longPress ? target.isLongClickable() : target.isClickable()) ? view : target;
    }

    private static String[] split(String rest, String form) {
        // The last '=' divides the view from its value. A step with no '=' fails and shows the
        // expected form.
        int eq = rest.lastIndexOf('=');
        if (eq < 0) {
            throw new AssertionError(form + " expected, got " + rest);
        }
        return new String[]{rest.substring(0, eq).trim(), rest.substring(eq + 1).trim()};
    }

    /**
     * A finger on the view, through its window as on a device: down at the first point (fractions of
     * the view's size), held for holdMs, moved through the other points, then up.
     */
    private void stroke(View view, float[][] points, long holdMs) throws Exception {
        // Touch events go to the root view, so coordinates are taken relative to it: the view's
        // window position minus the root's gives the offset of its top-left corner.
        View root = view.getRootView();
        int[] at = new int[2];
        int[] rootAt = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        float x0 = at[0] - rootAt[0];
        float y0 = at[1] - rootAt[1];
        // All events of a stroke share one down time, which marks them as one gesture.
        long down = SystemClock.uptimeMillis();
        float x = x0 + points[0][0] * view.getWidth();
        float y = y0 + points[0][1] * view.getHeight();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        settle(holdMs);
        for (int i = 1; i < points.length; i++) {
            float fromX = x;
            float fromY = y;
            x = x0 + points[i][0] * view.getWidth();
            y = y0 + points[i][1] * view.getHeight();
            // Each move to the next point is cut into four events, 20 ms of looper time apart, so
            // detectors see a continuous drag. From cell 1 to cell 3 on a 300 px wide view, x
            // starts at 50 and moves through 100, 150, 200 and 250.
            for (int step = 1; step <= 4; step++) {
                touch(root, down, MotionEvent.ACTION_MOVE, fromX + (x - fromX) * step / 4, fromY + (y - fromY) * step / 4);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }
        touch(root, down, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View root, long down, int action, float x, float y) {
        // Meta state 0: no modifier keys. The event is recycled only after dispatchTouchEvent has
        // returned.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    private Activity current() {
        if (stack.isEmpty()) {
            throw new AssertionError("no activity is showing");
        }
        // The controller at the head of the stack is the activity the user sees.
        return stack.peek().get();
    }

    /** Pumps the main looper for ms, following the activities the app starts and finishes. */
    private void settle(long ms) throws Exception {
        // Runs at least once, even for 0 ms. Each round advances the looper clock 25 ms, starts
        // the activities the app asked for, runs what is due now, then sleeps 25 ms of real time
        // so background threads such as network calls can post back.
        long end = System.currentTimeMillis() + ms;
        do {
            // the app's clock moves with the real one, so its delays and debounced clicks behave
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            follow();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        } while (System.currentTimeMillis() < end);
        // New toasts are printed once per settle, after all its rounds.
        printToasts();
    }

    private void follow() {
        Intent next;
        // Takes each activity start the app asked for since the last call, in the order they were
        // made.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Activity parent = stack.isEmpty() ? null : stack.peek().get();
            // The parent's pending for-result record is taken together with the intent, so the
            // request code and request intent stay paired with the child that opens.
            org.robolectric.shadows.ShadowActivity.IntentForResult request =
                    parent == null ? null : shadowOf(parent).getNextStartedActivityForResult();
            // A runtime permission request appears as a started activity with this action. It is
            // answered at once instead of opening a screen.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()) && parent != null) {
                allow(parent, request == null ? 0 : request.requestCode, next);
                continue;
            }
            open(next);
            if (request != null && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(next.getAction())) {
                // the install-unknown-apps screen answers that the user allowed it
                shadowOf(parent).receiveResult(request.intent, Activity.RESULT_OK, null);
                continue;
            }
            // The activity now at the head is taken as the child and remembered with its parent
            // and request intent. The result goes back when that child finishes.
            if (request != null && !stack.isEmpty()) {
                forResult.put(stack.peek().get(), new Object[]{parent, request.intent});
            }
        }
        Intent service;
        // Services are not run; their starts and stops are only printed, in order.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("service started " + (service.getComponent() != null ? service.getComponent().flattenToShortString() : service));
        }
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            System.out.println("service stopped " + (service.getComponent() != null ? service.getComponent().flattenToShortString() : service));
        }
        // Pops finishing activities off the top one at a time, since several can finish together.
        // Each result goes to its waiting parent only if that parent is now on top, and the
        // activity below comes back through restart, resume and visible.
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            ActivityController<? extends Activity> top = stack.peek();
            if (top.get().isFinishing()) {
                stack.pop();
                System.out.println("finished " + top.get().getClass().getName());
                top.pause().stop().destroy();
                // forResult is keyed by the activity object, and removing the entry here keeps the
                // map from holding finished activities.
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
        // The activities are collected first and removed afterwards, because removing from an
        // ArrayDeque while iterating it throws ConcurrentModificationException.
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

    /** The system's permission dialog: the user allows what the activity asks, and the system answers it. */
    private void allow(Activity activity, int requestCode, Intent request) {
        // The extra names the permissions asked for. All of them are granted on the shadow
        // application and in the answer, whose results array is all zeros, which is
        // PackageManager.PERMISSION_GRANTED for each.
        String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(app).grantPermissions(asked);
        System.out.println("system permission dialog: allowed " + String.join(", ", asked));
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]);
        // Activity.dispatchRequestPermissionsResult is not public, so it is called by reflection
        // with the request code and the answer intent, which delivers the result to the activity's
        // permission callbacks.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, answer));
    }

    // Starts the activity an intent names, or handles an implicit intent for a settings screen. An
    // explicit intent with FLAG_ACTIVITY_CLEAR_TASK first finishes the whole stack, then goes to
    // toFront. Otherwise the current top is stopped and a new controller, run through setup() and
    // made visible, is pushed.
    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        if (intent.getComponent() == null) {
            // the system's own screens: the overlay and install-unknown-apps settings are granted as a user there would;
            // others are not here
            boolean overlay = Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction());
            if (overlay || Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) {
                if (overlay) {
                    ShadowSettings.setCanDrawOverlays(true);
                } else {
                    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
                }
                System.out.println("system settings: " + (overlay ? "overlay" : "install unknown apps") + " permission granted");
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
            // The class is loaded by its name from the component. A class that cannot be found is
            // printed, and the intent is dropped.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    ActivityController<? extends Activity> c = stack.pop();
                    c.get().finish();
                    c.pause().stop().destroy();
                }
            }
            if (toFront(cls, intent)) {
                return;
            }
            // A top that is already finishing is left alone; follow() takes it down.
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

    /**
     * An activity that the manifest makes singleTask or singleInstance (the activities above it finish),
     * or one started with FLAG_ACTIVITY_REORDER_TO_FRONT, comes back to the front with the new intent
     * instead of a second copy; so does a singleTop one that is on top already.
     */
    private boolean toFront(Class<?> cls, Intent intent) {
        // The stack iterates from the top down and keeps only the first match, so existing is the
        // topmost live instance of the class.
        ActivityController<? extends Activity> existing = null;
        for (ActivityController<? extends Activity> c : stack) {
            if (existing == null && c.get().getClass() == cls && !c.get().isFinishing()) {
                existing = c;
            }
        }
        if (existing == null) {
            return false;
        }
        int mode;
        try {
            // The launch mode comes from the manifest entry of the intent's component. An unknown
            // component counts as standard.
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            mode = ActivityInfo.LAUNCH_MULTIPLE;
        }
        boolean task = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean top = existing == stack.peek();
        // Returns false, so a new copy starts, unless the mode is singleTask or singleInstance,
        // the intent asks to reorder, or the instance is on top and single-top by the manifest or
        // by FLAG_ACTIVITY_SINGLE_TOP. Example: a standard activity two below the top, started
        // without flags, gives false.
        if (!task && (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0
                && !(top && (mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0))) {
            return false;
        }
        if (top) {
            existing.pause().newIntent(intent).resume();
        } else {
            // For singleTask and singleInstance, the activities above are finished and destroyed
            // until the instance is on top. For a reorder nothing is finished, and the instance is
            // moved from its place to the head instead.
            while (task && stack.peek() != existing) {
                ActivityController<? extends Activity> c = stack.pop();
                c.get().finish();
                System.out.println("finished " + c.get().getClass().getName());
                c.pause().stop().destroy();
            }
            if (stack.peek() != existing) {
                stack.peek().pause().stop();
                stack.remove(existing);
                stack.push(existing);
            }
            // The instance receives the new intent before it restarts, resumes and shows again.
            existing.newIntent(intent).restart().resume().visible();
        }
        System.out.println("brought to front " + cls.getName());
        return true;
    }

    /** A view of the current screen (activity, then its dialogs) by id name, text or hint. */
    private View find(String what, boolean field) {
        // Lookups try the id over all roots first, then the text, then the name#n form. An id name
        // wins over an equal text anywhere on screen, and a window above the activity wins over
        // the activity.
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
        // the n-th of several views with one id name or text: name#n, counted top to bottom, then left to right
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(what);
        // In the name#n form, ids are tried before texts. n counts from 1, and a number outside
        // the views found fails with the count there is. Example: with three buttons showing OK,
        // 'OK#2' is the second from the top.
        if (nth.matches()) {
            int n = Integer.parseInt(nth.group(2));
            for (View root : roots) {
                List<View> all = new ArrayList<>();
                collect(root, nth.group(1).trim(), field, true, all);
                if (all.isEmpty()) {
                    collect(root, nth.group(1).trim(), field, false, all);
                }
                if (!all.isEmpty()) {
                    if (n < 1 || n > all.size()) {
                        throw new AssertionError(all.size() + " views on screen named or showing \""
                                + nth.group(1) + "\", no " + what);
                    }
                    // Sorted by window y, then x, so rows are counted top to bottom and views
                    // within a row left to right.
                    all.sort(java.util.Comparator.comparingInt((View v) -> location(v)[1]).thenComparingInt(v -> location(v)[0]));
                    return all.get(n - 1);
                }
            }
        }
        throw new AssertionError("nothing on screen named or showing \"" + what + "\"");
    }

    private static void collect(View view, String what, boolean field, boolean byId, List<View> all) {
        // A view that is not shown is skipped with its whole subtree. Matching views are added in
        // depth-first order before the sort.
        if (!view.isShown()) {
            return;
        }
        if (byId ? what.equals(idName(view)) : shows(view, what, field)) {
            all.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), what, field, byId, all);
            }
        }
    }

    private static int[] location(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** The dialog showing over the current activity, if any. */
    private Dialog dialog() {
        // Only the latest dialog counts. It is used if it is showing, has a window, and belongs to
        // the current activity or to no activity that can be found. A dialog of an activity below
        // the top is ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) {
            return null;
        }
        Activity owner = dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : activityOf(dialog.getContext());
        return owner == null || owner == current() ? dialog : null;
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrappers, such as themed contexts, until an Activity is found. A context
        // that is not a wrapper gives null.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Windows added through the WindowManager over the app (floating and popup windows; toasts are
     * printed as toasts), topmost first: those of the app, and the current activity's sub-windows.
     */
    private List<View> windows(boolean toasts) {
        // Covers the views added straight to the WindowManager. Types below FIRST_SUB_WINDOW are
        // application windows, such as an activity's own, and are left out. Sub-windows such as
        // popups count only when their context's activity is current, while system-level types
        // such as overlays count whichever activity shows. Inserting at index 0 lists the last
        // added, the topmost, first.
        List<View> windows = new ArrayList<>();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (!view.isShown() || !(view.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
            // A window is told to be a toast by its title, which is all that sets it apart from
            // the others here.
            boolean toast = String.valueOf(lp.getTitle()).contains("Toast");
            boolean sub = lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
            if (toast == toasts && lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && (!sub || stack.isEmpty() || activityOf(view.getContext()) == current())) {
                windows.add(0, view);
            }
        }
        return windows;
    }

    private List<View> roots() {
        // The order is what find relies on: added windows first, then the dialog, then the
        // activity's decor view.
        List<View> roots = windows(false);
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
            // Children are searched from last to first, so among overlapping siblings the one
            // drawn last, on top, is found.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View v = byId(group.getChildAt(i), name);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View byText(View view, String text, boolean field) {
        if (!view.isShown()) {
            return null;
        }
        if (shows(view, text, field)) {
            return view;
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

    /** The text view and the ClickableSpan in it that covers the given text. */
    private static Object[] link(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof android.text.Spanned) {
            android.text.Spanned spanned = (android.text.Spanned) ((TextView) view).getText();
            for (android.text.style.ClickableSpan span : spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)) {
                // The span's covered text is trimmed and compared case-insensitively, so
                // 'link:terms' matches a span over ' Terms '.
                if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().trim().equalsIgnoreCase(text)) {
                    return new Object[]{view, span};
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                Object[] link = link(group.getChildAt(i), text);
                if (link != null) {
                    return link;
                }
            }
        }
        return null;
    }

    // For a field the hint is compared, otherwise the shown text, both trimmed and
    // case-insensitively, so 'tap:ok' finds a button showing ' OK '. A view that is not a TextView
    // never matches.
    private static boolean shows(View view, String text, boolean field) {
        CharSequence shown = !(view instanceof TextView) ? null
                : field ? ((TextView) view).getHint() : ((TextView) view).getText();
        return shown != null && shown.toString().trim().equalsIgnoreCase(text);
    }

    private static String idName(View view) {
        // An id with no resource entry, such as one from View.generateViewId, makes
        // getResourceEntryName throw, and the view then has no name.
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
        // The form used in every printed line: class, #id when it has one, and the quoted text of
        // a TextView.
        String id = idName(view);
        return view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    private void printToasts() {
        // ShadowToast gives only the latest toast's text. Of several new toasts without a custom
        // view, only the last prints its text and the others print '(toast)'. Toasts with a view
        // print the texts inside it.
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
        // Everything up to here has been printed, so the next call starts after these toasts.
        toastsSeen = toasts.size();
        // with the overlay permission, toasts are windows over everything
        for (View window : windows(true)) {
            if (toastWindows.add(window)) {
                System.out.println("toast: " + texts(window));
            }
        }
    }

    // Joins the texts of a view tree depth-first with single spaces, skipping empty ones.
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
        // Prints the activity, the dialog over it and the added windows, each as an indented tree.
        // The PNG is drawn from the activity's decor view alone, so dialogs and windows do not
        // appear in it.
        Activity activity = current();
        System.out.println("=== screen: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "");
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("=== dialog: " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), "");
        }
        for (View window : windows(false)) {
            System.out.println("=== window: type " + ((WindowManager.LayoutParams) window.getLayoutParams()).type);
            dump(window, "");
        }
        File png = save(activity.getWindow().getDecorView(), "screen-" + (++shots));
        System.out.println("=== png: " + png.getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        // A view that is not VISIBLE is left out together with all its children. A TextView shows
        // its text, its hint when empty, and whether it is disabled.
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
        if (view instanceof WebView) {
            // nothing renders under the host: the page that it loaded is named
            line.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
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
        // Width and height are kept at 1 or more, because Bitmap.createBitmap throws for a zero
        // size, which a view that was never laid out has.
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // screenshots.dir sets the folder, target/screenshots by default. Files of the same name
        // are overwritten.
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
    /**
     * The device's media store (authority "media") that PictureSelector and the scanner read: rows of
     * pictures, videos and files on SQLite with MediaStore's column names, each file opened by its uri.
     */
    public static class DeviceMedia extends android.content.ContentProvider {
        /**
         * An in-memory SQLite database (create with null). shutdown closes it at the end of
         * start().
         */
        private android.database.sqlite.SQLiteDatabase db;
        /**
         * The last date handed to a row, in seconds, which insert uses to keep each new date above
         * it.
         */
        private long lastModified;

        @Override
        public boolean onCreate() {
            db = android.database.sqlite.SQLiteDatabase.create(null);
            // One table holds every kind of file, told apart by media_type as MediaStore's files
            // table does: 1 image, 2 audio, 3 video, 0 other. These are the values that where and
            // insert use.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " title TEXT, mime_type TEXT, media_type INTEGER DEFAULT 0, width INTEGER DEFAULT 0,"
                    + " height INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, _size INTEGER DEFAULT 0,"
                    + " orientation INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT,"
                    + " date_added INTEGER, date_modified INTEGER, date_taken INTEGER, is_pending INTEGER DEFAULT 0)");
            // a picture's thumbnail (as image loaders ask for it) is the picture itself
            db.execSQL("CREATE VIEW thumbnails AS SELECT _id, _data, _id AS image_id, 1 AS kind, width, height"
                    + " FROM files WHERE media_type=1");
            return true;
        }

        @Override
        public void shutdown() {
            db.close();
        }

        /** the rows that a uri names: one by its id, else those of its kind (images, video, audio, all files) */
        private static String where(android.net.Uri uri, String selection) {
            // Example: a uri path ending in /images/media/5 with selection 'mime_type=?' gives
            // '_id=5 AND media_type=1 AND (mime_type=?)'. A thumbnails path adds no media_type,
            // since that view holds pictures only. With no parts the result is null, which matches
            // all rows.
            List<String> parts = new ArrayList<>();
            String last = uri.getLastPathSegment();
            if (last != null && last.matches("\\d+")) {
                parts.add("_id=" + last);
            }
            String path = uri.getPath() == null ? "" : uri.getPath();
            int type = path.contains("/thumbnails") ? -1 : path.contains("/images/") ? 1
                    : path.contains("/audio/") ? 2 : path.contains("/video/") ? 3 : -1;
            if (type > 0) {
                parts.add("media_type=" + type);
            }
            if (selection != null && !selection.trim().isEmpty()) {
                parts.add("(" + selection + ")");
            }
            return parts.isEmpty() ? null : String.join(" AND ", parts);
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] args, String sortOrder) {
            return rows(uri, projection, selection, args, sortOrder, null);
        }

        private android.database.Cursor rows(android.net.Uri uri, String[] projection, String selection,
                                              String[] args, String sortOrder, String limit) {
            // Thumbnail uris read the thumbnails view; all others read the files table.
            String table = String.valueOf(uri.getPath()).contains("/thumbnails") ? "thumbnails" : "files";
            android.database.Cursor c = db.query(table, projection, where(uri, selection), args, null, null, sortOrder, limit);
            // The cursor watches its uri, so insert's notifyChange tells the app to reload.
            c.setNotificationUri(getContext().getContentResolver(), uri);
            return c;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, android.os.Bundle q,
                                             android.os.CancellationSignal cancel) {
            if (q == null) {
                return rows(uri, projection, null, null, null, null);
            }
            // The Bundle form of query. A SQL sort order wins over sort columns, and sort columns
            // are joined with DESC when descending. For the limit the SQL form wins; otherwise
            // offset and limit become SQLite's 'offset,count', so offset 20 and limit 10 give
            // '20,10', rows 21 to 30.
            String sort = q.getString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
            String[] columns = q.getStringArray(android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS);
            if (sort == null && columns != null) {
                sort = String.join(", ", columns) + (q.getInt(android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION)
                        == android.content.ContentResolver.QUERY_SORT_DIRECTION_DESCENDING ? " DESC" : "");
            }
            String limit = q.getString(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT);
            if (limit == null && q.containsKey(android.content.ContentResolver.QUERY_ARG_LIMIT)) {
                limit = q.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0) + ","
                        + q.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT);
            }
            return rows(uri, projection, q.getString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION),
                    q.getStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), sort, limit);
        }

        @Override
        public String getType(android.net.Uri uri) {
            // The mime type of the first row the uri names, or null when it names none.
            try (android.database.Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }

        /** a row for a new file; without a path (as apps insert since Android 10) it gets one under Pictures */
        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            android.content.ContentValues row = new android.content.ContentValues(values);
            String path = uri.getPath() == null ? "" : uri.getPath();
            // media_type comes from the uri's path, so rows from add() take the kind of the uri
            // chosen by their mime type.
            row.put("media_type", path.contains("/images/") ? 1 : path.contains("/audio/") ? 2 : path.contains("/video/") ? 3 : 0);
            if (row.getAsString("_data") == null) {
                // Without a path, the file is named by _display_name, or by the current
                // milliseconds with .jpg, in relative_path under external storage, or in Pictures.
                String name = row.getAsString("_display_name") != null ? row.getAsString("_display_name")
                        : System.currentTimeMillis() + ".jpg";
                File dir = new File(android.os.Environment.getExternalStorageDirectory(),
                        row.getAsString("relative_path") != null ? row.getAsString("relative_path") : "Pictures");
                dir.mkdirs();
                row.put("_data", new File(dir, name).getAbsolutePath());
            }
            File file = new File(row.getAsString("_data"));
            row.put("_display_name", file.getName());
            // The folder's name and the hash of its path group files of one folder into one album.
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("bucket_id", file.getParentFile().getAbsolutePath().hashCode());
            // each new file is the newest, as the picker lists them
            long now = Math.max(System.currentTimeMillis() / 1000, lastModified + 1);
            // Example: three rows added within the same second s get s, s+1 and s+2. date_taken is
            // the same value in milliseconds.
            lastModified = now;
            row.put("date_added", now);
            row.put("date_modified", now);
            row.put("date_taken", now * 1000);
            long id = db.insert("files", null, row);
            getContext().getContentResolver().notifyChange(uri, null);
            // A uri that already ends in an id gets the new id appended to the generic files uri
            // instead of a second id after the first.
            return android.content.ContentUris.withAppendedId(uri.getLastPathSegment() != null
                    && uri.getLastPathSegment().matches("\\d+") ? MediaStore.Files.getContentUri("external") : uri, id);
        }

        /** a row changed (as when a written file stops being pending): its file's size and picture size are read again */
        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            // Runs the update, then reads each matched row's file again: its size from the file,
            // its picture size by decoding bounds only. MAX keeps the stored width and height when
            // the file does not decode, as BitmapFactory then leaves outWidth and outHeight at -1.
            int count = db.update("files", values, where(uri, selection), args);
            try (android.database.Cursor c = db.query("files", new String[]{"_id", "_data"}, where(uri, selection), args, null, null, null)) {
                while (c.moveToNext()) {
                    android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    android.graphics.BitmapFactory.decodeFile(c.getString(1), bounds);
                    db.execSQL("UPDATE files SET _size = ?, width = MAX(width, ?), height = MAX(height, ?) WHERE _id = ?",
                            new Object[]{new File(c.getString(1)).length(), bounds.outWidth, bounds.outHeight, c.getLong(0)});
                }
            }
            return count;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return db.delete("files", where(uri, selection), args);
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // Parent folders are made, so a file inserted with only a row can be written through
            // its uri. The mode string, such as 'w' or 'rw', is parsed as ContentResolver passes
            // it.
            try (android.database.Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
                if (!c.moveToFirst()) {
                    throw new java.io.FileNotFoundException(uri.toString());
                }
                File file = new File(c.getString(0));
                file.getParentFile().mkdirs();
                return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
            }
        }

        /** a file of the device, listed as its picker would list it (newest first) */
        android.net.Uri add(File file, String mime, int width, int height, long durationMs) {
            // The title is the name without its last extension, so clip-1.mp4 gives clip-1.
            // relative_path is the parent folder's name with a slash, as Camera/.
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("mime_type", mime);
            row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
            row.put("width", width);
            row.put("height", height);
            row.put("duration", durationMs);
            row.put("_size", file.length());
            row.put("relative_path", file.getParentFile().getName() + "/");
            android.net.Uri kind = mime.startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : mime.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : mime.startsWith("audio/") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Files.getContentUri("external");
            return insert(kind, row);
        }
    }
    /** how long a source plays: the frames of an AAC (ADTS) file, else one second */
    private static int playLength(org.robolectric.shadows.util.DataSource source) {
        try {
            // The shadow's DataSource keeps its path in a private field named dataSource, read
            // here by reflection. Any failure to read it or the file gives one second.
            java.lang.reflect.Field path = source.getClass().getDeclaredField("dataSource");
            path.setAccessible(true);
            byte[] b = java.nio.file.Files.readAllBytes(new File(String.valueOf(path.get(source))).toPath());
            // ADTS sampling rates in index order. Each frame starts with the 12-bit sync 0xFFF,
            // bits 2-5 of byte 2 give the index (capped at 11), and each frame adds 1024 samples
            // of play time.
            int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
            long ms = 0;
            // The loop is entered with frame at 7. A read length under 7, the header's size, ends
            // it, so a zero length cannot loop in place.
            int frame = 7;
            for (int at = 0; frame >= 7 && at + 7 <= b.length && (b[at] & 0xff) == 0xff && (b[at + 1] & 0xf0) == 0xf0; at += frame) {
                ms += 1024L * 1000 / rates[Math.min(11, (b[at + 2] >> 2) & 0xf)];
                // The 13-bit frame length is spread over bytes 3 to 5 and gives the step to the
                // next frame. Example: 15 frames at 8000 Hz give 15 × 128 = 1920 ms.
                frame = (b[at + 3] & 3) << 11 | (b[at + 4] & 0xff) << 3 | (b[at + 5] & 0xff) >> 5;
            }
            return ms > 0 ? (int) ms : 1000;
        } catch (ReflectiveOperationException | java.io.IOException | RuntimeException e) {
            return 1000;
        }
    }

    /**
     * The microphone: a recording writes a real AAC (ADTS) file of silence as long as it was held, whose
     * length the media retriever and player know.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Wall-clock time of start, so the recording lasts as long as the step held the button.
         */
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            long ms = System.currentTimeMillis() - started;
            // The sampling rate the app set, or 8000 Hz when it set none. index stays at 11, which
            // is 8000 Hz, for a rate that is not in the table.
            int rate = getAudioSamplingRate() > 0 ? getAudioSamplingRate() : 8000;
            int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000};
            int index = 11;
            for (int i = 0; i < rates.length; i++) {
                index = rates[i] == rate ? i : index;
            }
            // one silent AAC-LC mono frame (1024 samples): an empty single channel element, then the end
            byte[] silence = {0x00, (byte) 0xc8, 0x00, 0x07};
            // Each frame is the 7-byte header plus the 4 bytes of silence, 11 bytes. The length is
            // split over header bytes 3 to 5 in the same way playLength reads it back.
            int length = 7 + silence.length;
            byte[] header = {(byte) 0xff, (byte) 0xf1, (byte) (0x40 | index << 2), (byte) (0x40 | length >> 11),
                    (byte) (length >> 3), (byte) ((length & 7) << 5 | 0x1f), (byte) 0xfc};
            // The file goes to the output path the app gave the recorder; an I/O failure surfaces
            // from stop as IllegalStateException.
            try (OutputStream out = new FileOutputStream(getOutputPath())) {
                // frames = ms × rate / 1024 / 1000, rounded down. 2000 ms at 8000 Hz gives
                // 16,000,000 / 1024 = 15625, divided by 1000 = 15 frames. A hold under 128 ms at
                // 8000 Hz writes an empty file.
                for (long frames = ms * rate / 1024 / 1000; frames > 0; frames--) {
                    out.write(header);
                    out.write(silence);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The retriever and the player are given the held length in exact milliseconds, not
            // the frame-rounded length the file holds.
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
            ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(getOutputPath()),
                    new ShadowMediaPlayer.MediaInfo((int) ms, 0));
            System.out.println("microphone: recorded " + ms + " ms into " + new File(getOutputPath()).getName());
        }
    }

    /** The media retriever reads what a file holds: a copy of the album's video answers as the video does. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        /**
         * The album's video, set by deviceMedia. While it is null, no path is mapped.
         */
        static File video;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            try {
                // Files.mismatch returns -1 when both files hold the same bytes. A copy of the
                // video is then read under the video's path and gets its registered duration, size
                // and frame; any other path stays as given.
                path = video != null && java.nio.file.Files.mismatch(new File(path).toPath(), video.toPath()) < 0 ? video.getPath() : path;
            } catch (java.io.IOException | RuntimeException e) {
                // not a file that can be read: the path stays as given
            }
            super.setDataSource(path);
        }
    }
}
