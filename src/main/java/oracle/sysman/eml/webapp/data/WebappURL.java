package oracle.sysman.eml.webapp.data;

import java.util.Date;

/*
 * This class is used to represent a URL for a Webapp target.
 *
 */

public class WebappURL
{

 // webapp that this url applies to
 private Webapp webapp;

 // url string
 private String url;


 // date at which this url was loaded
 private Date loaded;


 private double hitCount;




 public WebappURL()
 {
 }



 public WebappURL( Webapp w, String u )
 {
   webapp = w;
   url = u;
 }


 public void setWebapp( Webapp w )
 {
   webapp = w;
 }


 public Webapp getWebapp()
 {
   return webapp;
 }



 public void setURL( String u )
 {
   url = u;
 }

 public String getURL()
 {
   return url;
 }

 public String getShortURL()
 {
   // URLs longer than 60 characters are cut to 60 followed by "..."; a null url throws here.
   if ( url.length() > 60 )
   {
     return new StringBuffer().append(url.substring(0,60)).append("...").toString();
   }
   else 
   {
     return url;
   }
 }

 public String getDisplayString()
 {
   return url;
 }


 public void setHitCount( double d )
 {
   hitCount = d;
 }

 public double getHitCount()
 {
   return hitCount;
 }



}
