/*
 * Builds a Swing window with a scrolling text area and a menu bar. Each menu item opens the shared
 * file chooser or the point-count dialog, then passes the chosen file or count to an abstract hook
 * that a subclass implements. The constructor builds the components first, then sets the size to
 * 500 by 500 and centres the window, then creates the chooser in the working directory, and only
 * then shows the window. Subclasses write through the protected text area and can read the two
 * protected check-box items.
 */
package jus.aoo.io;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

public abstract class GUI extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * setSize replaces the size that pack() chose at the end of initComponents. The chooser is
	 * created before setVisible, so no menu handler can run while it is still null.
	 */
	public GUI() {
		initComponents();
		setSize(new Dimension(500, 500));
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window by subtracting half its size from half the screen size; on a
		// 1920x1080 screen the corner lands at (960-250, 540-250) = (710, 290).
		setLocation(screenSize.width / 2 - getWidth() / 2, screenSize.height / 2 - getHeight() / 2);
		// The chooser starts in the directory the JVM was launched from. It is one shared
		// instance, so it keeps the last visited directory from one dialog to the next.
		fileChooser = new JFileChooser(new File(System.getProperty("user.dir")));
		setVisible(true);
	}

	/**
	 * Creates every component first and wires them afterwards. Each menu item's anonymous listener
	 * forwards to the private handler with the matching name. The Fichier and Zone de texte menus
	 * go directly on the bar. Liste De Points holds Générer plus three submenus: Sauver, Charger
	 * and Afficher.
	 */
	private void initComponents() {
		jScrollPane1 = new JScrollPane();
		zoneDeTexte = new JTextArea();
		maMenuBar = new JMenuBar();
		menu_Fichier = new JMenu();
		item_Charger = new JMenuItem();
		item_Sauver = new JMenuItem();
		item_Copier = new JMenuItem();
		jSeparator1 = new JSeparator();
		item_Bufferiser = new JCheckBoxMenuItem();
		menu_ZoneDeTexte = new JMenu();
		item_Clear = new JMenuItem();
		menu_ListeDePoints = new JMenu();
		item_generer = new JMenuItem();
		menu_Sauver = new JMenu();
		item_SauveFormatTexte = new JMenuItem();
		item_SauveFormatPrimitif = new JMenuItem();
		item_SauveFormatObjet = new JMenuItem();
		menu_Charger = new JMenu();
		item_ChargeFormatTexte = new JMenuItem();
		item_ChargeFormatPrimitif = new JMenuItem();
		item_ChargeFormatObjet = new JMenuItem();
		menu_Afficher = new JMenu();
		item_AffichePointsCartesiens = new JMenuItem();
		item_AfficheCoordonnees = new JMenuItem();

		// Closing this window ends the whole JVM, not just the frame.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("TP Entr\u00e9es/Sorties");
		jScrollPane1.setViewportView(zoneDeTexte);

		// In the centre of the default BorderLayout, the scrolled text area takes all space not
		// used by the menu bar.
		getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

		menu_Fichier.setText("Fichier");
		item_Charger.setText("Charger");
		item_Charger.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_ChargerActionPerformed(evt);
			}
		});

		menu_Fichier.add(item_Charger);

		item_Sauver.setText("Sauver");
		item_Sauver.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_SauverActionPerformed(evt);
			}
		});

		menu_Fichier.add(item_Sauver);

		item_Copier.setText("Copier");
		item_Copier.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_CopierActionPerformed(evt);
			}
		});

		menu_Fichier.add(item_Copier);

		menu_Fichier.add(jSeparator1);

		// No listener is attached; its checked state is read only through the protected field.
		item_Bufferiser.setText("Use BufferedInputStream");
		menu_Fichier.add(item_Bufferiser);
		// The lazy getter creates the "Use StringBuffer" check box on its first call; this is that
		// first call.
		menu_Fichier.add(getStringBufferiser());
		maMenuBar.add(menu_Fichier);

		menu_ZoneDeTexte.setText("Zone de texte");
		item_Clear.setText("Effacer");
		item_Clear.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_ClearActionPerformed(evt);
			}
		});

		menu_ZoneDeTexte.add(item_Clear);

		maMenuBar.add(menu_ZoneDeTexte);

		menu_ListeDePoints.setText("Liste De Points");
		item_generer.setText("G\u00e9n\u00e9rer");
		item_generer.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_genererActionPerformed(evt);
			}
		});

		menu_ListeDePoints.add(item_generer);

		// These submenus nest inside Liste De Points, so the two "Sauver" and "Charger" entries
		// here are separate from the Fichier ones.
		menu_Sauver.setText("Sauver");
		item_SauveFormatTexte.setText("Format Texte");
		item_SauveFormatTexte.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_SauveFormatTexteActionPerformed(evt);
			}
		});

		menu_Sauver.add(item_SauveFormatTexte);

		item_SauveFormatPrimitif.setText("Format Primitif");
		item_SauveFormatPrimitif.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_SauveFormatPrimitifActionPerformed(evt);
			}
		});

		menu_Sauver.add(item_SauveFormatPrimitif);

		item_SauveFormatObjet.setText("Format Objet");
		item_SauveFormatObjet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_SauveFormatObjetActionPerformed(evt);
			}
		});

		menu_Sauver.add(item_SauveFormatObjet);

		menu_ListeDePoints.add(menu_Sauver);

		menu_Charger.setText("Charger");
		item_ChargeFormatTexte.setText("Format Texte");
		item_ChargeFormatTexte.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_ChargeFormatTexteActionPerformed(evt);
			}
		});

		menu_Charger.add(item_ChargeFormatTexte);

		item_ChargeFormatPrimitif.setText("Format Primitif");
		item_ChargeFormatPrimitif.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_ChargeFormatPrimitifActionPerformed(evt);
			}
		});

		menu_Charger.add(item_ChargeFormatPrimitif);

		item_ChargeFormatObjet.setText("Format Objet");
		item_ChargeFormatObjet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_ChargeFormatObjetActionPerformed(evt);
			}
		});

		menu_Charger.add(item_ChargeFormatObjet);

		menu_ListeDePoints.add(menu_Charger);

		menu_Afficher.setText("Afficher");
		item_AffichePointsCartesiens.setText("Les Points Cart\u00e9siens");
		item_AffichePointsCartesiens.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_AffichePointsCartesiensActionPerformed(evt);
			}
		});

		menu_Afficher.add(item_AffichePointsCartesiens);

		item_AfficheCoordonnees.setText("Les Coordonn\u00e9es");
		item_AfficheCoordonnees.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				item_AfficheCoordonneesActionPerformed(evt);
			}
		});

		menu_Afficher.add(item_AfficheCoordonnees);

		menu_ListeDePoints.add(menu_Afficher);

		maMenuBar.add(menu_ListeDePoints);

		setJMenuBar(maMenuBar);

		pack();
	}

	/**
	 * All three Format loaders follow the same pattern. Each sets the title and button text on the
	 * shared chooser, because another action may have changed them. It then calls the hook only
	 * when the dialog was approved, a file is selected and that file exists. In every other case
	 * it does nothing.
	 */
	private void item_ChargeFormatObjetActionPerformed(java.awt.event.ActionEvent evt) {
		fileChooser.setDialogTitle("Charger un fichier");
		fileChooser.setApproveButtonText("Charger");
		int choix = fileChooser.showOpenDialog(this);
		File f = fileChooser.getSelectedFile();
		// The order of the checks matters: f is tested for null before exists() is called on it.
		if (choix == JFileChooser.APPROVE_OPTION && f != null && f.exists()) {
			this.chargerFormatObjet(f);
		}
	}

	private void item_ChargeFormatPrimitifActionPerformed(java.awt.event.ActionEvent evt) {
		fileChooser.setDialogTitle("Charger un fichier");
		fileChooser.setApproveButtonText("Charger");
		int choix = fileChooser.showOpenDialog(this);
		File f = fileChooser.getSelectedFile();
		if (choix == JFileChooser.APPROVE_OPTION && f != null && f.exists()) {
			this.chargerFormatPrimitif(f);
		}
	}

	private void item_ChargeFormatTexteActionPerformed(java.awt.event.ActionEvent evt) {
		fileChooser.setDialogTitle("Charger un fichier");
		fileChooser.setApproveButtonText("Charger");
		int choix = fileChooser.showOpenDialog(this);
		File f = fileChooser.getSelectedFile();
		if (choix == JFileChooser.APPROVE_OPTION && f != null && f.exists()) {
			this.chargerFormatTexte(f);
		}
	}

	/**
	 * The save handlers do not check exists(), because the target may be a new file.
	 */
	private void item_SauveFormatObjetActionPerformed(java.awt.event.ActionEvent evt) {
		fileChooser.setDialogTitle("Sauver un fichier");
		fileChooser.setApproveButtonText("Sauver");
		int choix = fileChooser.showSaveDialog(this);
		File f = fileChooser.getSelectedFile();
		if (choix == JFileChooser.APPROVE_OPTION && f != null)
			this.sauverFormatObjet(f);
	}

	private void item_SauveFormatPrimitifActionPerformed(java.awt.event.ActionEvent evt) {
		fileChooser.setDialogTitle("Sauver un fichier");
		fileChooser.setApproveButtonText("Sauver");
		int choix = fileChooser.showSaveDialog(this);
		File f = fileChooser.getSelectedFile();
		if (choix == JFileChooser.APPROVE_OPTION && f != null)
			this.sauverFormatPrimitif(f);
	}

	private void item_SauveFormatTexteActionPerformed(java.awt.event.ActionEvent evt) {
		fileChooser.setDialogTitle("Sauver un fichier");
		fileChooser.setApproveButtonText("Sauver");
		int choix = fileChooser.showSaveDialog(this);
		File f = fileChooser.getSelectedFile();
		if (choix == JFileChooser.APPROVE_OPTION && f != null)
			this.sauverFormatTexte(f);
	}

	/**
	 * The display handlers take no input and leave everything to the subclass.
	 */
	private void item_AfficheCoordonneesActionPerformed(java.awt.event.ActionEvent evt) {
		this.afficherLesCoordonnees();
	}

	private void item_AffichePointsCartesiensActionPerformed(java.awt.event.ActionEvent evt) {
		this.afficherLesPointsCartesiens();
	}

	/**
	 * The dialog is modal, so setVisible(true) blocks until OK hides it or the user closes it. If
	 * the dialog is closed from the window frame, ok stays false and nothing is generated.
	 */
	private void item_genererActionPerformed(java.awt.event.ActionEvent evt) {
		JDialogGenerer g = new JDialogGenerer();
		g.setModal(true);
		g.setVisible(true);
		// getOK is true only when the spinner held a value above 0, so genererListeDePoints always
		// receives a positive count.
		if (g.getOK())
			this.genererListeDePoints(g.getValeur());
	}

	private void item_ClearActionPerformed(java.awt.event.ActionEvent evt) {
		zoneDeTexte.setText("");
	}

	/**
	 * Shows two dialogs on the same chooser: an open dialog for the source, then a save dialog for
	 * the destination. Only the button text changes between them, so both keep the "Copier un
	 * fichier" title. If the first dialog fails any check, the second is never shown.
	 */
	private void item_CopierActionPerformed(java.awt.event.ActionEvent evt) {
		fileChooser.setDialogTitle("Copier un fichier");
		fileChooser.setApproveButtonText("Origine");
		int choix1 = fileChooser.showOpenDialog(this);
		File f1 = fileChooser.getSelectedFile();
		if (choix1 == JFileChooser.APPROVE_OPTION && f1 != null && f1.exists()) {
			fileChooser.setApproveButtonText("Destination");
			// getSelectedFile is read again after this dialog, so f2 reflects the second choice;
			// choix2 rejects a cancelled dialog.
			int choix2 = fileChooser.showSaveDialog(this);
			File f2 = fileChooser.getSelectedFile();
			if (choix2 == JFileChooser.APPROVE_OPTION && f2 != null) {
				this.copier(f1, f2);
				// Scrolls the text area back to its start after copier has run.
				zoneDeTexte.setCaretPosition(0);
			}
		}
	}

	/**
	 * Saves whatever the subclass's sauver chooses to write. As with the other savers, the file
	 * does not need to exist.
	 */
	private void item_SauverActionPerformed(java.awt.event.ActionEvent evt) {
		fileChooser.setDialogTitle("Sauver un fichier");
		fileChooser.setApproveButtonText("Sauver");
		int choix = fileChooser.showSaveDialog(this);
		File f = fileChooser.getSelectedFile();
		if (choix == JFileChooser.APPROVE_OPTION && f != null)
			sauver(f);
	}

	private void item_ChargerActionPerformed(java.awt.event.ActionEvent evt) {
		fileChooser.setDialogTitle("Charger un fichier");
		fileChooser.setApproveButtonText("Charger");
		int choix = fileChooser.showOpenDialog(this);
		File f = fileChooser.getSelectedFile();
		if (choix == JFileChooser.APPROVE_OPTION && f != null && f.exists()) {
			charger(f);
			// After the subclass fills the text area, moving the caret to 0 shows the start of the
			// loaded content rather than its end.
			zoneDeTexte.setCaretPosition(0);
		}
	}

	// Variables declaration - do not modify
	protected javax.swing.JCheckBoxMenuItem item_Bufferiser;
	private javax.swing.JMenuItem item_AfficheCoordonnees;
	private javax.swing.JMenuItem item_AffichePointsCartesiens;
	private javax.swing.JMenuItem item_ChargeFormatObjet;
	private javax.swing.JMenuItem item_ChargeFormatPrimitif;
	private javax.swing.JMenuItem item_ChargeFormatTexte;
	private javax.swing.JMenuItem item_Charger;
	private javax.swing.JMenuItem item_Clear;
	private javax.swing.JMenuItem item_Copier;
	private javax.swing.JMenuItem item_SauveFormatObjet;
	private javax.swing.JMenuItem item_SauveFormatPrimitif;
	private javax.swing.JMenuItem item_SauveFormatTexte;
	private javax.swing.JMenuItem item_Sauver;
	private javax.swing.JMenuItem item_generer;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JSeparator jSeparator1;
	private javax.swing.JMenuBar maMenuBar;
	private javax.swing.JMenu menu_Afficher;
	private javax.swing.JMenu menu_Charger;
	private javax.swing.JMenu menu_Fichier;
	private javax.swing.JMenu menu_ListeDePoints;
	private javax.swing.JMenu menu_Sauver;
	private javax.swing.JMenu menu_ZoneDeTexte;
	/**
	 * The one chooser used by every file action. Handlers overwrite its title and button text each
	 * time they use it.
	 */
	private javax.swing.JFileChooser fileChooser;
	/**
	 * Protected so subclasses can write results into it and read text from it. Effacer clears it
	 * to an empty string.
	 */
	protected javax.swing.JTextArea zoneDeTexte;

	/**
	 * Called only after an approved open dialog, with a non-null file that exists.
	 */
	protected abstract void charger(File f);

	protected abstract void sauver(File f);

	/**
	 * f1 has been checked to exist; f2 comes from a save dialog and may not exist yet.
	 */
	protected abstract void copier(File f1, File f2);

	protected abstract void sauverFormatTexte(File f);

	protected abstract void sauverFormatPrimitif(File f);

	protected abstract void sauverFormatObjet(File f);

	/**
	 * Like charger, each Format loader receives a file that exists. The matching sauverFormat
	 * hooks receive files that may be new.
	 */
	protected abstract void chargerFormatTexte(File f);

	protected abstract void chargerFormatPrimitif(File f);

	protected abstract void chargerFormatObjet(File f);

	protected abstract void afficherLesPointsCartesiens();

	protected abstract void afficherLesCoordonnees();

	/**
	 * n comes from the Générer dialog and is always greater than 0 here.
	 */
	protected abstract void genererListeDePoints(int n);

	/**
	 * Creates the item only on the first call and returns the same instance afterwards, so the
	 * menu and the protected field share one check box.
	 */
	private JCheckBoxMenuItem getStringBufferiser() {
		if (item_StringBufferiser == null) {
			item_StringBufferiser = new JCheckBoxMenuItem();
			item_StringBufferiser.setText("Use StringBuffer");
		}
		return item_StringBufferiser;
	}

	/**
	 * The explicit null is assigned before the constructor body runs initComponents, so the first
	 * getter call sees null and creates the item.
	 */
	protected JCheckBoxMenuItem item_StringBufferiser = null;
}
