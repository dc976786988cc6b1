// Stand-in for the installer's class of the same name: nothing is called on it.
package com.zerog.ia.api.pub;

public class UninstallerProxy
{
}
