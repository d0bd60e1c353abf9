/*
 * Holds French message text that ResourceBundle.getBundle selects for French locales, with
 * ListResourceBundle mapping each numeric-string key in the table below to its text. Callers fetch
 * a value with getString and, for entries containing {0} or {1}, fill those slots through
 * java.text.MessageFormat. Lookups for keys absent here continue to less specific bundles of the
 * same base name.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * French message resources.
 *
 */
public class VtxMsg_fr extends ListResourceBundle
   implements VtxMsgID
{
   /**
    * Returns the shared static table itself; ListResourceBundle reads it once, on first lookup,
    * and answers later calls from its own map.
    */
   public Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * Under MessageFormat a doubled apostrophe prints as one, and a single apostrophe opens a
    * quoted section in which braces are not placeholders. So row 2000 formatted with the argument
    * x reads L'application "x" n'est pas installée, and row 2004 gives Impossible de lancer
    * l'application x. Row order does not matter for lookup, but keys must stay distinct.
    */
   static final Object[][] contents = 
   { 
     {"2000", 
      "L''application \"{0}\" n''est pas installée."}, 
     {"2001", 
      "Entrées de base de registres non valides. Vérifiez vos entrées de base de registres pour cette application."}, 
     {"2002", 
      "Erreur lors de la lecture dans la base de registres client d'Oracle Enterprise Manager. Vérifiez vos entrées de base de registres."}, 
     {"2003", 
      "Erreur lors de l'accès à la base de registres client d'Oracle Enterprise Manager. Vérifiez qu'elle est accessible."},  
     {"2004", 
      "Impossible de lancer l''application {0}"},  
     {"2005", 
      "Syntaxe : oemapp <nom de l'application >"}, 
     {"2006", 
      "Applications installées : {0}"}, 
     {"2007", 
      "La valeur doit être comprise entre {0} et {1}."}, 
     {"2008", 
      "La valeur doit être supérieure ou égale à {0}."}, 
     
     {"3001", "Oracle (R) Enterprise Manager"},
     {"3002", "Version"},
     {"3003", "#01"},
     {"3008", "avec Oracle Database 10.2.0.0.0 Production"},
     {"3004", "Copyright (c) 1998, 2004, Oracle."},
     {"3005", "Tous droits réservés."},
     {"3006", "Effacer l'intégralité de l'historique"},
     {"3007", "Régénérer l'historique"},
     {"3100", "Afficher l'historique"},
     {"3101", "Afficher l'historique:"},
     {"3102", "Rechercher"},
     {"3103", "Fermer"},
     {"3200", "AUCUN"},
     {"3201", "Annuler"},
     {"3300", "Détails :"},
     {"3301", "s"},
     {"3302", "Utiliser la console Enterprise Manager 10g pour {0}"},
     {"3303", "Assistant Réglage des traitements simultanés"},
     {"3304", "Oracle Capacity Planner"},
     {"3305", "Graphique des sessions les plus consommatrices de ressources"},
     {"3306", "Utilitaire Oracle Enterprise Manager"},
     {"3307", "Serveur de répertoire"},
     {"3308", "Oracle Policy Manager"},
     {"3309", "Oracle Performance Manager"},
     {"3310", "Data Guard Manager"},
     {"3311", "{0} est disponible avec Oracle Applications Management"},
     {"3312", "{0} n''est pas pris en charge dans cette version"}
   };
   
}
