/*
 * Holds the Spanish messages for the agent error codes under the same numeric keys as the base
 * bundle. ResourceBundle.getBundle chooses this class when the requested locale's language is
 * Spanish. The table is returned from getContents and read by ListResourceBundle, and a key
 * missing here would resolve through the base bundle as parent.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.ListResourceBundle;

/**
 * Found through the _es language suffix on the base name. A locale such as es_MX also resolves
 * here, since no country-level class is defined.
 */
public class AgentErrorResourceBundle_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once it needs the entries, then answers lookups from its own
   * map.
   */
  public Object[][]  getContents()
  {
    // Returns the single static array shared by all instances.
    return contents;
  }

  /**
   * The key set matches the base table entry for entry, including the placeholders of codes 10,
   * 12, 20, 21, 32 and 106. MessageFormat arguments therefore line up by position in every
   * language. Code 0 reads Correcto where the base says OK. Code 100 ends with a space, and
   * getString returns that space as part of the text.
   */
  static final Object [][] contents = 
  {
    { "0" ,"Correcto" },
    { "10","Ningún destino denominado {0},{1}" },
    { "11","Ningún tipo de destino denominado {0}" }, 
    { "12","Ninguna recopilación de destinos definida para {0},{1}" },
    { "20","Ninguna métrica denominada {0} para {1},{2}" },
    { "21","Ninguna recopilación de métricas denominada {0} para {1},{2}" },
    { "30","Fallo al cargar alguno o todos los datos" }, 
    { "31","Fallo al inicializar el sistema de carga" }, 
    { "32","Fallo de evaluación de métrica: {0}" },
    { "40","Fallo al recargar los subsistemas del agente" },
    { "50","Sistema de trabajos desactivado" },
    { "51","Error interno del sistema de trabajos" },
    { "52","Fallo al iniciar el proceso" },
    { "53","Fallo al escribir la entrada en el proceso" },
    { "54","Fallo al leer la entrada del proceso" },
    { "55","Fallo al leer stderr del proceso" },
    { "56","La operación remota se ha realizado correctamente" },
    { "59","ERROR: Error al leer los parámetros de stdin" },
    { "60","ERROR: El parámetro de entrada es demasiado largo para CORE stdin" },
    { "61","ERROR: NMO no es setuid para root (sólo Unix)" },
    { "62","ERROR: Contraseña errónea para el usuario" },
    { "63","ERROR: Fallo al conectarse como otro usuario" },
    { "64","ERROR: Fallo al crear el proceso de comando" },
    { "65","ERROR: Fallo al ejecutar el comando en el proceso" },
    { "66","ERROR: Se ha perdido el estado de salida del proceso de comando" },  
    { "67","ERROR: Se ha interrumpido el proceso de comando antes de la salida" },
    { "68","ERROR: Fallo al redireccionar stderr a stdin" },
    { "71","El archivo no existe o no se puede acceder a él" },
    { "72","El agente no ha contactado con el repositorio: No puede ejecutar una operación remota asíncrona" },
    { "73","La operación remota asíncrona tiene un identificador de paso duplicado"},
    { "74","Fallo al configurar el flujo de comandos" },
    { "75","Fallo al establecer el thread de flujo de entrada" },
    { "76","Fallo al establecer el thread de flujo de salida" },
    { "77","Dirección URL no válida para el nodo de origen" },
    { "78","No se ha podido contactar con el agente de origen" },
    { "79","No se ha podido enviar la solicitud al agente de origen" },
    { "80","Error de E/S al enviar la solicitud al agente de origen" },
    { "81","Error de E/S al leer la respuesta de envío del agente de origen" },
    { "100","El proceso de carga ha sufrido un timeout " },
    { "101","Fallo del proceso de carga"},
    { "102","Ya existe el destino especificado"},
    { "103","El destino no se ha podido guardar en targets.xml debido a un error anterior"},
    { "104","Error al guardar la recopilación"},
    { "105","El agente ha recibido una solicitud para el futuro: Los relojes de OMS y del agente no están sincronizados"},
    { "106","El destino {0},{1} necesita más configuración"},
    { "107","El destino está interrumpido"},
    { "108","El cálculo de las propiedades dinámicas del destino ha durado más tiempo del permitido"},
    { "109","Hay un error de análisis en blackouts.xml"},
    { "110","Se ha producido un error al suprimir la interrupción"},
    { "111","No existe ninguna interrupción"},
    { "112","Error al recuperar o crear el destino de nivel del nodo"},
    { "113","Se ha producido un error al agregar la interrupción"}

  };
}
