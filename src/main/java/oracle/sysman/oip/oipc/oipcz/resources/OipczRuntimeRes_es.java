/*
 * Supplies Spanish text for the oipcz prerequisite checks as a ListResourceBundle. The static
 * contents table maps string keys to messages, and getContents exposes that table so the base
 * class can build its lookup and serve getString calls. ResourceBundle.getBundle chooses this
 * class for a Spanish locale from the _es suffix, and any key it lacks is resolved from the
 * family's less specific bundles. The key set and order mirror the German bundle in the same
 * package, so a key added to one locale's table needs a counterpart in the others for the texts to
 * stay consistent.
 */
package oracle.sysman.oip.oipc.oipcz.resources;

import java.util.ListResourceBundle;

/**
 * This class provides Spanish translations of all texts within .oipc.oipcz
 * The keys within this class are used at runtime within the .oipc.oipcz code, so they
 * should be added-to/altered carefully!
 */
public class OipczRuntimeRes_es extends ListResourceBundle 
{
    /**
     * Each row has two elements, String key then message; the base class requires this shape and
     * rejects null entries when loading. Keys are compared exactly, including case and the hyphen
     * in the OUI- keys. OUI-18001 is a java.text.MessageFormat pattern with two arguments. Given
     * Linux and 5, it produces El sistema operativo 'Linux versión 5' no está soportado., with
     * each doubled apostrophe collapsing to a single quote; if only one argument is passed, {1}
     * stays in the text literally. S_DISALLOWED, S_NO_GLIBC_INFO and S_NO_ORACLE_HOME_INFO begin
     * with a space, so they read properly when appended after another string.
     */
    static final Object[][] contents =
    {
        {"OIPCZ0001", "Uno de {0}"},
        {"OIPCZ003",  "{0}={1}"},
        {"OIPCZ004",  "(Sistema operativo desconocido)"},                // unknown OS, no ver info
        {"OIPCZ005",  "(Versi\u00f3n de sistema operativo desconocida)"}, // unknown OS ver info
        {"OIPCZ002",  "No encontrado"},
        {"OIPCZ006",  "ninguna entrada"},
        { "OUI-18001","El sistema operativo ''{0} versi\u00f3n {1}'' no est\u00e1 soportado." },
        { "OUI-18002","No hay informaci\u00f3n de n\u00facleo disponible." },
        { "OUI-18003","No hay informaci\u00f3n de sistema disponible." },
        { "OUI-18004","No hay informaci\u00f3n de CPU disponible para realizar la comprobaci\u00f3n." },
        { "OUI-18005","No hay informaci\u00f3n de memoria disponible para realizar la comprobaci\u00f3n." },
        { "OUI-18006","No hay informaci\u00f3n de espacio de intercambio disponible para realizar la comprobaci\u00f3n." },

        {"S_DISALLOWED",         " no est\u00e1 permitido."},
        {"S_NO_GLIBC_INFO",    " No se ha proporcionado informaci\u00f3n de glibc para el modelo de host de referencia."},
        {"S_NO_INVENTORY_INFO",  "No hay informaci\u00f3n de inventario de instalaci\u00f3n para realizar la comprobaci\u00f3n de compatibilidad."},
        {"S_NO_ORACLE_HOME_INFO", " No hay informaci\u00f3n de directorio ra\u00edz de Oracle para realizar las comprobaciones de compatibilidad."},
        // NLS Status Messages                                          
        {"S_CHECK_CERTIFIED_VERSIONS",            "Comprobando certificaci\u00f3n de sistema operativo"},
        {"S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para probar si el software de Oracle est\u00e1 certificado en el sistema operativo actual."},
        {"S_CHECK_CERTIFIED_VERSIONS_ERROR",      "Este software de Oracle no est\u00e1 certificado en el sistema operativo actual."},
        {"S_CHECK_CERTIFIED_VERSIONS_ACTION",     "Aseg\u00farese de instalar el software en la plataforma correcta."},
      
        {"S_CHECK_SERVICE_PACK",            "Comprobando Service Pack"},
        {"S_CHECK_SERVICE_PACK_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para probar si el nivel de Service Pack recomendado para instalar el producto est\u00e1 disponible en el sistema."},
        {"S_CHECK_SERVICE_PACK_ERROR",      "El sistema no tiene el nivel de Service Pack m\u00ednimo."},
        {"S_CHECK_SERVICE_PACK_ACTION",     "Instale el Service Pack recomendado."},
                
        {"S_CHECK_PATCHES",            "Comprobando parches de sistema operativo recomendados"},
        {"S_CHECK_PATCHES_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para probar si los parches recomendados para instalar el producto est\u00e1n disponibles en el sistema."},
        {"S_CHECK_PATCHES_ERROR",      "Faltan algunos parches recomendados (consulte la informaci\u00f3n anterior)."},
        {"S_CHECK_PATCHES_ACTION",     "Puede haber instalado parches que hagan que \u00e9stos se queden obsoletos, en cuyo caso, puede seguir correctamente con la instalaci\u00f3n. Si no es el caso, se recomienda que no contin\u00fae. Consulte el archivo L\u00e9ame para obtener los parches que faltan."},
  
        {"S_CHECK_PACKAGES",            "Comprobando paquetes de sistema operativo recomendados"},
        {"S_CHECK_PACKAGES_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para probar si los paquetes recomendados para instalar el producto est\u00e1n disponibles en el sistema."},
        {"S_CHECK_PACKAGES_ERROR",      "Faltan algunos paquetes recomendados (consulte la informaci\u00f3n anterior)."},
        {"S_CHECK_PACKAGES_ACTION",     "Puede haber instalado paquetes que hagan que \u00e9stos se queden obsoletos, en cuyo caso, puede seguir correctamente con la instalaci\u00f3n. Si no es el caso, se recomienda que no contin\u00fae. Consulte el archivo L\u00e9ame para obtener los paquetes que faltan."},
  
        {"S_CHECK_KERNEL_PARAMETERS",            "Comprobando par\u00e1metros del n\u00facleo"},
        {"S_CHECK_KERNEL_PARAMETERS_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para probar si los par\u00e1metros del n\u00facleo m\u00ednimos necesarios est\u00e1n configurados."},
        {"S_CHECK_KERNEL_PARAMETERS_ERROR",      "Los par\u00e1metros del n\u00facleo no cumplen los requisitos m\u00ednimos (consulte la informaci\u00f3n anterior)."},
        {"S_CHECK_KERNEL_PARAMETERS_ACTION",     "Siga las instrucciones espec\u00edficas del sistema operativo para actualizar los par\u00e1metros del n\u00facleo."},

        {"S_CHECK_CPU",            "Comprobando velocidad de CPU"},
        {"S_CHECK_CPU_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para probar si la velocidad de CPU cumple los requisitos m\u00ednimos."},
        {"S_CHECK_CPU_ERROR",      "El sistema se ejecuta en una CPU demasiado lenta para el software de Oracle."},
        {"S_CHECK_CPU_ACTION",     "Aseg\u00farese de que el sistema se ejecuta en una CPU con la velocidad m\u00ednima necesaria."},
        
        {"S_CHECK_TOTAL_MEMORY",            "Comprobando memoria f\u00edsica"},
        {"S_CHECK_TOTAL_MEMORY_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para probar si el sistema tiene suficiente memoria f\u00edsica."},
        {"S_CHECK_TOTAL_MEMORY_ERROR",      "El sistema no tiene suficiente memoria f\u00edsica para realizar la instalaci\u00f3n."},
        {"S_CHECK_TOTAL_MEMORY_ACTION",     "Actualice la memoria del sistema para que funcione el software de Oracle."},
        
        {"S_CHECK_AVAILABLE_MEMORY",            "Comprobando memoria disponible"},
        {"S_CHECK_AVAILABLE_MEMORY_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para probar si el sistema tiene suficiente memoria disponible para realizar la instalaci\u00f3n."},
        {"S_CHECK_AVAILABLE_MEMORY_ERROR",      "El sistema no tiene suficiente memoria libre para realizar la instalaci\u00f3n. Puede que necesite cerrar algunas aplicaciones en ejecuci\u00f3n en el sistema para liberar memoria para la instalaci\u00f3n."},
        {"S_CHECK_AVAILABLE_MEMORY_ACTION",     "Cierre algunas aplicaciones para asegurarse de que el sistema tiene suficiente memoria libre para realizar la instalaci\u00f3n."},

        {"S_CHECK_SWAP_SPACE",            "Comprobando espacio de intercambio disponible"},
        {"S_CHECK_SWAP_SPACE_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para probar si el sistema tiene suficiente espacio de intercambio disponible para realizar la instalaci\u00f3n."},
        {"S_CHECK_SWAP_SPACE_ERROR",      "El sistema no tiene el espacio de intercambio necesario."},
        {"S_CHECK_SWAP_SPACE_ACTION",     "Libere m\u00e1s espacio de intercambio para realizar la instalaci\u00f3n."},
 
        {"S_CHECK_ROOT_ACCESS",             "\u00bfTiene acceso ra\u00edz el usuario?"},
        {"S_CHECK_ROOT_ACCESS_DESCRIPTION", "\u00c9sta es una condici\u00f3n de requisito para probar si el usuario tiene acceso ra\u00edz."},
        {"S_CHECK_ROOT_ACCESS_ERROR",       "Aseg\u00farese de que tiene los privilegios necesarios para ejecutar archivos de comandos como ra\u00edz."},
        {"S_CHECK_ROOT_ACCESS_ACTION",      "Aseg\u00farese de que tiene los privilegios necesarios para ejecutar archivos de comandos como ra\u00edz."},
        {"S_CHECK_ROOT_ACCESS_INFORMATION", ""},
        
        {"S_CHECK_COMPATIBILITY",            "Comprobando la compatibilidad del producto"},
        {"S_CHECK_COMPATIBILITY_ERROR",      "El directorio ra\u00edz actual es incompatible para esta instalaci\u00f3n de producto."},
        {"S_CHECK_COMPATIBILITY_ACTION",     "Seleccione otra ubicaci\u00f3n de instalaci\u00f3n que sea compatible para el producto seleccionado."},
        {"S_CHECK_COMPATIBILITY_DESCRIPTION","\u00c9sta es una condici\u00f3n de requisito para comprobar si la instalaci\u00f3n del producto es compatible en el directorio ra\u00edz actual."},
        
        {"S_CHECK_GLIBC",             "Comprobando versi\u00f3n de glibc recomendada"},
        {"S_CHECK_GLIBC_ACTION",      "Puede haber instalado paquetes que hagan que \u00e9stos se queden obsoletos, en cuyo caso, puede seguir correctamente con la instalaci\u00f3n. Si no es el caso, se recomienda que no contin\u00fae. Consulte el archivo L\u00e9ame para obtener los paquetes que faltan."},
        {"S_CHECK_GLIBC_ERROR",       "Faltan los paquetes de glibc recomendados (consulte la informaci\u00f3n anterior)."},
        {"S_CHECK_GLIBC_DESCRIPTION", "\u00c9sta es una condici\u00f3n de requisito para comprobar si la versi\u00f3n de glibc recomendada est\u00e1 disponible en el sistema"},

    };


    /**
     * The base class calls this while building its key map, after which handleGetObject and
     * getKeys work from that map. handleGetObject returns null for an absent key, and
     * ResourceBundle's lookup then moves on to the parent bundle. If no bundle in the chain has
     * the key, it ends in MissingResourceException. S_CHECK_ROOT_ACCESS_INFORMATION holds an empty
     * string rather than being left out, so its lookup stops in this bundle.
     */
    public Object[][] getContents()
    {
        // Hands back the static array itself, so each call returns the same instance and the
        // loaded map reflects the table as it stood when first read. Every S_CHECK_ group supplies
        // the base title plus _DESCRIPTION, _ERROR and _ACTION texts. COMPATIBILITY and GLIBC list
        // theirs in a different order, which has no effect because lookup is by key, not by
        // position.
        return contents;
    }

}
