/*
 * Holds the French strings for the same keys as the other PrefMsg locale bundles, covering target
 * sub-tab labels, selection errors and the column customization help text.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for French locales because of the _fr suffix; country
 * variants such as fr_CA fall back to it when no closer bundle exists.
 */
public class PrefMsg_fr extends ListResourceBundle
{
  /**
   * Returns the static array itself; ListResourceBundle reads it when building its lookup table,
   * where a null key or value throws NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The description entry is joined with + from constant pieces, so the compiler folds it into one
   * string.
   */
  static final Object[][] contents =
  {
      {"All Targets", "Toutes les cibles"},
      {"Groups", "Groupes"},
      {"Hosts", "Hôtes"},
      {"Databases", "Bases de données"},
      {"Web Applications", "Applications Web"},
      {"SYSTEM", "Système"},
      {"CUSTOMIZE_TARGETS_TAB", "Onglet Personnaliser les cibles"},
      {"AVAILABLE_FOLDERS", "Sous-onglets cible disponibles"},
      {"SELECTED_FOLDERS", "Sous-onglets cible sélectionnés"},
      {"FOLDER_DESC",
          "Les sous-onglets Cibles permettent de personnaliser les catégories apparaissant dans l'onglet Cibles."},
      {"NO_FOLDERS_SELECTED", "Aucun sous-onglet cible sélectionné"},
      {"FOLDERS_SHOULD_SELECTED", "Vous devez sélectionner au moins un sous-onglet cible"},
      {"ERROR_SAVE_DATA", "Erreur lors de l'enregistrement des données dans le référentiel"},
      {"TRY_AGAIN", "Réessayez ultérieurement"},
      {"ALL_TARGETS_FOLDER_NOT_SELECTED", "Le sous-onglet Toutes les cibles n'est pas sélectionné"},
      {"ALL_TARGETS_FOLDER_SELECTED", "Le sous-onglet Toutes les cibles doit toujours être sélectionné"},
      {"CUSTOMIZE_COLUMNS_DESC",
          "Enterprise Manager affiche le récapitulatif des valeurs et des gravités en cours pour un ensemble de mesures prédéfinies, pour " +
              "un type de cible donné, lorsque des cibles du même type apparaissent dans une table. " +
              "L'utilisateur peut sélectionner et trier les colonnes qui sont visibles dans cette vue récapitulative."},
      {"CUSTOMIZE_COLUMNS_TIP", "Sélectionnez le type des cibles dont vous souhaitez personnaliser les colonnes"}
  };
}
