/*
 * Brazilian Portuguese text for the host report keys, returned by getContents as a static key and
 * value table that ListResourceBundle turns into its lookup map on first use. The _pt_BR suffix
 * ties it to language pt with country BR. For Locale pt_BR, getBundle tries _pt_BR first and finds
 * this class, while a plain pt or pt_PT locale never reaches it.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_pt_BR extends ListResourceBundle
{
    /**
     * getBundle needs this public no-argument constructor to create the bundle.
     */
    public HostResourceBundle_pt_BR()
    {
    }

    public Object[][] getContents()
    {
        // The same static array is returned to every caller.
        return contents;
    }

    /**
     * Octal escapes such as \343 spell the accented letters. A null key or value here would make
     * ListResourceBundle throw NullPointerException while loading.
     */
    static final Object contents[][] = {
            {
                    "MOST_ACTIVE_HOSTS_BY_CPU", "Hosts Mais Ativos por Uso da CPU"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_MEM", "Hosts Mais Ativos por Uso da Mem\363ria"
            },
            {
                    "MOST_ACTIVE_HOSTS_BY_IO", "Hosts Mais Ativos por E/O"
            },
            {
                    "LEAST_AVAILABLE_HOSTS", "Hosts Menos Dispon\355veis"
			},		
            {
			     "CPU_UTILIZATION", "Utiliza\347\343o da CPU"
            },
            {
			     "DISK_IO_USAGE" , "Uso da E/S do Disco"
            },
            {
			     "MEMORY_USAGE", "Uso da Mem\363ria"
            },
            {
			     "PROBLEM_FILESYSTEMS", "Sistemas de Arquivos com Problemas"
            },			
            {
			     "HARDWARE", "Hardware"
            },
            {
			     "OPERATING_SYSTEM", "Sistema Operacional"
            },	
			{
				"LIST_OF_HOSTS", "Lista de Hosts" 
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
                 "HOSTS_UP", "Hosts Ativos"
			},	
            {
                 "HOSTS_UNREACHABLE_AGENTS", "Hosts com Agentes Inacess\355veis"
			},
            {
                 "HOSTS_IN_BLACKOUT", "Hosts em Blecaute"
			},
            {
				 "HOSTS_STATUS_PENDING", "Hosts com Status Pendente"
			},				 
			{
                 "TOTAL_HOSTS", "Total de Hosts "
			},	
            {
                 "NO_HOST_DETAILS", "N\343o foram obtidos detalhes do host no banco de dados."
            }				 			
    };
}
