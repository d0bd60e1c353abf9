package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle handles lookup, caching and fallback to parent bundles, so the class only
 * supplies the key/value table. A key missing here is looked up in the parent bundle, for example
 * the base MessageList. If no bundle in the chain has the key, getString throws
 * MissingResourceException.
 */
public class MessageList_fr extends ListResourceBundle {

    /**
     * @return Object[][] containing messages
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle calls this method
        // once, on the first lookup, and copies every row into its own HashMap. Later changes to
        // the array therefore have no effect on a bundle that is already loaded. Each row must
        // hold exactly a String key followed by its value. A null key or value makes that first
        // load fail with a NullPointerException.
        return contents;
    }

    /**
     * Lookups match each key exactly, so keys must not be renamed or respelled unless every caller
     * changes too, EXMAPLE_USAGE included. In MessageFormat patterns a doubled apostrophe prints
     * as one, so INVALID_COMMAND formatted with "-foo" gives "-foo n'est pas un argument de ligne
     * de commande valide." Argument positions differ between related entries. NOT_ENOUGH_TBS_SPACE
     * takes the tablespace in {0} and the space in {1}. The AUTOEXTEND and CAN_* tablespace
     * messages take the space in {0}, the tablespace in {1} and the datafile list in {2}.
     * Translations must keep each slot number exactly as callers pass it.
     */
    static final Object[][] contents = {
            { "USAGE_TEXT",
             "Pour plus d'informations, reportez-vous au manuel Oracle Database 10g Upgrade Guide for Release 2 (10.2).\n" +
            "Commandes possibles :" },
            { "SID_CMD_DESC", "Indiquez l'identificateur syst\u00e8me." },
            { "SID_CMD_DESC_RAC", "Indiquez le nom de base de donn\u00e9es." },
            { "BACKUP_LOCATION_DESC",
             "Indiquez le r\u00e9pertoire de sauvegarde de votre base de donn\u00e9es avant de lancer la mise \u00e0 niveau." },
            {
            "CUSTOM_SCRIPTS_DESC",
             "Fournissez la liste des scripts SQL s\u00e9par\u00e9s par une virgule avec leur chemin d'acc\u00e8s complet. Ces scripts seront ex\u00e9cut\u00e9s au terme de la mise \u00e0 niveau." },
            {
            "INITPARAM_VALUE_DESC",
             "Fournissez la liste des valeurs de param\u00e8tre d'initialisation s\u00e9par\u00e9es par une virgule, au format name=value,name=value." },
            { "DIRECTORY_INVALID",
             "Vous avez indiqu\u00e9 un emplacement de sauvegarde non valide." },
            {
            "DETAILED_SQLSCRIPT_LOG_CMD_DESC",
             "Cette commande d\u00e9sactive la g\u00e9n\u00e9ration du journal d\u00e9taill\u00e9 des scripts SQL ex\u00e9cut\u00e9s pendant la mise \u00e0 niveau." +
             " La g\u00e9n\u00e9ration du journal est activ\u00e9e par d\u00e9faut." +
             " N'indiquez pas cette commande si vous souhaitez que la g\u00e9n\u00e9ration du journal soit activ\u00e9e." },
            {
            "EXMAPLE_USAGE",
             "Par exemple, la commande suivante s\u00e9lectionne la base de donn\u00e9es \"{0}\" pour une mise \u00e0 niveau :\n    {1}" },
            {
            "SILENT_EXMAPLE_USAGE",
             "Par exemple, la commande suivante met \u00e0 niveau la base de donn\u00e9es \"{0}\" en mode silencieux :\n    {1}" },
            { "HELP_USAGE",
             "Affiche l'aide sur l'utilisation de cette commande." },
            { "INVALID_COMMAND",
             "{0} n''est pas un argument de ligne de commande valide." },
            { "VALUE_OF_ARG_NOT_SUPPLIED",
            "Vous n''avez pas fourni de valeur pour l''argument de ligne de commande \"{0}\"." +
            " Vous devez indiquer une valeur pour pouvoir continuer." },
            {
            "NO_ORACLE_HOME_FOR_SID",
            "Impossible de trouver le r\u00e9pertoire d''origine ORACLE_HOME pour la base de donn\u00e9es \"{0}\"" },
            { "NO_SID",
             "Aucune base de donn\u00e9es n'est indiqu\u00e9e pour la mise \u00e0 niveau." },
            { "NO_OS_AUTHENTICATION",
             "Vous ne disposez pas de l'authentification du syst\u00e8me d'exploitation." +
             " L'utilisateur qui ex\u00e9cute l'assistant doit disposer des privil\u00e8ges syst\u00e8me SYSDBA." },
            { "NO_SYS_USERNAME",
             "Indiquez un nom utilisateur disposant de privil\u00e8ges SYSDBA." },
            {
            "NO_SYS_PASSWORD",
             "Indiquez un mot de passe pour l'utilisateur disposant de privil\u00e8ges SYSDBA." },
            { "MIG_ERRORS",
             "Les erreurs suivantes se sont produites lors de l''ex\u00e9cution de {0} :" },
            { "MIG_UTILITY_NAME", "Utilitaire de migration (MIG)" },
            {
            "MIGRATION_FAILED_DUE_TO",
             "La mise \u00e0 niveau a \u00e9chou\u00e9 en raison de l''ex\u00e9cution de l''\u00e9tape \"{0}\"" },
            {
            "SKIPPING_STEP_MSG",
             "L''\u00e9tape \"{0}\" du processus de mise \u00e0 niveau ne sera pas prise en compte." },
            {
            "STEP_ERROR",
             "En raison de l''erreur ci-dessus, la mise \u00e0 niveau de l''\u00e9tape \"{0}\" ne peut pas se poursuivre." +
             " Voulez-vous ne pas tenir compte de cette erreur, sauter la mise \u00e0 niveau ou abandonner" +
             " la mise \u00e0 niveau de tous les composants ?" },
            {
            "SILENT_LOG_FILE",
             "Pour plus de d\u00e9tails sur la mise \u00e0 niveau, consultez le fichier journal \"{0}\".\n" },
            { "LOGS_LOCATION",
             "Emplacement des fichiers journaux de mise \u00e0 niveau : {0} \n" },
            {
            "MIGRATION_OPERATION_MESSAGE",
             "Mise \u00e0 niveau de la base de donn\u00e9es \"{0}\" : passage d''Oracle version \"{1}\" (\"{2}\")" +
             " \u00e0 Oracle version \"{3}\" (\"{4}\")." },
            { "MIGRATION_OPERATION_NAME",
             "Mise \u00e0 niveau de la base de donn\u00e9es Oracle" },
            {
            "ASM_MIGRATION_OPERATION_MESSAGE",  "Mise \u00e0 niveau d''ASM \"{0}\" : passage d''Oracle version \"{1}\" (\"{2}\")"  +
            " Oracle version \"{3}\" (\"{4}\")." },
            { "ASM_MIGRATION_OPERATION_NAME",
             "Mise \u00e0 niveau d'Oracle ASM" },
            {
            "MIGRATION_COMPLETION_MESSAGE",
             "La mise \u00e0 niveau est termin\u00e9e. Cliquez sur \"OK\" pour en voir les r\u00e9sultats." },
            {
            "NOTHING_TO_MIGRATE",
             "Tous les composants de la base de donn\u00e9es s\u00e9lectionn\u00e9e, \"{0}\", dans le r\u00e9pertoire d''origine Oracle Home \"{1}\" ont d\u00e9j\u00e0 \u00e9t\u00e9 mis niveau." +
             " S\u00e9lectionnez une autre base de donn\u00e9es pour la mise \u00e0 niveau." },
            {
            "CANNOT_CREATE_SUMMARY_LOG",
             "Le fichier journal pour le r\u00e9capitulatif de mise \u00e0 niveau \"{0}\" ne peut pas \u00eatre cr\u00e9\u00e9." +
             " Souhaitez-vous poursuivre ?" },
            {
            "CANNOT_WRITE_TO_SUMMARY_LOG",
             "Impossible d''\u00e9crire le message \n\t\"{0}\"\n dans le fichier journal de r\u00e9capitulatif de mise \u00e0 niveau \"{1}\"." +
             " Souhaitez-vous poursuivre ?" },
            {
            "SUMM_MIG_START_MESSAGE",
             "\nNom : {0}\nFichier journal : {1}" },
            {
            "SUMM_MIG_ERROR_IGNORE_MESSAGE",
             "Erreur non prise en compte : {0}" },
            {
            "SUMM_MSG_COMP_SKIPPED",
             "Le composant est saut\u00e9 en raison des erreurs suivantes :\n{0}" },
            {
            "SUMM_MSG_COMP_ABORT",
             "La mise \u00e0 niveau est abandonn\u00e9e en raison des erreurs suivantes :\n{0}" },
            {
            "DEP_COMP_NOT_PRESENT",
             "Le composant de d\u00e9pendance \"{0}\" du composant \"{1}\" est inconnu." +
             " Assurez-vous que tous les composants de d\u00e9pendance d''un composant sont indiqu\u00e9s avant lui dans le" +
             " fichier de configuration de mise \u00e0 niveau." },
            {
            "BACKUP_FAILURE", "Impossible de g\u00e9n\u00e9rer la sauvegarde de la base donn\u00e9es." },
            { "BACKUPDIR_NOT_CREATED",
             "Impossible de cr\u00e9er le r\u00e9pertoire de sauvegarde." },
            {
            "INSUFFICIENT_BACKUP_SPACE",
             "Vous n''avez pas assez d''espace disque libre pour effectuer une sauvegarde." +
             " Il vous faut au moins {0} ko sur {1}." +
             " Choisissez un autre emplacement ou lib\u00e9rez de l''espace sur le disque." },
            { "COMP_SKIPPED_DUE_DEP",
             "Ce composant a \u00e9t\u00e9 saut\u00e9, car le composant obligatoire \"{0}\" n''a pas \u00e9t\u00e9 pris en compte." },
            { "DATAFILE", "Fichier de donn\u00e9es :" },
            { "MAXSIZE", "Taille maximum :" },
            { "NEW_MAXSIZE", "Nouvelle taille maximum :" },
            {
            "NOT_ENOUGH_TBS_SPACE",
             "Le tablespace {0} requiert un espace libre suppl\u00e9mentaire de {1} pour la mise \u00e0 niveau." +
             " Fournissez l''espace libre requis pour pouvoir poursuivre la mise \u00e0 niveau." },
            {
            "AUTOEXTEND_TBS_DF_SATISFIES_REQD_SPACE",
             "Le tablespace {1} a besoin d''un espace libre suppl\u00e9mentaire de {0} pour la mise \u00e0 niveau." +
             " Les fichiers de donn\u00e9es suivants de ce tablespace sont configur\u00e9s avec extension automatique :\n{2}" +
             "\nLes attributs d''extension automatique des fichiers de donn\u00e9es r\u00e9pondent aux besoins en espace." +
             " Cliquez sur \"Continuer\", ou fournissez l''espace libre requis et cliquez sur \"R\u00e9essayer\"." },
            {
            "CAN_INC_MAX_SIZE_TO_SATISFY_REQ_SPACE",
             "Le tablespace {1} a besoin d''un espace libre suppl\u00e9mentaire de {0} pour la mise \u00e0 niveau." +
             " Les fichiers de donn\u00e9es suivants de ce tablespace peuvent \u00eatre reconfigur\u00e9s" +
             " avec la nouvelle taille maximum :\n{2}" +
             "\nLes attributs d''extension automatique des fichiers de donn\u00e9es r\u00e9pondront aux besoins en espace." +
             " Cliquez sur \"Continuer\" pour effectuer cette modification, ou fournissez l''espace libre requis et cliquez sur \"R\u00e9essayer\"." },
            {
            "CAN_AUTOEXTEND_TBS_DF_TO_SATISFY_REQ_SPACE",
             "Le tablespace {1} a besoin d''un espace libre suppl\u00e9mentaire de {0} pour la mise \u00e0 niveau." +
             " Les fichiers de donn\u00e9es suivants de ce tablespace peuvent \u00eatre reconfigur\u00e9s pour extension automatique :\n{2}" +
             "\nLes attributs d''extension automatique des fichiers de donn\u00e9es r\u00e9pondront aux besoins en espace." +
             " Cliquez sur \"Continuer\" pour effectuer cette modification, ou fournissez l''espace libre requis et cliquez sur \"R\u00e9essayer\"." },
            {
            "ADD_SPACE_FOR_ROLLBACK_SEG",
             "Le segment d''annulation (rollback) {0} a besoin d''un espace libre suppl\u00e9mentaire de {1} pour la mise \u00e0 niveau." +
             " La valeur actuelle, {3}, de l''attribut de stockage \"Suivant\" du segment d''annulation peut \u00eatre augment\u00e9e et passer \u00e0 {2}." +
             " Cette modification r\u00e9pondra aux besoins en espace." +
             " Cliquez sur \"Continuer\" pour effectuer cette modification, ou augmentez la taille du segment d''annulation et cliquez sur \"R\u00e9essayer\"." },
            {
            "CANNOT_ADD_SPACE_FOR_ROLLBACK_SEG",
             "Le segment d''annulation (rollback) {0} requiert un espace libre suppl\u00e9mentaire de {1} pour la mise \u00e0 niveau." +
             " Fournissez l''espace libre requis pour pouvoir poursuivre la mise \u00e0 niveau." },
            {
            "NOT_ENOUGH_FREE_DISK_SPACE",
             "Par cette mise \u00e0 niveau, la base de donn\u00e9es devrait augmenter d''environ {0} Mo." +
             " L''espace disque disponible est insuffisant pour mener \u00e0 bien cette op\u00e9ration. Voulez-vous" +
             " quand m\u00eame continuer ?" },
            { "INSUFFICIENT_DISK_SPACE",
             "Espace disque insuffisant pour mettre \u00e0 niveau la base de donn\u00e9es." },
            {
            "INSUFFICIENT_SPACE_BY_DISKGROUP",
             "Vous devez disposer d''''au moins {1} Mo sur le groupe de disques {0}." +
             " Espace disponible : {2} Mo seulement." },
            { "ASK_MORE_DISKGROUP_SPACE",
             "Ajoutez de l'espace aux groupes de disques." },
            {
            "FAILED_ADD_SPACE_FOR_ROLLBACK_SEG",
             "Echec de l''ajout du segment d''annulation (rollback) {0}." +
             " Ce segment requiert un espace libre suppl\u00e9mentaire de {1} pour la mise \u00e0 niveau." +
             " Fournissez l''espace libre requis pour pouvoir poursuivre la mise \u00e0 niveau." },
            { "POST_STEP_ERROR",
             "Ce message pourra \u00eatre consult\u00e9 ult\u00e9rieurement dans le r\u00e9capitulatif de mise \u00e0 niveau." },
            { "POST_MIG_SYS_RESOURCE_ERROR",
             "Impossible d'annuler les modifications apport\u00e9es aux segments d'annulation," +
             " de supprimer le tablespace ou d'\u00e9tendre automatiquement les fichiers de donn\u00e9es." },
            { "POST_MIG_SETTINGS_ERROR",
             "Impossible de faire repasser la base de donn\u00e9es en mode ARCHIVELOG," +
             " ou \u00e9chec de verrouillage des utilisateurs." },
            { "POST_MIG_NETWORK_CONF_ERROR",
             "Impossible de terminer la configuration r\u00e9seau de la base de donn\u00e9es avec le processus d'\u00e9coute indiqu\u00e9 ci-dessous." },
            { "POST_MIG_DIRECTORY_SERVER_ERROR",
             "Impossible d'inscrire la base de donn\u00e9es aupr\u00e8s du serveur d'annuaire." },
            {
            "POST_MIG_ISEARCH_SERVER_ERROR",
             "Impossible de terminer les \u00e9tapes de configuration post-mise \u00e0 niveau pour Oracle Ultra Search." },
            {
            "POST_MIG_RAC_ERROR",
             "Impossible de terminer les modifications de configuration propres \u00e0 RAC." },
            {
            "SPFILE_CREATED",
             "Un fichier de param\u00e8tres d''initialisation persistants (spfile) a \u00e9t\u00e9 cr\u00e9\u00e9 \u00e0 l''emplacement suivant : {0}." },
            {
            "POST_MIG_SPFILE_ERROR",
             "Erreur lors de la cr\u00e9ation du fichier de param\u00e8tres d'initialisation persistants (spfile).\n" +
             "Utilisez la commande SQL suivante pour cr\u00e9er le fichier spfile.\n" +
              " CREATE SPFILE = <nom complet du fichier spfile entre apostrophes> FROM PFILE = <nom complet du fichier de param\u00e8tres d'initialisation entre apostrophes>;" },
            {
            "INITFILE_CREATED",
             "Un fichier de param\u00e8tres d''initialisation a \u00e9t\u00e9 cr\u00e9\u00e9 \u00e0 l''emplacement suivant : {0}." },
            { "POST_MIG_INITFILE_ERROR",
             "Utilisez le fichier de param\u00e8tres d''initialisation situ\u00e9 \u00e0 l''emplacement suivant : {0}." },
            {
            "POST_MIG_SPFILE_EXIST",
             "Le fichier de param\u00e8tres d''initialisation persistants (spfile) ant\u00e9rieur a \u00e9t\u00e9 renomm\u00e9 {0}." },
            {
            "INVALID_COMPONENT_TYPE",
             "Le type de composant \"{0}\" n''est pas valide. Indiquez l''un des types suivants :\n{1}." },
            {
            "SERVER_COMP_ALREADY_FOUND",
             "Il ne peut y avoir qu''un seul composant de type \"{0}\". Un composant \"{1}\" de ce type existe d\u00e9j\u00e0 ;" +
             " impossible d''utiliser un second composant \"{2}\" de ce type." },
            {
            "NO_SERVER_COMP_FOUND",
             "Aucun composant de type \"{0}\" n''a pu \u00eatre trouv\u00e9. Indiquez un composant de ce type pour pouvoir poursuivre." },
            {
            "COULD_NOT_GET_SERVER_VERSION",
             "Impossible d''obtenir la version de base de donn\u00e9es du composant \"{0}\"." +
             " Le fichier \"{1}\" \"{2}\" ne fournit pas la directive de version." },

            { "SID_FAILURE", "Impossible de terminer l'op\u00e9ration sur le SID." },
            {
            "COULD_NOT_CREATE_SID",
             "Le SID \"{0}\" n''a pas pu \u00eatre cr\u00e9\u00e9." +
             " Le mise \u00e0 niveau ne peut pas se poursuivre sans la cr\u00e9ation du SID." },
            { "POST_MIG_DB_NOT_OPEN",
             "Impossible de d\u00e9marrer la base de donn\u00e9es. R\u00e9sultat : \n \"{0}\" \n \"{1}\"\n \"{2}\"" },

            { "FOR_UNDO", "mode de gestion d'annulation (undo) automatique" },
            { "FOR_RBS", "mode d'annulation (undo) d'annulation (rollback)" },
            {
            "NEED_SPACE_FOR_TBS",
             "{0} Mo d''espace disque libre sont n\u00e9cessaires sur \"{1}\" pour cr\u00e9er le tablespace \"{2}\"" +
             " pour {3} au cours de la mise \u00e0 niveau." +
             " Lib\u00e9rez l''espace disque requis." },
            { "INSUFFICEINT_SPACE_FOR_LOGFILES",
             "Espace disque libre insuffisant pour cr\u00e9er les fichiers journaux." },
            {
            "INSUFFICEINT_SPACE_FOR_UPGRADE",
             "DBUA a d\u00e9tect\u00e9 {0} Mo d''espace disque libre sur le syst\u00e8me, alors qu''un espace cumulatif de {1} Mo est n\u00e9cessaire pour effectuer la mise \u00e0 niveau." +
             " Lib\u00e9rez l''espace disque requis. \nSinon, vous risquez que des erreurs se produisent au cours de la mise \u00e0 niveau." },
            { "DB_NAME_LENGTH",
             "Le nom de base de donn\u00e9es doit comporter entre 1 et 8 caract\u00e8res." },
            {
            "DB_NAME_START_ALPHA",
             "Nom de base de donn\u00e9es non valide. Un nom de base de donn\u00e9es doit commencer par une lettre." },
            {
            "DB_NAME_VALID_CHARS",
             "Nom de base de donn\u00e9es non valide." +
             " Un nom de base de donn\u00e9es ne peut comporter que des lettres, des chiffres ou les caract\u00e8res '_', '#' et '$'." },
            {
            "PARAMS_WITH_ENV_VARS",
            "La base de donn\u00e9es comporte les param\u00e8tres d''''initialisation suivants, qui utilisent les variables d''''environnement :\n{0}\n" +
             "Ces param\u00e8tres risquent de g\u00e9n\u00e9rer une erreur lors du d\u00e9marrage de la base de donn\u00e9es apr\u00e8s la mise \u00e0 niveau vers la version \"{1}\"." +
             " Remplacez les variables d''''environnement par les valeurs r\u00e9elles (le chemin ou la cha\u00eene, par ex.) que vous voulez affecter au" +
             " param\u00e8tre d''''initialisation. Red\u00e9marrez ensuite la base de donn\u00e9es avec ce fichier de param\u00e8tres et r\u00e9ex\u00e9cutez" +
             " l''''assistant Mise \u00e0 niveau de base de donn\u00e9es." },
            {
            "LOCAL_LISTENER_ERR",
             "Une erreur s''''est produite lors de la cr\u00e9ation de l''''adresse LOCAL_LISTENER ou de l''''alias de liste d''''adresses {0} pour les processus d''''\u00e9coute" +
             " \"{1}\" dans le fichier tnsnames.ora. Ce param\u00e8tre a \u00e9t\u00e9 supprim\u00e9 du fichier de param\u00e8tres d''''initialisation." +
             " Vous pourrez le rajouter ult\u00e9rieurement. Cliquez sur \"OK\" pour poursuivre." },
            {
            "DIR_CREATE_ERROR",
             "Impossible de cr\u00e9er le r\u00e9pertoire \"{0}\" probablement en raison de droits d''acc\u00e8s insuffisants. Indiquez le r\u00e9pertoire et r\u00e9essayez." },
            {
            "NO_RBS_TABLESPACE",
             "Aucun tablespace n''a \u00e9t\u00e9 indiqu\u00e9 pour le segment d''annulation." +
             " Indiquez un nom de tablespace dans {0} et red\u00e9marrez l''assistant Mise \u00e0 niveau de base de donn\u00e9es." },
            {
            "COULD_NOT_CREATE_BASE_LOG_FOLDER",
             "Impossible de cr\u00e9er le dossier de journalisation dans {0}." +
             " V\u00e9rifiez les droits d''acc\u00e8s et red\u00e9marrez l''assistant Mise \u00e0 niveau de base de donn\u00e9es." },
            { "DBMA_PRODUCT_TITLE", "Assistant Mise \u00e0 niveau de base de donn\u00e9es" },
            { "DBMA_INITIALIZE_MESSAGE", "Initialisation..." },
            { "DBMA_COPYRIGHT", "Copyright (c) {0}, {1}, Oracle. Tous droits r\u00e9serv\u00e9s." },
            { "NO_ORACLE_HOME_FOR_SID_EXISTS",
            "Le r\u00e9pertoire d''origine Oracle Home {0} de la base de donn\u00e9es \"{1}\" n''existe pas." },

            {
            "RESTORE_DB_DONE_MSG",
             "La base de donn\u00e9es a \u00e9t\u00e9 restaur\u00e9e \u00e0 partir de la sauvegarde, et toutes les modifications effectu\u00e9es par cet outil ont \u00e9t\u00e9 annul\u00e9es." },
            {
            "RESTORE_SETTINGS_DONE_MSG",
             "Toutes les modifications du r\u00e9pertoire d'origine Oracle Home effectu\u00e9es par l'assistant Mise \u00e0 niveau de base de donn\u00e9es ont \u00e9t\u00e9 annul\u00e9es." +
             " Restaurez la base de donn\u00e9es \u00e0 partir de la sauvegarde effectu\u00e9e avant la mise \u00e0 niveau.\n" },

            {
            "NOT_SUPPORTED_OPS_DB",
             "La mise \u00e0 niveau de la base de donn\u00e9es OPS version {0} vers Oracle Real Applications Clusters 10g n''est pas prise en charge." +
             " S\u00e9lectionnez une autre base de donn\u00e9es \u00e0 mettre \u00e0 niveau." },
            {
            "NOT_A_CLUSTER_DATABASE",
             "La base de donn\u00e9es \"{0}\" n''a pas la configuration de cluster et n''est pas r\u00e9pertori\u00e9e dans la base de registres des noeuds de cluster distants. Voulez-vous que l''assistant Mise \u00e0 niveau de base de donn\u00e9es mette \u00e0 niveau cette base en tant que base de donn\u00e9es mono-instance ?" },
            {
            "NO_CLUSTER_CONFIGURATION",
             "La base de donn\u00e9es \"{0}\" est une base de donn\u00e9es de cluster." +
             " Elle ne peut pas \u00eatre mise \u00e0 jour en tant que base de donn\u00e9es mono-instance." },
            { "NON_RAC_TO_RAC",
             "La base de donn\u00e9es \"{1}\" est une base de donn\u00e9es mono-instance {0}." +
             " Elle ne peut pas \u00eatre mise \u00e0 niveau vers une base de donn\u00e9es Oracle Real Application Clusters." },
            {
            "NOT_SUPPORTED_DB",
             "Cet assistant ne prend pas en charge la mise \u00e0 niveau de la base de donn\u00e9es {0} vers Oracle Database 10g version {1}." +
             " Proc\u00e9dez d''abord \u00e0 la mise \u00e0 niveau de cette base de donn\u00e9es vers la version la plus proche prise en charge pour une" +
             " mise \u00e0 niveau (pour plus d''informations, reportez-vous au manuel Oracle Database 10g Upgrade Guide for Release 2 (10.2))," +
             " puis red\u00e9marrez l''assistant." },
            { "SUPPORTED_DB_VERSIONS",
             "Versions de base de donn\u00e9es prises en charge pour la mise \u00e0 niveau : {0}." },
            { "DB_VERSIONS_ORACLE", "Oracle{0} version {1}" },
            { "DB_VERSIONS_ONWARD", "version sup\u00e9rieure" },
            { "DB_VERSIONS_AND", "et" },
            {
            "POST_MIG_SQL_LOCATION",
             "Une fois la mise \u00e0 niveau de la base de donn\u00e9es termin\u00e9e, ex\u00e9cutez les commandes SQL d\u00e9crites dans le fichier journal" +
             " situ\u00e9 \u00e0 l''emplacement {0}." },
            { "CANNOT_CREATE_POSTMIGSQL_LOG",
             "Le fichier journal des commandes SQL post-mise \u00e0 niveau n'a pas pu \u00eatre cr\u00e9\u00e9." },
            {
            "CANNOT_WRITE_TO_POSTMIGSQL_LOG",
             "Impossible d''\u00e9crire le message dans le fichier journal SQL post-mise \u00e0 niveau \"{1}\"." },
            {
            "COMP_NOT_PRESENT",
             "Le composant \"{0}\" est inconnu." +
             " Pensez \u00e0 l''indiquer avant de le r\u00e9f\u00e9rencer dans le fichier de configuration de mise \u00e0 niveau." },
            { "STEP_DIRECTIVE_ERROR",
            "En raison de l''erreur ci-dessus, la mise \u00e0 niveau de" +
             " l''\u00e9tape \"{0}\" n''a pas pu \u00eatre ex\u00e9cut\u00e9e." +
             " Voulez-vous sauter la mise \u00e0 niveau de cette \u00e9tape ou abandonner la mise \u00e0 niveau de tous les composants ?" },
            {
            "INTERNAL_NOT_SUPPORTED",
             "CONNECT INTERNAL n'est plus pris en charge dans Oracle Database 10g." +
             " Indiquez un nom utilisateur/mot de passe dot\u00e9 de privil\u00e8ges SYSDBA." },
            { "MEP_FILE_DOESNOT_EXIST", "Le fichier MEP {0} n''existe pas." },
            { "GSD_NOT_RUNNING",
            "Erreur lors du d\u00e9marrage de la ressource \"gsd\" sur le noeud \"{0}\"." },
            { "LOCAL_GSD_NOT_RUNNING",
             "Erreur lors du d\u00e9marrage de la ressource \"GSD\" sur le noeud local :\"{0}\"." },
            { "REMOTE_GSD_NOT_RUNNING",
             "Le processus \"GSD\" n''est pas en cours d''ex\u00e9cution sur le noeud distant : \"{0}\". D\u00e9marrez-le sur le noeud \"{0}\" pour poursuivre l''op\u00e9ration." },
            { "REMOTE_GSDS_NOT_RUNNING",
             "Les processus \"GSD\" ne sont pas en cours d''ex\u00e9cution sur les noeuds distants : \"{0}\". D\u00e9marrez-les sur les noeuds \"{0}\" pour poursuivre l''op\u00e9ration." },
            { "ALREADY_UPGRADED_DATABASE",
             "La base de donn\u00e9es \"{0}\" a d\u00e9j\u00e0 \u00e9t\u00e9 mise \u00e0 niveau vers la configuration Oracle Real Application Clusters 10g." },
            { "INSTANCE_NOT_SPECIFIED",
             "Le nom de l''instance locale de la base de donn\u00e9es \"{0}\" n''a pas \u00e9t\u00e9 indiqu\u00e9." },
            { "NO_SYS_FOR_REMOTE_CONNECT",
             "L'utilisateur SYS ne peut pas \u00eatre utilis\u00e9 pour une connexion JDBC d'instance distante." },
            { "INSUFFICIENT_VIPS_IN_OCR",
             "L'outil n'a pas trouv\u00e9 suffisamment d'adresses IP virtuelles pour la configuration des bases de donn\u00e9es pour les extensions Real Application Clusters High Availability." +
             " Ex\u00e9cutez l'outil en mode GUI afin d'entrer des adresses IP virtuelles." },
            { "CANNOT_DETERMINE_OPERATION",
             "L'outil a d\u00e9tect\u00e9 que certaines bases de donn\u00e9es utilisent peut-\u00eatre la configuration Real Application Clusters Guard." +
             " Ex\u00e9cutez l'outil en mode GUI pour configurer correctement les bases de donn\u00e9es afin qu'elles utilisent les extensions Real Application Clusters High Availability." },
            { "DATABASE_NOT_STARTED",
             "La base de donn\u00e9es \"{0}\" n''est pas d\u00e9marr\u00e9e. D\u00e9marrez toutes les instances de la base de donn\u00e9es et cliquez sur OK pour continuer." },
            { "NOT_A_SYSDBA_USER",
             "L''utilisateur \"{0}\" ne dispose pas de privil\u00e8ges SYSDBA pour se connecter \u00e0 la base de donn\u00e9es \"{1}\"" },
            {
            "NOT_SUPPORTED_RAC_DB",
             "La cr\u00e9ation d''une configuration des extensions Real Application Clusters High Availability pour la base de donn\u00e9es Oracle version \"{0}\" n''est pas prise en charge." +
             " Mettez \u00e0 niveau la base de donn\u00e9es vers \"{1}\" \u00e0 l''aide de l''assistant Mise \u00e0 niveau de base de donn\u00e9es (DBUA)" +
             " avant de cr\u00e9er une configuration des extensions Real Application Clusters High Availability." },
            { "NOT_A_CLUSTER_DB",
             "La base de donn\u00e9es \"{0}\" n''est pas une base de donn\u00e9es de cluster." +
             " V\u00e9rifiez la configuration de la base de donn\u00e9es." },
            {
            "NOT_ALL_INSTANCES_ACTIVE",
             "Le param\u00e8tre d''initialisation \"{0}\" de la base de donn\u00e9es \"{1}\" a la valeur \"{2}\", mais la base de donn\u00e9es n''a actuellement que \"{3}\" instances actives." +
             " Si plus de \"{3}\" instances sont configur\u00e9es pour la base de donn\u00e9es, cliquez sur Abandonner et d\u00e9marrez d''autres instances avant de poursuivre." +
             " Sinon, cliquez sur Continuer." },
            {
            "CHECK_IF_RACG1_DB",
             "L''assistant n''a pas pu d\u00e9terminer si la base de donn\u00e9es \"{0}\" est configur\u00e9e pour utiliser un environnement Real Application Clusters Guard." +
             " Cette base de donn\u00e9es est-elle configur\u00e9e pour \u00eatre ex\u00e9cut\u00e9e dans un environnement Real Application Clusters Guard ?" },
            {
            "STOP_N_DELETE_PFS_PACKS",
             "Connectez-vous en tant qu''utilisateur \"{0}\" dans une autre fen\u00eatre." +
             " Arr\u00eatez d''abord les packs PFS \"{1}\" de la base de donn\u00e9es via la commande \"{2}\", puis supprimez-les \u00e0 l''aide de la commande \"{3}\"." },
            {
            "DELETE_PFS_PACKS_ON_NT",
             "Arr\u00eatez et supprimez le pack PFS de la base de donn\u00e9es \"{0}\" avant de continuer" },
            {
            "RACG1_ENV_NOT_SPECIFIED",
             "L''environnement Real Application Clusters Guard n''a pas \u00e9t\u00e9 indiqu\u00e9 pour la base de donn\u00e9es \"{0}\"." +
             " Indiquez les valeurs d\u00e9finies pour les variables d''environnement ORACLE_SERVICE et DB_NAME." },
            {
            "RACG1_PACKS_NOT_STARTED",
             "Les packs Real Application Clusters Guard de la base de donn\u00e9es \"{0}\" ne sont pas d\u00e9marr\u00e9s." +
             " D\u00e9marrez-les pour continuer la cr\u00e9ation de la configuration." },
            { "HA_DIR_CREATE_ERROR", "Echec de la cr\u00e9ation du r\u00e9pertoire \"{0}\"." },
            {
            "RESET_ACTIVE_INSTACE_COUNT",
             "Vous devez r\u00e9initialiser le param\u00e8tre d'initialisation active_instance_count et red\u00e9marrer la base de donn\u00e9es avant de l'utiliser." +
             " Connectez-vous \u00e0 l'instance locale dans une autre fen\u00eatre, ex\u00e9cutez les instructions SQL suivantes, puis red\u00e9marrez les instances de base de donn\u00e9es." },
            { "ERROR_CREATING_LISTENER",
             "Echec de la cr\u00e9ation du processus d''\u00e9coute r\u00e9seau requis pour les configurations des extensions Real Application Clusters High Availability sur le noeud \"{0}\"." },
            { "ERROR_STARTING_LISTENER",
             "{0}.\n Vous pouvez d\u00e9marrer les ressources associ\u00e9es aux processus d''\u00e9coute \"{1}\" sur le noeud \"{2}\" pour continuer." },
            { "HALT_PFS_PACKS_FAILURE",
             "Echec de l''arr\u00eat et de la suppression des packs PFS Real Application Clusters Guard pour la base de donn\u00e9es \"{0}\"." +
             " Pour plus de d\u00e9tails, consultez les fichiers journaux." },
            { "ERROR_STOPPING_PFS_PACKS",
             "Echec de l''arr\u00eat des packs PFS Real Application Clusters Guard" },
            { "ERROR_DELETING_PFS_PACKS",
             "Echec de la suppression des packs PFS Real Application Clusters Guard." },
            { "ERROR_ENABLING_IPADDRESS",
             "Echec de l''activation de l''adresse IP \"{0}\" sur l''h\u00f4te \"{1}\"." },
            {
            "IPADDRESS_NOT_ENABLED",
             "L''adresse IP \"{0}\" sur l''h\u00f4te \"{1}\" n''est pas activ\u00e9e." +
             " Activez l''adresse IP en ex\u00e9cutant la commande \"{2}\" sur le noeud \"{1}\" et cliquez sur OK." },
            { "ERROR_CREATING_PFS_PACKS",
             "Echec de la cr\u00e9ation des packs PFS Real Application Clusters Guard." },
            { "ERROR_STARTING_RACG1_PACKS",
             "Echec du d\u00e9marrage des packs PFS Real Application Clusters Guard." },
            { "ERROR_DISABLING_IPADDRESS",
             "Echec de la d\u00e9sactivation de l''adresse IP \"{0}\" sur l''h\u00f4te \"{1}\"." },
            {
            "IPADDRESS_NOT_DISABLED",
             "L''adresse IP \"{0}\" sur le noeud \"{1}\" n''est pas d\u00e9sactiv\u00e9e." +
             " D\u00e9sactivez l''adresse IP en ex\u00e9cutant la commande \"{2}\" sur le noeud \"{1}\" et cliquez sur OK pour continuer." },
            { "BOUNCE_DATABASE_MSG",
             "Red\u00e9marrez la base de donn\u00e9es avant de l'utiliser." },
            { "SYSAUX_ALREADY_EXIST",
             "La base de donn\u00e9es \u00e0 mettre \u00e0 niveau comporte d\u00e9j\u00e0 un tablespace SYSAUX." +
             " Supprimez-le ou renommez-le pour pouvoir proc\u00e9der \u00e0 la mise \u00e0 niveau." },
            {
            "SYSAUX_DATAFILE_ALREADY_EXIST",
             "Le fichier de donn\u00e9es indiqu\u00e9 existe d\u00e9j\u00e0." +
             " Indiquez un autre nom de fichier ou v\u00e9rifiez la clause R\u00e9utiliser le nom de fichier existant." },
            {
            "SYSAUX_DATAFILE_ALREADY_PARTOF_DB",
             "Le fichier de donn\u00e9es indiqu\u00e9 fait d\u00e9j\u00e0 partie de la base de donn\u00e9es." +
             " Un autre tablespace l'utilise. Indiquez un nom de fichier diff\u00e9rent." },
            { "INVALID_VALUE", "Saisissez une valeur valide pour {0}." },
            { "SPFILE_RECOMENDATION",
            "Oracle recommande fortement d'utiliser un raw device pour stocker les valeurs de param\u00e8tre d'initialisation." },
            {
            "NOT_A_RAW_DEVICE",
             "\"{0}\" n''est pas un raw device. Saisissez un raw device valide." },
            { "INSUFFICIENT_RAW_DEVICE_SIZE",
             "La taille du raw device \"{0}\" est \"{1}\". Indiquez un raw device dont la taille est au moins \u00e9gale \u00e0 \"{2}\"." },
            { "NOT_A_CFS_FILE",
             "\"{0}\" n''est pas partag\u00e9. Saisissez un nom de fichier partag\u00e9 valide." },
            { "COULD_NOT_DROP_REDOLOG",
            "DBUA n'a pas pu supprimer les fichiers de journalisation. Connectez-vous \u00e0 la base de donn\u00e9es et supprimez tous les fichiers de journalisation dont la taille est inf\u00e9rieure \u00e0 4 Mo. Cliquez ensuite sur Continuer." },
            { "CAN_ADD_NEW_REDOLOGS",
             "Oracle Database 10g exige que chaque fichier de journalisation ait une taille de 4 Mo." +
             " Les fichiers de journalisation suivants ne satisfont pas cette exigence :\n{0}\nDBUA peut supprimer vos fichiers de journalisation en cours" +
             " et en ajouter de nouveaux. Cliquez sur OUI pour effectuer cette modification ou indiquez les fichiers de journalisation requis." },
            { "RESIZE_REDOLOGS_FOR_RAC",
             "Oracle Database 10g exige que chaque fichier de journalisation ait une taille de 4 Mo." +
             " Les fichiers de journalisation suivants ne satisfont pas cette exigence :\n{0}\n Supprimez les fichiers existants et recr\u00e9ez-les afin qu''ils aient une taille d''au moins 4 Mo." },
            {
            "RDBMS_UTILITY_NOT_PRESENT",
             "L''utilitaire de serveur {0} est absent." +
             " A cause de cette erreur, le fichier de configuration de mise \u00e0 niveau ne peut pas \u00eatre charg\u00e9. " +
             "\nCorrigez cette erreur et red\u00e9marrez." },
            {
            "INVALID_DEGREE_OF_PARALLELISM",
             "Le degr\u00e9 de parall\u00e9lisme doit \u00eatre compris entre 1 et {0}." +
             " Pour plus d''informations, reportez-vous \u00e0 l''aide en ligne." },
            {
            "INSUFFICEINT_SPACE_FOR_FILES",
             "Espace disque insuffisant pour cr\u00e9er {0}. Lib\u00e9rez l''espace disque requis. " +
             "\nSinon, vous risquez que des erreurs se produisent au cours de la mise \u00e0 niveau." },
            {
            "RAC_SHUTDOWN_FAILED",
             "Echec de l''arr\u00eat des instances de base de donn\u00e9es de cluster suivantes :\"{0}\". Arr\u00eatez ces instances manuellement pour poursuivre la mise \u00e0 niveau." },
            {
            "RAC_INSTANCES_ACTIVE",
             "Les instances de base de donn\u00e9es de cluster suivantes sont toujours actives :\"{0}\"." +
             " Arr\u00eatez ces instances manuellement pour poursuivre la mise \u00e0 niveau." },
            { "RECOVERY_DEST_USAGE",
             "r\u00e9pertoire de destination pour tous les fichiers de r\u00e9cup\u00e9ration" },
            { "RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND",
             "Les options requises n'ont pas toutes \u00e9t\u00e9 fournies pour le travail de sauvegarde et la configuration EM." },
            { "REFER_MANUAL",
             "Pour plus de d\u00e9tails, reportez-vous au manuel." },
            { "NCOMP_MISSING_JAVA_MESSG",
              "DBUA a d\u00e9tect\u00e9 que JAccelerator (NCOMP) n'est pas install\u00e9." +
              " Pour obtenir des instructions sur l'installation de JAccelerator (NCOMP), reportez-vous au chapitre \"Post-installation Tasks\" du manuel Oracle Database Installation Guide." },
            { "NCOMP_MISSING_ORD_MESSG",
              "DBUA a d\u00e9tect\u00e9 qu'Oracle Intermedia est install\u00e9." +
              " Assurez-vous qu'Oracle Intermedia Image Accelerator est \u00e9galement install\u00e9." +
              " Pour obtenir des instructions sur l'installation d'Oracle Intermedia Image Accelerator, reportez-vous au chapitre \"Post-installation Tasks\" du manuel Oracle Database Installation Guide." },
            { "ORACLE_HOME_CMD_DESC", "Indiquez le r\u00e9pertoire d'origine Oracle Home. " },
            {
            "UPGRADE_FILE_NOT_VALID",
             "Le fichier de configuration de mise \u00e0 niveau `{0}` n''est pas un fichier XML valide." },
            {
            "ARCHIVE_LOG_MODE_DESC",
             "D\u00e9sactivez l'archivage pour la dur\u00e9e de la mise \u00e0 niveau." },
            {
            "DB_NOT_OPEN",
             "L''assistant Mise \u00e0 niveau n''a pas r\u00e9ussi \u00e0 d\u00e9marrer la base de donn\u00e9es {0}. Le r\u00e9pertoire d''origine Oracle Home {1}" +
             " obtenu \u00e0 partir du fichier {2} a \u00e9t\u00e9 utilis\u00e9 pour la connexion \u00e0 la base de donn\u00e9es." +
             " La base de donn\u00e9es n''est pas ex\u00e9cut\u00e9e \u00e0 partir du r\u00e9pertoire d''origine Oracle Home {1} ou le fichier PFILE {3} utilis\u00e9 est incorrect." +
             " Corrigez l''erreur et ex\u00e9cutez de nouveau l''assistant Mise \u00e0 niveau." },
            { "DBCONSOLE_STOP_FAILED",
              "L'assistant Mise \u00e0 niveau n'a pas r\u00e9ussi \u00e0 arr\u00eater la console de base de donn\u00e9es Enterprise Manager. Arr\u00eatez le processus de la console pour cette base de donn\u00e9es, puis cliquez sur Continuer." },
            {
            "STOP_DBCONSOLE_WARNING_OPS",
            "L'assistant Mise \u00e0 niveau n'a pas r\u00e9ussi \u00e0 arr\u00eater la console de base de donn\u00e9es Enterprise Manager." +
            " Arr\u00eatez tous les processus de la console pour cette base de donn\u00e9es de cluster, y compris ceux des noeuds distants, puis cliquez sur Continuer." },
              {
              "STOP_DBCONSOLE_WARNING_OPS_NT",
              "Assurez-vous que tous les services de la console de base de donn\u00e9es (OracleDBConsole<SID>) sont arr\u00eat\u00e9s pour cette base de donn\u00e9es de cluster," +
              " y compris ceux des noeuds distants, puis cliquez sur Continuer." },
                {
              "ORACLE_SERVICE_STOP_FAILED",
                "L''assistant Mise \u00e0 niveau n''a pas r\u00e9ussi \u00e0 arr\u00eater le service Oracle pour cette base de donn\u00e9es." +
                " Arr\u00eatez le service OracleService{0}, puis cliquez sur Continuer." },
            {
              "ORACLE_ASM_SERVICE_STOP_FAILED",
                  "L''assistant Mise \u00e0 niveau n''a pas r\u00e9ussi \u00e0 arr\u00eater le service Oracle ASM pour cette base de donn\u00e9es. Arr\u00eatez le service OracleASMService{0}, puis cliquez sur Continuer." },
               {
              "ORACLE_SERVICE_START_FAILED",
                  "L''assistant Mise \u00e0 niveau n''a pas r\u00e9ussi \u00e0 d\u00e9marrer le service Oracle pour cette base de donn\u00e9es. D\u00e9marrez le service OracleService{0}, puis cliquez sur Continuer." },
               {
               "ORACLE_ASM_SERVICE_START_FAILED",
             "L''assistant Mise \u00e0 niveau n''a pas r\u00e9ussi \u00e0 d\u00e9marrer le service Oracle ASM. D\u00e9marrez le service OracleASMService{0}, puis cliquez sur Continuer." },
             {
                  "DB_USING_ASM_NOT_OPEN",
                  "L'instance ASM n'a pas pu \u00eatre d\u00e9marr\u00e9e. D\u00e9marrez manuellement l'instance ASM et la base de donn\u00e9es s\u00e9lectionn\u00e9e pour pouvoir poursuivre la mise \u00e0 niveau."},
             {
            "DEGREE_OF_PARALLELISM_DESC",
             "Indiquez le nombre d'unit\u00e9s centrales \u00e0 utiliser pour la recompilation parall\u00e8le." },
            { "UPGRADE_ASM_DESC", "Mettez \u00e0 niveau ASM" },
            { "SYSAUX_DATAFILE_DESC_RAC",
            "Indiquez le chemin complet du raw device pour la cr\u00e9ation du tablespace SYSAUX." },
            {
            "SYSAUX_DATAFILE_DESC",
             "Indiquez le chemin complet du fichier de donn\u00e9es pour la cr\u00e9ation du tablespace SYSAUX." },
            { "SYSAUX_DF_SIZE_DESC",
             "Indiquez la taille du fichier de donn\u00e9es pour la cr\u00e9ation du tablespace SYSAUX {500 Mo, 10 Go}." },
            { "SYSAUX_DF_SIZE_NEXT_DESC",
             "Indiquez l'extent suivant pour le fichier de donn\u00e9es." },
            { "SYSAUX_DF_SIZE_MAX_DESC",
             "Indiquez la taille maximale du fichier de donn\u00e9es." },
            { "SYSAUX_FILE_NOT_SPECIFIED",
             "Fichier non indiqu\u00e9 pour le tablespace SYSAUX." },
            {
            "COULD_NOT_PROCEED",
             "La mise \u00e0 niveau n'a pas pu \u00eatre effectu\u00e9e en raison d'erreurs.\n" +
             "Corrigez ces erreurs et renouvelez l'op\u00e9ration." },
            {
            "COULD_NOT_CONNECT",
             "Connexion impossible \u00e0 la base de donn\u00e9es avec les param\u00e8tres disponibles de r\u00e9pertoire d'origine Oracle Home et de SID Oracle." },
            {
            "DATABASE_NOT_AVAILABLE",
             "L''assistant Mise \u00e0 niveau n''a pas r\u00e9ussi \u00e0 lancer des interrogations sur la base de donn\u00e9es {0}." +
             " Le r\u00e9pertoire d''origine Oracle Home {1} obtenu \u00e0 partir du fichier {2}" +
             " a \u00e9t\u00e9 utilis\u00e9 pour la connexion \u00e0 la base de donn\u00e9es. La base de donn\u00e9es n''est pas ex\u00e9cut\u00e9e \u00e0 partir du r\u00e9pertoire d''origine Oracle Home {1} ou son statut n''est pas OPEN." +
             " Corrigez l''erreur et ex\u00e9cutez de nouveau l''assistant Mise \u00e0 niveau." },
             {
            "DATABASE_NOT_AVAILABLE_WINDOWS",
             "L''assistant Mise \u00e0 niveau n''a pas r\u00e9ussi \u00e0 lancer des interrogations sur la base de donn\u00e9es {0}." +
             " Le r\u00e9pertoire d''origine Oracle Home {1} obtenu \u00e0 partir de la base de registres Windows" +
             " a \u00e9t\u00e9 utilis\u00e9 pour la connexion \u00e0 la base de donn\u00e9es. La base de donn\u00e9es n''est pas ex\u00e9cut\u00e9e \u00e0 partir du r\u00e9pertoire d''origine Oracle Home {1} ou son statut n''est pas OPEN." +
             " Corrigez l''erreur et ex\u00e9cutez de nouveau l''assistant Mise \u00e0 niveau." },

            {
            "RDBMS_UPGRADE_SCRIPT_NOT_PRESENT",
             "Le script SQL de mise \u00e0 niveau est absent." +
             " A cause de cette erreur, la base de donn\u00e9es ne peut pas \u00eatre mise \u00e0 niveau." + 
             "\nCorrigez cette erreur et red\u00e9marrez." },
            { "MIG_SID_ERROR",
             "Impossible de terminer la configuration d'instance en raison de l'erreur suivante :" + "\n " },
            { "MIGRATE_ASM_OH_ERROR", "Impossible de terminer la mise \u00e0 niveau ASM : {0}" },
            { "USER_CHOICE", "Voulez-vous poursuivre la mise \u00e0 niveau ?"},
            { "UPGRADE_ASM_WITH_DATABASE", "DBUA a d\u00e9tect\u00e9 que la base de donn\u00e9es utilise Automatic Storage Management (ASM). Voulez-vous mettre \u00e0 niveau ASM avec la base de donn\u00e9es ?"},
            {
            "UPGRADE_ASM_WITH_DATABASE_NOT_RECMND",
             "Remarque : Si vous choisissez de mettre \u00e0 niveau ASM (r\u00e9pertoire d''origine Oracle Home {0}) avec la base de donn\u00e9es (r\u00e9pertoire d''origine Oracle Home {1})," +
             " ASM et la base de donn\u00e9es s''ex\u00e9cuteront \u00e0 partir du m\u00eame r\u00e9pertoire d''origine Oracle Home {2}," +
             " ce qui n''est pas une configuration recommand\u00e9e." +
             " Oracle Corporation recommande vivement d''effectuer la mise \u00e0 niveau d''ASM dans un r\u00e9pertoire d''origine Oracle Home diff\u00e9rent," +
             " d\u00e9di\u00e9 \u00e0 ASM, au moyen de l''option de mise \u00e0 niveau d''ASM de DBUA." },
            {
            "CSS_VERSION_INVALID",
             "Oracle Cluster Synchronization Service (CSS) s''ex\u00e9cute en 10g version 1." +
             " La mise au niveau 10g version 2 de la base de donn\u00e9es ou d''ASM n\u00e9cessite la mise au niveau 10g version 2 de CSS. \n" +
             "\nEx\u00e9cutez le script \"{0}\" \u00e0 partir de l''invite pour mettre \u00e0 niveau CSS, puis mettez \u00e0 niveau la base de donn\u00e9es ou ASM." },

            {
            "ASM_NOT_RUNNING",
             "DBUA n'a pas pu se connecter \u00e0 l'instance ASM. D\u00e9marrez l'instance ASM avant de poursuivre." },
            {
            "ASM_NOT_RUNNING_CONTINUE_UPGRADE",
             "DBUA a d\u00e9tect\u00e9 que la base de donn\u00e9es utilise ASM (Automatic Storage Management). Il n'a pas pu se connecter \u00e0 l'instance ASM." +
             " ASM ne sera pas mis \u00e0 niveau dans cette session. Voulez-vous poursuivre la mise \u00e0 niveau de la base de donn\u00e9es uniquement ?" },
            {
            "ASM_NOT_RUNNING_REMOTE",
             "Impossible de d\u00e9marrer l''instance ASM sur le noeud {0}. Recr\u00e9ez/reconfigurez ces instances avant de poursuivre." },
            {
            "ASM_NOT_RUNNING_REMOTE_CONTINUE_UPGRADE",
             "DBUA n''a pas pu se connecter \u00e0 l''instance ASM sur le noeud {0}." +
             " ASM ne sera pas mis \u00e0 niveau dans cette session." +
             " Voulez-vous poursuivre la mise \u00e0 niveau de la base de donn\u00e9es uniquement ?" },
            { "LOCAL_ASM_SI",
             "L'instance ASM configur\u00e9e sur le noeud local est de type ASM mono-instance." +
             " Pour mettre \u00e0 niveau cette instance, convertissez-la d'abord en RAC ASM." },
            {
            "DB_UPGRADE_LOCAL_ASM_RAC",
             "DBUA a d\u00e9tect\u00e9 que la base de donn\u00e9es utilise ASM (Automatic Storage Management)." +
             " L'instance ASM configur\u00e9e sur le noeud local est une instance RAC ASM." +
             " Vous ne pouvez pas mettre \u00e0 niveau RAC-ASM avec la base de donn\u00e9es mono-instance s\u00e9lectionn\u00e9e." +
             " Voulez-vous poursuivre et ne mettre \u00e0 niveau que la base de donn\u00e9es ?\n" +
             "\nRemarque : Oracle Corporation recommande de d'abord mettre \u00e0 niveau ASM," +
             " \u00e0 l'aide de l'option DBUA de mise \u00e0 niveau d'ASM." },
            {
            "DB_UPGRADE_ASM_NODES_SUPERSET",
            "DBUA a d\u00e9tect\u00e9 que la base de donn\u00e9es utilise ASM (Automatic Storage Management)." +
             " Vous ne pouvez pas mettre \u00e0 niveau RAC-ASM sur ce cluster car la base de donn\u00e9es s\u00e9lectionn\u00e9e n'est pas configur\u00e9e sur certains des noeuds o\u00f9 RAC ASM est actuellement configur\u00e9." +
             " Voulez-vous poursuivre et ne mettre \u00e0 niveau que la base de donn\u00e9es ?\n" +
             "\nRemarque : Oracle Corporation recommande de d'abord mettre \u00e0 niveau ASM," +
             " \u00e0 l'aide de l'option DBUA de mise \u00e0 niveau d'ASM." },
            {
            "NO_LOCAL_ASM_PRESENT",
             "DBUA a d\u00e9tect\u00e9 qu''aucune instance ASM n''est configur\u00e9e sur le noeud local, mais que d''autres instances RAC ASM existent sur un ou plusieurs des noeuds distants s\u00e9lectionn\u00e9s." +
             " Pour mettre \u00e0 niveau ASM, ex\u00e9cutez DBUA \u00e0 partir de l''un des noeuds suivants sur lesquels ASM est d\u00e9j\u00e0 configur\u00e9 : {0}." },
            {
            "WELCOME_TO_10G_R2",
             "La pr\u00e9sence de ce fichier indique que la base de donn\u00e9es est ouverte avec les nouvelles valeurs binaires du r\u00e9pertoire d'origine Oracle Home." },
            { "ASM_VERSION_INVALID",
             "L''ASM figurant dans le r\u00e9pertoire d''origine Oracle Home {0} est d\u00e9j\u00e0 la version la plus r\u00e9cente." +
             " Il est inutile de le mettre \u00e0 niveau." },
            { "SHUTDOWN_DB_USING_ASM",
             "Pour effectuer la mise \u00e0 niveau, ASM doit \u00eatre red\u00e9marr\u00e9." +
             " Les bases de donn\u00e9es ci-dessous utilisent ASM. Ces bases de donn\u00e9es doivent imp\u00e9rativement \u00eatre arr\u00eat\u00e9es pour pouvoir poursuivre l''op\u00e9ration.\n\n{0}" },
             {
            "UPGRADE_INVALID_DB_BEFORE_ASM",
             "Les instances de base de donn\u00e9es des r\u00e9pertoires d'origine Oracle Home 10.1.0.2" +
             " ne peuvent pas utiliser des instances ASM 10.2" +
             " et ne peuvent donc pas acc\u00e9der aux fichiers ASM." +
             " La version logicielle des instances de base de donn\u00e9es utilisant cet ASM doivent \u00eatre mises au niveau 10.1.0.3 ou plus" +
             " avant de proc\u00e9der \u00e0 la mise \u00e0 jour d'ASM.",
             },
            {
            "COMPONENT_SCRIPT_MISSING",
             "Les composants suivants ne peuvent pas \u00eatre mis \u00e0 niveau car il manque les scripts de mise \u00e0 niveau correspondants." },
            {
            "COMPONENT_TOBE_SKIPPED",
             "Pour mettre \u00e0 niveau ces composants, vous devez d'abord les installer \u00e0 l'aide d'OUI, puis r\u00e9ex\u00e9cuter l'assistant Mise \u00e0 niveau." },
            {
            "COMPONENT_TOBE_SKIPPED_NOTE",
             "Remarque : Si vous poursuivez, les composants ci-dessus ne seront pas consid\u00e9r\u00e9s comme faisant partie du processus de mise \u00e0 niveau." },
            { "PRE_CHECK_FAILED_CANNOT_MIGRATE",
             "Oracle Corporation recommande vivement de r\u00e9soudre les probl\u00e8mes suivants dans la base de donn\u00e9es \"{0}\" avant de" +
                         " d\u00e9marrer la mise \u00e0 niveau de la base de donn\u00e9es :" },
            {"UPGRADE_CONFIRM", "Voulez-vous poursuivre la mise \u00e0 niveau ?" },
            {"DIP_USER_PRESENT",
            "Le nom utilisateur DIP entre en conflit avec un utilisateur obligatoire portant le m\u00eame nom dans Oracle Database 10g." +
             " Pour r\u00e9soudre ce conflit, supprimez l'utilisateur et recr\u00e9ez-le avec un autre nom, puis poursuivez la mise \u00e0 niveau. "},
            {"CLUSTER_DATABASE",
             "Le param\u00e8tre 'cluster_database' a actuellement la valeur 'TRUE' ; il faut lui attribuer la valeur 'FALSE' avant d'ex\u00e9cuter la mise \u00e0 niveau."},
            { "DBLINKS_WITH_PASSWORDS",
             "Les liens de base de donn\u00e9es comportent des mots de passe. Ces mots de passe ne seront plus valides apr\u00e8s la mise \u00e0 niveau. Modifiez les mots de passe avant la mise \u00e0 niveau." },
            { "CDC_CHANGE_SOURCE",
             "Modifiez la source pour CDC avant la mise \u00e0 niveau. " },
            { "DESUPPORTED_CHARSET_AL24UTFFSS",
            "Le jeu de caract\u00e8res Unicode AL24UTFFSS n'est plus pris en charge dans Oracle Database 10g." +
             " Pour plus d'informations sur la mise \u00e0 niveau de la base de donn\u00e9es existante, reportez-vous au manuel Oracle Database 10g Upgrade Guide for Release 2 (10.2)." },
            { "NCHAR_TYPE_NOT_SUPP",
             "Votre base de donn\u00e9es utilise un type de donn\u00e9es NCHAR non valide." +
             " Dans Oracle Database 10g, les types de donn\u00e9es NCHAR (NCHAR, NVARCHAR2 et NCLOB)" +
             " sont limit\u00e9s \u00e0 l'encodage de jeu de caract\u00e8res Unicode (UTF8 et AL16UTF16)." +
             " Pour attribuer aux colonnes NCHAR des tables utilisateur l'un des types de donn\u00e9es pris en charge, reportez-vous au manuel Oracle Database 10g Upgrade Guide."},
            {
            "WMSYS_REPLICATION_PRESENT",
             "Une wmsys.wm$replication_table figure dans la base de donn\u00e9es." +
             " Supprimez le support de r\u00e9plication avant d'effectuer la mise \u00e0 niveau vers une version plus r\u00e9cente." + 
             " Ex\u00e9cutez la commande suivante : EXECUTE dbms_wm.DropReplicationSupport;" },
            { "CONNECT_ROLE_IN_USE",
            "Les privil\u00e8ges par d\u00e9faut affect\u00e9s ant\u00e9rieurement au r\u00f4le CONNECT ont \u00e9t\u00e9 modifi\u00e9s." +
             " Au terme de la mise \u00e0 niveau, les utilisateurs disposant du r\u00f4le CONNECT ne poss\u00e8deront que le privil\u00e8ge CREATE SESSION." +
             " Pour octroyer davantage de privil\u00e8ges, vous devez affecter manuellement les privil\u00e8ges requis aux utilisateurs/r\u00f4les." },
            { "INVALID_OBJECTS_EXIST",
             "L'assistant Mise \u00e0 niveau a identifi\u00e9 certains objets NON VALIDES dans la base de donn\u00e9es source." +
             " Prenez ces objets en note en vue de les comparer \u00e0 ceux de la liste des objets non valides \u00e0 la fin du processus de mise \u00e0 niveau." },
            { "SSL_USERS_EXIST",
             "La base de donn\u00e9es contient des utilisateurs authentifi\u00e9s globalement." +
             " Pour mettre \u00e0 niveau les utilisateurs SSL, reportez-vous au manuel Oracle Database 10g Upgrade Guide for Release 2 (10.2)." },
            { "WITH_TIME_ZONES_EXIST",
             "La base de donn\u00e9es contient des types de donn\u00e9es TIMESTAMP WITH TIME ZONE affect\u00e9s par des informations de fuseau horaire mises \u00e0 jour." +
             " Avant de proc\u00e9der \u00e0 la mise \u00e0 niveau de la base de donn\u00e9es, reportez-vous au manuel 10g Upgrade Guide pour identifier les colonnes affect\u00e9es." },
            { "STALE_STATISTICS",
             "La base de donn\u00e9es contient des statistiques d'optimiseur p\u00e9rim\u00e9es." +
             " Avant de proc\u00e9der \u00e0 la mise \u00e0 niveau de la base de donn\u00e9es, reportez-vous au manuel 10g Upgrade Guide pour obtenir plus d'informations sur la mise \u00e0 jour des statistiques." },
            { "VERSION_MISMATCH",
            "La version de l'instance ne concorde pas avec celle du dictionnaire, ce qui est possible lorsque la base de donn\u00e9es ne contient pas de patch de version." +
             " Pour r\u00e9soudre ce conflit, ex\u00e9cutez catpatch.sql \u00e0 partir du r\u00e9pertoire source OracleHome/rdbms/admin/" + 
             " avant de lancer le processus de mise \u00e0 niveau."},
            { "INVALID_WARNING_ID",
            "L'assistant Mise \u00e0 niveau n'a pas r\u00e9ussi \u00e0 identifier certaines v\u00e9rifications pr\u00e9alables \u00e0 la mise \u00e0 niveau." + 
             " Pour les identifier, ex\u00e9cutez utlu102i.sql \u00e0 partir du r\u00e9pertoire 10g R2 OracleHome/rdbms/admin avant de lancer le processus de mise \u00e0 niveau." },
            { "PERCENT_PROGRESS", "{0} termin\u00e9 \n" },
            {
            "NO_PERMISSION_ORADIM",
             "L''utilisateur n''est pas autoris\u00e9 \u00e0 modifier les services Windows sur le noeud {0}." },
            { "NO_PERMISSION_ORATAB",
             "L''utilisateur n''est pas autoris\u00e9 \u00e0 modifier le fichier Oratab sur le noeud {0}." },
            {
            "ENV_CHECKING_FAILED",
             "Le contr\u00f4le des exigences suivantes a \u00e9chou\u00e9 :\n{0}" +
             "\n\nVous devez r\u00e9pondre \u00e0 ces exigences avant de poursuivre la mise \u00e0 niveau. Voulez-vous poursuivre ?" },
            { "POST_MIG_PFILE_ERROR",
             "Erreur lors de la cr\u00e9ation du fichier de param\u00e8tres d'initialisation (pfile).\n " },
             { "OCR_CONFIG_LOAD_FAILURE",
             "Echec du chargement de la configuration OCR pour la base de donn\u00e9es {0}" },
            { "RAC_DB_START_ERROR",  "Echec du d\u00e9marrage de la base de donn\u00e9es {0}:\n{1}"},
            { "MUTIPLE_SPFILES_USED_1",
            "La base de donn\u00e9es {0} utilise plusieurs fichiers SPFile comme indiqu\u00e9 ci-dessous." +
            " Avant de poursuivre, il est vivement recommand\u00e9 de configurer toutes les instances de fa\u00e7on qu''elles n''utilisent qu''un seul fichier SPFile dans un emplacement partag\u00e9.\n{1}" },
            { "MUTIPLE_SPFILES_USED_2",
            "La base de donn\u00e9es {0} utilise plusieurs fichiers SPFile ({1})." +
            " Avant de poursuivre, il est vivement recommand\u00e9 de configurer toutes les instances de fa\u00e7on qu''elles n''utilisent qu''un seul fichier SPFile dans un emplacement partag\u00e9.\n" },
            { "LOCAL_SPFILE_USED",
            "La base de donn\u00e9es {0} utilise un fichier SPFile local ({1})." +
            " Avant de poursuivre, il est vivement recommand\u00e9 de configurer le fichier SPFile dans un emplacement partag\u00e9.\n" },
            {"FAIL_START_RAC_UPGRADE",
              "Echec du d\u00e9marrage de la base de donn\u00e9es RAC exclusivement en mode UPGRADE. L'erreur suivante s'est produite :\n"},

           { "ERROR_VALIDATE_LISTENER",
             "Echec de l''extraction des ressources de processus d''\u00e9coute r\u00e9seau requises pour les configurations des extensions Real Application Clusters High Availability sur le noeud \"{0}\"." +
              " Ex\u00e9cutez d''abord NETCA pour cr\u00e9er les ressources de processus d''\u00e9coute requises." },

            { "RAC_VERSION_NOT_SUPPORTED",
             "La version de la base de donn\u00e9es RAC est {0}, version qui n''est pas prise en charge par DBUA." },
            { "RAC_OH_MISMATCH",
             "Le r\u00e9pertoire d''origine Oracle Home configur\u00e9 dans OCR ({0}) ne correspond pas \u00e0 celui indiqu\u00e9 dans le fichier Oratab ({1}) pour la base de donn\u00e9es RAC {2}." +
             " R\u00e9solvez ce probl\u00e8me avant de poursuivre."
             },
            {"RUN_NETCA_PROMPT",
             "\n\nOu voulez-vous que DBUA ex\u00e9cute NETCA pour migrer les processus d'\u00e9coute par d\u00e9faut (LISTENER_<NODE>) vers le nouveau r\u00e9pertoire d'origine Oracle Home ? \n" +
              "\nRemarque : \n1. La migration permettra d'obtenir un nodeapp unique pour les processus d'\u00e9coute. \n2. Au cours de la migration, les processus d'\u00e9coute seront temporairement indisponibles."
             },
            {"MIGRATE_LISTENER_TITLE",
             "Migration des processus d'\u00e9coute..."},
            {"MIGRATE_LISTENER_TEXT",
             "\n\nAttendez que NETCA ait effectu\u00e9 la migration des processus d'\u00e9coute..."},
            {"MIGRATE_LISTENER_FAIL",
             "Echec de NETCA avec le message suivant :"},
            { "RESTORE_SID_FAIL",
             "Impossible de restaurer le service de base de donn\u00e9es en raison de l'erreur suivante :\n" }, 
            { "RESTORE_SID_COMMAND",
              "Il se peut qu'une application telle que le panneau des services, l'\u00e9diteur de registres ou le moniteur de performances soit ouverte. " + 
              "Pour contourner le probl\u00e8me, relancez l'ordinateur et recr\u00e9ez manuellement le service de base de donn\u00e9es Oracle \u00e0 l'aide de l'utilitaire ORADIM. " + 
              "Les commandes suivantes peuvent \u00eatre utilis\u00e9es pour r\u00e9f\u00e9rence :" + "\n  " },
            {
            "SYS_DBA_USER_USAGE",
             "nom utilisateur avec des privil\u00e8ges SYSDBA" },
            {
            "SYS_DBA_PSWD_USAGE",
             "mot de passe pour le nom utilisateur sysDBAUserName" }, 
            { "RESTORE_REM_MESSG",
             "-- Ex\u00e9cutez ce script pour restaurer l''instance de base de donn\u00e9es Oracle {0} " },
             { "RESTORE_ECHO_MESSG1",
                "-- Mise hors fonction de la base de donn\u00e9es \u00e0 partir du nouveau r\u00e9pertoire d'origine Oracle Home " },   
             { "RESTORE_ECHO_MESSG2",
                "-- Mise en fonction de la base de donn\u00e9es \u00e0 partir du r\u00e9pertoire d'origine Oracle Home source " },     
             { "RESTORE_ECHO_MESSG3", 
                "-- Copie des fichiers de donn\u00e9es..." },
             {
                 "RAC_INPLACE_NOT_SUPPORTED",
                 "La mise \u00e0 niveau avec r\u00e9utilisation de la m\u00e9moire n'est pas prise en charge pour la base de donn\u00e9es de cluster. "
             },
             {
              "SELECT_A_DATABASE_MSG",
              "S\u00e9lectionnez une base de donn\u00e9es dans la liste des bases disponibles."
             },
             {
              "INVALID_VALUE_FOR_COMMAND",
              "\"{0}\" n''''est pas une valeur valide pour l''''option \"{1}\"."
             },
             {
              "COULD_NOT_CONNECT_RERUN",
              "\nEstimant qu''il s''agit d''une op\u00e9ration de r\u00e9ex\u00e9cution, DBUA tente de se connecter \u00e0 la base de donn\u00e9es via le r\u00e9pertoire d''origine Oracle Home {0}. " +
              "Si vous croyez que ce n''est pas une op\u00e9ration de r\u00e9ex\u00e9cution, enlevez le fichier ci-dessous et rappelez DBUA.\n {1} "
             },
             { "RESTORE_RAC_RM_ORATAB_ENT_MSG",
                "Enlevez l''entr\u00e9e [ {0}:{1}:N ] du fichier [ {2} ] sur le noeud [ {3} ]."
             },
             { "RESTORE_RAC_ADD_ORATAB_ENT_MSG",
                "Ajoutez l''entr\u00e9e [ {0}:{1}:N ] dans le fichier [ {2} ] sur le noeud [ {3} ]."
             },
             { "RESTORE_RAC_SHUTDOWN_DB_MSG",
                "-- Arr\u00eat de la base de donn\u00e9es \u00e0 partir du nouveau r\u00e9pertoire d'origine Oracle Home... " 
             },
             { "RESTORE_RAC_START_DB_MSG", 
                "-- D\u00e9marrage de la base de donn\u00e9es \u00e0 partir de l'ancien r\u00e9pertoire d'origine Oracle Home..." 
             },
             { "RESTORE_RAC_MODIFY_CRS_MSG", 
                "-- Remplacement des nouvelles ressources CRS de base de donn\u00e9es par les anciennes..." 
             },
             { "RESTORE_RAC_DEL_CRS_MSG", 
                "-- Suppression des nouvelles ressources CRS de base de donn\u00e9es..."
             },
             { "RESTORE_RAC_ADD_CRS_MSG", 
                "-- Ajout des anciennes ressources CRS de base de donn\u00e9es..." 
             },
             { "CHANGE_RSC_NAME_MSG",
                "DBUA ne d\u00e9tecte aucune ressource CRS existante nomm\u00e9e db_unique_name ({0}) pour la base de donn\u00e9es de cluster. " +
                "Il existe cependant une ressource de base de donn\u00e9es de cluster nomm\u00e9e db_name ({1}).  " +
                "Db_unique_name doit \u00eatre utilis\u00e9 pour nommer la ressource de base de donn\u00e9es de cluster. " +
                "Voulez-vous que DBUA supprime la ressource db_name et en recr\u00e9e une en utilisant db_unique_name pour la base de donn\u00e9es ? "
             },
             { "UNABLE_STOP_DB_TO_DEL",
               "La base de donn\u00e9es n'a pas pu \u00eatre arr\u00eat\u00e9e pour la suppression." 
             },
            {
             "LOCAL_RAC_SID_USAGE",
             "SID local de la base de donn\u00e9es de cluster si celle-ci n'est pas inscrite dans OCR" 
            }, 
              { "RAC_SINGLE_UPGRADE_PROPMPT",
             "La base de donn\u00e9es \"{0}\" n''a pas la configuration de cluster et n''est pas r\u00e9pertori\u00e9e dans la base de registres des noeuds de cluster distants. Voulez-vous que l''assistant Mise \u00e0 niveau de base de donn\u00e9es la mette \u00e0 niveau en tant que base de donn\u00e9es mono-instance ?\n\n" +
             "Cliquez sur Oui pour la mettre \u00e0 niveau en tant que base de donn\u00e9es mono-instance. Cliquez sur Non pour la mettre \u00e0 niveau en tant que base de donn\u00e9es de cluster."
            },
            { "UPGRADE_AS_SINGLE_DB_MSG",
             "DBUA lui affecte par d\u00e9faut la mise \u00e0 niveau de base de donn\u00e9es mono-instance."
             },
             { "INSUFFICIENT_UPGRADE_SPACE",
                  "Vous n''avez pas assez d''espace disque libre pour effectuer la mise \u00e0 niveau. Il vous faut au moins {0} Mo. Lib\u00e9rez de l''espace sur le disque."
             },
             { "RESTORE_ERROR_FILE", "Erreur lors de la restauration de la base de donn\u00e9es. Pour plus de d\u00e9tails, consultez le fichier des erreurs \"{0}\"." }
    };
}
