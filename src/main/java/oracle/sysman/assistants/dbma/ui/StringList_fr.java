/*
 * Supplies the French text for the screens, dialogs, buttons and messages of a database upgrade
 * wizard as a java.util.ListResourceBundle. The class only hands its key/value table to the
 * ResourceBundle machinery through getContents. ResourceBundle.getBundle picks it for a French
 * locale from the _fr suffix on the class name. It chains it to a less specific bundle of the same
 * base name, if one exists, and that bundle answers any key missing here. Lookups such as
 * getString read from a map that ListResourceBundle builds from the table on first use, so the
 * order of the entries has no effect on results.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * Must stay public with a public no-argument constructor, which the implicit default constructor
 * provides, because ResourceBundle.getBundle creates the bundle reflectively from its class name.
 * Renaming the class or dropping the _fr suffix stops it from being found for French locales. It
 * keeps no state besides the static table.
 */
public class StringList_fr extends ListResourceBundle
{
    /**
     * Widens the protected ListResourceBundle method to public and returns the static array
     * itself. ListResourceBundle calls it when the first key is requested and copies each pair
     * into a map. A null key or value in any pair makes that load throw NullPointerException. If a
     * key appeared twice, the later pair would replace the earlier one. A requested key absent
     * from the map falls through to the parent bundle, and getString throws
     * MissingResourceException when no bundle in the chain has it.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
    /**
     * Each inner array is a pair: the key the wizard code asks for, then the French text shown to
     * the user. Keys must match those lookups character for character. Values containing {0}, {1}
     * or {2} are templates. When java.text.MessageFormat formats them, '' prints one apostrophe
     * and a lone ' starts quoted text that is not substituted. That is why every apostrophe in
     * those values is doubled: "d''origine" prints as "d'origine". Values without placeholders use
     * single apostrophes and embed \n for line breaks.
     */
    static final Object[][] contents = {
        {"DBMA_TITLE", "Assistant Mise à niveau de base de données"},
        {"WELCOME_TITLE","Bienvenue"},
        {"WELCOME_MESSAGE","L'assistant Mise à niveau de base de données vous guide de manière interactive tout"+
          " au long de la mise à niveau de votre base de données vers Oracle Database 10g version 2 (10.2). Il "+
          "vous permet notamment d'effectuer une mise à niveau à partir d'Oracle8i version 8.1.7, d'Oracle9i version 9.0.1, d'Oracle9i version 9.2.0 et d'Oracle 10g version 10.1.0."},
        {"WELCOME_AGAIN","Ne plus afficher cette page"},
        {"SKIP_WELCOME","Ce fichier indique la présence de l'écran Bienvenue."},
        {"DATABASEPAGE_TITLE","Bases de données"}, 
        {"DATABASES_AVAILABLE", "Sélectionnez la base de données que vous voulez mettre à niveau."},
        {"DATABASE_LABEL", "Bases de données disponibles :"},
        {"ORATAB_FILE_LOCATION", " Si vous ne trouvez pas la base de données voulue, assurez-vous que son nom figure dans le fichier {0}."},
        {"SYSDBA_TITLE", "Utilisateur SYSDBA"},
        {"SYSDBA_PARA", "Vous ne disposez pas de l'authentification du système d'exploitation. Indiquez le nom d'un utilisateur ayant les privilèges SYSDBA."},
        {"SYSDBA_USERNAME","Nom utilisateur :"},
        {"SYSDBA_PASSWORD","Mot de passe :"},
        {"DATABASENAME_TITLE","Nom de base de données"},
        {"DATABASE_SELECTION","Sélectionner"},
        {"DATABASE_SID_LABEL","Base de données Oracle"},
        {"DATABASE_HOME_LABEL","Répertoire d'origine Oracle Home"},
        {"USERNAME","Nom utilisateur"},
        {"PASSWORD","Mot de passe"},
        {"USER_INFO_MSG","Vérification des mots de passe. Veuillez patienter..."},
        {"ORACLE_ALERT_TITLE","Assistant Mise à niveau de base de données"},
        {"ORACLE_ALERT_TITLE_ERROR", "Assistant Mise à niveau de base de données : Erreur"},
        {"DB_INFO_MSG","Extraction des informations de base de données. Veuillez patienter..."},
        {"ASM_INFO_MSG","Extraction des informations d'ASM. Veuillez patienter..."},
        {"BACKUP_PAGE_TITLE","Sauvegarde"},
        {"BACKUP_PARA1","Oracle recommande fortement de sauvegarder la base de données avant de démarrer la mise à niveau."+
         " Si des erreurs surviennent au cours de la mise à niveau, vous devrez peut-être restaurer la base de données à partir de la sauvegarde."},
        {"BACKUP_PARA2", "Comment souhaitez-vous sauvegarder la base de données ?"},
        {"BACKUP_CHOICE1", "J'ai déjà sauvegardé la base de données."},
        {"BACKUP_CHOICE2", "Je souhaite que cet outil sauvegarde la base de données."},
        {"BACKUP_PARA3", "Avec cette option, l'assistant Mise à niveau de base de données effectue une sauvegarde à froid de la base de données."+
         " Un script permettant de restaurer la base est créé. Tous les fichiers sont placés dans le répertoire de sauvegarde indiqué."},
        {"BACKUP_DIRECTORY_LABEL","Répertoire de sauvegarde :"},
        {"BACKUP_DIALOG_MSG","Sélectionner un répertoire de sauvegarde :"},
        {"DIRECTORY_INVALID","Emplacement de sauvegarde non valide."},
        {"DIRECTORY_EXISTS","Ce nom de schéma existe déjà. Voulez-vous continuer ?"},
        {"BROWSE_BTN","Parcourir..."},
        {"CANCEL","Annuler"},
        {"OK","   OK   "},
        {"Ignore","Ignorer"},
        {"Abort", "Abandonner"},
        {"Yes","Oui"},
        {"No", "Non"},
        {"Help","Aide"},
        {"RESULT_PAGE_TITLE","Assistant Mise à niveau de base de données : Résultats de la mise à niveau"},
        {"RESULTS_GROUP","Résultats de la mise à niveau"},
        {"USER_ACCONT_CONFIG","Tous les nouveaux utilisateurs ajoutés à la base de données lors de la mise à niveau ont été verrouillés, et les mots de passe ont expiré."+
        " Vous pouvez déverrouiller et définir des mots de passe utilisateur à partir de la boîte de dialogue de configuration des mots de passe. "},
        {"DB_RESTORE_DATABASE","Si vous n'êtes pas satisfait des résultats de la mise à niveau, cliquez sur Restaurer la base de données"+
        " pour restaurer l'ancienne base. Toutes les modifications effectuées lors de la mise à niveau seront annulées."},
        {"MIG_SUMMARY_BTN","Récapitulatif de mise à niveau"},
        {"CONFIG_PSSWD_BTN","Configurer les mots de passe de base de données..."},
        {"RESTORE_DB_BTN","Restaurer la base de données"},
        {"RESTORE_SETTINGS_BTN","Restaurer les paramètres uniquement"},
        {"CONFIG_PASSWD_GROUP","Gestion des mots de passe"},
        {"CANCEL_MESSAGE","Etes-vous sûr de vouloir quitter cette application ?"},
        {"DBMA_MESSAGE_TITLE","Assistant Mise à niveau de base de données"},
        {"DBMA_ERROR_MESSAGE_TITLE","Assistant Mise à niveau de base de données : Erreur"},
        {"EXAMPLE","EXAMPLE"},
        {"PROGRESS_SUBTITLE",": Déroulement"},
        {"EXIT_BUTTON", "Fermer"},
        {"MIG_SUMMARY_TITLE","Récapitulatif de mise à niveau"},
        {"MIG_SUMM_LOAD_MSG","Chargement du récapitulatif de mise à niveau. Veuillez patienter..."},
        {"NET_CONF_PAGE_TITLE","Configuration du réseau pour la base de données"},
        {"DB_RESTORE_SETTINGS_ONLY", "Si vous n'êtes pas satisfait des résultats de la mise à niveau, cliquez sur Restaurer les paramètres uniquement. Seules les modifications "+
          "apportées aux fichiers de configuration lors de la mise à niveau seront annulées.\nRemarque : La base de données ne sera pas restaurée, car la sauvegarde n'a pas été "+
          "effectuée avec l'assistant Mise à niveau de base de données."},
        {"RESTORE_DB_INFO_MSG","Restauration de la base de données. Veuillez patienter..."},
        {"SUMMARY_PAGE_TITLE","Récapitulatif"},
        {"SUMMARY_NOTE","DBUA va arrêter la base de données au cours de la mise à niveau. Celle-ci ne sera pas disponible jusqu'au terme de la mise à niveau."},
        {"SUMMARY_DB_PLUS_ASM_NOTE","DBUA va arrêter la base de données et ASM au cours de la mise à niveau. La base de données "+
             "ne sera pas disponible jusqu'au terme de la mise à niveau."},
        {"RECOMMEND_DB_USES_ASM_TAKE_BKUP","Oracle recommande vivement de sauvegarder la base de données avant de démarrer la mise à niveau. "+
             "Si la mise à niveau échoue pour une raison quelconque, vous devrez peut-être restaurer la base de données à partir de la sauvegarde."},
        {"ASM_SUMMARY_NOTE", "DBUA va arrêter ASM au cours de la mise à niveau. ASM et les bases de données ne seront pas disponibles jusqu'au terme de la mise à niveau."},
        {"SUMMARY_NOTE_UPGRADE_IN_HOURS", "La mise à niveau durera environ {0} heures. Cette estimation ne tient pas compte du temps nécessaire à la recompilation des objets non valides."},
        {"SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES", "La mise à niveau durera environ {0} heures et {1} minutes. Cette estimation ne tient pas compte du temps nécessaire à la recompilation des objets non valides."},
        {"ENV_VAR_SUBSTN_DLG_TITLE", "Paramètres d'initialisation avec variables d'environnement"},
        {"INIT_PARAMETER", "Paramètre"},
        {"ENV_VARIABLE", "Valeur trouvée"},
        {"ENV_VARIABLE_VALUE", "Valeur à utiliser"},
        {"HELP_BUTTON", "Aide"},
        {"ENV_VAR_SUBSTN_DLG_DESC", "La base de données comporte les paramètres d'initialisation ci-après dans lesquels des variables d'environnement ont été utilisées. Ces paramètres peuvent produire une erreur lors du démarrage de la nouvelle version de base de données. Indiquez la valeur de chaque paramètre d'initialisation après avoir remplacé les variables d'environnement."},
        {"CONF_OBS_INIT_PARAMS", "Les paramètres suivants seront enlevés de la liste des paramètres d'initialisation."},
        {"ENV_VAR_SUBSTN_DLG_NOTE", "Si l'une des valeurs n'est pas indiquée, le paramètre sera enlevé du fichier de paramètres d'initialisation."},
        {"WELCOME_MESSAGE_DETAIL_1",  "L'assistant automatise la mise à niveau en effectuant toutes les tâches que vous accomplissez manuellement en temps normal. L'assistant :\n- Identifie les options de base de données qui doivent être mises à niveau.\n- Vérifie la configuration requise pour l'espace disque et les tablespaces.\n- Sauvegarde éventuellement tous les fichiers nécessaires.\n\nPendant la mise à niveau, l'assistant :\n- Exécute tous les scripts nécessaires.\n- Met à jour les paramètres d'initialisation obsolètes.\n- Affiche la progression de la mise à niveau.\n- Ecrit des fichiers trace et de journalisation détaillés.\n- Configure éventuellement la base de données avec Oracle Enterprise Manager.\n\nAprès la mise à niveau, l'assistant affiche une boîte de dialogue de résultats contenant tous les détails de la mise à niveau."},
        {"WELCOME_MESSAGE_HA_DETAIL_1",  "L'assistant automatise la mise à niveau en effectuant toutes les tâches que vous accomplissez manuellement en temps normal. L'assistant :\n- Identifie les options de base de données qui doivent être mises à niveau\n- Vérifie la configuration requise pour l'espace disque et les tablespaces\n- Sauvegarde éventuellement tous les fichiers nécessaires\n\nPendant la mise à niveau, l'assistant :\n- Exécute tous les scripts nécessaires\n- Met à jour les paramètres d'initialisation obsolètes\n- Configure les services d'extensions Real Application Clusters High Availability\n- Affiche la progression de la mise à niveau\n- Ecrit des fichiers trace et de journalisation détaillés\n\nAprès la mise à niveau, l'assistant affiche une boîte de dialogue de résultats contenant tous les détails de la mise à niveau."},
        {"USER_INPUT_MESSAGE", "En attente de saisie..."},
        {"LOCALSID_DIALOG_TITLE", "Entrer le nom de l'instance locale"},
        {"ENTER_LOCAL_SID_DESC", "Assurez-vous que toutes les instances de la base de données\nde cluster \"{0}\" sont en cours d''exécution et saisissez le nom \nde l''instance locale."},
        {"ENTER_LOCAL_SID_NAME", "Nom de l'instance locale"},
        {"GET_RACG1_ENV", "Entrer l'environnement RAC Guard"},
        {"RACG1_ENV_DESC", "Entrer les valeurs des variables d'environnement RAC Guard"},
        {"CHECK_PFS_PACKS", "Vérification du statut des packs PFS pour la base de données \"{0}\".\nVeuillez patienter..."},
        {"START_PFS_PACKS", "Démarrage des packs PFS pour la base de données \"{0}\".\nVeuillez patienter..."},
        {"DATABASE_SELECTED", "Base de données sélectionnée"},
        {"INSTANCE_NAME", "Nom d'instance"},
        {"NODE_NAME", "Nom de noeud"},
        {"STATUS_LABEL","Statut"},
        {"ACTIVE","actif"},
        {"INACTIVE", "inactif"},
        {"SYSAUX_TABLESPACE_NAME_TITLE","Tablespace SYSAUX"},
        {"SYSAUX_PARA","Oracle Database 10g nécessite un tablespace SYSAUX qui sert de tablespace auxiliaire au tablespace SYSTEM."+
         " La plupart des propriétés du tablespace SYSAUX sont définies automatiquement et ne peuvent pas être modifiées. Cependant, "+
         "vous pouvez indiquer les propriétés suivantes :"},
        {"SYSAUX_DATAFILE", "Fichier de données :"},
        {"BYTES_LABEL", "Octets"},
        {"KBYTES_LABEL", "Ko"},
        {"MBYTES_LABEL", "Mo"},
        {"GBYTES_LABEL", "Go"},
        {"DATAFILE_AUTOEXTEND","Extension automatique du fichier de données lorsqu'il est plein (AUTOEXTEND)"},
        {"DATAFILE_REUSE","Réutiliser le nom de fichier existant"},
        {"DATAFILE_SIZE","Taille"},
        {"DATAFILE_INCREMENT","Incrément :"},
        {"DATAFILE_MAX_SIZE","Taille maximum"},
        {"DATAFILE_SIZE_UNLIMITED","Illimitée"},
        {"DATAFILE_SIZE_VALUE","Valeur"},
        {"REDO_LOGS_NAME_TITLE","Fichiers de journalisation"},
        {"REDOLOGS_PARA","Pour des performances optimales, Oracle Database 10g exige que la taille des fichiers de journalisation "+
          "soit d'au moins 4 Mo."},
        {"OLD_FILE_NAME","Ancien nom de fichier"},
        {"NEW_FILE_NAME","Nouveau nom de fichier"},
        {"THREAD_NUMBER","Numéro de thread"},
        {"GROUP_NUMBER","Numéro de groupe"},
        {"SERVER_PARAMETER_FILE_PAGE_TITLE","Fichier de paramètres persistants côté serveur"},
        {"SPFILE_PARA","Oracle recommande fortement d'utiliser un fichier de paramètres serveur (SPFILE) pour stocker les"+
          " paramètres de base de données. Les paramètres SPFILE sont stockés au format binaire, ce qui rend superflus les"+
          " fichiers init.ora côté client."},
        {"USE_SPFILE", "Utiliser le fichier de paramètres persistants côté serveur (SPFILE)"},
        {"SPFILE_DATAFILE","Nom de fichier :"},
        {"PARALLEL_RECOMPILE_TITLE","Recompiler les objets non valides"},
        {"RECOMPILE_PARA","Après la mise à niveau, la base de données contient beaucoup d'objets non valides. La recompilation "+
         "allonge la durée de mise à niveau, mais réduit par la suite les temps de latence dus à la recompilation automatique à la"+
         " demande au moment de l'exécution. Oracle recommande de recompiler les objets non valides après la mise à niveau."},
        {"RUN_UTLRP","Recompiler les objets non valides à la fin de la mise à niveau"},
        {"PARALLEL_RECOMPILE_PARA","La recompilation parallèle permet de tirer parti des processeurs multiples, ce qui réduit "+
         "le temps nécessaire à la recompilation des objets non valides. Oracle a défini le degré de parallélisme par défaut suivant,"+
         " sur la base du nombre de processeurs :"},
        {"CPU","Degré de parallélisme :"},
        {"HA_CONFIG_SERVICE_DESC", "Vous mettez à niveau une base de données de cluster. Ajoutez tous les services de base de données souhaités dans le panneau gauche. Pour chacun d'entre eux, utilisez le panneau droit pour indiquer les paramètres de configuration de haute disponibilité et la règle TAF."},
        {"DISABLE_ARCHIVE_LOG_MODE", "Désactiver l'archivage pour la durée de la mise à niveau"},
        {"DISABLE_ARCHIVE_LOG_MODE_DESC", "La base de données source est en cours d'exécution en mode ARCHIVELOG. La désactivation de la fonction d'archivage pour la durée de la mise à niveau réduit le délai et l'espace disque nécessaires à la mise à niveau. Si vous choisissez de désactiver l'archivage, Oracle recommande d'effectuer une sauvegarde hors ligne immédiatement après la mise à niveau."},
        {"DATABASE_UPGRADEABLE_LABEL","Extensible"},
        {"YES_LABEL","Oui"},
        {"NO_LABEL","Non"},
        {"UPGRADE_INFORMATION_TITLE", "Informations de mise à niveau"},
        {"WELCOME_FROM_OUI_MESSAGE", "L'assistant Mise à niveau de base de données vous guide de manière interactive tout"+
          " au long de la mise à niveau de votre base de données/ASM vers Oracle Database 10g version 2 (10.2). Confirmez"+
          " les informations de mise à niveau de base de données/ASM suivantes :\n\n"},
        {"DATABASE_SID_PASSED", "Base de données Oracle = {0} "},
        {"ASM_SID_PASSED", "ASM = {0} "},
        {"DATABASE_HOME_PASSED", "Répertoire d''origine Oracle Home = {0} "},
        {"UPG_OPERATIONS_PAGE_TITLE", "Opérations de mise à niveau"},
        {"UPG_OPERATIONS_PAGE_DESC", "Sélectionnez l'opération que vous voulez effectuer :"},
        {"DB_UPG_OPERATION", "Mettre à niveau une base de données"},
        {"DB_UPG_OPERATION_DESC", "Cette opération met à niveau la base de données vers Oracle Database 10g version R2, 10.2."},
        {"ASM_UPG_OPERATION", "Mettre à niveau ASM"},
        {"ASM_UPG_OPERATION_DESC", "Cette opération met uniquement à niveau Automatic Storage Management (ASM) sur le système. ASM sera mis hors fonction, puis remis en fonction au cours du processus de mise à niveau. Assurez-vous que toutes les bases de données utilisant ASM sont arrêtées."},
        {"INITFILE_DIALOG_TITLE", "Nom de fichier de paramètres d'initialisation"},
        {"ENTER_PFILE_DESC","L''assistant Mise à niveau n''a pas réussi à démarrer la base de données {0}. Le répertoire d''origine Oracle Home {1} obtenu à partir du fichier {2} a été utilisé pour la connexion à la base de données. La base de données n''est pas exécutée à partir du répertoire d''origine Oracle Home {1} ou le fichier de paramètres d''initialisation (PFILE) n''a pas été trouvé.\nPour démarrer la base de données, Oracle a besoin du fichier PFILE. Indiquez le nom de chemin complet du fichier INIT pour la base de données {0}.\n"},
        {"ENTER_PFILE_NAME","Nom de fichier init"}
       
    };
}
