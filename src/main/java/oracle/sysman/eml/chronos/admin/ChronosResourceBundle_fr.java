/*
 * French text for the web application administration screens: labels, headers, tips, confirmation
 * prompts and error messages, each stored under a string key. The class supplies these pairs
 * through the ListResourceBundle contract. ResourceBundle.getBundle selects it for a French locale
 * by the _fr suffix of its name, and callers then fetch text with getString(key). The only state
 * is the static contents table, which the bundle reads the first time any key is requested. Some
 * values are MessageFormat patterns with numbered placeholders such as {0} and {1}; the rest are
 * plain text returned as written.
 */
package oracle.sysman.eml.chronos.admin;

import java.util.ListResourceBundle;

/**
 * Holds no instance fields; every lookup goes through the inherited ResourceBundle methods, which
 * build a key-to-value table from getContents and consult it. A key that neither this table nor
 * any parent bundle holds makes getString throw MissingResourceException, so callers may only ask
 * for keys present somewhere in the chain they resolve. Keys are matched as exact, case-sensitive
 * text, so a caller must spell each key exactly as it appears in the rows below. Every value is a
 * String, so getString returns each one without a cast failure.
 */
public class ChronosResourceBundle_fr extends ListResourceBundle
{
    /**
     * Called by ListResourceBundle rather than by application code. The inherited lookup reads the
     * returned rows once, taking element 0 of each row as the key and element 1 as the value, and
     * keeps that table for later getString and getObject calls. A null key or null value in any
     * row makes that first lookup fail with a NullPointerException, so every row must hold two
     * non-null entries. Because the table is built only on first use, a change to contents made
     * after some key has been looked up is not seen by that bundle instance.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every call hands back the same
        // reference. When one key appears in more than one row, the inherited loader stores the
        // rows in order and the later value replaces the earlier one. TGT_CRT_TXN_FAILED_ERR_MSG
        // is listed twice with identical text, so either row yields the same message. Apart from
        // that, row order has no effect on lookups.
        return contents;
    }

    /**
     * Values with placeholders double every apostrophe, which is how MessageFormat writes a
     * literal quote. Formatting RGN_DEL_WARN_PMPT with the argument Nord therefore gives "Vous
     * avez choisi d'enlever la région Nord. Voulez-vous continuer ?". A lone quote there would
     * make the rest of the pattern literal, {0} included. Values without placeholders keep single
     * apostrophes and are returned as written; passed through MessageFormat they would lose those
     * apostrophes. RGN_DEL_WARN_PMPT1 and RGN_DEL_WARN_PMPT2 form a prefix and suffix for joining
     * a region name between them by concatenation. Headers such as WATCH_LIST_HEADER and EM_TITLE
     * end in spaces or a dash, so appended text stays separated.
     */
    static final Object[][] contents =
    {
        { "MANAGE_WEBSITE_TEXT", 				"Applications Web"},
        { "CREATE_WEBSITE_TEXT", 				"Cr\u00e9er" },
        { "NO_TARGETS_TEXT", "Aucune cible de type application Web d\u00e9finie"},
        { "WEBSITE_TABLE_COL_HEADER", "Applications Web"},
        { "EDIT_TEXT", "Modifier" },
        { "REMOVE_TEXT", "Enlever" },
        { "SELECT_MONITOR_NODE_INSTRUCTIONS", "Les noeuds suivants font partie de cette cible de type application Web. S\u00e9lectionnez le noeud \u00e0 utiliser pour surveiller cette application Web." },
        { "WATCH_LIST_HEADER", "Liste de contr\u00f4le :  " },
        { "WATCH_LIST_DETAIL_HEADER", "D\u00e9tail de la liste de contr\u00f4le :  " },
        { "REGION_HEADER", "R\u00e9gions :  " },
        { "REGION_DETAIL_HEADER", "D\u00e9tail des r\u00e9gions :  " },
        { "EM_TITLE", "Oracle Enterprise Manager - "},
        { "WL_DEL_WARN_PMPT" , "Vous avez choisi d''enlever l''\u00e9l\u00e9ment de liste de contr\u00f4le {0}. Souhaitez-vous continuer ?"},
        { "RGN_DEL_WARN_PMPT" , "Vous avez choisi d''enlever la r\u00e9gion {0}. Voulez-vous continuer ?" },
        { "RGN_DEL_WARN_PMPT1" , "Vous avez choisi d'enlever la r\u00e9gion "},
        { "RGN_DEL_WARN_PMPT2" , ". Souhaitez-vous continuer ? "},
        { "REGION_DEL_WARN_TITLE" , "Oracle Enterprise Manager - Avertissement"},
        { "WEBSITE_EMD_DELETE_CONFIRM" , "Application Web supprim\u00e9e de l'agent"},
        { "WEBSITE_REP_DELETE_CONFIRM" , "Application Web supprim\u00e9e du r\u00e9f\u00e9rentiel"},
        { "REGION_DEF_TEXT", "Une r\u00e9gion est d\u00e9finie en tant que groupe de sous-r\u00e9seaux et de domaines. Entrez des sous-r\u00e9seaux et des domaines valides en tant qu'\u00e9l\u00e9ments de r\u00e9gion."},
        { "NAME_TXT", "Nom" },
        { "SUB_DOM_TXT","Sous-r\u00e9seau ou domaine" },
        { "DELETE_TXT", "Supprimer" },
        { "GENERAL_HEADER", "G\u00e9n\u00e9ral" },
        { "COMPONENTS_HEADER", "Composants" },
        { "MONITORING_HOST_HEADER", "H\u00f4te de surveillance" },
        { "REG_THRESH_PAGE_HEADER", "Seuils de temps de r\u00e9ponse" },
        { "SUMMARY_HEADER", "R\u00e9capitulatif" },
        { "EDIT_WEBAPP_HEADER", "Modifier l''application Web : {0}" },
        { "CREATE_WEBAPP_HEADER", "Cr\u00e9er l''application Web : {0}" },
        { "CANCEL_TEXT", "Annuler" },
        { "FINISH_TEXT", "Fin" },
        { "MONITORING_HOST_TIP_TEXT", "Les h\u00f4tes suivants font partie de la cible de type application Web. S\u00e9lectionnez l'h\u00f4te \u00e0 utiliser pour surveiller cette application Web." },
        { "MONITORING_HOST_EDIT_TIP_TEXT", "L'h\u00f4te suivant est s\u00e9lectionn\u00e9 comme h\u00f4te de surveillance pour cette application Web." },
        { "PROPERTY_TEXT", "Propri\u00e9t\u00e9" },
        { "VALUE_TEXT", "Valeur" },
        { "HOST_EMD_TEXT", "H\u00f4te EMD" },
        { "NO_EMD_NODE_TEXT", "Aucun noeud de surveillance d\u00e9sign\u00e9." },
        { "NO_EMD_NODE_DETECTED_TEXT", "Aucun h\u00f4te EMD d\u00e9tect\u00e9." },
        { "SELECT_TEXT", "S\u00e9lectionner..." },
        { "HOMEPAGE_URL_TEXT", "URL de la page d'accueil" },
        { "PROXY_HOST_TEXT", "H\u00f4te proxy" },
        { "PROXY_PORT_TEXT", "Port proxy" },
        { "DONT_USE_PROXY_TEXT", "Ne pas utiliser le proxy pour" },
        { "PROXY_HOST_OVERRIDE_TEXT", "Remplacement de l'h\u00f4te proxy" },
        { "PROXY_PORT_OVERRIDE_TEXT", "Remplacement du port proxy" },
        { "HOMEPAGE_URL_TIP_TEXT", "Cette URL sera utilis\u00e9e pour repr\u00e9senter le temps de r\u00e9ponse de cette application Web. Sp\u00e9cifiez l'URL compl\u00e8te. Exemple : http://www.site.example/homepage.html" },
        { "VIEW_TEXT", "Visualiser" },
        { "ERROR_TEXT", "Erreur" },
        { "NO_GEN_RPOPS_FOUND_TEXT", "Aucune propri\u00e9t\u00e9 g\u00e9n\u00e9rale d\u00e9finie." },
        { "TARGET_TEXT", "Cible" },
        { "TYPE_TEXT", "Type" },
        { "NO_MEMBER_TARGETS_TEXT", "Aucune cible s\u00e9lectionn\u00e9e." },
        { "CLICK_TO_CONTINUE_TEXT", "Cliquez ici pour continuer." },
        { "SELECT_TARGET_TIP_TEXT", "Vous devez s\u00e9lectionner au moins une cible..." },
        { "SELECT_TARGET_TYPE_TIP_TEXT", "Pour remplir la liste Cibles disponibles, s\u00e9lectionnez un type de cible dans le menu d\u00e9roulant, puis cliquez sur Ex\u00e9cuter" },
        { "AVAILABLE_TARGETS", "Cibles disponibles" },
        { "SELECTED_TARGETS", "Cibles s\u00e9lectionn\u00e9es" },
        { "ALL_TGT_TYPES_TEXT", "<Tous les types de cible>" },
        { "GO", "Ex\u00e9cuter" },
        { "WEBCACHE_TARGET_SELECT_TIP", "Si vous souhaitez collecter le temps de r\u00e9ponse de l'utilisateur final pour cette application Web, s\u00e9lectionnez au moins une cible Oracle Webcache." },
        { "SELECT_MONITORING_HOST_TEXT", "Vous devez s\u00e9lectionner un des h\u00f4tes..." },
        { "UNKNOWN_ERROR" , "Impossible de traiter la demande. Probl\u00e8me de stockage des donn\u00e9es"},
        { "WL_TABLE_ERROR_MSG" , "Impossible d'extraire la liste de contr\u00f4le"},
        { "RGN_TABLE_ERROR_MSG" , "Impossible d'extraire les d\u00e9finitions de r\u00e9gion"},
        { "DUPLICATE_WATCHLIST_ITEM_MSG" , "Cet \u00e9l\u00e9ment de liste de contr\u00f4le existe d\u00e9j\u00e0. Entrez un autre nom et/ou une autre URL."},
        { "INVALID_WATCHLIST_ITEM_MSG" , "URL de liste de contr\u00f4le non valide. L'URL de la liste de contr\u00f4le ne doit pas contenir le protocole, l'h\u00f4te et le port. Entrez une URL valide. Par exemple, /index.html. "},
        { "DUPLICATE_REGION_NAME_MSG" , "Ce nom de r\u00e9gion existe d\u00e9j\u00e0. Entrez un autre nom pour cette r\u00e9gion."},
        { "DUPLICATE_REGION_MEMBER_MSG" , "Le domaine/sous-r\u00e9seau existe d\u00e9j\u00e0 dans cette r\u00e9gion. Entrez un autre \u00e9l\u00e9ment de r\u00e9gion. RowNumber = {0}"},
        { "SELECT_ITEM_FOR_ACTION_MSG" , "S\u00e9lectionner un \u00e9l\u00e9ment pour effectuer une action"},
        { "ITEM_NOT_AVAILABLE_MSG" , "L'\u00e9l\u00e9ment s\u00e9lectionn\u00e9 n'est pas disponible"},
        { "INCONSISTENT_DATA_STORAGE_MSG" , "Donn\u00e9es incoh\u00e9rentes. Impossible d'afficher les d\u00e9tails. "},
        { "STORAGE_ERROR_MSG" , "Une erreur de stockage des donn\u00e9es s'est produite."},
        { "RGN_EMPTY_REGION_ELEMENTS", "Une r\u00e9gion doit contenir au moins un \u00e9l\u00e9ment de r\u00e9gion. Ne supprimez pas tous les \u00e9l\u00e9ments de r\u00e9gion."},
        { "RGN_INVALID_ELEMENTS" , "Entrez des \u00e9l\u00e9ments de r\u00e9gion valides pour les lignes : {0}"},
        { "RGN_DELETE_BEFORE_ADD" , "Avant de supprimer les \u00e9l\u00e9ments, enregistrez correctement la r\u00e9gion"},
        { "INSUFFICIENT_PRIVILEGES_MSG" , "Privil\u00e8ges insuffisants : privil\u00e8ge d'op\u00e9rateur requis sur cette cible pour r\u00e9aliser cette action."},
        { "INVALID_OPERATION_TYPE" , "Type d'op\u00e9ration de la page non valide."},
        { "TGT_NAME_TYPE_MISSING_MSG" , "cible et propri\u00e9t\u00e9s de page de type attendues"},
        { "INVALID_URL_MSINVALID_URL_MSG" , "L'URL repr\u00e9sentative n'est pas une URL valide. Vous devez indiquer l'int\u00e9gralit\u00e9 de l'URL."},
        { "MONITORING_AGENT_TIP_TEXT", "Les agents suivants surveillent les cibles membre s\u00e9lectionn\u00e9es. S\u00e9lectionnez l'agent \u00e0 utiliser pour surveiller cette application Web." },
        { "MONITORING_AGENT_EDIT_TIP_TEXT", "L'agent suivant est s\u00e9lectionn\u00e9 comme agent de surveillance pour cette application Web." },
        { "MONITORING_AGENT_HEADER", "Agent de surveillance" },
        /* EM internal error code and error messages */
        {"WEBAPP_ADMIN_RETRIEVE_ERR_MSG" , "Erreur d''extraction des donn\u00e9es {0} du r\u00e9f\u00e9rentiel."},
        {"EMPTY_MEM_TGT_LIST_MSG" , "Liste des cibles membre vide. S\u00e9lectionnez une liste de cibles membre valide."},
        {"INVALID_MONITORING_AGENT_URL_MSG" , "Erreur interne : l'URL de l'agent de surveillance est vide."},
        {"INVALID_HOST_TARGET_MSG" , "Cible h\u00f4te introuvable {0}"},
        {"UNKNOWN_ERR_MSG" , "Une erreur de base de donn\u00e9es inconnue s'est produite. "},
        {"WEBAPP_SAVE_REP_ERR_MSG" , "Impossible d''enregistrer la cible dans le r\u00e9f\u00e9rentiel. Erreur de base de donn\u00e9es : {0}."},
        {"WEBAPP_SAVE_REP_INTERN_ERR_MSG" , "Impossible d'enregistrer la cible dans le r\u00e9f\u00e9rentiel. Erreur interne."},
        {"AVAIL_TXN_ERR_MSG" , "Impossible d''enregistrer la d\u00e9finition de transaction dans le r\u00e9f\u00e9rentiel. {0}"},
        {"INVALID_TGT_TYPE_MSG" , "Type et nom de cible non valide."},
        {"INTERNAL_ERR_MSG" , "Erreur interne."},
        {"AGENT_PUSH_ERR_MSG" , "Impossible de propager l''instance cible vers l''agent. {0}"},
        {"AGENT_COMM_ERR_MSG" , "Une erreur s'est produite lors de la communication avec l'agent. L'agent est peut-\u00eatre arr\u00eat\u00e9 ou inaccessible. R\u00e9solvez le probl\u00e8me li\u00e9 \u00e0 l'agent, puis r\u00e9essayez."},
        {"AGENT_OP_EX_ERR_MSG" , "L''agent est accessible. Toutefois, une erreur de fonctionnement s''est produite dans l''agent. Code d''erreur : {0}. Message d''erreur : {1}. R\u00e9solvez les probl\u00e8mes li\u00e9s \u00e0 l''agent, puis r\u00e9essayez."},
        {"TGT_COLL_PUSH_ERR_MSG" , "Application Web cr\u00e9\u00e9e, mais propagation de la transaction de disponibilit\u00e9 vers l''agent impossible. Erreur : {0}. Synchronisez l''indicateur local en acc\u00e9dant \u00e0 la page de gestion des indicateurs."},
        {"TGT_DELETE_ERR_MSG" , "{0}. Impossible de supprimer l''instance cible. Supprimez \u00e0 nouveau cette cible \u00e0 partir de la page Applications Web. L''\u00e9tat de cette cible est incoh\u00e9rent."},
        {"TGT_CRT_TXN_FAILED_ERR_MSG" , "Impossible de cr\u00e9er une transaction de disponibilit\u00e9. Echec de cr\u00e9ation de la cible."},
        { "TGT_CRT_TXN_FAILED_ERR_MSG", "Impossible de cr\u00e9er une transaction de disponibilit\u00e9. Echec de cr\u00e9ation de la cible." },
        { "TGT_PUSH_FAILED_ERR_MSG", "Impossible de propager l'instance cible vers l'agent. Echec de cr\u00e9ation de la cible." },
        { "BASE_URL", "URL de base" },
        { "WATCHLIST_DESC", "La liste de contr\u00f4le d'URL permet \u00e0 l'administrateur d'identifier l'ensemble de pages critiques dans l'application Web. Les performances d'une page ajout\u00e9e \u00e0 cette liste de contr\u00f4le apparaissent dans le r\u00e9capitulatif des performances de l'application Web, affich\u00e9 dans la page de propri\u00e9t\u00e9s Performances de l'utilisateur final. En g\u00e9n\u00e9ral, l'\u00e9l\u00e9ment de liste de contr\u00f4le est indiqu\u00e9 sous la forme d'une URL relative \u00e0 l'URL de base de l'application Web, bien qu'une URL compl\u00e8te puisse \u00e9galement \u00eatre ajout\u00e9e \u00e0 la liste de contr\u00f4le." },
        { "ADD_REGION_TXT", "Ajouter une r\u00e9gion" },
        { "NO_REGIONS_TXT", "Aucune r\u00e9gion d\u00e9finie." },
        { "SUB_DOM_TXT2", "Sous-r\u00e9seaux ou domaines" },
                              };
}
