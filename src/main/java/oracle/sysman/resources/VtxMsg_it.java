/*
 * Maps numeric-string message keys to Italian text for Java's ResourceBundle mechanism, which
 * loads this class for Italian locales and reads the table through getContents. Placeholder
 * entries such as 2000, 2004, 2007 and 2008 expect java.text.MessageFormat to substitute arguments
 * by index, while most 3000-range entries are plain labels. Keys missing here resolve through less
 * specific bundles of the same base name.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Italian message resources.
 *
 */
public class VtxMsg_it extends ListResourceBundle
   implements VtxMsgID
{
   /**
    * ListResourceBundle invokes this lazily and keeps the map it builds, so the static array is
    * returned directly rather than copied.
    */
   public Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * Formatting row 2008 with 5 yields "Il valore deve essere maggiore o uguale a 5.", and the
    * doubled apostrophe in row 2004 prints as one, giving Impossibile avviare l'applicazione x.
    * Rows may appear in any order, as lookup goes by key.
    */
   static final Object[][] contents = 
   { 
     {"2000", 
      "Applicazione \"{0}\" non installata."}, 
     {"2001", 
      "Voci di registro non valide. Verificare le voci di registro per questa applicazione."}, 
     {"2002", 
      "Errore durante la lettura dal registro client di Oracle Enterprise Manager. Verificare le voci del registro."}, 
     {"2003", 
      "Errore durante l'accesso al registro client di Oracle Enterprise Manager. Assicurarsi che sia possibile accedervi."},  
     {"2004", 
      "Impossibile avviare l''applicazione {0}"},  
     {"2005", 
      "Uso: oemapp <nome applicazione>"},
     {"2006", 
      "Le applicazioni installate sono: {0}"}, 
     {"2007", 
      "Il valore deve essere compreso tra {0} e {1}."}, 
     {"2008", 
      "Il valore deve essere maggiore o uguale a {0}."}, 

     {"3001", "Oracle (R) Enterprise Manager"},
     {"3002", "Versione"},
     {"3003", "#01"},
     {"3008", "con Oracle Database 10.2.0.0.0 Production"},
     {"3004", "Copyright (c), 1998, 2004, Oracle."},
     {"3005", "Tutti i diritti riservati."},
     {"3006", "Cancella tutta la cronologia"},
     {"3007", "Aggiorna la cronologia"},
     {"3100", "Mostra la cronologia"},
     {"3101", "Mostra la cronologia:"},
     {"3102", "Richiama"},
     {"3103", "Chiudi"},
     {"3200", "NONE"},
     {"3201", "Annulla"},
     {"3300", "Dettagli:"},
     {"3301", "sec"},
     {"3302", "Utilizzare Enterprise Manager 10g Console per {0}"},
     {"3303", "Concurrent Processing Tuning Assistant"},
     {"3304", "Oracle Capacity Planner"},
     {"3305", "Grafico delle prime sessioni"},
     {"3306", "Utility Oracle Enterprise Manager"},
     {"3307", "Server delle directory"},
     {"3308", "Oracle Policy Manager"},
     {"3309", "Oracle Performance Manager"},
     {"3310", "Data Guard Manager"},
     {"3311", "{0} è disponibile con Oracle Applications Management"},
     {"3312", "{0} non è supportato in questa release"}
};
   
}
