/*
 * Supplies Spanish display strings for the filer monitoring pages as key and value pairs that
 * java.util.ResourceBundle looks up by key. The static table holds the pairs, and getContents
 * hands it to ListResourceBundle. ListResourceBundle reads the table into its own lookup map the
 * first time a key is requested, then answers later lookups from that map. Code that shows a label
 * asks for a key such as FILER_VOLUME_COL and gets the Spanish text back. Some values carry
 * numbered placeholders like {0} that callers fill in before the text is displayed.
 */
package oracle.sysman.eml.rsc.target.filer;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _es locale suffix to the base bundle
 * name, so the class name, package and public access must stay as they are. The loader creates an
 * instance through the implicit public no-argument constructor. A key missing here is looked up in
 * the parent bundle that the loader links in, if there is one. When no bundle in that chain has
 * the key, getString throws MissingResourceException.
 */
public class FilerResourceBundle_es extends ListResourceBundle
{
    /**
     * Each row is a pair: the key first, then the value. ListResourceBundle casts the first
     * element to String, and getString casts the value to String, so both elements must stay
     * strings. A null key or value makes the map build throw NullPointerException. Row order does
     * not matter except for repeated keys, where the later row replaces the earlier one in the
     * map. FILER_NFS_STATFS_COL is listed twice, both times with the value statfs, so it resolves
     * to statfs either way. Keys match exactly and are case-sensitive, including the key with
     * spaces, NetApp Filers.
     */
    static final Object[][] contents = {

        {"FILER_VENDOR_NETWORK_APPLIANCE","Network Appliance"},
        {"FILER_VENDOR_DELL","Dell Computer Corporation"},
        {"FILER_FILER","Archivador"},
        {"FILER_CLUSTERED_FILER", "Archivador Agrupado"},
        {"FILER_NETCACHE", "NetCache"},
        {"FILER_CURRENT_STATUS", "Estado Actual"},
        {"FILER_UP_TIME", "Tiempo de Actividad"},
        {"FILER_VERSION", "Versión"},
        {"FILER_IP_ADDRESS", "Dirección IP"},
        {"FILER_VENDOR", "Proveedor"},
        {"FILER_MODEL", "Modelo"},
        {"FILER_TYPE", "Tipo"},
        {"FILER_SYSTEM_ID", "Identificador de Sistema"},
        {"FILER_VOLUME_CAPACITY_TOTAL", "Capacidad Total del Volumen"},
        {"FILER_VOLUME_CAPACITY_USED", "Capacidad Usada del Volumen"},
        {"FILER_QTREE_CAPACITY_LIMIT", "Límite de Capacidad de Árbol Q"},
        {"FILER_NO_QTREES_FOUND", "No se ha encontrado ningún árbol Q"},

        // Folder Names
        {"GENERAL", "General"},
        {"STATE", "Estado"},
        {"RELATED_LINKS", "Enlaces Relacionados"},

        {"FILER_QTREE_CAPACITY_USED", "Capacidad Usada de Árbol Q"},
        {"FILER_TOTAL_DISK_CAPACITY", "Total de Capacidad del Disco (GB)"},
        {"FILER_OVERALL_APPLIANCE_STATUS", "Estado de la Aplicación"},
        {"FILER_NETWORK_FILE_OPS_PERSEC", "OPS de Archivo de Red/Seg"},
        {"FILER_NFS_OPERATIONS", "Operaciones NFS"},
        {"FILER_CIFS_OPERATIONS", "Operaciones CIFS"},
        {"FILER_NETWORK_IO", "E/S de Red"},
        {"FILER_NETWORK_OP_PERSEC", "Salida de Red/Seg"},
        {"FILER_NETWORK_IP_PERSEC", "Entrada de Red/Seg"},
        {"FILER_FILE_SYSTEMS", "Sistemas de Archivos"},
        {"FILER_QTREES", "Árboles Q"},
        {"FILER_CPU_UTILIZATION", "Uso de CPU (%)"},
        {"FILER_ALERTS", "Otras Alertas"},
        {"FILER_DISK_SUMMARY", "Resumen de Disco"},
        {"FILER_SPARE_DISKS", "Discos de Repuesto"},
        {"FILER_FD_ADDING_SPARE_COL", "Agregando Discos de Repuesto "},
        {"FILER_NFS_STATISTICS", "Estadísticas de NFS"},
        {"FILER_RAID_CONFIGURATION", "Configuración de RAID"},
        {"FILER_ALL_METRICS", "Todas las Métricas"},
        {"HOST_TARGET_LIST", "Destinos"},
        {"FILER_DISK_SUMMARY_TITLE", "Resumen de Disco"},
        {"FILER_SPARE_DISKS_TITLE", "Discos de Repuesto"},
        {"FILER_RAID_CONFIGURATION_TITLE", "Configuración de RAID"},
        {"FILER_SPARE_DISKS_ALT", "(No se ha encontrado ningún disco de repuesto)"},
        {"FILER_DISK_SUMMARY_ALT", "(No se ha encontrado ningún disco)"},
        {"FILER_NFS_STATISTICS_ALT", "(No se ha encontrado ninguna estadística de NFS)"},
        {"FILER_RAID_CONFIGURATION_ALT", "(No se ha encontrado ninguna configuración de RAID)"},
        //Volume List heading
        {"VOLUME_LIST","Uso de Volumen (ordenado por Usado (%))"},
        {"VOLUME__ALLOCATED_LIST","Asignación de Volumen (ordenado por Asignado (%))"},
        //File System page
        {"FILER_FS_SRNO_COL","Número de Serie"},
        {"FILER_FS_STATUS_COL","Estado"},
        {"FILER_FS_FILESYSTEM_COL","Sistema de Archivos"},
        {"FILER_FS_TOTAL_COL","Total (GB)"},
        {"FILER_FS_USED_COL","Usado (GB)"},
        {"FILER_FS_AVAILABLE_COL","Disponible (GB)"},
        {"FILER_FS_PERCENTAGE_USED_COL","Porcentaje Usado"},
        {"FILER_FS_MAX_FILES_COL","Máximo de Archivos"},
        {"FILER_FS_USED_FILES_COL","Archivos Usados"},
        {"FILER_FS_AVAIL_FILES_COL","Archivos Disponibles"},
        {"FILER_FS_PERCENT_FILES_COL","Porcentaje de Archivos Usados"},
        {"FILER_FS_FILEUSED_COL","Archivos Usados"},
        {"FILER_FS_FILES_AVAILABLE_COL","Archivos Disponibles"},
        {"FILER_FS_PERCENTAGE_FILES_USED_COL","Porcentaje de Archivos Usados"},
        {"FILER_FS_MOUNTED_ON_COL", "Montado EN"},


        //Disk Summary
        {"FILER_FD_SRNO_COL","Origen"},
        {"FILER_FD_DISK_NAME_COL","Nombre del Disco"},
        {"FILER_FD_SPARE_STATUS_COL","Estado del Repuesto"},
        {"FILER_FD_TOTALMB_COL","Total (GB)"},
        {"FILER_FD_SPARE_SHELF_COL","Estantería Libre"},
        {"FILER_FD_SPARE_BAY_COL","Compartimento Libre"},
        //RAID Configuration page
        {"FILER_RC_DISK_DRIVER_NAME_COL", "DISK"},
        {"FILER_RC_DISK_DRIVER_TYPE_COL", "DISK TYPE"},
        {"FILER_RC_VOLUME_COL", "Volumen"},
        {"FILER_RC_RAID_GROUP_COL","Grupo de RAID"},
        {"FILER_RC_RAID_STATUS_COL","Estado de RAID"},
        {"FILER_RC_ACTIVE","Activo"},
        {"FILER_RC_RECONSTRUCTION_IN_PROGRESS","Reconstrucción en Curso"},
        {"FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS","Reconstrucción de Paridad en Curso"},
        {"FILER_RC_PARITY_VERIFICATION_IN_PROGRESS","Verificación de Paridad en Curso"},
        {"FILER_RC_SCRUBBING_IN_PROGRESS","Limpieza en Curso"},
        {"FILER_RC_FAILED","Fallo"},
        {"FILER_RC_TOTALMB_COL","Total (GB)"},
        {"FILER_RC_USEDMB_COL","Usado (GB)"},
        {"FILER_RC_SHELF_COL","Estantería"},
        {"FILER_RC_BAY_COL","Compartimento"},
        {"FILER_DS_TOTAL_DISKS_COL","Total de Discos"},
        {"FILER_DS_ACTIVE_DISKS_COL","Discos Activos"},
        {"FILER_DS_RECONSTRUCTING_DISKS_COL","Reconstruyendo Discos"},
        {"FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL","Reconstruyendo Discos de Paridad"},
        {"FILER_DS_VERIFYING_PARITY_DISKS_COL","Verificando Discos de Paridad"},
        {"FILER_DS_SCRUBBING_DISKS_COL","Limpiando Discos"},
        {"FILER_DS_FAILED_DISKS_COL","Discos Fallidos"},
        {"FILER_DS_SPARE_DISKS_COL","Discos de Repuesto"},
        //NFS Statistics  page
        {"FILER_NFS_NULL_COL","null"},
        {"FILER_NFS_GETATTR_COL","getatttr"},
        {"FILER_NFS_SETATTR_COL","setattr"},
        {"FILER_NFS_ROOT_COL","root"},
        {"FILER_NFS_LOOKUP_COL","lookup"},
        {"FILER_NFS_READLINK_COL","readlink"},
        {"FILER_NFS_READ_COL","read"},
        {"FILER_NFS_WRCACHE_COL","wrcache"},
        {"FILER_NFS_WRITE_COL","write"},
        {"FILER_NFS_CREATE_COL","create"},
        {"FILER_NFS_REMOVE_COL","remove"},
        {"FILER_NFS_RENAME_COL","rename"},
        {"FILER_NFS_LINK_COL","link"},
        {"FILER_NFS_SYMLINK_COL","symlink"},
        {"FILER_NFS_MKDIR_COL","mkdir"},
        {"FILER_NFS_RMDIR_COL","rmdir"},
        {"FILER_NFS_READDIR_COL","readdir"},
        {"FILER_NFS_STATFS_COL","statfs"},
        {"FILER_NFS_ACCESS_COL","access"},
        {"FILER_NFS_MKNOD_COL","mknod"},
        {"FILER_NFS_READDIR_PLUS_COL","readdir+"},
        {"FILER_NFS_STATFS_COL","statfs"},
        {"FILER_NFS_FSSTAT_COL","fsstat"},
        {"FILER_NFS_FSINFO_COL","fsinfo"},
        {"FILER_NFS_PATHCONF_COL","pathconf"},
        {"FILER_NFS_COMMIT_COL","commit"},
        {"FILER_CIFS_TITLE", "Operaciones CIFS"},
        {"FILER_FILESYSTEM_DESC","Porcentaje de Archivos Usados y Disponibles"},
        {"FILER_HEALTH_LABEL_COL", "Estado de la Aplicación"},
        {"FILER_HEALTH_VALUE_COL", "Valor"},
        {"FILER_HEALTH_STATUS_COL", "Estado"},
        // Performance Page
        {"FILER_CIFS_BAD_CALLS", "Llamadas Erróneas de CIFS"},
        {"FILER_CIFS_CALLS", "Llamadas de CIFS"},
        {"FILER_CIFS_TOTAL_BAD_CALLS", "Llamadas Erróneas de CIFS (%)"},
        {"FILER_CIFS_TOTAL_CALLS", "Llamadas de CIFS por Segundo"},
        {"FILER_CIFS_CALLS_RATE_GRAPH_TEXT", "Llamadas de CIFS por Segundo"},
        {"FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT", "Llamadas Erróneas de CIFS por Segundo"},
        {"FILER_NFS_CALLS","Llamadas de NFS"},
        {"FILER_NFS_BAD_CALLS","Llamadas Erróneas de NFS"},
        {"FILER_NFS_TOTAL_BAD_CALLS", "Llamadas Erróneas de NFS (%)"},
        {"FILER_NFS_TOTAL_CALLS", "Llamadas de NFS por Segundo"},
        {"FILER_NFS_CALLS_RATE_GRAPH_TEXT", "Llamadas de NFS por Segundo"},
        {"FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT", "Llamadas Erróneas de NFS por Segundo"},
        { "FILER_NETWORK_IO_TITLE", "E/S de Red"},
        { "FILER_NETWORK_IO_HEADER", "E/S de Red (Ordenadas por Ratio de Envíos de Red)"},
        {"FILER_NETWORK_IO_STATUS_COL", "Estado"},
        {"FILER_NETWORK_IO_NAME_COL", "Nombre"},
        {"FILER_NETWORK_IO_TYPE_COL", "Tipo"},
        {"FILER_NETWORK_IO_TYPE_ETHERNET", "Ethernet"},
        {"FILER_NETWORK_IO_TYPE_FAST_ETHERNET", "Fast Ethernet"},
        {"FILER_NETWORK_IO_TYPE_GB_ETHERNET", "Gigabit Ethernet"},
        {"FILER_NETWORK_IO_TYPE_FDDI", "FDDI"},
        {"FILER_NETWORK_IO_TYPE_VIRTUAL", "Virtual"},
        {"FILER_NETWORK_IO_TYPE_OTHER", "Otro"},
        {"FILER_NETWORK_IO_BANDWIDTH_COL", "Ancho de Banda (Mbits/segundo)"},
        {"FILER_NETWORK_IO_IPADDRESS_COL", "Dirección IP"},
        {"FILER_NETWORK_IO_SENT_RATE_COL", "Ratio de Envíos de Red (Kbits/segundo)"},
        {"FILER_NETWORK_IO_RECD_RATE_COL", "Ratio de Recepciones de Red (Kbits/segundo)"},
        {"FILER_NETWORK_IO_PERCENT_BANDWIDTH_COL", "Porcentaje de Ancho de Banda Usado"},

        // Actions
        {"FILER_TELNET", "Abrir Sesión de Telnet"},
        {"FILER_VIEW", "Abrir FilerView"},
        // Cluster Partner (StorageCluster)
        {"FILER_CLUSTER_PARTNER", "Partner de Agrupamiento"},
                // Quota Tree (Qtree)
        {"FILER_QTREE_TITLE", "Árboles Q"},
        {"FILER_QTREE_STATUS_COL", "Estado"},
        {"FILER_QTREE_NAME_COL", "Nombre"},
        {"FILER_QTREE_VOLUME_COL", "Volumen"},
        {"FILER_QTREE_TOTAL_COL", "Total (GB)"},
        {"FILER_QTREE_USED_COL", "Usado (GB)"},
        {"FILER_QTREE_PCT_USED_COL", "Usado (%)"},
        {"FILER_QTREE_LIST", "Árboles Q (Ordenados por Usado (%))"},
        {"FILER_CLUSTER_PARTNER_ALT", "(No se ha encontrado ningún partner de agrupamiento)"},
        {"FILER_CLUSTER_PARTNER_NAME", "Nombre"},
        {"FILER_CLUSTER_PARTNER_AVAILABILITY", "Disponibilidad"},
        {"FILER_CLUSTER_PARTNER_ALERTS", "Alertas"},
        {"FILER_CLUSTER_PARTNER_TYPE", "Tipo"},

        // Drop-down Menu
        {"FILER_PERFORMANCE", "Rendimiento"},
        {"FILER_VOLUMES", "Volúmenes"},
        {"FILER_VOLUMES_ALLOCATION", "Asignación de Volúmenes"},
        {"FILER_CONFIGURATION_REPORT", "Informe de Configuración"},
        {"FILER_CAPACITY_GROUP", "Capacidad"},
        {"FILER_OVERVIEW", "Visión General"},
        {"FILER_PERFORMANCE_TITLE", "Visión General de Rendimiento"},
        {"FILER_NFS_CLIENTS_TITLE", "Clientes NFS"},
        {"FILER_CPU_UTILIZATION_TITLE", "Uso de CPU"},
        {"FILER_CPU_UTILIZATION_PERCENT", "Uso de CPU (%)"},
        {"FILER_NUMBER_OF_CPUS", "Número de CPU"},
        {"FILER_CPU_UTILIZATION_GRAPH_TEXT", "Uso de CPU (%)"},
        {"FILER_ALERT_SEVERITY_COL", "Gravedad"},
        {"FILER_METRIC_NAME_COL", "Nombre de la Métrica"},
        {"FILER_ALERT_TRIGGERED_COL", "Alerta Disparada"},
        {"FILER_LAST_CHECKED_COL", "Última Comprobación"},
		{"FILER_MESSAGE_COL", "Mensaje"},
        {"FILER_ALERT_ALTERNATE_TEXT", "No hay ninguna alerta de métrica abierta actualmente"},
        {"FILER_METRIC_ALERTS", "Alertas"},
        {"FILER_EDIT_METRIC_THRESHOLDS", "Editar Umbrales de Métrica"},


        {"FILER_STATUS_COL", "Estado"},
        {"FILER_VOLUME_COL", "Volumen"},
        {"FILER_VOLUME_TOTAL_SIZE_COL", "Total (GB)"},
        {"FILER_VOLUME_USED_SIZE_COL", "Usado (GB)"},
        {"FILER_VOLUME_AVAILABLE_SIZE_COL", "Disponible (GB)"},
        {"FILER_VOLUME_PERCENTAGE_USED_COL", "Porcentaje Usado"},
        {"FILER_VOLUME_MAX_FILES_COL", "Máximo de Archivos"},
        {"FILER_VOLUME_USED_FILES_COL", "Archivos Usados"},
        {"FILER_VOLUME_AVAIL_FILES_COL", "Archivos Disponibles"},
        {"FILER_VOLUME_PERCENT_FILES_COL", "Porcentaje de Archivos Usados"},
        {"FILER_ALT", "No se ha encontrado ninguna fila"},
        {"FILER_VOLUME_DESC", "Porcentaje de Usado y Disponible"},
        {"FILER_SNAPSHOT_COL", "Volumen"},
        {"SNAPSHOT_LIST", "Espacio de Instantánea (Ordenado por Reserva Usada (%))"},
        {"FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL", "Total de Reserva (GB)"},
        {"FILER_SNAPSHOT_USED_SIZE_COL", "Reserva Usada (GB)"},
        {"FILER_SNAPSHOT_PERCENTAGE_USED_COL","Porcentaje de Reserva Usada"},
        {"FILER_SNAPSHOT_AVAILABLE_SIZE_COL", "Reserva Disponible (GB)"},

        // Class Filer Group MFS
        // Filer group list
        {"FILER_GROUP_TARGET_COL", "Nombre del Destino"},
        {"FILER_GROUP_VERSION_COL", "Versión"},
        {"FILER_GROUP_MODEL_COL","Modelo"},
        {"FILER_GROUP_VERSION_HEADER", "Información sobre la Versión"},
        {"NetApp Filers", "Archivadores de NetApp"},

        {"FILER_DISK_DETAILS_TITLE", "Detalles de RAID"},
        {"FILER_DISK_QTREE_DETAILS_TITLE", "Detalles de Volumen"},
        {"FILER_NETWORK_IO_INDEX_COL", "Índice"},
        {"FILER_AGENT_NAME", "Agente"},
        {"FILER_TARGET_NOT_MONITORED", "No Controlado"},
        {"FILER_NOT_ENABLED", "No Activado"},
        {"FILER_AGENT_NOT_FOUND", "No se ha podido conectar al agente para el destino {0}"},
        {"FILER_VOLUME_ALLOCATED_COL", "Asignado (GB)"},
        {"FILER_VOLUME_UNALLOCATED_COL", "Sin Asignar (GB)"},
        {"FILER_VOLUME_PERCENTAGE_ALLOCATED_COL", "Porcentaje de Volumen Asignado"},
        {"FILER_VOLUME_CAPACITY_USED_GRAPH_TEXT", "Capacidad Usada del Volumen por Segundo"},
        {"FILER_QTREE_USED_GRAPH_TEXT", "Capacidad Usada de Árbol Q por Segundo"},
        {"FILER_CAPACITY_GRAPH_TITLE", "Gráfico de Capacidad"},
        {"FILER_CAPACITY_VOLUME_HELP", "Capacidad de Volumen"},
        {"FILER_VOLUME_CAPACITY_USED_TITLE", "Capacidad Usada del Volumen (GB) "},
        {"FILER_CAPACITY_QTREE_HELP", "Capacidad de Árbol Q"},
        {"FILER_QTREE_CAPACITY_USED_TITLE", "Capacidad Usada de Árbol Q (GB) "},
        {"FILER_NFS_STATISTICS_NFS_V2", "Servidor NFS V2:"},
        {"FILER_NFS_STATISTICS_NFS_V3", "Servidor NFS V3:"},
        {"FILER_NFS_STATISTICS_CALLS", "Llamadas"},
        {"NOT_AVAILABLE", "No Disponible"},

        // Error Messages
        {"ERR_GET_DATA_FROM_REPOS", "Error al obtener los datos del repositorio para el destino {0}. Excepción: {1}"},
        {"ERR_TARGET_DOES_NOT_EXIST", "Error al buscar el destino {0} del repositorio. El destino no existe o puede que no tenga acceso al destino."},
        {"ERR_GET_DATA", "Error al obtener los datos para el destino {0}. Excepción: {1}"},
        {"ERR_OBTAIN_EMD_DATA","No se han podido obtener los datos para el destino {0}. Puede que el destino esté caído."},

        // Other Messages
        {"ERR_SWITCH_24H_VIEW", " Cambiando a la vista de las últimas 24 horas."},

        //Refreshed at <time>
        {"REFRESHED_AT", "Refrescado a las {0}"},

        //Drilldown
        {"SEVERITY", "Gravedad"},
        {"METRIC_NAME", "Nombre de la Métrica"},
        {"ALERT_TRIGGERED", "Alerta Disparada"},
        {"LAST_CHECKED", "Última Comprobación"},
		{"MESSAGE", "Mensaje"},

        // Title bar string
        {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"}
    };

    /**
     * ListResourceBundle calls this when the first lookup or key listing on this bundle needs the
     * map, and copies every pair into that map at that point. Later lookups read the map and do
     * not call this method again. Values come back verbatim, so the leading space in
     * ERR_SWITCH_24H_VIEW and the trailing space in FILER_FD_ADDING_SPARE_COL reach the caller
     * unchanged. The {0} and {1} markers follow java.text.MessageFormat syntax. A caller that
     * formats ERR_GET_DATA must pass the target first and the exception text second. A single
     * quote added to such a value would be read by MessageFormat as a quoting character.
     */
    public Object[][] getContents()
        {
            // Returns the shared static array itself, not a copy. Rows changed before this bundle
            // builds its map show up in lookups, but changes made after the map is built are not
            // seen by this instance.
            return contents;
        }
}
