package oracle.sysman.vxa;

/**
 *A TextField Subclass that implements a KeyListener
 *to now handle the ENTER key throughout the login
 *dialog... Also uses a method to set the Echo Char for the
 *Password Text Field
 */

class VxaTextField
   extends java.awt.TextField
   implements java.awt.event.KeyListener
{
    //Text Field Needs a reference to the VxaLoginDialog
    //to be able to call the close() method...
   private VxaLoginDialog m_VxaLoginDialog;

   
   /**
    * The dialog is kept so that Enter can close it; a null dialog throws on Enter.
    */
   public VxaTextField(int size, VxaLoginDialog dialog)
   {
       //Pass along the size to TextField
       super(size);

       //Set our listener to be this field from KeyListener interface
       this.addKeyListener(this);
       
       //Set our reference to the VxaLoginDialog, so we can call close method
       this.m_VxaLoginDialog = dialog;
   }


   /**
    * Echoes '*' for each typed character, for password fields.
    */
   protected void VxaSetEchoChar()
   {
       //Set our EchoChar, which sets our field to be password mode
       this.setEchoChar('*');
   }

   
   public VxaTextField(String text, VxaLoginDialog dialog)
   {
       //Pass along the string to TextField
       super(text);
       
       //Set our listener to be this field
       this.addKeyListener(this);
       
       //Set our reference to the VxaLoginDialog, so we can call close method
       this.m_VxaLoginDialog = dialog;
   }

   
   //Methods that will handle and implement KeyEvent Handling for the ENTER key
   public void keyTyped(java.awt.event.KeyEvent e)
   {
       // Only keyPressed acts; typed and released events are ignored.
       return;
   }
   
   
   public void keyPressed(java.awt.event.KeyEvent e)
   {
       // Enter closes the whole dialog from any field that uses this class.
       if(e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
       {
           m_VxaLoginDialog.close();
       }
   }
   
   
   public void keyReleased(java.awt.event.KeyEvent e)
   {
       return;
   }
   
}
