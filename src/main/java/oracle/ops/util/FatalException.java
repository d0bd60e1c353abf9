/*
 * Checked exception that, as soon as it is built, prints its message followed by a newline to
 * standard output; write errors are swallowed, so construction never fails because of them.
 */
package oracle.ops.util;

import java.io.BufferedWriter;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FatalException extends Exception
{
   /**
    * The one-argument form passes true for the write-to-disk flag.
    */
   public FatalException(String msg)
   {
      this(msg, true);
   }


   public FatalException(String msg, boolean bWriteToDisk)
   {
      super(msg);

      writeMessage();
   }


   private void writeMessage()
   {
      Writer outStream = null;

      try
      {
         outStream = new BufferedWriter(new OutputStreamWriter(new FilterOutputStream(System.out)
         {
            @Override
            public void close() throws IOException
            {
               flush();
            }
         }));
         // getMessage returns the msg given to super, so a null msg prints the text null.
         outStream.write(getMessage() + "\n");
         outStream.flush();
      }
      catch (IOException ie)
      {
         /* IGNORE */
      }
      finally
      {
         try
         {
            // Closing this writer flushes it but leaves System.out open.
            if (outStream != null)
               outStream.close();
         }
         catch (IOException ie)
         {
            /* IGNORE */
         }
      }
   }
}
