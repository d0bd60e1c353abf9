/*
 * Supplies the Spanish texts for the message keys of the default bundle and formats them with
 * MessageFormat. getBundle chooses it for Spanish locales, and implementing WbemResource lets
 * WbemProperties cast the result.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle_es
         extends ListResourceBundle
         implements WbemResource
{
    /**
     * Returns the static table that ListResourceBundle indexes by key.
     */
    protected Object[][] getContents()
    {
        return contents;
    }


    /**
     * Letters outside ASCII are written as Unicode escape sequences, resolved at compile time.
     * Translations may drop clauses, as 1008 does, but keep the same placeholder indexes as the
     * English text; 1014 keeps the path layout, e.g. arguments t, k, m, x, c give t/k/m/c/Alerta,
     * with {3} unused.
     */
    private static final Object [][] contents =
    {
        {"1000", "Describe el entorno del software de la base de datos Oracle versi\u00f3n {0}."},
        {"1001", "Software de la Base de Datos Oracle Versi\u00f3n {0}"},
        {"1002", "{0}"},
        {"1003", "Describe la \u00fanica instancia de la base de datos Oracle {0}."},
        {"1004", "Base de Datos Oracle {0}"},
        {"1005", "Describe la base de datos Real Application Cluster {0}."},
        {"1006", "Base de Datos Oracle RAC {0}"},
        {"1007", "{0}"},
        {"1008", "Describe la instancia {1} de la base de datos Oracle {0}."},
        {"1009", "Instancia {1} de la Base de Datos Oracle {0}"},
        {"1010", "{1}"},
        {"1011", "Estad\u00edsticas de Instancia Actual para {0}"},
        {"1012", "Estad\u00edsticas de la instancia actual para la instancia de base de datos {0}"},
        {"1013", "Describe las estad\u00edsticas de la instancia actual para la instancia de la base de datos Oracle {0}."},
        {"1014", "{0}/{1}/{2}/{4}/Alerta"},
        {"1015", "Alerta para la columna {4} de la m\u00e9trica {3} para el destino {0} de tipo {1}"},
        {"1016", "Describe un registro de alertas para la columna {4} de la m\u00e9trica {3} para el destino de Oracle Enterprise Manager {0} de tipo {1}."},
        {"1017", "{0}"},
        {"1018", "Sistema de Computadoras {0}"},
        {"1019", "Describe el sistema de computadoras {0} que ejecuta los servicios Oracle como bases de datos, sistemas de aplicaciones o servidores Web."},
        {"9000", "Fallo al cargar el archivo de propiedades"},
        {"9001", "No se pueden recuperar los datos para {0}"+"\n"+"Se ha obtenido la excepci\u00f3n {1}"},
        {"9002", "No se pueden recuperar los datos para {0}, {1}"+"\n"+"Se ha obtenido la excepci\u00f3n {2}"},
        {"9003", "No se pueden recuperar los datos para {0}, {1}, {2}"+"\n"+"Se ha obtenido la excepci\u00f3n {3}"},
        {"9004", "No se puede acceder al repositorio de EM para {0} {1}"}, 
        {"9005", "No hay conexi\u00f3n al repositorio"}, 
        {"9006", "No se puede conectar al repostiorio"},
        {"9007", "No existe la columna m\u00e9trica {0}"},
        {"9008", "La m\u00e9trica no existe"},
        {"9009", "Fallo al conectar al agente \"{0}\""}    
    };

    /**
     * Arguments beyond the highest placeholder are ignored, while a placeholder whose index
     * exceeds the supplied arguments is left in the output as its literal braces and number.
     */
    public String format(String id, Object [] a)
    {
        return MessageFormat.format(getString(id), a);
    }
}
