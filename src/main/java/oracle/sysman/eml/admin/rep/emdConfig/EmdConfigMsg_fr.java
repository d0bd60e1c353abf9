/*
 * Supplies the French strings of the target-configuration and agent pages as a ListResourceBundle,
 * using the same keys in the same order as the Spanish bundle in this package. The inherited
 * getString and getObject methods answer a key by reading the contents table through getContents.
 * Because the class name ends in _fr, ResourceBundle.getBundle for the base name EmdConfigMsg in
 * this package with a French locale can resolve to this class. Values carrying {0} or {1} are
 * MessageFormat patterns whose slots callers fill, and in those patterns apostrophes are doubled.
 * The table is a static constant, fixed when the class loads.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

// Source File Name:   EmdConfigMsg_fr.java

public class EmdConfigMsg_fr extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection and needs a public constructor
     * that takes no arguments. Without this one, or with narrower access, the lookup could not
     * create this bundle and the French text would not be served from it. The body is empty
     * because all of the data is held in the static table.
     */
    public EmdConfigMsg_fr()
    {
    }

    /**
     * ListResourceBundle calls this when it builds its key-to-value map, so the returned rows
     * define every key this bundle can answer. A key that is added to another language table but
     * not to this one is not found here: the lookup then tries a parent bundle if one is set, and
     * getString throws MissingResourceException when none has the key. getString casts each value
     * to String, so every value must be a String.
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call, not a copy, so every lookup built from this
        // class reads one set of rows. Edits to the French text belong in the table below, not in
        // this method.
        return contents;
    }

    /**
     * Each row holds a key followed by its text. ListResourceBundle rejects a null key or value
     * with NullPointerException, and keys match exactly and case-sensitively. MessageFormat reads
     * a lone apostrophe as the start of quoted text and a doubled one as a literal apostrophe, so
     * patterns with slots write two apostrophes. For example, DEL_TGT with orcl and Listener
     * formats to Vous avez choisi d'enlever orcl (Listener). Souhaitez-vous continuer ? Texts
     * without slots, such as MAIN_HELP, keep single apostrophes and display as written only when
     * they are shown without MessageFormat. DEL_HOST_AGENT_ERR_MSG uses {0} twice, and both places
     * take the first argument.
     */
    static final Object contents[][] = {
        {
            "MAIN_HELP", "Si vous souhaitez modifier les propri\u00e9t\u00e9s de la cible, cliquez sur le bouton Configurer. Selon le type de cible, vous pouvez mettre \u00e0 jour les informations d'identification et de connexion, ou choisir des niveaux de surveillance si la surveillance a \u00e9t\u00e9 d\u00e9finie pour ce type de cible."
        }, {
            "MAIN_HEAD", "Cibles surveill\u00e9es"
        }, {
            "HOME_HEAD", "Agent : {0}"
        }, {
            "MET_HELP", "Oracle fournit les niveaux de surveillance par d\u00e9faut suivants. S\u00e9lectionnez celui qui convient le mieux \u00e0 votre environnement. Vous pourrez ult\u00e9rieurement modifier les seuils d'alerte de mesure par d\u00e9faut dans la page d'accueil de la cible.\nUtilisez l'option Recommand\u00e9 par Oracle pour surveiller la disponibilit\u00e9 de cette cible, les indicateurs complets de performances et l'\u00e9tat g\u00e9n\u00e9ral de la cible.\nUtilisez l'option Minimum pour surveiller la disponibilit\u00e9 de la cible et les indicateurs critiques de performances."
        }, {
            "MET_DEF", "Oracle a activ\u00e9 automatiquement la surveillance de la disponibilit\u00e9 et des performances de cette cible. Par cons\u00e9quent, toute configuration suppl\u00e9mentaire de la surveillance est inutile. Vous pouvez modifier les seuils de mesure dans la page d'accueil de cette cible."
        }, {
            "DIS_HELP", "Les cibles suivantes ont \u00e9t\u00e9 rep\u00e9r\u00e9es avec succ\u00e8s par l'agent. Si vous cliquez sur le bouton OK, toutes les cibles iAS et leurs cibles membre seront automatiquement ajout\u00e9es \u00e0 la liste des \u00e9l\u00e9ments \u00e0 surveiller."
        }, {
            "DEL_MET", "Si vous passez au niveau de surveillance Minimum, les mesures suivantes ne seront plus surveill\u00e9es. Souhaitez-vous continuer ?"
        }, {
            "DEL_HOST", "D'autres cibles surveill\u00e9es existent sur cet agent. Pour enlever cette cible, vous devez d'abord enlever les autres."
        }, {
            "DEL_HOSTAGENT", "Pour supprimer cette cible, vous devez d'abord arr\u00eater l'agent."
        }, {
            "DEL_TGT", "Vous avez choisi d''enlever {0} ({1}). Souhaitez-vous continuer ?"
        }, {
            "DEL_NOPRIV", "Pour effectuer cette op\u00e9ration, vous devez disposer du privil\u00e8ge FULL TARGET."
        }, {
            "CONF_NOPRIV", "Vous devez disposer du privil\u00e8ge OPERATOR TARGET pour effectuer cette op\u00e9ration."
        }, {
            "CONF_GROUP", "Pour configurer ou supprimer une cible d'un groupe, cliquez sur Configuration en haut de la page, puis sur Groupes dans la barre de navigation verticale."
        }, {
            "CRT_NOPRIV", "Vous devez disposer du privil\u00e8ge syst\u00e8me CREATE TARGET pour effectuer cette op\u00e9ration."
        }, {
            "EDT_HEADER", "Configuration de la surveillance"
        }, {
            "GEN_HEADER", "Entrez un nom qui identifiera cette cible de mani\u00e8re unique dans Enterprise Manager. Les noms de cible doivent \u00eatre uniques au sein de chaque type de cible."
        }, {
            "NO_EDITABLE_PROP_TEXT", "Il n'existe aucune propri\u00e9t\u00e9 de configuration modifiable pour cette cible."
        }, {
            "DIS_HEAD", "Rechercher les cibles : R\u00e9sultats"
        }, {
            "UNCONFIG_TGT", "Cibles non configur\u00e9es"
        }, {
            "PROP_DES", "Propri\u00e9t\u00e9s"
        }, {
            "NAME", "Nom"
        }, {
            "TGTTYPE", "Type"
        }, {
            "MNTRLVL", "Niveau de surveillance"
        }, {
            "MET_DESC", "Surveillance"
        }, {
            "UNCONF", "Non configur\u00e9"
        }, {
            "REM_HEAD", "Enlever {0} ({1})"
        }, {
            "ADD_HEAD", "Ajouter {0}"
        }, {
            "EDIT", "Configurer"
        }, {
            "ADD", "Ajouter"
        }, {
            "METLVL", "Recommand\u00e9"
        }, {
            "MISPRO_HEAD", "Propri\u00e9t\u00e9s de la cible"
        }, {
            "MISPRO", "Des valeurs de propri\u00e9t\u00e9 de cible obligatoires sont absentes"
        }, {
            "SUC", "Succ\u00e8s"
        }, {
            "DBSUCMSG", "Le test de la connexion a r\u00e9ussi."
        }, {
            "FAILED", "Echec"
        }, {
            "AGENTS", "Agents"
        }, {
            "TGTNAME", "Nom de cible"
        }, {
            "TGT_ERR_INL", "Le nom de cible est vide"
        }, {
            "TGT_ERR_ACT", "Le nom de cible est vide"
        }, {
            "DB_RESP_HEAD", "Evaluation des r\u00e9ponses"
        }, {
            "DB_RESP_HELP", "Vous pouvez indiquer le bloc PL/SQL qui sera ex\u00e9cut\u00e9 pour d\u00e9terminer la valeur de \"r\u00e9ponse de commande repr\u00e9sentative\" de cette cible."
        }, {
            "DB_RESP_PROM", "Bloc PL/SQL :"
        }, {
            "AGT", "Agent"
        }, {
            "MSG", "Message"
        }, {
            "LST_CONF_TIME", "Derni\u00e8re modification de la configuration"
        }, {
            "TOT_CONF_TGTS", "Cibles configur\u00e9es"
        }, {
            "TOT_UNCONF_TGTS", "Cibles non configur\u00e9es"
        }, {
            "UNCONF_HELPER", "Voici les cibles non surveill\u00e9es par l'agent en raison d'une erreur de configuration. Pour modifier une cible, s\u00e9lectionnez-la ci-dessous."
        }, {
            "UNAVAIL", "Non disponible"
        }, {
            "SELHOST", "Pour ajouter des cibles devant \u00eatre surveill\u00e9es par Enterprise Manager, vous devez d'abord indiquer l'h\u00f4te sur lequel r\u00e9sident les cibles concern\u00e9es."
        }, {
            "NO_EMD_ERR", "Le nom d'h\u00f4te saisi est introuvable."
        }, {
            "MANY_EMD_ERR", "Plusieurs agents sont ex\u00e9cut\u00e9s sur cet h\u00f4te. Vous devez s\u00e9lectionner celui auquel vous souhaitez ajouter la cible."
        }, {
            "SEL_HOST_HEADER", "Ajouter la cible {0} : Sp\u00e9cifier l''h\u00f4te"
        }, {
            "MODIFY_OK", "Les modifications apport\u00e9es \u00e0 la configuration ont \u00e9t\u00e9 enregistr\u00e9es."
        }, {
            "ADD_OK", "La cible {0} ({1}) a \u00e9t\u00e9 ajout\u00e9e."
        }, {
            "DEL_TGT_AGT_DN", "L'agent qui surveille cette cible n'est actuellement pas disponible.\nSi vous savez que l'agent n'a pas \u00e9t\u00e9 d\u00e9finitivement enlev\u00e9 du service, annulez cette op\u00e9ration, d\u00e9marrez l'agent et essayez \u00e0 nouveau d'enlever la cible.\n"
        }, {
            "HOST_FIELD_INSTRUCTION", "Entrez le nom d'h\u00f4te ou cliquez sur l'ic\u00f4ne permettant de s\u00e9lectionner l'h\u00f4te."
        }, {
            "CASE_SENSITIVE_TIP", "Ce champ distingue les majuscules des minuscules."
        }, {
            "OVERVIEW_HEADER", "Aper\u00e7u"
        }, {
            "ADD_TARGET_REASON", "Ce processus permet d'ajouter des bases de donn\u00e9es, des processus d'\u00e9coute et des gestionnaires Automatic Storage Manager en tant que cibles surveill\u00e9es. Une cible surveill\u00e9e est une entit\u00e9 que vous souhaitez surveiller et administrer via Enterprise Manager. Enterprise Manager recherchera les cibles de ce type sur l'h\u00f4te indiqu\u00e9."
        }, {
            "ADD_TARGET_REQUIREMENT", "Les cibles peuvent \u00eatre rep\u00e9r\u00e9es par un agent Oracle sur l'ordinateur h\u00f4te ou identifi\u00e9es manuellement."
        }, {
            "UPLOAD_HDR", "T\u00e9l\u00e9chargement de donn\u00e9es de mesure"
        }, {
            "UPLOAD_FILE_PEND", "Donn\u00e9es en attente de t\u00e9l\u00e9chargement (Mo)"
        }, {
            "UPLOAD_DIR", "R\u00e9pertoire de t\u00e9l\u00e9chargement"
        }, {
            "UPLOAD_ATTEMPTED", "Dernier t\u00e9l\u00e9chargement tent\u00e9"
        }, {
            "UPLOAD_LAST_SUC", "Dernier t\u00e9l\u00e9chargement r\u00e9ussi"
        }, {
            "UPLOAD_BUTTON", "T\u00e9l\u00e9charger les donn\u00e9es de mesure"
        }, {
            "UPLOAD_HELP", "T\u00e9l\u00e9chargement imm\u00e9diat vers OMS"
        }, {
            "UPLOAD_SUC_MSG", "T\u00e9l\u00e9chargement de l'agent r\u00e9ussi."
        }, {
            "UPLOAD_ERR_LINK", "Echec \u00e0 {0}"
        }, {
            "RSC_UTL", "Utilisation des ressources"
        }, {
            "NO_TGT_ERR", "La cible s\u00e9lectionn\u00e9e pour suppression n'existe pas."
        }, {
            "AGT_DOWN_ERR", "Echec de communication de l''h\u00f4te Oracle Management Service avec l''h\u00f4te de l''agent. Pour plus de d\u00e9tails, reportez-vous \u00e0 l''aide. {0}"
        }, {
            "SFTWRMGMT", "Gestion des logiciels"
        }, {
            "PATCH", "Patch"
        }, {
            "NO_DELETE", "Op\u00e9ration de suppression non autoris\u00e9e pour ce type de cible."
        }, {
            "NO_MODIFY", "Op\u00e9ration de modification non autoris\u00e9e pour ce type de cible."
        }, {
            "READONLY_PROP_TIP", "Impossible de modifier la valeur de cette propri\u00e9t\u00e9 une fois la cible ajout\u00e9e \u00e0 Enterprise Manager."
        }, {
            "INVLAID_OMS_URL", "L'URL de service de gestion sp\u00e9cifi\u00e9e n'est pas valide."
        }, {
            "TARGET_LIST_LINK", "Cliquez ici pour obtenir la liste des cibles en cours d'ex\u00e9cution sur cet h\u00f4te."
        }, {
            "ADD_HOST_DESC", "Vous ne pouvez pas ajouter une cible h\u00f4te \u00e0 partir d'Enterprise Manager Grid Control."
        }, {
            "ADD_HOST_DESC1", "Pour ajouter une cible h\u00f4te, installez l'agent Oracle Management sur l'ordinateur h\u00f4te \u00e0 g\u00e9rer. Lorsque cet agent commence \u00e0 communiquer avec Oracle Management Service, les cibles Agent de gestion et H\u00f4te apparaissent dans la liste des cibles."
        }, {
            "ADD_HOST_DESC2", "Pour plus d'informations, reportez-vous \u00e0"
        }, {
            "ADD_HOST_LINK", "Ajout de cibles h\u00f4te"
        }, {
            "DEL_HOST_AGENT_ERR_MSG", "D''autres cibles sont surveill\u00e9es sur ce/cette {0}. Pour pouvoir enlever ce/cette {0}, enlevez d''abord toutes les autres cibles."
        }, {
            "NO_PRIV_ERR_MSG", "Vous devez disposer du privil\u00e8ge {0} pour ex\u00e9cuter cette op\u00e9ration."
        }
    };

}
