/*
 * Italian text for the host report keys, given to ListResourceBundle as a static two-column table.
 * Column 0 holds the key and column 1 the text, and the base class copies the pairs into a map
 * when the bundle is first queried. The _it suffix makes getBundle use it for Italian locales, for
 * example it or it_CH.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_it extends ListResourceBundle
{
    /**
     * getBundle builds the bundle through this public no-argument constructor.
     */
    public HostResourceBundle_it()
    {
    }

    public Object[][] getContents()
    {
        // Every instance returns the same static array.
        return contents;
    }

    /**
     * If a key were listed twice, the later pair would replace the earlier one when the lookup map
     * is filled.
     */
    static final Object contents[][] = {
            {
                    "MOST_ACTIVE_HOSTS_BY_CPU", "Host pi\371 attivi per utilizzo CPU"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_MEM", "Host pi\371 attivi per utilizzo memoria"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_IO", "Host pi\371 attivi per I/O"
            },
            {
                    "LEAST_AVAILABLE_HOSTS", "Host meno disponibili"
			},		
            {
			     "CPU_UTILIZATION", "Utilizzo della CPU"
            },
            {
			     "DISK_IO_USAGE" , "Utilizzo I/O su disco"
            },
            {
			     "MEMORY_USAGE" , "Utilizzo memoria"
            },
            {
			     "PROBLEM_FILESYSTEMS","File system del problema"
            },			
            {
			     "HARDWARE" , "Hardware"
            },
            {
			     "OPERATING_SYSTEM" , "Sistema operativo"
            },	
			{
				"LIST_OF_HOSTS" , "Lista di host"
			},				
            {
                 "NO_OF_HOSTS" ,"Host" 
			},	
            {
                 "HOST", "Host"
			},
            {
                 "HOST_GROUP" , "Gruppo di host"
			},				 
			{
                 "HOSTS_UP" , "Host attivi"
			},	
            {
                 "HOSTS_UNREACHABLE_AGENTS" , "Host con agenti non raggiungibili"
			},
            {
                 "HOSTS_IN_BLACKOUT" , "Host in sospensione attivit\340"
			},
            {
				 "HOSTS_STATUS_PENDING" , "Host con stato in sospeso"
			},				 
			{
                 "TOTAL_HOSTS" , "Totale host "
			},	
            {
                 "NO_HOST_DETAILS" , "Nessun dettaglio sugli host ottenuto dal database. "
            }				 			
    };
}
