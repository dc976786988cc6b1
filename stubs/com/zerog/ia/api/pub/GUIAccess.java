// Stand-in for the installer's interface of the same name: its wizard, which the installer hands in.
package com.zerog.ia.api.pub;

public interface GUIAccess
{
    /** Steps the installer back one panel. */
    void goPrevious();
}
