/*
 * Keeps saved Type records in an array of 8192 slots, filled from the file at construction, edited
 * in memory by write and delete, and persisted by save, which rewrites the whole file. Live
 * records stay packed at the front because write fills the first empty slot and delete compacts,
 * so getLenght only counts up to the first null. The file holds a short record count and then, for
 * each record, two doubles, a seed, the name with its characters substituted using that seed, and
 * the car count.
 */
package fc.src;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

public class SaveOutput extends SaveStream {
	
	private Type[] data;
	
	public SaveOutput(File file){
		super(file);
		try {
			// The copy pads the loaded records with nulls, leaving free slots for write.
			this.data = Arrays.copyOf(read(), 8192);
		}catch(IOException e) {
			throw new WindowedException(e);
		}
	}
	
	public void write(final Type t) {
		for (int i = 0; i < data.length; i++) {
			if(data[i] == null) {
				data[i] = t;
				break;
			}
		}
	}
	
	public void delete(final Type t) {
		for (int i = 0; i < data.length; i++) {
			// Every slot equal to t, meaning the same name and car count, is cleared, so
			// duplicates are all removed; the copy below then closes the gaps.
			if(data[i] != null && data[i].equals(t))
				data[i] = null;
		}
		Type[] types = new Type[data.length];
		int i = 0;
		for(Type t1 : data)
			if (t1 != null) types[i++] = t1;
		data = types;
	}
	
	public int getLenght(){
		int i = 0;
		while (i < data.length && data[i] != null) i++;
		return i;
	}
	
	public void save() throws IOException{
		synchronized (file) {
			FileOutputStream fos = new FileOutputStream(file);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			// The count comes first so read knows how many records follow.
			dos.writeShort(getLenght());
			for(Type t : data) {
				if (t == null) break;
				dos.writeDouble(t.getOutput().getNewton());
				dos.writeDouble(t.getOutput().getFVD());
				Object[] obj = shuffleString(t.getName());
				dos.writeLong((long) obj[0]);
				dos.writeUTF((String) obj[1]);
				dos.writeInt(t.getCars());
			}
			try {
				// The whole payload is built in memory and then sent to the file in one write.
				fos.write(baos.toByteArray());
			} finally {
				fos.close();
			}
			dos.close();
		}
	}
	
	public Type[] read() throws IOException{
		synchronized(file) {
			FileInputStream fis = new FileInputStream(file);
			byte[] buf = new byte[fis.available()];
			fis.read(buf, 0, buf.length);
			fis.close();
			ByteArrayInputStream bais = new ByteArrayInputStream(buf);
			DataInputStream dis = new DataInputStream(bais);
			int lenght = 0;
			try {
				// An empty file yields no short, so the count stays 0 and an empty array is
				// returned.
				lenght = dis.readShort();
			}catch(IOException e) {
				
			}
			Type[] types = new Type[lenght];
			for(int i = 0; i < lenght; i++){
				double newton = dis.readDouble();
				double fvd = dis.readDouble();
				long seed = dis.readLong();
				String shuffledString = dis.readUTF();
				Object[] obj = {seed, shuffledString};
				String name = deShuffleString(obj);
				int cars = dis.readInt();
				types[i] = new Type(new Output(newton, fvd), name, cars);
			}
			dis.close();
			return types;
		}
	}
	
	private static final Object[] shuffleString(String s) {
		Object[] obj = new Object[2];
		// A fresh seed is used on each save and is stored beside the name, so read can rebuild the
		// same substitution table.
		long seed = new Random().nextLong();
		obj[0] = seed;
		Random rand = new Random(seed);
		char[] chars = shuffle(rand);
		char[]shuffled = new char[s.length()];
		for(int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// characters outside the substitution table are kept unchanged
			shuffled[i] = (c >= chars.length)  ?  c  :  chars[c];
		}
		obj[1] = new String(shuffled);
		return obj;
	}
	
	private static final String deShuffleString(Object[] obj) {
		long seed = (long) obj[0];
		Random rand = new Random(seed);
		char[] chars = shuffle(rand);
		String chrs =new String(chars);
		String shfld = (String) obj[1];
		char[] deShuf = new char[shfld.length()];
		for(int i = 0; i < deShuf.length; i++) {
			char c = shfld.charAt(i);
			// indexOf finds where the stored character sits in the table, which inverts the
			// chars[c] lookup made by shuffleString.
			char target = (c >= chars.length) ? c : (char) chrs.indexOf(c);
			deShuf[i] = target;
		}
		return new String(deShuf);
	}
	
	/**
	 * Places each value 1 to 254 in a random empty slot of a 255-slot table, so exactly one slot
	 * keeps 0.
	 */
	private static final char[] shuffle(Random rand) {
		char[] chars = new char[255];
		for(int i = 1; i < chars.length; i++) {
			int pos;
			do {pos = rand.nextInt(chars.length);} while (chars[pos] != 0);
			chars[pos] = (char) i;
		}
		return chars;	
	}
}
