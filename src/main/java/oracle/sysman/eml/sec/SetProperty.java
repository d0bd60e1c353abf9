/*
 * Command-line tool that rewrites one existing key, the console HTTPS port, in the properties file
 * named by the repositoryPropertiesFile system property. main takes the new port as its only
 * argument. It builds the object, which fails at once if that system property is missing or empty,
 * and then writes the value back. The process exits with 0 on success, and with 1 on a wrong
 * argument count or any exception.
 */
package oracle.sysman.eml.sec;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class SetProperty {
public static final String HTTPS_PORT = "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort";
public static final String REP_PROP = "repositoryPropertiesFile";

String repostoryProperties = null;

public SetProperty() throws Exception {
  repostoryProperties = (String)System.getProperties().get(REP_PROP);
  if((repostoryProperties == null)||(repostoryProperties.length() <= 0)) {
    throw new Exception("no property "+REP_PROP);
  }
}


public void setHTTPSPort(String portValue) throws FileNotFoundException, IOException {
  String propertyName = HTTPS_PORT;
  setPropertyValue(propertyName,portValue);
}

/**
 * Only a key already in the file is replaced: an absent key raises IOException before anything is
 * written. store then rewrites the whole file with every loaded entry.
 */
public void setPropertyValue(String propertyName, String propertyValue) throws FileNotFoundException, IOException {
  Properties repProp = new Properties();

  repProp.load(new FileInputStream(repostoryProperties));
  String httpsPort = repProp.getProperty(propertyName);

  if(httpsPort == null) {
    throw new IOException("https port not found in file");
  }
  repProp.setProperty(propertyName,propertyValue);

  repProp.store(new FileOutputStream(repostoryProperties),null);
}

  public static void main(String[] args)
  {
    int ret = 0;

    if(args.length == 1) {
      try {
        String portValue = args[0];

        SetProperty obj = new SetProperty();
        obj.setHTTPSPort(portValue);
      }catch(Exception e) {
        System.out.println(e.toString());
        ret = 1;
      }
    }else {
      System.out.println("InstallPassword: wrong args!");
      ret = 1;
    }
    System.exit(ret);
  }
}
