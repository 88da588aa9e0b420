/*
 * Builds a Swing window where the user picks a family, four ancestry slots and an age, then spends
 * attribute points and sees derived statistics. Control runs through a fixed chain of listeners. A
 * family change calls calculateFamily, which reloads the four ancestry lists and calls
 * calculateRace. An ancestry or age change calls calculateRace, which rebuilds each attribute
 * spinner with caps averaged over the four slots plus an age modifier, then calls
 * calculateAttributes. An attribute change calls calculateAttributes alone, which recomputes
 * points left and seven derived values. The widgets are the only shared state; every step reads
 * its inputs back from them, so widgets must exist and be filled before the first calculation
 * runs.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A frame that keeps every widget in a field so the three calculate methods can read selections
 * and replace models and labels. It holds no other state, so what is on screen is the whole model
 * of the character.
 */
public class MortalStatCalculator extends JFrame {
	
	/* Swing Object Declarations */
	private JPanel familyPanel;
	/**
	 * Holds four fixed families. Its selected index, 0 to 3, picks the ancestry lists in
	 * calculateFamily and the first dimension of the caps table in calculateRace.
	 */
	private JComboBox familyComboBox;
	private JPanel ancestryPanel;
	/**
	 * Ancestry slots. Each gets a fresh model on every family change, and its selected index picks
	 * a row of caps. The four rows are averaged, so a race chosen in two slots counts twice.
	 */
	private JComboBox raceComboBox1;
	private JComboBox raceComboBox2;
	private JComboBox raceComboBox3;
	private JComboBox raceComboBox4;
	/**
	 * Age spinner bounded 18 to 80. calculateRace subtracts 18 from its value to index the
	 * 63-entry age modifier arrays.
	 */
	private JSpinner ageSpinner;
	private JSplitPane splitPane;
	private JLabel strengthLabel;
	private JLabel dexterityLabel;
	private JLabel intelligenceLabel;
	private JLabel ageRange;
	private JLabel ageLabel;
	/**
	 * Range labels show each spinner's bounds as "(min - max)". calculateRace rewrites them
	 * whenever the caps change; only ageRange has fixed text.
	 */
	private JLabel sizeRange;
	private JLabel psycheRange;
	private JLabel constitutionRange;
	private JLabel intelligenceRange;
	private JLabel dexterityRange;
	private JLabel strengthRange;
	private JLabel constitutionLabel;
	private JLabel psycheLabel;
	private JLabel sizeLabel;
	/**
	 * The five attribute spinners and sizeSpinner begin with JSpinner's default unbounded model,
	 * whose value is 0. The first calculateRace gives each one a bounded number model, and its
	 * clamp lifts that 0 to the lower bound.
	 */
	private JSpinner strengthSpinner;
	private JSpinner dexteritySpinner;
	private JLabel leftLabel;
	/**
	 * Points-left figure. calculateAttributes colours it and leftLabel red when the total is
	 * negative and green otherwise.
	 */
	private JLabel leftValue;
	private JSpinner intelligenceSpinner;
	private JSpinner constitutionSpinner;
	private JSpinner psycheSpinner;
	private JSpinner sizeSpinner;
	private JLabel healthLabel;
	private JLabel staminaLabel;
	private JLabel manaLabel;
	private JLabel maxweightLabel;
	private JLabel maxequipmentweightLabel;
	private JLabel damagebonusLabel;
	private JLabel movementspeedLabel;
	/**
	 * Derived value labels. Only calculateAttributes writes them, and they stay empty until its
	 * first run through the constructor chain.
	 */
	private JLabel healthValue;
	private JLabel staminaValue;
	private JLabel manaValue;
	private JLabel maxweightValue;
	private JLabel maxeweightValue;
	private JLabel damagebonusValue;
	private JLabel movementspeedValue;
	/**
	 * The two halves of the split pane, each laid out with its own GroupLayout.
	 */
	private JPanel leftPanel;
	private JPanel rightPanel;
	
	/**
	* Main Method
	**/
	public static void main(String[] args) {
		// Creates and shows the frame on the event dispatch thread, where Swing expects components
		// to be built and touched.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Initialize Application Instance
				MortalStatCalculator inst = new MortalStatCalculator();
				// A null argument centres the window on the screen. pack in initGUI has already
				// fixed its size.
				inst.setLocationRelativeTo(null);
				inst.setVisible(true);
			}
		});
	}
	
	/**
	* Constructor
	**/
	public MortalStatCalculator() {
		// Create GUI
		initGUI();
		
		// Populate Race
		calculateFamily();
	}
	
	/**
	* Instatiates All GUI Elements
	**/
	private void initGUI() {
		// Any exception while building widgets is printed and swallowed, and the constructor still
		// goes on to call calculateFamily afterwards.
		try {
			// GUI SETUP
			{
				// Set Layout and Window Defaults
				getContentPane().setLayout(new BorderLayout());
				// The window cannot be resized, so the size that pack computes from the preferred
				// sizes below is final.
				this.setResizable(false);
				this.setTitle("Mortal Attribute Calculator | \u00a9 Sample Studio");
				this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
				
				{
					// The top band of the BorderLayout holds only the family chooser.
					familyPanel = new JPanel();
					getContentPane().add(familyPanel, BorderLayout.PAGE_START);
					familyPanel.setBackground(Color.BLACK);
					familyPanel.setBorder(new LineBorder(Color.WHITE, 1, false));
					
					{
						// Create Family Model Change Listener
						ListDataListener familychange = new ListDataListener() {

							// Only selection changes matter here. The family list is fixed, so the
							// add and remove callbacks have nothing to do.
							@Override
							public void intervalRemoved(ListDataEvent e) {
								// Empty
							}
							
							@Override
							public void intervalAdded(ListDataEvent e) {
								// Empty
							}
							
							// DefaultComboBoxModel fires contentsChanged when its selected item
							// changes, so picking another family reloads the four ancestry lists
							// and recomputes everything downstream.
							@Override
							public void contentsChanged(ListDataEvent e) {
								// Populate Races
								calculateFamily();
							}
							
						};
						
						// Create Family Model
						ComboBoxModel familyComboBoxModel = new DefaultComboBoxModel<String>(new String[]{"Oghmir", "Alvarin", "Human", "Halfbreed"});
						// The array constructor has already selected the first family when this
						// listener is attached, so no event fires during construction; the first
						// calculateFamily is called explicitly by the constructor.
						familyComboBoxModel.addListDataListener(familychange);
						// FamilyCombobox
						familyComboBox = new JComboBox<String>(familyComboBoxModel);
						familyPanel.add(familyComboBox);
					}
				}
				{
					// The centre band holds the four ancestry boxes in a row.
					ancestryPanel = new JPanel();
					getContentPane().add(ancestryPanel, BorderLayout.CENTER);
					ancestryPanel.setBackground(Color.BLACK);
					ancestryPanel.setBorder(new LineBorder(Color.WHITE, 1, false));
					// Only a preferred size is given. Its 450-pixel width takes part, with the
					// other two bands, in the width pack chooses for the window.
					ancestryPanel.setPreferredSize(new Dimension(450, 35));
					{
						// The ancestry boxes start empty, and an empty box reports selected index
						// -1. calculateFamily must fill them before calculateRace reads their
						// indices into the caps table.
						raceComboBox1 = new JComboBox<String>();
						ancestryPanel.add(raceComboBox1);
					}
					{
						raceComboBox2 = new JComboBox<String>();
						ancestryPanel.add(raceComboBox2);
					}
					{
						raceComboBox3 = new JComboBox<String>();
						ancestryPanel.add(raceComboBox3);
					}
					{
						raceComboBox4 = new JComboBox<String>();
						ancestryPanel.add(raceComboBox4);
					}
				}
				{
					// The bottom band: attribute editor on the left, derived values on the right.
					// The resize weight of 0.5 splits any extra width evenly between the two
					// sides.
					splitPane = new JSplitPane();
					getContentPane().add(splitPane, BorderLayout.PAGE_END);
					splitPane.setDividerSize(5);
					splitPane.setResizeWeight(0.5);
					splitPane.setBorder(new LineBorder(Color.WHITE, 1, false));
					{
						// The left panel is a grid of label, spinner and range rows built with
						// GroupLayout below.
						leftPanel = new JPanel();
						GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
						splitPane.add(leftPanel, JSplitPane.LEFT);
						leftPanel.setLayout(leftPanelLayout);
						leftPanel.setBackground(Color.BLACK);
						{
							ageLabel = new JLabel();
							ageLabel.setText("Age");
							ageLabel.setForeground(Color.WHITE);
						}
						{
							strengthLabel = new JLabel();
							strengthLabel.setText("Strength");
							strengthLabel.setForeground(Color.WHITE);
						}
						{
							dexterityLabel = new JLabel();
							dexterityLabel.setText("Dexterity");
							dexterityLabel.setForeground(Color.WHITE);
						}
						{
							intelligenceLabel = new JLabel();
							intelligenceLabel.setText("Intelligence");
							intelligenceLabel.setForeground(Color.WHITE);
						}
						{
							constitutionLabel = new JLabel();
							constitutionLabel.setText("Constitution");
							constitutionLabel.setForeground(Color.WHITE);
						}
						{
							psycheLabel = new JLabel();
							psycheLabel.setText("Psyche");
							psycheLabel.setForeground(Color.WHITE);
						}
						{
							sizeLabel = new JLabel();
							sizeLabel.setText("Size");
							sizeLabel.setForeground(Color.WHITE);
						}
						{
							// No colour is set here. calculateAttributes sets leftLabel and
							// leftValue red or green on its first run.
							leftLabel = new JLabel();
							leftLabel.setText("Points Left");
						}
						{
							// Create Age Model Change Listener
							ChangeListener agechange = new ChangeListener() {
								
								// A new age moves every cap, so the whole race step reruns. That
								// step in turn refreshes the derived values.
								@Override
								public void stateChanged(ChangeEvent e) {
									// Calculate Race
									calculateRace();
								}
								
							};
							
							// Create Age Model
							ageSpinner = new JSpinner();
							// The starting age is 25, which maps to index 7 of each age table. The
							// bounds 18 to 80 keep age minus 18 within 0 to 62, the valid indices
							// of the 63-entry arrays.
							SpinnerModel spinnermodel = new SpinnerNumberModel(25, 18, 80, 1);
							// The listener is attached to the model once. The age model is never
							// replaced, unlike the attribute models that calculateRace rebuilds.
							spinnermodel.addChangeListener(agechange);
							ageSpinner.setModel(spinnermodel);
						}
						{
							// These spinners keep the default model until calculateRace replaces
							// it.
							strengthSpinner = new JSpinner();
						}
						{
							dexteritySpinner = new JSpinner();
						}
						{
							intelligenceSpinner = new JSpinner();
						}
						{
							constitutionSpinner = new JSpinner();
						}
						{
							psycheSpinner = new JSpinner();
						}
						{
							sizeSpinner = new JSpinner();
						}
						{
							leftValue = new JLabel();
							leftValue.setForeground(Color.GREEN);
							// Placeholder text until calculateAttributes writes the real total.
							leftValue.setText("0");
						}
						{
							ageRange = new JLabel();
							// The only fixed range text. It matches the bounds of the age model
							// above.
							ageRange.setText("(18 - 80)");
							ageRange.setForeground(Color.WHITE);
						}
						{
							strengthRange = new JLabel();
							strengthRange.setForeground(Color.WHITE);
						}
						{
							dexterityRange = new JLabel();
							dexterityRange.setForeground(Color.WHITE);
						}
						{
							intelligenceRange = new JLabel();
							intelligenceRange.setForeground(Color.WHITE);
						}
						{
							constitutionRange = new JLabel();
							constitutionRange.setForeground(Color.WHITE);
						}
						{
							psycheRange = new JLabel();
							psycheRange.setForeground(Color.WHITE);
						}
						{
							sizeRange = new JLabel();
							sizeRange.setForeground(Color.WHITE);
						}
						// Three columns separated by related gaps: labels 80 pixels wide, spinners
						// 40 pixels, range labels 80 pixels. Each component is pinned to that
						// preferred width.
						leftPanelLayout.setHorizontalGroup(leftPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(leftPanelLayout.createParallelGroup()
										.addComponent(ageLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(strengthLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(dexterityLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(intelligenceLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(constitutionLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(psycheLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(sizeLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(leftLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(leftPanelLayout.createParallelGroup()
										.addComponent(ageSpinner, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(strengthSpinner, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(dexteritySpinner, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(intelligenceSpinner, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(constitutionSpinner, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(psycheSpinner, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(sizeSpinner, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(leftValue, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(leftPanelLayout.createParallelGroup()
										.addComponent(ageRange, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(strengthRange, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(dexterityRange, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(intelligenceRange, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(constitutionRange, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(psycheRange, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(sizeRange, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
								.addContainerGap());
						// One row per attribute, with spinner, label and range aligned on their
						// text baseline, then a final row for points left. Age comes first and
						// size last.
						leftPanelLayout.setVerticalGroup(leftPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(ageSpinner, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(ageLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(ageRange, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(strengthSpinner, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(strengthLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(strengthRange, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(dexteritySpinner, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(dexterityRange, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(dexterityLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(intelligenceSpinner, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(intelligenceRange, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(intelligenceLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(constitutionSpinner, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(constitutionRange, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(constitutionLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(psycheSpinner, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(psycheRange, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(psycheLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(sizeSpinner, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(sizeRange, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(sizeLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(leftValue, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(leftLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addContainerGap());
					}
					{
						// The right panel pairs each derived-value caption with its number.
						rightPanel = new JPanel();
						splitPane.add(rightPanel, JSplitPane.RIGHT);
						GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
						rightPanel.setLayout(rightPanelLayout);
						// Disabling a JPanel does not disable its child labels.
						// calculateAttributes still rewrites the values.
						rightPanel.setEnabled(false);
						rightPanel.setBackground(Color.BLACK);
						{
							healthLabel = new JLabel();
							healthLabel.setText("Health");
							healthLabel.setForeground(Color.WHITE);
						}
						{
							staminaLabel = new JLabel();
							staminaLabel.setText("Stamina");
							staminaLabel.setForeground(Color.WHITE);
						}
						{
							manaLabel = new JLabel();
							manaLabel.setText("Mana");
							manaLabel.setForeground(Color.WHITE);
						}
						{
							maxweightLabel = new JLabel();
							maxweightLabel.setText("Max Weight");
							maxweightLabel.setForeground(Color.WHITE);
						}
						{
							maxequipmentweightLabel = new JLabel();
							// This caption is the one entry in the horizontal group below that
							// keeps its natural width rather than 80 pixels.
							maxequipmentweightLabel.setText("Max E. Weight");
							maxequipmentweightLabel.setForeground(Color.WHITE);
						}
						{
							damagebonusLabel = new JLabel();
							damagebonusLabel.setText("Dam. Bonus");
							damagebonusLabel.setForeground(Color.WHITE);
						}
						{
							movementspeedLabel = new JLabel();
							movementspeedLabel.setText("Mov. Speed");
							movementspeedLabel.setForeground(Color.WHITE);
						}
						{
							healthValue = new JLabel();
							healthValue.setForeground(Color.WHITE);
						}
						{
							staminaValue = new JLabel();
							staminaValue.setForeground(Color.WHITE);
						}
						{
							manaValue = new JLabel();
							manaValue.setForeground(Color.WHITE);
						}
						{
							maxweightValue = new JLabel();
							maxweightValue.setForeground(Color.WHITE);
						}
						{
							maxeweightValue = new JLabel();
							maxeweightValue.setForeground(Color.WHITE);
						}
						{
							damagebonusValue = new JLabel();
							damagebonusValue.setForeground(Color.WHITE);
						}
						{
							movementspeedValue = new JLabel();
							movementspeedValue.setForeground(Color.WHITE);
							
						}
						// Two columns: captions, then values 40 pixels wide, separated by the
						// wider unrelated gap.
						rightPanelLayout.setHorizontalGroup(rightPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(rightPanelLayout.createParallelGroup()
										.addComponent(healthLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(staminaLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(manaLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(maxweightLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(maxequipmentweightLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(damagebonusLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
										.addComponent(movementspeedLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(rightPanelLayout.createParallelGroup()
										.addComponent(damagebonusValue, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(maxeweightValue, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(maxweightValue, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(manaValue, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(staminaValue, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(healthValue, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
										.addComponent(movementspeedValue, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
								.addContainerGap());
						// One baseline-aligned caption and value pair per row, in the same order
						// as the captions were created, with unrelated gaps between rows.
						rightPanelLayout.setVerticalGroup(rightPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(healthValue, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(healthLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(staminaValue, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(staminaLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(manaValue, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(manaLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(maxweightValue, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(maxweightLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(maxeweightValue, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(maxequipmentweightLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(damagebonusValue, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(damagebonusLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(movementspeedLabel, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(movementspeedValue, GroupLayout.Alignment.BASELINE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
								.addContainerGap());
					}
				}
				
				// Resize Window
				pack();
			}
		} catch(Exception e) {
			// Construction failures are only printed, and the window is still returned to the
			// caller.
			e.printStackTrace();
		}
	}
	
	/**
	* Parse Family Selection
	**/
	private void calculateFamily() {
		// GET RACES FROM FAMILY
		switch(familyComboBox.getSelectedIndex()) {
			// The case number matches the position of each family in the family list. Each case
			// gives every slot a new DefaultComboBoxModel, and the array constructor selects its
			// first entry, so each slot reads index 0 when calculateRace runs below.
			case 0:
				// Oghmir
				raceComboBox1.setModel(new DefaultComboBoxModel<String>(new String[]{"Blainn"}));
				raceComboBox2.setModel(new DefaultComboBoxModel<String>(new String[]{"Blainn"}));
				raceComboBox3.setModel(new DefaultComboBoxModel<String>(new String[]{"Blainn"}));
				raceComboBox4.setModel(new DefaultComboBoxModel<String>(new String[]{"Blainn"}));
				break;
			// Two choices per slot, in the same order as the rows of caps[1].
			case 1:
				// Alvarin
				raceComboBox1.setModel(new DefaultComboBoxModel<String>(new String[]{"Sheevra", "Veela"}));
				raceComboBox2.setModel(new DefaultComboBoxModel<String>(new String[]{"Sheevra", "Veela"}));
				raceComboBox3.setModel(new DefaultComboBoxModel<String>(new String[]{"Sheevra", "Veela"}));
				raceComboBox4.setModel(new DefaultComboBoxModel<String>(new String[]{"Sheevra", "Veela"}));
				break;
			// Five choices per slot, in the same order as the rows of caps[2].
			case 2:
				// Human
				raceComboBox1.setModel(new DefaultComboBoxModel<String>(new String[]{"Khurite", "Tindremene", "Kallard", "Sarducaan", "Sidoian"}));
				raceComboBox2.setModel(new DefaultComboBoxModel<String>(new String[]{"Khurite", "Tindremene", "Kallard", "Sarducaan", "Sidoian"}));
				raceComboBox3.setModel(new DefaultComboBoxModel<String>(new String[]{"Khurite", "Tindremene", "Kallard", "Sarducaan", "Sidoian"}));
				raceComboBox4.setModel(new DefaultComboBoxModel<String>(new String[]{"Khurite", "Tindremene", "Kallard", "Sarducaan", "Sidoian"}));
				break;
			// Halfbreed: slots 1 and 2 offer only the single family-3 race, while slots 3 and 4
			// offer the human list. calculateRace matches this by reading slots 3 and 4 from
			// caps[2].
			case 3:
				// Halfbreed
				raceComboBox1.setModel(new DefaultComboBoxModel<String>(new String[]{"Thursar"}));
				raceComboBox2.setModel(new DefaultComboBoxModel<String>(new String[]{"Thursar"}));
				raceComboBox3.setModel(new DefaultComboBoxModel<String>(new String[]{"Khurite", "Tindremene", "Kallard", "Sarducaan", "Sidoian"}));
				raceComboBox4.setModel(new DefaultComboBoxModel<String>(new String[]{"Khurite", "Tindremene", "Kallard", "Sarducaan", "Sidoian"}));
				break;
		}
		// Create Race Model Change Listener
		ListDataListener racechange = new ListDataListener() {
			
			// List contents never change after setModel; only selections matter.
			@Override
			public void intervalRemoved(ListDataEvent e) {
				// Empty
			}
			
			@Override
			public void intervalAdded(ListDataEvent e) {
				// Empty
			}
			
			// Fires when this slot's selection changes, so caps are recomputed for the new mix of
			// races.
			@Override
			public void contentsChanged(ListDataEvent e) {
				// Calculate Race
				calculateRace();
			}
			
		};
		
		// APPLY LISTENER
		raceComboBox1.getModel().addListDataListener(racechange);
		// Each fresh model gets its own listener. The replaced models are no longer attached to
		// the boxes, so their listeners never see a selection again.
		raceComboBox2.getModel().addListDataListener(racechange);
		raceComboBox3.getModel().addListDataListener(racechange);
		raceComboBox4.getModel().addListDataListener(racechange);
		// CALCULATE BASE STATS
		calculateRace();
	}
	
	/**
	* Parse Race Selection
	**/
	private void calculateRace() {
		// RACE DATA
		int[] capsBlainn = new int[]{110, 83, 120, 105, 86, 158, 175};
		// Each row holds seven caps in this order: strength, dexterity, constitution,
		// intelligence, psyche, minimum size, maximum size. The SET blocks below read them as
		// indices 0 to 6.
		int[] capsSheevra = new int[]{78, 115, 100, 101, 106, 158, 179};
		int[] capsVeela = new int[]{82, 119, 100, 93, 102, 162, 183};
		int[] capsKhurite = new int[]{102, 107, 112, 81, 94, 166, 183};
		int[] capsTindremene = new int[]{94, 99, 92, 101, 90, 170, 203};
		int[] capsKallard = new int[]{106, 83, 112, 73, 94, 178, 211};
		int[] capsSarducaan = new int[]{90, 99, 104, 97, 102, 166, 187};
		int[] capsSidoian = new int[]{106, 87, 104, 105, 78, 170, 199};
		int[] capsThursar = new int[]{118, 99, 120, 50, 73, 182, 219};
		// Grouped by family index, then by ancestry index, matching the lists set in
		// calculateFamily, so caps[family][slot index] yields one row. Family 3 has a single row,
		// which is why the last two halfbreed slots read from caps[2].
		int[][][] caps = new int[][][]{{capsBlainn}, {capsSheevra, capsVeela}, {capsKhurite, capsTindremene, capsKallard, capsSarducaan, capsSidoian}, {capsThursar}};
		
		// AGE DATA
		int[][] ageModifierTable = new int[7][];
		// The row order here is strength, dexterity, constitution, psyche, intelligence, minimum
		// size, maximum size. Psyche and intelligence are swapped relative to the caps rows, so
		// the SET blocks pair caps index 3 with row 4 and caps index 4 with row 3. Each array has
		// one entry per age from 18 to 80, and entries left unassigned stay 0.
		int[] strengthAgeMod = new int[63];
		// Strength by age: -1 at 18 to 21, 0 at 22 to 25, +1 at 26 to 29, +2 at 30 to 33, +1 at 34
		// to 37, 0 at 38 to 41. It then drops one more point every four years from 42 and reaches
		// -10 at 78 to 80.
		strengthAgeMod[0] = -1;
		strengthAgeMod[1] = -1;
		strengthAgeMod[2] = -1;
		strengthAgeMod[3] = -1;
		strengthAgeMod[8] = 1;
		strengthAgeMod[9] = 1;
		strengthAgeMod[10] = 1;
		strengthAgeMod[11] = 1;
		strengthAgeMod[12] = 2;
		strengthAgeMod[13] = 2;
		strengthAgeMod[14] = 2;
		strengthAgeMod[15] = 2;
		strengthAgeMod[16] = 1;
		strengthAgeMod[17] = 1;
		strengthAgeMod[18] = 1;
		strengthAgeMod[19] = 1;
		strengthAgeMod[24] = -1;
		strengthAgeMod[25] = -1;
		strengthAgeMod[26] = -1;
		strengthAgeMod[27] = -1;
		strengthAgeMod[28] = -2;
		strengthAgeMod[29] = -2;
		strengthAgeMod[30] = -2;
		strengthAgeMod[31] = -2;
		strengthAgeMod[32] = -3;
		strengthAgeMod[33] = -3;
		strengthAgeMod[34] = -3;
		strengthAgeMod[35] = -3;
		strengthAgeMod[36] = -4;
		strengthAgeMod[37] = -4;
		strengthAgeMod[38] = -4;
		strengthAgeMod[39] = -4;
		strengthAgeMod[40] = -5;
		strengthAgeMod[41] = -5;
		strengthAgeMod[42] = -5;
		strengthAgeMod[43] = -5;
		strengthAgeMod[44] = -6;
		strengthAgeMod[45] = -6;
		strengthAgeMod[46] = -6;
		strengthAgeMod[47] = -6;
		strengthAgeMod[48] = -7;
		strengthAgeMod[49] = -7;
		strengthAgeMod[50] = -7;
		strengthAgeMod[51] = -7;
		strengthAgeMod[52] = -8;
		strengthAgeMod[53] = -8;
		strengthAgeMod[54] = -8;
		strengthAgeMod[55] = -8;
		strengthAgeMod[56] = -9;
		strengthAgeMod[57] = -9;
		strengthAgeMod[58] = -9;
		strengthAgeMod[59] = -9;
		strengthAgeMod[60] = -10;
		strengthAgeMod[61] = -10;
		strengthAgeMod[62] = -10;
		ageModifierTable[0] = strengthAgeMod;
		int[] dexterityAgeMod = new int[63];
		// Dexterity by age: +1 at 18 to 23, 0 at 24 to 27, -1 at 28 to 31. It then loses one more
		// point every four years and holds at -13 from 76 to 80.
		dexterityAgeMod[0] = 1;
		dexterityAgeMod[1] = 1;
		dexterityAgeMod[2] = 1;
		dexterityAgeMod[3] = 1;
		dexterityAgeMod[4] = 1;
		dexterityAgeMod[5] = 1;
		dexterityAgeMod[10] = -1;
		dexterityAgeMod[11] = -1;
		dexterityAgeMod[12] = -1;
		dexterityAgeMod[13] = -1;
		dexterityAgeMod[14] = -2;
		dexterityAgeMod[15] = -2;
		dexterityAgeMod[16] = -2;
		dexterityAgeMod[17] = -2;
		dexterityAgeMod[18] = -3;
		dexterityAgeMod[19] = -3;
		dexterityAgeMod[20] = -3;
		dexterityAgeMod[21] = -3;
		dexterityAgeMod[22] = -4;
		dexterityAgeMod[23] = -4;
		dexterityAgeMod[24] = -4;
		dexterityAgeMod[25] = -4;
		dexterityAgeMod[26] = -5;
		dexterityAgeMod[27] = -5;
		dexterityAgeMod[28] = -5;
		dexterityAgeMod[29] = -5;
		dexterityAgeMod[30] = -6;
		dexterityAgeMod[31] = -6;
		dexterityAgeMod[32] = -6;
		dexterityAgeMod[33] = -6;
		dexterityAgeMod[34] = -7;
		dexterityAgeMod[35] = -7;
		dexterityAgeMod[36] = -7;
		dexterityAgeMod[37] = -7;
		dexterityAgeMod[38] = -8;
		dexterityAgeMod[39] = -8;
		dexterityAgeMod[40] = -8;
		dexterityAgeMod[41] = -8;
		dexterityAgeMod[42] = -9;
		dexterityAgeMod[43] = -9;
		dexterityAgeMod[44] = -9;
		dexterityAgeMod[45] = -9;
		dexterityAgeMod[46] = -10;
		dexterityAgeMod[47] = -10;
		dexterityAgeMod[48] = -10;
		dexterityAgeMod[49] = -10;
		dexterityAgeMod[50] = -11;
		dexterityAgeMod[51] = -11;
		dexterityAgeMod[52] = -11;
		dexterityAgeMod[53] = -11;
		dexterityAgeMod[54] = -12;
		dexterityAgeMod[55] = -12;
		dexterityAgeMod[56] = -12;
		dexterityAgeMod[57] = -12;
		dexterityAgeMod[58] = -13;
		dexterityAgeMod[59] = -13;
		dexterityAgeMod[60] = -13;
		dexterityAgeMod[61] = -13;
		dexterityAgeMod[62] = -13;
		ageModifierTable[1] = dexterityAgeMod;
		int[] constitutionAgeMod = new int[63];
		// Constitution by age: -1 at 18 to 21, 0 at 22 to 26, -1 at 27 to 30. It then loses one
		// more point every four years, reaching -13 at 75 to 78 and -14 at 79 and 80.
		constitutionAgeMod[0] = -1;
		constitutionAgeMod[1] = -1;
		constitutionAgeMod[2] = -1;
		constitutionAgeMod[3] = -1;
		constitutionAgeMod[9] = -1;
		constitutionAgeMod[10] = -1;
		constitutionAgeMod[11] = -1;
		constitutionAgeMod[12] = -1;
		constitutionAgeMod[13] = -2;
		constitutionAgeMod[14] = -2;
		constitutionAgeMod[15] = -2;
		constitutionAgeMod[16] = -2;
		constitutionAgeMod[17] = -3;
		constitutionAgeMod[18] = -3;
		constitutionAgeMod[19] = -3;
		constitutionAgeMod[20] = -3;
		constitutionAgeMod[21] = -4;
		constitutionAgeMod[22] = -4;
		constitutionAgeMod[23] = -4;
		constitutionAgeMod[24] = -4;
		constitutionAgeMod[25] = -5;
		constitutionAgeMod[26] = -5;
		constitutionAgeMod[27] = -5;
		constitutionAgeMod[28] = -5;
		constitutionAgeMod[29] = -6;
		constitutionAgeMod[30] = -6;
		constitutionAgeMod[31] = -6;
		constitutionAgeMod[32] = -6;
		constitutionAgeMod[33] = -7;
		constitutionAgeMod[34] = -7;
		constitutionAgeMod[35] = -7;
		constitutionAgeMod[36] = -7;
		constitutionAgeMod[37] = -8;
		constitutionAgeMod[38] = -8;
		constitutionAgeMod[39] = -8;
		constitutionAgeMod[40] = -8;
		constitutionAgeMod[41] = -9;
		constitutionAgeMod[42] = -9;
		constitutionAgeMod[43] = -9;
		constitutionAgeMod[44] = -9;
		constitutionAgeMod[45] = -10;
		constitutionAgeMod[46] = -10;
		constitutionAgeMod[47] = -10;
		constitutionAgeMod[48] = -10;
		constitutionAgeMod[49] = -11;
		constitutionAgeMod[50] = -11;
		constitutionAgeMod[51] = -11;
		constitutionAgeMod[52] = -11;
		constitutionAgeMod[53] = -12;
		constitutionAgeMod[54] = -12;
		constitutionAgeMod[55] = -12;
		constitutionAgeMod[56] = -12;
		constitutionAgeMod[57] = -13;
		constitutionAgeMod[58] = -13;
		constitutionAgeMod[59] = -13;
		constitutionAgeMod[60] = -13;
		constitutionAgeMod[61] = -14;
		constitutionAgeMod[62] = -14;
		ageModifierTable[2] = constitutionAgeMod;
		int[] psycheAgeMod = new int[63];
		// Psyche by age: -1 at 18 to 21, 0 at 22 to 25, then +1 from 26. It gains one more point
		// every four years and reaches +14 at 78 to 80.
		psycheAgeMod[0] = -1;
		psycheAgeMod[1] = -1;
		psycheAgeMod[2] = -1;
		psycheAgeMod[3] = -1;
		psycheAgeMod[8] = 1;
		psycheAgeMod[9] = 1;
		psycheAgeMod[10] = 1;
		psycheAgeMod[11] = 1;
		psycheAgeMod[12] = 2;
		psycheAgeMod[13] = 2;
		psycheAgeMod[14] = 2;
		psycheAgeMod[15] = 2;
		psycheAgeMod[16] = 3;
		psycheAgeMod[17] = 3;
		psycheAgeMod[18] = 3;
		psycheAgeMod[19] = 3;
		psycheAgeMod[20] = 4;
		psycheAgeMod[21] = 4;
		psycheAgeMod[22] = 4;
		psycheAgeMod[23] = 4;
		psycheAgeMod[24] = 5;
		psycheAgeMod[25] = 5;
		psycheAgeMod[26] = 5;
		psycheAgeMod[27] = 5;
		psycheAgeMod[28] = 6;
		psycheAgeMod[29] = 6;
		psycheAgeMod[30] = 6;
		psycheAgeMod[31] = 6;
		psycheAgeMod[32] = 7;
		psycheAgeMod[33] = 7;
		psycheAgeMod[34] = 7;
		psycheAgeMod[35] = 7;
		psycheAgeMod[36] = 8;
		psycheAgeMod[37] = 8;
		psycheAgeMod[38] = 8;
		psycheAgeMod[39] = 8;
		psycheAgeMod[40] = 9;
		psycheAgeMod[41] = 9;
		psycheAgeMod[42] = 9;
		psycheAgeMod[43] = 9;
		psycheAgeMod[44] = 10;
		psycheAgeMod[45] = 10;
		psycheAgeMod[46] = 10;
		psycheAgeMod[47] = 10;
		psycheAgeMod[48] = 11;
		psycheAgeMod[49] = 11;
		psycheAgeMod[50] = 11;
		psycheAgeMod[51] = 11;
		psycheAgeMod[52] = 12;
		psycheAgeMod[53] = 12;
		psycheAgeMod[54] = 12;
		psycheAgeMod[55] = 12;
		psycheAgeMod[56] = 13;
		psycheAgeMod[57] = 13;
		psycheAgeMod[58] = 13;
		psycheAgeMod[59] = 13;
		psycheAgeMod[60] = 14;
		psycheAgeMod[61] = 14;
		psycheAgeMod[62] = 14;
		ageModifierTable[3] = psycheAgeMod;
		int[] intelligenceAgeMod = new int[63];
		// Intelligence by age: -2 at 18 and 19, -1 at 20 to 24, 0 at 25 to 29. It then gains one
		// point every five years up to +7 at 60 to 64, and loses one every four years after that,
		// ending at +3 for 77 to 80.
		intelligenceAgeMod[0] = -2;
		intelligenceAgeMod[1] = -2;
		intelligenceAgeMod[2] = -1;
		intelligenceAgeMod[3] = -1;
		intelligenceAgeMod[4] = -1;
		intelligenceAgeMod[5] = -1;
		intelligenceAgeMod[6] = -1;
		intelligenceAgeMod[12] = 1;
		intelligenceAgeMod[13] = 1;
		intelligenceAgeMod[14] = 1;
		intelligenceAgeMod[15] = 1;
		intelligenceAgeMod[16] = 1;
		intelligenceAgeMod[17] = 2;
		intelligenceAgeMod[18] = 2;
		intelligenceAgeMod[19] = 2;
		intelligenceAgeMod[20] = 2;
		intelligenceAgeMod[21] = 2;
		intelligenceAgeMod[22] = 3;
		intelligenceAgeMod[23] = 3;
		intelligenceAgeMod[24] = 3;
		intelligenceAgeMod[25] = 3;
		intelligenceAgeMod[26] = 3;
		intelligenceAgeMod[27] = 4;
		intelligenceAgeMod[28] = 4;
		intelligenceAgeMod[29] = 4;
		intelligenceAgeMod[30] = 4;
		intelligenceAgeMod[31] = 4;
		intelligenceAgeMod[32] = 5;
		intelligenceAgeMod[33] = 5;
		intelligenceAgeMod[34] = 5;
		intelligenceAgeMod[35] = 5;
		intelligenceAgeMod[36] = 5;
		intelligenceAgeMod[37] = 6;
		intelligenceAgeMod[38] = 6;
		intelligenceAgeMod[39] = 6;
		intelligenceAgeMod[40] = 6;
		intelligenceAgeMod[41] = 6;
		intelligenceAgeMod[42] = 7;
		intelligenceAgeMod[43] = 7;
		intelligenceAgeMod[44] = 7;
		intelligenceAgeMod[45] = 7;
		intelligenceAgeMod[46] = 7;
		intelligenceAgeMod[47] = 6;
		intelligenceAgeMod[48] = 6;
		intelligenceAgeMod[49] = 6;
		intelligenceAgeMod[50] = 6;
		intelligenceAgeMod[51] = 5;
		intelligenceAgeMod[52] = 5;
		intelligenceAgeMod[53] = 5;
		intelligenceAgeMod[54] = 5;
		intelligenceAgeMod[55] = 4;
		intelligenceAgeMod[56] = 4;
		intelligenceAgeMod[57] = 4;
		intelligenceAgeMod[58] = 4;
		intelligenceAgeMod[59] = 3;
		intelligenceAgeMod[60] = 3;
		intelligenceAgeMod[61] = 3;
		intelligenceAgeMod[62] = 3;
		ageModifierTable[4] = intelligenceAgeMod;
		int[] minSizeAgeMod = new int[63];
		// Minimum size by age: -2 at 18 and 19, -1 at 20 to 23, and 0 from 24 to 63. It then falls
		// by one every four years and holds at -4 from 76 to 80.
		minSizeAgeMod[0] = -2;
		minSizeAgeMod[1] = -2;
		minSizeAgeMod[2] = -1;
		minSizeAgeMod[3] = -1;
		minSizeAgeMod[4] = -1;
		minSizeAgeMod[5] = -1;
		minSizeAgeMod[46] = -1;
		minSizeAgeMod[47] = -1;
		minSizeAgeMod[48] = -1;
		minSizeAgeMod[49] = -1;
		minSizeAgeMod[50] = -2;
		minSizeAgeMod[51] = -2;
		minSizeAgeMod[52] = -2;
		minSizeAgeMod[53] = -2;
		minSizeAgeMod[54] = -3;
		minSizeAgeMod[55] = -3;
		minSizeAgeMod[56] = -3;
		minSizeAgeMod[57] = -3;
		minSizeAgeMod[58] = -4;
		minSizeAgeMod[59] = -4;
		minSizeAgeMod[60] = -4;
		minSizeAgeMod[61] = -4;
		minSizeAgeMod[62] = -4;
		ageModifierTable[5] = minSizeAgeMod;
		int[] maxSizeAgeMod = new int[63];
		// Maximum size follows the minimum-size curve at both ends, and also adds +1 from 26 to
		// 59. At the default age of 25 (index 7), every age table in this method gives 0, so the
		// caps equal the plain averages.
		maxSizeAgeMod[0] = -2;
		maxSizeAgeMod[1] = -2;
		maxSizeAgeMod[2] = -1;
		maxSizeAgeMod[3] = -1;
		maxSizeAgeMod[4] = -1;
		maxSizeAgeMod[5] = -1;
		maxSizeAgeMod[8] = 1;
		maxSizeAgeMod[9] = 1;
		maxSizeAgeMod[10] = 1;
		maxSizeAgeMod[11] = 1;
		maxSizeAgeMod[12] = 1;
		maxSizeAgeMod[13] = 1;
		maxSizeAgeMod[14] = 1;
		maxSizeAgeMod[15] = 1;
		maxSizeAgeMod[16] = 1;
		maxSizeAgeMod[17] = 1;
		maxSizeAgeMod[18] = 1;
		maxSizeAgeMod[19] = 1;
		maxSizeAgeMod[20] = 1;
		maxSizeAgeMod[21] = 1;
		maxSizeAgeMod[22] = 1;
		maxSizeAgeMod[23] = 1;
		maxSizeAgeMod[24] = 1;
		maxSizeAgeMod[25] = 1;
		maxSizeAgeMod[26] = 1;
		maxSizeAgeMod[27] = 1;
		maxSizeAgeMod[28] = 1;
		maxSizeAgeMod[29] = 1;
		maxSizeAgeMod[30] = 1;
		maxSizeAgeMod[31] = 1;
		maxSizeAgeMod[32] = 1;
		maxSizeAgeMod[33] = 1;
		maxSizeAgeMod[34] = 1;
		maxSizeAgeMod[35] = 1;
		maxSizeAgeMod[36] = 1;
		maxSizeAgeMod[37] = 1;
		maxSizeAgeMod[38] = 1;
		maxSizeAgeMod[39] = 1;
		maxSizeAgeMod[40] = 1;
		maxSizeAgeMod[41] = 1;
		maxSizeAgeMod[46] = -1;
		maxSizeAgeMod[47] = -1;
		maxSizeAgeMod[48] = -1;
		maxSizeAgeMod[49] = -1;
		maxSizeAgeMod[50] = -2;
		maxSizeAgeMod[51] = -2;
		maxSizeAgeMod[52] = -2;
		maxSizeAgeMod[53] = -2;
		maxSizeAgeMod[54] = -3;
		maxSizeAgeMod[55] = -3;
		maxSizeAgeMod[56] = -3;
		maxSizeAgeMod[57] = -3;
		maxSizeAgeMod[58] = -4;
		maxSizeAgeMod[59] = -4;
		maxSizeAgeMod[60] = -4;
		maxSizeAgeMod[61] = -4;
		maxSizeAgeMod[62] = -4;
		ageModifierTable[6] = maxSizeAgeMod;
		
		// Create Attribute Model Change Listener
		ChangeListener attributechange = new ChangeListener() {
			
			// Attribute edits do not move any caps, so this listener refreshes only the derived
			// values.
			@Override
			public void stateChanged(ChangeEvent e) {
				// Calculate Attributes
				calculateAttributes();
			}
			
		};
		// SELECT RACES
		int[] race1 = caps[familyComboBox.getSelectedIndex()][raceComboBox1.getSelectedIndex()];
		// Slots 1 and 2 always index the selected family's group. Their indices are valid because
		// calculateFamily loads exactly that group's list into them.
		int[] race2 = caps[familyComboBox.getSelectedIndex()][raceComboBox2.getSelectedIndex()];
		int[] race3;
		int[] race4;
		// Halfbreed slots 3 and 4 hold human choices, so they index caps[2]. Every other family
		// reads all four slots from its own group.
		if(familyComboBox.getSelectedIndex() == 3) {
			// Halfbreeds
			race3 = caps[2][raceComboBox3.getSelectedIndex()];
			race4 = caps[2][raceComboBox4.getSelectedIndex()];
		} else {
			race3 = caps[familyComboBox.getSelectedIndex()][raceComboBox3.getSelectedIndex()];
			race4 = caps[familyComboBox.getSelectedIndex()][raceComboBox4.getSelectedIndex()];
		}
		
		{
			// GET AGE
			int age = (Integer) ageSpinner.getValue()-18;
			
			{
				// SET STRENGTH
				int strengthCap = ((race1[0]+race2[0]+race3[0]+race4[0])/4) + ageModifierTable[0][age];
				// The cap is the integer mean of the four slot values, truncated, plus the age
				// modifier at index age minus 18. Example: a Halfbreed with Thursar, Thursar,
				// Khurite, Khurite at age 25 gets (118+118+102+102)/4 = 110, plus
				// strengthAgeMod[7] = 0, so the cap is 110.
				int strengthOld = (Integer) strengthSpinner.getValue();
				int strengthNew;
				
				// Clamps the current value into 10..cap. On the first run the default value 0 is
				// lifted to 10, and when an ancestry or age change lowers the cap, the value is
				// pulled down to it.
				if(strengthOld < 10) {
					strengthNew = 10;
				} else if(strengthOld > strengthCap) {
					strengthNew = strengthCap;
				} else {
					strengthNew = strengthOld;
				}
				// A new model replaces the old one instead of changing its bounds, which also
				// removes the attribute listener until it is reattached below. SpinnerNumberModel
				// requires min ≤ value ≤ max, so the cap must be at least 10 for this to succeed.
				strengthSpinner.setModel(new SpinnerNumberModel(strengthNew, 10, strengthCap, 1));
				// The range text always shows exactly the bounds of the model just installed.
				strengthRange.setText("(10 - "+strengthCap+")");
			}
			{
				// SET DEXTERITY
				int dexterityCap = ((race1[1]+race2[1]+race3[1]+race4[1])/4) + ageModifierTable[1][age];
				// Same clamp and rebuild, using caps index 1 and age row 1.
				int dexterityOld = (Integer) dexteritySpinner.getValue();
				int dexterityNew;
				
				if(dexterityOld < 10) {
					dexterityNew = 10;
				} else if(dexterityOld > dexterityCap) {
					dexterityNew = dexterityCap;
				} else {
					dexterityNew = dexterityOld;
				}
				dexteritySpinner.setModel(new SpinnerNumberModel(dexterityNew, 10, dexterityCap, 1));
				dexterityRange.setText("(10 - "+dexterityCap+")");
			}
			{
				// SET CONSTITUTION
				int constitutionCap = ((race1[2]+race2[2]+race3[2]+race4[2])/4) + ageModifierTable[2][age];
				// Same clamp and rebuild, using caps index 2 and age row 2.
				int constitutionOld = (Integer) constitutionSpinner.getValue();
				int constitutionNew;
				
				if(constitutionOld < 10) {
					constitutionNew = 10;
				} else if(constitutionOld > constitutionCap) {
					constitutionNew = constitutionCap;
				} else {
					constitutionNew = constitutionOld;
				}
				constitutionSpinner.setModel(new SpinnerNumberModel(constitutionNew, 10, constitutionCap, 1));
				constitutionRange.setText("(10 - "+constitutionCap+")");
			}
			{
				// SET INTELLIGENCE
				int intelligenceCap = ((race1[3]+race2[3]+race3[3]+race4[3])/4) + ageModifierTable[4][age];
				// Intelligence uses caps index 3 but age row 4, following the different row order
				// of ageModifierTable.
				int intelligenceOld = (Integer) intelligenceSpinner.getValue();
				int intelligenceNew;
				
				if(intelligenceOld < 10) {
					intelligenceNew = 10;
				} else if(intelligenceOld > intelligenceCap) {
					intelligenceNew = intelligenceCap;
				} else {
					intelligenceNew = intelligenceOld;
				}
				intelligenceSpinner.setModel(new SpinnerNumberModel(intelligenceNew, 10, intelligenceCap, 1));
				intelligenceRange.setText("(10 - "+intelligenceCap+")");
			}
			{
				// SET PSYCHE
				int psycheCap = ((race1[4]+race2[4]+race3[4]+race4[4])/4) + ageModifierTable[3][age];
				// Psyche uses caps index 4 but age row 3, the mirror of the intelligence pairing.
				int psycheOld = (Integer) psycheSpinner.getValue();
				int psycheNew;
				
				if(psycheOld < 10) {
					psycheNew = 10;
				} else if(psycheOld > psycheCap) {
					psycheNew = psycheCap;
				} else {
					psycheNew = psycheOld;
				}
				psycheSpinner.setModel(new SpinnerNumberModel(psycheNew, 10, psycheCap, 1));
				psycheRange.setText("(10 - "+psycheCap+")");
			}
			{
				// SET SIZE
				int minsizeCap = ((race1[5]+race2[5]+race3[5]+race4[5])/4) + ageModifierTable[5][age];
				// Size has no fixed floor: both bounds come from the averaged minimum and maximum
				// columns, each with its own age row. For the halfbreed example at age 25,
				// (182+182+166+166)/4 = 174 and (219+219+183+183)/4 = 201, so the range shows (174
				// - 201).
				int maxsizeCap = ((race1[6]+race2[6]+race3[6]+race4[6])/4) + ageModifierTable[6][age];
				int sizeOld = (Integer) sizeSpinner.getValue();
				int sizeNew;
				
				// Clamps into minimum..maximum. On the first run the default size of 0 is raised
				// to the minimum.
				if(sizeOld < minsizeCap) {
					sizeNew = minsizeCap;
				} else if(sizeOld > maxsizeCap) {
					sizeNew = maxsizeCap;
				} else {
					sizeNew = sizeOld;
				}
				// As with the attributes, the new model requires minsizeCap ≤ maxsizeCap.
				sizeSpinner.setModel(new SpinnerNumberModel(sizeNew, minsizeCap, maxsizeCap, 1));
				sizeRange.setText("("+minsizeCap+" - "+maxsizeCap+")");
			}
		}
		
		// APPLY LISTENER
		strengthSpinner.getModel().addChangeListener(attributechange);
		dexteritySpinner.getModel().addChangeListener(attributechange);
		intelligenceSpinner.getModel().addChangeListener(attributechange);
		constitutionSpinner.getModel().addChangeListener(attributechange);
		psycheSpinner.getModel().addChangeListener(attributechange);
		sizeSpinner.getModel().addChangeListener(attributechange);
		// CALCULATE BASE STATS
		calculateAttributes();
	}
	
	/**
	* Calculate Stats from Attributes
	**/
	private void calculateAttributes() {
		// GET VALUES
		int strength = (Integer) strengthSpinner.getValue();
		// Values come back as Integer, and each lies within the bounds calculateRace set. The
		// worked figures below use strength 10, dexterity 21, intelligence 10, constitution 13,
		// psyche 10 and size 174.
		int dexterity = (Integer) dexteritySpinner.getValue();
		int intelligence = (Integer) intelligenceSpinner.getValue();
		// Health adds (size - 145) × 0.26666668 and rounds down with Math.floor: 40 + 13 + 29 ×
		// 0.2667 ≈ 60.73 gives 60. Stamina halves strength plus dexterity and adds constitution:
		// 15.5 + 13 = 28.5 gives 28. Mana is intelligence plus psyche: 20.
		int constitution = (Integer) constitutionSpinner.getValue();
		// Max weight is 10 + (strength + constitution) × 0.20833 + size × 0.00045875: 10 + 4.79 +
		// 0.08 ≈ 14.87 gives 14. Max equipment weight halves that and rounds down, giving 7.
		int psyche = (Integer) psycheSpinner.getValue();
		// Points left is a pool of 375 plus (165 - size), minus the five attributes. Each size
		// point above 165 costs one point and each point below adds one. Worked figures: 375 +
		// (165 - 174) - 64 = 302.
		int size = (Integer) sizeSpinner.getValue();
		
		// CALC POINTS LEFT
		int left = ((375+(165-size))-(strength+dexterity+intelligence+constitution+psyche));
		// CALC HEALTH
		int health = (int) Math.floor(40+constitution+(size-145)*0.26666668f);
		// CALC STAMINA
		int stamina = (int) Math.floor(((strength+dexterity)*0.5)+constitution);
		// CALC MANA
		int mana = intelligence+psyche;
		// CALC MAXWEIGHT
		int maxweight = (int) Math.floor(10+((strength+constitution)*0.20833f)+(size*0.00045875f));
		// CALC MAXEWEIGHT
		int maxeweight = (int) Math.floor(maxweight/2f);
		// CALC DAMAGEBONUS
		int threshold = (270-size);
		// The damage bonus starts only once strength reaches 270 - size, then jumps straight to 8
		// and adds one per full 10 points above that threshold. With size 174 the threshold is 96:
		// strength 95 gives 0, 96 gives 8, and 110 gives floor(14/10) + 8 = 9.
		int damagebonus = (int) ((strength >= threshold)?Math.floor((strength-threshold)/10f)+8:0);
		// CALC MOVEMENTSPEED
		int movementspeed = (int) (80+((dexterity-10)*0.5f)+((constitution-10)*0.25f));
		
		// RESET DISPLAY
		Color color;
		// Zero counts as within budget and stays green; only a negative total turns red. Movement
		// speed above is 80 + (dexterity - 10) × 0.5 + (constitution - 10) × 0.25, truncated by
		// the int cast: 80 + 5.5 + 0.75 = 86.25 gives 86.
		if(left < 0) {
			color = Color.RED;
		} else {
			color = Color.GREEN;
		}
		// The caption is recoloured along with the number, which is the first time leftLabel gets
		// a colour.
		leftLabel.setForeground(color);
		leftValue.setForeground(color);
		leftValue.setText(""+left);
		healthValue.setText(""+health);
		staminaValue.setText(""+stamina);
		manaValue.setText(""+mana);
		maxweightValue.setText(""+maxweight);
		maxeweightValue.setText(""+maxeweight);
		// The damage bonus is shown with a percent sign; all other values are shown as bare
		// integers.
		damagebonusValue.setText(""+damagebonus+"%");
		movementspeedValue.setText(""+movementspeed);
	}
}
