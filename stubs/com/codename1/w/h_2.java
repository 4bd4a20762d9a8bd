// Stand-in for the framework's CN facade: the one event thread, the current form, device settings and the device actions.
package com.codename1.w;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class h_2 {
    private static final BlockingQueue<Runnable> QUEUE = new LinkedBlockingQueue<>();
    private static final Thread EVENT_THREAD = new Thread(h_2::serveForever, "EDT");
    static volatile x current;

    static {
        EVENT_THREAD.start();
    }

    private static void serveForever() {
        serveUntil(() -> false);
    }

    /** Runs queued events until done is true; off the event thread it only waits. */
    static void serveUntil(BooleanSupplier done) {
        boolean onEdt = isEventThread();
        while (!done.getAsBoolean()) {
            try {
                if (!onEdt) {
                    Thread.sleep(10);
                    continue;
                }
                Runnable task = QUEUE.poll(10, TimeUnit.MILLISECONDS);
                if (task != null) {
                    task.run();
                }
            } catch (InterruptedException e) {
                return;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static boolean isEventThread() {
        return Thread.currentThread() == EVENT_THREAD;
    }

    public static void runAndWait(Runnable r) {
        if (isEventThread()) {
            r.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        QUEUE.add(() -> {
            try {
                r.run();
            } catch (Throwable t) {
                failure[0] = t;
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] instanceof RuntimeException) {
            throw (RuntimeException) failure[0];
        }
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
        if (failure[0] != null) {
            throw new RuntimeException(failure[0]);
        }
    }

    public static void a(Runnable r) {
        QUEUE.add(r);
    }

    public static void b(Runnable r) {
        Thread t = new Thread(r, "background");
        t.setDaemon(true);
        t.start();
    }

    public static void c(Runnable r) {
        if (!isEventThread()) {
            r.run();
            return;
        }
        Thread t = new Thread(() -> {
            try {
                r.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }, "invokeAndBlock");
        t.start();
        serveUntil(() -> !t.isAlive());
    }

    public static x c() {
        return current;
    }

    public static void a(int threadCount) {
    }

    /**
     * The display size comes from system properties here, not from a real screen as it does in the
     * framework.
     */
    public static int d() {
        return Integer.getInteger("cn1.width", 1080);
    }

    public static int e() {
        return Integer.getInteger("cn1.height", 1920);
    }

    public static boolean f() {
        return e() >= d();
    }

    public static boolean g() {
        return Boolean.parseBoolean(System.getProperty("cn1.tablet", "false"));
    }

    public static String h() {
        return System.getProperty("cn1.platform", "and");
    }

    public static boolean b() {
        return false;
    }

    public static void a(boolean flag) {
    }

    public static void a(com.codename1.k.g request) {
        com.codename1.k.t.g().addToQueue(request);
    }

    /**
     * The type is ignored and no picker opens, unlike the framework. The callback gets the
     * cn1.camera path, which is null when that property is unset.
     */
    public static void a(com.codename1.w.b.b callback, int type) {
        String path = System.getProperty("cn1.camera");
        a(() -> callback.a(new com.codename1.w.b.a(path)));
    }

    /**
     * The URL is only printed in this stub, whereas the framework hands it to the platform to
     * open.
     */
    public static void a(String url) {
        System.out.println("execute: " + url);
    }

    /**
     * The number is only printed in this stub, whereas the framework opens the device's dialer
     * with it.
     */
    public static void b(String number) {
        System.out.println("dial: " + number);
    }
}
