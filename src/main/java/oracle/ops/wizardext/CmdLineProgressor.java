package oracle.ops.wizardext;

import java.io.PrintStream;

/**
 * Console progressor: each step name starts a new line, progress is shown as dots on that line,
 * and the end prints "Done.".
 */
public class CmdLineProgressor implements Progressor
{
    PrintStream         m_out;
    String              m_steps[];
    int                 m_currStep; 
    int					m_total;

    public CmdLineProgressor(PrintStream out)
    {
        m_out=out;
    }

	/**
	 * These hooks have nothing to show on a console and are left empty on purpose.
	 */
	public void startProgressor() {
	}
	
	public void setTotal(int t) {
		m_total=t;
	}
	
	public void setSteps(String[] steps) {
		m_steps=steps;
	}
	
    /**
     *  Moves the progressor to the next step.
     */
    public void progressToNextStep() 
    {
    	nextStep();
    }
   
    /**
     *  Starts a new line and prints the name of the next step,
     *  if any steps remain.
     */
    public void nextStep()
    {
    	// setSteps must be called first; with a null array this throws after the newline. Once all
    	// steps are printed, further calls print only blank lines.
    	m_out.println();
        if ( m_currStep<m_steps.length )
        	m_out.print(m_steps[m_currStep++]);
    }

    public void setProgressorDone() {
    }

	public void updateProgress(int amount) {
		m_out.print(".");
	}

	public void endProgressor() {
		m_out.println();
		m_out.println("Done.");
	}

	public void waitForFinalAck() {
	}
}
