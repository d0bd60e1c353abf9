/*
 * Provides the French message strings for the notification pages: notification methods, user
 * preferences, notification rules, notification schedules and the texts used when sending
 * notifications. A single ListResourceBundle subclass returns one static table of key and value
 * pairs from getContents. ListResourceBundle reads that table the first time a key is looked up
 * and indexes it by key. After that, getString or getObject on the bundle returns the French text
 * for a key. Entries that contain {n} placeholders are MessageFormat patterns: the caller fills
 * them in after fetching the text.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _fr suffix when the requested locale is French,
 * for the base name oracle.sysman.resources.NotifMsg. getBundle links each bundle to a parent for
 * the same base name. When a key is missing from this table, the lookup moves on to the parent, if
 * one was loaded. A key absent from every bundle in the chain makes getString throw
 * MissingResourceException rather than return null. So a new key belongs in this table, and in
 * every other locale's table for the same base name, or French pages depend on the parent's text.
 */
public class NotifMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method once per bundle instance, when it builds its lookup map
   * on the first handleGetObject or getKeys call. It copies every pair into that map then. The
   * method hands back the shared static array itself, not a copy. Any change a caller makes to its
   * rows is seen by every later call and by every bundle instance that loads afterwards.
   */
  public Object[][] getContents()
  {
    // Returning the same static field on every call means that building the array costs nothing
    // beyond class initialisation. Each bundle instance still builds its own lookup map from the
    // array, while the strings themselves are created only once.
    return contents;
  }

  static final Object[][] contents =
  {

//=============================================================================
// The strings in this file are organized in the following categories:
//
// COMMON MESSAGES
// USER PREFERENCES PAGES MESSAGES
// TEST STRINGS FOR RACF SETUP PAGES
// NOTIFICATION RULES MESSAGES
// NOTIFICATION RULE CREATE/EDIT MESSAGES
// NOTIFICATION SCHEDULE MESSAGES
// MESSAGE STRINGS USED IN NOTIFICATION SENDING
//
//=============================================================================


/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                        COMMON MESSAGES                              //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  //------ Labels ------
  { "NOTIF_DEVICES", "M\u00e9thodes de notification" },
  { "NOTIF_DEVICES_HEADER", "M\u00e9thodes de notification" },
  { "ADVANCED_NOTIF_METHODS", "M\u00e9thodes de notification avanc\u00e9es" },
  { "MAIL_SERVER_SETUP_HEADER", "Serveur d'email" },
  { "NOTIF_DEVICES_SETUP_HEADER", "Scripts et interruptions SNMP" },
  { "NOTIF_DEVICES_SETUP_HEADER_MSG",
    "Pour qu'Enterprise Manager puisse envoyer des notifications \u00E0 l'aide de commandes syst\u00E8me, de proc\u00E9dures PL/SQL ou d'interruptions SNMP, vous devez d'abord les d\u00E9finir en tant que m\u00E9thodes. Les administrateurs peuvent ensuite utiliser ces m\u00E9thodes dans les r\u00E8gles de notification." },
  { "NOTIF_DEVICES_RULE_CREATE_TIP_MSG",
    "N'oubliez pas de cr\u00E9er des r\u00E8gles de notification afin de pouvoir envoyer des notifications avec ces m\u00E9thodes." },
  { "NOTIF_DEVICES_HEADER_MSG",
    "Les m\u00E9thodes de notification vous permettent de d\u00E9finir d'une mani\u00E8re globale plusieurs m\u00E9canismes d'envoi de notifications (email, interruptions SNMP et/ou ex\u00E9cution de scripts personnalis\u00E9s). Lorsque vous avez d\u00E9fini ces m\u00E9thodes, vous pouvez les utiliser avec des r\u00E8gles de notification pour envoyer des notifications \u00E0 des administrateurs en cas d'alerte. Des r\u00E8gles de notification sont d\u00E9finies pour chaque administrateur en tant que pr\u00E9f\u00E9rence." },
  { "MAIL_SERVER_SETUP_HEADER_MSG","Pour qu'Enterprise Manager puisse envoyer des notifications par email \u00E0 l'aide des r\u00E8gles de notification, vous devez fournir les informations ci-dessous." },
  { "OUTGOING_MAIL_SERVER", "Serveur d'email sortant (SMTP)" },
  { "OUTGOING_MAIL_SERVER_ERR", "Le champ de nom du serveur d'email sortant est vide." },
  { "OUTGOING_MAIL_SERVER_ERR_ACTION", "Indiquez des noms de serveur, s\u00E9par\u00E9s par une virgule ou un espace." },
  { "OUTGOING_MAIL_SERVER_ERR_INVALID", "Le nom du serveur d'email sortant n'est pas valide." },
  { "OUTGOING_MAIL_SERVER_ERR_INVALID_ACTION", "Indiquez des noms de serveur, s\u00E9par\u00E9s par une virgule ou un espace." },
  { "IDENTIFY_SENDER", "Identifier l'exp\u00E9diteur en tant que" },
  { "IDENTIFY_SENDER_ERR", "Le champ de nom de l'exp\u00E9diteur de l'email est vide." },
  { "IDENTIFY_SENDER_ERR_ACTION", "Indiquez un nom d'exp\u00E9diteur." },
  { "SENDERS_MAIL_ADDRESS", "Adresse email de l'exp\u00E9diteur" },
  { "SENDERS_MAIL_ADDRESS_ERR", "L'adresse email de l'exp\u00E9diteur est vide." },
  { "SENDERS_MAIL_ADDRESS_ERR_ACTION", "Indiquez l'adresse email de l'exp\u00E9diteur." },
  { "TEST_MAIL_SERVERS", "Tester les serveurs d'email" },
  { "GATEWAY_TEST_MAIL_RECEIVED", "Vous devrez \u00E9galement v\u00E9rifier qu'un email de test a \u00E9t\u00E9 re\u00E7u par " },
  { "TEST_MAIL_RECEIVED", "Vous devrez \u00E9galement v\u00E9rifier qu'un email de test a \u00E9t\u00E9 re\u00E7u" },
  { "TEST_COMMAND", "Test - Commande OS" },
  { "TEST_PLSQL", "Test - Proc\u00E9dure PL/SQL" },
  { "TEST_SNMP", "Test - Interruption SNMP" },
  { "SNMP_DEVICE", "Interruption SNMP" },
  { "OS_COMMAND_DEVICE", "Commande OS" },
  { "PLSQL_DEVICE", "Proc\u00E9dure PL/SQL" },
  { "DEVICE_NAME", "Nom" },
  { "DEVICE_TYPE", "Type" },
  { "DEVICE_DESC", "Description" },
  { "OS_COMMAND_DEV_NAME", "Commande OS" },
  { "PLSQL_DEV_NAME", "Proc\u00E9dure PL/SQL" },
  { "SNMP_DEV_NAME", "Nom de l'h\u00F4te de l'interruption SNMP" },
  { "SNMP_PORT", "Port de l'h\u00F4te de l'interruption SNMP" },
  { "SNMP_COMMUNITY", "Communaut\u00E9 SNMP" },

  //------ Common Errors ------
  { "INTERNAL_ERR_MSG", "Erreur interne." },
  { "INSUFFICIENT_PRIV_ERR_MSG", "Privil\u00E8ges insuffisants. Le privil\u00E8ge {0} est requis pour acc\u00E9der \u00E0 ces donn\u00E9es." },

  //------ Inline Help ------
  { "GATEWAY_INLINE_HELP_MSG", "Indiquez des noms de serveur, s\u00E9par\u00E9s par une virgule ou un espace." },

  //------ Page Messages ------
  { "NO_DEVICES_FOUND_MSG", "Aucune m\u00E9thode de notification n'a \u00E9t\u00E9 trouv\u00E9e." },
  { "ERROR_OCCURRED_MSG", "Une erreur s'est produite." },
  { "CORRECT_ERRORS_MSG", "Corrigez les erreurs suivantes." },
  { "DEVICE_DOES_NOT_EXIST_ERR_MSG", "La m\u00E9thode de notification {0} n''existe pas" },
  { "NO_SUCH_RULES_DEFINED_MSG", "Ces r\u00E8gles de notification ne sont pas d\u00E9finies." },
  { "NO_METHODS_OR_RULES_MSG", "Aucune m\u00E9thode ou r\u00E8gle." },
  { "METHOD_NOT_USED", "Aucune r\u00E8gle de notification n'utilise cette m\u00E9thode." },
  { "UPDATE_SUCCEEDED_MSG", "Mise \u00E0 jour r\u00E9ussie." },
  { "UPDATE_FAILED_MSG", "Echec de la mise \u00E0 jour." },
  { "DELETE_NOTIF_DEVICE_DB_ERR", "Une erreur est survenue lors de la suppression de la m\u00E9thode de notification." },
  { "DELETE_NOTIF_DEVICE_SUCCESS_MSG", "Suppression de la m\u00E9thode de notification {0} r\u00E9ussie." },
  { "CREATE_NOTIF_DEVICE_SUCCESS_MSG", "Cr\u00E9ation de la m\u00E9thode de notification {0} r\u00E9ussie." },
  { "VIEW_NOTIF_DEVICE", "Visualiser la m\u00E9thode de notification : {0}" },
  { "VIEW_NOTIF_DEVICE_MSG", "Visualiser la m\u00E9thode de notification" },
  { "DELETE_NOTIF_DEVICE", "Supprimer la m\u00E9thode de notification {0}" },
  { "DELETE_NOTIF_DEVICE_CONF_MSG", "Vous avez choisi de supprimer la m\u00E9thode de notification {0}. Voulez-vous continuer ?" },
  { "DELETE_NOTIF_DEVICE_CONF_MSG_1", "Vous avez choisi de supprimer la m\u00E9thode de notification {0}. Cependant, les r\u00E8gles de notification suivantes utilisent encore cette m\u00E9thode." },
  { "DELETE_NOTIF_DEVICE_CONF_MSG_2", "Voulez-vous continuer ?" },
  { "DEVICE_NOTIF_RULE_LIST_MSG", "Liste des r\u00E8gles de notification utilisant cette m\u00E9thode" },

  { "CREATE_OS_COMMAND_DEVICE", "Ajouter une commande OS" },
  { "CREATE_OS_COMMAND_DEVICE_HDR_MSG", "D\u00E9finissez une nouvelle m\u00E9thode de notification \u00E0 l'aide d'une commande OS ou d'un script qui sera appel\u00E9 dans les r\u00E8gles de notification." },
  { "EDIT_OS_COMMAND_DEVICE", "Modifier la commande OS {0}" },
  { "EDIT_OS_COMMAND_DEVICE_HDR_MSG", "Modifiez la m\u00E9thode de notification \u00E0 l'aide d'une commande OS ou d'un script qui sera appel\u00E9 dans les r\u00E8gles de notification." },

  { "CREATE_PLSQL_PROC_DEVICE", "Ajouter une proc\u00E9dure PL/SQL" },
  { "CREATE_PLSQL_PROC_DEVICE_HDR_MSG", "D\u00E9finissez une nouvelle m\u00E9thode de notification \u00E0 l'aide d'une proc\u00E9dure PL/SQL qui sera appel\u00E9e dans les r\u00E8gles de notification." },
  { "EDIT_PLSQL_PROC_DEVICE", "Modifier la proc\u00E9dure PL/SQL : {0}" },
  { "EDIT_PLSQL_PROC_DEVICE_HDR_MSG", "Modifiez la m\u00E9thode de notification \u00E0 l'aide d'une proc\u00E9dure PL/SQL qui sera appel\u00E9e dans les r\u00E8gles de notification." },

  { "CREATE_SNMP_DEVICE", "Ajouter une interruption SNMP" },
  { "CREATE_SNMP_DEVICE_HDR_MSG", "D\u00E9finissez une nouvelle m\u00E9thode de notification afin que des interruptions SNMP puissent \u00EAtre envoy\u00E9es \u00E0 l'aide de r\u00E8gles de notification." },
  { "EDIT_SNMP_DEVICE", "Modifier l''interruption SNMP {0}" },
  { "EDIT_SNMP_DEVICE_HDR_MSG", "Modifiez la m\u00E9thode de notification afin que des interruptions SNMP puissent \u00EAtre envoy\u00E9es \u00E0 l'aide de r\u00E8gles de notification." },
  
  { "DEVICE_NAME_ERR", "Champ de nom vide." },
  { "DEVICE_NAME_DUP_ERR", "Nom en double." },
  { "DEVICE_NAME_ERR_ACTION", "Indiquez un nom." },
  { "DEVICE_NAME_DUP_ERR_ACTION", "Indiquez un nom unique." },
  { "DEVICE_NAME_INVALID_ERR", "Nom non valide." },
  { "DEVICE_NAME_INVALID_ERR_ACTION", "Indiquez un nom valide." },
  { "OS_COMMAND_SETUP_PAGE_TIP_MSG", "Les informations de gravit\u00E9 des mesures seront transmises \u00E0 votre commande. Pour plus d'informations, reportez-vous \u00E0 l'aide." },
  { "PLSQL_SETUP_PAGE_TIP_MSG", "Les informations de gravit\u00E9 des mesures seront transmises \u00E0 votre proc\u00E9dure. Pour plus de d\u00E9tails, reportez-vous \u00E0 l'aide." },
  { "SNMP_SETUP_PAGE_TIP_MSG", "Les informations de gravit\u00E9 des mesures seront transmises \u00E0 l'interruption SNMP sous la forme d'une ligne de message. Pour plus de d\u00E9tails, reportez-vous \u00E0 l'aide." },
  { "OS_COMMAND_NAME_ERR", "Le champ de nom de la commande OS est vide." },
  { "OS_COMMAND_NAME_ERR_ACTION", "Entrez un nom complet qualifi\u00E9 de commande ou de script (exemple : /bin/perl /u1/bin/myscript.pl)." },
  { "OS_COMMAND_NAME_INLINE_MSG", "Entrez un nom complet qualifi\u00E9 de commande ou de script (exemple : /bin/perl /u1/bin/myscript.pl). Cette commande OS doit \u00EAtre localis\u00E9e sur tous les h\u00F4tes OMS." },
  { "OS_COMMAND_PARSING_ERR", "Impossible d'analyser la commande OS." },
  { "OS_COMMAND_PARSING_ERR_ACTION", "Entrez un nom complet qualifi\u00E9 de commande ou de script (exemple : /bin/perl /u1/bin/myscript.pl). Utilisez des guillemets pour les commandes ou les param\u00E8tres contenant des espaces." },
  { "PLSQL_PROCEDURE_ERR", "Le champ de nom de la proc\u00E9dure PL/SQL est vide." },
  { "PLSQL_PROCEDURE_ERR_ACTION", "Entrez un nom complet qualifi\u00E9 de proc\u00E9dure (exemple : SCOTT.PKGNAME.PROCNAME). Cette proc\u00E9dure PL/SQL doit figurer dans la base de donn\u00E9es du r\u00E9f\u00E9rentiel." },
  { "PLSQL_PROCEDURE_INLINE_MSG", "Entrez un nom complet qualifi\u00E9 de proc\u00E9dure (exemple : SCOTT.PKGNAME.PROCNAME). Cette proc\u00E9dure PL/SQL doit figurer dans la base de donn\u00E9es du r\u00E9f\u00E9rentiel."},
  { "SNMP_HOST_ERR", "Le champ de nom d'h\u00F4te pour l'interruption SNMP est vide." },
  { "SNMP_HOST_ERR_ACTION", "Indiquez le nom d'h\u00F4te pour l'interruption SNMP." },
  { "SNMP_PORT_ERR", "Le port d'h\u00F4te pour l'interruption SNMP n'est pas valide." },
  { "SNMP_PORT_ERR_ACTION", "Indiquez un port valide." },
  { "SNMP_PORT_INLINE_MSG", "Si vous laissez le champ vide, le port par d\u00E9faut (162) sera utilis\u00E9." },
  { "SNMP_COMMUNITY_ERR", "Le champ de communaut\u00E9 SNMP est vide." },
  { "SNMP_COMMUNITY_ERR_ACTION", "Indiquez une communaut\u00E9 SNMP." },
  { "SNMP_COMMUNITY_INLINE_MSG", "Si vous laissez le champ vide, la communaut\u00E9 par d\u00E9faut (public) sera utilis\u00E9e." },


/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                        USER PREFERENCES PAGES MESSAGES              //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  //------ Properties Page -----
  { "GENERAL_HDR", "G\u00E9n\u00E9ral" },
  { "GENERAL_HDR_MSG", "Pour modifier votre mot de passe, indiquez un nouveau mot de passe et confirmez-le." },
  { "REP_CONNECT_USER_HDR_MSG", "La modification du mot de passe de l'utilisateur SYSMAN requiert une op\u00E9ration sp\u00E9ciale d\u00E9crite dans le manuel Oracle Enterprise Manager Advanced Configuration." },
  { "EMAIL_HDR_MSG",
    "Ces adresses servent \u00E0 vous envoyer des notifications. Vous pouvez fournir plusieurs adresses, si vous souhaitez \u00EAtre averti de diff\u00E9rentes mani\u00E8res, et pr\u00E9ciser le format \u00E0 utiliser pour chaque adresse. Par la suite, vous devrez d\u00E9finir une programmation des notifications, afin que les notifications puissent vous parvenir par email." },
  { "ADD_EMAIL_MSG", "Cliquez sur Appliquer pour que les modifications soient d\u00E9finitives." },
  { "REMOVE_EMAIL_MSG", "Cliquez sur Appliquer pour que les modifications soient d\u00E9finitives." },

  //------ Labels ------
  { "ADMINISTRATOR_NAME", "Administrateur" },
  { "PASSWORD",  "Mot de passe" },
  { "CONFIRM_PASSWORD",  "Confirmer le mot de passe" },
  { "EMAIL_ADDRESS", "Adresse email" },
  { "TEST_EMAILS", "Test" },

  //------ Page Messages ------
  { "PASSWORD_EMPTY_ERR", "Le champ de mot de passe est vide." },
  { "PASSWORD_EMPTY_ERR_ACTION", "Entrez un mot de passe." },
  { "PASSWORD_INVALID_ERR", "Le mot de passe n'est pas valide." },
  { "PASSWORD_INVALID_ERR_ACTION", "Entrez un mot de passe valide." },
  { "PASSWORD_TOO_LONG_ERR", "Le mot de passe est trop long." },
  { "PASSWORD_TOO_LONG_ERR_ACTION", "Le mot de passe est trop long. Choisissez un mot de passe ne d\u00E9passant pas 30 caract\u00E8res." },
  { "CONFIRM_PASSWORD_ERR", "Le mot de passe et la saisie de confirmation sont diff\u00E9rents." },
  { "CONFIRM_PASSWORD_ERR_ACTION", "Le mot de passe et la saisie de confirmation sont diff\u00E9rents." },
  { "EMAIL_ADDRESS_ERR", "L'adresse email n'est pas valide." },
  { "EMAIL_ADDRESS_ERR_ACTION", "Indiquez des adresses email, s\u00E9par\u00E9es par une virgule ou un espace." },

  //------ Inline Help ------
  { "EMAIL_ADDRESS_INLINE_MSG",  "Indiquez des adresses email, s\u00E9par\u00E9es par une virgule ou un espace." },

  //------ Page Messages ------
  { "PREF_DATA_UPDATED_MSG", "Vos donn\u00E9es de pr\u00E9f\u00E9rences ont \u00E9t\u00E9 mises \u00E0 jour." },
  { "GATEWAY_NOT_SETUP_MSG", " La passerelle d'email n'a pas \u00E9t\u00E9 configur\u00E9e. Vous ne recevrez donc aucune notification m\u00EAme si votre adresse email est configur\u00E9e. Le superadministrateur d'Enterprise Manager doit d'abord configurer la passerelle d'email." },
  { "GATEWAY_SETUP_MSG", "Pour que des notifications par email puissent \u00EAtre envoy\u00E9es, le superadministrateur doit configurer un serveur d'email sortant (SMTP) dans Enterprise Manager." },



/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                        NOTIFICATION RULES MESSAGES                 //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  //------ Labels ------
  { "NOTIF_RULES_HDR", "R\u00E8gles de notification" },
  { "NOTIF_RULES_HDR_MSG", "Les r\u00E8gles de notification vous permettent de choisir les cibles et les conditions pour lesquelles vous souhaitez recevoir des notifications d'Enterprise Manager. Ces notifications peuvent vous parvenir par email, par interruption SNMP et via l'ex\u00E9cution de scripts personnalis\u00E9s." },
  { "MY_NOTIF_RULES_HDR", "Mes r\u00E8gles de notification" },
  { "MY_NOTIF_RULES_HDR_MSG", "Les r\u00E8gles de notification vous permettent de choisir les cibles et les conditions pour lesquelles vous souhaitez recevoir des notifications d'Enterprise Manager. Ces notifications peuvent vous parvenir par email, par interruption SNMP et via l'ex\u00E9cution de scripts personnalis\u00E9s." },
  { "PUBLIC_NOTIF_RULES_HDR", "R\u00E8gles de notification publiques" },
  { "PUBLIC_NOTIF_RULES_HDR_MSG", "A partir de cette page, vous pouvez afficher les r\u00E8gles publiques cr\u00E9\u00E9es par d'autres utilisateurs." },
  { "NOTIFICATION_RULE", "R\u00E8gle de notification" },
  { "RULE_NAME", "Nom" },
  { "RULE_OWNER", "Propri\u00E9taire" },
  { "NOTIF_RULE_NAME", "Nom de la r\u00E8gle" },
  { "NOTIF_RULE_OWNER", "Propri\u00E9taire de la r\u00E8gle" },
  { "RULE_DESCRIPTION", "Description" },
  { "RULE_PUBLIC", "Publique" },
  { "RULE_DEVICES", "M\u00E9thodes" },

  //------ Page Messages ------
  { "NO_NOTIF_RULES_DEFINED_MSG", "Aucune r\u00E8gle de notification n'est d\u00E9finie." },
  { "NO_PUBLIC_NOTIF_RULES_DEFINED_MSG", "Aucune r\u00E8gle de notification publique n'est d\u00E9finie." },


/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                      NOTIFICATION RULE CREATE/EDIT MESSAGES         //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  //------ Labels ------
  { "PROPERTIES", "Propri\u00E9t\u00E9s" },
  { "TARGETS", "Cibles" },
  { "AVAILABILITY_STATES", "Disponibilit\u00E9" },
  { "METRIC", "Mesure" },
  { "METRICS", "Mesures" },
  { "INDEXES", "Objets" },
  { "STATUS", "Statut" },
  { "SEVERITY_STATES", "Etats de gravit\u00E9"},
  { "ACTIONS", "Actions" },
  { "METHODS", "M\u00E9thodes" },
  { "REVIEW", "R\u00E9capitulatif" },

  //------ Wizard Step Wrapper Labels (Titles) ------
  { "CREATE_NOTIF_RULE_HDR", "Cr\u00E9er la r\u00E8gle de notification {0}" },
  { "EDIT_NOTIF_RULE_HDR", "Modifier la r\u00E8gle de notification {0} : {1}" },
  { "VIEW_NOTIF_RULE_HDR", "Visualiser la r\u00E8gle de notification : {0}" },
  { "VIEW_NOTIF_RULE_MSG", "Visualiser la r\u00E8gle de notification" },
  { "SPECIFY_NOTIF_RULE_PROP", "Indiquez les propri\u00E9t\u00E9s de la r\u00E8gle de notification." },

  //------ Properties Step ------
  { "MAKE_PUBLIC", "Rendre public" },
  { "TARGET_TYPE", "Type de cible" },
  { "ALLOW_ADMIN_TO_RECEIVE_EMAIL", "Permet \u00E0 d'autres administrateurs d'indiquer ult\u00E9rieurement qu'ils souhaitent recevoir un email pour cette r\u00E8gle." },
  { "SELECT_TARGET_TYPE", "S\u00E9lectionnez le type de cible auquel cette r\u00E8gle s'applique." },

  //------ Targets Step ------
  { "APPLY_RULE_TO_ALL_TARGETS",  "Appliquer la r\u00E8gle \u00E0 toutes les cibles du type s\u00E9lectionn\u00E9" },
  { "APPLY_RULE_TO_TARGETS_SPEC", "Appliquer la r\u00E8gle aux cibles indiqu\u00E9es" },
  { "SKIP_TARGETS_STEP_MSG", "Si vous s\u00E9lectionnez cette option, vous devrez ignorer l'\u00E9tape Cibles." },
  { "SELECT_TARGETS_FOR_RULE", "S\u00E9lectionnez les cibles pour lesquelles vous souhaitez recevoir une notification." },
  { "SELECT_AVAIL_STATES_FOR_RULE", "S\u00E9lectionnez les \u00E9tats de disponibilit\u00E9 pour lesquels vous souhaitez recevoir une notification. Vous serez averti du passage d'un autre \u00E9tat \u00E0 l'\u00E9tat s\u00E9lectionn\u00E9." },
  { "SELECT_TARGETS_FOR_RULE_NO_AVAIL_STATES", "S\u00E9lectionnez les cibles {0} pour lesquelles vous souhaitez recevoir des notifications." },
  { "NO_AVAIL_STATES_FOR_TARGET_TYPE", "Aucun \u00E9tat de disponibilit\u00E9 pour le type de cible {0}." },
  { "AVAILABLE_TARGETS", "Cibles disponibles" },
  { "SELECTED_TARGETS", "Cibles s\u00E9lectionn\u00E9es" },

  //------ Status Conditions Step ------
  { "SELECT_STATUS_COND_FOR_RULE", "S\u00E9lectionnez les mesures et les gravit\u00E9s pour lesquelles vous souhaitez recevoir des notifications." },
  { "CRITICAL", "Critique" },
  { "WARNING", "Avertissement" },
  { "ERROR", "Erreur" },
  { "CLEAR", "Effacer" },
  { "SEVERITY_STATES_MSG",  "S\u00E9lectionnez les \u00E9tats de gravit\u00E9 pour lesquels vous souhaitez recevoir une notification." },
  { "METRICS_MSG", "Les \u00E9tats de gravit\u00E9 s'appliquent \u00E0 toutes les mesures s\u00E9lectionn\u00E9es." },
  { "SKIP_INDEXES_TIP", "Vous ignorerez l'\u00E9tape Objets si aucune mesure s\u00E9lectionn\u00E9e ne peut contenir d'objets." },
  { "AVAILABLE_METRICS", "Mesures disponibles" },
  { "SELECTED_METRICS", "Mesures s\u00E9lectionn\u00E9es" },

  //------ Indexes Step ------
  { "ALL_METRIC_INDEXES",  "Tous les objets ({0})" },
  { "ALL_OBJECTS", "Tous les objets" },
  { "SELECT_INDEXES_FOR_RULE", "Les mesures pouvant contenir des objets sont r\u00E9pertori\u00E9es ici. S\u00E9lectionnez les objets pour lesquels vous souhaitez recevoir une notification." },
  { "SELECT_ACTIONS_FOR_RULE", "Indiquez les m\u00E9thodes de notification \u00E0 appeler quand la gravit\u00E9 de mesure indiqu\u00E9e est d\u00E9tect\u00E9e." },

  //------ Actions Step ------
  { "SEND_EMAIL_FOR_RULE", "M''envoyer un email pour la r\u00E8gle : {0}" },
  { "SEND_EMAIL_FOR_RULE_MSG", "Lorsque les conditions de cette r\u00E8gle se produisent, un email vous est envoy\u00E9 en fonction de la programmation des notifications." },
  { "EMAIL", "Notification par email" },
  { "SEND_ME_EMAIL",  "M'envoyer un email" },
  { "SEND_ME_EMAIL_MSG",  "Les emails seront envoy\u00E9s aux heures indiqu\u00E9es dans la programmation des notifications." },
  { "SEND_EMAIL_MSG",  "Les administrateurs suivants seront avertis par email en fonction de la programmation des notifications." },
  { "NO_ME_EMAIL_MSG", "Aucune adresse email trouv\u00E9e. Les emails ne seront pas envoy\u00E9s. Vous pouvez ajouter des adresses email ult\u00E9rieurement sur la page G\u00E9n\u00E9ral et modifier cette r\u00E8gle pour que des emails soient envoy\u00E9s." },
  { "SPECIFY_EMAIL_ADDRESSES_MSG", "Indiquez les adresses email (s\u00E9par\u00E9es par une virgule) auxquelles des notifications seront envoy\u00E9es. Chacun des autres administrateurs peut choisir de recevoir un email pour cette r\u00E8gle et peut indiquer sa propre adresse email" },
  { "SPECIFY_EMAIL_ADDRESSES_SHORT_MSG", "Indiquez les adresses email auxquelles des notifications seront envoy\u00E9es pour cette r\u00E8gle." },
  { "MULTIPLE_EMAIL_ADDRESSES_MSG",  "La modification de cette adresse n'entra\u00EEne pas le changement de votre adresse email dans les pr\u00E9f\u00E9rences de votre compte Enterprise Manager." },
  { "AVAILABLE_DEVICES",  "M\u00E9thodes disponibles" },
  { "SELECTED_DEVICES", "M\u00E9thodes s\u00E9lectionn\u00E9es" },

  //------ Page Messages ------
  { "RULE_NAME_EMPTY_ERR", "Le champ de nom de la r\u00E8gle est vide." },
  { "RULE_NAME_EMPTY_ERR_ACTION", "Entrez un nom de r\u00E8gle valide." },
  { "RULE_NAME_DUPLICATE_ERR", "Le nom de la r\u00E8gle est en double." },
  { "RULE_NAME_DUPLICATE_ERR_ACTION", "Entrez un nom de r\u00E8gle unique." },
  { "TARGET_TYPE_EMPTY_ERR", "Aucun type de cible s\u00E9lectionn\u00E9" },
  { "TARGET_TYPE_EMPTY_ERR_ACTION", "S\u00E9lectionnez un type de cible valide." },
  { "TARGETS_EMPTY_ERR", "Aucune cible s\u00E9lectionn\u00E9e" },
  { "TARGETS_EMPTY_ERR_ACTION", "S\u00E9lectionnez au moins une cible." },
  { "STATUS_CONDITIONS_EMPTY_ERR", "Aucun \u00E9tat de gravit\u00E9 s\u00E9lectionn\u00E9" },
  { "STATUS_CONDITIONS_EMPTY_ERR_LONG", "Aucun \u00E9tat de gravit\u00E9 s\u00E9lectionn\u00E9. Vous devez en choisir au moins un car aucun \u00E9tat de disponibilit\u00E9 n'a \u00E9t\u00E9 s\u00E9lectionn\u00E9." },
  { "STATUS_CONDITIONS_EMPTY_ERR_ACTION", "S\u00E9lectionnez au moins un \u00E9tat de gravit\u00E9." },
  { "METRICS_EMPTY_ERR", "Aucune mesure s\u00E9lectionn\u00E9e" },
  { "METRICS_EMPTY_ERR_LONG", "Aucune mesure s\u00E9lectionn\u00E9e. Vous devez en choisir au moins une car aucun \u00E9tat de disponibilit\u00E9 n'a \u00E9t\u00E9 s\u00E9lectionn\u00E9." },
  { "METRICS_EMPTY_ERR_ACTION", "S\u00E9lectionnez au moins une mesure." },
  { "INDEXES_EMPTY_ERR", "Aucun objet s\u00E9lectionn\u00E9" },
  { "INDEXES_EMPTY_ERR_ACTION", "Choisissez au moins un objet si le bouton d'option S\u00E9lectionner est s\u00E9lectionn\u00E9. Pour obtenir une notification portant sur tous les objets, choisissez le bouton d'option Tous les objets. Pour ne recevoir aucune notification sur une mesure, acc\u00E9dez \u00E0 la page pr\u00E9c\u00E9dente et enlevez cette mesure." },
  { "EMAIL_ADDRESS_EMPTY_ERR", "Aucune adresse email sp\u00E9cifi\u00E9e" },
  { "EMAIL_ADDRESS_EMPTY_ERR_ACTION", "Indiquez les adresses email auxquelles des notifications seront envoy\u00E9es." },

  //------ Master Page Window Labels ------
  { "CREATE_EDIT_NOTIF_RULE", "Cr\u00E9er/Modifier une r\u00E8gle de notification" },
  { "CONFIGURE_DEVICES", "Configurer" },

  //------ Master Page Messages ------
  { "CREATE_RULE_DB_ERR", "Une erreur est survenue lors de la cr\u00E9ation de la r\u00E8gle de notification" },
  { "EDIT_RULE_DB_ERR", "Une erreur est survenue lors de la modification de la r\u00E8gle de notification" },
  { "VIEW_RULE_DB_ERR", "Une erreur est survenue lors de l'affichage de la r\u00E8gle de notification" },
  { "DELETE_RULE_DB_ERR", "Une erreur est survenue lors de la suppression de la r\u00E8gle de notification" },
  { "UPDATE_RULE_OVERVIEW_DB_ERR", "Une erreur est survenue lors de la mise \u00E0 jour des donn\u00E9es d'aper\u00E7u des r\u00E8gles" },
  { "USER_DOES_NOT_EXIST_ERR_MSG", "L''utilisateur {0} n''existe pas" },
  { "RULE_DOES_NOT_EXIST_ERR_MSG", "La r\u00E8gle {0} n''existe pas" },
  { "USERS_DO_NOT_EXIST_ERR_MSG", "Certains utilisateurs n'existent pas" },
  { "RULES_DO_NOT_EXIST_ERR_MSG", "Certaines r\u00E8gles n'existent pas" },
  { "INVALID_RULE_DATA_ERR_MSG", "Donn\u00E9es de r\u00E8gle non valides" },
  { "NON_AVAIL_DEVICES_MSG",  "Les m\u00E9thodes de notification suivantes n''existent pas et ne seront donc pas associ\u00E9es \u00E0 la r\u00E8gle {0}" },

  //------ Miscellaneous Tags ------
  { "ALL_TARGETS_OF_TYPE", "Toutes les cibles de type " },
  { "ALL_TARGETS_OF_TYPE_MSG",  "Cette r\u00E8gle s''appliquera \u00E0 toutes les cibles de type {0}, y compris les nouvelles cibles de ce type qui seront ajout\u00E9es ult\u00E9rieurement. " },
  { "NO_EMAIL_NOTIFYEES_FOR_RULE", "Aucun email ne sera envoy\u00E9." },
  { "NO_NOTIF_DEVICES_FOR_RULE", "Aucune m\u00E9thode de notification avanc\u00E9e n'a \u00E9t\u00E9 affect\u00E9e \u00E0 cette r\u00E8gle." },

  //------ Rule Overview ------
  { "DELETE_RULE_CONF_MSG", "Vous avez choisi de supprimer la r\u00E8gle de notification {0}. Voulez-vous continuer ?" },
  { "DELETE_RULE_NO_PRIV_MSG", "Vous ne disposez pas des privil\u00E8ges n\u00E9cessaires pour supprimer la r\u00E8gle {0} de l''utilisateur {1}." },
  { "EDIT_RULE_NO_PRIV_MSG", "Vous ne disposez pas des privil\u00E8ges n\u00E9cessaires pour modifier la r\u00E8gle {0} de l''utilisateur {1}." },
  { "VIEW_RULE_DETAILS", "Visualiser les d\u00E9tails de la r\u00E8gle" },

  //------ Rule Config Page ------
  { "CONFIGURE_DEVICES_LBL", "Affecter des m\u00E9thodes" },
  { "CONFIGURE_DEVICES_HDR", "Affecter des m\u00E9thodes \u00E0 la r\u00E8gle : {0}" },

  //------ Page Messages ------
  { "CONFIG_RULE_DEVICES_DB_ERR", "Une erreur est survenue lors de la configuration des m\u00E9thodes." },

  //------ Cache Error Page ------
  { "CACHE_ERR_HEADER_MSG", "Erreur : donn\u00E9es en m\u00E9moire cache arriv\u00E9es \u00E0 expiration." },
  { "CACHE_ERR_MSG", "La page demand\u00E9e attend certaines informations en m\u00E9moire cache, qui ne sont pas disponibles actuellement. Les donn\u00E9es sont peut-\u00EAtre arriv\u00E9es \u00E0 expiration dans le cache en raison d'un manque d'activit\u00E9." },
  { "CACHE_ERR_CONTINUE_MSG", "Cliquez ici pour continuer." },

  //------ Assign Defs Page ------
  { "ASSIGN_DEVICES_TO_RULES", "Affecter des m\u00E9thodes \u00E0 plusieurs r\u00E8gles" },
  { "ASSIGN_DEVICE_TO_RULE", "Affecter une m\u00E9thode \u00E0 la r\u00E8gle" },
  { "ASSIGN_RULES_TO_DEVICES", "Affecter des r\u00E8gles aux m\u00E9thodes" },
  { "ASSIGN_RULE_TO_DEVICE", "Affecter une r\u00E8gle \u00E0 la m\u00E9thode" },
  { "ASSIGN_DEVICES_TO_RULES_HDR_MSG", "Cette page vous permet d'affecter des m\u00E9thodes de notification \u00E0 des r\u00E8gles sans avoir pour autant \u00E0 les modifier une par une. En cas de condition d'alerte, les m\u00E9thodes affect\u00E9es \u00E0 la r\u00E8gle concern\u00E9e seront appel\u00E9es."},
  { "ASSIGN_RULES_TO_DEVICES_HDR_MSG", "Vous pouvez associer \u00E0 chaque m\u00E9thode de notification (commande OS, proc\u00E9dure PL/SQL ou interruption SNMP) des r\u00E8gles de notification, qui utiliseront cette m\u00E9thode pour envoyer des notifications." },
  { "ALL_RULES", "Toutes les r\u00E8gles" },
  { "ALL_DEVICES", "Toutes les m\u00E9thodes" },
  { "VIEW_BY_DEVICE", "Par m\u00E9thode" },
  { "VIEW_BY_RULE", "Par r\u00E8gle" },

  //------ Page Messages ------
  { "ASSIGN_DEVICES_TO_RULES_DB_ERR", "Une erreur est survenue lors de l'affectation de m\u00E9thodes \u00E0 des r\u00E8gles." },
  { "ASSIGN_RULES_TO_DEVICES_DB_ERR", "Une erreur est survenue lors de l'affectation de r\u00E8gles \u00E0 des m\u00E9thodes." },
  { "ASSIGN_DEVICES_TO_RULES_ERR_MSG", "Les donn\u00E9es en m\u00E9moire cache requises pour la mise \u00E0 jour n'\u00E9taient pas disponibles." },
  { "ASSIGN_RULES_TO_DEVICES_ERR_MSG", "Les donn\u00E9es en m\u00E9moire cache requises pour la mise \u00E0 jour n'\u00E9taient pas disponibles." },
  { "NO_DEVICES_FOR_ASSIGN_ERR_MSG", "Les m\u00E9thodes suivantes ne sont plus disponibles : {0}. Leur mise \u00E0 jour n''a donc pas eu lieu."},
  { "NO_RULES_FOR_ASSIGN_ERR_MSG", "Les r\u00E8gles suivantes ne sont plus disponibles : {0}. Leur mise \u00E0 jour n''a donc pas eu lieu." },
  { "NO_USERS_FOR_ASSIGN_ERR_MSG", "Les utilisateurs suivants n''existent plus : {0}. Leur mise \u00E0 jour n''a donc pas eu lieu."},
  { "DATA_MODIFIED_MSG", "Les donn\u00E9es ont \u00E9t\u00E9 modifi\u00E9es. Voulez-vous mettre \u00E0 jour les modifications avant de continuer ?"},


/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                    TEST STRINGS FOR RACF SETUP PAGES                //
//                                                                     //
/////////////////////////////////////////////////////////////////////////


  //------ Test Return Codes (Titles) ------
  { "TEST_SUCCEEDED", "Test r\u00E9ussi" },
  { "TEST_FAILED", "Echec du test" },

  //------ Test Messages ------
  { "TEST_FAILED_MSG", "Echec du test : {0}" },
  { "TEST_FAILED_WITH_MSG", "Echec du test, avec un message" },
  { "TEST_RESULTS_MSG", "R\u00E9sultats du test" },
  { "TEST_METHOD_RESULTS_MSG", "Test {0} : R\u00E9sultats" },
  { "NO_GATEWAY_SPECIFIED", "Aucune passerelle n'a \u00E9t\u00E9 indiqu\u00E9e" },
  { "NO_PROGRAM_SPECIFIED", "Aucun programme n'a \u00E9t\u00E9 indiqu\u00E9" },
  { "NO_PLSQL_SPECIFIED", "Aucune proc\u00E9dure PL/SQL n'a \u00E9t\u00E9 indiqu\u00E9e" },
  { "NO_SNMP_HOST_SPECIFIED", "Aucun h\u00F4te SNMP n'a \u00E9t\u00E9 indiqu\u00E9" },
  { "NO_EMAIL_ADDRESS_SPECIFIED", "Aucune adresse email n'a \u00E9t\u00E9 indiqu\u00E9e" },


/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                      MESSAGE STRINGS USED IN NOTIFICATION SENDING   //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  //------ Target State Changes ------
  { "TARGET_UP",  "La cible est maintenant d\u00E9marr\u00E9e apr\u00E8s avoir \u00E9t\u00E9 arr\u00EAt\u00E9e."},
  { "TARGET_DOWN",  "La cible est arr\u00EAt\u00E9e." },
  { "TARGET_UNKNOWN", "Inconnu" },
  { "TARGET_UNMONITORED", "Non surveill\u00E9" },
  { "TARGET_UNREACHABLE_START", "L'agent est inaccessible en raison de probl\u00E8mes r\u00E9seau, ou de l'indisponibilit\u00E9 de l'agent ou de l'h\u00F4te. Impossible de d\u00E9terminer le statut de la cible." },
  { "TARGET_UNREACHABLE_END", "L'agent est d\u00E9sormais accessible. Le statut en cours de la cible sera inclus dans le message de notification. Apr\u00E8s r\u00E9ception d'un message Agent inaccessible, le seul moyen d'obtenir ce statut consiste \u00E0 cocher cette option." },
  { "TARGET_METRIC_ERROR_START", "Une erreur s'est produite lors de l'\u00E9valuation de la disponibilit\u00E9 des cibles." },
  { "TARGET_METRIC_ERROR_END", "L'erreur d\u00E9tect\u00E9e durant l'\u00E9valuation de la disponibilit\u00E9 des cibles a \u00E9t\u00E9 corrig\u00E9e." },
  { "TARGET_BLACKOUT_STARTED", "La p\u00E9riode de coupure de la cible a commenc\u00E9." },
  { "TARGET_BLACKOUT_ENDED", "La p\u00E9riode de coupure de la cible est termin\u00E9e." },

  //------ Target State Changes - Short Messages ------
  { "TARGET_UP_SHRT_MSG",  "D\u00E9marr\u00E9"},
  { "TARGET_DOWN_SHRT_MSG", "Arr\u00EAt\u00E9" },
  { "TARGET_UNREACHABLE_START_SHRT_MSG", "Agent inaccessible" },
  { "TARGET_UNREACHABLE_END_SHRT_MSG", "Inaccessibilit\u00E9 de l'agent r\u00E9solue" },
  { "TARGET_METRIC_ERROR_START_SHRT_MSG", "Erreur de mesure d\u00E9tect\u00E9e" },
  { "TARGET_METRIC_ERROR_END_SHRT_MSG", "Erreur de mesure r\u00E9solue" },
  { "TARGET_BLACKOUT_STARTED_SHRT_MSG", "D\u00E9but de la coupure" },
  { "TARGET_BLACKOUT_ENDED_SHRT_MSG", "Fin de la coupure" },

  //-- Miscellaneous Notification Messages
  { "AVAIL_STATES_TIP_MSG", "La seule m\u00E9thode permettant de recevoir le statut en cours d'une cible ayant eu l'\u00E9tat Inaccessible consiste \u00E0 cocher la case Inaccessibilit\u00E9 r\u00E9solue." },
  { "SELECTED_METRIC_SEVERITIES", "Gravit\u00E9s de mesure et mesures s\u00E9lectionn\u00E9es" },
  { "SELECTED_TARGET_AVAIL_STATES", "Cibles et \u00E9tats s\u00E9lectionn\u00E9s pour la disponibilit\u00E9 de la cible" },
  { "NO_METRICS_SELECTED", "Aucune mesure s\u00E9lectionn\u00E9e" },
  { "NOTIFICATION_RULE_NAME",  "Nom de la r\u00E8gle de notification (Propri\u00E9taire)" },
  { "NOTIFICATION_RULE_OWNER", "Propri\u00E9taire de la r\u00E8gle de notification" },
  { "NOTIF_METHOD_NAME", "Nom de la m\u00E9thode de notification" },
  { "NOTIF_METHOD_NAME_TYPE", "Nom de la m\u00E9thode de notification (Type)" },
  { "METHOD_NAME",  "Nom de la m\u00E9thode" },
  { "METHOD_TYPE", "Type de m\u00E9thode" },
  { "VIEW_RULE_HDR_MSG", "R\u00E9capitulatif du mode et de la date d'envoi de notifications pour cette r\u00E8gle par Enterprise Manager." },
  { "CHANGE_SSO_PASSWORD", "Modifier le mot de passe d'acc\u00E8s avec connexion unique (SSO)" },
  { "PASSWORD_IN_DIRECTORY", "Le mot de passe est mis \u00E0 jour dans Oracle Internet Directory." },

  
/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                        NOTIFICATION SCHEDULE MESSAGES               //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  //------ Labels ------
  { "NOTIFICATION_SCHEDULE", "Programmation des notifications" },
  { "VIEW_NOTIFICATION_SCHEDULE", "Visualiser la d\u00E9finition d'une programmation "},
  { "DEFINE_NOTIFICATION_SCHEDULE", "D\u00E9finir une programmation" },
  { "EDIT_NOTIFICATION_SCHEDULE", "Modifier la d\u00E9finition d'une programmation" },
  { "EDIT_SCHEDULE_TIME_PERIOD", "Modifier la d\u00E9finition d'une programmation : P\u00E9riode" },
  { "EDIT_SCHEDULE_EMAIL_ADDR", "Modifier la d\u00E9finition d'une programmation : Adresses email" },
  { "EDIT_SUSPENDED_NOTIF", "Modifier une notification suspendue" },
  { "SELECT_EMAIL_ADDRESS", "S\u00E9lectionner des adresses email" },
  { "EMAIL_ADDRESSES", "Adresses email" },
  { "NO_EMAIL_ADDRESSES", "Aucune adresse email" },
  { "CLICK_TO_SET_EMAIL_ADDRESSES", "Cliquez ici pour d\u00E9finir des adresses email." },
  { "SCHEDULE_NOT_DEFINED", "Programmation non d\u00E9finie" },
  { "SCHEDULE_NOT_DEFINED_MSG", "Cette programmation des notifications n'est pas d\u00E9finie pour cet utilisateur. Par cons\u00E9quent, il ne recevra aucune notification par email." },

  //-- Miscellaneous Notification Messages
  { "EDIT_SCHEDULE_MSG1", "Une programmation des notifications est une programmation permettant \u00E0 Enterprise Manager de d\u00E9terminer comment envoyer des notifications par email aux administrateurs. Chaque administrateur dispose d'une seule programmation des notifications. Si une alerte doit \u00EAtre envoy\u00E9e par email \u00E0 un administrateur, Enterprise Manager consulte la programmation des notifications de cet administrateur pour d\u00E9terminer l'adresse email \u00E0 utiliser."},
  { "EDIT_SCHEDULE_MSG2", "Dans une programmation des notifications, un administrateur peut sp\u00E9cifier diff\u00E9rentes adresses email, en fonction du jour de la semaine et de l'heure. Lors de l'envoi de notifications par email, Enterprise Manager utilisera les adresses email correspondant au jour et \u00E0 l'heure concern\u00E9s. Les p\u00E9riodes rest\u00E9es vides indiquent les moments o\u00F9 aucune notification ne doit \u00EAtre envoy\u00E9e par email. Une programmation des notifications r\u00E9p\u00E8te chaque intervalle sp\u00E9cifi\u00E9 dans sa d\u00E9finition." },
  { "EMPTY_START_DATE", "Date de d\u00E9but vide" },
  { "EMPTY_START_DATE_MSG", "La date de d\u00E9but est obligatoire si vous souhaitez remplacer la programmation existante." },
  { "INVALID_USER", "Utilisateur non valide" },
  { "INVALID_USER_MSG", "{0} n''est pas un utilisateur valide." },
  { "SUSPEND_NOTIFICATION", "Suspendre la notification" },
  { "EDIT", "Modifier" },
  { "CLEAR_BUTTON_TEXT", "Effacer" },
  { "CHANGE", "Changer" },
  { "USER", "Utilisateur" },
  { "VIEW_WEEK_CONTAINING", "Visualiser la semaine contenant" },
  { "VIEW", "Visualiser" },
  { "GO", "Ex\u00E9cuter" },
  { "CURRENT_WEEK", "Semaine en cours" },
  { "EDIT_EXISTING_SCHEDULE", "Modifier la programmation existante" },
  { "REPLACE_EXISTING_SCHEDULE", "Remplacer la programmation existante" },
  { "REPLACE_SCHEDULE_TIP", "Le travail en cours sera supprim\u00E9. Aucune notification ne vous sera envoy\u00E9e par email avant la date de d\u00E9but indiqu\u00E9e." },
  { "START_DATE", "Date de d\u00E9but" },
  { "END_DATE", "Date de fin" },
  { "DURATION", "Fr\u00E9quence de rotation" },
  { "SCHEDULE_START_DATE", "Date de d\u00E9but" },
  { "UPDATED_BY", "Mis \u00E0 jour par" },
  { "LAST_UPDATED", "Derni\u00E8re mise \u00E0 jour" },
  { "OWNER", "Propri\u00E9taire" },
  { "DATE", "Date" },
  { "DAY_OF_THE_WEEK", "Jour de la semaine" },
  { "DAYS_OF_WEEK", "Jours de la semaine" },
  { "TIME", "Heure" },
  { "SUSPENDED",  "Suspendue" },
  { "INVALID_SUSPENDED_NOTIF", "Dates non valides pour la notification suspendue" },
  { "INVALID_SUSPENDED_NOTIF_MSG", "Ces deux champs doivent \u00EAtre vides ou contenir des dates valides (la date de d\u00E9but ne peut pas \u00EAtre post\u00E9rieure \u00E0 la date de fin)." },
  { "WEEKS", "Semaines" },
  { "LABEL_1_WEEK", "1 semaine" },
  { "LABEL_N_WEEKS", "{0} semaines" },
  { "LABEL_WEEK_N", "Semaine {0}" },
  { "OPTIONAL_BATCH_FILL_IN", "Remplissage en batch facultatif" },
  { "BATCH_FILL_IN", "Remplissage en batch" },
  { "START_TIME", "Heure de d\u00E9but" },
  { "END_TIME", "Heure de fin" },
  { "AM", "AM" },
  { "PM", "PM" },
  { "INVALID_BATCH_FILL_IN", "S\u00E9lection non valide pour le remplissage par batch" },
  { "NO_DAYS_SELECTED_MSG", "Aucun jour s\u00E9lectionn\u00E9. Vous devez s\u00E9lectionner au moins un jour." },
  { "NO_WEEKS_SELECTED_MSG", "Aucune semaine s\u00E9lectionn\u00E9e. Vous devez s\u00E9lectionner au moins une semaine." },
  { "INVALID_TIME_MSG", "S\u00E9lection non valide pour l'heure de d\u00E9but et l'heure de fin. L'heure de d\u00E9but doit \u00EAtre ant\u00E9rieure \u00E0 l'heure de fin." },
  { "USER_NAME", "Nom utilisateur" },
  { "AT_TIMES", "aux horaires suivants :" },
  { "NO_EMAIL_ADDRESS_FOUND", "Aucune adresse email trouv\u00E9e" },
  { "NO_USER_FOUND", "Aucun utilisateur trouv\u00E9" },
  { "EXAMPLE_DATE", "Exemple : {0}" },
  { "DATE1_THROUGH_DATE2", "{0} via {1}" },
  { "TIME1_TO_TIME2", "{0} - {1}" },
  { "NONE", "Aucun" },
  { "TIME_12_AM", "00:00" },
  { "TIME_1_AM", "01:00" },
  { "TIME_2_AM", "02:00" },
  { "TIME_3_AM", "03:00" },
  { "TIME_4_AM", "04:00" },
  { "TIME_5_AM", "05:00" },
  { "TIME_6_AM", "06:00" },
  { "TIME_7_AM", "07:00" },
  { "TIME_8_AM", "08:00" },
  { "TIME_9_AM", "09:00" },
  { "TIME_10_AM", "10:00" },
  { "TIME_11_AM", "11:00" },
  { "TIME_12_PM", "12:00" },
  { "TIME_1_PM", "13:00" },
  { "TIME_2_PM", "14:00" },
  { "TIME_3_PM", "15:00" },
  { "TIME_4_PM", "16:00" },
  { "TIME_5_PM", "17:00" },
  { "TIME_6_PM", "18:00" },
  { "TIME_7_PM", "19:00" },
  { "TIME_8_PM", "20:00" },
  { "TIME_9_PM", "21:00" },
  { "TIME_10_PM", "22:00" },
  { "TIME_11_PM", "23:00" },
  { "MONDAY", "Lundi" },
  { "TUESDAY", "Mardi" },
  { "WEDNESDAY", "Mercredi" },
  { "THURSDAY", "Jeudi" },
  { "FRIDAY", "Vendredi" },
  { "SATURDAY", "Samedi" },
  { "SUNDAY", "Dimanche" },
  { "LEGEND_WITH_EMAIL", "indique les horaires avec les adresses email" },
  { "LEGEND_WITHOUT_EMAIL", "indique les horaires sans les adresses email" },
  { "LEGEND_SUSPENDED_NOTIF", "indique une notification suspendue" },
  { "NO_EMAIL_ERROR", "Aucune adresse email n''a \u00E9t\u00E9 d\u00E9finie pour l''utilisateur {0}. Impossible de modifier la programmation sans adresse email." },
  { "BATCH_FILLIN_TEXT", "Cliquez sur Remplissage en batch pour utiliser les m\u00EAmes adresses email aux heures, jours et semaines indiqu\u00E9s." },
  { "EDIT_SCHEDULE_DETAILS_TEXT", "Entrez des adresses email dans chaque horaire pour sp\u00E9cifier la mani\u00E8re dont vous souhaitez \u00EAtre averti. Pour remplir plusieurs horaires simultan\u00E9ment, utilisez l'option Remplissage en batch." },
  { "SCHEDULE_TEXT", "Vous devez configurer la programmation des notifications existante afin de recevoir des notifications par email pour les alertes. Pour chaque jour de la programmation, sp\u00E9cifiez les adresses email devant recevoir les notifications." },
  { "EMAIL_FORMAT_TEXT", "Pour obtenir un exemple de format de message, reportez-vous \u00E0 l'aide en ligne." },
  { "SUSPEND_NOTIF_TEXT", "Sp\u00E9cifiez les dates de d\u00E9but et de fin (incluses) entre lesquelles la notification sera suspendue. La notification fera l'objet d'une reprise apr\u00E8s la date de fin. Pour annuler la notification suspendue, effacez ces deux dates." },
  { "SCHEDULE_INFO_TEXT", "La programmation des notifications est une programmation de rotation qui est r\u00E9p\u00E9t\u00E9e en fonction de la fr\u00E9quence indiqu\u00E9e. Elle peut prendre effet imm\u00E9diatement ou \u00EAtre report\u00E9e \u00E0 une date de d\u00E9but ult\u00E9rieure. Aucune notification ne vous sera envoy\u00E9e avant la date de d\u00E9but."},
  { "SEARCH_AND_SELECT_USER", "Rechercher et s\u00E9lectionner un utilisateur" },
  { "INVALID_EMAILS_MSG" , "Certaines adresses email entr\u00E9es ne figurent pas dans la liste des adresses valides :" },
  { "INVALID_EMAILS_TEXT", "Adresses email non valides dans la programmation des notifications" },
  { "INVALID_EMAIL_ADDRESSES", "Adresses email non valides" },
  { "INVALID_EMAILS_ACTION_MSG", "Vous pouvez choisir de revenir \u00E0 la page Modifier la d\u00E9finition d'une programmation et de corriger les erreurs, ou d'ajouter ces adresses \u00E0 votre liste d'adresses email. Que souhaitez-vous faire ?" },
  { "PLUS_N_OTHERS", "Plus {0} autres" },
  { "RETURN_TO_EDITING", "Retour \u00E0 l'\u00E9dition" },
  { "ADD_TO_EMAIL_LIST", "Ajouter \u00E0 ma liste d'adresses email." },
  { "MESSAGE_FORMAT", "Format du message" },
  { "LONG_FORMAT", "Format long" },
  { "SHORT_FORMAT", "Format court" },



/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                        SEARCH AND SELECT OBJECTS                    //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  { "SEARCH_AND_SELECT_INDEXES", "Rechercher et s\u00E9lectionner des objets : {0}" },
  { "NO_INDEXES_FOUND", "Aucun objet trouv\u00E9" },
  { "NOT_APPLICABLE", "N/A" },
  { "NO_METRICS_HAVE_INDEXES", "Aucune mesure ne contient d'objet" },
  { "SELECT", "S\u00E9lectionner" },
  { "NO_METRICS_AVAILABLE", "Aucune mesure disponible" },



/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                        COMMAND, PL/SQL, SNMP STRINGS                //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  { "SNMP_TEST_MESSAGE", "Il s'agit d'un message de test d'Oracle Enterprise Manager. La r\u00E9ception de ce message indique que la configuration de votre console SNMP dans Enterprise Manager a r\u00E9ussi." },
  { "SNMP_SESSION_ERR", "Echec de la cr\u00E9ation de la session SNMP. " },
  { "SNMP_BADHOST_ERR", "Echec de la r\u00E9solution de l'h\u00F4te SNMP : " },
  { "SNMP_TRAP_ERR", "Echec de l'envoi de l'interruption SNMP. " },
  { "SNMP_TRAP_SENT", "Interruption SNMP envoy\u00E9e \u00E0 " },
  { "SNMP_TRAP_NOT_SENT", "Echec de l'envoi de l'interruption SNMP \u00E0 " },


/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                        EMAIL STRINGS                                //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  { "EMAIL_SUBJECT",  "Alerte EM : " },
  { "EMAIL_TEST_SUBJECT", "Message de test EM" },
  { "EMAIL_TEST_MESSAGE", "Il s'agit d'un message de test d'Oracle Enterprise Manager. La r\u00E9ception de ce message indique que la configuration de votre adresse email et du serveur d'email dans Enterprise Manager a r\u00E9ussi." },
  { "EMAIL_SHORT_TEST_MESSAGE", "Cet email de test d'Oracle Enterprise Manager indique que la configuration de votre adresse email et de votre serveur d'email a r\u00E9ussi." },
  { "EMAIL_SENT",  "Email envoy\u00E9 \u00E0 " },
  { "EMAIL_NOT_SENT",  "Echec de l'envoi de l'email \u00E0 " },


/////////////////////////////////////////////////////////////////////////
//                                                                     //
//                        VARIOUS                                      //
//                                                                     //
/////////////////////////////////////////////////////////////////////////

  { "OSCMD_TEST_MESSAGE", "Il s'agit d'un message de test d'Oracle Enterprise Manager. La r\u00E9ception de ce message indique que la configuration de votre programme dans Enterprise Manager a r\u00E9ussi. "},
  { "OSCMD_RUN", "Appel\u00E9 " },
  { "OSCMD_NOT_RUN", "Erreur lors de l'appel " },
  { "OSCMD_NOT_FOUND", "Impossible de trouver " },
  { "OSCMD_TIMEOUT", "Temporisation lors de l'ex\u00E9cution " },
  { "ERROR_WAITING", "Erreur lors de l'attente de " },
  { "PLSQL_RUN", "Proc\u00E9dure PL/SQL appel\u00E9e " },
  { "PLSQL_NOT_RUN", "Erreur lors de l'appel de la proc\u00E9dure PL/SQL " },
  { "NO_CONNECTION", "Echec de l'obtention de la connexion au r\u00E9f\u00E9rentiel. " },
  { "NO_DEVICE", "Erreur lors de l'obtention des d\u00E9tails de la m\u00E9thode de notification : " },
  { "NO_SEVERITY", "Echec de l'obtention des d\u00E9tails de la gravit\u00E9. " },
  { "EMAIL_TARGET", "Nom" },
  { "EMAIL_TARGET_TYPE", "Type" },
  { "HOST", "H\u00F4te" },
  { "TIMESTAMP", "Horodatage" },
  { "SEVERITY", "Gravit\u00E9" },
  { "MESSAGE", "Message" },
  { "GATEWAY_ERROR", "Echec de la connexion \u00E0 la passerelle : " },
  { "UNKNOWN_HOST", "H\u00F4te inconnu" },
  { "CONNECTION_TIMEOUT", "Temporisation de la connexion" },
  { "NO_SMTP_SERVER", "Aucun serveur SMTP trouv\u00E9" },
  { "KEY", "Cl\u00E9" },
  { "NO_DATA", "Aucune donn\u00E9e" },
  { "ALERT_HISTORY_TIP1", "Cliquez sur un graphique afin d'obtenir un historique des alertes plus d\u00E9taill\u00E9 pour la cible associ\u00E9e."},
  { "ALERT_HISTORY_TIP2", "Cliquez sur un graphique afin d'obtenir un historique des alertes plus d\u00E9taill\u00E9 pour la mesure associ\u00E9e." },
  { "ALERT_HISTORY_TIP3", "Cliquez sur un graphique afin d'obtenir un historique des alertes plus d\u00E9taill\u00E9 pour l'objet de mesure associ\u00E9." },
  { "ALERT_HISTORY_TIP4", "Cliquez sur un graphique afin d''obtenir un historique des alertes plus d\u00E9taill\u00E9 pour l''\u00E9l\u00E9ment {0} associ\u00E9." },
  { "DELETE_EMAIL_MSG1", "Vous avez choisi de supprimer toutes les adresses email utilis\u00E9es dans la programmation des notifications. Cette derni\u00E8re sera \u00E9galement supprim\u00E9e. Souhaitez-vous continuer ?" },
  { "DELETE_EMAIL_MSG2", "Vous avez choisi de supprimer toutes les adresses email utilis\u00E9es dans la programmation des notifications. Souhaitez-vous continuer ?" },
  { "DELETE_EMAIL_MSG3", "Vous avez choisi de supprimer toutes les adresses email utilis\u00E9es dans la programmation des notifications :" },
  { "DELETE_EMAIL_MSG4", "Votre programmation des notifications sera \u00E9galement supprim\u00E9e. Souhaitez-vous continuer ?" },
  { "DELETE_EMAIL_ADDR", "Supprimer les adresses email" },
  { "SELECT_INDEXES_FOR_RULE1", "Chacune de ces mesures surveille un ensemble d'objets au sein des cibles. Vous pouvez choisir de recevoir une notification pour tous les objets ou pour un sous-ensemble d'objets surveill\u00E9s par la mesure." },
  { "NO_ADVANCED_CONFIG_MSG", "Aucune m\u00E9thode de notification avanc\u00E9e n'a \u00E9t\u00E9 configur\u00E9e." }

  };
}
