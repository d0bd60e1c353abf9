/*
 * Supplies French display labels for job parameters and job steps, looked up by string key through
 * Java's standard ResourceBundle machinery. A caller that asks ResourceBundle.getBundle for the
 * base name oracle.sysman.resources.eml.jobs.UtilitiesJobMsg with a French locale gets this class.
 * Its lookups then read the single static key/value table declared below. Each key is a job prefix
 * (Reorganize_, Clone_, MoveOccupant_ or DGCreateStandby_) joined to a parameter or step name, and
 * each value is the French text for it. The table is built once when the class initializes, and
 * the class itself keeps no other state.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Only getContents needs to be supplied here, because ListResourceBundle does the rest. On the
 * first handleGetObject or getKeys call, the superclass builds a HashMap from the returned table
 * under a lock and caches it for the life of the bundle. Keys are matched exactly and are
 * case-sensitive, so "clone_destport" does not find "Clone_destPort". If a key is absent from this
 * table, getObject goes on to the parent bundle that getBundle chained in, if there is one. If no
 * bundle in the chain has the key, it throws MissingResourceException.
 */
public class UtilitiesJobMsg_fr extends ListResourceBundle
{

    /**
     * ListResourceBundle expects each inner array to be a pair of the form {String key, non-null
     * value}. When the superclass builds its map, a key that is not a String fails with
     * ClassCastException, and a null key or value fails with NullPointerException. For example,
     * getString("Clone_destPort") reaches this table through handleGetObject and returns "Port de
     * destination". The cast to String in getString succeeds because every value in the table is a
     * string literal.
     */
    public Object[][] getContents()
    {
      // Hands back the static array itself rather than a copy, so every call returns the same
      // object. The superclass calls this method only once per bundle instance, when it first
      // fills its cached map. Because of that, changes made to the array's rows after the first
      // lookup do not reach a bundle that has already loaded. To change a label, edit the row in
      // the source instead.
      return contents;
    }

    static final Object[][] contents = {
        {"Reorganize_Reorganize","R\u00E9organiser"},
        {"Reorganize_host_username","Nom utilisateur"},
        {"Reorganize_host_password","Mot de passe"},
        {"Reorganize_db_username","Nom utilisateur de BdD"},
        {"Reorganize_db_password","Mot de passe de BdD"},
        {"Reorganize_role","R\u00F4le de BdD"},
        {"Reorganize_tns","TNS"},
        {"Reorganize_oracle_home","R\u00E9pertoire d'origine Oracle Home"},
        {"Reorganize_oracle_sid","SID Oracle"},
        {"Reorganize_script_name","Script"},
        {"Reorganize_spool_name","Fichier spoule"},
        {"Reorganize_Command","R\u00E9organiser"},
         {"Clone_Clone","Cloner"},
         {"Clone_clonePurpose","But du clonage"},
         {"Clone_sourceOracleHome","R\u00E9pertoire d'origine Oracle Home source"},
         {"Clone_sourceOracleSide","SID Oracle source"},
         {"Clone_sourceDBUsername","Nom utilisateur de base de donn\u00E9es source"},
         {"Clone_sourceUsername","Nom utilisateur d'h\u00F4te source"},
         {"Clone_spfileUsed","Fichier SPFILE utilis\u00E9"},
         {"Clone_initMaxLogSeqNum","Num\u00E9ro de s\u00E9quence de journal maximal"},
        {"Clone_filteredInitParams","Param\u00E8tres d'initialisation filtr\u00E9s"},
        {"Clone_modifiedInitParamNames","Noms de param\u00E8tre d'initialisation modifi\u00E9s"},
        {"Clone_modifiedInitParamValues","Valeurs de param\u00E8tre d'initialisation modifi\u00E9es"},
        {"Clone_sourceTempDir","R\u00E9pertoire de travail source"},
        {"Clone_sourcePasswdFile","Fichier de mots de passe source"},
        {"Clone_srcTempPasswdFile","Fichier de mots de passe temporaires source"},
        {"Clone_sourceInitFile","Fichier d'initialisation source"},
        {"Clone_sourceCtlFile","Fichier de contr\u00F4le source"},
        {"Clone_srcBackupPieceNames","Nom d'\u00E9l\u00E9ment de sauvegarde source"},
        {"Clone_srcBackupArchName","Nom de journal d'archivage de sauvegarde source"},
        {"Clone_srcArchNamePrefix","Pr\u00E9fixe de nom de journal d'archivage source"},
        {"Clone_srcTNSAddr","Adresse TNS source"},
        {"Clone_destTNSAddr","Adresse TNS de destination"},
        {"Clone_stepType","Type d'\u00E9tape"},
        {"Clone_retainBackupSet","Conserver l'ensemble de sauvegarde"},
        {"Clone_useExistingBackupSet","Utiliser l'ensemble de sauvegarde existant"},
        {"Clone_existingArchNamePrefix","Pr\u00E9fixe de nom de journal d'archivage existant"},
        {"Clone_coldCloneFlag","Indicateur de clonage \u00E0 froid"},
        {"Clone_ftpHttp","M\u00E9canisme de transfert de fichiers"},
        {"Clone_sourcePasswdFileUsage","Syntaxe du fichier de mots de passe source"}, 
        {"Clone_destOracleHome","R\u00E9pertoire d'origine Oracle Home de destination"},
        {"Clone_destOracleSid","SID Oracle de destination"},
        {"Clone_destDbName","Nom de base de donn\u00E9es de destination"},
        {"Clone_destUsername","Nom utilisateur d'h\u00F4te de destination"},      
        {"Clone_destPasswdFile","Fichier de mots de passe de destination"},
        {"Clone_destInitFile","Fichier d'initialisation de destination"},
        {"Clone_destCtlFile","Fichier de contr\u00F4le de destination"},
        {"Clone_controlfile_max_info","Quantit\u00E9 d'informations maximale du fichier de contr\u00F4le"},
        {"Clone_datafile_num_array","Tableau des num\u00E9ros de fichier de donn\u00E9es"},
        {"Clone_datafile_name_array","Tableau des noms de fichier de donn\u00E9es"},
        {"Clone_online_datafile_name_string","Cha\u00EEne de nom de fichier de donn\u00E9es"},
        {"Clone_adminInitFile","Fichier d'initialisation d'administration"},     
        {"Clone_offline_datafile_name_string","Cha\u00EEne de nom de fichier de donn\u00E9es hors ligne"},
        {"Clone_logfile_group_string","Cha\u00EEne de groupe de fichier journaux"},
        {"Clone_logfile_name_string","Cha\u00EEne de nom de fichier journal"},
        {"Clone_controlfile_name_string","Cha\u00EEne de nom de fichier de contr\u00F4le"},
        {"Clone_tempfile_name_string","Cha\u00EEne de nom de fichier temporaire"},
        {"Clone_tempfile_tablespace_string","Cha\u00EEne d'espace disque logique temporaire"},
        {"Clone_tempfile_size_string","Cha\u00EEne de taille de fichier temporaire"},
        {"Clone_tempfile_autoextend_string","Cha\u00EEne d'extension automatique de fichier temporaire"},
        
        {"Clone_destTempDir","R\u00E9pertoire de travail de destination"},
        {"Clone_destBackupPieceNames","Noms d'\u00E9l\u00E9ment de sauvegarde de destination"},
        {"Clone_destBackupArchName","Nom de journal d'archivage de sauvegarde de destination"},
        {"Clone_destArchNamePrefix","Pr\u00E9fixe de nom de journal d'archivage de destination"},
        {"Clone_destListenerName","Nom de processus d'\u00E9coute de destination"},
        {"Clone_destListenerFile","Fichier de processus d'\u00E9coute de destination"},
        {"Clone_logfile_orig_name_string","Cha\u00EEne de nom d'origine de fichier journal"},
        {"Clone_datafile_name_string","Cha\u00EEne de nom de base de donn\u00E9es"},
        {"Clone_datafile_orig_name_string","Cha\u00EEne de nom d'origine de fichier de donn\u00E9es"},
        {"Clone_is_standby","Est une base de secours"},
        {"Clone_dgOpts","Options Data Guard"}, 
        {"Clone_isAddTarget","Ajouter en tant que cible"}, 
        {"Clone_em_target_name","Nom de cible EM"},
        {"Clone_em_target_type","Type de cible EM"},
        {"Clone_destPort","Port de destination"},
        {"Clone_destDBUsername","Nom utilisateur de base de donn\u00E9es de destination"},
        {"Clone_destDirCreationInput","Entr\u00E9e de cr\u00E9ation d'un r\u00E9pertoire de destination"},
        
        
        //The parameter delimiter
        {"Clone_paramDelimiter","D\u00E9limiteur de param\u00E8tre"},
        ///The step types 
        {"Clone_sourcePrepareInput","Entr\u00E9e de pr\u00E9paration de la source"},
        {"Clone_sourceCloningPreparation","Pr\u00E9paration du clonage de la source"},
        {"Clone_destDirCreation","Cr\u00E9ation des r\u00E9pertoires de destination"},
        {"Clone_copyOrTransferInitPasswdFiles","Copier ou transf\u00E9rer les fichiers d'initialisation et de mots de passe"},
        {"Clone_copyInitPasswdFiles","Copier les fichiers d'initialisation et de mots de passe"},
        {"Clone_transferInitPasswdFiles","Transf\u00E9rer les fichiers d'initialisation et de mots de passe"},
        {"Clone_switchTransferInitPasswdFiles","M\u00E9canisme de commutateur pour le transfert des fichiers d'initialisation et de mots de passe"},
        {"Clone_httpInitPasswdFiles","Transf\u00E9rer les fichiers d'initialisation et de mots de passe via HTTP"},
        {"Clone_httpInitFile","Transf\u00E9rer les fichiers d'initialisation via HTTP"},
        {"Clone_httpPasswordFile","Transf\u00E9rer les fichiers de mots de passe via HTTP"},
        {"Clone_ftpInitPassworddFiles","Transf\u00E9rer les fichiers d'initialisation et de mots de passe via FTP"},
        {"Clone_destCloningPreparation","Pr\u00E9paration du clonage de la destination"},
        {"Clone_backupTransferRestoreDatafiles","Sauvegarder, transf\u00E9rer et restaurer des fichiers de donn\u00E9es"},
        {"Clone_backupOneDatafile","Sauvegarder un seul fichier de donn\u00E9es"},
        {"Clone_transferRestoreOneDatafile","Transf\u00E9rer et restaurer un seul fichier de donn\u00E9es"},
        {"Clone_restoreOneDatafileSameHost","Restaurer un seul fichier de donn\u00E9es sur le m\u00EAme h\u00F4te"},
        {"Clone_transferAndRestoreOneDatafile","Transf\u00E9rer et restaurer un seul fichier de donn\u00E9es"},
        {"Clone_switchTransferAndRestoreOneDatafile","M\u00E9canisme de commutateur pour le transfert et la restauration d'un seul fichier de donn\u00E9es"},
        {"Clone_httpOneDatafile","Transf\u00E9rer un seul fichier de donn\u00E9es via HTTP"},
        {"Clone_ftpOneDatafile","Transf\u00E9rer un seul fichier de donn\u00E9es via FTP"},
        {"Clone_restoreOneDatafile","Restaurer un seul fichier de donn\u00E9es"},
        {"Clone_createControlFile","Cr\u00E9er un fichier de contr\u00F4le"},
        {"Clone_switchColdHotClone","M\u00E9canisme de commutateur pour le type de clonage"},
        {"Clone_openSourceDatabaseAfterClodClone","Ouvrir la base de donn\u00E9es source apr\u00E8s le clonage \u00E0 froid"},
        {"Clone_hotCloneStepSet","Ensemble d'\u00E9tapes pour le clonage \u00E0 chaud"},
        {"Clone_switchHotCloneStepSet","M\u00E9canisme de commutateur pour le clonage \u00E0 chaud"},
        {"Clone_archiveCurrentLogsSameHostSet","Archiver les journaux en cours sur le m\u00EAme h\u00F4te"},
        {"Clone_switchArchiveCurrentLogsSameHost","M\u00E9canisme de commutateur pour l'archivage des journaux en cours sur le m\u00EAme h\u00F4te"},
        {"Clone_archiveCurrentLogsSameHostNewBackup","Archiver le journal en cours pour la nouvelle sauvegarde sur le m\u00EAme h\u00F4te"},
        {"Clone_restoreCurrentLogsSameHostExistingBackup","Restaurer les journaux en cours pour la sauvegarde existante sur le m\u00EAme h\u00F4te"},
        {"Clone_backupTransferRestoreCurrentLogs","Transf\u00E9rer les sauvegardes et restaurer les journaux en cours"},
        {"Clone_archiveCurrentLogs","Archiver les journaux en cours"},
        {"Clone_switchTransferCurrentLogs","M\u00E9canisme de commutateur pour le transfert des journaux en cours"},
        {"Clone_httpCurrentLogs","Transf\u00E9rer les journaux en cours via HTTP"},
        {"Clone_ftpCurrentLogs","Transf\u00E9rer les journaux en cours via FTP"},
        {"Clone_restoreCurrentLogs","Restaurer les journaux en cours"},
        {"Clone_copyOrTransferControlFile","Copier ou transf\u00E9rer le fichier de contr\u00F4le"},
        {"Clone_transferControlFile"," Transf\u00E9rer le fichier de contr\u00F4le"},
        {"Clone_httpControlFile","Transf\u00E9rer le fichier de contr\u00F4le via HTTP"},
        {"Clone_ftpControlFile","Transf\u00E9rer le fichier de contr\u00F4le via FTP"},
        {"Clone_recoverDatabase","R\u00E9cup\u00E9rer la base donn\u00E9es"},
        {"Clone_postCloning","Apr\u00E8s le clonage"},
        {"Clone_addTempFiles","Ajouter des fichiers temporaires"},
        {"Clone_createStandby","Cr\u00E9er une base de donn\u00E9es de secours"},
        {"Clone_switchAddEMTarget","Commutateur pour l'ajout d'une cible EM"},
        {"Clone_notAddEMTarget","Ne pas prendre en compte l'ajout de cible EM"},
        {"Clone_addEMTarget","Ajouter une cible EM"},
        {"Clone_addEMTargetToRepository","Ajouter une cible EM au r\u00E9f\u00E9rentiel"},
        {"Clone_addEMTargetToEMD","Ajouter une cible EM \u00E0 EMD"},
        
        {"Clone_cleanupSourceTempDir","Nettoyer le r\u00E9pertoire temporaire source"},  
        

        {"MoveOccupant_MoveOccupant","D\u00E9placer l'occupant"},
        {"MoveOccupant_sql_script","Script SQL"},
        {"MoveOccupant_host_username","Nom utilisateur"},
        {"MoveOccupant_host_password","Mot de passe"},
        {"MoveOccupant_db_username","Nom utilisateur de BdD"},
        {"MoveOccupant_db_password","Mot de passe de BdD"},
        {"MoveOccupant_Command","D\u00E9placer l'occupant"},
        {"MoveOccupant_db_role_suffix","R\u00F4le de BdD"},    
        {"DGCreateStandby_DGCreateStandby","Data Guard : Cr\u00E9er une base de donn\u00E9es de secours"}
        };

}
