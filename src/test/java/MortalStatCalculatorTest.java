/*
 * Drives a fresh MortalStatCalculator window the way a user would, then checks what it displays.
 * Each test builds its own window on the Swing thread and sets combo boxes and spinners there. It
 * then reads label text and colours back. Components are reached by reflection through their
 * private field names, so renaming one of those fields breaks these tests.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Works the real window as a user would, on the Swing thread, and reads what its labels show.
 */
public class MortalStatCalculatorTest {
	
	/**
	 * Assigned inside onSwingThread before each body runs and read only on the Swing thread, so no
	 * test sees another test's window.
	 */
	private MortalStatCalculator window;
	
	/**
	* Start: Oghmir, Blainn in every slot, age 25, attributes at their floors
	**/
	@Test
	public void start() throws Throwable {
		onSwingThread(() -> {
			assertEquals("Oghmir", combo("familyComboBox").getSelectedItem());
			for(int slot = 1; slot <= 4; slot++) {
				assertEquals(1, combo("raceComboBox"+slot).getItemCount());
				assertEquals("Blainn", combo("raceComboBox"+slot).getSelectedItem());
			}
			assertEquals(25, spinner("ageSpinner").getValue());
			assertEquals(158, spinner("sizeSpinner").getValue());
			assertRanges("(10 - 110)", "(10 - 83)", "(10 - 105)", "(10 - 120)", "(10 - 86)", "(158 - 175)");
			assertStats("332", "53", "20", "20", "14", "7", "0%", "80");
		});
	}
	
	/**
	* Pick a family: Halfbreed refills the slots, reads slots 3 and 4 from the Human rows and
	* raises the size into its new range
	**/
	@Test
	public void pickFamily() throws Throwable {
		onSwingThread(() -> {
			combo("familyComboBox").setSelectedIndex(3);
			for(int slot = 1; slot <= 4; slot++) {
				// After index 3 is picked, slots 1 and 2 offer one race and slots 3 and 4 offer
				// five.
				assertEquals(slot < 3 ? 1 : 5, combo("raceComboBox"+slot).getItemCount());
				assertEquals(slot < 3 ? "Thursar" : "Khurite", combo("raceComboBox"+slot).getSelectedItem());
			}
			assertEquals("Sidoian", combo("raceComboBox4").getItemAt(4));
			// Thursar, Thursar, Khurite, Khurite
			assertRanges("(10 - 110)", "(10 - 103)", "(10 - 65)", "(10 - 116)", "(10 - 83)", "(174 - 201)");
			// The size was 158 at the start, below the new floor of 174, so it is raised to
			// exactly that floor.
			assertEquals(174, spinner("sizeSpinner").getValue());
		});
	}
	
	/**
	* Fill the ancestry slots: each range is the truncated average of the four caps
	**/
	@Test
	public void fillAncestrySlots() throws Throwable {
		onSwingThread(() -> {
			combo("familyComboBox").setSelectedIndex(3);
			combo("raceComboBox4").setSelectedIndex(1);
			assertEquals("(10 - 70)", label("intelligenceRange").getText());
			assertEquals("(175 - 206)", label("sizeRange").getText());
		});
	}
	
	/**
	* Set the age: ranges follow the age tables, values are kept or clamped
	**/
	@Test
	public void setAge() throws Throwable {
		onSwingThread(() -> {
			combo("familyComboBox").setSelectedIndex(3);
			combo("raceComboBox4").setSelectedIndex(1);
			spinner("strengthSpinner").setValue(100);
			spinner("dexteritySpinner").setValue(20);
			// At age 80 the strength cap falls to 98, so the 100 set above is clamped to 98.
			// Dexterity's 20 fits inside (10 - 88) and is kept.
			spinner("ageSpinner").setValue(80);
			assertRanges("(10 - 98)", "(10 - 88)", "(10 - 73)", "(10 - 97)", "(10 - 96)", "(171 - 202)");
			assertEquals(98, spinner("strengthSpinner").getValue());
			assertEquals(20, spinner("dexteritySpinner").getValue());
		});
	}
	
	/**
	* Spend attribute points: the derived stats follow, a typed value out of range is refused
	**/
	@Test
	public void spendPoints() throws Throwable {
		onSwingThread(() -> {
			spinner("strengthSpinner").setValue(30);
			spinner("dexteritySpinner").setValue(21);
			spinner("intelligenceSpinner").setValue(15);
			spinner("constitutionSpinner").setValue(13);
			spinner("psycheSpinner").setValue(12);
			spinner("sizeSpinner").setValue(170);
			// Points left start at 332 and fall by one per unit above each floor. Strength 20,
			// dexterity 11, intelligence 5, constitution 3, psyche 2 and size 12 add up to 53, and
			// 332 - 53 = 279.
			assertStats("279", "59", "38", "27", "19", "9", "0%", "86");
			assertEquals(Color.GREEN, label("leftValue").getForeground());
			
			// Typing goes through the editor's formatted field, which checks the value against the
			// spinner's range before the model sees it.
			JFormattedTextField field = ((JSpinner.DefaultEditor) spinner("strengthSpinner").getEditor()).getTextField();
			field.setText("111");
			// 111 is above the strength cap of 110, so commitEdit fails and the model, along with
			// the labels derived from it, stays unchanged.
			assertThrows(ParseException.class, field::commitEdit);
			assertEquals(30, spinner("strengthSpinner").getValue());
			assertEquals("279", label("leftValue").getText());
		});
	}
	
	/**
	* Damage bonus is 0 below 270 - size and 8 at it
	**/
	@Test
	public void damageBonusStartsAtThreshold() throws Throwable {
		onSwingThread(() -> {
			// With size 175 the threshold is 270 - 175 = 95, so strength 94 gives no bonus and 95
			// gives 8%.
			spinner("sizeSpinner").setValue(175);
			spinner("strengthSpinner").setValue(94);
			assertEquals("0%", label("damagebonusValue").getText());
			spinner("strengthSpinner").setValue(95);
			assertEquals("8%", label("damagebonusValue").getText());
		});
	}
	
	/**
	* Points left turns red when overspent
	**/
	@Test
	public void overspentPointsTurnRed() throws Throwable {
		onSwingThread(() -> {
			for(String name : new String[]{"strength", "dexterity", "intelligence", "constitution", "psyche"}) {
				JSpinner attribute = spinner(name+"Spinner");
				// Each attribute is pushed to its cap: 110, 83, 105, 120 and 86, which is 454
				// above the floors, while size stays at 158. So 332 - 454 = -122.
				attribute.setValue(((SpinnerNumberModel) attribute.getModel()).getMaximum());
			}
			assertEquals("-122", label("leftValue").getText());
			assertEquals(Color.RED, label("leftValue").getForeground());
			assertEquals(Color.RED, label("leftLabel").getForeground());
		});
	}
	
	/**
	* Builds the window and runs the body on the Swing thread, rethrowing what the body throws
	**/
	private void onSwingThread(Runnable body) throws Throwable {
		try {
			// invokeAndWait blocks until the body has finished, so the test ends only after every
			// assertion has run.
			SwingUtilities.invokeAndWait(() -> {
				window = new MortalStatCalculator();
				body.run();
			});
		} catch(InvocationTargetException e) {
			// invokeAndWait wraps whatever the body throws. Unwrapping it lets JUnit report the
			// original assertion failure.
			throw e.getCause();
		}
	}
	
	private void assertRanges(String... ranges) {
		// The order must match the order of arguments in every assertRanges call. The name is
		// passed as the failure message.
		String[] names = {"strength", "dexterity", "intelligence", "constitution", "psyche", "size"};
		for(int i = 0; i < names.length; i++) {
			assertEquals(ranges[i], label(names[i]+"Range").getText(), names[i]);
		}
	}
	
	private void assertStats(String... stats) {
		// Same order as the arguments of assertStats, from points left through to movement speed.
		String[] names = {"left", "health", "stamina", "mana", "maxweight", "maxeweight", "damagebonus", "movementspeed"};
		for(int i = 0; i < names.length; i++) {
			assertEquals(stats[i], label(names[i]+"Value").getText(), names[i]);
		}
	}
	
	private JComboBox<?> combo(String name) {
		return (JComboBox<?>) field(name);
	}
	
	private JSpinner spinner(String name) {
		return (JSpinner) field(name);
	}
	
	private JLabel label(String name) {
		return (JLabel) field(name);
	}
	
	private Object field(String name) {
		try {
			// getDeclaredField finds only fields declared on MortalStatCalculator itself.
			// setAccessible allows private ones to be read.
			Field field = MortalStatCalculator.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(window);
		} catch(ReflectiveOperationException e) {
			// A missing or unreadable field fails the test as an assertion instead of a checked
			// exception.
			throw new AssertionError(e);
		}
	}
}
