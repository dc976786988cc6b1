// Stand-in for the installer's class of the same name: a failure the install goes on after.
package com.zerog.ia.api.pub;

public class NonfatalInstallException extends InstallException
{
    public NonfatalInstallException(String message)
    {
        super(message);
    }
}
