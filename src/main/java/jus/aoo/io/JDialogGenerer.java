/*
 * Shows a dialog that asks for a number of points, with a spinner preset to 100 and an OK button.
 * OK always hides the dialog, but sets the flag only for a positive value. Callers make it modal,
 * wait for it to close, check getOK and only then read getValeur.
 */
package jus.aoo.io;

import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class JDialogGenerer extends javax.swing.JDialog {

	private static final long serialVersionUID = -6354022515764169612L;
	private boolean ok;
	private javax.swing.JSpinner spinner;

	public JDialogGenerer() {
		init();
		// The flag is reset after layout, so a new dialog always starts as not confirmed.
		ok = false;
	}

	private void init() {
		setTitle("Nombre de points à générer");
		Container c = this.getContentPane();
		JPanel pG = new JPanel();
		pG.setLayout(new FlowLayout());
		JPanel p = new JPanel();
		p.setLayout(new java.awt.BorderLayout());
		JPanel p1 = new JPanel();
		p1.setLayout(new FlowLayout());
		JPanel p2 = new JPanel();
		p2.setLayout(new FlowLayout());
		JPanel p3 = new JPanel();
		p3.setLayout(new FlowLayout());
		JLabel label = new JLabel("Indiquer le nombre de Points à générer : ");
		p1.add(label);
		p.add(p1, java.awt.BorderLayout.WEST);
		spinner = new javax.swing.JSpinner();
		// Setting an Integer keeps the default unbounded number model, so zero and negative values
		// can still be entered.
		spinner.setValue(100);
		p2.add(spinner);
		p.add(p2, java.awt.BorderLayout.EAST);
		javax.swing.JButton buttonOK = new javax.swing.JButton("OK");
		p3.add(buttonOK);
		p.add(p3, java.awt.BorderLayout.SOUTH);
		buttonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				ButtonOK_actionPerformed(e);
			}
		});
		pG.add(p);
		c.add(pG);
		this.pack();
	}

	private void ButtonOK_actionPerformed(java.awt.event.ActionEvent e) {
		// The cast relies on the spinner holding an Integer; a value of 0 or less hides the dialog
		// without confirming it.
		if ((Integer)spinner.getValue() > 0)
			ok = true;
		this.setVisible(false);
	}

	public boolean getOK() {
		return ok;
	}

	public int getValeur() {
		return (Integer)spinner.getValue();
	}
}
