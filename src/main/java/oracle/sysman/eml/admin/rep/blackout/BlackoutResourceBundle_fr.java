/*
 * Supplies the French display texts for the blackout pages as a key-to-text table that the
 * standard Java resource-bundle lookup reads. The class holds no logic beyond handing that table
 * back: ListResourceBundle calls getContents once, builds its own key map from the pairs, and
 * answers later getString or getObject calls from that map. Keys are case-sensitive strings, and
 * each value is either a plain text or a pattern with numbered placeholders such as {0} and {1}. A
 * key absent here falls through to any parent bundle set up by ResourceBundle.getBundle, and if no
 * bundle in the chain has it, the lookup throws MissingResourceException.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is what lets ResourceBundle.getBundle pick this class when the requested locale's
 * language is French. The base name before the suffix must match the name the callers ask for, or
 * this bundle is never found. Any bundle for the same base name without a locale suffix becomes
 * its parent, so the two tables must use identical key spellings for the fallback to line up.
 */
public class BlackoutResourceBundle_fr extends ListResourceBundle
{  
  /**
   * ListResourceBundle calls this while building its lookup table, not on each key lookup, so the
   * cost of reading the array is paid only once per loaded bundle. Each row must hold exactly a
   * non-null String key and a non-null value; a null in either place makes that build throw
   * NullPointerException. If a key appeared twice, the pair read later would replace the earlier
   * one in the map without any error.
   */
  public Object[][] getContents() { 
    // The static array itself is returned, so every instance of this bundle shares one table.
    // Edits to the array made after ListResourceBundle has built its map do not show up in
    // lookups, because answers come from that map.
    return resources; 
  } 
  /**
   * Each row is a key followed by its French text. Texts with placeholders are patterns for
   * java.text.MessageFormat, where {0} is the first argument and a doubled apostrophe '' prints as
   * one. For example, STOP_CONFIRM_MSG with argument B1 gives "Vous avez choisi d'arrêter la
   * coupure B1. Souhaitez-vous continuer ?", and EDIT_BLACKOUT_HDR with B1 and X gives "Modifier
   * la coupure B1 : X". Texts without placeholders mostly use a single apostrophe and are meant to
   * be shown as they stand. A text that is shown as is keeps '' doubled, and a text passed through
   * MessageFormat drops a lone ' together with the text it quotes. When editing, keep each text's
   * apostrophe style in step with how its key is displayed. Limits written into texts, such as 64
   * or 2000 characters, 15 minutes or 5 minutes, are display wording only. Changing them here does
   * not change any check.
   */
  static final Object[][] resources = 
  {
    {"BLACKOUT", "Coupure"},
    
    {"NO_BLACKOUT_DEFINED", "Aucune coupure n'a été trouvée."},
    
    {"NEXT_SCHEDULED_DATE", "Date de programmation suivante"},
    
    {"STOPPED_BY_USER", "Arrêté manuellement à {0}"},
    
    {"BLK_SCHEDULED", "Programmé"},
    
    {"BLK_START_PROCESSING", "Démarrer le traitement"},
    
    {"BLK_START_FAILED", "Echec du démarrage"},
    
    {"BLK_STARTED", "Démarré"},
    
    {"BLK_STOP_PARTIAL", "Coupure partielle - Echec de l'arrêt"},
    
    {"BLK_EDIT_PARTIAL", "Coupure partielle - Echec de la modification"},

    {"BLK_STOP_PENDING", "Arrêt en attente"},
    
    {"BLK_STOP_FAILED", "Coupure totale - Echec de l'arrêt"},                                           
    
    {"BLK_EDIT_FAILED", "Coupure totale - Echec de la modification"},
    
    {"BLK_STOPPED", "Arrêté"},
    
    {"BLK_ENDED", "Terminé"},
    
    {"BLK_MODIFY_PENDING", "En attente de modification"},
    
    {"BLK_UNKNOWN_STATE", "Inconnu"},
    
    {"CREATE_BLACKOUT_HDR", "Créer une coupure : {0}"},
    
    {"EDIT_BLACKOUT_HDR", "Modifier la coupure {0} : {1}"},
    
    {"VIEW_BLACKOUT_HDR", "Visualiser la coupure {0}"},
    
    {"SCHEDULE", "Programmer"},
    
    {"DEPENDENCIES", "Cibles membres"},
    
    {"HOSTS", "Cibles sur l'hôte "},
    
    {"HOST_DEPENDENCIES", "Dépendances de l'hôte"},
    
    {"NO_REASONS", "Aucune raison définie"},
    
    {"REASON", "Raison"},
    
    {"CREATED_BY", "Créé par"},
    
    {"LAST_UPDATED_BY", "Dernière mise à jour par"},
    
    {"MAIN_DESC", 
    "Les coupures vous permettent de suspendre la surveillance de cibles en vue d'opérations de " +
    "maintenance. Pour activer la coupure pour une cible, vous devez posséder, au moins, des " +
    "privilèges d'opérateur sur cette cible."},
    
    {"SHOW_BLKOUT_TIP", 
    "Les administrateurs standard ne peuvent visualiser que les coupures de notification dont ils " +
    "sont propriétaires. " +
    "Les superadministrateurs Enterprise Manager peuvent visualiser toutes les coupures de " +
    "notification, quel qu'en soit le propriétaire."},
    
    {"NAME_DESC", "Les noms de coupure doivent être uniques pour un utilisateur donné."},
    
    {"JOB_PROMPT", "Exécuter des travaux pendant la coupure"},
    
    {"TARGET_SEL_PROMPT", 
    "Sélectionnez les cibles auxquelles appliquer une coupure. Vous ne pouvez voir que les cibles " +
    "pour lesquelles vous disposez de privilèges d'opérateur. "+
    "Les agents n'apparaissent pas car ils ne peuvent faire l'objet d'une coupure que dans le cadre " +
    "d'une coupure totale de l'hôte."},
    
    {"AGENT_HOST_CHOICE", 
    "Ne fait l'objet d'une coupure que si l'option Coupure totale est sélectionnée."},
    
    {"MEMBER_TARGET_TIP", "L'étape Cibles membres n'est utile que pour les cibles composites."},
    
    {"HOST_TARGET_TIP", "L'étape Cibles sur l'hôte n'est utile que si un hôte est sélectionné."},
    
    {"NEW_REASON_PROMPT", "Entrer une nouvelle raison"},
    
    {"REASON_TIP", "Les superadministrateurs remplissent la liste des raisons."},
    
    {"DEPENDENCY_PROMPT", 
    "Les cibles telles que les groupes, les applications Web et les serveurs d'applications " +
    "ont des cibles membres. Indiquez les cibles membres à inclure dans la coupure. " +
    "Les agents membres ne sont pas pris en compte et ne peuvent faire l'objet d'une coupure que " +
    "dans le cadre d'une coupure totale de l'hôte."},
    
    {"HOSTS_PROMPT", 
    "Indiquez les cibles sur chaque hôte qui devront être incluses dans la coupure. Les agents ne peuvent " +
    "faire l'objet d'une coupure que dans le cadre d'une coupure totale de l'hôte."},
    
    {"PRESENT_IN_TREE", "Affiché ailleurs dans la hiérarchie."},
    
    {"CURRENT_TARGETS", "Toutes les cibles en cours"},
    
    {"CASCADE_TARGETS", "Coupure totale (toutes les cibles à l'heure de début de la coupure)"},
    
    {"CURRENT_MEMBERS", "Toutes les cibles membres en cours"},
    
    {"CASCADE_MEMBERS", "Coupure totale (tous les membres à l'heure de début de la coupure)"},
    
    {"SELECTED_COMPOSITES", "Cibles composites sélectionnées"},
    
    {"SELECTED_HOSTS", "Hôtes sélectionnés"},
    
    {"SELECTED_MEMBERS", "Cibles membres sélectionnées"},
    
    {"SCHEDULE_NODE_GEN_FAILED", 
    "Une erreur interne s''est produite lors de la génération de l''interface graphique de programmation : {0}."},
    
    {"SCHEDULE_PROMPT", 
    "Programmez la coupure à l'aide du fuseau horaire des cibles. Si ces cibles couvrent plusieurs " +
    "fuseaux, vous pouvez sélectionner celui de votre choix, mais la coupure se produira simultanément " +
    "sur toutes les cibles."},
    
    {"SCHEDULE_SUMMARY_PROMPT", "La coupure prendra effet sur les cibles suivantes."},
 
    {"SCHEDULE_DUR_DESC", "{0} pour {1}"},
    
    {"SCHEDULE_INDEF_DESC", "Démarrage indéfini de {0}"},
    
    {"IMMEDIATE_ENDATE_DESC", "Démarrage maintenant - Jusqu''à {0}"},
    
    {"IMMEDIATE_DURATION_DESC", "Démarrage maintenant - Durée : {0} heures et {1} minutes"},
    
    {"DURATION_DESC", "{0} heures et {1} minutes"},
    
    {"DUR_HOURS_DESC", "{0} heures"},
    
    {"DUR_MINUTES_DESC", "{0} minutes"},
    
    {"IMMEDIATE_INDEF_DESC", "Démarrage indéfini maintenant"},
    
    {"FREQUENCY_PROMPT", "Type de fréquence"},
    
    {"FREQUENCY_ONE_TIME", "Une fois"},
    
    {"TARGETS_AND_SCHEDULE", "Cibles et programmation"},
    
    {"TARGET_BLKOUT_STATUS", "Statut de la coupure"},
    
    {"CASCADE", "Coupure totale"},
    
    {"NOT_IN_BLACKOUT", "Coupure désactivée"},
    
    {"IN_BLACKOUT", "Coupure activée"},
    
    {"DEPENDENT_TARGETS", "Cibles dépendantes"},
    
    {"PARENT_NAME", "Nom de parent"},
     
    {"PARENT_TYPE", "Type de parent"},
    
    {"PREV_BLKOUT_MEM_TARGETS", "Cibles enlevées de la définition de coupure"},
    
    {"PREV_BLKOUT_MEM_TARGETS_DEF", 
    "Les cibles suivantes ont été enlevées de la définition de coupure car le créateur des coupures "+
    "ne dispose plus des privilèges d'opérateur sur ces coupures ou "+
     "les cibles ont été enlevées de l'une des cibles composites initialement sélectionnées."},
    
    {"MISSING_VIEW_PRIVS_MSG_OWNER", 
    "L'utilisateur ne dispose pas de privilèges de visualisation pour certaines cibles de cette coupure. " +
    "Ces cibles ne figurent pas dans la table cible ci-dessous."+
    " Seuls les superutilisateurs seront autorisés à modifier ou à arrêter cette coupure."},
    
    {"MISSING_VIEW_PRIVS_MSG_ALL_USERS", 
    "L'utilisateur ne dispose pas de privilèges de visualisation sur certaines cibles de cette coupure. " +
    "Ces cibles n'apparaissent pas dans la table ci-dessous. " },
    
    {"TARGETS_TO_BE_REMOVED", "Cibles à enlever"},
    
    {"DEL_CONFIRM_MSG", "Vous avez choisi de supprimer la coupure {0}. Souhaitez-vous continuer ?"},
    
    {"STOP_CONFIRM_MSG", "Vous avez choisi d''arrêter la coupure {0}. Souhaitez-vous continuer ?"},
   
    {"STOP_REPEAT_BLKOUT_TIP", 
    "Cette opération entraînera l'arrêt de toutes les futures exécutions de cette coupure."},
    
    {"BLKOUT_NAME", "Nom de la coupure "},
    
    {"INVALID_BLKOUT_NAME", "Nom de coupure non valide."},
    
    {"EMPTY_BLKOUT_NAME", "Nom de coupure vide."},
    
    {"BLKOUT_NAME_IN_USE", "Nom de coupure déjà utilisé."},
    
    {"EMPTY_BLKOUT_NAME_PROMPT", "Entrez le nom de la coupure."},
    
    {"BLKOUT_NAME_LEN_PROMPT", "Le nom de la coupure peut comporter 64 caractères au maximum."},
  
    {"BLKOUT_NAME_ERR_PROMPT", 
    "Le nom de la coupure doit commencer par un caractère alphabétique et peut contenir des caractères alphanumériques, un espace, ou les signes '-', '_', '.' ou ':'."},
    
    {"INVALID_COMMENTS", "Commentaires non valides"},
    
    {"BLKOUT_COMMENTS_LEN_PROMPT", "Les commentaires sur la coupure peuvent contenir 2000 caractères au maximum."},
   
    {"REASON_NOT_SELECTED", "La raison n'est pas sélectionnée."},
    
    {"REASON_SELECT_PROMPT", "Sélectionnez une raison de coupure"},
    
    {"NEW_REASON", "Nouvelle raison"},
    
    {"EMPTY_NEW_REASON", "Le champ Nouvelle raison est vide."},
    
    {"INVALID_NEW_REASON", "Nouvelle raison non valide."},
    
    {"VALID_NEW_REASON_PROMPT", 
    "La raison doit commencer par un caractère alphabétique et ne peut contenir que des caractères alphanumériques et des espaces. Elle peut comporter 64 caractères au maximum."},
    
    {"REASON_ALREADY_EXISTS", "La raison existe déjà."},
    
    {"INVALID_START_DATE", "Date de début non valide."},
    
    {"START_DATE_ERR_PROMPT", "Entrez une date de début valide."},
    
    {"START_DATE_IN_PAST", "Date de début passée."},
    
    {"START_DATE_PAST_ERR_PROMPT", "Entrez une date de début future."},
    
    {"INVALID_DURATION", "Durée non valide."},
    
    {"INVALID_DURATION_PROMPT", "Entrez une durée supérieure à zéro."},
    
    {"SHORTER_DURATION", "La durée doit dépasser l'heure de fin précédemment définie."},
    
    {"SHORTER_DURATION_PROMPT", "Entrez une durée dépassant l'heure de fin précédemment définie."},
    
    {"INVALID_END_DATE", "Date de fin non valide."},
    
    {"INVALID_END_DATE_PROMPT", "Entrez une date de fin valide."},
    
    {"END_DATE_BEFORE_START", "L'heure de fin est antérieure ou identique à l'heure de début."},
    
    {"END_DATE_BEFORE_START_PROMPT", "Entrez une heure de fin postérieure à l'heure de début."},
    
    {"CACHE_EXPIRED", "Cache expiré."},
    
    {"MISSING_CACHED_DATA", "Données attendues manquantes."},
    
    {"MISSING_CACHED_DATA_PROMPT", "Réessayer."},
    
    {"NO_TIMEZONE", "Aucun fuseau horaire sélectionné"},
    
    {"NO_TIMEZONE_PROMPT", "Sélectionner un fuseau horaire"},
    
    {"SHORTER_END_DATE", "L'heure de fin doit dépasser celle précédemment définie."},
    
    {"SHORTER_END_DATE_PROMPT", "Entrez une heure de fin dépassant celle précédemment définie."},
    
    {"DURATION_IN_HRS_MINUTES", 
    "La durée doit être exprimée en heures et minutes pour les coupures de notification récurrentes."},
    
    {"DURATION_IN_HRS_MINUTES_PROMPT", "Entrez une durée en heures et minutes."},
    
    {"REPEAT_INTERVAL_END_DATE", "Date de fin de l'intervalle de répétition"},
    
    {"INVALID_FREQUENCY", "Fréquence non valide."},
    
    {"INVALID_FREQUENCY_PROMPT", "Entrez une fréquence supérieure à zéro."},
    
    {"REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT", "Entrez une fréquence supérieure à 15 minutes."},
    
    {"REPEAT_FREQUENCY_MIN_TIP", "La fréquence de répétition doit être d'au moins 15 minutes."},
    
    {"REPEAT_FREQUENCY_LESS_THAN_DUR", 
    "L'intervalle entre deux coupures consécutives est inférieur à la durée de chaque coupure."},
    
    {"REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT", 
    "Entrez une fréquence de répétition supérieure (ou égale) à la durée de la coupure."},
    
    {"REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN", 
    "L'intervalle entre deux coupures consécutives doit être supérieur d'au moins 5 minutes à la durée de chaque coupure."},
    
    {"REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT", 
    "Entrez une fréquence de répétition supérieure d'au moins 5 minutes à la durée de la coupure."},
    
    {"NO_DAYS_OF_WEEK_SELECTED", "Aucun jour de la semaine n'a été sélectionné."},
    
    {"DAYS_OF_WEEK_SEL_PROMPT", "Sélectionnez au moins un jour de la semaine."},
    
    {"SOME_REPEAT_FREQUENCY_LESS_THAN_DUR", 
    "L'intervalle entre des coupures consécutives est inférieur à la durée de la coupure."},
    
    {"DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT", 
    "Sélectionnez des jours de la semaine séparés par une période supérieure (ou égale) à la durée de la coupure ou réduisez cette durée."},
    
    {"DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT", 
    "Sélectionnez des jours de la semaine séparés par une période supérieure de 5 minutes à la durée de la coupure ou réduisez cette durée."},
    
    {"NO_DAYS_OF_MONTH_SELECTED", "Aucun jour du mois n'a été sélectionné."},
    
    {"DAYS_OF_MONTH_SEL_PROMPT", "Sélectionnez au moins un jour du mois."},
    
    {"DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT", 
    "Sélectionnez des jours du mois séparés par une période supérieure (ou égale) à la durée de la coupure ou réduisez cette durée."},
    
    {"DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT", 
    "Sélectionnez des jours du mois séparés par une période supérieure d'au moins 5 minutes à la durée de la coupure ou réduisez cette durée."},
    
    {"NO_DAYS_IN_YEAR_SEL", "Aucun jour de l'année n'a été sélectionné."},
    
    {"NO_DAYS_IN_YEAR_SEL_PROMPT", "Entrez au moins un jour de l'année."},
    
    {"DUP_DAYS_IN_YEAR_SEL", "Au moins deux des jours sélectionnés sont en double."},
    
    {"DUP_DAYS_IN_YEAR_SEL_PROMPT", "Sélectionnez des jours de l'année uniques."},
    
    {"DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT", 
    "Sélectionnez des jours de l'année séparés par une période supérieure (ou égale) à la durée de la coupure ou réduisez cette durée."},
    
    {"DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT", 
    "Sélectionnez des jours de l'année séparés par une période supérieure d'au moins 5 minutes à la durée de la coupure ou réduisez cette durée."},
    
    {"DAYS_IN_YEAR_NOT_BTWN_START_END_SEL", 
    "Certains jours de l'année sélectionnés ne sont pas compris entre le début et la fin de la coupure."},
    
    {"DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT", 
    "Entrez des jours de l'année compris entre les dates de début et de fin sélectionnées."},
    
    {"REPEAT_INTERVAL_DEF", "Tou(te)s les {0} {1}"},
    
    {"REPEAT_INTERVAL_HRS_MIN_DEF", "Toutes les {0} heures et {1} minutes"},
    
    {"REPEAT_INTERVAL_WEEK_DEF", "Le {0} de chaque semaine"},
    
    {"REPEAT_INTERVAL_MONTH_DEF", "Les jours suivants de chaque mois : {0}"},
    
    {"REPEAT_INTERVAL_YEAR_DEF", "Les jours suivants de chaque année : {0}"},
    
    {"REPEAT_INTERVAL_SPEC_DATES_DEF", "Aux dates suivantes : {0}"},
    
    {"REPEAT_TYPE_TIP", "Une fois une coupure commencée, le type de répétition ne peut pas être modifié."},
    
    {"NO_MODIFY_PRIVS",   
     "L''utilisateur ne dispose pas des privilèges nécessaires pour modifier la coupure {0}."},
    
    {"NOT_CREATED_BY", 
    "L''utilisateur n''est ni superadministrateur ni créateur de la coupure {0}."},
    
    {"AGENT_CREATED", 
    "La coupure {0} a été lancée sur un agent et ne peut pas être modifiée à partir de la console"},
    
    {"NO_CRT_LIKE_AGENT_CRTD", 
    "La coupure {0} a été lancée sur un agent. L''opération Créer comme n''est pas autorisée pour les " +
    "coupures lancées sur un agent."},
    
    {"NO_SUCH_BLACKOUT", "La coupure {0} est introuvable."},
    
    {"INV_STATE_FOR_MOD", "La coupure {0} ne peut pas être modifiée en l''état."},
    
    {"INV_STATE_FOR_DEL", 
     "La coupure {0} ne peut pas être supprimée en l''état. Une coupure ne peut être supprimée qu''une fois arrêtée ou terminée."},
    
    {"INV_STATE_FOR_STOP", 
     "La coupure {0} ne peut pas être arrêtée en l''état. Une coupure ne peut être arrêtée que lorsqu''elle n''est pas en cours, ou lorsqu''elle est complète ou partielle."},
    
    {"NO_PRIVS_ON_SEL_TARGETS", 
     "L''utilisateur ne dispose pas des privilèges OPERATOR sur certaines des cibles sélectionnées dans " + 
     "la coupure {0}. Il ne peut modifier cette coupure en aucune manière."},
    
    {"NO_PRIVS_ON_HOST_TARGETS", 
     "L''utilisateur ne dispose pas des privilèges OPERATOR sur certaines des cibles des hôtes de " + 
     "la coupure {0}. Il ne peut modifier cette coupure en aucune manière."},
    
    {"ERR_GETTING_BLACKOUTS", 
    "Erreur lors de l''extraction des coupures de notification."},
    
    {"ERR_GETTING_BLACKOUT", "Erreur lors de l''extraction de la coupure {0} : {1}."},
    
    {"ERROR_EDITING", "Erreur lors de la modification de la coupure {0} : {1}."},
    
    {"ERROR_CREATING", "Erreur lors de la création de la coupure {0} : {1}."},
    
    {"BLACKOUT_EXISTS", 
    "Erreur lors de la création de la coupure {0} : une coupure portant ce nom existe " +
    "déjà pour cet utilisateur."},
    
    {"ERROR_STOPPING", "Erreur lors de l''arrêt de la coupure {0} : {1}."},
    
    {"ERROR_DELETING", "Erreur lors de la suppression de la coupure {0} : {1}."},
    
    {"NO_DELETE_PRIVS",    
     "L''utilisateur ne dispose pas des privilèges nécessaires pour supprimer la coupure {0}."},
    
    {"NO_STOP_PRIVS", 
     "L''utilisateur ne dispose pas des privilèges nécessaires pour arrêter la coupure {0}."},
    
    {"AGENT_START_FAILED", 
     "Avertissement : agent actuellement inaccessible. Une nouvelle tentative sera automatiquement " +
     "effectuée lorsque l'agent sera accessible."},
    
    {"AGENT_STOP_FAILED", 
     "Erreur : arrêt de la coupure impossible en raison de l'inaccessibilité de l'agent. " +
     "Réessayez d'arrêter la coupure lorsque l'agent sera de nouveau disponible."},
    
    {"BLKOUT_CREATE_SUCCESS", "Coupure {0} créée."},
    
    {"BLKOUT_EDIT_SUCCESS", "Coupure {0} modifiée."},
    
    {"BLKOUT_REP_EDIT_SUCCESS", 
    "Coupure {0} modifiée. Cette coupure étant déjà démarrée, ces modifications ne " +
    "prendront effet qu''à l''occurrence suivante."},
    
    {"BLKOUT_REP_MODIFY_TIP", 
    "Les modifications apportées aux coupures de notification récurrentes déjà démarrées ne " +
    "prendront effet qu'à l'occurrence suivante."},
    
    {"BLKOUT_STOP_SUCCESS", "La demande d''arrêt de la coupure {0} a été traitée."},
    
    {"BLKOUT_DELETE_SUCCESS", "Coupure {0} supprimée."},
    
    {"TARGET_BLKOUT_DESC", 
     "Voici la liste des coupures de notification actuellement programmées ou en cours pour cette cible."},
    
    {"CANT_EDIT_SCHEDULE_MSG", 
    "Impossible de modifier la programmation pendant la suppression de cibles après le démarrage d'une coupure ou si l'état de la coupure n'est pas Démarré."},
    
    {"BLACKOUT_OCCURRENCE_HDR", "Occurrence"},
    
    {"BLACKOUT_HISTORY_HDR", "Historique de coupure"},
    
    {"BLACKOUT_HISTORY_LIMIT_TIP", "Seules les {0} lignes les plus récentes sont affichées."},
    
    {"CANT_EDIT_SCHEDULE_MSG1", "Impossible de modifier une programmation pendant la suppression de cibles après le démarrage d'une coupure ou si la coupure n'est pas totale." }
    
  };
    
}
