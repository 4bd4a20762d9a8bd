// Stand-in for the phone's runtime and touch screen: starts the app, prints each shown form, and takes tap/type/back/show/quit from stdin.
package launcher;

import com.codename1.w.ae;
import com.codename1.w.aw;
import com.codename1.w.h_2;
import com.codename1.w.m_2;
import com.codename1.w.n;
import com.codename1.w.p;
import com.codename1.w.r;
import com.codename1.w.x;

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

    public static void main(String[] args) throws IOException {
        x.shownListener = Launcher::print;
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.trim();
            if (command.equals("quit")) {
                System.exit(0);
            } else if (command.equals("show")) {
                h_2.a(() -> print(h_2.c()));
            } else if (command.equals("back")) {
                h_2.a(Launcher::back);
                h_2.a(() -> print(h_2.c()));
            } else if (command.startsWith("tap ")) {
                String text = command.substring(4);
                h_2.a(() -> tap(text));
                h_2.a(() -> print(h_2.c()));
            } else if (command.startsWith("type ")) {
                String text = command.substring(5);
                h_2.a(() -> type(text));
            } else if (!command.isEmpty()) {
                System.out.println("unknown command: " + command);
            }
            sync();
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
        try {
            app.getClass().getMethod(method, types).invoke(app, args);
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

    /** Presses and releases the first shown component whose text is text; false when there is none. */
    public static boolean tap(String text) {
        for (x form : shownForms()) {
            for (n cmp : shownComponents(form, new ArrayList<>())) {
                if (text.equals(textOf(cmp))) {
                    n target = cmp;
                    for (p parent = cmp.ar(); parent != null; parent = parent.ar()) {
                        if (parent.getLeadComponent() != null) {
                            target = parent.getLeadComponent();
                        }
                    }
                    int px = target.ay() + target.ab() / 2;
                    int py = target.ad() / 2;
                    for (n c = target; c != null; c = c.ar()) {
                        py += c.W();
                    }
                    target.a(px, py);
                    target.b(px, py);
                    return true;
                }
            }
        }
        System.out.println("no component with text: " + text);
        return false;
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
        if (form == null) {
            System.out.println("(no form)");
            return;
        }
        print(form, "");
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
        System.out.println(line);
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
