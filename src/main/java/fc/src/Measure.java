/*
 * Unit choices, each pairing a speed and length label with a factor that converts its speed unit
 * to metres per second.
 */
package fc.src;

public enum Measure {

	metric1("Metric", "m/s", "m", 1.0),
	metric2("Metric", "kph", "m", 0.2777777777777778),
	english1("English", "ft/s", "ft", 0.3048),
	english2("English", "mph", "ft", 0.44704)
	;

	private final String name;
	private final String speed;
	private final String lenght;
	/**
	 * Multiplier to m/s: 36 kph × 0.2777… = 10 m/s, and 1 mph gives 0.44704 m/s.
	 */
	private final double toMS;

	Measure(String n, String s, String l, double m) {
		// Builds e.g. "English (mph, ft)" for english2.
		name = new StringBuilder(n).append(" (").append(s).append(", ").append(l).append(")").toString();
		speed = s;
		lenght = l;
		toMS = m;
	}

	public String getName() {
		return name;
	}

	public String getSpeed() {
		return speed;
	}

	public String getLenght() {
		return lenght;
	}

	public double getToMS() {
		return toMS;
	}

}
