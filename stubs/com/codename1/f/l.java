// Stand-in for the framework's ToastBar: prints each message as one line.
package com.codename1.f;

public class l {
    private static final l INSTANCE = new l();

    public static void a(String msg) {
        System.out.println("[toast] " + msg);
    }

    public static l a() {
        return INSTANCE;
    }

    public a b() {
        return new a();
    }

    // Stand-in for ToastBar's Status: keeps message, icon and expiry; show prints the message.
    public static class a {
        private String message;
        private com.codename1.w.aa icon;
        private int expires;

        public void a(String message) {
            this.message = message;
        }

        public void a(com.codename1.w.aa icon) {
            this.icon = icon;
        }

        public void a(int ms) {
            // The expiry is only stored and the printed status never clears, unlike ToastBar,
            // which hides it after that time.
            expires = ms;
        }

        public void a() {
            System.out.println("[status] " + message);
        }
    }
}
