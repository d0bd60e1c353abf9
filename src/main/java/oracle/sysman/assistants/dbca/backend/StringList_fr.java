/*
 * Supplies the French text for the backend's user-facing messages: progress step names, summary
 * sentences about the operation to be run, table headings, and template names with their
 * descriptions. Each entry pairs a lookup key with its translation. ResourceBundle.getBundle
 * selects this class for a French locale by the _fr suffix on the bundle's base name.
 * ListResourceBundle then builds its key lookup from whatever getContents returns, and callers
 * read values by key. The Italian bundle in this package carries the same keys in the same order,
 * so the two tables line up row for row.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Adds nothing but getContents; key lookup, key enumeration and parent fallback all come from
 * ListResourceBundle. Keys match case-sensitively. A key absent from the table makes
 * handleGetObject return null, after which getString consults any parent bundle and throws
 * MissingResourceException if none has the key. Renaming a key here without renaming it everywhere
 * it is read therefore breaks the lookup at run time rather than at compile time. Values are
 * Strings, so getString works for every key, even though the table is typed Object[][].
 */
public class StringList_fr extends ListResourceBundle {
    static final Object[][] contents = {
        {"DB_ENTRY_NAME",               "Cr\u00e9ation et d\u00e9marrage d'une instance Oracle"},
        {"DB_CREATE_FILES_NAME",        "Cr\u00e9ation des fichiers de base de donn\u00e9es"},
        {"DB_CATALOG_NAME",             "Cr\u00e9ation des vues de dictionnaire de donn\u00e9es"},
        {"VIR_NAME",                    "Oracle Visual Information Retrieval"},
        {"VIR_OPR_NAME",                "Ajout d'Oracle Visual Information Retrieval"},
        {"TS_NAME",                     "Oracle Time Series"},
        {"TS_OPR_NAME",                 "Ajout d'Oracle Time Series"},
        {"REPLICATION_NAME",            "Oracle Advanced Replication"},
        {"REPLICATION_OPR_NAME",        "Ajout d'Oracle Advanced Replication"},
        {"SQL_HELP_NAME",               "Aide SQL*Plus"},
        {"SQL_HELP_OPR_NAME",           "Ajout de l'aide SQL*Plus"},
        {"CUSTOM_SCRIPT_NAME",          "Ex\u00e9cution des scripts personnalis\u00e9s"},
        {"POST_DB_CREATION_NAME",       "Fin de cr\u00e9ation de la base de donn\u00e9es"},
        {"POST_DB_CONFIGURE_NAME",      "Fin de configuration de la base de donn\u00e9es"},
        {"PRE_DB_CONFIGURE_NAME",       "Pr\u00e9paration de la configuration de la base de donn\u00e9es"},

        {"CREATION_PROGRESS_MESSAGE","Cr\u00e9ation de la base de donn\u00e9es"},
        {"ADD_INSTANCE_PROGRESS_MESSAGE","Ajout de l'instance"},
        {"SCRIPT_GEN_PROGRESS_MESSAGE","G\u00e9n\u00e9ration du script de cr\u00e9ation de base de donn\u00e9es"},

        {"CLONE_DATA_GATHERING","Collecte des informations depuis la base de donn\u00e9es source"},
        {"CLONE_DATA_JARRING","Cr\u00e9ation des fichiers JAR pour les fichiers de donn\u00e9es"},
        {"CLONE_RMAN_COMPRESSION","Sauvegarder les fichiers de donn\u00e9es"},
        {"CLONE_TEMPLATE_FILE_GEN","Cr\u00e9ation du fichier de mod\u00e8le"},
        {"CLONE_TEMPLATE_GEN_MESSAGE","G\u00e9n\u00e9ration du mod\u00e8le clone"},

        {"CLONE_DATA_UNJARRING","Copie des fichiers de base de donn\u00e9es"},
        {"CLONE_DB_CREATION_RMAN_RESTORE","Copie des fichiers de base de donn\u00e9es"},
        {"CLONE_DB_CREATION_SETUP","Initialisation de la base de donn\u00e9es"},
        {"CLONE_DB_CREATION","Cr\u00e9ation et d\u00e9marrage d'une instance Oracle"},
        {"CLONE_DB_CREATION_MESSAGE","Cr\u00e9ation de la base de donn\u00e9es clone"},

        {"DATABASE_TEMPLATE", "Mod\u00e8le de base de donn\u00e9es"},
        {"COMMON_OPTIONS", "Options communes"},
        {"OPTION_NAME", "Option"},
        {"SELECTED", "S\u00e9lectionn\u00e9"},
        {"INITIAL_OPTIONS", "Param\u00e8tres d'initialisation"},
        {"PARAM_NAME", "Nom"},
        {"VALUE", "Valeur"},
        {"INSTANCE", "Instance"},
        {"THREAD", "Thread"},
        {"FILENAME", "Nom de fichier"},
        {"SPFILE", "Fichier de param\u00e8tres persistants c\u00f4t\u00e9 serveur"},
        {"CONTROL_FILES", "Fichiers de contr\u00f4le"},
        {"CONTROLFILE", "Nom"},
        {"TABLESPACES", "Tablespaces"},
        {"STATUS", "Statut"},
        {"NAME", "Nom"},
        {"TYPE", "Type"},
        {"SIZE_M", "Taille (Mo)"},
        {"SIZE_K", "Taille (ko)"},
        {"EXTENT_MANAGEMENT", "Gestion des ensembles de blocs contigus"},
        {"GROUP", "Groupe"},
        {"SEGMENT_MANAGEMENT", "Gestion des segments d'espace"},
        {"TABLESPACE", "Tablespace"},
        {"DATA_FILES", "Fichiers de donn\u00e9es"},
        {"DATAFILE", "Fichier de donn\u00e9es"},
        {"REDO_LOG_GROUPS", "Groupe de fichiers de journalisation"},
        {"REDOLOG", "Fichier de journalisation"},
        {"ROLLBACK_SEGMENTS", "Segments d'annulation"},
        {"CHAR_SETS", "Jeux de caract\u00e8res"},
        {"DB_CHAR_SET", "Jeu de caract\u00e8res de la base de donn\u00e9es"},
        {"N_CHAR_SET", "Jeu de caract\u00e8res national"},

        {"PROGRESS_SUFFIX", " en cours..."},
        {"CREATE_TEMPLATE_FROM_DB","Cr\u00e9ation d'un mod\u00e8le \u00e0 partir de la base de donn\u00e9es"},

        {"SHUTDOWN_INSTANCE","Connexion \u00e0 la base de donn\u00e9es"},
        {"DELETE_DATAFILES","Suppression de l'instance et des fichiers de donn\u00e9es"},
        {"DELETE_DATAFILES_OPS","Suppression des instances et des fichiers de donn\u00e9es"},
        {"UPDATE_NET_FILES_OPS","Reconfiguration d'Oracle Net"},
        {"DELETE_DATABASE_MSG","Suppression de la base de donn\u00e9es"},
        {"DELETE_INSTANCE_MSG","Suppression de l'instance"},
        {"CONFIG_DATABASE","Configuration de la base de donn\u00e9es"},

        /**** Summary ****/
        {"SUMMARY_DESC",                    "Les op\u00e9rations suivantes seront ex\u00e9cut\u00e9es :\n"},
        {"DB_CREATION",                     "Une base de donn\u00e9es nomm\u00e9e \"{0}\" sera cr\u00e9\u00e9e."},
        {"DB_CREATION_OPS",                 "Cr\u00e9ation de la base de donn\u00e9es nomm\u00e9e \"{0}\"."},
        {"TEMPLATE_CREATION",               "Un mod\u00e8le nomm\u00e9 \"{0}\" sera g\u00e9n\u00e9r\u00e9."},
        {"SCRIPT_CREATION",               "Les scripts de cr\u00e9ation de base de donn\u00e9es seront stock\u00e9s dans \"{0}\"."},
        {"SCRIPT_CREATION_OPS",               "Les scripts de cr\u00e9ation de base de donn\u00e9es de cluster seront stock\u00e9s dans \"{0}\"."},
        {"TEMPLATE_FROM_DB_CREATION",       "G\u00e9n\u00e9ration du mod\u00e8le \"{0}\" depuis la base de donn\u00e9es source \"{1}\"."},
        {"TEMPLATE_FOR_CLONE",              "Cr\u00e9ation du mod\u00e8le clone \"{0}\" depuis la base de donn\u00e9es source \"{1}\". "+
                                            "Les informations sur le fichier de donn\u00e9es de ce mod\u00e8le clone figureront sous"+
                                            " \"{2}\" ."},
        {"DB_DELETION",                     "Suppression de la base de donn\u00e9es \"{0}\"."},
        {"OPS_DB_DELETION",                     "Suppression de la base de donn\u00e9es \"{0}\" dont les instances \"{1}\" "+
                                                 "sont configur\u00e9es sur les noeuds \"{2}\"."},
        {"SINGLE_INSTANCE_OPS_DB_DELETION",                     "Suppression de la base de donn\u00e9es \"{0}\" dont l''instance "+
                                                                "\"{1}\" est configur\u00e9e sur le noeud \"{2}\"."},
        {"INSTANCE_ADDITION",               "Ajout de l''instance \"{0}\" sur le noeud \"{1}\"."},
        {"INSTANCE_DELETION",               "Suppression de l''instance \"{0}\" sur le noeud \"{1}\"."},
        {"DB_CONFIGURE",                    "Configuration de composants suppl\u00e9mentaires pour la base de donn\u00e9es \"{0}\"."},
        {"DB_CONFIGURE_RAC",                "Configuration de composants suppl\u00e9mentaires pour la base de donn\u00e9es \"{0}\"."},
        {"DB_CONFIGURE_REG",                "Inscription de la base de donn\u00e9es \"{0}\" aupr\u00e8s du service d''annuaire."},
        {"DB_CONFIGURE_UNREG",              "Annulation de l''inscription de la base de donn\u00e9es \"{0}\" aupr\u00e8s du service d''annuaire."},
        {"DB_CONFIGURE_MEMORY_UPDATE",      "Mettez \u00e0 jour les param\u00e8tres de m\u00e9moire recommand\u00e9s."},
        {"DELETE_TEMPLATE",                 "Suppression du mod\u00e8le \"{0}\"."},
        {"COPY_JAR",                        "Copie du fichier JAR."},
        {"UPDATE_NET_FILES",                "Mise \u00e0 jour des fichiers de configuration r\u00e9seau"},

        /* Template descriptions */
        {"DATA_WAREHOUSE_DESC", "Utilisez ce mod\u00e8le pour cr\u00e9er une base de "+
                                "donn\u00e9es pr\u00e9configur\u00e9e optimis\u00e9e pour"+
                                " le Data Warehouse."},
        {"GENERAL_PURPOSE_DESC", "Utilisez ce mod\u00e8le pour cr\u00e9er une base de "+
                                 "donn\u00e9es pr\u00e9configur\u00e9e optimis\u00e9e pour"+
                                 " un usage g\u00e9n\u00e9ral."},
        {"TRANSACTION_PROCESSING_DESC", "Utilisez ce mod\u00e8le pour cr\u00e9er une base"+
                                        " de donn\u00e9es pr\u00e9configur\u00e9e optimis\u00e9e"+
                                        " pour le traitement transactionnel."},
        {"NEW_DATABASE_DESC", "Utilisez ce mod\u00e8le pour cr\u00e9er une base de donn"+
                              "\u00e9es personnalis\u00e9e."},

        /**************************  Template Names ***********************************************/
        {"DATA_WAREHOUSE",           "Data Warehouse"},
        {"GENERAL_PURPOSE",          "Usage g\u00e9n\u00e9ral"},
        {"NEW_DATABASE",             "Base de donn\u00e9es personnalis\u00e9e"},
        {"TRANSACTION_PROCESSING",   "Traitement transactionnel"},

        {"SERVICES_CONFIG_MESSAGE",     "Configuration des services"},

        {"POST_INSTANCE_MGMT_DESC", "Fin de gestion de l'instance."},
       };

    /**
     * Returns the static table itself rather than a copy, so every instance of this bundle shares
     * one array. ListResourceBundle calls this when it first needs a value and fills its key map
     * from the rows in order; a repeated key would silently keep the later row's value. The field
     * is final, but that only fixes the array reference: its rows remain writable arrays. Edits to
     * the translations therefore belong in the initializer above, not in code that changes the
     * returned array.
     */
    public Object[][] getContents() {
        return contents;
    }
}
