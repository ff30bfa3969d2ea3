/*
 * One saved entry, holding an Output together with a name and a car count. Equality and ordering
 * look only at the name and the car count, so SaveOutput.delete matches entries without regard to
 * their friction values.
 */
package fc.src;

import java.util.Arrays;

public final class Type implements Comparable<Type>{
	
	private final Output output;
	private final String name;
	private final int cars;
	
	public Type(Output out, String name, int cars) {
		this.output = out;
		// Spaces are stored as underscores, so "Big Train" becomes "Big_Train".
		this.name = name.replace(' ', '_');
		this.cars = cars;
	}
	
	/**
	 * Gives one display row: name, car count, then both friction values formatted by Output.
	 */
	public String[] getData() {
		return new String[] {
				name,
				cars + " cars",
				output.getFrictionNewton(), 
				output.getFrictionFVD()
		};
	}
	
	@Override
	public String toString() {
		return Arrays.toString(getData());
	}
	
	public Output getOutput() {
		return output;
	}
	
	public String getName() {
		return name;
	}
	
	public int getCars() {
		return cars;
	}

	@Override
	public int compareTo(Type o) {
		if(this.name.equals(o.name)){
			if(this.cars == o.cars) return 0;
			// Entries with the same name are ordered by ascending car count.
			return this.cars < o.cars ? -1 : 1;
		}else {
			return this.name.compareTo(o.name);
		}
	}
	
	@Override
	public boolean equals(Object obj){
		if (!(obj instanceof Type)) return false;
		Type t = (Type) obj;
		if (t.cars == this.cars && t.name.equals(this.name))
			return true;
		return false;
	}
	
}
