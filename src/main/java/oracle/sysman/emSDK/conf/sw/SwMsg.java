/*
 * Supplies the texts shown while switching or removing the active agent home, as a
 * ListResourceBundle. Callers look each text up by its string key and fill any {n} marks
 * themselves before showing it.
 */
package oracle.sysman.emSDK.conf.sw;

import java.util.ListResourceBundle;

/**
 * The messages of SwitchEMD and LoadDetachedInventory (switching the active agent home among the
 * Oracle homes of the inventory that hold an agent). The {n} marks are MessageFormat arguments.
 */
public class SwMsg extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when a key is first looked up and builds its lookup from the
     * pairs, so a key listed twice would leave only one of its texts reachable.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each entry is a pair with the key first and the text second, and keys are strings, so
     * callers ask for "3002", not 3002. Two keys may carry the same text, as 3001 and 3040 do.
     */
    static final Object[][] contents =
    {
        { "1001", "{0} is not a home with an agent in the inventory." },
        { "1002", "No other home with an agent is left; the active agent home setting was removed." },
        { "1003", "{0} needs the agent home to switch to." },
        { "1004", "The location of the Oracle inventory is not known; give it with {0}." },
        { "1005", "Cannot read the inventory: {0}" },
        { "1006", "Error reading {0}: {1}" },
        { "1007", "Check the inventory location {0}." },
        { "1008", "The active agent home could not be switched." },
        { "3000", "No agent home is active." },
        { "3001", "Switch Agent Home" },
        { "3002", "The active agent home is {0}." },
        { "3003", "There is no other home with an agent to switch to." },
        { "3004", "Choose the agent home to make active." },
        { "3011", "Deinstall: Active Agent Home" },
        { "3012", "The active agent home {0} is being deinstalled." },
        { "3013", "There is no other home with an agent; the active agent home setting will be removed." },
        { "3015", "Choose the agent home to make active in its place." },
        { "3020", "Agent home:" },
        { "3030", "{0} ({1})" },
        { "3031", "Checking {0} ({1})" },
        { "3032", "The active agent home {0} is not being deinstalled." },
        { "3033", "Switching the active agent home from {0} to {1}." },
        { "3034", "Making {0} the active agent home." },
        { "3040", "Switch Agent Home" },
    };
}
