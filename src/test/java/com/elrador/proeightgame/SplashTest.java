/*
 * Checks Splash's three lookup outcomes against a LookupServer run as a child process: a returned
 * link is opened with ACTION_VIEW, and both an answer without a link and an address where nothing
 * listens fall back to MainActivity. Each case points Splash at its server through the "gateway"
 * preference. The token Splash stores under "tokenn" must be sent in each lookup and stay the same
 * across launches.
 */
package com.elrador.proeightgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final List<Process> servers = new ArrayList<>();
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("text", 0);

    /** Starts the lookup stand-in and points Splash at it; returns what the stand-in prints. */
    private BufferedReader startLookup(String... link) throws Exception {
        // The same JVM's java binary runs the single source file, whose relative path needs the
        // project root as working directory, and port 0 makes the server pick a free port.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "stubs/LookupServer.java", "0"));
        command.addAll(List.of(link));
        Process server = new ProcessBuilder(command).redirectErrorStream(true).start();
        servers.add(server);
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // Blocks until the server prints its start line; the text from "http" onward is the
        // address Splash is then given.
        String started = out.readLine();
        prefs.edit().putString("gateway", started.substring(started.indexOf("http"))).commit();
        return out;
    }

    @After
    public void stopServers() {
        servers.forEach(Process::destroy);
    }

    @Test
    public void keepsItsTokenAndFollowsTheLookup() throws Exception {
        BufferedReader linkServer = startLookup("https://example.org/offer?id=7");
        Intent next = AppLauncher.awaitStarted(Robolectric.buildActivity(Splash.class).setup().get());
        String token = prefs.getString("tokenn", "");
        assertTrue(token, token.matches("[A-Za-z0-9]{10}"));
        assertEquals("token " + token, linkServer.readLine());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.org/offer?id=7", next.getDataString());

        BufferedReader errorServer = startLookup();
        next = AppLauncher.awaitStarted(Robolectric.buildActivity(Splash.class).setup().get());
        assertEquals("token " + token, errorServer.readLine());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        int closedPort;
        // Binding port 0 and closing the socket at once yields a port that nothing listens on, so
        // Splash's request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        prefs.edit().putString("gateway", "http://127.0.0.1:" + closedPort).commit();
        next = AppLauncher.awaitStarted(Robolectric.buildActivity(Splash.class).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
