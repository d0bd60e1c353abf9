/*
 * Supplies Spanish texts for the same keys, resolved by ResourceBundle.getBundle for a locale
 * whose language is es. ListResourceBundle takes the rows from getContents on the first lookup and
 * answers getString from them, e.g. EmdConfigResourceBundleID.CANCEL_BUTTON yields "Cancelar". The
 * keys are EmdConfigResourceBundleID constants, so the table and any code using those constants
 * agree on the key strings.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Stateless apart from the shared static table.
 */
public class EmdConfigResourceBundle_es extends ListResourceBundle {

  /**
   * Hands ListResourceBundle the static array directly; every row must be a non-null key followed
   * by a non-null text, or the first lookup fails with NullPointerException, and a key with no row
   * here falls through to the parent bundle.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Covers every EmdConfigResourceBundleID key in declaration order. The inverted question mark
   * and accented vowels are Unicode escapes so the file compiles the same under any source
   * encoding. Split texts rely on the spaces inside them: DOWNLOAD_INSTR_MSG_1_P1 "Para descargar
   * haga clic " and DOWNLOAD_INSTR_MSG_4_P1 "Haga clic " end with one, and FILE_NOT_FOUND_ERR_MSG
   * ends with a colon and a space, so text placed right after them stays separated.
   */
  static final Object[][] contents =
  {
// locale-dependent messages
// begin translatable strings
{ EmdConfigResourceBundleID.ADD_DB_USER_TIP_TEXT,
  "Rellene los campos para conectarse a la base de datos que desea agregar. " +
  "Debe conectar como usuario con el privilegio de sistema sysdba y hacer clic en el bot\u00f3n " +
  "Enviar y Ejecutar Archivo de Comandos para crear un usuario de control" },

{ EmdConfigResourceBundleID.CANCEL_BUTTON,
  "Cancelar" },

{ EmdConfigResourceBundleID.CONTINUE_BUTTON,
  "Continuar" },

{ EmdConfigResourceBundleID.BACK_BUTTON,
  "Atr\u00e1s" },

{ EmdConfigResourceBundleID.REMOVE_BUTTON,
  "Eliminar" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_LABEL,
  "Instalar Agente" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_TITLE,
  "Oracle Enterprise Manager - Instalar Agente" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_HEADER,
  "Instalar Agente" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_DESC,
  "Se necesita la siguiente informaci\u00f3n para descargar, instalar y configurar el agente." },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_LABEL,
  "Descargar Agente" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_TITLE,
  "Oracle Enterprise Manager - Descargar Archivos de Agente" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_HEADER,
  "Descargar" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_DESC,
  "Siga las instrucciones en el orden indicado a continuaci\u00f3n para descargar, instalar y configurar el agente." },

{ EmdConfigResourceBundleID.MACHINE_NAME,
  "Nombre de la M\u00e1quina" },

{ EmdConfigResourceBundleID.HOST_NAME,
  "Nombre del Host" },

{ EmdConfigResourceBundleID.HOST_NAME_ERR_MSG,
  "El nombre de host est\u00e1 vac\u00edo" },

{ EmdConfigResourceBundleID.HOST_NAME_ERR_ACTION,
  "Especifique un nombre de host..." },

{ EmdConfigResourceBundleID.OPERATING_SYSTEM,
  "Sistema Operativo" },

{ EmdConfigResourceBundleID.OPERATING_SYSTEM_ERR_MSG,
  "No se ha seleccionado ning\u00fan sistema operativo" },

{ EmdConfigResourceBundleID.OPERATING_SYSTEM_ERR_ACTION,
  "Seleccione un sistema operativo v\u00e1lido..." },

{ EmdConfigResourceBundleID.ORACLE_HOME,
  "Directorio Ra\u00edz de Oracle" },

{ EmdConfigResourceBundleID.SELECT_OS_DESC_BAK,
  "Seleccione el sistema operativo de la m\u00e1quina en la que se instalar\u00e1 EMD." },

{ EmdConfigResourceBundleID.SELECT_OS_DESC,
  "Para descargar un agente espec\u00edfico de la plataforma, seleccione el sistema " +
  "operativo de la m\u00e1quina en la que se instalar\u00e1 el agente y haga clic en " +
  "el bot\u00f3n Continuar." },

{ EmdConfigResourceBundleID.SELECT_OS_INST,
  "<Seleccionar Sistema Operativo>" },

{ EmdConfigResourceBundleID.PAGE_ACCESS_ERR_MSG,
  "Error de acceso a p\u00e1gina" },

{ EmdConfigResourceBundleID.INSTALL_AGENT_PRIV_ERR_MSG,
  "No tiene privilegios (create target) para acceder a esta p\u00e1gina. " +
  "Con\u00e9ctese como usuario con los privilegios adecuados para acceder a esta p\u00e1gina." },

{ EmdConfigResourceBundleID.RETURN_TO_AGENTS_PAGE_MSG,
  "Vuelva a la p\u00e1gina Agentes" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_INSTR_TEXT,
  "Instrucciones de Descarga e Instalaci\u00f3n:" },

{ EmdConfigResourceBundleID.DOWNLOAD_AGENT_ERR_MSG,
  "Haga clic en el bot\u00f3n Atr\u00e1s y vuelva a intentarlo." },

{ EmdConfigResourceBundleID.INSUFFICIENT_DATA_MSG,
  "Datos insuficientes" },

{ EmdConfigResourceBundleID.ERR_MISSING_PROP,
  "Faltan propiedades." },

{ EmdConfigResourceBundleID.ERROR,
  "Error" },

{ EmdConfigResourceBundleID.FILE_DOWNLOAD_ERR_MSG,
  "Error de descarga de archivo" },

{ EmdConfigResourceBundleID.FILE_NOT_FOUND_ERR_MSG,
  "No se ha encontrado el archivo: " },

{ EmdConfigResourceBundleID.CORRECT_THE_ERROR_MSG,
  "Corrija los siguientes errores" },
{ EmdConfigResourceBundleID.INSTALL_AGENT_MSG,
  "\u00BFD\u00F3nde desea instalar el agente?" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_1_P1,
  "Para descargar haga clic " },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_1_P2,
  "aqu\u00ed" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_2,
  "Ampl\u00ede el archivo descargado" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_3,
  "Ejecute la instalaci\u00f3n" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_4_P1,
  "Haga clic " },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_4_P2,
  "aqu\u00ed" },

{ EmdConfigResourceBundleID.DOWNLOAD_INSTR_MSG_4_P3,
  "para terminar la instalaci\u00f3n" },

 { EmdConfigResourceBundleID.AGENT_TO_OMS_TIME,
   "Tiempo de Respuesta del Agente al Servicio de Gesti\u00f3n (MS)" },

// end locale-dependent messages
  };

}
