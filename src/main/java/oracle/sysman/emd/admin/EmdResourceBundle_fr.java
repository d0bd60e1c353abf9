/*
 * Supplies the French texts for the same admin keys through the standard java.util.ResourceBundle
 * lookup. The table is a static array of key and text pairs that is built once at class loading.
 * ListResourceBundle reads the table through getContents and then answers lookups by key. A few
 * values are MessageFormat-style patterns with a {0} slot. Some values end in a space so that a
 * target name can be appended directly. Apart from the language, the key set matches the Spanish
 * bundle, so each page text has a French form under the same key.
 */
package oracle.sysman.emd.admin;

import java.util.ListResourceBundle;

/**
 * getBundle chooses this class for a French locale because of the _fr suffix on the shared base
 * name. It creates the class through the implicit public no-argument constructor, which is why the
 * class declares no constructor. Lookup is by exact, case-sensitive key. A key absent from this
 * table falls back to the parent bundle in the chain that getBundle builds. Only when no bundle in
 * the chain has the key does MissingResourceException reach the caller.
 */
public class EmdResourceBundle_fr extends ListResourceBundle {

 /**
  * Hands back the static array directly, so repeated calls return one shared reference.
  * ListResourceBundle calls this method on the first lookup and turns the pairs into its own
  * key-to-value map. A row with a null key or a null value makes that step throw
  * NullPointerException. Any change made through the returned rows also shows in what later calls
  * return.
  */
 public Object[][] getContents() {
      return contents;
  }

  /**
   * In Java, each row must hold two elements, a String key and its French value, since a row with
   * more or fewer elements does not fit the pair layout. The two patterned values, AGENT_HEADER
   * and BLACKOUT_HEADER, contain no single quote, which matters because MessageFormat treats ' as
   * a quoting character. An apostrophe added to either value would need doubling as '' to print.
   * For example, formatting "Agent : {0}" with "host1" gives "Agent : host1". ADD_TARGET ends in a
   * space, so appending "db1" gives "Ajouter une cible : db1", while EDIT_TARGET ends at the
   * colon. The password rules of 5 to 30 characters and one digit are written into the text as
   * fixed words.
   */
  static final Object[][] contents = {

        {"AGENT_HEADER", "Agent : {0}"},
        {"AGENT_HEADER_2" , "Cibles surveillées par l'agent"},
        {"AGENT_HELPER_TEXT" , "Il s'agit des cibles actuellement surveillées par cet agent. Si nécessaire, vous pouvez ajouter d'autres cibles via le bouton Ajouter. Vous pouvez interrompre la surveillance lors des périodes d'inactivité programmées en coupant la notification des cibles durant la maintenance." },
        {"GENERAL" , "Général"},
        {"METRIC_COLLECTIONS" , "Collectes de mesures"},
        {"HOST_ADDRESS" , "Adresse de l'hôte"},
        {"AGENT_VERSION" , "Version de l'agent"},
        {"INSTALL_LOCATION" , "Lieu d'installation"},
        {"LAST_STARTED" , "Dernier démarrage"},
        {"REP_LOCATION" , "Emplacement du référentiel"},
        {"REP_PORT" , "Port du référentiel"},
        {"DISCOVERY_RESULT" , "Résultat du repérage"},
        {"TOTAL_TARGETS" , "Nombre total de cibles"},
        {"TOTAL_METRICS" , "Nombre total de mesures"},
        {"LAST_SUC_TRANSFER" , "Dernier transfert réussi"},
        {"LAST_TRANSFER_ATTEMPTED" , "Dernier transfert tenté"},
        {"FILES_TO_TRANSFER" , "Nombre de fichiers en attente de transfert"},
        {"TRANSFER_NOW_BTN" , "Transférer maintenant"},
        {"ADD_TARGET_BTN" , "Ajouter"},
        {"NAME" , "Nom"},
        {"TYPE" , "Type"},
        {"CURRENT_BLACKOUT" , "La coupure est-elle en cours ?"},
        {"IMMEDIATE_BLACKOUT" , "Coupure immédiate"},
        {"REVERT" , "Rétablir"},
        {"APPLY" , "Appliquer"},
        {"BLACKOUTS" , "Coupures de notification"},
        {"EDIT" , "Modifier"},
        {"REMOVE" , "Enlever"},
        {"KEYCOL_PAGE_HELPER_TEXT" , "Pour cette mesure, vous pouvez indiquer plusieurs conditions et les seuils correspondants, pour lesquelles vous serez averti."},
        {"UNREPORTED_TARGETS" , "Cibles inaccessibles"},
        {"UNREPORTED_TIP_TEXT" , "Les cibles suivantes ne sont pas accessibles car des propriétés de cibles requises n'ont pas été indiquées. Pour résoudre ce problème, sélectionnez la cible souhaitée, puis cliquez sur Modifier pour afficher la page Propriétés de la cible."},
        {"NO_TARGETS" , "Aucune cible définie"},
        {"BLACKOUT_HEADER" , "Coupures de notification programmées : {0}"},
        {"BLACKOUT_HELPER_TEXT" , "Il s'agit des coupures programmées définies sur cette cible. Aucune alerte n'est générée pour les cibles auxquelles s'applique une coupure."},
        {"CREATE" , "Créer"},
        {"OK" , "OK"},
        {"DESCRIPTION" , "Description"},
        {"IN_EFFECT" , "En vigueur ?"},
        {"SCHEDULE" , "Programmer"},
        {"FINISH_BTN" , "Fin"},
        {"VALUE" , "Valeur"},
        {"PROERPTY_PAGE_HELPER_TEXT" , "Les propriétés de la cible déterminent la manière dont l'agent accède à cette cible pour obtenir les mesures qu'il surveillera."},
        {"METRIC_HELPER_TEXT" , "Ces mesures permettent de surveiller les conditions lorsqu'elles atteignent leur seuil critique et leur seuil d'avertissement. Lorsque ces seuils sont atteints, des alertes sont générées. Vous pouvez modifier les conditions et les seuils par défaut, si nécessaire."},
        {"METRIC_HELPER_TEXT1" , "Ces mesures sont évaluées périodiquement pour générer les statistiques de performances et/ou de disponibilité de votre cible. Vous pouvez personnaliser la fréquence d'interrogation comme vous le souhaitez."},
        {"METRIC_CATEGORY" , "Catégorie de mesures"},
        {"INTERVAL_SCHEDULE" , "Intervalle - Programmation"},
        {"METRIC_NAME" , "Nom de la mesure"},
        {"COMPARISON_OP" , "Opérateur de comparaison"},
        {"WARNING_THRESHOLD" , "Seuil d'avertissement"},
        {"CRITICAL_THRESHOLD" , "Seuil critique"},
        {"OCCUR_ALERT" , "Occurrences précédant l'alerte"},
        {"FIXIT_JOB" , "Travail de correction"},
        {"FIXIT_JOB_FOR" , "Travail de correction pour"},
        {"FIXIT_JOB_NONE" , "Aucun"},
        {"FIXIT_JOB_SET" , "Définir"},
        {"METRIC_MATCHES" ,  "Correspond à"},
        {"METRIC_CONTAINS" , "Contient"},
        {"METRIC_MULTI_ALERT" , "Plusieurs alertes définies"},
        {"METRIC_NO_ALERT" , "Aucune alerte définie"},
        {"NO_METRICS_DEFINED" , "Aucune mesure définie"},
        {"METRIC" , "Mesure"},
        {"EDIT_TARGET_BTN" , "Modifier la cible"},
        {"TARGET_WIZARD_1","Général"},
        {"TARGET_WIZARD_2","Propriétés"},
        {"TARGET_WIZARD_4","Détails des mesures"},
        {"ADD_TARGET",  "Ajouter une cible : "},
        {"EDIT_TARGET",  "Modifier une cible :"},
        {"TARGET_NAME",  "Nom"},
        {"TARGET_TYPE",  "Type"},
        {"TARGET_INFO_HELPER", "Entrez un nom identifiant cette cible de façon unique. Le même type de cible ne peut pas contenir de noms de cible en double."},
        {"CANCEL", "Annuler"},
        {"START_TIME" , "Heure de début"},
        {"START_TIP" , "L'heure de début doit être indiquée à l'aide du fuseau horaire de l'agent."},
        {"CURRENT_TIME" , "Heure actuelle"},
        {"SPECIFIC_TIME" , "A une heure donnée"},
        {"DATE" , "Date : "}, {"TIME" , "Heure : "},
        {"FREQUENCY" , "Fréquence"},
        {"ON_INTERVAL" , "Par intervalles"},
        {"MINUTES", "Minutes"},
        {"HOURS" , "Heures"},
        {"DAYS" , "Jours"},
        {"WEEKLY" , "Hebdomadaire"},
        {"DAYS_OF_WEEK" , "Jour(s) de la semaine :"},
        {"MONTHLY" , "Mensuel"},
        {"DAYS_OF_MONTH" , "Jour(s) du mois :"},
        {"DAYS_TIP" , "Entrez les jours séparés par une virgule. Utilisez LAST pour le dernier jour du mois. Exemple : 1,4,LAST"},
        {"SUN" , "Dimanche"}, {"MON" , "Lundi"},
        {"TUE" , "Mardi"}, {"WED" , "Mercredi"},
        {"THUR" , "Jeudi"}, {"FRI" , "Vendredi"},
        {"SAT", "Samedi"},
        {"START_TIME_HELPER"  , "Indiquez l'heure de début des collectes de mesures."},
        {"FREQUENCY_HELPER" , "Indiquez la fréquence de collecte de la mesure."},
        {"NO_TABLE_MESSAGE_TEXT", "Par défaut, aucune mesure n'est configurée pour cette cible. Vous pouvez choisir le paramètre par défaut en cliquant sur le bouton \"Utiliser la valeur par défaut\"."},
        {"SET_FIXIT_JOB", "Définir un travail de correction"},
        {"ADD_ROW_BEFORE", "Ajouter une ligne avant"},
        {"ADD_ROW_AFTER", "Ajouter une ligne après"},
        {"REMOVE_ROW", "Enlever une ligne"},
        {"FIXIT_HELPER_TEXT", "Indiquez le travail de correction qui sera exécuté lorsque cette mesure atteindra le seuil critique ou le seuil d'avertissement."},
        {"OS_COMMAND", "Commande du système d'exploitation"},
        {"DELETE" , "Supprimer"},
        {"DATE_FORMAT" , "Exemple : "},
        {"TIME_FORMAT" , "Exemple : "},
        {"PASSWORD" , "Mot de passe"},
        {"CONFIRM_PASSWORD" , "Confirmer le mot de passe"},
        {"PASSWORD_IS_EMPTY" , "Vous n'avez saisi aucun mot de passe"},
        {"ENTER_NON_EMPTY_PASSWORD" , "Entrez à nouveau un mot de passe."},
        {"PASSWORD_IS_TOO_LONG" , "Le mot de passe est trop long. Il ne doit pas dépasser 30 caractères."},
        {"ENTER_PASSWORD_30_CHARS_LONG" , "Entrez un mot de passe ne dépassant pas 30 caractères"},
        {"PASSWORD_IS_TOO_SHORT" , "Le mot de passe est trop court."},
        {"ENTER_PASSWORD_5_CHARS_LONG" , "Entrez un mot de passe comprenant au moins 5 caractères."},
        {"PASSWORDS_DONT_MATCH" , "Non-concordance entre le mot de passe et le mot de passe de confirmation. Resaisissez-les pour confirmer votre mot de passe."},
        {"CONFIRM_YOUR_PASSWORD_AGAIN" , "Confirmez à nouveau votre mot de passe"},
        {"PASSWORD_DOESNT_CONTAIN_NUMBERS" , "Le mot de passe ne contient aucun chiffre."},
        {"ENTER_PASSWORD_CONTAINS_NUMBER" , "Entrez un mot de passe contenant au moins 1 chiffre."},
        {"YOUR_PASSWORD_CHANGED" , "Votre mot de passe a été changé."},
        {"CHANGE_PASSWORD" , "Changer de mot de passe"},
        {"INSTRUCTIONAL_CHANGE_PWD" , "Entrez et confirmez le nouveau mot de passe de l'utilisateur ias_admin. "},
        {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO" , "Le mot de passe doit comprendre entre 5 et 30 caractères, dont au moins un chiffre."}
  };
}
