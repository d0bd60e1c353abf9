/*
 * Reads one line from standard input as a password while an Eraser thread overprints the echoed
 * characters with asterisks, then prints it as Password='...' on standard output. With
 * -invertFileHandles the prompt and masking go to standard error instead, so standard output
 * carries only that result line.
 */
package oracle.sysman.util.winUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

class WinUtil
{
   /**
    * Stops on the InterruptedException from sleep; an interrupt that lands during print stays
    * flagged, so the next sleep throws at once and the loop still ends.
    */
   static class Eraser extends Thread 
   {
      PrintStream out;

      public Eraser(PrintStream p) {out = p;}
      public void run()
      {
         boolean finish=false;

         out.print("********\b\b\b\b\b\b\b\b");
         while(!finish)
         {
            // Back four columns, four asterisks, back four again: on a console that honours
            // backspace this covers the last typed characters and leaves the cursor in place.
            out.print("\b\b\b\b****\b\b\b\b");
            try {
                sleep(10);
            }
            catch(InterruptedException ex) {
                finish=true;
            }
         }
      }
   }

   public static String readPasswordInvetFH(String prompt) {return readPassword(System.err, System.out, prompt);}

   public static String readPassword(String prompt) {return readPassword(System.out, System.err, prompt);}

   private static String readPassword(PrintStream out, PrintStream err, String prompt)
   {
      Eraser eraser = new Eraser(out);
      BufferedReader in;
      String passwd="";

      out.println(prompt);
      // Started after println so its backspaces act on the input line, not on the prompt.
      eraser.start();
      in = new BufferedReader(new InputStreamReader(System.in));
      try {
          // At end of input readLine returns null, which outputPasswd reports as a failure; an
          // IOException instead returns the empty string.
          passwd = in.readLine();
      }
      catch(IOException ex) {
          err.println("IOException caught..." + ex.toString());
      }
      eraser.interrupt();
      // Give the eraser thread time to stop before returning
      try {
          Thread.sleep(100);
      } 
      catch(InterruptedException ex) {
          err.println("InterruptedException caught..." + ex.toString());
      }

      return passwd;
   }

   private static final String READ_PASSWORD    = "-readPasswd";
   private static final String INVERT_STDFH     = "-invertFileHandles";

   private static final void printUsage() {printUsage(null);}

   private static final void printUsage(String msg)
   {
      if (msg != null) System.err.println(msg);
      System.err.println("Usage is: java WinUtil " + READ_PASSWORD + " <prompt> [" + INVERT_STDFH + "]");
      System.exit(1);
   }

   private static final void outputPasswd(String password)
   {
      if (password != null) System.out.println("Password='"+password+"'");
      else                  System.err.println("Failed retrieving password!");
   }

   public static void main(String[] args)
   {
      if (args.length > 0)
      {
         if (READ_PASSWORD.equalsIgnoreCase(args[0]))
         {
            // printUsage exits, so a missing prompt never reaches args[1].
            if (args.length < 2) printUsage("Missing argument.");

            if (args.length > 2)
            {
               if (INVERT_STDFH.equalsIgnoreCase(args[2]))
                  outputPasswd(readPasswordInvetFH(args[1]));
               else
                  printUsage("Invalid argument: "+args[2]);
            }
            else
               outputPasswd(readPassword(args[1]));
         }
         else
            printUsage("Ivalid argument: "+args[0]);
      }
      else
         printUsage();

      System.exit(0);
   }
}
