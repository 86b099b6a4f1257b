package com.belvelio.staff;

import backend.BackendServer;

/** The backend stand-in, started once in-process on a free port; the app is pointed at it by the one setting. */
public final class Backend {
    private static BackendServer server;
    private static String lastTestClass = "";

    private static String testClass() {
        for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
            if (e.getClassName().endsWith("Test")) return e.getClassName();
        }
        return lastTestClass;
    }

    private Backend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(0);
        } else if (!testClass().equals(lastTestClass)) {
            server.reset(); // a test class starts from the seed, whatever the classes before it wrote
        }
        lastTestClass = testClass();
        // each Robolectric sandbox (e.g. @GraphicsMode(NATIVE) tests) loads its own copy of this class and server:
        // point the app at the one of the running test
        System.setProperty("belvelio.backend", server.baseUrl());
        return server;
    }
}
