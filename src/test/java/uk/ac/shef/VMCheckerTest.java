/*
 * Runs VMChecker against a chosen JAVA_HOME and checks the TOOLSVER variable it leaves. It expects
 * 1.4 for jre1.4 under the install directory, 1.3 for a 1.3.1 VM without lib/tools.jar, and empty
 * for a VM with its own tools.jar. A 1.2.2 VM should leave it unset, show a message and step the
 * wizard back once.
 */
package uk.ac.shef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.api.pub.GUIAccess;
import com.zerog.ia.api.pub.InstallerProxy;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VMCheckerTest extends InstallerTestSupport
{
    @TempDir
    Path dir;

    /**
     * Counts goPrevious calls made through the GUIAccess that check hands in.
     */
    private int stepsBack;

    private InstallerProxy check(Path javaHome)
    {
        // This GUIAccess is the proxy's only service, so no InstallerResources is given.
        InstallerProxy ip = new InstallerProxy(new GUIAccess()
        {
            public void goPrevious()
            {
                stepsBack++;
            }
        });
        ip.setVariable("USER_INSTALL_DIR", dir.toString());
        ip.setVariable("JAVA_HOME", javaHome.toString());
        new VMChecker().install(ip);
        return ip;
    }

    @Test
    void theShippedJreNeedsTools14()
    {
        // No executable is written under jre1.4, so this result cannot come from running a VM.
        assertEquals("1.4", check(dir.resolve("jre1.4")).getVariable("TOOLSVER"));
    }

    @Test
    void anOldVMIsRefusedAndTheInstallerGoesBack() throws Exception
    {
        fakeVM(dir.resolve("old"), "1.2.2");

        InstallerProxy ip = check(dir.resolve("old"));

        assertTrue(errorsShown().contains("is not a supported version!"), errorsShown());
        assertEquals(1, stepsBack);
        // A refused VM leaves TOOLSVER unset, so getVariable gives null rather than an empty
        // string.
        assertNull(ip.getVariable("TOOLSVER"));
    }

    @Test
    void a13VMWithoutToolsJarGetsTools13() throws Exception
    {
        fakeVM(dir.resolve("vm"), "1.3.1");

        assertEquals("1.3", check(dir.resolve("vm")).getVariable("TOOLSVER"));
    }

    @Test
    void aVMWithItsOwnToolsJarNeedsNone() throws Exception
    {
        fakeVM(dir.resolve("vm"), "1.4.2");
        Files.createDirectories(dir.resolve("vm/lib"));
        Files.createFile(dir.resolve("vm/lib/tools.jar"));

        // Empty, not null: the variable is set when the VM already has tools.jar.
        assertEquals("", check(dir.resolve("vm")).getVariable("TOOLSVER"));
    }
}
