/*
 * Supplies the Spanish texts for the RemoteOp message keys, chosen by ResourceBundle.getBundle for
 * a Spanish locale through the _es suffix on the base bundle name. Like the German bundle, it
 * extends ListResourceBundle on its own. getBundle still makes the English base bundle its parent,
 * so a lookup of a key absent here falls back to English text rather than failing.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

public class RemoteOpMsg_es extends ListResourceBundle
{
  /**
   * Returns the Spanish key table that ListResourceBundle loads into its lookup when a message is
   * first requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows pair a key with its text, for example ERR_NOSUCHUSER, which remoteOp returns with exit
   * value 4102 when the external-process failure code is 6. Since 4102 has the 4096 bit set,
   * runPerlScript labels it an error. Keys must be unique and match the base bundle's spelling.
   */
  static final Object[][] contents =
  {
    // IDs must match RemoteOp.java
    {"ERR_NOREPCON", "No se ha definido el argumento de conexión al repositorio."},
    {"ERR_NOTARGET", "No se ha definido el nombre del destino ni los argumentos de tipo."},
    {"ERR_NOCREDENTIALS", "No se ha definido el argumento de credencial."},
    {"ERR_NOFILE", "No se ha definido el argumento de nombre de archivo."},
    {"ERR_NODIR", "No se ha definido el argumento de nombre de directorio."},
    {"ERR_NOURL", "No se ha podido recuperar la dirección URL del repositorio. "+
     "Compruebe el nombre de destino especificado y su tipo de destino correspondiente. "+
     "Otras causas posibles: El EMD remoto no apunta al servidor Web "+
     "o no se ha cargado la información de destino remoto."},
    {"ERR_NOCLIENT", "No se ha podido crear el cliente EMD remoto."},
    {"ERR_REMOTEOPS", "La operación remota ha fallado. "+
     "Causas posibles: Fallo en la ejecución del archivo de comandos Perl remoto."},
    {"ERR_COMMEXCEPTION", "Una operación remota ha devuelto una excepción. "+
     "Causas posibles: No se puede acceder al EMD remoto."},
    {"ERR_EXTERNAL", "Error del proceso externo."},
    // External process (1-13)
    {"ERR_NON_EXTERNAL", "Error del proceso no externo."},
    {"ERR_NOSETUID", "El proceso de comando no era setuid para root."},
    {"ERR_NOSUCHUSER", "El usuario especificado no existe en este sistema."},
    {"ERR_BADPASSWORD", "Verifique que el nombre de usuario y la contraseña son correctos."},
    {"ERR_FAILEDRUN", "Ha especificado un nombre de usuario y una contraseña válidos "+
     "para el host, pero se ha producido un fallo en el proceso de conexión por "+
     "un motivo desconocido."},
    {"ERR_FAILEDFORK", "No hay suficientes procesos disponibles "+
     "para ejecutar el comando en el host remoto."},
    {"ERR_FAILEDEXEC", "No hay suficientes procesos disponibles "+
     "para ejecutar el comando en el host remoto."},
    {"ERR_INTERRUPTED", "Algo, probablemente la intervención del usuario, ha parado "+
     "el comando remoto antes de terminar en el sistema remoto."},
    {"ERR_CONNUNKNOWN", "La operación remota ha fallado debido a un motivo desconocido."},
    {"ERR_ARCHIVE_DIR_ACCESS", "Para clonar una base de datos de RAC, todos los "+
     "threads deben compartir un único destino de archive log local o los "+
     "destinos de archive log locales de cada thread deben ser accesibles "+
     "desde todas las instancias.\n\n"+
     "Salga del asistente, vuelva a configurar la base de datos para cumplir "+
     "este requisito e intente la operación de clonación de nuevo."},
  };
}
