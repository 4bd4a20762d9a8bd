/*
 * Forwards a tap, with its event, to the static HelpForm.openWebsite.
 */
package com.dorrovel.reviewer;

/**
 * Has no fields, so one shared instance forwards every event to HelpForm.openWebsite.
 */
final class OpenWebsiteListener implements com.codename1.w.b.b {
    /**
     * Created when the class loads; getInstance always returns this same object.
     */
    private static final OpenWebsiteListener INSTANCE = new OpenWebsiteListener();

    private OpenWebsiteListener() {
    }

    public static com.codename1.w.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(com.codename1.w.b.a event) {
        HelpForm.openWebsite(event);
    }
}
