/*
 * Unchecked wrapper that prints the wrapped throwable's stack trace when built and returns it from
 * getThrowable.
 */
package fc.src;

public class WindowedException extends RuntimeException {

	private static final long serialVersionUID = -4309434140348865883L;
	
	private final Throwable t;
	
	public WindowedException(Throwable t){
		this.t = t;
		t.printStackTrace();
	}
	
	public Throwable getThrowable(){
		return this.t;
	}

}
