/*
 * Supplies Spanish display text for the patch module through the standard resource-bundle lookup.
 * A single static two-dimensional array pairs each lookup key with its translated string.
 * getContents hands that array to ListResourceBundle, which builds its key table from it on the
 * first lookup, so later lookups read that table and not the array. The values are plain strings:
 * the bundle leaves placeholders such as {0} as literal text and does no substitution of its own.
 * Some values also hold HTML tags or multi-line shell and batch script text.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.util.ListResourceBundle;

// This class holds the Spanish localization strings for the patch module.
public class PatchResourceBundle_es extends ListResourceBundle
{

  /**
   * ResourceBundle.getBundle creates a locale bundle class by reflection, which needs this public
   * no-argument constructor; removing it or making it non-public stops getBundle from loading this
   * class. The class-name suffix is what getBundle matches against a Spanish locale. If a bundle
   * with the base name exists, getBundle makes it the parent, so a key missing here is looked up
   * there.
   */
  public PatchResourceBundle_es()
  {
  }
  /**
   * ListResourceBundle calls this to get the key/value pairs and turns them into a map the first
   * time a key is looked up. Each inner array must hold exactly two elements, a String key first
   * and its value second. A null key or value makes that table build fail with a
   * NullPointerException. When the same key appears in more than one pair, the pair loaded later
   * replaces the earlier one, so the later value is the one callers receive.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance of this bundle reads
    // the same pairs. Because the key table is built only once per bundle instance, changes made
    // to the array elements after the first lookup do not show up in that instance's results.
    return contents;
  }
  /**
   * The final modifier fixes only the array reference; the inner arrays can still be changed. Some
   * entries end with a comma after the value, which Java array initializers allow, so those inner
   * arrays still have exactly two elements. Non-ASCII letters are written as Unicode escapes,
   * which the compiler turns into single characters, so the source file stays pure ASCII.
   * Backslash escapes work the same way: "\n" becomes a real line break in the script templates.
   * The source text "{0}\\{1}" becomes the seven-character value {0}\{1}, with a single backslash
   * between the two placeholders.
   */
  static final Object contents[][] =
  {
    // LOCALIZE THE FOLLOWING
    {
      "PW_HDR_PATCHWIZARD", "Parche"
    }
    , 
    {
      "PW_INFO_TABLE", "La tabla muestra los parches de las <b>bases de datos</b> que est\u00E1n actualmente en {0} local.",
    }
    , 
    {
      "PW_HDR_SELPATCH", "Seleccionar Parche"
    }
    , 
    {
      "PW_STAGINGDIR", "Directorio Intermedio"
    }
    , 
    {
      "PW_ORACLEHOME", "Directorio Ra\u00EDz de Oracle"
    }
    , 
    {
      "PW_SELTYPE", "Tipo de Destino"
    }
    , 
    {
      "PW_SELPATCH", "Seleccionar Parche"
    }
    , 
    {
      "PW_SELPATCHES", "Seleccionar Parches"
    }
    , 
    {
      "PW_SELTARGETS", "Seleccionar Destino"
    }
    , 
    {
      "PW_SETCREDENTIALS", "Definir Credenciales"
    }
    , 
    {
      "PW_SELTARGET", "Seleccionar Destino"
    }
    , 
    {
      "PW_VIEWREADME", "Ver Archivo L\u00E9ame"
    }
    , 
    {
      "PW_SCHEDULE", "Planificar"
    }
    , 
    {
      "PW_STAGEORAPPLY", "Almacenar en Zona Intermedia o Aplicar"
    }
    , 
    {
      "PW_ADDMULTHOSTS", "Agregar Varios Hosts"
    }
    , 
    {
      "PW_SUMMARY", "Resumen"
    }
    , 
    {
      "PW_README", "Archivo L\u00E9ame del Parche"
    }
    , 
    {
      "HDR_USERNAME", "Usuario"
    }
    , 
    {
      "HDR_PASSWORD", "Contrase\u00F1a"
    }
    , 
    {
      "PW_CREDMSG", "El parche se almacenar\u00E1 en zona intermedia en el subdirectorio <b>{0}</b> del directorio ra\u00EDz de Oracle o en el directorio intermedio del host seleccionado. Proporcione un nombre de usuario y una contrase\u00F1a para permitir que Enterprise Manager tenga acceso de lectura y escritura para almacenar el parche en zona intermedia."
    }
    , 
    {
      "PW_HDR_OPPERFORM", "Operaci\u00F3n a Realizar"
    }
    , 
    {
      "LBL_RUNSCRIPT", "Ejecutar Archivo de Comandos para Aplicar Parche"
    }
    , 
    {
      "LBL_APPLYPATCH", "Aplicar Parche"
    }
    , 
    {
      "PW_BOURNESHELL", "Archivo de Comandos del Sistema Operativo Bourne"
    }
    , 
    {
      "PW_CMDSHELL", "Archivo de Comandos del Int\u00E9rprete de Comandos"
    }
    , 
    {
      "PW_SCRIPTMSG", "Revise el archivo L\u00E9ame del parche y, a continuaci\u00F3n, especifique {0} para aplicar el parche."
    }
    , 
    {
      "DEF_SUBDIR_UNIX", "{0}/{1}"
    }
    , 
    {
      "DEF_SCRIPT_UNIX", "# Cambie el directorio a la ubicaci\u00F3n de los archivos de parches almacenados en zona intermedia\ncd $ORACLE_HOME/{0}\n\n# Instrucciones:\n# Consulte el archivo L\u00E9ame del parche para determinar los pasos necesarios para aplicar el parche\n# e introduzca los comandos necesarios del sistema operativo Bourne. En general, los comandos\n# deber\u00E1n realizar las siguientes acciones:\n# - Cerrar procesos (p. ej., instancias, listeners, agente)\n# - Aplicar el parche\n# - Iniciar procesos cerrados\n# - Realizar pasos despu\u00E9s de aplicar el parche, si los hay\n",
    }
    , 
    {
      "DEF_APPLY_COMMAND_UNIX", "\n# El siguiente comando aplica el parche opatch. Para aplicar otros tipos de\n# parches, deber\u00E1 introducir comandos. (Consulte el archivo L\u00E9ame.)\n{0}\n",
    }
    , 
    {
      "DEF_SUBDIR_WIN", "{0}\\{1}"
    }
    , 
    {
      "DEF_SCRIPT_WIN", "REM Cambie el directorio a la ubicaci\u00F3n de los archivos de parches almacenados en zona intermedia\ncd /d %ORACLE_HOME%\\{0}\n\nREM Instrucciones:\nREM Consulte el archivo L\u00E9ame del parche para determinar los pasos necesarios para aplicar el parche\nREM e introduzca los comandos necesarios del int\u00E9rprete de comandos de Windows. En general, los comandos\nREM deber\u00E1n realizar las siguientes acciones:\nREM - Cerrar procesos (p. ej., instancias, listeners, agente)\nREM - Aplicar el parche\nREM - Iniciar procesos cerrados\nREM - Realizar pasos despu\u00E9s de aplicar el parche, si los hay\n",
    }
    , 
    {
      "DEF_APPLY_COMMAND_WIN", "\nREM El siguiente comando aplica el parche opatch. Para aplicar otros tipos de\nREM parches, deber\u00E1 introducir comandos. (Consulte el archivo L\u00E9ame.)\n{0}\n",
    }
    , 
    {
      "PW_HDR_JOB", "Trabajo"
    }
    , 
    {
      "PW_DIR", "Directorio"
    }
    , 
    {
      "INFO_DIREXISTS", "Este directorio debe existir en el host seleccionado."
    }
    , 
    {
      "CHOOSE_RELEASE", "Seleccione la versi\u00F3n del producto <b> {0} </b>."
    }
    , 
    {
      "CHOOSE_PF_RELEASE", "Seleccione una versi\u00F3n del producto para la familia de productos <b> {0} </b>."
    }
    , 
    {
      "CHOOSE_RELEASECONTAINING", "Seleccione una versi\u00F3n del producto para el producto <b> {0} </b>.<br>Esta lista de versiones del producto se filtra para mostrar las versiones que contengan <b> {1} </b>."
    }
    , 
    {
      "CHOOSE_PRODUCT", "Seleccione un producto de la familia de productos <b> {0} </b>."
    }
    , 
    {
      "CHOOSE_PRODUCTCONTAINING", "Seleccione un producto de la familia de productos <b> {0} </b>.<br>Esta lista de productos se filtra para mostrar los productos que contengan <b> {1} </b>."
    }
    , 
    {
      "PD_COLHDR_ENTRYDATE", "Creado el"
    }
    , 
    {
      "PW_COLHDR_PATCHID", "N\u00FAmero de Parche"
    }
    , 
    {
      "PW_COLHDR_BUGFIX", "Bugs Corregidos"
    }
    , 
    {
      "PW_COLHDR_PLATFORM", "Plataforma"
    }
    , 
    {
      "PW_COLHDR_OSADDRSIZE", "Tama\u00F1o de la Direcci\u00F3n"
    }
    , 
    {
      "PW_COLHDR_VERSION", "Versi\u00F3n"
    }
    , 
    {
      "PW_COLHDR_RELEASE", "Versi\u00F3n"
    }
    , 
    {
      "PW_COLHDR_PATCHNAME", "N\u00FAmero de Parche"
    }
    , 
    {
      "PW_COLHDR_DESC", "Descripci\u00F3n"
    }
    , 
    {
      "PW_COLHDR_PATCH", "Parche"
    }
    , 
    {
      "PW_COLHDR_VALUE", "Valor"
    }
    , 
    {
      "PW_COLHDR_TARGET", "Destino"
    }
    , 
    {
      "PW_COLHDR_NAME", "Nombre"
    }
    , 
    {
      "PW_COLHDR_TYPE", "Tipo"
    }
    , 
    {
      "PW_COLHDR_TARGETTYPE", "Tipo de Destino"
    }
    , 
    {
      "PW_COLHDR_PLATFORM", "Plataforma"
    }
    , 
    {
      "PW_COLHDR_JOBRUN", "Ejecuci\u00F3n de Trabajos"
    }
    , 
    {
      "PW_COLHDR_TIME", "Hora Planificada"
    }
    , 
    {
      "PW_COLHDR_VALUE", "Valor"
    }
    , 
    {
      "PW_COLHDR_README", "Archivo L\u00E9ame"
    }
    , 
    {
      "PW_COLHDR_SELPATCH", "Parche Seleccionado"
    }
    , 
    {
      "PW_COLHDR_SELTARGET", "Destino Seleccionado"
    }
    , 
    {
      "PW_COLHDR_DIRECTORY", "Directorio Intermedio"
    }
    , 
    {
      "PD_COLHDR_NAME", "N\u00FAmero de Parche"
    }
    , 
    {
      "PD_COLHDR_DESC", "Descripci\u00F3n"
    }
    , 
    {
      "PD_COLHDR_TYPE", "Tipo"
    }
    , 
    {
      "PD_COLHDR_PLATFORM", "Plataforma"
    }
    , 
    {
      "PD_HDR_DEPOT", "Esta tabla contiene los parches que se han descargado de Oracle MetaLink al repositorio de Enterprise Manager. La cach\u00E9 de parches permite que un parche se almacene en la zona intermedia de varios destinos, pero que s\u00F3lo se descargue una vez. Cuando se ejecuta un trabajo de parches, el parche se descarga autom\u00E1ticamente si no est\u00E1 en la cach\u00E9 de parches. Tambi\u00E9n puede descargar manualmente un parche y cargarlo en la cach\u00E9 de parches para que no sea necesario el acceso a Oracle MetaLink cuando se ejecute un trabajo de parches."
    }
    , 
    {
      "PW_JOBNAME", "Trabajo de Parches {0}"
    }
    , 
    {
      "PW_JOBDESC", "{0} {1} en {2} "
    }
    , 
    {
      "OP_STAGEPATCH", "Almacenar en Zona Intermedia Parche {0}"
    }
    , 
    {
      "OP_APPLYPATCH", "Aplicar Parche {0}"
    }
    , 
    {
      "PW_STAGE", "Almacenar en Zona Intermedia"
    }
    , 
    {
      "PW_APPLY", "Aplicar"
    }
    , 
    {
      "PW_SELPATCHCOUNT", "Ha seleccionado <b> {0} </b> parches de los juegos de registros consultados anteriormente."
    }
    , 
    {
      "PW_TARGETS", "destinos"
    }
    , 
    {
      "PW_JNAME", "Nombre del Trabajo"
    }
    , 
    {
      "PW_DESC", "Descripci\u00F3n"
    }
    , 
    {
      "PW_JOBDESCID", "Descripci\u00F3n del Trabajo de Parches"
    }
    , 
    {
      "PW_JOBNAMEID", "Nombre del Trabajo de Parches"
    }
    , 
    {
      "PW_PSCHEDULE", "Planificar"
    }
    , 
    {
      "PW_PSCHEDULEJOB", "Planificar Trabajo de Parches"
    }
    , 
    {
      "PW_DATE", "Fecha"
    }
    , 
    {
      "PW_TIME", "Hora"
    }
    , 
    {
      "PW_VERIFYTARGET", "Verificar Destinos ahora"
    }
    , 
    {
      "PW_PSUMMARY", "Resumen"
    }
    , 
    {
      "PW_JOBDETAILS", "Trabajo"
    }
    , 
    {
      "PW_PATCHDETAILS", "Parche"
    }
    , 
    {
      "PW_TARGETS", "Destinos"
    }
    , 
    {
      "PW_SEQUENCE", "Secuencia"
    }
    , 
    {
      "PW_ODATABASE", "Servidor de Base de Datos"
    }
    , 
    {
      "PW_OEM", "Enterprise Manager"
    }
    , 
    {
      "PW_APPSERVER", "Servidor de Aplicaciones"
    }
    , 
    {
      "PW_SEQPATCHFIRST", "Seleccionar Parche"
    }
    , 
    {
      "PW_SEQPATCHFIRSTMSG", "Despu\u00E9s de seleccionar un parche, s\u00F3lo se podr\u00E1n seleccionar los destinos que puedan recibir el parche seleccionado."
    }
    , 
    {
      "PW_SEQTARGETFIRST", "Seleccionar Destino"
    }
    , 
    {
      "PW_SEQTARGETFIRSTMSG", "Despu\u00E9s de seleccionar un destino, s\u00F3lo se podr\u00E1n seleccionar los parches que se puedan aplicar al destino seleccionado."
    }
    , 
    {
      "PW_PWPROTECTEDMSG", "El parche seleccionado est\u00E1 protegido por contrase\u00F1a. Para aplicarlo, debe introducir la contrase\u00F1a de descarga que proporciona el representante autorizado de Oracle."
    }
    , 
    {
      "PW_ENTERPW", "Introducir Contrase\u00F1a"
    }
    , 
    {
      "PW_ENTERPW_ID", "Introducir Contrase\u00F1a de Descarga de Parches"
    }
    , 
    {
      "PW_DESTTYPE", "Tipo de Destino"
    }
    , 
    {
      "PW_HOSTDIR", "Host y Directorio"
    }
    , 
    {
      "PW_ALT_NOPATCH", "(No hay ning\u00FAn parche que mostrar)"
    }
    , 
    {
      "PW_ALT_NOTARGETS", "(No hay ning\u00FAn destino que mostrar)"
    }
    , 
    {
      "PW_INFO_SELPATCH", "Seleccione el parche que desea aplicar."
    }
    , 
    {
      "PW_SELTYPEMSG", "Si selecciona un tipo de destino, filtrar\u00E1 las selecciones del parche y del destino."
    }
    , 
    {
      "PW_SELSEQUENCEMSG", "El proceso Aplicar Parches automatiza la aplicaci\u00F3n de parches."
    }
    , 
    {
      "PW_WHATSEQUENCE", "\u00BFQu\u00E9 desea seleccionar en primer lugar?"
    }
    , 
    {
      "PW_WHAT", "\u00BFA qu\u00E9 tipo de destino desea aplicar un parche?"
    }
    , 
    {
      "PW_REFPATCH", "Un trabajo se ejecutar\u00E1 con el siguiente nombre y descripci\u00F3n por defecto. Se hace referencia al nombre en la tabla Trabajos. Tambi\u00E9n puede cambiar los valores por defecto."
    }
    , 
    {
      "PW_PATCHWHEN", "Especifique el momento en el que desea aplicar el parche. Puede aplicar el parche ahora o planificar una fecha y hora en el futuro."
    }
    , 
    {
      "PW_STAGEWHEN", "Especifique el momento en el que desea almacenar en zona intermedia el parche. Puede almacenar en zona intermedia el parche ahora o planificar una fecha y hora en el futuro."
    }
    , 
    {
      "PW_VERIFYSEL", "Verifique las selecciones que ha especificado para aplicarles un parche y haga clic en Ejecutar Trabajo para planificar o empezar la ejecuci\u00F3n del trabajo de parches."
    }
    , 
    {
      "PW_SELTARGETSLOC", "Seleccione uno o m\u00E1s destinos que recibir\u00E1n el parche."
    }
    , 
    {
      "PW_SELTARGETLOC", "Seleccione el destino que recibir\u00E1 el parche."
    }
    , 
    {
      "PW_PWPROTECTED", " (protegido por contrase\u00F1a)"
    }
    , 
    {
      "HDR_STAGEPATCHINSTR", "Despu\u00E9s de haber almacenado en zona intermedia el parche en los destinos seleccionados, puede aplicar el parche utilizando el archivo de comandos que especifique a continuaci\u00F3n. Aseg\u00FArese de revisar el archivo L\u00E9ame del parche para determinar correctamente las operaciones necesarias que se deben aplicar al parche."
    }
    , 
    {
      "HDR_APPLYPATCHINSTR", "El parche de Oracle Agent se aplicar\u00E1 autom\u00E1ticamente a los destinos seleccionados utilizando un archivo de comandos automatizado."
    }
    , 
    {
      "HDR_MULTADDHOSTS", "Busque los hosts y proporcione un directorio intermedio en el que el parche se almacenar\u00E1 en zona intermedia para todos los hosts seleccionados."
    }
    , 
    {
      "PW_SUMMARYPATCHDETAILSTARGETS", "{0} {1}<b>{2}</b> en el subdirectorio <b>{4}</b> del directorio ra\u00EDz de Oracle de los siguientes destinos: <b>{3}</b>."
    }
    , 
    {
      "PW_SUMMARYPATCHDETAILSDIRHOST", "{0} {1}<b>{2}</b> en el subdirectorio <b>{4}</b> de los siguientes directorios: <b>{3}</b>."
    }
    , 
    {
      "PW_STAGETEXT", "Espacio estimado necesario para almacenar en zona intermedia {0}"
    }
    , 
    {
      "PW_APPLYTEXT", "Espacio estimado necesario para aplicar {0}"
    }
    , 
    {
      "PW_INBYTES", "{0} bytes"
    }
    , 
    {
      "PW_INMEG", "{0} MB"
    }
    , 
    {
      "PW_UNKNOWN", "Desconocido"
    }
    , 
    {
      "PW_HDRLOOKUP", "Para consultar los parches en Oracle<i>MetaLink</i>, introduzca los criterios de b\u00FAsqueda y haga clic en Buscar. Este proceso puede tardar unos minutos seg\u00FAn el n\u00FAmero de coincidencias encontradas. En Resultados de la B\u00FAsqueda, seleccione el parche que desea aplicar y haga clic en Siguiente. "
    }
    , 
    {
      "PW_NOICONN", "Nota: Si no tiene conexi\u00F3n a Internet y ha descargado el parche con anterioridad, vaya a <a href= {0} >Cach\u00E9 de Parches</a> para seleccionar el parche que desea aplicar."
    }
    , 
    {
      "PW_REQUIRED", "necesario"
    }
    , 
    {
      "PW_INDREQ", "Indica un campo necesario"
    }
    , 
    {
      "PW_SIMPLESEARCH", "Buscar por N\u00FAmero"
    }
    , 
    {
      "PW_ADVSEARCH", "Buscar por Criterios"
    }
    , 
    {
      "PW_SEARCHRESULTS", "Resultados de la B\u00FAsqueda"
    }
    , 
    {
      "PW_HDR_TARGETS", "El <i>tipo de destino</i>, la <i>plataforma</i>, la <i>versi\u00F3n</i> y el <i>tama\u00F1o de la direcci\u00F3n</i> han filtrado los destinos disponibles de la plataforma del sistema operativo. Si no hay ning\u00FAn destino disponible que se pueda seleccionar o si desea especificar la ubicaci\u00F3n del host en la que almacenar en zona intermedia el parche, seleccione Host y Directorio de Tipo de Destino."
    }
    , 
    {
      "MSG_NOTARGETS", "No hay destinos disponibles de los que realizar la selecci\u00F3n. Puede especificar una ubicaci\u00F3n del host para almacenar en zona intermedia el parche seleccionando Host y Directorio de la lista de opciones Tipo de Destino."
    }
    , 
    {
      "MSG_NODIRECTORY", "El host {0} se ha especificado sin un directorio. Debe proporcionar ambos o limpiar esta fila."
    }
    , 
    {
      "MSG_NOHOST", "El directorio {0} se ha especificado sin un host. Debe proporcionar ambos o limpiar esta fila."
    }
    , 
    {
      "TIP_BITLENGTH", "(Si ejecuta un producto Oracle de 32 bits en un sistema operativo de 64 bits, seleccione una plataforma de 32 bits.)"
    }
    , 
    {
      "TIP_PATCHSET", "(Busque los parches que coincidan con la versi\u00F3n y el juego de parches m\u00E1s recientes para la versi\u00F3n.)"
    }
    , 
    {
      "MSG_BITDISPLAY", "Sistema Operativo de {0} Bits"
    }
    , 
    {
      "TIP_64BIT_OS", "El parche que ha seleccionado s\u00F3lo se puede aplicar a los hosts que tienen un sistema operativo de 64 bits. Si intenta aplicar este parche a un host con un sistema operativo de 32 bits, se puede corromper."
    }
    , 
    {
      "N_BITOS", "Sistema Operativo de {0} Bits"
    }
    , 
    {
      "TIP_32BIT_PLATFORM", "Para seleccionar un destino que tenga un sistema operativo de 64 bits, seleccione Host y Directorio para Tipo de Destino"
    }
    , 
    {
      "TIP_DATEOFPATCH", "(Fecha de creaci\u00F3n del parche)"
    }
    , 
    {
      "PW_SUMMARYCONCAT", "y, a continuaci\u00F3n, "
    }
    , 
    {
      "PW_SELTARGETFIRST", "Si selecciona el destino primero, el <i>tipo de destino</i>, la <i>plataforma</i> y la <i>versi\u00F3n</i> del destino seleccionado filtrar\u00E1n los parches."
    }
    , 
    {
      "PW_TARGETVALIDATED", "No se han podido validar las siguientes credenciales del host de Oracle. Si el error indica que hay una contrase\u00F1a no v\u00E1lida, haga clic en Atr\u00E1s e introduzca la contrase\u00F1a correcta. Si no se puede acceder al host, no se validar\u00E1 la contrase\u00F1a. Para almacenar en zona intermedia correctamente el parche debe corregir el problema de conexi\u00F3n antes de ejecutar el trabajo."
    }
    , 
    {
      "PW_FAILEDVERIFY", "Fallo al verificar las credenciales"
    }
    , 
    {
      "PW_ENTERDIR", "Introduzca el nombre de uno o m\u00E1s hosts y el directorio de cada uno de ellos en el que desea que se almacene en zona intermedia el parche."
    }
    , 
    {
      "PW_ERRLOADCRED", "Fallo al cargar hosts y directorios"
    }
    , 
    {
      "PW_ALLADDED", "Para todos los hosts seleccionados, el parche se almacenar\u00E1 en zona intermedia en el subdirectorio <b>{0}</b> de este directorio."
    }
    , 
    {
      "MSG_ARUUPDATETABLE","El repositorio de Enterprise Manager contiene criterios de selecci\u00F3n de parches actuales en el momento del lanzamiento de Enterprise Manager. Para actualizar esta informaci\u00F3n, Oracle recomienda que planifique el trabajo {0} para que se ejecute de forma regular, por ejemplo cada d\u00EDa."
    }
    , 
    {
      "LBL_RELATEDLINK", "Enlace Relacionado"
    }
    , 
    {
      "LBL_ARUPDATELASTRUN", "\u00DAltima Ejecuci\u00F3n del Trabajo {0}"
    }
    , 
    {
      "LBL_ARUUPDATENEXTRUN", "Pr\u00F3xima Ejecuci\u00F3n Planificada del Trabajo {0}"
    }
    , 
    {
      "LBL_ARUUPDATELINK", "Crear Trabajo de {0}"
    }
    , 
    {
      "PDR_NAME", "Nombre"
    }
    , 
    {
      "PDR_TYPE", "Tipo"
    }
    , 
    {
      "PDR_BUGNUMBERS", "N\u00FAmeros de Bugs"
    }
    , 
    {
      "PDR_PRODUCTID", "Producto"
    }
    , 
    {
      "PDR_PLATFORM", "Plataforma"
    }
    , 
    {
      "PDR_LANGUAGE", "Idioma"
    }
    , 
    {
      "PDR_RELEASE", "Versi\u00F3n"
    }
    , 
    {
      "PDR_ABSTRACT", "Descripci\u00F3n"
    }
    , 
    {
      "PDR_IMPLEMENTATION", "Implementaci\u00F3n"
    }
    , 
    {
      "PDR_DATE", "Creado el"
    }
    , 
    {
      "PDR_DATEIN", "Creado el (mm/dd/aaaa)"
    }
    , 
    {
      "PDR_README", "Archivo L\u00E9ame"
    }
    , 
    {
      "PDR_VIEWREADME", "Ver Archivo L\u00E9ame"
    }
    , 
    {
      "PDR_REGISTERPATCH", "Cargar"
    }
    , 
    {
      "PDR_VIEWPATCH", "Ver Detalles de Parche"
    }
    , 
    {
      "PDR_STATUS", "Estado"
    }
    , 
    {
      "PDR_COMMENTS", "Comentarios"
    }
    , 
    {
      "PDR_ARUID", "Identificador de Oracle MetaLink"
    }
    , 
    {
      "PDR_FILEDOWNLOADED", "Descargado"
    }
    , 
    {
      "PDR_LASTREFERENCED", "\u00DAltima Referencia"
    }
    , 
    {
      "PDR_MANUALLYPOSTED", "Enviado Manualmente"
    }
    , 
    {
      "SUM_JOBTYPE", "Tipo de Trabajo"
    }
    , 
    {
      "SUM_JOBNAME", "Nombre del Trabajo"
    }
    , 
    {
      "SUM_SCHEDULED", "Planificado"
    }
    , 
    {
      "SUM_DESC", "Descripci\u00F3n"
    }
    , 
    {
      "SUM_TARGETS", "Bases de Datos"
    }
    , 
    {
      "SUM_TARGET", "Destino"
    }
    , 
    {
      "SUM_AGENTS", "Agentes"
    }
    , 
    {
      "SUM_LISTENERS", "Listeners"
    }
    , 
    {
      "SUM_TARGETTYPE", "Tipo de Destino"
    }
    , 
    {
      "SUM_PLATFORM", "Plataforma"
    }
    , 
    {
      "SUM_RELEASE", "Versi\u00F3n"
    }
    , 
    {
      "SUM_PATCHES", "Parches"
    }
    , 
    {
      "SUM_PATCHSETS", "Juegos de Parches"
    }
    , 
    {
      "SUM_HDRINFO", "Adem\u00E1s de los destinos seleccionados, puede que haya bases de datos y listeners adicionales que se vean afectados cuando aplique el parche al directorio ra\u00EDz de Oracle."
    }
    , 
    {
      "SUM_TBLLBL", "Destinos"
    }
    , 
    {
      "SUM_TBLALT", "Ning\u00FAn Destino"
    }
    , 
    {
      "SUM_HOSTNAME", "Host"
    }
    , 
    {
      "SUM_TARGETSAFFECTED", "Bases de Datos Afectadas"
    }
    , 
    {
      "SUM_LISTENERSAFFECTED", "Listeners Afectados"
    }
    , 
    {
      "SUM_AVAILSPACE", "Espacio Disponible"
    }
    , 
    {
      "SUM_WARNINGS", "Advertencias"
    }
    , 
    {
      "SUM_STAGELOC", "Ubicaci\u00F3n del Parche Almacenado en Zona Intermedia"
    }
    , 
    {
      "SUM_STATUS", "Estado"
    }
    , 
    {
      "SUM_TELNET", "Telnet"
    }
    , 
    {
      "SUM_APPLYRESULTS", "Resultados de Parche Aplicado"
    }
    , 
    {
      "SUM_STAGERESULTS", "Resultados de Parche Almacenado en Zona Intermedia"
    }
    , 
    {
      "JOBTYPE_PATCH", "Parche"
    }
    , 
    {
      "JOBTYPE_PATCHSET", "Juego de Parches"
    }
    , 
    {
      "ARG_PATCH", "parche"
    }
    , 
    {
      "ARG_PATCHSET", "juego de parches"
    }
    , 
    {
      "CONFIRM", "Confirmaci\u00F3n"
    }
    , 
    {
      "LH_AVAILTARGETS", "Destinos Disponibles"
    }
    , 
    {
      "LH_SELTARGETS", "Destinos Seleccionados"
    }
    , 
    {
      "PATCHAPPLIED", " *(parche aplicado)"
    }
    , 
    {
      "XPATCHAPPLIED", "parche aplicado"
    }
    , 
    {
      "LH_PATCHCACHE", "Cach\u00E9 de Parches"
    }
    , 
    {
      "LH_METALINK", "Oracle MetaLink"
    }
    , 
    {
      "LH_UPDATEARUTABLES", "Trabajo de {0}"
    }
    , 
    {
      "ERR_LOADPATCHES", "No se han podido recuperar los parches."
    }
    , 
    {
      "PCA_MESSAGE", "Para agregar manualmente un parche a la cach\u00E9, el archivo de parches debe estar disponible en el sistema para poder cargarlo y se deben rellenar todos los atributos correspondientes. Esto s\u00F3lo es necesario si no dispone de una conexi\u00F3n a Internet en el momento de aplicar el parche o si existe un nuevo parche que no est\u00E1 disponible en Oracle MetaLink. De lo contrario, el parche se descargar\u00E1 autom\u00E1ticamente de Oracle MetaLink y se agregar\u00E1 a la cach\u00E9 durante la ejecuci\u00F3n del trabajo."
    }
    , 
    {
      "PCA_PATCHFILE", "Archivo de Parches"
    }
    , 
    {
      "PCA_PFNAME_ID", "Nombre del Archivo de Parches"
    }
    , 
    {
      "PCA_PATCHFFORMAT", "Ejemplo: NombreArchivoParche.zip"
    }
    , 
    {
      "PCA_READMEFILE", "Archivo L\u00E9ame"
    }
    , 
    {
      "PCA_README_ID", "Nombre del Archivo L\u00E9ame"
    }
    , 
    {
      "PCA_READMEFFORMAT", "Formato del Archivo: [*.html, *.htm, *.txt]"
    }
    , 
    {
      "PCA_PATCHATTR", "Atributos del Parche"
    }
    , 
    {
      "PCA_MESSAGE2", "Es importante revisar con cuidado el archivo L\u00E9ame. Este archivo puede contener la informaci\u00F3n del atributo que se necesita a continuaci\u00F3n."
    }
    , 
    {
      "OPT_PATCHNAME", "N\u00FAmero de Parche"
    }
    , 
    {
      "OPT_TARGETTYPE", "Tipo de Destino"
    }
    , 
    {
      "OPT_PRODUCTFAMILY", "Familia de Productos"
    }
    , 
    {
      "OPT_PRODUCT", "Producto"
    }
    , 
    {
      "OPT_PLATFORM", "Plataforma"
    }
    , 
    {
      "OPT_LANGUAGE", "Idioma"
    }
    , 
    {
      "OPT_PATCHTYPE", "Tipo de Parche"
    }
    , 
    {
      "OPT_ENTRYDATE", "Fecha de la Entrada"
    }
    , 
    {
      "OPT_APPLIED", "Aplicado"
    }
    , 
    {
      "OPT_APPROVED", "Aprobado"
    }
    , 
    {
      "OPT_DESCRIPTION", "Descripci\u00F3n"
    }
    , 
    {
      "OPT_READMECONTENTS", "Contenido del Archivo L\u00E9ame"
    }
    , 
    {
      "OPT_TARGETTYPETARGETS", "{0} Destinos"
    }
    , 
    {
      "OPT_README", "Archivo L\u00E9ame"
    }
    , 
    {
      "OPT_RELEASE", "Versi\u00F3n"
    }
    , 
    {
      "OPT_BUGNUMBER", "N\u00FAmero de Bug"
    }
    , 
    {
      "OPT_TARGETAPPLIEDTO", "Destino Aplicado a"
    }
    , 
    {
      "OPT_CONTAINS", "contiene"
    }
    , 
    {
      "OPT_NOTCONTAINS", "no contiene"
    }
    , 
    {
      "OPT_IS", "es"
    }
    , 
    {
      "OPT_ISNOT", "no es"
    }
    , 
    {
      "OPT_ISBEFORE", "es antes de"
    }
    , 
    {
      "OPT_ISAFTER", "es despu\u00E9s de"
    }
    , 
    {
      "OPT_YES", "S\u00ED"
    }
    , 
    {
      "OPT_NO", "No"
    }
    , 
    {
      "SD_SELPROD", "Haga clic para seleccionar un producto asociado a la familia de productos seleccionada"
    }
    , 
    {
      "SD_SELREL", "Haga clic para seleccionar una versi\u00F3n asociada al producto seleccionado"
    }
    , 
    {
      "BEGINDATE", "Fecha de Inicio (mm/dd/aaaa)"
    }
    , 
    {
      "TIP_BEGINDATE", "(Buscar parches registrados despu\u00E9s de la fecha de inicio)"
    }
    , 
    {
      "UNTILDATE", "Fecha de Finalizaci\u00F3n (mm/dd/aaaa)"
    }
    , 
    {
      "TIP_UNTILDATE", "(Buscar parches registrados antes de la fecha de finalizaci\u00F3n)"
    }
    , 
    {
      "BTN_SELECT", "Seleccionar"
    }
    , 
    {
      "BTN_BACK", "Atr\u00E1s"
    }
    , 
    {
      "BTN_CANCEL", "Cancelar"
    }
    , 
    {
      "BTN_NEXT", "Siguiente"
    }
    , 
    {
      "BTN_SUBMITJOB", "Ejecutar Trabajo"
    }
    , 
    {
      "BTN_ADDTODEPOT", "Agregar"
    }
    , 
    {
      "BTN_VIEWREADME", "Ver Archivo L\u00E9ame"
    }
    , 
    {
      "BTN_FINISH", "Terminar"
    }
    , 
    {
      "BTN_REMOVE", "Eliminar"
    }
    , 
    {
      "BTN_STAGEPATCH", "Parche"
    }
    , 
    {
      "BTN_VIEWDETAILS", "Ver Detalles"
    }
    , 
    {
      "BTN_SEARCH", "Buscar"
    }
    , 
    {
      "BTN_CLEAR", "Limpiar"
    }
    , 
    {
      "BTN_YES", "S\u00ED"
    }
    , 
    {
      "BTN_NO", "No"
    }
    , 
    {
      "BTN_OK", "Aceptar"
    }
    , 
    {
      "BTN_RETURN", "Volver"
    }
    , 
    {
      "BTN_APPLY", "Aplicar"
    }
    , 
    {
      "BTN_RESET", "Restablecer"
    }
    , 
    {
      "BTN_ADDMULTHOST", "Agregar Varios Hosts"
    }
    , 
    {
      "BTN_ADDROWS", "Agregar 10 Filas"
    }
    , 
    {
      "BTN_NEWPATCHFILE", "Cargar Archivo de Parches"
    }
    , 
    {
      "BTN_UPLOAD", "Cargar"
    }
    , 
    {
      "HOST_WARN32HOME", "Ha seleccionado un parche de 32 bits y un sistema operativo de 64 bits en {0}. El directorio ra\u00EDz de Oracle de este host debe ser de 32 bits para evitar la corrupci\u00F3n."
    }
    , 
    {
      "HOST_WARN64HOME", "Ha seleccionado un parche de 64 bits y un sistema operativo de 64 bits en {0}. El directorio ra\u00EDz de Oracle de este host debe ser de 64 bits para evitar la corrupci\u00F3n."
    }
    , 
    {
      "WARNWRONGPLATFORM", "El parche {0} est\u00E1 destinado a directorios ra\u00EDz de Oracle de la plataforma {1}. Ha seleccionado un host de una plataforma {2}. Las plataformas deben coincidir para evitar la corrupci\u00F3n."
    }
    , 
    {
      "NOTSUPPORTED", "La plataforma {0} no est\u00E1 soportada."
    }
    , 
    {
      "PLATFORMSSUPPORTED", "Esta versi\u00F3n soporta las siguientes plataformas: {0}"
    }
    , 
    {
      "WARN32HOME", "Este parche de 32 bits se puede aplicar a un directorio ra\u00EDz de Oracle de 32 bits en un sistema operativo de 64 bits. Seleccione cuidadosamente los destinos que sepa que tienen un directorio ra\u00EDz de Oracle de 32 bits para evitar la corrupci\u00F3n."
    }
    , 
    {
      "WARN64HOME", "Este parche de 64 bits se puede aplicar a un directorio ra\u00EDz de Oracle de 64 bits en un sistema operativo de 64 bits. Aseg\u00FArese de seleccionar destinos que tengan un directorio ra\u00EDz de Oracle de 64 bits para evitar la corrupci\u00F3n."
    }
    , 
    {
      "ERRHDR_INVALIDPLATFORM", "Destino no v\u00E1lido"
    }
    , 
    {
      "ERRMSG_INVALIDPLATFORM", "El parche de 64 bits {0} no se puede aplicar a un host con un sistema operativo de 32 bits. Elimine el host {0} y el directorio {1} de la lista de destinos de parche."
    }
    , 
    {
      "MAXDATA", "M\u00E1ximo de Datos Devueltos"
    }
    , 
    {
      "MAXPATCHWARN", "Puede que haya m\u00E1s de 500 parches que coincidan con los criterios especificados. S\u00F3lo se han recuperado 500. Es posible que desee refinar los criterios para que se devuelva un subjuego m\u00E1s peque\u00F1o de parches."
    }
    , 
    {
      "ERR_GETPATCHES", "No se ha podido recuperar la lista de parches."
    }
    , 
    {
      "ERR_NOTARGET", "No se ha podido recuperar la lista de destinos."
    }
    , 
    {
      "ERR_NOADMINS", "No se ha podido recuperar la lista de administradores."
    }
    , 
    {
      "ERR_NOREADME", "No se ha podido recuperar el texto del archivo L\u00E9ame del parche."
    }
    , 
    {
      "ERR_READMEUNAVAIL", "Este parche se ha cargado manualmente. El archivo L\u00E9ame no est\u00E1 disponible."
    }
    , 
    {
      "ERR_NOPATCHDATA", "No se han podido recuperar los datos del parche."
    }
    , 
    {
      "ERR_NOORACLEHOME", "No se ha definido ninguna propiedad del directorio ra\u00EDz de Oracle."
    }
    , 
    {
      "ERR_NOCREDENTIALS", "No se han definido credenciales del parche."
    }
    , 
    {
      "ERR_NOSETUID", "El proceso del comando no se ha configurado correctamente. {0}"
    }
    , 
    {
      "MORE_NOSETUID", "El agente del sistema host no ha definido correctamente los atributos de archivo de uno de los programas necesarios. Compruebe los atributos o vuelva a instalar el agente en el host."
    }
    , 
    {
      "ERR_NOSUCHUSER", "El usuario especificado no existe en el sistema. {0}"
    }
    , 
    {
      "MORE_NOSUCHUSER", "Compruebe la ortograf\u00EDa del nombre de usuario o especifique un usuario que exista en el sistema."
    }
    , 
    {
      "ERR_BADPASSWORD", "La contrase\u00F1a no es correcta. {0}"
    }
    , 
    {
      "MORE_BADPASSWORD", "Compruebe la ortograf\u00EDa del nombre de usuario y vuelva a introducir la contrase\u00F1a, asegur\u00E1ndose de que Bloq May\u00FAs est\u00E1 desactivado."
    }
    , 
    {
      "MORE_PROXYNEEDED", "No se ha podido alcanzar la direcci\u00F3n de Oracle MetaLink. Haga clic en Ayuda para obtener m\u00E1s informaci\u00F3n sobre la definici\u00F3n del acceso de proxy necesario para conectar con el sitio de descarga de Oracle MetaLink."
    }
    , 
    {
      "ERR_UNAMEPWREQ", "Debe proporcionar un nombre de usuario y una contrase\u00F1a para cada destino de parche que aparezca."
    }
    , 
    {
      "ERRHDR_UNAMEPWREQ", "Faltan datos necesarios."
    }
    , 
    {
      "ERR_FAILEDRUN", "No se ha podido ejecutar como el usuario especificado. {0}"
    }
    , 
    {
      "MORE_FAILEDRUN", "Ha especificado un nombre de usuario y una contrase\u00F1a v\u00E1lidos para el host, pero se ha producido un fallo en el proceso de conexi\u00F3n por un motivo desconocido."
    }
    , 
    {
      "ERR_FAILEDFORK", "Fallo al bifurcar el proceso del comando. {0}"
    }
    , 
    {
      "MORE_FAILEDFORK", "No hay suficientes procesos disponibles para ejecutar el comando en el host remoto. {0}"
    }
    , 
    {
      "ERR_FAILEDEXEC", "Fallo al ejecutar el proceso especificado. {0}"
    }
    , 
    {
      "MORE_FAILEDEXEC", "No hay suficientes procesos disponibles para ejecutar el comando en el host remoto."
    }
    , 
    {
      "ERR_INTERRUPTED", "El proceso del comando se ha interrumpido antes de salir. {0}"
    }
    , 
    {
      "MORE_INTERRUPTED", "Algo, probablemente la intervenci\u00F3n del usuario, ha parado el comando remoto antes de terminar en el sistema remoto."
    }
    , 
    {
      "ERR_GETJOBS", "No se ha podido recuperar informaci\u00F3n del trabajo."
    }
    , 
    {
      "ERR_CONNUNKNOWN", "java.net.ConnectException: Conexi\u00F3n rechazada: No hay m\u00E1s informaci\u00F3n"
    }
    , 
    {
      "ERR_ADDPATCH", "Fallo al cargar el archivo."
    }
    , 
    {
      "PW_FAILEDSETCRED", "Fallo al definir las credenciales de Oracle MetaLink."
    }
    , 
    {
      "STATUS_NOSTATUS", "Sin estado"
    }
    , 
    {
      "STATUS_SUCCESS_STAGE", "El archivo de parches se ha almacenado en zona intermedia correctamente"
    }
    , 
    {
      "STATUS_SUCCESS_APPLY", "El archivo de parches se ha aplicado correctamente"
    }
    , 
    {
      "STATUS_FAILED_STAGE", "Error: Fallo de almacenamiento en zona intermedia"
    }
    , 
    {
      "STATUS_FAILED_APPLY", "Error: Fallo de aplicaci\u00F3n"
    }
    , 
    {
      "STATUS_FAILED_COMPLETE", "Fallo de terminaci\u00F3n"
    }
    , 
    {
      "ERR_GETSEARCHURL", "Faltan los datos de configuraci\u00F3n de parches. Defina los par\u00E1metros de despliegue."
    }
    , 
    {
      "ERR_VALPASS", "Error durante la validaci\u00F3n de contrase\u00F1as"
    }
    , 
    {
      "ERRHDR_GETREADME", "Fallo al obtener el archivo L\u00E9ame"
    }
    , 
    {
      "ERR_GETWRITER", "No se puede obtener PrintWriter."
    }
    , 
    {
      "ERR_GETREADME", "Error al intentar obtener el contenido del archivo L\u00E9ame. Puede que la direcci\u00F3n URL no sea v\u00E1lida."
    }
    , 
    {
      "ERR_DISPLAYREADME", "Error al intentar mostrar el contenido del archivo L\u00E9ame."
    }
    , 
    {
      "ERR_DOLOOKUP", "Configuraci\u00F3n Necesaria"
    }
    , 
    {
      "ERR_AUTHFAILED", "No est\u00E1 autorizado a acceder a los parches desde Oracle MetaLink."
    }
    , 
    {
      "ERR_AUTHFAILEDHDR", "Fallo de autorizaci\u00F3n"
    }
    , 
    {
      "ERR_DATESEQ", "La fecha de finalizaci\u00F3n debe ser posterior a la fecha de inicio."
    }
    , 
    {
      "ERR_ARUGET", "Error al obtener los parches de Oracle MetaLink. "
    }
    , 
    {
      "ERRHDR_LOOKUP", "Fallo de consulta"
    }
    , 
    {
      "MSG_CHANGESEARCH", "  Cambie los criterios de b\u00FAsqueda y vuelva a intentarlo."
    }
    , 
    {
      "MSG_EMPTYSEARCH", "Estado de la B\u00FAsqueda"
    }
    , 
    {
      "MSGHDR_PAGEINVALID", "La p\u00E1gina ya no es v\u00E1lida"
    }
    , 
    {
      "MSG_PAGEINVALID", "La p\u00E1gina que ha seleccionado ya no es v\u00E1lida. Haga clic en Aceptar a continuaci\u00F3n para ir a la p\u00E1gina Despliegues."
    }
    , 
    {
      "MSGHDR_NOSELECT", "No se ha seleccionado ning\u00FAn parche"
    }
    , 
    {
      "MSG_NOSELECT", "Debe seleccionar el parche que desea aplicar."
    }
    , 
    {
      "MSGHDR_NOPASSWORD", "Contrase\u00F1a necesaria"
    }
    , 
    {
      "MSG_NOPASSWORD", "Debe proporcionar una contrase\u00F1a para este parche."
    }
    , 
    {
      "MSGHDR_INVPASSWORD", "Contrase\u00F1a no v\u00E1lida"
    }
    , 
    {
      "MSG_INVPASSWORD", "La contrase\u00F1a proporcionada no se ha podido validar con la direcci\u00F3n de descarga de Oracle MetaLink. Vuelva a introducir la contrase\u00F1a."
    }
    , 
    {
      "MSGHDR_NOTARGET", "No se ha seleccionado ning\u00FAn destino"
    }
    , 
    {
      "MSG_NOTARGET", "Debe seleccionar al menos un destino para aplicar un parche."
    }
    , 
    {
      "MSG_PRODUCTFAMILYREQ", "El campo Familia de Productos es necesario. Realice una selecci\u00F3n de la lista desplegable."
    }
    , 
    {
      "MSG_PRODUCTREQ", "El campo Producto es necesario. Seleccione un producto asociado a la familia de productos seleccionada. Haga clic en la imagen de la lista de valores para obtener una lista de productos v\u00E1lidos."
    }
    , 
    {
      "ERR_PRODEXISTS", "El producto no existe. Seleccione un producto v\u00E1lido. Haga clic en la imagen de la lista de valores para obtener una lista de productos v\u00E1lidos."
    }
    , 
    {
      "MSG_PLATFORMREQ", "El campo Plataforma es necesario. Realice una selecci\u00F3n de la lista desplegable."
    }
    , 
    {
      "MSG_FIELDSREQ", "{0} } son campos necesarios. Proporcione todos los criterios de parche necesarios."
    }
    , 
    {
      "MSG_PATCHEXISTS", "El archivo de parches no existe. Seleccione un archivo v\u00E1lido."
    }
    , 
    {
      "MSGHDR_PATCHEXISTS", "Error al consultar el archivo"
    }
    , 
    {
      "MSG_PATCHREQ", "El archivo de parches es necesario. Haga clic en Examinar para seleccionar el archivo de parches que desea cargar en la cach\u00E9."
    }
    , 
    {
      "ERR_NOPRODUCT", "No se ha encontrado el nombre de producto especificado. Seleccione un producto v\u00E1lido de la lista de productos haciendo clic en la imagen situada junto al campo."
    }
    , 
    {
      "ERR_NOPRODUCTINFAMILY", "El producto especificado no es v\u00E1lido para la familia de productos seleccionada. Haga clic en la imagen situada junto al campo de productos para obtener una lista de productos v\u00E1lida."
    }
    , 
    {
      "ERR_NORELEASE", "No se ha encontrado el nombre de versi\u00F3n especificado. Entre los posibles motivos se incluyen: el nombre de la versi\u00F3n no es v\u00E1lido, no hay parches para la versi\u00F3n especificada en Oracle Metalink o se debe ejecutar el trabajo RefreshFromMetalink. Para obtener las versiones m\u00E1s recientes de los parches de Oracle Metalink, ejecute el trabajo RefreshFromMetalink."
    }
    , 
    {
      "ERR_NORELEASEINPRODUCT", "La versi\u00F3n especificada no es v\u00E1lida para el producto seleccionado. Haga clic en la imagen situada junto al campo Versi\u00F3n para obtener una lista de versiones v\u00E1lida."
    }
    , 
    {
      "ERRHDR_MISSINGDATA", "Faltan datos o no son v\u00E1lidos"
    }
    , 
    {
      "ERRHDR_SEARCHERR", "Se ha producido un error al buscar los parches"
    }
    , 
    {
      "ERRMSG_MISSINGPARAM", "Se ha transferido una lista de par\u00E1metros incompleta a la direcci\u00F3n URL. Se ha especificado una direcci\u00F3n URL no v\u00E1lida."
    }
    , 
    {
      "ERRMSG_INVALIDPARAM", "Se ha transferido una lista de par\u00E1metros no v\u00E1lidos a la direcci\u00F3n URL. El par\u00E1metro {0} no es v\u00E1lido. Se ha especificado una direcci\u00F3n URL no v\u00E1lida."
    }
    , 
    {
      "ERR_ADDCREDENTIALS", "No se han podido agregar o actualizar las credenciales."
    }
    , 
    {
      "ERRHDR_ADDCREDENTIALS", "Fallo al actualizar las credenciales"
    }
    , 
    {
      "ERR_HOSTDIRREQ", "Falta el nombre del host o directorio y debe proporcionar ambos. Elimine el contenido de la fila que contenga el valor que falta o proporcione un valor para ambos campos."
    }
    , 
    {
      "ERRHDR_HOSTDIRREQ", "Falta el host o el directorio"
    }
    , 
    {
      "ERR_DISCLAIMER", "Puede que se produzca un fallo al almacenar en zona intermedia los destinos con advertencias en la tabla de resumen anterior."
    }
    , 
    {
      "MSG_UNKNOWNHOST", "No hay ning\u00FAn host con el nombre {0}. Seleccione el separador Destinos y la lista Hosts para ver el nombre correcto. Especifique un host v\u00E1lido o elimine esta entrada."
    }
    , 
    {
      "MSGHDR_UNKNOWNHOST", "Host no V\u00E1lido"
    }
    , 
    {
      "MSG_NODEST", "Debe especificar al menos un destino para recibir el parche."
    }
    , 
    {
      "MSGHDR_NODEST", "No se ha especificado ning\u00FAn destino"
    }
    , 
    {
      "MSG_MODSCRIPT", "Ha seleccionado la opci\u00F3n Aplicar Parche, pero no ha modificado la plantilla proporcionada para el parche. Para aplicar el parche, debe proporcionar los comandos necesarios como se especifica en el archivo L\u00E9ame. Desactive la opci\u00F3n Aplicar Parche si s\u00F3lo desea almacenar en zona intermedia el parche."
    }
    , 
    {
      "MSGHDR_MODSCRIPT", "Aplicar Parche Seleccionado"
    }
    , 
    {
      "MSGHDR_FILEUPLOAD", "Archivo Cargado"
    }
    , 
    {
      "MSG_FILEUPLOAD", "Se ha agregado el parche {0} a la cach\u00E9"
    }
    , 
    {
      "MSGHDR_LOADTARGETS", "Fallo al cargar destinos"
    }
    , 
    {
      "MSGERR_LOADTARGETS", "Error al cargar destinos."
    }
    , 
    {
      "ERRHDR_GETPATCH", "Fallo al obtener parches"
    }
    , 
    {
      "ERRMSG_GETPATCH", "No se ha encontrado el parche. P\u00F3ngase en contacto con los Servicios de Soporte Oracle."
    }
    , 
    {
      "ERRHDR_GETIMPACTEDHOMES", "No se ha encontrado ning\u00FAn directorio ra\u00EDz"
    }
    , 
    {
      "ERRMSG_GETIMPACTEDHOMES", "Fallo al obtener la lista de directorios ra\u00EDz de Oracle a los que se les va a aplicar un parche. P\u00F3ngase en contacto con los Servicios de Soporte Oracle."
    }
    , 
    {
      "SUMMARY_STAGERESULTSTABLE", "Esta tabla muestra la informaci\u00F3n de resumen del trabajo de parches."
    }
    , 
    {
      "ERR_OCCUR", "Se ha producido un error."
    }
    , 
    {
      "ERRHDR_POPULATESUMMARYTARGETTABLE", "Fallo de populateSummaryTargetTable"
    }
    , 
    {
      "ERRMSG_POPULATESUMMARYTARGETTABLE", "Fallo al rellenar la tabla de resumen"
    }
    , 
    {
      "ERRHDR_POPULATESUMMARYDATA", "Fallo de populateSummaryData"
    }
    , 
    {
      "ERRMSG_POPULATESUMMARYDATA", "Fallo al rellenar la informaci\u00F3n de resumen"
    }
    , 
    {
      "ERRHDR_POPULATECREDENTIALSTABLE", "Fallo de populateCredentialsTable"
    }
    , 
    {
      "ERRMSG_POPULATECREDENTIALSTABLE", "Fallo al rellenar la tabla de credenciales"
    }
    , 
    {
      "ERRHDR_POPULATEHOSTDIRTABLE", "Fallo de populateHostDirTable"
    }
    , 
    {
      "ERRHDR_POPULATEHOSTDIRTABLE", "Fallo al rellenar la tabla de host y directorio"
    }
    , 
    {
      "ERRHDR_GETSEQUENCEINFO", "Fallo de getSequenceInfo"
    }
    , 
    {
      "ERRMSG_GETSEQUENCEINFO", "Fallo al rellenar la informaci\u00F3n de selecci\u00F3n"
    }
    , 
    {
      "ERRHDR_GETCRITERIA", "Fallo de populatePatchData"
    }
    , 
    {
      "ERRMSG_GETCRITERIA", "Fallo al rellenar los datos de criterios"
    }
    , 
    {
      "ERRHDR_POPULATESTAGERESULTS", "Fallo de populateStageResultsData"
    }
    , 
    {
      "ERRMSG_POPULATESTAGERESULTS", "Fallo al rellenar los datos de resultados de almacenamiento en zona intermedia"
    }
    , 
    {
      "ERRHDR_GETDATETIME", "Fallo de getDateTime"
    }
    , 
    {
      "ERRMSG_GETDATETIME", "Fallo al rellenar los datos de planificaci\u00F3n"
    }
    , 
    {
      "ERRHDR_STEPNEXT", "Fallo de stepNext"
    }
    , 
    {
      "ERRMSG_STEPNEXT", "No se puede continuar con la p\u00E1gina siguiente"
    }
    , 
    {
      "ERRHDR_INVALIDDATA", "Datos no V\u00E1lidos"
    }
    , 
    {
      "ERRMSG_INVPATCHNAME", "El n\u00FAmero de parche debe ser un parche num\u00E9rico v\u00E1lido (no se permiten comodines)"
    }
    , 
    {
      "ERRHDR_NOMATCH", "Ninguna Coincidencia"
    }
    , 
    {
      "ERRMSG_NORELEASEFOUND", "No se ha encontrado ninguna coincidencia para la versi\u00F3n {0}."
    }
    , 
    {
      "ERRHDR_LOADRELEASES", "Fallo de loadReleases"
    }
    , 
    {
      "ERRMSG_LOADRELEASES", "Fallo al rellenar las opciones de la versi\u00F3n."
    }
    , 
    {
      "ERRMSG_NOPRODUCTFOUND", "No se ha encontrado ninguna coincidencia para el producto {0}."
    }
    , 
    {
      "ERRHDR_LOADPRODUCTS", "Fallo de loadProducts"
    }
    , 
    {
      "ERRMSG_LOADPRODUCTS", "Fallo al rellenar las opciones de producto."
    }
    , 
    {
      "ERRHDR_FAILEDUPLOAD", "Fallo de addToCache"
    }
    , 
    {
      "ERRMSG_FAILEDUPLOAD", "Fallo al cargar el parche en la cach\u00E9."
    }
    , 
    {
      "ERRHDR_NOPRIVFOROP", "Privilegios insuficientes"
    }
    , 
    {
      "ERRMSG_NOPRIVFOROP", "No tiene los privilegios necesarios para realizar esta funci\u00F3n. Debe ser un superusuario para poder cargar en la cach\u00E9."
    }
    , 
    {
      "ERRHDR_APPLYSELECTEDPATCH", "Fallo de applySelectedPatch"
    }
    , 
    {
      "ERRMSG_APPLYSELECTEDPATCH", "Fallo al obtener el parche seleccionado."
    }
    , 
    {
      "ERRHDR_DELCONF", "Fallo de deletePatchConfirm"
    }
    , 
    {
      "ERRMSG_DELCONF", "Fallo al obtener el parche seleccionado."
    }
    , 
    {
      "ERRHDR_TABLEGOTO", "Fallo del siguiente/anterior"
    }
    , 
    {
      "ERRMSG_TABLEGOTO", "Fallo al navegar a la tabla."
    }
    , 
    {
      "ERRHDR_DELFAILED", "Fallo al suprimir el parche"
    }
    , 
    {
      "ERRMSG_DELFAILED", "Fallo al suprimir el parche seleccionado de la cach\u00E9."
    }
    , 
    {
      "ERRMSG_ADDPATCHFAILED", "Fallo al cargar el archivo."
    }
    , 
    {
      "ERRMSG_DUPPATCH", "Se ha encontrado un duplicado. Ya se ha agregado un parche con este n\u00FAmero a la cach\u00E9. La combinaci\u00F3n de plataforma y n\u00FAmero de parche debe ser \u00FAnica."
    }
    , 
    {
      "ERRHDR_ADDHOSTDIR", "Fallo de addHostDir"
    }
    , 
    {
      "ERR_ADDHOSTDIR", "Fallo al agregar el host y el directorio"
    }
    , 
    {
      "ERRHDR_DUPDEST", "Se ha encontrado un duplicado."
    }
    , 
    {
      "ERRMSG_DUPDEST", "Se ha seleccionado un destino duplicado. S\u00F3lo se agregar\u00E1n las entradas \u00FAnicas."
    }
    , 
    {
      "ERR_INVTHRESHOLD", "El tama\u00F1o m\u00E1ximo de cach\u00E9 de parches no es v\u00E1lido. Introduzca un n\u00FAmero v\u00E1lido."
    }
    , 
    {
      "HDR_CONFDEL", "Confirmar Supresi\u00F3n"
    }
    , 
    {
      "HDR_DELPATCH", "Si suprime este parche, lo eliminar\u00E1 permanentemente de la lista de parches disponibles. Verifique que no hay ning\u00FAn trabajo de parches pendiente que necesite que este parche est\u00E9 disponible."
    }
    , 
    {
      "MSG_DELPATCH", "Suprimir Parche "
    }
    , 
    {
      "HDR_JOBCONFIRM", "<b> {0} </b> se ha ejecutado."
    }
    , 
    {
      "HDR_JOBCONFHEADER", "Haga clic en Ver Trabajo para ver el estado actual del trabajo de parches en la tabla de trabajos."
    }
    , 
    {
      "BTN_JOBCONFIRM", "Ver Trabajo"
    }
    , 
    {
      "LBL_DEST", "{1} en {0}"
    }
    , 
    // Setup Page
    {
      "LBL_SEARCHURL", "URL de B\u00FAsqueda de Parches"
    }
    , 
    {
      "HDR_SETUP", "Se necesita la siguiente informaci\u00F3n para utilizar las funciones de despliegue."
    }
    , 
    {
      "HDR_SETPARAMS", "Los siguientes par\u00E1metros permiten acceder a Oracle MetaLink para buscar y descargar parches."
    }
    , 
    {
      "TIP_SEARCHURL", "URL de OracleMetaLink: {0}"
    }
    , 
    {
      "LBL_METALINKUNAME", "Usuario de MetaLink"
    }
    , 
    {
      "LBL_METALINKPW", "Contrase\u00F1a de MetaLink"
    }
    , 
    {
      "HDR_THRESHOLD", "Los parches descargados se almacenan en el repositorio de Enterprise Manager. Los parches m\u00E1s antiguos se eliminan autom\u00E1ticamente del repositorio cuando es necesario para mantenerse por debajo del tama\u00F1o m\u00E1ximo de la cach\u00E9."
    }
    , 
    {
      "LBL_THRESHOLD", "Tama\u00F1o M\u00E1ximo de Cach\u00E9 de Parches (MB)"
    }
    , 
    {
      "CONFIG_PATCHSETUP", "Configuraci\u00F3n de Parches"
    }
    , 
    {
      "TBLSUM_RESULTSTABLE", "Esta tabla muestra los resultados de la b\u00FAsqueda."
    }
    , 
    {
      "TBLSUM_CACHETABLE", "Esta tabla muestra una lista de los parches descargados previamente."
    }
    , 
    {
      "TBLSUM_CREDENTIALSTABLE", "Esta tabla muestra una lista de las credenciales de conexi\u00F3n del host."
    }
    , 
    {
      "TBLSUM_SELECTDESTTABLE", "Esta tabla muestra los campos de entrada para el host y la ubicaci\u00F3n."
    }
    , 
    {
      "SGLSEL_CACHETABLE", "Seleccione el parche que se va a aplicar de una lista de parches almacenados en cach\u00E9."
    }
    , 
    {
      "SGLSEL_RESULTSTABLE", "Seleccione el parche que se va a aplicar de una lista de parches encontrados."
    }
    , 
    {
      "MLTSEL_RESULTSTABLE", "Seleccione uno o m\u00E1s hosts de la lista de hosts encontrados."
    }
    , 
    {
      "DESC_ENTERSCRIPT", "Introduzca un archivo de comandos o modifique el archivo de comandos actual."
    }
    , 
    {
      "SUBTBL_SELECTDESTTABLE", "Tabla de destinos. Introduzca el host y directorio."
    }
    , 
    {
      "UNDEF", "Indefinido"
    }
    , 
    {
      "JOBEXEPTION", "Excepci\u00F3n de Ejecuci\u00F3n de Trabajo t.getMessage() = null"
    }
    , 
    {
      "ERR_SELFAMILY", "Debe seleccionar una familia de productos antes de elegir un producto."
    }
    , 
    {
      "ERR_SELPRODUCT", "Debe seleccionar un producto antes de elegir una versi\u00F3n."
    }
    , 
    {
      "XPDR_DATEIN", "Creado el"
    }
    , 
    {
      "XBEGINDATE", "Fecha de Inicio"
    }
    , 
    {
      "XUNTILDATE", "Fecha de Finalizaci\u00F3n"
    }
    , 
    {
      "SUM_TBLREVIEW", "\u00C9sta es una tabla de revisi\u00F3n que contiene los destinos a los que se va a aplicar un parche."
    }
    , 
    {
      "ALT_AVAILABILITY", "Estado de Disponibilidad de Espacio"
    }
    // END OF MATERIAL TO LOCALIZE...
  };
}
