/*
 * Checks that SelectVM, given executables reporting 1.2.2, 1.4.2 and nothing at all, leaves only
 * the 1.4.2 one in the resources' VM list and reports the unreadable one on standard error.
 */
package uk.ac.shef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelectVMTest extends InstallerTestSupport
{
    @TempDir
    Path dir;

    @Test
    void keepsOnlyTheVMsOfAtLeast13() throws Exception
    {
        String old = fakeVM(dir.resolve("old"), "1.2.2");
        // The directory name holds a space, so this executable's path does too.
        String good = fakeVM(dir.resolve("good vm"), "1.4.2");
        String broken = fakeVM(dir.resolve("broken"), null);
        InstallerResources resources = new InstallerResources(new Vector(Arrays.asList(old, good, broken)));

        new SelectVM().install(new InstallerProxy(resources));

        // These flags are ignored by the InstallerResources used here, so this reads back whatever
        // list SelectVM last set.
        assertEquals(Collections.singletonList(good), resources.getJavaVMList(false, true, false));
        // The second argument prints the captured errors if the assertion fails.
        assertTrue(errorsShown().contains("Could not determine version for JVM at\n" + broken), errorsShown());
    }
}
