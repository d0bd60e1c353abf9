/*
 * Supplies the French text for policy rules as a ListResourceBundle that maps fixed string keys to
 * translated strings. The keys cover policy categories, policy bundles, one block of five entries
 * per policy rule, column labels, and metric labels. The public no-argument constructor lets
 * ResourceBundle.getBundle create the class by name when the French locale is requested.
 * getContents returns the static table, and ListResourceBundle turns it into its own lookup. Any
 * key missing here is then looked up in the parent bundle that getBundle chains behind this one.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * The _fr suffix on the class name is how ResourceBundle.getBundle matches this class to the
 * French locale for the same base name. Renaming the class or moving it to another package breaks
 * that match, and lookups silently fall back to the parent bundle. Every key added to the base
 * bundle should also get a row here, or French users see the fallback text for that key.
 */
public class PolicyResourceBundle_fr extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
     * constructor. The constructor must therefore stay public and take no parameters.
     */
    public PolicyResourceBundle_fr()
    {
        // This explicit call does the same as the implicit one. ListResourceBundle does not read
        // the table at construction time; it reads the rows later, the first time a key is looked
        // up or the keys are listed.
        super();
    } // PolicyResourceBundle_fr() //

    /**
     * Overrides the abstract ListResourceBundle hook that supplies the key/value rows.
     * ListResourceBundle reads the rows once and builds its lookup from them. A row with a null
     * key or a null value makes that load fail with a NullPointerException, so every row must hold
     * two non-null strings. Each key should appear only once, so that a lookup has one intended
     * translation. For example, getString("OPEN_PORTS_NAME") on this bundle returns the second
     * element of the row whose first element is "OPEN_PORTS_NAME".
     */
    public Object[][] getContents()
    {
        // Returns the static table itself on every call, so each instance of this bundle shares
        // the same rows.
        return contents;
    } // getContents() //

    /**
     * Each inner array is one row: element 0 is the lookup key and element 1 is the French string
     * returned for it. A policy rule uses one shared prefix with the suffixes _NAME, _CATEGORY,
     * _DESC, _IMPACT and _RECOM. For example, the LSNR_PWD_PROTECT rule has five rows from
     * LSNR_PWD_PROTECT_NAME through LSNR_PWD_PROTECT_RECOM. A _CATEGORY value repeats the exact
     * text of one of the CATEGORY_* rows: "Sécurité", "Configuration", "Stockage" or "Objets".
     * Keep those texts identical when editing. Some values end with a space, such as DB_ROLE,
     * HTTPD_OWNED_BY and WEBCACHED_OWNED_BY. Lookup returns each string exactly as written, so
     * those spaces stay part of the value. The same translation can appear under two different
     * keys; each key is looked up on its own.
     */
    static final Object[][] contents = {
        /* Policy - Categories */
        {"CATEGORY_CONFIGURATION", "Configuration"},
        {"CATEGORY_SECURITY", "Sécurité"},
        {"CATEGORY_STORAGE", "Stockage"},
        {"CATEGORY_OBJECTS", "Objets"},

        /* Policy - Bundles */
        {"BEST_CONFIG_PRACTICES_NAME", "Configuration - Meilleures pratiques"},
        {"BEST_CONFIG_PRACTICES_DESC", "Les pratiques de configuration recommandées par Oracle doivent être observées"},
        {"BEST_STORAGE_PRACTICES_NAME", "Stockage - Meilleures pratiques"},
        {"BEST_STORAGE_PRACTICES_DESC", "Les pratiques de stockage recommandées par Oracle doivent être observées"},
        {"BEST_OBJECT_PRACTICES_NAME", "Objet - Meilleures pratiques"},
        {"BEST_OBJECT_PRACTICES_DESC", "Les pratiques liées aux objets recommandées par Oracle doivent être observées"},
        {"CRITICAL_PATCH_ADVISORY_NAME", "Conseils sur les patches critiques pour les répertoires d'origine Oracle Home"},
        {"CRITICAL_PATCH_ADVISORY_DESC", "Les patches critiques recommandés par Oracle doivent être installés"},
        {"BEST_SECURITY_PRACTICES_NAME", "Sécurité - Meilleures pratiques"},
        {"BEST_SECURITY_PRACTICES_DESC", "Recommandations d'Oracle pour la sécurité Enterprise"},
        {"BEST_ASM_PRACTICES_NAME", "ASM - Meilleures pratiques"},
        {"BEST_ASM_PRACTICES_DESC", "Recommandations Oracle pour ASM"},

        /* LSNR_LOGGING_STATUS */
        {"LSNR_LOGGING_STATUS_NAME", "Statut de journalisation du processus d'écoute"},
        {"LSNR_LOGGING_STATUS_CATEGORY", "Sécurité"},
        {"LSNR_LOGGING_STATUS_DESC", "Test du statut de journalisation des instances de processus d'écoute"},
        {"LSNR_LOGGING_STATUS_IMPACT", "Sans la journalisation des processus d'écoute, il est plus difficile de détecter les attaques menaçant la sécurité du processus d'écoute"},
        {"LSNR_LOGGING_STATUS_RECOM", "Oracle recommande d'activer la journalisation pour tous les processus d'écoute"},

        /* LSNR_DIRECT_ADMIN */
        {"LSNR_DIRECT_ADMIN_NAME", "Administration directe du processus d'écoute"},
        {"LSNR_DIRECT_ADMIN_CATEGORY", "Sécurité"},
        {"LSNR_DIRECT_ADMIN_DESC", "Assurez-vous que les processus d'écoute ne peuvent pas être gérés directement"},
        {"LSNR_DIRECT_ADMIN_IMPACT", "Un utilisateur malveillant bien informé peut obtenir un accès de niveau supérieur au compte propriétaire d'Oracle et aux bases de données Oracle"},
        {"LSNR_DIRECT_ADMIN_RECOM", "Oracle recommande de désactiver l'administration directe de tous les processus d'écoute : reportez-vous à l'option ADMIN_RESTRICTIONS dans listener.ora"},

        /* LSNR_PWD_PROTECT */
        {"LSNR_PWD_PROTECT_NAME", "Mot de passe du processus d'écoute"},
        {"LSNR_PWD_PROTECT_CATEGORY", "Sécurité"},
        {"LSNR_PWD_PROTECT_DESC", "Test des processus d'écoute protégés par mot de passe"},
        {"LSNR_PWD_PROTECT_IMPACT", "Sans la protection par mot de passe, un utilisateur peut accéder au processus d'écoute"},
        {"LSNR_PWD_PROTECT_RECOM", "Oracle recommande de protéger par mot de passe tous les processus d'écoute, à l'aide de la commande CHANGE_PASSWORD"},

        /* OPEN_PORTS */
        {"OPEN_PORTS_NAME", "Ports ouverts"},
        {"OPEN_PORTS_CATEGORY", "Sécurité"},
        {"OPEN_PORTS_DESC", "Rechercher les ports ouverts"},
        {"OPEN_PORTS_IMPACT", "Les ports ouverts peuvent permettre à un utilisateur malveillant de prendre le contrôle de l'hôte"},
        {"OPEN_PORTS_RECOM", "Oracle recommande de fermer tous les ports inutilement ouverts, particulièrement sur les hôtes en contact avec Internet"},

        /* INSECURE_SERVICES */
        {"INSECURE_SERVICES_NAME", "Services non sécurisés"},
        {"INSECURE_SERVICES_CATEGORY", "Sécurité"},
        {"INSECURE_SERVICES_DESC", "Rechercher les services non sécurisés"},
        {"INSECURE_SERVICES_IMPACT", "Les services non sécurisés peuvent permettre à un utilisateur malveillant de prendre le contrôle de l'hôte"},
        {"INSECURE_SERVICES_RECOM", "Oracle recommande de ne pas exécuter les services non sécurisés."},

        /* REMOTE_OS_ROLE */
        {"REMOTE_OS_ROLE_NAME", "Rôle du système d'exploitation distant"},
        {"REMOTE_OS_ROLE_CATEGORY", "Sécurité"},
        {"REMOTE_OS_ROLE_DESC", "Rechercher les authentifications non sécurisées des utilisateurs distants (rôle du système d'exploitation distant)"},
        {"REMOTE_OS_ROLE_IMPACT", "Un utilisateur malveillant bien informé peut accéder à la base de données si les utilisateurs sont susceptibles d'avoir des rôles privilégiés"},
        {"REMOTE_OS_ROLE_RECOM", "Oracle recommande de désactiver cette fonctionnalité en définissant le paramètre d'initialisation REMOTE_OS_ROLES sur FALSE"},

        /* REMOTE_OS_AUTH */
        {"REMOTE_OS_AUTH_NAME", "Authentification du système d'exploitation distant"},
        {"REMOTE_OS_AUTH_CATEGORY", "Sécurité"},
        {"REMOTE_OS_AUTH_DESC", "Rechercher les authentifications non sécurisées des utilisateurs distants (authentification du système d'exploitation distant)"},
        {"REMOTE_OS_AUTH_IMPACT", "Un utilisateur malveillant bien informé peut accéder à la base de données si l'authentification du système d'exploitation distant est autorisée"},
        {"REMOTE_OS_AUTH_RECOM", "Oracle recommande de désactiver cette fonctionnalité en définissant le paramètre d'initialisation REMOTE_OS_AUTHENT sur FALSE"},

        /* REMOTE_PWD_FILE */
        {"REMOTE_PWD_FILE_NAME", "Fichier de mots de passe distant"},
        {"REMOTE_PWD_FILE_CATEGORY", "Sécurité"},
        {"REMOTE_PWD_FILE_DESC", "Rechercher les authentifications non sécurisées des utilisateurs distants (fichier de mots de passe distant)"},
        {"REMOTE_PWD_FILE_IMPACT", "Un utilisateur malveillant bien informé peut accéder à la base de données s'il existe des fichiers de mots de passe distants."},
        {"REMOTE_PWD_FILE_RECOM", "Pour les configurations non-RAC, Oracle recommande de paramétrer remote_login_passwordfile sur le mode EXCLUSIVE. Par conséquent, le privilège SYSDBA/SYSOPER est affecté à des utilisateurs spécifiques pour gérer la base de données."},

        /* KNOWN_ACCOUNTS */
        {"KNOWN_ACCOUNTS_NAME", "Comptes connus"},
        {"KNOWN_ACCOUNTS_CATEGORY", "Sécurité"},
        {"KNOWN_ACCOUNTS_DESC", "Vérifier l'accessibilité des comptes connus"},
        {"KNOWN_ACCOUNTS_IMPACT", "Un utilisateur malveillant bien informé peut accéder à la base de données via un compte connu."},
        {"KNOWN_ACCOUNTS_RECOM", "Oracle recommande de faire expirer les comptes connus et de les verrouiller"},

        /* DEFAULT_PWD */
        {"DEFAULT_PWD_NAME", "Mots de passe par défaut"},
        {"DEFAULT_PWD_CATEGORY", "Sécurité"},
        {"DEFAULT_PWD_DESC", "Rechercher les comptes connus utilisant des mots de passe par défaut"},
        {"DEFAULT_PWD_IMPACT", "Un utilisateur malveillant peut accéder à la base de données à l'aide des mots de passe par défaut."},
        {"DEFAULT_PWD_RECOM", "Oracle recommande de modifier tous les mots de passe par défaut"},

        /* PUBLIC_SYSTEM_PRIV */
        {"PUBLIC_SYSTEM_PRIV_NAME", "Privilèges système du groupe PUBLIC"},
        {"PUBLIC_SYSTEM_PRIV_CATEGORY", "Sécurité"},
        {"PUBLIC_SYSTEM_PRIV_DESC", "Vérifiez les privilèges système accessibles au groupe PUBLIC"},
        {"PUBLIC_SYSTEM_PRIV_IMPACT", "Les privilèges octroyés au rôle PUBLIC s'appliquent automatiquement à tous les utilisateurs. Vous mettez en péril la sécurité si vous accordez des privilèges système à tous les utilisateurs."},
        {"PUBLIC_SYSTEM_PRIV_RECOM", "Oracle recommande de révoquer les privilèges système du groupe PUBLIC"},

        /* PUBLIC_EXECUTE_UTL */
        {"PUBLIC_EXECUTE_UTL_NAME", "Privilèges EXECUTE UTL_FILE du groupe PUBLIC"},
        {"PUBLIC_EXECUTE_UTL_CATEGORY", "Sécurité"},
        {"PUBLIC_EXECUTE_UTL_DESC", "Rechercher les groupes PUBLIC ayant des privilèges EXECUTE pour le package UTIL_FILE"},
        {"PUBLIC_EXECUTE_UTL_IMPACT", "Les privilèges accordés au rôle PUBLIC sont automatiquement valables pour tous les utilisateurs. Un utilisateur malveillant bien informé peut lire et écrire des fichiers arbitraires sur le système s'il dispose du privilège URL_FILE."},
        {"PUBLIC_EXECUTE_UTL_RECOM", "Oracle recommande de révoquer pour le groupe PUBLIC les privilèges EXECUTE portant sur des packages importants"},

        /* PUBLIC_EXECUTE_PRIV */
        {"PUBLIC_EXECUTE_PRIV_NAME", "Privilèges EXECUTE excessifs pour PUBLIC"},
        {"PUBLIC_EXECUTE_PRIV_CATEGORY", "Sécurité"},
        {"PUBLIC_EXECUTE_PRIV_DESC", "Rechercher les groupes PUBLIC ayant des privilèges EXECUTE pour des packages importants"},
        {"PUBLIC_EXECUTE_PRIV_IMPACT", "Les privilèges accordés au rôle PUBLIC sont automatiquement valables pour tous les utilisateurs. Un utilisateur malveillant bien informé peut accéder à votre email, à votre réseau et aux modules de cryptage via le privilège EXECUTE"},
        {"PUBLIC_EXECUTE_PRIV_RECOM", "Oracle recommande de révoquer pour le groupe PUBLIC les privilèges EXECUTE portant sur des packages importants"},

        /* UNLIMITED_LOGINS */
        {"UNLIMITED_LOGINS_NAME", "Nombre illimité de tentatives de connexion"},
        {"UNLIMITED_LOGINS_CATEGORY", "Sécurité"},
        {"UNLIMITED_LOGINS_DESC", "Vérifier la limite du nombre d'échecs de connexion"},
        {"UNLIMITED_LOGINS_IMPACT", "Permet à un utilisateur malveillant de deviner le mot de passe manuellement ou par ordinateur"},
        {"UNLIMITED_LOGINS_RECOM", "Oracle recommande de définir le paramètre FAILED_LOGIN_ATTEMPTS dans le profil utilisateur sur 10 tentatives au maximum"},

        /* SSO_HTTPS */
        {"SSO_HTTPS_NAME", "SSO (accès avec connexion unique) via HTTP/S"},
        {"SSO_HTTPS_CATEGORY", "Sécurité"},
        {"SSO_HTTPS_DESC", "Vérifier que l'accès avec connexion unique (SSO) utilise le protocole sécurisé HTTP/S"},
        {"SSO_HTTPS_IMPACT", "Permet à un assaillant malveillant bien informé de représenter n'importe quel utilisateur"},
        {"SSO_HTTPS_RECOM", "Oracle recommande de n'utiliser SSO qu'avec HTTP/S"},

        /* OHS_LOGGING_STATUS */
        {"OHS_LOGGING_STATUS_NAME", "Statut de journalisation d'OHS"},
        {"OHS_LOGGING_STATUS_CATEGORY", "Sécurité"},
        {"OHS_LOGGING_STATUS_DESC", "Tester le statut de journalisation des instances OHS"},
        {"OHS_LOGGING_STATUS_IMPACT", "Sans la journalisation Apache, il est plus difficile de détecter les attaques menaçant la sécurité d'OHS"},
        {"OHS_LOGGING_STATUS_RECOM", "Oracle recommande d'activer la journalisation pour toutes les instances OHS"},

        /* OHS_BANNER */
        {"OHS_BANNER_NAME", "Page de bannière par défaut"},
        {"OHS_BANNER_CATEGORY", "Sécurité"},
        {"OHS_BANNER_DESC", "Rechercher l'utilisation de la page de bannière Apache par défaut "},
        {"OHS_BANNER_IMPACT", "La page de bannière par défaut contient suffisamment d'informations pour favoriser un certain nombre d'attaques de sécurité"},
        {"OHS_BANNER_RECOM", "Oracle recommande de désactiver la page de bannière par défaut et de la remplacer par une page ne contenant aucune information système"},

        /* MODPLSQL_FORBIDDEN */
        {"MODPLSQL_FORBIDDEN_NAME", "Packages modplsql interdits"},
        {"MODPLSQL_FORBIDDEN_CATEGORY", "Sécurité"},
        {"MODPLSQL_FORBIDDEN_DESC", "Rechercher l'accès modplsql sans garantie aux packages PL/SQL importants"},
        {"MODPLSQL_FORBIDDEN_IMPACT", "Un utilisateur malveillant bien informé peut accéder aux schémas privilégiés de la base de données via modplsql"},
        {"MODPLSQL_FORBIDDEN_RECOM", "Oracle recommande que le gestionnaire modplsql envoie une exception 403 (opération interdite) lors de l'accès à des packages importants comme SYS, DBMS et ACCOUNT"},

        /* DBSNMP_PRIVS */
        {"DBSNMP_PRIVS_NAME", "Privilèges DBSNMP"},
        {"DBSNMP_PRIVS_CATEGORY", "Sécurité"},
        {"DBSNMP_PRIVS_DESC", "Vérifier que le compte DBSNMP dispose des privilèges suffisants pour réaliser tous les tests de sécurité"},
        {"DBSNMP_PRIVS_IMPACT", "DBSNMP dispose de privilèges insuffisants pour réaliser tous les tests de sécurité. Certains tests de sécurité ne pourront peut-être pas être réalisés"},
        {"DBSNMP_PRIVS_RECOM", "Oracle recommande de restaurer des privilèges standard pour le compte DBSNMP"},

        /* HIDDEN_PARAMS */
        {"HIDDEN_PARAMS_NAME", "Utilisation de paramètres d'initialisation non standard"},
        {"HIDDEN_PARAMS_CATEGORY", "Configuration"},
        {"HIDDEN_PARAMS_DESC", "Recherche l'utilisation de paramètres d'initialisation non standard"},
        {"HIDDEN_PARAMS_IMPACT", "Des paramètres d'initialisation non standard sont utilisés. Ils ont peut-être été implémentés sur la base de mauvais conseils ou d'hypothèses incorrectes. En particulier, les paramètres associés à SPIN_COUNT sur les verrous internes et les fonctionnalités de l'optimiseur non décrites peuvent poser beaucoup de problèmes nécessitant des recherches importantes."},
        {"HIDDEN_PARAMS_RECOM", "Evitez d'utiliser des paramètres d'initialisation non standard."},

        /* SGA_TARGET */
        {"SGA_TARGET_NAME", "Non-utilisation de la gestion automatique de la mémoire partagée"},
        {"SGA_TARGET_CATEGORY", "Configuration"},
        {"SGA_TARGET_DESC", "Vérifie si le paramètre d'initialisation SGA_TARGET a la valeur 0."},
        {"SGA_TARGET_IMPACT", "Le paramètre d'initialisation SGA_TARGET a la valeur 0. Cela signifie que l'intégralité de la gestion de la mémoire SGA doit être effectuée manuellement. Oracle recommande d'indiquer une valeur SGA_TARGET différente de zéro pour permettre la gestion automatique de SHARED_POOL_SIZE, LARGE_POOL_SIZE, JAVA_POOL_SIZE et DB_CACHE_SIZE. Quand vous définissez SGA_TARGET, ces paramètres prennent la valeur 0, permettant à Oracle d'utiliser l'intégralité de la taille SGA_TARGET pour l'ajustement dynamique. Avant de définir SGA_TARGET, déterminez si des tailles de pool doivent être définies pour prendre en charge les exigences de taille de pool minimales au niveau de l'application."},
        {"SGA_TARGET_RECOM", "La gestion automatique de la mémoire partagée simplifie la configuration de la mémoire SGA. C'est la configuration de mémoire recommandée. Pour utiliser la gestion automatique de la mémoire partagée, définissez le paramètre d'initialisation SGA_TARGET sur la quantité de mémoire que vous voulez allouer à la mémoire SGA. Cette quantité peut être inférieure ou égale à la valeur du paramètre d'initialisation SGA_MAX_SIZE. Une fois le paramètre d'initialisation SGA_TARGET défini, vérifiez que le paramètre d'initialisation STATISTICS_LEVEL a la valeur TYPICAL."},

        /* AUTO_PGA */
        {"AUTO_PGA_NAME", "Non-utilisation de la gestion automatique PGA"},
        {"AUTO_PGA_CATEGORY", "Configuration"},
        {"AUTO_PGA_DESC", "Vérifie si le paramètre d'initialisation PGA_AGGREGATE_TARGET a la valeur 0 ou si WORKAREA_SIZE_POLICY a la valeur MANUAL."},
        {"AUTO_PGA_IMPACT", "La gestion automatique de la mémoire PGA simplifie et améliore l'allocation de mémoire PGA. Lorsque cette fonction est activée, Oracle peut ajuster de manière dynamique la portion de mémoire PGA dédiée aux zones de travail, tout en respectant la limite PGA_AGGREGATE_TARGET définie par le DBA."},
        {"AUTO_PGA_RECOM", "Oracle recommande vivement d'activer la gestion automatique de la mémoire PGA et de définir le paramètre d'initialisation PGA_AGGREGATE_TARGET sur un nombre différent de zéro. Utilisez les conseils relatifs à la mémoire PGA d'Oracle pour vous aider à définir la taille optimale de PGA_AGGREGATE_TARGET."},

        /* OPTIMIZER_VERSION */
        {"OPTIMIZER_VERSION_NAME", "Non-utilisation de la dernière version de l'optimiseur"},
        {"OPTIMIZER_VERSION_CATEGORY", "Configuration"},
        {"OPTIMIZER_VERSION_DESC", "Vérifie si OPTIMIZER_FEATURES_ENABLE a une valeur inférieure à la dernière version de l'optimiseur."},
        {"OPTIMIZER_VERSION_IMPACT", "L'optimiseur Oracle ne prend pas les mêmes décisions d'une version à l'autre. La nouvelle version de l'optimiseur dispose d'informations plus précises, lui permettant de déterminer la meilleure façon d'exécuter une instruction SQL."},
        {"OPTIMIZER_VERSION_RECOM", "Définissez le paramètre OPTIMIZER_FEATURES_ENABLE sur la dernière version. Cela permet à l'optimiseur d'utiliser les fonctionnalités les plus récentes. Toutes les interrogations réglées pour une version antérieure de l'optimiseur, et rencontrant des problèmes de plan d'exécution ou de performances des interrogations, doivent être corrigées au cas par cas."},

        /* STATISTICS_LEVEL */
        {"STATISTICS_LEVEL_NAME", "Collecte automatique de statistiques désactivée"},
        {"STATISTICS_LEVEL_CATEGORY", "Configuration"},
        {"STATISTICS_LEVEL_DESC", "Vérifie si le paramètre d'initialisation STATISTICS_LEVEL est défini sur BASIC"},
        {"STATISTICS_LEVEL_IMPACT", "La collecte automatique des statistiques permet à l'optimiseur de générer des plans d'exécution précis, et est essentielle pour l'identification et la correction des problèmes de performances. Par défaut, STATISTICS_LEVEL est paramétré sur TYPICAL. Si le paramètre d'initialisation STATISTICS_LEVEL a la valeur BASIC, la collecte de plusieurs statistiques importantes, obligatoires pour les fonctions de la base de données Oracle, est désactivée."},
        {"STATISTICS_LEVEL_RECOM", "Oracle recommande vivement de donner au paramètre d'initialisation STATISTICS_LEVEL la valeur TYPICAL."},

        /* STATISTICS_LEVEL_HIGH */
        {"STATISTICS_LEVEL_HIGH_NAME", "Paramètre STATISTICS_LEVEL défini sur ALL"},
        {"STATISTICS_LEVEL_HIGH_CATEGORY", "Configuration"},
        {"STATISTICS_LEVEL_HIGH_DESC", "Vérifie si le paramètre d'initialisation STATISTICS_LEVEL a la valeur ALL"},
        {"STATISTICS_LEVEL_HIGH_IMPACT", "La collecte automatique des statistiques permet à l'optimiseur de générer des plans d'exécution précis, et est essentielle pour l'identification et la correction des problèmes de performances. Le paramètre d'initialisation STATISTICS_LEVEL a actuellement la valeur ALL, ce qui signifie que des statistiques du système d'exploitation supplémentaires et des statistiques de plan d'exécution sont collectées. Ces statistiques sont inutiles et créent une surcharge pour le système."},
        {"STATISTICS_LEVEL_HIGH_RECOM", "Oracle recommande de donner au paramètre d'initialisation STATISTICS_LEVEL la valeur TYPICAL."},

        /* TBSP_SEGSPACE */
        {"TBSP_SEGSPACE_MGMT_NAME", "Espace disque logique n'utilisant pas la gestion automatique de l'espace dans les segments"},
        {"TBSP_SEGSPACE_MGMT_CATEGORY", "Stockage"},
        {"TBSP_SEGSPACE_MGMT_DESC", "Recherche les espaces disque logiques gérés localement qui utilisent la gestion manuelle (MANUAL) de l'espace dans les segments"},
        {"TBSP_SEGSPACE_MGMT_IMPACT", "La gestion automatique de l'espace dans les segments simplifie la gestion de l'espace dans un segment et la rend plus efficace. Vous n'avez plus besoin de définir et de régler les paramètres de stockage PCTUSED, FREELISTS et FREELIST GROUPS pour les objets de schéma créés dans l'espace disque logique. Dans un environnement RAC, cette option présente en outre l'avantage d'éviter le partitionnement forcé de l'espace, inhérent à l'utilisation de groupes de listes d'espaces libres."},
        {"TBSP_SEGSPACE_MGMT_RECOM", "Oracle recommande de donner la valeur AUTO aux paramètres de gestion de l'espace dans les segments définis sur MANUAL pour tous les espaces disque logiques permanents gérés localement. L'espace disque logique doit être réorganisé pour modifier ce paramètre."},

        /* DEFAULT_TEMP_TBSP */
        {"DEFAULT_TEMP_TBSP_NAME", "Espace disque logique temporaire par défaut défini sur l'espace disque logique SYSTEM"},
        {"DEFAULT_TEMP_TBSP_CATEGORY", "Stockage"},
        {"DEFAULT_TEMP_TBSP_DESC", "Vérifie si la propriété de base de données DEFAULT_TEMP_TABLESPACE est définie sur l'espace disque logique SYSTEM"},
        {"DEFAULT_TEMP_TBSP_IMPACT", "Sauf indication contraire explicite, la valeur DEFAULT_TEMP_TABLESPACE a comme valeur par défaut l'espace disque logique SYSTEM, ce qui est déconseillé. L'espace disque logique temporaire par défaut sert d'espace disque logique temporaire pour tous les utilisateurs auxquels aucun espace disque logique temporaire n'a été explicitement attribué. Si l'espace disque logique temporaire par défaut de la base de données est SYSTEM, tous les utilisateurs auxquels aucun espace disque logique temporaire n'a été attribué utilisent l'espace SYSTEM comme espace disque logique temporaire. Or, l'espace disque logique SYSTEM ne doit pas être utilisé pour le stockage de données temporaires car cela peut entraîner une dégradation des performances de la base de données."},
        {"DEFAULT_TEMP_TBSP_RECOM", "Oracle recommande vivement de définir DEFAULT_TEMP_TABLESPACE sur un espace disque logique temporaire autre que SYSTEM. Dans la version 10g de la base de données, DEFAULT_TEMP_TABLESPACE peut également être paramétré sur un groupe d'espaces disque logiques temporaires. Créez ou modifiez un espace disque logique temporaire ou un groupe d'espaces disque logiques temporaires, et paramétrez-le comme espace disque logique temporaire par défaut."},

        /* DEFAULT_PERMANENT_TBSP */
        {"DEFAULT_PERMANENT_TBSP_NAME", "Espace disque logique permanent par défaut défini sur l'espace disque logique SYSTEM"},
        {"DEFAULT_PERMANENT_TBSP_CATEGORY", "Stockage"},
        {"DEFAULT_PERMANENT_TBSP_DESC", "Vérifie si la propriété de base de données DEFAULT_PERMANENT_TABLESPACE est définie sur l'espace disque logique SYSTEM"},
        {"DEFAULT_PERMANENT_TBSP_IMPACT", "Sauf indication contraire explicite, DEFAULT_PERMANENT_TABLESPACE a pour valeur par défaut l'espace disque logique SYSTEM, ce qui est déconseillé. L'espace disque logique permanent par défaut de la base de données sert d'espace disque logique permanent pour tous les utilisateurs non-SYSTEM auxquels aucun espace disque logique permanent n'a été attribué. Si l'espace disque logique permanent par défaut de la base de données est SYSTEM, tous les utilisateurs auxquels aucun espace disque logique n'a été attribué utilisent l'espace SYSTEM. Les utilisateurs non-SYSTEM ne doivent pas utiliser l'espace disque logique SYSTEM pour le stockage de données car cela risque de dégrader les performances de la base de données."},
        {"DEFAULT_PERMANENT_TBSP_RECOM", "Oracle recommande vivement de définir DEFAULT_PERMANENT_TABLESPACE sur un espace disque logique autre que SYSTEM. Créez ou modifiez un espace disque logique, et paramétrez-le comme espace disque logique permanent par défaut."},

        /* INSUFF_CONTROL_FILES */
        {"INSUFF_CONTROL_FILES_NAME", "Nombre de fichiers de contrôle insuffisant"},
        {"INSUFF_CONTROL_FILES_CATEGORY", "Configuration"},
        {"INSUFF_CONTROL_FILES_DESC", "Détecte l'utilisation d'un seul fichier de contrôle"},
        {"INSUFF_CONTROL_FILES_IMPACT", "Le fichier de contrôle est l'un des fichiers les plus importants d'une base de données Oracle. Il tient à jour de nombreuses caractéristiques physiques et informations de récupération importantes à propos de la base de données. Si vous perdez l'unique copie du fichier de contrôle suite à une erreur matérielle, un temps d'inactivité inutile en résulte et vous courrez d'autres risques."},
        {"INSUFF_CONTROL_FILES_RECOM", "Utilisez au moins deux fichiers de contrôle multiplexés sur différents disques."},

        /* INSUFF_REDO_LOGS */
        {"INSUFF_REDO_LOGS_NAME", "Nombre de fichiers de journalisation insuffisant"},
        {"INSUFF_REDO_LOGS_CATEGORY", "Configuration"},
        {"INSUFF_REDO_LOGS_DESC", "Recherche l'utilisation de moins de trois fichiers de journalisation"},
        {"INSUFF_REDO_LOGS_IMPACT", "Les fichiers de journalisation en ligne servent à enregistrer les modifications apportées à la base de données à des fins de récupération. Si l'archivage est activé, ces fichiers doivent être archivés avant d'être réutilisables. Toute base de données exige au moins deux groupes de fichiers de journalisation en ligne pour fonctionner. Lorsque la taille et le nombre de ces fichiers ne sont pas corrects, LGWR attend qu'ARCH termine l'écriture vers la destination des journaux archivés de chaque fichier journal avant de l'écraser. Ceci peut provoquer un important ralentissement des performances pendant les périodes de forte activité."},
        {"INSUFF_REDO_LOGS_RECOM", "Oracle recommande de disposer d'au moins trois groupes de fichiers de journalisation en ligne, contenant chacun au moins deux membres. Pour des raisons évidentes, les membres de mêmes groupes doivent figurer sur des lecteurs de disque différents."},

        /* SMALL_REDO_LOGS */
        {"SMALL_REDO_LOGS_NAME", "Taille de fichier de journalisation insuffisante"},
        {"SMALL_REDO_LOGS_CATEGORY", "Configuration"},
        {"SMALL_REDO_LOGS_DESC", "Recherche les fichiers de journalisation dont la taille est inférieure à 1 Mo"},
        {"SMALL_REDO_LOGS_IMPACT", "Si les fichiers de journalisation sont peu volumineux, les points de reprise système font subir une charge importante au cache de tampon et au système d'E/S."},
        {"SMALL_REDO_LOGS_RECOM", "Augmentez la taille des fichiers de journalisation (elle doit être d'au moins 1 Mo)."},

        /* NO_SPFILE */
        {"NO_SPFILE_NAME", "Absence d'utilisation du fichier SPFILE"},
        {"NO_SPFILE_CATEGORY", "Configuration"},
        {"NO_SPFILE_DESC", "Recherche le fichier SPFILE non utilisé"},
        {"NO_SPFILE_IMPACT", "Le fichier SPFILE (fichier de paramètres côté serveur) vous permet de rendre persistantes les modifications dynamiques apportées aux paramètres d'initialisation d'Oracle à l'aide des commandes ALTER SYSTEM. Cette persistance est valable même après l'arrêt de la base de données. Lorsqu'une base de données possède un fichier SPFILE, vous n'avez pas besoin d'apporter les modifications correspondantes au fichier Oracle init.ora. De plus, toutes les modifications effectuées via les commandes ALTER SYSTEM sont conservées après arrêt et redémarrage du système."},
        {"NO_SPFILE_RECOM", "Utilisez le fichier de paramètres côté serveur pour mettre à jour les modifications de façon dynamique."},

        /* RBS_IN_SYSTEM */
        {"RBS_IN_SYSTEM_NAME", "Annulation (rollback) dans l'espace disque logique SYSTEM"},
        {"RBS_IN_SYSTEM_CATEGORY", "Configuration"},
        {"RBS_IN_SYSTEM_DESC", "Recherche les segments d'annulation dans l'espace disque logique SYSTEM"},
        {"RBS_IN_SYSTEM_IMPACT", "L'espace disque logique SYSTEM doit être réservé au dictionnaire de données Oracle et aux objets associés. Il ne doit PAS servir à stocker un autre type d'objet, comme les tables utilisateur, les index utilisateur, les vues utilisateur, les segments d'annulation (undo et rollback) ou les segments temporaires."},
        {"RBS_IN_SYSTEM_RECOM", "Utilisez un espace disque logique dédié à l'annulation (undo) au lieu de l'espace disque logique SYSTEM."},

        /* NON_UNIFORM_TBSP */
        {"NON_UNIFORM_TBSP_NAME", "Taille d'ensemble de blocs contigus par défaut non uniforme pour les espaces disque logiques gérés par un dictionnaire"},
        {"NON_UNIFORM_TBSP_CATEGORY", "Configuration"},
        {"NON_UNIFORM_TBSP_DESC", "Recherche les espaces disque logiques dont la taille d'ensemble de blocs contigus par défaut n'est pas uniforme"},
        {"NON_UNIFORM_TBSP_IMPACT", "Certains espaces disque logiques utilisent une taille d'ensemble de blocs contigus par défaut non uniforme. Les ensembles de blocs contigus d'un espace disque logique doivent avoir la même taille. Ainsi, tout ensemble de blocs contigus libre dans l'espace disque logique peut systématiquement être utilisé pour tout segment de cet espace disque logique."},
        {"NON_UNIFORM_TBSP_RECOM", "Pour garantir des tailles d'ensemble de blocs contigus uniformes, définissez chaque clause de stockage par défaut des espaces disque logiques de sorte que la valeur NEXT soit égale à la valeur INITIAL ou en soit un multiple, et que la valeur PCTINCREASE soit égale à zéro. N'indiquez jamais explicitement une clause de stockage au niveau du segment. Privilégiez l'héritage des valeurs de stockage des segments de la clause de stockage par défaut de l'espace disque logique."},

        /* AUTOEXTEND_DATAFILE */
        {"AUTOEXTEND_DATAFILE_NAME", "Utilisation de l'auto-extension illimitée"},
        {"AUTOEXTEND_DATAFILE_CATEGORY", "Configuration"},
        {"AUTOEXTEND_DATAFILE_DESC", "Recherche les espaces disque logiques contenant au moins un fichier de données dont la taille est illimitée"},
        {"AUTOEXTEND_DATAFILE_IMPACT", "Si vous n'indiquez pas la taille de fichier maximale pour une opération d'auto-extension, Oracle n'a aucune idée du plafond des auto-extensions."},
        {"AUTOEXTEND_DATAFILE_RECOM", "Indiquez une taille maximale pour le fichier de données auto-extensible."},

        /* NO_UNDO_TBSP */
        {"NO_UNDO_TBSP_NAME", "Non-utilisation de la gestion automatique de l'annulation (undo)"},
        {"NO_UNDO_TBSP_CATEGORY", "Configuration"},
        {"NO_UNDO_TBSP_DESC", "Détecte la non-utilisation de la gestion automatique de l'espace d'annulation (undo)"},
        {"NO_UNDO_TBSP_IMPACT", "Si vous n'utilisez pas la gestion automatique de l'espace d'annulation (undo), des conflits et des problèmes de performances inutiles peuvent se produire dans votre base de données. Il peut s'agir notamment de conflits des blocs d'en-tête du segment d'annulation (rollback), sous la forme d'attentes de tampon occupé et d'une augmentation de la probabilité de l'erreur ORA-1555 (Clichés trop anciens)."},
        {"NO_UNDO_TBSP_RECOM", "Utilisez la gestion automatique de l'espace d'annulation au lieu de l'annulation manuelle ou des segments d'annulation."},

        /* NO_FORCE_LOGGING */
        {"NO_FORCE_LOGGING_NAME", "Journalisation forcée désactivée"},
        {"NO_FORCE_LOGGING_CATEGORY", "Configuration"},
        {"NO_FORCE_LOGGING_DESC", "Lorsque le broker Data Guard est utilisé, vérifie si la journalisation forcée est désactivée pour la base de donnée principale"},
        {"NO_FORCE_LOGGING_IMPACT", "La base de données principale n'est pas en mode Journalisation forcée. Par conséquent, les écritures directes non journalisées dans la base de données principale ne peuvent pas être propagées vers la base de données de secours."},
        {"NO_FORCE_LOGGING_RECOM", "Vous devez placer la base de données principale en mode Journalisation forcée via la commande ALTER DATABASE FORCE LOGGING."},

        /* RECOVERY_AREA_NOT_SET */
        {"RECOVERY_AREA_NOT_SET_NAME", "Emplacement de la zone de récupération rapide non défini"},
        {"RECOVERY_AREA_NOT_SET_CATEGORY", "Configuration"},
        {"RECOVERY_AREA_NOT_SET_DESC", "Recherche les zones de récupération rapide non définies"},
        {"RECOVERY_AREA_NOT_SET_IMPACT", "L'emplacement de la zone de récupération rapide n'est pas défini."},
        {"RECOVERY_AREA_NOT_SET_RECOM", "Il est recommandé de définir l'emplacement de la zone de récupération rapide afin de fournir un emplacement de stockage unifié pour tous les composants de récupération. Définissez l'emplacement de la zone de récupération rapide dans les paramètres de configuration de la récupération."},

        /* INSUFF_RECOVERY_AREA_SIZE */
        {"INSUFF_RECOVERY_AREA_SIZE_NAME", "Taille de la zone de récupération rapide insuffisante"},
        {"INSUFF_RECOVERY_AREA_SIZE_CATEGORY", "Configuration"},
        {"INSUFF_RECOVERY_AREA_SIZE_DESC", "Recherche les zones de récupération rapide trop petites"},
        {"INSUFF_RECOVERY_AREA_SIZE_IMPACT", "La taille de la zone de récupération rapide est insuffisante."},
        {"INSUFF_RECOVERY_AREA_SIZE_RECOM", "Il est recommandé d'utiliser une taille de zone de récupération rapide trois fois supérieure à la taille de la base de données. Paramétrez cette taille sur la valeur recommandée à partir des paramètres de configuration de la récupération."},

        /* NO_AUTOBACKUP_CONTROL_FILES */
        {"NO_AUTOBACKUP_CONTROL_FILES_NAME", "La sauvegarde automatique du fichier de contrôle n'est pas activée."},
        {"NO_AUTOBACKUP_CONTROL_FILES_CATEGORY", "Configuration"},
        {"NO_AUTOBACKUP_CONTROL_FILES_DESC", "Recherche la sauvegarde automatique du fichier de contrôle désactivée"},
        {"NO_AUTOBACKUP_CONTROL_FILES_IMPACT", "La sauvegarde automatique du fichier de contrôle n'est pas activée. La sauvegarde de ce fichier est un aspect fondamental de la sauvegarde et de la récupération."},
        {"NO_AUTOBACKUP_CONTROL_FILES_RECOM", "Il est recommandé d'activer la sauvegarde automatique du fichier de contrôle. Activez cette fonctionnalité à partir des paramètres de configuration de la sauvegarde, de manière à ce qu'un fichier de contrôle soit toujours accessible pour monter ou ouvrir la base de données"},

        /* PERM_AS_TEMP_TBSP */
        {"PERM_AS_TEMP_TBSP_NAME", "Utilisateurs se servant d'un espace disque logique permanent comme espace disque logique temporaire"},
        {"PERM_AS_TEMP_TBSP_CATEGORY", "Stockage"},
        {"PERM_AS_TEMP_TBSP_DESC", "Recherche les utilisateurs se servant d'un espace disque logique permanent comme espace disque logique temporaire"},
        {"PERM_AS_TEMP_TBSP_IMPACT", "Ces utilisateurs emploient un espace disque logique permanent comme espace disque logique temporaire. L'utilisation d'espaces disque logiques temporaires permet de gérer l'espace pour rendre les opérations de tri plus efficaces. L'utilisation d'un espace disque logique permanent pour ces opérations risque de dégrader les performances, notamment pour Real Application Clusters."},
        {"PERM_AS_TEMP_TBSP_RECOM", "Modifiez l'espace disque logique temporaire de ces utilisateurs, en indiquant un espace disque logique de type Temporaire."},

        /* SYSTEM_AS_DEFAULT_TBSP */
        {"SYSTEM_AS_DEFAULT_TBSP_NAME", "Utilisateurs employant l'espace disque logique système comme espace disque logique par défaut"},
        {"SYSTEM_AS_DEFAULT_TBSP_CATEGORY", "Stockage"},
        {"SYSTEM_AS_DEFAULT_TBSP_DESC", "Recherche les utilisateurs non-système utilisant SYSTEM ou SYSAUX comme espace disque logique par défaut"},
        {"SYSTEM_AS_DEFAULT_TBSP_IMPACT", "Ces utilisateurs utilisent l'espace disque logique SYSTEM comme espace disque logique par défaut. Cette violation entraîne l'ajout de segments de données non-SYSTEM à l'espace disque logique SYSTEM, rendant plus difficile la gestion de ces segments de données. Cela risque également de dégrader les performances de l'espace disque logique SYSTEM."},
        {"SYSTEM_AS_DEFAULT_TBSP_RECOM", "Changez l'espace disque logique par défaut de ces utilisateurs en spécifiant un espace disque logique non-système."},

        /* NON_SYS_DATA_SEGS_IN_SYSTEM */
        {"NON_SYS_DATA_SEGS_IN_SYSTEM_NAME", "Espaces disque logiques contenant des segments de données non-système"},
        {"NON_SYS_DATA_SEGS_IN_SYSTEM_CATEGORY", "Stockage"},
        {"NON_SYS_DATA_SEGS_IN_SYSTEM_DESC", "Recherche les segments de données appartenant à des utilisateurs non-système, situés dans les espaces disque logiques SYSTEM et SYSAUX"},
        {"NON_SYS_DATA_SEGS_IN_SYSTEM_IMPACT", "Ces espaces disque logiques contiennent des segments d'objets appartenant à des utilisateurs non-système. Cette violation rend la gestion de ces segments de données plus difficile et peut entraîner une dégradation des performances de l'espace disque logique système."},
        {"NON_SYS_DATA_SEGS_IN_SYSTEM_RECOM", "Transférez les segments non-système vers un espace disque logique non-système."},

        /* TBSP_DICTIONARY */
        {"TBSP_DICTIONARY_NAME", "Espaces disque logiques gérés par un dictionnaire"},
        {"TBSP_DICTIONARY_CATEGORY", "Stockage"},
        {"TBSP_DICTIONARY_DESC", "Détecte les espaces disque logiques gérés par un dictionnaire"},
        {"TBSP_DICTIONARY_IMPACT", "Ces espaces disque logiques sont gérés par un dictionnaire. Oracle recommande d'utiliser des espaces disque logiques gérés localement avec l'option de gestion automatique de l'espace dans les segments (AUTO) afin d'améliorer les performances et de faciliter la gestion de l'espace."},
        {"TBSP_DICTIONARY_RECOM", "Redéfinissez ces espaces disque logiques pour qu'ils soient gérés localement."},

        /* TBSP_MIXED_SEGS */
        {"TBSP_MIXED_SEGS_NAME", "Espaces disque logiques contenant des segments d'annulation (rollback) et de données"},
        {"TBSP_MIXED_SEGS_CATEGORY", "Stockage"},
        {"TBSP_MIXED_SEGS_DESC", "Recherche les espaces disque logiques contenant des segments d'annulation et des segments de données"},
        {"TBSP_MIXED_SEGS_IMPACT", "Ces espaces disque logiques contiennent à la fois des segments d'annulation (rollback) et des segments de données. Ce mélange de types de segment rend plus difficile la gestion de l'espace et peut dégrader les performances de l'espace disque logique. L'utilisation d'un espace disque logique dédié pour les segments d'annulation (rollback) augmente la disponibilité et les performances."},
        {"TBSP_MIXED_SEGS_RECOM", "Utilisez la gestion automatique de l'annulation (undo), dans Oracle 9.0.1 ou supérieure, et supprimez les segments d'annulation (rollback) de cet espace disque logique. Vous pouvez aussi créer des espaces disque logiques dédiés aux segments d'annulation (rollback) et supprimer les segments d'annulation (rollback) de cet espace disque logique. Enfin, vous pouvez dédier cet espace disque logique aux segments d'annulation (rollback) et déplacer les segments de données vers un autre espace disque logique."},

        /* SEG_EXT_GROWTH_VIO */
        {"SEG_EXT_GROWTH_VIO_NAME", "Segment dans l'espace disque logique de dictionnaire qui viole la règle de croissance des ensembles de blocs contigus"},
        {"SEG_EXT_GROWTH_VIO_CATEGORY", "Stockage"},
        {"SEG_EXT_GROWTH_VIO_DESC", "Détecte les segments des espaces disque logiques gérés par dictionnaire dont les tailles d'ensembles de blocs contigus sont irrégulières et/ou dont le paramètre Augmentation en % n'est pas égal à zéro."},
        {"SEG_EXT_GROWTH_VIO_IMPACT", "Ce segment comporte des ensembles de blocs contigus dont les tailles ne sont pas des multiples de l'ensemble de blocs contigus initial et/ou un paramètre Augmentation en % non égal à zéro. Cela peut provoquer une réutilisation inefficace de l'espace et des problèmes de fragmentation."},
        {"SEG_EXT_GROWTH_VIO_RECOM", "Redéfinissez les espaces disque logiques contenant ces segments de manière à ce qu'ils soient gérés localement, ou bien réorganisez ces segments en indiquant une valeur Ensemble de blocs contigus suivant qui soit un multiple de la valeur Ensemble de blocs contigus initial et une valeur Augmentation en % égale à zéro."},

        /* SEG_NONSYS_SEG_IN_SYS_TS */
        {"SEG_NONSYS_SEG_IN_SYS_TS_NAME", "Segments de données non-SYSTEM dans les espaces disque logiques système"},
        {"SEG_NONSYS_SEG_IN_SYS_TS_CATEGORY", "Stockage"},
        {"SEG_NONSYS_SEG_IN_SYS_TS_DESC", "Recherche les segments de données appartenant à des utilisateurs non-système, situés dans les espaces disque logiques SYSTEM et SYSAUX"},
        {"SEG_NONSYS_SEG_IN_SYS_TS_IMPACT", "Ces segments appartenant aux utilisateurs non-SYSTEM sont stockés dans les espaces disque logiques système SYSTEM ou SYSAUX. Cette violation rend la gestion des segments de données plus difficile et peut dégrader les performances de l'espace disque logique système. Les utilisateurs système sont les utilisateurs qui font partie du SGBD, comme SYS et SYSTEM, ou des installations fournies par Oracle (par exemple, CTXSYS, SYSMAN et OLAPSYS)."},
        {"SEG_NONSYS_SEG_IN_SYS_TS_RECOM", "Transférez les segments non-système vers un espace disque logique non-système."},

        /* INV_OBJECT_VIO */
        {"INV_OBJECT_VIO_NAME", "Objets non valides"},
        {"INV_OBJECT_VIO_CATEGORY", "Objets"},
        {"INV_OBJECT_VIO_DESC", "Recherche des objets non valides"},
        {"INV_OBJECT_VIO_IMPACT", "Ces objets ne sont pas valides en raison d'erreurs dans leurs définitions ou parce que les objets dont ils dépendent ont été temporairement enlevés. Si un objet n'est pas valide en raison d'une erreur, vous ne pouvez pas l'utiliser jusqu'à ce que l'erreur soit corrigée. Si un objet n'est pas valide en raison d'une dépendance temporairement manquante, il sera revalidé lors de son utilisation suivante ou lors de sa compilation."},
        {"INV_OBJECT_VIO_RECOM", "Modifiez chaque objet. Si un objet contient une erreur, corrigez-la et recompilez cet objet, ou enlever ce dernier s'il n'est plus nécessaire. Si un objet n'est pas valide en raison d'une dépendance, il suffit de le recompiler."},

        /* CRITICAL_PATCH */
        {"CRITICAL_PATCH_NAME", "Conseils sur les patches critiques pour les répertoires d'origine Oracle Home"},
        {"CRITICAL_PATCH_CATEGORY", "Sécurité"},
        {"CRITICAL_PATCH_DESC", "Recherche les patches critiques manquants dans les répertoires d'origine Oracle Home"},
        {"CRITICAL_PATCH_IMPACT", "Pour obtenir une configuration sécurisée et fiable, tous les patches critiques pertinents en cours doivent être appliqués. Des vulnérabilités ont été détectées : consultez les conseils sur les patches critiques suivants."},
        {"CRITICAL_PATCH_RECOM", "Appliquez l'un des patches identifiés par chaque conseil de patch critique."},

        /* Disk Group Size Difference */
        {"ASM_DISK_SIZE_NAME", "Le groupe de disques contient des disques de tailles très différentes"},
        {"ASM_DISK_SIZE_CATEGORY", "Stockage"},
        {"ASM_DISK_SIZE_DESC", "Recherche, dans les groupes de disques, les disques dont les tailles varient de plus de 5 %."},
        {"ASM_DISK_SIZE_IMPACT", "Les disques appartenant à un groupe de disques doivent avoir des tailles qui ne diffèrent pas de plus de 5 % les unes des autres, sauf si une migration de données est en cours. Automatic Storage Management répartit les données de manière uniforme, proportionnellement à la taille des disques. Pour que vous puissiez obtenir des E/S équilibrées et des performances optimales, les disques de chaque groupe doivent avoir des caractéristiques de taille et de performances similaires."},
        {"ASM_DISK_SIZE_RECOM", "Supprimez, remplacez ou redimensionnez des disques du groupe afin que les différences de taille entre les disques soient inférieures à 5 %."},

        /* Disk Group Without Data Protection */
        {"ASM_DATA_PROTECTION_NAME", "Le groupe de disques dépend de la redondance externe et comporte des disques non protégés"},
        {"ASM_DATA_PROTECTION_CATEGORY", "Stockage"},
        {"ASM_DATA_PROTECTION_DESC", "Recherche, dans un groupe de disques dépendant de la redondance externe, les disques non mis en miroir ou dont la parité n'est pas protégée."},
        {"ASM_DATA_PROTECTION_IMPACT", "Vous risquez de perdre des données si le groupe de disques dépend de la redondance externe, et que les disques ne sont pas mis en miroir ou que leur parité n'est pas protégée."},
        {"ASM_DATA_PROTECTION_RECOM", "Remplacez les disques problématiques par des disques en miroir ou dont la parité est protégée, ou déplacez les disques non protégés vers un groupe de disques ayant la valeur de redondance NORMAL ou HIGH."},

        /* Mixed Redundancy */
        {"ASM_MIXED_REDUNDANCY_NAME", "Le groupe de disques contient des disques avec des attributs de redondance différents"},
        {"ASM_MIXED_REDUNDANCY_CATEGORY", "Stockage"},
        {"ASM_MIXED_REDUNDANCY_DESC", "Recherche, dans un groupe de disques, les disques ayant des attributs de redondance différents."},
        {"ASM_MIXED_REDUNDANCY_IMPACT", "Si les disques d'un même groupe ont des attributs de redondance différents, les niveaux de protection des données risquent d'être incohérents."},
        {"ASM_MIXED_REDUNDANCY_RECOM", "Déplacez les disques dont les attributs de redondance sont différents vers d'autres groupes de disques."},

        /* Unnecessary Disk Redundancy */
        {"ASM_UNNEEDED_REDUNDANCY_NAME", "Des groupes de disques dont la valeur de redondance est NORMAL ou HIGH comportent des disques mis en miroir ou dont la parité est protégée"},
        {"ASM_UNNEEDED_REDUNDANCY_CATEGORY", "Stockage"},
        {"ASM_UNNEEDED_REDUNDANCY_DESC", "Recherche, dans un groupe de disques ayant la valeur de redondance NORMAL ou HIGH, les disques mis en miroir ou dont la parité est protégée."},
        {"ASM_UNNEEDED_REDUNDANCY_IMPACT", "Des ressources de disque sont perdues et les performances peuvent en souffrir, quand un disque et son groupe de disques propriétaire fournissent tous deux une redondance des données."},
        {"ASM_UNNEEDED_REDUNDANCY_RECOM", "Remplacez les disques du groupe dont la redondance est NORMAL ou HIGH par des disques non protégés."},

        /* Generic descriptors */
        {"DB_NAME", "Nom de base de données"},
        {"PARAM_NAME", "Nom de paramètre"},
        {"PARAM_VALUE", "Valeur de paramètre"},
        {"FILE_NAME", "Nom de fichier"},
        {"FILE_SIZE_MB", "Taille du fichier (Mo)"},
        {"RBS_NAME", "Nom de segment d'annulation"},
        {"TBSP_NAME", "Nom d'espace disque logique"},
        {"PCTINCREASE", "PctIncrease"},
        {"INITIALEXTENT", "Ensemble de blocs contigus initial"},
        {"NEXTEXTENT", "Ensemble de blocs contigus suivant"},
        {"DB_ROLE_FORCE_LOGGING", "Rôle de base de données : Journalisation forcée"},
        {"DB_ROLE", "Rôle de base de données "},
        {"FORCE_LOGGING", "Journalisation forcée"},
        {"FILE_DEST", "Destination de fichiers"},
        {"FILE_DEST_SIZE_MB", "Taille de la destination de fichiers (Mo)"},
        {"DB_SIZE_MB", "Taille de la base de données (Mo)"},
        {"RECOMMENDED_SIZE_MB", "Taille recommandée (Mo)"},
        {"USER_NAME", "Nom utilisateur"},
        {"OBJECT", "Objet"},
        {"SEGMENT_TYPE", "Type de segment"},
        {"BUG_DISPLAY_NAME", "Conseil"},
        {"IMPACT", "Impact"},
        {"PATCHES", "Patch"},
        {"BUG_ABSTRACT", "Résumé du conseil"},
        {"HOME_LOCATION_DISPLAY", "Emplacement (répertoire d'origine Oracle Home)"},
        {"PARTITION", "Partition"},
        {"LOB_COL", "Colonne LOB"},
        {"DB_VERSION", "Version de base de données"},
        {"PROP_NAME", "Nom de propriété"},
        {"PROP_VALUE", "Valeur de propriété"},
        {"OBJECT_TYPE", "Type d'objet"},
        {"NUM_ROLLBACK_SEGS", "Nombre de segments d'annulation"},
        {"NUM_DATA_SEGS", "Nombre de segments de données"},
        {"PARAMETER_VALUE", "Valeur de paramètre"},
        {"PORT_NUMBER", "Numéro de port"},
        {"SERVICE_NAME", "Nom du service"},
        {"ACCOUNT", "Compte"},
        {"PRIVILEGE", "Privilège"},
        {"PACKAGE", "Package"},
        {"PROTOCOL", "Protocole"},
        {"STATUS", "Statut"},
        {"LISTENER_NAME", "Nom du processus d'écoute"},
        {"CONFIG_PROBLEM", "Problème de configuration"},
        {"LISTENER_PWD", "Mot de passe du processus d'écoute"},
        {"DISK_GROUP_NAME", "Nom de groupe de disques"},

        /* OHS_DIRECTORY_INDEX */
        {"OHS_DIRECTORY_INDEX_NAME", "Indexation de répertoire de serveur HTTP"},
        {"OHS_DIRECTORY_INDEX_CATEGORY", "Sécurité"},
        {"OHS_DIRECTORY_INDEX_DESC", "Vérifiez que l'indexation de répertoire est désactivée sur ce serveur HTTP"},
        {"OHS_DIRECTORY_INDEX_IMPACT", "Des utilisateurs malveillants bien informés peuvent visualiser les fichiers et répertoires dont l'accès est restreint dans le répertoire racine des documents."},
        {"OHS_DIRECTORY_INDEX_RECOM", "Oracle recommande de désactiver l'indexation de répertoire."},

        /* OHS_ACCESS_LOGGING */
        {"OHS_ACCESS_LOGGING_NAME", "Journalisation des accès au serveur HTTP"},
        {"OHS_ACCESS_LOGGING_CATEGORY", "Sécurité"},
        {"OHS_ACCESS_LOGGING_DESC", "Vérifiez que la journalisation des accès au serveur HTTP est activée"},
        {"OHS_ACCESS_LOGGING_IMPACT", "Le journal d'accès contient des informations essentielles sur les demandes et les utilisateurs qui accèdent au serveur HTTP ; l'absence de journal d'accès risque de réduire la faculté des administrateurs à surveiller les attaques malveillantes."},
        {"OHS_ACCESS_LOGGING_RECOM", "Oracle recommande d'activer la journalisation des accès pour le serveur HTTP."},

        /* OHS_SETUID */
        {"OHS_SETUID_NAME", "Propriétaire du serveur HTTP et bit setuid"},
        {"OHS_SETUID_CATEGORY", "Sécurité"},
        {"OHS_SETUID_DESC", "Vérifiez que le fichier binaire exécutable pour HTTPD n'appartient pas à la racine et que le bit setuid n'est pas défini."},
        {"OHS_SETUID_IMPACT", "Si le fichier binaire exécutable pour HTTPD appartient à la racine et que le bit setuid est défini, les utilisateurs malveillants bien informés risquent de pouvoir accéder au système en tant que superutilisateur."},
        {"OHS_SETUID_RECOM", "Oracle recommande que la racine ne soit pas propriétaire du fichier binaire exécutable pour HTTPD et que le bit setuid ne soit pas défini."},

        /* WEBCACHE_ACCESS_LOGGING */
        {"WEBCACHE_ACCESS_LOGGING_NAME", "Journalisation des accès à Web Cache"},
        {"WEBCACHE_ACCESS_LOGGING_CATEGORY", "Sécurité"},
        {"WEBCACHE_ACCESS_LOGGING_DESC", "Vérifiez que la journalisation des accès à Web Cache est activée"},
        {"WEBCACHE_ACCESS_LOGGING_IMPACT", "Le journal d'accès contient des informations essentielles sur les demandes et les utilisateurs qui accèdent à Web Cache ; l'absence de journal d'accès risque de réduire la faculté des administrateurs à surveiller les attaques malveillantes."},
        {"WEBCACHE_ACCESS_LOGGING_RECOM", "Oracle recommande d'activer la journalisation des accès pour Web Cache."},

        /* WEBCACHE_SETUID */
        {"WEBCACHE_SETUID_NAME", "Propriétaire de Web Cache et bit setuid"},
        {"WEBCACHE_SETUID_CATEGORY", "Sécurité"},
        {"WEBCACHE_SETUID_DESC", "Vérifiez que le fichier binaire webcached n'appartient pas à la racine et que le bit setuid n'est pas défini"},
        {"WEBCACHE_SETUID_IMPACT", "Si le fichier webcached appartient à la racine et que le bit setuid est défini, les utilisateurs malveillants bien informés risquent de pouvoir accéder au système en tant que superutilisateur."},
        {"WEBCACHE_SETUID_RECOM", "Oracle recommande que la racine ne soit pas propriétaire du fichier binaire webcached et que le bit setuid ne soit pas défini."},

        /* OHS_WRITEABLE_FILES */
        {"OHS_WRITEABLE_FILES_NAME", "Fichiers accessibles en écriture du serveur HTTP"},
        {"OHS_WRITEABLE_FILES_CATEGORY", "Sécurité"},
        {"OHS_WRITEABLE_FILES_DESC", "Vérifiez que le répertoire racine des documents ne contient pas de groupes ou de fichiers accessibles en écriture"},
        {"OHS_WRITEABLE_FILES_IMPACT", "Des utilisateurs malveillants et bien informés risquent d'écraser un fichier accessible en écriture dans le répertoire racine des documents."},
        {"OHS_WRITEABLE_FILES_RECOM", "Oracle recommande de n'inclure aucun groupe ou fichier accessible en écriture dans le répertoire racine des documents."},

        /* WEBCACHE_WRITEABLE_FILES */
        {"WEBCACHE_WRITEABLE_FILES_NAME", "Fichiers accessibles en écriture Web Cache"},
        {"WEBCACHE_WRITEABLE_FILES_CATEGORY", "Sécurité"},
        {"WEBCACHE_WRITEABLE_FILES_DESC", "Vérifiez que le répertoire racine des documents ne contient aucun groupe ou fichier accessible en écriture."},
        {"WEBCACHE_WRITEABLE_FILES_IMPACT", "Les utilisateurs malveillants et bien informés risquent d'écraser un fichier accessible en écriture dans le répertoire racine des documents."},
        {"WEBCACHE_WRITEABLE_FILES_RECOM", "Oracle recommande de n'inclure aucun groupe ou fichier accessible en écriture dans le répertoire racine des documents."},

        /* WEBCACHE_DUMMY_WALLET */
        {"WEBCACHE_DUMMY_WALLET_NAME", "Portefeuille (wallet) dummy Web Cache"},
        {"WEBCACHE_DUMMY_WALLET_CATEGORY", "Sécurité"},
        {"WEBCACHE_DUMMY_WALLET_DESC", "Vérifiez que le portefeuille (wallet) dummy n'est pas utilisé pour la charge SSL de production."},
        {"WEBCACHE_DUMMY_WALLET_IMPACT", "L'utilisation d'un portefeuille (wallet) dummy fourni par Oracle pourrait nuire fortement à la sécurité du site."},
        {"WEBCACHE_DUMMY_WALLET_RECOM", "Oracle recommande de ne pas utiliser le portefeuille (wallet) dummy pour la charge SSL de production."},

        /* OHS_DUMMY_WALLET */
        {"OHS_DUMMY_WALLET_NAME", "Portefeuille (wallet) dummy de serveur HTTP"},
        {"OHS_DUMMY_WALLET_CATEGORY", "Sécurité"},
        {"OHS_DUMMY_WALLET_DESC", "Vérifiez que le portefeuille (wallet) dummy n'est pas utilisé pour la charge SSL de production."},
        {"OHS_DUMMY_WALLET_IMPACT", "L'utilisation d'un portefeuille (wallet) dummy fourni par Oracle pourrait nuire fortement à la sécurité du site."},
        {"OHS_DUMMY_WALLET_RECOM", "Oracle recommande de ne pas utiliser le portefeuille (wallet) dummy pour la charge SSL de production."},

        /* Metrics */
        {"DIRECTORY_INDEXING", "Indexation de répertoire"},
        {"ACCESS_LOGGING", "Journalisation des accès"},
        {"HTTPD_OWNED_BY", "Démon HTTPD appartenant à "},
        {"WEBCACHED_OWNED_BY", "Fichier webcached appartenant à "},
        {"WRITEABLE_FILES", "Nombre de fichiers accessibles en écriture"},
        {"DUMMY_WALLET", "Portefeuille (wallet) dummy"},
    }
    /**
     * The semicolon ends the contents field declaration. The comma after the last row is legal in
     * a Java array initializer and adds no empty row, so new rows can be appended after the final
     * entry without touching the line before.
     */
    ;

}
