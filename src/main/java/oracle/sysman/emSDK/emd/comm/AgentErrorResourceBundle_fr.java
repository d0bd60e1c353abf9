/*
 * Carries the French messages for the agent error codes, using the same numeric string keys as the
 * base bundle. ResourceBundle.getBundle can therefore return this class for French locales and
 * fall back to the base class only for keys absent here. getContents supplies the static table
 * that ListResourceBundle indexes on first lookup.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.ListResourceBundle;

/**
 * Chosen through the _fr suffix for fr, fr_FR, fr_CA and other French locales, since only the
 * language-level class exists.
 */
public class AgentErrorResourceBundle_fr extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it first loads the entries, not on every lookup.
   */
  public Object[][]  getContents()
  {
    // Gives out the static array itself rather than a copy.
    return contents;
  }
  
  /**
   * Entries keep the same order and keys as the base table. In code 32 the apostrophe is doubled
   * because java.text.MessageFormat treats a single quote as the start of quoted text and reads ''
   * as one literal apostrophe. Formatting code 32 with an argument therefore yields "Echec de
   * l'évaluation de mesure : " followed by that argument. The other apostrophes sit in messages
   * that have no placeholders. Code 100 keeps a trailing space in its text.
   */
  static final Object [][] contents =   {
   { "0","OK" },
   { "10","Aucune cible nommée {0},{1}" },
   { "11","Aucun type de cible nommé {0}" },
   { "12","Aucun ensemble de cibles défini pour {0},{1}" },
   { "20","Aucune mesure nommée {0} pour {1},{2}" },
   { "21","Aucun ensemble de mesures nommé {0} pour {1},{2}" },
   { "30","Echec du téléchargement de tout ou partie des données" },
   { "31","Echec de l'initialisation du système de téléchargement" },
   { "32","Echec de l''évaluation de mesure : {0}" },
   { "40","Echec du rechargement des sous-systèmes d'agent" },
   { "50","Système Travail désactivé" },
   { "51","Erreur interne du système Travail" },
   { "52","Echec du lancement de processus" },
   { "53","Echec de l'écriture de l'entrée dans le processus" },
   { "54","Echec de la lecture de la sortie à partir du processus" },
   { "55","Echec de la lecture de stderr à partir du processus" },
   { "56","Opération à distance réussie" },
   { "59","ERREUR : erreur lors de la lecture des paramètres à partir de stdin" },
   { "60","ERREUR : paramètre d'entrée trop long pour CORE stdin" },
   { "61","ERREUR : NMO - setuid non défini sur root (Unix uniquement)" },
   { "62","ERREUR : mot de passe utilisateur incorrect" },
   { "63","ERREUR : échec de la représentation de l'utilisateur" },
   { "64","ERREUR : échec de la création du processus de commande" },
   { "65","ERREUR : échec de l'exécution de la commande dans le processus" },
   { "66","ERREUR : statut de fermeture du processus de commande perdu" },
   { "67","ERREUR : processus de commande interrompu avant la fermeture" },
   { "68","ERREUR : échec du réacheminement de stderr vers stdin" },
   { "71","Fichier inexistant ou inaccessible" },
   { "72","L'agent n'a pas contacté le référentiel : il ne peut pas exécuter une opération à distance asynchrone" },
   { "73","L'opération à distance asynchrone dispose d'un ID d'étape en double" },
   { "74","Echec de la configuration du flux de commandes" },
   { "75","Echec de l'établissement du thread d'entrée en continu" },
   { "76","Echec de l'établissement du thread de sortie en continu" },
   { "77","URL du noeud source non valide" },
   { "78","Impossible de contacter l'agent source" },
   { "79","Impossible d'envoyer la demande à l'agent source" },
   { "80","Erreur d'E/S lors de l'envoi de la demande à l'agent source" },
   { "81","Erreur d'E/S lors de la lecture de la réponse de l'agent source" },
   { "100","Délai imparti au processus de téléchargement écoulé " },
   { "101","Echec du processus de téléchargement"},
   { "102","La cible indiquée existe déjà"},
   { "103","Impossible d'enregistrer la cible dans targets.xml en raison d'une erreur précédente"},
   { "104","Erreur lors de l'enregistrement de la collecte"},
   { "105","L'agent a reçu une demande d'heure future - Les horloges OMS et agent sont décalées"},
   { "106","La cible {0},{1} nécessite une configuration supplémentaire"},
   { "107","Coupure activée pour la cible"},
   { "108","Le calcul des propriétés dynamiques de la cible a dépassé le temps autorisé"},
   { "109","Erreur d'analyse dans blackouts.xml"},
   { "110","Erreur lors de la suppression de la coupure"},
   { "111","Coupure inexistante"},
   { "112","Erreur lors de l'extraction ou de la création de la cible de niveau noeud"},
   { "113","Erreur lors de l'ajout de la coupure"}
};

}
