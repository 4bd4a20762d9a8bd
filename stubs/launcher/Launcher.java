// Stand-in for the phone's runtime and touch screen: starts the app, prints each shown form with its place on the screen and what its components draw, and takes taps, touches at screen points and the other commands from stdin.
package launcher;

import com.codename1.w.aa;
import com.codename1.w.ae;
import com.codename1.w.av;
import com.codename1.w.aw;
import com.codename1.w.d_2;
import com.codename1.w.f_2;
import com.codename1.w.h_2;
import com.codename1.w.m_2;
import com.codename1.w.n;
import com.codename1.w.p;
import com.codename1.w.r;
import com.codename1.w.w;
import com.codename1.w.x;
import com.codename1.w.y;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Launcher {
    private static final Map<String, String> KINDS = Map.ofEntries(
            Map.entry("n", "Component"), Map.entry("p", "Container"), Map.entry("x", "Form"),
            Map.entry("r", "Dialog"), Map.entry("ae", "Label"), Map.entry("f_2", "Button"),
            Map.entry("k_2", "CheckBox"), Map.entry("aw", "TextArea"), Map.entry("ay", "TextField"),
            Map.entry("at", "Slider"), Map.entry("av", "Tabs"), Map.entry("az", "Toolbar"),
            Map.entry("d_2", "BrowserComponent"), Map.entry("f.c", "ImageViewer"),
            Map.entry("f.d", "InfiniteProgress"), Map.entry("f.f", "MediaPlayer"), Map.entry("f.h", "ShareButton"),
            Map.entry("f.k", "SpanLabel"), Map.entry("r.a", "CircleProgress"));

    private static Object app;
    /** The outlines are printed when the launcher runs as the app's start (not when tests drive it). */
    private static boolean printing;

    public static void main(String[] args) throws IOException {
        printing = true;
        x.shownListener = Launcher::print;
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("quit")) {
                System.exit(0);
            }
            command(line.trim());
        }
        try {
            h_2.runAndWait(() -> {
                call("refreshForm", new Class<?>[0]);
                call("onStop", new Class<?>[0]);
            });
        } finally {
            System.exit(0);
        }
    }

    /** Runs one command of the touch screen (all but quit) and waits until the event thread has handled it. */
    public static void command(String command) {
        if (command.equals("show")) {
            h_2.a(() -> print(h_2.c()));
        } else if (command.equals("back")) {
            h_2.a(Launcher::back);
            h_2.a(() -> print(h_2.c()));
        } else if (command.matches("tap U\\+[0-9A-Fa-f]{4}")) {
            char glyph = (char) Integer.parseInt(command.substring(6), 16);
            h_2.a(() -> tapIcon(glyph));
            h_2.a(() -> print(h_2.c()));
        } else if (command.startsWith("tap ")) {
            String text = command.substring(4);
            h_2.a(() -> tap(text));
            h_2.a(() -> print(h_2.c()));
        } else if (command.equals("end")) {
            h_2.a(com.codename1.media.e::end);
        } else if (isGesture(command)) {
            gesture(command);
            h_2.a(() -> print(h_2.c()));
        } else if (command.startsWith("type ")) {
            String text = command.substring(5);
            h_2.a(() -> type(text));
        } else if (!command.isEmpty()) {
            System.out.println("unknown command: " + command);
        }
        sync();
    }

    /** On the event thread: creates AppController, calls initialize(null) and showMainForm(); waits for it. */
    public static void start() {
        h_2.a(() -> {
            app = newController();
            call("initialize", new Class<?>[]{Object.class}, (Object) null);
            call("showMainForm", new Class<?>[0]);
        });
        sync();
    }

    /** Waits until the event thread has run everything queued so far (or sits in a modal dialog). */
    public static void sync() {
        h_2.runAndWait(() -> { });
    }

    private static Object newController() {
        try {
            return Class.forName("com.dorrovel.reviewer.AppController").getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AppController cannot be created", e);
        }
    }

    private static void call(String method, Class<?>[] types, Object... args) {
        invoke(app.getClass(), method, types, app, args);
    }

    /** Calls the method that owner declares on target, protected or not; what it throws comes out unwrapped. */
    private static void invoke(Class<?> owner, String method, Class<?>[] types, Object target, Object... args) {
        try {
            java.lang.reflect.Method declared = owner.getDeclaredMethod(method, types);
            declared.setAccessible(true);
            declared.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown forms, top first: a showing dialog, then the form under it. */
    public static List<x> shownForms() {
        List<x> forms = new ArrayList<>();
        for (x form = h_2.c(); form != null && !forms.contains(form);
                form = form instanceof r ? ((r) form).getUnderlyingForm() : null) {
            forms.add(form);
        }
        return forms;
    }

    public static List<n> shownComponents(n root, List<n> out) {
        if (!root.X()) {
            return out;
        }
        out.add(root);
        if (root instanceof x && ((x) root).getToolbar() != null) {
            shownComponents(((x) root).getToolbar(), out);
        }
        if (root instanceof p) {
            for (n child : (p) root) {
                shownComponents(child, out);
            }
        }
        return out;
    }

    public static String textOf(n cmp) {
        if (cmp instanceof ae) {
            return ((ae) cmp).getText();
        }
        if (cmp instanceof aw) {
            return ((aw) cmp).p();
        }
        if (cmp instanceof com.codename1.f.k) {
            return ((com.codename1.f.k) cmp).getText();
        }
        return null;
    }

    /** Touches the centre of the first shown component whose text is text; false when there is none. */
    public static boolean tap(String text) {
        return touchFirst(cmp -> text.equals(textOf(cmp)), "no component with text: " + text);
    }

    /** Touches the centre of the first shown component whose icon is the FontImage glyph; false when there is none. */
    public static boolean tapIcon(char glyph) {
        return touchFirst(cmp -> cmp instanceof ae && ((ae) cmp).getIcon() instanceof w && ((w) ((ae) cmp).getIcon()).getGlyph() == glyph,
                String.format("no component with icon: U+%04X", (int) glyph));
    }

    /** A press and a release at the centre of the first shown component that matches, given to what is there as a touch is. */
    private static boolean touchFirst(java.util.function.Predicate<n> match, String none) {
        for (x form : shownForms()) {
            for (n cmp : shownComponents(form, new ArrayList<>())) {
                if (match.test(cmp)) {
                    int[] at = center(cmp);
                    press(new int[]{at[0]}, new int[]{at[1]});
                    release(at[0], at[1]);
                    return true;
                }
            }
        }
        System.out.println(none);
        return false;
    }

    private static boolean isGesture(String command) {
        return command.matches("(touch|doubletap|hold) -?\\d+ -?\\d+|drag( -?\\d+){4}|pinch -?\\d+ -?\\d+ [0-9.]+");
    }

    /** Queues the events of a touch command on the event thread, one after the other, and waits for them. */
    private static void gesture(String command) {
        String[] words = command.split(" ");
        int x = Integer.parseInt(words[1]);
        int y = Integer.parseInt(words[2]);
        switch (words[0]) {
            case "touch":
                touch(x, y);
                break;
            case "doubletap":
                touch(x, y);
                sync();
                touch(x, y);
                break;
            case "hold":
                h_2.a(() -> press(new int[]{x}, new int[]{y}));
                h_2.a(() -> deliver(x, y, cmp -> cmp.n(x, y)));
                h_2.a(() -> release(x, y));
                break;
            case "drag":
                drag(x, y, Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                break;
            default:
                pinch(x, y, Float.parseFloat(words[3]));
        }
        sync();
    }

    private static final int STEPS = 8;
    /** The component under the last event of the touch going on; the Tabs that took it as a swipe. */
    private static n hit;
    private static av swiping;
    private static int pressX;

    /** Queues a press and a release at the screen point. */
    private static void touch(int x, int y) {
        h_2.a(() -> press(new int[]{x}, new int[]{y}));
        h_2.a(() -> release(x, y));
    }

    /** Queues a press at x1,y1, drags in steps to x2,y2 and a release there. */
    private static void drag(int x1, int y1, int x2, int y2) {
        h_2.a(() -> press(new int[]{x1}, new int[]{y1}));
        for (int i = 1; i <= STEPS; i++) {
            int px = x1 + (x2 - x1) * i / STEPS;
            int py = y1 + (y2 - y1) * i / STEPS;
            boolean first = i == 1 && Math.abs(x2 - x1) > Math.abs(y2 - y1);
            h_2.a(() -> {
                if (first && hit != null) {
                    swiping = ancestorTabs(hit); // a horizontal drag is the Tabs' swipe, while it is on
                }
                if (swiping == null) {
                    deliver(px, py, cmp -> cmp.d(new int[]{px}, new int[]{py}));
                }
            });
        }
        h_2.a(() -> release(x2, y2));
    }

    /** Queues two fingers pressed 200 px apart around x,y, moved in steps until their distance is scale times that, and a release. */
    private static void pinch(int x, int y, float scale) {
        h_2.a(() -> press(new int[]{x - 100, x + 100}, new int[]{y, y}));
        for (int i = 1; i <= STEPS; i++) {
            int half = Math.round(100 * (1 + (scale - 1) * i / STEPS));
            h_2.a(() -> deliver(x - half, y, cmp -> cmp.d(new int[]{x - half, x + half}, new int[]{y, y})));
        }
        int last = Math.round(100 * scale);
        h_2.a(() -> release(x - last, y));
    }

    private static void press(int[] x, int[] y) {
        if (h_2.c() == null) {
            return;
        }
        hit = componentAt(x[0], y[0]);
        swiping = null;
        pressX = x[0];
        // The touch goes straight to the component under the point, or to its lead, instead of
        // first reaching the shown form as it does on a device.
        leadOf(hit).e(x, y);
    }

    /** Gives an event of the touch to the component now under the point, while the one before is still on the screen. */
    private static void deliver(int x, int y, java.util.function.Consumer<n> event) {
        if (hit == null || !onScreen(hit)) {
            hit = null;
            return;
        }
        hit = componentAt(x, y);
        event.accept(leadOf(hit));
    }

    private static void release(int x, int y) {
        // A Tabs swipe gets only the horizontal distance at release, not the drag events a device
        // would deliver while the finger moves.
        if (swiping != null) {
            swiping.swiped(x - pressX);
            swiping = null;
        } else {
            deliver(x, y, cmp -> cmp.b(x, y));
        }
        hit = null;
    }

    /** The innermost Tabs whose selected content holds cmp, when its swipe is on. */
    private static av ancestorTabs(n cmp) {
        for (p parent = cmp.ar(); parent != null; parent = parent.ar()) {
            if (parent instanceof av) {
                return ((av) parent).swipes(cmp) ? (av) parent : null;
            }
        }
        return null;
    }

    private static boolean onScreen(n cmp) {
        n root = cmp;
        for (; root.ar() != null; root = root.ar()) {
            if (!root.X()) {
                return false;
            }
        }
        return root == h_2.c();
    }

    /**
     * The topmost component of the shown form under the screen point that takes touches (a button, a text
     * field, a scrollable container, one with a lead component or with its own pointer methods), else the
     * form.
     */
    public static n componentAt(int x, int y) {
        x form = h_2.c();
        n found = null;
        if (form.getToolbar() != null) {
            found = componentAt(form.getToolbar(), x, y, 0, 0);
        }
        if (found == null) {
            found = componentAt(form, x, y, 0, 0);
        }
        return found == null ? form : found;
    }

    /** The component that takes the touches of cmp: the lead component of the outermost container (cmp or above) that has one. */
    private static n leadOf(n cmp) {
        n target = cmp;
        for (n c = cmp; c != null; c = c.ar()) {
            if (c instanceof p && ((p) c).getLeadComponent() != null) {
                target = ((p) c).getLeadComponent();
            }
        }
        return target;
    }

    /** Searches cmp, whose parent's content origin lies at originX,originY on the screen. */
    private static n componentAt(n cmp, int x, int y, int originX, int originY) {
        int left = originX + cmp.V();
        int top = originY + cmp.W();
        if (!cmp.X() || x < left || y < top || x >= left + cmp.ab() || y >= top + cmp.ad()) {
            return null;
        }
        if (cmp instanceof p) {
            List<n> children = new ArrayList<>();
            ((p) cmp).forEach(children::add);
            for (int i = children.size() - 1; i >= 0; i--) {
                n found = componentAt(children.get(i), x, y, left - cmp.aH(), top - cmp.aI());
                if (found != null) {
                    return found;
                }
            }
        }
        return takesTouches(cmp) ? cmp : null;
    }

    private static boolean takesTouches(n cmp) {
        return cmp instanceof f_2 || cmp instanceof aw || cmp instanceof d_2 || cmp instanceof p
                && (((p) cmp).isScrollableX() || ((p) cmp).isScrollableY() || ((p) cmp).getLeadComponent() != null)
                || ownMethods(cmp).stream().anyMatch(POINTER_METHODS::contains);
    }

    /** The signatures ("name Type ...") of the methods that cmp's class and its superclasses below the stand-in's components declare. */
    private static List<String> ownMethods(n cmp) {
        List<String> signatures = new ArrayList<>();
        for (Class<?> cls = cmp.getClass(); !cls.getName().startsWith("com.codename1.w."); cls = cls.getSuperclass()) {
            for (java.lang.reflect.Method m : cls.getDeclaredMethods()) {
                StringBuilder signature = new StringBuilder(m.getName());
                for (Class<?> type : m.getParameterTypes()) {
                    signature.append(' ').append(type.getSimpleName());
                }
                signatures.add(signature.toString());
            }
        }
        return signatures;
    }

    /** What cmp's own paint method draws, a line each in screen pixels (the paint's 0,0 is its parent's origin); none for the stand-in's components. */
    private static List<String> drawn(n cmp) {
        List<String> lines = new ArrayList<>();
        if (ownMethods(cmp).contains("b y")) {
            int[] at = screen(cmp);
            invoke(n.class, "b", new Class<?>[]{y.class}, cmp, new y(at[0] - cmp.V(), at[1] - cmp.W(), lines));
        }
        return lines;
    }

    private static final java.util.Set<String> POINTER_METHODS = java.util.Set.of("a int int", "b int int", "d int int",
            "n int int", "d int[] int[]", "e int[] int[]", "a float");

    /** The screen point at the centre of cmp (after scrolling). */
    public static int[] center(n cmp) {
        int[] at = screen(cmp);
        return new int[]{at[0] + cmp.ab() / 2, at[1] + cmp.ad() / 2};
    }

    /** The screen position of cmp: its place in each parent, less the parent's scroll (a form's toolbar does not scroll). */
    private static int[] screen(n cmp) {
        p parent = cmp.ar();
        if (parent == null) {
            return new int[]{cmp.V(), cmp.W()};
        }
        int[] at = screen(parent);
        boolean scrolls = !(parent instanceof x && cmp == ((x) parent).getToolbar());
        return new int[]{at[0] + cmp.V() - (scrolls ? parent.aH() : 0), at[1] + cmp.W() - (scrolls ? parent.aI() : 0)};
    }

    public static void type(String text) {
        aw field = null;
        for (x form : shownForms()) {
            for (n cmp : shownComponents(form, new ArrayList<>())) {
                if (cmp instanceof aw && (field == null || cmp == n.getFocused())) {
                    field = (aw) cmp;
                }
            }
        }
        if (field == null) {
            System.out.println("no text field");
            return;
        }
        field.bm();
        field.a(text);
    }

    public static void back() {
        x form = h_2.c();
        m_2 cmd = form == null ? null : form.cL();
        if (cmd == null) {
            System.out.println("no back command");
            return;
        }
        cmd.a(new com.codename1.w.b.a(cmd));
    }

    private static String kind(n cmp) {
        Class<?> cls = cmp.getClass();
        while (cls.isAnonymousClass()) {
            cls = cls.getSuperclass();
        }
        String name = cls.getName();
        if (name.startsWith("com.codename1.w.")) {
            return KINDS.getOrDefault(cls.getSimpleName(), cls.getSimpleName());
        }
        if (name.startsWith("com.codename1.")) {
            return KINDS.getOrDefault(name.substring("com.codename1.".length()), name);
        }
        return cls.getSimpleName();
    }

    private static void print(x form) {
        if (!printing) {
            return;
        }
        if (form == null) {
            System.out.println("(no form)");
            return;
        }
        print(form, "");
    }

    /** prefix and the name of img (a file's path relative to the app home), or nothing when it has none. */
    private static String name(aa img, String prefix) {
        return img == null || img.d() == null ? "" : prefix + com.codename1.k.l.name(img.d());
    }

    private static void print(n cmp, String indent) {
        if (!cmp.X()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(kind(cmp));
        if (cmp.getUIID() != null) {
            line.append(" [").append(cmp.getUIID()).append(']');
        }
        if (cmp.bF() != null) {
            line.append(" #").append(cmp.bF());
        }
        String text = textOf(cmp);
        if (text != null) {
            line.append(" \"").append(text).append('"');
        }
        aa icon = cmp instanceof ae ? ((ae) cmp).getIcon() : null;
        if ((text == null || text.isEmpty()) && icon != null) {
            line.append(icon instanceof w ? String.format(" U+%04X", (int) ((w) icon).getGlyph()) : name(icon, " "));
        }
        line.append(name(cmp.T().d(), " bg:"));
        if (cmp instanceof com.codename1.f.c) {
            line.append(name(((com.codename1.f.c) cmp).h(), " "));
        }
        if (cmp instanceof d_2) {
            line.append(' ').append(((d_2) cmp).l());
        }
        int[] at = screen(cmp);
        line.append(" @").append(at[0]).append(',').append(at[1]).append(' ').append(cmp.ab()).append('x').append(cmp.ad());
        System.out.println(line);
        for (String drawing : drawn(cmp)) {
            System.out.println(indent + "  " + drawing);
        }
        if (cmp instanceof x && ((x) cmp).getToolbar() != null) {
            print(((x) cmp).getToolbar(), indent + "  ");
        }
        if (cmp instanceof p) {
            for (n child : (p) cmp) {
                print(child, indent + "  ");
            }
        }
    }
}
