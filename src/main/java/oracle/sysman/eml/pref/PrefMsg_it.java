/*
 * Supplies Italian text for target sub-tab names, selection warnings, save errors and the
 * summary-column help, keyed the same way as the sibling locale bundles.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * Loaded by ResourceBundle.getBundle when the requested locale resolves to Italian, matched
 * through the _it suffix.
 */
public class PrefMsg_it extends ListResourceBundle
{
  /**
   * Gives the base class the key and text pairs it indexes on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * If a key appeared twice, the map built from these rows would keep only the later text, with no
   * error raised; keys not listed here are looked up in the parent bundle, if any.
   */
  static final Object[][] contents =
  {
      {"All Targets", "Tutti gli oggetti"},
      {"Groups", "Gruppi"},
      {"Hosts", "Host"},
      {"Databases", "Database"},
      {"Web Applications", "Applicazioni Web"},
      {"SYSTEM", "Sistema"},
      {"CUSTOMIZE_TARGETS_TAB", "Scheda Personalizza oggetti"},
      {"AVAILABLE_FOLDERS", "Schede secondarie oggetti disponibili"},
      {"SELECTED_FOLDERS", "Schede secondarie oggetti selezionate"},
      {"FOLDER_DESC",
          "Nelle schede secondarie oggetti è possibile personalizzare le categorie visualizzate nella scheda Oggetti."},
      {"NO_FOLDERS_SELECTED", "Nessuna scheda secondaria oggetti selezionata"},
      {"FOLDERS_SHOULD_SELECTED", "Almeno una scheda secondaria oggetti deve essere selezionata"},
      {"ERROR_SAVE_DATA", "Errore durante il salvataggio dei dati nel repository"},
      {"TRY_AGAIN", "Riprovare in seguito"},
      {"ALL_TARGETS_FOLDER_NOT_SELECTED", "La scheda secondaria Tutti gli oggetti non è selezionata"},
      {"ALL_TARGETS_FOLDER_SELECTED", "La scheda secondaria Tutti gli oggetti deve essere sempre selezionata"},
      {"CUSTOMIZE_COLUMNS_DESC",
          "Enterprise Manager mostra un riepilogo dei valori correnti e delle severità per un set di metriche predefinite di un dato tipo di oggetto " +
              "quando uno o più oggetti dello stesso tipo vengono visualizzati in una tabella. " +
              "È possibile selezionare e ordinare le colonne visibili in tale vista di riepilogo."},
      {"CUSTOMIZE_COLUMNS_TIP", "Selezionare un tipo di oggetto per il quale personalizzare le colonne."}
  };
}
