/*
 * Installer custom action that checks the Java home the user chose and records in the TOOLSVER
 * installer variable which tools.jar, if any, the install must supply. A VM at jre1.4 inside the
 * install directory is taken as 1.4 without probing; any other VM is probed through
 * Utils.getVMVersion. A VM that reports below 1.3 gets an error dialog and, where a GUI service
 * exists, a step back to the previous panel, and TOOLSVER is left unset. Otherwise TOOLSVER is
 * empty when the VM's lib/tools.jar exists, and is 1.3 or 1.4, by version, when it does not.
 */
package uk.ac.shef;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.GUIAccess;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class VMChecker extends CustomCodeAction
{
    private final static String minVer = "1.3";

  public VMChecker()
  {

  }

  /**
     * getInstallStatusMessage
     *
     * @return String
     */
    public String getInstallStatusMessage()
    {
        return "Checking your VMs";
    }

  /**
     * getUninstallStatusMessage
     *
     * @return String
     */
    public String getUninstallStatusMessage()
    {
        return "";
    }

  /**
     * install
     *
     * @param ip InstallerProxy
     */
    public void install(InstallerProxy ip)
    {
        // Installer variables are expanded through the proxy. The Java home is compared as plain
        // text with the install path below, so a differently spelled path to the same folder goes
        // to the probing branch.
        String javaHome = ip.substitute("$JAVA_HOME$");
        String gateHome = ip.substitute("$USER_INSTALL_DIR$");
        String fs = System.getProperty("file.separator");
        String endl = System.getProperty("line.separator");

        // check if user had selected the JVM which comes with gate
        if(javaHome.equals(String.valueOf(String.valueOf((new StringBuffer(String
                .valueOf(String.valueOf(gateHome)))).append(fs).append("jre1.4")))))
        {
            // if so, he definitely needs tools 1_4!
            ip.setVariable("TOOLSVER", "1.4");
        }
        else
        {
            //version check!
            String javaExecutable = String.valueOf(String.valueOf((new StringBuffer(String
                    .valueOf(String.valueOf(javaHome)))).append(fs).append("bin")
                    .append(fs).append("java")));
            // Probes <javaHome>/bin/java. On failure this returns "" after showing its own error
            // dialog.
            String version = Utils.getVMVersion(javaExecutable);
            // This is a string comparison: "1.2.2" is below "1.3", and so is "". An unreadable
            // version therefore also ends up here and shows a second dialog.
            if(version.compareTo(minVer) < 0)
            {
                // VM is an old version
                Utils
                        .showErr(String
                                .valueOf(String
                                        .valueOf((new StringBuffer(
                                                "The java virtual machine at")).append(
                                                endl).append(javaHome).append(endl)
                                                .append("is not a supported version!")
                                                .append(endl)
                                                .append(
                                                        "Gate requires version 1.3 or higher.")
                                                .append(endl).append(
                                                        "You have selected version ")
                                                .append(version).append(endl).append(
                                                        "Please go back and select a different JVM!"))));

                // and jump back in the GUI:(do we have GUI at all?)
                GUIAccess guiAccess = (GUIAccess)ip.getService(guiAccessClass == null ?
                        (guiAccessClass = classForName("com.zerog.ia.api.pub.GUIAccess"))
                        : guiAccessClass);
                if(guiAccess != null) // probably not the case in silent mode
                {
                    guiAccess.goPrevious();
                }
                // Returning here leaves TOOLSVER as it was, so the tools.jar choice below is
                // skipped for a rejected VM.
                return;
            }
            // othewise, found a plausible java version - look for tools.jar
            File toolJar = new File(String.valueOf(String.valueOf((new StringBuffer(String
                    .valueOf(String.valueOf(javaHome)))).append(fs).append("lib")
                    .append(fs).append("tools.jar"))));

            // The bundled tools.jar is chosen only when the VM has none of its own: "1.3.1" gives
            // 1.3 and "1.4.2" gives 1.4.
            if(!toolJar.exists())
            {
                // tools.jar not found, use the one shipped with gate
                if(version != null && version.length() > 0)
                {
                    if(version.compareTo("1.4") < 0)
                    {
                        ip.setVariable("TOOLSVER", "1.3");
                    }
                    else
                    {
                        ip.setVariable("TOOLSVER", "1.4");
                    }
                }
                else
                {
                    Utils.showErr(
                            "Got unknown JVM version ".concat(String.valueOf(String
                            .valueOf(version))));
                    ip.setVariable("TOOLSVER", "1.4");
                }
            }
            else
            {
                // tools.jar found
                ip.setVariable("TOOLSVER", "");
            }
        }
    }

  /**
     * uninstall
     *
     * @param up UninstallerProxy
     */
    public void uninstall(UninstallerProxy up) throws
            InstallException
    {
    }

    static Class guiAccessClass;

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so it can be
     * used inline in install's expression that fills the guiAccessClass cache on first use.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
