/*
 * Supplies the Spanish texts for the license-management pages as a ListResourceBundle. Its static
 * table holds the same 56 keys as the German bundle, each paired with a Spanish string, so code
 * that looks up a key gets the matching text for whichever locale's bundle was chosen. The
 * ListResourceBundle superclass reads the table through getContents on the first lookup and
 * answers every later getString or getObject call from the map it builds. A key not listed here is
 * resolved through the parent bundle chain, and if no bundle in that chain has the key,
 * MissingResourceException is raised.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * Class containing translatable messages. This is the Spanish Version.
 */

public class LicenseMsg_es extends ListResourceBundle
{
  /**
   * Kept public and without parameters so that ResourceBundle.getBundle can instantiate the class
   * by reflection. The constructor does no work because the superclass takes all its data from
   * getContents.
   */
  public LicenseMsg_es()
  {
  }

  // This method is used by ListResourceBundle to get the contents of the message bundle.
  public Object[][] getContents()
  {
    // Hands back the static contents array directly, with each row pairing a key string with its
    // Spanish value. A null key or value in any row would make ListResourceBundle throw a
    // NullPointerException while building its lookup map. Entries with {0} and {1} are
    // MessageFormat patterns whose arguments the caller supplies. For example, formatting
    // MISSING_PACKS_INSTR with "Database Tuning Pack" yields "Aún no tiene licencia para utilizar
    // Database Tuning Pack. Si le gusta esta función, consulte al superadministrador para obtener
    // una licencia." Any single quote added to these patterns must be doubled for MessageFormat to
    // print it.
    return contents;
  }

  // The contents of the message bundle

  static final Object[][] contents = 
  {
    // LABELS and ACRONYMS
    { "CONFIG_PACK", "Paquetes de Configuración" },

    // GRID CONTROL PACKS DESCRIPTION

    // DATABASE
    { "DB_DIAG_DESC", "Oracle Diagnostics Pack 10g para base de datos ofrece una solución completa, rentable y fácil de usar para gestionar el rendimiento de entornos de base de datos Oracle al proporcionar una funcionalidad única como es la identificación automática de cuellos de botella de rendimiento, resolución guiada de problemas y un completo control del sistema." },
    { "DB_TUNING_DESC", "Oracle Tuning Pack 10g ofrece un juego de nuevas e innovadoras tecnologías que automatizan el proceso de ajuste de toda la aplicación, reduciendo de este modo los costos de gestión de bases de datos a la vez que mejora el rendimiento y la fiabilidad." },
    { "DB_CONFIG_DESC", "Automatiza el proceso de configuración del software lento y a veces proclive a errores, seguimiento de inventario de software y hardware, parches, clonación y gestión de políticas." },

    // APPLICATION SERVER
    { "AS_CONFIG_DESC", "Mejora la eficacia y la fiabilidad de configuración del software, parches, clonación y gestión de políticas, además del seguimiento del inventario de hardware y software." },
    { "AS_DIAG_DESC", "Asegura una alta disponibilidad de las aplicaciones críticas al reducir las tareas complejas de diagnóstico y de corrección de problemas de rendimiento de las aplicaciones." },

    // PACKS LABELS
    // DATBASE
    { "DB_DIAG_LABEL", "Database Diagnostics Pack" },
    { "DB_TUNING_LABEL", "Database Tuning Pack" },
    { "DB_CONFIG_LABEL", "Database Configuration Pack" },
    // APPLICATION SERVER
    { "AS_DIAG_LABEL", "Application Server Diagnostics Pack" },
    { "AS_CONFIG_LABEL", "Application Server Configuration Pack" },
    // LICENSE LINKS
    { "MGMT_PACK_ACCESS", "Acceso de Management Pack" },
    { "GRANT_ACCESS", "Otorgar Acceso" },
    { "REMOVE_ACCESS", "Eliminar Acceso" },

    // PACKS DETAILS
    // DATABASE DIAGNOSTICS PACK
    { "DB_DIAG_1", "Control de Rendimiento (Base de Datos y Host)" },
    { "DB_DIAG_2", "ADDM (Monitor de Diagnóstico de Base de Datos Automático)" },
    { "DB_DIAG_3", "Repositorio de Carga de Trabajo Automática" },
    { "DB_DIAG_4", "Notificaciones de Eventos: Métodos, Reglas y Planificaciones de Notificación" },
    { "DB_DIAG_5", "Historial de Eventos/Historial de Métricas (Base de Datos y Host)" },
    { "DB_DIAG_6", "Interrupciones" },
    // DATABASE TUNING PACK
    { "DB_TUNING_1", "Asesor de Acceso SQL" },
    { "DB_TUNING_2", "Asesor de Ajustes SQL" },
    { "DB_TUNING_3", "Juegos de Ajustes SQL" },
    { "DB_TUNING_4", "Reorganizar Objetos" },
    // DATABASE CONFIGURATION MANAGEMENT PACK
    { "DB_CONFIG_1", "Configuración de Base de Datos y Host" },
    { "CONFIG_2", "Despliegues" },
    { "CONFIG_3", "Parche de Base de Datos y Ver Caché de Parches" },
    { "CONFIG_4", "Almacenamiento de Parche en Zona Intermedia" },
    { "CONFIG_5", "Clonar Base de Datos" },
    { "CONFIG_6", "Clonar Directorio Raíz de Oracle" },
    { "CONFIG_7", "Buscar Configuración" },
    { "CONFIG_8", "Comparar Configuración" },
    { "CONFIG_9", "Políticas" },

    // APPLICATION SERVER DIAGNOSTICS PACK
    { "AS_DIAG_1", "Datos Históricos/de Tendencia (Servidor de Aplicaciones y Host)" },
    { "AS_DIAG_2", "Rastreo de Servidor" },
    { "AS_DIAG_3", "Rendimiento de Página" },
    { "AS_DIAG_4", "Notificaciones de Eventos: Métodos, Reglas y Planificaciones de Notificación" },
    { "AS_DIAG_5", "Historial de Eventos/Historial de Métricas (Servidor de Aplicaciones y Host)" },
    { "AS_DIAG_6", "Interrupciones" },
    // APPLICATION SERVER CONFIGURATION MANAGEMENT PACK
    { "AS_CONFIG_1", "Configuración de Servidor de Aplicaciones y Host" },
    { "INSTR_TEXT", "Oracle Enterprise Manager 10g Grid Control proporciona una gestión centralizada de todo el entorno Oracle. Algunas funciones adicionales incluidas en esta versión de Enterprise Manager 10g Grid Control necesitan una licencia de Oracle independiente. Utilice los siguientes botones para activar o desactivar el acceso a cada Management Pack." },
    { "INSTR_TEXT_INFO", "Oracle Enterprise Manager 10g Grid Control proporciona una gestión centralizada de todo el entorno Oracle. La siguiente función adicional incluida en esta versión de Enterprise Manager 10g Grid Control necesita una licencia de Oracle independiente:" },
    { "INSTR_TEXT_DBCONTROL", "Oracle Enterprise Manager 10g Database Control proporciona una gestión centralizada de todo el entorno Oracle. Algunas funciones adicionales incluidas en esta versión de Enterprise Manager 10g Database Control necesitan una licencia de Oracle independiente. Utilice los siguientes botones para activar o desactivar el acceso a cada Management Pack." },
    { "INSTR_TEXT_DBCONTROL_INFO", "Oracle Enterprise Manager 10g Database Control está diseñado para gestionar una sola base de datos, que puede ser una base de datos de instancia única o una base de datos de cluster. La siguiente función adicional incluida en esta versión de Enterprise Manager 10g Database Control sólo está disponible con una licencia de Oracle:" },

	{ "MISSING_PACKS_TEXT", "La página solicitada forma parte de {0}." },
	{ "MULTI_MISSING_PACKS_TEXT", "La página solicitada forma parte de {0} o de {1}." },
    { "MISSING_PACKS_INSTR", "Aún no tiene licencia para utilizar {0}. Si le gusta esta función, consulte al superadministrador para obtener una licencia." },
	{ "MULTI_MISSING_PACKS_INSTR", "Aún no tiene licencia para utilizar {0} o {1}. Si le gusta esta función, consulte al superadministrador para obtener una licencia." },
    { "GRID_PACKS_DOC_LOC", "Para obtener una descripción detallada de la función anterior y las áreas del producto donde se puede utilizar, consulte el documento Información sobre Licencias de Base de Datos Oracle 10g o Información sobre Licencias de Oracle Application Server 10g." },
    { "DB_PACKS_DOC_LOC", "Para obtener una descripción detallada de la función anterior y las áreas del producto donde se puede utilizar, consulte el documento Información sobre Licencias de Base de Datos Oracle 10g." },
    { "LICENSING_INFO", "Información sobre Licencias de Base de Datos Oracle 10g" },
    { "I_ACKNOWLEDGE_AND_AGREE", "Acepto que el uso de esta función adicional requiere la compra de una licencia apropiada." },
    { "I_AGREE", "Acepto" },
    { "AS_DB_CONFIG_PACK_LABEL", "Configuration Management Pack (para Servidor de Aplicaciones y Base de Datos)" },
    { "AS_DB_CONFIG_PACK_1", "Configuración de Servidor de Aplicaciones, Base de Datos y Host" },
    { "CONFIG_MGMT_PACK", "Configuration Management Pack"}
  };
}
