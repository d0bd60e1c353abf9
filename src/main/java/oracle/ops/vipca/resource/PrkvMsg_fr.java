/*
 * French message texts for the VIP configuration assistant, used through java.util.ResourceBundle.
 * ResourceBundle.getBundle chooses this class by its _fr suffix for French locales. It builds a
 * key map from getContents the first time the bundle is used and then returns the text for each
 * requested key. Keys "1000" to "1074" carry the same meaning as in the other language bundles. A
 * key not found here falls back to the parent bundle of the same base name.
 */
package oracle.ops.vipca.resource;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass the bundle is nothing but the static table below. It keeps the
 * implicit public no-argument constructor that ResourceBundle.getBundle needs to create it by
 * reflection. The _fr suffix in the class name is the part that matches it to French locales.
 */
public class PrkvMsg_fr
  extends ListResourceBundle implements PrkvMsgID {

  /**
   * Always returns the one static table rather than a fresh array. ListResourceBundle reads it on
   * first use and stores each pair in a hash map that serves all later lookups. Every row
   * therefore needs a non-null String key and a non-null text, or that load throws
   * NullPointerException.
   */
  public Object[][] getContents()  { return contents;  }

  /**
   * Each row pairs a key with its French text, and row order does not matter for lookup. Texts
   * that have placeholders write each apostrophe doubled, as in "l''adresse", which
   * java.text.MessageFormat turns into one quote. Texts without placeholders use a single ' or \',
   * which are the same character in a Java literal. In MessageFormat a lone ' opens quoted text
   * and can hide the {0} after it, so keep that pattern when adding a slot. For key "1016" with
   * argument x the formatted text is: L'adresse IP "x" n'est pas valide. Spaces before colons, as
   * in "Noeuds :", are part of the value.
   */
  static final Object[][] contents = {
    { "1000",
      "Assistant Configuration VIP" },
    { "1001",
      "Bienvenue" },
    { "1002",
      "L'assistant Configuration VIP cr\u00E9e et configure les applications "+
      "de ressources VIP, GSD et ONS pour chaque noeud de cluster." },
    { "1003",
      "Interfaces r\u00E9seau" },
    { "1004",
      "Cette page r\u00E9pertorie les interfaces r\u00E9seau prises en charge "+
      "trouv\u00E9es. S\u00E9lectionnez les interfaces r\u00E9seau dans la liste." },
    { "1005",
      "Adresses IP virtuelles pour les noeuds de cluster" },
    { "1006",
      "Des adresses IP sont requises pour la d\u00E9finition des ressources "+
      "applicatives VIP pour chaque noeud de cluster." },
    { "1007",
      "Tout s\u00E9lectionner" },
    { "1008",
      "Ne rien s\u00E9lectionner" },
    { "1009",
      "Nom de noeud" },
    { "1010",
      "Alias IP" },
    { "1011",
      "Adresse IP" },
    { "1012",
      "Masque de sous-r\u00E9seau" },
    { "1036",
      "Remplissage automatique" },
    { "1037",
      "Effacer" },
    { "1038",
      "Effacer tout" },
    { "1013",
      "Une interface r\u00E9seau est requise" },
    { "1014",
      "Indiquez une adresse IP valide pour le noeud \"{0}\"." },
    { "1015",
      "Indiquez un masque de sous-r\u00E9seau valide pour l''adresse IP \"{0}\"." },
    { "1016",
      "L''adresse IP \"{0}\" n''est pas valide. Entrez une adresse IP valide." },
    { "1017",
      "L''adresse IP \"{0}\" n''existe pas. Saisissez une adresse IP valide." },
    { "1018",
      "Le format de l''adresse IP \"{0}\" n''est pas valide. "+
      "Saisissez une adresse IP valide." },
    { "1019",
      "Le format du masque de r\u00E9seau saisi, \"{0}\", n''est pas valide. "+
      "Saisissez un masque de r\u00E9seau valide." },
    { "1039",
      "L''adresse IP \"{0}\" a d\u00E9j\u00E0 \u00E9t\u00E9 utilis\u00E9e. "+
      "Saisissez une adresse IP non utilis\u00E9e." },
    { "1029",
      "Le cluster requiert au moins {0} adresses IP pour les ressources "+
      "applicatives VIP. Entrez une plage d''adresses IP constitu\u00E9e "+
      "d''une adresse IP de d\u00E9but, d''une adresse IP de fin et d''un "+
      "masque de sous-r\u00E9seau appropri\u00E9." },

    { "1020",
      "R\u00E9capitulatif" },
    { "1021",
      "L'assistant Configuration VIP va maintenant cr\u00E9er des ressources "+
      "applicatives pour chaque noeud s\u00E9lectionn\u00E9." },
    { "1022",
      "Noeuds :" },
    { "1023",
      "Interfaces r\u00E9seau :" },
    { "1024",
      "Plages d\'adresses IP :" },
    { "1025",
      "Enregistrer les plages d''adresses IP virtuelles contenant {0} "+
      "adresses IP" },
    { "1026",
      "Cr\u00E9ation d''une ressource applicative GSD sur les noeuds ({0})" },
    { "1027",
      "Cr\u00E9ation d''une ressource applicative VIP sur les noeuds ({0})" },
    { "1028",
      "Cr\u00E9ation d''une ressource applicative d''agent Enterprise Manager sur les noeuds ({0})" },
    { "1041",
      "Cr\u00E9ation d''une ressource applicative ONS sur les noeuds ({0})" },
    { "1030",
      "Erreur interne de l''assistant Configuration VIP : {0}" },

    { "1031",
      "Configuration termin\u00E9e. Cliquez sur \"OK\" pour voir les r\u00E9sultats." },
    { "1032",
      "Le r\u00E9sultat de la r\u00E9solution de l''adresse IP {0} est le nom {1}. "+
      "Les adresses IP indiqu\u00E9es pour \u00EAtre utilis\u00E9es par la ressource "+
      "applicative VIP doivent \u00EAtre inutilis\u00E9es et disponibles. Cliquez "+
      "sur {2} pour continuer." },
    { "1033",
      "D\u00E9marrage d''une ressource applicative GSD sur les noeuds ({0})" },
    { "1034",
      "D\u00E9marrage d''une ressource applicative VIP sur les noeuds ({0})" },
    { "1035",
      "D\u00E9marrage d''une ressource applicative d''agent Enterprise Manager sur les noeuds ({0})" },
    { "1042",
      "D\u00E9marrage d''une ressource applicative ONS sur les noeuds ({0})" },
    { "1048",
      "Mapping des noeuds et des adresses IP virtuelles :" },

    { "1040",
      "Voulez-vous vraiment quitter cette application ? " },
    { "1043",
      "R\u00E9sultats de configuration" },
    { "1044",
      "L'assistant Configuration VIP a r\u00E9ussi la cr\u00E9ation de ressources "+
      "applicatives pour chaque noeud de cluster." },
    { "1045",
      "L'assistant Configuration VIP n'a pas r\u00E9ussi \u00E0 cr\u00E9er des "+
      "ressources applicatives pour les noeuds de cluster. Pour plus de d\u00E9"+
      "tails, regardez les erreurs." },
    { "1046",
      "Quitter" },
    { "1047",
      "Aide" },
    { "1049",
      "Statut de configuration :" },
    { "1050",
      "Statut de ressource applicative" },
    { "1051",
      "Type de ressource applicative" },
    { "1052",
      "Statut de cr\u00E9ation" },
    { "1053",
      "Statut d\'ex\u00E9cution" },
    { "1054",
      "Cr\u00E9\u00E9" },
    { "1055",
      "Non cr\u00E9\u00E9" },
    { "1056",
      "Echec" },
    { "1057",
      "D\u00E9marr\u00E9" },
    { "1058",
      "Non d\u00E9marr\u00E9" },
    { "1059",
      "Erreurs de configuration :" },
    { "1060",
      "Nom de noeud \"{0}\" non valide saisi dans un argument d''entr\u00E9e." },
    { "1073",
      "Les noms de noeud \"{0}\" figurent en double dans un argument d''entr\u00E9e." },
    { "1072",
      "Syntaxe non valide utilis\u00E9e pour l'option \"nodevips\". "+
      "V\u00E9rifiez (avec \"vipca -help\") que la syntaxe est correcte." },
    { "1061",
      "Adresse IP \"{0}\" non valide saisie dans un argument d''entr\u00E9e." },
    { "1062",
      "Masque r\u00E9seau \"{0}\" non valide saisi dans un argument non valide." },
    { "1063",
      "Interface \"{0}\" non valide saisie dans un argument d''entr\u00E9e." },
    { "1064",
      "Privil\u00E8ges insuffisants" },
    { "1065",
      "Echec d'obtention d'un descripteur pour CRS." },
    { "1066",
      "Consultez le fichier journal \"{0}\" et rem\u00E9diez au probl\u00E8me avant de ressayer." },
    { "1067",
      "Consultez le fichier journal \"{0}\" pour plus de d\u00E9tails." },
    { "1068",
      "Impossible d''utiliser l''adresse IP d''h\u00F4te \"{0}\" comme adresse "
     +"IP virtuelle pour le noeud \"{1}\". Entrez une autre adresse IP." },
    { "1069",
      "Impossible d''utiliser l''adresse IP d''h\u00F4te \"{0}\" du noeud de "
     +"cluster \"{1}\" comme adresse IP virtuelle pour le noeud \"{2}\". "
     +"Entrez une autre adresse IP." },
    { "1070",
      "Plusieurs noms d'interface saisis comme entr\u00E9e pour chaque noeud. "+
      "Indiquez le m\u00eame ensemble d'interfaces pour chaque noeud du cluster."},
    { "1071",
      "Remarque : vipFile doit contenir des entr\u00E9es "+
      "(une par ligne et par noeud) au format suivant : {0}" },
    { "1074",
      "Les interfaces indiqu\u00E9es, \"{0}\", ne sont pas publiques. "
    + "Vous devez utiliser des interfaces publiques pour configurer "
    + "des adresses IP virtuelles." }
    };
}
