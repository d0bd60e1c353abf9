/*
 * Spanish message texts for the VIP configuration assistant, looked up through
 * java.util.ResourceBundle. When a Spanish locale is requested, ResourceBundle.getBundle selects
 * this class by its _es suffix. It loads the table from getContents into a map on first use and
 * then resolves each getString call by key. The keys "1000" to "1074" match those of the other
 * language bundles, so a caller's key yields the Spanish wording of the same message. Keys missing
 * here fall through to the parent bundle of the same base name.
 */
package oracle.ops.vipca.resource;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle so the whole bundle is just a static key/text table. The implicit
 * public no-argument constructor lets ResourceBundle.getBundle create it reflectively. The _es
 * suffix in the class name is what ties it to Spanish locales, so renaming the class would stop it
 * being found.
 */
public class PrkvMsg_es
  extends ListResourceBundle implements PrkvMsgID {

  /**
   * Hands back the shared static array itself on each call. ListResourceBundle reads it once, on
   * first use, to fill its internal hash map, and every later lookup uses that map. A row with a
   * null key or null value makes that first load fail with NullPointerException.
   */
  public Object[][] getContents()  { return contents;  }

  static final Object[][] contents = {
    { "1000",
      "Asistente de Configuraci\u00F3n de VIP" },
    { "1001",
      "Bienvenido" },
    { "1002",
      "El Asistente de Configuraci\u00F3n de VIP crea y configura las "+
      "aplicaciones de recurso VIP, GSD y ONS para cada nodo de cluster." },
    { "1003",
      "Interfaces de Red" },
    { "1004",
      "Esta p\u00E1gina muestra las interfaces de red soportadas que se han "+
      "encontrado. Seleccione las interfaces de red de la lista." },
    { "1005",
      "Direcciones IP Virtuales para Nodos de Cluster" },
    { "1006",
      "Las direcciones IP son necesarias para definir la aplicaci\u00F3n "+
      "de recurso de direcci\u00F3n IP virtual para cada nodo de cluster." },
    { "1007",
      "Seleccionar Todo" },
    { "1008",
      "No Seleccionar Nada" },
    { "1009",
      "Nombre del Nodo" },
    { "1010",
      "Nombre de Alias IP" },
    { "1011",
      "Direcci\u00F3n IP" },
    { "1012",
      "M\u00E1scara de Subred" },
    { "1036",
      "Rellenar Autom\u00E1ticamente" },
    { "1037",
      "Limpiar" },
    { "1038",
      "Limpiar Todo" },
    { "1013",
      "Se necesita una interfaz de red" },
    { "1014",
      "Introduzca una direcci\u00F3n IP v\u00E1lida para el nodo \"{0}\"." },
    { "1015",
      "Introduzca una m\u00E1scara de subred v\u00E1lida para la "+
      "direcci\u00F3n IP \"{0}\"." },
    { "1016",
      "La direcci\u00F3n IP \"{0}\" no es v\u00E1lida. Introduzca una "+
      "direcci\u00F3n IP v\u00E1lida." },
    { "1017",
      "La direcci\u00F3n IP \"{0}\" no existe. Introduzca una direcci\u00F3n "+
      "IP v\u00E1lida." },
    { "1018",
      "La direcci\u00F3n IP \"{0}\" tiene un formato no v\u00E1lido. "+
      "Introduzca una direcci\u00F3n IP v\u00E1lida." },
    { "1019",
      "La m\u00E1scara de red introducida \"{0}\" tiene un formato no v\u00E1lido. "+
      "Introduzca una m\u00E1scara de red v\u00E1lida." },
    { "1039",
      "Ya se ha utilizado la direcci\u00F3n IP \"{0}\". Introduzca una "+
      "direcci\u00F3n IP que no se haya utilizado." },
    { "1029",
      "El cluster necesita al menos {0} direcciones IP para los recursos de la "+
      "aplicaci\u00F3n VIP. Introduzca un rango de direcciones IP que contenga "+
      "una direcci\u00F3n IP inicial, otra final y una m\u00E1scara de "+
      "subred coincidente." },

    { "1020",
      "Resumen" },
    { "1021",
      "El Asistente de Configuraci\u00F3n de VIP crear\u00E1 los recursos de la "+
      "aplicaci\u00F3n para los nodos seleccionados." },
    { "1022",
      "Nodos: " },
    { "1023",
      "Interfaces de Red: " },
    { "1024",
      "Rangos de Direcciones IP:" },
    { "1025",
      "Guardar Rangos de Direcciones IP Virtuales que contengan {0} Direcciones IP" },
    { "1026",
      "Creando el recurso de la aplicaci\u00F3n GSD en ({0}) nodos" },
    { "1027",
      "Creando el recurso de la aplicaci\u00F3n VIP en ({0}) nodos" },
    { "1028",
      "Creando el recurso de la aplicaci\u00F3n de agente de Enterprise Manager en ({0}) nodos" },
    { "1041",
      "Creando el recurso de la aplicaci\u00F3n ONS en ({0}) nodos" },
    { "1030",
      "Error interno del Asistente de Configuraci\u00F3n de VIP: {0}" },

    { "1031",
      "Configuraci\u00F3n terminada. Haga clic en \"Aceptar\" para ver "+
      "los resultados." },
    { "1032",
      "La direcci\u00F3n IP {0} se convierte en el nombre {1}. Las direcciones "+
      "IP especificadas para que el recurso de la aplicaci\u00F3n VIP las utilice "+
      "deben estar disponibles y sin utilizar. Haga clic en {2} para continuar." },
    { "1033",
      "Iniciando el recurso de la aplicaci\u00F3n GSD en ({0}) nodos" },
    { "1034",
      "Iniciando el recurso de la aplicaci\u00F3n VIP en ({0}) nodos" },
    { "1035",
      "Iniciando el recurso de la aplicaci\u00F3n de agente de Enterprise Manager en ({0}) nodos" },
    { "1042",
      "Iniciando el recurso de la aplicaci\u00F3n ONS en ({0}) nodos" },
    { "1048",
      "Asignaci\u00F3n de nodos y direcciones IP virtuales: " },

    { "1040",
      "\u00BFSeguro que desea salir de esta aplicaci\u00F3n?" },
    { "1043",
      "Resultados de la Configuraci\u00F3n" },
    { "1044",
      "El Asistente de Configuraci\u00F3n de VIP ha creado correctamente "+
      "las aplicaciones de recurso para los nodos de cluster." },
    { "1045",
      "El Asistente de Configuraci\u00F3n de VIP no ha creado las aplicaciones de "+
      "recurso para los nodos de cluster. Consulte los errores para "+
      "obtener m\u00E1s informaci\u00F3n." },
    { "1046",
      "Salir" },
    { "1047",
      "Ayuda" },
    { "1049",
      "Estado de la Configuraci\u00F3n: " },
    { "1050",
      "Estado de Recurso de Aplicaci\u00F3n" },
    { "1051",
      "Tipo de Recurso de Aplicaci\u00F3n" },
    { "1052",
      "Estado de Creaci\u00F3n" },
    { "1053",
      "Estado de Ejecuci\u00F3n" },
    { "1054",
      "Creado" },
    { "1055",
      "No Creado" },
    { "1056",
      "Fallo" },
    { "1057",
      "Iniciado" },
    { "1058",
      "No Iniciado" },
    { "1059",
      "Errores de Configuraci\u00F3n: " },
    { "1060",
      "Se ha introducido un nombre de nodo no v\u00e1lido \"{0}\" en un argumento de entrada." },
    { "1073",
      "Los nombres de nodo \"{0}\" est\u00E1n duplicados en un argumento de entrada." },
    { "1072",
      "La sintaxis utilizada para la opci\u00f3n \"nodevips\" no es v\u00e1lida. Compruebe que la sintaxis (vipca -help) sea correcta." },
    { "1061",
      "Se ha introducido una direcci\u00f3n IP no v\u00e1lida \"{0}\" en un argumento de entrada." },
    { "1062",
      "Se ha introducido una m\u00e1scara de red no v\u00e1lida \"{0}\" en un argumento de entrada." },
    { "1063",
      "Se ha introducido una interfaz no v\u00e1lida \"{0}\" en un argumento de entrada." },
    { "1064",
      "Privilegios insuficientes." },
    { "1065",
      "Fallo al obtener el manejador para CRS." },
    { "1066",
      "Consulte el archivo log \"{0}\" y soluciones el problema antes "+
      "de volver a intentarlo." },
    { "1067",
      "Consulte el archivo log \"{0}\" para obtener m\u00E1s informaci\u00F3n" },
    { "1068",
      "La direcci\u00F3n IP del host \"{0}\" no se puede utilizar como "
     +"direcci\u00F3n IP virtual para el nodo \"{1}\". Introduzca otra "
     +"direcci\u00F3n IP." },
    { "1069",
      "La direcci\u00F3n IP del host \"{0}\" del nodo de cluster \"{1}\" "
     +"no se puede utilizar como direcci\u00F3n IP virtual para el nodo "
     +"\"{2}\". Introduzca otra direcci\u00F3n IP." },
    { "1070",
      "Se han introducido nombres de interfaz diferentes como entrada para cada "
     +"nodo. Especifique el mismo juego de interfaces para cada nodo del cluster." },
    { "1071",
      "Nota: En vipFile, las entradas se deben especificar una por "
     +"l\u00ednea y por nodo con el siguiente formato: {0}" },
    { "1074",
      "La interfaz especificada \"{0}\" no es p\u00fablica. Se deben utilizar "
     +"interfaces p\u00fablicas para configurar las direcciones IP virtuales." }
    };
}
