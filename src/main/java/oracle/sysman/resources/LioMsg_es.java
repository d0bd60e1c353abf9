package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Spanish message bundle for the Oracle Enterprise Login Assistant.
 */
public class LioMsg_es extends ListResourceBundle implements LioMsgID {

  /**
   * Return the contents of this resource bundle.
   * @return The contents of this resource bundle.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * This static array lists all strings which should be externalized.
   */
  static final Object[][] contents = {

    /***************************************************************************
     ***************************************************************************
     **  Dialog Strings                                                       **
     ***************************************************************************
     ***************************************************************************/

    /** Product version numbers */
    { "2.0", "9.0"                     },

    /** OK button label */
    { "1001", "Aceptar " },

    /** CANCEL button label */
    { "1002", "Cancelar" },

    /** OLD PASSWORD prompt */
    { "1003", "Contrase\u00f1a Antigua: " },

    /** NEW PASSWORD prompt */
    { "1004", "Contrase\u00f1a Nueva: " },

    /** CONFIRM PASSWORD prompt */
    { "1005", "Confirmar Contrase\u00f1a: " },

    /** Renewal notification message */
    { "1006",
      "Se recomienda que una contrase\u00f1a cumpla las instrucciones siguientes:\n" +
      "* Tener 8 caracteres como m\u00ednimo.\n" +
      "* Debe incluir palabras que no est\u00e9n en el diccionario ya que son dif\u00edciles de adivinar.\n" +
      "* Debe incluir n\u00fameros." },

    /** Renewal notification header 1 */
    { "1077", "Se recomienda que una contrase\u00f1a cumpla las instrucciones siguientes:" },

    /** Renewal notification bullet 1 */
    { "1078", "* Tener 8 caracteres como m\u00ednimo" },

    /** Renewal notification bullet 2 */
    { "1079", "* Debe incluir palabras que no est\u00e9n en el diccionario ya que son dif\u00edciles de adivinar" },

    /** Renewal notification bullet 3 */
    { "1080", "* Debe incluir n\u00fameros" },

    /** PASSWORD input label */
    { "1007", "Contrase\u00f1a: " },

    /** Window title for login assistant */
    { "1008", "Asistente de Conexiones de Oracle Enterprise" },

    /** Button label and title string for the "About" dialog */
    { "1009", "Asistente de Conexiones de Oracle EnterpriseTM)\nVersi\u00f3n 9.2.0.1.0 Producci\u00f3n\n\n" +
              "Copyright (c) 2000, 2002, 2003, Oracle Corporation\nTodos los Derechos Reservados." },

    /** Message above button group to ask which password to update */
    { "1010", "Asistente de Conexiones de Oracle Enterprise" },

    /** Button label to load a wallet */
    { "1011", "Cargar Cartera" },

    /** Button label to include/connect to systems */
    { "1012", " Conectar... " },

    /** Button label to exclude/disconnect from systems */
    { "1013", " Desconexi\u00f3n " },

    /** Ldap Error message when your ldap update failed */
    { "1014", 
      "Fallo al actualizar la contrase\u00f1a en el directorio. " +
      "Puede que no tenga privilegios suficientes para realizar esta operaci\u00f3n. " +
      "P\u00f3ngase en contacto con el administrador del servicio de directorios para obtener ayuda." 
    },

    /** EXIT button label */
    { "1015", " Salir " },

    /** Ldap Error message when your ldap search failed */
    { "1016", 
      "Puede que el servicio de directorios no est\u00e9 configurado correctamente. " +
      "P\u00f3ngase en contacto con el administrador del servicio de directorios para obtener ayuda."
    },

    /** Title for the login dialog with just system information. */
    { "1017", "Asistente de Conexiones " },

    /** Login dialog question */
    { "1018", "Introduzca la siguiente informaci\u00f3n para conectarse al servicio de directorios." },

    /** Generic no default wallet message */
    { "1021",
      "No existe ninguna cartera por defecto.\n" +
      "Consulte al Administrador del Sistema para obtener ayuda." },

    /** LDAP Connect Error message */
    { "1048", 
      "Se ha producido un error de LDAP al conectar al servicio de directorios. Aseg\u00farese de que \u00e9ste se est\u00e1 ejecutando y de que las credenciales son correctas."
    },

    /** Incorrect donotstoreme password warning */
    { "1023",
      "Esta contrase\u00f1a y la de la cartera no coinciden.\n" +
      "Compruebe la ortograf\u00eda y las may\u00fasculas o min\u00fasculas." },

    /** On disconnect error */
    { "1024", "Error al guardar la cartera SSO." },

    /** No default wallet warning */
    { "1025",        "No se ha encontrado ninguna cartera SSO en la ubicaci\u00f3n por defecto del sistema"  },

    /** Really Disconnect warning */
    { "1026", 
      "Si se desconecta, las aplicaciones ya no podr\u00e1n utilizar las credenciales de seguridad de su cartera. \n\n" +
      "\u00bfDesea desconectarse?"  },

    /** Unable to delete error */
    { "1027",  "Error al eliminar la cartera SSO"  },

    /** change password title */
    { "1028", "Cambiar Contrase\u00f1as..." },

    /** Password incorrect error */
    { "1029", "La contrase\u00f1a antigua es incorrecta" },

    /** Empty new password warning */
    { "1030", "La contrase\u00f1a nueva, la confirmaci\u00f3n de nueva contrase\u00f1a o ambas est\u00e1n vac\u00edas." },

    /** New password mismatch warning */
    { "1031", "La contrase\u00f1a nueva no coincide" },

    /** Good update password message */
    { "1032", "Contrase\u00f1a cambiada correctamente" },

    /** Confirm exit dialog question. */
    { "1033", "\u00bfDesea salir ahora?" },

    { "1034", "\n\n\u00bfDesea volver a intentarlo?" },

     /** Login Assistant dialog labels */
    { "1036", "Recordatorio: "    },
    { "1037",      "Copia Local" },
    { "1035",   "El Asistente de Conexiones de Enterprise ha encontrado Oracle Wallet en el registro del sistema Windows local." },
    { "1038",      "Servicio de Directorios" },
    { "1039",       "El Asistente de Conexiones de Enterprise no ha encontrado Oracle Wallet en el sistema. Seleccione otra ubicaci\u00f3n o descargue Oracle Wallet del servicio de directorios." },
    { "1040",   "El Asistente de Conexiones de Enterprise ha encontrado Oracle Wallet en el sistema." },
    { "1041",      "Origen de Cartera" },
    { "1042",        "Ubicaci\u00f3n: " }, 
    { "1043",           "Ayuda" },
    { "1044", "Recordatorio de Contrase\u00f1a: " },
    { "1045",
      "Tambi\u00e9n puede introducir un recordatorio para la nueva contrase\u00f1a\n" +
      "en caso de olvidarla."},
    { "1081" ,
      "Introduzca algunas palabras que le recuerden la contrase\u00f1a en caso de olvidarla."},
    { "1082", 
      "Nota: El recordatorio no debe contener la contrase\u00f1a."
    },


    /** Change password labels */
    { "1052", " S\u00f3lo Contrase\u00f1a de Base de Datos Oracle" },
    { "1054", " S\u00f3lo Contrase\u00f1a de Directorio" },
    { "1055" , " S\u00f3lo Contrase\u00f1a de Cartera Local" },
    { "1057", " Contrase\u00f1as de Directorio y Base de Datos Oracle" },
    { "1056" , " Opciones de Cambio de Contrase\u00f1a " },

    /** Directory Search labels */
    { "1059"           , "Servidor: " },
    { "1060"             , "Puerto: " },
    { "1061"                , "Valor por Defecto (389)" },
    { "1062"   , "Conexi\u00f3n An\u00f3nima" },
    { "1063"                , "Usuario: " },
    { "1064"          , "Contrase\u00f1a: " },
    { "1065"   , "Conexi\u00f3n de Directorio " },
    { "1067" , "Seleccionar Servicio de Directorios" },

    /** Maintain credential labels */
    { "1046"        , "Cartera Local "},
    { "1047"         , "(Sustituye la Copia Local)"},
    { "1066"        , "Ninguno Configurado "},

    { "1068" ,         "Cambiar Contrase\u00f1a de Enterprise" },
    { "1069"  ,                 "No se ha especificado ning\u00fan nombre de usuario" },
    { "1070" ,               "El nombre de usuario no puede estar en blanco" },
    { "1071" ,               "No se ha especificado una contrase\u00f1a antigua" },
    { "1072" ,            "La contrase\u00f1a antigua no puede estar en blanco" },
    { "1073" ,               "No se ha especificado una contrase\u00f1a nueva" },
    { "1074" ,            "La contrase\u00f1a nueva no puede estar en blanco" },
    { "1075" ,           "No se ha especificado una contrase\u00f1a de confirmaci\u00f3n" },
    { "1058" ,        "La contrase\u00f1a de confirmaci\u00f3n no puede estar en blanco" },
    { "1076",            "Nota: Las contrase\u00f1as son sensibles a may\u00fasculas y min\u00fasculas" },
    { "1084",    "Herramienta de Cambio de Contrase\u00f1a de Enterprise" },
    { "1085",                          "Cerrar" },
    { "1086",                     "Error :" },
    { "1083" ,        "Rellene todos los campos y seleccione las opciones de contrase\u00f1a que desea cambiar." },

    { "1091",                 "Introducir Contrase\u00f1a de Oracle Wallet" },
    { "1092",       "Se ha producido un error al cargar la cartera en el directorio. Consulte al Administrador del Sistema." },
    { "1093",                 "Asistente de Conexiones de Oracle Enterprise" },
    { "1094", 		        "Versi\u00f3n 9.2.0.1.0 Producci\u00f3n" },
    { "1095", 			"Copyright"  },
    { "1096", 	        " 2000, 2002, 2003, Oracle Corporation" },
    { "1097", 		        "Todos los Derechos Reservados." },
    { "1098",          "Se ha producido un error al descargar la cartera o no tiene una cartera en el directorio. P\u00f3ngase en contacto con el Administrador del Sistema." },
    { "1099",      "Se ha producido un error al abrir la cartera." },
    { "1100",  "La cartera se ha cargado correctamente." },
    { "1101",  "Error al guardar la cartera descargada. Compruebe los permisos en el directorio de carteras. \n" +
                                           "\u00bfDesea probar un directorio diferente?" },
    { "1053" , "(La cartera debe estar en el sistema local)" },
    { "1087" , "El directorio de carteras por defecto no existe.\n" +
                                     "\u00bfDesea crearlo?" },
    { "1088", "No se ha podido crear el directorio de carteras por defecto del sistema. Consulte al Administrador del Sistema Oracle para obtener ayuda.\n" +
                                       "Puede continuar y guardar la cartera en otra ubicaci\u00f3n.\n\n" +
                                       "\u00bfDesea continuar de todas formas?" },

    { "1089" ,           "Seleccionar Directorio"   },
    { "1022", "Examinar..." },
    { "1102", "Rellene todos los campos." },
    { "1049", "No se ha encontrado la cartera en la ruta de acceso especificada o no se puede leer la cartera" },
    { "1103", "Registro del Sistema Windows" },
    { "1104", "Informaci\u00f3n Adicional: " }
  };
}
