package com.welbefen.iitsafalta;

import server.StubServer;

/**
 * Base class of the app's job tests against the stub backend (stubs/server): one StubServer on a
 * free port of 127.0.0.1, and the "app.server" system property pointing every ApiUrls address at
 * it. A test reaches the server in-process through {@link #server}: {@code server.otp(mobile)}
 * reads the OTP it made, {@code server.markPaid(studentId)} makes a student paid,
 * {@code server.store().table("students")} shows what the app's requests stored.
 *
 * <p>Robolectric loads test classes, the server's classes and the app's ApiUrls in each sandbox's
 * own class loader, so every sandbox gets its own copy of these statics. The static initializer
 * runs when the sandbox first initializes this class, that is when the first test instance is
 * made, after the Application's onCreate and before any test code; so the property is set before
 * that sandbox's ApiUrls is loaded (its static block reads the property once). The property is
 * JVM-wide: a later sandbox points it at its own server, while the earlier ApiUrls copies keep
 * theirs. The server lives as long as the JVM, and its store is shared by the test classes of one
 * sandbox, so tests use their own mobile numbers.
 */
public abstract class StubServerTest {
    protected static final StubServer server;

    static {
        server = StubServer.start(0);
        System.setProperty("app.server", server.baseUrl());
    }
}
