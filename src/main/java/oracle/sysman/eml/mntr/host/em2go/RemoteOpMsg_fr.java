/*
 * Supplies French text for twenty remote-operation error keys as a ListResourceBundle, so
 * ResourceBundle.getBundle with the base name RemoteOpMsg and a French locale resolves here. The
 * bundle framework calls getContents to build its key map, and getString then returns the text
 * stored for a key. A key missing from this table is looked up in the parent bundle.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.util.ListResourceBundle;

/**
 * Localized error messages for remote operations.
 */
public class RemoteOpMsg_fr extends ListResourceBundle
{

  /**
   * Returns the shared static table itself, not a copy, on every call. ListResourceBundle reads it
   * at the first lookup and keeps its own map afterwards.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a String key followed by its message, and neither may be null, or the first lookup
   * fails with an exception. For example, getString("ERR_NOFILE") with Locale.FRANCE finds no
   * fr_FR bundle and falls back to this one. ERR_FAILEDFORK and ERR_FAILEDEXEC carry identical
   * text, and the two newline escapes in ERR_ARCHIVE_DIR_ACCESS put a blank line between its
   * paragraphs.
   */
  static final Object[][] contents =
  {

    /*** Remote operation error *****/
    {"ERR_NOREPCON", "Argument de connexion au référentiel non défini."},

    {"ERR_NOTARGET",
     "Arguments de type ou de nom de cible non définis."},

    {"ERR_NOCREDENTIALS",
     "Argument d'informations d'identification et de connexion non défini."},

    {"ERR_NOFILE", "Argument de nom de fichier non défini."},

    {"ERR_NODIR", "Argument de nom de répertoire non défini."},

    {"ERR_NOURL",
     "Impossible d'extraire l'URL du référentiel. Vérifiez le nom de cible spécifié et le type de cible correspondant. Autres causes possibles : le démon EMD distant ne pointe pas vers le serveur Web ou les informations de la cible distante n'ont pas été chargées."},

    {"ERR_NOCLIENT",
     "Impossible de créer un client EMD distant."},

    {"ERR_REMOTEOPS",
      "Echec de l'opération à distance. Causes possibles : l'exécution du script Perl distant a échoué."},

    {"ERR_COMMEXCEPTION",
      "Une exception a été générée par une opération à distance. Causes possibles : le démon EMD distant est inaccessible."},

    {"ERR_EXTERNAL", "Erreur du processus externe."},

    {"ERR_NON_EXTERNAL", "Erreur du processus non externe."},

    {"ERR_NOSETUID",
     "Le setuid n'a pas été défini sur root dans le processus de commande."},

    {"ERR_NOSUCHUSER",
     "L'utilisateur indiqué n'existe pas sur ce système."},

    {"ERR_BADPASSWORD", "Vérifiez que le nom utilisateur et le mot de passe sont corrects."},
    {"ERR_FAILEDRUN",
     "Vous avez spécifié un nom utilisateur et un mot de passe valides pour l'hôte, mais le processus de connexion a échoué pour une raison inconnue."},

    {"ERR_FAILEDFORK",
     "Le nombre de processus disponibles est insuffisant pour exécuter la commande sur l'hôte distant."},

    {"ERR_FAILEDEXEC",
     "Le nombre de processus disponibles est insuffisant pour exécuter la commande sur l'hôte distant."},

    {"ERR_INTERRUPTED",
     "L'exécution de la commande à distance sur le système distant a été interrompue, sans doute suite à l'intervention d'un utilisateur."},

    {"ERR_CONNUNKNOWN",
     "Echec de l'opération à distance pour une raison inconnue."},

    {"ERR_ARCHIVE_DIR_ACCESS",
        "Pour cloner une base de données RAC, tous les threads doivent partager une destination unique et locale pour les journaux d'archivage, ou la destination locale des journaux d'archivage de chaque thread doit être accessible à partir de toute instance.\n\nFermez l'assistant, reconfigurez la base de données pour répondre à ces exigences, puis retentez le clonage."}


  };
}
