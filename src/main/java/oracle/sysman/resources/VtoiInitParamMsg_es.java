/*
 * Supplies Spanish-language help texts for database initialization parameters as a Java resource
 * bundle whose string keys run from "1" upward. The static two-column table holds the key/text
 * pairs, getContents hands that table to ListResourceBundle, and the superclass turns it into a
 * lookup map on the first key request. Callers then fetch a text with getString or getObject using
 * a numeric string key. The "_es" suffix lets ResourceBundle.getBundle choose this class for
 * Spanish locales. When a key is not found here, the lookup falls back to the parent bundle, and
 * fails with MissingResourceException if no bundle in the chain has it.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle provides every lookup method, so this class only has to return its table. The
 * type also declares that it implements VtoiInitParamMsgID, but contributes no members of its own
 * beyond the table and its accessor.
 */
public class VtoiInitParamMsg_es extends ListResourceBundle
                                 implements VtoiInitParamMsgID
{
  /**
   * Return the list of messages.
   * @return Object[][] contents
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every instance of this bundle reads the same
    // rows. ListResourceBundle calls this once per bundle instance when the first key is looked
    // up, then answers all later lookups from its own map. A null key or a null value in any row
    // would make that first lookup throw NullPointerException.
    return contents;
  }


  static final Object[][] contents =
  {
    { "1"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que (si es TRUE) devuelve los resultados de las vistas GV$, incluso aunque no se pueda contactar con todas las instancias. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: FALSE | TRUE \n" +
        "Valor por Defecto: FALSE" },

    { "2"
      , "Descripci\u00f3n: Una antiuni\u00f3n devuelve las filas que coinciden con una subconsulta NOT IN. El optimizador verifica si una antinuni\u00f3n es posible y en caso de serlo, procesa la subconsulta seg\u00fan el valor de este par\u00e1metro. \n" +
        "Rango de Valores: NESTED_LOOPS | MERGE | HASH \n" +
        "Valor por Defecto: NESTED_LOOPS" },

    { "3"
      , "Descripci\u00f3n: Una semiuni\u00f3n devuelve las filas que coinciden con una subconsulta EXISTS. Las semiuniones pueden mejorar el rendimiento de la consulta si no se ha definido ning\u00fan \u00edndice en la columna que limite la subconsulta. \n" +
        "Rango de Valores: NESTED_LOOPS | MERGE | HASH  \n" +
        "Valor por Defecto: NESTED_LOOPS" },

    { "4"
      , "Descripci\u00f3n: Si es mayor que cero, el control de tiempo de los mensajes en cola se activa. Los tiempos se pueden utilizar en los mensajes que especifiquen propiedades de retraso y vencimiento (utilizado en el desarrollo de la aplicaci\u00f3n). \n" +
        "Rango de Valores: 0 - 10 \n" +
        "Valor por Defecto: 0" },

    { "5"
      , "Descripci\u00f3n: S\u00f3lo se utiliza en plataformas UNIX que soporten lecturas as\u00edncronas. Este valor se queda obsoleto a partir de 8.0.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "6"
      , "Descripci\u00f3n: S\u00f3lo se utiliza en plataformas UNIX que soporten escrituras as\u00edncronas. Este valor se queda obsoleto a partir de 8.0.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "7"
      , "Descripci\u00f3n: Utilizado para aumentar el n\u00famero de procesos ARCH en las plataformas que no soportan E/S as\u00edncrona (obsoleto a partir de 8.1.3). \n" +
        "Rango de Valores: 0 - 15 \n" +
        "Valor por Defecto: 0" },

    { "8"
      , "Descripci\u00f3n: Cada conexi\u00f3n SYSDBA o INTERNAL a la base de datos genera un archivo de auditor\u00eda en este directorio (s\u00f3lo para UNIX). \n" +
        "Rango de Valores: Cualquier nombre de directorio v\u00e1lido \n" +
        "Valor por Defecto: ORACLE_HOME/rdbms/audit" },

    { "9"
      , "Descripci\u00f3n: Activa o desactiva la auditor\u00eda de la base de datos. Los registros de auditor\u00eda se escriben en la tabla SYS.AUD$ cuando el par\u00e1metro es TRUE o DB o en un archivo del sistema operativo si el par\u00e1metro es OS. \n" +
        "Rango de Valores: Ninguno | FALSE | DB | TRUE | OS \n" +
        "Valor por Defecto: Ninguno" },

    { "10"
      , "Descripci\u00f3n: Especifica si el optimizador considera o no una ruta de acceso de bitmap cuando una tabla s\u00f3lo tiene \u00edndices normales del \u00e1rbol B. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "11"
      , "Descripci\u00f3n: Indica si la informaci\u00f3n de SGA se vuelca en un archivo de memoria generado (para UNIX). \n" +
        "Rango de Valores: FULL | PARTIAL \n" +
        "Valor por Defecto: FULL" },

    { "12"
      , "Descripci\u00f3n: Especifica el nombre de la ruta de acceso (directorio o disco) donde se escriben los archivos de rastreo para los procesos en segundo plano (LGWR, DBW n, etc.) durante las operaciones de Oracle. Tambi\u00e9n define la ubicaci\u00f3n del archivo de alertas de la base de datos que registra eventos y mensajes importantes. \n" +
        "Rango de Valores: Cualquier nombre de directorio v\u00e1lido. \n" +
        "Valor por Defecto: ORACLE_HOME/rdbms/log (depende del sistema operativo)" },

    { "13"
      , "Descripci\u00f3n: Par\u00e1metro de Recovery Manager utilizado para controlar el n\u00famero de esclavos de E/S utilizados por canal por una copia de seguridad, copia o comando de restauraci\u00f3n. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 - 15 (se recomienda un valor por debajo de 7). \n" +
        "Valor por Defecto: 0" },

    { "14"
      , "Descripci\u00f3n: Par\u00e1metro de Recovery Manager que determina si se utiliza el proceso del servidor o un esclavo de E/S adicional para leer o escribir en una cinta. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "15"
      , "Descripci\u00f3n: Especifica la cantidad de memoria utilizada para fusionar bitmaps recuperados de una exploraci\u00f3n de rangos del \u00edndice. \n" +
        "Rango de Valores: Depende del sistema. \n" +
        "Valor por Defecto: 1MB " },

    { "16"
      , "Descripci\u00f3n: Un valor TRUE permite la asignaci\u00f3n de datos incluso aunque la longitud de origen sea m\u00e1s larga que la longitud de destino (compatible con SQL92). \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "17"
      , "Descripci\u00f3n: Tama\u00f1o del pool mantenido (asignado a partir de DB_BLOCK_BUFFERS). El objetivo es mantener los objetos en la memoria para reducir la E/S. \n" +
        "Rango de Valores: Un valor de cadena concreto (p. ej. buffers:400, lru_latches:3). \n" +
        "Valor por Defecto: Ninguno" },

    { "18"
      , "Descripci\u00f3n: Tama\u00f1o del pool reciclado (asignado a partir de DB_BLOCK_BUFFERS). El objetivo es volver a utilizar la memoria eliminando los objetos despu\u00e9s de utilizarlos. \n" +
        "Rango de Valores: Un valor de cadena concreto (p. ej. buffers:50, lru_latches:1). \n" +
        "Valor por Defecto: Ninguno" },

    { "19"
      , "Descripci\u00f3n: Determina el n\u00famero m\u00e1ximo de bloques de tablas que se leer\u00e1n en la cach\u00e9 de buffers de una instancia (o varias instancias para Base de Datos de Cluster). Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Cualquier n\u00famero. \n" +
        "Valor por Defecto: 0.1*DB_BLOCK_BUFFERS" },

    { "20"
      , "Descripci\u00f3n: N\u00famero de bytes utilizados para operaciones de E/S. Este valor se queda obsoleto a partir de 8.0.4. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "21"
      , "Descripci\u00f3n: Inicia el proceso en segundo plano CKPT para actualizar las cabeceras de archivos de datos durante un punto de control (en lugar de utilizar el proceso LGWR). Este valor se queda obsoleto a partir de 8.0.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "22"
      , "Descripci\u00f3n: N\u00famero de registros de deshacer procesados a la vez al deshacer una transacci\u00f3n. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Cualquier n\u00famero. \n" +
        "Valor por Defecto: 20" },

    { "23"
      , "Descripci\u00f3n: Este par\u00e1metro controla si los cursores abiertos y almacenados en la memoria cach\u00e9 mediante PL/SQL se cierran de forma autom\u00e1tica en cada COMMIT. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "24"
      , "Descripci\u00f3n: Valor que determina el nodo de confirmaci\u00f3n en una transacci\u00f3n distribuida. \n" +
        "Rango de Valores: 0-255  \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "329"
      , "Descripci\u00f3n: Defina CLUSTER_DATABASE en TRUE para activar la opci\u00f3n Real Application Clusters. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "330"
      , "Descripci\u00f3n: N\u00famero de instancias configuradas actualmente como parte de la base de datos de cluster. Se utiliza para especificar el tama\u00f1o de las estructuras SGA que dependen del n\u00famero de instancias configuradas. Si se define este par\u00e1metro correctamente, se mejorar\u00e1 el uso de memoria de SGA. Se calculan varios par\u00e1metros utilizando este n\u00famero. \n" +
        "Rango de Valores: Cualquier valor distinto de cero. \n" +
        "Valor por Defecto: 1" },

    { "331"
      , "Descripci\u00f3n: Interconexiones adicionales disponibles para su uso en entornos Real Application Clusters. Este par\u00e1metro se debe definir si una sola interconexi\u00f3n es suficiente para satisfacer los requisitos de ancho de banda de la base de datos de cluster. Si no se define este par\u00e1metro, Oracle mantiene la sem\u00e1ntica actual que determina la interconexi\u00f3n adecuada para la comunicaci\u00f3n entre nodos de Oracle9i Real Application Clusters.  \n" +
        "Rango de Valores: Una o m\u00e1s direcciones IP, separadas por dos puntos. \n" +
        "Valor por Defecto: Ninguno" },

    { "25"
      , "Descripci\u00f3n: Le permite utilizar una nueva versi\u00f3n, adem\u00e1s de garantizarle la compatibilidad con una versi\u00f3n anterior. \n" +
        "Rango de Valores: Valor por defecto de la versi\u00f3n actual. \n" +
        "Valor por Defecto: Depende de la versi\u00f3n" },

    { "26"
      , "Descripci\u00f3n: Similar al par\u00e1metro COMPATIBLE, excepto que quiz\u00e1s no se puede recuperar la base de datos si se utiliza una versi\u00f3n anterior. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Valor por defecto de la versi\u00f3n actual. \n" +
        "Valor por Defecto: Depende de la versi\u00f3n" },

    { "27"
      , "Descripci\u00f3n:  Activar o desactivar la fusi\u00f3n de vistas complejas. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "28"
      , "Descripci\u00f3n: Se debe mantener la duraci\u00f3n m\u00ednima (en d\u00edas) que se mantienen los registros en la secci\u00f3n reutilizable del archivo de control. \n" +
        "Rango de Valores: 0 - 365 \n" +
        "Valor por Defecto: 7 " },

    { "29"
      , "Descripci\u00f3n: Especifica uno o m\u00e1s nombres de archivos de control. Oracle recomienda utilizar varios archivos en distintos dispositivos o la duplicaci\u00f3n de archivos del sistema operativo. \n" +
        "Rango de Valores: 1 - 8 nombres de archivos (con nombres de rutas de acceso). \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "30"
      , "Descripci\u00f3n: Nombre del directorio que especifica la ubicaci\u00f3n del volcado de memoria (para UNIX). \n" +
        "Rango de Valores: Cualquier nombre de directorio v\u00e1lido. \n" +
        "Valor por Defecto: ORACLE_HOME/dbs" },

    { "31"
      , "Descripci\u00f3n: N\u00famero de CPU disponibles para Oracle (utilizado para calcular otros valores de par\u00e1metros). No cambie este valor. \n" +
        "Rango de Valores: 0 - ilimitado. \n" +
        "Valor por Defecto: Definido autom\u00e1ticamente por Oracle" },

    { "32"
      , "Descripci\u00f3n: CREATE_BITMAP_AREA_SIZE especifica la cantidad de memoria asignada para la creaci\u00f3n de un \u00edndice de bitmap. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 8 MB " },

    { "33"
      , "Descripci\u00f3n: Determina si las \u00e1reas SQL compartidas se mantienen o est\u00e1n obsoletas en el pool compartido mientras haya un cursor que haga referencia a ellas. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE (obsoleto)" },

    { "34"
      , "Descripci\u00f3n: N\u00famero de bloques de Oracle en la cach\u00e9 de buffers. Este par\u00e1metro afecta de forma significativa al tama\u00f1o de SGA total de una instancia. \n" +
        "Rango de Valores: 4 - Depende del sistema operativo. \n" +
        "Valor por Defecto: 32768 " },

    { "35"
      , "Descripci\u00f3n: N\u00famero m\u00e1ximo de bloques que el proceso de escritura de la base de datos escribir\u00e1 en un lote durante un punto de control. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 - derivado. \n" +
        "Valor por Defecto: 8" },

    { "36"
      , "Descripci\u00f3n: Utilizado para controlar si los bloques gestionados mediante transacci\u00f3n se comprueban por corrupci\u00f3n. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "37"
      , "Descripci\u00f3n: Indica si DBWn, ARCH y SQL*loader calculan o verifican el total de control de bloques para cada bloque de datos le\u00eddo o escrito. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "38"
      , "Descripci\u00f3n: Especifica el n\u00famero de buffers adicionales que se pueden agregar a la cach\u00e9 de buffers almacenando estad\u00edsticas en la tabla X$KCBRBH. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 - depende de la capacidad de memoria del sistema. \n" +
        "Valor por Defecto: 0 (Debe ser cero para las operaciones normales)" },

    { "39"
      , "Descripci\u00f3n: Especifica el l\u00edmite superior del n\u00famero de juegos de bloqueos internos de LRU. Aumente este n\u00famero s\u00f3lo si las faltas son mayores que el 3% en V$LATCH. \n" +
        "Rango de Valores: 1 - n\u00famero de CPU (7.3) o 1 - n\u00famero de CPU (8.0+). \n" +
        "Valor por Defecto: CPU_COUNT/2" },

    { "40"
      , "Descripci\u00f3n: Si es TRUE, las estad\u00edsticas se almacenan en la tabla X$KCBCBH para medir el efecto de la reducci\u00f3n de buffers en la cach\u00e9 de buffers. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "41"
      , "Descripci\u00f3n: N\u00famero de buffers que pueden estar sucios en la cach\u00e9 de buffers. Calcula el n\u00famero de bloques que se leen durante la recuperaci\u00f3n. \n" +
        "Rango de Valores: 1000 al tama\u00f1o de cach\u00e9 de buffers (0 no limita buffers sucios). \n" +
        "Valor por Defecto: Todos los buffers de la cach\u00e9 de buffers " },

    { "42"
      , "Descripci\u00f3n: Tama\u00f1o (en bytes) de un bloque de base de datos Oracle. Este valor se define en la creaci\u00f3n de la base de datos y no se puede cambiar posteriormente. \n" +
        "Rango de Valores: 1024 - 65536 (depende del sistema operativo). \n" +
        "Valor por Defecto: 2048 (depende del sistema operativo)" },

    { "43"
      , "Descripci\u00f3n: Especifica la extensi\u00f3n para un nombre de base de datos (p. ej. US.ORACLE.COM). Recomendado para crear nombres de bases de datos \u00fanicos en un dominio. \n" +
        "Rango de Valores: Cualquier cadena separada por puntos y de un m\u00e1ximo de 128 caracteres de largo. \n" +
        "Valor por Defecto: WORLD" },

    { "44"
      , "Descripci\u00f3n: N\u00famero de bloques utilizados para operaciones de E/S de escritura y lectura de ruta de acceso directa, copia de seguridad o restauraci\u00f3n. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 64" },

    { "45"
      , "Descripci\u00f3n: N\u00famero m\u00e1ximo de bloques le\u00eddos durante una operaci\u00f3n de E/S que conlleva una exploraci\u00f3n completa secuencial. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 8" },

    { "46"
      , "Descripci\u00f3n: Convierte el nombre de archivo de un nuevo archivo de datos de la base de datos primaria en un nombre de archivo de la base de datos en espera. \n" +
        "Rango de Valores: Par de nombre de archivo y directorio primario/en espera v\u00e1lidos. \n" +
        "Valor por Defecto: Ninguno" },

    { "47"
      , "Descripci\u00f3n: N\u00famero de escrituras simult\u00e1neas (lotes) para cada archivo de base de datos escrito por DBWR. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 1 - 24 \n" +
        "Valor por Defecto: 4" },

    { "48"
      , "Descripci\u00f3n: Convierte el nombre de archivo de un nuevo archivo de datos de la base de datos primaria en un nombre de archivo de la base de datos es espera. Este valor se ha sustituido por DB_FILE_NAME_CONVERT en 8.0.3. \n" +
        "Rango de Valores: Par de nombre de archivo y directorio primario/en espera v\u00e1lidos. \n" +
        "Valor por Defecto: Ninguno" },

    { "49"
      , "Descripci\u00f3n: N\u00famero m\u00e1ximo de archivos de base de datos que se pueden abrir para esta base de datos. \n" +
        "Rango de Valores: MAXDATAFILES - depende del sistema operativo. \n" +
        "Valor por Defecto: Depende del sistema operativo (200 en Solaris)" },

    { "50"
      , "Descripci\u00f3n: Identificador de base de datos que debe corresponder con el nombre especificado en la sentencia CREATE DATABASE. \n" +
        "Rango de Valores: Cualquier nombre v\u00e1lido con un m\u00e1ximo de 8 caracteres. \n" +
        "Valor por Defecto: Ninguno (pero se debe especificar)" },

    { "51"
      , "Descripci\u00f3n: N\u00famero inicial de procesos de escritura de la base de datos para una instancia. Este valor queda sustituido por DB_WRITER_PROCESSES en 8.0.3. \n" +
        "Rango de Valores: 1 - 10 \n" +
        "Valor por Defecto: 1" },

    { "52"
      , "Descripci\u00f3n: N\u00famero inicial de los procesos de escritura de la base de datos para una instancia. Si se utiliza DBWR_IO_SLAVES, s\u00f3lo se utiliza un escritor de la base de datos. \n" +
        "Rango de Valores: 1 - 10 \n" +
        "Valor por Defecto: 1" },

    { "53"
      , "Descripci\u00f3n: Indica si los enlaces de base de datos deben utilizar contrase\u00f1as cifradas al conectar con otros Oracle Servers. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "54"
      , "Descripci\u00f3n: N\u00famero de esclavos de E/S utilizados por el proceso DBW0. EL proceso DBW0 y sus esclavos siempre escriben en el disco. \n" +
        "Rango de Valores: 0 - Depende del sistema operativo. \n" +
        "Valor por Defecto: 0" },

    { "55"
      , "Descripci\u00f3n: Cuando esta definido en TRUE, la limpieza del bloque de registros no se produce en tiempo de confirmaci\u00f3n, se produce la pr\u00f3xima vez que se accede al bloque. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "56"
      , "Descripci\u00f3n: Se puede obtener una mayor eficacia para transacciones discretas utilizando un mecanismo de rollback m\u00e1s r\u00e1pido. Sin embargo, muchas reglas evitan que se utilicen estas transacciones. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "57"
      , "Descripci\u00f3n: Controla si las E/S a los archivos de datos, archivos de control y archivos log son as\u00edncronas (es decir, los procesos solapan la E/S y las solicitudes de CPU durante las exploraciones de la tabla). S\u00f3lo se cambia este par\u00e1metro si la plataforma soporta E/S as\u00edncrona en el disco. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "58"
      , "Descripci\u00f3n: Cantidad de tiempo, en segundos, que las transacciones distribuidas esperar\u00e1n hasta obtener recursos bloqueados. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 1 - ilimitado. \n" +
        "Valor por Defecto: 60 segundos " },

    { "59"
      , "Descripci\u00f3n: Duraci\u00f3n de tiempo disponible para restablecer la comunicaci\u00f3n con una conexi\u00f3n remota despu\u00e9s de que haya fallado una transacci\u00f3n distribuida. Los valores mayores minimizan el tiempo de reconexi\u00f3n pero consumen recursos locales para un per\u00edodo m\u00e1s largo (obsoleto a partir de 8.1.3). \n" +
        "Rango de Valores: 0 - 1800 segundos. \n" +
        "Valor por Defecto: 200 segundos" },

    { "60"
      , "Descripci\u00f3n: N\u00famero m\u00e1ximo de transacciones distribuidas en las que una base de datos puede participar a la vez. Disminuya este valor para fallos de red demasiados altos que provocan muchas transacciones dudosas. \n" +
        "Rango de Valores: 0 - valor del par\u00e1metro TRANSACTIONS. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "61"
      , "Descripci\u00f3n: N\u00famero m\u00e1ximo de bloqueos de tabla obtenidos por todos los usuarios. Se necesita un bloqueo DML para cualquier tabla que realice una operaci\u00f3n DML. Por ejemplo, tres usuarios que modifiquen dos tablas necesitan un valor de seis. \n" +
        "Rango de Valores: 0 o 20 a ilimitado. \n" +
        "Valor por Defecto: 4 * TRANSACTIONS (Derivado) " },

    { "62"
      , "Descripci\u00f3n: Una cola permite que los procesos simult\u00e1neos compartan recursos. Por ejemplo, Oracle permite a un proceso bloquear una tabla en modo compartido y otra en modo actualizado compartido. \n" +
        "Rango de Valores: 10 - 65535 (7.3) o 10 - ilimitado (8.1). \n" +
        "Valor por Defecto: Derivado (Correcto si el valor es mayor que DML_LOCKS + 20)" },

    { "63"
      , "Descripci\u00f3n: Indica el dominio de empresa al que pertenece el servidor (para la Seguridad de Usuario Global). Los roles de empresa para el servidor se buscar\u00e1n en este dominio del servicio de directorios. \n" +
        "Rango de Valores: Todos los valores de formato de nombre distinguido X.500. \n" +
        "Valor por Defecto: Ninguno" },

    { "64"
      , "Descripci\u00f3n: Utilizado por el personal de los Servicios de Soporte Oracle para depurar el sistema. No se debe modificar de forma general. \n" +
        "Rango de Valores: No disponible. \n" +
        "Valor por Defecto: Ninguno" },

    { "65"
      , "Descripci\u00f3n: Par\u00e1metro interno que no se debe modificar de forma general. Este valor se queda obsoleto a partir de 8.0. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "66"
      , "Descripci\u00f3n: Especifica el n\u00famero de E/S que son necesarias durante la recuperaci\u00f3n de instancia o de fallo. Esto le proporciona un control m\u00e1s preciso en la duraci\u00f3n de la recuperaci\u00f3n que DB_BLOCK_MAX_DIRTY_TARGET. \n" +
        "Rango de Valores: 0 desactiva los l\u00edmites de recuperaci\u00f3n de E/S o 1000 para todos los buffers de la cach\u00e9. \n" +
        "Valor por Defecto: Todos los buffers de la cach\u00e9" },

    { "67"
      , "Descripci\u00f3n: Activa o desactiva las exploraciones de \u00edndice completas y r\u00e1pidas. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "68"
      , "Descripci\u00f3n: Determina el n\u00famero m\u00e1ximo de procesos al realizar rollback paralelos. Es \u00fatil en sistemas donde la mayor\u00eda de las transacciones son de larga ejecuci\u00f3n. \n" +
        "Rango de Valores: FALSE | LOW | HIGH \n" +
        "Valor por Defecto: LOW (2 * CPU_COUNT)" },

    { "69"
      , "Descripci\u00f3n: Fecha en la que se devuelve SYSDATE. Esta opci\u00f3n es \u00fatil para probar d\u00f3nde se debe devolver siempre una fecha fija, no la fecha del sistema. Utilice comillas o nada. No utilice comillas simples. \n" +
        "Rango de Valores: AAAA-MM-DD-HH24:MI:SS (o el formato de fecha por defecto de Oracle). \n" +
        "Valor por Defecto: NULL" },

    { "70"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que, si es TRUE, disminuye el tiempo de recuperaci\u00f3n evitando cualquier otra actividad en el disco. Este valor puede hacer que la base de datos no est\u00e9 disponible durante largos per\u00edodos de tiempo. Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: Si alg\u00fan archivo de datos utiliza bloqueos detallados, el valor por defecto ser\u00e1 TRUE. Si utiliza bloqueos hash, el valor por defecto ser\u00e1 FALSE." },

    { "71"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que determina el n\u00famero de bloqueos de PCM que cubren los bloques de datos en la SGA. El valor se redondea al n\u00famero primo m\u00e1s cercano. Este valor se queda obsoleto a partir de 8.0. \n" +
        "Rango de Valores: 1 - ilimitado (limitado por la memoria y el sistema operativo). \n" +
        "Valor por Defecto: 0" },

    { "72"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que determina el tiempo durante el que el servidor espera (en cent\u00e9simas de segundo) antes de escribir un bloque activo en el disco. Esto podr\u00eda disminuir la contenci\u00f3n de la instancia y optimizar el acceso de bloque a una instancia. \n" +
        "Rango de Valores: Cualquier entero positivo (0 desactiva la funci\u00f3n). \n" +
        "Valor por Defecto: 10" },

    { "73"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que controla la asignaci\u00f3n de bloqueos de gesti\u00f3n de cach\u00e9 paralela (PCM) a archivos de datos. \n" +
        "Sintaxis : GC_FILES_TO_LOCKS = '{file_list=lock_count[!blocks][R][EACH][:...]' \n" +
        "Valor por Defecto: NULL" },

    { "74"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que determina el n\u00famero de bloqueos a especificar para los bloques de grupos de listas de bloques libres para una instancia. Si hay una contenci\u00f3n entre dos instancias que comparten el mismo grupo de lista de bloques libres, aseg\u00farese de que cada instancia tiene su propio grupo de lista de bloques libres o cambie este par\u00e1metro. Este valor se queda obsoleto a partir de 8.0.5. \n" +
        "Rango de Valores: 0 - ilimitado. \n" +
        "Valor por Defecto: 5 veces el valor de GC_SEGMENTS" },

    { "75"
      , "Descripci\u00f3n: N\u00famero de bloqueos internos para el proceso de bloqueo (DFS). \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 0 (2 en 8.0.5)" },

    { "76"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que determina el n\u00famero de procesos de bloqueo en segundo plano (LCK0 a LCK9) para una instancia. Aumente el valor si el ratio de solicitud de bloqueo distribuido satura los procesos de bloqueo. (Las solicitudes de bloqueo son as\u00edncronas pero se quedan inactivas hasta que se pueda otorgar el bloqueo). Este valor se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 1 - 10 o 0 para una instancia simple que se ejecuta en modo exclusivo. \n" +
        "Valor por Defecto: 1 (ignorado cuando la base de datos est\u00e1 montada en modo exclusivo)" },

    { "77"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que especifica que los elementos de bloqueo liberables se utilizar\u00e1n para asignar espacio para el bloqueo detallado. El valor m\u00e1ximo lo imponen s\u00f3lo las restricciones de memoria. \n" +
        "Rango de Valores: 50 o m\u00e1s. \n" +
        "Valor por Defecto: Valor de DB_BLOCK_BUFFERS" },

    { "78"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que especifica el n\u00famero de bloqueos distribuidos para cada bloque de segmentos de rollback modificado de forma simult\u00e1nea. Los bloqueos fuerzan a la instancia a escribir bloques de segmentos de rollback en el disco cuando otra instancia necesita una versi\u00f3n de lectura consistente de un bloque. \n" +
        "Sintaxis : GC_ROLLBACK_LOCKS = '{rs_list=lock_count[!blocks][R][EACH][:...]' \n" +
        "Valor por Defecto: '0-128=32!8REACH'" },

    { "79"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que determina el n\u00famero m\u00e1ximo de segmentos de rollback adquiridos por todas las instancias, incluido el segmento de rollback SYSTEM. Defina un valor superior para permitir que instancias adicionales o segmentos de rollback se agreguen en el futuro. Este valor se queda obsoleto a partir de 8.0. \n" +
        "Rango de Valores: 0 a (GC_ROLLBACK_SEGMENTS *(GC_ROLLBACK_LOCKS + 1 )) \n" +
        "Valor por Defecto: 20 (ignorado cuando la base de datos est\u00e1 montada en modo exclusivo)" },

    { "80"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que reserva los bloqueos distribuidos que contienen entradas de rollback para las transacciones de tablespaces offline. Aum\u00e9ntelo si hay m\u00e1s de dos instancias en tablespaces offline mientras se ejecutan las transacciones. Este valor se queda obsoleto a partir de 8.0. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 20 (ignorado cuando la base de datos est\u00e1 montada en modo exclusivo)" },

    { "81"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que determina el n\u00famero m\u00e1ximo de segmentos que pueden tener actividades de gesti\u00f3n de espacio realizadas de forma simult\u00e1nea. Si las tablas adquieren nuevas extensiones de forma frecuente, aumente el valor a tres veces el n\u00famero de tablas ampliadas de forma simult\u00e1nea. Este valor se queda obsoleto a partir de 8.0. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 10 (ignorado cuando la base de datos est\u00e1 montada en modo exclusivo)" },

    { "82"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que determina el n\u00famero m\u00e1ximo de tablespaces en una base de datos de cluster que se puede desconectar y conectar (o viceversa) simult\u00e1neamente. Este valor se queda obsoleto a partir de 8.0. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 5 (ignorado cuando la base de datos est\u00e1 montada en modo exclusivo)" },

    { "83"
      , "Descripci\u00f3n: Especifica si es necesario que un enlace de base de datos tenga el mismo nombre que la base de datos a la que conecta. Cuando es FALSE, no se realiza la comprobaci\u00f3n. Para que las reglas de nomenclatura sean consistentes en el procesamiento distribuido, defina este par\u00e1metro en TRUE. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "84"
      , "Descripci\u00f3n: Relacionado con las operaciones de ejecuci\u00f3n en paralelo y con las sentencias DML o DDL. Especifica la cantidad m\u00e1xima de memoria, en bytes, que se utiliza para las uniones hash. Consulte el manual sobre conceptos espec\u00edfico de la versi\u00f3n de la base de datos Oracle para obtener m\u00e1s informaci\u00f3n. \n" +
        "Rango de Valores: 0 a un valor que depende del sistema operativo. \n" +
        "Valor por Defecto: Derivado: 2 * valor del par\u00e1metro SORT_AREA_SIZE" },

    { "85"
      , "Descripci\u00f3n: Si se define en TRUE, el optimizador considera las uniones hash al calcular el m\u00e9todo de uni\u00f3n m\u00e1s eficaz. Oracle recomienda un valor de TRUE para las aplicaciones de almacenes de datos. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "86"
      , "Descripci\u00f3n: Especifica cu\u00e1ntos bloques secuenciales lee y escribe una uni\u00f3n hash en una E/S. El valor es siempre menor que el tama\u00f1o m\u00e1ximo de E/O del sistema operativo expresado como bloques de Oracle (MAX_IO_SIZE / DB_BLOCK_SIZE). Oracle calcula el valor para cada consulta utilizando la formula R / M <= Po2(M/C). \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: Depende de la consulta. Aparece como 0" },

    { "87"
      , "Descripci\u00f3n: Especifica la direcci\u00f3n inicial en tiempo de ejecuci\u00f3n del \u00e1rea global del sistema (SGA). Se ignora en plataformas que especifican la direcci\u00f3n inicial de SGA en tiempo de enlace. En plataformas de 64 bits, utilice este par\u00e1metro para especificar los 32 bits de orden superior y orden inferior. Cuando no est\u00e1 definido, el valor por defecto es una ubicaci\u00f3n espec\u00edfica de la plataforma. \n" +
        "Rango de Valores: Cualquier valor entero. \n" +
        "Valor por Defecto: 0" },

    { "88"
      , "Descripci\u00f3n: Activa o desactiva el registro autom\u00e1tico de agentes de Servicios Heterog\u00e9neos (HS). Cuando est\u00e1 activado, la informaci\u00f3n se carga en el diccionario de datos para provocar menos sobrecarga al establecer conexiones posteriores a trav\u00e9s del mismo agente. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "89"
      , "Descripci\u00f3n: Utilizado para embeber otros archivos de par\u00e1metros en el archivo de par\u00e1metros actual. Puede incluir este par\u00e1metro varias veces, en l\u00edneas separadas, en un archivo de par\u00e1metros, pero hay un m\u00e1ximo de tres niveles de anidaci\u00f3n. \n" +
        "Rango de Valores: Cualquier nombre de archivo de par\u00e1metros v\u00e1lido (la sintaxis es IFILE = parameter_file_name). \n" +
        "Valor por Defecto: NULL" },

    { "90"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que asigna la instancia actual a un grupo determinado, utilizando una lista separada por comas. Los grupos de instancias se utilizan al asignar los esclavos de consulta para las operaciones paralelas. \n" +
        "Rango de Valores: Una cadena de nombres de grupos, separados por comas. \n" +
        "Valor por Defecto: NULL" },

    { "91"
      , "Descripci\u00f3n: Especifica el juego de nodos en el que esta instancia se debe ejecutar. Este valor se queda obsoleto a partir de 8.1. \n" +
        "Rango de Valores: Nombre de una m\u00e1quina del entorno. \n" +
        "Valor por Defecto: NULL" },

    { "92"
      , "Descripci\u00f3n: Identifica de forma \u00fanica una instancia de base de datos cuando varias instancias comparten nombres de servicios comunes. INSTANCE_NAME no se debe confundir con el SID, el cual identifica de forma \u00fanica la memoria compartida de las instancias de un host. \n" +
        "Rango de Valores: Cualquier car\u00e1cter alfanum\u00e9rico. \n" +
        "Valor por Defecto: El SID de la base de datos" },

    { "93"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que asigna un n\u00famero \u00fanico para asignar la instancia a un grupo de listas de bloques libres de un objeto de base de datos creado con el par\u00e1metro del almacenamiento FREELIST GROUPS. Utilice este valor en la cl\u00e1usula INSTANCE de la sentencia ALTER TABLE ... ALLOCATE EXTENT para asignar de forma din\u00e1mica extensiones a esta instancia. \n" +
        "Rango de Valores: 1 a MAX_INSTANCES (especificado en la creaci\u00f3n de la base de datos). \n" +
        "Valor por Defecto: El n\u00famero m\u00e1s bajo disponible (depende del orden de inicio de la instancia y de los valores de INSTANCE_NUMBER asignados a otras instancias)" },

    { "94"
      , "Descripci\u00f3n: Especifica la cantidad m\u00e1xima de memoria, en bytes, disponible para para un programa Java en ejecuci\u00f3n en el servidor. Almacena el estado de Java de una llamada de la base de datos a otra. Cuando el estado de Java de la duraci\u00f3n de sesi\u00f3n de un usuario excede este valor, la sesi\u00f3n se termina con un fallo de falta de memoria. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 0" },

    { "95"
      , "Descripci\u00f3n: Especifica el tama\u00f1o, en bytes, de la memoria de pool de Java, que almacena las representaciones compartidas en memoria de definiciones de clase y m\u00e9todos Java, as\u00ed como objetos de Java migrados al espacio de sesi\u00f3n de Java al final de la llamada. Consulte la gu\u00eda del desarrollador de Java espec\u00edfica de la versi\u00f3n de la base de datos Oracle para obtener m\u00e1s informaci\u00f3n. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "96"
      , "Descripci\u00f3n: Especifica un 'l\u00edmite de objetos en conjunto compartido', en bytes, en la memoria de Java utilizada en una sesi\u00f3n de Java. Si el estado de Java de la duraci\u00f3n de sesi\u00f3n de un usuario est\u00e1 utilizando demasiada memoria, Oracle crea una advertencia y escribe un mensaje a los archivos de rastreo. \n" +
        "Rango de Valores: 0 - 4 GB \n" +
        "Valor por Defecto: 0" },

    { "97"
      , "Descripci\u00f3n: Importante s\u00f3lo en entornos replicados. Especifica, en segundos, la frecuencia con la que se reactiva cada proceso en segundo plano SNPn de la instancia. \n" +
        "Rango de Valores: 1 a 3600 \n" +
        "Valor por Defecto: 60" },

    { "98"
      , "Descripci\u00f3n: Especifica si las conexiones de red se deben mantener entre la ejecuci\u00f3n de trabajos. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "99"
      , "Descripci\u00f3n: Importante s\u00f3lo en entornos replicados. Especifica el n\u00famero de procesos en cola de trabajos SNP por instancia (SNP0, ... SNP9, SNPA, ... SNPZ). Para actualizar autom\u00e1ticamente instant\u00e1neas de tablas o realizar solicitudes creadas por DBMS_JOB, defina este par\u00e1metro en un valor de uno o superior. \n" +
        "Rango de Valores: 0 a 36 \n" +
        "Valor por Defecto: 0" },

    { "100"
      , "Descripci\u00f3n: Especifica el tama\u00f1o m\u00ednimo de asignaci\u00f3n desde el pool grande. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 16 KB (M\u00ednimo) a 64 MB (M\u00e1ximo). \n" +
        "Valor por Defecto: 16 KB" },

    { "101"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de la pila de asignaci\u00f3n de pool grande, que el servidor compartido utiliza  para la memoria de la sesi\u00f3n, la ejecuci\u00f3n en paralelo de buffers de mensajes  y la recuperaci\u00f3n y copia de seguridad de RMAN para buffers de E/S de disco. \n" +
        "Rango de Valores: 600 K (m\u00ednimo); >= 20000 M (el m\u00e1ximo depende del sistema operativo). \n" +
        "Valor por Defecto: 0, a menos que se configure la ejecuci\u00f3n en paralelo o DBWR_IO_SLAVES" },

    { "102"
      , "Descripci\u00f3n: Especifica el n\u00famero de esclavos de E/S utilizados cuando el proceso LGWR escribe en el disco (siempre a trav\u00e9s de la cach\u00e9 del sistema operativo). Los esclavos de E/S simulan E/S as\u00edncronas en las plataformas con soporte limitado o no as\u00edncrono. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 - valor que depende del sistema. \n" +
        "Valor por Defecto: 0" },

    { "103"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de sesiones de usuarios permitidas de forma simult\u00e1nea. Cuando se alcanza este l\u00edmite, s\u00f3lo los usuarios con el privilegio RESTRICTED SESSION se pueden conectar al servidor. El resto de los usuarios reciben un mensaje de advertencia que indica que el sistema ha alcanzado la capacidad m\u00e1xima. \n" +
        "Rango de Valores: 0 - n\u00famero de licencias de sesi\u00f3n. \n" +
        "Valor por Defecto: 0" },

    { "104"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de usuarios que puede crear en la base de datos. La licencia para uso de sesiones simult\u00e1neas y la licencia por usuario no deben estar ambas activadas. LICENSE_MAX_SESSIONS, LICENSE_MAX_USERS o ambos deben ser cero. \n" +
        "Rango de Valores: 0 - n\u00famero de licencias de usuario. \n" +
        "Valor por Defecto: 0" },

    { "105"
      , "Descripci\u00f3n: Especifica un l\u00edmite de advertencia en el n\u00famero de sesiones de usuario simult\u00e1neas. Al alcanzar este l\u00edmite, los usuarios adicionales se pueden conectar pero se escribe un mensaje en el archivo ALERT. Los usuarios que se conecten con el privilegio RESTRICTED SESSION reciben un mensaje de advertencia que indica que el sistema est\u00e1 casi a su capacidad m\u00e1xima. \n" +
        "Rango de Valores: 0 - LICENSE_MAX_SESSIONS \n" +
        "Valor por Defecto: 0" },

    { "106"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que especifica el n\u00famero de bloqueos configurados para el gestor de bloqueos. El n\u00famero de bloqueos se puede representar mediante la ecuaci\u00f3n L = R + (R*(N - 1))/N, donde R es el n\u00famero de recursos, N es el n\u00famero total de nodos y L es el n\u00famero total de bloqueos. \n" +
        "Rango de Valores: 512 (m\u00ednimo); el m\u00e1ximo depende del sistema operativo. \n" +
        "Valor por Defecto: 12000" },

    { "107"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que representa el valor del par\u00e1metro PROCESSES adem\u00e1s del n\u00famero m\u00e1ximo de instancias. Tenga en cuenta que las configuraciones de procesos son por instancia del gestor de bloqueos. \n" +
        "Rango de Valores: 36 (m\u00ednimo); PROCESSES + MAX_INSTANCES + factor seguro (m\u00e1ximo). \n" +
        "Valor por Defecto: 64 + el n\u00famero m\u00e1ximo de instancias soportadas en el puerto" },

    { "108"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que controla el n\u00famero de recursos que se pueden bloquear por cada instancia del gestor de bloqueos. El valor especificado debe ser menor que 2 *DML_LOCKS adem\u00e1s de una sobrecarga de unos 20 bloqueos. \n" +
        "Rango de Valores: 256 (m\u00ednimo); el m\u00e1ximo depende del sistema operativo. \n" +
        "Valor por Defecto: 6000" },

    { "109"
      , "Descripci\u00f3n: Lista de direcciones de red de Oracle que identifica las instancias de base de datos en la misma m\u00e1quina que los listeners de red de Oracle. Cada instancia y distribuidor se registra con el listener para activar las conexiones del cliente. Este par\u00e1metro sobrescribe los par\u00e1metros MTS_LISTENER_ADDRESS y MTS_MULTIPLE_LISTENERS que se quedan obsoletos a partir de 8.1. \n" +
        "Rango de Valores: Lista de direcciones de red de Oracle. \n" +
        "Valor por Defecto: (ADDRESS_LIST=(Direcci\u00f3n=(Protocolo=TCP)(Host=hostlocal)(Puerto=1521)) " +
        "(Direcci\u00f3n=(Protocolo=IPC)(Clave=nombreBD)))" },

    { "110"
      , "Descripci\u00f3n: Especifica el espacio de nombres que el gestor de bloqueos distribuidos (DLM) utiliza para generar nombres de bloqueo. Puede que se deba definir si hay una base de datos en espera o de clonaci\u00f3n con el mismo nombre de base de datos en el mismo cluster. \n" +
        "Rango de Valores: M\u00e1ximo de ocho caracteres, no se permiten caracteres especiales. \n" +
        "Valor por Defecto: NULL" },

    { "111"
      , "Descripci\u00f3n: Utilizado para bloquear toda la SGA en la memoria f\u00edsica. Se ignora en las plataformas que no lo soportan.  \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "112"
      , "Descripci\u00f3n: Utilizado para bloquear \u00e1reas concretas de toda la SGA en la memoria f\u00edsica. Se ignora en las plataformas que no lo soportan. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Espec\u00edfico del sistema operativo. \n" +
        "Valor por Defecto: Espec\u00edfico del sistema operativo" },

    { "113"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de cada buffer de archivado, en bloques de redo log (bloques del sistema operativo). Este par\u00e1metro, con LOG_ARCHIVE_BUFFERS, puede ajustar el archivado de modo que se ejecute tan r\u00e1pido como sea necesario, pero no tan r\u00e1pido que disminuya el rendimiento del sistema. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 1 al espec\u00edfico del sistema operativo. \n" +
        "Valor por Defecto: Espec\u00edfico del sistema operativo" },

    { "114"
      , "Descripci\u00f3n: Especifica el n\u00famero de buffers a asignar para el archivado. Este par\u00e1metro, con LOG_ARCHIVE_BUFFER_SIZE, puede ajustar el archivado de modo que se ejecute tan r\u00e1pido como sea necesario, sin disminuir el rendimiento del sistema. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Espec\u00edfico del sistema operativo. \n" +
        "Valor por Defecto: Espec\u00edfico del sistema operativo" },

    { "115"
      , "Descripci\u00f3n: Aplicable s\u00f3lo si la base de datos se est\u00e1 ejecutando en modo ARCHIVE LOG o si se est\u00e1 recuperando una base de datos de redo logs archivados. En 8.1 Enterprise Edition, se debe utilizar LOG_ARCHIVE_DEST_n en su lugar. \n" +
        "Rango de Valores: Una cadena NULL, cualquier nombre de dispositivo o ruta de acceso v\u00e1lido, excepto particiones raw. \n" +
        "Valor por Defecto: NULL" },

    { "116"
      , "Descripci\u00f3n: El primero de cinco destinos locales (especificar LOCATION) o remotos (especificar SERVICE) donde se pueden duplicar los archivos redo log archivados. Este par\u00e1metro es v\u00e1lido s\u00f3lo para las bases de datos Enterprise Edition Oracle8i o superiores. \n" +
        "Rango de Valores: Sintaxis con (null_string | SERVICE=tnsnames-service |LOCATION=directory-spec)[MANDATORY | OPTIONAL][REOPEN=integer] \n" +
        "Valor por Defecto: NULL" },

    { "117"
      , "Descripci\u00f3n: El segundo de cinco destinos locales (especificar LOCATION) o remotos (especificar SERVICE) donde se pueden duplicar los archivos redo log archivados. Este par\u00e1metro es v\u00e1lido s\u00f3lo para las bases de datos Enterprise Edition Oracle8i o superiores. \n" +
        "Rango de Valores: Sintaxis con (null_string | SERVICE=tnsnames-service |LOCATION=directory-spec)[MANDATORY | OPTIONAL][REOPEN=integer] \n" +
        "Valor por Defecto: NULL" },

    { "118"
      , "Descripci\u00f3n: El tercero de cinco destinos locales (especificar LOCATION) o remotos (especificar SERVICE) donde se pueden duplicar los archivos redo log archivados. Este par\u00e1metro es v\u00e1lido s\u00f3lo para las bases de datos Enterprise Edition Oracle8i o superiores. \n" +
        "Rango de Valores: Sintaxis con (null_string | SERVICE=tnsnames-service |LOCATION=directory-spec)[MANDATORY | OPTIONAL][REOPEN=integer] \n" +
        "Valor por Defecto: NULL" },

    { "119"
      , "Descripci\u00f3n: El cuarto de cinco destinos locales (especificar LOCATION) o remotos (especificar SERVICE) donde se pueden duplicar los archivos redo log archivados. Este par\u00e1metro es v\u00e1lido s\u00f3lo para las bases de datos Enterprise Edition Oracle8i o superiores. \n" +
        "Rango de Valores: Sintaxis con (null_string | SERVICE=tnsnames-service |LOCATION=directory-spec)[MANDATORY | OPTIONAL][REOPEN=integer] \n" +
        "Valor por Defecto: NULL" },

    { "120"
      , "Descripci\u00f3n: El quinto de cinco destinos locales (especificar LOCATION) o remotos (especificar SERVICE) donde se pueden duplicar los archivos redo log archivados. Este par\u00e1metro es v\u00e1lido s\u00f3lo para las bases de datos Enterprise Edition Oracle8i o superiores. \n" +
        "Rango de Valores: Sintaxis con (null_string | SERVICE=tnsnames-service |LOCATION=directory-spec)[MANDATORY | OPTIONAL][REOPEN=integer] \n" +
        "Valor por Defecto: NULL" },

    { "121"
      , "Descripci\u00f3n: Especifica el estado de disponibilidad de los correspondientes par\u00e1metros de destino de log archivado (s\u00f3lo LOG_ARCHIVE_DEST_1). Si est\u00e1 activado, se archiva el destino de log. Si est\u00e1 diferido, el destino se excluye de las operaciones de archivado hasta que se vuelva a activar. \n" +
        "Rango de Valores: ENABLE | DEFER \n" +
        "Valor por Defecto: ENABLE" },

    { "122"
      , "Descripci\u00f3n: Especifica el estado de disponibilidad de los correspondientes par\u00e1metros de destino de log archivado (s\u00f3lo LOG_ARCHIVE_DEST_2). Si est\u00e1 activado, se archiva el destino de log. Si est\u00e1 diferido, el destino se excluye de las operaciones de archivado hasta que se vuelva a activar. \n" +
        "Rango de Valores: ENABLE | DEFER \n" +
        "Valor por Defecto: ENABLE" },

    { "123"
      , "Descripci\u00f3n: Especifica el estado de disponibilidad de los correspondientes par\u00e1metros de destino de log archivado (s\u00f3lo LOG_ARCHIVE_DEST_3). Si est\u00e1 activado, se archiva el destino de log. Si est\u00e1 diferido, el destino se excluye de las operaciones de archivado hasta que se vuelva a activar.  \n" +
        "Rango de Valores: ENABLE | DEFER \n" +
        "Valor por Defecto: ENABLE" },

    { "124"
      , "Descripci\u00f3n: Especifica el estado de disponibilidad de los correspondientes par\u00e1metros de destino de log archivado (s\u00f3lo LOG_ARCHIVE_DEST_4). Si est\u00e1 activado, se archiva el destino de log. Si est\u00e1 diferido, el destino se excluye de las operaciones de archivado hasta que se vuelva a activar. \n" +
        "Rango de Valores: ENABLE | DEFER \n" +
        "Valor por Defecto: ENABLE" },

    { "125"
      , "Descripci\u00f3n: Especifica el estado de disponibilidad de los correspondientes par\u00e1metros de destino de log archivado (s\u00f3lo LOG_ARCHIVE_DEST_5). Si est\u00e1 activado, se archiva el destino de log. Si est\u00e1 diferido, el destino se excluye de las operaciones de archivado hasta que se vuelva a activar. \n" +
        "Rango de Valores: ENABLE | DEFER \n" +
        "Valor por Defecto: ENABLE" },

    { "126"
      , "Descripci\u00f3n: Especifica un segundo destino de archivo diferente a LOG_ARCHIVE_DEST. Este par\u00e1metro se ha sustituido por LOG_ARCHIVE_DEST_n en Oracle8i Enterprise Edition. \n" +
        "Rango de Valores: Una cadena NULL, cualquier nombre de dispositivo o ruta de acceso v\u00e1lido, excepto particiones raw. \n" +
        "Valor por Defecto: NULL" },

    { "127"
      , "Descripci\u00f3n: LOG_ARCHIVE_FORMAT es \u00fatil s\u00f3lo cuando la base de datos est\u00e1 en modo ARCHIVE LOG. Se utiliza una cadena de texto con variables %s (n\u00famero de secuencias log) y %t (n\u00famero de thread) para especificar un nombre de archivo \u00fanico para archivos redo log archivados. Esta cadena se agrega al par\u00e1metro LOG_ARCHIVE_DEST. \n" +
        "Rango de Valores: Cualquier nombre de archivo v\u00e1lido. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "128"
      , "Descripci\u00f3n: Especifica el n\u00famero de procesos ARCH necesarios. Este valor se eval\u00faa al iniciar la instancia, si LOG_ARCHIVE_START = TRUE o cuando el proceso ARCH se  llama mediante la sintaxis SQL*Plus o SQL. \n" +
        "Rango de Valores: Cualquier n\u00famero entero de 1 a 10 incluidos. \n" +
        "Valor por Defecto: 1" },

    { "129"
      , "Descripci\u00f3n: Define el n\u00famero m\u00ednimo de destinos en los que se debe copiar el archivo log antes de poder sobrescribirlo. Este valor debe ser mayor o igual que el n\u00famero de destinos MANDATORY de LOG_ARCHIVE_DEST_n. \n" +
        "Rango de Valores: 1 - 5 (restringido a 1-2 cuando se utiliza con LOG_ARCHIVE_DEST y LOG_ARCHIVE_DUPLEX_DEST). \n" +
        "Valor por Defecto: 1" },

    { "130"
      , "Descripci\u00f3n: Aplicable s\u00f3lo cuando la base de datos est\u00e1 en modo ARCHIVE LOG. Especifica si los redo logs se copian de forma manual o autom\u00e1tica. El valor recomendado es TRUE, que realiza el archivado de forma autom\u00e1tica; de lo contrario se necesita la intervenci\u00f3n manual al utilizar el comando ALTER SYSTEM ARCHIVE LOG ... para evitar que se bloquee la instancia. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "131"
      , "Descripci\u00f3n: Especifica si todos los bloques de redo log tendr\u00e1n un total de control calculado antes de escribirlos en el log actual (si el par\u00e1metro COMPATIBILITY >= 7.2.0). Defina este par\u00e1metro en TRUE s\u00f3lo siguiendo el consejo del personal de los Servicios de Soporte Oracle para diagnosticar problemas de corrupci\u00f3n de datos. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "132"
      , "Descripci\u00f3n: Especifica la cantidad de memoria, en bytes, utilizada para almacenar entradas redo de buffer antes de que LGWR las escriba en un archivo redo log. Las entradas redo mantienen un registro de los cambios realizados en los bloques de la base de datos. Los valores mayores que 65536 podr\u00edan reducir la E/S del archivo redo log, especialmente en sistemas con transacciones numerosas o largas. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: M\u00e1ximo 500 K o 128 K * CPU_COUNT, el que sea mayor" },

    { "133"
      , "Descripci\u00f3n: Especifica el n\u00famero de bloques del sistema operativo, que no sean bloques de la base de datos, que se deben escribir en un archivo redo log antes de que se produzca un punto de control. Los puntos de control se producir\u00e1n en un cambio de log independientemente de este valor. Un valor inferior puede disminuir el tiempo necesario para la recuperaci\u00f3n de la instancia pero podr\u00eda provocar una excesiva actividad en el disco. \n" +
        "Rango de Valores: Ilimitado (especificar 0 para desactivar el par\u00e1metro). \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "134"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de segundos antes de que se produzca otro punto de control. Si especifica un valor de 0 para el timeout desactivar\u00e1 los puntos de control basados en el tiempo. Un valor inferior puede reducir el tiempo de recuperaci\u00f3n de la instancia pero podr\u00eda provocar una excesiva actividad en el disco. \n" +
        "Rango de Valores: 0 - ilimitado. \n" +
        "Valor por Defecto: 1800 segundos" },

    { "135"
      , "Descripci\u00f3n: Permite registrar la informaci\u00f3n de punto de control en el archivo de alertas. Este par\u00e1metro es \u00fatil para determinar si los puntos de control se producen en la frecuencia deseada. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "136"
      , "Descripci\u00f3n: Convierte un nombre de archivo log de la base de datos primaria en el nombre de archivo y ruta de acceso equivalentes de la base de datos en espera. Cuando se agrega un archivo log a la base de datos primaria, se debe agregar un archivo correspondiente en la base de datos en espera. Este par\u00e1metro se ha sustituido por LOG_FILE_NAME_CONVERT en Oracle8. \n" +
        "Rango de Valores: Cualquier ruta de acceso/nombres de archivo v\u00e1lidos con el formato ''ruta de acceso/nombre de archivo del archivo log primario'', ''ruta de acceso/nombre de archivo del archivo log en espera'' \n" +
        "Valor por Defecto: NULL" },

    { "137"
      , "Descripci\u00f3n: Convierte un nombre de archivo log de la base de datos primaria en el nombre de archivo y ruta de acceso equivalentes de la base de datos en espera. Cuando se agrega un archivo log a la base de datos primaria, se debe agregar un archivo correspondiente en la base de datos en espera. Este par\u00e1metro sustituye el par\u00e1metro LOG_FILE_NAME_CONVERT en Oracle7. \n" +
        "Rango de Valores: Cualquier ruta de acceso/nombres de archivo v\u00e1lidos con el formato ''ruta de acceso/nombre de archivo del archivo log primario'', ''ruta de acceso/nombre de archivo del archivo log en espera'' \n" +
        "Valor por Defecto: NULL" },

    { "138"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de archivos redo log que la instancia puede abrir. Tambi\u00e9n proporciona un l\u00edmite superior a los n\u00fameros de grupo que se pueden especificar al emitir comandos relacionados con el log. La reducci\u00f3n del valor puede disminuir el tama\u00f1o de SGA. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 2 - 255 (debe ser como m\u00ednimo MAXLOGFILES*MAXLOGMEMBERS) \n" +
        "Valor por Defecto: 255" },

    { "139"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de bloqueos internos de copia de buffer de redo disponibles para escribir entradas de log simult\u00e1neamente. Para obtener un buen rendimiento en sistemas de varios procesadores, utilice el doble de bloqueos internos de copia de redo que de CPU. Para un sistema de un solo procesador, def\u00ednalo en cero. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 (ning\u00fan bloqueo interno de copia de redo) - ilimitado. \n" +
        "Valor por Defecto: CPU_COUNT" },

    { "140"
      , "Descripci\u00f3n: Especifica el tama\u00f1o m\u00e1ximo de escritura de buffer de log, en bytes, realizada por el bloqueo interno de asignaci\u00f3n de redo. Un tama\u00f1o superior a \u00e9ste llamar\u00e1 a una escritura de bloqueo interno de copia de buffer de redo si LOG_SIMULTANEOUS_COPIES >= 0. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "141"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que especifica la cantidad m\u00e1xima de tiempo (en cent\u00e9simas de segundo) permitido antes de que LGWR refresque el n\u00famero de cambio del sistema (SCN) que contiene el SGA de una instancia. \u00c9ste es un par\u00e1metro de rendimiento que se debe cambiar con poca frecuencia, puesto que es posible que el SCN no se refresque en el tiempo. \n" +
        "Rango de Valores: 0 - 90000 \n" +
        "Valor por Defecto: 700" },

    { "142"
      , "Descripci\u00f3n: Especifica el tama\u00f1o m\u00e1ximo de cada archivo de rastreo. Cambie este l\u00edmite si cree que los archivos de rastreo pueden ocupar demasiado espacio. Especifique UNLIMITED si los archivos de volcado pueden tener el tama\u00f1o m\u00e1ximo que permite el sistema operativo. \n" +
        "Rango de Valores: 0 - ilimitado (puede estar seguido de 'K' o 'M') \n" +
        "Valor por Defecto: 10000 bloques" },

    { "143"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de roles de base de datos que un usuario puede activar, incluidos los subroles. El n\u00famero real de roles que un usuario puede activar es 2 m\u00e1s el valor de MAX_ENABLED_ROLES, puesto que cada usuario tiene dos roles adicionales, PUBLIC y el propio rol del usuario. \n" +
        "Rango de Valores: 0 - 148 \n" +
        "Valor por Defecto: 20" },

    { "144"
      , "Descripci\u00f3n: Especifica el tama\u00f1o m\u00e1ximo de la cach\u00e9 de segmento de rollback en la SGA. El n\u00famero especificado indica el n\u00famero m\u00e1ximo de segmentos de rollback que una instancia puede mantener en l\u00ednea (es decir, con el estado INUSE) simult\u00e1neamente. \n" +
        "Rango de Valores: 2 - 65535 \n" +
        "Valor por Defecto: m\u00e1ximo (30, TRANSACTIONS/TRANSACTIONS_PER_ROLLBACK_SEGMENT)" },

    { "145"
      , "Descripci\u00f3n: Controla el n\u00famero de derivaciones de una transacci\u00f3n distribuida. Si se define MAX_TRANSACTION_BRANCHES en un valor inferior, se reduce ligeramente la memoria de pool compartido de acuerdo con MAX_TRANSACTION_BRANCHES * DISTRIBUTED_TRANSACTIONS * 72 bytes. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 1 - 32 \n" +
        "Valor por Defecto: 8" },

    { "146"
      , "Descripci\u00f3n: Configura el n\u00famero y el tipo de distribuidores para configurar un entorno compartido mediante el servidor compartido. Se pueden especificar varias opciones para este par\u00e1metro, por lo que puede consultar la gu\u00eda del administrador espec\u00edfica de la versi\u00f3n de la base de datos Oracle y la Gu\u00eda del Administrador de Red de Oracle para obtener m\u00e1s informaci\u00f3n. Un ejemplo de valor de cadena es ''(PROTOCOL=TCP)(DISPATCHERS=3)''. \n" +
        "Rango de Valores: Especificaci\u00f3n de par\u00e1metros v\u00e1lida. \n" +
        "Valor por Defecto: NULL" },

    { "147"
      , "Descripci\u00f3n: Especifica la configuraci\u00f3n de listener para el servidor compartido. El proceso del listener necesita una direcci\u00f3n de listener para las solicitudes de conexi\u00f3n a cada protocolo de red utilizado en el sistema. Cada entrada debe tener un valor adyacente independiente a menos que MTS_MULTIPLE_LISTENERS=TRUE. Este par\u00e1metro se queda obsoleto a partir de 8.1.3 \n" +
        "Sintaxis: (ADDRESS=(PROTOCOL=tcp)(HOST=myhost)(PORT=7002)) \n" +
        "Valor por Defecto: NULL" },

    { "148"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de procesos del distribuidor que se pueden ejecutar simult\u00e1neamente en un entorno de servidor compartido. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: Si se han configurado los distribuidores, toma cualquier valor por defecto que sea mayor que 5 o el n\u00famero de distribuidores configurados" },

    { "149"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de procesos del servidor compartido que se pueden ejecutar simult\u00e1neamente en un entorno de servidor compartido. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 20" },

    { "150"
      , "Descripci\u00f3n: Especifica si se han especificado varias direcciones de listener con entradas individuales o una cadena ADDRESS_LIST. Cuando es TRUE, el par\u00e1metro MTS_LISTENER_ADDRESS se puede especificar como: \n   (ADDRESS_LIST=(ADDRESS=(PROTOCOL=tcp)(PORT=5000)(HOST=zeus)) \n" +
        "                 (ADDRESS=(PROTOCOL=decnet)(OBJECT=outa)(NODE=zeus)) \n" +
        "Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "151"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de ejemplo utilizado para calcular estad\u00edsticas de ratio del distribuidor. La cantidad de memoria utilizada es aproximadamente el tama\u00f1o de ejemplo * 8 bytes. Un ejemplo de sintaxis es MTS_RATE_LOG_SIZE=(IN_CONNECTS=4) (TOTAL_BUFFERS=32)(DEFAULTS=16). Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: DEFAULTS | EVENT_LOOPS | MESSAGES | SERVER_BUFFERS |  CLIENT_BUFFERS | TOTAL_BUFFERS | IN_CONNECTS | OUT_CONNECTS | RECONNECTS \n" +
        "Valor por Defecto: Cada valor especificado se define por defecto en 10" },

    { "152"
      , "Descripci\u00f3n: Especifica la escala a la que se muestran las estad\u00edsticas de ratio del distribuidor. Los valores se especifican en cent\u00e9simas de segundo. Un ejemplo de sintaxis es MTS_RATE_SCALE=''EVENT_LOOPS=6000)'', lo que significa que la estad\u00edstica de bucles del evento se mostrar\u00e1 cada minuto. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: DEFAULTS | EVENT_LOOPS | MESSAGES | SERVER_BUFFERS |  CLIENT_BUFFERS | TOTAL_BUFFERS | IN_CONNECTS | OUT_CONNECTS | RECONNECTS \n" +
        "Valor por Defecto: Cada valor especificado se define por defecto en 10" },

    { "153"
      , "Descripci\u00f3n: Especifica el n\u00famero de procesos del servidor para crear para un entorno de servidor compartido cuando se inicia una instancia. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 1" },

    { "154"
      , "Descripci\u00f3n: Par\u00e1metro del servidor compartido que especifica un nombre de servicio \u00fanico que se registra con un distribuidor para establecer conexiones a la base de datos. Para conectar a la base de datos incluso si no est\u00e1 disponible un distribuidor, defina un valor que sea igual que el nombre de la instancia. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: 0" },

    { "155"
      , "Descripci\u00f3n: Especifica el sistema de calendario que utiliza Oracle para los formatos de fecha. Por ejemplo, si NLS_CALENDAR est\u00e1 definido en 'Japon\u00e9s Imperial', el formato de fecha es 'E AA-MM-DD' y si la fecha es 15 de mayo de 1997, SYSDATE se muestra como 'H 09-05-15'. \n" +
        "Rango de Valores: Hijrah Ar\u00e1bico, Hijrah Ingl\u00e9s, Gregoriano, Japon\u00e9s Imperial, Persa, Oficial de la Rep\u00fablica China, Budista de Tailandia. \n" +
        "Valor por Defecto: Gregoriano" },

    { "156"
      , "Descripci\u00f3n: Evita el molesto proceso de utilizar NLS_SORT en sentencias SQL. Normalmente, la comparaci\u00f3n en la cl\u00e1usula WHERE es binaria, pero para la comparaci\u00f3n ling\u00fc\u00edstica, se necesita la funci\u00f3n NLSSORT. NLS_COMP se puede utilizar para indicar que las comparaciones deben ser ling\u00fc\u00edsticas de acuerdo con el par\u00e1metro de sesi\u00f3n NLS_SORT. \n" +
        "Rango de Valores: Cualquier cadena de caracteres de 10 bytes v\u00e1lida, seg\u00fan lo especificado en la Gu\u00eda de Soporte de Idioma Nacional espec\u00edfica de la versi\u00f3n de la base de datos Oracle . \n" +
        "Valor por Defecto: BINARY  " },

    { "157"
      , "Descripci\u00f3n: Especifica la cadena que se va a utilizar como s\u00edmbolo de divisa local para el elemento de formato de n\u00famero L. El valor por defecto de este par\u00e1metro lo determina NLS_TERRITORY. \n" +
        "Rango de Valores: Cualquier cadena de caracteres de 10 bytes v\u00e1lida, seg\u00fan lo especificado en la Gu\u00eda de Soporte de Idioma Nacional espec\u00edfica de la versi\u00f3n de la base de datos Oracle. \n" +
        "Valor por Defecto: Derivado de NLS_TERRITORY" },

    { "158"
      , "Descripci\u00f3n: Especifica el formato de fecha por defecto que se va a utilizar con las funciones TO_CHAR y TO_DATE. El valor por defecto de este par\u00e1metro lo determina NLS_TERRITORY. El valor de este par\u00e1metro puede ser cualquier m\u00e1scara de formato de fecha v\u00e1lida entre comillas. Por ejemplo: ''MMM/DD/AAAA''. \n" +
        "Rango de Valores: Cualquier m\u00e1scara de formato de fecha v\u00e1lida que no exceda una longitud fija. \n" +
        "Valor por Defecto: Derivado" },

    { "159"
      , "Descripci\u00f3n: Especifica el idioma para escribir los nombres de d\u00eda y mes y las abreviaturas de fecha (AM, PM, aC, dC). El valor por defecto de este par\u00e1metro es el idioma especificado por NLS_LANGUAGE. \n" +
        "Rango de Valores: Cualquier valor de NLS_LANGUAGE v\u00e1lido. \n" +
        "Valor por Defecto: Valor de NLS_LANGUAGE" },

    { "160"
      , "Descripci\u00f3n: Se utiliza para sustituir el s\u00edmbolo de divisa dual por defecto definido en NLS_TERRITORY. El s\u00edmbolo de divisa dual por defecto se utiliza cuando este par\u00e1metro no est\u00e1 definido; de lo contrario, se inicia una nueva sesi\u00f3n con el valor como s\u00edmbolo de divisa dual. \n" +
        "Rango de Valores: Cualquier nombre de formato v\u00e1lido. \n" +
        "Valor por Defecto: S\u00edmbolo de divisa dual" },

    { "161"
      , "Descripci\u00f3n: Especifica la cadena que se va a utilizar como s\u00edmbolo de divisa internacional para el elemento de formato de n\u00famero C. El valor por defecto de este par\u00e1metro lo determina NLS_TERRITORY. \n" +
        "Rango de Valores: Cualquier valor de NLS_TERRITORY v\u00e1lido. \n" +
        "Valor por Defecto: Derivado de NLS_TERRITORY" },

    { "162"
      , "Descripci\u00f3n: Especifica el idioma por defecto de la base de datos, que se utiliza para mensajes, nombres de d\u00eda y mes, s\u00edmbolos para aC, dC, AM y PM, y el mecanismo de ordenaci\u00f3n por defecto. Ejemplos de idiomas soportados son el ingl\u00e9s americano, el franc\u00e9s y el japon\u00e9s. \n" +
        "Rango de Valores: Cualquier nombre de idioma v\u00e1lido. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "163"
      , "Descripci\u00f3n: Especifica los caracteres que se van a utilizar como separador de grupos y decimales. El separador de grupos es el car\u00e1cter que separa grupos de enteros (como, por ejemplo, miles, millones, etc.). El decimal separa la parte entera de un n\u00famero de la parte decimal. El formato es <car\u00e1cter_decimal><separador_grupo>. \n" +
        "Rango de Valores: Cualquier car\u00e1cter de un solo byte, excepto '+', '-', '<', '>' \n" +
        "Valor por Defecto: Derivado de NLS_TERRITORY" },

    { "164"
      , "Descripci\u00f3n: Especifica la secuencia de intercalaci\u00f3n para consultas ORDER BY. Para ordenaciones binarias, la secuencia de intercalaci\u00f3n para consultas ORDER BY est\u00e1 basada en el valor num\u00e9rico. Para ordenaciones ling\u00fc\u00edsticas, se necesita una exploraci\u00f3n de tabla completa para intercalar los datos en el orden de la ordenaci\u00f3n ling\u00fc\u00edstica que se ha definido. \n" +
        "Rango de Valores: BINARY o nombre de definici\u00f3n ling\u00fc\u00edstica v\u00e1lido. \n" +
        "Valor por Defecto: Derivado de NLS_LANGUAGE" },

    { "165"
      , "Descripci\u00f3n: Especifica las reglas de nomenclatura para la numeraci\u00f3n de d\u00edas y semanas, el formato de fecha por defecto, el separador de grupos y car\u00e1cter decimal por defecto y los s\u00edmbolos de divisa local e ISO por defecto. Los territorios soportados incluyen Estados Unidos de Am\u00e9rica, Francia y Jap\u00f3n. Para obtener m\u00e1s informaci\u00f3n sobre todos los territorios, consulte la Gu\u00eda de Soporte de Idioma Nacional espec\u00edfica de la versi\u00f3n de la base de datos Oracle. \n" +
        "Rango de Valores: Cualquier nombre de territorio v\u00e1lido. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "166"
      , "Descripci\u00f3n: Especifica un valor de cadena que define el valor por defecto para el tipo de dato TIME que contiene los campos de fecha/hora HOUR, MINUTE y SECOND. \n" +
        "Sintaxis: TIME '09:26:50' (Almacena valores de 7 bytes). \n" +
        "Valor por Defecto: Derivado de NLS_TERRITORY" },

    { "167"
      , "Descripci\u00f3n: Especifica un par de valores (UTC,TZD) que define el valor por defecto para el tipo de dato TIME WITH TIME ZONE que contiene los campos de fecha/hora HOUR, MINUTE, SECOND, TIMEZONE_HOUR y TIMEZONE_MINUTE. UTC es la hora universal y TZD es la zona horaria local. \n" +
        "Sintaxis: TIME '09:26:50.20+ 02:00' (Almacena valores de 9 bytes). \n" +
        "Valor por Defecto: Derivado de NLS_TERRITORY " },

    { "168"
      , "Descripci\u00f3n: Similar a NLS_TIME_FORMAT, pero define el valor por defecto para el tipo de dato TIMESTAMP que almacena los valores YEAR, MONTH y DAY de una fecha, as\u00ed como los valores de hora HOUR, MINUTE y SECOND. \n" +
        "Sintaxis: TIMESTAMP '1997-01-31 09:26:50.10' (Almacena valores de 11 bytes). \n" +
        "Valor por Defecto: Derivado de NLS_TERRITORY" },

    { "169"
      , "Descripci\u00f3n: Similar a NLS_TIME_TZ_FORMAT, donde un par de valores especifica el valor por defecto para el tipo de dato TIMESTAMP que almacena los valores YEAR, MONTH y DAY de una fecha, as\u00ed como los valores de hora HOUR, MINUTE y SECOND y los valores de TIMEZONE_HOUR y TIMEZONE_MINUTE. \n" +
        "Sintaxis: TIMESTAMP '1997- 01- 31 09:26:50+ 02: 00' (Almacena valores de 13 bytes). \n" +
        "Valor por Defecto: Derivado de NLS_TERRITORY" },

    { "170"
      , "Descripci\u00f3n: Se utiliza principalmente para la migraci\u00f3n de Oracle7 a Oracle8i. Si es TRUE, los privilegios SYSTEM, como, por ejemplo, SELECT ANY TABLE, no restringen el acceso a los objetos del esquema SYS (comportamiento de Oracle7). Si es FALSE, los usuarios s\u00f3lo pueden acceder a estos objetos en el esquema SYS cuando se les han otorgado los roles SELECT_CATALOG_ROLE, EXECUTE_CATALOG_ROLE o DELETE_CATALOG_ROLE. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "171"
      , "Descripci\u00f3n: Especifica el porcentaje de tama\u00f1o de cach\u00e9 \u00f3ptimo en que la cach\u00e9 del objeto de sesi\u00f3n puede sobrepasar al tama\u00f1o \u00f3ptimo; el tama\u00f1o m\u00e1ximo es igual que el tama\u00f1o \u00f3ptimo m\u00e1s el producto de este porcentaje y el tama\u00f1o \u00f3ptimo. Cuando el tama\u00f1o de cach\u00e9 excede el m\u00e1ximo, el sistema intentar\u00e1 reducir la cach\u00e9 al tama\u00f1o \u00f3ptimo. \n" +
        "Rango de Valores: 0% al m\u00e1ximo que depende del sistema operativo. \n" +
        "Valor por Defecto: 10%" },

    { "172"
      , "Descripci\u00f3n: Especifica el tama\u00f1o al que se reduce la cach\u00e9 del objeto de sesi\u00f3n cuando el tama\u00f1o de la cach\u00e9 excede el m\u00e1ximo. \n" +
        "Rango de Valores: 10 K al m\u00e1ximo que depende del sistema operativo. \n" +
        "Valor por Defecto: 100 K" },

    { "173"
      , "Descripci\u00f3n: Especifica un valor para el directorio ra\u00edz de GMS. Este par\u00e1metro se queda obsoleto a partir de 8.1.3 \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "174"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de cursores abiertos (\u00e1reas de contexto) que puede tener una sesi\u00f3n al mismo tiempo y restringe el tama\u00f1o de cach\u00e9 de cursores de PL/SQL que PL/SQL utiliza para evitar volver a analizar las sentencias que un usuario ha vuelto a ejecutar. Defina este valor lo suficientemente alto como para evitar que las aplicaciones se queden sin cursores abiertos. \n" +
        "Rango de Valores: 1 - l\u00edmite del sistema operativo. \n" +
        "Valor por Defecto: 64" },

    { "175"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de conexiones abiertas simult\u00e1neas a bases de datos remotas en una sesi\u00f3n. El valor debe ser igual o exceder el n\u00famero de bases de datos a las que se hace referencia en una sola sentencia SQL que hace referencia a varias bases de datos, de forma que todas puedan estar abiertas para ejecutar la sentencia. \n" +
        "Rango de Valores: 0 - 255 (Si es 0, no se permiten transacciones distribuidas). \n" +
        "Valor por Defecto: 4" },

    { "176"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de conexiones abiertas migrables para aplicaciones XA. Las transacciones XA utilizan conexiones abiertas migrables de forma que las conexiones se almacenan en cach\u00e9 despu\u00e9s de confirmar una transacci\u00f3n. Las transacciones pueden compartir conexiones si el usuario que cre\u00f3 la conexi\u00f3n es el mismo que posee la transacci\u00f3n. \n" +
        "Rango de Valores: 0 - UB4MAXVAL \n" +
        "Valor por Defecto: 4" },

    { "177"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que permite particionar instancias para fines de control y administraci\u00f3n. El valor determina las instancias que devuelven informaci\u00f3n en una consulta de visualizaci\u00f3n fija GV$. Si no se especifica ninguna instancia y una visualizaci\u00f3n GV$ es una consulta, se devuelve un error. Este par\u00e1metro se queda obsoleto a partir de 8.1.3 \n" +
        "Rango de Valores: Una cadena que represente un nombre de grupo. \n" +
        "Valor por Defecto: Todas las instancias activas" },

    { "178"
      , "Descripci\u00f3n: Permite modificar par\u00e1metros init.ora que controlan el comportamiento del optimizador. \n" +
        "Rango de Valores: Consulte Oracle Database Performance Tuning Guide and Reference Manual." },

    { "179"
      , "Descripci\u00f3n: Ajusta las suposiciones del optimizador basado en costos para las que el porcentaje de bloques de \u00edndice se espera que est\u00e9 en la cach\u00e9 de buffers para uniones de bucles anidados. Esto afecta al costo de la ejecuci\u00f3n de una uni\u00f3n de bucles anidados en la que se utiliza un \u00edndice. Si se define este par\u00e1metro en un valor superior, la uni\u00f3n de bucles anidados parece menos costosa al optimizador. \n" +
        "Rango de Valores: 0 - 100%. \n" +
        "Valor por Defecto: 0" },

    { "180"
      , "Descripci\u00f3n: Se utiliza para ajustar el rendimiento del optimizador cuando se considera que hay demasiadas o muy pocas rutas de acceso al \u00edndice. Un valor inferior aumenta las posibilidades de que el optimizador seleccione un \u00edndice. Es decir, si se define en 50 por ciento, la ruta de acceso a \u00edndice parecer\u00e1 la mitad de costosa de lo normal. \n" +
        "Rango de Valores: 1 - 10000 \n" +
        "Valor por Defecto: 100 (El costo normal para una ruta de acceso a \u00edndice)" },

    { "181"
      , "Descripci\u00f3n: Restringe el n\u00famero de permutaciones de tabla que tendr\u00e1 en cuenta el optimizador al analizar consultas con grandes uniones. Esto puede ayudar a garantizar que los tiempos de an\u00e1lisis de consultas permanecen dentro de unos l\u00edmites aceptables, a costa de no buscar el mejor plan. Un valor menor que 1000 debe garantizar tiempos de an\u00e1lisis de muy pocos segundos o menos. \n" +
        "Rango de Valores: 4-2^32 (~4.300 millones). \n" +
        "Valor por Defecto: 80.000" },

    { "182"
      , "Descripci\u00f3n: Especifica el comportamiento del optimizador. Cuando se define en RULE, se utiliza el optimizador basado en reglas a menos que la consulta contenga indicaciones. Cuando se define en CHOOSE, se utiliza el optimizador basado en costos a menos que las tablas de la sentencia no contengan estad\u00edsticas. ALL_ROWS o FIRST_ROWS siempre utilizan el optimizador basado en costos. \n" +
        "Rango de Valores: RULE | CHOOSE | FIRST_ROWS | ALL_ROWS \n" +
        "Valor por Defecto: CHOOSE" },

    { "183"
      , "Descripci\u00f3n: Par\u00e1metro interno que no se debe modificar de forma general. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "184"
      , "Descripci\u00f3n: Especifica la cantidad de paralelismo que utiliza el optimizador en las funciones de costo. El optimizador selecciona el mejor plan en serie para valores bajos (lo que favorece los \u00edndices). Para valores superiores, el optimizador utiliza el grado de paralelismo de cada objeto al calcular el costo de una operaci\u00f3n de exploraci\u00f3n de tabla completa. \n" +
        "Rango de Valores: 0 - 100 \n" +
        "Valor por Defecto: 100" },

    { "185"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de tablas de un bloque de consultas para el que el optimizador tendr\u00e1 en cuenta \u00f3rdenes de uni\u00f3n con productos cartesianos. Esto puede evitar que el optimizador dedique demasiado tiempo a \u00f3rdenes de uni\u00f3n sub\u00f3ptima. \n" +
        "Rango de Valores: Un valor entero. \n" +
        "Valor por Defecto: 5" },

    { "186"
      , "Descripci\u00f3n: Especifica el nombre de recopilaci\u00f3n de Oracle Trace y se utiliza en los nombres de archivo de salida (archivo de definici\u00f3n de recopilaci\u00f3n .cdf y archivo de recopilaci\u00f3n de datos .dat). Si este par\u00e1metro no es nulo y ORACLE_TRACE_ENABLE = TRUE, se iniciar\u00e1 una recopilaci\u00f3n de Oracle Trace por defecto hasta que este valor se vuelva a definir como NULL. \n" +
        "Rango de Valores: Un nombre de recopilaci\u00f3n v\u00e1lido de una longitud de hasta 16 caracteres (excepto para plataformas que exigen nombres de archivo de 8 caracteres). \n" +
        "Valor por Defecto: NULL" },

    { "187"
      , "Descripci\u00f3n: Especifica el nombre de la ruta de acceso del directorio donde est\u00e1n ubicados los archivos de definici\u00f3n de recopilaci\u00f3n (.cdf) y de recopilaci\u00f3n de datos (.dat) de Oracle Trace. \n" +
        "Rango de Valores: Nombre de la ruta de acceso del directorio completa. \n" +
        "Valor por Defecto: Espec\u00edfico del sistema operativo (normalmente ORACLE_HOME/otrace/admin/cdf)" },

    { "188"
      , "Descripci\u00f3n: Especifica el tama\u00f1o m\u00e1ximo, en bytes, del archivo de recopilaci\u00f3n de Oracle Trace. Una vez que el archivo de recopilaci\u00f3n alcanza este m\u00e1ximo, la recopilaci\u00f3n se desactiva. Cuando el rango de valores es cero, no hay l\u00edmite de tama\u00f1o. \n" +
        "Rango de Valores: 0 - 4294967295 \n" +
        "Valor por Defecto: 5242880" },

    { "189"
      , "Descripci\u00f3n: Para activar las recopilaciones de Oracle Trace para el servidor, defina este valor en TRUE. De esta forma, Oracle Trace se puede utilizar para ese servidor. Para iniciar una recopilaci\u00f3n, especifique un valor no nulo para ORACLE_TRACE_COLLECTION_NAME o utilice Oracle Trace Manager. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "190"
      , "Descripci\u00f3n: Especifica el nombre del archivo de definici\u00f3n de producto de Oracle Trace (archivo .fdf). Este archivo contiene informaci\u00f3n de definici\u00f3n para todos los eventos y elementos de datos que se pueden recopilar para productos que utilizan la API de recopilaci\u00f3n de datos de Oracle Trace. Oracle recomienda utilizar el archivo por defecto ORCLED.FDF. \n" +
        "Rango de Valores: Un nombre de utilidad v\u00e1lido de una longitud de hasta 16 caracteres. \n" +
        "Valor por Defecto: oracled" },

    { "191"
      , "Descripci\u00f3n: Especifica el nombre de la ruta de acceso del directorio donde est\u00e1n ubicados los archivos de definici\u00f3n de la utilidad Oracle TRACE (.fdf). \n" +
        "Rango de Valores: Nombre de la ruta de acceso del directorio completa. \n" +
        "Valor por Defecto: ORACLE_HOME/otrace/admin/fdf/ (depende del sistema operativo)" },

    { "192"
      , "Descripci\u00f3n: Autentica los usuarios que se conectan al servidor utilizando la contrase\u00f1a y el nombre de cuenta del sistema operativo del usuario. El valor de este par\u00e1metro se concatena al principio de la cuenta del sistema operativo de cada usuario. Elimine los prefijos de la cuenta del sistema operativo especificando un valor nulo. \n" +
        "Rango de Valores: Cualquier identificador. \n" +
        "Valor por Defecto: Espec\u00edfico del sistema operativo (normalmente 'OPS$')" },

    { "193"
      , "Descripci\u00f3n: Determina si el sistema operativo o la base de datos identifica los roles de cada usuario. Si es TRUE, el sistema operativo gestiona completamente los permisos de rol de todos los usuarios de la base de datos. De lo contrario, la base de datos identifica y gestiona los roles. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "194"
      , "Descripci\u00f3n: Activa o desactiva un algoritmo adaptativo dise\u00f1ado para mejorar el rendimiento en entornos de varios usuarios mediante una ejecuci\u00f3n en paralelo. Realiza esta acci\u00f3n en el inicio de la consulta mediante la reducci\u00f3n autom\u00e1tica del grado de paralelismo solicitado basado en la carga del sistema. Es adecuado cuando PARALLEL_AUTOMATIC_TUNING = TRUE. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: Si PARALLEL_AUTOMATIC_TUNING = TRUE, es TRUE, en otros casos es FALSE" },

    { "195"
      , "Descripci\u00f3n: Si es TRUE, Oracle determinar\u00e1 los valores por defecto para los par\u00e1metros que controlan la ejecuci\u00f3n en paralelo. Adem\u00e1s de definir este par\u00e1metro, debe configurar el paralelismo para las tablas del sistema. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "196"
      , "Descripci\u00f3n: Puede proporcionar una mejora del rendimiento para grandes juegos de resultados que se est\u00e1n uniendo a un juego peque\u00f1o (el tama\u00f1o se mide en bytes, no en filas) utilizando una uni\u00f3n hash o de fusi\u00f3n. Si es TRUE, el optimizador puede enviar cada fila del juego de resultados peque\u00f1o a cada base de datos de cluster que procesa filas en el juego m\u00e1s grande. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "197"
      , "Descripci\u00f3n: Especifica el n\u00famero de instancias por defecto para dividir una tabla en el procesamiento de la consulta paralela. El valor de este par\u00e1metro se utiliza si se ha especificado INSTANCES DEFAULT en la cl\u00e1usula PARALLEL de una definici\u00f3n de tabla. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 - n\u00famero de instancias. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "198"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de los mensajes para la ejecuci\u00f3n en paralelo (consulta paralela, PDML, recuperaci\u00f3n en paralelo y replicaci\u00f3n). Los valores mayores que 2048 o 4096 necesitan un pool compartido m\u00e1s grande. Si PARALLEL_AUTOMATIC_TUNING = TRUE, los buffers de mensajes se asignan fuera del pool grande. \n" +
        "Rango de Valores: 2148 - infinito. \n" +
        "Valor por Defecto: Normalmente 2148 si PARALLEL_AUTOMATIC_TUNING es FALSE o 4096 si PARALLEL_AUTOMATIC_TUNING es TRUE (Depende del sistema operativo)." },

    { "199"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que se utiliza para identificar el grupo de instancias paralelas utilizado para originar esclavos de ejecuci\u00f3n en paralelo. Las operaciones paralelas originar\u00e1n esclavos de ejecuci\u00f3n en paralelo s\u00f3lo en instancias que especifican un grupo coincidente en el par\u00e1metro INSTANCE_GROUPS. \n" +
        "Rango de Valores: Una cadena que represente un nombre de grupo. \n" +
        "Valor por Defecto: Grupo que consta de todas las instancias activas actualmente" },

    { "200"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de servidores de ejecuci\u00f3n en paralelo o procesos de recuperaci\u00f3n en paralelo para una instancia. El n\u00famero de servidores de consultas asignados en el inicio de la instancia aumentar\u00e1 a este n\u00famero seg\u00fan las peticiones. \n" +
        "Rango de Valores: 0 - 256 \n" +
        "Valor por Defecto: Depende de CPU_COUNT, PARALLEL_AUTOMATIC_TUNING y PARALLEL_ADAPTIVE_MULTI_USER" },

    { "201"
      , "Descripci\u00f3n: Especifica la cantidad m\u00ednima permanente de memoria que se asignar\u00e1 desde el pool compartido para utilizar para los mensajes de ejecuci\u00f3n en paralelo. La memoria se asigna en el inicio de la instancia si PARALLEL_MIN_SERVERS es un valor distinto de cero. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 - (SHARED_POOL_SIZE * 0.9) \n" +
        "Valor por Defecto: N\u00famero de CPU * PARALLEL_MAX_SERVERS * 1.5 * (tama\u00f1o de buffer de mensajes del sistema operativo o n\u00famero de CPU * 5 * 1.5 * (tama\u00f1o del mensaje del sistema operativo))" },

    { "202"
      , "Descripci\u00f3n: Especifica el porcentaje m\u00ednimo de threads necesarios para la ejecuci\u00f3n en paralelo. Defina este par\u00e1metro para garantizar que si no hay esclavos de la consulta adecuados disponibles para la ejecuci\u00f3n en paralelo, se muestra un mensaje de error y la consulta no se ejecuta de forma secuencial. \n" +
        "Rango de Valores: 0 - 100 \n" +
        "Valor por Defecto: 0, lo que indica que no se ha utilizado este par\u00e1metro. " },

    { "203"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00ednimo de procesos del servidor de consultas que Oracle crea cuando se inicia la instancia para la ejecuci\u00f3n en paralelo. \n" +
        "Rango de Valores: 0 - PARALLEL_MAX_SERVERS. \n" +
        "Valor por Defecto: 0" },

    { "204"
      , "Descripci\u00f3n: Defina PARALLEL_SERVER en TRUE para activar la opci\u00f3n Base de Datos de Cluster. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "205"
      , "Descripci\u00f3n: Especifica la cantidad de tiempo de inactividad, en minutos, despu\u00e9s del cual Oracle termina un proceso del servidor de consultas. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 - ilimitado. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "206"
      , "Descripci\u00f3n: N\u00famero de instancias configuradas actualmente. Se utiliza para especificar el tama\u00f1o de las estructuras SGA que dependen del n\u00famero de instancias configuradas. Si se define este par\u00e1metro correctamente, se mejorar\u00e1 el uso de memoria de SGA. Se calculan varios par\u00e1metros utilizando este n\u00famero. \n" +
        "Rango de Valores: Cualquier valor distinto de cero. \n" +
        "Valor por Defecto: 1" },

    { "207"
      , "Descripci\u00f3n: Describe el n\u00famero de procesos o threads que puede manejar una CPU durante la ejecuci\u00f3n en paralelo y para ajustar los algoritmos adaptivos paralelos y de equilibrio de carga. Se debe disminuir este n\u00famero si parece que la m\u00e1quina est\u00e1 sobrecargada cuando se ejecuta una consulta representativa. \n" +
        "Rango de Valores: Cualquier valor distinto de cero. \n" +
        "Valor por Defecto: Depende del sistema operativo (normalmente 2)" },

    { "208"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que especifica la cantidad m\u00e1xima de tiempo, en segundos, que puede transcurrir antes de que una sesi\u00f3n, ejecutando una operaci\u00f3n paralela (DML o DDL), sufra un timeout. Esto ocurre cuando una sesi\u00f3n necesita un recurso que est\u00e1 en otra sesi\u00f3n, lo que podr\u00eda indicar un interbloqueo. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 al m\u00e1ximo del sistema operativo. \n" +
        "Valor por Defecto: 300" },

    { "209"
      , "Descripci\u00f3n: Si PARTITION_VIEW_ENABLED se define en TRUE, el optimizador elimina (o salta) entidades superfluas de accesos a tablas innecesarios en una vista de partici\u00f3n. Este par\u00e1metro tambi\u00e9n cambia la forma en la que el optimizador basado en costos calcula estad\u00edsticas en una vista de partici\u00f3n a partir de las estad\u00edsticas de tablas subyacentes. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "210"
      , "Descripci\u00f3n: Par\u00e1metro para uso interno solamente. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: Depende del sistema operativo (/devices/pseudo/pw@0:pw)" },

    { "211"
      , "Descripci\u00f3n: Par\u00e1metro interno que no se debe modificar de forma general. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "212"
      , "Descripci\u00f3n: Define el nivel de compatibilidad para PL/SQL. Cuando es FALSE, se fuerza el comportamiento de PL/SQL V3 y no est\u00e1 permitido el comportamiento de V2; de lo contrario, se aceptan ciertos comportamientos de PL/SQL V2 al ejecutar PL/SQL V3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "213"
      , "Descripci\u00f3n: Par\u00e1metro espec\u00edfico de la plataforma que, si es TRUE, carga todas las p\u00e1ginas de SGA en la memoria para permitir que la instancia alcance el m\u00e1ximo rendimiento r\u00e1pidamente. Esto puede aumentar el tiempo de inicio de la instancia y de conexi\u00f3n del usuario, pero puede reducir los fallos de p\u00e1gina en sistemas con memoria suficiente. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "214"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de procesos de usuario del sistema operativo que se pueden conectar simult\u00e1neamente a Oracle Server. Este valor debe tener en cuenta todos los procesos en segundo plano, como, por ejemplo, procesos de la cola de trabajos (SNP) y de ejecuci\u00f3n en paralelo (Pnnn). \n" +
        "Rango de Valores: 6 a un valor que depende del sistema operativo. \n" +
        "Valor por Defecto: Depende de PARALLEL_MAX_SERVERS" },

    { "215"
      , "Descripci\u00f3n: Activa o desactiva la transferencia de predicados de uni\u00f3n dentro de una vista. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "216"
      , "Descripci\u00f3n: Activa o desactiva la reescritura de consultas para vistas materializadas. Una vista materializada concreta s\u00f3lo est\u00e1 activada cuando el par\u00e1metro de sesi\u00f3n, la vista materializada individual y la optimizaci\u00f3n basada en costos est\u00e1n activados. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "217"
      , "Descripci\u00f3n: Grado de reescritura de consultas forzado por Oracle Server. Con ENFORCED, Oracle garantiza la consistencia y la integridad. Con TRUSTED, las reescrituras est\u00e1n permitidas utilizando relaciones declaradas. Con STALE_TOLERATED, las vistas materializadas se pueden seleccionar para la reescritura incluso si son inconsistentes con los datos subyacentes. \n" +
        "Rango de Valores: ENFORCED, TRUSTED, STALE_TOLERATED \n" +
        "Valor por Defecto: ENFORCED" },

    { "218"
      , "Descripci\u00f3n: Nombre distinguido del servidor de RDBMS. Se utiliza para recuperar roles de empresa de un servicio de directorios de empresa. Para obtener m\u00e1s informaci\u00f3n, consulte la gu\u00eda del administrador de seguridad avanzada espec\u00edfica de la versi\u00f3n de la base de datos Oracle para obtener m\u00e1s informaci\u00f3n. \n" +
        "Rango de Valores: Todos los valores de formato de nombre distinguido X.500. \n" +
        "Valor por Defecto: Ninguno" },

    { "219"
      , "Descripci\u00f3n: Se utiliza para acelerar determinadas operaciones, como, por ejemplo, el inicio de una base de datos muy grande en la que la mayor\u00eda de los datos est\u00e1n almacenados en tablespaces de s\u00f3lo lectura. Cuando es TRUE, se accede primero a los archivos de datos de los tablespaces de s\u00f3lo lectura cuando se leen los datos desde \u00e9stos. Consulte el manual de referencia de Oracle Server para obtener informaci\u00f3n sobre posibles efectos secundarios. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "220"
      , "Descripci\u00f3n: Especifica el n\u00famero de procesos que participan en la recuperaci\u00f3n de la instancia o del medio f\u00edsico. Un valor de cero o uno indica que un proceso va a realizar la recuperaci\u00f3n en serie. \n" +
        "Rango de Valores: Depende del sistema operativo (no puede exceder PARALLEL_MAX_SERVERS). \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "221"
      , "Descripci\u00f3n: Par\u00e1metro interno que no se debe modificar de forma general. Este par\u00e1metro se queda obsoleto a partir de 8.1.3 \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "222"
      , "Descripci\u00f3n: Se utiliza para especificar la forma en la que la base de datos maneja las dependencias para procedimientos almacenados PL/SQL remotos. Con TIMESTAMP, el procedimiento s\u00f3lo se ejecuta si el servidor y los registros de hora locales coinciden. Con SIGNATURE, el procedimiento se ejecuta si las firmas son seguras. \n" +
        "Rango de Valores: TIMESTAMP | SIGNATURE \n" +
        "Valor por Defecto: TIMESTAMP" },

    { "223"
      , "Descripci\u00f3n: Especifica si el sistema operativo o un archivo comprueban las contrase\u00f1as de usuarios con privilegios. Con NONE, Oracle ignora el archivo de contrase\u00f1as. Con EXCLUSIVE, se autentican todos los usuarios con privilegios utilizando el archivo de contrase\u00f1as de la base de datos. Con SHARED, muchas bases de datos comparten los usuarios del archivo de contrase\u00f1as de SYS e INTERNAL. \n" +
        "Rango de Valores: NONE | SHARED | EXCLUSIVE \n" +
        "Valor por Defecto: NONE" },

    { "224"
      , "Descripci\u00f3n: La definici\u00f3n de REMOTE_OS_AUTHENT en TRUE permite la autenticaci\u00f3n de clientes remotos con el valor de OS_AUTHENT_PREFIX. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "225"
      , "Descripci\u00f3n: La definici\u00f3n de REMOTE_OS_ROLES en TRUE permite al sistema operativo asignar roles a los clientes remotos. Cuando es FALSE, la base de datos identifica y gestiona los roles de los clientes remotos. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "226"
      , "Descripci\u00f3n: El seguimiento de dependencias es esencial para que el Servidor de Replicaci\u00f3n propague los cambios en paralelo. Cuando es FALSE, las operaciones de lectura/escritura de la base de datos se ejecutan m\u00e1s r\u00e1pido, pero no se produce informaci\u00f3n de dependencia de propagaci\u00f3n paralela para el Servidor de Replicaci\u00f3n. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE (activa el seguimiento de dependencias de lectura/escritura)" },

    { "227"
      , "Descripci\u00f3n: Determina si se fuerzan los l\u00edmites de recursos de los perfiles de base de datos. Si es FALSE, se desactiva el forzado de los l\u00edmites de recursos. Un valor de TRUE activa el forzado de los l\u00edmites de recursos. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "228"
      , "Descripci\u00f3n: Cuando se especifica, el gestor de recursos activar\u00e1 el plan y todos los descendientes (subplanes, directivas y grupos de consumidores) para la instancia. Si no se especifica, el gestor de recursos se desactiva, pero se puede activar utilizando el comando ALTER SYSTEM. \n" +
        "Rango de Valores: Cualquier cadena de caracteres v\u00e1lida. \n" +
        "Valor por Defecto: NULL" },

    { "229"
      , "Descripci\u00f3n: Especifica uno o m\u00e1s segmentos de rollback para adquirir durante el inicio de la instancia, incluso si el n\u00famero excede TRANSACTIONS / TRANSACTIONS_PER_ROLLBACK_SEGMENT. El formato es ROLLBACK_SEGMENTS = (rbseg_name [, rbseg_name] ... ) \n" +
        "Rango de Valores: Cualquier nombre de segmento de rollback que aparece en DBA_ROLLBACK_SEGS excepto SYSTEM. \n" +
        "Valor por Defecto: NULL (los segmentos de rollback p\u00fablicos se utilizan por defecto)" },

    { "230"
      , "Descripci\u00f3n: N\u00famero de cursores recursivos almacenados en cach\u00e9 que utiliza el gestor de cach\u00e9 de filas para seleccionarlas del diccionario de datos. Este par\u00e1metro se queda obsoleto a partir de 8.1.3 \n" +
        "Rango de Valores: 10 - 3300 \n" +
        "Valor por Defecto: 10" },

    { "231"
      , "Descripci\u00f3n: Especifica si los bloqueos de fila se adquieren cuando una tabla est\u00e1 actualizada o en el proceso de actualizaci\u00f3n. Con ALWAYS, los bloqueos de fila s\u00f3lo se adquieren cuando una tabla est\u00e1 actualizada. Con INTENT, s\u00f3lo se utilizan en SELECT FOR UPDATE, pero en el momento de la actualizaci\u00f3n se adquieren bloqueos de tabla. \n" +
        "Rango de Valores: ALWAYS | DEFAULT | INTENT \n" +
        "Valor por Defecto: ALWAYS" },

    { "232"
      , "Descripci\u00f3n: Especifica el n\u00famero de secuencias que se pueden almacenar en cach\u00e9 en SGA para el acceso inmediato. La simultaneidad m\u00e1s alta se alcanza cuando este valor est\u00e1 definido en el n\u00famero m\u00e1s alto posible de secuencias que se utilizar\u00e1n en una instancia al mismo tiempo. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 10 - 32000 \n" +
        "Valor por Defecto: 10" },

    { "233"
      , "Descripci\u00f3n: Especifica el n\u00famero de secuencias que se pueden almacenar en cach\u00e9 en SGA para el acceso inmediato. La simultaneidad m\u00e1s alta se alcanza cuando este valor est\u00e1 definido en el n\u00famero m\u00e1s alto posible de secuencias que se utilizar\u00e1n en una instancia al mismo tiempo. Este par\u00e1metro se queda obsoleto a partir de 7.3.4. \n" +
        "Rango de Valores: Cualquier valor entero. \n" +
        "Valor por Defecto: 7" },

    { "234"
      , "Descripci\u00f3n: Indica los tipos de cursores SQL que deben utilizar la funci\u00f3n de memoria reutilizable en serie. Si CURSOR_SPACE_FOR_TIME = TRUE, se ignora el valor SERIAL_REUSE y se trata como si estuviera definido en DISABLE o NULL. \n" +
        "Rango de Valores: DISABLE | SELECT | DML | PLSQL | ALL | NULL \n" +
        "Valor por Defecto: NULL" },

    { "235"
      , "Descripci\u00f3n: Determina si las consultas adquieren bloqueos de lectura a nivel de tabla, evitando cualquier actualizaci\u00f3n de lectura de objetos hasta que se confirme la transacci\u00f3n que contiene la consulta. Este modo de operaci\u00f3n proporciona lecturas repetibles y garantiza que dos consultas para los mismos datos dentro de la misma transacci\u00f3n vean los mismos valores. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "236"
      , "Descripci\u00f3n: Especifica nombres de servicios para la instancia que pueden utilizar los listeners de red de Oracle para identificar un \u00fanico servicio, como, por ejemplo, una base de datos concreta en un entorno replicado. Si el servicio no tiene ning\u00fan dominio, se agregar\u00e1 el par\u00e1metro DB_DOMAIN. \n" +
        "Sintaxis: SERVICE_NAMES = name1.domain, name2.domain \n" +
        "Valor por Defecto: DB_NAME.DB_DOMAIN si se ha definido" },

    { "237"
      , "Descripci\u00f3n: Especifica el n\u00famero de cursores de sesi\u00f3n en cach\u00e9. Cuando se analiza varias veces la misma sentencia SQL, el cursor de sesi\u00f3n se mueve a la cach\u00e9 de cursores de la sesi\u00f3n. Esto disminuye el tiempo de an\u00e1lisis, ya que el cursor est\u00e1 almacenado en cach\u00e9 y no necesita volver a abrirse. \n" +
        "Rango de Valores: 0 al valor que depende del sistema operativo. \n" +
        "Valor por Defecto: 0" },

    { "238"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de BFILE que se pueden abrir en cualquier sesi\u00f3n. Una vez que se alcanza este n\u00famero, los siguientes intentos para abrir m\u00e1s archivos en la sesi\u00f3n fallar\u00e1n. Este par\u00e1metro tambi\u00e9n depende del par\u00e1metro del sistema operativo MAX_OPEN_FILES. \n" +
        "Rango de Valores: 1 - el menor de (50, MAX_OPEN_FILES del nivel del sistema operativo). \n" +
        "Valor por Defecto: 10" },

    { "239"
      , "Descripci\u00f3n: Especifica el n\u00famero total de sesiones de usuario y del sistema. El n\u00famero por defecto es mayor que PROCESSES para permitir sesiones recursivas. \n" +
        "Rango de Valores: Cualquier valor entero. \n" +
        "Valor por Defecto: Derivado (1.1 * PROCESSES + 5)" },

    { "240"
      , "Descripci\u00f3n: Par\u00e1metro espec\u00edfico de UNIX que especifica si la informaci\u00f3n de SGA se vuelca en un archivo de memoria generado. Cuando es FULL, la SGA est\u00e1 incluida en el volcado de memoria. Cuando es PARTIAL, no se vuelca la SGA. \n" +
        "Rango de Valores: FULL | PARTIAL \n" +
        "Valor por Defecto: FULL" },

    { "241"
      , "Descripci\u00f3n: SHARED_MEMORY_ADDRESS y HI_SHARED_MEMORY_ADDRESS especifican la direcci\u00f3n inicial de SGA en tiempo de ejecuci\u00f3n. Muchas plataformas especifican la direcci\u00f3n inicial de SGA en tiempo de enlace (estos par\u00e1metros se ignoran en esas plataformas). Si estos par\u00e1metros son 0 o NULL, la direcci\u00f3n es espec\u00edfica de la plataforma. \n" +
        "Rango de Valores: Cualquier valor entero. \n" +
        "Valor por Defecto: 0" },

    { "242"
      , "Descripci\u00f3n: Especifica el tama\u00f1o m\u00ednimo de memoria que se puede asignar desde la lista reservada si no hay espacio libre suficiente en el pool compartido. Si se aumenta el valor, se necesita m\u00e1s memoria de la lista de pool compartido que de la lista reservada. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 5000 a SHARED_POOL_RESERVED_SIZE (en bytes). \n" +
        "Valor por Defecto: 5000" },

    { "243"
      , "Descripci\u00f3n: Especifica el espacio reservado para grandes solicitudes contiguas de la memoria de pool compartido para evitar la degradaci\u00f3n del rendimiento a trav\u00e9s de la fragmentaci\u00f3n. Se debe especificar el tama\u00f1o de este pool para almacenar todos los procedimientos y paquetes grandes que se necesitan normalmente para evitar vaciar objetos del pool compartido. \n" +
        "Rango de Valores: SHARED_POOL_RESERVED_MIN_ALLOC a la mitad de \n " +
        "SHARED_POOL_SIZE (en bytes). \n" +
        "Valor por Defecto: 5% del valor de SHARED_POOL_SIZE" },

    { "244"
      , "Descripci\u00f3n: Especifica el tama\u00f1o del pool compartido en bytes. El pool compartido contiene objetos, como, por ejemplo, cursores compartidos, procedimientos almacenados, estructuras de control y buffers de mensajes de ejecuci\u00f3n en paralelo. Los valores m\u00e1s grandes pueden mejorar el rendimiento en sistemas de varios usuarios. \n" +
        "Rango de Valores: 300 KB - depende del sistema operativo. \n" +
        "Valor por Defecto: Para 64 bits, 64 MB, en otros casos es 16 MB" },

    { "245"
      , "Descripci\u00f3n: Par\u00e1metro de la base de datos distribuida que especifica el intervalo entre reactivaciones para los procesos de refrescamiento de instant\u00e1neas en la instancia. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 1 - 3600 segundos (un segundo a 60 minutos). \n" +
        "Valor por Defecto: 60 (un minuto)" },

    { "246"
      , "Descripci\u00f3n: Especifica si las conexiones de red se deben mantener entre la ejecuci\u00f3n de trabajos. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "247"
      , "Descripci\u00f3n: Par\u00e1metro de la base de datos distribuida que especifica el n\u00famero de procesos de refrescamiento de instant\u00e1neas por instancia. Para que las instant\u00e1neas se actualicen autom\u00e1ticamente, defina este par\u00e1metro en un valor de uno o mayor. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 - 10 \n" +
        "Valor por Defecto: 0" },

    { "248"
      , "Descripci\u00f3n: Especifica la cantidad m\u00e1xima, en bytes, de memoria UGA (\u00c1rea Global de Usuario) retenida despu\u00e9s de terminar una ordenaci\u00f3n. Esta memoria se vuelve a liberar para la UGA, no para el sistema operativo, despu\u00e9s de que se recupere la \u00faltima fila del espacio de ordenaci\u00f3n. \n" +
        "Rango de Valores: Desde el valor equivalente a dos bloques de base de datos hasta el valor de SORT_AREA_SIZE. \n" +
        "Valor por Defecto: El valor de SORT_AREA_SIZE" },

    { "249"
      , "Descripci\u00f3n: SORT_AREA_SIZE especifica la cantidad m\u00e1xima, en bytes, de memoria que se utiliza para una ordenaci\u00f3n. Despu\u00e9s de terminar la ordenaci\u00f3n, las filas se devuelven y se libera la memoria. Aumente el tama\u00f1o para mejorar la eficacia de grandes ordenaciones. Los segmentos temporales del disco se utilizan si se excede la memoria. \n" +
        "Rango de Valores: Valor equivalente a seis bloques de base de datos (m\u00ednimo) hasta depende del sistema operativo (m\u00e1ximo). \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "250"
      , "Descripci\u00f3n: Par\u00e1metro de rendimiento que puede mejorar el rendimiento de la ordenaci\u00f3n si la memoria del sistema y el espacio temporal son abundantes. Cuando es AUTO y SORT_AREA_SIZE > 10 * el tama\u00f1o del buffer, los buffers de memoria se configuran autom\u00e1ticamente. Cuando es TRUE, defina SORT_WRITE_BUFFER_SIZE y SORT_WRITE_BUFFERS para asignar buffers de memoria adicionales para escrituras en disco. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: AUTO | TRUE | FALSE \n" +
        "Valor por Defecto: AUTO" },

    { "251"
      , "Descripci\u00f3n: Especifica el n\u00famero de bloques de base de datos para leer cada vez que una ordenaci\u00f3n realiza una lectura desde un segmento temporal. Los segmentos temporales se utilizan para ordenaciones m\u00e1s grandes que SORT_AREA_SIZE. Los valores m\u00e1s grandes leer\u00e1n m\u00e1s datos para cada transferencia de fusi\u00f3n, pero puede causar m\u00e1s transferencias de fusi\u00f3n. \n" +
        "Rango de Valores: 1 - valor que depende del sistema. \n" +
        "Valor por Defecto: 2" },

    { "252"
      , "Descripci\u00f3n: Especifica la cantidad de tiempo que se tarda en leer un solo bloque de base de datos dividido entre el ratio de transferencia del bloque. Defina el valor mediante la siguiente ecuaci\u00f3n: \n" +
        " sort_read_fac = (avg_seek_time + avg_latency + blk_transfer_time) / (blk_transfer_time) \n " +
        "Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "253"
      , "Descripci\u00f3n: Especifica el tama\u00f1o en bytes del mapa de espacio de ordenaci\u00f3n en el \u00e1rea de contexto. Este valor s\u00f3lo se debe aumentar para \u00edndices muy grandes. La ordenaci\u00f3n hace un uso \u00f3ptimo del almacenamiento en disco si SORT_SPACEMAP_SIZE se define en (total_sort_bytes/sort_area_size) + 64. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Depende del sistema operativo. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "254"
      , "Descripci\u00f3n: Especifica el tama\u00f1o del buffer de ordenaci\u00f3n cuando el par\u00e1metro SORT_DIRECT_WRITES est\u00e1 definido en TRUE. Este par\u00e1metro se recomienda para su uso con la replicaci\u00f3n avanzada. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Cualquier valor entero. \n" +
        "Valor por Defecto: 32768" },

    { "255"
      , "Descripci\u00f3n: Especifica el n\u00famero de buffers de ordenaci\u00f3n cuando el par\u00e1metro SORT_DIRECT_WRITES est\u00e1 definido en TRUE. Este par\u00e1metro se recomienda para su uso con la replicaci\u00f3n avanzada. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: Cualquier valor entero. \n" +
        "Valor por Defecto: 2" },

    { "256"
      , "Descripci\u00f3n: Especifica el n\u00famero de veces que un proceso intentar\u00e1 obtener un bloqueo interno antes de que se suspenda el proceso. Los bloqueos internos se utilizan para utilizar exclusivamente un recurso durante un per\u00edodo de tiempo muy corto. Normalmente se tarda menos tiempo de CPU en rotar un proceso que en suspenderlo. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 1 - 1.000.000 \n" +
        "Valor por Defecto: 2000 (para Oracle 7.x); 1 (para Oracle 8.0); no disponible en 8i" },

    { "257"
      , "Descripci\u00f3n: Especifica si se necesitan los privilegios SELECT a nivel de tabla para ejecutar una actualizaci\u00f3n o una supresi\u00f3n que hace referencia a valores de una columna de la tabla. \n" +
        "Rango de Vlores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "258"
      , "Descripci\u00f3n: Desactiva o activa la utilidad de rastreo de SQL. Cuando es TRUE, se recopila la informaci\u00f3n de ajuste, que es muy \u00fatil para mejorar el rendimiento. Puesto que la utilidad de rastreo de SQL causa sobrecarga del sistema, TRUE s\u00f3lo se debe utilizar cuando se necesite informaci\u00f3n de ajuste. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "259"
      , "Descripci\u00f3n: Especifica la ubicaci\u00f3n de los archive logs que llegan de una instancia primaria. STANDBY_ARCHIVE_DEST y LOG_ARCHIVE_FORMAT se utilizan para crear el nombre de archivo del archive log totalmente cualificado en la ubicaci\u00f3n en espera. El servidor RFS de la base de datos en espera utiliza este valor en lugar de ARCHIVE_LOG_DEST. \n" +
        "Rango de Valores: Una cadena NULL o un nombre de ruta de acceso/dispositivo v\u00e1lido que no sea raw. \n" +
        "Valor por Defecto: NULL" },

    { "260"
      , "Descripci\u00f3n: Determina si se aplicar\u00e1 una transformaci\u00f3n de consulta basada en costos a consultas estrella. Cuando es TRUE, el optimizador tiene en cuenta la transformaci\u00f3n basada en costos para las consultas estrella; cuando es FALSE, no se utiliza ninguna transformaci\u00f3n; cuando es TEMP_DISABLE, las transformaciones de consultas se tienen en cuenta, pero no se utilizan tablas temporales. \n" +
        "Rango de Valores: TRUE | FALSE | TEMP_DISABLE \n" +
        "Valor por Defecto: FALSE" },

    { "261"
      , "Descripci\u00f3n: Se utiliza para controlar si la E/S para dispositivos secuenciales (por ejemplo, BACKUP o RESTORE de la cinta TO o FROM de datos de Oracle) es as\u00edncrona. Un valor de TRUE es v\u00e1lido s\u00f3lo si la plataforma soporta una E/S as\u00edncrona para dispositivos secuenciales; utilice FALSE cuando la implementaci\u00f3n de E/S as\u00edncrona no sea estable. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "262"
      , "Descripci\u00f3n: Determina el n\u00famero de tablas temporales que se pueden crear en el espacio de segmento temporal. Se necesita un bloqueo de tabla temporal para ordenaciones realizadas en disco. Aumente este n\u00famero cuando se ejecuten simult\u00e1neamente muchas consultas ordenadas en tablas grandes. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: 0 - depende del sistema operativo. \n" +
        "Valor por Defecto: Derivado (definido en el par\u00e1metro SESSIONS)" },

    { "263"
      , "Descripci\u00f3n: Par\u00e1metro que activa o desactiva la b\u00fasqueda de texto. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "264"
      , "Descripci\u00f3n: Par\u00e1metro de Base de Datos de Cluster que especifica un solo n\u00famero de threads de redo para cada instancia. Una instancia no se puede iniciar cuando el thread de redo est\u00e1 desactivado. Un valor de cero hace que se seleccione un thread p\u00fablico activado disponible. \n" +
        "Rango de Valores: 0 - n\u00famero m\u00e1ximo de threads activados. \n" +
        "Valor por Defecto: 0" },

    { "265"
      , "Descripci\u00f3n: Utilizado por el Administrador del Sistema para recoger estad\u00edsticas del sistema operativo. Para un uso eficaz de los recursos, defina este valor s\u00f3lo cuando sea necesario. Para servidores dedicados, las estad\u00edsticas del sistema operativo se recopilan cuando un usuario se conecta o desconecta y al incluir llamadas (si ha vencido el l\u00edmite de tiempo especificado). Para servidores compartidos, se recogen estad\u00edsticas para llamadas transferidas o incluidas. \n" +
        "Rango de Valores: Tiempo en segundos. \n" +
        "Valor por Defecto: 0 (no se refrescan las estad\u00edsticas del sistema operativo)" },

    { "266"
      , "Descripci\u00f3n: Recopila informaci\u00f3n de temporizaci\u00f3n del sistema operativo que se puede utilizar para ajustar las sentencias SQL y de base de datos. Para evitar la sobrecarga de solicitudes de tiempo del sistema operativo, defina este valor en cero. Un valor de TRUE tambi\u00e9n puede ser \u00fatil para ver el progreso de operaciones largas. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "267"
      , "Descripci\u00f3n: Determina si el nivel de la transacci\u00f3n genera un registro de rehacer especial que contiene el nombre de conexi\u00f3n del usuario, el nombre de usuario, el identificador de sesi\u00f3n e informaci\u00f3n del sistema operativo y del cliente. Estos registros pueden ser \u00fatiles al utilizar una herramienta de an\u00e1lisis de redo log. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: TRUE" },

    { "268"
      , "Descripci\u00f3n: Especifica el n\u00famero m\u00e1ximo de transacciones simult\u00e1neas. Los valores m\u00e1s grandes aumentan el tama\u00f1o de SGA y pueden aumentar el n\u00famero de segmentos de rollback asignados durante el inicio de la instancia. El valor por defecto es mayor que SESSIONS para permitir transacciones recursivas. \n" +
        "Rango de Valores: Un valor num\u00e9rico. \n" +
        "Valor por Defecto: Derivado (1.1 * SESSIONS)" },

    { "269"
      , "Descripci\u00f3n: Especifica el n\u00famero de transacciones simult\u00e1neas permitidas por segmento de rollback. El n\u00famero m\u00ednimo de segmentos de rollback adquiridos al iniciar es TRANSACTIONS dividido entre este valor de par\u00e1metro. Se pueden adquirir m\u00e1s segmentos de rollback si se les ha proporcionado un nombre en el par\u00e1metro ROLLBACK_SEGMENTS. \n" +
        "Rango de Valores: 1 - depende del sistema operativo. \n" +
        "Valor por Defecto: 5" },

    { "270"
      , "Descripci\u00f3n: Determina si est\u00e1n permitidas extensiones ilimitadas para segmentos de rollback. Este par\u00e1metro se queda obsoleto a partir de 8.0. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "271"
      , "Descripci\u00f3n: Controla el uso del mecanismo de cach\u00e9 de buffers ampliado para plataformas de 32 bits que pueden soportar m\u00e1s de 4 GB de memoria f\u00edsica. Se ignora en otras plataformas. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "272"
      , "Descripci\u00f3n: Determina si la tabla de p\u00e1ginas compartida est\u00e1 activada. Este par\u00e1metro se queda obsoleto a partir de 8.1.3. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "273"
      , "Descripci\u00f3n: Par\u00e1metro interno que no se debe modificar de forma general. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "274"
      , "Descripci\u00f3n: Par\u00e1metro interno que no se debe modificar de forma general. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "275"
      , "Descripci\u00f3n: Especifica el nombre de la ruta de acceso para un directorio en el que el servidor escribir\u00e1 archivos de rastreo de depuraci\u00f3n en nombre de un proceso de usuario. Por ejemplo, este directorio se debe puede en C:/ORACLE/UTRC en NT; /oracle/utrc en UNIX; o DISK$UR3:[ORACLE.UTRC] en VMS. \n" +
        "Rango de Valores: Un nombre de ruta de acceso, directorio o disco locales v\u00e1lidos. \n" +
        "Valor por Defecto: Depende del sistema operativo" },

    { "276"
      , "Descripci\u00f3n: Permite a los administradores de bases de datos especificar directorios que est\u00e1n permitidos para la E/S del archivo de PL/SQL. Utilice varios par\u00e1metros de UTL_FILE_DIR para especificar m\u00e1s de un directorio. Tenga en cuenta que todos los usuarios pueden leer o escribir todos los archivos especificados en los par\u00e1metros de UTL_FILE_DIR. \n" +
        "Rango de Valores: Cualquier ruta de acceso de directorio v\u00e1lida. \n" +
        "Valor por Defecto: Ninguno" },

    { "277"
      , "Descripci\u00f3n: Determina si est\u00e1n activadas varias funciones de rendimiento que est\u00e1n activadas en 7.3.3. Este par\u00e1metro se queda obsoleto a partir de 8.0. \n" +
        "Rango de Valores: TRUE | FALSE \n" +
        "Valor por Defecto: FALSE" },

    { "278"
      , "Descripci\u00f3n: Permite designar una instancia en un cluster que consta de dos instancias como instancia primaria y la otra como instancia secundaria. Este par\u00e1metro no tiene ninguna funcionalidad en un cluster con m\u00e1s de dos instancias. \n" +
        "Rango de Valores: 1 o >= el n\u00famero de instancias del cluster. \n" +
        "Valor por Defecto: Ninguno" },

    { "279"
      , "Descripci\u00f3n: Controla el tipo de sentencias SQL que pueden compartir el mismo cursor compartido. \n" +
        "Rango de Valores: \n" +
        "\tFORCE: Fuerza sentencias que pueden ser diferentes en algunos literales, pero sin embargo son id\u00e9nticas, a compartir un cursor, a menos que los literales afecten al significado de la sentencia.  \n" +
        "\tEXACT: Hace que s\u00f3lo las sentencias SQL id\u00e9nticas compartan un cursor. \n" +
        "Valor por Defecto: EXACT" },

    { "281"
      , "Descripci\u00f3n: Controla la salida generada por el proceso de archive log. Este proceso lo puede iniciar \n" +
        "\tUn proceso en segundo plano de ARCn (designado como ARCn en los logs de salida) \n" +
        "\tUn proceso en primer plano expl\u00edcito llamado por la sesi\u00f3n (designado como ARCH en los logs de salida) o \n" +
        "\tEl proceso del servidor de archivos remoto (RFS) de Managed Standby (espera gestionada).  \n" +
        "Rango de Valores:  \n" +
        "\t0: Desactivar el rastreo de archive log (\u00e9ste es el valor por defecto) \n" +
        "\t1: Realizar un seguimiento del archivado del archivo REDO log \n" +
        "\t2: Realizar un seguimiento de archivado del estado de cada destino de archive log \n" +
        "\t4: Realizar un seguimiento de archivado de la fase operativa \n" +
        "\t8: Realizar un seguimiento de la actividad del destino de archive log \n" +
        "\t16: Realizar un seguimiento de la actividad detallada del destino de archive log \n" +
        "\t32: Realizar un seguimiento de las modificaciones del par\u00e1metro de destino de archive log \n" +
        "\t64: Realizar un seguimiento de la actividad de estado del proceso ARCn \n" +
        "Valor por Defecto: 0" },

    { "282"
      , "Descripci\u00f3n: Especifica el n\u00famero total de circuitos virtuales que est\u00e1n disponibles para sesiones de red entrantes y salientes. Es uno de los diferentes par\u00e1metros que contribuyen a los requisitos totales de SGA de una instancia.  \n" +
        "Valor por Defecto: Derivado, el valor del par\u00e1metro SESSIONS si utiliza la arquitectura de servidor compartido; de lo contrario, 0. " },

    { "283"
      , "Descripci\u00f3n: Especifica el n\u00famero total de sesiones de usuario de la arquitectura de servidor compartido que se va a permitir. La definici\u00f3n de este par\u00e1metro permite reservar sesiones de usuario para servidores dedicados. \n" +
        "Rango de Valores: 0 a SESSIONS - 5  \n" +
        "Valor por Defecto: Derivado, el menor de MTS_CIRCUITS y SESSIONS - 5 " },

    { "284"
      , "Descripci\u00f3n: No se utiliza " },

    { "285"
      , "Descripci\u00f3n: Este par\u00e1metro est\u00e1 asociado a la funci\u00f3n de avance de thread basada en el tiempo. \n" +
        "Rango de Valores: 0 o cualquier valor entero de [60, 7200]. \n" +
        "Valor por Defecto: 0 es el valor por defecto, que desactiva la funci\u00f3n de avance de thread basada en el tiempo. De lo contrario, el valor representa el n\u00famero de segundos" },

    { "286"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de la cach\u00e9 para buffers de 16 K. El par\u00e1metro se puede definir s\u00f3lo cuando db_block_size tiene un valor distinto de 16 K. \n" +
        "Rango de Valores: 0 M o al menos 16 M. Se aplican las restricciones de tama\u00f1o del bloque espec\u00edficas de la plataforma. \n" +
        "Valor por Defecto: 0 M" },

    { "287"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de la cach\u00e9 para buffers de 2 K. El par\u00e1metro se puede definir s\u00f3lo cuando db_block_size tiene un valor distinto de 2 K. \n" +
        "Rango de Valores: 0 M o al menos 16 M. Se aplican las restricciones de tama\u00f1o del bloque espec\u00edficas de la plataforma. \n" +
        "Valor por Defecto: 0 M" },

    { "288"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de la cach\u00e9 para buffers de 32 K. El par\u00e1metro se puede definir s\u00f3lo cuando db_block_size tiene un valor distinto de 32 K. \n" +
        "Rango de Valores: 0 M o al menos 16 M. Se aplican las restricciones de tama\u00f1o del bloque espec\u00edficas de la plataforma. \n" +
        "Valor por Defecto: 0 M" },

    { "289"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de la cach\u00e9 para buffers de 4 K. El par\u00e1metro se puede definir s\u00f3lo cuando db_block_size tiene un valor distinto de 4 K. \n" +
        "Rango de Valores: 0 M o al menos 16 M. Se aplican las restricciones de tama\u00f1o del bloque espec\u00edficas de la plataforma. \n" +
        "Valor por Defecto: 0 M" },

    { "290"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de la cach\u00e9 para buffers de 8 K. El par\u00e1metro se puede definir s\u00f3lo cuando db_block_size tiene un valor distinto de 8 K. \n" +
        "Rango de Valores: 0 M o al menos 16 M. Se aplican las restricciones de tama\u00f1o del bloque espec\u00edficas de la plataforma. \n" +
        "Valor por Defecto: 0 M" },

    { "291"
      , "Descripci\u00f3n: Activa y desactiva la recogida de estad\u00edsticas para predecir el comportamiento con diferentes tama\u00f1os de cach\u00e9. La informaci\u00f3n se recopila en la vista V$DB_CACHE_ADVICE. \n" +
        "Rango de Valores: OFF: El asesor est\u00e1 desactivado y la memoria para el asesor no se ha asignado, ON: El asesor est\u00e1 activado (es decir, se est\u00e1n produciendo sobrecargas de memoria y de CPU) y READY: El asesor est\u00e1 desactivado pero la memoria para el asesor permanece asignada. \n" +
        "Valor por Defecto: OFF" },

    { "292"
      , "Descripci\u00f3n: Especifica el tama\u00f1o de la cach\u00e9 para buffers de tama\u00f1o de bloque est\u00e1ndar. \n" +
        "Rango de Valores: Al menos 16 M. \n" +
        "Valor por Defecto: 48 M" },

    { "293"
      , "Descripci\u00f3n: Define la ubicaci\u00f3n por defecto para la creaci\u00f3n de archivos de datos, archivos de control y logs en l\u00ednea. \n" +
        "Rango de Valores: Un nombre de directorio del sistema de archivos. El directorio ya debe existir y debe tener permisos que permitan a Oracle crear archivos en \u00e9l." },

    { "294"
      , "Descripci\u00f3n: Define la ubicaci\u00f3n por defecto para la creaci\u00f3n de logs en l\u00ednea y archivos de control. El valor por defecto se utilizar\u00e1 cuando no se especifique un nombre de archivo durante la creaci\u00f3n del log en l\u00ednea o del archivo de control. \n" +
        "Rango de Valores: Un nombre de directorio del sistema de archivos. El directorio ya debe existir y debe tener permisos que permitan a Oracle crear archivos en \u00e9l." },

    { "295"
      , "Descripci\u00f3n: Define la ubicaci\u00f3n por defecto para la creaci\u00f3n de logs en l\u00ednea y archivos de control. El valor por defecto se utilizar\u00e1 cuando no se especifique un nombre de archivo durante la creaci\u00f3n del log en l\u00ednea o del archivo de control. \n" +
        "Rango de Valores: Un nombre de directorio del sistema de archivos. El directorio ya debe existir y debe tener permisos que permitan a Oracle crear archivos en \u00e9l." },

    { "296"
      , "Descripci\u00f3n: Define la ubicaci\u00f3n por defecto para la creaci\u00f3n de logs en l\u00ednea y archivos de control. El valor por defecto se utilizar\u00e1 cuando no se especifique un nombre de archivo durante la creaci\u00f3n del log en l\u00ednea o del archivo de control. \n" +
        "Rango de Valores: Un nombre de directorio del sistema de archivos. El directorio ya debe existir y debe tener permisos que permitan a Oracle crear archivos en \u00e9l." },

    { "297"
      , "Descripci\u00f3n: Define la ubicaci\u00f3n por defecto para la creaci\u00f3n de logs en l\u00ednea y archivos de control. El valor por defecto se utilizar\u00e1 cuando no se especifique un nombre de archivo durante la creaci\u00f3n del log en l\u00ednea o del archivo de control. \n" +
        "Rango de Valores: Un nombre de directorio del sistema de archivos. El directorio ya debe existir y debe tener permisos que permitan a Oracle crear archivos en \u00e9l." },

    { "298"
      , "Descripci\u00f3n: Define la ubicaci\u00f3n por defecto para la creaci\u00f3n de logs en l\u00ednea y archivos de control. El valor por defecto se utilizar\u00e1 cuando no se especifique un nombre de archivo durante la creaci\u00f3n del log en l\u00ednea o del archivo de control. \n" +
        "Rango de Valores: Un nombre de directorio del sistema de archivos. El directorio ya debe existir y debe tener permisos que permitan a Oracle crear archivos en \u00e9l." },

    { "299"
      , "Descripci\u00f3n: Especifica el n\u00famero de buffers del pool de buffers KEEP. El tama\u00f1o de los buffers de este pool es el tama\u00f1o del bloque primario (el tama\u00f1o de bloque definido por db_block_size). \n" +
        "Rango de Valores: 0 o al menos el tama\u00f1o de un gr\u00e1nulo (los valores m\u00e1s peque\u00f1os se redondean autom\u00e1ticamente hasta el tama\u00f1o del gr\u00e1nulo). \n" +
        "Valor por Defecto: 0 M" },

    { "300"
      , "Descripci\u00f3n: Especifica el tama\u00f1o del pool de buffers RECYCLE. El tama\u00f1o de los buffers de este pool es el tama\u00f1o del bloque primario. \n" +
        "Rango de Valores: 0 o al menos el tama\u00f1o de un gr\u00e1nulo (los valores m\u00e1s peque\u00f1os se redondean autom\u00e1ticamente hasta el tama\u00f1o del gr\u00e1nulo). \n" +
        "Valor por Defecto: 0 M" },

    { "301"
      , "Descripci\u00f3n: Permite a Oracle determinar si se debe iniciar el proceso DRMON. DRMON es un proceso en segundo plano no fatal de Oracle y existe mientras exista la instancia. \n" +
        "Rango de Valores: TRUE | FALSE. \n" +
        "Valor por Defecto: FALSE" },

    { "302"
      , "Descripci\u00f3n: Especifica el nombre del cliente FAL que utiliza el servicio FAL (configurado mediante el par\u00e1metro FAL_SERVER) para hacer referencia a ese cliente. El valor del par\u00e1metro es un nombre de servicio de red de Oracle. Se asume que este nombre se ha configurado correctamente en el sistema del servidor FAL para apuntar al cliente FAL (es decir, esta base de datos en espera). \n" +
        "Rango de Valores: El valor de cadena de un nombre de servicio de red de Oracle." },

    { "303"
      , "Descripci\u00f3n: Especifica el servidor FAL para esta base de datos en espera. El valor es un nombre de servicio de red de Oracle. Se asume que este nombre se ha configurado correctamente en el sistema de la base de datos en espera para apuntar al servidor FAL deseado. \n" +
        "Rango de Valores: El valor de cadena de un nombre de servicio de red de Oracle." },

    { "304"
      , "Descripci\u00f3n: Especifica el n\u00famero de segundos estimados deseados para la recuperaci\u00f3n de fallo de una sola instancia de la base de datos. FAST_START_MTTR_TARGET se convierte internamente en un juego de par\u00e1metros que modifican la operaci\u00f3n de la base de datos de tal forma que el tiempo de recuperaci\u00f3n est\u00e1 dentro de la porci\u00f3n del Tiempo Medio para la Recuperaci\u00f3n (MTTR) general. El par\u00e1metro est\u00e1 limitado a aquellas ediciones que tienen la funci\u00f3n \"recuperaci\u00f3n de fallo de inicio r\u00e1pido\". \n" +
        "Rango de Valores: [0, 3600]. Calcular\u00e1 los l\u00edmites sobre el n\u00famero de entradas de cach\u00e9 de buffers de datos y que sean mayores que el n\u00famero de bloques del log de tama\u00f1o m\u00e1ximo. \n" +
        "Valor por Defecto: 0 " },

    { "305"
      , "Descripci\u00f3n: Cantidad de memoria de SGA para asignar al almacenamiento y la gesti\u00f3n del contexto de aplicaci\u00f3n global. \n" +
        "Rango de Valores: Cualquier valor entero. \n" +
        "Valor por Defecto: 1 M" },

    { "306"
      , "Descripci\u00f3n: Especifica el destino de archive log. \n" +
        "Rango de Valores: Una ubicaci\u00f3n del sistema de archivos local (ubicaci\u00f3n de disco) o un archivado remoto a trav\u00e9s de un nombre de servicio de red de Oracle (servicio tns)." },

    { "307"
      , "Descripci\u00f3n: Identifica el \u00faltimo estado definido por el usuario de un destino de archive log concreto. \n" +
        "Rango de Valores: ENABLE: Activa el destino de archive log si los atributos de destino son v\u00e1lidos, DEFER: Difiere el procesamiento del destino de archive log incluso si los atributos de destino son v\u00e1lidos, o ALTERNATE: Difiere el procesamiento del destino de archive log hasta el momento en el que otro fallo de destino active autom\u00e1ticamente este destino si los atributos de destino alternativo son v\u00e1lidos." },

    { "308"
      , "Descripci\u00f3n: Identifica el \u00faltimo estado definido por el usuario de un destino de archive log concreto. \n" +
        "Rango de Valores: ENABLE: Activa el destino de archive log si los atributos de destino son v\u00e1lidos, DEFER: Difiere el procesamiento del destino de archive log incluso si los atributos de destino son v\u00e1lidos, o ALTERNATE: Difiere el procesamiento del destino de archive log hasta el momento en el que otro fallo de destino active autom\u00e1ticamente este destino si los atributos de destino alternativo son v\u00e1lidos." },

    { "309"
      , "Descripci\u00f3n: Identifica el \u00faltimo estado definido por el usuario de un destino de archive log concreto. \n" +
        "Rango de Valores: ENABLE: Activa el destino de archive log si los atributos de destino son v\u00e1lidos, DEFER: Difiere el procesamiento del destino de archive log incluso si los atributos de destino son v\u00e1lidos, o ALTERNATE: Difiere el procesamiento del destino de archive log hasta el momento en el que otro fallo de destino active autom\u00e1ticamente este destino si los atributos de destino alternativo son v\u00e1lidos." },

    { "310"
      , "Descripci\u00f3n: Identifica el \u00faltimo estado definido por el usuario de un destino de archive log concreto. \n" +
        "Rango de Valores: ENABLE: Activa el destino de archive log si los atributos de destino son v\u00e1lidos, DEFER: Difiere el procesamiento del destino de archive log incluso si los atributos de destino son v\u00e1lidos, o ALTERNATE: Difiere el procesamiento del destino de archive log hasta el momento en el que otro fallo de destino active autom\u00e1ticamente este destino si los atributos de destino alternativo son v\u00e1lidos." },

    { "311"
      , "Descripci\u00f3n: Especifica la creaci\u00f3n de nuevas columnas char, varchar2, clob, nchar, nvarchar2, nclob mediante la sem\u00e1ntica de bytes o de puntos de c\u00f3digo. Todos los juegos de caracteres tienen su propia definici\u00f3n inherente de un car\u00e1cter. Cuando se utiliza el mismo juego de caracteres en el cliente y en el servidor, las cadenas se deben medir en caracteres como se ha definido en ese juego. Las columnas existentes no se ver\u00e1n afectadas. \n" +
        "Rango de Valores: BYTE o CHAR. \n" +
        "Valor por Defecto: El que mide los caracteres para el juego de caracteres de la base de datos para nls_length_semantics. BYTE." },

    { "328"
      , "Descripci\u00f3n: Par\u00e1metro que (si es TRUE) devuelve un error cuando se produce una p\u00e9rdida de datos en una conversi\u00f3n impl\u00edcita. \n" +
        "Rango de Valores: FALSE | TRUE \n" +
        "Valor por Defecto: TRUE" },

    { "312"
      , "Descripci\u00f3n: Especifica las memorias PGA agregadas de destino de todos los procesos del servidor adjuntos a la instancia. Defina este par\u00e1metro en un valor positivo antes de activar la definici\u00f3n autom\u00e1tica de \u00e1reas de trabajo. Esta memoria no reside en SGA. La base de datos utiliza este par\u00e1metro como cantidad de memoria PGA de destino que utiliza. Al definir este par\u00e1metro, reste la SGA de la memoria total del sistema disponible para la instancia Oracle. La memoria restante se puede asignar a pga_aggregate_target. \n" +
        "Rango de Valores: Valores enteros m\u00e1s la letra K, M o G para especificar este l\u00edmite en kilobytes, megabytes o gigabytes. El valor m\u00ednimo es 10 M y el m\u00e1ximo es 4000 G  \n" +
        "Valor por Defecto: \"No Especificado\", que significa que el ajuste autom\u00e1tico de las \u00e1reas de trabajo est\u00e1 completamente desactivado." },

    { "313"
      , "Descripci\u00f3n: Utilizado por el compilador de PL/SQL. Especifica una lista de indicadores del compilador como lista de cadenas separadas por comas. \n" +
        "Rango de Valores: native (los m\u00f3dulos de PL/SQL se compilar\u00e1n en c\u00f3digo nativo.), interpreted (despu\u00e9s los m\u00f3dulos de PL/SQL se compilar\u00e1n en formato de c\u00f3digo de bytes de PL/SQL), debug (los m\u00f3dulos de PL/SQL se compilar\u00e1n con s\u00edmbolos de depuraci\u00f3n de sonda), non_debug. \n" +
        "Valor por Defecto: \" interpreted, non_debug \"" },

    { "314"
      , "Descripci\u00f3n: Especifica el nombre de ruta de acceso completa de un compilador C que se utiliza para compilar el archivo C generado en un archivo de objetos. Este par\u00e1metro es opcional. El archivo make espec\u00edfico de la plataforma incluido para todas las plataformas contendr\u00e1 un valor por defecto para este par\u00e1metro. Si se especifica un valor para este par\u00e1metro, \u00e9ste sustituir\u00e1 al valor por defecto del archivo make. \n" +
        "Rango de Valores: Ruta de acceso completa de un compilador C. \n" +
        "Valor por Defecto: Ninguno" },

    { "315"
      , "Descripci\u00f3n: Utilizado por el compilador de PL/SQL. Especifica el nombre de un directorio en el que se almacenan los objetos compartidos producidos por el compilador nativo. \n" +
        "Rango de Valores: Nombre del directorio. \n" +
        "Valor por Defecto: Ninguno" },

    { "316"
      , "Descripci\u00f3n: Este par\u00e1metro especifica el nombre de ruta de acceso completa a un enlace, como, por ejemplo, el identificador en UNIX o el identificador de GNU, que se utiliza para enlazar el archivo de objetos a un objeto compartido o una DLL. Este par\u00e1metro es opcional. El archivo make espec\u00edfico de la plataforma incluido para todas las plataformas contendr\u00e1 un valor por defecto para este par\u00e1metro. Si se especifica un valor para este par\u00e1metro, \u00e9ste sustituir\u00e1 al valor por defecto del archivo make. \n" +
        "Rango de Valores: Nombre de la ruta de acceso completa a un enlace. \n" +
        "Valor por Defecto: Ninguno" },

    { "317"
      , "Descripci\u00f3n: Especifica el nombre de ruta de acceso completa a un archivo make. La utilidad make (especificada por PLSQL_NATIVE_MAKE_UTILITY) utiliza este archivo make para generar el objeto compartido o la DLL. Se incluye un archivo make espec\u00edfico del puerto para todas las plataformas que contienen las reglas para que la utilidad make genere DLL en esa plataforma. \n" +
        "Rango de Valores: Nombre de la ruta de acceso completa a un archivo make. \n" +
        "Valor por Defecto: Ninguno" },

    { "318"
      , "Descripci\u00f3n: Especifica el nombre de ruta de acceso completa a una utilidad make, como, por ejemplo, make en UNIX o gmake (make de GNU). Se necesita la utilidad make para generar el objeto compartido o la DLL a partir del origen C generado. \n" +
        "Rango de Valores: Nombre de la ruta de acceso completa a una utilidad make. \n" +
        "Valor por Defecto: Ninguno" },

    { "319"
      , "Descripci\u00f3n: Controla si est\u00e1 permitido el archivado de archivos redo log en destinos remotos. El par\u00e1metro se debe definir en el valor \"TRUE\" para que una instancia de la base de datos Oracle archive de forma remota los archivos REDO log y/o reciba de forma remota archivos REDO log archivados. \n" +
        "Rango de Valores: FALSE | TRUE \n" +
        "Valor por Defecto: TRUE" },

    { "320"
      , "Descripci\u00f3n: Especifica el tama\u00f1o m\u00e1ximo del \u00c1rea Global del Sistema para la duraci\u00f3n de la instancia. \n" +
        "Rango de Valores: 0 a depende del sistema operativo. Tenga en cuenta que el valor m\u00ednimo es irrelevante porque se ajusta al iniciar. \n" +
        "Valor por Defecto: Si no se ha especificado ning\u00fan valor, el valor por defecto de sga_max_size es el mismo que el tama\u00f1o inicial de SGA a iniciar, es decir, X. Este tama\u00f1o depende de los tama\u00f1os de los diferentes pools de SGA, como la cach\u00e9 de buffers, el pool compartido, el pool grande, etc. Si se ha especificado un valor menor que X, el valor del sga_max_size en uso ser\u00e1 X. Es decir, es el m\u00e1ximo ( X, valor de sga_max_size especificado por el usuario)." },

    { "321"
      , "Descripci\u00f3n: Especifica el nombre del archivo de par\u00e1metros del servidor actual en uso. \n" +
        "Rango de Valores: Par\u00e1metro est\u00e1tico \n" +
        "Valor por Defecto: El par\u00e1metro SPFILE se puede definir en un PFILE del cliente para indicar el nombre del archivo de par\u00e1metros del servidor que se va a utilizar. Cuando el servidor utiliza el archivo de par\u00e1metros del servidor por defecto, el servidor definir\u00e1 internamente el valor de SPFILE." },

    { "322"
      , "Descripci\u00f3n: Indica si los nombres de los archivos de la base de datos en espera ser\u00e1n los mismos que los de la primaria. \n" +
        "Rango de Valores: TRUE o FALSE. Nota: Si define el valor en TRUE y la base de datos en espera est\u00e1 en el mismo sistema que la primaria, los archivos de \u00e9sta se pueden sobrescribir. \n" +
        "Valor por Defecto: FALSE." },

    { "323"
      , "Descripci\u00f3n: Especifica el modo de gesti\u00f3n de espacio de deshacer que debe utilizar el sistema. Cuando se define en AUTO, la instancia se iniciar\u00e1 en modo SMU. De lo contrario, se inicia en el modo RBU. De esta forma, el espacio de deshacer se asigna externamente como segmentos de rollback. En modo SMU, el espacio de deshacer se asigna externamente como tablespaces de deshacer. \n" +
        "Rango de Valores: Auto o Manual \n" +
        "Valor por Defecto: Si se omite el par\u00e1metro UNDO_MANAGEMENT al iniciar la primera instancia, se utiliza el valor por defecto MANUAL y la instancia se iniciar\u00e1 en modo RBU. Si no es la primera, la instancia se iniciar\u00e1 en el mismo modo de deshacer que todas las dem\u00e1s instancias existentes." },

    { "324"
      , "Descripci\u00f3n: El par\u00e1metro UNDO_RETENTION se utiliza para especificar la cantidad de informaci\u00f3n de deshacer confirmada que se va a retener en la base de datos. El valor del par\u00e1metro se puede definir en tiempo de inicio de la instancia. La cantidad de espacio de deshacer necesario para cumplir el requisito de retenci\u00f3n de deshacer se puede calcular: UndoSpace = RD * UPS, donde UndoSpace se expresa en el n\u00famero de bloques de deshacer, RD se expresa en UNDO_RETENTION en segundos y UPS se expresa en bloques de deshacer por segundos. \n" +
        "Rango de Valores: El valor m\u00e1ximo permitido es (2 ** 32) segundos. \n" +
        "Valor por Defecto: 30 segundos." },

    { "325"
      , "Descripci\u00f3n: Permite a los usuarios suprimir errores al intentar ejecutar operaciones de RBU (p. ej. ALTER ROLLBACK SEGMENT ONLINE) en modo SMU. Esto permite a los usuarios utilizar la funci\u00f3n SMU antes de que todos los programas y archivos de comandos se conviertan en modo SMU. \n" +
        "Rango de Valores: True o False \n" +
        "Valor por Defecto: False." },

    { "326"
      , "Descripci\u00f3n: Los tablespaces de deshacer s\u00f3lo se utilizan para almacenar informaci\u00f3n de deshacer. UNDO_TABLESPACE s\u00f3lo est\u00e1 permitido en el modo SMU (Deshacer Gestionado por el Sistema). La instancia utilizar\u00e1 el tablespace de deshacer especificado, <undoname>. Si el tablespace no existe, no es de deshacer o lo est\u00e1 utilizando otra instancia, la instancia STARTUP fallar\u00e1. \n" +
        "Valor por defecto: Todas las bases de datos contienen cero o m\u00e1s tablespaces de deshacer. En modo SMU, a cada instancia ORACLE se le asigna un (y s\u00f3lo uno) tablespace de deshacer." },

    { "327"
      , "Descripci\u00f3n: Especifica la pol\u00edtica para especificar el tama\u00f1o de las \u00e1reas de trabajo. Este par\u00e1metro controla el modo en el que se ajustan las \u00e1reas de trabajo. \n" +
        "Rango de Valores: AUTO, MANUAL. \n" +
        "Valor por defecto: AUTO si se ha definido PGA_AGGREGATE_TARGET; de lo contrario, MANUAL." },

    { "332"
      , "Descripci\u00f3n: \u00bfSon los nombres de ruta de acceso sensibles a may\u00fasculas/min\u00fasculas? (Tenga en cuenta que la base de datos XML siempre mantiene las may\u00fasculas/min\u00fasculas)" },

    { "333"
      , "Descripci\u00f3n: Carpeta ra\u00edz en la que se resuelven las solicitudes de FTP." },

    { "334"
      , "Descripci\u00f3n: Puerto TCP/IP en el que se reciben las solicitudes de FTP. Este par\u00e1metro se propaga a los listeners TNS mediante el registro de listener din\u00e1mico." },

    { "335"
      , "Descripci\u00f3n: Carpeta ra\u00edz en la que se resuelven las solicitudes de HTTP." },

    { "336"
      , "Descripci\u00f3n: Puerto TCP/IP en el que se reciben las solicitudes de HTTP. Este par\u00e1metro se propaga a los listeners TNS mediante el registro de listener din\u00e1mico." },

    { "337"
      , "Descripci\u00f3n: Nombre de host utilizado por defecto en redireccionamientos HTTP y API de servlet." },

    { "338"
      , "Descripci\u00f3n: Archivo acl asociado por defecto utilizado por los recursos reci\u00e9n creados." },

    { "339"
      , "Descripci\u00f3n: Tiempo m\u00e1ximo que espera el servidor las respuestas del cliente antes de interrumpir una conexi\u00f3n." },

    { "340"
      , "Descripci\u00f3n: Nivel de registro de condiciones de advertencia y error de http." },

    { "341"
      , "Descripci\u00f3n: Ruta de acceso del archivo log del servidor http." },

    { "342"
      , "Descripci\u00f3n: Nivel de registro de condiciones de advertencia y error de ftp." },

    { "343"
      , "Descripci\u00f3n: Ruta de acceso del archivo log del servidor ftp." },

    { "344"
      , "Descripci\u00f3n: Lista de archivos de bienvenida utilizados por el servidor." },

    { "345"
      , "Descripci\u00f3n: Lista separada por comas de las rutas de acceso utilizadas por ASM para limitar el juego de discos para la detecci\u00f3n al agregar un nuevo disco a un grupo de discos. La cadena de discos debe coincidir con la ruta de acceso del disco, no con el directorio que contiene el disco. Por ejemplo: /dev/rdsk/*." },

    { "346"
      , "Descripci\u00f3n: Este valor es el n\u00famero de segundos que se permite permanecer en su grupo de discos a un disco que est\u00e1 autom\u00e1ticamente en estado de fallo despu\u00e9s de un error de E/S.\n" +
        "Valor por Defecto: 14400" },

    { "347"
      , "Descripci\u00f3n: Este valor es la lista de nombres de grupos de discos que montar\u00e1 ASM al iniciar o cuando se utilice el comando ALTER DISKGROUP ALL MOUNT." },

    { "348"
      , "Descripci\u00f3n: Este valor es la potencia m\u00e1xima de la instancia de ASM para volver a equilibrar el disco.\n" +
        "Valor por Defecto: 1" },

    { "349"
      , "Descripci\u00f3n: Ubicaci\u00f3n de archivo de copia de seguridad y recuperaci\u00f3n por defecto. Oracle recomienda que db_create_file_dest y db_recovery_file_dest est\u00e9n en discos diferentes por protecci\u00f3n de los datos y rendimiento." },

    { "350"
      , "Descripci\u00f3n: L\u00edmite de tama\u00f1o de los archivos de recuperaci\u00f3n de base de datos.\n" +
        "Valor por Defecto: 0" },

    { "351"
      , "Descripci\u00f3n: Tama\u00f1o de destino de SGA.\n" +
        "Valor por Defecto: 0" }};
}
