/*
 * Shared helpers for the installer actions: a modal error dialog, and a probe that runs a Java
 * executable with -version to read its reported version string. Any failure in the probe is
 * reported through the dialog and turned into an empty string, so callers get "" rather than an
 * exception.
 */
package uk.ac.shef;

import com.zerog.awt.ZGStandardDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Utils
{
    final static int SKIP_LINES_IN_GATE_BAT = 35;
    final static int SKIP_LINES_IN_GATE_SH = 3;

    public Utils()
    {
    }

    static void showErr(String message)
    {
        ZGStandardDialog dialog = new ZGStandardDialog("Install error:", message);
        dialog.setModal(true);
        dialog.show();
    }

    /**
     * getVMVersion
     *
     * @param jvm String
     * @return String
     */
    static String getVMVersion(final String jvm)
    {
        // run java -version

        try
        {
            String[] execString = {jvm, "-version"};

            // The version banner is written to the process's error stream, so that is the stream
            // read here. It is read to the end before waitFor.
            Process proc = Runtime.getRuntime().exec(execString);
            // read the error stream of the process
            BufferedReader br = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
            String output = "";
            String line = br.readLine();
            String firstLine = line;

            while(line != null)
            {
                output = String.valueOf(String.valueOf(output)).concat(String.valueOf(String.valueOf(line)));
                line = br.readLine();
            }
            int rc = proc.waitFor();
            br.close();
            if(rc == 0)
            {
                // under the assumption that the first version number we encounter IS
                // the version, grab it
                int firstQuote = firstLine.indexOf('"');
                // For a first line such as java version "1.4.2_05" this yields 1.4.2_05. With no
                // output, or with no quotes, indexOf or substring throws, and the catch below
                // turns that into an error dialog and "".
                int secondQuote = firstLine.indexOf('"', firstQuote + 1);
                return firstLine.substring(firstQuote + 1, secondQuote);
            }
            else
            {
                showErr("Could not determine version for JVM at\n".concat(String.valueOf(String.valueOf(jvm))));
            }
        }
        catch(Exception ex)
        {
            showErr(String.valueOf(String.valueOf((new StringBuffer("Could not determine version for JVM at\n")).append(jvm).append("\nProblem was:\n").append(ex.toString()))));
        }
        return "";
    }
}
