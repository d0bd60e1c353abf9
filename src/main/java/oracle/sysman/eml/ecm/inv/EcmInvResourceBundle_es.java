/*
 * Supplies Spanish display text for the same keys as the German, French and Italian tables beside
 * it, as fixed key and string pairs. getBundle selects it for a Spanish locale through the _es
 * suffix, and ListResourceBundle builds its lookup map from getContents on first use. getString
 * answers keys from that map, falling back to a linked parent bundle for any key absent here.
 * Values containing {n} are MessageFormat patterns filled by the caller, and <b> tags in them only
 * take effect when the result is shown as HTML.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/**
 * Subclasses ListResourceBundle rather than EcmInvResourceBundle, so none of that class's entries
 * are inherited by subclassing; only the parent chain built by getBundle can supply keys missing
 * from this table.
 */
public class EcmInvResourceBundle_es extends ListResourceBundle{
  /**
   * Returns the shared static array, not a copy. It is read once, on the first lookup, into the
   * bundle's own map. A null in any row would make that read throw NullPointerException, and a key
   * listed twice resolves to its later row.
   */
  @Override
  public Object[][] getContents() { return contents; }
 
  /**
   * Column 0 of each row is the key, column 1 the Spanish text. PATCHES_LBL_STRING with arguments
   * X, Y and Z yields "...instalaciones de <b>X</b> Y y muestra...", while OS_PATCHES_LBL writes
   * <b>{0}</b>{1} with no space, so X and Y run together. Values come back exactly as written, so
   * the trailing space in DB_COL_HEADER and the leading one in COMPOSITE_TARGET_DRILL_ID_MSG reach
   * the caller. An apostrophe added to a pattern with placeholders must be doubled.
   */
  static final Object[][] contents = {    
    {"COMPOSITE_TARGET_DRILL_ID_MSG",                     " en el destino compuesto {0}"},
    {"PATCHES_LBL_STRING",                                "Esta tabla muestra los parches temporales \u00fanicos para todas las instalaciones de <b>{0}</b> {1} y muestra el n\u00famero de instalaciones <b>{2}</b> en las que est\u00e1 instalado cada parche."},
    {"OS_LABEL",                                          "Sistema Operativo: {0} {1} {2}{3}"},
    {"OS_PATCHES_LBL",                                    "Esta tabla muestra los parches de sistema operativo \u00fanicos para instalaciones de <b>{0}</b>{1} y muestra el n\u00famero de instalaciones de <b>{2}</b> donde est\u00e1 instalado cada parche de sistema operativo."},
    {"HW_LABEL",                                          "Hardware: {0} {1}{2}"},
    {"OS_WITH_PATCH",                                     "La siguiente tabla muestra los hosts que tienen un parche <b>{0}</b> instalado en <b>{1}</b>"},
    {"OS_NO_PATCH",                                       "La siguiente tabla muestra los hosts que no tienen el parche <b>{0}</b> instalado en <b>{1}</b>."},
    {"SW_WITH_PATCH",                                     "La siguiente tabla muestra los directorios ra\u00edz de Oracle que tienen el parche temporal <b>{0}</b> aplicado a <b>{1}</b>."},
    {"SW_NO_PATCH",                                       "La siguiente tabla muestra los directorios ra\u00edz de Oracle que no tienen el parche temporal <b>{0}</b> aplicado a <b>{1}</b>."},
    {"SW_PATCH_HEADER",                                   "Instalaciones: Parche Temporal"},
    {"SW_NO_PATCH_HEADER",                                "No Instalado: Parche Temporal"},
    {"DB_COL_HEADER",                                     "Bases de Datos "},
    {"IAS_COL_HEADER",                                    "Servidores de Aplicaciones"},
    {"OCS_COL_HEADER",                                    "Componentes de Oracle Collaboration Suite"},
    {"HW_PULLDOWN_LABEL",                                 "Hardware"},
    {"OS_PULLDOWN_LABEL",                                 "Sistemas Operativos"},
    {"DB_PULLDOWN_LABEL",                                 "Bases de Datos"},
    {"IAS_PULLDOWN_LABEL",                                "Servidores de Aplicaciones"},
    {"OCS_PULLDOWN_LABEL",                                "Componentes de Oracle Collaboration Suite"},
    {"CRITICAL_PATCH_NOT_AVAIL",                          "Asesores de Parches Cr\u00edticos No Configurados"},
    {"CONFIGURE",                                         "Configurar"},
    {"CRITICAL_PATCH_COUNT",                              "Asesores de Parches"},
    {"CRITICAL_PATCH_HOMES",                              "Directorios Ra\u00edz de Oracle Afectados"},
    {"NO_CRITICAL_PATCHES",                               "Ning\u00fan Asesor de Parches Cr\u00edticos Pendiente"},
    {"INTERIM_PATCHES_APPLIED",                           "Parches Temporales Aplicados para {0}{1}"},
    {"INTERIM_PATCH_EXPLANATION",                         "Enterprise Manager s\u00f3lo detecta los parches temporales aplicados a las versiones recientes del software de Oracle. Los parches temporales se pueden detectar para las bases de datos Oracle de la versi\u00f3n 9.2 o posterior y para los servidores de aplicaciones Oracle de la versi\u00f3n 10g o posterior."},
    {"CRITICAL_PATCHES_WARNING_MSG",                      "Hay {0} asesores de parches cr\u00edticos que se aplican a este directorio ra\u00edz."},
    {"CRITICAL_PATCHES_WARNING_LABEL",                    "Ver Asesores de Parches Cr\u00edticos"},
    {"NAME",                                              "Nombre"},
    {"HOST",                                              "Host"},
    {"OS",                                                "Sistema Operativo"},
    {"HARDWARE",                                          "Hardware"},
    {"DETAILS",                                           "Ver Detalles"},
    {"NUM_HOSTS_INSTALLED",                               "N\u00famero de Hosts con Parche Instalado"},
    {"NUM_HOSTS_NOT_INSTALLED",                           "N\u00famero de Hosts sin Parche Instalado"},
    {"OS_PATCHES_HEADER",                                 "Parches del Sistema Operativo: {0}{1}"},
    {"PATCHES_INSTALLED_HEADER",                          "Instalado: Parche {0}"},
    {"PATCHES_NOT_INSTALLED_HEADER",                      "No Instalado: Parche {0}"},
    {"APPLY_PATCH",                                       "Aplicar Parche"},
    {"NO",                                                "No"},
    {"INTERIM_PATCHES_APPLIED_COL",                       "Parches Temporales Aplicados"},
    {"ARU_JOB_FAILED",                                    "El trabajo de actualizaci\u00f3n de tabla de versi\u00f3n no se ha ejecutado correctamente en las \u00faltimas 72 horas. Oracle recomienda que este trabajo se ejecute a diario para asegurarse de que la tabla de versi\u00f3n est\u00e1 actualizada"},
    {"RUN_JOB_LBL",                                    "Ejecutar Trabajo de Actualizaci\u00f3n de Tabla de Versi\u00f3n"}
  };
}
