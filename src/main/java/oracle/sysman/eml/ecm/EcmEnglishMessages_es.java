/*
 * Holds the Spanish wording for the same message keys as a static key/value table that
 * ListResourceBundle serves through getContents. Apart from the texts, its structure matches the
 * German and French tables. A change to the key set therefore needs the same change in each locale
 * file, or one language goes out of step.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class for Spanish locales such as es or es_ES through the
 * _es name suffix. Any key it lacks is searched for in the parent bundle that getBundle links to
 * it, if there is one.
 */
public class EcmEnglishMessages_es extends ListResourceBundle
{

  /**
   * Gives ListResourceBundle the pairs it loads into its lookup table. Every row must be a
   * two-element array with a String key first. A row of another shape makes the first lookup on
   * the bundle fail rather than skipping that row.
   */
  public Object[][] getContents()
  {
    // The one static array is returned unchanged and shared by every instance, so callers must
    // treat the result as read-only.
    return contents;
  }

  /**
   * Non-ASCII letters are mostly backslash-u escapes, valid under any source encoding, but the
   * first entry writes í literally. That entry relies on the compiler's encoding matching the
   * file. The inverted question mark in WARNMSG_CONTCREDSSAVE is also an escape. Example:
   * FUNC_INVENTORY_HOSTS_REFRESHED with 5 yields Se han incluido 5 hosts. INSTANCES_PAGE and
   * INSTALLATION_PAGE wrap {0} in HTML bold tags, so these strings carry markup around the
   * inserted value.
   */
  static final Object contents[][] = {

  { "ERRMSG_HOMENOTREADABLE",
      "Se han explorado los siguientes directorios y archivo para comprobar si el usuario {0} tiene acceso de lectura en el directorio raíz de Oracle: {1} y {1}/inventory y {1}/install.platform. Al menos uno de estos elementos no se puede leer. Todos los archivos que se van a clonar en el directorio raíz de Oracle deben ser legibles." },

  { "INSTR_ONEDEST",
      "La clonaci\u00f3n desde un directorio ra\u00edz de RAC est\u00e1 limitada a un destino. Para clonar en m\u00e1s de un destino, debe ejecutar varios trabajos. Todos los campos son necesarios para el destino. La ubicaci\u00f3n debe ser un directorio vac\u00edo o que no exista en el host." },

  { "ERRMSG_SEARCHHOMETIP",
      "La versi\u00f3n base es el n\u00famero de versi\u00f3n del producto cuando se instala." },

  { "LBL_BASEVERSION",
      "Versi\u00f3n Base" },

  { "LBL_SOURCE",
      "Origen" },

  { "ERRMSG_SKIPTARGETS",
      "S\u00f3lo se guardan las credenciales v\u00e1lidas. Haga clic en Atr\u00e1s para modificar cualquier credencial no v\u00e1lida o que falte y vuelva a validar. Haga clic en Aceptar para excluir los destinos mostrados a continuaci\u00f3n." },

  { "ERRMSG_ALLCREDSFAILED",
      "Todas las credenciales han fallado la validaci\u00f3n. Debe proporcionar al menos un juego de credenciales v\u00e1lidas para continuar. Compruebe que Bloq May\u00fas no est\u00e1 activado y vuelva a introducir todas las credenciales." },

  { "WARNMSG_CONTCREDSSAVE",
      "Se limpiar\u00e1n las nuevas credenciales agregadas pero no validadas. \u00bfDesea continuar?" },

  { "ERRMSG_SAXERROR",
      "Los datos devueltos de Oracle MetaLink no son v\u00e1lidos. Puede que la direcci\u00f3n de Oracle MetaLink est\u00e9 ca\u00edda temporalmente." },

  { "ERRMSG_PARSEERROR",
      "Fallo al analizar los datos devueltos de Oracle MetaLink." },

  { "ERR_GETSEARCHURL",
      "Falta la direcci\u00f3n URL de b\u00fasqueda de parches o no es v\u00e1lida. Verifique que esta direcci\u00f3n y las credenciales de Oracle MetaLink est\u00e1n definidas correctamente en Configuraci\u00f3n de Parches." },

  { "ERR_MISSINGCREDS",
      "No ha definido las credenciales de Oracle MetaLink. Haga clic en Configuraci\u00f3n de Parches y proporcione las credenciales que faltan." },

  { "ERRMSG_ARUCONNECTSETUP",
      "Fallo al comunicar con Oracle MetaLink. Verifique que la direcci\u00f3n URL de b\u00fasqueda de parches y las credenciales de Oracle MetaLink son correctas. Puede que la direcci\u00f3n de Oracle MetaLink est\u00e9 ca\u00edda temporalmente." },

  { "ERRMSG_SEARCHURL",
      "No ha definido la direcci\u00f3n URL de b\u00fasqueda de parches. Se necesita para descargar parches de MetaLink." },

  { "LIBRARY_HEADER",
      "Gestionar Biblioteca de Pol\u00edticas" },

  { "DISABLE",
      "Desactivar" },

  { "DISABLED_BY",
      "Desactivado por" },

  { "POLICY_RULE_ID",
      "Identificador de Regla de Pol\u00edtica" },

  { "IGNORED_CT_INDICATOR",
      "({0} ignorado)" },

  { "MISSING_CREDENTIALS",
      "Puede que la informaci\u00f3n de asesor de parches est\u00e9 anticuada. Las credenciales de Oracle MetaLink no est\u00e1n configuradas." },

  { "NO_CURRENT_JOB",
      "Puede que la informaci\u00f3n de asesor de parches est\u00e9 anticuada. El trabajo de refrescamiento de Oracle MetaLink no se ha ejecutado correctamente en 72 horas." },

  { "CPA_CRED_LBL",
      "Credenciales de Oracle MetaLink" },

  { "CPA_CRED_NOT_CONFIGURED",
      "No Configuradas" },

  { "CPA_JOB_LBL",
      "Trabajo" },

  { "CPA_JOB_LINK",
      "RefreshFromMetalink" },

  { "FUNC_POLICY_HDR",
      "Pol\u00edtica" },

  { "MANAGE_POLICY_VIOLATIONS_HDR",
      "Gestionar Violaciones de Pol\u00edtica" },

  { "VIOLATION_NAME",
      "Nombre de la Violaci\u00f3n" },

  { "VIOLATION_VALUE",
      "Valor de Violaci\u00f3n" },

  { "GROUP_HINT_FOR_ANY_TARGETTYPE",
      "Especifique los grupos que contienen destinos" },

  { "INCLUDE_IGNORED_VIOLATIONS",
      "Incluir Violaciones Ignoradas" },

  { "MARK_ALL_IGNORED",
      "Activar Todas las Violaciones Ignoradas" },

  { "UNMARK_ALL_IGNORED",
      "Desactivar Todas las Violaciones Ignoradas" },

  { "MANAGE_POLICY_VIOLATIONSPAGE_HELP",
      "Esta p\u00e1gina muestra las violaciones de pol\u00edtica existentes para la empresa. Puede ignorarlas para que no se incluyan en las p\u00e1ginas de resumen que muestran recuentos de violaciones. Al ignorarlas, no se evitan violaciones futuras de otros destinos. Puede desactivar completamente una pol\u00edtica en la p\u00e1gina {0}." },

  { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP",
      "Para ignorar una violaci\u00f3n de pol\u00edtica, active Ignorar y haga clic en Aplicar. Puede activar o desactivar que se ignoren las pol\u00edticas para todas las violaciones de la tabla de resultados de la b\u00fasqueda mediante Activar Todas las Violaciones Ignoradas y Desactivar Todas las Violaciones Ignoradas." },

  { "FUNC_INVENTORY_HOSTS_REFRESHED",
      "Se han incluido {0} hosts." },

  { "INSTANCES_PAGE",
      "Esta tabla muestra las instancias de destino de <b>{0}</b>" },

  { "INSTALLATION_PAGE",
      "Esta tabla muestra las instalaciones de <b>{0}</b>" },

  { "OCS_LABEL",
      "Instalaciones de Componentes de Collaboration Suite" },

  { "DB_TYPE_LABEL",
      "Instalaciones de Base de Datos" },

  { "IAS_LABEL",
      "Instalaciones de Servidores de Aplicaciones" },

  { "TARGETS_NOT_INCL",
      "Destinos sin Inventario de Software:" },

  { "OS_DETAILS",
      "Detalles del Sistema Operativo" },

  { "HW_DETAILS",
      "Detalles de Hardware" } };

}
