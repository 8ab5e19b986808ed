/*
 * Drives EntreesSorties through the same methods its menus call, each test on a fresh window and
 * temporary directory. File tests check text and byte round trips under every checkbox setting.
 * List tests save five generated points, replace the list, and reload through allerRetour,
 * comparing coordinates exactly. The last test checks that failed loads only append error lines
 * and keep the list.
 */
package jus.aoo.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Calls the methods that the menus call, on a real window: run under a display (xvfb-run).
 */
class EntreesSortiesTest {

	/**
	 * JUnit gives each test a new directory and deletes it afterwards, so files never carry over
	 * between tests.
	 */
	@TempDir
	File dossier;
	EntreesSorties fenetre;

	@BeforeEach
	void ouvrir() {
		fenetre = new EntreesSorties();
	}

	@AfterEach
	void fermer() {
		// Releases the window, so tests do not pile up open frames.
		fenetre.dispose();
	}

	// ---- Fichier

	@Test
	void chargerDonneLeMemeTexteAvecOuSansLesCases() throws IOException {
		// Longer than one block read, so that the text is built from several pieces.
		String texte = "Évier à café\n".repeat(1000);
		File f = new File(dossier, "texte.txt");
		Files.writeString(f.toPath(), texte, StandardCharsets.UTF_8);
		// Covers all four checkbox combinations.
		for (boolean bufferise : new boolean[] { false, true })
			for (boolean stringBuffer : new boolean[] { false, true }) {
				fenetre.item_Bufferiser.setSelected(bufferise);
				fenetre.item_StringBufferiser.setSelected(stringBuffer);
				// Charger must replace this text, not append to it, for the assertion to hold.
				fenetre.zoneDeTexte.setText("ancien");
				fenetre.charger(f);
				assertEquals(texte, fenetre.zoneDeTexte.getText());
			}
	}

	@Test
	void sauverEnUtf8PuisRecharger() throws IOException {
		String texte = "Là où\nl'été\n";
		File f = new File(dossier, "sauve.txt");
		fenetre.zoneDeTexte.setText(texte);
		fenetre.sauver(f);
		assertEquals(texte, Files.readString(f.toPath(), StandardCharsets.UTF_8));
		fenetre.zoneDeTexte.setText("");
		fenetre.charger(f);
		assertEquals(texte, fenetre.zoneDeTexte.getText());
	}

	@Test
	void copierUnFichierBinaire() throws IOException {
		// Every byte value, so that any decoding or re-encoding along the copy would change the
		// result.
		byte[] octets = new byte[256];
		for (int i = 0; i < 256; i++)
			octets[i] = (byte) i;
		File origine = new File(dossier, "origine.bin");
		Files.write(origine.toPath(), octets);
		for (boolean bufferise : new boolean[] { false, true }) {
			fenetre.item_Bufferiser.setSelected(bufferise);
			// A distinct destination per pass, so the second pass cannot succeed on the first
			// pass's file.
			File destination = new File(dossier, "copie" + bufferise);
			fenetre.copier(origine, destination);
			assertArrayEquals(octets, Files.readAllBytes(destination.toPath()));
		}
	}

	@Test
	void chargerUnDossierAfficheLErreur() {
		fenetre.zoneDeTexte.setText("");
		// Opening a directory fails, and signaler writes the exception, whose message holds the
		// path.
		fenetre.charger(dossier);
		assertTrue(fenetre.zoneDeTexte.getText().contains(dossier.getPath()));
	}

	// ---- Liste De Points

	@Test
	void genererRemplaceLaListe() {
		fenetre.genererListeDePoints(5);
		fenetre.genererListeDePoints(3);
		assertEquals(3, fenetre.liste.size());
	}

	/**
	 * Flattens the list as x0, y0, x1, y1 and so on, so five points give ten values that
	 * assertArrayEquals compares exactly.
	 */
	private static double[] coordonnees(PointCartesienList liste) {
		double[] xy = new double[2 * liste.size()];
		for (int i = 0; i < liste.size(); i++) {
			xy[2 * i] = liste.get(i).getX();
			xy[2 * i + 1] = liste.get(i).getY();
		}
		return xy;
	}

	/**
	 * Saves five points, generates another list, loads the file, and returns the file.
	 */
	private File allerRetour(Consumer<File> sauver, Consumer<File> charger) {
		File f = new File(dossier, "points");
		fenetre.genererListeDePoints(5);
		double[] avant = coordonnees(fenetre.liste);
		sauver.accept(f);
		// A different list of two points, so a load that did nothing fails the comparison.
		fenetre.genererListeDePoints(2);
		charger.accept(f);
		assertArrayEquals(avant, coordonnees(fenetre.liste));
		return f;
	}

	@Test
	void formatTexteIndependantDeLaLocale() throws IOException {
		Locale locale = Locale.getDefault();
		// This locale uses a comma as the decimal separator, so locale-dependent formatting would
		// change the lines.
		Locale.setDefault(Locale.FRANCE);
		try {
			File f = allerRetour(fenetre::sauverFormatTexte, fenetre::chargerFormatTexte);
			List<String> lignes = Files.readAllLines(f.toPath());
			assertEquals(5, lignes.size());
			// After the reload this is the saved first point, so it must match the file's first
			// line.
			PointCartesien p = fenetre.liste.get(0);
			assertEquals(p.getX() + " " + p.getY(), lignes.get(0));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	void formatPrimitif() {
		File f = allerRetour(fenetre::sauverFormatPrimitif, fenetre::chargerFormatPrimitif);
		// An int, then two doubles a point.
		assertEquals(4 + 5 * 16, f.length());
	}

	@Test
	void formatObjet() {
		allerRetour(fenetre::sauverFormatObjet, fenetre::chargerFormatObjet);
	}

	@Test
	void afficherChaquePoint() {
		fenetre.genererListeDePoints(3);
		fenetre.zoneDeTexte.setText("");
		fenetre.afficherLesPointsCartesiens();
		fenetre.afficherLesCoordonnees();
		String[] lignes = fenetre.zoneDeTexte.getText().split("\n");
		// Three lines from each display method.
		assertEquals(6, lignes.length);
		for (int i = 0; i < 3; i++) {
			PointCartesien p = fenetre.liste.get(i);
			assertEquals(p.toString(), lignes[i]);
			assertEquals(p.getX() + " " + p.getY(), lignes[3 + i]);
		}
	}

	@Test
	void chargerUnAutreFormatAfficheLErreurEtGardeLaListe() throws IOException {
		File f = new File(dossier, "texte.txt");
		Files.writeString(f.toPath(), "pas des points\n");
		fenetre.genererListeDePoints(4);
		PointCartesienList liste = fenetre.liste;
		fenetre.zoneDeTexte.setText("");
		// Each of the three loads fails on this file and appends one error line.
		fenetre.chargerFormatObjet(f);
		fenetre.chargerFormatPrimitif(f);
		fenetre.chargerFormatTexte(f);
		assertEquals(3, fenetre.zoneDeTexte.getText().split("\n").length);
		// The same object, so no failed load replaced the field.
		assertSame(liste, fenetre.liste);
		assertEquals(4, liste.size());
	}
}
