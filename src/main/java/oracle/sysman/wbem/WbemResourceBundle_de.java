/*
 * Supplies the German texts for the same message keys as the default bundle, formatted the same
 * way with MessageFormat. ResourceBundle.getBundle selects it when the requested locale is German,
 * and the cast to WbemResource in WbemProperties relies on this class implementing that interface.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle_de
         extends ListResourceBundle
         implements WbemResource
{
    /**
     * ListResourceBundle reads this array to build its key lookup; the same static array is
     * returned on every call.
     */
    protected Object[][] getContents()
    {
        return contents;
    }


    /**
     * Non-ASCII letters are written as Unicode escape sequences, which the compiler converts, so
     * the file does not depend on the source encoding. Word order differs from English but the
     * placeholder indexes still name the same arguments, e.g. in 1008 and 1009 the instance stays
     * {1} and the database {0}.
     */
    private static final Object [][] contents =
    {
        {"1000", "Beschreibt eine Umgebung f\u00fcr Oracle-Datenbank-Software-Version {0}."},
        {"1001", "Oracle-Datenbank-Software-Version {0}"},
        {"1002", "{0}"},
        {"1003", "Beschreibt die Oracle Single-Instance-Datenbank {0}."},
        {"1004", "Oracle-Datenbank {0}"},
        {"1005", "Beschreibt die Real Application Clusters-Datenbank {0}."},
        {"1006", "Oracle RAC-Datenbank {0}"},
        {"1007", "{0}"},
        {"1008", "Beschreibt die Oracle-Datenbank-Instance {1}, bei der es sich um eine Instance der Oracle-Datenbank {0} handelt."},
        {"1009", "Oracle-Datenbank-Instance {1} von Oracle-Datenbank {0}"},
        {"1010", "{1}"},
        {"1011", "Aktuelle Instance-Statistiken f\u00fcr {0}"},
        {"1012", "Die aktuellen Instance-Statistiken f\u00fcr Datenbank-Instance {0}"},
        {"1013", "Beschreibt die aktuellen Instance-Statistiken der Oracle-Datenbank-Instance {0}."},
        {"1014", "{0}/{1}/{2}/{4}/Alert"},
        {"1015", "Alert f\u00fcr Spalte {4} von Metrik {3} f\u00fcr Ziel {0} vom Typ {1}"},
        {"1016", "Beschreibt einen Alert-Datensatz f\u00fcr Spalte {4} von Metrik {3} f\u00fcr das Oracle Enterprise Manager-Ziel {0} vom Typ {1}."},
        {"1017", "{0}"},
        {"1018", "Rechnersystem {0}"},
        {"1019", "Beschreibt das Rechnersystem {0}, auf dem Oracle Services ausgef\u00fchrt werden, wie Datenbanksysteme, Anwendungssysteme oder Web-Server."},
        {"9000", "Attributdatei konnte nicht geladen werden"},
        {"9001", "Daten f\u00fcr {0} k\u00f6nnen nicht abgerufen werden"+"\n"+"Exception abgefangen {1}"},
        {"9002", "Daten f\u00fcr {0}, {1} k\u00f6nnen nicht abgerufen werden"+"\n"+"Exception abgefangen {2}"},
        {"9003", "Daten f\u00fcr {0}, {1}, {2} k\u00f6nnen nicht abgerufen werden"+"\n"+"Exception abgefangen {3}"},
        {"9004", "Auf EM Repository f\u00fcr {0} {1} kann nicht zugegriffen werden"}, 
        {"9005", "Keine Anmeldung bei Repository"}, 
        {"9006", "Anmeldung bei Repository nicht m\u00f6glich"},
        {"9007", "Metrik-Spalte {0} ist nicht vorhanden"},
        {"9008", "Metrik ist nicht vorhanden"},
        {"9009", "Anmeldung bei Agent \"{0}\" nicht erfolgreich"}    
    };

    /**
     * These texts contain no apostrophes, so getString and format differ only in placeholder
     * substitution.
     */
    public String format(String id, Object [] a)
    {
        return MessageFormat.format(getString(id), a);
    }
}
