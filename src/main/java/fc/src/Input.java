/*
 * Immutable, serializable value that groups a Measure, a track length, speedIn and speedOut, with
 * no checks on any field.
 */
package fc.src;

import java.io.Serializable;

public final class Input implements Serializable {

	private static final long serialVersionUID = -1479885143669076626L;

	public final Measure measure;
	public final double trackLenght;
	public final double speedIn;
	public final double speedOut;

	public Input(Measure m, double l, double si, double so) {
		measure = m;
		trackLenght = l;
		speedIn = si;
		speedOut = so;
	}

}
