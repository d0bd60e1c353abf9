/*
 * Supplies Spanish texts for a fixed set of message keys through the standard ListResourceBundle
 * mechanism. ResourceBundle.getBundle picks this class when the requested locale is Spanish and
 * the base name matches. It calls getContents, indexes the rows by key, and then answers each
 * getString call from that index. Values are patterns with numbered placeholders such as {0} and
 * {1} that a caller fills in.
 */
package oracle.sysman.oip.oipc.oipch.resources;

import java.util.ListResourceBundle;

/**
 * Keys not listed here are searched for in the parent bundles that ResourceBundle links for the
 * locale; only if none of them has the key does the lookup throw MissingResourceException.
 */
public class OipchRuntimeRes_es extends ListResourceBundle
{
  /**
   * Each row is a key-value pair and lookups go by key, so row order does not matter, as with
   * OUI-11104 listed before OUI-11102. When a value is formatted with java.text.MessageFormat, a
   * doubled single quote prints as one quote: ''{0}'' with the argument hosts.xml gives
   * 'hosts.xml', and {0}MB with 512 gives 512MB. Values with a leading space, such as OIPCH0009,
   * keep that space in the output.
   */
  static final Object[][] contents = {
    {"OIPCH0001", "{0},REV={1}"}
    ,{"OIPCH0002", "{0}({1}) Versión: {2}"}
    ,{"OIPCH0003", "{0}({1})"}
    ,{"OIPCH0004", "{0} Versión: {1}"}
    ,{"OIPCH0005", "{0}MB"}
    ,{"OIPCH0006", "{0}GB"}
    ,{"OIPCH0007", "{0} MHz"}
    ,{"OIPCH0008", "{0} GHz"}
    ,{"OUI-11001", "Se ha producido un error al leer el archivo ''{0}'' [{1}]. Asegúrese de que existe el archivo y que tiene suficientes privilegios para leerlo."}
    ,{"OUI-11002", "Se ha producido un error al leer el archivo ''{0}'' [{1}]. Asegúrese de que el archivo tiene un formato XML válido."}
    ,{"OUI-11003", "Se ha producido un error al leer el archivo ''{0}'' [{1}]. Asegúrese de que el analizador XML está disponible en classpath."}
    ,{"OUI-11011", "La información de host no se puede crear a partir del archivo ''{0}''. Asegúrese de que el archivo tiene el formato necesario para crear información de host."}
    ,{"OUI-11021", "La información de host de referencia no se puede crear a partir del archivo ''{0}''. Asegúrese de que el archivo tiene el formato necesario para crear información de host de referencia."}
    ,{"OUI-11031", "La versión no puede ser nula. Se espera que la versión tenga el formato <versión superior (numérico)>-<versión inferior (numérico)>."}
    ,{"OUI-11032", "La versión ''{0}'' tiene un formato incorrecto. Se espera que la versión tenga el formato <versión superior (numérico)>-<versión inferior (numérico)>."}
    ,{"OUI-11033", "La versión ''{0}'' tiene un formato incorrecto [{1}]. Se espera que la versión tenga el formato <versión superior (numérico)>-<versión inferior (numérico)>."}
    ,{"OUI-11034", "La versión no puede ser nula o estar vacía. Se espera que la versión tenga el formato [epoch:]version[-release]."}
    ,{"OUI-11035", "La versión ''{0}'' tiene un formato incorrecto. Se espera que la versión tenga el formato [epoch:]version[-release]."}
    ,{"OUI-11101", "Falta el atributo obligatorio ''{1}'' para ''{0}''."}
    ,{"OUI-11104", "Se ha especificado la propiedad desconocida ''{0}''. No se puede definir el valor ''{1}'' en ''{0}''."}
    ,{"OUI-11102", "La fecha de instalación ''{0}'' no tiene el formato de fecha esperado [{1}]. Asegúrese de que la fecha se especifica en el formato ''{2}''."}
    ,{"OUI-11201", "Falta el atributo obligatorio ''{1}'' para ''{0}''."}
    ,{"OUI-11105", "Se ha especificado una unidad de velocidad de CPU no válida para el atributo ''{1}'' etiqueta ''{0}''. Asegúrese de que la unidad es Mhz o Ghz. Si no se especifica, se asume Mhz por defecto."}
    ,{"OUI-11106", "Se ha especificado una unidad de memoria no válida para el atributo ''{1}'' etiqueta ''{0}''. Asegúrese de que la unidad es MB o GB. Si no se especifica, se asume MB por defecto."}
    ,{"OUI-11202", " No se ha especificado ningún atributo para ''{0}''."}
    ,{"OUI-11108", " No se ha especificado la información de paquetes."}
    ,{"OIPCH0009", " no especificado"}
    ,{"OUI-11107", " La propiedad de núcleo no se ha especificado o debe especificarse correctamente el algoritmo de paso."}
  };

  /**
   * ListResourceBundle calls this when the bundle's lookup table is first needed; every row must
   * hold a String key in column 0 and its value in column 1.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy, so callers must not write into it or
    // the change would alter the table for all users of this class.
    return contents;
  }
}
