package jus.aoo.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * The program: the window of GUI with its file and point list operations. Errors are appended to
 * the text area, so that nothing is thrown out of a menu handler.
 */
public class EntreesSorties extends GUI {
	private static final long serialVersionUID = 1L;

	/**
	 * The list that the Liste De Points menu works on; every load replaces it.
	 */
	PointCartesienList liste = new PointCartesienList();
	private Random hasard = new Random();

	public static void main(String[] args) {
		// Built on the event thread: GUI shows the window before the field initialisers above have
		// run, and no menu event can be handled until this constructor has returned.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new EntreesSorties();
			}
		});
	}

	/**
	 * Opens f for reading, buffered when "Use BufferedInputStream" is checked.
	 */
	private InputStream ouvrir(File f) throws IOException {
		InputStream in = new FileInputStream(f);
		return item_Bufferiser.isSelected() ? new BufferedInputStream(in) : in;
	}

	private void signaler(Exception e) {
		zoneDeTexte.append("Erreur : " + e + "\n");
	}

	protected void charger(File f) {
		boolean avecStringBuffer = item_StringBufferiser.isSelected();
		StringBuffer tampon = new StringBuffer();
		String texte = "";
		try (Reader lecteur = new InputStreamReader(ouvrir(f), StandardCharsets.UTF_8)) {
			// The Reader decodes the UTF-8, so a character whose bytes span two blocks still comes
			// out whole.
			char[] bloc = new char[4096];
			int n;
			while ((n = lecteur.read(bloc)) != -1) {
				if (avecStringBuffer)
					tampon.append(bloc, 0, n);
				else
					texte = texte + new String(bloc, 0, n);
			}
			zoneDeTexte.setText(avecStringBuffer ? tampon.toString() : texte);
		} catch (IOException e) {
			signaler(e);
		}
	}

	protected void sauver(File f) {
		try (Writer ecrivain = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
			ecrivain.write(zoneDeTexte.getText());
		} catch (IOException e) {
			signaler(e);
		}
	}

	protected void copier(File f1, File f2) {
		try (InputStream in = ouvrir(f1); OutputStream out = new FileOutputStream(f2)) {
			in.transferTo(out);
		} catch (IOException e) {
			signaler(e);
		}
	}

	protected void genererListeDePoints(int n) {
		liste.clear();
		for (int i = 0; i < n; i++)
			liste.add(new PointCartesien(hasard.nextDouble(), hasard.nextDouble()));
	}

	/**
	 * x and y separated by a space. Double.toString does not depend on the locale and gives back
	 * the same double through Double.parseDouble.
	 */
	private static String coordonnees(PointCartesien p) {
		return p.getX() + " " + p.getY();
	}

	protected void sauverFormatTexte(File f) {
		try (Writer ecrivain = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
			for (PointCartesien p : liste.iterateur())
				ecrivain.write(coordonnees(p) + "\n");
		} catch (IOException e) {
			signaler(e);
		}
	}

	protected void sauverFormatPrimitif(File f) {
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(f)))) {
			out.writeInt(liste.size());
			for (PointCartesien p : liste.iterateur()) {
				out.writeDouble(p.getX());
				out.writeDouble(p.getY());
			}
		} catch (IOException e) {
			signaler(e);
		}
	}

	protected void sauverFormatObjet(File f) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
			out.writeObject(liste);
		} catch (IOException e) {
			signaler(e);
		}
	}

	/**
	 * Each load builds a new list and keeps it only once the whole file has been read, so that a
	 * file of another format leaves the current list as it was.
	 */
	protected void chargerFormatTexte(File f) {
		try (BufferedReader lecteur = new BufferedReader(new InputStreamReader(ouvrir(f), StandardCharsets.UTF_8))) {
			PointCartesienList nouvelle = new PointCartesienList();
			String ligne;
			while ((ligne = lecteur.readLine()) != null) {
				String[] xy = ligne.trim().split(" +");
				if (xy.length != 2)
					throw new IOException("ligne invalide : " + ligne);
				nouvelle.add(new PointCartesien(Double.parseDouble(xy[0]), Double.parseDouble(xy[1])));
			}
			liste = nouvelle;
		} catch (IOException | NumberFormatException e) {
			signaler(e);
		}
	}

	protected void chargerFormatPrimitif(File f) {
		try (DataInputStream in = new DataInputStream(ouvrir(f))) {
			PointCartesienList nouvelle = new PointCartesienList();
			int n = in.readInt();
			for (int i = 0; i < n; i++)
				nouvelle.add(new PointCartesien(in.readDouble(), in.readDouble()));
			liste = nouvelle;
		} catch (IOException e) {
			signaler(e);
		}
	}

	protected void chargerFormatObjet(File f) {
		try (ObjectInputStream in = new ObjectInputStream(ouvrir(f))) {
			liste = (PointCartesienList) in.readObject();
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			signaler(e);
		}
	}

	/**
	 * The lines are gathered first and appended once: each append to the text area updates its
	 * document, which made a display of many points several times slower.
	 */
	protected void afficherLesPointsCartesiens() {
		StringBuilder lignes = new StringBuilder();
		for (PointCartesien p : liste.iterateur())
			lignes.append(p).append('\n');
		zoneDeTexte.append(lignes.toString());
	}

	protected void afficherLesCoordonnees() {
		StringBuilder lignes = new StringBuilder();
		for (PointCartesien p : liste.iterateur())
			lignes.append(coordonnees(p)).append('\n');
		zoneDeTexte.append(lignes.toString());
	}
}
