/*
 * Supplies the French text for the database configuration assistant's screens, dialogs, buttons
 * and messages as a Java resource bundle. Each row of the static table pairs a fixed key with the
 * French string shown for it. ResourceBundle.getBundle selects this class when the requested
 * locale is French. The inherited lookup then calls getContents and answers getString and
 * getObject from the table it returns. Keys not found here go to the parent bundle, if getBundle
 * set one. If no bundle in the chain has the key, MissingResourceException is thrown.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only member it has to provide is getContents. Key lookup, key
 * enumeration and the parent fallback all come from the superclass. The class name ends in _fr,
 * and getBundle matches that suffix against the requested locale when it picks a bundle. Renaming
 * the class or moving it to another package stops getBundle from finding it for French, and
 * lookups then fall back to a less specific bundle.
 */
public class StringList_fr extends ListResourceBundle
{
    /**
     * Called by ListResourceBundle the first time a key is looked up, or the first time the keys
     * are enumerated. The superclass copies the rows into its own lookup map at that point. Each
     * row must have a String key at index 0 and the value at index 1. A null key or a null value
     * makes that load fail with NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every call gives back the same object. Each
        // instance of this bundle therefore reads the same rows into its lookup map.
        return contents;
    }

    static final Object[][] contents =
    {
        { "DBCA_TITLE", "Assistant Configuration de base de donn\u00E9es" },
        { "OLTP", "Traitement des transactions en ligne (OLTP)" },
        { "MULTIPURPOSE", "Usages multiples" },
        { "DATA_WAREHOUSE", "Data Warehouse" },

        //-------------------------------------------------------------------------------
        //
        // Ops-related strings
        //

        { "WELCOME_OPS_PAGE_TITLE", "Bienvenue" },

        { "WELCOME_OPS_PAGE_DESC", "Bienvenue dans l'assistant Configuration de base de donn\u00E9es pour Oracle Real Application Clusters.\n\n" +
            "Cet assistant vous aide \u00E0 cr\u00E9er, configurer ou supprimer une base de donn\u00E9es de cluster, et \u00E0 g\u00E9rer des mod\u00E8les de base de donn\u00E9es. " +
            "Il vous permet \u00E9galement d'ajouter et de supprimer des instances, et d'ajouter, de supprimer et de modifier des services de base de donn\u00E9es de cluster.\n\n" +
            "S\u00E9lectionnez le type de base de donn\u00E9es que vous souhaitez cr\u00E9er ou administrer :" },

        { "OPS_RADIO", "Base de donn\u00E9es Oracle Real Application Clusters" },

        { "NON_OPS_RADIO",  "Base de donn\u00E9es mono-instance Oracle" },
        { "DB_INSTANCE_MGMT_OPERATION","Gestion des instances" },
        { "SERVICE_MGMT", "Gestion des services" },

        { "INSTANCE_MGMT_PAGE_TITLE", "Gestion des instances"} ,

        { "INSTANCE_MGMT_PAGE_DESC", "S\u00E9lectionnez l'op\u00E9ration de gestion d'instance que vous voulez ex\u00E9cuter :" },

        { "INSTANCE_CREATE_OPERATION", "Ajouter une instance" },

        { "INSTANCE_DELETE_OPERATION", "Supprimer une instance" },

        { "ACTIVE", "actif"} ,

        { "INACTIVE", "inactif"} ,

        { "DATABASE_LIST_PAGE_TITLE", "Liste des bases de donn\u00E9es de cluster" } ,

        { "INSTANCE_LIST_PAGE_TITLE", "Liste des instances de base de donn\u00E9es de cluster" } ,

        { "OPS_INSTANCE_LIST_DELETE_PAGE_DESC", "S\u00E9lectionnez l''instance \u00E0 supprimer dans la liste des instances de la base de donn\u00E9es de cluster \"{0}\"" } ,

        { "OPS_INSTANCE_LIST_ADD_PAGE_DESC", "Cliquez sur Suivant pour ajouter une nouvelle instance. La liste ci-dessous indique le nom des instances existantes pour la base de donn\u00E9es de cluster \"{0}\"."},

        { "DELETE_OPS_DATABASE_PAGE_DESC" , "S\u00E9lectionnez une base de donn\u00E9es de cluster active pour supprimer une instance."} ,

        { "OPS_INSTANCE_ADD_PAGE_TITLE", "Attribution d'un nom \u00E0 l'instance et s\u00E9lection d'un noeud" } ,

        { "OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT", "Le nom d''instance par d\u00E9faut est \"{0}\". Modifiez le nom d''instance au besoin, s\u00E9lectionnez le noeud sur lequel ajouter l''instance, puis cliquez sur Suivant." } ,

        { "OPS_INSTANCE_ADD_PAGE_DESC", "Saisissez le nom de l''instance, s\u00E9lectionnez le noeud sur lequel ajouter l''instance, puis cliquez sur Suivant." } ,

        { "ADD_OPS_DATABASE_PAGE_DESC" , "S\u00E9lectionnez une base de donn\u00E9es de cluster active pour ajouter une instance."} ,

        { "OPS_USER_PASSWD_DESC", "Indiquez un utilisateur disposant des privil\u00E8ges syst\u00E8me SYSDBA"} ,

        { "OPS_NODE_LIST_PAGE_TITLE", "S\u00E9lection du noeud"},
        { "OPS_NODE_LIST_PAGE_DESC", "S\u00E9lectionnez les noeuds sur lesquels vous souhaitez cr\u00E9er la base de donn\u00E9es de cluster. Le noeud local \"{0}\" sera toujours utilis\u00E9, m\u00EAme s''il n''est pas s\u00E9lectionn\u00E9."},

        { "OPS_NODE_LIST_PAGE_NOTE", "DBCA est incapable d''extraire \u00E0 partir de l''inventaire la liste de noeuds pour le r\u00E9pertoire d''origine Oracle Home \"{0}\". S\u00E9lectionnez uniquement les noeuds sur lesquels est install\u00E9 ce r\u00E9pertoire d''origine. "} ,

        { "ASM_DG_NODE_LIST_PAGE_DESC", "S\u00E9lectionnez les noeuds pour lesquels vous voulez g\u00E9rer les groupes de disques ASM. Le noeud local \"{0}\" sera toujours utilis\u00E9, m\u00EAme s''il n''est pas s\u00E9lectionn\u00E9."},

        { "OPS_SID_LABEL", "Pr\u00E9fixe de SID :"},

        { "OPS_SID_DESC", "Une base de donn\u00E9es est r\u00E9f\u00E9renc\u00E9e par une instance Oracle sur chaque noeud de base de donn\u00E9es de cluster. " +
            "Chaque instance est identifi\u00E9e de fa\u00E7on unique par un identificateur syst\u00E8me (SID) Oracle. " +
            "Pour chaque instance de base de donn\u00E9es de cluster, le SID comporte un pr\u00E9fixe commun pour la base de donn\u00E9es et un num\u00E9ro g\u00E9n\u00E9r\u00E9 " +
            "automatiquement pour chaque instance. Vous pouvez accepter ou modifier le pr\u00E9fixe de SID qui vous est propos\u00E9."} ,

        { "INIT_PARAMS_INSTANCE_LABEL", "Instance" },

        { "INSTANCE_MGMT_OPTION_TITLE", "Options de gestion d'instance"} ,

        { "INSTANCE_MGMT_OPTION_PAGE_DESC", "S\u00E9lectionnez les options de gestion d'instance de votre choix parmi les suivantes :" },

        { "GENERATE_ADD_INSTANCE_SCRIPTS", "G\u00E9n\u00E9rer des scripts d'ajout d'instance" } ,

        { "GENERATE_DELETE_INSTANCE_SCRIPTS", "G\u00E9n\u00E9rer des scripts de suppression d'instance" } ,

        { "OPS_SUMMARY_DESC", "Une base de donn\u00E9es de cluster va \u00EAtre cr\u00E9\u00E9e avec les param\u00E8tres suivants :"} ,

        { "ADD_INSTANCE_SUMMARY_DESC", "L'op\u00E9ration d'ajout d'instance suivante sera ex\u00E9cut\u00E9e."} ,

        { "DELETE_DATABASE_SUMMARY_DESC", "L'op\u00E9ration de suppression de base de donn\u00E9es suivante sera ex\u00E9cut\u00E9e."} ,

        { "DELETE_INSTANCE_SUMMARY_DESC", "L'op\u00E9ration de suppression d'instance suivante sera ex\u00E9cut\u00E9e."} ,

        { "OPS_SUMMARY_TITLE", "Assistant Configuration de base de donn\u00E9es : R\u00E9capitulatif"} ,

        { "OPS_DETAILS_TITLE", "Assistant Configuration de base de donn\u00E9es : D\u00E9tails du mod\u00E8le"} ,

        { "OPS_SUMMARY_TITLE_ON_PAGE", "R\u00E9capitulatif" },

        { "SELECT_ALL_NODES", "Tout s\u00E9lectionner"} ,

        { "DESELECT_ALL_NODES", "Tout d\u00E9s\u00E9lectionner"} ,

        { "OPS_DELETE_DATABASE_DESC_STRING", "S\u00E9lectionnez la base de donn\u00E9es de cluster que vous souhaitez supprimer. Toutes les instances de la base de donn\u00E9es s\u00E9lectionn\u00E9e seront supprim\u00E9es." } ,

        { "DATABASE_SELECTION", "S\u00E9lectionner"} ,

        { "DATABASE_NAME_LABEL", "Nom de base de donn\u00E9es"} ,

        { "DATABASE_TYPE_LABEL", "Statut"},

        //-------------------------------------------------------------------------------
        //
        // Non-ops strings
        //

        { "WELCOME_PAGE_TITLE", "Bienvenue" },

        { "WELCOME_PAGE_DESC", "Bienvenue dans l'assistant Configuration de base de donn\u00E9es pour bases Oracle.\n\n" +
            "Cet assistant vous permet de cr\u00E9er une base de donn\u00E9es, de configurer des options pour une base existante, de supprimer une base de donn\u00E9es et de g\u00E9rer des mod\u00E8les de base de donn\u00E9es." },

        { "DB_OPERATIONS_PAGE_TITLE", "Op\u00E9rations" },

        { "DB_OPERATIONS_PAGE_DESC", "S\u00E9lectionnez l'op\u00E9ration que vous voulez effectuer :" },

        { "DB_CREATE_OPERATION", "Cr\u00E9er une base de donn\u00E9es" } ,

        { "DB_CONFIGURE_OPERATION", "Configurer les options de base de donn\u00E9es" } ,

        { "DB_DELETE_OPERATION", "Supprimer une base de donn\u00E9es" } ,

        { "DB_TEMPLATE_MGMT_OPERATION", "G\u00E9rer les mod\u00E8les" } ,

        { "ASM_DG_CONFIG_OPERATION", "Configurer Automatic Storage Management" },

        { "TEMPLATE_PAGE_TITLE", "Mod\u00E8les de base de donn\u00E9es" } ,

        { "TEMPLATE_PAGE_DESC", "S\u00E9lectionnez un mod\u00E8le dans la liste suivante pour cr\u00E9er une base de donn\u00E9es :" } ,

        { "TEMPLATE_CREATE_PAGE_DESC", "S\u00E9lectionnez un mod\u00E8le source pour cr\u00E9er le nouveau mod\u00E8le :" } ,

        { "TEMPLATE_DELETE_PAGE_DESC", "S\u00E9lectionnez le mod\u00E8le \u00E0 supprimer dans la liste suivante :" } ,

        { "SELECT_A_TEMPLATE_MSG", "S\u00E9lectionnez un mod\u00E8le dans la liste des mod\u00E8les disponibles." } ,

        { "TEMPLATE_SELECTION", "S\u00E9lectionner"} ,

        { "TEMPLATE_TYPE_LABEL", "Inclut les fichiers de donn\u00E9es"} ,

        { "TEMPLATE_NAME_LABEL", "Mod\u00E8le"} ,

        { "SHOW_DETAILS_BUTTON", "Afficher les d\u00E9tails..."} ,

        { "PRE_DEFINED", "(pr\u00E9d\u00E9fini)"} ,

        { "DB_NAME_PAGE_TITLE", "Identification de la base de donn\u00E9es"} ,

        { "DB_NAME_PAGE_DESC", "Fournissez les informations suivantes sur la base de donn\u00E9es :" } ,

        { "GDB_NAME_DESC", "Une base de donn\u00E9es Oracle est identifi\u00E9e de fa\u00E7on unique par un nom global de base de donn\u00E9es sous la forme \"nom.domaine\"." } ,

        { "GDB_NAME_LABEL", "Nom global de base de donn\u00E9es :"} ,

        { "SID_DESC", "Une base de donn\u00E9es est r\u00E9f\u00E9renc\u00E9e par au moins une instance Oracle qui est identifi\u00E9e de fa\u00E7on unique sur cet ordinateur par un identificateur syst\u00E8me (SID) Oracle." } ,

        { "SID_LABEL", "SID :"} ,

        { "DATABASE_INFO_GROUP", "Informations sur la base de donn\u00E9es"} ,

        { "DATABASE_CREDENTIAL_GROUP", "informations d'identification et de connexion de la base de donn\u00E9es"} ,

        { "USER_PASSWORD_LABEL", "Mot de passe {0} :"} ,

        { "CONFIRM_PASSWORD_LABEL", "Confirmation du mot de passe {0} :"} ,

        { "DB_OPTION_PAGE_TITLE", "Contenu de la base de donn\u00E9es" } ,

        { "DB_OPTION_TAB_TITLE", "Composants de base de donn\u00E9es" } ,

        { "CUSTOM_SCRIPT_TAB_TITLE", "Scripts personnalis\u00E9s" },

        { "PLUGIN_TBS_TAB_TITLE", "Exemples de sch\u00E9ma" } ,

        { "DB_OPTION_TAB_DESC", "S\u00E9lectionnez les composants que vous souhaitez configurer et utiliser avec votre base de donn\u00E9es. Indiquez le tablespace dans lequel vous voulez que r\u00E9side le composant." } ,

        { "DB_OPTION_TAB_CLONE_DB_DESC", "Les exemples de sch\u00E9ma illustrent l''utilisation d''une approche en couche pour la complexit\u00E9, et sont utilis\u00E9s par certains programmes de d\u00E9monstration. " +
            "Si vous installez ces exemples, votre base de donn\u00E9es contiendra les sch\u00E9mas suivants : Human Resources, Order Entry, Online Catalog, Product Media, Information Exchange et Sales History. " +
            "Cette op\u00E9ration cr\u00E9era \u00E9galement un tablespace nomm\u00E9 {0}. La taille de ce tablespace sera d''environ {1} Mo.\n\n" +
            "Indiquez si vous souhaitez ou non ajouter les exemples de sch\u00E9ma \u00E0 votre base de donn\u00E9es." } ,

        { "CUSTOM_SCRIPT_TAB_DESC", "Indiquez les scripts SQL que vous souhaitez ex\u00E9cuter apr\u00E8s la cr\u00E9ation de la base de donn\u00E9es. Ces scripts sont ex\u00E9cut\u00E9s dans l'ordre ci-dessous."} ,

        { "NO_CUSTOM_SCRIPT", "Aucun script \u00E0 ex\u00E9cuter" },

        { "RUN_CUSTOM_SCRIPT", "Ex\u00E9cuter les scripts suivants" },

        { "CUSTOM_SCRIPT_NAME", "Nom de script" },

        { "ADD_SCRIPT", "Ajouter..."} ,

        { "ADD_SCRIPT_DLG_TITLE", "S\u00E9lectionner un script SQL" },

        { "CREATE_NEW_TABLESPACE" , "<CREATE_NEW>" } ,

        { "DB_CONN_PAGE_TITLE", "Mode de connexion" } ,

        { "CONF_MTS_PARAMETERS", "Modifier les param\u00E8tres de serveur partag\u00E9..." },

        { "SHARED_SERVER_DLG_TITLE", "Modifier les param\u00E8tres de serveur partag\u00E9" },

        { "DB_CONN_DESC", "S\u00E9lectionnez le mode de fonctionnement par d\u00E9faut de votre base de donn\u00E9es :" } ,

        { "DEDICATED_CONN_RADIO", "Mode serveur d\u00E9di\u00E9" } ,

        { "SHARED_CONN_RADIO", "Mode serveur partag\u00E9" } ,

        { "DEDICATED_CONN_DESC", "Pour chacune des connexions client, la base de donn\u00E9es affectera une ressource unique propre \u00E0 ce client. " +
            "Faites appel \u00E0 ce mode lorsque vous pr\u00E9voyez un nombre total de connexions client restreint ou si les clients effectuent des demandes r\u00E9p\u00E9t\u00E9es et longues \u00E0 ex\u00E9cuter." } ,

        { "SHARED_CONN_DESC", "Plusieurs connexions client partagent un pool de ressources affect\u00E9 \u00E0 la base de donn\u00E9es. Utilisez ce mode " +
            "lorsqu'un nombre important d'utilisateurs doit se connecter simultan\u00E9ment \u00E0 la base de donn\u00E9es tout en utilisant efficacement les ressources syst\u00E8me. " +
            "La fonctionnalit\u00E9 de serveur partag\u00E9 Oracle sera activ\u00E9e."} ,

        { "SHARED_SERVER_DESC", "Indiquez le nombre de serveurs partag\u00E9s qui correspondra au nombre de processus cr\u00E9\u00E9s lors du d\u00E9marrage de l'instance."} ,

        { "SHARED_SERVER_LABEL", "Serveurs partag\u00E9s :"} ,

        { "DEFAULT_STRING", "<Par d\u00E9faut>"} ,

        { "DEFAULT_LABEL", "Par d\u00E9faut" } ,

        { "SPECIFY_VALUE_LABEL", "Indiquer la valeur"},

        { "ENABLE_LABEL", "Activer le pool de connexions" } ,

        { "DISABLE_LABEL", "D\u00E9sactiver" } ,

        { "OVERRIDE_DEFAULT_LABEL", "Remplacer la valeur par d\u00E9faut :"} ,

        { "SHARED_MODE_CONFIG_DLG_TITLE", "Configuration du serveur partag\u00E9"} ,

        { "MTS_BASIC_CONF_TAB_TITLE", "G\u00E9n\u00E9ral" } ,

        { "PROTOCOL_LABEL", "Protocole :"} ,

        { "NUM_DISPATCHER_LABEL", "Nombre de r\u00E9partiteurs" } ,

        { "MAX_CONN_PER_DISP_LABEL", "Nombre maximal de connexions par r\u00E9partiteur"} ,

        { "MAX_DISPATCHERS_LABEL", "Nombre maximal de r\u00E9partiteurs"} ,

        { "NUM_SERVER_PROCESSES_LABEL", "Nombre de processus serveur"} ,

        { "MAX_NUM_SERVER_PROCESSES_LABEL", "Nombre maximal de serveurs partag\u00E9s"} ,

        { "MTS_ADV_CONF_TAB_TITLE", "R\u00E9partiteur" } ,

        { "MULTIPLEXING_LABEL", "Multiplexage :"} ,

        { "CONNECTION_POOL_LABEL", "Pool de connexions" } ,

        { "TICKS_IN_SECS_LABEL", "Dur\u00E9e des impulsions (en secondes) :"} ,

        { "IN_CONN_TIMEOUT_IN_TICKS_LABEL", "D\u00E9lai imparti aux connexions entrantes (en impulsions) :"} ,

        { "OUT_CONN_TIMEOUT_IN_TICKS_LABEL", "D\u00E9lai imparti aux connexions sortantes (en impulsions) :" } ,

        { "MAX_NET_SESSIONS_LABEL", "Nombre maximal de sessions r\u00E9seau"} ,

        { "SERVICE_NAME", "Nom de service" } ,

        { "LISTENERS", "Processus d'\u00E9coute aupr\u00E8s desquels les r\u00E9partiteurs seront inscrits" } ,

        { "ADV_OPTIONS", "Options avanc\u00E9es..." },

        { "ADVANCED_DISPATCHER_CONFIG", "Configuration avanc\u00E9e du r\u00E9partiteur" } ,

        { "CONN_POOL_OFF_LABEL", "D\u00E9sactiv\u00E9 pour toutes les connexions" } ,

        { "CONN_POOL_ON_LABEL", "Activ\u00E9 pour toutes les connexions" } ,

        { "CONN_POOL_IN_CONN_LABEL", "Activ\u00E9 pour les connexions entrantes uniquement" } ,

        { "CONN_POOL_OUT_CONN_LABEL", "Activ\u00E9 pour les connexions sortantes uniquement"} ,

        { "INIT_PARAMS_PAGE_TITLE", "Param\u00E8tres d'initialisation" } ,

        { "ALL_INIT_PARAMS_DLG_TITLE", "Tous les param\u00E8tres d'initialisation"} ,

        { "ALL_INIT_PARAMS_LABEL", "Tous les param\u00E8tres d'initialisation..."} ,

        { "SHOW_DESCRIPTION_BUTTON", "Afficher la description"} ,

        { "HIDE_DESCRIPTION_BUTTON", "Masquer la description"} ,

        { "DESCRIPTION_LABEL", "Description" } ,

        { "SHOW_ADVANCE_PARAMS_BUTTON", "Afficher les param\u00E8tres avanc\u00E9s"} ,

        { "HIDE_ADVANCE_PARAMS_BUTTON", "Masquer les param\u00E8tres avanc\u00E9s"} ,

        { "INIT_PARAMS_NAME_LABEL", "Nom"} ,

        { "INIT_PARAMS_VALUE_LABEL", "Valeur"} ,

        { "INIT_PARAMS_INCLUDED_YN_LABEL", "Remplacer la valeur par d\u00E9faut"} ,

        { "INIT_PARAMS_ISBASIC_LABEL", "Configuration de base" } ,

        { "INIT_PARAMS_CATEGORY_LABEL", "Cat\u00E9gorie"} ,

        { "MEMORY_TAB_TITLE", "M\u00E9moire" } ,

        { "ARCHIVE_TAB_TITLE", "Archive" } ,

        { "OPTIONS_TAB_TITLE", "Dimensionnement de la BdD et jeux de caract\u00E8res" } ,

        { "DB_SIZING_TITLE", "Dimensionnement" } ,

        { "CHAR_SET_TITLE", "Jeux de caract\u00E8res" } ,

        { "FILE_LOCATIONS_TAB_TITLE", "Fichier de param\u00E8tres" } ,

        { "DATABASE_CHAR_SET", "Jeu de caract\u00E8res de la base de donn\u00E9es" } ,

        { "NATIONAL_CHAR_SET", "Jeu de caract\u00E8res national" } ,

        { "USE_DEFAULT_CHAR_SET", "Utiliser la valeur par d\u00E9faut" },

        { "DB_CHARSET_DESC", "Indiquez le jeu de caract\u00E8res de la base de donn\u00E9es. "},

        { "NATIONAL_CHARSET_DESC", "Indiquez les param\u00E8tres de caract\u00E8res du client."},

        { "DEFAULT_CHAR_SET_NOTE", "Le jeu de caract\u00E8res par d\u00E9faut de cette base de donn\u00E9es est fond\u00E9 sur les param\u00E8tres de langue du syst\u00E8me d''exploitation suivant : {0}."},

        { "DEFAULT_NATIONAL_SET_NOTE", "Le jeu de caract\u00E8res national par d\u00E9faut de cette base de donn\u00E9es est {0}." },

        { "USE_UNICODE_CHAR_SET", "Utiliser Unicode ({0})" } ,

        { "UNICODE_CHAR_SET_NOTE", "Le jeu de caract\u00E8res Unicode ({0}) vous permet de stocker plusieurs groupes de langues."},

        { "COMMON_CHAR_SET", "Choisir l'un des jeux de caract\u00E8res courants"} ,

        { "CHAR_SET_LIST", "Choisir parmi les jeux de caract\u00E8res figurant dans la liste"} ,

        { "DB_STORAGE_PAGE_TITLE", "Stockage de base de donn\u00E9es" } ,

        { "INSTANCE_STORAGE_PAGE_TITLE", "Stockage d'instance"} ,

        { "CANCEL_MESSAGE", "Voulez-vous vraiment quitter cette application ?" } ,

        { "DBCA_MESSAGE_TITLE", "Assistant Configuration de base de donn\u00E9es"} ,

        { "DBCA_ERROR_MESSAGE_TITLE", "Assistant Configuration de base de donn\u00E9es : ERREUR" } ,

        { "DETAILS_TITLE", "D\u00E9tails du mod\u00E8le"} ,

        { "SUMMARY_TITLE", "Confirmation" } ,

        { "SUMMARY_TITLE_ON_PAGE", "R\u00E9capitulatif" } ,

        { "SUMMARY_DESC", "D\u00E9tails de la base de donn\u00E9es :" } ,

        { "SAVE_SUMMARY", "Enregistrer sous forme de fichier HTML..." } ,

        { "OK_BUTTON", "OK"} ,

        { "CANCEL_BUTTON", "Annuler"} ,

        { "STOP_BUTTON", "Arr\u00EAter"} ,

        { "DONE_BUTTON", "Termin\u00E9"} ,

        { "DISMISS_BUTTON", "Fermer"} ,

        { "HELP_BUTTON", "Aide" } ,

        { "BROWSE_BTN", "Parcourir..."} ,

        { "ADD_LABEL", "Ajouter"} ,

        { "REMOVE_LABEL", "Supprimer"} ,

        { "YES_LABEL", "Oui"} ,

        { "NO_LABEL", "Non"} ,

        { "CREATE_LABEL", "Cr\u00E9er"} ,

        { "DELETE_LABEL", "Supprimer"} ,

        //Persistence Panel

        { "PARAMETERS_FILENAME", "Nom du fichier de param\u00E8tres"} ,

        { "USE_INIT_FILE", "Cr\u00E9er un fichier de param\u00E8tres d'initialisation (IFILE)" },

        { "INIT_FILE_NAME", "Nom du fichier de param\u00E8tres d'initialisation :"} ,

        { "USE_SPFILE", "Cr\u00E9er le fichier de param\u00E8tres serveur (SPFILE)" } ,

        { "SP_FILE_DESC", "Le comportement des param\u00E8tres persistants est semblable \u00E0 celui des param\u00E8tres classiques RDBMS d\u00E9finis dans le fichier init.ora file ou " +
            "via ALTER SYSTEM ou ALTER SESSION. Ces param\u00E8tres sont stock\u00E9s sur le serveur de base de donn\u00E9es, en format binaire, ce qui \u00E9vite d'avoir recours " +
            "\u00E0 un fichier local init.ora lors du d\u00E9marrage d'une base de donn\u00E9es."} ,

        { "SP_FILE_NAME", "Nom du fichier de param\u00E8tres serveur :"} ,

        // Configuration Group

        { "TRACE_FILE_DIR_GROUP", "R\u00E9pertoires des fichiers de trace"} ,

        { "USER_PROCESSES", "Pour les processus utilisateur :"} ,

        { "BACKGROUND_PROCESSES", "Pour les processus d'arri\u00E8re-plan :"} ,

        { "CORE_DUMPS", "Pour les images m\u00E9moire (core dumps) :"} ,

        { "TYPICAL_GROUP", "Standard - Allouer de la m\u00E9moire en tant que pourcentage de la m\u00E9moire physique totale ({0})" } ,

        { "MAX_CONN_USERS", "Nombre maximal d'utilisateurs connect\u00E9s simultan\u00E9ment :"} ,

        { "PERCENT_SGA", "Pourcentage :"} ,

        { "PERCENT_SIGN", "%" } ,

        { "DATABASE_TYPE", "Type de base de donn\u00E9es :"} ,

        { "SGA_DISTRIBUTION_BTN", "Afficher la r\u00E9partition de la m\u00E9moire..."} ,

        { "CUSTOM_GROUP", "Personnalis\u00E9" } ,

        { "SHARED_POOL", "shared_pool :" } ,

        { "BUFFER_CACHE", "Cache de tampon :" } ,

        { "JAVA_POOL", "java_pool :" } ,

        { "LARGE_POOL", "large_pool :" } ,

        { "PGA", "Taille de la m\u00E9moire PGA :"} ,

        { "TOTAL_MEM", "M\u00E9moire totale pour Oracle :"} ,

        { "SGA_MANAGEMENT", "Gestion de la m\u00E9moire partag\u00E9e :"} ,

        { "SGA", "Taille de la m\u00E9moire SGA" } ,

        { "AUTOMATIC", "Automatique" } ,

        { "MANUAL", "Manuel" } ,

        { "OPTIONS_PAGE_DESC", "V\u00E9rifiez les param\u00E8tres importants ci-apr\u00E8s associ\u00E9s \u00E0 la taille de bloc de base de donn\u00E9es, " +
            "\u00E0 la taille de zone de tri et aux jeux de caract\u00E8res :"},

        { "DBSIZING_PAGE_DESC", "V\u00E9rifiez les param\u00E8tres importants ci-apr\u00E8s associ\u00E9s \u00E0 la taille de bloc de base de donn\u00E9es " +
            "et \u00E0 la taille de zone de tri :"},

        { "BLOCK_SIZE_DESC", "Un bloc est la plus petite unit\u00E9 de stockage pour l'allocation et les E/S. Il est impossible de modifier un bloc une fois que la base de donn\u00E9es est cr\u00E9\u00E9e."},

        { "BLOCK_SIZE", "Taille de bloc :"},

        { "SORT_AREA_SIZE_DESC", "Indiquez la quantit\u00E9 maximale de m\u00E9moire pouvant \u00EAtre utilis\u00E9e pour le tri. Une valeur \u00E9lev\u00E9e permet d'am\u00E9liorer l'efficacit\u00E9 des tris volumineux."},

        { "SORT_AREA_SIZE", "Taille de zone de tri :"},

        { "CHARACTER_SET_GRP", "Jeux de caract\u00E8res"} ,

        { "CHARCTER_SET", "Jeu de caract\u00E8res de la base de donn\u00E9es :"},

        { "NATIONAL_CHARCTER_SET", "Jeu de caract\u00E8res national :"},

        { "ARCHIVE_PAGE_DESC", "Indiquez si vous souhaitez ex\u00E9cuter la base de donn\u00E9es en mode ARCHIVELOG."},

        { "SGA_DIST_DLG_TITLE", "R\u00E9partition de la m\u00E9moire"} ,

        { "CLOSE_BUTTON", "Fermer"} ,

        { "CTL_OPTION_TAB_TITLE", "Options" } ,

        { "MAX_DATAFILES", "Nombre maximal de fichiers de donn\u00E9es :"},

        { "MAX_LOGFILES", "Nombre maximal de fichiers de journalisation :"},

        { "MAX_LOGMEMBERS", "Nombre maximal de membres de fichier journal :"},

        { "MAX_LOGHISTORY", "Nombre maximal de fichiers journaux historiques :"},

        { "MAX_INSTANCES", "Nombre maximal d'instances :"},

        { "MAXINSTANCES_LLIMIT", "Le nombre maximal d''instances d''une base de donn\u00E9es de cluster ne peut pas \u00EAtre inf\u00E9rieur \u00E0 \"{0}\"" },

        { "MAXLOGMEMBERS_LLIMIT", "Le nombre maximal de membres de fichier journal d''une base de donn\u00E9es de cluster ne peut pas \u00EAtre inf\u00E9rieur \u00E0 \"{0}\"" },

        { "MAXLOGFILES_LLIMIT", "Le nombre maximal de fichiers de journalisation de la configuration de fichier de contr\u00F4le en cours ne peut pas \u00EAtre inf\u00E9rieur \u00E0 \"{0}\"" },

        { "MAXDATAFILES_LLIMIT", "Le nombre maximal de fichiers de donn\u00E9es d''une base de donn\u00E9es de cluster ne peut pas \u00EAtre inf\u00E9rieur \u00E0 \"{0}\"" },

        { "MAXLOGFILES_ULIMIT", "Le nombre maximal de fichiers de journalisation ne peut pas \u00EAtre sup\u00E9rieur \u00E0 \"{0}\"" },

        { "MAXINSTANCES_ULIMIT", "Le nombre maximal d''instances ne peut pas \u00EAtre sup\u00E9rieur \u00E0 \"{0}\" sur cette plate-forme" },

        { "MAXLOGMEMBERS_ULIMIT", "Le nombre maximal de membres de fichier journal ne peut pas \u00EAtre sup\u00E9rieur \u00E0 \"{0}\" sur cette plate-forme" },

        { "MAXLOGFILES_ULIMIT", "Le nombre maximal de fichiers de journalisation ne peut pas \u00EAtre sup\u00E9rieur \u00E0 \"{0}\" sur cette plate-forme" },

        { "MAXDATAFILES_ULIMIT", "Le nombre maximal de fichiers de donn\u00E9es ne peut pas \u00EAtre sup\u00E9rieur \u00E0 \"{0}\" sur cette plate-forme" },

        { "MAXLOGHISTORY_ULIMIT", "Le nombre maximal de fichiers journaux historiques ne peut pas \u00EAtre sup\u00E9rieur \u00E0 \"{0}\" sur cette plate-forme" },

        { "CREATION_OPTION_TITLE", "Options de cr\u00E9ation" } ,

        { "CLONE_DATAFILES_TITLE", "Emplacement du fichier de donn\u00E9es de mod\u00E8le" },

        { "CREATION_OPTION_PAGE_DESC", "S\u00E9lectionnez les options de cr\u00E9ation de base de donn\u00E9es :" },

        { "CREATE_DATABASE", "Cr\u00E9er une base de donn\u00E9es" } ,

        { "SAVE_AS_TEMPLATE", "Enregistrer en tant que mod\u00E8le de base de donn\u00E9es" },

        { "INSTALL_SAMPLE_SCHEMAS", "Installer les exemples de sch\u00E9mas" } ,

        { "TEMPLATE_NAME", "Nom :"} ,

        { "TEMPLATE_DESC", "Description :"} ,

        { "GENERATE_SCRIPTS", "G\u00E9n\u00E9rer les scripts de cr\u00E9ation de base de donn\u00E9es" } ,

        { "SCRIPTS_DEST_DLG_TITLE", "R\u00E9pertoire de destination des scripts"} ,

        { "SCRIPTS_DEST_DLG_DESC", "S\u00E9lectionnez un r\u00E9pertoire dans lequel enregistrer les scripts de cr\u00E9ation de base de donn\u00E9es :"} ,

        { "SCRIPTS_DESTINATION", "R\u00E9pertoire\nde destination :"} ,

        { "NET_CONF_PAGE_TITLE", "Configuration r\u00E9seau" },

        { "LISTENER_TAB_TITLE", "Processus d'\u00E9coute" } ,

        { "LISTENER_CONF_DESC", "S\u00E9lectionnez les processus d'\u00E9coute pour lesquels vous souhaitez inscrire cette base de donn\u00E9es :"},

        { "REG_ALL_LISTENERS", "Inscrire cette base de donn\u00E9es dans tous les processus d'\u00E9coute" } ,

        { "CONF_SELECTED_LISTENERS", "Inscrire cette base de donn\u00E9es dans les processus d'\u00E9coute s\u00E9lectionn\u00E9s seulement" } ,

        { "AVAIL_LISTENERS", "Processus d'\u00E9coute disponibles" },

        { "SELECTED_LISTENERS", "Processus d'\u00E9coute s\u00E9lectionn\u00E9s"} ,

        { "DS_TAB_TITLE", "Service d'annuaire" },

        { "DS_REG_QUESTION", "Voulez-vous inscrire cette base de donn\u00E9es dans le service d'annuaire ?" },

        { "DS_UN_REG_QUESTION", "La base de donn\u00E9es est inscrite dans le service d'annuaire. Voulez-vous en annuler l'inscription ?" },

        { "DS_REG_CREDENTIALS_QUESTION", "Indiquez un nom distinctif (DN) utilisateur et un mot de passe pour inscrire la base de donn\u00E9es dans le service d'annuaire." },

        { "DS_UN_REG_CREDENTIALS_QUESTION", "Indiquez un nom distinctif (DN) utilisateur et un mot de passe pour annuler l'inscription de la base de donn\u00E9es dans le service d'annuaire." },

        { "DS_NO_REG_RADIO", "Non (ne pas inscrire la BdD)" },

        { "DS_YES_REG_RADIO", "Oui (inscrire la BdD)" },

        { "DS_KEEP_REG_RADIO", "Non (conserver l'inscription de la BdD)" },

        { "DS_UN_REG_RADIO", "Oui (annuler l'inscription de la BdD)" },

        { "DS_USER_NAME", "Nom distinctif (DN) de l'utilisateur" },

        { "DS_PASSWORD_NAME", "Mot de passe :" },

        { "DS_REG_DB_DESC", "Les machines client pourront ainsi se connecter \u00E0 cette base de donn\u00E9es sans fichier de r\u00E9solution de noms locaux (tnsnames.ora) et pourront utiliser la fonction Enterprise User Security d'ASO (Advanced Security Option)." },

        { "DS_UN_REG_DB_DESC", "Les clients devront alors disposer d'un fichier de r\u00E9solution de noms locaux (tnsnames.ora) afin de se connecter \u00E0 cette base de donn\u00E9es." } ,

        { "VARIABLES_BUTTON", "Variables d'emplacement de fichier..."} ,

        { "VARIABLES_DLG_TITLE", "Variables d'emplacement de fichier"} ,

        { "VARIABLES_DLG_DESC", "Les variables sont utilis\u00E9es pour indiquer l'emplacement param\u00E9tr\u00E9 des fichiers de donn\u00E9es, " +
            "des fichiers de contr\u00F4le, des fichiers de journalisation et de tout autre fichier utilis\u00E9 par la base de donn\u00E9es. \n\n" +
            "Par exemple, un fichier de contr\u00F4le peut \u00EAtre indiqu\u00E9 de la fa\u00E7on suivante : \n    {ORACLE_BASE}/oradata/{DB_NAME}/control01.ctl"} ,

        { "VARIABLE_COL_HEADER", "Variable" } ,

        { "VALUE_COL_HEADER", "Valeur" } ,

        { "BROWSE_COL_HEADER", "Parcourir" },

        { "TEMPLATE_MGMT_PAGE_TITLE", "Gestion de mod\u00E8les" } ,

        { "TEMPLATE_MGMT_PAGE_DESC", "S\u00E9lectionnez l'op\u00E9ration de gestion de mod\u00E8les que vous souhaitez ex\u00E9cuter :" } ,

        { "CREATE_TEMPLATE", "Cr\u00E9er un mod\u00E8le de base de donn\u00E9es" } ,

        { "FROM_TEMPLATE", "A partir d'un mod\u00E8le existant" } ,

        { "FROM_DB", "A partir d'une base de donn\u00E9es existante (structure seulement)" } ,

        { "FROM_DB_DESC", "Le mod\u00E8le contiendra les informations de structure de la base de donn\u00E9es source, y compris les options de base de donn\u00E9es, les " +
            "tablespaces, les fichiers de donn\u00E9es et les param\u00E8tres d'initialisation indiqu\u00E9s dans la base de donn\u00E9es source. Les sch\u00E9mas d\u00E9finis " +
            "par l'utilisateur et les donn\u00E9es associ\u00E9es ne seront toutefois pas int\u00E9gr\u00E9s au mod\u00E8le cr\u00E9\u00E9."} ,

        { "FOR_CLONE_TEMPLATE", "A partir d'une base de donn\u00E9es existante (structure et donn\u00E9es)" } ,

        { "FOR_CLONE_TEMPLATE_DESC", "Le mod\u00E8le contiendra les informations de structure ainsi que les fichiers de donn\u00E9es physiques indiqu\u00E9s dans la base de donn\u00E9es source. " +
            "Les bases de donn\u00E9es cr\u00E9\u00E9es \u00E0 l'aide de ce mod\u00E8le seront identiques \u00E0 la base de donn\u00E9es source. Les sch\u00E9mas d\u00E9finis par l'utilisateur " +
            "et les donn\u00E9es associ\u00E9es seront int\u00E9gr\u00E9s au mod\u00E8le."} ,

        { "DELETE_TEMPLATE", "Supprimer un mod\u00E8le de base de donn\u00E9es" } ,

        { "TEPLATE_PROPERTIES_PAGE_TITLE", "Propri\u00E9t\u00E9s de mod\u00E8le"} ,

        { "TEPLATE_PROPERTIES_PAGE_DESC", "Indiquez le nom et la description du mod\u00E8le que vous souhaitez cr\u00E9er :"} ,

        { "DATAFILE_DESC", "Saisissez le nom du fichier devant contenir les fichiers de donn\u00E9es utilis\u00E9s dans le mod\u00E8le au format compress\u00E9 :" } ,

        { "CLONE_DATAFILE_DESC", "Le fichier de donn\u00E9es mod\u00E8le \"{0}\" indiqu\u00E9 dans le mod\u00E8le n''existe pas. Indiquez le nouvel emplacement du fichier de donn\u00E9es mod\u00E8le :" },

        { "DATAFILE_DESC_LABEL", "Fichier de donn\u00E9es mod\u00E8le :" } ,

        { "SOURCE_DB_PAGE_TITLE", "Base de donn\u00E9es source" } ,

        { "CLONE_SOURCE_DB_DESC", "S\u00E9lectionnez la base de donn\u00E9es \u00E0 partir de laquelle vous voulez cr\u00E9er le mod\u00E8le. Elle doit se trouver sur cette machine." +
            "\nRemarque : La base de donn\u00E9es source sera arr\u00EAt\u00E9e pendant la cr\u00E9ation du mod\u00E8le.\n\n" } ,

        { "FROM_DB_TMPLT_SOURCE_DB_DESC", "Choisissez la base de donn\u00E9es \u00E0 partir de laquelle vous souhaitez cr\u00E9er le mod\u00E8le. La base de donn\u00E9es peut se trouver sur cet ordinateur ou sur une machine distante." +
            "\n\nIndiquez un utilisateur disposant du r\u00F4le DBA." } ,

        { "FROM_DB_TMPLT_SOURCE_DB_NOTE", "Conseil : Si le service Oracle Net n'est pas configur\u00E9 pour ce r\u00E9pertoire d'origine Oracle Home, vous pouvez l'indiquez " +
            "en utilisant le format <h\u00F4te>:<port>:<sid>. Par exemple : orange:1521:orcl" } ,

        { "SOURCE_DB_USER", "Nom utilisateur :"} ,

        { "SOURCE_DB_PASSWORD", "Mot de passe :"} ,

        { "CLONE_SOURCE_INSTANCE_LABEL", "Instance de base de donn\u00E9es :"} ,

        { "FROM_DB_TMPLT_INSTANCE_LABEL", "Service :"} ,

        { "CANCEL_OPERATION_PROGRESS", "Voulez-vous vraiment arr\u00EAter l''op\u00E9ration \"{0}\" en cours ?" } ,

        { "DATABASES_PAGE_TITLE", "Base de donn\u00E9es" } ,

        { "AVAILABLE_INSTANCES", "Base de donn\u00E9es :" } ,

        { "DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD", "S\u00E9lectionnez la base de donn\u00E9es \u00E0 supprimer. Tous les fichiers en seront supprim\u00E9s." },

        { "DELETE_DATABASE_DESC_STRING", "S\u00E9lectionnez la base de donn\u00E9es \u00E0 supprimer et indiquez le nom d'un utilisateur disposant du privil\u00E8ge syst\u00E8me SYSDBA. Tous les fichiers de la base de donn\u00E9es seront supprim\u00E9s." } ,

        { "DELETE_DATABASE_DESC_STRING_OPS", "S\u00E9lectionnez l'instance de la base de donn\u00E9es \u00E0 supprimer et indiquez le nom d'un utilisateur disposant du privil\u00E8ge syst\u00E8me SYSDBA. Tous les fichiers de la base de donn\u00E9es seront supprim\u00E9s." } ,

        { "DATAFILE_LOC", "Fichiers de donn\u00E9es" } ,

        { "CONFIGURE_DESC_STRING_WITHOUT_PSWD", "S\u00E9lectionnez la base de donn\u00E9es \u00E0 configurer :" } ,

        { "CONFIGURE_DESC_STRING", "S\u00E9lectionnez la base de donn\u00E9es pour laquelle vous voulez configurer des options et indiquez le nom d'un utilisateur ayant le r\u00F4le DBA :" } ,

        { "FILE_LOCATOR_DESC", "Les op\u00E9rations choisies exigent que la base de donn\u00E9es soit red\u00E9marr\u00E9e. Pour cela, Oracle requiert le fichier de param\u00E8tres d'initialisation. Acceptez le nom de fichier propos\u00E9 ou parcourez les r\u00E9pertoires." } ,

        { "SPFILE_LOCATOR_DESC", "Les op\u00E9rations choisies exigent le red\u00E9marrage de la base de donn\u00E9es." } ,

        { "RESTART_QUERY", "Voulez-vous que l'assistant Configuration de base de donn\u00E9es red\u00E9marre la base de donn\u00E9es ? Choisissez 'Non' si vous souhaitez red\u00E9marrer manuellement la base de donn\u00E9es plus tard."} ,

        { "INIT_FILE_NAME_LABEL", "Nom de fichier" },

        { "FILE_NOT_EXIST_ERROR", "Le fichier indiqu\u00E9 n'existe pas. Localisez un fichier valide."} ,

        { "FILE_LOCATOR_TITLE", "Localisation du fichier d'initialisation" } ,

        { "RESTART_TITLE", "Red\u00E9marrage de la base de donn\u00E9es"} ,

        { "DETECT_OPTION", "Extraction des informations de la base de donn\u00E9es..."} ,

        { "DETECT_WAIT_TITLE", "Extraction des informations"} ,

        { "SUMMARY_TEMPLATE_DESC", "D\u00E9tails du mod\u00E8le pour les op\u00E9rations :" },

        { "FILE_DESTINATIONS_TITLE", "Emplacement des fichiers associ\u00E9s \u00E0 la base de donn\u00E9es" },

        { "FILE_DESTINATIONS_DESC", "Indiquez si vous souhaitez convertir en architecture OFA (Oracle Flexible Architecture) l'emplacement " +
            "des fichiers associ\u00E9s \u00E0 la base de donn\u00E9es, ou conserver l'emplacement des fichiers dans le mod\u00E8le." } ,

        { "CONVERT_TO_OFA_FILE_DESTINATIONS", "Convertir l'emplacement des fichiers en architecture OFA" } ,

        { "OFA_FILE_DESTINATIONS_DESC", "L'emplacement des fichiers dans le mod\u00E8le sera converti en architecture OFA. Cette conversion est " +
            "recommand\u00E9e si l'ordinateur sur lequel sera cr\u00E9\u00E9e une base de donn\u00E9es \u00E0 l'aide de ce mod\u00E8le est susceptible " +
            "de ne pas avoir de structure de r\u00E9pertoire."} ,

        { "DO_NOT_CONVERT_FILE_DESTINATIONS", "Conserver l'emplacement des fichiers" } ,

        { "DO_NOT_CONVERT_FILE_DESTINATIONS_DESC", "L'emplacement des fichiers dans le mod\u00E8le sera identique \u00E0 celui des " +
            "fichiers utilis\u00E9s dans la base de donn\u00E9es source.\nVous pourrez utiliser ce mod\u00E8le pour cr\u00E9er une base de donn\u00E9es " +
            "sur une machine ayant une structure de r\u00E9pertoire semblable \u00E0 celle de la machine de base de donn\u00E9es source. Si la structure " +
            "de r\u00E9pertoire est diff\u00E9rente, vous devrez alors modifier l'emplacement des fichiers dans le mod\u00E8le."} ,

        { "PASSWORDS_CONFIG_BUTTON", "Configurer les mots de passe..."} ,

        { "PASSWORDS_DIALOG_TITLE", "Configuration des mots de passe"} ,

        { "PASSWORDS_DIALOG_DESC", "Tous les comptes utilisateur de la base de donn\u00E9es ont \u00E9t\u00E9 verrouill\u00E9s. D\u00E9verrouillez les comptes utilisateur en vous connectant en tant que SYSDBA. Assurez-vous de r\u00E9initialiser le mot de passe par d\u00E9faut apr\u00E8s avoir d\u00E9verrouill\u00E9 le compte utilisateur pour \u00E9liminer toute menace \u00E0 la s\u00E9curit\u00E9." } ,

        { "USER_NAME_LABEL", "Nom utilisateur" } ,

        { "PASSWORD_LABEL", "Mot de passe"} ,

        { "PASSWORD_CONFIRM_LABEL", "Confirmer le mot de passe"} ,

        { "LOCK_LABEL", "Verrouillage"},

        { "EXPIRE_LABEL", "Expiration"},

        { "ALERT_TITLE", "Alerte de l'assistant Configuration de base de donn\u00E9es."},

        { "INSUFFICIENT_LARGE_POOL", "Vous devez disposer d''un large_pool d''une taille d''au moins {0} Ko." } ,

        { "INSUFFICIENT_REPLI_SHARED_POOL", "Vous devez disposer d''un shared_pool d''une taille d''au moins {0} Mo pour le support Advanced Replication." } ,

        { "INSUFFICIENT_SPATIAL_SHARED_POOL", "Vous devez disposer d''un shared_pool d''une taille d''au moins {0} Mo pour le support Oracle Spatial." } ,

        { "INSUFFICIENT_IM_SHARED_POOL", "Vous devez disposer d''''un shared_pool d''''une taille d''''au moins {0} Mo pour le support Oracle Intermedia." } ,

        { "INSUFFICIENT_JSERVER_SHARED_POOL", "Vous devez disposer d''un shared_pool d''une taille d''au moins {0} Mo pour Java utilisant cette configuration de base de donn\u00E9es." } ,

        { "INSUFFICIENT_DISK_SPACE", "Vous ne disposez pas d''un espace disque suffisant pour cr\u00E9er la base de donn\u00E9es. Vous avez besoin d''au moins {1} ko sur {0}. Voulez-vous continuer ?" },

        { "INVALID_DBNAME_1", "Le nom de base de donn\u00E9es doit comporter entre 1 et 8 caract\u00E8res." },

        { "INVALID_DBNAME_2", "Nom de base de donn\u00E9es non valide. Le nom de base de donn\u00E9es doit commencer par un caract\u00E8re alphab\u00E9tique." },

        { "INVALID_DBNAME_3", "Nom de base de donn\u00E9es non valide. Le nom de base de donn\u00E9es ne peut comprendre que des caract\u00E8res alphanum\u00E9riques ou les caract\u00E8res '_', '#' ou '$'." },

        { "INVALID_DBDOMAIN_1", "Le nom de domaine de base de donn\u00E9es doit comporter entre 0 et 128 caract\u00E8res." },

        { "INVALID_DBDOMAIN_2", "Nom de domaine de base de donn\u00E9es non valide. Le nom de domaine de base de donn\u00E9es doit commencer par un caract\u00E8re alphab\u00E9tique." },

        { "INVALID_DBDOMAIN_3", "Nom de domaine de base de donn\u00E9es non valide. Le nom de domaine de base de donn\u00E9es ne peut comprendre que des caract\u00E8res alphanum\u00E9riques ou les caract\u00E8res '.', '_', '#' ou '$'." },

        { "INVALID_SID_1", "Le SID doit comporter entre 1 et {0} caract\u00E8res alphanum\u00E9riques." },

        { "INVALID_SID_2", "Le SID ne peut comporter que des caract\u00E8res alphanum\u00E9riques et doit commencer par une lettre." },

        { "DATAFILE_EXISTS", "Le fichier de donn\u00E9es {0} existe d\u00E9j\u00E0. Indiquez un autre nom de fichier." },

        { "INVALID_DIR", "R\u00E9pertoire non valide : {0}." },

        { "NO_WRITE_PERMISSION", "Ecriture des fichiers suivants impossible. V\u00E9rifiez les droits d'acc\u00E8s associ\u00E9s." },

        { "SID_EXISTS", "Il se peut qu'un service Oracle associ\u00E9 \u00E0 l'identificateur syst\u00E8me existe d\u00E9j\u00E0. Vous devez supprimer la base de donn\u00E9es " +
            "et les fichiers en cours ou renommer l'identificateur syst\u00E8me pour la base de donn\u00E9es que vous voulez cr\u00E9er." } ,


        { "PASS_CHANGE_NOTE", "Remarque : Tous les comptes de base de donn\u00E9es sont verrouill\u00E9s, \u00E0 l'exception de SYS, SYSTEM, " +
            "DBSNMP et SYSMAN. Pour obtenir la liste compl\u00E8te des comptes verrouill\u00E9s ou pour g\u00E9rer les comptes de base de donn\u00E9es " +
            "(\u00E0 l'exception de DBSNMP et SYSMAN), cliquez sur le bouton Gestion des mots de passe. Dans la fen\u00EAtre Gestion des mots de " +
            "passe, d\u00E9verrouillez uniquement les comptes que vous utiliserez. Oracle Corporation recommande fortement de modifier les mots " +
            "de passe par d\u00E9faut imm\u00E9diatement apr\u00E8s le d\u00E9verrouillage du compte." },


        { "PASS_CHANGE_NOTE_NO_EM", "Remarque : Tous les comptes de base de donn\u00E9es sont verrouill\u00E9s, \u00E0 l'exception de SYS et SYSTEM." +
            " Pour obtenir la liste compl\u00E8te des comptes verrouill\u00E9s ou pour g\u00E9rer les comptes de base de donn\u00E9es, cliquez sur le " +
            "bouton Gestion des mots de passe. Dans la fen\u00EAtre Gestion des mots de passe, d\u00E9verrouillez uniquement les comptes que vous " +
            "utiliserez. Oracle Corporation recommande fortement de modifier les mots de passe par d\u00E9faut imm\u00E9diatement apr\u00E8s le " +
            "d\u00E9verrouillage du compte." } ,

        { "CHANGE_PASS_BTN", "Gestion des mots de passe..." },

        { "EXIT_BUTTON", "Quitter" } ,

        { "TEMPLATE_LOAD_MSG", "Chargement du mod\u00E8le de base de donn\u00E9es. Veuillez patienter..." } ,

        { "ADDTNL_DB_CONFIG_BTN", "Composants de base de donn\u00E9es standard..." },

        { "DATABASE_CONTENT_NOTE", "Les composants qui apparaissent d\u00E9sactiv\u00E9s ne sont pas install\u00E9s ou d\u00E9pendent " +
            "de composants qui ne sont pas s\u00E9lectionn\u00E9s."} ,

        { "ADDTNL_DB_CONFIG_DLG_TITLE", "Composants de base de donn\u00E9es standard"} ,

        { "ADDTNL_DB_CONFIG_DLG_DESC", "S\u00E9lectionnez les composants de base de donn\u00E9es standard \u00E0 configurer pour utilisation dans la base " +
            "de donn\u00E9es. Oracle recommande de toujours installer ces composants dans la base de donn\u00E9es. Si vous les d\u00E9s\u00E9lectionnez," +
            " vous ne pourrez peut-\u00EAtre plus choisir certains composants sur la page pr\u00E9c\u00E9dente."} ,

        { "REQD_USERS_PSWD_DLG_TITLE", "Indiquer les mots de passe"} ,

        { "REQD_USERS_PSWD_DLG_DESC", "Indiquez les mots de passe des utilisateurs de base de donn\u00E9es suivants :"} ,

        { "EDIT_DATA_FILE_DLG_TITLE", "Modification du fichier de donn\u00E9es" } ,

        { "ADD_DATA_FILE_DLG_TITLE", "Ajouter un fichier de donn\u00E9es" } ,

        { "CREATE_TABLESPCE_DLG_TITLE", "Cr\u00E9ation du tablespace" } ,

        { "CREATE_DATAFILE_DLG_TITLE", "Cr\u00E9ation du fichier de donn\u00E9es"} ,

        { "CREATE_ROLLBACK_SEGMENT_DLG_TITLE", "Cr\u00E9ation du segment d'annulation (rollback segment)"} ,

        { "CREATE_REDO_LOG_GROUP_DLG_TITLE", "Cr\u00E9ation du groupe de fichiers de journalisation (redo log)" } ,

        { "TOTAL_MEMORY_NOTE", "La taille m\u00E9moire totale inclut {0} Mo d\u00E9volus aux processus Oracle, ainsi que les valeurs par d\u00E9faut pour les param\u00E8tres vides, le cas \u00E9ch\u00E9ant." },

        { "ORACLE_PROCESS_SIZE", "Taille n\u00E9cessaire aux processus Oracle :"} ,

        { "CUSTOMIZE_OPTION", "Personnaliser..."} ,

        { "CUSTOMIZE_DIALOG_TITLE", "Personnaliser {0}"} ,

        { "SECURITY_INFO", "Pour des raisons de s\u00E9curit\u00E9, vous devez indiquer des mots de passe pour les comptes utilisateur suivants dans la nouvelle base de donn\u00E9es." } ,

        { "CHANGE_PWDS", "Modifier les mots de passe"} ,

        //-------------------------------------------------------------------------------
        //
        // Services conf-related strings
        //

        { "SERVICES_DATABASE_PAGE_DESC", "S\u00E9lectionnez une base de donn\u00E9es de cluster pour ajout, modification ou suppression de services." } ,

        { "NLS_LANGUAGE_LABEL", "Langue par d\u00E9faut :" } ,

        { "NLS_TERRITORY_LABEL", "Format de date par d\u00E9faut :" } ,

        { "STAR_TRANSFORMATION_NOTE", "Lorsque la transformation en \u00E9toile est activ\u00E9e, une transformation d'interrogation bas\u00E9e " +
            "sur le co\u00FBt est appliqu\u00E9e aux interrogations en \u00E9toile." },

        { "STAR_TRANSFORMATION_LABEL", "Transformation en \u00E9toile activ\u00E9e :" },

        { "OPEN_CURSORS_DESC", "Indiquez le nombre maximum de curseurs (descripteurs de zones de m\u00E9moire SQL priv\u00E9es) ouverts dont peut " +
            "disposer simultan\u00E9ment une session."} ,

        { "OPEN_CURSORS_LABEL", "Curseurs ouverts :"} ,

        { "SESSIONS_DESC", "Indiquez le nombre maximum de sessions pouvant \u00EAtre cr\u00E9\u00E9es dans le syst\u00E8me."} ,

        { "SESSIONS_LABEL", "Sessions :"} ,

        { "PROCESSES_DESC", "Indiquez le nombre maximal de processus utilisateur de syst\u00E8me d'exploitation pouvant \u00EAtre connect\u00E9s " +
            "simultan\u00E9ment \u00E0 cette base de donn\u00E9es. La valeur de ce param\u00E8tre doit \u00EAtre sup\u00E9rieure ou \u00E9gale " +
            "\u00E0 6 (5 pour les processus en arri\u00E8re-plan, plus 1 pour chaque processus utilisateur)."} ,

        { "PROCESSES_LABEL", "Processus :"} ,

        { "OMF_TAB_TITLE", "OMF" } ,

        { "FILE_LOCATIONS_TAB_DESC", "L'utilisation d'emplacements Oracle Managed Files (OMF) simplifie grandement l'administration de " +
            "la base de donn\u00E9es. Oracle cr\u00E9era et supprimera des fichiers de base de donn\u00E9es en fonction des besoins dans la " +
            "zone de r\u00E9cup\u00E9ration rapide et la zone de base de donn\u00E9es indiqu\u00E9es."},

        { "DB_RECOVERY_FILE_DEST_LABEL", "Zone de r\u00E9cup\u00E9ration rapide" } ,

        { "DB_RECOVERY_FILE_SIZE_NOTE", "Le param\u00E8tre de taille du fichier de r\u00E9cup\u00E9ration de la base de donn\u00E9es "+
            "d\u00E9termine la quantit\u00E9 d'espace affect\u00E9e \u00E0 la zone de r\u00E9cup\u00E9ration." },

        { "DB_RECOVERY_FILE_SIZE_LABEL", "Taille de la zone de r\u00E9cup\u00E9ration rapide" } ,

        { "DB_CREATE_FILE_DEST_LABEL", "Zone de base de donn\u00E9es" } ,

        { "DB_CREATE_ONLINE_LOG_DEST_NOTE", "Il est recommand\u00E9 d'enregistrer les fichiers de journalisation et de contr\u00F4le en ligne " +
            "\u00E0 diff\u00E9rents emplacements r\u00E9partis sur plusieurs disques afin d'am\u00E9liorer la tol\u00E9rance de panne."} ,

        { "DB_CREATE_ONLINE_LOG_DEST_LABEL", "Destinations des fichiers de journalisation et des fichiers de contr\u00F4le" } ,

        { "STORAGE_OPTIONS_TITLE", "Options de stockage" } ,

        { "STORAGE_OPTIONS_DESC", "S\u00E9lectionnez le syst\u00E8me de stockage \u00E0 utiliser pour la base de donn\u00E9es." } ,

        { "FILE_SYSTEM", "Syst\u00E8me de fichiers" } ,

        { "FILE_SYSTEM_DESC", "Utilisation du syst\u00E8me de fichiers pour le stockage de la base de donn\u00E9es." } ,

        { "ORACLE_STORAGE_MANAGER", "Automatic Storage Management (ASM)" } ,

        { "ORACLE_STORAGE_MANAGER_DESC", "Automatic Storage Management facilite l'administration de l'espace de stockage de la "+
            "base de donn\u00E9es et optimise la disposition de cette derni\u00E8re pour de meilleures performances d'E/S. Pour utiliser "+
            "cette option, vous devez soit fournir un jeu de disques pour la cr\u00E9ation d'un groupe de disques ASM, soit indiquer un "+
            "groupe de disques ASM existant." } ,

        { "RAW_DEVICES", "Raw Devices" } ,

        { "RAW_DEVICES_DESC", "Les volumes ou partitions raw peuvent offrir l'espace de stockage partag\u00E9 requis pour les bases de "+
            "donn\u00E9es RAC (Real Application Clusters) lorsque vous n'utilisez pas ASM (Automatic Storage Management)  et que "+
            "vous ne disposez pas d'un syst\u00E8me de fichiers partag\u00E9. Vous devez avoir cr\u00E9\u00E9 un raw device pour "+
            "chaque fichier de donn\u00E9es, fichier de contr\u00F4le et fichier journal que vous pr\u00E9voyez de cr\u00E9er dans "+
            "la base de donn\u00E9es."} ,

        { "OSM_CONFIG_TITLE", "Groupes de disques ASM"} ,

        { "OSM_WARNING_TITLE", "Avertissement ASM"} ,

        { "OSM_CREATE_TITLE", "Cr\u00E9ation de l'instance ASM"} ,

        { "OSM_MODIFY_TITLE", "Modification de l'instance ASM"} ,

        { "OSM_MOUNTED_ON", "Mont\u00E9 sur : {0}"} ,

        { "OSM_CREATE_INFO", "Pour que vous puissiez utiliser ASM (Automatic Storage Management), une instance ASM doit \u00EAtre en cours d'ex\u00E9cution sur votre ordinateur. Aucune instance ASM n'est en cours d'ex\u00E9cution sur cet ordinateur. Utilisez cette page pour indiquer les param\u00E8tres d'une nouvelle instance ASM qui sera cr\u00E9\u00E9e lorsque vous cliquerez sur Suivant."} ,

        { "OSM_CREATE_INFO_2", "Les param\u00E8tres par d\u00E9faut permettant de cr\u00E9er une instance ASM conviennent \u00E0 la plupart des installations. Pour apporter des modifications \u00E0 ces param\u00E8tres, utilisez le bouton Param\u00E8tres ASM."} ,

        { "OSM_DOWN_INFO", "DBCA a d\u00E9tect\u00E9 une instance ASM configur\u00E9e sur cette machine. Cette instance n'est toutefois pas en cours d'ex\u00E9cution. Pour pouvoir utiliser ASM comme option de stockage, l'instance ASM doit \u00EAtre en cours d'ex\u00E9cution. Cliquez sur le bouton 'D\u00E9marrage' pour lancer l'instance ASM."} ,

        { "OSM_CONFIG_DESC", "La page Groupes de disques ASM vous permet d'afficher et de g\u00E9rer les groupes de disques existants. Vous pouvez choisir de cr\u00E9er un groupe de disques ou d'ajouter des disques \u00E0 un groupe existant." } ,

        { "OSM_CONFIG_DESC_RAC", "La page Groupes de disques ASM vous permet d'afficher et de g\u00E9rer les groupes de disques existants. Vous pouvez choisir de cr\u00E9er un groupe de disques ou d'ajouter des disques \u00E0 un groupe existant. Toutes les op\u00E9rations seront ex\u00E9cut\u00E9es sur les noeuds s\u00E9lectionn\u00E9s dans la page pr\u00E9c\u00E9dente." } ,

        { "OSM_DG_SELECTION_DESC", "S\u00E9lectionnez des groupes de disques \u00E0 utiliser pour le stockage de la base de donn\u00E9es. Vous pouvez choisir de cr\u00E9er un groupe de disques ou d'ajouter des disques \u00E0 un groupe existant." } ,

        { "OSM_CREATE_LABEL", "Cr\u00E9er" } ,

        { "OSM_PARAMETERS", "Param\u00E8tres ASM"} ,

        { "OSM_PROPERTIES", "Propri\u00E9t\u00E9s d'ASM :"} ,

        { "OSM_CREDENTIALS", "Informations d'identification et de connexion ASM "} ,

        { "OSM_CREDENTIALS_DESC", "La nouvelle instance ASM dispose de son propre utilisateur SYS pour la gestion \u00E0 distance. Indiquez le mot de passe de cet utilisateur." } ,

        { "OSM_PARAMETERS_DESC", "Choisissez le type de fichier de param\u00E8tres \u00E0 utiliser pour la nouvelle instance ASM." } ,

        { "OSM_USEDB_CREDENTIALS", "Utilisez le mot de passe SYS indiqu\u00E9 pour la base de donn\u00E9es" },

        { "OSM_SPECIFIC_CREDENTIALS", "Indiquez le mot de passe SYS propre \u00E0 ASM"} ,

        { "ALL_OSM_PARAMS_LABEL", "Param\u00E8tres ASM..."} ,

        { "CREATE_OSM_LABEL", "Cr\u00E9er ASM..."} ,

        { "OSM_CREATE_CONFIRMATION", "DBCA va maintenant cr\u00E9er et lancer l'instance ASM. Une fois l'instance ASM lanc\u00E9e, vous pourrez cr\u00E9er des groupes de disques pour stocker votre base de donn\u00E9es." } ,

        { "STARTUP_OSM_LABEL", "D\u00E9marrer ASM"} ,

        { "OSM_STATUS_LABEL", "Statut de l'instance ASM :"} ,

        { "OSM_STARTED", "D\u00E9marr\u00E9e"} ,

        { "OSM_SHUTDOWN", "Arr\u00EAt\u00E9e"} ,

        { "OSM_ORACLE_HOME", "R\u00E9pertoire d'origine Oracle Home ASM :"} ,

        { "OSM_DISKSTRING_DESC", "Le chemin de rep\u00E9rage de disque est un param\u00E8tre indiquant l'ensemble des disques compris dans des groupes de disques ou des disques qui peuvent \u00EAtre ajout\u00E9s \u00E0 des groupes de disques. Si vous n'indiquez pas de valeur, ce sont tous les disques d'un emplacement sp\u00E9cifique de port ayant les droits d'acc\u00E8s appropri\u00E9s qui seront pris en compte." } ,

        { "OSM_MODIFY_LABEL", "Appliquer"} ,

        { "OSM_DISKSTRING_LABEL", "Chemin de rep\u00E9rage de disque :"} ,

        { "AVAILABLE_DG", "Groupes de disques disponibles"} ,

        { "DG_ADD_DISK", "Ajouter des disques"} ,

        { "DG_NEW", "Cr\u00E9er nouveau"} ,

        { "MOUNT", "Monter" },

        { "MOUNTALL", "Monter tout" } ,

        { "DG_NAME", "Nom du groupe de disques"} ,

        { "DG_SIZE", "Taille (Mo)"} ,

        { "DG_FREE", "Libre (Mo)"} ,

        { "DG_SIZE_UNIT", "Unit\u00E9"} ,

        { "DG_REDUNDANCY", "Redondance"} ,

        { "DG_STATE", "Etat"} ,

        { "SIZE_GB", "Taille (Go)"} ,

        { "FREEMB_NOTE", "Remarque : Libre (Mo) repr\u00E9sente l'espace disponible en tenant compte du miroitage."} ,

        { "DISK_GROUP_TITTLE", "Cr\u00E9er un groupe de disques"} ,

        { "DG_ADD_DISK_TITTLE", "Ajouter des disques"},

        { "DG_NAME_LABEL", "Nom du groupe de disques :"},

        { "DG_HIGH", "Elev\u00E9"},

        { "DG_NORMAL", "Normal"},

        { "DG_EXTERNAL", "Externe"},

        { "DG_MEMBER_DISKS", "S\u00E9lectionner des disques membres"} ,

        { "DG_SHOW_CANDIDATES", "Afficher les candidats"} ,

        { "DG_SHOW_ALL", "Afficher tout"} ,

        { "DG_SHOW_MEMBERS", "Afficher les membres"} ,

        { "DG_DISK_PATH", "Chemin de disque"} ,

        { "DG_HEADER_STATUS", "Statut d'en-t\u00EAte"} ,

        { "DG_OSM_DISK_NAME", "Nom Automatic Storage Manager (ASM)"} ,

        { "DG_FAILURE_GROUP", "Groupe d'\u00E9chec"} ,

        { "DG_FORCE", "Imposer"} ,

        { "DISK_STRING_NOTE", "Remarque : Si certains disques n'apparaissent pas alors qu'ils devraient \u00EAtre disponibles, vous devrez peut-\u00EAtre modifier le chemin de rep\u00E9rage de disque." } ,

        { "CHANGE_DISKSTRING_LABEL", "Modifier le chemin de rep\u00E9rage de disque..." },

        { "CHANGE_DISKSTRING_TITLE", "Modifier le chemin de rep\u00E9rage de disque" },

        { "CHANGE_DISKSTRING_NOTE", "La modification du chemin de rep\u00E9rage de disque affectera TOUS les groupes de disques." } ,

        { "OSM_CREATION_WAIT", "Cr\u00E9ation de l'instance ASM...\n\n" },

        { "OSM_CREATION_WAIT_TITTLE", "Cr\u00E9ation d'ASM" } ,

        { "DG_CREATION_WAIT", "Cr\u00E9ation du groupe de disques ASM...\n\n" },

        { "DG_ADD_DISK_WAIT", "Ajout de disques au groupe de disques...\n\n" },

        { "DG_CREATE_ALTER_WAIT_TITTLE", "Groupe de disques ASM" } ,

        { "SELECT_FROM_DISKGROUPS", "S\u00E9lectionner un groupe de disques"} ,

        { "STAMP_DISKS_LABEL", "Horodater des disques..."} ,

        { "DG_MOUNT_WAIT", "Montage des groupes de disques...\n\n"} ,

        { "SHARED_SERVER_DESC", "L'option Serveurs partag\u00E9s indique le nombre de processus serveur \u00E0 cr\u00E9er au d\u00E9marrage d'une instance."},

        { "SHARED_SERVER_LABEL", "Serveur partag\u00E9 :"} ,

        { "DATABASE_AREA_TITLE", "Emplacement des fichiers de base de donn\u00E9es" } ,

        { "DATABASE_RECOVERY_AREA_TITLE", "Configuration de la r\u00E9cup\u00E9ration" } ,

        { "FILE_LOCATIONS_DESC", "Indiquez l'emplacement des fichiers de base de donn\u00E9es \u00E0 cr\u00E9er :" } ,

        { "RECOVERY_PAGE_DESC", "Choisissez les options de r\u00E9cup\u00E9ration de la base de donn\u00E9es :" } ,

        { "TEMPALTE_LOCATIONS_OPTION" , "Utiliser l'emplacement des fichiers de base de donn\u00E9es du mod\u00E8le" } ,

        { "VIEW_DETAILS_LABEL", "Visualiser les d\u00E9tails..." } ,

        { "VIEW_DETAILS_TITLE", "Visualiser les d\u00E9tails" } ,

        { "DATABASE_AREA_OPTION", "Utiliser un emplacement commun pour tous les fichiers de base de donn\u00E9es" } ,

        { "USE_OMF", "Utiliser les fichiers g\u00E9r\u00E9s par Oracle" } ,

        { "RECOVERY_AREA_OPTION", "Indiquer la zone de r\u00E9cup\u00E9ration rapide" } ,

        { "DATABASE_AREA", "Zone de base de donn\u00E9es :" } ,

        { "DATABASE_FILE_LOCATION", "Emplacement des fichiers de base de donn\u00E9es :" } ,

        { "DATABASE_DEST_LABEL", "Emplacement des fichiers de base de donn\u00E9es" } ,

        { "RECOVERY_AREA", "Zone de r\u00E9cup\u00E9ration rapide :" } ,

        { "RECOVERY_AREA_SIZE", "Taille de la zone de r\u00E9cup\u00E9ration rapide :" } ,

        { "DATABASE_AREA_DESC", "Si vous souhaitez indiquer des emplacements diff\u00E9rents pour les fichiers de base de donn\u00E9es, s\u00E9lectionnez " +
            "l'une des options ci-dessus et utilisez la page Stockage pour indiquer chaque emplacement." } ,

        { "RECOVERY_AREA_DESC", "Ces informations sont utilis\u00E9es comme valeur par d\u00E9faut pour toutes les op\u00E9rations de sauvegarde " +
            "et de r\u00E9cup\u00E9ration, et sont \u00E9galement requises pour la sauvegarde automatique \u00E0 l'aide d'Enterprise Manager. Oracle " +
            "recommande de placer les fichiers de base de donn\u00E9es et les fichiers de r\u00E9cup\u00E9ration sur des disques physiques diff\u00E9rents " +
            "afin de prot\u00E9ger les donn\u00E9es et de garantir les performances." } ,

        { "MULTIPLEX_REDO", "Multiplexer les fichiers de journalisation et les fichiers de contr\u00F4le..." } ,

        { "MULTIPLEX_REDO_TITLE", "Multiplexer les fichiers de journalisation et les fichiers de contr\u00F4le" } ,

        { "ENABLE_BACKUP", "Activer la sauvegarde quotidienne" } ,

        { "ENABLE_BACKUP_DESC", "Indiquez la programmation de la sauvegarde, ainsi que les informations d'identification et de connexion de l'h\u00F4te." } ,

        { "START_TIME", "Heure de d\u00E9but de la sauvegarde :" } ,

        { "ENABLE_ARCHIVE_MODE", "Activer l'archivage" } ,

        { "EDIT_ARCHIVE_PARAMETERS", "Modifier les param\u00E8tres du mode d'archivage..." },

        { "EDIT_ARCHIVE_PARAMS_TITLE", "Modifier les param\u00E8tres du mode d'archivage" } ,

        { "AUTOMATIC_ARCHIVAL", "Archivage automatique" } ,

        { "ARCHIVE_LOG_FORMAT", "Format de journal d'archivage" } ,

        { "ARCHIVE_LOG_DEST_LABEL", "Destination des journaux d'archivage" } ,

        { "ARCHIVE_LOG_DESC", "Si vous avez indiqu\u00E9 une zone de r\u00E9cup\u00E9ration rapide, les journaux d'archivage y seront stock\u00E9s. Si vous indiquez " +
            "des destinations suppl\u00E9mentaires, elles seront utilis\u00E9es en plus de la zone de r\u00E9cup\u00E9ration rapide. Il est recommand\u00E9 " +
            "d'\u00E9crire les journaux d'archivage vers plusieurs emplacements, sur diff\u00E9rents disques." },

        { "AM_LABEL", "AM" } ,

        { "PM_LABEL", "PM" } ,

        { "MANAGEMENT_OPTIONS_TITLE", "Options de gestion" } ,

        { "EM_INFO", "Chaque base de donn\u00E9es Oracle peut \u00EAtre g\u00E9r\u00E9e de mani\u00E8re centralis\u00E9e via le contr\u00F4le de grille d'Oracle Enterprise Manager ou localement " +
            "via le contr\u00F4le de base de donn\u00E9es d'Oracle Enterprise Manager. Choisissez l'option de gestion que vous voulez utiliser pour g\u00E9rer cette base de donn\u00E9es." } ,

        { "EM_CONFIGURE_OPTION", "Configurer la base de donn\u00E9es avec Enterprise Manager" } ,

        { "CENTRAL_MODE", "Utiliser le contr\u00F4le de grille pour la gestion de base de donn\u00E9es" } ,

        { "CENTRAL_MODE_ASM", "Utiliser le contr\u00F4le de grille pour la gestion d'ASM" } ,

        { "SELECT_OMS", "Service de gestion" } ,

        { "NO_AGENTS_FOUND", "Aucun agent trouv\u00E9" } ,

        { "LOCAL_MODE", "Utiliser le contr\u00F4le de base de donn\u00E9es pour la gestion de base de donn\u00E9es" } ,

        { "ENABLE_EMAIL", "Activer les notifications par email " } ,

        { "SMTP_SERVER", "Serveur d'email sortant (SMTP) :" } ,

        { "EMAIL_ADDRESS", "Adresse email :" } ,

        { "EM_WARNING", "La gestion via Enterprise Manager n'est pas disponible car aucun agent central ne figure sur cet ordinateur et le mod\u00E8le s\u00E9lectionn\u00E9 ne comprend pas de r\u00E9f\u00E9rentiel Enterprise Manager." } ,

        { "SAME_PASSWORDS", "Utiliser le m\u00EAme mot de passe pour tous les comptes" },

        { "DIFFERENT_PASSWORDS", "Utiliser des mots de passe diff\u00E9rents" },

        { "DB_START_WAIT_TITLE", "D\u00E9marrer la base de donn\u00E9es de cluster" } ,

        { "DB_START_WAIT", "D\u00E9marrage de la base de donn\u00E9es de cluster \"{0}\" et de ses instances \"{1}\" en cours...\n\n" },

        { "DB_AND_SVCS_START_WAIT_TITLE", "D\u00E9marrer la base de donn\u00E9es de cluster et les services HA" } ,

        { "DB_AND_SVCS_START_WAIT", "D\u00E9marrage des instances de la base de donn\u00E9es de cluster \"{0}\" et des services HA \"{1}\" en cours...\n\n" },

        { "NO_TEMPLATES_WARNING", "DBCA ne peut pas cr\u00E9er de base de donn\u00E9es : aucun mod\u00E8le n''existe sous \"{0}\".\n" }

    };
}
