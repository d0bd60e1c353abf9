/*
 * Holds the Spanish counterpart of the VXA message table, with the same numeric string keys as
 * VxaMsg_de, mapped to Spanish errors, status text, usage lines and prompt labels for the server
 * and oemctrl. ResourceBundle.getBundle chooses this class for Spanish locales from its _es
 * suffix. ListResourceBundle then builds its lookup table from what getContents returns. Callers
 * ask by key, for example getString("3030"), and receive "Cancelar". Placeholders in the texts
 * stay unfilled until the caller formats them.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Only getContents is written here; the inherited ResourceBundle code handles lookup, parent
 * fallback and locale selection. A key that this table lacks falls through to the parent bundle
 * chosen by getBundle. If no bundle in the chain has the key, getString throws
 * MissingResourceException. VxaMsgID is implemented as well, but no member of it is used in this
 * class.
 */
public class VxaMsg_es extends ListResourceBundle implements VxaMsgID
{
    /**
     * Hands back the shared static array, not a copy, so anything that writes into it would change
     * the messages seen by every instance. The first element of each row must be a String key, as
     * ListResourceBundle requires, and the second is its String message; for instance "2012" maps
     * to "Fallo al conectar".
     */
    public Object[][] getContents() {
	return contents;
    }

    static final Object contents[][] = {
				
	//error messages for VXA	

	{"1000",   	
	 "Error al iniciar OMS. Compruebe el nombre del host de inicio en el " +
	 "archivo " + "omsconfig.properties" + "."},			

	{"1001",
	 "El OMS secundario no ha encontrado un maestro en el dominio {0}. " +
	 "Abortando."},
	
	{"2023", 
	 "Oracle Management Server ya se ha iniciado en esta m\u00e1quina. " +
	 "Abortando."},

	{"1002",
	 "El repositorio de Oracle Management Server no se ha configurado " +
	 "completamente."},

	{"1003",
	 "Las credenciales de conexi\u00f3n del administrador no son v\u00e1lidas."},

	{"1004", 
	 "Se han detectado fallos de comunicaci\u00f3n con Oracle Management Server. \n " +
	 "Puede que se haya cerrado Oracle Management Server."},

	{"1005", 
	 "No se ha podido establecer un canal de comunicaci\u00f3n seguro."},
			
	//error message for vxa.exe

	{"2000", 
	 "Se ha encontrado un error al recuperar la lista de servicios para iniciar: {0}"},

	{"2001",
	 "Se ha producido un fallo en el servicio externo, {0}."},

	{"2002", 
	 "Argumentos insuficientes:"},

	{"2003",
	 "Cadena de conexi\u00f3n a Oracle Management Server no v\u00e1lida"},
	
	{"2004", 
	 "\nOracle Management Server ha encontrado problemas en el host [{0}] ."},

	{"2005", 
	 "\nSe ha encontrado un error interno (par\u00e1metro incorrecto al crear " +
	 "el nombre de la aplicaci\u00f3n)."},

	{"2006",
	 "Error: El nombre de usuario especificado no es v\u00e1lido."},

	{"2007",
	 "Error: La contrase\u00f1a especificada no es v\u00e1lida."},

	{"2008", 
	 "No se ha encontrado Oracle Management Server en el nodo {0}. " +
	 "\u00bfSe ha cerrado?"},

        {"2009", 
	 "Fallo al enlazar a Oracle Management Server: {0}"},

	{"2010", 
	 "No se ha podido enlazar a Oracle Management Server {0}"},

	{"2011",
	 "Error al iniciar el servicio de nomenclatura"},

	{"2012",
	 "Fallo al conectar"},

	{"2013",
	 "\nNo se ha podido determinar el nombre del host"},

	{"2014",
	 "\nLa clave EM especificada no es v\u00e1lida"},

	{"2015",
	 "Se ha encontrado un error al iniciar el registro: {0}."},

	{"2016", 
	 "Credenciales de repositorio no especificadas."},
				
	{"2017",    
	 "No hay servicios de Oracle Management Server"},

	{"2018",
	 "\nNo se ha podido conectar al servicio de registro de OMS"},

	{"2019",
	 "Se ha encontrado un error al iniciar el servicio: {0}"},

	{"2020", 
	 "Se ha encontrado un error cuando el servicio [{0}] ha intentado exportar sus servicios"},

	{"3031", 
	 "OMS a\u00fan se est\u00e1 inicializando. Intente conectar m\u00e1s tarde"},

	{"3032",
	 "Error al intentar enlazar los servicios de OMS con ORB. Cerrando OMS"},

	{"2021",
	 "\nFallo al iniciar el servicio de OMS."},

	{"2022",
	 "\nError al iniciar Oracle Management Server. {0}"},

	{"2024",
	 "No se ha podido cerrar Oracle Management Server.\n" +
	 "El cierre remoto de Oracle Management Servers no est\u00e1 soportado."},

	{"2025", 
	 "Formato:    <Nombre de Usuario del Repositorio>/<Contrase\u00f1a>"},

	{"2026", 
	 "Las credenciales de repositorio no est\u00e1n especificadas con el formato correcto"},
				
	{"2027", 
	 "Utilice el Asistente de Configuraci\u00f3n de Enterprise Manager para" +
	 " especificar un nombre de servicio."},
	
	{"2028",
	 "\nNo se ha podido conectar al repositorio de OMS."},

	{"2030",
	 "No se ha podido conectar a OMS: Se ha producido un error desconocido."},

	{"2031", 
	 "No se ha podido conectar a OMS: Posible error en el archivo de configuraci\u00f3n."},

	{"2032", 
	 "Oracle Management Server no se est\u00e1 ejecutando."},
	
	{"2033",
	 "Timeout al intentar iniciar OMS.\n" +
	 "Consulte el archivo {0} para obtener m\u00e1s informaci\u00f3n."},

	{"2035",
	 "No se ha podido conectar a Oracle Management Server."},
	
	{"2034",
	 "No se ha iniciado Oracle Management Server.\n" +
	 "Consulte el archivo {0} para obtener m\u00e1s informaci\u00f3n."},

	{"2036", 
	 "Oracle Management Server est\u00e1 en proceso de inicializaci\u00f3n."},

	{"2037", 
	 "Otro usuario ya ha iniciado Oracle Management Server: " + 
	 "Est\u00e1 en proceso de inicializaci\u00f3n."},

	{"2038", 
	 "Oracle Management Server se est\u00e1 ejecutando."},
	
	{"2039", 
	 "Otro usuario ya ha iniciado Oracle Management Server."},

	{"2040", 
	 "Oracle Management Server est\u00e1 en proceso de cierre."},

	{"2041", 
	 "Otro usuario est\u00e1 cerrando Oracle Management Server."},
	
	//strings used in OEMCTRL utility

	{"3000", 
	 "OMS se est\u00e1 ejecutando con un servicio de nombres."},

	{"3001", 
	 "OMS se est\u00e1 ejecutando como servidor secundario. " +
	 "(Servicio de nombres en {0})"},
	
	{"3002", 
	 "Se ha activado el servidor para {0}"},

	{"3003", 
	 "Sintaxis: oemctrl status oms" +
	 "  <usuario>/<contrase\u00f1a>[@<host>]"},

	{"3004",
	 "Formato: <usuario>/<contrase\u00f1a>[@<host>]"},
			
	{"3005", 
	 "\nNo se ha podido recuperar la informaci\u00f3n de estado de "+
	 "Oracle Management Server en el host [{0}]"},

	{"3006", 
	 "\nOracle Management Server est\u00e1 funcionando correctamente en el host [{0}]."},
			
	{"3007", 
	 "Sintaxis: oemctrl stop oms <usuario>/<contrase\u00f1a>"},

	{"3008", 
	 "Iniciando servicios de OMS, espere.\n"},
	
	{"3009", 
	 "Se han iniciado todos los servicios de OMS."},

	{"3010", 
	 "\nOMS se ha iniciado y est\u00e1 preparado.\n"},

	{"3011",
	 "Formato: <usuario>/<contrase\u00f1a>"},

	{"3012",
	 "Conexi\u00f3n al Repositorio"},

	{"3013",
	 "Usuario:"} ,

	{"3014",
	 "Contrase\u00f1a:"},
	
	{"3015",
	 "Servicio:"},

	{"3016",
	 "Ha seleccionado ejecutar OMS en un modo seguro por lo tanto " +
	 "no se ha guardado la \ninformaci\u00f3n sobre la conexi\u00f3n del " +
	 "repositorio. Introduzca la \ninformaci\u00f3n de conexi\u00f3n del " +
	 "repositorio de OMS:"},

	{"3017",
	 "Si desea volver al modo de operaci\u00f3n normal, ejecute \n" +
	 "el Asistente de Configuraci\u00f3n de Enterprise Manager y edite los par\u00e1metros de \n" + 
	 "configuraci\u00f3n."},

	{"3018",
	 "Conexi\u00f3n a OMS"},

	{"3019",
	 "Host:"},

	{"3020",
	 "No se han especificado las credenciales de OMS."},

	{"3022", 
	 "OEMCTL para {0}: Versi\u00f3n {1} \n"},

	{"3021",
	 "Iniciando Oracle Management Server..."},
	
	{"3023",
	 "Parando Oracle Management Server..."},

	{"3024", 
	 "Copyright (c) 1998, 2004, Oracle. Todos los Derechos Reservados.\n"},

	{"3026", 
	 "Administrador:"},

	{"3027", 
	 	"Para parar Oracle Management Server, debe \n" +
		"proporcionar las credenciales del superadministrador. Introduzca \n" + 
    	"el nombre de administrador y la contrase\u00f1a."},
	
	{"3028", 
	 	"Para consultar el estado de Oracle Management Server, debe proporcionar \n" +
		" las credenciales del superadministrador. Introduzca el \n" + 
    	"nombre de administrador, la contrase\u00f1a y el nombre de host de OMS."},

 	{"3029", 
    	"Aceptar"},

 	{"3030", 
    	"Cancelar"},

	{"3033",	
		"No se ha encontrado la propiedad del sistema OMS especificada."},
	
	{"3034",
		"Privilegios insuficientes para la operaci\u00f3n intentada. El usuario " +
		"debe ser un superusuario para realizar la operaci\u00f3n."},

	{"3040",
		"Producci\u00f3n"},
	
	{"3041",
		"Beta"},	

    {"3042",
     "{0} {1}"}
	};
}
