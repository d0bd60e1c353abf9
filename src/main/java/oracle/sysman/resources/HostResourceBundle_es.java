/*
 * Spanish text for the host report keys, kept as key and value pairs that ListResourceBundle reads
 * through getContents and turns into its lookup map when the first key is asked for. Its _es
 * suffix makes getBundle choose it for es and for any es country such as es_MX, unless a more
 * specific class exists.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_es extends ListResourceBundle
{
    /**
     * A public no-argument constructor is needed for reflective creation by getBundle.
     */
    public HostResourceBundle_es()
    {
    }

    /**
     * ListResourceBundle throws NullPointerException while loading if any key or value here is
     * null.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each inner array is one key followed by its text. Keys must match the HostResourceBundleID
     * strings exactly, case included, or lookups miss.
     */
    static final Object contents[][] = {
            {
                    "MOST_ACTIVE_HOSTS_BY_CPU", "Hosts M\341s Activos por Uso de CPU"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_MEM", "Hosts M\341s Activos por Uso de Memoria"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_IO", "Hosts M\341s Activos por E/S"
            },
            {
                    "LEAST_AVAILABLE_HOSTS", "Hosts Menos Disponibles"
			},		
            {
			     "CPU_UTILIZATION", "Uso de CPU"
            },
            {
			     "DISK_IO_USAGE" , "Uso de E/S del Disco"
            },
            {
			     "MEMORY_USAGE", "Uso de Memoria"
            },
            {
			     "PROBLEM_FILESYSTEMS", "Sistemas de Archivos con Problemas"
            },			
            {
			     "HARDWARE" , "Hardware"
            },
            {
			     "OPERATING_SYSTEM", "Sistema Operativo"
            },	
			{
				"LIST_OF_HOSTS" , "Lista de Hosts"
			},				
            {
                 "NO_OF_HOSTS", "Hosts" 
			},	
            {
                 "HOST", "Host"
			},
            {
                 "HOST_GROUP", "Grupo de Hosts"
			},				 
			{
                 "HOSTS_UP", "Hosts Activos"
			},	
            {
                 "HOSTS_UNREACHABLE_AGENTS", "Hosts con Agentes Inaccesibles"
			},
            {
                 "HOSTS_IN_BLACKOUT", "Hosts Interrumpidos"
			},
			{
                 "HOSTS_STATUS_PENDING", "Hosts con Estado Pendiente"
			},	     
			{
                 "TOTAL_HOSTS", "Total de Hosts "
			},				 			 	
            {
                 "NO_HOST_DETAILS", "No se han obtenido detalles del host de la base de datos. "
            }					 		 			 			
    };
}
