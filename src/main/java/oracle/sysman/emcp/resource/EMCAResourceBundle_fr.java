/*
 * Supplies French text for EMCA messages, prompts and help lines as a ListResourceBundle keyed by
 * fixed string identifiers. The static resources table holds the key/value pairs. getContents
 * hands that table to the ListResourceBundle machinery, which builds its lookup map from it on the
 * first key lookup. getResBundle is a separate static entry point: it asks
 * ResourceBundle.getBundle for the EMCAResourceBundle family under the JVM default locale and
 * caches the result in the static ms_rbBundle field, so later calls reuse one bundle. Placeholders
 * such as {0} and {1} in the values follow java.text.MessageFormat syntax.
 */
package oracle.sysman.emcp.resource;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * ResourceBundle.getBundle finds class-based bundles by name, appending locale suffixes to the
 * base name. A lookup of oracle.sysman.emcp.resource.EMCAResourceBundle under a French locale
 * therefore reaches this class through the _fr suffix when no more specific candidate is found
 * first. ListResourceBundle implements handleGetObject and getKeys from getContents, so the
 * subclass only supplies the table. Keys absent here are searched for in the parent bundle that
 * getBundle links in. A key found nowhere in that chain makes getString throw
 * MissingResourceException.
 */
public class EMCAResourceBundle_fr extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates class-based bundles reflectively through a public no-argument
   * constructor, so this constructor must stay public and take no parameters. There is no instance
   * state to set up, because ListResourceBundle builds the lookup table from getContents.
   */
  public EMCAResourceBundle_fr() {
    
  }

  /**
   * Holds the bundle returned by the first successful getResBundle call. Because it is static,
   * every caller in the JVM shares it. It stays null until a lookup succeeds, and nothing here
   * resets it once set, so a later change of Locale.getDefault does not change what getResBundle
   * returns. Being package-private, it can also be read or replaced by other classes in this
   * package.
   */
  static ResourceBundle ms_rbBundle = null; 

  /**
   * Called by ListResourceBundle rather than by application code, the first time a key is looked
   * up or the keys are listed. It copies each row into a hash map and requires every key and value
   * to be non-null; a null throws NullPointerException, and a repeated key keeps the later row's
   * value. The method is protected so the superclass machinery can call it, while outside code in
   * other packages cannot.
   */
  protected Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. ListResourceBundle reads it only once
    // per bundle instance, so changes to the array after that first lookup are not seen by that
    // instance.
    return resources     ;
  }

  /**
   * Each row is a two-element {key, value} pair, and keys are case-sensitive, so YES and yes are
   * separate entries with separate translations. In values with placeholders, MessageFormat treats
   * a single quote as the start of quoted text, so those values write an apostrophe as two quotes.
   * For example, ERROR_WRITE_FILE formatted with "a.txt" yields "Erreur lors de l'écriture du
   * fichier a.txt". Arguments fill placeholders by index: COPYING_FILE with "a.txt" and "b.txt"
   * gives "Copie du fichier a.txt vers b.txt", and SET_ENV_VARIABLE takes three arguments, {0} to
   * {2}. Values without placeholders, such as CREATE_REPOS, keep a single apostrophe.
   */
  final static Object[][] resources =
    {
      //Generic messages
      {"CREATE_DIR", "Créer le répertoire {0}"},
      {"DELETING_FILE", "Suppression du fichier {0}"},
      {"COPYING_FILE", "Copie du fichier {0} vers {1}"},
      {"ERROR_WRITE_FILE", "Erreur lors de l''écriture du fichier {0}"},
      {"COMPLETE_COPYING_FILE", "Fin de la copie du fichier {0} vers {1}"},
      {"FILE_NOT_EXIST", "Le fichier/répertoire {0} n''existe pas"},
      {"CANNOT_READ_FILE", "Impossible de lire le fichier {0}"},
      {"DELETING_DIRECTORY", "Suppression du répertoire {0}"},
      {"FILE_EXISTS_NOT_COPIED", "Le fichier {0} existe déjà. Il n''a pas été copié."},
      {"EXPAND_WILDCARD", "Erreur lors de l''expansion de la spécification de caractères génériques : {0} "},
      {"BACKUP_ERROR", "Impossible de sauvegarder le fichier {0}"},
      {"BACKUP_FILE", "Le fichier d''origine {0} a été copié vers {1}"},
      {"UPDATE_FILE", "Mise à jour du fichier {0} ..."},
      {"ERROR_READ_FILE", "Erreur lors de la lecture du fichier {0}"},
      {"COMMAND", "commande"},
      {"UPDATE_COMPLETE", "Mise à jour du fichier {0} réussie"},
      {"COMMAND_COMPLETE", "Exécution de {0} réussie"},
      {"START_COMMAND", "Début de l''exécution : {0}"},

      {"CREATE_REPOS", "Création du référentiel EM (l'opération peut être assez longue)..."},
      {"DROP_REPOS", "Suppression du référentiel EM (l'opération peut être assez longue)..."},
      {"ERROR_GET_VERSION", "Erreur lors de l'obtention de la version à partir du fichier XML. La version par défaut sera utilisée"},
      {"ERROR_GET_HOSTNAME", "Erreur lors de l'obtention du nom d'hôte"},
      {"START_OMS", "Démarrage de Database Control (l'opération peut être assez longue)..."},
      {"DISPLAY_REPOS_URL", ">>>>>>>>>>> URL de Database Control : {0} <<<<<<<<<<<"},
      {"DBCONTROL_URL", "URL Enterprise Manager Database Control - {0} :"},

      {"ERROR_CREATE_REPOS", "Erreur lors de la création du référentiel"},
      {"CREATE_REPOS_SUCC", "La création du référentiel a réussi"},
      {"ERROR_DROP_REPOS", "Erreur lors de la suppression du référentiel"},
      {"DROP_REPOS_SUCC", "La suppression du référentiel a réussi"},
      {"ERROR_SET_AUTO_BACKUP", "Erreur lors de la configuration de la sauvegarde automatique"},
      {"SET_AUTO_BACKUP_SUCC", "Soumission du travail de sauvegarde automatique réussie"},
      {"ERROR_START_OMS", "Erreur lors du démarrage de Database Control"},
      {"ERROR_STOP_OMS", "Erreur lors de l'arrêt de Database Control"},
      {"ERROR_CANNOT_START_OMS", "Impossible de démarrer Database Control."},
      {"START_OMS_SUCC", "Le démarrage de Database Control a réussi"},
      {"ERROR_DEPLOY_CLASSES", "Erreur lors du déploiement des classes EM. Impossible de terminer cette opération correctement"},
      {"DEPLOY_CLASSES_SUCC", "Déploiement d'EM réussi"},
      {"START_DEPLOY", "Déploiement des classes EM..."},
      {"ERROR_GETTING_HOSTNAME", "Erreur lors de l''obtention du nom d''hôte pour le noeud de cluster {0}. Ce noeud n''est peut-être pas configuré correctement"},
      {"NO_NODE_LIST_FOUND", "Aucun noeud de cluster trouvé lors de la configuration de la base de données RAC pour EM"},
      {"NO_SID_FOUND", "Aucun SID indiqué"},
      {"PROPAGATE_FILES", "Propagation de {0} vers les noeuds distants..."},
      {"ERROR_GETTING_LOCALNODE", "Erreur lors de l'extraction du noeud local pour le cluster"},
      {"NO_PARAM_VALUE", "Aucune valeur définie pour le paramètre {0}"},
      {"UPDATE_PROPS_NOT_SET", "Les propriétés à mettre à jour n'ont pas été spécifiées"},
      {"ERROR_INIT_SQLENGINE", "Erreur lors de l'initialisation de la connexion SQL. Impossible de réaliser les opérations SQL"},
      {"ERROR_CENTRAL_SETUP", "Erreur lors de la configuration de la gestion centrale. Cette cible ne fera pas l'objet d'une gestion centrale"},
      {"CENTRAL_SETUP_SUCC", "Configuration de la gestion centrale réussie"},
      {"NO_UNIQUE_DB_NAME", "Impossible de définir un nom de base de données unique correct"},
      {"ERROR_UPDATE_CONFIG_FILES", "Erreur lors de la mise à jour des fichiers de configuration EM nécessaires."},
      {"INCORRECT_USAGE", "Syntaxe incorrecte. Pour en savoir plus, exécutez la commande \"emca -help\"."},
      {"ERROR_GETTING_ON_NODE", "Erreur lors de l''extraction de {0} pour le noeud {1}"},
      {"REMOVE_DBMS_JOBS_SUC", "La suppression des travaux SGBD a réussi."},
      {"ERROR_REMOVE_DBMS_JOBS", "Impossible de supprimer les travaux SGBD."},
      {"ERROR_INCOMPLETE_EM_CONFIG", "Configuration EM incomplète détectée dans le fichier {0}."},
      {"EM_DB_CONTROL_ALREADY_CONFIGURED", "Database Control est déjà configuré pour la base de données {0}" },
      {"EM_CENTRAL_ALREADY_CONFIGURED", "La base de données {0} est déjà surveillée par des agents centraux"},
      {"EM_DB_CONTROL_CONFIG_CHOSEN", "Vous avez choisi de configurer Database Control pour la gestion de la base de données {0}" },
      {"EM_CENTRAL_CONFIG_CHOSEN", "Vous avez choisi l''agent central {0} pour surveiller la base de données {1}"},
      {"REMOVE_EXISTING_CONFIG", "Cette opération enlève la configuration et les paramètres par défaut existants, et réalise une nouvelle configuration" },
      {"DB_CONTROL_MONITOR_EXISTING_TARGETS", "Database Control surveillera les cibles existantes"},
      {"CENTRAL_MONITOR_EXISTING_TARGETS", "L''agent central {0} surveillera les cibles existantes"},       
      {"INVALID_OH", "Répertoire d'origine ORACLE_HOME non valide."},
      {"EMCA_STARTED", "EMCA démarré à"},
      {"EMCA_FINISHED", "EMCA arrêté à"},
      {"ERROR_LOADING_PARAM_FILE", "Erreur lors du chargement du fichier de paramètres"},
      {"INTERVIEW_INTRO", "Entrez les informations suivantes :"},
      {"PARAMS_OPTIONS", "Paramètres et options"},
      {"PARAMETERS", "paramètres"},
      {"FILENAME", "nom de fichier"},
      {"PARAM_NAME_VALUE", "-paramName paramValue"},
      {"DATABASE_INSTANCE_HOSTNAME", "Nom d'hôte de l'instance de base de données"},
      {"DATABASE_HOSTNAME", "Nom d'hôte de base de données"},
      {"LISTENER_PORT", "Numéro de port du processus d'écoute"},
      {"LISTENER_NAME", "Nom du processus d'écoute"},
      {"LISTENER_OH", "Répertoire d'origine ORACLE_HOME du processus d'écoute"},
      {"DATABASE_SID", "SID de la base de données"},
      {"CLUSTER_NAME", "Nom du cluster"},
      {"DATABASE_NAME", "Nom de la base de données"},
      {"DATABASE_UNIQUE_NAME", "Nom de base de données unique"},
      {"NODE_NAME", "Nom de noeud"},
      {"ASM_NODE_LIST", "Liste des noeuds ASM [séparés par une virgule]"},
      {"ASM_SID_LIST", "Liste des SID ASM [séparés par une virgule]"},
      {"NODE_LIST", "Liste des noeuds de base de données [séparés par une virgule]"},
      {"SID_LIST", "Liste des SID de base de données (séparés par une virgule)"},
      {"SERVICE_NAME", "Nom de service"},
      {"DBC_NODE", "Nom de noeud Database Control"},
      {"AGENT_SID_LIST", "Liste de SID d'agent [séparés par une virgule]"},
      {"EMAIL_ADD", "Adresse email pour les notifications"},
      {"EMAIL_GATEWAY", "Serveur d'email sortant (SMTP) pour les notifications"},
      {"SPECIFY_BACKUP_SCHEDULE", "Spécifier la programmation de la sauvegarde automatique (HH:MM)"},
      {"BACKUP_SCHEDULE", "Programmation de la sauvegarde automatique (HH:MM)"},
      {"YES", "OUI"},
      {"NO", "NON"},
      {"yes", "oui"},
      {"no", "non"},
      {"BACKUP_HOST_USER", "Nom utilisateur de l'hôte pour la sauvegarde automatique"},
      {"BACKUP_USER_PASSWORD", "Mot de passe utilisateur de l'hôte pour la sauvegarde automatique"},
      {"ASM_ORACLE_HOME", "ASM ORACLE_HOME"},
      {"ASM_SID", "ASM SID"},
      {"ASM_PORT", "Port ASM"},
      {"ASM_USER_ROLE", "Rôle utilisateur ASM"},
      {"ASM_USER_NAME", "Nom utilisateur ASM"},
      {"ASM_USER_PASSWORD", "Mot de passe utilisateur ASM"},
      {"DBSNMP_PASSWORD", "Mot de passe de l'utilisateur DBSNMP"},
      {"SYSMAN_PASSWORD", "Mot de passe de l'utilisateur SYSMAN"},
      {"SYS_PASSWORD", "Mot de passe de l'utilisateur SYS"},
      {"AGENT_REGISTRATION_PWD", "Mot de passe d'inscription de l'agent"},
      {"DATABASE_ORACLE_HOME", "Répertoire d'origine ORACLE_HOME de la base de données"},
      {"EM_SRC_OH", "Répertoire d'origine ORACLE_HOME de la base de données à mettre à niveau"},
      {"EM_RESTORE_OH", "Répertoire d'origine ORACLE_HOME de la base de données à restaurer"},
      {"DBCONTROL_HTTP_PORT", "Port HTTP Database Control"},
      {"AGENT_PORT", "Port de l'agent EM"},
      {"RMI_PORT", "Port RMI pour Database Control"},
      {"JMS_PORT", "Port JMS pour Database Control"},
      {"CONFIRMATION_INTRO", "Vous avez indiqué les paramètres suivants"},
      {"CONFIRMATION_QUESTION", "Souhaitez-vous continuer ?"},
      {"RECONFIGURATION_QUESTION", "Voulez-vous re-configurer Database Control pour la base de données indiquée ?"},
      {"CENTRAL_RECONFIGURATION_QUESTION", "Souhaitez-vous reconfigurer la gestion de cette base de données par l'agent central ?"},
      {"RECONFIGURATION_READY", "Lorsque vous êtes prêt à poursuivre, appuyez sur <Entrée>"},
      
      {"HELP_GENERAL_FORMAT", "[operation] [mode] [dbType] [flags] [parameters]"},
      {"HELP_MSG", "afficher ce message d'aide "},
      {"HELP_VERSION_MSG", "imprime la version"},
      {"HELP_DBCONTROL_CONFIG", "configurer Database Control pour une base de données"},
      {"HELP_CENTRAL_AGENT_CONFIG", "configurer la gestion par l'agent central"},
      {"HELP_DBC_CA_CONFIG", "configurer à la fois Database Control et la gestion par l'agent central"},
      {"HELP_DBCONTROL_DECONFIG", "déconfigurer Database Control"},
      {"HELP_CENTRAL_AGENT_DECONFIG", "déconfigurer la gestion par l'agent central"},
      {"HELP_DBC_CA_DECONFIG", "déconfigurer à la fois Database Control et la gestion par l'agent central"},
      {"HELP_ADD_INST", "configurer EM pour une nouvelle instance RAC"},
      {"HELP_DEL_INST", "déconfigurer EM pour l'instance RAC spécifiée"},
      {"HELP_REASSIGN_DBC_PORTS", "réaffecter explicitement les ports Database Control"},
      {"HELP_DBC_DEPLOY_RAC_DB", "reconfigurer le déploiement de RAC Database Control"},
      {"HELP_UPGRADE_EM", "mettre à niveau une version antérieure de la configuration d'EM vers la version en cours"},
      {"HELP_RESTORE_EM", "restaurer une version précédente de la configuration EM à la place de celle en cours"},
      {"HELP_DISPLAY_CONFIG_MODE", "afficher des informations sur la configuration RAC Database Control"},
      
      {"HELP_DB_OPTION", "réaliser une opération de configuration de base de données (y compris pour les bases utilisant ASM)"},
      {"HELP_ASM_OPTION", "réaliser une opération de configuration pour une instance ASM uniquement"},
      {"HELP_DB_ASM_OPTION", "effectuer une mise à niveau ou une restauration pour une base de données et une instance ASM"},
      {"HELP_REPOS_CREATE", "créer un référentiel Database Control"},
      {"HELP_REPOS_DROP", "supprimer le référentiel Database Control en cours"},
      {"HELP_REPOS_RECREATE", "supprimer le référentiel Database Control en cours et en recréer un"},
      {"HELP_CLUSTER_OPTION", "réaliser une opération de configuration pour une base de données RAC"},
      {"HELP_SILENT_OPTION", "réaliser une opération de configuration sans inviter à saisir des paramètres"},
      {"HELP_BACKUP_OPTION", "configurer la sauvegarde automatique d'une base de données"},
      {"SINGLE_INST_PARAMS", "Paramètres pour les bases de données à instance unique"},
      {"CLUSTER_PARAMS", "Paramètres supplémentaires pour les bases de données de cluster"},       
      {"EM_CONFIG_SUCCESS", "La configuration d'Enterprise Manager a réussi"},
      {"EM_CONFIG_FAILURE", "Impossible de terminer la configuration."},
      {"REFER_LOG_FILE", "Pour plus de détails, reportez-vous au fichier journal dans {0}."},
      {"OPERATION_LOGGED_AT", "Cette opération est en cours de journalisation sur {0}."},
      {"ERROR_READING_INPUT", "Erreur lors de la lecture de l'entrée"},
      {"ERROR_READING_PASSWORD", "Erreur lors de la lecture du mot de passe"},
      {"OPTIONAL", "facultatif"},
      {"ERROR_INSTANTIATING_EM_CONFIG", "Erreur lors de l'instanciation des fichiers de configuration EM"},
      {"ERROR_INSTANTIATING_OC4J_CONFIG", "Erreur lors de l'instanciation des fichiers de configuration OC4J"},
      {"ERROR_GETTING_FREE_PORTS", "Echec de l''allocation de ports dans les plages indiquées pour les processus suivants : {0}"},
      {"PORT_IN_USE", "Le port indiqué ({0}) est déjà en cours d''utilisation."},
      {"PORTS_STILL_IN_USE", "Les ports suivants sont déjà utilisés : {0}."},
      {"ERROR_UPDATE", "Erreur lors de la mise à jour de {0}"},
      {"COPY_OC4J_FILES_START", "Copie des fichiers de configuration OC4J de {0} vers {1}"},
      {"COPY_OC4J_FILES_FINISH", "Copie des fichiers de configuration OC4J terminée"},
      {"ERROR_COPY_OC4J_FILES", "Erreur lors de la copie des fichiers de configuration OC4J de {0} vers {1}"},
      {"ERROR_CREATE_OC4J_SUBIDRS", "Erreur lors de la création des sous-répertoires OC4J sous {0}"},
      {"ERROR_PARSE_XML", "Erreur lors de l''analyse du fichier XML {0}"},
      {"ERROR_RUNNING", "Erreur lors de l''exécution de {0}"},
      {"ERROR_INVALID_NODE_SID_SPECIFIED", "Noeud ({0}) ou SID ({1}) indiqué non valide."},
      {"ERROR_DBC_CONFIGURED_ON_NODE", "Database Control est déjà en cours d''exécution sur le noeud {0}"},
      {"STOP_OMS", "Arrêt de Database Control (l'opération peut être assez longue)..."},
      {"REGISTER_CENTRAL_AGENT", "Inscription des cibles auprès des agents centraux (l'opération peut être assez longue)..."},
      {"UNREGISTER_CENTRAL_AGENT", "Désinscription des cibles auprès des agents centraux (l'opération peut être assez longue)..."},
      {"ERROR_RETRIEVING_LISTENER", "Erreur lors de l''extraction du processus d''écoute pour {0}"},
      {"ERROR_RETRIEVING_VIP", "Erreur lors de l''extraction de l''adresse IP virtuelle pour {0}"},
      {"CENTRAL_AGENT_HOME", "Répertoire d'origine Oracle Home de l'agent central"},

      {"ERROR_REPOS_EXISTS", "Ce référentiel existe déjà."}, 
      {"ERROR_REPOS_DOESNOT_EXIST", "Le référentiel n'existe pas."},
      {"ERROR_REPOS_INCORRECT_COMPS", "Le nombre de composants EM dans le référentiel est incorrect."},
      {"ERROR_SHARED_POOL_SIZE", "shared_pool_size doit être supérieur ou égal à 80 Mo."},
      {"ERROR_JOB_QUEUE", "job_queue_processes doit être supérieur ou égal à 1."},
      {"ERROR_DB_RECOVERY_FILE_DEST", "db_recovery_file_dest n'existe pas."},
      {"ERROR_DB_RECOVERY_FILE_SIZE", "db_recovery_file_dest_size doit être supérieur à 0."},
      {"ERROR_RUN_EMCA", "Corrigez les erreurs et réexécutez l'assistant Configuration d'EM en mode autonome."},
      {"ERROR_DECONFIGURE_DB", "Erreur lors de la déconfiguration d''EM pour la base de données {0}."},
      {"ERROR_UPDATE_NODE", "Erreur lors de la mise à jour de la configuration d''EM pour le noeud {0}"},
      {"ERROR_EM_NOT_CONFIGURED_RAC", "EM n'est pas configuré pour ce cluster. Aucune action propre à EM ne peut être exécutée."},
      {"ERROR_EM_NOT_CONFIGURED", "EM n'est pas configuré pour cette base de données. Aucune action propre à EM ne peut être exécutée."},
      {"ERROR_DB_CONTROL_NOT_CONFIGURED", "Database Control n'est pas configuré pour cette base de données."},
      {"EM_HTTP_PORT", "Port HTTP de la console Enterprise Manager ({0})"},
      {"EM_AGENT_PORT", "Port de l''agent Enterprise Manager ({0})"},
      {"VERSION", "Assistant Configuration d''EM, version {0} - Production"},
      {"COPYRIGHT", "Copyright (c) {0}, {1}, Oracle. Tous droits réservés.\n"},
      {"INVALID_INPUT", "Entrée non valide."},
      {"INVALID_PASSWORD", "Nom utilisateur/mot de passe non valide."},
      {"INVALID_NUMBER", "Nombre non valide."},
      {"INVALID_EMAIL", "Email non valide."},
      {"INVALID_MAIL_GATEWAY", "Serveur SMTP non valide."},
      {"INVALID_PORT", "Port non valide."},
      {"INVALID_PARAM_VALUE", "Valeur non valide ({0}) pour le paramètre {1}"},
      {"DATABASE_UNAVAILABLE", "Instance de base de données indisponible."},
      {"DATE", "date"},

      {"SELECTED_DB_CONSOLE", "Vous avez choisi de configurer Database Control pour la gestion de la base de données indiquée. Cette opération entraîne l'annulation de la configuration Enterprise Manager existante."},
      {"SELECTED_CENTRAL_AGENT", "Vous avez choisi de configurer l'agent central indiqué pour contrôler cette base de données. Cette opération entraîne la suppression de la configuration Enterprise Manager existante."},
      {"EM_DECONFIG_SUCCESS", "L'annulation de la configuration Enterprise Manager a réussi."},
      {"CENTRAL_RAC_WINDOWS_NOT_SUPPORTED", "La configuration d'un agent central via cet utilitaire n'est pas prise en charge pour les bases de données RAC sous Windows dans cette version"},
      {"RELOAD_AGENT_ON_NODES", "Pour que les modifications soient répercutées dans Enterprise Manager, rechargez les agents dans les répertoires d''origine Oracle Home suivants sur les hôtes du cluster : {0}"},
      {"HOST", "Hôte"},
      {"UNLOCK_ACCOUNTS_FAILURE", "Echec du déverrouillage de tous les comptes associés à EM"},
      {"ERROR_DETERMINING_NODELIST", "Erreur lors de la détermination des noeuds associés à la base de données de cluster {0}"},
      {"ERROR_INIT_EMCA_LOG_SETTING", "Erreur lors de l'initialisation des paramètres du logger EMCA. Les paramètres par défaut seront utilisés"},
      {"EMCA_LOG_PROPERTY_FILE_NOT_FOUND", "Le fichier de propriétés {0} nécessaire à l''initialisation du logger EMCA est introuvable. Les paramètres par défaut seront utilisés"},
      {"ERROR_INVALID_LOG_DIR", "Répertoire de journalisation indiqué ({0}) non valide. Les messages ne seront pas journalisés dans ce répertoire"},
      {"ERROR_ADDING_LOG_FILE", "Echec de l''ajout du fichier journal {0}. Les messages ne seront pas journalisés dans ce fichier."},
      {"CANNOT_DELETE_NODE_FROM_SAME_NODE", "Impossible de déconfigurer EM pour une instance RAC à partir du noeud où cette instance se trouve."},
      {"CANNOT_ADD_NODE_FROM_SAME_NODE", "Impossible de configurer EM pour une instance RAC à partir du noeud où cette instance se trouve."},
      {"DBC_SHORTCUT_CREATION_SUCCESS", "La création du raccourci vers Database Control a réussi"},
      {"DBC_SHORTCUT_CREATION_FAILURE", "Impossible de créer le raccourci vers Database Control"},
      {"DBC_SHORTCUT_REMOVAL_SUCCESS", "Le raccourci vers Database Control a été enlevé"},
      {"DBC_SHORTCUT_REMOVAL_FAILURE", "Impossible de supprimer le raccourci vers Database Control"},
      {"EMCA_PROP_FILE_NOT_FOUND", "Le fichier de propriétés EMCA {0} est introuvable. Les valeurs par défaut seront utilisées."},
      {"FAILED_TO_CREATE_SERVICE_ON_WINDOWS", "Echec de la création de services et d'entrées de base de registres sous Windows"},
      {"SET_NULL_VALUE", "Tentative de définition de {0} sur la valeur NULL"},
      {"INVALID_DECONFIGURE_DB", "Vous avez indiqué une base de données non valide pour l''annulation de la configuration : {0}"},
      {"INVALID_NODE", "Noeud non valide indiqué : {0}"},
      {"INVALID_SID", "SID non valide indiqué : {0}"},
      {"INVALID_DB", "Base de données non valide indiquée : {0}"},
      {"FLAG_NOT_SET", "Indicateur {0} non défini"},
      {"ERROR_RETRIEVE_EXISTING_PORTS", "Erreur lors de l'extraction des ports Database Control existants."},
      {"ERROR_UNREGISTER_CENTRAL_AGENT", "Erreur lors de la désinscription des bases de données cible auprès des agents centraux."},
      {"SUCCESS_UNREGISTER_CENTRAL_AGENT", "La désinscription des bases de données cible auprès des agents centraux a réussi."},
      {"ERROR_REGISTER_CENTRAL_AGENT", "Erreur lors de l'inscription des bases de données cible auprès des agents centraux."},
      {"SUCCESS_REGISTER_CENTRAL_AGENT", "L'inscription des bases de données cible auprès des agents centraux a réussi."},
      {"ERROR_UPDATE_AGENT_CONFIG_FILES", "Erreur lors de la mise à jour des fichiers de configuration des agents."},
      {"ERROR_REPOSITORY_NOT_UPGRADED", "Le référentiel Database Control n''a pas été mis à niveau vers la version en cours : {0}."},
      {"ERROR_RETRIEVE_EXISTING_VALUES", "Erreur lors de l'extraction des valeurs de configuration EM."},
      {"ERROR_UPGRADE_EM_CONFIG", "Erreur lors de la mise à niveau de la configuration EM vers la dernière version."},
      {"ERROR_UPDATE_TARGETS", "Erreur lors de la mise à jour des cibles EM."},
      {"ERROR_MERGING_FILES", "Erreur lors de la fusion des fichiers de configuration."},
      {"ERROR_INPLACE_RAC_UPGRADE_NOT_SUPPORTED", "La mise à niveau dynamique d'Enterprise Manager pour une base de données RAC n'est pas prise en charge dans cette version."},
      {"ERROR_INPLACE_RESTORE_NOT_SUPPORTED", "La restauration dynamique d'Enterprise Manager n'est pas prise en charge dans cette version."},
      {"ERROR_RESTORE_EM_CONFIG", "Erreur lors de la restauration de la version précédente de la configuration EM."},
      {"CURRENT_CONFIGURATION", "****************  Configuration en cours  ****************"}, 
      {"INSTANCE", " INSTANCE "},
      {"NODE", "   NODE   "},
      {"DBCONTROL_UPLOAD_HOST","DBCONTROL_UPLOAD_HOST"},
      {"NOT_CONFIGURED", "<non configuré>"},
      {"NODE_MAY_BE_DOWN", "Le noeud est peut-être arrêté. Les informations sont basées sur les copies locales du fichier."},
      {"ERROR_SECURE_DBCONTROL", "Erreur lors de la sécurisation de Database Control."},
      {"SUCC_SECURE_DBCONTROL", "La sécurisation de Database Control a réussi."},
      {"NODES_UNAVAILABLE", "Les noeuds de cluster suivants ne sont pas disponibles : {0}."},
      {"NO_PERFORM_OP_ON_INSTS", "L''opération demandée ne sera pas effectuée pour les instances suivantes : {0}."},
      {"EM_CONFIG_COMPLETE", "La configuration d''Enterprise Manager Database Control est terminée : exécutez les commandes suivantes sur l''hôte : {0}. {1}"},
      {"SET_ENV_VARIABLE", "{0} Définir la variable d''environnement {1} sur {2}"},
      {"EXECUTE", "{0} Exécuter {1}"},
    };

  /**
   * Returns the EMCAResourceBundle family bundle for the JVM default locale, loading it on the
   * first call and reusing it afterwards, or returns null when the lookup fails. The result is not
   * necessarily this French class, because getBundle resolves the base name against
   * Locale.getDefault. With a default locale of fr_FR it tries the fr_FR candidate and then the
   * _fr candidate, which is this class. With another language it returns that language's bundle or
   * a fallback.
   */
  public static ResourceBundle getResBundle()
  {
    // Once ms_rbBundle is non-null this returns it directly, so getBundle runs at most once per
    // successful load. While the field is null, every call falls through and repeats the lookup
    // below.
    if(ms_rbBundle != null)
    {
      // Every caller receives the same object. The ResourceBundle API offers no way to change its
      // keys or values, so sharing it only gives read access.
      return ms_rbBundle;
    }
    // getBundle throws MissingResourceException, an unchecked exception, when no candidate in the
    // family can be loaded. The try turns that, and any other Exception raised during loading,
    // into a null result instead of letting it reach the caller.
    try
    {
      // The base name is the fully qualified family name without a locale suffix. getBundle
      // appends suffixes derived from the locale and may load either a class like this one or a
      // .properties file of the same name from the class path.
      ms_rbBundle = ResourceBundle.getBundle("oracle.sysman.emcp.resource.EMCAResourceBundle", Locale.getDefault());
    }
    catch(Exception ex1)
    {
      // Leaves the cache empty after a failure, so the next call tries the lookup again rather
      // than remembering the failure. Callers must handle a null return, because calling getString
      // on it would throw NullPointerException.
      ms_rbBundle = null;
    }
    // Reached on both outcomes: the newly cached bundle after a successful load, or null after the
    // catch.
    return ms_rbBundle;
  }
}
