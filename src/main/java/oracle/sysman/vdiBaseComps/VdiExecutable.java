package oracle.sysman.vdiBaseComps;

/**
 * A single entry point that runs one operation; failures are thrown back to the caller.
 */
public interface VdiExecutable
{
	/**
	 * <p>
	 *  执行
	 * </p>
	 * @param  insOperation 操作
	 * @exception	Exception
	 */
	public void Execute(VdiOperation insOperation)
		throws Exception;
}
