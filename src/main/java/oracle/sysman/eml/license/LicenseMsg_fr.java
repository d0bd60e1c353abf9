/*
 * Supplies the French text for the license and management pack screens as a fixed table of key and
 * message pairs, which java.util.ResourceBundle serves when a French locale is requested.
 * ResourceBundle.getBundle picks this class by the "_fr" suffix on the base name and creates it
 * through the public no-argument constructor. On the first lookup, ListResourceBundle calls
 * getContents once and copies the pairs into its own lookup map. Later getString or getObject
 * calls answer from that map. A key missing here is then searched in the parent bundle that
 * getBundle chains in, if there is one.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * Each row of the table must be a two-element array: a String key, then its value.
 * ListResourceBundle throws NullPointerException when it loads a row whose key or value is null.
 * If a key were listed twice, the later row would replace the earlier one in the lookup map. Keys
 * have to match the ones the calling code asks for exactly, including case, or the lookup falls
 * through to the parent bundle. If no bundle in the chain has the key, MissingResourceException is
 * thrown.
 */
public class LicenseMsg_fr extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates this class by reflection, so the constructor must stay public
   * and take no arguments. The table is a static field, so there is nothing to set up per
   * instance.
   */
  public LicenseMsg_fr()
  {
  }

  /** Get my contents
  */
  public Object[][] getContents()
  {
    // The shared static array is returned itself, not a copy, so a caller that writes into it
    // changes the table for every instance. ListResourceBundle reads it only once, when its lookup
    // map is first built. Entries with {0} and {1} are java.text.MessageFormat patterns, and
    // inside such a pattern an apostrophe must be written twice. For example, formatting
    // "d''utilisation de {0}" with "Tuning Pack" gives "d'utilisation de Tuning Pack". A single
    // apostrophe would open a quoted section, so {0} would be printed as written. Entries without
    // placeholders keep a single apostrophe.
    return contents;
  }

  /** The contents of this resource
  */
  static final Object[][] contents = 
  {
    // LOCALIZE THESE

    {"CONFIG_PACK", "Packs de configuration"},
    {"DB_DIAG_DESC", 
     "Oracle Diagnostics Pack 10g pour Oracle Database offre une solution complète, rentable et facile à utiliser, pour la gestion des performances des environnements Oracle Database. Cet utilitaire fournit des fonctionnalités inédites, telles que l'identification automatique des goulets d'étranglement de performances, la résolution guidée des problèmes et la surveillance de l'intégralité du système."},
    {"DB_TUNING_DESC", 
     "Oracle Tuning Pack 10g offre un ensemble de nouvelles technologies révolutionnaires, qui automatisent le processus de réglage de l'intégralité de l'application. Cela réduit considérablement les frais de gestion de la base de données, et augmente les performances et la fiabilité."},
    {"DB_CONFIG_DESC", 
     "Automatise les processus de configuration du logiciel, de suivi des inventaires matériel et logiciel, d'application de patches, de clonage et de gestion des règles, qui peuvent être très longs et engendrent souvent des erreurs."},
    {"AS_CONFIG_DESC", 
     "Augmente l'efficacité et la fiabilité de la configuration du logiciel, de l'application de patches, du clonage, de la gestion des règles, et du suivi des inventaires matériel et logiciel."},
    {"AS_DIAG_DESC", 
     "Assure une grande disponibilité des applications essentielles, en simplifiant les tâches complexes d'établissement d'un diagnostic des problèmes de performances de l'application et de résolution de ces problèmes."},
    {"DB_DIAG_LABEL", "Diagnostics Pack pour Oracle Database"},
    {"DB_TUNING_LABEL", "Tuning Pack pour Oracle Database"},
    {"DB_CONFIG_LABEL", "Configuration Pack pour Oracle Database"},
    {"AS_DIAG_LABEL", "Diagnostics Pack pour le serveur d'applications"},
    {"AS_CONFIG_LABEL", "Configuration Pack pour le serveur d'applications"},
    {"MGMT_PACK_ACCESS", "Accès à Management Pack"},
    {"GRANT_ACCESS", "Autoriser l'accès"},
    {"REMOVE_ACCESS", "Interdire l'accès"},
    {"DB_DIAG_1", "Surveillance des performances (base de données et hôte)"},
    {"DB_DIAG_2", "ADDM (Automated Database Diagnostic Monitor)"},
    {"DB_DIAG_3", "Référentiel de charge globale automatique"},
    {"DB_DIAG_4", 
      "Notifications d'événements : Méthodes, règles et programmations de notification"},
    {"DB_DIAG_5", "Historique des événements/des mesures (base de données et hôte)"},
    {"DB_DIAG_6", "Coupures de notification"},
    {"DB_TUNING_1", "SQL Access Advisor"},
    {"DB_TUNING_2", "SQL Tuning Advisor"},
    {"DB_TUNING_3", "Ensembles de réglages SQL"},
    {"DB_TUNING_4", "Réorganiser les objets"},
    {"DB_CONFIG_1", "Configuration de base de données et d'hôte"},
    {"CONFIG_2", "Déploiements"},
    {"CONFIG_3", 
      "Appliquer les patches à la base de données et visualiser le cache de patches"},
    {"CONFIG_4", "Préparation des patches"},
    {"CONFIG_5", "Cloner la base de données"},
    {"CONFIG_6", "Cloner le répertoire d'origine Oracle Home"},
    {"CONFIG_7", "Rechercher une configuration"},
    {"CONFIG_8", "Comparer la configuration"},
    {"CONFIG_9", "Règles"},
    {"AS_DIAG_1", 
      "Données d'historique/de tendance (serveur d'applications et hôte)"},
    {"AS_DIAG_2", "Fonction de trace du serveur"},
    {"AS_DIAG_3", "Performances de page"},
    {"AS_DIAG_4", 
      "Notifications d'événement : Méthodes, règles et programmations de notification"},
    {"AS_DIAG_5", "Historique des événements/des mesures (serveur d'applications et hôte)"},
    {"AS_DIAG_6", "Coupures de notification"},
    {"AS_CONFIG_1", "Configuration du serveur d'applications et de l'hôte"},
    {"INSTR_TEXT", "Oracle Enterprise Manager 10g Grid Control offre une gestion centralisée de l'intégralité de votre environnement Oracle. Certaines fonctionnalités importantes de cette version d'Enterprise Manager 10g Grid Control requièrent une licence Oracle distincte. Utilisez les boutons ci-dessous pour activer ou désactiver l'accès à chaque Management Pack."},
    {"INSTR_TEXT_INFO", "Oracle Enterprise Manager 10g Grid Control offre une gestion centralisée de l'intégralité de votre environnement Oracle. Certaines fonctionnalités importantes de cette version d'Enterprise Manager 10g Grid Control requièrent une licence Oracle distincte. Il s'agit des fonctionnalités suivantes."},
    {"INSTR_TEXT_DBCONTROL", "Oracle Enterprise Manager 10g Grid Control offre une gestion centralisée de l'intégralité de votre environnement Oracle. Certaines fonctionnalités importantes de cette version d'Enterprise Manager 10g Grid Control requièrent une licence Oracle distincte. Utilisez les boutons ci-dessous pour activer ou désactiver l'accès à chaque Management Pack."},
    {"INSTR_TEXT_DBCONTROL_INFO", "Oracle Enterprise Manager 10g Database Control est conçu pour gérer une seule base de données, qui peut être une base de données à instance unique ou une base de données de cluster. Certaines fonctionnalités importantes de cette version d'Enterprise Manager 10g Database Control sont disponibles uniquement avec une licence Oracle. Il s'agit des fonctionnalités suivantes :"},
    {"MISSING_PACKS_TEXT", "La page demandée fait partie de {0}."},
    {"MULTI_MISSING_PACKS_TEXT", "La page demandée fait partie de {0} ou de {1}."},
    {"MISSING_PACKS_INSTR", "Vous ne disposez pas encore de la licence d\'\'utilisation de {0}. Pour utiliser cette fonctionnalité, consultez votre superadministrateur afin de savoir comment obtenir une licence."},
    {"MULTI_MISSING_PACKS_INSTR", "Vous ne disposez pas encore de la licence d\'\'utilisation de {0} ou de {1}. Pour cette fonctionnalité, consultez votre superadministrateur afin de savoir comment obtenir une licence."},
    {"GRID_PACKS_DOC_LOC", "Pour obtenir une description détaillée de la fonctionnalité ci-dessus et de ses modalités d\'utilisation dans le produit, reportez-vous au document Oracle Database 10g Licensing Information ou au document Oracle Application Server 10g Licensing Information."},
    {"DB_PACKS_DOC_LOC", "Pour obtenir une description détaillée de la fonctionnalité ci-dessus et de ses modalités d\'utilisation dans le produit, reportez-vous au document Oracle Database 10g Licensing Information."},
    {"LICENSING_INFO", "Oracle Database 10g Licensing Information"},
    {"I_ACKNOWLEDGE_AND_AGREE", "Je reconnais et j'accepte que l'utilisation de cette fonctionnalité importante nécessite l'achat d'une licence appropriée."},
    {"I_AGREE", "Je suis d'accord"},
    
    {"AS_DB_CONFIG_PACK_LABEL", 
      "Configuration Management Pack (pour serveur d'applications et base de données)"},
    {"AS_DB_CONFIG_PACK_1", 
      "Configuration de serveur d'applications, de base de données et d'hôte"},
    {"CONFIG_MGMT_PACK", "Configuration Management Pack"} 
  };
}
