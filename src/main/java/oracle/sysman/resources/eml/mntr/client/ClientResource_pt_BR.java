/*
 * Supplies Brazilian Portuguese display strings for the client-monitoring pages through the
 * standard ListResourceBundle lookup. ResourceBundle.getBundle picks this class for the pt_BR
 * locale by its name suffix. On the first lookup the base class reads getContents, indexes the
 * pairs by key, and then serves getString calls from that index. A key absent here is tried next
 * in the parent bundles for less specific names, such as a plain _pt bundle or the unsuffixed base
 * bundle when they exist. Only when none of them has the key is MissingResourceException raised.
 */
package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/**
 * Stays public with the implicit public no-argument constructor so that getBundle can create it
 * reflectively. Renaming the class or its _pt_BR suffix would stop pt_BR requests from reaching
 * these strings, and lookups would fall through to the parent bundles instead.
 */
public class ClientResource_pt_BR extends ListResourceBundle {
    /**
     * Hands back the static table itself, not a copy. The base class caches the pairs after the
     * first read, so later edits to the array do not reach a bundle that is already loaded.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys on the left are the lookup names and must match the spelling that callers and the other
     * locale bundles use; values are the Portuguese text. Null keys or values make the base class
     * throw NullPointerException when the table is loaded. Entries with {0} or {1} are
     * java.text.MessageFormat patterns. The two spaces before {0} in CLIENT_MAIN_HEADER are kept
     * literally, so the argument pc01 gives "Características do Cliente:  pc01". USED_DISK_SPACE
     * with 512 gives "Usado (512 Mb)". Under MessageFormat a single apostrophe starts quoted text,
     * so an apostrophe added to any pattern value has to be written twice to appear.
     */
    static final Object[][] contents = {
        {"ALL_APPLICATIONS",						"Todas as Aplicações"},
        {"APPLICATION",								"Aplicação"},
        {"SEARCH_FOR",								"Pesquisar"},
        {"CLIENT_PAGE_TITLE",						"Oracle Enterprise Manager({0})  Características do Cliente:{1}"},
        {"CLIENT_MAIN_HEADER",						"Características do Cliente:  {0}"},
        {"SUBTAB_OVERVIEW",							"Visão Geral"},
        {"SUBTAB_NETWORK",							"Rede"},
        {"SUBTAB_DISK_SPACE",						"Espaço em Disco"},
        {"SUBTAB_SEARCH",							"Pesquisar"},
        {"HOST_MAIN_HEADER",						"Cliente:  {0}"},
        {"GROUP_MAIN_HEADER",						"Grupo do Cliente:  {0}"},
        {"APPLICATION_MAIN_HEADER",					"Aplicação:  {0}"},
        {"CLIENT_GROUP",    						"Grupo do Cliente"},
        {"SEARCH_CRITERIA_HEADER",					"Critérios de Pesquisa"},
        {"SEARCH_RESULTS_HEADER",    				"Resultados da Pesquisa"},
        {"COL_CLIENT_NODE",							"Nó do Cliente"},
        {"COL_USER",								"Usuário"},
        {"COL_IP_ADDRESS",							"Endereço IP"},
        {"COL_NET_LATENCY",							"Latência da Rede (mseg)"},
        {"COL_NET_THROUGHPUT",						"Throughput (KBits/seg)"},
        {"COL_TIMESTAMP",							"Timestamp"},
        {"COL_GROUP",								"Grupo"},
        {"COL_NET_LATENCY_AVG",						"Latência Méd (mseg)"},
        {"COL_NET_LATENCY_STDDEV",					"Latência Desv Padr (mseg)"},
        {"COL_NET_LATENCY_MIN",						"Latência Mín. (mseg)"},
        {"COL_NET_LATENCY_MAX",						"Latência Máx. (mseg)"},
        {"COL_NET_THROUGHPUT_AVG",					"Throughput Méd. (KBits/seg)"},
        {"COL_CLIENT_COUNT",						"Contagem de Clientes"},
        {"COL_CLOCK_SPEED",							"CPU (MHz)"},
        {"COL_TOTAL_MEMORY",						"Memória (Mb)"},
        {"COL_TOTAL_DISK_SPACE",					"Total em Disco (Mb)"},
        {"COL_FREE_DISK_SPACE",						"Livre em Disco (Mb)"},
        {"COL_USED_DISK_SPACE",						"Utilização do Disco"},
        {"COL_NUM_CLIENTS",							"Número de Clientes"},
        {"COL_PROPERTY_NAME",						"Propriedade"},
        {"COL_PROPERTY_VALUE",						"Valor"},
        {"CPU_DIST",								"Distribuição de Velocidade do Clock da CPU (MHz)"},
        {"MEMORY_DIST",								"Distribuição de Memória (Mb)"},
        {"DISK_SPACE_DIST",							"Distribuição de Espaço em Disco (Gb)"},
        {"PCT_FREE_DISK_SPACE_DIST",				"Distribuição de % Livre em Disco"},
        {"PCT_USED_DISK_SPACE_DIST",				"Distribuição de % de Utilização do Disco"},
        {"FREE_DISK_SPACE_DIST",					"Distribuição de Livre em Disco (Gb)"},
        {"USED_DISK_SPACE_DIST",					"Distribuição de Utilização do Disco (Gb)"},
        {"BROWSER_USAGE",							"Browsers"},
        {"OPERATING_SYSTEMS_USAGE",					"Sistemas Operacionais"},
        {"NO_DATA_AVAILABLE",						"Não há dados disponíveis"},
        {"GROUP_TYPE_SUBNET",						"Sub-rede"},
        {"GROUP_TYPE_DOMAIN",						"Domínio"},
        {"GROUP_TYPE_IP_ADDRESS",					"Endereço IP"},
        {"SUBNET",									"Sub-rede"},
        {"CLIENT_NODE_NAME",						"Nome do Nó do Cliente"},
        {"OS_USERID",								"Nome do Usuário do SO"},
        {"GO",      								"Ir"},
        {"SEARCH",      							"Pesquisar"},
        {"RESULTS",		      						"Resultados"},
        {"GROUP_BY",		      						"Agrupar por"},
        {"RELATED_LINKS",			   				"Vínculos Relacionados"},
        {"GENERAL",									"Geral"},
        {"OPERATING_SYSTEM",						"Sistema Operacional"},
        {"BROWSER",									"Browser"},
        {"COLLECTION_TIMESTAMP",					"Data da Coleta"},
        {"DISK_SPACE",								"Espaço em Disco"},
        {"HARDWARE",								"Hardware"},
        {"NETWORK",									"Rede"},
        {"BROWSER_TYPE",							"Produto"},
        {"BROWSER_VERSION",							"Versão"},
        {"BROWSER_PROXY_SERVER",					"Servidor Proxy"},
        {"BROWSER_PROXY_OVERRIDE",					"Sobreposição do Proxy"},
        {"BROWSER_JAVA_VENDOR",						"Fornecedor Java"},
        {"BROWSER_JAVA_VERSION",					"Versão Java"},
        {"BROWSER_AVAIL_CACHEDISK",					"Livre no Cache de Disco (Mb)"},
        {"BROWSER_CACHE_UPDATE",					"Atualização do Cache"},
        {"BROWSER_HTTP_1_1",						"HTTP 1.1"},
        {"BROWSER_JINI_AVAIL_CACHEDISK",			"Livre no Cache de Disco JINI (Mb)"},
        {"BROWSER_JINI_INSTALLED",					"JINI Instalado"},
        {"BROWSER_JINI_PARAMETERS",					"Parâmetros JINI"},
        {"BROWSER_JINI_PROXY_SETTINGS",				"Definições de Proxy JINI"},
        {"BROWSER_JINI_USEBROWSERSETTINGS",			"JINI Usar Definições do Browser"},
        {"BROWSER_JINI_VERSION",					"Versão JINI"},
        {"HW_CPU_COUNT",							"Contagem de CPU"},
        {"HW_BIOS_VERSION",							"BIOS"},
        {"NET_NICDESCRIPTION",						"NIC"},
        {"NET_ENABLE_DHCP",							"DHCP Ativado"},
        {"HW_TOTAL_PAGEFILE",						"Arquivo de página (Mb)"},
        {"HW_TOTAL_VIRTUAL",						"Memória Virtual (Mb)"},
        {"NET_SUBNET_MASK",							"Máscara de Sub-rede"},
        {"SW_OS_SERVICEPACK",						"Pacote de Serviços do SO"},
        {"CLIENT_DOMAIN",							"Domínio"},
        {"HW_AVAIL_MEMORY",							"Memória Disponível (Mb)"},
        {"HW_AVAIL_VIRTUAL",						"Memória Virtual Disponível (Mb)"},
        {"HW_VENDOR",								"Fornecedor do Hardware"},
        {"NET_IPADDRESS_EFFECTIVE",					"Endereço IP do Proxy"},
        {"HW_AVAIL_DISKSPACE",						"Livre em Disco (Mb)"},
        {"HW_MODEL",								"Modelo do Hardware"},
        {"USED_DISK_SPACE",							"Usado ({0} Mb)"},
        {"AVAIL_DISK_SPACE",						"Disponível ({0} Mb)"},
        {"HW_TOTAL_DISKSPACE",						"Espaço em Disco (Mb)"},
        {"TRUE",									"Verdadeiro"},
        {"FALSE",									"Falso"},
        {"YES",										"Sim"},
        {"NO",										"Não"}
    };
}
