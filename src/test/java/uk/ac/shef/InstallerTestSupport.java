/*
 * Gives each test a capture of everything written to standard error, put back after the test, and
 * a helper that writes a shell script standing in as a java executable. Subclasses inherit both
 * the JUnit setup and teardown methods and fakeVM, so their tests can read the errors shown.
 */
package uk.ac.shef;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Fake VMs, and the errors that the dialog stand-in shows on standard error. */
abstract class InstallerTestSupport
{
    private final ByteArrayOutputStream shown = new ByteArrayOutputStream();
    private PrintStream stderr;

    @BeforeEach
    void captureErrors()
    {
        stderr = System.err;
        System.setErr(new PrintStream(shown, true));
    }

    @AfterEach
    void restoreStderr()
    {
        System.setErr(stderr);
    }

    String errorsShown()
    {
        return new String(shown.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Writes home/bin/java, which prints that version, or exits 1 where version is null. */
    static String fakeVM(Path home, String version) throws IOException
    {
        Path java = home.resolve("bin").resolve("java");
        Files.createDirectories(java.getParent());
        // A null version gives a script that prints nothing and exits 1; otherwise it prints for
        // example java version "1.4.2" on standard error, as java -version does, whatever its
        // arguments.
        String body = version == null ? "exit 1\n" : "echo 'java version \"" + version + "\"' >&2\n";
        Files.write(java, ("#!/bin/sh\n" + body).getBytes(StandardCharsets.UTF_8));
        // The script runs only where /bin/sh exists.
        java.toFile().setExecutable(true);
        // The executable's path is returned so callers can put it straight into a VM list.
        return java.toString();
    }
}
