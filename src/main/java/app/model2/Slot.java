/*
 * Plain BaseSlot subclass that only passes name and mid upward.
 */
package app.model2;

public class Slot extends BaseSlot {

	public Slot(String name, int mid) {
		super(name, mid);
	}
}
