/*
 * Provides French texts for the same message keys, served by ListResourceBundle when
 * ResourceBundle.getBundle resolves a French locale for this base name. The JDK calls getContents
 * and indexes the rows by key. getString then returns the pattern, into which a caller can insert
 * values for {0}, {1} and {2}.
 */
package oracle.sysman.oip.oipc.oipch.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class by the _fr suffix on the base name, so renaming the class stops
 * French lookups from reaching it.
 */
public class OipchRuntimeRes_fr extends ListResourceBundle
{
  /**
   * Keys must match the Spanish, Italian and Japanese tables exactly, since callers ask by key and
   * get whichever locale's text was loaded. Placeholders need not appear in order: in OUI-11101,
   * {1} comes before {0}, so the arguments (tag, name) print as "L'attribut obligatoire name est
   * manquant pour tag". A doubled quote such as s''est prints as s'est under MessageFormat.
   */
  static final Object[][] contents = {
    {"OIPCH0001", "{0},REV={1}"}
    ,{"OIPCH0002", "{0}({1}) Version : {2}"}
    ,{"OIPCH0003", "{0}({1})"}
    ,{"OIPCH0004", "{0} Version : {1}"}
    ,{"OIPCH0005", "{0}MB"}
    ,{"OIPCH0006", "{0}GB"}
    ,{"OIPCH0007", "{0} MHz"}
    ,{"OIPCH0008", "{0} GHz"}
    ,{"OUI-11001", "Une erreur s''est produite lors de la lecture du fichier {0} [{1}]. Vérifiez que le fichier existe et que vous disposez des privilèges nécessaires pour le lire."}
    ,{"OUI-11002", "Une erreur s''est produite lors de la lecture du fichier {0} [{1}]. Vérifiez que le fichier présente un format XML valide."}
    ,{"OUI-11003", "Une erreur s''est produite lors de la lecture du fichier {0} [{1}]. Vérifiez que l''analyseur XML est disponible dans la variable d''environnement CLASSPATH."}
    ,{"OUI-11011", "Les informations d''hôte ne peuvent pas être créées à partir du fichier {0}. Vérifiez que le fichier est au format obligatoire pour l''élaboration des informations d''hôte."}
    ,{"OUI-11021", "Impossible de créer les informations d''hôte de référence à partir du fichier {0}. Vérifiez que le fichier est au format obligatoire pour l''élaboration des informations d''hôte de référence."}
    ,{"OUI-11031", "La version ne peut pas être NULL. Elle doit se présenter de la manière suivante : <major version (numeric)>-<minor version (numeric)>."}
    ,{"OUI-11032", "Le format de la version {0} est incorrect. Format correct : <major version (numeric)>-<minor version (numeric)>."}
    ,{"OUI-11033", "Le format [{1}] de la version {0} est incorrect. Format correct : <major version (numeric)>-<minor version (numeric)>."}
    ,{"OUI-11034", "Le champ de version ne peut pas être NULL ni vide. Utilisez le format [epoch:]version[-release]."}
    ,{"OUI-11035", "Le format de la valeur de version ''{0}'' est incorrect. Format correct : [epoch:]version[-release]."}
    ,{"OUI-11101", "L''attribut obligatoire {1} est manquant pour {0}."}
    ,{"OUI-11104", "La propriété {0} indiquée est inconnue. Impossible de paramétrer la valeur {1} sur {0}."}
    ,{"OUI-11102", "La date d''installation {0} n''est pas au format de date attendu [{1}]. Indiquez la date au format {2}."}
    ,{"OUI-11201", "L''attribut obligatoire {1} est manquant pour {0}."}
    ,{"OUI-11105", "Unité de vitesse du processeur indiquée non valide pour l''attribut {1}, balise {0}. Utilisez l''unité Mhz ou Ghz. L''unité par défaut est Mhz."}
    ,{"OUI-11106", "Unité de mémoire indiquée non valide pour l''attribut {1}, balise {0}. Utilisez l''unité Mo ou Go. L''unité par défaut est Mo."}
    ,{"OUI-11202", " Aucun attribut indiqué pour ''{0}''."}
    ,{"OUI-11108", " Informations relatives aux packages non définies."}
    ,{"OIPCH0009", " non indiqué"}
    ,{"OUI-11107", " La propriété de noyau n'a pas été indiquée ou l'algorithme étape par étape doit être spécifié correctement."}
  };

  /**
   * Invoked by ListResourceBundle to build the key lookup for this bundle; a null key or value in
   * any row makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the static array directly; its rows are shared, so treat them as read-only.
    return contents;
  }
}
