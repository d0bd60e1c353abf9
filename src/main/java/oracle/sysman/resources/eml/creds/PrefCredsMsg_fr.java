/*
 * Maps fixed string keys to the French texts of a credentials screen: titles, help paragraphs,
 * target-type names in several forms, column labels and error messages. ResourceBundle.getBundle
 * returns this class for the PrefCredsMsg base name under a French locale. ListResourceBundle then
 * calls getContents on the first lookup and copies the pairs into its own table, which answers
 * getString and getKeys from then on. A key not found here is passed on to whatever parent bundle
 * getBundle chained behind this one.
 */
package oracle.sysman.resources.eml.creds;

import java.util.ListResourceBundle;

/**
 * Only the data array is supplied here; lookup, caching and parent fallback all come from
 * ListResourceBundle. Keys are case-sensitive, so "HOST" (label "Hôte") and "host" (lowercase
 * "hôte") are separate entries even though they differ only in case. A key that is neither here
 * nor in any parent makes getString throw MissingResourceException.
 */
public class PrefCredsMsg_fr extends ListResourceBundle {

	/**
	 * Hands ListResourceBundle the key/value rows it loads into its lookup table. Each row must be
	 * a two-element array with a non-null String key and a non-null value; a null in either place
	 * makes the first lookup fail with a NullPointerException instead of skipping the row.
	 */
	@Override
	public Object[][] getContents() {
                // The static array itself is returned on every call rather than a fresh copy.
                // ListResourceBundle reads it only once, on its first lookup, so changing the
                // array after that is not seen by an already loaded bundle.
                return contents;
        }

	static final Object[][] contents = {
	    {"PREF_CREDS_TITLE",			"Informations d'identification et de connexion"},	
	    {"PREF_CREDS_INTRO_MSG",			"Vous pouvez utiliser des informations d'identification et de connexion "
								+"pour simplifier l'acc\u00E8s aux cibles que vous g\u00E9rez. Si une cible dispose "
								+"d'informations d'identification et de connexion, les applications qui s'y connectent "
								+"utiliseront automatiquement ces informations."},
	    {"PREF_CREDS_INTRO_TIP",			"Vous pouvez d\u00E9finir des informations d'identification et de connexion pour "
								+"chaque type de cible. Ces informations sont utilis\u00E9es par les cibles pour lesquelles "
								+"aucune information d'identification et de connexion n'a \u00E9t\u00E9 d\u00E9finie explicitement."},
	    {"NO_PREF_CREDS",				"Aucune information d'identification et de connexion n'est disponible."},
	    {"TARGET_TYPE",				"Type de cible"},
	    {"TOTAL_TARGETS",				"Nombre total de cibles"},
	    {"DEFAULT_CREDENTIALS_SET",			"Informations d'identification et de connexion par d\u00E9faut d\u00E9finies"},
	    {"TARGETS_WITH_CREDENTIALS",		"Cibles poss\u00E9dant des informations d'identification et de connexion"},
	    {"SET_CREDENTIALS",				"D\u00E9finir des informations d'identification et de connexion"},
	    {"CREDS_INTRO",				"Pour d\u00E9finir des informations d''identification et de connexion pour les cibles {0}, "
								+"mettez les champs correspondants \u00E0 jour dans l''une des "
								+"tables ci-dessous. Pour supprimer des informations d''identification et de connexion, "
								+"effacez les champs correspondants. Cliquez sur Appliquer \u00E0 chaque nouvelle modification."},		
	    {"SET_CREDS_TITLE",				"{0} - informations d''identification et de connexion"},
	    {"DEFAULT_CREDS_TITLE",			"Informations d'identification et de connexion par d\u00E9faut"},
	    {"EXPLICIT_CREDS_TITLE",			"Informations d'identification et de connexion des cibles"},
	    {"TARGET_CREDS_TITLE",			"{0} - informations d''identification et de connexion"},
	    {"DEFAULT_CREDS_INTRO",			"Les informations d''identification et de connexion par d\u00E9faut sont utilis\u00E9es "
								+"pour les cibles {0} pour lesquelles aucune information "
								+"d''identification et de connexion n''a \u00E9t\u00E9 d\u00E9finie dans la table Informations "
								+"d''identification et de connexion des cibles ci-dessous."},
	    {"EXPLICIT_CREDS_INTRO",			"Vous pouvez d\u00E9finir des informations d''identification et de connexion pour chaque "
								+"cible {0}. Si ce type d''information est d\u00E9fini, les informations "
								+"d''identification et de connexion d\u00E9finies pour chaque cible sont prioritaires "
								+"sur celles d\u00E9finies par d\u00E9faut."},
	    {"GEN_TARGET",				"Cible"},
	    {"GEN_TARGET_PLURAL",			"Cibles"},
	    {"GEN_TARGET_LC",				"cible"},
	    {"GEN_TARGET_LC_PLURAL",			"cibles"},
	    {"DB_TARGET",				"Base de donn\u00E9es"},
	    {"DB_TARGET_PLURAL",			"Bases de donn\u00E9es"},
	    {"DB_TARGET_LC",				"base de donn\u00E9es"},
	    {"oracle_database",				"base de donn\u00E9es"},
	    {"DB_TARGET_LC_PLURAL",			"bases de donn\u00E9es"},
	    {"DB_DEFAULT_CREDS_TIP",			"Les informations d'identification et de connexion de base de donn\u00E9es "
								+"normales sont utilis\u00E9es par les fonctions Enterprise Manager qui "
								+"ne requi\u00E8rent aucun privil\u00E8ge d'administrateur de base de donn\u00E9es. "
								+"Les informations d'identification et de connexion de base de donn\u00E9es "
								+"SYSDBA sont utilis\u00E9es par les fonctions privil\u00E9gi\u00E9es qui acc\u00E8dent \u00E0 "
								+"des bases de donn\u00E9es ferm\u00E9es ou qui effectuent des op\u00E9rations "
								+"de d\u00E9marrage/d'arr\u00EAt de base de donn\u00E9es. Les informations "
								+"d'identification et de connexion d'h\u00F4te sont utilis\u00E9es par les "
								+"travaux et les op\u00E9rations \u00E0 distance pour ex\u00E9cuter les applications "
								+"acc\u00E9dant \u00E0 une base de donn\u00E9es (par exemple, SQLPLUS)."},
	    {"HOST_TARGET",				"H\u00F4te"},
	    {"HOST_TARGET_PLURAL",			"H\u00F4tes"},
	    {"HOST_TARGET_LC",				"h\u00F4te"},
	    {"host",					"h\u00F4te"},
	    {"HOST_TARGET_LC_PLURAL",			"h\u00F4tes"},
	    {"HOST_DEFAULT_CREDS_TIP",			"Les informations d'identification et de connexion standard sont utilis\u00E9es "
								+"par les fonctions Enterprise Manager qui ont besoin d'un acc\u00E8s au syst\u00E8me "
								+"d'exploitation mais pas obligatoirement de privil\u00E8ges administrateur. "
								+"Les informations d'identification et de connexion privil\u00E9gi\u00E9es "
								+"sont utilis\u00E9es par les fonctions qui n'ont pas besoin de privil\u00E8ges administrateur. "
								+"Les fonctions et les travaux requ\u00E9rant des informations d'identification "
								+"et de connexion d'h\u00F4te n'utilisent pas celles d\u00E9finies sur cette page, mais "
								+"des informations d'identification et de connexion d'h\u00F4te propres \u00E0 la base de "
								+"donn\u00E9es, d\u00E9finies sur la page Informations d'identification et de "
								+"connexion de la base de donn\u00E9es."},
	    {"CLUSTER_TARGET",				"Cluster"},
	    {"CLUSTER_TARGET_PLURAL",			"Clusters"},
	    {"CLUSTER_TARGET_LC",			"cluster"},
	    {"cluster",					"cluster"},
	    {"CLUSTER_TARGET_LC_PLURAL",		"clusters"},
	    {"HOST_CLUSTER_TARGET",			"H\u00F4te et cluster"},
	    {"HOST_CLUSTER_TARGET_PLURAL",		"H\u00F4tes et clusters"},
	    {"HOST_CLUSTER_TARGET_LC",			"h\u00F4te et cluster"},
	    {"HOST_CLUSTER_TARGET_LC_PLURAL",		"h\u00F4tes et clusters"},
	    {"HOST_CLUSTER_EXPLICIT_CREDS_TIP",		"Si aucune information d'identification et de connexion explicite n'est "
								+"indiqu\u00E9e pour un h\u00F4te dans un cluster, l'h\u00F4te h\u00E9rite des informations "
								+"d'identification et de connexion du cluster."},
	    {"ASM_TARGET",				"Automatic Storage Management"},
	    {"ORACLE_HOME_TARGET",			"R\u00E9pertoire d'origine Oracle Home"},
	    {"ORACLE_HOME_TARGET_PLURAL",		"R\u00E9pertoires d'origine Oracle Home"},
	    {"ORACLE_HOME_TARGET_LC",			"R\u00E9pertoire d'origine Oracle Home"},
	    {"ORACLE_HOME_TARGET_LC_PLURAL",		"R\u00E9pertoires d'origine Oracle Home"},
	    {"ORACLE_HOME_DEFAULT_CREDS_TIP",		"Les informations d'identification et de connexion du r\u00E9pertoire d'origine "
								+"Oracle Home sont des informations d'identification et de connexion de syst\u00E8me "
								+"d'exploitation sp\u00E9ciales utilis\u00E9es par les fonctions Enterprise Manager qui acc\u00E8dent "
								+"directement au r\u00E9pertoire d'origine Oracle Home, comme l'utilitaire d'application de patch. "
								+"G\u00E9n\u00E9ralement, ces informations doivent \u00EAtre d\u00E9finies pour l'utilisateur propri\u00E9taire "
								+"de l'installation Oracle dans le r\u00E9pertoire d'origine Oracle Home."},
	    {"ORACLE_HOME_EXPLICIT_CREDS_TIP",		"Les informations d'identification et de connexion peuvent \u00EAtre sp\u00E9cifi\u00E9es "
								+"de fa\u00E7on explicite pour chaque r\u00E9pertoire d'origine Oracle Home "
								+"et peuvent \u00E9galement \u00EAtre d\u00E9finies au niveau de l'h\u00F4te. "
								+"Si aucune information d'identification et de connexion n'est sp\u00E9cifi\u00E9e "
								+"pour un r\u00E9pertoire d'origine Oracle Home, il h\u00E9rite de celles d\u00E9finies "
								+"au niveau de l'h\u00F4te."},
	    {"RAC_TARGET",				"Base de donn\u00E9es de cluster"},
	    {"RAC_TARGET_PLURAL",			"Bases de donn\u00E9es de cluster"},
	    {"RAC_TARGET_LC",				"base de donn\u00E9es de cluster"},
	    {"rac_database",				"base de donn\u00E9es de cluster"},
	    {"RAC_TARGET_LC_PLURAL",			"bases de donn\u00E9es de cluster"},
	    {"DB_RAC_TARGET",				"Base de donn\u00E9es et base de donn\u00E9es de cluster"},
	    {"DB_RAC_TARGET_PLURAL",			"Bases de donn\u00E9es et bases de donn\u00E9es de cluster"},
	    {"DB_RAC_TARGET_LC",			"base de donn\u00E9es et base de donn\u00E9es de cluster"},
	    {"DB_RAC_TARGET_LC_PLURAL",			"bases de donn\u00E9es et bases de donn\u00E9es de cluster"},
	    {"DB_RAC_EXPLICIT_CREDS_TIP",		"Si aucune information d'identification et de connexion n'est sp\u00E9cifi\u00E9e "
								+"pour une instance particuli\u00E8re de la base de donn\u00E9es de cluster, "
								+"l'instance h\u00E9rite de celles de la base de donn\u00E9es de cluster."},
	    {"IAS_TARGET",				"Serveur d'applications"},
	    {"IAS_TARGET_LC",				"serveur d'applications"},
	    {"oracle_ias",				"serveur d'applications"},
	    {"NO_TARGETS_FOUND",			"Aucune cible n'a \u00E9t\u00E9 trouv\u00E9e."},
	    {"NAME",					"Nom"},
	    {"TYPE",					"Type de cible"},
	    {"HOST",					"H\u00F4te"},
	    {"HOST_CLUSTER",				"H\u00F4te/Cluster"},
	    {"TEST",					"Test"},
	    {"SET",					"D\u00E9finir"},
	    {"SCOPE",					"Etendue"},
	    {"TARGETS",					"Cibles"},
	    {"SEARCH",					"Rechercher"},
	    {"ERROR",					"Erreur"},
	    {"CLUSTER_INSTANCE",			"Instance de base de donn\u00E9es de cluster"},

	    {"SQL_ERROR",				"Erreur SQL : "},
	    {"TYPE_CLASS_ERROR",			"Impossible d'obtenir une impl\u00E9mentation propre au type pour cette cible."},
	    {"TYPE_ERROR",				"Impossible d'obtenir le type de cible depuis la demande."},
	    {"TYPE_MAP_ERROR",				"Impossible d'obtenir une mise en correspondance des types de cible \u00E0 partir du cache."},
	    {"GENERAL_ERROR",				"Erreur interne des informations d'identification et de connexion."},
	    {"TARGET_NOT_DISCOVERED",			"Impossible d''obtenir les informations de rep\u00E9rage pour la cible {0}."},
	    {"NO_CRED_SETS",				"Aucun ensemble d'informations d'identification et de connexion configur\u00E9 "
								+"pour ce type de cible."},
	    {"MISSING_VALUES_ERROR",			"Toutes les valeurs doivent \u00EAtre indiqu\u00E9es pour chaque ensemble "
								+"d'informations d'identification et de connexion."},
	    {"CREDS_SAVE_SUCCESS",			"Les modifications des informations d'identification et de connexion "
								+"ont \u00E9t\u00E9 appliqu\u00E9es."},
	    {"CREDS_SAVE_TARGET_ERROR",			"Des ensembles d''informations d''identification et de connexion n''ont pas pu \u00EAtre "
								+"enregistr\u00E9s pour les cibles suivantes, parce qu''il manquait des valeurs ou parce "
								+"que toutes les valeurs n''avaient pas \u00E9t\u00E9 effac\u00E9es lors d''une tentative "
								+"de suppression des informations d''identification et de connexion : {0}"},
	    {"CREDS_SAVE_DEFAULT_ERROR",		"Des ensembles d'informations d'identification et de connexion n'ont pas pu \u00EAtre "
								+"enregistr\u00E9s pour les informations par d\u00E9faut, parce qu'il manquait des valeurs "
								+"ou parce que toutes les valeurs n'avaient pas \u00E9t\u00E9 effac\u00E9es lors d'une tentative "
								+"de suppression des informations d'identification et de connexion."},
	    {"CREDS_SAVE_TARGET_DEFAULT_ERROR",		"Des ensembles d''informations d''identification et de connexion n''ont pas pu \u00EAtre "
								+"enregistr\u00E9s pour les informations par d\u00E9faut et pour les cibles suivantes, "
								+"parce qu''il manquait des valeurs ou parce que toutes les valeurs n''avaient "
								+"pas \u00E9t\u00E9 effac\u00E9es lors d''une tentative de suppression des informations "
								+"d''identification et de connexion : {0}."},
	    {"CREDS_SAVE_PART_TARGET_ERROR",		"Certaines modifications des informations d''identification et de "
								+"connexion ont \u00E9t\u00E9 appliqu\u00E9es. Cependant, des ensembles d''informations "
								+"d''identification et de connexion n''ont pas \u00E9t\u00E9 enregistr\u00E9s pour les "
								+"cibles suivantes, parce qu''il manquait des valeurs ou parce que toutes les valeurs "
								+"n''avaient pas \u00E9t\u00E9 effac\u00E9es lors de la tentative de suppression des informations "
								+"d''identification et de connexion : {0}"},
	    {"CREDS_SAVE_PART_DEFAULT_ERROR",		"Certaines modifications des informations d'identification et de connexion ont \u00E9t\u00E9 "
								+"appliqu\u00E9es. Cependant, des ensembles d'informations d'identification et de connexion n'ont "
								+"pas \u00E9t\u00E9 enregistr\u00E9s pour les informations par d\u00E9faut, parce qu'il manquait des valeurs "
								+"ou parce que toutes les valeurs n'avaient pas \u00E9t\u00E9 effac\u00E9es lors de la tentative de suppression "
								+"des informations d'identification et de connexion."},
	    {"CREDS_SAVE_PART_TARGET_DEFAULT_ERROR",	"Certaines modifications des informations d''identification et de connexion ont \u00E9t\u00E9 "
								+"appliqu\u00E9es. Cependant, des ensembles d''informations d''identification et de connexion "
								+"n''ont pas \u00E9t\u00E9 enregistr\u00E9s pour les informations par d\u00E9faut et pour les cibles "
								+"suivantes, parce qu''il manquait des valeurs ou parce que toutes les valeurs n''avaient "
								+"pas \u00E9t\u00E9 effac\u00E9es lors de la tentative de suppression des informations d''identification "
								+"et de connexion : {0}"},
	    {"NO_CONNECT_DESC_ERROR",		"Informations de connexion \u00E0 {0} {1} introuvables."},
	    {"CONNECT_ERROR",			"Echec de la connexion \u00E0 {0} {1} en tant qu''utilisateur {2} : "},
	    {"CONNECT_ERROR2",			"Echec de la connexion \u00E0 {0} en tant qu''utilisateur {1} : "},
	    {"CONNECT_ATTEMPT_ERROR",		"Impossible de tester les informations d''identification et de connexion "
						+"\u00E0 {0} {1} en tant qu''utilisateur {2} : "},
	    {"CONNECT_ATTEMPT_ERROR2",		"Impossible de tester les informations d''identification et de connexion "
						+"\u00E0 {0} en tant qu''utilisateur {1} : "},
	    {"CREDS_VERIFIED",			"Les informations d''identification et de connexion \u00E0 {0} {1} ont \u00E9t\u00E9 v\u00E9rifi\u00E9es."},
	    {"CREDS_VERIFIED2",			"Les informations d''identification et de connexion ont \u00E9t\u00E9 v\u00E9rifi\u00E9es pour {0}."},
	    {"NO_CREDS_ERROR",				"Aucune information d'identification et de connexion n'a \u00E9t\u00E9 sp\u00E9cifi\u00E9e."},
	    {"NO_CHANGES_ERROR",			"Aucune modification des informations d'identification et de connexion \u00E0 appliquer."},
	    {"OSDBA_REQUIRED",				"L'utilisateur d'h\u00F4te indiqu\u00E9 n'est pas membre du groupe DBA de syst\u00E8me d'exploitation. "
								+"Il doit faire partie de ce groupe car l'utilisateur de la base de donn\u00E9es ne dispose "
								+"pas du r\u00F4le SYSDBA."},

	    {"NORMAL_USER",				"Utilisateur normal"},
	    {"NORMAL_PASSWORD",				"Mot de passe normal"},
	    {"SYSDBA_USER",				"Utilisateur SYSDBA"},
	    {"SYSDBA_PASSWORD",				"Mot de passe SYSDBA"},
	    {"PRIV_USER",				"Utilisateur privil\u00E9gi\u00E9"},
	    {"PRIV_PASSWORD",				"Mot de passe privil\u00E9gi\u00E9"},
	    {"USER",					"Utilisateur"},
	    {"PASSWORD",				"Mot de passe"},
	    {"USERNAME",				"Nom utilisateur"},
	    {"SERVICE",					"Cha\u00EEne de connexion"},
	    {"ROLE",					"Se connecter en tant que"},
	    {"prefCheck",				"Enregistrer comme informations d'identification et de connexion"},
	    {"userNameError",				"Veuillez indiquer un nom utilisateur."},
	    {"passwordError",				"Veuillez indiquer un mot de passe."},
	    {"serviceError",				"Veuillez indiquer une cha\u00EEne de connexion."},

	    {"NO_DISCOVERED_ERROR",			"Aucune information de rep\u00E9rage disponible pour la cible {0}"},
	    {"REMOTE_OP_ERROR",				"Echec de l'op\u00E9ration \u00E0 distance."},
	    {"BAD_HOST_CREDENTIALS_ERROR",		"Informations d'identification et de connexion d'h\u00F4te non valides."},
	    {"NO_EMD_ERROR",				"Impossible de localiser EMD pour la cible {0}, type {1}."},
            {"NO_RW_ERROR",                 		"L'utilisateur indiqu\u00E9 ne dispose d'aucun droit d'acc\u00E8s en lecture-\u00E9criture dans le r\u00E9pertoire d'origine Oracle Home."},
            {"EXPLICIT_CREDS_INTRO_SA",			"Vous pouvez indiquer les informations d''identification et de connexion de chaque cible {0}."},

	};

}
