/*
 * French message strings for the database configuration assistant, held as a ListResourceBundle so
 * that ResourceBundle.getBundle can serve them for a French locale under the base name ending in
 * MessageList. The only data is the static key/value table. getContents exposes that table to the
 * ListResourceBundle machinery, which turns it into the key lookup behind getString and getObject.
 * Each value is either literal text or a java.text.MessageFormat pattern with numbered
 * placeholders, which callers fill in before showing the text in a dialog, in silent-mode output
 * or in command-line usage.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Keys missing here are looked up in any parent bundle of the same family, because this is a
 * locale-suffixed variant. Because nothing in the class changes after loading, one loaded instance
 * can serve every lookup.
 */
public class MessageList_fr extends ListResourceBundle
{

	/**
	 * ListResourceBundle declares this method as protected, and it is widened to public here. The
	 * same static array is returned on every call. ListResourceBundle reads it the first time a
	 * key is looked up or the keys are listed, so a row needs no other registration beyond being
	 * present in the table.
	 */
	public Object[][] getContents()
	{
		// ListResourceBundle throws a NullPointerException when a row has a null key or value. It
		// throws a ClassCastException when a key is not a String. Every row below uses a String
		// for both.
		return contents;
	}


	/**
	 * Each row is a {key, value} pair, and the comments between rows only group related keys.
	 * Where a value contains placeholders such as {0}, its apostrophes are written as \'' in
	 * source, which gives two apostrophes in the runtime string. MessageFormat then prints those
	 * as one apostrophe, so INSTANCE_NOT_EXIST with argument orcl1 reads "Le nom d'instance orcl1
	 * n'existe pas...". Values without placeholders use a single \'. Placeholders are numbered by
	 * argument position, and one argument can be used more than once:
	 * CLONE_DATAFILE_JAR_AS_DIR_EXISTS prints {0} and {1} twice each. Values joined with + are
	 * compile-time constants, and their \n breaks split dialog text into lines. The separating
	 * commas sit at the start of rows in later groups, which Java array initializers accept.
	 */
	static final Object[][] contents = {
		// IDs for error and warning messages
		{ "NO_OPS_DATABASE", "Aucune base de données n\'a été détectée dans le cluster. Vous ne pouvez effectuer des opérations de gestion d\'instance qu\'après avoir créé au moins une base de données de cluster" },
		{ "INSTANCE_NAME_NULL", "Le nom d\'instance n\'est pas indiqué. Saisissez le nom de la nouvelle instance. Un nom d\'instance se compose du nom de base de données et d\'un ID de thread de la nouvelle instance du noeud" },
		{ "INSTANCE_NOT_EXIST", "Le nom d\''instance {0} n\''existe pas dans la base de données de cluster. Indiquez un nom d\''instance valide et ressayez l\''opération." },
		{ "INSTANCE_DELETE_NAME_NULL", "Aucune instance n\'est sélectionnée. Sélectionnez le nom de l\'instance à supprimer" },
		{ "NODE_NAME_NULL", "Aucun noeud n\'est sélectionné. Sélectionnez un noeud pour la nouvelle instance" },
		{ "NO_NODE_SELECTED", "Aucun noeud n\'est sélectionné. Sélectionnez un noeud sur lequel ajouter la nouvelle instance" },
		{ "NO_NODE_AVAILABLE", "Aucun noeud n\''est disponible pour l\''ajout d\''une instance car la base de données \"{0}\" comporte déjà des instances sur tous les noeuds du cluster. Vous ne pouvez pas ajouter une instance à cette base de données au moyen de l\''assistant Configuration de base de données." },
		{ "OPS_NAME_NULL", "Le nom de base de données de cluster n\'est pas indiqué. Sélectionnez une base de données de cluster pour effectuer une opération de gestion d\'instances" },
		{ "ACTIVE_INSTANCE_DELETE_WARNING", "L\'instance à supprimer est active ; tous les objets de stockage associés à cette instance seront supprimés" },
		{ "INACTIVE_INSTANCE_DELETE_WARNING", "L\'instance à supprimer n\'est pas active ; aucun objet de stockage associé à cette instance ne sera supprimé" },
		{ "NO_ACTIVE_INSTANCE", "Erreur : aucune instance de la base de données de cluster n\'est en cours d\'exécution" },
		{ "RAW_DEVICE_NO_FILE_ENTERED", "{0}s n\''ont pas été indiqués ; entrez-les dans la fenêtre de propriétés de la page de stockage pour les fichiers de contrôle." },
		{
			"RAW_DEVICE_INVALID_FILE", "{0} \"{1}\" n\''\''est pas un raw device valide"
		},
		{ "CANNOT_VALIDATE_RAW_DEVICE", "Echec de vérification de la validation du raw device pour {0} \"{1}\", {2}" },
		{ "SPFILE_NOT_ENTERED", "Le fichier de paramètres d\'initialisation persistants (spfile) n\'est pas indiqué. Entrez un nom de raw device valide avec son chemin complet." },
		{ "SPFILE_VERIFY_LOC", "Avant de continuer, vérifiez l\'emplacement du fichier spfile/pfile." },
		{ "SPFILE_VALIDATE_FAILED_NODELISTLENGTH", "La partagibilité du fichier de paramètres de serveur n\''a pas pu être déterminée dans {0}, car le nombre de noeuds sélectionnés est insuffisant (un noeud uniquement). Voulez-vous poursuivre avec cet emplacement de fichier spfile ? Sinon, vous pouvez modifier l\''emplacement du fichier spfile/pfile dans l\''onglet Paramètre." },
		{ "FILE_SYSTEM_NOT_ALLOWED", "L\'utilisation de fichiers de données de système de fichiers non inclus dans un cluster n\'est pas autorisée dans une base de données de cluster Oracle. Indiquez soit des raw devices partagés, soit des fichiers de système de fichiers de cluster partagés pour tous les fichiers de données." },
		{ "DATAFILE_MIXTURE_NOT_ALLOWED", "Tous les fichiers de données dans une base de données de cluster doivent être soit des raw devices partagés, soit des fichiers de système de fichiers inclus dans un cluster, mais pas les deux." },
		{ "SPFILE_ERROR", "Le nom \"{0}\" indiqué pour le fichier de paramètres d\''initialisation persistants (spfile) n\''est pas un raw device valide. Entrez un nom de raw device valide avec son chemin complet." },
		{ "LOCAL_INSTANCE_DELETE_WARNING", "L\''instance \"{0}\" est une instance locale qui ne peut pas être supprimée à l\''aide de l\''option Gestion d\''instances. Choisissez une autre instance à supprimer." },
		{ "LAST_INSTANCE_DELETION_ERROR", "Impossible de supprimer la dernière instance. Utilisez la fonction de suppression de base de données pour supprimer l\'instance et la base de données." },
		{ "DBCA_MESSAGE_TITLE", "Assistant Configuration de base de données" },
		{ "DBCA_ERROR_MESSAGE_TITLE", "Assistant Configuration de base de données : ERREUR" },
		{ "DBCA_WARNING_MESSAGE_TITLE", "Assistant Configuration de base de données : Avertissement" },
		{ "DS_CREATE_ERROR", "Impossible de créer l\'entrée de base de données dans le service d\'annuaire." },
		{ "DS_DELETE_ERROR", "Impossible de supprimer l\'entrée de base de données dans le service d\'annuaire." },
		{ "DS_AUTHENTICATION_ERROR", "Informations d\'identification et de connexion du service d\'annuaire non valides." },
		{ "DS_ACCESS_CTL_ERROR", "Violation de l\'accès au service d\'annuaire." },
		{ "DS_UNKNOWN_ERROR", "Erreur inconnue lors de la tentative d\'accès au service d\'annuaire." },
		
		{ "SID_EMPTY", "L\'identificateur système (SID) Oracle n\'est pas indiqué. Saisissez un SID valide." },
		{ "USER_NAME_EMPTY", "Le nom utilisateur n\'est pas indiqué. Saisissez un nom utilisateur valide." },
		{ "PASSWORD_EMPTY", "Le mot de passe n\'est pas indiqué. Saisissez un mot de passe valide." },
		{ "CLONE_JAR_LOCATION_EMPTY", "La destination des fichiers de données n\'est pas valide. Indiquez une destination valide." },
		{ "INCORRECT_VARIABLE_FORMAT", "Format des variables incorrect. Utilisez le format <variable_name> pour définir les variables." },
		{ "VARIABLE_NOT_DEFINED", "Variable \"{0}\" non définie." },
		
		{ "SID_EXISTS", "L\''identificateur système (SID) Oracle \"{0}\" existe déjà. Indiquez un autre SID." },
		{ "CLUSTER_DB_EXISTS", "La base de données de cluster (DB_NAME) \"{0}\" existe déjà. Indiquez un autre DB_NAME." },
		{ "SID_DOES_NOT_EXIST", "L\'identificateur système (SID) Oracle n\'existe pas." },
		{ "DIR_CREATE_ERROR", "Création impossible du répertoire \"{0}\"." },
		{ "CLONE_TEMPLATE_GEN_COMPLETE", "La génération du modèle de base de données clone \"{0}\" a réussi." },
		{ "SCRIPT_GEN_COMPLETE", "La génération du script \"{0}\" a réussi." },

		{
			"DB_CREATION_COMPLETE",
			"Création de la base de données terminée. Pour plus de détails, reportez-vous aux fichiers journaux ({0}).\n\n"
			+ "Informations sur la BdD :\n\n"
			+ "  nom global de BdD :  {1}\n"
			+ "  identificateur système (SID) :  {2}\n"
			+ "  mot de passe du compte SYS :  {3}\n"
			+ "  mot de passe du compte SYSTEM :  {4}.\n"
			+ "Remarque : Tous les autres comptes de base de données ont été verrouillés. Oracle RECOMMANDE "
			+ "fortement de modifier les mots de passe par défaut de tous les utilisateurs."
		},

		{ "TEMPLATE_CREATION_COMPLETE", "La création du modèle \"{0}\" est terminée." },
		{ "CLONE_DB_CREATION_COMPLETE",
			"Création de la base de données clone terminée. Pour plus de détails, reportez-vous aux fichiers journaux ({0}).\n" +
			"\n" +
			"Informations sur la BdD :\n" +
			"\n" +
			"  nom global de BdD :  {1}\n" +
			"  identificateur système (SID) de BdD :  {2}\n" +
			"  mot de passe du compte SYS :  {3}\n" +
			"  mot de passe du compte SYSTEM :  {4}" },
		{ "CLONE_DATAFILE_JAR_AS_DIR_EXISTS",
			"Le répertoire \n" +
			"\"{0}\"\n" +
			"existe déjà.\n" +
			"Le fichier \n" +
			"\"{0}\"\n" +
			"contenant les informations sur les fichiers de données pour le modèle clone \"{1}\" " +
			"ne peut pas être créé.\n" +
			"Renommez ou supprimez ce répertoire, ou modifiez le nom du modèle pour poursuivre la " +
			"création du modèle clone \"{1}\"" },
		{ "CLONE_DATAFILE_JAR_EXISTS",
			"Le fichier \"{0}\" existe déjà.\n"
			+ "Le fichier contenant les informations sur les fichiers de données pour le " +
			"modèle clone \"{1}\" " +
			"ne peut pas être créé.\n" +
			"Voulez-vous remplacer le fichier existant ?" },

		{ "TEMPLATE_FILE_EXISTS", "Le fichier de modèle \"{0}\" existe déjà. " + "Voulez-vous remplacer le fichier existant ?" },
		{ "CLONE_TEMPLATE_FAILURE_JAR_EXISTS", "La génération du modèle de base de données clone \"{0}\" est arrêtée, car le fichier \"{0}\" contenant les informations sur les fichiers de données pour le modèle clone ne peut pas être créé." },
		{ "CANCEL_MSG", "Annulation de l\'opération. Veuillez patienter..." },
		{ "SILENT_PROGRESS_ARE_EXCLUSIVE", "Les indicateurs \"SILENT\" et \"PROGRESS_ONLY\" s\'excluent l\'un l\'autre. Ils ne peuvent pas être utilisés simultanément." },
		
		{ "RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND", "Vous n\''avez pas fourni toutes les options requises pour la commande \"{0}\"." },
		{ "INVALID_COMMAND", "{0} n\''est pas un argument de ligne de commande valide." },
		{ "INVALID_VALUE_FOR_COMMAND", "\"{0}\" n\''est pas une valeur valide pour l\''option \"{1}\"." },
		{ "REFER_MANUAL", "Pour plus de détails, reportez-vous à la documentation." },
		{ "USAGE_TEXT", "Pour plus de détails, reportez-vous à la documentation.\nVous pouvez saisir l\'une des commandes suivantes :" },
		{ "CREATE_DB_COMMAND", "Créez une base de données en indiquant les paramètres suivants :" },
		{ "DELETE_DB_COMMAND", "Supprimez une base de données en indiquant les paramètres suivants :" },
		{ "EXISTING_TEMPLATE_USAGE", "nom d\'un modèle existant" },
		{ "GDBNAME_USAGE", "nom global de base de données" },
		{ "SID_USAGE", "identificateur système (SID) de base de données" },
		{ "SYS_PASSWORD_USAGE", "mot de passe de l\'utilisateur SYS" },
		{ "SYSTEM_PASSWORD_USAGE", "mot de passe de l\'utilisateur SYSTEM" },
		{ "SYSMAN_PASSWORD_USAGE", "mot de passe de l\'utilisateur SYSMAN" },
		{ "DBSNMP_PASSWORD_USAGE", "mot de passe de l\'utilisateur DBSNMP" },
		{ "HOST_USERNAME_USAGE", "Nom utilisateur d\'hôte pour le travail de sauvegarde EM" },
		{ "HOST_PASSWORD_USAGE", "Mot de passe d\'utilisateur d\'hôte pour le travail de sauvegarde EM" },
		{ "BACKUP_SCHEDULE_USAGE", "Programmation de la sauvegarde quotidienne au format hh:mm" },
		{ "AGENT_HOME_USAGE", "Répertoire d\'origine Oracle Home de l\'agent central Enterprise Manager" },
		{ "ASM_PASSWORD_USAGE", "Mot de passe SYS pour l\'instance ASM" },
		{ "SMTP_SERVER_USAGE", "Serveur d\'email sortant (SMTP) pour les notifications par email " },
		{ "EMAIL_ADDRESS_USAGE", "Adresse email pour les notifications par email " },
		{ "CONFIGURE_DB_COMMAND", "Configurez une base de données en indiquant les paramètres suivants :" },
		{ "CONFIGURE_DG_COMMAND", "Configurez des groupes de disques ASM en indiquant les paramètres suivants :" },
		{ "USER_ABORT_RUN_NETCA", "L\'opération sera arrêtée. Réexécutez DBCA après avoir lancé NetCA." },
		{ "SID_USAGE_RAC", "préfixe de l\'identificateur système (SID) de base de données" },
		{ "DATAFILE_DEST_USAGE", "répertoire de destination pour tous les fichiers de base de données" },
		{ "RECOVERY_DEST_USAGE", "répertoire de destination pour tous les fichiers de récupération" },
		{ "DATAFILE_MAPPING_USAGE", "fichier texte contenant des objets de base de données, tels que les fichiers de contrôle, les tablespaces, les fichiers de journalisation et le fichier SPFILE, avec mappings des noms de fichier correspondants du raw device sous la forme nom=valeur." },
		{ "SCRIPTFILE_DEST", "destination pour tous les fichiers de script" },
		{ "GENERATE_SCRIPT_NOT_SUPPORTED", "{0} est un modèle prédéfini. La génération de scripts à l\''aide de modèles prédéfinis n\''est pas prise en charge." },
		{ "DB_CREATE_DATAFILE_JAR_USAGE", "emplacement du fichier de données jar, utilisé uniquement pour la création de la base de données clone" },
		{ "CHAR_SET_USAGE", "jeu de caractères de la base de données" },
		{ "NODE_LIST_USAGE", "noms de noeud séparés par une virgule (pour la base de données)" },
		{ "ADD_INSTANCE_COMMAND", "Ajoutez une instance à une base de données de cluster en indiquant les paramètres suivants :" },
		{ "NEW_INSTANCE_USAGE", "nom de la nouvelle instance à ajouter" },
		{ "NEW_NODE_USAGE", "nom de noeud de la nouvelle instance à ajouter" },
		{ "DELETE_INSTANCE_COMMAND", "Supprimez une instance d\'une base de données de cluster en indiquant les paramètres suivants :" },
		{ "DELETE_INSTANCE_USAGE", "nom de l\'instance à enlever" },
		{ "DELETE_NODE_USAGE", "nom de noeud de l\'instance à enlever" },
		{ "N_CHAR_SET_USAGE", "jeu de caractères national de la base de données" },
		{ "DIR_USER_USAGE", "nom utilisateur pour le service d\'annuaire" },
		{ "DIR_PSWD_USAGE", "mot de passe pour le service d\'annuaire " },
		{ "WALLET_PSWD_USAGE", "mot de passe pour le portefeuille (wallet) de base de données" },
		{ "LISTENERS_USAGE", "liste des processus d\'écoute avec lesquels doit être configurée la base de données" },
		{ "VARS_FILE_USAGE", "nom de fichier pour la paire variable-valeur des variables utilisées dans le modèle" },
		{ "COMMA_NV_PAIR_USAGE", "liste des paires nom=valeur séparées par une virgule" },
		{ "MEM_PERCENT_USAGE", "pourcentage de la mémoire physique d\'Oracle" },
		{ "CREATE_TMPLT_FROM_DB_COMMAND", "Créez un modèle à partir d\'une base de données existante en indiquant les paramètres suivants :" },
		{ "CREATE_CLONE_TMPLT_COMMAND", "Créez un modèle clone à partir d\'une base de données existante en indiquant les paramètres suivants :" },
		{ "CLONE_SOURCE_DB_USAGE", "SID de la base de données source" },
		{ "CLONE_SOURCE_DB_USAGE_RAC", "nom d\'instance (instance_name) locale de la base de données source" },
		{ "DELETE_SOURCE_DB_USAGE", "SID de la base de données source" },
		{ "DELETE_SOURCE_DB_USAGE_RAC", "nom global de la base de données source" },
		{ "DELETE_SID_USAGE_RAC", "nom d\'instance (instance_name) locale de la base de données source" },
		{ "SOURCE_DB_USAGE", "format du service : <hôte>:<port>:<sid>" },
		{ "SYS_DBA_USER_USAGE", "nom utilisateur avec des privilèges SYSDBA" },
		{ "SYS_DBA_PSWD_USAGE", "mot de passe pour le nom utilisateur sysDBAUserName" },
		{ "NEW_TEMPLATE_USAGE", "nouveau nom de modèle" },
		{ "CLONE_TMPLT_DATAFILE_JAR_USAGE", "répertoire dans lequel doivent être placés les fichiers de données au format compressé" },
		{ "HELP_USAGE", "Demandez de l\'aide en indiquant les options suivantes :" },
		{ "VALUE_OF_ARG_NOT_SUPPLIED", "Vous n\''avez pas fourni de valeur pour l\''argument de ligne de commande \"{0}\". Vous devez indiquer une valeur pour pouvoir continuer." },
		{ "NO_OPERATION_SPECIFIED", "Aucune commande indiquée. Saisissez l\'une des commandes suivantes :\n" },
		{ "RESPONSE_FILE_DOESNOT_EXIST", "Le fichier de réponses `{0}` n\''existe pas." },
		{ "RESPONSE_FILE_ARGUMENT_ERROR", "Erreur lors de la lecture de la variable {0} de la section {1} dans le fichier de réponses {2}. Type attendu : {3}. Il se peut que la valeur indiquée ne soit pas valide." },
		{ "TEMPLATE_DOESNOT_EXIST", "Le modèle {0} n\''existe pas. Indiquez un modèle existant pour créer la base de données." },
		{ "INVALID_DS_CREDENTIALS", "Informations d\'identification et de connexion du service d\'annuaire non valides." },
		{ "DIR_SERVICE_NOT_INSTALLED", "Configuration de service d\'annuaire introuvable." },
		{ "DB_REGISTERED", "La base de données est déjà inscrite auprès du service d\'annuaire." },
		{ "DB_NOT_REGISTERED", "La base de données n\'est pas inscrite auprès du service d\'annuaire." },
		{ "INVALID_CHARCTER_SET", "Jeu de caractères fourni non valide ; utilisation de la valeur par défaut." },
		{ "INVALID_N_CHARCTER_SET", "Jeu de caractères national indiqué non valide ; utilisation de la valeur par défaut." },
		{ "SILENT_LOG_FILE", "Pour plus de détails, reportez-vous au fichier journal \"{0}\"." },
		{ "DELETE_DATABASE_WARNING", "L\'assistant Configuration de base de données va supprimer l\'instance Oracle et les fichiers de données de votre base de données. Toutes les informations figurant dans la base vont être détruites. Voulez-vous poursuivre ?" },
		{ "DELETE_DATABASE_WARNING_OPS", "L\'assistant Configuration de base de données va supprimer les instances Oracle et les fichiers de données de votre base de données. Toutes les informations figurant dans la base vont être supprimées. Voulez-vous poursuivre ?" },
		{ "STANDARD_EDITION_ASMONLY", "Une licence Standard Edition a été détectée dans le répertoire d\'origine Oracle Home en cours. Vous devez choisir ASM pour le stockage de la base de données." },
		{ "DELETE_INSTANCE_WARNING", "L\'assistant Configuration de base de données va supprimer l\'instance Oracle et la structure de répertoires OFA qui lui est associée. Toutes les informations sur l\'instance vont être supprimées. Voulez-vous poursuivre ?" },
		{ "DELETE_CONFIRMATION", "Confirmez-vous l\'opération ?" },
		{ "DELETE_WITHOUT_SHUTTINGDOWN_DB", "Les fichiers de données pour la base identifiée par le SID \"{0}\" n\''ont pas pu être déterminés, car la base de données n\''a pas démarré. Voulez-vous quand même supprimer le service ?" },
		
		{ "DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS", "Les fichiers de données pour la base identifiée par le DB_NAME \"{0}\" n\''ont pas pu être déterminés, car l\''instance de base de données locale \"{1}\" n\''a pas démarré. Voulez-vous quand même supprimer la base de données ?" },
		{ "DELETE_INSTANCE_NOT_UP", "Les fichiers de données pour l\''\''instance \"{0}\" de la base de données de cluster \"{1}\" n\''\''ont pas pu être déterminés, car celle-ci n\''\''a pas été démarrée. Voulez-vous poursuivre la suppression de l\''\''instance ? Notez que ses objets de base de données, tels que l\''\''espace disque logique d\''\''annulation (undo tablespace), les fichiers de journalisation, etc., ne seront pas supprimés." },
		{ "DELETE_COMPLETE", "Suppression de la base de données terminée." },
		{ "DIR_DELETE_ERROR", "Suppression impossible du répertoire \"{0}\"." },
		{ "INVALID_USERIDPWD", "Echec de connexion à la base de données. Vérifiez le nom utilisateur et le mot de passe, puis réessayez." },
		{ "CANCEL_DELETE", "La suppression de la base de données est annulée" },
		{ "CLONE_JAR_NOT_FOUND", "Le fichier \"{0}\" contenant les informations sur les fichiers de données est introuvable. Indiquez un fichier valide." },
		{ "CONFIG_DB_COMPLETE_WITH_RESTART", "L\'ancien fichier d\'initialisation a été enregistré. Vous devez arrêter la base de données puis la redémarrer afin que les modifications apportées au fichier d\'initialisation soient prises en compte." },
		{ "CONFIG_DB_COMPLETE", "La configuration de la base de données s\'est terminée avec succès." },
		{ "NO_MODIFICATION_WARNING", "La configuration n\'est pas effectuée ; la base de données ne sera pas être mise à jour. Cliquez sur le bouton OK pour revenir à l\'assistant." },
		
		// Product-related strings
		{ "DBCA_PRODUCT_TITLE", "Assistant Configuration de base de données" }, { "DBCA_INITIALIZE_MESSAGE", "Initialisation..." },
		{ "DBCA_COPYRIGHT", "Copyright (c) {0}, {1}, Oracle. Tous droits réservés." },

		// TABLESPACE-RELATED
		{ "OPTION_TABLESPACE_NOT_FOUND", "Tablespace introuvable pour l\''\''option de base de données {0}. L\''\''installation de cette option dans la base de données est impossible." },
		{ "MANDATORY_TABLESPACE", "Impossible d\''enlever le tablespace {0}. Ce tablespace est obligatoire pour créer la base de données." },
		{ "IMMUTABLE_TABLESPACE", "Impossible de renommer le tablespace {0}. Ce tablespace est obligatoire pour créer la base de données." },
		{ "INVALID_TABLESPACE_NAME", "Nom de tablespace non valide." },
		{ "INVALID_DATAFILE_NAME", "Nom de fichier de données non valide." },
		{ "INVALID_REDO_NAME", "Nom de groupe de fichiers de journalisation non valide." },
		{ "NO_OPTION_TABLESPACE_REMOVE", "Suppression impossible du tablespace {0}. Ce tablespace est associé à l\''option de base de données {1}. Il ne peut être supprimé que si vous désélectionnez cette option de base de données." },
		{ "REMOVE_OPTION_TABLESPACE", "Vous avez désélectionné l\''option de base de données \"{0}\". Un tablespace \"{1}\" est associé à cette option.\nVoulez-vous également supprimer ce tablespace ?" }
		, { "NEED_TEMP_TABLESPACE", "Suppression impossible du tablespace temporaire par défaut d\'une base de données gérée localement." }
		// end of TABLESPACE-related

		// Completion-Related information
		, { "COMPLETION_TEXT", "Création de la base de données terminée. Pour plus de détails, reportez-vous aux fichiers journaux ({0})." } , { "COMPLETION_INFO", "Informations sur la base de données :" } , { "GDB_INFO", "Nom global de base de données :" } , { "SID_INFO", "Identificateur système (SID) :" } , { "SID_PREFIX_INFO", "Préfixe de l\'identificateur système (SID) :" } , { "ACT_PASS_INFO", "Mot de passe {0}  :" }
		// end of completion info

		// Passwords and other user-specified items
		, { "DB_NAME_LENGTH", "Le nom de base de données doit comporter entre 1 et 8 caractères." } , { "DB_NAME_START_ALPHA", "Nom de base de données non valide. Le nom de base de données doit commencer par un caractère alphabétique." } , { "DB_NAME_VALID_CHARS", "Nom de base de données non valide. Le nom de base de données ne peut comprendre que des caractères alphanumériques ou les caractères \'_\', \'#\' ou \'$\'." } , { "DB_DOMAIN_LENGTH", "Le nom de domaine de base de données doit comporter entre 0 et 128 caractères." } , { "DB_DOMAIN_START_ALPHA", "Nom de domaine de base de données non valide. Le nom de domaine de base de données doit commencer par un caractère alphabétique." } , { "DB_DOMAIN_VALID_CHARS", "Nom de domaine base de données non valide. Le nom de domaine de base de données ne peut comprendre que des caractères alphanumériques ou les caractères \'.\', \'-\', \'_\', \'#\' ou \'$\'." } , { "SID_LENGTH_NT", "Le SID doit comporter entre 1 et 64 caractères alphanumériques." } , { "CLUSTDB_SID_LENGTH_NT", "Le préfixe de SID doit comporter entre 1 et 61 caractères alphanumériques." } , { "SID_LENGTH_UNIX", "Le SID doit comporter entre 1 et 12 caractères alphanumériques." } , { "CLUSTDB_SID_LENGTH_UNIX", "Le préfixe de SID doit comporter entre 1 et 8 caractères alphanumériques." } , { "SID_LENGTH_VALID_CHARS", "Le SID ne peut contenir que des caractères alphanumériques." } , { "NO_USER_NAME", "Vous n\'avez pas indiqué de nom utilisateur." } , { "NO_PSWD", "Vous n\'avez pas indiqué de mot de passe." } , { "NO_SERVICE", "Vous n\'avez pas indiqué de nom de service ou d\'instance." } 

		, { "INVALID_CREDS", "Il se peut que le nom utilisateur, le mot de passe et/ou le nom de service ou d\'instance soient incorrects." } , { "INVALID_CREDS_OPS", "Echec de connexion à la base de données. Vérifiez que le service \"{0}\" est inscrit dans le processus d\''écoute, que l\''utilisateur \"{1}\" dispose des privilèges SYSDBA et que le mot de passe est correct, puis réessayez." } , { "NON_SYSDBA_USER", "L\''utilisateur indiqué \"{0}\" ne dispose pas des privilèges SYSDBA. Entrez un utilisateur disposant de ces privilèges, ainsi que le mot de passe correspondant et le nom du service, puis réessayez." } , { "NOT_ALL_RQWD_PSWD_GIVEN", "Indiquez des mots de passe pour tous les utilisateurs." } , { "FILE_DOES_NOT_EXIST", "Le fichier \"{0}\" indiqué n\''existe pas. Indiquez un fichier existant." } , { "CANNOT_VERIFY", "Vérification impossible des mots de passe. Cause :\n {0}." } , { "INVALID_PASSWORD", "Le mot de passe de l\''utilisateur \"{0}\" n\''est pas valide. Indiquez un mot de passe valide." }
		// end of uids/psds/other

		// MESSAGES FOR OPTIONS/FEATURES
		// Related to checking of Free space
		, { "INSUFF_DISK_SPACE_TO_COPY_URL_JAR", "Espace disque insuffisant pour copier le fichier de données modèle distant {0} sur la machine locale." } , { "INSUFFICIENT_DISK_SPACE", "Espace disque insuffisant pour créer la base de données." } , { "INSUFFICIENT_SPACE_BY_VOLUME", "Vous devez disposer d\''\''au moins {1} ko sur {0}. Espace disponible : {2} seulement." } , { "INSUFFICIENT_SPACE_BY_DISKGROUP", "Vous devez disposer d\''au moins {1} Mo sur le groupe de disques {0}. Espace disponible : {2} Mo seulement." }

		, { "CONTINUE_CONFIRM", "Voulez-vous continuer ?" } , { "ASK_MORE_SPACE", "Affectez plus d\'espace disque libre." } , { "ASK_MORE_DISKGROUP_SPACE", "Ajoutez de l\'espace aux disques sélectionnés ou sélectionnez des groupes de disques disposant d\'un espace libre suffisant pour créer la base de données." } , { "REMOVE_DATAFILE_WARNING", "Voulez-vous vraiment supprimer le fichier de données \"{0}\" ?" } , { "SELECT_ATLEAST_OPTION_BEFORE_FINISH", "Sélectionnez une option avant de cliquez sur Fin." } , { "TEMPLATE_DELETION_COMPLETE", "Suppression du modèle \"{0}\" terminée." } , { "DELETE_TEMPLATE_WARNING", "L\''assistant Configuration de base de données va supprimer le modèle \"{0}\". Voulez-vous poursuivre ?" } , { "CONTINUE_MESSAGE", "Voulez-vous effectuer une autre opération ?" } , { "REDO_LOG_ERROR_MESSAGE", "Vous devez créer au moins 2 nouveaux groupes de fichiers de journalisation dans la page de stockage. Nombre actuel de groupes de fichiers de journalisation : \"{0}\"." } , { "RBS_ERROR_MESSAGE", "Vous devez créer au moins 2 nouveaux segments d\''\''annulation (rollback) dans la page de stockage. Nombre actuel de segments d\''\''annulation : \"{0}\"." } , { "RBS_EXISTS", "Le segment d\''annulation \"{0}\" fait déjà partie de la base de données de cluster \"{1}\". Modifiez le nom du segment d\''annulation dans la page de stockage avant de continuer." } 

		, { "NO_RBS_EXISTS", "Il n\'existe actuellement aucun segment d\'annulation (rollback). Créez au moins 4 segments d\'annulation par instance dans la page de stockage avant de continuer." } , { "LOCAL_INSTANCE_NOT_RUNNING", "L\''instance de noeud local \"{0}\" n\''est pas en cours d\''exécution. Démarrez l\''instance, puis cliquez sur OK pour continuer." } , { "LOCAL_INSTANCES_NOT_RUNNING", "Les instances de noeud local \"{0}\" ne sont pas en cours d\''exécution. Démarrez l\''une d\''elles, puis cliquez sur OK pour continuer." } 

		, { "LISTENER_PORT_NOT_FOUND", "Le numéro de port TCP/IP du processus d\''écoute associé à l\''instance \"{0}\" est introuvable. Assurez-vous qu\''un port TCP/IP est configuré pour le processus d\''écoute associé à l\''instance \"{0}\"." } 

		, { "OVERWRITE_WARNING", "Les fichiers ci-dessous seront écrasés lors de la création de la base de données. \nSi vous ne souhaitez pas les écraser, appuyez sur \'Non\' et changez le nom des fichiers ainsi que leur emplacement dans la page de stockage. \n " } 

		, { "ORAC_CONFIG_NOT_SUPPORTED", "Vous ne pouvez pas utiliser des fichiers de système de fichiers non inclus dans un cluster pour des fichiers de données de base de données de cluster. Remplacez manuellement dans la page de stockage les noms de fichier de données par défaut par des noms de raw device partagé, ou exécutez l\'étape de pré-installation qui comprend la définition des raw devices et redémarrez l\'assistant DBCA." } 

		, { "CONTROL_FILE_COUNT_INVALID", "La base de données de cluster exige au moins 2 fichiers de contrôle. Nombre actuel de fichiers de contrôle : \"{0}\"." } , { "UNDOTBS_COUNT_INVALID", "La base de données de cluster pour la configuration en cours exige \"{0}\" tablespaces d\''annulation (undo). Nombre actuel de tablespaces d\''annulation : \"{1}\"." } 

		, { "REDOLOG_COUNT_INVALID", "Le thread d\''instance \"{0}\" requiert au moins \"{1}\" groupes de fichiers de journalisation. Nombre actuel de groupes de fichiers de journalisation : \"{2}\"." } 

		, { "DBCA_RAW_CONFIG_NOT_SET", "La variable d\'environnement DBCA_RAW_CONFIG n\'est pas définie. Affectez-lui le nom de chemin complet d\'un fichier texte contenant des noms de raw device (format : <nom>=<valeur>)." } 

		, { "DBCA_RAW_CONFIG_DOESNOT_EXIST", "La variable d\''environnement DBCA_RAW_CONFIG a pour valeur le fichier \"{0}\", qui n\''existe pas. Affectez à DBCA_RAW_CONFIG le nom de chemin complet d\''un fichier texte contenant des noms de raw device (format : <nom>=<valeur>)." } 

		, { "CANNOT_READ_DBCA_RAW_CONFIG", "La variable d\''environnement DBCA_RAW_CONFIG a pour valeur le fichier \"{0}\", qui ne peut pas être lu. Accordez des droits de lecture sur le fichier \"{0}\"." } 

		, { "TEMPLATENAME_REQUIRED_MESSAGE", "Indiquez un nom de modèle." } 

		, { "DATAFILE_MAPPING_LOC_DOESNOT_EXIST", "La correspondance de fichier de données a pour valeur le fichier \"{0}\", qui n\''existe pas. Indiquez le nom de chemin complet d\''un fichier texte contenant des entrées (format : <nom>=<valeur>)." } 

		, { "CANNOT_READ_DATATFILE_MAPPING_LOC", "La correspondance de fichiers de données a pour valeur le fichier \"{0}\", qui ne peut pas être lu. Accordez des droits de lecture sur le fichier \"{0}\"." } 

		// related to minimum sizes
		, { "MIN_SHARED_POOL", "Une taille de pool partagé (shared pool) d\''\''au moins {0} Mo est recommandée." } 

		, { "MIN_SGA", "Une taille de mémoire SGA d\''au moins {0} Mo est recommandée." } 

		, { "MIN_JAVA_POOL", "Une taille de pool Java d\''au moins {0} Mo est recommandée." } 

		, { "MIN_BUFFER_CACHE", "Un cache de tampon d\''au moins {0} Mo est recommandé." } 

		, { "MIN_PGA", "Une taille de mémoire PGA d\''au moins {0} Mo est recommandée." } 

		, { "INIT_PARAM_MIN_SIZE_ERROR", "La valeur du paramètre \"{0}\" doit être au moins {1} Mo." } 

		, { "MIN_PARAM_REQUIREMENT_WARNING", "Les paramètres suivants ne correspondent pas aux exigences en matière de taille minimale recommandée :" } 

		, { "CONFIGURE_INSUFFICIENT_SGA_MSG", "Voulez-vous que l\'assistant Configuration de base de données modifie les paramètres ?" } 

		, { "INVALID_PATH", "Le chemin de fichier {0} n\''est pas valide. Vérifiez les droits d\''accès." } 

		, { "MIN_PERCENTAGE_ERROR", "Un minimum de {0} Mo ({1} % de la mémoire physique totale) est appliqué. Le pourcentage passe au minimum requis." } 

		, { "VALIDATE_MEMORY_WARNING", "La taille de la mémoire totale pour Oracle ({0} Mo) est supérieure à la taille de la mémoire physique actuellement disponible ({1} Mo). De ce fait, il y a un risque de fonctionnement d\''Oracle sur la mémoire virtuelle ou d\''erreur de mémoire insuffisante. Voulez-vous continuer ?" } 

		, { "DATAFILE_CHOICE_WARNING", "Vous pouvez utiliser soit des raw devices, soit des fichiers de système de fichiers pour les fichiers de données de base de données. Choisissez l\'une des options suivantes pour poursuivre." } 

		, { "DATAFILE_CHOICE_WARNING_RAC", "Vous pouvez utiliser soit des raw devices, soit des fichiers de système de fichiers de cluster pour les fichiers de données de base de données. Choisissez l\'une des options suivantes pour poursuivre." } 

		, { "DBCA_OPERATION_WARNING", "Il existe une autre session de l\''assistant Configuration de base de données qui exécute l\''opération \"{0}\" sur la base de données de cluster \"{1}\". Attendez que l\''opération soit terminée ou sélectionnez une autre base de données de cluster pour exécuter l\''opération \"{2}\"." } 

		, { "RAW_DATAFILE_EXISTS", "Le fichier de données \"{0}\" fait déjà partie de la base de données de cluster \"{1}\". Indiquez un autre raw device pour le tablespace d\''annulation (undo)." } 

		, { "RAW_REDO_LOGFILE_EXISTS", "Le fichier de journalisation \"{0}\" fait déjà partie de la base de données de cluster \"{1}\". Indiquez un autre raw device pour le fichier de journalisation." } 

		, { "REDO_GROUP_EXISTS", "Le groupe de fichiers de journalisation numéro \"{0}\" fait déjà partie de la base de données de cluster \"{1}\". Attribuez un autre numéro à ce groupe." } 

		, { "SERVICES_CONFIG_COMPLETE", "La configuration des services a réussi." } 

		// Security login info
		, { "CONFIRM_ACT_PASS_INFO", "Confirmez le mot de passe {0} :" } 

		// password verify related message
		, { "PWD_INVALID_ERROR", "Mots de passe absents ou non valides." } , { "SAME_PWD_MATCH_ERROR", "Les mots de passe saisis ne concordent pas." } , { "PWD_MATCH_ERROR", "Les mots de passe saisis pour {0} ne concordent pas." } 

		, { "PWD_DEFAULT_ERROR", "Le nouveau mot de passe pour {0} ne peut pas être identique au mot de passe par défaut ({1})." } 

		// Data Files on Symbolic Link with No Raw Devices
		, { "NO_DATAFILE_SYMLINK", "Créez une partition \"raw\" sur un disque partagé, puis créez un lien symbolique nommé \"{0}\" vers cette partition et réessayez." } 

		, { "NO_DATAFILE_RAWDEVICE", "Créez un fichier texte contenant une entrée de type {0}=raw_device_name, où raw_device_name est le nom du fichier de données du raw device pour le tablespace \"{0}\". Indiquez ensuite dans la variable d\'\'\''environnement DBCA_RAW_CONFIG le chemin absolu du fichier texte avant de continuer." } 

		// INVALID LOCAL INSTANCE
		, { "LOCAL_INSTANCE_NULL", "Opération \"{0}\" non valide sur la base de données de cluster {1} : aucune instance n\''a été configurée sur le noeud local \"{2}\"." } , { "INVALID_VALUE", "Saisissez une valeur valide pour {0}." } , { "DISK_LIST_USAGE", "liste de disques, séparés par des virgules, pour le groupe de disques de la zone de base de données" } , { "DISK_GROUP_NAME_USAGE", "nom du groupe de disques de la zone de base de données" } , { "RECOVERY_DISK_LIST_USAGE", "liste de disques, séparés par des virgules, pour le groupe de disques de la zone de récupération" } , { "RECOVERY_DISK_GROUP_NAME_USAGE", "nom du groupe de disques de la zone de récupération" } , { "DISK_STRING_USAGE", "chemin de repérage de disque qu'ASM doit utiliser" } , { "GENERATE_SCRIPTS_COMMAND", "Générez des scripts de création de base de données en indiquant les paramètres suivants :" } , { "INVALID_OSM_COMMANDLINE", "Vous devez fournir la liste des disques qu'ASM va utiliser" } , { "OSM_DG_MINIMUM_DISKS", "Pour créer un groupe de disques avec une redondance normale, vous avez besoin de disques d'au moins deux groupes d'échec différents." } 

		, { "OSM_DG_MINIMUM_DISKS_HIGH", "Pour créer un groupe de disques avec une redondance élevée, vous avez besoin de disques d'au moins trois groupes d'échec différents." } 

		, { "OSM_DG_MINIMUM_DISKS_EXTERNAL", "Pour créer un groupe de disques avec une redondance externe, vous avez besoin d'au moins un disque." } 

		, { "OSM_INVALID_DG_NAME", "Nom de groupe de disques non valide. Un nom de groupe de disques doit avoir une longueur comprise entre 1 et 30 caractères. Il doit commencer par un caractère alphabétique et ne comporter que des caractères alphabétiques, des chiffres ou les caractères \'_\', \'#\' ou \'$\'." } 

		, { "OSM_DG_ADD_DISKS_MESG", "Sélectionnez un ou plusieurs disques à ajouter au groupe de disques" } , { "OSM_DG_MINIMUM_DGS", "Vous devez sélectionner au moins un groupe de disques." } , { "OSM_DG_CREATE_AND_SELECT", "Vous devez créer et sélectionner au moins un groupe de disques." } 

		, { "DG_NOT_MOUNTED", "Le groupe de disques \"{0}\" sélectionné n\''est pas monté." } 

		, { "OSM_NOT_RUNNING_DBCREATE", "DBCA n\'a pas pu démarrer l\'instance ASM configurée sur ce noeud. Pour poursuivre la création de la base de données à l\'aide d\'ASM, l\'instance ASM doit être en cours d\'exécution. Voulez-vous recréer l\'instance ASM sur ce noeud ?" } 

		, { "OSM_NOT_RUNNING_DGCONFIG", "DBCA n\'a pas pu démarrer l\'instance ASM configurée sur ce noeud. Pour poursuivre la gestion des groupes de disques ASM, l\'instance ASM doit être en cours d\'exécution. Voulez-vous recréer l\'instance ASM sur ce noeud ?" } 

		, { "OSM_NOT_RUNNING_REMOTE_DBCREATE", "DBCA n\'a pas pu démarrer une ou plusieurs instances ASM sur les noeuds distants sélectionnés. Une intervention manuelle est requise pour recréer ces instances. Si vous choisissez de continuer, les instances de base de données qui ne sont pas en cours d\'exécution sur les noeuds ASM ne pourront pas être démarrées. Voulez-vous poursuivre la création de la base de données ?" } 

		, { "OSM_NOT_RUNNING_REMOTE_DGCONFIG", "DBCA n\''a pas pu démarrer l\''instance ASM sur le noeud {0}. Une intervention manuelle est requise pour recréer les instances. Si vous choisissez de continuer, les groupes de disques ASM ne seront pas montés sur les instances ASM distantes qui n\''ont pas été démarrées. Voulez-vous poursuivre la gestion des groupes de disques ASM ?" } 

		, { "OSM_REMOTE_START_ERROR", "Erreur lors du démarrage de l\''instance ASM sur le noeud {0}:  {1}" } 

		, { "OSM_INVALID_CREDENTIALS", "Le mot de passe SYSDBA ASM fourni n\'est pas valide." } 

		, { "OSM_REMOTE_CONNECT_ERROR", "Erreur lors de la connexion à l\''instance ASM sur le noeud {0}:  {1}" } 

		, { "LOCAL_ASM_SI_DBCREATE", "L'instance ASM configurée sur le noeud local est de type ASM mono-instance. Pour créer une base de données mono-instance utilisant cette instance ASM, redémarrez DBCA et sélectionnez l'option de base de données mono-instance. Pour créer une base de données RAC utilisant cette instance ASM, convertissez-la d'abord en RAC ASM." } 

		, { "LOCAL_ASM_SI_DGCONFIG", "L'instance ASM configurée sur le noeud local est de type ASM mono-instance. Pour la gérer en tant qu'instance ASM de type mono-instance, redémarrez DBCA et sélectionnez l'option de base de données mono-instance. Pour gérer cette instance en tant qu'instance RAC ASM, convertissez-la d'abord en RAC ASM." } 

		, { "NO_LOCAL_ASM_PRESENT_DGCONFIG", "DBCA a détecté qu\''aucune instance ASM n\''est configurée sur le noeud local, mais que d\''autres instances RAC ASM existent sur un ou plusieurs des noeuds distants sélectionnés. Pour gérer les groupes de disques ASM, exécutez DBCA à partir de l\''un des noeuds suivants sur lesquels ASM est déjà configuré : {0}." } 

		, { "NO_LOCAL_ASM_PRESENT_DBCREATE", "DBCA a détecté qu\''aucune instance ASM n\''est configurée sur le noeud local, mais que d\''autres instances RAC ASM existent sur un ou plusieurs des noeuds distants sélectionnés. Pour créer une base de données utilisant ASM, exécutez DBCA à partir de l\''un des noeuds suivants sur lesquels ASM est déjà configuré : {0}." } 

		, { "DB_RECOVERY_DESTINATION", "La destination de récupération \"{0}\" ne peut pas être identique à la destination \"{1}\" des fichiers de données. Saisissez un nom de répertoire différent pour la destination de récupération." } 

		, { "INSUFFICIENT_SPACE_ON_RECOVERY_DEST", "La taille de la zone de récupération rapide \"{0}\" est supérieure à l\''espace disque libre \"{1}\" disponible dans le répertoire de destination de récupération \"{2}\"." } 

		, { "DB_RECOVERY_DESTINATION_SIZE", "Il est recommandé que la taille de la zone de récupération rapide \"{0}\" soit au moins deux fois supérieure à celle de la base de données." } 

		, { "DUPLICATE_ONLINE_LOG_DESTINATIONS", "La destination des fichiers de journalisation en ligne doit être unique ; destination en double : \"{0}\"." } 

		, { "SELECT_SYSTEM_TABLESPACE", "Oracle Corporation recommande fortement de ne pas mettre dans le tablespace SYSTEM des données associées à des utilisateurs. Voulez-vous quand même sélectionner SYSTEM." } 

		, { "INVALID_OBFUSCATED_PASSWORDS", "Mots de passe incompréhensible non valide." } 

		, { "RUN_SCRIPT_FROM_NODE1", "Exécutez ce script à partir du noeud \"{0}\"." } 

		, { "RUN_SCRIPT_FROM_NODE2", "Si vous ne l\''avez pas déjà fait, exécutez le script \"{0}\", à partir du noeud \"{1}\"." } 

		, { "EM_CONFIG_FAILURE", "Echec de la configuration Enterprise Manager en raison de l\'erreur suivante -" } 

		, {
			"EMCA_SCRIPT_SUGGESTION",
			"Vous pouvez retenter ultérieurement de configurer cette base de données avec Enterprise Manager en exécutant manuellement le script {0}."
		}


		, { "INVALID_SMTP", "Serveur SMTP non valide ou manquant. Entrez un serveur SMTP valide." } 

		, { "INVALID_EMAIL", "Adresse email non valide ou manquante. Entrez une adresse email valide." } 

		, { "DISABLE_BACKUP_QUESTION", "Vous avez activé les sauvegardes automatiques quotidiennes de votre base de données, mais vous n\'avez indiqué aucune zone de récupération rapide." } 

		, { "DISABLE_BACKUP_QUESTION2", "Voulez-vous continuer et désactiver la sauvegarde automatique quotidienne ?" } 

		, { "DISABLE_EM_QUESTION", "Vous avez choisi de gérer localement votre base de données avec Enterprise Manager, mais vous n\'avez pas choisi d\'ajouter le schéma de référentiel Enterprise Manager." } 

		, { "DISABLE_EM_QUESTION2", "Voulez-vous continuer et désactiver la gestion locale ?" } 

		, { "NO_ARCHIVE_DEST_SET", "Lorsque l\'archivage est activé et que la zone de récupération rapide n\'est pas indiquée, vous devez définir au moins une destination de journal d\'archivage dans la boîte de dialogue Modifier les paramètres du mode d\'archivage." } 

		, { "INVALID_SPFILE_LOCATION", "L\''emplacement du fichier de paramètres de serveur {0} n\''est pas valide, {1}" } 

		, { "SET_DBNK_CACHE_SIZE", "La taille de bloc {1} du tablespace \"{0}\" ne concorde pas avec les tailles de bloc configurées. Définissez le paramètre \"{2}\" dans la page Tous les paramètres d\''initialisation." } 

		, { "PERCENT_PROGRESS", "{0} terminé" } 

		, {
			"SHMMAX_VALIDATE", "La taille de la mémoire SGA ne peut pas être supérieure à la taille maximale du segment de mémoire partagée ({0}). Reportez-vous au guide d\''installation Oracle pour configurer les paramètres de noyau de votre système d\''exploitation."
		}


	}; // end of contents

}
