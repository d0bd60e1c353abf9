package oracle.ops.wizardext;

import java.awt.Frame;
import java.awt.Toolkit;

import oracle.ewt.alert.Alert;
import oracle.ops.mgmt.nls.MessageBundle;

/**
 * Shows messages as modal Alert dialogs, translating this package's type, button and default codes
 * to Alert values and back.
 */
public class GraphicOutputHandler implements OutputHandler
{  
   /**
    * Constructor
    * @param parent The parent frame.
	*/ 
   public GraphicOutputHandler(Frame parent)
   {
      m_frame = parent;
	  m_msgBundle = MessageBundle.getMessageBundle("Prkw");
	} 

   /**
    * Display a message to the user, so the user knows a particular operation
    * has finished, thus continuing the wizard.
    * @param message The message to display.
	* @return true if the first button was pressed, otherwise false.
    */
   public boolean displayAlert(String message)
   {
      // Buttons choice -1 gives the default single-button set, and getButtonPressed maps button 1
      // to 1, so this returns true only if the first button was pressed.
      int button = displayAlert(message, 0, -1, 1);
      if (button == 1)
   	    return true;
      else
        return false;
   }
   
   /**
    * Display a message to the user, so the user knows a particular operation
    * has finished, thus continuing the wizard.
    * @param message The message to display.
	* @param msgType The message type (such as an alert to the user, warning, etc)
	* @param buttonsChoice, The type of buttons which are to be displayed.
    * @param defaultChoice, The default button to press.
	* @return The button which was pressed (such as yes, no,...)
    */
   public int displayAlert(String message, int msgType, int buttonsChoice, 
                                              						int defaultChoice)
   {
      // Map the message type to the Alert message type
      int alertType;
      // Types 0 to 2 pass through unchanged; any other value is treated as 0.
      switch(msgType)
	  {
	  	case 0:
           alertType = 0;
		   break;
      case 1:
           alertType = 1;
		   break;
      case 2:
           alertType = 2;
		   break;
	  default:
	       alertType = 0;
		   break;
	  }	

	  // Map the buttons choice to the Alert button set
	  int buttons;
	  // Choice 1 maps to Alert button set 3, choices 2 to 7 to set 5 with relabelled buttons, and
	  // anything else to set 1.
	  switch(buttonsChoice)
	  {
         case 1:
              buttons = 3;
		      break;
         case 2:
         case 3:
		 case 4:
		 case 5:
		 case 6:
		 case 7:
              buttons = 5;
			  break;
		 default:
		      buttons = 1;
			  break;
	  }

      Alert alert = new Alert(m_frame, message,
					   		       alertType, buttons);
	  // Labels and the default button are set before runAlert, because runAlert blocks until the
	  // dialog is closed.
	  setButtons(alert, buttonsChoice, defaultChoice);			  
								   
	  alert.setTitle(getTitleMessage(msgType));
	  
	  Toolkit.getDefaultToolkit().beep();

      // Modal call; the dialog is disposed only after the user answers.
      int button = alert.runAlert();			  
	  
	  alert.dispose();
	  
	  return getButtonPressed(buttonsChoice, button);		  
   }

   /**
    * The defaultChoice values compared here are the same result codes that getButtonPressed
    * returns for button 1 (5, 6, 8 or 9). Any other default selects button 4.
    */
   private void setButtons(Alert alert, int buttonsChoice, int defaultChoice)
   {
      switch(buttonsChoice)
	  {
         case 1:
		        if (defaultChoice == 1)
				{ 
		            alert.setDefaultButton(1);
				}
				else
				{
				    alert.setDefaultButton(2);
				}
               				 						
			    break;
         case 2:
		        if (defaultChoice == 1)
                    alert.setDefaultButton(1);
			    else
			        alert.setDefaultButton(4);
               				 						
			    break;
         case 3:
              alert.setButtonLabel(1, m_msgBundle.getMessage(
							                        "1008", false));
              alert.setButtonLabel(4, m_msgBundle.getMessage(
							                        "1009", false));
			   
			    if (defaultChoice == 5)
                    alert.setDefaultButton(1);
			    else
			        alert.setDefaultButton(4);
                         				 						
			    break;	
         case 4:
              alert.setButtonLabel(1, m_msgBundle.getMessage(
							                    "1010", false));
              alert.setButtonLabel(4, m_msgBundle.getMessage(
							                    "1009", false));
											
			    if (defaultChoice == 6)
                    alert.setDefaultButton(1);
			    else
			        alert.setDefaultButton(4);
				   
			    break;	
         case 5:
              alert.setButtonLabel(1, m_msgBundle.getMessage(
							                    "1010", false));
              alert.setButtonLabel(4, m_msgBundle.getMessage(
							                    "1008", false));
			   
			    if (defaultChoice == 6)
                    alert.setDefaultButton(1);
			    else
			        alert.setDefaultButton(4);
								   
			    break;	
         case 6:
              alert.setButtonLabel(1, m_msgBundle.getMessage(
							                       "1012", false));
              alert.setButtonLabel(4, m_msgBundle.getMessage(
							                       "1009", false));
			   
			    if (defaultChoice == 8)
                    alert.setDefaultButton(1);
			    else
			        alert.setDefaultButton(4);
								   
			    break;	
            
         case 7:
              alert.setButtonLabel(1, m_msgBundle.getMessage(
							                         "1011", false));
              alert.setButtonLabel(4, m_msgBundle.getMessage(
							                         "1009", false));
			   
			    if (defaultChoice == 9)
                    alert.setDefaultButton(1);
			    else
			        alert.setDefaultButton(4);
								   
			    break;	
            
		 default:
		 	    alert.setDefaultButton(4);
		 	    break;
	  }   
   }   

   private String getTitleMessage(int msgType)
   {
      String titleMsg;

      switch(msgType)
	  {
	  	case 0:
           titleMsg = m_msgBundle.getMessage("1005", false);
		   break;
      case 1:
           titleMsg = m_msgBundle.getMessage("1004", false);
		   break; 
      case 2:
           titleMsg = m_msgBundle.getMessage("1007", false);
		   break;
	  default:
	       titleMsg = m_msgBundle.getMessage("1005", false);
		   break;
	  }
	  
	  return titleMsg;
	  
   }

   /**
    * Converts the Alert button number back to a result code for the given choice. For example,
    * choice 3 gives 5 for button 1 and 7 otherwise.
    */
   private int getButtonPressed(int buttonsChoice, int buttonPressed)
   {
      int actualButton;
		
	  switch(buttonsChoice)
	  {
         case 1:
              if (buttonPressed == 1)
				   actualButton = 2;
				else
				   actualButton = 4;	
               			 						
			   break;
         case 2:
		 
			   if (buttonPressed == 1)
                   actualButton = 1;
			   else
			       actualButton = 3;
                
			   break;	
         case 3:
              if (buttonPressed == 1)
                   actualButton = 5;
			   else
			       actualButton = 7;
                
			   break;	
         case 4:
              if (buttonPressed == 1)
                  actualButton = 6;
			   else
			       actualButton = 7;
                
			   break;	
         case 5:
              if (buttonPressed == 1)
                  actualButton = 6;
			   else
			       actualButton = 5;
                
			   break;	
         case 6:
              if (buttonPressed == 1)
                  actualButton = 8;
			   else
			       actualButton = 7;
                
			   break;	
         case 7:
              if (buttonPressed == 1)
                  actualButton = 9;
			   else
			       actualButton = 7;
                
			   break;	
           
		 // Without a break, this default is the last case and simply ends the switch.
		 default:
	        if (buttonPressed == 1)
                  actualButton = 1;
			   else
			       actualButton = 3;
               		    
	  }

      return actualButton;	  
   }    

   /**
    * Overload displayAlert to accept an exception.
    * @param e Exception to pass
	* @return true if the first button was pressed, otherwise false.
    */
   public boolean displayAlert(Exception e)
   {
      int button = displayAlert(e.getMessage(), 0, -1, 1);
      if (button == 1)
   	    return true;
      else
        return false;
   }
  
   /**
    * Display a warning to the user, who can answer yes or no.
    * @param message The message to display.
	* @return true for yes and false for no
    */
   public boolean displayWarning(String message)
   {
	  // Choice 2 returns 1 for button 1, so true means the first (yes) button was pressed.
	  int button = displayAlert(message, 1, 2, 3);

      if (button == 1)
   	    return true;
      else
        return false;
   }
   
   /**
    * Display information to the user.
    * @param message The message to display.
	* @return true if the first button was pressed, otherwise false.
    */
   public boolean displayInfo(String message)
   {
      // Info with buttons choice -1 returns true only if the first button was pressed.
      int button = displayAlert(message, 2, -1, 3);
      if (button == 1)
   	    return true;
      else
        return false;
   }  
   
   private Frame m_frame;
   private MessageBundle m_msgBundle;
}
