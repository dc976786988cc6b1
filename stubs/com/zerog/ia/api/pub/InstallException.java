// Stand-in for the installer's class of the same name: an action's failure.
package com.zerog.ia.api.pub;

public class InstallException extends Exception
{
    public InstallException(String message)
    {
        super(message);
    }
}
