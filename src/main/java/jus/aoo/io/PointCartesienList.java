/*
 * Holds points in a serializable Vector and exposes size, clear, append, indexed get and a
 * package-visible Iterable view.
 */
package jus.aoo.io;

import java.util.Iterator;
import java.util.Vector;

public class PointCartesienList implements java.io.Serializable {

	private static final long serialVersionUID = 400001861744528351L;
	private Vector<PointCartesien> listeDePoints;

	public PointCartesienList() {
		listeDePoints = new Vector<PointCartesien>();
	}

	public int size() {
		return listeDePoints.size();
	}

	/**
	 * Each iterator() call walks the live vector, so a for-each loop sees the list's current
	 * contents.
	 */
	Iterable<PointCartesien> iterateur() {
		return new Iterable<PointCartesien>() {

			public Iterator<PointCartesien> iterator() {
				return listeDePoints.iterator();
			}

		};
	}

	public void clear() {
		listeDePoints.clear();
	}

	public void add(PointCartesien p) {
		listeDePoints.add(p);
	}

	/**
	 * An index below 0 or at or above size() throws the declared exception.
	 */
	public PointCartesien get(int index) throws IndexOutOfBoundsException {
		return listeDePoints.elementAt(index);
	}
}
