/*
 * Supplies the French user-interface texts for a multi-step wizard that clones an installation
 * home directory from a source host to one or more destination hosts. It covers step titles, page
 * instructions, table headers, button labels, error headers with their messages, and job naming
 * templates. The texts sit in one static two-column table keyed by string identifiers; getContents
 * hands that table to the standard ListResourceBundle machinery, and callers then look texts up by
 * key through ResourceBundle methods such as getString. Many values hold numbered placeholders
 * like {0} for a caller to fill in when formatting. Values are plain Java string literals, so
 * escapes such as \\ and \n are resolved at compile time, and a few texts carry HTML bold tags.
 */
package oracle.sysman.eml.ecm.cloneHome.util;

import java.util.ListResourceBundle;

/**
 * Because the name ends in _fr, ResourceBundle.getBundle picks this class when asked for the base
 * name CloneHomeResourceBundle in this package under a French locale such as fr or fr_FR.
 * ListResourceBundle does all the lookup work: it answers getString or getObject from the rows of
 * the table. For a key found neither here nor in any parent bundle the loader chains in, it throws
 * MissingResourceException.
 */
public class CloneHomeResourceBundle_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time any key is looked up or the keys are listed. It
   * copies every row into its own map and serves all later lookups from that map, so rows changed
   * after that point do not show through the bundle. The order of rows matters only when a key
   * repeats.
   */
  public Object[][] getContents()
  {
    // The static array is handed out itself, not copied. The final modifier fixes only the
    // reference, so a caller writing into an inner row changes that text for every later reader of
    // this array.
    return contents;
  }

  /**
   * Each row is a {key, text} pair, and a null in either slot makes the superclass throw
   * NullPointerException when it loads the table. Where a key repeats, the later row replaces the
   * earlier one in the superclass map, so INSTR_SELECTSOURCE and INSTR_UNAMEPW resolve to their
   * second texts, the ones under the source-type and credentials headings. In rows that also hold
   * placeholders, '' is MessageFormat quoting for one apostrophe; a lone apostrophe there would
   * hide the placeholders after it once formatted. For example, NAME_HOMEONHOST with the arguments
   * db1, /u01/home and hostA gives db1 (/u01/home) sur hostA.
   */
  static final Object[][] contents =
  { 
    {"PAGE_HDR_CLONEWIZARD", "Cloner le répertoire d'origine Oracle Home"}, 
    {"STEP_PAGE_SOURCESELECT", "Type de source"},
    {"STEP_PAGE_SOURCEHOME", "Répertoire d'origine Oracle Home source"},
    {"STEP_PAGE_SOURCESETTINGS", "Paramètres source"},
    {"STEP_PAGE_WORKINGDIRECTORY", "Répertoire de travail"},
    {"STEP_PAGE_DESTINATION", "Destination"},
    {"STEP_PAGE_CUSTOMIZEPARAMS", "Paramètres"},
    {"STEP_PAGE_SCHEDULE", "Programmation"},
    {"STEP_PAGE_REVIEW", "Récapitulatif"},

// Start of page definitions
    {"INSTR_INTRO", "Cet outil vous guide tout au long du processus de clonage d'un répertoire d'origine Oracle Home vers une ou plusieurs destinations."},
    {"INSTR_SELECTSOURCE", "Sélectionnez le répertoire d'origine Oracle Home à cloner."},
    {"HDR_LOCHOME", "Emplacement (répertoire d'origine Oracle Home)"},
    {"HDR_HOST", "Hôte"},
    {"HDR_PLATFORM", "Plate-forme"},
    {"HDR_TARGETS", "Cibles Enterprise Management"},
    {"HDR_PRODUCTS", "Produits"},
    {"HDR_HOMETOCLONE", "Répertoire d'origine Oracle Home à cloner"},
    {"DESC_SELHOME", "Sélectionner le répertoire d'origine Oracle Home à cloner"},
    {"TIP_CUSTPARAM", "L'étape relative aux paramètres sera ignorée si le répertoire d'origine Oracle Home sélectionné n'est pas doté des paramètres obligatoires."},
    {"HDR_HOSTCRED", "Informations d'identification et de connexion d'hôte"},
    {"INSTR_UNAMEPW", "Indiquez le nom utilisateur et le mot de passe de l'hôte source à cloner."},
    {"LBL_UNAME", "Nom utilisateur"},
    {"LBL_PW", "Mot de passe"},
    {"LBL_WORKINGDIR", "Emplacement du répertoire de travail"},
    {"HDR_WORKINGDIR", "Répertoire de travail"},
    {"LBL_EXCLUDEFILES", "Fichiers à exclure"},
    {"TIP_EXCLUDEFILES", "(Exemple : *.log, *.dbf)"},
    {"APP_SERVER_NAME", "Nom de serveur d'applications"},
    {"DB_NAME", "Nom de base de données"},
    {"HOST_NAME", "Nom d'hôte"},
    {"LOCATION", "Emplacement"},
    {"OCS_NAME", "Nom Oracle Collaboration Suite"},
    {"ORACLE_HOME", "Répertoire d'origine Oracle Home"},
    {"PLATFORM", "Plate-forme"},
    {"PRODUCT_NAME", "Nom de produit"},
    {"ALT_NOHOMES", "Aucun répertoire d'origine Oracle Home trouvé"},
    {"INSTR_DEST", "Entrez des destinations pour l'opération de clonage. Tous les champs sont obligatoires pour chaque destination. L'emplacement doit être un répertoire vide ou inexistant sur l'hôte."},
    {"LBL_SRCHOST", "Hôte source"},
    {"LBL_SRCLOC", "Emplacement source"},
    {"HDR_LOC", "Emplacement du nouveau répertoire d'origine Oracle Home"},
    {"HDR_HOME", "Nom du nouveau répertoire d'origine Oracle Home"},
    {"HDR_UNAME", "Nom utilisateur de l'hôte"},
    {"HDR_PW", "Mot de passe de l'hôte"},
    {"DESC_DIR", "Indiquer le répertoire d'origine Oracle Home"},
    {"DESC_HOME", "Indiquer le répertoire d'origine Oracle Home"},
    {"DESC_HOST", "Cliquer pour rechercher un hôte"},
    {"DESC_UNAME", "Entrer le nom utilisateur de l'hôte"},
    {"DESC_PW", "Entrer le mot de passe de l'hôte"},
    {"DESC_WORKINGDIR", "Entrer l'emplacement d'un répertoire de travail"},
    {"ALT_NOHOST", "Aucun hôte trouvé"},
    {"TIP_WORKINGDIR", "Chaque hôte de destination doit avoir un répertoire de travail pour préparer les fichiers temporaires. {0}"},
    {"INSTR_WORKINGDIR", "Il doit exister sur l''hôte source un répertoire de travail afin de préparer les fichiers pour le clonage. {0}"},
    {"MSG_CREATE_WORKINGDIR", "Si le répertoire n'existe pas, il sera créé. Dans ce cas, le répertoire ne sera pas automatiquement supprimé par le travail de clonage du répertoire d'origine Oracle Home. "},
    {"MSG_EXISTS_WORKINGDIR", "Indiquez le nom d'un répertoire existant sur l'hôte. "},
    {"INSTR_CUST", "Fournissez les valeurs de paramètre pour les répertoires d'origine Oracle Home de destination. Les mêmes valeurs seront définies pour chaque répertoire d'origine Oracle Home de destination. Les valeurs initiales des paramètres ci-dessous sont les valeurs par défaut définies pour le répertoire d'origine Oracle Home source."},
    {"TIP_STRINGLIST", "Séparez les valeurs de la liste par une virgule."},
    {"INSTR_SCHEDULE", "Un travail CloneHome sera soumis avec le nom et la description de travail par défaut suivants. Ce nom peut être référencé dans la table des travaux. Vous pouvez modifier les valeurs par défaut."},
    {"LBL_JOBNAME", "Nom de travail"},
    {"LBL_DESC", "Description"},
    {"DESC_JOBNAME", "Entrer le nom du travail"},
    {"DESC_DESC", "Entrer la description du travail"},
    {"HDR_SCHED", "Programmer le travail"},
    {"INSTR_SCHED", "Indiquez quand vous souhaitez lancer le travail CloneHome. Vous pouvez le lancer maintenant, ou le programmer pour une date et une heure ultérieures."},
    {"NAME_JOBNAME", "CloneHome {0}"},
    {"NAME_JOBDESC", "Cloner la source : {0} vers les destinations {1}"},
    {"NAME_HOMEONHOST", "{0} ({1}) sur {2}"},
    {"OPT_IMMED", "Immédiatement"},
    {"OPT_LATER", "Ultérieurement"},
    {"LBL_DATE", "Date"},
    {"LBL_TIME", "Heure"},
    {"LBL_AM", "AM"},
    {"LBL_PM", "PM"},
    {"LBL_TIMEZONE", "Fuseau horaire"},
    {"TIP_DATE", "(Exemple : {0})"},
    {"INSTR_REV", "Clonez le répertoire d''origine Oracle Home <b>{0}</b> de l''hôte <b>{1}</b> vers les destinations répertoriées ci-dessous."},
    {"LBL_INBYTES", "{0} octets"},
    {"LBL_INMEG", "{0} MB"},
    {"LBL_ARCHSPACE", "Estimation de l'espace nécessaire pour le répertoire de travail"},
    {"LBL_SPACE", "Estimation de l'espace nécessaire pour le nouveau répertoire d'origine Oracle Home"},    
    {"HDR_USERNAME", "Nom utilisateur"},
    {"HDR_AVAIL", "Espace disponible pour le nouveau répertoire d'origine Oracle Home (Mo)"},
    {"HDR_WDIRAVAIL", "Espace disponible pour le répertoire de travail (Mo)"},
    {"HDR_WARN", "Avertissements"},
    {"HDR_JOB", "Travail"},
    {"HDR_CLONE", "Cloner"},
    {"LBL_SCHED", "Programmé"},
    {"LBL_PLATFORM", "Plate-forme"},
    {"SPACE_MB", "{0} MB"},
    {"MSG_UNKNOWN", "Inconnu"},
    {"HDR_SEARCH_AND_SELECT", "Rechercher et sélectionner : "},
    {"HDR_HOSTS", "Hôtes"},
    {"HDR_HOMES", "Répertoires d'origine Oracle Home"},
    {"HDR_ERROR", "Erreur"},
    {"INSTR_SEARCHSELECT", "Sélectionnez un hôte de destination. Seuls les hôtes correspondant à la plate-forme <b>{0}</b> de l''hôte source sélectionné <b>{1}</b> sont répertoriés dans la table de résultats."},
    {"DESC_SEARCHHOSTNAME", "Indiquer l'hôte sur lequel effectuer la recherche"},
    {"HDR_SEARCH", "Rechercher"},
    {"HDR_RESULTS", "Résultats"},
// End of page definitions

// Start of button defs
    {"BTN_BACK", "Précédent"}, 
    {"BTN_CANCEL", "Annuler"}, 
    {"BTN_NEXT", "Suivant"}, 
    {"BTN_FINISH", "Fin"}, 
    {"BTN_SELECT", "Sélectionner"}, 
    {"BTN_OK", "OK"},
    {"BTN_GO", "Exécuter"},
    {"BTN_ADDROW", "Ajouter une autre ligne"},

// Start of error message text
    {"ERRHDR_SQLERROR", "Erreur SQL"}, 
    {"ERRHDR_INVALIDSESSION", "Session non valide"}, 
    {"ERRMSG_INVALIDSESSION", "Session expirée ou non valide. Impossible d'extraire les données."},     
    {"ERRHDR_MISSINGDATA", "Données absentes"},
    {"ERRMSG_MISSINGDATA", "Des données sont absentes de la ligne {0}. Les champs suivants sont vides : {1}. Fournissez les informations manquantes ou enlevez toutes les données de la ligne."},
    {"ERRMSG_WORKDIRREQD", "Indiquez le répertoire de travail à utiliser lors du clonage."},
    {"ERRMSG_HOSTREQD", "Aucun hôte spécifié."},
    {"ERRHDR_NODEST", "Aucune destination indiquée"},
    {"ERRMSG_NODEST", "Vous devez spécifier au moins une destination pour le clonage."},
    {"ERRHDR_UNKNOWNHOST", "Hôte inconnu"},
    {"ERRMSG_UNKNOWNHOST", "L''hôte {0} n''est pas valide. Spécifiez un hôte valide. Vous pouvez sélectionner un hôte en cliquant sur l''icône dans la table."},
    {"ERRHDR_INVPLATFORM", "Plate-forme indiquée non valide"},
    {"ERRMSG_INVPLATFORM", "La plate-forme de l''hôte de destination {0} ne correspond pas à celle de l''hôte source {1}. Vous ne pouvez pas effectuer de clonage vers une autre plate-forme."},
    {"ERRHDR_POPULATECLONESRCTABLE", "Erreur lors du chargement de la source"},
    {"ERRMSG_POPULATECLONESRCTABLE", "Une erreur s'est produite lors du chargement de la table de source du clonage : "},
    {"ERRHDR_POPULATESOURCESETTINGS", "Erreur lors du chargement des paramètres source"},
    {"ERRMSG_POPULATESOURCESETTINGS", "Une erreur s'est produite lors du chargement des paramètres source du clonage : "},
    {"ERRHDR_POPULATECLONEDESTTABLE", "Erreur lors du chargement de la destination"},
    {"ERRMSG_POPULATECLONEDESTTABLE", "Une erreur s'est produite lors du chargement de la table de destination du clonage : "},
    {"ERRHDR_POPULATESCHEDULEDATA", "Erreur lors du chargement de la programmation"},
    {"ERRMSG_POPULATEDATEDATA", "Une erreur s'est produite lors du chargement des informations de programmation du travail : "},
    {"ERRMSG_LOADTIMEZONES", "Une erreur s'est produite lors du chargement des fuseaux horaires : "},
    {"ERRMSG_POPULATESCHEDULEDATA", "Une erreur s'est produite lors du chargement des informations de nom du travail : "},
    {"ERRHDR_POPULATEREVIEWDATA", "Erreur lors du chargement du récapitulatif"},
    {"ERRMSG_POPULATEREVIEWDATA", "Une erreur s'est produite lors du chargement des informations de récapitulatif :"},
    {"ERRHDR_POPULATERESULTSDATA", "Erreur lors du chargement des résultats"},
    {"ERRMSG_POPULATERESULTSDATA", "Une erreur s'est produite lors du chargement de la table de résultats :"},
    {"ERRHDR_RETURNCALLER", "Erreur lors du renvoi vers l'appelant"},
    {"ERRMSG_RETURNCALLER", "Une erreur s'est produite lors de la tentative de renvoi vers l'appelant :"},
    {"ERRHDR_GETTITLE", "Erreur lors de l'obtention du titre"},
    {"ERRMSG_GETTITLE", "Une erreur s'est produite lors de la définition du titre de la page :"},
    {"ERRHDR_DIRPARSE", "Erreur d'analyse du répertoire"},
    {"ERRMSG_DIRPARSEDRIVE", "Lecteur non spécifié pour {0}. (Par exemple, C:\\temp)"},
    {"ERRMSG_DIRPARSESUBDIR", "Sous-répertoire non spécifié pour {0}. (Par exemple, C:\\temp)"},
    {"ERRMSG_DIRPARSEWINDEF", "Répertoire spécifié pour {0} non valide. Format correct : C:\\temp."},
    {"ERRMSG_DIRPARSEUNIXDEF", "Répertoire non valide spécifié pour {0}. Il doit avoir le format /tmp."},
    {"ERRMSG_DIRPARSELOC", "Emplacement spécifié pour {0} non valide. (Par exemple, /tmp)"},
    {"ERRHDR_SELSOURCE", "Source non sélectionnée"},
    {"ERRMSG_SELSOURCE", "Vous devez sélectionner la source à cloner."}, 
    {"ERRHDR_MISSINGCRED", "Informations d'identification et de connexion d'hôte non fournies"},
    {"ERRMSG_MISSINGCRED", "Fournissez ci-dessous un nom utilisateur et un mot de passe valides."},
    {"ERRHDR_INVNUMBER", "Numéro non valide"},
    {"ERRMSG_INVNUMBER", "Entrer une valeur numérique pour : {0}"},
    {"ERRHDR_INVDATE", "Date non valide"},
    {"ERRMSG_INVDATE", "Indiquez une date valide. Pour sélectionner une date valide, cliquez sur l'icône de calendrier."},
    {"ERRHDR_GETCUSTOMIZEPARAMS", "Erreur lors de l'obtention des paramètres personnalisés."},
    {"ERRMSG_GETCUSTOMIZEPARAMS", "Une erreur s'est produite lors du chargement des paramètres personnalisés. Impossible de les afficher."},
    {"ERRHDR_SETCRED", "Erreur de mise à jour"},
    {"ERRMSG_SETCRED", "Echec de la définition des informations d''identification et de connexion d''hôte pour {0}"},
    {"ERRHDR_STEPNEXT", "Erreur lors de la navigation"},
    {"ERRMSG_STEPNEXT", "Impossible de passer à l'étape suivante."},
    {"ERRMSG_HOMENAMEINVALID", "Le nom de répertoire d''origine Oracle Home {0} n''est pas valide. Ce nom doit être unique. Indiquez un nom contenant moins de 128 caractères (caractères alphanumériques et traits de soulignement uniquement)."},
    {"ERRHDR_CANTWRITE", "Erreur de lecture/écriture"},
    {"ERRMSG_CANTWRITEWDIR", "Le répertoire de travail {0} n''est pas accessible en lecture/écriture. Ce répertoire doit être défini comme étant accessible en lecture/écriture par l''utilisateur spécifié dans la table Sélectionner une destination pour cet hôte. Entrez le nom utilisateur et le mot de passe d''une personne disposant de ce droit d''accès ou mettez à jour les droits d''accès de l''utilisateur pour le répertoire de travail."},
    {"ERRMSG_CANTWRITEOUI", "L''inventaire OUI central sur l''hôte {0} n''est pas accessible en lecture/écriture. Pour soumettre le travail de clonage, vous devez définir ce répertoire comme étant accessible en lecture/écriture."},
    {"ERRHDR_PREREQ", "Erreur de validation de l'hôte."},
    {"ERRMSG_PREREQ", "Hôte {0} - échec de la validation : {1}"},
    {"ERRHDR_DUPENTRY", "Entrée en double trouvée."},
    {"ERRMSG_DUPENTRY", "Le même répertoire d''origine Oracle Home {0} ({1}) a été spécifié pour l''hôte {2}. Enlevez l''entrée en double."},
    {"ERRHDR_ONEHOMEPERHOST", "Plusieurs répertoires d'origine Oracle Home sur l'hôte."},      
    {"ERRMSG_ONEHOMEPERHOST", "Plusieurs répertoires d''origine Oracle Home ont été spécifiés pour l''hôte {0}. Un seul répertoire de ce type peut être mis à jour pendant ce travail. Pour cloner plusieurs répertoires d''origine Oracle Home sur un hôte, vous devez soumettre un nouveau travail pour chaque répertoire. Pour éviter les erreurs pendant le clonage, le nouveau travail doit être exécuté au terme de ce travail. Pour continuer, laissez un seul des répertoires d''origine Oracle Home indiqués pour l''hôte {0}."},  
    {"ERRMSG_SPACEUNKNOWN", "Impossible de vérifier l''espace disponible sur {0}"},
    {"ERRMSG_INSUFSPACE", "Espace insuffisant sur {0}. Spécifiez un nouvel emplacement ou libérez de l''espace."},
    {"ERRHDR_FAILEDVALIDATE", "Critères de validation"},
    {"ERRMSG_WARNVALIDATE", "Avant de continuer, passez en revue les avertissements suivants. Les problèmes ci-dessous doivent être résolus avant la soumission du travail de clonage du répertoire d'origine Oracle Home."},
    {"ERRMSG_ERRVALIDATE", "Passez en revue les erreurs suivantes survenues lors de la validation. Avant de poursuivre, vous devez résoudre le problème identifié."},
    {"ERRHDR_HOMELOC", "{0} ({1})"},
    {"ERRMSG_IS_FILE", "Un fichier du même nom existe déjà. Indiquez un autre emplacement."},
    {"ERRMSG_CANNOT_CREATE", "Echec de la création du répertoire. Le répertoire parent doit être défini comme étant accessible en lecture/écriture par l'utilisateur indiqué dans la table Sélectionner une destination pour cet hôte."},
    {"ERRMSG_NOT_EMPTY", "Le répertoire existant n'est pas vide. Indiquez un autre emplacement."},
    {"ERRMSG_NOT_RW", "Lecture/écriture impossible dans le répertoire existant. Le répertoire doit être défini comme étant accessible en lecture/écriture."},
    {"ERRMSG_UNKNOWN", "Une erreur inconnue s'est produite lors de la vérification du répertoire de destination."},
// End of error message text

// Start of Choose Type of Source page Text
   {"INSTR_SELECTSOURCE", "Quel type de source souhaitez-vous utiliser pour l'opération de clonage ?"}, 
   {"OPT_HOME", "Un répertoire d'origine Oracle Home existant"}, 
   {"OPT_WORKINGDIR", "Un répertoire de travail enregistré à partir d'une précédente opération de clonage"},
   {"BTN_CONTINUE", "Continuer"},

// Start of Choose Source Home page Text
   {"INSTR_SELECTHOME", "Sélectionnez le répertoire d'origine Oracle Home à cloner."}, 
   {"LBL_SRCHOST", "Hôte source"}, 
   {"LBL_SRCLOCHOME", "Répertoire d'origine Oracle Home source"}, 
 
// Start of Set Source Values Page Text

  {"HDR_WORKINGDIR", "Répertoire de travail"}, 

// Start of Choose Destination Page Text
  {"ERRHDR_DESTSAME", "Destination non valide"}, 
  {"ERRMSG_DESTSAME", "Vous ne pouvez pas effectuer le clonage vers la même destination que la source. Enlevez ou modifiez l''entrée de table incluant l''hôte {0} et l''emplacement {1}"},

// Start of Parameters Page Text
  {"LBL_ESTDISKREQ", "Estimation de l'espace disque nécessaire (Mo)"}, 
  {"OPT_DELWDIR", "Supprimer le répertoire de travail après l'opération de clonage"}, 
  {"OPT_RETAINWDIR", "Conserver le répertoire de travail après l'opération de clonage"},
  {"HDR_FILESTOEXCLUDE", "Fichiers à exclure"},
  {"INSTR_FILESTOEXCLUDE", "Indiquez les fichiers à ne pas cloner. Séparez-les par une virgule. Utilisez le signe * comme caractère générique."},

// Start of Host Credentials page text
  {"HDR_HOSTCRED", "Informations d'identification et de connexion d'hôte"}, 
  {"INSTR_UNAMEPW", "Indiquez le nom utilisateur et le mot de passe de l'hôte pour le répertoire d'origine Oracle Home à cloner."}, 
  {"INSTR_PREVWORKINGDIR", "Indiquez l'hôte et le répertoire de travail d'une précédente opération de clonage. Vous pouvez utiliser un répertoire de travail enregistré pour améliorer les performances de l'opération de clonage."}, 
  {"LBL_ORACLEHOME", "Répertoire d'origine Oracle Home"},

// Start of Results page text
  {"LBL_STATUS", "Statut"},
  {"LBL_TELNET", "Telnet"},
  {"SUMMARY_STAGERESULTSTABLE", "Cette table affiche des informations récapitulatives sur le travail de clonage."},

// Start of Summary page text
  {"ERR_OCCUR", "Une erreur s'est produite."},
  {"SUM_TBLALT", "Pas de cible"},
  {"ERRMSG_POPULATESUMMARYRESULTS", "Impossible de remplir la page de résultats récapitulatifs du clonage de répertoire d'origine Oracle Home."},
  {"ERRHDR_POPULATESUMMARYRESULTS", "Erreur lors de l'obtention des données récapitulatives du travail"},
  {"SUM_TBLHDR", "Résultats du clonage de répertoire d'origine Oracle Home"},

// Start of Agent Error Message Text
  {"ERRMSG_CLONERSTAGE", "Les fichiers de prise en charge nécessaires au clonage de ce produit sur cette plate-forme de système d'exploitation ne sont pas installés.\n\nVous pouvez les installer à partir du kit utilisé lors de l'installation initiale d'EM. Consultez les notes sur la version du kit d'installation. Une version plus récente des fichiers de prise en charge du clonage peut également être disponible. Recherchez sur le site Oracle Metalink les patches Enterprise Manager dont la description mentionne les fichiers de prise en charge du clonage."},
  
  {"ERRMSG_SUPPLEMENT", "Informations supplémentaires : {0}"},

// Agent Browse Confirmation Text
  {"HDR_CONFCREATE", "Confirmer la création"},
  {"MSG_CREATEFILE", "Créer le fichier {0} "},
  {"MSG_CREATEDIR", "Créer le répertoire {0} "}
  
  };
}
