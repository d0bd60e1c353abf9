/*
 * Supplies Spanish display text for the application's messages, dialogs, menus, wizard pages and
 * table column headers, keyed by numeric strings. The class hands one static table of key/value
 * pairs to the standard ListResourceBundle machinery, which turns it into a lookup map the first
 * time any key is requested. Callers reach the text through ResourceBundle.getBundle and getString
 * or getObject, never through the array directly. No state changes after class initialization, and
 * lookup does not depend on the order of the rows.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in _es, ResourceBundle.getBundle selects it for a Spanish locale
 * when asked for the base name without that suffix. For example, getBundle with a Spanish locale
 * followed by getString("3009") returns "Crear {0}". A key missing from this table is passed to
 * the parent bundle, if getBundle set one, before a MissingResourceException is thrown. Nothing
 * from VtoMsgID is used in this class body.
 */
public class VtoMsg_es extends ListResourceBundle implements VtoMsgID 
{
	/**
	 * ListResourceBundle calls this method when it builds its lookup map, which happens once, on
	 * the first key request, and the map is reused after that. On each call it returns the same
	 * static array rather than a new one. The map is filled row by row in array order. If a key
	 * appeared in two rows, the later row's value would replace the earlier one. A null key or
	 * value in any row makes the load throw a NullPointerException.
	 */
	public Object[][] getContents() { return contents; }

	/**
	 * Each row is a two-element array whose first element must be a String key and whose second
	 * element is the text returned for it. Pieces joined with + inside a row are constant
	 * expressions, so they become one string at compile time; row "2120", for example, yields a
	 * single sentence. Placeholders such as {0} and {1}, and characters such as '&', '\t' and
	 * '\n', are stored exactly as written, so filling or interpreting them is up to the code that
	 * reads the entry.
	 */
	static final Object[][] contents =
	{
		
		{"2000"				,                
		 "Esta operación interrumpe el trabajo en curso.\n\n¿Desea aplicar los cambios antes de continuar?"										},

		{"2001"      ,
		 "Advertencia: Se ha producido un error de inicialización. Puede que algunos datos no aparezcan correctamente"									},

		{"4400",
		 "No se ha detectado ninguna base de datos. Utilice la consola de Oracle Enterprise Manager para detectar al menos una base de datos antes de iniciar la aplicación"	},

		{"4401",
		 "ORACLE no disponible"},


		{"2012"				,
		"No se puede inicializar el objeto. Desconecte y vuelva a intentarlo."},

		{"2013"			,
		"El objeto del servidor no se ha podido inicializar correctamente. Desconecte y vuelva a intentarlo. Nivel de inicialización necesario: {0}"},

		{"2014"			,
		 "No se ha podido instanciar el objeto del servidor. Desconéctese y vuelva a intentarlo."},

		{"2015",
		 "Se ha producido un error interno inesperado. Desconéctese y vuelva a intentarlo."},

		{"2016"			,
		 "No tiene privilegios para realizar esta operación. Debe tener los privilegios de sistema y de objeto adecuados para crear, editar o borrar objetos de base de datos o fuera del esquema."},


		{"2003"					,
		 "No se ha podido iniciar este asistente porque no se han definido las credenciales preferidas para esta base de datos o no son válidas. Para definir esta información, seleccione Preferencias del menú Configuración de la Consola de Enterprise Manager y utilice el separador Credenciales Preferidas del recuadro de diálogo Preferencias."},

		{"2004"				,
		 "No se ha podido iniciar este asistente porque no se han definido las credenciales preferidas para el nodo \"{0}\" o no son válidas. Para definir esta información, seleccione Preferencias del menú Configuración de la Consola de Enterprise Manager y utilice el separador Credenciales Preferidas del recuadro de diálogo Preferencias."},

		{"2005"				,
		 "No se ha podido iniciar este asistente porque no se han definido las credenciales preferidas para esta base de datos y para el nodo \"{0}\" o no son válidas. Este asistente necesita credenciales preferidas de nodo y base de datos válidas. Para definir esta información, seleccione Preferencias del menú Configuración de la Consola de Enterprise Manager y utilice el separador Credenciales Preferidas del recuadro de diálogo Preferencias."},


		{"2006"				, 
		 "No se ha podido iniciar esta herramienta porque no había ninguna base de datos destino seleccionada. Antes de iniciar esta herramienta, seleccione una base de datos destino del árbol del navegador."},

		{"2007"						, 
		 "Este asistente sólo se puede iniciar si la aplicación esta conectada a Oracle Management Server (OMS). Inicie la aplicación y conéctese a OMS antes de volver a intentar iniciar el asistente."},
        
		{"2008"       ,
		 "Se ha producido el siguiente error al intentar realizar la conexión a la base de datos destino mediante las credenciales preferidas:\n\n"},

		{"2009"	,
		 "La base de datos seleccionada está en modo 'INICIADA'. \nEste asistente sólo se puede iniciar si está conectado a una base de datos en modo 'ABIERTA'"},

		{"2010"	,
		 "La base de datos seleccionada está en modo 'MONTADA'. \nEste asistente sólo se puede iniciar si está conectado a una base de datos en modo 'ABIERTA'"},

		{"2017"		,
		 "El Asesor de Resúmenes sólo está disponible para bases de datos de la versión 8.1 o superior."},

		{"2018"	,
		 "No se ha podido iniciar este asistente porque el destino se ha configurado manualmente. Sólo se puede iniciar para destinos detectados con Oracle Intelligent Agent."},
		
		{"2101",
		 "No se puede iniciar Mostrar Mapa de Tablespaces. \nAsegúrese de que Tuning Pack está instalado correctamente."},

		{"2111"                   ,
		 		 "El tablespace que ha seleccionado es temporal. El Asistente de Reorganización sólo está disponible para tablespaces permanentes."},
		{"2112"                   ,
                 "El tablespace que ha seleccionado es de deshacer. El Asistente de Reorganización no soporta tablespaces de deshacer."},
		{"2113"                ,
	 	 "El tablespace que ha seleccionado no está online o es de sólo lectura. El Asistente de Reorganización sólo está disponible para tablespaces online de lectura/escritura."},
		{"2114"                 ,
		 "Oracle no soporta la reorganización del tablespace SYSTEM."},
		{"2115"           ,
		 "Se ha intentado reorganizar un objeto del esquema SYS. Oracle no soporta la modificación de los datos de las tablas de diccionarios de datos, porque puede afectar de forma permanente y negativa al funcionamiento de la base de datos.\n\n¿Seguro que desea reorganizar este objeto?"},
		{"2116"			      ,
		 "El Asistente de Reorganización no soporta actualmente la reorganización de tablas organizadas por índices."},
		{"2117"                ,
		 "El Asistente de Reorganización no soporta actualmente la reorganización de tablas organizadas por índices. La tabla que ha seleccionado es el área de desbordamiento de fila de la tabla organizada por índices {0}."},		
		{"2118"        ,
		 "El Asistente de Reorganización no soporta la reorganización de tablas individuales agrupadas. La tabla que ha seleccionado es una tabla agrupada que pertenece al cluster {0}. Seleccione el cluster adecuado para reorganizar."},
		{"2119"           ,
		 "El Asistente de Reorganización no soporta actualmente la reorganización de tablas de objetos."},
		{"2120"              ,
		 "El Asistente de Reorganización no soporta actualmente la reorganización de tablas organizadas por índices.  "+
		 "El índice que ha seleccionado es el índice primario de la tabla organizada por índices {0}."},
		{"2121"           ,
		 "El Asistente de Reorganización no soporta actualmente la reorganización de índices de dominio."},
		{"2122"              ,
		 "Oracle no soporta la reorganización del índice generado por una columna LOB. "+
		 "El índice que ha seleccionado es el índice LOB para la columna {0} de la tabla {1}."},
		{"2123"        ,
		 "El Asistente de Reorganización no soporta actualmente la reorganización de objetos de partición hash o de partición compuesta."},
		{"2124"                  ,
		 "El segmento que ha seleccionado es el segmento de caché. Este segmento se utiliza para almacenar información sobre compatibilidad. "+
		 "Oracle no soporta la reorganización del segmento de caché."},
		{"2125"      ,
		 "El segmento que ha seleccionado es un segmento de rollback diferido. Este segmento contiene las entradas de rollback que no se han podido aplicar a un tablespace offline. "+
		 "Oracle no soporta la reorganización de segmentos de rollback diferidos, ya que este segmento desaparecerá cuando se vuelva a activar el tablespace y se recupere."},
        {"2126"               ,
		 "El segmento que ha seleccionado es un segmento de rollback. El Asistente de Reorganización no soporta actualmente la reorganización de segmentos de rollback."},
		{"2127"                , 
		 "El Asistente de Reorganización no soporta actualmente la reorganización de segmentos {0}."},
		{"2128"           ,
		 "El Asistente de Reorganización no soporta actualmente la reparación de filas migradas de tablas que contienen un tipo de dato LONG o LOB."},
		{"2129" ,
		 "Oracle no soporta un tablespace SYSTEM gestionado localmente."},
		{"2130"  ,
		 "El tablespace que ha seleccionado no está online o es de sólo lectura. Sólo los tablespaces online de lectura/escritura se pueden gestionar localmente."},
  	    {"2131"          ,
  	     "El Asistente de Reorganización no puede reorganizar este objeto."}, 


		// Errors and Exceptions
		
		{"3100" , 
		"Error"                                 },

        { "3101", 
		"Detalles"                              },

        { "3102", 
		"Detalles:"                             },

		{ "3103", 
		 "Excepción:"                            },


		{ "3001"                 , "Texto SQL"                   },
		{ "3002"                  , "Cerrar"                      },
	    { "3003"                     , "Aceptar"                     },
		{ "3004"                 , "Cancelar"                    },
		{ "3005"                  , "&Aplicar"                    },
		{ "3006"                 , "&Revertir"                   },
		{ "3007"                   ,   "Mostrar SQL"               },
        { "3008"              ,"&Crear"                       },
   		{ "3009"          ,"Crear {0}"                 },
		{ "3010"                 ,"Editar {0} : {1}"          },
		{ "3011"           , "Base de Datos por Defecto"   },
		{ "3012"                   , "Ocultar SQL"                  },
		{ "3013"   , "Editar {0}"                },
		{ "3014"        , "Editar Varios Objetos: {0}"},

		// Multiple Object delete.

		{ "3050"			,"¿Seguro que desea eliminar estos {0} elementos?"							},

		{ "3051"				,"¿Seguro que desea eliminar {0}?"											},
		{ "3200"					, "Método de Creación {0}"													},
		{ "3201"			, "&Usar Asistente"															},
		{ "3202"			, "Crear Manualmente"														},

		
	//Main Popup menu options.

		{ "3300"                    ,      "&Objeto"}, 
		{ "3301"               ,      "Modo Avanzado"},
		{ "3302"    ,      "&Crear...\tCtrl+N"},
		{ "3303"       ,      "Crear c&omo...\tCtrl+O"},
		{ "3305"             ,      "Ver/&Editar Detalles...\tAlt+Intro"},
		{ "3353"               ,      "&Suprimir\tSuprimir"},
		{ "3304"       ,      "Eliminar"},
		{ "3306"             ,      "Mostrar Dependencias..."},
		{ "3307"              ,      "&Activar Roles..."},
		{ "3308"         ,      "Crear {0}..."},
		{ "3309"            ,      "Crear {0} como..."},
		{ "3311"                  ,      "Editar {0}..."},
		{ "3310"          ,      "Eliminar {0}"},
		{ "3312"               ,      "Herramientas Relacionadas"},
		{ "3317"               ,      "Gestión de Datos"},
		{ "3313"          ,      "Exportar..."},
		{ "3314"          ,      "Importar..."},
		{ "3315"            ,      "Cargar..."},
		{ "3316"   ,      "Herramientas"},
		{ "3350"         , 		"Comparar Objetos de Base de Datos..."},
		{ "3351"         , 		"Capturar Objetos de Base de Datos..."},
		{ "3354"	         ,		"Clonar Tabla y Datos..."},
		{ "3352"	 ,  	"Oracle Change Management..."},
		{ "3318"	 , 		"Historial S&QL de la Aplicación..."},
		{ "3319"	 , 		"Analizar..."},
		{ "3320"	 , 		"Asesor de Resúmenes..."},
		{ "3321"		 , "Crear utilizando el Asistente..."},
		{ "3322"			 , "Mostrar DDL de Objeto..."},
		{ "3323"				 , "Informe de Objeto..."},
		{ "3324"						 , "&Informe..."},
		{ "3325"	 , "Crear Definición de Informe..."},
		{ "3326"		 , "Gestionar Localmente..."},
		{ "3327"     , "Editar Varios Objetos..."},


	//Application SQL history dialog
		{ "7000"							, "Historial SQL de la Aplicación"},
		{ "7001"						, "Refrescar"},
		{ "7002"					, "Limpiar"},
		{ "7003"					, "Cerrar"},
		{ "7005"							, "Últimas sentencias SQL ejecutadas por esta aplicación en la base de datos seleccionada:"},


		{ "3400"		                   , 		"Crear en: {0}"},
		{ "3401"				   , 		"Debe seleccionar el tipo de objeto que desea crear."},
		
		{ "3500"                       , 		"Seleccionar roles a activar:"},
		{ "3501"                              , 		"Todos"},
		{ "3502"                             , 		"Ninguno"},
		{ "3503"                            , 		"Restablecer"},

		{ "3504"                  , 		"Activar Roles"},

	//COMMON GUI STRINGS
		{	"3600"		," Asistente de Creación de Objetos"},
		{   "3601"		,"Asistente de Exportación"},
		{   "3602"		,"Asistente de Importación"},
		{   "3603"		,"Asistente de Carga"},

		{   "3604"	, "El trabajo se ha ejecutado correctamente. Puede ver el estado del trabajo en el panel Trabajos Activos de la Consola de Oracle Enterprise Manager."},
		{   "3605", "El trabajo se ha agregado a la Biblioteca de Trabajos de Oracle Enterprise Manager para su uso posterior. Desde la Biblioteca de Trabajos puede editar, ejecutar, suprimir o realizar una creación como en el trabajo."},
		{   "3606", "El trabajo se ha ejecutado en el Sistema de Trabajos de Oracle Enterprise Manager correctamente y se ha agregado a la Biblioteca de Trabajos. Puede ver el estado del trabajo en el panel Trabajos Activos de la Consola de Oracle Enterprise Manager."},

		/*   Analyze wizard */
		{   "3608"  ,   "Asistente de Análisis"},
		{   "3609"  ,   "Fallo del envío del trabajo por el siguiente motivo:"},

		/*   Reorganize wizard */
		{ "4480"            , "Asistente de Reorganización..."},
		{ "4481"        , "Reorganizar..."},
		
		/*   Backup Management */
		{ "4500"  ,   "Gestión de Copias de Seguridad"           } ,
		{ "4501" ,  "Copia de Seguridad..."                    } ,
        { "4502" ,  "Crear Configuración de Copia de Seguridad..."  } ,
		{ "4503" ,  "Biblioteca de Configuraciones de Copia de Seguridad..."   } ,
		{ "4504" ,  "Recuperación..."                           } ,
		{ "4505" ,  "Mantenimiento..."                    } ,
		{ "4506", "<Sin Título>"},

		{ "4507"  ,"Insertar" },
		{ "4508"  ,"Eliminar" },
		/*Housekeeping strings */

		{ "3700"                   ,   "Destinos Disponibles:"        },
        { "3701"              ,   "Destinos Seleccionados:"      },
        { "3702"                     ,   "Usuarios Disponibles:"        },
        { "3703"                ,   "Usuarios Seleccionados:"      },
		{ "3704"        ,   "El elemento {0} ya se ha seleccionado."   },
		{ "3705",   "Los elementos {0} ya se han seleccionado."    },
		{ "3706"     ,   "Las siguientes particiones no se pueden agregar porque ya se ha seleccionado una tabla con estas particiones."},
		{ "3707",   "Particiones:"},

		/* Job description */
		{ "3800"                  , "Especifique el nombre y la descripción del trabajo."},
        { "3801"                    , "Nombre:"                                       },
        { "3802"             , "Descripción:"                                },
		{ "3803"                  , "¿Qué desea hacer con el trabajo?" },
        { "3804"                 , "Ejecutar el trabajo ahora" },
        { "3805"             , "No ejecutar el trabajo ahora, sino agregarlo a la biblioteca de trabajos para su uso posterior" },
        { "3806"          , "Ejecutar el trabajo ahora y agregarlo a la biblioteca de trabajos" },

		/* Multi-destination strings */
		{ "3900"              , "Selección de Base de Datos"},
        { "3901"              , "¿En qué destino(s) desea ejecutar el trabajo?" },
		{ "3902"                      , "Información del Trabajo" },
		{	"3903"		,	"Debe seleccionar una base de datos destino." },
		{   "3904"           ,   "Debe especificar un nombre de trabajo válido." },

		{	"4000"			,   "Introducción" },
        {   "4001"     ,   "Mostrar esta página la próxima vez" } ,
        {   "4100"     ,   "Ejecutar trabajo en varios destinos"} ,
		{	"2202"    ,   "No se puede ejecutar un trabajo con tantos objetos seleccionados. " +
		   						 "Una solución alternativa sería ejecutar varios trabajos con menos objetos seleccionados. "+
								 "Seleccione menos objetos para este trabajo de la página de selección de objetos." },

        // Multiple targets GUI display strings
        { "4300"             , "{0}, {1}: {2}" }   ,
        { "4301"       , "{0}: {2}" }        ,
        { "4302"     , "{0}, {1}" }        ,
        { "4303"  , "paso {0} de {1}" } ,

		
		/* Notes on Job Manager */
		{ "4304" 			,   "Para ejecutar este asistente, debe tener acceso al sistema de trabajos de Oracle Enterprise Manager. El administrador actual no tiene acceso al sistema de trabajos. Conéctese como administrador con acceso al sistema de trabajos o pida a un Superadministrador que otorgue este privilegio al administrador." },
		{ "4305"                       ,   "Ejecutar Ahora" },
		{ "4306"                    ,   "Ejecutar como Trabajo" } ,

		{ "5000"                   , "Nombre" },
        { "5001"                   , "Tablespace" },
        { "5002"                 , "Estado" },
        { "5003"                   , "Tamaño (M)" },
        { "5004"                   , "Usado (M)" },
        { "5005"           , "Usado %" },

		
		{ "5010"                , "Grupo" },
        { "5011"               , "Thread" },
        { "5012"               , "Estado" },
        { "5013"             , "Archivado" },
        { "5014"                 , "Tamaño (K)" },
        { "5015"             , "Secuencia" },

		
		{ "5020"                  , "Nombre" },
        { "5021"             , "Tablespace" },
        { "5023"           , "Tamaño (M)" },
        { "5025"                  , "Extensiones" },

		
		{ "5030"               , "Nombre" },
        { "5032"            , "Tamaño (M)" },
        { "5033"           , "Usado (M)" },
        { "5034"                  , "Tipo" },
        { "5035"                  , "Gestión de Extensiones" },
        { "5036"                  , "Usado %" },

		
		{ "5040"  ,"Nombre" },
		{ "5041"    ,"Número de Primer Cambio" },
		{ "5042" ,"Hora del Primer Miembro" },
		{ "5043" ,"Hora de Archivado" },
		{ "5044"  ,"Suprimido" },

		{ "5412"      ,   "Número de Archivo"},
        { "5413"     ,   "SCN de Punto de Control" },
        { "5414"    ,   "Hora de Punto de Control" },
		{ "5415",   "Nombre de Parte de Copia de Seguridad" },
		{ "5416"   ,   "Registro de Hora de Juego de Copias de Seguridad" },
		{ "5417",   "Recuento de Juego de Copias de Seguridad" },

		
		{ "5401"      ,  "Nombre de la Copia" },
        { "5402"        ,  "Número de Archivo" },
        { "5403"     ,  "Hora de Finalización" },
        { "5404"         , "SCN de Punto de Control" },
        { "5405"     , "Hora de Punto de Control" },
		{ "5406"   ,"Nombre de Parte de Copia de Seguridad" },
		{ "5407" ,"Hora de Finalización" },
        { "5408" ,"Tipo de Copia de Seguridad" },
		{ "5409" ,"Tipo de Dispositivo" },
		{ "5410" ,"Registro de Hora de Juego de Copias de Seguridad" },
		{ "5411" ,"Recuento de Juego de Copias de Seguridad" },

		
		{"5045" , "Nombre de la Configuración"},
        {"5046" , "Comentarios"},

                
		{ "5049"    , " " },
        { "5050"    , "SID" },
        { "5051"     , "Estado" },
		{ "5052"    , "Nombre de Usuario" },
		{ "5054"  , "Usuario del Sistema Operativo" },
        { "5055"     , "Terminal" },
        { "5056"     , "Nombre de la Máquina" },
		{ "5057"   ,"Programa" },
		{ "5058"  ,"Grupo de Consumidores" },
		
		{ "5060"       ,"Identificador Global" },
		{ "5061"       ,"Identificador Local" },
		{ "5062"     ,"Estado" },
		{ "5063"     ,"Consejo" },
		{ "5064"     ,"Comentario de Confirmación" },
		{ "5065"   ,"Número de Copias de Seguridad" },

        //session data options
		{ "10046"         ,"Uso de CPU" },
		{ "10047"        ,"E/S de Archivos" },
		{ "10048"        ,"Memoria" },
		{ "10038","Cursor Abierto" },
		{ "10039","Transacciones del Usuario" },

		{ "10063","Timeout (segs)" },

		{ "5068"             ,"Bloqueos" },
		{ "5069"          ,"Nombre de Usuario" },
		{ "5070"            ,"SID"},
		{ "5071"          ,"Tipo de Bloqueo" },
		{ "5072"     ,"Modo Bloqueado" },
		{ "5073"  ,"Modo Solicitado"},
		{ "5074"   ,"Nombre del Objeto" },
		{ "5075"         ,"ROWID Restringido" },
		{ "5076"  ,"Propietario del Objeto" },
		{ "5077"   ,"Tipo de Objeto" },
		{ "5078"           ,"Identificador 1 de Recurso" },
		{ "5079"           ,"Identificador 2 de Recurso" },


		//Perf event data
		{ "10040"                 , "Estadísticas" },
		{ "10041"             , "Estadística" },
		{ "10042"                 , "Valor" },
		{ "10043"                 , "Categoría" },

		//Session detail data
		{ "10044"    , "Detalles de la Sesión" },
		{ "10045"              , "Valor" },

		{ "5080"          , "Enlaces de Base de Datos" },
		{ "5081"           , "Nombre de Usuario" },
		{ "5082"               , "Nombre del Servicio" },
		{ "5083"               , "Creado" },
		{ "5084"              , "Esquema" },

		{ "5090"                , "Función" },
		{ "5091"            , "Cuerpo del Paquete" },
		{ "5092"                 , "Paquete" },
		{ "5093"                    , "Procedimiento" },
		{ "5094"             , "Creado" },
		{ "5095"           , "Fecha de Modificación" },
		{ "5096"                  , "Estado" },
		{ "5097"                   , "Esquema" },

		{ "5100"                   , "Índice" },
		{ "5101"                   , "Propietario de la Tabla" },
		{ "5102"                   , "Tabla" },
		{ "5103"                    , "Tipo de Tabla" },
		{ "5104"                    , "Particionada" },
		{ "5105"                     , "Localidad" },
		{ "5106"                   , "Alineación" },
		{ "5107"                  , "Esquema" },
		{ "5108"                  , "Estado" },
		{ "5109"            , "Último Análisis"},
		{ "5110"                  , "Esquema" },
		{ "5112"                    , "Particionada"},
		{ "5115"                    , "Tabla"},
		{ "5116"                    , "Tablespace"},
		{ "5117"                    , "Filas"},
		{ "5118"                 , " "},
		{ "5119"                    , "Último Análisis"},
		{ "5120"                    , "Esquema"},
		{ "5122"                 , "Cluster"},
		{ "5123"                    , "Tipo"},
		{ "5124"              , "Tablespace"},
		{ "5130"                , "Secuencia"},
		{ "5131"               , "Valor Mínimo"},
		{ "5132"               , "Valor Máximo"},
		{ "5133"                  , "Intervalo"},
		{ "5134"                   , "Ciclo"},
		{ "5135"                   , "Orden"},
		{ "5136"                   , "Caché"},
		{ "5137"                 , "Esquema"},
		{ "5140"                , "Sinónimo" },
		{ "5141"                  , "Propietario del Objeto" },
		{ "5142"                  , "Objeto" },
		{ "5143"                   , "Enlace" },
		{ "5144"                 , "Esquema" },
		{ "5150"                 , "Disparador"},
		{ "5151"                    , "Tipo"},
		{ "5152"                   , "Evento"},
		{ "5153"             , "Propietario de la Tabla"},
		{ "5154"                   , "Tabla"},
		{ "5155"                  , "Esquema"}, 
		{ "5160"                 , "Vista"}, 
		{ "5161"               , "Estado"}, 
		{ "5162"               , "Esquema"},
		{ "5170"                   , "Nombre de la Partición" },
		{ "5171"                 , "Tablespace" },
		{ "5172"                , "Estado" },
		{ "5173"              , "Filas" },
		{ "5174"              , "Bloques Usados" },
		{ "5175"              , "Bloques" },
		{ "5180"                      , "Tabla de Colas" },
		{ "5181"                   , "Nombre de Cola" },
		{ "5182"                    , "Tipo" },
		{ "5183"                     , "Poner en Cola" },
		{ "5184"                     , "Quitar de Cola" },
		{ "5185"            , "Comentario del Usuario" },
		{ "5186"                  , "Esquema" },


        { "5190"                     , "Nombre de Tipo de Matriz" },
		{ "5191"                   , "Límite" },
		{ "5192"                  , "Esquema de Tipo de Elemento" },
		{ "5193"                    , "Nombre de Tipo de Elemento" },
		{ "5194"                   , "Esquema" },


		{ "5200"                     , "Nombre de Tipo de Tabla" },
		{ "5201"                  , "Esquema de Tipo de Elemento" },
		{ "5202"                    , "Nombre de Tipo de Elemento" },
		{ "5203"                   , "Esquema" },


		{ "5210"                      , "Nombre de Tipo de Objeto" },
		{ "5211"              , "Incompleto" },
		{ "5212"                , "Número de Atributos" },
		{ "5213"             , "Número de Métodos" },
		{ "5214"                  , "Esquema" },



		{ "5220"                    , "Nombre" },
		{ "5221"                 , "Interrumpido" },
		{ "5222"              , "Siguiente Fecha" },
		{ "5223"               , "Intervalo" },
		{ "5224"                 , "Esquema" },

		{ "5230"                      , "Vista Materializada (Instantánea)" },

		{ "5231"                 , "Propietario Maestro " },
		{ "5232"                 , "Tabla Maestra" },
		{ "5233"             , "Enlace Maestro" },
		{ "5234"                    , "Tipo" },
		{ "5235"                 , "Actualizable" },
		{ "5236"                 , "Puede Utilizar Log" },
		{ "5237"            , "Último Refrescamiento" },
		{ "5238"                  , "Esquema" },
		{ "5240"                    , "Tabla de Log" },
		{ "5241"              , "Maestro" },
		{ "5242"                 , "Esquema" }, 
		{ "5250"                 , "Origen Java" },
		{ "5255"                  , "Clase Java" }, 
		{ "5251"            , "Creado" }, 
		{ "5252"                 , "Fecha de Modificación" }, 
		{ "5253"          , "Estado" }, 
		{ "5254"                 , "Esquema" }, 

		{ "5260"             , "Objeto" }, 
		{ "5261"             , "Tipo de Objeto" }, 

		{ "5270"            , "Privilegio de Objeto" }, 
		{ "5271"           , "Opción Otorgar" }, 

		{ "5280"            , "Nombre de Usuario" }, 

		{ "5290"               , "Perfil" }, 
		{ "5291"               , "Tiempo de Conexión (Min.)" }, 
		{ "5292"               , "Sesiones Simultáneas" }, 
		{ "5293"           , "Intentos de Conexión" }, 
		{ "5294"             , "Duración de la Contraseña (Días)" }, 
		{ "5295"             , "Tiempo de Bloqueo (Días)" }, 
		{ "5296"               , "Tiempo de Inactividad (Min.)" }, 

		{ "5300"                  , "Rol" }, 
		{ "5301"               , "Opción Admin" }, 
		{ "5302"               , "Valor por Defecto" }, 
		{ "5303"               , "Autenticación" }, 


		{ "5310"               , "Privilegio del Sistema" }, 
		{ "5311"               , "Opción Admin" }, 
		{ "5320"                 , "Nombre de Usuario" }, 
		{ "5321"                 , "Estado de la Cuenta" }, 
		{ "5322"                 , "Fecha de Vencimiento" }, 
		{ "5323"                 , "Autenticación" }, 
		{ "5324"                 , "Tablespace por Defecto" }, 
		{ "5325"                 , "Tablespace Temporal" }, 
		{ "5326"                 , "Perfil" }, 
		{ "5327"                 , "Creado" }, 

		{ "5340"                  , "Grupo de Consumidores" }, 
		{ "5341"                   , "Obligatorio" }, 
		{ "5342"                  , "Descripción" }, 

		{ "5350"                  , "Plan" }, 


		{ "5361"                  , "Grupo de Consumidores" }, 
		{ "5362"                   , "Subplan de Recursos" }, 
		{ "5364"                  , "Nivel 1" }, 
		{ "5365"                  , "Nivel 2" }, 
		{ "5366"                  , "Nivel 3" }, 
		{ "5367"                  , "Grado Máximo de Paralelismo" }, 
		{ "5368"                  , "Opción Admin" }, 
		{ "5369"                  , "Grupo Inicial" }, 

		{ "5370"                  , "Esquema" }, 

        { "5371"                , "Dimensión" }, 
		{ "5372"            , "Estado" }, 
		{ "5373"          , "Alias" }, 
		{ "5374"        , "Estado de OLAP" }, 
		{ "5375"           , "Nombre Mostrado" }, 
		{ "5376"    , "Nombre Plural" }, 
		{ "5377"  , "Jerarquía Mostrada por Defecto" }, 

		{ "5502"                       , "Nombre de la Medida" },
		{ "5503"                          , "Nombre Mostrado" },
		{ "5504"                         , "Carpeta de Medidas" },
		{ "5509"                 , "Carpeta de Medidas Principal" },
		{ "5508"                          , "Nombre del Cubo" },

		{ "5500"                    , "Descripción" }, 
		{ "5501"                , "Número de Medidas" }, 
		{ "5505"                   , "Esquema" }, 
		{ "5506"                    , "Cubo" }, 
		{ "5507"                  , "Estado" }, 

		{ "5510"                     , "Nombre Mostrado" },
		{ "5511"                     , "Tipo de Hecho" },
		{ "5512"                    , "Esquema de Hechos" },
		{ "5513"                 , "Tabla de Hechos" },

		
		{ "5400"                      , "" },

		/* SQL log date format */
		{ "7004"	, "'DD Mes AAAA'" },
		
		/** Parameters table and header texts **/
		{ "8000", "Nombre del Parámetro"},
		{ "8001", "Valor"},
		{ "8002", "Valor por Defecto"},
		{ "8003", "Dinámico"},


		
		/** List of General table information **/
		{ "8004"                ,"Nombre del Host" },
		{ "8005"                ,"Nombre de la Base de Datos" },
		{ "8006"               ,"Versión de la Base de Datos" },
		{ "8007"                  ,"Nombre de la Instancia" },
		{ "8008"          ,"Hora de Inicio de la Instancia" },
		{ "8009"         ,"Modo Restringido" },
		{ "8010"             ,"Modo Archive Log" },
		{ "8011"        ,"Modo Sólo Lectura" },
		{ "8012"                 ,"Número de Miembros" },		
		{ "8013"                 ,"Espacio Total Usado (Bytes)" },		
		{ "8014"                 ,"Extensiones Totales" },		
		
		{ "8015"					   , "Número de Serie" },
		{ "8016"			   , "Lecturas Físicas" },
		{ "8017"			   , "Escrituras Físicas" },
		{ "8018"					   , "Porcentaje de Uso de CPU" },
		{ "8019"				   , "Identificador de Proceso del Sistema Operativo" },
		{ "8020"			   , "Identificador de Proceso Oracle" },
		{ "8021"               , "Tiempo de Conexión" },
		{ "8022"       , "Esperando el Cambio de Log" },
		{ "8023"           , "Número Actual de Procesos" },
		{ "8024"               , "Número Máximo de Procesos" },
		{ "8025"                 , "Ratio de Aciertos de Caché de Buffers" },

		/** Session Table events **/
		{ "8026",  "Evento"},
		{ "8027",  "Tiempo de Espera"},
		{ "8028",  "Total de Esperas"},	
		
		/** Session Table Locks **/
		{ "8029",  "Tipo de Bloqueo"},
		{ "8030",  "Nombre del Objeto"},
		{ "8031",  "Modo de Bloqueo"},

		/** Session Transaction Table **/

		{ "8032",  "Solicitud de Bloqueo"},
		{ "8033",  "Segmento"},
		{ "8034",  "Tipo de Segmento"},
		{ "8035",  "Número de Extensiones"},
		{ "8036",  "Extensiones Máximas"},
		{ "8037",  "Siguiente Extensión"},
		{ "8038",  "Número de Identificador"},
		{ "8039",  "Transacción"},

		/** Session Table extents **/
		{ "8041", "Extensión Actual"},		
		{ "8042",  "Bloque Actual"},

		{ "8044",  "Transacciones Activas"},
		{ "8045",  "Obtenciones de Cabecera"},
		{ "8046",  "Esperas de Cabecera"},


		{ "8047",  "Número de bytes escritos"},
		{ "8049",  "Archivo de Datos"},
		{ "8050",  "Bloques Físicos Leídos"},
		{ "8051",  "Bloques Físicos Escritos"},
		{ "8052",  "Tiempo de Lectura"},
		{ "8053",  "Tiempo de Escritura"},
		{ "8054",  "Bloques por Lectura"},
		{ "8055",  "Bloques por Escritura"},

		{ "8056",  "Base de Datos:"},
		{ "8057","Datos"},
		{ "8058",  "Nombre Global"},
		{ "8059",  "Softwares"},
		{ "8060",  "Opciones"},

		{ "8061",  "Descripción"},
		{ "8062",  "Número de Objetos"},	

		{ "8063",  "SYSDBA"},
		{ "8064",  "SYSOPER"},


		{ "8065",  "Posición"},
		{ "8066",  "Texto"},

		{ "8067",  "Nombre de la Tabla"},
		{ "8068",  "Número de Ejecuciones"},			
		{ "8069",  "Obtenciones en Buffer"},
		{ "8070",  "Filas Procesadas"},

		{ "8071",  "Sentencia SQL"},			
		{ "8072",  "Tipo de Comando"},

		{ "8073",  "Obtenciones"},

		{ "8074",  "Tamaño Máximo (MB)"},
		{ "8075",  "Último Análisis"},

		{ "8076",  "Nombre del Segmento"},
		{ "8077",  "Nombre del Índice"},	
		{ "8078",  "Libre (MB)"},
		{ "8079",  "Porcentaje Libre"},
		{ "8080",  "Nombre de Restricción"},
		{ "8081",  "Porcentaje de Filas Encadenadas"},
		{ "8082",  "Longitud Media de Fila"},	

	
		// Replication strings . . .
		{ "8100"     , "Nombre de la Base de Datos Actual" },
		{ "8101"       , "Número de Solicitudes de Administración" },
		{ "8102"  , "Número de Errores de Solicitudes de Administración" },
		{ "8103"      , "Número de Transacciones Diferidas" },
		{ "8104" , "Número de Errores de Transacciones Diferidas" },
		{ "8105"        , "Número de Transacciones Terminadas en la Cola" },

		{ "8106"    , "Origen" },
		{ "8107"      , "Destino" },
		{ "8108"       , "Identificador de Trabajo" },
		{ "8109"     , "Esquema" },
		{ "8110"       , "Definición" },
		{ "8111" , "Estado" },
		{ "8112", "Inicio" },
		{ "8113"  , "Intervalo" },

		{ "8114"                 , "Tiempo desde la última depuración (segundos)" },
		{ "8115"               , "Transacciones Depuradas" },
		{ "8116"               , "Recuento de Últimas Transacciones" },
		{ "8117"               , "Número del Último Error" },		
		{ "8118"            , "Último Mensaje de Error" },
		{ "8119"            , "Recuento Total de Transacciones" },
		{ "8120"            , "Rendimiento Global Medio" },
		{ "8121"            , "Latencia Media" },

		{ "8122"           , "Grupo de Refrescamiento" },
		{ "8123"   , "Grupo Maestro" },
		{ "8124"        , "Ubicaciones" },
		{ "8125"        , "Ubicación de Definición Maestra" },

		{ "8126"  , "Número de Grupos Maestros" },
		{ "8127"      , "Número de Grupos de Vistas Materializadas Registrados" },
		{ "8128"           , "Número de Vistas Materializadas Registradas" },
		{ "8129"        , "Número de Logs de Vistas Materializadas" },
		{ "8130"       , "Número de Plantillas" },
		{ "8131"   , "Número de Grupos de Vistas Materializadas" },
		{ "8132"        , "Número de Vistas Materializadas" },
		{ "8133"   , "Número de Grupos de Refrescamiento" },
		{ "8134"         , "Tabla de Log" },
		{ "8135"    , "Propietario" },
		{ "8136"      , "Maestro" },
		{ "8137"          , "Identificador de Fila" },
		{ "8138"           , "Clave Primaria" },
		{ "8139"         , "Columnas de Filtro" },

		{ "8140"         , "Identificador de Objeto" },
		{ "8141"            , "Nombre" },
		{ "8142"           , "Propietario" },
		{ "8143"          , "Público" },

		{ "8144"    , "Número de Ubicaciones Instanciadas" },
		{ "8145"           , "Comentario" },
    

		/*** Replication dialogs ***/
		{ "8146"    , "Nombre"   },
		{ "8147"  , "Maestro"    },
		{ "8148"  , "Propagación" },
 		{ "8149" , "Observación" },

		/*** Materialized View Properties ***/
		{ "8150"                  , "Nombre" },
		{ "8151"                 , "Esquema" },
		{ "8152"                 , "Propietario Maestro " },
		{ "8153"                , "Tabla Maestra" },
		{ "8154"             , "Enlace Maestro" },
		{ "8155"                , "Tipo" },
		{ "8156"                , "Actualizable" },
		{ "8157"                , "Puede Utilizar Log" },
		{ "8158"                , "Último Refrescamiento" },

		{ "8159"               , "Nombre" },
		{ "8160"              , "Propietario" },
		{ "8161"             , "Interrumpido" },
		{ "8162"          , "Siguiente Fecha" },
		{ "8163"           , "Intervalo" },
		{ "8164"            , "Utilizado por Defecto" },


		{ "9000"    , "DDL de Objeto de " },
		{ "9001"  , "Generando DDL de Objeto..." },
		{ "9002"    , "Guardar como..." },
		{ "9003" , "Guardar DDL de Objeto como"},
		{ "9004"	, " se ha guardado correctamente"},
		{ "9005"		, "Error al guardar el archivo: "},
		
		/* OracleTools */
        { "10005",        "&Registro SQL..." },
		{ "10006",            "&Ver Log SQL..." },
		
		/* File Panel */
        { "10007",        "Especifique la información y las opciones del archivo de registro SQL." },
        { "10008",        "Opciones de Archivo" },
        { "10009",        "Nombre de &Archivo:" },
        { "10010",        "E&xaminar..." },
        { "10011",        "&Tamaño Máximo de Archivo:" },
        { "10012",        "Realizar una &copia del archivo log al alcanzar el tamaño máximo" },
        { "10013",        "Opciones de Registro" },
        { "10014",        "Lenguaje de &Definición de Datos (DDL)" },
        { "10015",        "Lenguaje de &Manipulación de Datos (DML)" },
        { "10016",        "DDL &y DML" },
        { "10017",        "&Activar Registro SQL" },

		/* Table Panel */
        { "10018",        "Especifique la información y las opciones de la tabla de registro SQL." },
        { "10019",        "&Número Máximo de Sentencias:" },

		/* SQL Column Headers */
        { "10020",        "Administrador" },
        { "10021",        "Base de Datos" },
        { "10022",        "Usuario de Base de Datos" },
        { "10023",        "Hora" },
        { "10024",        "SQL Ejecutado" },

		

	// Size
		{ "10025",        "MB" },

		// Show SQL Log dialog
        { "10026",        "Registro SQL" },
        
		{ "10027",         "Ver Log SQL" },

		// DB management tools menu..
        { "10028",        "Crear..." },
		{ "10029",        "Informe de Nivel de Servicio..." },
        { "10030",        "Informe de Configuración de Base de Datos..." },
        { "10031",        "Ir a Dirección Web..." },
        { "10032",        "Editar Definiciones de Informe..." },
        { "10033",        "Buscar Objetos de Base de Datos..." },
        { "10034",        "Ver &Informes Publicados..." },
		{ "10035",        "Crear &Informe..." },
		{ "10036",        "&Informe de Objeto..." },
		{ "10037",        "&Guardar Lista..." },
		// WebReportOutput dialog..
		{ "10050",        "Número Medio de Llamadas" },
		{ "10051",        "Llamadas Puestas en Cola" },
		{ "10052",        "Ratio de Transacciones Entrantes" },
		{ "10053",        "Segundos desde la Última Cola" },
        { "10055",        "Segundos desde la Última Depuración" },
		{ "10056",        "Transacciones Puestas en Cola" },
		{ "10057",        "Esquema de Privilegio" },
		{ "10058",        "Tiempo desde la Última Cola" },
        { "10059",        "Tiempo desde la Última Depuración" },
		{ "10062",        "Introduzca un número válido." },


		{ "10060",  "Asesor de Resúmenes" },
		{ "10061",  "El Asesor de Resúmenes está soportado para objeto de dimensión y cubo sólo en esta versión de la base de datos" },

		{ "10064" ,"Cargar Java..." },
		{ "10065" ,"Borrar Java..." },
		{ "10067" ,"Exportar Clase..." },
		{ "10066" ,"Número de Clases:" },

		//Dependents Dialog
		{ "10070"     , "Propietario" },
        { "10071"     , "URL del Esquema" },
        { "10072"     , "Local" },
        { "10073"     , "Elemento" },
        { "10074"     , "Tipo de Objeto Dependiente" },
        { "10075"     , "Nombre del Objeto Dependiente" },
		{ "10076"       , "SQL Scratchpad..." },
		
		//Olap object properties COLUMNS headers
		{ "10084"                      , " " },
		{ "10077"                                , "Nombre del Recurso" },
        { "10078"                                 , "Creado" },
        { "10079"                                , "Fecha de Modificación" },
        { "10080"                                   , "Propietario" },
        { "10081"                        , "Creador" },
        { "10082"                           , "Último Modificador" },
        { "10083"                                , "Idioma" },

		// Wizard launchers
		{ "10085"                                , "Crear Cubo utilizando el Asistente..." },
		{ "10086"                           , "Crear Dimensión utilizando el Asistente..." },
		{ "10087"                      , "Crear Carpeta de Medidas..." },
		{ "10088"                           , "Asesor de Resúmenes de OLAP..." },
		

		// Features moved to the Enterprise Manager 10g console
		{ "10089"			, "Usar Consola de Enterprise Manager 10g para Gestión de Copias de Seguridad." },
		{ "10090"		, "Usar Consola de Enterprise Manager 10g para Gestión de Datos." },
		{ "10091"			, "Usar Consola de Enterprise Manager 10g para Análisis de Objetos." },
		{ "10092"		, "Usar Consola de Enterprise Manager 10g para Asistente de Reorganización." },
		{ "10093"	, "Usar Consola de Enterprise Manager 10g para Gestionar Tablespace Localmente." },

	};

}
