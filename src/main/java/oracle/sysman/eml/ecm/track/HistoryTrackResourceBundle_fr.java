/*
 * Holds the French text for history tracking under the same keys as the other locale classes, so a
 * lookup by key gives the French wording when getBundle picks this class for a French locale.
 * ListResourceBundle builds its lookup map from getContents, and any key missing here falls
 * through to the parent bundles in the chain that getBundle sets up.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/** French Translation
    oracle.sysman.eml.ecm.track.HistoryTrackResourceBundle_fr ---French
    */
public class HistoryTrackResourceBundle_fr extends ListResourceBundle
{
  /**
   * Static 2-dimensional array of Objects.  The first item in each array
   * entry is a String representing the key for the item.  The second item
   * is the actual value associated with that key.
   */
  static final Object[][] contents =
    {
    {"LH_OSKERNELHISTORY", "Historique des propri\u00e9t\u00e9s du syst\u00e8me d'exploitation"},
    {"LH_OSCOMPHISTORY", "Historique des packages"},
    {"LH_OSPATCHHISTORY", "Historique des patches"},
    {"LH_ORACLESOFTWAREHIST", "Historique des logiciels Oracle"},
    {"LH_ORACLEHARDWAREHIST", "Historique du mat\u00e9riel"},
    {"LH_ORACLEOTHERHIST", "Historique des logiciels enregistr\u00e9s avec le syst\u00e8me d'exploitation"},
    {"LH_HISTORYOF", "Historique de {0}"},
    {"LH_DEFHISTORY", "Packages "},
    {"LH_OSDETAILS", "D\u00e9tails du syst\u00e8me d'exploitation"},
    {"LH_HWDETAILS", "D\u00e9tails mat\u00e9riels "},
    {"LH_HOSTCONFIGHIST", "Historique de la configuration d'h\u00f4te"},
    {"LH_FILESYSTEMSHIST", "Historique des syst\u00e8mes de fichiers"},
    {"ERR_LOADHISTORY", "Echec du chargement des param\u00e8tres de l'historique."},
    {"PW_ALT_NOHISTORY", "Aucun historique trouv\u00e9."},

    /** columns headers **/
    {"COLHDR_DELTATIME", "Dur\u00e9e de r\u00e9g\u00e9n\u00e9ration"},
    {"COLHDR_UPDATETIME", "Dur\u00e9e de r\u00e9g\u00e9n\u00e9ration"},
    {"COLHDR_OPERATION", "Op\u00e9ration"},
    {"COLHDR_PACKAGENAME", "Nom de package"},
    {"COLHDR_OLDVALUE", "Ancienne valeur"},
    {"COLHDR_NEWVALUE", "Nouvelle valeur"},
    {"COLHDR_HOSTNAME", "Nom d'h\u00f4te"},
    {"COLHDR_COMPNAME", "Nom de composant"},
    {"COLHDR_COMPTYPE", "Type de composant"},
    {"COLHDR_ATTRNAME", "Nom d'attribut"},
    {"COLHDR_PARAMNAME", "Nom de param\u00e8tre"},
    {"COLHDR_PATCHNAME", "Num\u00e9ro de patch"},
    {"COLHDR_DESCRIPTION", "Description"},
    {"COLHDR_PRODUCT", "Produit"},
    {"COLHDR_VENDOR", "Fournisseur"},
    {"COLHDR_VERSION", "Version"},
    {"COLHDR_LOCATION", "Emplacement"},
    {"COLHDR_HOME", "R\u00e9pertoire d'origine"},
    {"COLHDR_CATEGORY", "Cat\u00e9gorie"},
    {"COLHDR_KEY", "Descripteur"},
    {"COLHDR_DETAILS", "D\u00e9tails"},
    {"COLHDR_RESNAME", "Nom de ressource"}
    };

  /**
   * Called once by ListResourceBundle while it builds its key map, not by page code. Every entry
   * must be a non-null String key with a non-null value, or that first load throws
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Many of these values contain a single quote, as in LH_OSKERNELHISTORY. They print as written
    // only when read directly, because MessageFormat treats a single quote as a quote mark.
    // LH_HISTORYOF, the one value with {0}, has no quote. The trailing spaces in LH_DEFHISTORY and
    // LH_HWDETAILS are returned as part of the text.
    return contents;
  }
}
