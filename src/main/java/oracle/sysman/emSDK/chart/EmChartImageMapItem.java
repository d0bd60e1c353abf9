package oracle.sysman.emSDK.chart;

/**
 * The following class describes one mouse-over interface item in the
 * iMapDataSource property of the EmChartImageMapBean component.
 */
public class EmChartImageMapItem
{
  /**
   * Constructor.<p>
   * @param description the description of the legend entry
   * @param destination the URL to go to
   */
  public EmChartImageMapItem(String description, String destination)
  {
    setDescription (description);
    setDestination (destination);
  }
  
  /**
   * Constructor.<p>
   *@param destination the URL to go to
   */ 
  public EmChartImageMapItem(String destination)
  {
    // The description stays null and isDefaultDescription stays true.
    setDestination (destination);
  }

  /**
   * Set the description of the destination.<p>
   * @param description Description (tool tip)
   */
  public void setDescription(String description)
  {
    // If we're here, someone has called setDescription, so toggle the
    // m_isDefaultDescription property
    m_isDefaultDescription = false;
    // Calling this with null still marks the description as explicitly set.
    m_description = description;
  }
 
  /**
   * Get the description of the destination.<p>
   * @return Description
   */
  public String getDescription()
  {
    return (m_description);
  }
   
  /**
   * Set the destination.<p>
   * @param destination Destination URL
   */
  public void setDestination(String destination)
  {
    m_destination = destination;
  }
  
  /**
   * Get the destination.<p>
   * @return Destination URL
   */
  public String getDestination()
  {
    return (m_destination);
  }
  
  /**
   * Return whether the description is the default (true) or was set using setDescription (false)<p>
   */
  public boolean isDefaultDescription()
  {
    return m_isDefaultDescription;
  }
  
  /**
   * The following mouse-over and mouse-out destinations are not used yet.
   */

  /**
   * Set the mouseover destination.<p>
   * @param mouseOverDestination mouseover destination URL
   */
  private void setMouseOverDestination(String mouseOverDestination)
  {
    m_mouseOverDestination = mouseOverDestination;
  }
    
  /**
   * Get the mouseover destination.<p>
   */
  private String getMouseOverDestination()
  {
    return m_mouseOverDestination;
  }
  
  /**
   * Set the mouseout destination.<p>
   * @param mouseOutDestination mouseout destination URL
   */
  private void setMouseOutDestination(String mouseOutDestination)
  {
      m_mouseOutDestination = mouseOutDestination;
  }
  
  /**
   * Get the mouseout destination.<p>
   */
  private String getMouseOutDestination()
  {
    return m_mouseOutDestination;
  }  

   
  // Attributes
  private String m_description;
  private String m_destination;
	
  // Proposed extensions
  private String m_mouseOverDestination;
  private String m_mouseOutDestination;

  // Has setDescription been called?
  private boolean  m_isDefaultDescription = true;
}
