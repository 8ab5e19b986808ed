package jus.aoo.io;

/**
 * A point of the plane given by its Cartesian coordinates. Serializable, so that a
 * PointCartesienList holding it can be written by object serialisation.
 */
public class PointCartesien implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private double x;
	private double y;

	public PointCartesien(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
