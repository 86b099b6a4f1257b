package com.belvelio.staff;

import backend.BackendServer;

/** The backend stand-in, started once in-process on a free port; the app is pointed at it by the one setting. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("belvelio.backend", server.baseUrl());
        }
        return server;
    }
}
