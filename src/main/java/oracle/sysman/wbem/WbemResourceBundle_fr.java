/*
 * Supplies the French texts for the default bundle's message keys and formats them with
 * MessageFormat. getBundle returns it for French locales; WbemProperties casts the result to
 * WbemResource, which this class implements.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle_fr
         extends ListResourceBundle
         implements WbemResource
{
    /**
     * Called by ListResourceBundle to build its lookup; returns the shared static table.
     */
    protected Object[][] getContents()
    {
        return contents;
    }


    /**
     * Apostrophes are doubled because MessageFormat treats a single quote as the start of quoted
     * text: format turns d''instance into one apostrophe, while getString returns the raw doubled
     * form. Accented letters are Unicode escape sequences resolved at compile time.
     */
    private static final Object [][] contents =
    {
        {"1000", "D\u00e9crit un environnement logiciel de base de donn\u00e9es Oracle version {0}."},
        {"1001", "Logiciel de base de donn\u00e9es Oracle version {0}"},
        {"1002", "{0}"},
        {"1003", "D\u00e9crit la base de donn\u00e9es Oracle \u00e0 instance unique {0}."},
        {"1004", "Base de donn\u00e9es Oracle {0}"},
        {"1005", "D\u00e9crit la base de donn\u00e9es Real Application Cluster {0}."},
        {"1006", "Base de donn\u00e9es RAC Oracle {0}"},
        {"1007", "{0}"},
        {"1008", "D\u00e9crit l''instance de base de donn\u00e9es Oracle {1}, qui est une instance de la base de donn\u00e9es Oracle {0}."},
        {"1009", "Instance de base de donn\u00e9es Oracle {1} de la base de donn\u00e9es Oracle {0}"},
        {"1010", "{1}"},
        {"1011", "Statistiques d''instance en cours pour {0}"},
        {"1012", "Statistiques d''instance en cours pour l''instance de base de donn\u00e9es {0}"},
        {"1013", "D\u00e9crit les statistiques d''instance en cours pour l''instance de base de donn\u00e9es Oracle {0}."},
        {"1014", "{0}/{1}/{2}/{4}/Alerte"},
        {"1015", "Alerte relative \u00e0 la colonne {4} de la mesure {3} pour la cible {0} de type {1}"},
        {"1016", "D\u00e9crit un enregistrement d''alerte relatif \u00e0 la colonne {4} de la mesure {3} pour la cible Oracle Enterprise Manager {0} de type {1}."},
        {"1017", "{0}"},
        {"1018", "Syst\u00e8me informatique {0}"},
        {"1019", "D\u00e9crit le syst\u00e8me informatique {0} qui ex\u00e9cute des services Oracle, tels que les bases de donn\u00e9es, les syst\u00e8mes d''application et les serveurs Web."},
        {"9000", "Echec du chargement du fichier de propri\u00e9t\u00e9s"},
        {"9001", "Impossible d''extraire les donn\u00e9es pour {0}"+"\n"+"Exception {1} d\u00e9tect\u00e9e"},
        {"9002", "Impossible d''extraire les donn\u00e9es pour {0}, {1}"+"\n"+"Exception {2} d\u00e9tect\u00e9e"},
        {"9003", "Impossible d''extraire les donn\u00e9es pour {0}, {1}, {2}"+"\n"+"Exception {3} d\u00e9tect\u00e9e"},
        {"9004", "Impossible d''acc\u00e9der au r\u00e9f\u00e9rentiel EM pour {0} {1}"},
        {"9005", "Aucune connexion au r\u00e9f\u00e9rentiel"},
        {"9006", "Impossible de se connecter au r\u00e9f\u00e9rentiel"},
        {"9007", "Colonne de mesure {0} inexistante"},
        {"9008", "Mesure inexistante"},
        {"9009", "Echec de la connexion \u00e0 l''agent \"{0}\""}    
    };

    /**
     * Fills placeholders by index, e.g. 1014 with arguments t, k, m, x, c yields t/k/m/c/Alerte,
     * and 9009 with argument n puts n inside literal double quotes.
     */
    public String format(String id, Object [] a)
    {
        return MessageFormat.format(getString(id), a);
    }
}
