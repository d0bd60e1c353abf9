/*
 * French text for the host report keys. getContents returns the static table below, and
 * ListResourceBundle reads it once, on the first lookup, and caches the pairs. Later edits to the
 * array are therefore not seen by a bundle that has already loaded. Chosen by getBundle for fr
 * locales, for example fr_CA, through the _fr suffix.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_fr extends ListResourceBundle
{
    /**
     * Kept public with no parameters because getBundle instantiates it reflectively.
     */
    public HostResourceBundle_fr()
    {
    }

    public Object[][] getContents()
    {
        // Hands out the static array rather than a copy.
        return contents;
    }

    /**
     * Accented letters are written as octal escapes such as \364. The values for TOTAL_HOSTS and
     * NO_HOST_DETAILS end with a space that is returned as written.
     */
    static final Object contents[][] = {
            {
                    "MOST_ACTIVE_HOSTS_BY_CPU" , "H\364tes les plus actifs par utilisation de l'UC"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_MEM" , "H\364tes les plus actifs par utilisation de la m\351moire"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_IO" , "H\364tes les plus actifs par E/S"
            },
            {
                    "LEAST_AVAILABLE_HOSTS" , "H\364tes les moins disponibles"
			},		
            {
			     "CPU_UTILIZATION" , "Utilisation de l'UC"
            },
            {
			     "DISK_IO_USAGE" , "Utilisation des E/S disque"
            },
            {
			     "MEMORY_USAGE" , "Utilisation de la m\351moire"
            },
            {
			     "PROBLEM_FILESYSTEMS" , "Syst\350mes de fichiers probl\351matiques"
            },			
            {
			     "HARDWARE" , "Mat\351riel"
            },
            {
			     "OPERATING_SYSTEM" , "Syst\350me d'exploitation"
            },	
			{
				"LIST_OF_HOSTS" , "Liste des h\364tes"
			},				
            {
                 "NO_OF_HOSTS" , "H\364tes" 
			},	
            {
                 "HOST" , "H\364te"
			},
            {
                 "HOST_GROUP" , "Groupe d'h\364tes"
			},				 
			{
                 "HOSTS_UP" , "H\364tes d\351marr\351s"
			},	
            {
                 "HOSTS_UNREACHABLE_AGENTS" , "H\364tes avec agents inaccessibles"
			},
            {
                 "HOSTS_IN_BLACKOUT" , "H\364tes pour lesquels la coupure est activ\351e"
			},
            {
				 "HOSTS_STATUS_PENDING" , "H\364tes dot\351s du statut En attente"
			},				 
			{
                 "TOTAL_HOSTS" , "Nombre total d'h\364tes "
			},	
            {
                 "NO_HOST_DETAILS" , "Aucun d\351tail d'h\364te obtenu \340 partir de la base de donn\351es. "
            }				 			
    };
}
