/*
 * Supplies the French display text for the jobs screens of a management console as a Java resource
 * bundle: buttons, table headers, tips, confirmation dialogs, schedule choices, credential
 * prompts, target property descriptions and messages for server error codes. The single static
 * table pairs each String key with its French text. ListResourceBundle reads that table through
 * getContents and answers lookups from it. When ResourceBundle.getBundle is asked for this
 * bundle's base name with a French locale, the "_fr" suffix of the class name is what selects it.
 * Keys missing here are resolved through the bundle's parent chain when one is set, otherwise the
 * lookup raises MissingResourceException.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle so only the key/value table has to be given. The library calls
 * getContents once, on the first lookup. It copies each pair into a map and answers getString and
 * getObject from that map. A null key or null value in the table makes that load fail with
 * NullPointerException. If a key appears twice, the later row replaces the earlier one in the map.
 */
public class JobsResource_fr extends ListResourceBundle
{
	/**
	 * Overrides the protected library hook with public access, which Java allows when an override
	 * widens visibility. It takes no arguments and performs no locale logic of its own. The locale
	 * choice was already made when ResourceBundle.getBundle selected this class by its name
	 * suffix.
	 */
	public Object[][] getContents()
	{
		// Returns the static table itself rather than a copy, so every call yields the same array
		// instance. Because the library builds its lookup map from this array on first use, later
		// lookups depend on the rows as they stand at that moment.
		return contents;
	}

	static final Object[][] contents =
	{
		//Job Overview Page
		{"JOBS_ADMINISTRATORS_AND_ROLES", "Administrateurs ou rôles"},
		{"JOBS_TABLE_HEADER", "Travaux"},
		{"JOBS_TABLE_HEADER_ALL", "Activité de travail"},
		{"JOBS_TABLE_HEADER_ACTIVE", "Travaux actifs"},
		{"JOBS_TABLE_HEADER_HISTORY", "Historique des travaux"},
		{"JOBS_TABLE_HEADER_LIBRARY", "Bibliothèque des travaux"},

		{"JOBS_ADV_SEARCH_HEADER", "Rechercher"},
		{"JOBS_ADV_RESULTS_HEADER", "Résultats"},

		{"JOBS_SUBTAB_ALL", "Activité"},
		{"JOBS_SUBTAB_ACTIVE", "Actif"},
		{"JOBS_SUBTAB_HISTORY", "Historique"},
		{"JOBS_SUBTAB_LIBRARY", "Bibliothèque"},

		{"JOBS_TABLE_HEADER_TYPE_FMT", "Travaux {0}"},

		{"JOBS_TABLE_ALL_TYPE", "Tout"},
		{"JOBS_TABLE_NO_JOBS", "Aucun travail"},
		{"JOBS_TABLE_NO_TYPE_JOBS_FMT", "Aucun travail {0}"},

		{"JOBS_TABLE_FILTER", "Rechercher"},
		{"JOBS_TABLE_CREATE", "Créer un travail"},
		{"JOBS_TABLE_GO_BUTTON", "Exécuter"},
		{"JOBS_TABLE_ADV_SEARCH_BUTTON", "Recherche avancée"},
		{"JOBS_TABLE_SEARCH_BUTTON", "Rechercher"},
		{"JOBS_TABLE_SIMPLE_SEARCH_BUTTON", "Recherche simple"},
		{"JOBS_TABLE_DELETE_BUTTON", "Supprimer"},
		{"JOBS_TABLE_DELETE_ALL_BUTTON", "Supprimer toutes les occurrences"},
		{"JOBS_TABLE_STOP_BUTTON", "Arrêter"},
		{"JOBS_TABLE_SUSPEND_BUTTON", "Suspendre"},
		{"JOBS_TABLE_RESUME_BUTTON", "Reprendre"},
		{"JOBS_TABLE_RETRY_BUTTON", "Réessayer"},

		{"JOBS_TABLE_CREATE_LIKE_BUTTON", "Créer comme"},
		{"JOBS_TABLE_VIEW_BUTTON", "Visualiser la définition"},
		{"JOBS_TABLE_EDIT_BUTTON", "Modifier"},
		{"JOBS_TABLE_DETALS_BUTTON", "Visualiser"},
		{"JOBS_TABLE_DELETE_RUN_BUTTON", "Supprimer le traitement"},
		{"JOBS_TABLE_SUSPEND_All_BUTTON", "Suspendre le travail"},
		{"JOBS_TABLE_STOP_ALL_BUTTON", "Arrêter toutes les exécutions"},

		{"JOBS_TABLE_FILTER_TYPE", "Type"},
		{"JOBS_TABLE_FILTER_NAME", "Nom"},
		{"JOBS_TABLE_FILTER_OWNER", "Propriétaire"},
		{"JOBS_TABLE_FILTER_STATUS", "Statut"},
		{"JOBS_TABLE_FILTER_TIMEFRAME", "Démarrage programmé"},
		{"JOBS_TABLE_FILTER_TARGET_TYPE", "Type de cible"},
		{"JOBS_TABLE_FILTER_TARGET_NAME", "Nom de cible"},
		{"DATAPUMP_JOB_STATUS_TIP",
		 "Si un travail d'import ou d'export d'une base de données 10g est suspendu, " +
		 "le statut Echec apparaîtra. Pour plus d'informations, reportez-vous à l'aide."},
		{"JOBS_TABLE_RUNS_OR_EXEC", "Visualiser"},
		{"JOBS_TABLE_RUNS", "Traitements"},
		{"JOBS_TABLE_EXECUTIONS", "Exécutions"},
		{"JOBS_STATUS_BUCKET_PROBLEM", "Problème"},
		{"JOBS_STATUS_BUCKET_SUSPENDED", "Suspendu"},
		{"JOBS_STATUS_BUCKET_RUNNING", "En cours d'exécution"},
		{"JOBS_STATUS_BUCKET_SUCCEEDED", "Réussi"},
		{"JOBS_STATUS_BUCKET_SCHEDULED", "Programmé"},

		{"FAILED_RETRY_TIP",
		 "L'opération Réessayer est exécutée immédiatement et peut ignorer les étapes déjà réussies."},

		{"EXECUTING_STOP_AND_SUSPEND_TIP",
		 "Les opérations Arrêter et Suspendre attendent que l'étape en cours soit terminée. Vous " +
		 "pouvez reprendre ultérieurement un travail suspendu, à partir de l'étape suivante."},

		{"SCHEDULED_SUSPEND_TIP",
		 "L'opération Suspendre empêche l'exécution du travail à l'heure prévue. Vous pouvez ultérieurement reprendre un travail suspendu."},

		{"RUN_DETAILS_OPERATION_TIP",
		 "Un traitement comporte au moins une exécution. Une exécution porte sur zéro, une ou " +
		 "plusieurs cibles. L'opération Réessayer est exécutée immédiatement et peut ignorer les " +
		 "étapes déjà réussies. Les opérations Arrêter et Suspendre attendent que l'étape " +
		 "d'exécution en cours soit terminée. L'opération Suspendre empêche l'exécution " +
		 "programmée à l'heure prévue. Vous pouvez ultérieurement reprendre un travail suspendu."},

		{"JOBS_TABLE_TIMEFRAME_DAY", "Dernières 24 heures"},
		{"JOBS_TABLE_TIMEFRAME_WEEK", "7 derniers jours"},
		{"JOBS_TABLE_TIMEFRAME_MONTH", "31 derniers jours"},

		{"JOBS_TABLE_JOB_CREATED", "Le travail a été créé avec succès"},
		{"JOBS_TABLE_JOB_MODIFIED", "Modification du travail réussie"},
		{"JOBS_TABLE_JOB_RETRIED", "Nouvelle tentative du travail réussie"},
		{"JOBS_TABLE_JOB_RETRIED_SUM",
		 "Nouvelle tentative du travail réussie. Cliquez sur le lien Tentative suivante " +
		 "ci-dessous pour visualiser le récapitulatif de l'instance retentée pour ce travail. Dans " +
		 "cette page, cliquez sur Tentative précédente pour revenir au récapitulatif."},
		{"JOBS_TABLE_JOB_SUSPENDED", "Suspension du travail réussie"},
		{"JOBS_TABLE_JOB_RESUMED", "Reprise du travail réussie"},
		{"JOBS_TABLE_JOB_STOPPED", "Arrêt du travail réussi"},
		{"JOBS_TABLE_JOB_DELETED", "Suppression du travail réussie"},
		{"JOBS_TABLE_JOB_ALL_DELETED",
		 "Suppression de toutes les occurrences du travail réussie"},
		{"JOBS_TABLE_NO_JOBS_ERROR",
		 "Impossible d'extraire la liste des travaux. Consultez le fichier journal pour obtenir des détails sur l'erreur."},

		{"JOBS_TABLE_HEADER_NAME", "Nom"},
		{"JOBS_TABLE_HEADER_JOB_TYPE", "Type de travail"},
		{"JOBS_TABLE_HEADER_STATUS", "Statut"},
		{"JOBS_TABLE_HEADER_OWNER", "Propriétaire"},
		{"JOBS_TABLE_HEADER_SCHEDULED", "Programmé"},
		{"JOBS_TABLE_HEADER_ENDED", "Terminé"},
		{"JOBS_TABLE_HEADER_TARGET", "Cibles"},
		{"JOBS_TABLE_HEADER_TARGET_TYPE", "Type de cible"},
		{"JOBS_TABLE_HEADER_REPEATING", "Récurrent"},
		{"JOBS_TABLE_HEADER_SUBMITTED_TO", "Soumis à"},
		{"JOBS_TABLE_HEADER_NEXT_SCHEDULED", "Programmation suivante"},

		//Job Run Details Page
		{"RUN_DETAILS_SUMMARY", "Récapitulatif du traitement"},
		{"RUN_DETAILS_EXEC_LIST", "Exécutions"},
		{"RUN_DETAILS_NO_EXECS", "Aucune exécution trouvée"},

		//Job Execution Summary Page
		{"SUMMARY_RESULTS_LINK", "Résultats"},
		{"SUMMARY_SUMMARY_LINK", "Récapitulatif "},
		{"SUMMARY_LOGS_LINK", "Journaux "},

		{"SUMMARY_JOB", "Travail"},
		{"SUMMARY_JOB_TYPE", "Type"},
		{"SUMMARY_JOB_OWNER", "Propriétaire"},
		{"SUMMARY_JOB_DESC", "Description"},
		{"SUMMARY_JOB_RETRY_PREV_EXEC", "Tentative précédente"},
		{"SUMMARY_JOB_RETRY_NEXT_EXEC", "Tentative suivante"},
		{"SUMMARY_JOB_TARGETS", "Cibles"},
		{"SUMMARY_JOB_N_TARGETS_FMT", "{0} cibles"},
		{"SUMMARY_JOB_N_STEPS_FMT", "{0} étapes"},

		{"SUMMARY_STATUS", "Statut"},
		{"SUMMARY_SCHEDULED", "Programmé"},
		{"SUMMARY_REPEATING", "Récurrent"},
		{"SUMMARY_START_DELAYED", "Démarrage retardé"},
		{"SUMMARY_RUNNING_TIME", "Temps écoulé"},
		{"SUMMARY_SEC_DELAY_FMT", "[{0} secondes de délai]"},
		{"SUMMARY_SEC_DURATION_FMT", "[{0} secondes]"},
		{"SUMMARY_SECONDS_FMT", "{0} secondes"},
		{"SUMMARY_MINS_AND_SECS_FMT2", "{1} minutes, {0} secondes"},
		{"SUMMARY_HRS_MINS_SECS_FMT3", "{2} heures, {1} minutes, {0} secondes"},
		{"SUMMARY_DAYS_HRS_MINS_SECS_FMT4",
		 "{3} jours, {2} heures, {1} minutes, {0} secondes"},
		{"SUMMARY_STARTED", "Démarré"},
		{"SUMMARY_FAILED", "Echec"},

		{"SUMMARY_STEPS_COMPLETED", "Etapes terminées"},
		{"SUMMARY_N_STEPS_OF_TOTAL_FMT", "{0} sur {1}"},
		{"SUMMARY_IN_STATUS_STEPS_FMT", "{0} étapes"},

		{"SUMMARY_PARAMETERS_HEADER", "Paramètres"},

		//Log Table
		{"LOG_TABLE_TITLE", "Journal des étapes"},
		{"LOG_TABLE_NAME_COLUMN", "Nom"},
		{"LOG_TABLE_TARGETS_COLUMN", "Cibles"},
		{"LOG_TABLE_STATUS_COLUMN", "Statut"},
		{"LOG_TABLE_STARTED_COLUMN", "Démarré"},
		{"LOG_TABLE_RUNNING_TIME_COLUMN", "Temps écoulé (secondes)"},
		{"LOG_TABLE_NO_LOGS", "Aucun journal trouvé"},

		//Step Log Details Page
		{"STEP_LOG_STEPSET_HEADER_FMT", "Informations {0}"},
		{"STEP_LOG_STEP_ID", "ID d'étape"},
		{"STEP_LOG_ITERATE_PARAM", "Paramètre d'itération"},
		{"STEP_LOG_ITERATE_PARAM_INDEX", "Index de paramètre d'itération"},
		{"STEP_LOG_COMMAND", "Commande"},
		{"STEP_LOG_COMMAND_BLOCKS", "Blocs de commande"},
		{"STEP_LOG_SHOW_MORE", "Afficher plus"},

		{"FIRST_N_LINES_NOT_SHOWN",
		 "----- Les {0} premières lignes ne sont pas affichées -----"},
		{"STEP_LOG_NO_OUTPUT", "Aucune sortie pour cette étape"},
		{"STEP_LOG_NO_OUTPUT_YET", "Attente de la sortie"},
		{"STEP_LOG_OUTPUT_HEADER", "Journal de sortie"},
		{"STEP_LOG_ERROR_HEADER", "Journal des erreurs"},

		//Command Block Details Page
		{"COMMAND_BLOCK_COMMAND_BLOCK", "Bloc de commande"},
		{"COMMAND_BLOCK_STATUS", "Statut du bloc de commande"},
		{"COMMAND_BLOCK_TEXT_ID", "ID de texte de commande"},
		{"COMMAND_BLOCK_TEXT_HEADER", "Texte de commande"},
		{"COMMAND_BLOCK_ERROR_HEADER", "Message d'erreur"},

		//Console Links
		{"LINK_JOB_JOB_LINK_FMT2", "Travail : {0} à {1}"},
		{"LINK_JOB_RUN_DETAILS_LINK_FMT2", "Traitement : {0} à {1}"},
		{"LINK_JOB_RESULTS_LINK_FMT", "Exécution : {0}"},
		{"LINK_JOB_RESULTS_LINK", "Exécution"},
		{"LINK_JOB_SUMMARY_LINK_FMT", "{0} : Récapitulatif"},
		{"LINK_JOB_LOG_LINK_FMT", "{0} : Journaux"},
		{"LINK_STEP_LOG_FMT", "Etape : {0}"},
		{"LINK_COMMAND_BLOCK_FMT", "Bloc de commande : {0}"},

		{"LINK_CREATE_JOB_FMT", "Créer le travail \"{0}\""},
		{"LINK_CREATE_JOB_SCHEDULE_FMT", "Créer le travail \"{0}\" : Programmation"},
		{"LINK_CREATE_JOB_ACCESS_FMT", "Créer le travail \"{0}'' : Accès"},
		{"LINK_CREATE_JOB_ADD_ACCESS_FMT",
		 "Créer le travail ''{0}'' : Ajouter des administrateurs et des rôles"},
		{"LINK_VIEW_JOB_FMT", "Visualiser le travail {0}"},
		{"LINK_VIEW_JOB_SCHEDULE_FMT", "Visualiser le travail {0} : Programmer"},
		{"LINK_VIEW_JOB_ACCESS_FMT", "Visualiser le travail {0} : Accès"},
		{"LINK_VIEW_JOB_ADD_ACCESS_FMT",
		 "Visualiser le travail {0} : Ajouter des administrateurs et des rôles"},
		{"LINK_EDIT_JOB_FMT", "Modifier le travail {0}"},
		{"LINK_EDIT_JOB_SCHEDULE_FMT", "Modifier le travail {0} : Programmer"},
		{"LINK_EDIT_JOB_ACCESS_FMT", "Modifier le travail {0} : Accès"},
		{"LINK_EDIT_JOB_ADD_ACCESS_FMT",
		 "Modifier le travail {0} : Ajouter des administrateurs et des rôles"},

		//Create/Edit Job Page
		{"CREATE_JOB_CLOSE_BUTTON", "Fermer"},
		{"CREATE_JOB_CANCEL_BUTTON", "Annuler"},
		{"CREATE_JOB_OK_BUTTON", "OK"},
		{"CREATE_JOB_DEFINITION_LINK", "Général"},
		{"CREATE_JOB_PARAMETERS_LINK", "Paramètres"},
		{"CREATE_JOB_SCHEDULE_LINK", "Programmer"},
		{"CREATE_JOB_ACCESS_LINK", "Accès"},

		{"CREATE_JOB_SQL_SCRIPT", "Script SQL"},
		{"CREATE_JOB_SQL_SCRIPT_TIP",
		 "Entrez du code SQL ou le nom qualifié complet d'un script résidant sur les hôtes distants, par exemple \"@script\"."},
		{"CREATE_JOB_SQL_PARAMETERS_TIP", "Entrez des paramètres facultatifs pour SQL*Plus."},
		{"CREATE_JOB_DB_GROUP_TARGET", "Groupe de bases de données"},
		{"CREATE_JOB_RAC_TARGET", "Bases de données de cluster"},
		{"CREATE_JOB_DB_TARGET", "Bases de données"},
		{"CREATE_JOB_DB_TARGET_TIP",
		 "Ajoutez ou enlevez des bases de données sur lesquelles exécuter le travail. Toutes les " +
		 "bases de données répertoriées seront utilisées pour ce travail. Pour enlever une base de " +
		 "données, sélectionnez-la et cliquez sur Enlever."},
		{"CREATE_JOB_NAME", "Nom de travail"},
		{"CREATE_JOB_DESCRIPTION", "Description"},
		{"CREATE_JOB_IMPORT", "Import"},
		{"CREATE_JOB_PARAMETERS", "Paramètres"},
		{"CREATE_JOB_HOST_CREDENTIALS", "Informations d'identification et de connexion de l'hôte"},
		{"CREATE_JOB_HOST_CREDENTIALS_TIP",
		 "Ces informations d'identification et de connexion seront utilisées pour tous les hôtes"},
		{"CREATE_JOB_DB_CREDENTIALS", "Informations d'identification et de connexion de la base de données"},
		{"CREATE_JOB_DB_CREDENTIALS_TIP",
		 "Ces informations d'identification et de connexion seront utilisées pour toutes les bases de données"},
		{"CREATE_JOB_USERNAME", "Nom utilisateur"},
		{"CREATE_JOB_PASSWORD", "Mot de passe"},
		{"CREATE_JOB_ROLE", "Rôle"},
		{"CREATE_JOB_OS_COMMAND", "Commande"},
		{"CREATE_JOB_OS_COMMAND_TIP", "Entrez la commande complète, y compris les paramètres."},
		{"CREATE_JOB_OS_PARAMETERS_TIP",
		 "Paramètres de commande optionnels, séparés par une virgule (,)"},
		{"CREATE_JOB_HOST_GROUP_TARGET", "Groupe d'hôtes"},
		{"CREATE_JOB_CLUSTER_TARGET", "Clusters"},
		{"CREATE_JOB_HOST_TARGET", "Hôtes"},
		{"CREATE_JOB_TARGET", "Cibles"},
		{"CREATE_JOB_TARGET_TIP",
		 "Ajoutez ou enlevez des cibles sur lesquelles exécuter le travail. Toutes les cibles " +
		 "répertoriées seront utilisées pour ce travail. Pour enlever une cible, sélectionnez-la et " +
		 "cliquez sur Enlever."},
		{"CREATE_JOB_HEADER_TARGET_NAME", "Nom de cible"},
		{"CREATE_JOB_HEADER_TARGET_TYPE", "Type de cible"},
		{"CREATE_JOB_HEADER_TARGET_HOST", "Hôte"},
		{"CREATE_JOB_NO_TARGETS_SELECTED", "Aucune cible n'est sélectionnée pour ce travail"},
		{"CREATE_JOB_OS_SCRIPT", "Script OS"},
		{"CREATE_JOB_OS_SCRIPT_TIP", "Entrez le script à utiliser avec la commande ci-dessus."},
		{"CREATE_JOB_ADD_TARGETS", "Ajouter des cibles"},
		{"CREATE_JOB_ADD_GROUP", "Ajouter un groupe"},
		{"CREATE_JOB_TARGETS_OR_GROUP",
		 "Sélectionnez un groupe ou un ensemble de cibles en tant que destination du travail. Si " +
		 "vous choisissez un groupe comme destination de ce travail, il doit s'agir de la seule " +
		 "destination."},
		{"CREATE_JOB_NO_SELECTION_ERROR", "Aucun travail sélectionné"},
		{"CREATE_JOB_MAYBE_MORE_EXECS",
		 "Le travail est en cours d'exécution. S'il s'agit de la dernière exécution, les " +
		 "modifications seront ignorées."},
		{"CREATE_JOB_NO_MORE_EXECS",
		 "Aucune exécution programmée - Impossible de modifier ce travail."},
		{"CREATE_JOB_RETRY_IGNORES_CHGS",
		 "En cas de nouvelle tentative pour le travail, les modifications apportées seront " +
		 "ignorées et les paramètres d'origine du travail utilisés. Exécutez une opération Créer " +
		 "comme, puis réexécutez le travail pour utiliser les nouveaux paramètres."},
		{"CREATE_JOB_NO_JOB_DATA_ERROR", "Impossible d'obtenir des données pour ce travail.  "},

		//Create/Edit Schedule Job Page
		{"SCHEDULE_JOB_PAGE_TIP",
		 "La programmation par défaut d'un travail Immédiat, mais vous pouvez utiliser une " +
		 "programmation personnalisée pour créer des travaux différés ou récurrents  "},
		{"SCHEDULE_JOB_IMMEDIATE_CHOICE", "Exécuter immédiatement"},
		{"SCHEDULE_JOB_IMMEDIATE_TIP", "Les champs Programmation personnalisée seront ignorés"},
		{"SCHEDULE_JOB_CUSTOM_CHOICE", "Programmation personnalisée"},
		{"SCHEDULE_JOB_CUSTOM_TIP",
		 "Pour les travaux ponctuels, utilisez simplement les champs Démarrer. Pour les travaux " +
		 "récurrents, utilisez également les champs Répéter"},
		{"SCHEDULE_JOB_START_DATE", "Date de début"},
		{"SCHEDULE_JOB_START_TIME", "Heure de début"},
		{"SCHEDULE_JOB_REPEAT", "Répéter tou(te)s les"},
		{"SCHEDULE_JOB_REPEAT_TIP", "Laisser ce champ vide pour un travail ponctuel"},
		{"SCHEDULE_JOB_UNTIL_DATE", "Date de fin des répétitions"},
		{"SCHEDULE_JOB_UNTIL_TIME", "Heure de fin des répétitions"},
		{"SCHEDULE_JOB_UNTIL_TIME_TIP",
		 "Ignoré, sauf pour une répétition toutes les n minutes ou heures"},
		{"SCHEDULE_JOB_IMMEDIATE", "Immédiat"},
		{"SCHEDULE_JOB_MINUTES", "Minutes"},
		{"SCHEDULE_JOB_HOURS", "heures"},
		{"SCHEDULE_JOB_DAYS", "jours"},
		{"SCHEDULE_JOB_WEEKS", "semaines"},
		{"SCHEDULE_JOB_MONTHS", "mois"},
		{"SCHEDULE_JOB_YEARS", "années"},

		//Dialog Text
		{"RETRY_CONFIRM_WARN_FMT", "Souhaitez-vous retenter cette exécution du travail {0} ?"},
		{"RETRY_CONFIRM_WARN2",
		 "L'opération Réessayer le travail est exécutée immédiatement. En général, les étapes " +
		 "déjà réussies sont ignorées."},
		{"STOP_DELETE_CONFIRM_WARN_FMT", "Souhaitez-vous arrêter et supprimer le travail {0} ?"},
		{"STOP_DELETE_CONFIRM_WARN2",
		 "Ce travail est programmé, en cours d'exécution ou suspendu, et sera arrêté si vous le " +
		 "supprimez."},
		{"DELETE_CONFIRM_FMT", "Souhaitez-vous supprimer le travail {0} ?"},
		{"DELETE_ALL_CONFIRM_FMT",
		 "Souhaitez-vous supprimer ce traitement uniquement ou tous les traitement du travail {0}"},
		{"DELETE_ALL_REPEAT_CONFIRM", "Ce travail correspond à une programmation récurrente."},
		{"DELETE_ALL_RETRY_CONFIRM",
		 "Cette exécution fait partie d'un traitement, ou elle a fait l'objet de plusieurs tentatives " +
		 "et plusieurs exécutions existent."},
		{"STOP_CONFIRM_FMT", "Souhaitez-vous arrêter toutes les exécutions de ce travail : {0} ?"},
		{"SUSPEND_CONFIRM_FMT", "Souhaitez-vous suspendre le travail : {0}"},

		{"RETRY_JOB_TITLE_FMT", "Réessayer le travail {0}"},
		{"DELETE_JOB_TITLE_FMT", "Supprimer le travail {0}"},
		{"STOP_JOB_TITLE_FMT", "Arrêter le travail {0}"},
		{"SUSPEND_JOB_TITLE_FMT", "Suspendre le travail {0}"},
		{"DELETE_JOB_GENERIC_ERROR",
		 "Une erreur s'est produite lors de la suspension de l'arrêt ou de la suppression du travail"},
		{"RETRY_JOB_GENERIC_ERROR", "Une erreur s'est produite lors de la nouvelle tentative du travail"},

		{"SUSPEND_CONFIRM2",
		 "Si l'intégralité du travail est suspendue, les nouvelles exécutions le seront également"},

		{"STOP_ONE_EXEC_CONFIRM_FMT",
		 "Souhaitez-vous arrêter uniquement cette exécution du travail ou toutes ses exécutions : {0} ?"},

		{"DELETE_RUN_CONFIRM_FMT", "Souhaitez-vous supprimer ce traitement du travail : {0}"},
		{"RETRY_All_CONFIRM_WARN_FMT",
		 "Réessayer uniquement cette exécution, ou toutes les exécutions ayant échoué pour ce traitement " +
		 "du travail : {0} ?"},

		{"SUSPEND_ALL_CONFIRM_FMT",
		 "Suspendre l''intégralité du travail ou uniquement cette exécution : {0} ?"},

		{"CREATE_UNSUPPORTED_ERROR",
		 "La création n'est pas prise en charge pour ce type de travail"},
		{"CREATE_LIKE_UNSUPPORTED_ERROR",
		 "La fonction Créer comme n'est pas prise en charge pour ce type de travail"},
		{"EDIT_UNSUPPORTED_WARNING",
		 "La modification n'est pas prise en charge pour ce type de travail. Seules les " +
		 "informations générales relatives au travail peuvent être mises à jour"},
		{"VIEW_UNSUPPORTED_WARNING",
		 "La visualisation n'est pas prise en charge pour ce type de travail. Seules les " +
		 "informations générales relatives au travail peuvent être visualisées"},
		{"NO_SUCH_JOB_ERROR",
		 "Ce travail n'existe plus ou vous n'êtes pas autorisé à y accéder."},
		{"EDIT_UNSUPPORTED_ERROR",
		 "Modification non prise en charge pour ce type de travail."},
		{"RETRY_UNSUPPORTED_ERROR",
		 "Nouvelle tentative non prise en charge pour ce type de travail."},

		{"SUSPEND_UNSUPPORTED_ERROR",
		 "Suspension et reprise non prises en charge pour ce type de travail."},

		{"ONE_TYPE_RESTRICTION",
		 "Vous pouvez ajouter des bases de données et des Real Application Clusters, ou des hôtes " +
		 "et des clusters, mais vous ne pouvez pas sélectionner simultanément ces quatre types de " +
		 "cible. Pour sélectionner des cibles de ce type, enlevez toutes les cibles sélectionnées."
		},
		{"ONE_GROUP_RESTRICTION",
		 "Vous pouvez ajouter un groupe ou un ensemble de cibles individuelles. Pour sélectionner un " +
		 "autre groupe ou d'autres cibles, enlevez le groupe sélectionné."
		},

		//Add admins and roles
		{"LINK_CREATE_JOB_ACCESS_LIB_FMT", "Créer le travail de bibliothèque ''{0}'' : Accès"},
		{"LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT",
		 "Créer le travail de bibliothèque ''{0}'' : Ajouter des administrateurs et des rôles"},
		{"LINK_VIEW_JOB_ACCESS_LIB_FMT", "Visualiser le travail de bibliothèque {0} : Accès"},
		{"LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT",
		 "Visualiser le travail de bibliothèque {0} : Ajouter des administrateurs et des rôles"},
		{"LINK_EDIT_JOB_ACCESS_LIB_FMT", "Modifier le travail de bibliothèque {0} : Accès"},
		{"LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT",
		 "Modifier le travail de bibliothèque {0} : Ajouter des administrateurs et des rôles"},
		{"SEARCHTEXT_ADDACCESSPAGE",
		 "Pour rechercher un élément, saisissez un terme dans le champ de texte et/ou sélectionnez une " +
		 "valeur dans le champ de type, puis cliquez sur le bouton Exécuter. Pour consulter la liste " +
		 "de tous les éléments, videz la zone de recherche et cliquez sur Exécuter."
		},

		{"TIP_ACCESS_PAGE",
		 "Le niveau d'accès Complet peut être octroyé à un administrateur uniquement si ce dernier dispose au moins de droits d'accès en visualisation sur toutes les cibles."
		},
		{"TIP_ACCESS_PAGE1",
		 "Cette table répertorie les administrateurs et les rôles détenant des droits d'accès à ce travail."
		},
		{"NAME", "Nom"},
		{"TYPE", "Type"},
		{"ACCESS_TO_ALL_TARGETS", "Accès à toutes les cibles"},
		{"ADD", "Ajouter"},
		{"ACCESS_LEVEL", "Niveau d'accès"},
		{"VIEW", "Visualiser"},
		{"FULL", "Complet"},
		{"SUPERADMINISTRATOR", "Superadministrateur"},
		{"ADMINISTRATOR", "Administrateur"},
		{"ROLE", "Rôle"},
		{"OWNER", "Propriétaire"},
		{"ALL", "Administrateur et rôle"},
		{"SEARCH", "Rechercher"},
		{"RESULTS", "Résultats"},
		{"ACCESS_USER_LIST_SPECIFIED",
		 "Fournissez la liste des utilisateurs à ajouter, séparés par un point-virgule"},
		{"NEW", "Nouveau"},
		{"REMOVE", "Enlever"},
		{"REMOVE_ALL", "Tout enlever"},
		{"ADD_BUTTON", "Ajouter"},
		{"NO_ITEMS_FOUND", "Aucun élément trouvé"},
		{"DUPLICATE_ROWS",
		 "Certains administrateurs ou rôles n'ont pas été ajoutés car ils figuraient déjà dans la table."},
		{"NO_SELECTION_ADD", "Sélectionnez un élément et cliquez sur Ajouter ou Annuler"},
		{"ZERO_SELECTION",
		 "Pour ajouter des administrateurs ou des rôles, entrez les critères de recherche, cliquez sur Exécuter, sélectionnez des administrateurs ou des rôles dans les résultats, puis cliquez sur Ajouter."
		},

		{"WARNING", "Informations"},
		{"ERROR", "Erreur"},

		{"CREATE_JOB_SUBMIT_BUTTON", "Soumettre"},
		{"SAVE_TO_LIBRARY_BUTTON", "Enregistrer dans la bibliothèque"},
		{"CREATE_JOB_SAVE_TO_LIBRARY_BUTTON", "Soumettre et enregistrer"},
		{"LIB_JOBS_TABLE_ACCESS", "Accès"},
		{"JOBS_TABLE_NO_LIB_JOBS", "Aucun travail de bibliothèque"},
		{"LIB_JOBS_TABLE_CREATE", "Créer un travail de bibliothèque"},
		{"LINK_CREATE_LIB_JOB_FMT", "Créer le travail de bibliothèque ''{0}''"},
		{"LINK_CREATE_LIB_JOB_SCHEDULE_FMT",
		 "Créer le travail de bibliothèque ''{0}'' : Programmer"},
		{"LINK_VIEW_LIB_JOB_FMT", "Visualiser le travail de bibliothèque {0}"},
		{"LINK_VIEW_LIB_JOB_SCHEDULE_FMT",
		 "Visualiser le travail de bibliothèque {0} : Programmer"},
		{"LINK_EDIT_LIB_JOB_FMT", "Modifier le travail de bibliothèque {0}"},
		{"LINK_EDIT_LIB_JOB_SCHEDULE_FMT",
		 "Modifier le travail de bibliothèque {0} : Programmer"},
		{"DELETE_LIB_JOB_TITLE_FMT", "Supprimer le travail de bibliothèque {0}"},
		{"LIB_DELETE_CONFIRM_FMT",
		 "Souhaitez-vous supprimer le travail de bibliothèque : {0}"},
		{"LIB_SUBMIT_CONFIRM_FMT",
		 "Souhaitez-vous soumettre le travail de bibliothèque : {0}"},
		{"LIB_SUBMIT_JOB_TITLE_FMT", "Soumettre le travail de bibliothèque {0}"},
		{"LIB_SUBMIT_JOB_NAME_TIP",
		 "Attribuez un nom unique au travail à soumettre."},
		{"LIB_JOB_CREATED", "Création du travail de bibliothèque réussie"},
		{"LIB_JOB_MODIFIED", "Modification du travail de bibliothèque réussie"},
		{"LIB_JOB_DELETED", "Suppression du travail de bibliothèque réussie"},
		{"LIB_JOB_SUBMITTED",
		 "Soumission du travail à partir de la bibliothèque réussie"},

		{"SEARCH_TIP_TEXT",
		 "Si vous saisissez \"sauvegarde\", tous les travaux dont le nom commence par \"sauvegarde\" (respect maj/min) seront affichés."},
		{"LIB_JOB_INTRO",
		 "Les travaux de bibliothèque sont des modèles de définition de travail que les administrateurs peuvent réutiliser."
		},
		{"PRIVILEGE_VIOLATION",
		 "L'utilisateur en cours dispose de privilèges insuffisants pour effectuer cette opération "
		},
		{"GROUP_NAME_NOT_UNIQUE",
		 "Vous devez indiquer exactement un groupe, un cluster ou une base de données de cluster."},
		// Errors
		{"ORA-20200",
		 "Nom utilisateur non valide : il doit compter 31 caractères maximum, commencer par une lettre, et n'inclure que des caractères alphanumériques ou des traits de soulignement"},
		{"ORA-20201",
		 "Mot de passe non valide : il doit compter 31 caractères maximum, commencer par une lettre, et n'inclure que des caractères alphanumériques ou des traits de soulignement"},
		{"ORA-20203",
		 "Nom de rôle non valide : il doit compter 26 caractères maximum, commencer par une lettre, et n'inclure que des caractères alphanumériques ou des traits de soulignement"},
		{"ORA-20207", "Description non valide : elle ne doit pas dépasser 64 caractères"},
		{"ORA-20217", "Echec de la modification"},
		{"ORA-20219", "Echec de l'octroi"},
		{"ORA-20221",
		 "Vous disposez de droits d'accès insuffisants pour effectuer cette opération."},
		{"ORA-20401", "Un travail portant le nom indiqué existe déjà"},
		{"ORA-20400", "Le type de travail indiqué n'existe pas."},
		{"ORA-20402", "Des paramètres obligatoires du travail sont manquants."},
		{"ORA-20403", "Le travail indiqué n'existe pas."},
		{"ORA-20404",
		 "Des paramètres source du travail indiqué sont manquants ou non valides."},
		{"ORA-20405",
		 "La source de paramètre SQL a détecté une erreur lors de l'exécution d'une instruction SQL."},
		{"ORA-20406", "Des cibles ne sont pas valides lors de la soumission d'un travail."},
		{"ORA-20407", "Des valeurs de paramètre sont incorrectes."},
		{"ORA-20408",
		 "Le travail indiqué a déjà terminé l'exécution et ne peut pas être suspendu."},
		{"ORA-20409",
		 "Le travail indiqué ne peut pas faire l'objet d'une nouvelle soumission. Il comporte des exécutions actives ou ne comporte aucune exécution ayant échoué."},
		{"ORA-20410", "La programmation indiquée pour le travail n'est pas valide."},
		{"ORA-20411", "Des paramètres de travail n'ont pas été correctement indiqués."},
		{"ORA-20413", "Des paramètres de sécurité du travail ne sont pas valides."},
		{"ORA-20414",
		 "Le travail, le traitement du travail ou l'exécution indiqué est encore actif. Pour que cet élément puisse être supprimé, il doit être terminé ou arrêté. Utilisez le filtre de statut Actif pour voir les exécutions actives."
		},
		{"ORA-20415", "L'exécution indiquée n'existe pas ou est la source d'autres exécutions."},
		{"ORA-20418", "Des paramètres ne sont pas valides pour l'événement indiqué."},
		{"ORA-20419",
		 "Impossible d'acquérir des verrous globaux ou exclusifs pour l'exécution indiquée."
		},
		{"ORA-20422", "Le travail indiqué a été suspendu."},
		{"ORA-20451", "Un groupe doit être la seule cible de la liste."},

		{"LIB_ORA_20233",
		 "Aucune cible n''est actuellement sélectionnée pour le travail de bibliothèque {0}. " +
		 "Modifiez ce travail et sélectionnez au moins une cible, ou utilisez le travail de " +
		 "bibliothèque Créer comme."},

		{"CREATE_JOB_HOST_PREFCRED_TIP",
		 "Fournissez les informations d'identification et de connexion de l'hôte à utiliser pour le travail. Vous pouvez vous servir des informations d'identification et de connexion existantes, ou les remplacer pour toutes les cibles."
		},
		{"CREATE_JOB_HOSTDB_PREFCRED_TIP",
		 "Fournissez les informations d'identification et de connexion de l'hôte et de la base de données à utiliser pour le travail. Vous pouvez vous servir des informations d'identification et de connexion existantes, ou les remplacer pour toutes les cibles."
		},

		{"HOST_DATABASE_CREDENTIALS",
		 "Informations d'identification et de connexion de l'hôte et de la base de données"},
		{"USE_PREF_CRED", "Utiliser les informations d'identification et de connexion existantes"},
		{"OVERRIDE_PREF_CRED", "Remplacer les informations d'identification et de connexion"},
		{"PREF_CRED_TYPE", "Type d'informations d'identification et de connexion"},
		{"PREF_CRED_LEVEL_NORMAL", "Normal"},
		{"PREF_CRED_LEVEL_PRIV", "Privilégié"},
		{"HOST_USERNAME", "Nom utilisateur de l'hôte"},
		{"HOST_PASSWORD", "Mot de passe de l'hôte"},
		{"DATABASE_USERNAME", "Nom utilisateur de la base de données"},
		{"DATABASE_PASSWORD", "Mot de passe de la base de données"},
		{"DATABASE_ROLE", "Rôle de la base de données"},
		{"REENTER_HOST_PASSWORD", "Confirmer le mot de passe de l'hôte"},
		{"REENTER_DB_PASSWORD", "Confirmer le mot de passe de la base de données"},
		{"SHOW_LINK", "Afficher"},
		{"RELATED_LINK", "Liens associés"},
		{"SHOW_PREF_CREDS", "Afficher les informations d'identification et de connexion"},
		{"PREFERRED_CREDENTIALS", "Informations d'identification et de connexion"},
		{"INVALID_CREDS", "Informations d'identification et de connexion non valides"},
		{"INVALID_HOST_CREDS_USERNAME", "Vous devez indiquer le nom utilisateur de l'hôte."},
		{"INVALID_HOST_CREDS_PASSWORD", "Vous devez indiquer le mot de passe de l'hôte."},
		{"INVALID_HOST_PASSWORD_REENTER",
		 "Le mot de passe d'hôte ressaisi ne correspond pas à celui d'origine."},
		{"INVALID_DB_CREDS_USERNAME", "Vous devez indiquer le nom utilisateur de la base de données."},
		{"INVALID_DB_CREDS_PASSWORD", "Vous devez indiquer le mot de passe de la base de données."},
		{"INVALID_DB_PASSWORD_REENTER",
		 "Le mot de passe de base de données ressaisi ne correspond pas à celui d'origine."},

		{"PREF_CRED_UNSUPPORTED",
		 "L'utilisation des informations d'identification et de connexion n'est pas prise en charge pour ce travail."
		},
		{"PREF_CRED_UNSUPPORTED_KEY", "Informations d'identification et de connexion non prises en charge"},

		{"TARGET_PREF_CRED_NOTSET",
		 "Aucune information d'identification et de connexion n'a été définie pour les cibles suivantes :"
		},
		{"TARGET_PREF_CRED_NOTSET_COUNT",
		 "Aucune information d''identification et de connexion n''a été définie pour les cibles {0}."},
		{"PREF_CRED_NOTSET_INSTRUCTION",
		 "Définissez des informations d'identification et de connexion pour toutes les cibles sélectionnées, ou utilisez l'option Remplacer les informations d'identification et de connexion."
		},
		{"SHOW_ONLY_ACCESS",
		 "Afficher les travaux sur lesquels je ne possède aucun droit d'accès en visualisation"},
		{"SHOW_ONLY_ONECKBOX_TIP",
		 "Ne peut être sélectionné que si une seule cible est sélectionnée."},
		{"SHOW_ONLY_CKBOX_TIP",
		 "Vous devez indiquer un groupe, un cluster ou une base de données de cluster"},
		{"OBSOLETE_AVAILABLE_PROPERTIES", "OBSOLETE_Available Properties"},
		{"SHOW_AVAILABLE_PROPERTIES", "Afficher les propriétés de cible disponibles"},
		{"HIDE_AVAILABLE_PROPERTIES", "Masquer les propriétés de cible disponibles"},
		{"AVAILABLE_PROPERTIES_SUMMARY",
		 "Ce tableau répertorie les propriétés pouvant être indiquées pour le travail."},

		{"PROP_NAME", "Nom"},
		{"PROP_DESC", "Description"},
		{"PROP_EMD_ROOT_DESC", "emplacement de l'agent"},
		{"PROP_PERLBIN_DESC", "emplacement du code binaire Perl utilisé par l'agent"},
		{"PROP_SCRIPTSDIR_DESC", "emplacement des scripts utilisés par l'agent"},
		{"PROP_NAME_DESC", "nom de la cible"},
		{"PROP_TYPE_DESC", "type de la cible"},
		{"PROP_OS_DESC", "système d'exploitation"},
		{"PROP_VERSION_DESC", "version du système d'exploitation"},
		{"PROP_PLATFORM_DESC", "plate-forme matérielle de l'hôte"},
		{"PROP_MACHINENAME_DESC", "nom de l'hôte"},
		{"PROP_MACHINELIST_DESC", "liste des hôtes du cluster"},
		{"PROP_PORT_DESC", "port du processus d'écoute"},
		{"PROP_SID_DESC", "SID Oracle"},
		{"PROP_INSTANCENAME_DESC", "nom de l'instance de base de données"},
		{"PROP_ORACLEHOME_DESC", "répertoire dans lequel la base de données est installée"},
		{"PROP_DBVERSION_DESC", "version de la base de données"},
		{"PROP_RACOPTION_DESC",
		 "indique si la base de données est incluse dans un cluster"},
		{"PROP_CONNECTSTRING_DESC",
		 "liste d'adresses complète pour la connexion à la base de données incluse dans un cluster"
		},
		{"PROP_CLUSTER_DESC", "nom de cluster"},
		{"PROP_DATABASE_DESC", "nom de base de données"},

		{"PROPS_TIP",
		 "Les noms de propriété distinguent les majuscules des minuscules."},
		{"INVALID_PROPERTY_ERROR",
		 "La propriété suivante est mal indiquée. Vérifiez que les noms de propriété sont " +
		 "bien orthographiés, que la casse adéquate est utilisée et qu''ils sont délimités " +
		 "par le signe pour-cent. {0}"},
		{"INVALID_PROPERTY_LINK", "Propriété non valide"},

		{"DEFAULT_FILTER_JOB_TYPES", "Tous les types de travail"},
		{"NO_SEARCH_CONDUCTED", "(Aucune recherche effectuée)"},
		{"ADD_ADMIN_AND_ROLES", "Ajouter des administrateurs et des rôles"},

		{"JOBS_TABLE_HEADER_STATUS_EXEC", "Statut (Exécutions)"},
		{"ALL_TARGETS", "Toutes les cibles"},
		{"ALL_GROUPS", "Tous les groupes"},
		{"ALL_TARGET_IN_GROUP",
		 "Toutes les cibles membres de la cible nommée ci-dessous"},
		{"ALL_TARGETLESS", "Système"},
		{"AGENT_TIMEZONE", "Agent"},
		{"SHOW_ONLY_ACCESS_TIP",
		 "Les travaux seront répertoriés, mais les résultats correspondants ne peuvent pas être visualisés."},

		{"AVAILABLE_PROPERTIES_OSCOMMAND_HINT",
		 "Les propriétés de la cible peuvent être utilisées dans la commande"},
		{"AVAILABLE_PROPERTIES_SQLSCRIPT_HINT",
		 "Les propriétés de la cible peuvent être utilisées dans les paramètres"},

		{"DELETE_ALL_RUN_CONFIRM",
		 "Ce travail fait partie d'un traitement comportant plusieurs exécutions."},
		{"WITHIN_24_HOURS", "Dans les 24 heures."},
		{"WITHIN_7_DAYS", "Dans les 7 jours."},
		{"WITHIN_31_DAYS", "Dans les 31 jours."},
		{"NOT_ALL_ITEMS_DISPLAYED_TIP",
		 "Seuls les {0} premiers éléments apparaissent. Vous pouvez utiliser différents critères " +
		 "de recherche pour affiner les résultats."},
		{"TYPE_LIMITTED_TIP",
		 "Les types sont limités à ceux pour lesquels vous disposez de l'accès à au moins une cible"
		},
		{"MEMBER_TYPE", "Type de membre"},
		{"MEMBER_NAME", "Nom de membre"},
		{"MEMBER_TYPE_TIP",
		 "Filtre les résultats pour les groupes disposant d'au moins une cible du type de membre " +
		 "sélectionné"},
		{"MEMBER_NAME_TIP",
		 "Filtre les résultats pour les limiter aux groupes dotés d'au moins une cible du nom de " +
		 "membre sélectionné"},
		{"SCHEDULED_START_LAST_WEEK_HINT",
		 "Travaux programmés pour démarrer il y a 7 jours maximum"},
		{"SCHEDULED_START_FILTER_HINT",
		 "Afficher les travaux programmés pour démarrer à l'heure ci-dessus ou ultérieurement"},
		{"SUMMARY_SUSPENDED_LAST_WEEK", "Exécutions suspendues (les 7 derniers jours)"}
	};
}
