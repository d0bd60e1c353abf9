/*
 * Supplies French display text for a patching wizard, keyed by string IDs, as a
 * java.util.ListResourceBundle. The single static table holds key/value pairs covering wizard step
 * titles, column headers, buttons, errors, status text and editable Unix and Windows script
 * templates. The inherited ResourceBundle lookup calls getContents on first use, copies the pairs
 * into its own map, and answers getString or getObject from that map afterwards. Many values carry
 * MessageFormat-style placeholders such as {0} and {1}, so callers must supply arguments in the
 * order each message expects.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.util.ListResourceBundle;

/**
 * Overrides only getContents; key lookup, key enumeration and fallback to a parent bundle all come
 * from ListResourceBundle and ResourceBundle. When this class is found through
 * ResourceBundle.getBundle for a French locale, any key absent from the table below is looked up
 * in the parent bundle, if one is set. A request for a key found in neither bundle throws
 * MissingResourceException.
 */
public class PatchResourceBundle_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily, the first time any key is looked up on this bundle, and
   * builds its lookup map from the result. Every row must be a two-element array of a non-null
   * String key and a non-null value, or that map building fails with an exception.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. The bundle copies the pairs into its own
    // map on first lookup, so changing the array after that point does not change what lookups
    // return.
    return contents;
  }

  static final Object[][] contents =
  { {"PW_HDR_PATCHWIZARD", "Patch"},
    {"PW_INFO_TABLE", "La table r\u00e9pertorie les patches pour les <b>bases de donn\u00e9es</b> actuellement install\u00e9es dans {0}."},
    {"PW_HDR_SELPATCH", "S\u00e9lectionner un patch"},
    {"PW_STAGINGDIR", "R\u00e9pertoire interm\u00e9diaire"},
    {"PW_ORACLEHOME","R\u00e9pertoire d'origine Oracle Home"},

    // Wizard Steps
    {"PW_SELTYPE", "Type de cible"},
    {"PW_SELPATCH", "S\u00e9lectionner un patch"},
    {"PW_SELPATCHES", "S\u00e9lectionner les patches"},
    {"PW_SELTARGETS", "S\u00e9lectionner une destination"},
    {"PW_SETCREDENTIALS", "D\u00e9finir les informations d'identification et de connexion"},
    {"PW_SELTARGET", "S\u00e9lectionner une cible"},
    {"PW_VIEWREADME", "Visualiser le fichier README"},
    {"PW_SCHEDULE","Programmer"},
    {"PW_STAGEORAPPLY", "Pr\u00e9parer ou appliquer"},
    {"PW_ADDMULTHOSTS", "Ajouter plusieurs h\u00f4tes"},
    {"PW_SUMMARY", "R\u00e9capitulatif"},
    {"PW_README", "Fichier README du patch"},

    {"HDR_USERNAME", "Nom utilisateur"},
    {"HDR_PASSWORD", "Mot de passe" },
    {"PW_CREDMSG", "Le patch sera pr\u00e9par\u00e9 dans le sous-r\u00e9pertoire <b>{0}</b> du r\u00e9pertoire d''origine Oracle Home ou du r\u00e9pertoire interm\u00e9diaire de l''h\u00f4te s\u00e9lectionn\u00e9. Entrez un nom utilisateur et un mot de passe pour permettre \u00e0 Enterprise Manager de disposer de l''acc\u00e8s en lecture/\u00e9criture n\u00e9cessaire \u00e0 la pr\u00e9paration du patch."},
    {"PW_HDR_OPPERFORM", "Op\u00e9ration \u00e0 ex\u00e9cuter"},

    {"LBL_RUNSCRIPT", "Ex\u00e9cuter un script pour appliquer un patch"},
    {"LBL_APPLYPATCH", "Appliquer un patch"},

    {"PW_BOURNESHELL", "Script shell Bourne"},
    {"PW_CMDSHELL", "Script de l'interpr\u00e9teur de commande"},
    {"PW_SCRIPTMSG", "Consultez le fichier ReadMe du patch, puis indiquez une valeur {0} pour appliquer le patch."},

    // Default directory name for all platforms except Windows
    {"DEF_SUBDIR_UNIX", "{0}/{1}"},

    //  Default script template. Put shell commands after the last instruction.
    {"DEF_SCRIPT_UNIX", "# Acc\u00e9dez au r\u00e9pertoire des fichiers de patch pr\u00e9par\u00e9s\n" +
     "cd $ORACLE_HOME/{0}\n\n" +

     "# Instructions :\n" +
     "#   Consultez le fichier ReadMe du patch pour conna\u00eetre les \u00e9tapes n\u00e9cessaires pour appliquer le patch,\n" +
     "#   puis entrez les commandes shell Bourne n\u00e9cessaires. En g\u00e9n\u00e9ral, ces commandes doivent effectuer\n" +
     "#   les op\u00e9rations suivantes :\n" +
     "#    - arr\u00eater les proc\u00e9dures (par exemple les instances, les processus d''\u00e9coute, l''agent)\n" +
     "#    - appliquer le patch\n" +
     "#    - d\u00e9marrer les processus arr\u00eat\u00e9s \n" +
     "#    - effectuer les \u00e9ventuelles \u00e9tapes post-patch\n"},

    {"DEF_APPLY_COMMAND_UNIX", "\n# La commande suivante applique le patch s''il s''agit d''un patch opatch. Pour les autres types de\n# patch, vous devez entrer des commandes pour appliquer le patch. (Consultez le fichier README.)\n{0}\n"},

    // Default directory name for Windows
    {"DEF_SUBDIR_WIN", "{0}\\{1}"},

    //  Default Windows script template. Put CMD shell commands after the last instruction.
    {"DEF_SCRIPT_WIN", "REM Acc\u00e9dez au r\u00e9pertoire des fichiers de patch pr\u00e9par\u00e9s\n" +
     "cd /d %ORACLE_HOME%\\{0}\n\n" +

     "REM Instructions :\n" +
     "REM   Consultez le fichier README du patch pour conna\u00eetre les \u00e9tapes n\u00e9cessaires pour appliquer le patch,\n" +
     "REM   puis entrez les commandes de l''interpr\u00e9teur de commandes de Windows. En g\u00e9n\u00e9ral, ces commandes doivent effectuer\n" +
     "REM   les op\u00e9rations suivantes :\n" +
     "REM    - arr\u00eater les processus (par exemple, les instances, les processus d''\u00e9coute, l''agent)\n" +
     "REM    - appliquer le patch\n" +
     "REM    - d\u00e9marrer les processus arr\u00eat\u00e9s\n" +
     "REM    - effectuer les \u00e9ventuelles \u00e9tapes post-patch\n"},

    {"DEF_APPLY_COMMAND_WIN", "\nREM La commande suivante applique le patch s''il s''agit d''un patch opatch. Pour les autres types de\nREM patch, vous devez entrer des commandes pour appliquer le patch. (Consultez le fichier README.)\n{0}\n"},

    // Column headers and tooltips and other display strings
    {"PW_HDR_JOB", "Travail"},
    {"PW_DIR", "R\u00e9pertoire"},
    {"INFO_DIREXISTS", "Ce r\u00e9pertoire doit exister sur l'h\u00f4te s\u00e9lectionn\u00e9."},
    {"CHOOSE_RELEASE", "S\u00e9lectionnez une version pour le produit <b>{0}</b>."},
    {"CHOOSE_PF_RELEASE", "S\u00e9lectionnez une version pour la famille de produits <b>{0}</b>."},
    {"CHOOSE_RELEASECONTAINING", "S\u00e9lectionnez une version pour le produit <b>{0}</b>.<br>Cette liste de versions de produit est filtr\u00e9e pour n''afficher que les versions contenant <b>{1}</b>."},
    {"CHOOSE_PRODUCT", "S\u00e9lectionnez un produit dans la famille de produits <b>{0}</b>."},
    {"CHOOSE_PRODUCTCONTAINING", "S\u00e9lectionnez un produit dans la famille de produits <b>{0}</b>.<br>Cette liste de produits est filtr\u00e9e pour n''afficher que les produits contenant <b>{1}</b>."},
    {"PD_COLHDR_ENTRYDATE", "Cr\u00e9\u00e9 le"},
    {"PW_COLHDR_PATCHID", "Num\u00e9ro de patch"},
    {"PW_COLHDR_BUGFIX", "Bugs corrig\u00e9s"},
    {"PW_COLHDR_PLATFORM", "Plate-forme"},
    {"PW_COLHDR_OSADDRSIZE", "Taille de l'adresse"},
    {"PW_COLHDR_VERSION", "Version"},
    {"PW_COLHDR_RELEASE", "Version"},
    {"PW_COLHDR_PATCHNAME", "Num\u00e9ro de patch"},
    {"PW_COLHDR_DESC", "Description"},
    {"PW_COLHDR_PATCH", "Patch"},
    {"PW_COLHDR_VALUE", "Valeur"},
    {"PW_COLHDR_TARGET", "Cible"},
    {"PW_COLHDR_NAME", "Nom"},
    {"PW_COLHDR_TYPE", "Type"},
    {"PW_COLHDR_TARGETTYPE", "Type de cible"},
    {"PW_COLHDR_PLATFORM", "Plate-forme"},
    {"PW_COLHDR_JOBRUN", "Travail ex\u00e9cut\u00e9"},
    {"PW_COLHDR_TIME", "Heure programm\u00e9e"},
    {"PW_COLHDR_VALUE", "Valeur"},
    {"PW_COLHDR_README", "README"},
    {"PW_COLHDR_SELPATCH", "Patch s\u00e9lectionn\u00e9"},
    {"PW_COLHDR_SELTARGET", "Destination s\u00e9lectionn\u00e9e" },
    {"PW_COLHDR_DIRECTORY", "R\u00e9pertoire interm\u00e9diaire" },
    {"PD_COLHDR_NAME", "Num\u00e9ro de patch"},
    {"PD_COLHDR_DESC", "Description"},
    {"PD_COLHDR_TYPE", "Type"},
    {"PD_COLHDR_PLATFORM", "Plate-forme"},

    {"PD_HDR_DEPOT", "Cette table contient des patches t\u00e9l\u00e9charg\u00e9s depuis Oracle MetaLink vers votre r\u00e9f\u00e9rentiel Enterprise Manager. Le cache de patches permet de pr\u00e9parer un patch pour plusieurs destinations, mais n'autorise qu'un seul t\u00e9l\u00e9chargement. Lorsqu'un travail de patch est ex\u00e9cut\u00e9, le patch est automatiquement t\u00e9l\u00e9charg\u00e9 s'il ne figure pas dans le cache de patches. Vous pouvez \u00e9galement t\u00e9l\u00e9charger manuellement un patch et le placer dans le cache de patches pour \u00e9viter d'avoir besoin d'acc\u00e9der \u00e0 MetaLink pendant l'ex\u00e9cution du travail de patch."},

    // Submit Job parameters
    {"PW_JOBNAME", "Travail de patch {0}"},
    {"PW_JOBDESC", "{0} {1} \u00e0 {2} "},
    {"OP_STAGEPATCH", "Pr\u00e9parer le patch {0}"},
    {"OP_APPLYPATCH", "Appliquer le patch {0}"},
    {"PW_STAGE", "Pr\u00e9parer"},
    {"PW_APPLY", "Appliquer"},
    {"PW_SELPATCHCOUNT", "Vous avez s\u00e9lectionn\u00e9 <b>{0}</b> patches dans les ensembles d''enregistrements visualis\u00e9s pr\u00e9c\u00e9demment."},
    {"PW_TARGETS", "cibles"},
    {"PW_JNAME", "Nom de travail"},
    {"PW_DESC", "Description"},
    {"PW_JOBDESCID", "Description du travail de patch"},
    {"PW_JOBNAMEID", "Nom du travail de patch"},
    {"PW_PSCHEDULE", "Programmer"},
    {"PW_PSCHEDULEJOB", "Programmer un travail de patch"},
    {"PW_DATE", "Date"},
    {"PW_TIME", "Heure"},
    {"PW_VERIFYTARGET", "V\u00e9rifier les cibles maintenant"},
    {"PW_PSUMMARY", "R\u00e9capitulatif"},
    {"PW_JOBDETAILS", "Travail"},
    {"PW_PATCHDETAILS", "Patch"},
    {"PW_TARGETS", "Cibles"},
    {"PW_SEQUENCE", "S\u00e9quence"},
    {"PW_ODATABASE", "Serveur de base de donn\u00e9es"},
    {"PW_OEM", "Enterprise Manager"},
    {"PW_APPSERVER","Serveur d'applications"},

    {"PW_SEQPATCHFIRST","S\u00e9lectionner un patch"},
    {"PW_SEQPATCHFIRSTMSG","Apr\u00e8s la s\u00e9lection d'un patch, seules les cibles pouvant le recevoir pourront \u00eatre s\u00e9lectionn\u00e9es."},
    {"PW_SEQTARGETFIRST","S\u00e9lectionner une cible"},
    {"PW_SEQTARGETFIRSTMSG","Apr\u00e8s la s\u00e9lection d'une cible, seuls les patches pouvant lui \u00eatre appliqu\u00e9s pourront \u00eatre s\u00e9lectionn\u00e9s."},

    {"PW_PWPROTECTEDMSG", "Le patch s\u00e9lectionn\u00e9 est prot\u00e9g\u00e9 par un mot de passe. Pour appliquer ce patch, vous devez entrer le mot de passe de t\u00e9l\u00e9chargement fourni par votre distributeur agr\u00e9\u00e9 Oracle."},
    {"PW_ENTERPW", "Entrer le mot de passe"},
    {"PW_ENTERPW_ID", "Entrer le mot de passe de t\u00e9l\u00e9chargement du patch"},

    // Messages within tables
    {"PW_DESTTYPE", "Type de destination"},
    {"PW_HOSTDIR", "H\u00f4te et r\u00e9pertoire"},
    {"PW_ALT_NOPATCH", "(Aucun patch \u00e0 afficher)"},
    {"PW_ALT_NOTARGETS", "(Aucune cible \u00e0 afficher)"},
    {"PW_INFO_SELPATCH", "S\u00e9lectionnez le patch \u00e0 appliquer."},
    {"PW_SELTYPEMSG", "En s\u00e9lectionnant un type de cible, vous appliquez un filtre aux options de patch et de cible disponibles."},
    {"PW_SELSEQUENCEMSG", "Le processus d'application de patch automatise l'application des patches."},
    {"PW_WHATSEQUENCE", "Que souhaitez-vous s\u00e9lectionner en premier ?"},
    {"PW_WHAT", "A quel type de cible souhaitez-vous appliquer un patch ?"},
    {"PW_REFPATCH", "Un travail sera soumis avec le nom et la description par d\u00e9faut suivants. Ce nom est r\u00e9f\u00e9renc\u00e9 dans la table des travaux. Vous pouvez modifier les valeurs par d\u00e9faut."},
    {"PW_PATCHWHEN", "Indiquez quand le patch doit \u00eatre appliqu\u00e9. Vous pouvez l'appliquer maintenant, ou programmer une date et une heure ult\u00e9rieures."},
    {"PW_STAGEWHEN", "Indiquez quand le patch doit \u00eatre pr\u00e9par\u00e9. Vous pouvez le pr\u00e9parer maintenant, ou programmer une date et une heure ult\u00e9rieures."},
    {"PW_VERIFYSEL", "V\u00e9rifiez les options s\u00e9lectionn\u00e9es pour l'application d'un patch, puis cliquez sur Soumettre un travail pour programmer ou lancer l'ex\u00e9cution de votre travail de patch."},
    {"PW_SELTARGETSLOC", "S\u00e9lectionnez les cibles qui recevront le patch."},
    {"PW_SELTARGETLOC", "S\u00e9lectionnez la cible qui recevra le patch."},
    {"PW_PWPROTECTED", " (prot\u00e9g\u00e9 par mot de passe)"},

    // Long descriptions of wizard steps
    {"HDR_STAGEPATCHINSTR", "Une fois le patch pr\u00e9par\u00e9 pour les destinations s\u00e9lectionn\u00e9es, vous pouvez l'appliquer \u00e0 l'aide d'un script que vous indiquerez ci-dessous. Veillez \u00e0 consulter le fichier ReadMe du patch pour d\u00e9terminer les op\u00e9rations n\u00e9cessaires pour appliquer ce patch."},
    {"HDR_APPLYPATCHINSTR", "Le patch Oracle Agent sera automatiquement appliqu\u00e9 aux cibles s\u00e9lectionn\u00e9es \u00e0 l'aide d'un script automatis\u00e9."},
    {"HDR_MULTADDHOSTS", "Recherchez des h\u00f4tes et indiquez un r\u00e9pertoire interm\u00e9diaire, dans lequel le patch sera pr\u00e9par\u00e9 pour tous les h\u00f4tes s\u00e9lectionn\u00e9s." },
    {"PW_SUMMARYPATCHDETAILSTARGETS", "{0} {1}<b>{2}</b> vers le sous-r\u00e9pertoire <b>{4}</b> du r\u00e9pertoire d''origine Oracle Home des cibles suivantes : <b>{3}</b>."},
    {"PW_SUMMARYPATCHDETAILSDIRHOST", "{0} {1}<b>{2}</b> vers le sous-r\u00e9pertoire <b>{4}</b> des r\u00e9pertoires suivants : <b>{3}</b>."},
    {"PW_STAGETEXT", "Espace n\u00e9cessaire (estimation) \u00e0 la pr\u00e9paration de {0}"},
    {"PW_APPLYTEXT", "Espace n\u00e9cessaire (estimation) \u00e0 l''application de {0}"},
    {"PW_INBYTES", "{0} octets"},
    {"PW_INMEG", "{0} MB"},
    {"PW_UNKNOWN", "Inconnu"},

    // New lookup stuff
    {"PW_HDRLOOKUP", "Pour rechercher des patches dans Oracle<i>MetaLink</i>, entrez des crit\u00e8res de recherche, puis cliquez sur Rechercher. La recherche est plus ou moins longue, en fonction du nombre de correspondances trouv\u00e9es. Dans la zone R\u00e9sultats de la recherche, s\u00e9lectionnez le patch \u00e0 appliquer et cliquez sur Suivant."},
    {"PW_NOICONN","Remarque : si vous ne disposez d''aucune connexion Internet et que le patch a \u00e9t\u00e9 t\u00e9l\u00e9charg\u00e9 pr\u00e9alablement, vous pouvez acc\u00e9der au <a href= {0} >cache de patches</a> pour s\u00e9lectionner le patch \u00e0 appliquer."},
    {"PW_REQUIRED", "obligatoire"},
    {"PW_INDREQ", "Indique un champ obligatoire"},
    {"PW_SIMPLESEARCH", "Rechercher par num\u00e9ro"},
    {"PW_ADVSEARCH", "Rechercher par crit\u00e8re"},
    {"PW_SEARCHRESULTS", "R\u00e9sultats de la recherche"},
    {"PW_HDR_TARGETS", "Les cibles disponibles ont \u00e9t\u00e9 filtr\u00e9es en fonction du <i>type de cible</i>, de la <i>plate-forme</i>, de la <i>version</i> et de la <i>taille d'adresse</i> de la plate-forme du syst\u00e8me d'exploitation. Si aucune cible n'est disponible ou si vous souhaitez d\u00e9finir un emplacement sur l'h\u00f4te dans lequel pr\u00e9parer le patch, choisissez H\u00f4te et r\u00e9pertoire sous Type de destination."},
    {"MSG_NOTARGETS", "Aucune cible n'est disponible. Vous pouvez indiquer un emplacement sur l'h\u00f4te dans lequel pr\u00e9parer votre patch en choisissant H\u00f4te et r\u00e9pertoire sous Type de destination."},
    {"MSG_NODIRECTORY", "H\u00f4te {0} indiqu\u00e9 sans r\u00e9pertoire. Vous devez fournir les deux ou vider cette ligne."},
    {"MSG_NOHOST", "R\u00e9pertoire {0} indiqu\u00e9 sans h\u00f4te. Vous devez fournir les deux ou vider cette ligne."},
    {"TIP_BITLENGTH", "(Si vous ex\u00e9cutez un produit Oracle 32 bits sur un syst\u00e8me d'exploitation 64 bits, choisissez une plate-forme 32 bits.)"},
    {"TIP_PATCHSET", "(Rechercher les patches correspondant \u00e0 la version, ainsi que l'ensemble de patches le plus r\u00e9cent pour la version.)"},
    {"MSG_BITDISPLAY", "Syst\u00e8me d''exploitation {0} bits"},
    {"TIP_64BIT_OS", "Le patch s\u00e9lectionn\u00e9 peut \u00eatre appliqu\u00e9 uniquement aux h\u00f4tes disposant d'un syst\u00e8me d'exploitation 64 bits. Des probl\u00e8mes risquent de se produire si vous appliquez ce patch \u00e0 un h\u00f4te disposant d'un syst\u00e8me d'exploitation 32 bits."},
    {"N_BITOS", "Syst\u00e8me d''exploitation {0} bits"},
    {"TIP_32BIT_PLATFORM", "Pour s\u00e9lectionner une destination disposant d'un syst\u00e8me d'exploitation 64 bits, choisissez H\u00f4te et r\u00e9pertoire sous Type de destination" },
    {"TIP_DATEOFPATCH", "(Date de cr\u00e9ation du patch)"},
    {"PW_SUMMARYCONCAT", ", puis " },
    {"PW_SELTARGETFIRST", "En s\u00e9lectionnant d'abord la cible, vous choisissez de filtrer les patches en fonction du <i>type</i>, de la <i>plate-forme</i> et de la <i>version</i> de la cible choisie."},
    {"PW_TARGETVALIDATED", "Impossible de valider les informations d'identification et de connexion d'h\u00f4te Oracle suivantes. Si l'erreur indique un mot de passe non valide, cliquez sur Pr\u00e9c\u00e9dent et entrez le mot de passe correct. Si l'h\u00f4te est inaccessible, le mot de passe ne sera pas valid\u00e9. Pour pr\u00e9parer correctement le patch, r\u00e9solvez le probl\u00e8me de connexion avant de soumettre le travail."},
    {"PW_FAILEDVERIFY", "Echec de la v\u00e9rification des informations d'identification et de connexion"},
    {"PW_ENTERDIR", "Entrez le nom des h\u00f4tes, puis, pour chaque h\u00f4te, le r\u00e9pertoire dans lequel vous souhaitez pr\u00e9parer le patch."},
    {"PW_ERRLOADCRED", "Echec du chargement des h\u00f4tes et r\u00e9pertoires"},
    {"PW_ALLADDED", "Pour tous les h\u00f4tes s\u00e9lectionn\u00e9s, le patch sera pr\u00e9par\u00e9 dans le sous-r\u00e9pertoire <b>{0}</b> de ce r\u00e9pertoire."},
    {"MSG_ARUUPDATETABLE", "Le r\u00e9f\u00e9rentiel Enterprise Manager contient des crit\u00e8res de s\u00e9lection pour les patches valables lors de la commercialisation d''Enterprise Manager. Pour que ces informations restent \u00e0 jour, Oracle vous recommande de programmer une ex\u00e9cution r\u00e9guli\u00e8re (par exemple, quotidienne) du travail {0}."},
    {"LBL_RELATEDLINK", "Lien associ\u00e9"},
    {"LBL_ARUPDATELASTRUN","Derni\u00e8re ex\u00e9cution du travail {0}"},
    {"LBL_ARUUPDATENEXTRUN", "Prochaine ex\u00e9cution programm\u00e9e du travail {0}"},
    {"LBL_ARUUPDATELINK", "Cr\u00e9ation du travail {0}"},

    {"PDR_NAME", "Nom"},
    {"PDR_TYPE", "Type"},
    {"PDR_BUGNUMBERS", "Num\u00e9ros de bug"},
    {"PDR_PRODUCTID", "Produit"},
    {"PDR_PLATFORM", "Plate-forme"},
    {"PDR_LANGUAGE", "Langue"},
    {"PDR_RELEASE", "Version"},
    {"PDR_ABSTRACT", "Description"},
    {"PDR_IMPLEMENTATION", "Impl\u00e9mentation"},
    {"PDR_DATE", "Cr\u00e9\u00e9 le"},
    {"PDR_DATEIN", "Cr\u00e9\u00e9 le (mm/dd/yyyy)"},
    {"PDR_README", "README"},
    {"PDR_VIEWREADME", "Visualiser le fichier README"},
    {"PDR_REGISTERPATCH", "T\u00e9l\u00e9charger"},
    {"PDR_VIEWPATCH", "Visualiser les d\u00e9tails du patch"},
    {"PDR_STATUS", "Statut"},
    {"PDR_COMMENTS", "Commentaires"},
    {"PDR_ARUID", "ID Oracle MetaLink"},
    {"PDR_FILEDOWNLOADED", "T\u00e9l\u00e9charg\u00e9"},
    {"PDR_LASTREFERENCED", "Derni\u00e8re r\u00e9f\u00e9rence le"},
    {"PDR_MANUALLYPOSTED", "Envoy\u00e9 manuellement"},

    {"SUM_JOBTYPE", "Type de travail"},
    {"SUM_JOBNAME", "Nom de travail"},
    {"SUM_SCHEDULED", "Programm\u00e9"},
    {"SUM_DESC", "Description"},
    {"SUM_TARGETS", "Bases de donn\u00e9es"},

    // Summary section
    {"SUM_TARGET", "Cible"},
    {"SUM_AGENTS", "Agents"},
    {"SUM_LISTENERS", "Processus d'\u00e9coute"},
    {"SUM_TARGETTYPE", "Type de cible"},
    {"SUM_PLATFORM", "Plate-forme"},
    {"SUM_RELEASE", "Version"},
    {"SUM_PATCHES", "Patches"},
    {"SUM_PATCHSETS", "Ensembles de patches"},
    {"SUM_HDRINFO", "Outre les cibles s\u00e9lectionn\u00e9es, l'application du patch au r\u00e9pertoire d'origine Oracle Home peut avoir un impact sur des processus d'\u00e9coute et des bases de donn\u00e9es suppl\u00e9mentaires."},
    {"SUM_TBLLBL", "Destinations"},
    {"SUM_TBLALT", "Aucune cible"},
    {"SUM_HOSTNAME", "H\u00f4te"},
    {"SUM_TARGETSAFFECTED", "Bases de donn\u00e9es concern\u00e9es"},
    {"SUM_LISTENERSAFFECTED", "Processus d'\u00e9coute concern\u00e9s"},
    {"SUM_AVAILSPACE", "Espace disponible"},
    {"SUM_WARNINGS", "Avertissements"},
    {"SUM_STAGELOC", "Emplacement du patch pr\u00e9par\u00e9"},
    {"SUM_STATUS", "Statut"},
    {"SUM_TELNET", "Telnet"},
    {"SUM_APPLYRESULTS", "R\u00e9sultats de l'application des patches"},
    {"SUM_STAGERESULTS", "R\u00e9sultats de la pr\u00e9paration des patches"},

    {"JOBTYPE_PATCH", "Patch"},
    {"JOBTYPE_PATCHSET", "Ensemble de patches"},
    {"ARG_PATCH", "Patch"},
    {"ARG_PATCHSET", "ensemble de patches"},

    {"CONFIRM", "Confirmation"},

    // Dual-select gadget
    {"LH_AVAILTARGETS", "Cibles disponibles"},
    {"LH_SELTARGETS", "Cibles s\u00e9lectionn\u00e9es"},

    {"PATCHAPPLIED", " *(patch appliqu\u00e9)"},
    {"XPATCHAPPLIED", "patch appliqu\u00e9"},

    {"LH_PATCHCACHE", "Cache de patches"},
    {"LH_METALINK", "Oracle MetaLink"},
    {"LH_UPDATEARUTABLES", "Travail {0}"},
    {"ERR_LOADPATCHES", "Impossible d'extraire les patches."},

    {"PCA_MESSAGE", "Pour que vous puissiez ajouter manuellement un patch au cache, le fichier de patch doit \u00eatre disponible sur votre syst\u00e8me pour t\u00e9l\u00e9chargement et tous les attributs correspondants doivent \u00eatre remplis. Ceci n'est n\u00e9cessaire que si vous n'avez pas de connexion Internet pendant l'application du patch ou s'il s'agit d'un nouveau patch non disponible aupr\u00e8s de MetaLink. Sinon, le patch sera automatiquement t\u00e9l\u00e9charg\u00e9 \u00e0 partir de MetaLink, puis ajout\u00e9 au cache lors de l'ex\u00e9cution du travail."},
    {"PCA_PATCHFILE","Fichier de patch"},
    {"PCA_PFNAME_ID","Nom du fichier de patch"},
    {"PCA_PATCHFFORMAT","Exemple : patchFileName.zip"},
    {"PCA_READMEFILE", "Fichier README"},
    {"PCA_README_ID", "Nom du fichier README"},
    {"PCA_READMEFFORMAT", "Format : [*.html, *.htm, *.txt]"},
    {"PCA_PATCHATTR","Attributs de patch"},
    {"PCA_MESSAGE2", "Il est important de lire attentivement le fichier README. Il peut contenir des informations indispensables \u00e0 la d\u00e9finition des attributs ci-dessous."},

    // Patch detail attributes
    {"OPT_PATCHNAME", "Num\u00e9ro de patch"},
    {"OPT_TARGETTYPE", "Type de cible"},
    {"OPT_PRODUCTFAMILY", "Famille de produits"},
    {"OPT_PRODUCT", "Produit"},
    {"OPT_PLATFORM", "Plate-forme"},
    {"OPT_LANGUAGE", "Langue"},
    {"OPT_PATCHTYPE", "Type de patch"},
    {"OPT_ENTRYDATE", "Date de saisie"},
    {"OPT_APPLIED", "Appliqu\u00e9"},
    {"OPT_APPROVED", "Approuv\u00e9"},
    {"OPT_DESCRIPTION", "Description"},
    {"OPT_READMECONTENTS", "Contenu du fichier README"},
    {"OPT_TARGETTYPETARGETS", "{0} cibles"},
    {"OPT_README", "README"},
    {"OPT_RELEASE", "Version"},
    {"OPT_BUGNUMBER", "Num\u00e9ro de bug"},
    {"OPT_TARGETAPPLIEDTO", "Cible de l'application"},

    // Comparison operators
    {"OPT_CONTAINS", "contient"},
    {"OPT_NOTCONTAINS", "ne contient pas"},
    {"OPT_IS", "est"},
    {"OPT_ISNOT", "n'est pas"},
    {"OPT_ISBEFORE", "est avant"},
    {"OPT_ISAFTER", "est apr\u00e8s"},
    {"OPT_YES", "Oui"},
    {"OPT_NO", "Non"},

    // Hyperlinks and tooltips
    {"SD_SELPROD", "Cliquez ici pour choisir un produit associ\u00e9 \u00e0 la famille de produits s\u00e9lectionn\u00e9e"},
    {"SD_SELREL", "Cliquez ici pour choisir une version associ\u00e9e au produit s\u00e9lectionn\u00e9"},

    // Date range restrictions for saved search
    {"BEGINDATE", "Date de d\u00e9but (mm/dd/yyyy)"},
    {"TIP_BEGINDATE", "(Rechercher les patches inscrits apr\u00e8s la date de d\u00e9but)"},
    {"UNTILDATE", "Date de fin (mm/dd/yyyy)"},
    {"TIP_UNTILDATE", "(Rechercher les patches inscrits avant la date de fin)"},

    // Button labels
    {"BTN_SELECT", "S\u00e9lectionner"},
    {"BTN_BACK", "Pr\u00e9c\u00e9dent"},
    {"BTN_CANCEL", "Annuler"},
    {"BTN_NEXT", "Suivant"},
    {"BTN_SUBMITJOB", "Soumettre un travail"},
    {"BTN_ADDTODEPOT", "Ajouter"},
    {"BTN_VIEWREADME", "Visualiser le fichier README"},
    {"BTN_FINISH", "Fin"},
    {"BTN_REMOVE", "Enlever"},
    {"BTN_STAGEPATCH", "Patch"},
    {"BTN_VIEWDETAILS", "Visualiser les d\u00e9tails"},
    {"BTN_SEARCH", "Rechercher"},
    {"BTN_CLEAR", "Effacer"},
    {"BTN_YES", "Oui"},
    {"BTN_NO", "Non"},
    {"BTN_OK", "OK"},
    {"BTN_RETURN", "Retour"},
    {"BTN_APPLY", "Appliquer"},
    {"BTN_RESET", "R\u00e9initialiser"},
    {"BTN_ADDMULTHOST", "Ajouter plusieurs h\u00f4tes"},
    {"BTN_ADDROWS", "Ajouter 10 lignes"},
    {"BTN_NEWPATCHFILE", "T\u00e9l\u00e9charger le fichier de patch"},
    {"BTN_UPLOAD", "T\u00e9l\u00e9charger"},

    // Runtime error handling
    {"HOST_WARN32HOME", "Vous avez s\u00e9lectionn\u00e9 un patch 32 bits et un syst\u00e8me d''exploitation 64 bits sur {0}. Pour \u00e9viter tout dommage, le r\u00e9pertoire d''origine Oracle Home de cet h\u00f4te doit \u00eatre un r\u00e9pertoire 32 bits."},
    {"HOST_WARN64HOME", "Vous avez s\u00e9lectionn\u00e9 un patch 64 bits et un syst\u00e8me d''exploitation 64 bits sur {0}. Pour \u00e9viter tout dommage, le r\u00e9pertoire d''origine Oracle Home sur cet h\u00f4te doit \u00eatre un r\u00e9pertoire 64 bits."},
    {"WARNWRONGPLATFORM", "Le patch {0} est destin\u00e9 aux r\u00e9pertoires d''origine Oracle Home sur une plate-forme {1}. Vous avez s\u00e9lectionn\u00e9 un h\u00f4te sur une plate-forme {2}. Pour \u00e9viter tout dommage, les plates-formes doivent concorder."},
    {"NOTSUPPORTED", "La plate-forme {0} n''est pas prise en charge."},
    {"PLATFORMSSUPPORTED", "Cette version prend en charge les plates-formes suivantes : {0}"},

    {"WARN32HOME", "Ce patch 32 bits peut \u00eatre appliqu\u00e9 \u00e0 un r\u00e9pertoire d'origine Oracle Home 32 bits sur un syst\u00e8me d'exploitation 64 bits. Pour \u00e9viter toute corruption, veillez \u00e0 s\u00e9lectionner des cibles disposant d'un r\u00e9pertoire d'origine Oracle Home 32 bits."},
    {"WARN64HOME", "Ce patch 64 bits peut \u00eatre appliqu\u00e9 \u00e0 un r\u00e9pertoire d'origine Oracle Home 64 bits sur un syst\u00e8me d'exploitation 64 bits. Pour \u00e9viter tout dommage, veillez \u00e0 s\u00e9lectionner des cibles disposant d'un r\u00e9pertoire d'origine Oracle Home 64 bits."},

    // Runtime errors
    {"ERRHDR_INVALIDPLATFORM", "Destination non valide"},
    {"ERRMSG_INVALIDPLATFORM", "Le patch 64 bits {0} ne peut pas \u00eatre appliqu\u00e9 \u00e0 un h\u00f4te dot\u00e9 d''un syst\u00e8me d''exploitation 32 bits. Enlevez l''h\u00f4te {0} et le r\u00e9pertoire {1} de la liste des destinations de patch."},
    {"MAXDATA", "Quantit\u00e9 maximale de donn\u00e9es renvoy\u00e9e"},
    {"MAXPATCHWARN", "Plus de 500 patches peuvent correspondre aux crit\u00e8res indiqu\u00e9s. Seuls 500 ont \u00e9t\u00e9 extraits. Vous pouvez affiner vos crit\u00e8res afin de renvoyer un plus petit sous-ensemble de patches."},
    {"ERR_GETPATCHES", "Impossible d'extraire la liste des patches."},

    {"ERR_NOTARGET", "Impossible d'extraire la liste des cibles."},
    {"ERR_NOADMINS", "Impossible d'extraire la liste des administrateurs."},
    {"ERR_NOREADME", "Impossible d'extraire le texte du fichier README du patch."},
    {"ERR_READMEUNAVAIL", "Ce patch a \u00e9t\u00e9 t\u00e9l\u00e9charg\u00e9 manuellement. Le fichier README n'est pas disponible."},
    {"ERR_NOPATCHDATA", "Impossible d'extraire les donn\u00e9es du patch."},
    {"ERR_NOORACLEHOME", "Aucune propri\u00e9t\u00e9 d\u00e9finie pour le r\u00e9pertoire d'origine Oracle Home."},
    {"ERR_NOCREDENTIALS", "Aucune information d'identification et de connexion d\u00e9finie pour le patch."},
    {"ERR_NOSETUID", "Le processus de commande n''\u00e9tait pas correctement configur\u00e9. {0}"},
    {"MORE_NOSETUID", "L'agent du syst\u00e8me h\u00f4te a configur\u00e9 de mani\u00e8re incorrecte les attributs de fichier de l'un des programmes obligatoires. V\u00e9rifiez les attributs ou r\u00e9installez l'agent sur l'h\u00f4te."},
    {"ERR_NOSUCHUSER", "L''utilisateur indiqu\u00e9 n''existe pas sur ce syst\u00e8me. {0}"},
    {"MORE_NOSUCHUSER", "V\u00e9rifiez l'orthographe du nom utilisateur ou indiquez un utilisateur pr\u00e9sent sur le syst\u00e8me."},
    {"ERR_BADPASSWORD", "Le mot de passe est incorrect. {0}"},
    {"MORE_BADPASSWORD", "V\u00e9rifiez l'orthographe de votre nom utilisateur et ressaisissez le mot de passe en v\u00e9rifiant que le verrouillage des majuscules est d\u00e9sactiv\u00e9."},
    {"MORE_PROXYNEEDED", "Impossible d'acc\u00e9der au site Oracle MetaLink. Cliquez sur Aide pour obtenir des informations sur la d\u00e9finition des droits d'acc\u00e8s proxy n\u00e9cessaires pour la connexion au site de t\u00e9l\u00e9chargement d'Oracle MetaLink."},
    {"ERR_UNAMEPWREQ","Vous devez fournir un nom utilisateur et un mot de passe pour chaque destination de patch r\u00e9pertori\u00e9e."},
    {"ERRHDR_UNAMEPWREQ", "Donn\u00e9es obligatoires absentes."},
    {"ERR_FAILEDRUN","Ex\u00e9cution impossible sous le nom utilisateur indiqu\u00e9. {0}"},
    {"MORE_FAILEDRUN", "Vous avez indiqu\u00e9 un nom utilisateur et un mot de passe valides pour l'h\u00f4te, mais le processus de connexion a \u00e9chou\u00e9 pour une raison inconnue."},
    {"ERR_FAILEDFORK","Echec de l''op\u00e9ration fork pour le processus de commande. {0}"},
    {"MORE_FAILEDFORK","Le nombre de processus disponibles est insuffisant pour ex\u00e9cuter la commande sur l''h\u00f4te distant. {0}"},
    {"ERR_FAILEDEXEC","Echec de l''ex\u00e9cution du processus indiqu\u00e9. {0}"},
    {"MORE_FAILEDEXEC", "Le nombre de processus disponibles est insuffisant pour ex\u00e9cuter la commande sur l''h\u00f4te distant."},
    {"ERR_INTERRUPTED","Le processus de commande a \u00e9t\u00e9 interrompu avant la fermeture. {0}"},
    {"MORE_INTERRUPTED", "L'ex\u00e9cution de la commande distante sur le syst\u00e8me distant a \u00e9t\u00e9 interrompue. Cette interruption peut \u00eatre due \u00e0 l'intervention d'un utilisateur."},
    {"ERR_GETJOBS","Impossible d'extraire les informations de travail."},
    {"ERR_CONNUNKNOWN","Exception java.net.ConnectException : connexion refus\u00e9e : aucune information suppl\u00e9mentaire"},
    {"ERR_ADDPATCH","Echec du t\u00e9l\u00e9chargement du fichier."},
    {"PW_FAILEDSETCRED", "Echec de la d\u00e9finition des informations d'identification et de connexion Oracle MetaLink."},

    // Status from server operations
    {"STATUS_NOSTATUS", "Aucun statut"},
    {"STATUS_SUCCESS_STAGE", "Pr\u00e9paration du fichier de patch r\u00e9ussie"},
    {"STATUS_SUCCESS_APPLY", "Application du fichier de patch r\u00e9ussie"},
    {"STATUS_FAILED_STAGE", "Erreur : \u00e9chec de la pr\u00e9paration"},
    {"STATUS_FAILED_APPLY", "Erreur : \u00e9chec de l'application"},
    {"STATUS_FAILED_COMPLETE", "Impossible de terminer"},

    // Internal error messages
    {"ERR_GETSEARCHURL", "Il manque des donn\u00e9es de configuration du patch. D\u00e9finissez des param\u00e8tres de d\u00e9ploiement."},
    {"ERR_VALPASS", "Erreur lors de la validation du mot de passe"},
    {"ERRHDR_GETREADME", "Echec de l'obtention du fichier README"},
    {"ERR_GETWRITER", "Impossible d'obtenir PrintWriter."},
    {"ERR_GETREADME", "Erreur lors de la tentative d'obtention du contenu du fichier README. L'URL n'est peut-\u00eatre pas valide."},
    {"ERR_DISPLAYREADME", "Erreur lors de la tentative d'affichage du contenu du fichier README."},

    // Monitor messages
    {"ERR_DOLOOKUP", "Configuration obligatoire"},
    {"ERR_AUTHFAILED", "Vous n'\u00eates pas autoris\u00e9 \u00e0 acc\u00e9der aux patches \u00e0 partir d'Oracle MetaLink."},
    {"ERR_AUTHFAILEDHDR", "Echec de l'autorisation"},
    {"ERR_DATESEQ", "La date de fin doit \u00eatre post\u00e9rieure \u00e0 la date de d\u00e9but."},
    {"ERR_ARUGET", "Erreur lors de l'obtention des patches depuis Oracle MetaLink. "},
    {"ERRHDR_LOOKUP", "Echec de la recherche"},
    {"MSG_CHANGESEARCH", "  Modifiez vos crit\u00e8res de recherche et r\u00e9essayez."},
    {"MSG_EMPTYSEARCH", "Statut de recherche"},

    // Different types of messages
    {"MSGHDR_PAGEINVALID", "La page n'est plus valide"},
    {"MSG_PAGEINVALID", "La page s\u00e9lectionn\u00e9e n'est plus valide. Cliquez sur OK ci-dessous pour acc\u00e9der \u00e0 la page D\u00e9ploiements."},
    {"MSGHDR_NOSELECT", "Aucun patch s\u00e9lectionn\u00e9"},
    {"MSG_NOSELECT", "Vous devez s\u00e9lectionner le patch \u00e0 appliquer."},
    {"MSGHDR_NOPASSWORD", "Mot de passe obligatoire"},
    {"MSG_NOPASSWORD", "Vous devez fournir un mot de passe pour ce patch."},
    {"MSGHDR_INVPASSWORD", "Mot de passe non valide"},
    {"MSG_INVPASSWORD", "Le mot de passe entr\u00e9 n'a pas pu \u00eatre valid\u00e9 aupr\u00e8s du site de t\u00e9l\u00e9chargement Oracle MetaLink. Ressaisissez-le."},
    {"MSGHDR_NOTARGET", "Aucune cible s\u00e9lectionn\u00e9e"},
    {"MSG_NOTARGET", "Vous devez s\u00e9lectionner au moins une cible pour l'application du patch."},
    {"MSG_PRODUCTFAMILYREQ", "Le champ Famille de produits est obligatoire. S\u00e9lectionnez un \u00e9l\u00e9ment dans la liste d\u00e9roulante."},
    {"MSG_PRODUCTREQ", "Le champ Produit est obligatoire. S\u00e9lectionnez un produit associ\u00e9 \u00e0 la famille de produits s\u00e9lectionn\u00e9e. Cliquez sur l'image en regard du champ pour obtenir la liste des produits valides."},
    {"ERR_PRODEXISTS", "Ce produit n'existe pas. S\u00e9lectionnez un produit valide. Cliquez sur l'image en regard du champ pour obtenir la liste des produits valides."},
    {"MSG_PLATFORMREQ", "Le champ Plate-forme est obligatoire. S\u00e9lectionnez un \u00e9l\u00e9ment dans la liste d\u00e9roulante."},
    {"MSG_FIELDSREQ", "Les champs {0} sont obligatoires. Fournissez tous les crit\u00e8res n\u00e9cessaires pour le patch."},
    {"MSG_PATCHEXISTS", "Ce fichier de patch n'existe pas. S\u00e9lectionnez un fichier valide."},
    {"MSGHDR_PATCHEXISTS", "Erreur de recherche de fichier"},
    {"MSG_PATCHREQ", "Fichier de patch requis. Cliquez sur Parcourir pour s\u00e9lectionner le fichier de patch \u00e0 t\u00e9l\u00e9charger vers le cache."},
    {"ERR_NOPRODUCT", "Le nom de produit indiqu\u00e9 est introuvable. S\u00e9lectionnez un produit valide dans la liste en cliquant sur l'image en regard du champ."},
    {"ERR_NOPRODUCTINFAMILY", "Le produit indiqu\u00e9 n'est pas valide pour la famille de produits s\u00e9lectionn\u00e9e. Cliquez sur l'image en regard du champ Produit afin d'obtenir la liste des produits valides."},
    {"ERR_NORELEASE", "Le nom de version indiqu\u00e9 est introuvable. Cela peut signifier que ce nom n'est pas valide, qu'il n'existe aucun patch dans Oracle Metalink pour la version sp\u00e9cifi\u00e9e ou que le travail RefreshFromMetalink doit \u00eatre ex\u00e9cut\u00e9. Pour obtenir les toutes derni\u00e8res versions des patches sur le site Oracle Metalink, ex\u00e9cutez le travail RefreshFromMetalink."},
    {"ERR_NORELEASEINPRODUCT", "La version indiqu\u00e9e n'est pas valide pour le produit s\u00e9lectionn\u00e9. Cliquez sur l'image en regard du champ Version afin d'obtenir la liste des versions valides."},

    {"ERRHDR_MISSINGDATA", "Donn\u00e9es non valides ou absentes"},
    {"ERRHDR_SEARCHERR", "Erreur lors de la recherche des patches"},
    {"ERRMSG_MISSINGPARAM", "Liste de param\u00e8tres incompl\u00e8te transmise \u00e0 l'URL. L'URL sp\u00e9cifi\u00e9e n'est pas valide. "},
    {"ERRMSG_INVALIDPARAM", "Liste de param\u00e8tres non valides transmise \u00e0 l''URL. Le param\u00e8tre {0} n''est pas valide. L''URL sp\u00e9cifi\u00e9e n''est pas valide. "},
    {"ERR_ADDCREDENTIALS", "Impossible d'ajouter ou de mettre \u00e0 jour les informations d'identification et de connexion."},
    {"ERRHDR_ADDCREDENTIALS", "Echec de la mise \u00e0 jour des informations d'identification et de connexion"},
    {"ERR_HOSTDIRREQ","R\u00e9pertoire ou h\u00f4te absent. Les deux champs doivent \u00eatre remplis. Enlevez de la ligne la valeur manquante ou fournissez une valeur pour les deux champs."},
    {"ERRHDR_HOSTDIRREQ", "R\u00e9pertoire ou h\u00f4te absent."},
    {"ERR_DISCLAIMER", "La pr\u00e9paration risque d'\u00e9chouer pour les cibles pour lesquelles des avertissements \u00e9taient affich\u00e9s dans la table r\u00e9capitulative pr\u00e9c\u00e9dente."},
    {"MSG_UNKNOWNHOST", "Aucun h\u00f4te ne correspond au nom {0}. S\u00e9lectionnez l''onglet Cibles et passez en revue la liste des h\u00f4tes pour obtenir le nom correct. Indiquez un h\u00f4te valide ou enlevez cette entr\u00e9e."},
    {"MSGHDR_UNKNOWNHOST", "H\u00f4te non valide"},
    {"MSG_NODEST", "Vous devez indiquer au moins une destination de r\u00e9ception du patch."},
    {"MSGHDR_NODEST", "Aucune destination indiqu\u00e9e"},
    {"MSG_MODSCRIPT", "Vous avez s\u00e9lectionn\u00e9 Appliquer le patch sans modifier le mod\u00e8le fourni pour l'application du patch. Pour appliquer le patch, vous devez fournir les commandes n\u00e9cessaires indiqu\u00e9es dans le fichier README. Si vous souhaitez simplement pr\u00e9parer le patch, d\u00e9s\u00e9lectionnez Appliquer le patch."},
    {"MSGHDR_MODSCRIPT", "Option Appliquer le patch s\u00e9lectionn\u00e9e"},

    {"MSGHDR_FILEUPLOAD", "Fichier t\u00e9l\u00e9charg\u00e9"},
    {"MSG_FILEUPLOAD", "Le patch {0} a \u00e9t\u00e9 ajout\u00e9 au cache"},

    {"MSGHDR_LOADTARGETS", "Echec du chargement des cibles"},
    {"MSGERR_LOADTARGETS", "Erreur de chargement des cibles."},
    {"ERRHDR_GETPATCH", "Echec de l'obtention du patch"},
    {"ERRMSG_GETPATCH", "Le patch est introuvable. Contactez le support Oracle."},

    {"ERRHDR_GETIMPACTEDHOMES", "Aucun r\u00e9pertoire d'origine Oracle Home trouv\u00e9"},
    {"ERRMSG_GETIMPACTEDHOMES", "Echec de l'obtention de la liste des r\u00e9pertoires d'origine Oracle Home auxquels appliquer le patch. Contactez le support Oracle."},
    {"SUMMARY_STAGERESULTSTABLE", "Cette table contient des informations r\u00e9capitulatives sur le travail de patch."},
    {"ERR_OCCUR", "An error has occurred."},

    {"ERRHDR_POPULATESUMMARYTARGETTABLE", "Echec de populateSummaryTargetTable"},
    {"ERRMSG_POPULATESUMMARYTARGETTABLE", "Echec du remplissage de la table r\u00e9capitulative"},

    {"ERRHDR_POPULATESUMMARYDATA", "Echec de populateSummaryData"},
    {"ERRMSG_POPULATESUMMARYDATA", "Echec de la saisie automatique des informations r\u00e9capitulatives"},

    {"ERRHDR_POPULATECREDENTIALSTABLE", "Echec de populateCredentialsTable"},
    {"ERRMSG_POPULATECREDENTIALSTABLE", "Echec du remplissage de la table d'informations d'identification et de connexion"},

    {"ERRHDR_POPULATEHOSTDIRTABLE", "Echec de populateHostDirTable"},
    {"ERRHDR_POPULATEHOSTDIRTABLE", "Echec du remplissage de la table des r\u00e9pertoires et noms d'h\u00f4te"},

    {"ERRHDR_GETSEQUENCEINFO", "Echec de getSequenceInfo"},
    {"ERRMSG_GETSEQUENCEINFO", "Echec de la saisie automatique des informations de s\u00e9lection"},

    {"ERRHDR_GETCRITERIA", "Echec de populatePatchData"},
    {"ERRMSG_GETCRITERIA", "Echec de la saisie automatique des donn\u00e9es de crit\u00e8re"},

    {"ERRHDR_POPULATESTAGERESULTS", "Echec de populateStageResultsData"},
    {"ERRMSG_POPULATESTAGERESULTS", "Echec de la saisie automatique des r\u00e9sultats de la pr\u00e9paration"},

    {"ERRHDR_GETDATETIME", "Echec de getDateTime"},
    {"ERRMSG_GETDATETIME", "Echec de la saisie automatique des donn\u00e9es de programmation"},

    {"ERRHDR_STEPNEXT", "Echec de stepNext"},
    {"ERRMSG_STEPNEXT", "Impossible de passer \u00e0 la page suivante"},

    {"ERRHDR_INVALIDDATA", "Donn\u00e9es non valides"},
    {"ERRMSG_INVPATCHNAME", "Le champ Num\u00e9ro de patch doit contenir un num\u00e9ro de patch valide (caract\u00e8res g\u00e9n\u00e9riques interdits)"},

    {"ERRHDR_NOMATCH", "Aucune correspondance"},
    {"ERRMSG_NORELEASEFOUND", "Aucune correspondance trouv\u00e9e pour la version {0}."},
    {"ERRHDR_LOADRELEASES", "Echec de loadReleases"},
    {"ERRMSG_LOADRELEASES", "Echec de la saisie automatique des options de version."},
    {"ERRMSG_NOPRODUCTFOUND", "Aucune correspondance trouv\u00e9e pour le produit {0}."},
    {"ERRHDR_LOADPRODUCTS", "Echec de loadProducts"},
    {"ERRMSG_LOADPRODUCTS", "Echec de la saisie automatique des options de produit."},

    {"ERRHDR_FAILEDUPLOAD", "Echec d'addToCache"},
    {"ERRMSG_FAILEDUPLOAD", "Echec du t\u00e9l\u00e9chargement du patch vers le cache."},

    {"ERRHDR_NOPRIVFOROP", "Privil\u00e8ges insuffisants"},
    {"ERRMSG_NOPRIVFOROP", "Vous ne disposez pas du privil\u00e8ge n\u00e9cessaire pour ex\u00e9cuter cette fonction. Vous devez \u00eatre un super-utilisateur pour effectuer le t\u00e9l\u00e9chargement vers le cache."},

    {"ERRHDR_APPLYSELECTEDPATCH", "Echec d'applySelectedPatch"},
    {"ERRMSG_APPLYSELECTEDPATCH", "Echec de l'obtention du patch s\u00e9lectionn\u00e9."},

    {"ERRHDR_DELCONF", "Echec de deletePatchConfirm"},
    {"ERRMSG_DELCONF", "Echec de l'obtention du patch s\u00e9lectionn\u00e9."},

    {"ERRHDR_TABLEGOTO", "Echec de next/previous"},
    {"ERRMSG_TABLEGOTO", "Echec de l'acc\u00e8s \u00e0 la table."},

    {"ERRHDR_DELFAILED", "Echec de la suppression du patch"},
    {"ERRMSG_DELFAILED", "Echec de la suppression du patch s\u00e9lectionn\u00e9 du cache."},

    {"ERRMSG_ADDPATCHFAILED", "Echec du t\u00e9l\u00e9chargement du fichier. "},
    {"ERRMSG_DUPPATCH", "Patch en double trouv\u00e9. Un patch de ce nom a d\u00e9j\u00e0 \u00e9t\u00e9 ajout\u00e9 au cache. Chaque combinaison nom de plate-forme/nom de patch doit \u00eatre unique."},

    {"ERRHDR_ADDHOSTDIR", "Echec d'addHostDir"},
    {"ERR_ADDHOSTDIR", "Echec de l'ajout du r\u00e9pertoire et de l'h\u00f4te"},

    {"ERRHDR_DUPDEST", "El\u00e9ment en double trouv\u00e9."},
    {"ERRMSG_DUPDEST", "Destination en double s\u00e9lectionn\u00e9e. Seules les entr\u00e9es uniques seront ajout\u00e9es."},

    {"ERR_INVTHRESHOLD", "Taille maximale du cache de patches non valide. Entrez un nombre valide."},

    {"HDR_CONFDEL", "Confirmer la suppression"},
    {"HDR_DELPATCH", "La suppression de ce patch l'enl\u00e8ve d\u00e9finitivement de la liste des patches disponibles. V\u00e9rifiez qu'aucun travail de patch en attente ne doit utiliser ce patch."},
    {"MSG_DELPATCH", "Supprimer le patch "},
    {"HDR_JOBCONFIRM", "<b> {0} </b> a \u00e9t\u00e9 soumis."},
    {"HDR_JOBCONFHEADER", "Cliquez sur Visualiser le travail pour visualiser le statut en cours de votre travail de patch dans la table de travaux."},
    {"BTN_JOBCONFIRM", "Visualiser le travail"},

    {"LBL_DEST", "{1} dans {0}"},

    {"LBL_SEARCHURL", "URL de recherche de patch"},
    {"HDR_SETUP", "Les informations ci-dessous sont n\u00e9cessaires pour l'utilisation des fonctions de d\u00e9ploiement."},
    {"HDR_SETPARAMS", "Les param\u00e8tres suivants activent l'acc\u00e8s \u00e0 Oracle MetaLink pour la recherche et le t\u00e9l\u00e9chargement des patches."},
    {"TIP_SEARCHURL", "URL d''Oracle MetaLink : {0}"},
    {"LBL_METALINKUNAME", "Nom utilisateur MetaLink"},
    {"LBL_METALINKPW", "Mot de passe MetaLink"},
    {"HDR_THRESHOLD", "Les patches t\u00e9l\u00e9charg\u00e9s sont stock\u00e9s dans le r\u00e9f\u00e9rentiel Enterprise Manager. Les patches les plus anciens sont automatiquement enlev\u00e9s du r\u00e9f\u00e9rentiel comme n\u00e9cessaire pour que la taille du cache reste inf\u00e9rieure au maximum indiqu\u00e9."},
    {"LBL_THRESHOLD", "Taille maximale du cache de patches (Mo)"},

    {"CONFIG_PATCHSETUP", "Configuration de l'application des patches"},

    // Table summaries
    {"TBLSUM_RESULTSTABLE", "Cette table affiche les r\u00e9sultats de la recherche."},
    {"TBLSUM_CACHETABLE", "Cette table affiche la liste de tous les patches pr\u00e9c\u00e9demment t\u00e9l\u00e9charg\u00e9s."},
    {"TBLSUM_CREDENTIALSTABLE", "Cette table affiche la liste des informations d'identification et de connexion de l'h\u00f4te."},
    {"TBLSUM_SELECTDESTTABLE", "Cette table affiche les champs d'entr\u00e9e pour l'h\u00f4te et l'emplacement."},

    // Table instructions
    {"SGLSEL_CACHETABLE", "S\u00e9lectionnez le patch \u00e0 appliquer dans la liste des patches figurant dans la m\u00e9moire cache."},
    {"SGLSEL_RESULTSTABLE", "S\u00e9lectionnez le patch \u00e0 appliquer dans la liste des patches trouv\u00e9s."},
    {"MLTSEL_RESULTSTABLE", "S\u00e9lectionnez des h\u00f4tes dans la liste des h\u00f4tes trouv\u00e9s."},

    {"DESC_ENTERSCRIPT", "Entrez un nouveau script ou modifiez le script en cours."},
    {"SUBTBL_SELECTDESTTABLE","Table des destinations. Entrez l'h\u00f4te et le r\u00e9pertoire."},

    {"UNDEF", "Non d\u00e9fini"},
    {"JOBEXEPTION", "Soumettre l'exception de travail t.getMessage() = null"},

    // Misc. stuff
    {"ERR_SELFAMILY", "Vous devez s\u00e9lectionner une famille de produits avant de choisir un produit."},
    {"ERR_SELPRODUCT", "Vous devez s\u00e9lectionner un produit avant de choisir une version."},
    {"XPDR_DATEIN","Cr\u00e9\u00e9 le"},
    {"XBEGINDATE", "Date de d\u00e9but"},
    {"XUNTILDATE","Date de fin"},
    {"SUM_TBLREVIEW","Il s'agit d'une table r\u00e9capitulative contenant les cibles auxquelles appliquer un patch."},
    {"ALT_AVAILABILITY", "Statut de disponibilit\u00e9 de l'espace"}


    };

}
