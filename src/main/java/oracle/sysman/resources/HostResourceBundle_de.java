/*
 * German text for the host report keys, served through ListResourceBundle. getContents hands back
 * a static table of key and value pairs, which the base class loads into its lookup map on the
 * first lookup and then uses to answer getString calls. The _de suffix is what getBundle matches
 * for German locales, for example de or de_AT.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_de extends ListResourceBundle
{
    /**
     * Must stay public and argument-free, since getBundle creates the bundle reflectively through
     * this constructor.
     */
    public HostResourceBundle_de()
    {
    }

    public Object[][] getContents()
    {
        // Returns the shared static array itself, so writing into it alters the text for every
        // instance.
        return contents;
    }

    /**
     * Octal escapes such as \374 keep this file ASCII. The trailing space in the TOTAL_HOSTS text
     * is part of the returned string.
     */
    static final Object contents[][] = {
            {
                    "MOST_ACTIVE_HOSTS_BY_CPU", "Aktivste Hosts nach CPU-Belegung"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_MEM", "Aktivste Hosts nach Speicherbelegung"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_IO", "Aktivste Hosts nach E/A"
            },
            {
                    "LEAST_AVAILABLE_HOSTS", "Am wenigsten verf\374gbare Hosts"
			},		
            {
			     "CPU_UTILIZATION", "CPU-Auslastung"
            },
            {
			     "DISK_IO_USAGE" ,"Platten-E/A-Belegung"
            },		
            {
			     "MEMORY_USAGE", "Speicherbelegung"
            },
            {
			     "PROBLEM_FILESYSTEMS" , "Problem-Dateisysteme"
            },			
            {
			     "HARDWARE", "Hardware"
            },
            {
			     "OPERATING_SYSTEM", "Betriebssystem"
            },	
			{
				"LIST_OF_HOSTS", "Host-Liste"
			},				
            {
                 "NO_OF_HOSTS", "Hosts" 
			},	
            {
                 "HOST", "Host"
			},
            {
                 "HOST_GROUP", "Host-Gruppe"
			},				 
			{
                 "HOSTS_UP", "Hochgefahrene Hosts"
			},	
            {
                 "HOSTS_UNREACHABLE_AGENTS", "Hosts mit Agents, auf die nicht zugegriffen werden kann"
			},
            {
                 "HOSTS_IN_BLACKOUT", "Hosts, f\374r die ein Blackout festgelegt ist"
			},
            {
				 "HOSTS_STATUS_PENDING", "Hosts mit Status Ausstehend"
			},				 
			{
                 "TOTAL_HOSTS", "Gesamte Hosts "
			},	
            {
                 "NO_HOST_DETAILS", "Keine Host-Details aus der Datenbank abgerufen."
            }				 			
    };
}
