/*
 * Holds the two friction results of one run, either computed by calculateOutput from an Input or
 * rebuilt from saved text by getSavedOutput. The Input's entry and exit speeds are scaled to
 * metres per second through its Measure. Their squared difference is then divided by twice gravity
 * times the track length. The second value is that result multiplied by gravity.
 */
package fc.src;

public final class Output {
	
	public static final Output NULL = new Output(0,0);
	
	private final double FRICTION_NEWTON;
	private final double FRICTION_FVD;
	
	private Input INPUT;
	
	public Output(double newton, double fvd) {
		this.FRICTION_NEWTON = newton;
		this.FRICTION_FVD = fvd;
	}
	public static Output calculateOutput(Input input){
		final Measure measureIn = input.measure;
		final double speedFirst = convertToMS(input.speedIn, measureIn),
			   speedSecond = convertToMS(input.speedOut, measureIn);
		// 2 * g * track length in metres; an English length is in feet, 0.3048 m each
		double c = 19.6133 * input.trackLenght * (measureIn.getLenght().equals("ft") ? 0.3048 : 1);
		// For speeds 0 and 10 m/s on a 10 m track, c is 196.133 and newton is 100 / 196.133 ≈
		// 0.5099, so fvd ≈ 5.0.
		double newton = (speedSecond * speedSecond - speedFirst * speedFirst) / c,
			   fvd = newton * 9.80665;
		final Output out = new Output(newton, fvd);
		// Only calculateOutput sets the input, so results made by the constructor, by
		// getSavedOutput or as NULL return null from getInput.
		out.INPUT = input;
		return out;
	}
	
	public static Output getSavedOutput(String ne, String fvd) {
		return new Output(Double.valueOf(ne), Double.valueOf(fvd));
	}
	
	private static double convertToMS(double value, Measure original){
		return value * original.getToMS();
	}
	public double getNewton(){
		return this.FRICTION_NEWTON;
	}
	public double getFVD(){
		return this.FRICTION_FVD;
	}
	public String getFrictionNewton(){
		// The sign is dropped and a comma is used as the decimal mark, so -0.51 is shown as
		// "0,5100".
		return String.format("%.4f", Math.abs(this.FRICTION_NEWTON)).replace('.', ',');
	}
	public String getFrictionFVD(){
		return String.format("%.4f", Math.abs(this.FRICTION_FVD)).replace('.', ',');
	}
	public Input getInput(){
		return this.INPUT;
	}
	@Override
	public String toString(){
		return getFrictionNewton() + ", " + getFrictionFVD();
	}
}
