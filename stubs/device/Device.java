// A stand-in for the phone: runs the app in Robolectric (its host here) from its manifest and takes
// typed commands, so that a person can use the app from a terminal. Not part of the app.
//
//   java -cp <test classpath> device.Device [script]      (commands from the script, else stdin;
//                                                          it starts the backend stand-in too)
//   -Ddevice.records=<dir> puts the report folders in <dir> on the phone before the app starts.
//
// Commands: screen | tap <id> | type <id> <text> | back | wait <seconds> | shot <file.png>
//           | start <activity class> [name=int ...] | newtoken <token> | push <key=value ...> | notification
//           | grant <permission> | deny <permission> | location <lat> <lon> | key <name> | say <words> | quit
//           (FCM's server can't be had: newtoken and push hand the app's NotificationsService what FCM would;
//            notification lists the posted notifications and taps the newest's intent;
//            location is a GPS fix; key is a press on an external (Bluetooth) device, e.g. key volume_up;
//            say is speech the microphone hears, handed to the speech service listening, if any)
// tap/type/screen also reach the dialogs shown over the activity; <id> may be a path parent/child,
// and tap also takes a text in quotes ("Tel Aviv") for the view showing it.
package device;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(application = Phone.class)
public class Device {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("device.script", args[0]);
        // The phone talks to the app's server: the backend stand-in on BASE_URL's port, unless one runs there already.
        try {
            backend.Backend.start(java.net.URI.create(com.pridalor.BuildConfig.BASE_URL).getPort());
        } catch (java.net.BindException alreadyRunning) {
            System.out.println("using the server already on " + com.pridalor.BuildConfig.BASE_URL);
        }
        Result result = new JUnitCore().run(Request.method(Device.class, "run"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("device.script");
        BufferedReader in = new BufferedReader(script != null ? new FileReader(script) : new InputStreamReader(System.in));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        installProviders();
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        if (!found.isEmpty()) launch(launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        System.out.println("device ready: " + describe());
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.equals("quit")) break;
            try {
                command(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
                for (StackTraceElement frame : e.getStackTrace()) if (frame.getClassName().matches("(com\\.pridalor|app|dashboard).*")) System.out.println("    at " + frame);
            }
            settle();
        }
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "screen":
                System.out.println(describe());
                for (View window : windows()) print(window, "  ");
                break;
            case "tap":
                View target = find(line.substring(4).trim());
                boolean tapped = click(target);
                // Views that take taps without a listener (a switch, a tab) get the one click, on themselves or the nearest clickable one.
                View clickable = target;
                while (!tapped && clickable != null && !clickable.isClickable()) clickable = clickable.getParent() instanceof View ? (View) clickable.getParent() : null;
                if (!tapped) tapped = (clickable != null ? clickable : target).performClick();
                System.out.println(tapped ? "tapped" : "tapped (no listener)");
                break;
            case "type":
                TextView field = (TextView) find(w[1]);
                field.requestFocus();  // as the finger that taps the field first
                // The text is set in one go, so no key events reach the field as they would from a
                // phone's keyboard: key listeners and editor actions don't run, though text
                // watchers still hear the change.
                field.setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                if (current() instanceof androidx.activity.ComponentActivity) ((androidx.activity.ComponentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
                else if (current() != null) current().onBackPressed();
                break;
            case "wait":
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(w[1]) * 1000);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    settle();
                }
                break;
            case "shot":
                // Only the activity's window is drawn, so dialogs showing over it are left out of
                // the picture, unlike a screenshot on a phone.
                View root = current().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(w[1])) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
                System.out.println("saved " + w[1]);
                break;
            case "start":
                Intent start = new Intent().setClassName(RuntimeEnvironment.getApplication(), w[1]);
                if (w.length > 2) for (String extra : w[2].split("\\s+")) start.putExtra(extra.split("=")[0], Integer.parseInt(extra.split("=")[1]));
                launch(start);
                break;
            case "grant":
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(w[1]);
                answerPermissionRequest();
                break;
            case "deny":
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(w[1]);
                answerPermissionRequest();
                break;
            case "newtoken":
                fcm().onNewToken(w[1]);
                break;
            case "push":
                android.os.Bundle data = new android.os.Bundle();
                for (String pair : line.substring(4).trim().split("\\s+")) data.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                fcm().onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
                break;
            case "notification":
                List<android.app.Notification> posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getAllNotifications();
                for (android.app.Notification n : posted) System.out.println("notification on " + n.getChannelId() + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                if (!posted.isEmpty()) posted.get(posted.size() - 1).contentIntent.send();
                break;
            case "location":
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(w[1]));
                fix.setLongitude(Double.parseDouble(w[2]));
                fix.setAccuracy(5f);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
                break;
            case "key":
                // The window hands the press to the activity, down then up, as from a Bluetooth remote.
                InputDevice remote = InputDeviceBuilder.newBuilder().setName("Bluetooth remote").setExternal(true)
                        .setSources(InputDevice.SOURCE_KEYBOARD).build();
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + w[1].toUpperCase());
                // One down and one up only: a held key, with its repeats and long press, can't be
                // sent this way.
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, code);
                    shadowOf(key).setDevice(remote);
                    current().getWindow().getDecorView().dispatchKeyEvent(key);
                }
                break;
            case "say":
                if (!org.vosk.android.SpeechService.hear(line.substring(3).trim())) System.out.println("nobody listened");
                break;
            default:
                System.out.println("unknown command: " + w[0]);
        }
    }

    /** The system's permission dialog: answers the activity's open request with what is granted now. */
    private void answerPermissionRequest() {
        Activity activity = current();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        // Each request is answered once; a later grant or deny changes the permission but sends
        // the activity no second result.
        if (request == null || request == answered) return;
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        System.out.println("answered the permission request");
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private Object answered;

    /** Runs what is due on the main looper, then starts the activities the app asked for and drops the finished ones. */
    private void settle() {
        // The network is reported up on every settle, not only when it changes as on a phone, so
        // the callbacks hear the same capabilities again and again.
        networkIsUp();
        ShadowLooper.idleMainLooper();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) System.out.println("sent intent " + next.getAction() + " " + next.getData());
            else launch(next);
        }
        ActivityController<? extends Activity> top = stack.peek();
        stack.removeIf(c -> {
            if (!c.get().isFinishing()) return false;
            if (c == top) c.pause().stop();
            c.destroy();
            return true;
        });
        if (top != null && top.get().isDestroyed() && !stack.isEmpty()) {
            // A screen started for a result hands it back to the one below, as the system does.
            try {
                shadowOf(stack.peek().get()).receiveResult(top.getIntent(), shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // nothing to hand back
            }
            stack.peek().restart().resume();
        }
    }

    /** As the phone does at start, creates the content providers the manifest declares (Robolectric leaves them out). */
    private void installProviders() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        android.content.pm.ProviderInfo[] providers = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return;
        for (android.content.pm.ProviderInfo provider : providers) {
            try {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
            } catch (Exception | LinkageError e) {
                System.out.println("provider " + provider.name + " not created: " + e);
            }
        }
    }

    /** The phone is online: network listeners (WorkManager's among them) hear of a validated network. */
    private void networkIsUp() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN}) {
            shadowOf(capabilities).addCapability(capability);
        }
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        // An intent without a component is never resolved here, even one that an activity of the
        // app itself has a filter for, where a phone would resolve it and open that screen.
        if (intent.getComponent() == null) {
            // Another app's screen (browser, mail, maps): the phone would leave the app; here it is only shown.
            System.out.println("opened outside the app: " + intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(type, intent).setup());
            System.out.println("started " + type.getName());
        } catch (ClassNotFoundException e) {
            System.out.println("no such activity: " + intent.getComponent().getClassName());
        } catch (RuntimeException e) {
            System.out.println("could not start " + intent.getComponent().getClassName() + ": " + e);
        }
    }

    private com.pridalor.notifications.NotificationsService service;

    private com.pridalor.notifications.NotificationsService fcm() {
        if (service == null) service = Robolectric.setupService(com.pridalor.notifications.NotificationsService.class);
        return service;
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private String describe() {
        return current() == null ? "screen: (no activity)" : "screen: " + current().getClass().getName();
    }

    /** The activity's window and, above it, the dialogs still showing (topmost last). */
    private List<View> windows() {
        List<View> windows = new java.util.ArrayList<>();
        if (current() == null) return windows;
        windows.add(current().getWindow().getDecorView());
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        }
        return windows;
    }

    /** The view with this id (or path of ids) in the topmost window that has it. */
    private View find(String idPath) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = lookUp(windows.get(i), idPath);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view with id " + idPath);
    }

    /** Clicks as a finger on this view's area would: the view or the first view with a listener inside it, else the nearest one around it; false if there is none. */
    private boolean click(View view) {
        if (clickInside(view)) return true;
        for (View v = view; v.getParent() instanceof View; ) {
            v = (View) v.getParent();
            if (v.hasOnClickListeners()) return v.performClick();
        }
        return false;
    }

    private boolean clickInside(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickInside(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View lookUp(View view, String idPath) {
        if (idPath.startsWith("\"")) return withText(view, idPath.replace("\"", ""));
        for (String idName : idPath.split("/")) {
            int id = view.getResources().getIdentifier(idName, "id", current().getPackageName());
            view = id == 0 ? null : view.findViewById(id);
            if (view == null) return null;
        }
        return view;
    }

    private void print(View view, String indent) {
        if (!view.isShown()) return;
        StringBuilder line = new StringBuilder(indent);
        if (view.getId() != View.NO_ID) {
            try { line.append(view.getResources().getResourceEntryName(view.getId())).append(' '); } catch (RuntimeException ignored) { }
        }
        line.append(view.getClass().getSimpleName());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line.append(" \"").append(((TextView) view).getText()).append('"');
        else if (view instanceof TextView && ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0) line.append(" hint \"").append(((TextView) view).getHint()).append('"');
        if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
