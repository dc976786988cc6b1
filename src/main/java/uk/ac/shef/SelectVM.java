/*
 * Installer custom action that narrows the installer's list of candidate Java VMs to those that
 * report version 1.3 or later. During install it takes the VM list from the InstallerResources
 * service, runs each VM through Utils.getVMVersion, and writes back only the ones that pass.
 * Uninstall does nothing.
 */
package uk.ac.shef;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Iterator;
import java.util.Vector;

public class SelectVM extends CustomCodeAction
{
    final static String minVer = "1.3";

    public SelectVM()
    {
    }

    public String getInstallStatusMessage()
    {
        return "Checking your VMs";
    }

    public String getUninstallStatusMessage()
    {
        return "";
    }

    public void install(InstallerProxy ip)
        throws InstallException
    {
        // The Class object is looked up once through classForName and is cached in
        // installerResourcesClass for later calls.
        InstallerResources instRes = (InstallerResources)ip.getService(installerResourcesClass == null ? (installerResourcesClass = classForName("com.zerog.ia.api.pub.InstallerResources")) : installerResourcesClass);
        if(instRes != null)
        {
            Vector newList = new Vector();
            Iterator vmiter = instRes.getJavaVMList(false, true, false).iterator(); // find valid VMs
            // filter out all VMs below the minimum version
            while(vmiter.hasNext()) 
            {
                String jvm = (String)vmiter.next();
                String ver = Utils.getVMVersion(jvm);
                // This is a plain string comparison: a reported "1.4.2" passes against "1.3". The
                // empty string returned when a VM's version can't be read sorts below it, so such
                // VMs are dropped.
                if(ver.compareTo(minVer) >= 0) 
                {
                    newList.add(jvm);
                }
            }
            instRes.setJavaVMList(newList);
        }
    }

    public void uninstall(UninstallerProxy uninstallerproxy)
        throws InstallException
    {
    }

    static Class installerResourcesClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
