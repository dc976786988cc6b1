// Stand-in for the installer's class of the same name: the Java VMs that the installer found.
package com.zerog.ia.api.pub;

import java.util.Vector;

public class InstallerResources
{
    private Vector javaVMs;

    public InstallerResources(Vector javaVMs)
    {
        this.javaVMs = javaVMs;
    }

    /** The Java VM executables found; the flags choose among them in the installer and are ignored here. */
    public Vector getJavaVMList(boolean a, boolean b, boolean c)
    {
        return javaVMs;
    }

    public void setJavaVMList(Vector javaVMs)
    {
        this.javaVMs = javaVMs;
    }
}
