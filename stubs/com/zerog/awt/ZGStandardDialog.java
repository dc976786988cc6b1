// Stand-in for the installer's dialog of the same name: no window; show() prints on standard error.
package com.zerog.awt;

public class ZGStandardDialog
{
    private final String title;
    private final String message;

    public ZGStandardDialog(String title, String message)
    {
        this.title = title;
        this.message = message;
    }

    public void setModal(boolean modal)
    {
    }

    public void show()
    {
        System.err.println(title);
        System.err.println(message);
    }
}
