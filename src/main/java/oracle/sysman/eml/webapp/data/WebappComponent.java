package oracle.sysman.eml.webapp.data;

/**
 * A named, typed part of the web application.
 */
public interface WebappComponent
{
   /**
    * Retrieve the name of this component.
    * @return             name of this component
    */
   String getName();

   /**
    * Retrieve the type of this component.
    * @return             type of this component
    */
   String getType();
}
