// Stand-in for the framework's Validator: submit buttons are enabled only while every constraint holds on the current text; an edit that fails prints the message.
package com.codename1.w.m;

import com.codename1.w.aw;
import com.codename1.w.n;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c {
    private final Map<n, a> constraints = new LinkedHashMap<>();
    private final List<n> submitButtons = new ArrayList<>();
    private String failMessage;

    public void a(n cmp, a constraint) {
        constraints.put(cmp, constraint);
        if (cmp instanceof aw) {
            ((aw) cmp).addTextListener(() -> {
                check();
                if (failMessage != null) {
                    // A failing edit is only printed here, whereas Codename One's Validator marks
                    // the field with its invalid style and message.
                    System.out.println("[invalid] " + failMessage);
                }
            });
        }
        check();
    }

    public void a(n[] buttons) {
        for (n button : buttons) {
            submitButtons.add(button);
        }
        check();
    }

    /** The message of the first failing constraint, or null while all hold. */
    public String getFailMessage() {
        return failMessage;
    }

    private void check() {
        failMessage = null;
        for (Map.Entry<n, a> entry : constraints.entrySet()) {
            // Only text components give a value here; every other component is tested with null.
            Object value = entry.getKey() instanceof aw ? ((aw) entry.getKey()).p() : null;
            if (!entry.getValue().a(value)) {
                failMessage = entry.getValue().a();
                break;
            }
        }
        for (n button : submitButtons) {
            button.w(failMessage == null);
        }
    }
}
