/*
 * German message texts for the VIP configuration assistant, served through
 * java.util.ResourceBundle. ResourceBundle.getBundle picks this class by its _de suffix when the
 * requested locale is German. It calls getContents once to build its key map and then answers
 * getString lookups by key. Keys are the strings "1000" to "1074", and values are the texts, some
 * with {0}-style slots for arguments. A key not found here is looked up in the parent bundle of
 * the same base name.
 */
package oracle.ops.vipca.resource;

import java.util.ListResourceBundle;

/**
 * A public ListResourceBundle subclass with the implicit no-argument constructor, which
 * ResourceBundle.getBundle can instantiate by reflection. The class name must stay the base name
 * plus _de, because that suffix is how the bundle is matched to German locales. It holds no logic
 * of its own, so a wording change only touches the table below.
 */
public class PrkvMsg_de
  extends ListResourceBundle implements PrkvMsgID {

  /**
   * Returns the same static table on every call rather than building a new one. ListResourceBundle
   * reads it when the bundle is first used and puts each pair into its own hash map, so later
   * lookups do not walk the array. Each row must be a non-null String key followed by a non-null
   * value, or that first load throws NullPointerException.
   */
  public Object[][] getContents()  { return contents;  }

  static final Object[][] contents = {
    { "1000",
      "VIP-Konfigurationsassistent" },
    { "1001",
      "Willkommen" },
    { "1002",
      "Der VIP-Konfigurationsassistent erstellt und konfiguriert VIP-, GSD- "+
     "und ONS-Ressourcenanwendungen f\u00FCr jeden Cluster-Knoten." },
    { "1003",
      "Netzwerkschnittstellen" },
    { "1004",
      "Auf dieser Seite werden die unterst\u00FCtzten Netzwerkschnittstellen "+
      "angezeigt, die gefunden wurden. W\u00E4hlen Sie die Netzwerk"+
      "schnittstellen aus der Liste." },
    { "1005",
      "Virtuelle IPs f\u00FCr Cluster-Knoten" },
    { "1006",
      "IP-Adressen sind zur Definition von virtuellen IP-Ressourcenanwen"+
      "dungen f\u00FCr jeden Cluster-Knoten erforderlich." },
    { "1007",
      "Alle ausw\u00E4hlen" },
    { "1008",
      "Keine ausw\u00E4hlen" },
    { "1009",
      "Knotenname" },
    { "1010",
      "IP-Aliasname" },
    { "1011",
      "IP-Adresse" },
    { "1012",
      "Subnet-Mask" },
    { "1036",
      "Automatisch f\u00FCllen" },
    { "1037",
      "L\u00f6schen" },
    { "1038",
      "Alle l\u00f6schen" },
    { "1013",
      "Eine Netzwerkschnittstelle ist erforderlich" },
    { "1014",
      "Geben Sie eine g\u00FCltige IP-Adresse f\u00FCr den Knoten \"{0}\" ein." },
    { "1015",
      "Geben Sie eine g\u00FCltige Subnet-Mask f\u00FCr die IP-Adresse \"{0}\" ein." },
    { "1016",
      "IP-Adresse \"{0}\" ist ung\u00FCltig. Geben Sie eine g\u00FCltige IP-Adresse ein." },
    { "1017",
      "IP-Adresse \"{0}\" ist nicht vorhanden. Geben Sie eine g\u00FCltige IP-Adresse ein." },
    { "1018",
      "IP-Adresse \"{0}\" hat ein ung\u00FCltiges Format. Geben Sie eine g\u00FCltige IP-Adresse ein." },
    { "1019",
      "Eingegebene Netzwerkmaske \"{0}\" hat ein ung\u00FCltiges Format. Geben Sie eine g\u00FCltige Netzwerkmaske ein." },
    { "1039",
      "IP-Adresse \"{0}\" wurde schon benutzt. Geben Sie eine nicht benutzte IP-Adresse ein." },
    { "1029",
      "Das Cluster erfordert mindestens {0} IP-Adressen f\u00FCr die VIP-Anwendungsressourcen. Geben Sie einen IP-Adressbereich bestehend aus einer Start-IP-Adresse, einer End-IP-Adresse und einer entsprechenden Subnet-Mask ein." },

    { "1020",
      "Zusammenfassung" },
    { "1021",
      "Der VIP-Konfigurationsassistent erstellt jetzt Anwendungsressourcen "+
      "f\u00FCr jeden ausgew\u00E4hlten Knoten." },
    { "1022",
      "Knoten:" },
    { "1023",
      "Netzwerkschnittstellen:" },
    { "1024",
      "IP-Adressbereiche:" },
    { "1025",
      "Virtuelle IP-Bereiche speichern, die {0} IP-Adressen enthalten" },
    { "1026",
      "GSD-Anwendungsressource wird auf ({0}) Knoten erstellt" },
    { "1027",
      "VIP-Anwendungsressource wird auf ({0}) Knoten erstellt" },
    { "1028",
      "Enterprise Manager Agent-Anwendungsressource wird auf ({0}) Knoten erstellt" },
    { "1041",
      "ONS-Anwendungsressource wird auf ({0}) Knoten erstellt" },
    { "1030",
      "Interner Fehler bei VIP-Konfigurationsassistent: {0}" },

    { "1031",
      "Konfiguration abgeschlossen. Klicken Sie auf \"OK\", um die Ergebnisse anzuzeigen." },
    { "1032",
      "Die IP-Adresse {0} wird mit dem Namen {1} aufgel\u00F6st. IP-Adressen, "+
      "die zur Benutzung durch die VIP-Anwendungsressource angegeben sind, "+
      "d\u00FCrfen nicht benutzt werden und m\u00FCssen verf\u00FCgbar sein. Klicken Sie auf {2}, um fortzufahren." },
    { "1033",
      "GSD-Anwendungsressource wird auf ({0}) Knoten gestartet" },
    { "1034",
      "VIP-Anwendungsressource wird auf ({0}) Knoten gestartet" },
    { "1035",
      "Enterprise Manager Agent-Anwendungsressource wird auf ({0}) Knoten gestartet" },
    { "1042",
      "ONS-Anwendungsressource wird auf ({0}) Knoten gestartet" },
    { "1048",
      "Zuordnung von Knoten und virtuellen IP-Adressen:" },

    { "1040",
      "M\u00F6chten Sie diese Anwendung wirklich beenden?" },
    { "1043",
      "Konfigurationsergebnisse" },
    { "1044",
      "Der VIP-Konfigurationsassistent hat Ressourcenanwendungen f\u00FCr "+
      "jeden Cluster-Knoten erfolgreich erstellt." },
    { "1045",
      "Der VIP-Konfigurationsassistent konnte keine Ressourcenanwendungen "+
      "f\u00FCr die Cluster-Knoten erstellen. Pr\u00FCfen Sie die Fehler "+
      "auf weitere Einzelheiten." },
    { "1046",
      "Beenden" },
    { "1047",
      "Hilfe" },
    { "1049",
      "Konfigurationsstatus: " },
    { "1050",
      "Anwendungsressourcen-Status" },
    { "1051",
      "Anwendungsressourcen-Typ" },
    { "1052",
      "Erstellen-Status" },
    { "1053",
      "Ausf\u00FChren-Status" },
    { "1054",
      "Erstellt" },
    { "1055",
      "Nicht erstellt" },
    { "1056",
      "Nicht erfolgreich" },
    { "1057",
      "Gestartet" },
    { "1058",
      "Nicht gestartet" },
    { "1059",
      "Konfigurationsfehler: " },
    { "1060",
      "Ung\u00FCltiger Knotenname \"{0}\" in ein Eingabeargument eingegeben." },
    { "1073",
      "Knotennamen \"{0}\" sind in einem Eingabeargument doppelt vorhanden." },
    { "1072",
      "Ung\u00FCltige Syntax f\u00FCr Option \"nodevips\" verwendet. Pr\u00FCfen Sie Verwendung (vipca -help) auf die richtige Syntax." },
    { "1061",
      "Ung\u00FCltige IP-Adresse \"{0}\" in ein Eingabeargument eingegeben." },
    { "1062",
      "Ung\u00FCltige Netzwerkmaske \"{0}\" in ein ung\u00FCltiges Argument eingegeben." },
    { "1063",
      "Ung\u00FCltige Schnittstelle \"{0}\" in ein Eingabeargument eingegeben." },
    { "1064",
      "Nicht ausreichende Berechtigungen" },
    { "1065",
      "Handle zu CRS konnte nicht abgerufen werden." },
    { "1066",
      "Pr\u00FCfen Sie die Log-Datei \"{0}\", und "+
      "beheben Sie das Problem, bevor Sie den Versuch wiederholen." },
    { "1067",
      "Pr\u00FCfen Sie die Log-Datei \"{0}\" auf weitere Einzelheiten" },
    { "1068",
      "Host-IP-Adresse \"{0}\" kann nicht als virtuelles IP f\u00FCr den "
     +"Knoten \"{1}\" benutzt werden. Geben Sie eine andere IP-Adresse ein." },
    { "1069",
      "Host-IP-Adresse \"{0}\" von Cluster-Knoten \"{1}\" kann nicht als "
     + "virtuelles IP f\u00FCr den Knoten \"{2}\" benutzt werden. Geben Sie "
     + "eine andere IP-Adresse ein." },
    { "1070",
      "Unterschiedliche Interface-Namen als Eingabe f\u00FCr jeden Knoten "
     + "eingegeben. Geben Sie dieselbe Gruppe von Interfaces f\u00FCr jeden "
     + "Knoten in dem Cluster an." },
    { "1071",
      "Hinweis: vipFile muss eine Eingabe pro Zeile, pro Knoten in folgendem "
     + "Format enthalten: {0}" },
    { "1074",
      "Die angegebenen Interfaces, \"{0}\", sind nicht \u00F6ffentlich. \u00D6"
    + "ffentliche Interfaces m\u00FCssen zur Konfiguration von virtuellen IPs "
    + "benutzt werden." }
    };
}
