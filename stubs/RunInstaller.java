// Stand-in for the installer's own run of the custom code actions: it does the installer's part and no more.

import com.zerog.ia.api.pub.GUIAccess;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;

import java.util.Arrays;
import java.util.Vector;

import uk.ac.shef.ScriptEditor;
import uk.ac.shef.SelectVM;
import uk.ac.shef.VMChecker;

public class RunInstaller
{
    public static void main(String[] args)
    {
        if(args.length < 2)
        {
            System.err.println("usage: java -cp target/classes RunInstaller <installDir> <javaHome> [<java executable>...]");
            System.exit(2);
        }
        InstallerResources resources = new InstallerResources(new Vector(Arrays.asList(args).subList(2, args.length)));
        final boolean[] wentBack = {false};
        GUIAccess gui = new GUIAccess()
        {
            public void goPrevious()
            {
                wentBack[0] = true;
            }
        };
        InstallerProxy ip = new InstallerProxy(resources, gui);
        ip.setVariable("USER_INSTALL_DIR", args[0]);
        try
        {
            SelectVM selectVM = new SelectVM();
            System.out.println(selectVM.getInstallStatusMessage());
            selectVM.install(ip);
            System.out.println("VMs kept: ".concat(String.valueOf(resources.getJavaVMList(false, true, false))));

            ip.setVariable("JAVA_HOME", args[1]);
            new VMChecker().install(ip);
            if(wentBack[0])
            {
                System.out.println("The installer goes back to the choice of VM");
                System.exit(1);
            }
            System.out.println("TOOLSVER=".concat(ip.substitute("$TOOLSVER$")));

            new ScriptEditor().install(ip);
            System.out.println("bin/gate.bat and bin/gate.sh were written");
        }
        catch(InstallException ex)
        {
            System.out.println(ex.getMessage());
            System.exit(1);
        }
    }
}
