// Stand-in for the installer's class of the same name: its variables and the services it hands in.
package com.zerog.ia.api.pub;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstallerProxy
{
    private static final Pattern VARIABLE = Pattern.compile("\\$([A-Za-z0-9_]+)\\$");

    private final Object[] services;
    private final Map<String, String> variables = new HashMap<String, String>();

    public InstallerProxy(Object... services)
    {
        this.services = services;
    }

    public void setVariable(String name, String value)
    {
        variables.put(name, value);
    }

    /** The variable's value, or null where it is unset. */
    public String getVariable(String name)
    {
        return variables.get(name);
    }

    /** Replaces each $NAME$ in text by that variable's value, or by "" where it is unset. */
    public String substitute(String text)
    {
        Matcher m = VARIABLE.matcher(text);
        StringBuffer result = new StringBuffer();
        while(m.find())
        {
            String value = variables.get(m.group(1));
            m.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : value));
        }
        m.appendTail(result);
        return result.toString();
    }

    /** The service of that type that the installer handed in, or null. */
    public Object getService(Class type)
    {
        for(int i = 0; i < services.length; i++)
            if(type.isInstance(services[i]))
                return services[i];
        return null;
    }
}
