/*
 * Supplies the Spanish strings of the target-configuration and agent pages as a
 * ListResourceBundle. The table in contents pairs each constant key with its text, and the
 * inherited getString and getObject methods answer a key by reading that table through
 * getContents. Because the class name ends in _es, ResourceBundle.getBundle for the base name
 * EmdConfigMsg in this package with a Spanish locale can resolve to this class. Some values are
 * MessageFormat patterns with {0} and {1} slots, so callers read them here and fill the slots
 * elsewhere. The table is a static constant, set up when the class loads and not changed
 * afterwards.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

// Source File Name:   EmdConfigMsg_es.java

public class EmdConfigMsg_es extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection and needs a public constructor
     * that takes no arguments. Without this one, or with narrower access, the lookup could not
     * create this bundle and the Spanish text would not be served from it. The body is empty
     * because all of the data lives in the static table.
     */
    public EmdConfigMsg_es()
    {
    }

    /**
     * ListResourceBundle calls this when it builds its key-to-value map, so the returned rows
     * define every key this bundle can answer. A key missing from the rows is not found in this
     * bundle: the lookup then tries a parent bundle if one is set, and getString throws
     * MissingResourceException when none has the key. getString also casts the value to String, so
     * every value here is a String.
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call, not a copy, so every lookup built from this
        // class sees one set of rows. Changes to the text belong in the table below, not in this
        // method.
        return contents;
    }

    /**
     * Each row holds a key followed by its text. ListResourceBundle rejects a null key or value
     * with NullPointerException, and keys match exactly and case-sensitively, so callers must pass
     * them as spelled here. Each key occurs once; TGT_ERR_INL and TGT_ERR_ACT share a text but
     * remain separate keys. Accented letters are Unicode escape sequences that the compiler
     * resolves, which keeps the source ASCII. MessageFormat fills the slots in order: REM_HEAD
     * with orcl and Listener gives Eliminar orcl (Listener). A lone quote opens a quoted span in
     * MessageFormat, so the single quotes in DB_RESP_HELP stay literal only while that text is
     * shown unformatted.
     */
    static final Object contents[][] = {
        {
            "MAIN_HELP", "Si desea modificar las propiedades del destino, haga clic en el bot\u00f3n Configurar. Seg\u00fan el tipo de destino, podr\u00e1 actualizar las credenciales o seleccionar niveles de control si se ha definido el control para ese tipo de destino."
        }, {
            "MAIN_HEAD", "Destinos Controlados"
        }, {
            "HOME_HEAD", "Agente: {0}"
        }, {
            "MET_HELP", "Oracle ha proporcionado los siguientes niveles de control por defecto. Seleccione el que mejor se ajuste a su entorno. M\u00e1s adelante puede cambiar los umbrales de alerta de m\u00e9trica por defecto desde la p\u00e1gina inicial del destino.\nUtilice Recomendaci\u00f3n de Oracle para controlar la disponibilidad del destino, los indicadores de rendimiento global y el estado general del destino.\n Utilice M\u00ednimo para controlar la disponibilidad del destino y los indicadores de rendimiento cr\u00edtico."
        }, {
            "MET_DEF", "Oracle ha activado autom\u00e1ticamente el control de disponibilidad y rendimiento de este destino, por lo que no es necesaria ninguna configuraci\u00f3n de control adicional.  Puede editar los umbrales de m\u00e9trica desde la p\u00e1gina inicial del destino."
        }, {
            "DIS_HELP", "El agente ha detectado correctamente los siguientes destinos. Al hacer clic en el bot\u00f3n Aceptar, todos los destinos de iAS y sus destinos miembros se agregar\u00e1n al control autom\u00e1ticamente."
        }, {
            "DEL_MET", "Al cambiar al nivel de control M\u00ednimo, no se controlar\u00e1n las siguientes m\u00e9tricas. \u00bfDesea continuar?"
        }, {
            "DEL_HOST", "Existen otros destinos controlados en este host. Antes de eliminar este destino, debe eliminar otros."
        }, {
            "DEL_HOSTAGENT", "Para suprimir este destino, en primer lugar debe cerrar el agente."
        }, {
            "DEL_TGT", "Ha seleccionado eliminar {0} ({1}). \u00bfDesea continuar?"
        }, {
            "DEL_NOPRIV", "Debe tener el privilegio FULL TARGET para realizar esta operaci\u00f3n."
        }, {
            "CONF_NOPRIV", "Debe tener el privilegio OPERATOR TARGET para realizar esta operaci\u00f3n."
        }, {
            "CONF_GROUP", "Para configurar o suprimir un grupo de destinos, haga clic en Configuraci\u00f3n en la parte superior de la p\u00e1gina y haga clic en los grupos en la barra de navegaci\u00f3n vertical."
        }, {
            "CRT_NOPRIV", "Debe tener el privilegio de sistema CREATE TARGET para realizar esta operaci\u00f3n."
        }, {
            "EDT_HEADER", "Configuraci\u00f3n de Control"
        }, {
            "GEN_HEADER", "Introduzca un nombre que identificar\u00e1 de forma \u00fanica este destino en Enterprise Manager. Los nombres de destino no pueden estar duplicados en el mismo tipo de destino."
        }, {
            "NO_EDITABLE_PROP_TEXT", "No hay ninguna propiedad de configuraci\u00f3n editable para este destino."
        }, {
            "DIS_HEAD", "Buscar Destinos: Resultados"
        }, {
            "UNCONFIG_TGT", "Destinos no Configurados"
        }, {
            "PROP_DES", "Propiedades"
        }, {
            "NAME", "Nombre"
        }, {
            "TGTTYPE", "Tipo"
        }, {
            "MNTRLVL", "Nivel de Control"
        }, {
            "MET_DESC", "Control"
        }, {
            "UNCONF", "No Configurado"
        }, {
            "REM_HEAD", "Eliminar {0} ({1})"
        }, {
            "ADD_HEAD", "Agregar {0}"
        }, {
            "EDIT", "Configurar"
        }, {
            "ADD", "Agregar"
        }, {
            "METLVL", "Recomendado"
        }, {
            "MISPRO_HEAD", "Propiedades del Destino"
        }, {
            "MISPRO", "Faltan los valores de propiedad de destino necesarios"
        }, {
            "SUC", "Correcto"
        }, {
            "DBSUCMSG", "La prueba de conexi\u00f3n ha sido correcta."
        }, {
            "FAILED", "Fallo"
        }, {
            "AGENTS", "Agentes"
        }, {
            "TGTNAME", "Nombre del Destino"
        }, {
            "TGT_ERR_INL", "El nombre de destino est\u00e1 vac\u00edo"
        }, {
            "TGT_ERR_ACT", "El nombre de destino est\u00e1 vac\u00edo"
        }, {
            "DB_RESP_HEAD", "Medida de Respuesta"
        }, {
            "DB_RESP_HELP", "Puede especificar un bloque PL/SQL que se ejecutar\u00e1 para determinar el valor de 'respuesta de comando representativo' para este destino."
        }, {
            "DB_RESP_PROM", "Bloque PL/SQL:"
        }, {
            "AGT", "Agente"
        }, {
            "MSG", "Mensaje"
        }, {
            "LST_CONF_TIME", "\u00daltimo Cambio de Configuraci\u00f3n"
        }, {
            "TOT_CONF_TGTS", "Destinos Configurados"
        }, {
            "TOT_UNCONF_TGTS", "Destinos No Configurados"
        }, {
            "UNCONF_HELPER", "\u00c9stos son los destinos no controlados por el agente debido a un error de configuraci\u00f3n. Para modificar un destino, selecci\u00f3nelo a continuaci\u00f3n."
        }, {
            "UNAVAIL", "No Disponible"
        }, {
            "SELHOST", "Para agregar destinos para que los controle Enterprise Manager, primero debe especificar el host en el que residen los destinos."
        }, {
            "NO_EMD_ERR", "No se ha encontrado el nombre de host introducido."
        }, {
            "MANY_EMD_ERR", "Hay m\u00e1s de un agente en ejecuci\u00f3n en este host. Debe seleccionar el agente en el que desea agregar el destino."
        }, {
            "SEL_HOST_HEADER", "Agregar Destino {0}: Especificar Host"
        }, {
            "MODIFY_OK", "Se han guardado los cambios de configuraci\u00f3n."
        }, {
            "ADD_OK", "Se ha agregado el destino {0} ({1})."
        }, {
            "DEL_TGT_AGT_DN", "El agente que controla este destino no est\u00e1 disponible actualmente.\nSi sabe que el agente no se ha eliminado permanentemente del servicio, cancele esta operaci\u00f3n, inicie el agente e intente volver a eliminar el destino.\n"
        }, {
            "HOST_FIELD_INSTRUCTION", "Introduzca el nombre del host o haga clic en el icono para seleccionar el host."
        }, {
            "CASE_SENSITIVE_TIP", "El campo es sensible a may\u00fasculas/min\u00fasculas."
        }, {
            "OVERVIEW_HEADER", "Visi\u00f3n General"
        }, {
            "ADD_TARGET_REASON", "Este proceso permite agregar bases de datos, listeners y Automated Storage Managers (ASM) como destinos controlados. Un destino controlado es la entidad que desea controlar y administrar mediante Enterprise Manager.  Enterprise Manager buscar\u00e1 los destinos de estos tipos en el host que especifique."
        }, {
            "ADD_TARGET_REQUIREMENT", "Oracle Agent puede detectar los destinos en la m\u00e1quina host o tambi\u00e9n se pueden identificar manualmente."
        }, {
            "UPLOAD_HDR", "Carga de Datos de M\u00e9trica"
        }, {
            "UPLOAD_FILE_PEND", "Datos Pendientes de Carga (MB)"
        }, {
            "UPLOAD_DIR", "Directorio de Carga"
        }, {
            "UPLOAD_ATTEMPTED", "\u00daltima Carga Intentada"
        }, {
            "UPLOAD_LAST_SUC", "\u00daltima Carga Correcta"
        }, {
            "UPLOAD_BUTTON", "Cargar Datos de M\u00e9trica"
        }, {
            "UPLOAD_HELP", "Carga Inmediata en OMS"
        }, {
            "UPLOAD_SUC_MSG", "La carga del agente se ha terminado correctamente."
        }, {
            "UPLOAD_ERR_LINK", "Fallo en {0}"
        }, {
            "RSC_UTL", "Uso de Recursos"
        }, {
            "NO_TGT_ERR", "No existe el destino que ha decidido suprimir."
        }, {
            "AGT_DOWN_ERR", "Fallo de comunicaci\u00f3n del host de Oracle Management Service con el agente. Consulte la ayuda para obtener m\u00e1s detalles. {0}"
        }, {
            "SFTWRMGMT", "Gesti\u00f3n de Software"
        }, {
            "PATCH", "Parche"
        }, {
            "NO_DELETE", "La operaci\u00f3n de supresi\u00f3n no est\u00e1 permitida para este tipo de destino."
        }, {
            "NO_MODIFY", "La operaci\u00f3n de edici\u00f3n no est\u00e1 permitida para este tipo de destino."
        }, {
            "READONLY_PROP_TIP", "No se puede cambiar este valor de propiedad despu\u00e9s de agregar el destino a Enterprise Manager."
        }, {
            "INVLAID_OMS_URL", "La direcci\u00f3n URL del servicio de gesti\u00f3n no es v\u00e1lida."
        }, {
            "TARGET_LIST_LINK", "Haga clic aqu\u00ed para obtener la lista de los destinos que se ejecutan en este host."
        }, {
            "ADD_HOST_DESC", "No puede agregar un destino de host de Enterprise Manager Grid Control."
        }, {
            "ADD_HOST_DESC1", "Para agregar un destino de host, instale el Agente de Gesti\u00f3n de Oracle en la computadora principal que desea gestionar. Cuando el Agente de Gesti\u00f3n empiece a comunicarse con Oracle Management Service, el destino del Agente de Gesti\u00f3n y el destino de host aparecer\u00e1n en la lista de destinos."
        }, {
            "ADD_HOST_DESC2", "Para obtener m\u00e1s informaci\u00f3n, consulte"
        }, {
            "ADD_HOST_LINK", "Agregaci\u00f3n de Destinos de Host"
        }, {
            "DEL_HOST_AGENT_ERR_MSG", "Existen otros destinos controlados en {0}. Antes de eliminar {0}, debe eliminar otros."
        }, {
            "NO_PRIV_ERR_MSG", "Debe tener el privilegio {0} para realizar esta operaci\u00f3n."
        }
    };

}
